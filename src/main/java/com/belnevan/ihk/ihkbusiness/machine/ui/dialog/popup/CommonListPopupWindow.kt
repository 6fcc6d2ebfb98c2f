/*
 * Builder-style drop-down list anchored under a target view. The setters store the data, an
 * optional label mapper, an optional custom adapter, the target and a selection callback. show()
 * does nothing if there is no target or the data list is missing or empty. Otherwise it caps the
 * list height to the space below the target and sizes the width from the widest label. It then
 * fills the list from the custom adapter or a default text adapter and shows the window. A click
 * dismisses the window and reports the position and the original item. The popupWindow field keeps
 * the last window shown, so dismiss() closes that one.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup

import android.graphics.Paint
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.util.dimension
import com.belnevan.ihk.common.util.drawable
import com.belnevan.ihk.ihkbusiness.machine.R
import kotlin.math.max
import com.belvazo.merchant.machine.R as MerchantR
import com.belnevan.ihk.resource.R as ResourceR

/**
 * When fullTargetWidth is true, the popup is never narrower than the target. gravity goes to
 * showAsDropDown.
 */
class CommonListPopupWindow<T>(
    private val fullTargetWidth: Boolean = true,
    private val gravity: Int = Gravity.START
) {

    private var targetView: View? = null
    private var dataList: List<T>? = null
    private var popupWindow: PopupWindow? = null
    private var onSelected: ((Int, T) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    /**
     * Turns items into labels for width measuring and for the default adapter. When null, toString
     * is used.
     */
    private var onMap: ((T) -> String)? = null
    /**
     * When set, this adapter gets the raw items through setList and replaces the default text
     * adapter. Widths are still measured from the mapped labels.
     */
    private var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null

    fun setDataList(
        dataList: List<T>,
        onMap: ((T) -> String)? = null
    ): CommonListPopupWindow<T> {
        this.dataList = dataList
        this.onMap = onMap
        return this
    }

    fun setAdapter(adapter: BaseQuickAdapter<T, BaseViewHolder>?): CommonListPopupWindow<T> {
        this.adapter = adapter
        return this
    }

    fun setTargetView(targetView: View?): CommonListPopupWindow<T> {
        this.targetView = targetView
        return this
    }

    fun setOnSelectedCallback(onSelected: ((index: Int, data: T) -> Unit)?): CommonListPopupWindow<T> {
        this.onSelected = onSelected
        return this
    }

    fun show() {
        // Without a target, nothing is shown. The stored onSelected is passed on.
        val targetView = targetView ?: return
        show(targetView, onSelected)
    }

    /**
     * The onSelected argument replaces the stored one. Calling show(view) directly leaves it null,
     * so no selection is reported even if setOnSelectedCallback was used.
     */
    fun show(targetView: View, onSelected: ((index: Int, data: T) -> Unit)? = null) {
        val data = dataList ?: return
        if (data.isEmpty()) return
        val onMap = onMap ?: {
            it.toString()
        }
        val nameList = data.map { onMap(it) }.toMutableList()
        if (nameList.isEmpty()) return


        val context = targetView.context
        val contentView =
            View.inflate(context, R.layout.popup_window_common_list, null)
        val recyclerViewList = contentView.findViewById<RecyclerView>(R.id.recycler_view_list)


        val location = IntArray(2)
        val screenHeight = ScreenUtils.getScreenHeight()
        // location[1] is the target's top edge on screen.
        targetView.getLocationOnScreen(location)
        // Space left below the target view, keeping a bottom margin
        val remainHeight = screenHeight -
                location[1] -
                targetView.height - ResourceR.dimen.dp_20.dimension()

        val listLayoutParams =
            recyclerViewList.layoutParams as ConstraintLayout.LayoutParams
        // Caps the list at the space computed above.
        listLayoutParams.matchConstraintMaxHeight = remainHeight.toInt()


        // The same size is used to measure the labels and to draw items in the default adapter, so
        // the measured widths match what is drawn.
        val desiredTextSize = MerchantR.dimen.sp_7.dimension()

        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = desiredTextSize
        }

        var maxWidth = 0f
        for (name in nameList) {
            val width = textPaint.measureText(name)
            if (width > maxWidth) {
                maxWidth = width
            }
        }

        // Adds horizontal room on top of the widest label.
        maxWidth += ResourceR.dimen.dp_20.dimension()


        // Example: widest label 120 plus padding 40 gives 160. With a 300-wide target, the width
        // is 300 when fullTargetWidth is true and 160 otherwise.
        val finalWidth = if (fullTargetWidth) {
            max(maxWidth.toInt(), targetView.width)
        } else {
            maxWidth.toInt()
        }

        popupWindow = PopupWindow(
            contentView,
            finalWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


        // Both adapters keep the same positions as data, so a click position indexes straight into
        // data.
        val commonAdapter: BaseQuickAdapter<*, BaseViewHolder> =
            adapter?.apply {
                setList(data.toMutableList())
            } ?: object : BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_common_list_popup_window,
                nameList
            ) {
                override fun convert(
                    holder: BaseViewHolder,
                    item: String,
                ) {
                    (holder.itemView as TextView).apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, desiredTextSize)
                        text = item
                    }
                }

            }

        // Dismisses first, then checks the range so a bad position cannot throw. The original item
        // is passed on, not its label.
        commonAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            if (position < 0 || position >= data.size) {
                return@setOnItemClickListener
            }
            val clickItem = data[position]
            onSelected?.invoke(position, clickItem)
        }

        recyclerViewList.adapter = commonAdapter

        // Focusable and outside-touchable are set before the window is shown.
        popupWindow?.let { window ->
            window.isFocusable = true
            window.isOutsideTouchable = true
            window.update()
            window.setBackgroundDrawable(ResourceR.drawable.bg_popup_window.drawable())
            window.showAsDropDown(
                targetView,
                0,
                0,
                gravity
            )
            // The dismiss listener is attached only if onDismiss was set before show.
            onDismiss?.let {
                window.setOnDismissListener {
                    it.invoke()
                }
            }
        }

    }

    /**
     * Closes the window from the last show call. Before any show, this does nothing.
     */
    fun dismiss() {
        popupWindow?.dismiss()
    }

}
