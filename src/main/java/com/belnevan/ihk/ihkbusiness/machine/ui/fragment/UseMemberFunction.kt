/*
 * Passes a chosen member, or null, on to the fragment's useMember.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.member.Member

class UseMemberFunction(
    private val fragment: DineShoppingCartFragment
) : (Member?) -> Unit {
    override fun invoke(it: Member?) {
        fragment.useMember(it)
    }
}
