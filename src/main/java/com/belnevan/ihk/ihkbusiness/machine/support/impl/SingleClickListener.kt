package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.view.View
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class SingleClickListener(private val targetView: View, private val duration: Long) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // Only records the click time; no action is attached to this click.
        if (currentClickTime - targetView.getLastClickTime() > duration) {
            // Because the time is stored on targetView, an accepted click here also starts the
            // window for other listeners keyed on it.
            targetView.setLastClickTime(currentClickTime)
        }
    }
}
