/*
 * Callback that forwards the chosen member, which may be null, to the fragment's useMember.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.member.Member

internal class UseMemberAction(
    private val fragment: TakeAwayShoppingCartFragment,
) : (Member?) -> Unit {

    override fun invoke(member: Member?) {
        fragment.useMember(member)
    }
}
