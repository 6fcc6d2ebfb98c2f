/*
 * Builds a bubble popup with a number field and an "empty table" toggle. Confirming posts
 * Pair(number, selectedEmpty) on the "search_table" bus and closes the window. The toggle state
 * lives in the companion's selectedEmpty field, so every instance shares it, and each factory call
 * resets it from isEmptyTable. Two private helpers map that state to a background drawable and a
 * text colour. Each time the toggle flips, both are applied again.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnevan.ihk.common.tool.inputNumberLimit
import com.belnevan.ihk.common.tool.rightBubbleBg
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.databinding.LayoutSearchTableBinding
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.extension.string

/**
 * 搜索桌台
 */
class SearchTablePopupWindow private constructor(view: View, width: Int, height: Int) :
    PopupWindow(view, width, height, false) {
    companion object {
        /**
         * 输入最大长度
         */
        private const val MAX_LENGTH = 2

        /**
         * 输入最大值
         */
        private const val MAX_VALUE = 99

        /**
         * 状态
         */
        @Volatile
        var selectedEmpty: Boolean = false

        /**
         * Callers build the window through this operator, because the constructor is private.
         */
        @JvmStatic
        operator fun invoke(
            context: Context,
            personNum: Int,
            isEmptyTable: Boolean,
        ): SearchTablePopupWindow {
            val viewBind = LayoutSearchTableBinding.inflate(LayoutInflater.from(context))
            (viewBind.searchTableLayout.parent as? ViewGroup)?.apply {
                clipChildren = false
            }
            viewBind.searchTableLayout.background = rightBubbleBg(
                context,
                trianglePosition = 6f
            )
            viewBind.numberEt.apply {
                // LengthFilter caps input at two characters. The inputNumberLimit filter also gets
                // max 99 and 0 decimal places.
                filters = arrayOf(
                    InputFilter.LengthFilter(MAX_LENGTH),
                    inputNumberLimit(max = MAX_VALUE, decNum = 0)
                )
            }.setText(
                if (personNum > 0) {
                    // A personNum of 0 or less leaves the field empty. In that case, confirming
                    // needs typed input or the toggle turned on.
                    personNum.toString()
                } else ""
            )
            // This writes the shared companion field. Opening a second popup therefore also
            // changes the state seen by a popup that is still open.
            selectedEmpty = isEmptyTable

            // An unspecified measure gives the natural content size, which then becomes the
            // window's width and height.
            viewBind.root.measure(0, 0)
            val popupWindow = SearchTablePopupWindow(
                viewBind.root,
                viewBind.root.measuredWidth,
                viewBind.root.measuredHeight
            )

            popupWindow.apply {
                isFocusable = true
                // Outside taps do not dismiss this window, so the cancel and confirm buttons are
                // the ways the code closes it.
                isOutsideTouchable = false
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // This asks for the soft keyboard to be shown when the window takes focus.
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            }
            //取消
            viewBind.searchCancelTv.setOnClickListener {
                KeyboardUtils.hideSoftInput(viewBind.numberEt)
                popupWindow.dismiss()
            }
            //搜索
            viewBind.searchConfirmTv.singleClick {
                val text = viewBind.numberEt.string()
                // Nothing happens when the field is empty and the toggle is off. An empty field
                // with the toggle on posts (0, true). Typing "12" with the toggle off posts (12,
                // false).
                if (text.isNotEmpty() || selectedEmpty) {
                    val number = if (text.isNotEmpty()) {
                        text.toInt()
                    } else 0
                    LiveEventBus.get<Any>("search_table")
                        .post(number to selectedEmpty)
                    KeyboardUtils.hideSoftInput(viewBind.numberEt)
                    popupWindow.dismiss()
                }
            }
            //选中空桌台
            viewBind.emptyTableTv.apply {
                // The toggle's initial look comes from the state that was just seeded.
                setBackgroundResource(popupWindow.getEmptyTableBackground(selectedEmpty))
                setTextColor(popupWindow.getEmptyTableTextColor(selectedEmpty))
            }
            viewBind.emptyTableTv.singleClick {
                // The shared state is flipped first, then the toggle is restyled from the new
                // value.
                selectedEmpty = !selectedEmpty
                popupWindow.getEmptyTableBackground(selectedEmpty)
                viewBind.emptyTableTv.apply {
                    setBackgroundResource(popupWindow.getEmptyTableBackground(selectedEmpty))
                    setTextColor(popupWindow.getEmptyTableTextColor(selectedEmpty))
                }
            }
            //输入监听
            viewBind.numberEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The clear icon is visible only while the field has text.
                    viewBind.clearIv.showOrHide(s.toString().isNotEmpty())
                }
            })
            // The text was set before the watcher was attached, so the watcher never saw the
            // prefilled value. This line sets the icon's starting visibility directly.
            viewBind.clearIv.showOrHide(viewBind.numberEt.string().isNotEmpty())
            viewBind.clearIv.singleClick {
                // Clearing the text fires the watcher, which hides the icon.
                viewBind.numberEt.setText("")
            }
            return popupWindow
        }
    }

    /**
     * 获取空桌台背景
     */
    private fun getEmptyTableBackground(selected: Boolean): Int {
        // Returns the drawable resource for the selected or unselected toggle.
        return if (selected) R.drawable.shape_rectangle_fffff1f1_w_1_ffee1c22_c2 else R.drawable.shape_rectangle_f7f8fa_r2
    }

    /**
     * 获取空桌台文字颜色
     */
    private fun getEmptyTableTextColor(selected: Boolean): Int {
        // Resolves the colour int through color(). The unselected colour comes from another
        // module's R class.
        return color(if (selected) R.color.ee1c22 else com.belvazo.merchant.machine.R.color.ff666666)
    }
}
