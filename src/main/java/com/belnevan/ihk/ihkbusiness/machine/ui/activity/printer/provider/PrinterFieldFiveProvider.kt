package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.provider

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.print.PrinterFieldBean
import com.belnevan.ihk.common.tool.foregroundColor
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.R

/**
 * The IP address (view type 4) in four parts; each part typed is kept on the item, which joins
 * them with dots.
 */
class PrinterFieldFiveProvider(
    override val itemViewType: Int = 4,
    override val layoutId: Int = R.layout.store_item_printer_field_five// layout
) : BaseItemProvider<PrinterFieldBean>() {

    override fun convert(helper: BaseViewHolder, item: PrinterFieldBean) {
        val tvTitle = helper.getView<AppCompatTextView>(R.id.tv_title)
        if (item.hasRedStart) {
            tvTitle.foregroundColor(item.title)
        } else {
            tvTitle.text = item.title
        }
        // The value holds the stored address, e.g. "192.168.1.20", when a device is edited.
        val parts = item.value.split(".")
        bindPart(helper.getView(R.id.tv_ip_one), parts.getOrNull(0)) { item.setIpAddressOne(it) }
        bindPart(helper.getView(R.id.tv_ip_two), parts.getOrNull(1)) { item.setIpAddressTwo(it) }
        bindPart(helper.getView(R.id.tv_ip_three), parts.getOrNull(2)) { item.setIpAddressThree(it) }
        bindPart(helper.getView(R.id.tv_ip_four), parts.getOrNull(3)) { item.setIpAddressFour(it) }

        helper.itemView.showOrHide(item.isShow)
    }

    private fun bindPart(editText: AppCompatEditText, part: String?, save: (String) -> Unit) {
        // A recycled row still carries the watcher of the item it showed before.
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(part.orEmpty())
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                save(s?.toString().orEmpty())
            }
        }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
    }
}
