/*
 * Callback with no arguments that only asks the fragment to refresh its order list.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

internal class TakeOutCancelRefreshLambda(
    private val fragment: TakeAwayShoppingCartFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.refreshOrderList()
    }
}
