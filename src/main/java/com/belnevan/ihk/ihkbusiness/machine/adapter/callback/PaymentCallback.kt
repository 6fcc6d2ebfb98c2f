/*
 * DiffUtil comparison for Payment lists keyed on payWayCode, so entries sharing a code are treated
 * as one row; equals then decides whether it rebinds.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.bill.Payment

class PaymentCallback: DiffUtil.ItemCallback<Payment>() {
    override fun areItemsTheSame(oldItem: Payment, newItem: Payment): Boolean {
        return oldItem.payWayCode == newItem.payWayCode
    }

    override fun areContentsTheSame(oldItem: Payment, newItem: Payment): Boolean {
        return oldItem == newItem
    }
}
