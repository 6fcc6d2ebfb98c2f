/*
 * Contract for a lock-screen overlay: initLockScreen supplies the host activity and container,
 * then lockScreen, unLockScreen and isScreenLocked manage it.
 */
package com.belnevan.ihk.ihkbusiness.machine.proxy

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

/**
 * @className ILockScreen
 *
 * Description:
 *
 */
interface ILockScreen {
    /**
     * 加载锁屏界面
     */
    fun initLockScreen(activity: AppCompatActivity, contentView: ViewGroup)

    /**
     * 锁定屏幕
     */
    fun lockScreen()
    /**
     * 解锁屏幕
     */
    fun unLockScreen()

    fun isScreenLocked(): Boolean
}
