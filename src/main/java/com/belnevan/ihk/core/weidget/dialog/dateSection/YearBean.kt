/*
 * A year with display text, its months and an integer value.
 */
package com.belnevan.ihk.core.weidget.dialog.dateSection

data class YearBean(
    override val text:String,
    val months: List<MonthBean>,
    override val value:Int,
):OnDateText
