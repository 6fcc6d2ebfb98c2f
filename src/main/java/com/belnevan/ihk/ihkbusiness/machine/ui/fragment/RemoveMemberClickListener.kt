/*
 * Three throttled click handlers ask a shopping cart fragment to remove the member, one each for
 * DineShoppingCartFragment, TakeAwayShoppingCartFragment and TakeOutShoppingCartFragment. Each
 * stores its last accepted click time on the view given at construction. A click counts only when
 * more than duration milliseconds have passed since that time, and the time is updated before
 * removeMember runs.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

class RemoveMemberClickListener(
    private val targetView: View,
    private val duration: Long,
    private val fragment: DineShoppingCartFragment,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - targetView.lastClickTime > duration) {
            targetView.lastClickTime = currentTime
            fragment.removeMember()
        }
    }
}


/**
 * Same throttle for the take-away cart, visible only inside the module. It takes a non-null view
 * and reads lastClickTime into a local before comparing.
 */
internal class TakeAwayRemoveMemberClickListener(
    private val target: View,
    private val duration: Long,
    private val fragment: TakeAwayShoppingCartFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = target.lastClickTime
        if (currentClickTime - lastClickTime > duration) {
            target.lastClickTime = currentClickTime
            fragment.removeMember()
        }
    }

}


/**
 * Take-out variant. Since the time is kept on singleClickView, any listeners built on the same
 * view share a single throttle window.
 */
class TakeOutRemoveMemberClickListener(
    private val singleClickView: View,
    private val duration: Long,
    private val fragment: TakeOutShoppingCartFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - singleClickView.lastClickTime > duration) {
            singleClickView.lastClickTime = currentTime
            fragment.removeMember()
        }
    }
}
