package com.belnevan.ihk.core.weidget.dialog.dateSection

/**
 * An entry of a date wheel: the text it shows and the year, month or day number it stands for.
 */
interface OnDateText {
    val text: String
    val value: Int
}
