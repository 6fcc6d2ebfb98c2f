/*
 * Builds a popup with a two-column grid of tables, using the right-bubble background style. The
 * factory inflates the layout and wires the adapter. It then measures the content and sizes the
 * window to that measurement, so the window fits its content. Tapping a table posts that table on
 * the "scroll_table_area" bus and closes the popup. The window is focusable and outside-touchable
 * and has a transparent background drawable, so a tap outside it also closes it.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnevan.ihk.common.model.storefront.TableInfo
import com.belnevan.ihk.common.tool.rightBubbleBg
import com.belnevan.ihk.common.util.dimension
import com.belnevan.ihk.ihkbusiness.machine.adapter.MoreTableAreaAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.LayoutMoreTableAreaBinding
import com.belnevan.ihk.resource.R

/**
 * 查看全部桌台
 */
class MoreTableAreaPopupWindow(view: View, width: Int, height: Int) :
    PopupWindow(view, width, height, false) {

    companion object {
        @JvmStatic
        operator fun invoke(context: Context, orders: List<TableInfo>): MoreTableAreaPopupWindow {
            val viewBind = LayoutMoreTableAreaBinding.inflate(LayoutInflater.from(context))
            val orderAdapter = MoreTableAreaAdapter(orders)
            viewBind.moreOrderRv.apply {
                adapter = orderAdapter
                layoutManager = GridLayoutManager(context, 2)
            }
            (viewBind.moreOrderRv.parent as? ViewGroup)?.apply {
                // This lets children of the list's parent draw outside their own bounds instead of
                // being clipped.
                clipChildren = false
            }

            viewBind.moreOrderRv.background = rightBubbleBg(
                context,
                dimension(R.dimen.dp_3),
                trianglePosition = 6f
            )

            // The window is declared lateinit because the click lambda must refer to it before it
            // exists. The lambda only runs after the window is shown, and by then the variable has
            // been assigned.
            lateinit var popupWindow: MoreTableAreaPopupWindow
            // Set before the measure below: the adapter gives click listeners only to the rows it
            // creates after the item listener is set, and the measure creates the rows.
            // Tapping an item posts that TableInfo on "scroll_table_area" and closes the popup. A
            // position with no data item is ignored.
            orderAdapter.setOnItemClickListener { adapter, view, position ->
                orderAdapter.data.getOrNull(position)?.let {
                    LiveEventBus.get<Any>("scroll_table_area").post(it)
                    popupWindow.dismiss()
                }
            }
            // Measuring with 0 for both specs means UNSPECIFIED, so the content reports its
            // natural size. A long list therefore gives a tall window.
            viewBind.root.measure(0, 0)
            popupWindow = MoreTableAreaPopupWindow(
                viewBind.root,
                viewBind.root.measuredWidth,
                viewBind.root.measuredHeight
            )
            popupWindow.apply {
                isFocusable = true
                isOutsideTouchable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            return popupWindow
        }
    }
}
