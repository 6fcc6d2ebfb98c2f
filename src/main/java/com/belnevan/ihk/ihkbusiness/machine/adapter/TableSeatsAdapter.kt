/*
 * Binds each TableSeat into a seat tile, choosing its texts and colors from how many seats are
 * used and whether the table is booked. Labels depend on the shared
 * StoreFrontFragment.currentMode. Mode 1 shows seat names and occupancy text. Other modes show
 * area names, with the seat name as the description. The booking check runs last, so it overrides
 * the occupancy styling.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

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
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFrontFragment
import java.math.BigDecimal
import com.belvazo.merchant.machine.R as MerchantR
import com.belnevan.ihk.resource.R as ResR

class TableSeatsAdapter(tableSeat: MutableList<TableSeat>) : BaseQuickAdapter<TableSeat,BaseViewHolder>(R.layout.order_doshoku_table_seat,tableSeat) {
    override fun convert(holder: BaseViewHolder, item: TableSeat) {
        val tagTxt: TextView = holder.getView(R.id.tv_tag)
        val descTxt: TextView = holder.getView(R.id.tv_desc)
        val priceTxt: AppCompatTextView = holder.getView(R.id.amount_tv)
        val layout: ConstraintLayout = holder.getView(R.id.content)
        val nameTxt: TextView = holder.getView(R.id.tv_name)
        val orderTotalCountTv: AppCompatTextView = holder.getView(R.id.order_count_tv)
        val bookedTv: AppCompatTextView = holder.getView(R.id.booked_tv)
        // currentMode is read only while binding, so the list must be rebound for tiles to switch
        // between seat and area names.
        nameTxt.text =
            if (StoreFrontFragment.currentMode == 1) item.seatName else item.areaName

        tagTxt.text = item.orderCount.toString()
        orderTotalCountTv.text = string(ResR.string.total_orders,item.orderTotalCount)

        // INVISIBLE rather than GONE keeps the badge's space, so a count of zero or below hides it
        // without shifting the tile's layout.
        tagTxt.visibility =
            if (item.orderCount <= 0) View.INVISIBLE else View.VISIBLE
        tagTxt.text = item.orderCount.toString()
        //可用状态
        if (item.seatCountUsed == 0) {
            descTxt.text = string(ResR.string.kerongna_s_ren, item.seatCount)
            amountText(priceTxt, BigDecimal.ZERO)

            layout.backgroundTintList =
                ColorStateList.valueOf(color(ResR.color.ffeaeaea))
            nameTxt.setTextColor(color(MerchantR.color.ff333333))
            descTxt.setTextColor(color(MerchantR.color.ff333333))
            priceTxt.setTextColor(color(ResR.color.ffaaaaaa))
            orderTotalCountTv.setTextColor(color(MerchantR.color.ff666666))
        } else if (item.seatCountUsed < item.seatCount) {
            //使用一半
            descTxt.text = if (StoreFrontFragment.currentMode == 1)
                // In mode 1 this shows used and total seats, for example 2 and 4. Otherwise it
                // falls back to the seat name, because the name slot already holds the area.
                string(
                ResR.string.yiruzuo_s_s,
                item.seatCountUsed,
                item.seatCount
            )else item.seatName
            amountText(priceTxt, item.orderAmount)
            layout.backgroundTintList = ColorStateList.valueOf(color(MerchantR.color.ffee1c22))
            nameTxt.setTextColor(color(R.color.white))
            descTxt.setTextColor(color(R.color.white))
            priceTxt.setTextColor(color(MerchantR.color.ff333333))
            orderTotalCountTv.setTextColor(color(ResR.color.ee1c22))

        } else {
            descTxt.text = if (StoreFrontFragment.currentMode == 1)
                string(ResR.string.yizuoman)
            else item.seatName
            amountText(priceTxt, item.orderAmount)
            layout.backgroundTintList = ColorStateList.valueOf(color(ResR.color.fff0878a))
            nameTxt.setTextColor(color(R.color.white))
            descTxt.setTextColor(color(R.color.white))
            priceTxt.setTextColor(color(MerchantR.color.ff333333))
            orderTotalCountTv.setTextColor(color(ResR.color.ee1c22))
        }

        // This reset must come before the booking check. The booked path outside mode 1 hides the
        // price and count, and without the reset a recycled view would keep them hidden for
        // unbooked tables.
        bookedTv.gone()
        priceTxt.visible()
        orderTotalCountTv.visible()

        // A booked table gets the full-table tint whatever its occupancy. In mode 1 only the
        // description and colors change. In other modes the booked label replaces the amount and
        // order count.
        if (item.subscribe==1){
            layout.backgroundTintList = ColorStateList.valueOf(color(ResR.color.fff0878a))
            if (StoreFrontFragment.currentMode == 1) {
                descTxt.text = string(ResR.string.yiyuyue)
                nameTxt.setTextColor(color(R.color.white))
                descTxt.setTextColor(color(R.color.white))
                priceTxt.setTextColor(color(MerchantR.color.ff333333))
                bookedTv.gone()

            }else {
                bookedTv.visible()
                priceTxt.gone()
                orderTotalCountTv.gone()
            }

        }
    }

    /**
     * Builds the currency label at sp_6 followed by the amount at sp_8, formatted with the pattern
     * "0.00". The false flag makes SpanUtils treat both sizes as pixels.
     */
    private fun amountText(priceTxt: TextView, orderAmount: BigDecimal) {
        SpanUtils.with(priceTxt)
            .append(string(ResR.string.hkd))
            .setFontSize(dimension(ResR.dimen.sp_6).toInt(), false)
            .append(orderAmount.format("0.00"))
            .setFontSize(dimension(MerchantR.dimen.sp_8).toInt(), false)
            .create()
    }
}
