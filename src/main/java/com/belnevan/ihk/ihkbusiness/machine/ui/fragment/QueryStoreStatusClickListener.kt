/*
 * Throttled click listener that asks the fragment's PlaceOrderVM for the store status. It hands
 * over a ShowSelectTimePopupWindowAction for the same fragment as the callback.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.mercer.core.extension.lastClickTime

internal class QueryStoreStatusClickListener(
    private val target: View,
    private val duration: Long,
    private val fragment: TakeAwayShoppingCartFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = target.lastClickTime
        if (currentClickTime - lastClickTime > duration) {
            target.lastClickTime = currentClickTime
            // A fresh callback object is built for each accepted click. No query is sent while
            // clicks are inside the duration window.
            fragment.viewModel<PlaceOrderVM>()
                .queryStoreStatus(ShowSelectTimePopupWindowAction(fragment))
        }
    }

}
