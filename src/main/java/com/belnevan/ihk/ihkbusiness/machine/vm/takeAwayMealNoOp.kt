/*
 * Takes an index and a message, ignores both, and returns Unit.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

private fun takeAwayMealNoOp(index: Int, message: String) = Unit
