/*
 * Callback that only asks the fragment to reload its order list.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

internal class TakeOutRefreshOnCancel(
    private val fragment: TakeOutShoppingCartFragment
) : () -> Unit {
    override fun invoke() = fragment.refreshOrderList()
}
