/*
 * A single day, with display text, a time and an integer value.
 */
package com.belnevan.ihk.core.weidget.dialog.dateSection

data class DateBean(
    override val text:String,
    val time: Long,
    override val value:Int,
) : OnDateText
