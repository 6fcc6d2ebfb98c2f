/*
 * A date label whose isSelected property, from Select, reads and writes the same select field.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcelable
import com.belnevan.ihk.common.support.Select
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateChart(
    val dateStr: String,
    var select: Boolean
) : Select,Parcelable {

    override var isSelected: Boolean
        get() = select
        set(value) {
            select = value
        }

}
