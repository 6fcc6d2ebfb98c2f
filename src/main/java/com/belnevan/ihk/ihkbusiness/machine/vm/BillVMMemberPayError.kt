/*
 * Suspend error callback that ignores the code and message and just runs errorHandler.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

class BillVMMemberPayError(private val errorHandler: () -> Unit) :
    suspend (Int, String) -> Unit {
    override suspend fun invoke(code: Int, msg: String) {
        errorHandler()
    }
}
