/*
 * A function object that hands a member search query and its result callback to the fragment's
 * memberSearch unchanged.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.member.Member

class MemberSearchReference(
    private val fragment: TakeOutShoppingCartFragment,
) : (String, (List<Member>) -> Unit) -> Unit {
    override fun invoke(str: String, list: (List<Member>) -> Unit) {
        fragment.memberSearch(str, list)
    }
}
