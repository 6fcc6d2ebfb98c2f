package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.provider

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.print.PrinterFieldBean
import com.belnevan.ihk.ihkbusiness.machine.R

/**
 * Binds view type 5 rows as a two-option radio choice. checkedIndex decides which button is shown
 * as checked. A change writes value "0" or "1" and checkedIndex 0 or 1 back into the bean, and a
 * tapped change also reports the row's dataType to checkListener.
 */
class PrinterFieldSixProvider(
    override val itemViewType: Int = 5,
    override val layoutId: Int = R.layout.store_item_printer_field_six,//布局
    val checkListener: (Int) -> Unit
) : BaseItemProvider<PrinterFieldBean>() {

    override fun convert(helper: BaseViewHolder, item: PrinterFieldBean) {
        val title = helper.getView<AppCompatTextView>(R.id.tv_title)//标题
        val rb1 = helper.getView<RadioButton>(R.id.radio_button_1)//radio 1
        val rb2 = helper.getView<RadioButton>(R.id.radio_button_2)//radio 2
        val radioGroup = helper.getView<RadioGroup>(R.id.radio_group)//radio_group
        title.text = item.title
        // Checking a button below would otherwise fire the listener left by a previous bind, which
        // could write into that earlier row's bean.
        radioGroup.setOnCheckedChangeListener(null)
        // A checkedIndex other than 0 or 1 leaves both buttons as they were.
        when (item.checkedIndex) {
            0 -> rb1.isChecked = true
            1 -> rb2.isChecked = true
        }
        // Only the first two labels are used; extra entries are ignored.
        item.radioText.forEachIndexed { index, s ->
            when (index) {
                0 -> rb1.text = s
                1 -> rb2.text = s
            }
        }
        radioGroup.setOnCheckedChangeListener { radioGroup, id ->
            when (id) {
                R.id.radio_button_1 -> {
                    item.value = "0"
                    item.checkedIndex = 0
                }
                R.id.radio_button_2 -> {
                    item.value = "1"
                    item.checkedIndex = 1
                }
                else -> {}
            }
            // 只在用户手动点击时回调
            val radioButton1 = helper.getView<RadioButton>(id)
            // isPressed separates a user tap from a programmatic check, so rebinding never
            // triggers the callback.
            if (radioButton1.isPressed) {
                checkListener(item.dataType)
            }
        }
        // When radioEnable is false, both buttons are disabled, so the choice cannot be changed.
        rb1.isEnabled = item.radioEnable
        rb2.isEnabled = item.radioEnable
    }
}
