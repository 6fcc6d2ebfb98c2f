/*
 * Forwards index and message, unchanged and in that order, to the error callback.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private suspend fun takeAwayMealError(index: Int, message: String, error: (Int, String) -> Unit) {
    error(index, message)
}
