/*
 * Holds order search criteria: a required time range, plus an optional order number and optional
 * type, status and payment codes.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog

data class SearchOrderCondition(
    var orderNo: String? = null,
    var startTime: Long,
    var endTime: Long,
    var orderType: Int? = null,
    var orderStatus: Int? = null,
    var payWay: Int? = null
)
