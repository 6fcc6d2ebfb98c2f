/*
 * Function object that asks the place-order view model to check for a new version.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.light

import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class CheckNewVersionAction(private val vm: PlaceOrderVM) : Function0<Unit> {
    override fun invoke() {
        vm.checkNewVersion()
    }
}
