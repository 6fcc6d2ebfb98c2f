/*
 * Non-suspending callback that simply runs the wrapped fail action when invoked.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

class BillVMPaymentFail(private val fail: () -> Unit) : () -> Unit {
    override fun invoke() {
        fail()
    }
}
