/*
 * A month with display text, its days and an integer value.
 */
package com.belnevan.ihk.core.weidget.dialog.dateSection

data class MonthBean(
    override val text:String,
    val dates: List<DateBean>,
    override val value:Int,
) : OnDateText
