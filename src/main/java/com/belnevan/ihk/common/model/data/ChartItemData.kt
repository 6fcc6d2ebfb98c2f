/*
 * Common shape of a chart entry: a text label and a numeric value, both parcelable.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcelable

interface ChartItemData : Parcelable{
    val content: String
    val num: Number
}
