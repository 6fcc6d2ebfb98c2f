/*
 * Wraps an error callback in a suspend invoke that passes the code and message through unchanged.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

internal class TakeAwayBillErrorAction(
    private val error: (Int, String) -> Unit
) {
    suspend operator fun invoke(code: Int, message: String) {
        error(code, message)
    }
}
