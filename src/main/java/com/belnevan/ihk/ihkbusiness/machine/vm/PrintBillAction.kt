/*
 * A suspend callable that takes a string; its body is empty, so calling it has no effect.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

internal class PrintBillAction {
    suspend operator fun invoke(string:String) {

    }
}
