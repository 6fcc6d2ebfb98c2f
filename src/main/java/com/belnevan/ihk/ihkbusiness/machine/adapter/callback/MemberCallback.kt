/*
 * DiffUtil rules for Member lists: memberId decides whether two entries are one row, and equals
 * decides whether that row must be rebound.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.model.member.Member

class MemberCallback: DiffUtil.ItemCallback<Member>() {
    override fun areItemsTheSame(oldItem: Member, newItem: Member): Boolean =
        oldItem.memberId == newItem.memberId

    override fun areContentsTheSame(oldItem: Member, newItem: Member): Boolean =
        oldItem == newItem
}
