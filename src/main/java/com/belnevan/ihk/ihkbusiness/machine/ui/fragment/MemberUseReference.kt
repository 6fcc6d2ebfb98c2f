/*
 * Passes the chosen member, which may be null, straight to the fragment's useMember.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.member.Member

class MemberUseReference(
    private val fragment: TakeOutShoppingCartFragment,
) : (Member?) -> Unit {
    override fun invoke(member: Member?) {
        fragment.useMember(member)
    }
}
