/*
 * Renders each TableSeat as a tile whose text, colours and background tint follow its occupancy
 * and booking state. convert reads StoreFrontFragment.currentMode on every bind, so a mode change
 * only shows once rows are rebound. It first applies one of three occupancy styles (empty, partly
 * filled, full), then resets the booked, amount and order count views and lets a booked seat
 * override tint and text. amountText builds the currency-prefixed amount used by every branch.
 */
package com.belnevan.ihk.ihkbusiness.machine

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.storefront.TableSeat
import com.belnevan.ihk.common.tool.format
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.dimension
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFrontFragment
import java.math.BigDecimal

class TableSeatsAdapter(tableSeat: MutableList<TableSeat>) :
    BaseQuickAdapter<TableSeat, BaseViewHolder>(R.layout.order_doshoku_table_seat, tableSeat) {

    override fun convert(helper: BaseViewHolder, item: TableSeat) {
        val tv_tag = helper.getView<TextView>(R.id.tv_tag)
        val tv_desc = helper.getView<TextView>(R.id.tv_desc)
        val amount_tv: AppCompatTextView = helper.getView(R.id.amount_tv)
        val content = helper.getView<ConstraintLayout>(R.id.content)
        val tv_name = helper.getView<TextView>(R.id.tv_name)
        val order_count_tv = helper.getView<AppCompatTextView>(R.id.order_count_tv)
        val booked_tv = helper.getView<AppCompatTextView>(R.id.booked_tv)

        // Mode 1 titles the tile with the seat name; any other mode uses the area name, and
        // occupied seats then show the seat name as the description.
        tv_name.text = if (StoreFrontFragment.currentMode == 1) item.seatName else item.areaName
        tv_tag.text = item.orderCount.toString()
        order_count_tv.text = string(com.belnevan.ihk.resource.R.string.total_orders, item.orderTotalCount)
        // A count of zero or less uses INVISIBLE, so the tag keeps its layout space; the text is
        // set again below with the same value.
        tv_tag.visibility = if (item.orderCount <= 0) View.INVISIBLE else View.VISIBLE
        tv_tag.text = item.orderCount.toString()

        // Empty seat: the description shows capacity in every mode and the amount is forced to
        // 0.00 whatever orderAmount holds.
        if (item.seatCountUsed == 0) {
            tv_desc.text = string(com.belnevan.ihk.resource.R.string.kerongna_s_ren, item.seatCount)
            val amount = BigDecimal.ZERO
            amountText(amount_tv, amount)
            content.backgroundTintList = ColorStateList.valueOf(color(com.belnevan.ihk.resource.R.color.ffeaeaea))
            tv_name.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
            tv_desc.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
            amount_tv.setTextColor(color(com.belnevan.ihk.resource.R.color.ffaaaaaa))
            order_count_tv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff666666))
        } else {
            // Partly filled, e.g. 2 of 4 used; seatCountUsed equal to or above seatCount falls to
            // the full branch.
            if (item.seatCountUsed < item.seatCount) {
                tv_desc.text =
                    if (StoreFrontFragment.currentMode == 1) string(
                        com.belnevan.ihk.resource.R.string.yiruzuo_s_s, item.seatCountUsed, item.seatCount
                    ) else item.seatName
                amountText(amount_tv, item.orderAmount)
                content.backgroundTintList = ColorStateList.valueOf(color(com.belvazo.merchant.machine.R.color.ffee1c22))

                tv_name.setTextColor(color(R.color.white))
                tv_desc.setTextColor(color(R.color.white))
                amount_tv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
                order_count_tv.setTextColor(color(com.belnevan.ihk.resource.R.color.ee1c22))
            } else {
                tv_desc.text =
                    if (StoreFrontFragment.currentMode == 1) string(com.belnevan.ihk.resource.R.string.yizuoman) else item.seatName
                amountText(amount_tv, item.orderAmount)
                content.backgroundTintList = ColorStateList.valueOf(color(com.belnevan.ihk.resource.R.color.fff0878a))
                tv_name.setTextColor(color(R.color.white))
                tv_desc.setTextColor(color(R.color.white))
                amount_tv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
                order_count_tv.setTextColor(color(com.belnevan.ihk.resource.R.color.ee1c22))
            }
        }

        // Visibility is reset on every bind because holders are recycled, so a booked tile's
        // hidden amount cannot carry over to an unbooked seat.
        booked_tv.gone()
        amount_tv.visible()
        order_count_tv.visible()
        //预订
        if (item.subscribe == 1) {
            content.setBackgroundTintList(ColorStateList.valueOf(color(com.belnevan.ihk.resource.R.color.fff0878a)))
            if (StoreFrontFragment.currentMode == 1) {
                tv_desc.text = string(com.belnevan.ihk.resource.R.string.yiyuyue)
                tv_name.setTextColor(color(R.color.white))
                tv_desc.setTextColor(color(R.color.white))
                amount_tv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
                booked_tv.gone()
            }else{
                booked_tv.visible()
                amount_tv.gone()
                order_count_tv.gone()
            }
        }
    }

    /**
     * Currency string at sp_6, then the amount with two decimals at sp_8 (e.g. 12.5 becomes
     * 12.50); false passes the dimension as pixels, and create() sets the spanned text on the
     * view.
     */
    private fun amountText(textView: TextView, amount: BigDecimal) {
        SpanUtils.with(textView).append(
            string(
                com.belnevan.ihk.resource.R.string.hkd
            )
        )
            .setFontSize(dimension(com.belnevan.ihk.resource.R.dimen.sp_6).toInt(), false)
            .append(amount.format("0.00"))
            .setFontSize(dimension(com.belvazo.merchant.machine.R.dimen.sp_8).toInt(), false).create()
    }
}
