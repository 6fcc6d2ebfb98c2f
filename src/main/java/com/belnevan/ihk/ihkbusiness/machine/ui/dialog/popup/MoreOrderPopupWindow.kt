/*
 * Builds a popup that lists take-away orders in a three-column grid and acts on a tapped order
 * according to the source value given. With source 0 it opens one of two order activities, chosen
 * by the order's type, and passes the order id, meal number and an order_type extra. With source 1
 * it posts the order to the LiveEventBus key place_order_more_order. Both paths then dismiss the
 * window, but any other source does nothing and leaves it open. Like the lite variant, it closes
 * when any of five order-event keys is observed.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.model.storefront.TakeAwayOrder
import com.belnevan.ihk.common.tool.leftBubbleBg
import com.belnevan.ihk.ihkbusiness.machine.adapter.MoreOrderAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.LayoutMoreOrderBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.TakeAwayPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.TakeOutPlaceOrderActivity
import com.belnevan.mercer.core.extension.lastClickTime

class MoreOrderPopupWindow(
    view: View,
    width: Int,
    height: Int
) : PopupWindow(view, width, height, false) {
    companion object {
        //门店外卖
        private const val STORE_FRONT_SOURCE = 0
        //点餐
        private const val PLACE_ORDER_SOURCE = 1

        @JvmStatic
        operator fun invoke(
            context: FragmentActivity,
            orders: List<TakeAwayOrder>,
            source: Int
        ): MoreOrderPopupWindow {
            // Holds the window built here, and both clicks and the event callback dismiss through it.
            lateinit var moreOrderPopupWindow: MoreOrderPopupWindow
            val binding: LayoutMoreOrderBinding = LayoutMoreOrderBinding.inflate(LayoutInflater.from(context))
            val moreOrderAdapter = MoreOrderAdapter(orders)
            binding.moreOrderRv.adapter = moreOrderAdapter
            binding.moreOrderRv.layoutManager = GridLayoutManager(context, 3)
            moreOrderAdapter.setOnItemClickListener { _, view, position ->
                val currentTime = System.currentTimeMillis()
                // Clicks on the same item view within 500 ms of its last accepted click are
                // dropped, so a double tap cannot open two activities or post twice.
                if (currentTime - view.lastClickTime > 500) {
                    view.lastClickTime = currentTime
                    moreOrderAdapter.data.getOrNull(position)?.let {
                        // The lateinit window is safe to read here because a click can only arrive
                        // after the window exists. It is assigned below, before this builder
                        // returns.
                        takeAwayOrderClick(context,source,it,moreOrderPopupWindow)
                    }
                }
            }

            (binding.moreOrderRv.parent as? ViewGroup)?.clipChildren = false
            binding.moreOrderRv.background = leftBubbleBg(
                context, 0f, context.resources.getDimension(R.dimen.dp_4), 8f, 0f
            )

            binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            // This assignment must happen before anything can call dismiss. Both the click path
            // and the event callback read this variable.
            moreOrderPopupWindow =
                MoreOrderPopupWindow(binding.root, binding.root.measuredWidth, binding.root.measuredHeight)
            moreOrderPopupWindow.isFocusable = true
            moreOrderPopupWindow.isOutsideTouchable = true

            // The adapter was given a fixed orders list, so any of these order events closes the
            // window rather than leaving it showing stale rows.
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
         * Posts on a TakeAwayOrder-typed channel, which means listeners on that key receive the
         * order object itself.
         */
        private fun liveBus(liveBusKey: String, takeAwayOrder: TakeAwayOrder) {
            LiveEventBus.get<TakeAwayOrder>(liveBusKey)
                .post(takeAwayOrder)
        }

        private fun takeAwayOrderClick(context: Activity, source: Int,takeAwayOrder: TakeAwayOrder, moreOrderPopupWindow: MoreOrderPopupWindow) {
            // A source other than 0 or 1 matches no branch, so nothing is started, posted or
            // dismissed.
            when(source){
                STORE_FRONT_SOURCE->{
                    when (takeAwayOrder.orderType) {
                        //Type:1 外卖 2 自提
                        1 -> {
                            val intent = Intent(
                                context,
                                TakeAwayPlaceOrderActivity::class.java
                            )
                            intent.putExtra(
                                "order_id",
                                takeAwayOrder.orderId
                            )
                            intent.putExtra(
                                "meal_no",
                                takeAwayOrder.takeMealNo
                            )
                            //1新订单 2取餐
                            intent.putExtra("order_type", 1)
                            context.startActivity(intent)
                        }
                        // Type 2 opens TakeOutPlaceOrderActivity and forwards orderType as
                        // order_type, which is 2 on this branch.
                        2 -> {
                            val intent = Intent(
                                context,
                                TakeOutPlaceOrderActivity::class.java
                            )
                            intent.putExtra(
                                "order_id",
                                takeAwayOrder.orderId
                            )
                            intent.putExtra(
                                "meal_no",
                                takeAwayOrder.takeMealNo
                            )
                            //1新订单 2取餐
                            intent.putExtra("order_type", takeAwayOrder.orderType)
                            context.startActivity(intent)
                        }
                    }
                    // Runs after any orderType under source 0, so an unknown type still closes the
                    // window without starting an activity.
                    moreOrderPopupWindow.dismiss()
                }
                PLACE_ORDER_SOURCE -> {
                    // Hands the order to place-order listeners instead of opening a screen, then
                    // closes the window.
                    liveBus("place_order_more_order",takeAwayOrder)
                    moreOrderPopupWindow.dismiss()
                }
            }
        }
    }
}
