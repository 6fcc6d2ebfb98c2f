/*
 * Groups plan details in which every field may be null; point counts, days and dates are kept as
 * strings, while flags and trialPoints are Int.
 */
package com.belnevan.ihk.common.model.store.plan

data class PlanDetails(
    val merchantName: String?,
    val ruleDesc: String?,
    val deductMethod: Int?,
    val trialFlag: Int?,
    val trialPoints: Int?,
    val deductRule: DeductRule?,
    val remainingPoints: String?,
    val allRemainingPoints: String?,
    val remainingDays: String?,
    val expireDate: String?,
    val expireDateDesc: String?,
    val lifelongFlag: Int?
)
