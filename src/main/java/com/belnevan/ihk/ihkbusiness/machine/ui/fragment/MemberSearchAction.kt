/*
 * Adapter that passes a search keyword and its result callback straight to the fragment's
 * memberSearch, adding no logic of its own.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.member.Member

internal class MemberSearchAction(
    private val fragment: TakeAwayShoppingCartFragment,
) : (String, (List<Member>) -> Unit) -> Unit {

    override fun invoke(keyword: String, callback: (List<Member>) -> Unit) {
        fragment.memberSearch(keyword, callback)
    }
}
