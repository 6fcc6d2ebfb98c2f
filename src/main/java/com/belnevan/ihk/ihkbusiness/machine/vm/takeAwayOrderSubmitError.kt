/*
 * Passes the index and message straight through to the error callback once.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private suspend fun takeAwayOrderSubmitError(index: Int, message: String, error: (Int, String) -> Unit) {
    error(index, message)
}
