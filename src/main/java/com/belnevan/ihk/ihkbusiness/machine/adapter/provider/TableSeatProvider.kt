/*
 * Binds one table-seat cell in a multi-type list of TableInfo rows: it fills the name,
 * description, order tag and order total, then styles the cell by how many seats are taken. The
 * static StoreFrontFragment.currentMode is read repeatedly to decide whether the seat name or the
 * area name leads and what the description says. The steps run in a fixed order: first visibility
 * is reset, then one of three occupancy styles is applied, then the subscribe == 1 block overrides
 * colors and may swap the amount and order count for the booked label. amountText writes the
 * amount as spans with a smaller currency prefix.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.provider

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.storefront.TableInfo
import com.belnevan.ihk.common.tool.format
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.dimension
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFrontFragment

import java.math.BigDecimal

/**
 * The default view type 1 keeps seat cells apart from area header rows, which
 * TableSeatTitleProvider registers as type 0.
 */
class TableSeatProvider(
    override val itemViewType: Int=1,
    override val layoutId: Int=R.layout.order_doshoku_table_seat

) : BaseItemProvider<TableInfo>() {



    override fun convert(helper: BaseViewHolder, item: TableInfo) {
        // Rows with a null info are left as they are and get no binding.
        val info = item.info ?: return
        val descTv: TextView = helper.getView(R.id.tv_desc)
        val nameTv: TextView = helper.getView(R.id.tv_name)
        val tagTv: TextView = helper.getView(R.id.tv_tag)
        val amountTv: AppCompatTextView = helper.getView(R.id.amount_tv)
        val totalOrderTv: AppCompatTextView = helper.getView(R.id.order_count_tv)
        val topLayout: ConstraintLayout = helper.getView(R.id.content)
        val bookedTv = helper.getView<AppCompatTextView>(R.id.booked_tv)
        // Normal mode shows the seat name here; in any other mode the area name goes here and the
        // seat name moves into descTv below.
        nameTv.text = if (StoreFrontFragment.currentMode == StoreFrontFragment.NORMAL_MODE) info.seatName else info.areaName
        tagTv.text = info.orderCount.toString()
        //订单数
        totalOrderTv.text = string(com.belnevan.ihk.resource.R.string.total_orders, info.orderTotalCount)
        // INVISIBLE keeps the tag's space in the layout, so a zero or negative count does not
        // shift neighbouring views.
        tagTv.visibility =
            if (info.orderCount <= 0) View.INVISIBLE else View.VISIBLE
        tagTv.text = info.orderCount.toString()
        // Reset on every bind because the subscribe block below can hide the amount and order
        // count, and a recycled view would otherwise keep that state.
        bookedTv.gone()
        amountTv.visible()
        totalOrderTv.visible()
        // The branch order matters. With seatCount 4, a seatCountUsed of 0 takes the first branch,
        // 2 takes the second, and 4 or 5 take the else branch. A seatCount of 0 with 0 used still
        // takes the first branch.
        when {
            //占座为0时，该区域的颜色
            info.seatCountUsed == 0 -> {
                descTv.text = string(com.belnevan.ihk.resource.R.string.kerongna_s_ren, info.seatCount)
                // An empty table always shows a zero amount and ignores info.orderAmount.
                amountText(amountTv, BigDecimal.ZERO)
                topLayout.backgroundTintList =
                    ColorStateList.valueOf(
                        color(com.belnevan.ihk.resource.R.color.ffeaeaea)
                    )
                nameTv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
                descTv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
                amountTv.setTextColor(color(com.belnevan.ihk.resource.R.color.ffaaaaaa))
                totalOrderTv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff666666))
            }
            //占座少于管理人数时，该区域的颜色
            info.seatCountUsed < info.seatCount -> {
                // Outside normal mode the name view already shows the area, so the seat name is
                // shown here.
                descTv.text =
                    if (StoreFrontFragment.currentMode == StoreFrontFragment.NORMAL_MODE) string(
                        com.belnevan.ihk.resource.R.string.yiruzuo_s_s, info.seatCountUsed, info.seatCount
                    ) else info.seatName
                amountText(amountTv, info.orderAmount)
                topLayout.backgroundTintList =
                    ColorStateList.valueOf(
                        color(com.belvazo.merchant.machine.R.color.ffee1c22)
                    )
                nameTv.setTextColor(color(R.color.white))
                descTv.setTextColor(color(R.color.white))
                amountTv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
                totalOrderTv.setTextColor(color(com.belnevan.ihk.resource.R.color.ee1c22))
            }
            //占座达到管理人数，该区域的颜色
            else -> {
                descTv.text =
                    if (StoreFrontFragment.currentMode == StoreFrontFragment.NORMAL_MODE) string(com.belnevan.ihk.resource.R.string.yizuoman) else info.seatName
                amountText(amountTv, info.orderAmount)

                topLayout.backgroundTintList =
                    ColorStateList.valueOf(
                        color(com.belnevan.ihk.resource.R.color.fff0878a)
                    )
                nameTv.setTextColor(color(R.color.white))
                descTv.setTextColor(color(R.color.white))
                amountTv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
                totalOrderTv.setTextColor(color(com.belnevan.ihk.resource.R.color.ee1c22))

            }
        }


        // This runs after the occupancy branches, so it overrides their background and name and
        // description colors for subscribed tables. In normal mode the description changes only
        // when there is no order; otherwise it keeps the occupancy text.
        if (info.subscribe == 1) {
            topLayout.backgroundTintList =
                ColorStateList.valueOf(
                    color(com.belnevan.ihk.resource.R.color.fff0878a)
                )
            nameTv.setTextColor(color(R.color.white))
            descTv.setTextColor(color(R.color.white))
            when (StoreFrontFragment.currentMode) {
                StoreFrontFragment.NORMAL_MODE -> {
                    if (!info.hasOrder()) {
                        descTv.text = string(com.belnevan.ihk.resource.R.string.yiyuyue)
                        amountTv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
                        bookedTv.gone()
                        amountTv.visible()
                        totalOrderTv.visible()
                    }
                }
                else->{
                    // Outside normal mode the description always shows the seat name, and the
                    // booked label replaces the amount and order total only when the table has no
                    // order.
                    descTv.text = info.seatName
                    if (!info.hasOrder()){//该区域没订单，则订单金额隐藏，显示预约
                        bookedTv.visible()
                        amountTv.gone()
                        totalOrderTv.gone()
                    }else{
                        bookedTv.gone()
                        amountTv.visible()
                        totalOrderTv.visible()
                    }
                }
            }

        }

    }


    /**
     * Appends the hkd string and then the amount formatted with the "0.00" pattern, each with its
     * own font size. Passing false means the dimension values are not treated as sp.
     */
    private fun amountText(textView: TextView, amount: BigDecimal) {
        SpanUtils.with(textView)
            .append(string(com.belnevan.ihk.resource.R.string.hkd))
            .setFontSize(dimension(com.belnevan.ihk.resource.R.dimen.sp_6).toInt(), false)
            .append(amount.format("0.00"))
            .setFontSize(dimension(com.belvazo.merchant.machine.R.dimen.sp_8).toInt(), false)
            .create()
    }
}
