/*
 * Adapts the fragment's member search to a two-argument function. The query is searched as a
 * member number, and the matches go to onResult.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.model.member.Member

class SearchMemberFunction(
    private val fragment: DineShoppingCartFragment
) : Function2<String, (List<Member>) -> Unit, Unit> {
    override fun invoke(query: String, onResult: (List<Member>) -> Unit) {
        fragment.memberSearch(memberNo = query, block = onResult)
    }
}
