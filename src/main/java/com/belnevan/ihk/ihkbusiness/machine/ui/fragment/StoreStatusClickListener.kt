/*
 * A debounced click listener that queries the store status through the fragment's view model and
 * hands that call a ShowSelectTimeAction bound to the same fragment.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View

import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.mercer.core.extension.lastClickTime

class StoreStatusClickListener(
    private val singleClickView: View,
    private val duration: Long,
    private val fragment: TakeOutShoppingCartFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - singleClickView.lastClickTime > duration) {
            // The timestamp is recorded before the query. The cast below throws ClassCastException
            // unless the fragment's view model is a PlaceOrderVM.
            singleClickView.lastClickTime = currentTime
            (fragment.viewModel() as PlaceOrderVM).queryStoreStatus(
                ShowSelectTimeAction(fragment)
            )
        }
    }
}
