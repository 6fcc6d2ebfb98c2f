/*
 * Forwards the selected user-info option number to the activity's click handler.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.light

internal class HandleUserInfoOptionAction(private val activity: LightPlaceOrderActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.handleUserInfoOptionClick(it)
    }

}
