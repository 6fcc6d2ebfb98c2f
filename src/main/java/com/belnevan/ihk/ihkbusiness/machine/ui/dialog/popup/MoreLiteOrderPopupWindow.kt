/*
 * Builds a popup that lists LiteOrder entries in a three-column grid and reports the one the user
 * picks. Picking an order that has an id asks the view model to query its details, marks it as the
 * only selected row, and then passes it to the selected callback. The window is sized to its
 * measured content, takes focus, and reacts to touches outside it. It also closes itself when any
 * of five order-event keys is observed, because the list it shows is fixed when the window is
 * built.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.chad.library.R
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.model.light.LiteOrder
import com.belnevan.ihk.common.tool.leftBubbleBg
import com.belnevan.ihk.ihkbusiness.machine.adapter.MoreLiteOrderAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.LayoutMoreOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.mercer.core.extension.initGrid
import com.belnevan.mercer.core.extension.lastClickTime

class MoreLiteOrderPopupWindow(
    view: View,
    width: Int,
    height: Int
) : PopupWindow(view, width,height,false) {
    companion object {
        @JvmStatic
        operator fun invoke(
            context: FragmentActivity,
            orders: List<LiteOrder>,
            viewModel: PlaceOrderVM,
            selected: (LiteOrder) -> Unit
        ): MoreLiteOrderPopupWindow {
            val binding: LayoutMoreOrderBinding = LayoutMoreOrderBinding.inflate(LayoutInflater.from(context))
            val moreOrderAdapter = MoreLiteOrderAdapter(orders)
            binding.moreOrderRv.initGrid(context,moreOrderAdapter,3)
            moreOrderAdapter.setOnItemClickListener { _, view, position ->
                val currentTime = System.currentTimeMillis()
                // Clicks on the same item view within 500 ms of its last accepted click are
                // dropped. For example, clicks at 1000 and 1300 give a gap of 300, which is not
                // above 500, so the second is ignored. A gap of exactly 500 is ignored too.
                if (currentTime - view.lastClickTime > 500) {
                    view.lastClickTime = currentTime
                    moreOrderAdapter.data.getOrNull(position)?.let {
                        val data = it
                        // The block runs only when the order has a non-null id. An order without
                        // an id is neither selected nor passed to the callback.
                        itemClick(it,viewModel){
                            // Select only the clicked order
                            moreOrderAdapter.data.getOrNull(position)?.let {
                                val isSelect = it
                                // Every selected flag is cleared first, and only rows that
                                // actually changed are redrawn. Once the clicked row is set
                                // afterwards, exactly one item is left selected.
                                moreOrderAdapter.data.forEachIndexed { index, item ->
                                    if (item.isSelected) {
                                        item.isSelected = false
                                        moreOrderAdapter.notifyItemChanged(index)
                                    }
                                }
                                isSelect.isSelected = true
                                moreOrderAdapter.notifyItemChanged(position)
                            }
                            // The callback gets the order captured at click time rather than
                            // reading the list again.
                            selected(data)
                        }
                    }
                }
            }
            (binding.moreOrderRv.parent as? ViewGroup)?.clipChildren = false
            binding.moreOrderRv.background = leftBubbleBg(
                context,
                0f,
                context.resources.getDimension(R.dimen.dp_4),
                8f,
                0f
            )
            // Measuring with UNSPECIFIED gives the content its natural size, and those measured
            // values become the window's fixed width and height.
            binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            val moreOrderPopupWindow =
                MoreLiteOrderPopupWindow(binding.root, binding.root.measuredWidth, binding.root.measuredHeight)
            moreOrderPopupWindow.isFocusable = true
            moreOrderPopupWindow.isOutsideTouchable = true

            context.observerUnit(
                arrayOf(
                    "new_take_away_order",
                    "order_synchronous",
                    "pay_take_away_order",
                    "order_clear_pick_up_num",
                    "cancel_take_away_order"
                )
            ) {
                moreOrderPopupWindow.dismiss()
            }

            return moreOrderPopupWindow
        }

        /**
         * Sends the detail query before calling the block, and skips both when the id is null.
         */
        private fun itemClick(liteOrder: LiteOrder,viewModel: PlaceOrderVM,block:()->Unit) {
            liteOrder.id?.let {
                with(viewModel){
                    queryOrderDetail(it)
                }
                block()
            }
        }
    }
}
