/*
 * Shows and hides a LockScreenFragment over an activity's container view. initLockScreen must run
 * first to store the activity and container. lockScreen adds a new fragment into the container,
 * makes the container visible and records the locked state both in its own flag and in
 * UserDataManager, and unLockScreen undoes each of these steps. The fragment's unlock callback
 * calls unLockScreen, while its logout callback opens LoginActivity and finishes the activity.
 */
package com.belnevan.ihk.ihkbusiness.machine.proxy

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.LockScreenFragment
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @className LockScreenImpl
 *
 * Description:锁屏代理类
 *
 */

class LockScreenImpl : ILockScreen {


    private var contentView: ViewGroup? = null

    private var activity: AppCompatActivity? = null

    private var lockScreenFragment: LockScreenFragment? = null

    private val isScreenLocked = AtomicBoolean(false)

    override fun initLockScreen(activity: AppCompatActivity, contentView: ViewGroup) {
        this.activity = activity
        this.contentView = contentView
    }

    /**
     * Returns without effect if the screen is already locked, if a fragment already exists, or if
     * initLockScreen has not yet supplied a container and activity.
     */
    override fun lockScreen() {
        if (isScreenLocked.get()) {
            return
        }
        if (lockScreenFragment != null) {
            return
        }
        // id
        val id = contentView?.id ?: return
        val supportFragmentManager = activity?.supportFragmentManager ?: return
        lockScreenFragment ?: kotlin.run {
            lockScreenFragment = LockScreenFragment.newInstance()
                .setOnUnlockSuccess {
                    unLockScreen()
                }.setOnLogoutSuccess {
                    activity?.run {
                        startActivity(Intent(this, LoginActivity::class.java))
                        finish()
                    }
                }
        }
        // The container's id is where the fragment is hosted; commitAllowingStateLoss lets the
        // commit go through even after the activity has saved its state.
        supportFragmentManager.beginTransaction().add(id, lockScreenFragment!!).commitAllowingStateLoss()
        contentView?.visibility = View.VISIBLE
        //更新全局变量的值
        UserDataManager.updateLockScreenStatus(true)
        isScreenLocked.set(true)
    }

    override fun unLockScreen() {
        if (lockScreenFragment == null) {
            return
        }
        val supportFragmentManager = activity?.supportFragmentManager ?: return
        supportFragmentManager.beginTransaction().remove(lockScreenFragment!!).commitAllowingStateLoss()
        //更新全局变量的值
        UserDataManager.updateLockScreenStatus(false)
        isScreenLocked.set(false)
        contentView?.visibility = View.INVISIBLE
        // Dropping the reference lets the next lockScreen build a fresh fragment.
        lockScreenFragment = null
    }

    override fun isScreenLocked(): Boolean {
        return isScreenLocked.get()
    }
}
