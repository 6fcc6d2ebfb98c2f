package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.member.Member

/**
 * Get the query member list result
 *
 * @receiver PlaceOrderVM
 * @param block Function1<List<Member>, Unit>
 * @param result List<Member>?
 */
fun PlaceOrderVM.queryMemberList(
    block: (result: List<Member>) -> Unit, result: List<Member>?
) {
    // A null list skips block; an empty list is still passed on.
    if (result != null) {
        block(result)
    }
}
