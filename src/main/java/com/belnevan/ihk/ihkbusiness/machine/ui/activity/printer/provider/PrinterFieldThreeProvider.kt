/*
 * Fills one printer form row from a PrinterFieldBean and keeps the item updated as the user types.
 * Each bind first drops the watcher left on the recycled edit box, sets the text, then attaches a
 * new watcher and keeps it in the view's tag for the next bind. The row's visibility follows
 * isShow through showOrHide.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.provider

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.print.PrinterFieldBean
import com.belnevan.ihk.common.tool.foregroundColor
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.R

/**
 * A field typed in by hand (view type 2), e.g. the printer number; what is typed becomes the
 * item's value.
 */
class PrinterFieldThreeProvider(
    override val itemViewType: Int = 2,
    override val layoutId: Int = R.layout.store_item_printer_field_three// layout
) : BaseItemProvider<PrinterFieldBean>() {

    override fun convert(helper: BaseViewHolder, item: PrinterFieldBean) {
        val tvTitle = helper.getView<AppCompatTextView>(R.id.tv_title)
        if (item.hasRedStart) {
            tvTitle.foregroundColor(item.title)
        } else {
            tvTitle.text = item.title
        }
        helper.getView<AppCompatImageView>(R.id.iv_tips).showOrHide(item.hasIllustrate)
        val ivField = helper.getView<AppCompatImageView>(R.id.iv_field)
        // The image is set only from a non-null imageId; with a null id the view is hidden
        // instead.
        ivField.showOrHide(item.imageId != null)
        item.imageId?.let { ivField.setImageResource(it) }

        val etValue = helper.getView<AppCompatEditText>(R.id.tv_value)
        // A recycled row still carries the watcher of the item it showed before.
        (etValue.tag as? TextWatcher)?.let { etValue.removeTextChangedListener(it) }
        etValue.hint = item.hintText
        // setText runs before the new watcher is added, so loading the value does not write it
        // back into the item.
        etValue.setText(item.value)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // An empty box stores an empty string, never null, and valueStr mirrors value.
                item.value = s?.toString().orEmpty()
                item.valueStr = item.value
            }
        }
        etValue.addTextChangedListener(watcher)
        // The tag keeps this watcher so that the next bind of this view can remove it.
        etValue.tag = watcher

        helper.itemView.showOrHide(item.isShow)
    }
}
