/*
 * Returns the activity's current meal type, read fresh on every call.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.light

private class CurrentMealTypeAction(private val activity: LightPlaceOrderActivity) : Function0<Int> {
    override fun invoke(): Int {
        return activity.currentMealType()
    }
}
