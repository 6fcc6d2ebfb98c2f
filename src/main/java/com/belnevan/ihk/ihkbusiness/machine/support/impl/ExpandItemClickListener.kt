/*
 * Debounced item click handler for a BaseQuickAdapter list. It hands the tapped item, cast to
 * ExpandBean, and the activity to LightPlaceOrderSupportImpl.expandItemClick.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.belnevan.ihk.common.model.light.ExpandBean
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class ExpandItemClickListener(private val duration: Int, private val quickAdapter: BaseQuickAdapter<*, *>, private val impl: LightPlaceOrderSupportImpl, private val activity: AppCompatActivity): OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentClickTime = System.currentTimeMillis()
        // Timing is read from and written to the clicked item view, not a fixed target view. The
        // Int duration is widened to Long for the comparison.
        if (currentClickTime - view.getLastClickTime() > duration) {
            view.setLastClickTime(currentClickTime)
            // Items come from quickAdapter, not the adapter argument. An out-of-range position
            // yields null and the click does nothing.
            quickAdapter.data.getOrNull(position)?.apply {
                // The cast throws if the item is not an ExpandBean.
                impl.expandItemClick(this as ExpandBean,  activity)
            }
        }
    }
}
