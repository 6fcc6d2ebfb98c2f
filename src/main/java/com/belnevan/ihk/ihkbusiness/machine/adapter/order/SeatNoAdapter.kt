/*
 * Binds each SeatNoVO into an item_seat_no cell that shows its seat number. The selected seat gets
 * swapped background and text colours, and a red dot is shown whenever showRedPoint() is true.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.order

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.storefront.SeatNoVO
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.R

class SeatNoAdapter(list: List<SeatNoVO>) : BaseQuickAdapter<SeatNoVO, BaseViewHolder>(R.layout.item_seat_no, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: SeatNoVO) {

        val seatNoTv = holder.getView<AppCompatTextView>(R.id.seat_no_tv)
        val redPointView = holder.getView<View>(R.id.red_point_view)
        val rootLayout = holder.getView<ConstraintLayout>(R.id.root_layout)

        seatNoTv.text = item.seatNo

        // Both branches set the background and the text colour, so a recycled cell never keeps the
        // previous seat's highlight.
        if (item.isSelected) {
            rootLayout.setBackgroundColor(color(com.belnevan.ihk.resource.R.color.ee1c22))
            seatNoTv.setTextColor(color(R.color.white))
        } else {
            rootLayout.setBackgroundColor(color(R.color.white))
            seatNoTv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
        }

        // The dot is shown or hidden on every bind, so its state always follows the current item.
        showOrHide(redPointView, item.showRedPoint())
    }

}
