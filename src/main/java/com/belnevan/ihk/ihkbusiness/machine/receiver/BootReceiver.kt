/*
 * Starts EntranceBlankActivity when the system broadcasts that boot has completed. Broadcasts with
 * any other action, or with a null intent, are ignored.
 */
package com.belnevan.ihk.ihkbusiness.machine.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belnevan.ihk.ihkbusiness.machine.EntranceBlankActivity

class BootReceiver : BroadcastReceiver() {

    private val ACTION = "android.intent.action.BOOT_COMPLETED"
    override fun onReceive(context: Context?, intent: Intent?) {
        if (ACTION == intent?.action) {
            val entrance = Intent(context, EntranceBlankActivity::class.java)
            // The context a receiver gets is not an activity, so launching an activity from it
            // needs FLAG_ACTIVITY_NEW_TASK.
            entrance.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(entrance)
        }
    }
}
