/*
 * Callback that shows the fragment's select-time popup window when invoked.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

internal class ShowSelectTimePopupWindowAction(
    private val fragment: TakeAwayShoppingCartFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.showSelectTimePopupWindow()
    }
}
