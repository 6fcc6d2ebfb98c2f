/*
 * Three throttled click handlers open the member search dialog, one each for
 * DineShoppingCartFragment, TakeAwayShoppingCartFragment and TakeOutShoppingCartFragment. Each
 * records the accepted click time on its target view and ignores clicks within duration
 * milliseconds of it. With duration 1000 and a last click at 5000, a click at 5800 is dropped and
 * one at 6001 opens the dialog.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

class SearchMemberClickListener(
    private val targetView: View,
    private val duration: Long,
    private val fragment: DineShoppingCartFragment,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - targetView.lastClickTime > duration) {
            targetView.lastClickTime = currentTime
            fragment.showSearchMemberDialog()
        }
    }
}


/**
 * Take-away variant, internal to the module, with a non-null view parameter. The stored time is
 * read into a local before the comparison.
 */
internal class TakeAwaySearchMemberClickListener(
    private val target: View,
    private val duration: Long,
    private val fragment: TakeAwayShoppingCartFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = target.lastClickTime
        if (currentClickTime - lastClickTime > duration) {
            target.lastClickTime = currentClickTime
            fragment.showSearchMemberDialog()
        }
    }

}


/**
 * Take-out variant. Its throttle window is tied to singleClickView, not to the view passed to
 * onClick.
 */
class TakeOutSearchMemberClickListener(
    private val singleClickView: View,
    private val duration: Long,
    private val fragment: TakeOutShoppingCartFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - singleClickView.lastClickTime > duration) {
            singleClickView.lastClickTime = currentTime
            fragment.showSearchMemberDialog()
        }
    }
}
