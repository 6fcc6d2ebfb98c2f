/*
 * Polls the bill API for one order's payment status in a loop and sends each status to a BillVM
 * handler until the scope is no longer active.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.ScanPayResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

internal class PaymentResultRunner(
    private val count: Ref.IntRef,
    private val vm: BillVM,
    private val orderId: Long,
    private val success: (ScanPayResult) -> Unit,
    private val fail: () -> Unit
) {
    // Polls the payment status while the scope is active; any failure is reported as a failed payment.
    suspend operator fun invoke(scope: CoroutineScope) = kotlin.runCatching {
        while (scope.isActive) {
            // The counter is shared by reference, so the caller and payProcessing both see how
            // many polls have run.
            count.element++
            val result =
                vm.billApi.paymentResultAsync(orderId)
                    .await().result
            // A null result has no payStatus, so it falls through to payFail.
            when (result?.payStatus) {
                1 -> vm.paySuccess(scope) {
                    // Cannot be null here, because payStatus matched 1.
                    success(result!!)

                }
                2 -> vm.payProcessing(count.element, scope) {
                    fail()
                }
                else -> vm.payFail(scope)
            }
        }
    }.onFailure {
        vm.payFail(scope)
    }

}
