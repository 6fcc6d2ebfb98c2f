/*
 * Binds one printer-settings row from a PrinterFieldBean and handles taps on its title, tip icon
 * and field icon. convert paints the title, tip visibility, icon, value text and row visibility
 * from the bean. onChildClick branches first on the tapped view id and then on the bean's
 * dataType. Depending on the branch it opens ToolsDialog through the injected fragmentManager,
 * shows a message dialog, posts an event, or flips the bean's value.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.provider

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.print.PrinterFieldBean
import com.belnevan.ihk.common.tool.foregroundColor
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.ToolsDialog

/**
 * itemViewType defaults to 1, so PrinterProvider routes beans whose code is 1 to this provider
 * unless the caller passes another type.
 */
class PrinterFieldTwoProvider(
    override val itemViewType: Int = 1,
    override val layoutId: Int = com.belnevan.ihk.ihkbusiness.machine.R.layout.store_item_printer_field_two,
    val fragmentManager: FragmentManager,
) : BaseItemProvider<PrinterFieldBean>() {

    override fun convert(helper: BaseViewHolder, item: PrinterFieldBean) {
        val ivTips = helper.getView<AppCompatImageView>(R.id.iv_tips)
        val tvTitle = helper.getView<AppCompatTextView>(R.id.tv_title)
        // Titles flagged hasRedStart go through the foregroundColor extension instead of being set
        // as plain text.
        if (item.hasRedStart) {
            tvTitle.foregroundColor(item.title)
        } else {
            tvTitle.text = item.title
        }
        ivTips.showOrHide(item.hasIllustrate)
        // A null imageId leaves the icon as the layout or an earlier bind left it.
        item.imageId?.let { helper.setImageResource(R.id.iv_field, it) }
        helper.setText(R.id.tv_value, item.valueStr)
        helper.itemView.showOrHide(item.isShow)
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: PrinterFieldBean,
        position: Int
    ) {
        // The tip icon and the title share one branch, and the field icon has its own; taps on
        // other ids do nothing.
        when (view.id) {
            R.id.iv_tips, R.id.tv_title -> {
                when (data.dataType) {
                    3 -> ToolsDialog.show(fragmentManager, 10)
                    10 -> showMessageDialog(string(com.belnevan.ihk.resource.R.string.cash_area_hint))
                    //弹框（凑单卡券）
                    13 -> showMessageDialog(string(com.belnevan.ihk.resource.R.string.make_up_hint))
                }

            }
            R.id.iv_field -> {
                // Only dataType 1 and 13 react to the field icon, and any other type ignores the
                // tap.
                when (data.dataType) {
                    //打印机品牌
                    1 -> postUnit("printer_brand")
                    //凑单卡券
                    13 -> {
                        val ivField = helper.getView<AppCompatImageView>(R.id.iv_field)
                        // A null, blank or "0" value becomes "1", and any other value becomes "0";
                        // for example null gives "1" and then "0" on the next tap. The result is
                        // written into the bean itself.
                        data.value = if (data.value == "0" || data.value.isNullOrBlank()) "1" else "0"
                        // The icon is swapped right away to match the new value, with "0" shown as
                        // closed and "1" as opened.
                        ivField.setImageResource(if (data.value == "0") com.belvazo.merchant.machine.R.mipmap.bg_btn_closed else com.belvazo.merchant.machine.R.mipmap.bg_btn_opend)
                    }
                }
            }
        }
    }

    /**
     * Builds a common dialog on the provider's context whose only callback dismisses it.
     */
    private fun showMessageDialog(content: String) {
        DialogUtils.commonDialog(
            context,
            content = content
        ) {
            it.dismiss()
        }
    }
}
