/*
 * Click listener that calls the fragment's printOrderPaper only when more than duration
 * milliseconds have passed since the time stored on target, and then records the new time.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.mercer.core.extension.lastClickTime

internal class PrintOrderPaperClickListener(
    private val target: View,
    private val duration: Long,
    private val fragment: TakeAwayShoppingCartFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = target.lastClickTime
        if (currentClickTime - lastClickTime > duration) {
            target.lastClickTime = currentClickTime
            fragment.printOrderPaper()
        }
    }
}
