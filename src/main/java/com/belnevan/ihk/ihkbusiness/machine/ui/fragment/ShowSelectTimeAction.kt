/*
 * A callback that asks the fragment to show its time selection popup window.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

class ShowSelectTimeAction(
    private val fragment: TakeOutShoppingCartFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.showSelectTimePopupWindow()
    }
}
