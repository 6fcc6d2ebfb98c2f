/*
 * Identifies SeatNoVO rows by seatNo rather than an id, so a row is kept while its seat number
 * stays; equals decides a redraw.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.storefront.SeatNoVO

class SeatNoVOCallback: DiffUtil.ItemCallback<SeatNoVO>() {
    override fun areItemsTheSame(oldItem: SeatNoVO, newItem: SeatNoVO): Boolean =
        oldItem.seatNo == newItem.seatNo

    override fun areContentsTheSame(oldItem: SeatNoVO, newItem: SeatNoVO): Boolean =
        oldItem == newItem
}
