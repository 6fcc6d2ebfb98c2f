/*
 * Plays the default notification sound as a repeating alarm through one MediaPlayer kept in this
 * singleton, and lets callers stop it. playSystemAlarm stops any player already stored before
 * creating a new one, so the field that stopAlarm reads holds only the newest player.
 */
package com.belnevan.ihk.common.util

import android.content.Context
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri

import com.blankj.utilcode.util.Utils

object MediaPlayerHelper {
    private var mediaPlayer: MediaPlayer? = null

    private const val START_COUNT = 0
    private const val TOTAL_COUNT = 30
    fun playSystemAlarm() {
        mediaPlayer?.apply {
            stop()
            mediaPlayer = null
        }

        var player = MediaPlayer.create(Utils.getApp(),getSystemDefaultRingtoneUri(Utils.getApp()))
        var currentPlayCount = START_COUNT
        // MediaPlayer.create returns null when creation fails, and then nothing plays and
        // mediaPlayer stays null.
        player?.apply {
            mediaPlayer = this
            start()
            setOnCompletionListener {
                // Each completion restarts playback while the count is below TOTAL_COUNT. With
                // START_COUNT 0 and TOTAL_COUNT 30, the first play plus 30 restarts gives 31 plays
                // before stop.
                if (currentPlayCount < TOTAL_COUNT) {
                    currentPlayCount++
                    start()
                } else {
                    stop()
                }
            }
        }
    }

    /**
     * 停止
     */
    fun stopAlarm() {
        mediaPlayer?.apply {
            this.stop()
        }
    }

    /**
     * 获取系统默认通知铃声
     */
    private fun getSystemDefaultRingtoneUri(context: Context): Uri? {
        return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION)
    }
}
