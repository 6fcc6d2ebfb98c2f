/*
 * Response wrapper for a charge rule: status code, message, success flag, timestamp, and result.
 */
package com.belnevan.ihk.common.model.core

data class ChargeRuleData(
    val code: Int,
    val message: String,
    val result: ChargeRuleDataResult,
    val success: Boolean,
    val timestamp: Long
)
