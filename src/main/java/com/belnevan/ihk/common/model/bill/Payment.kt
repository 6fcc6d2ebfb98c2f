/*
 * Describes one payment method as a parcelable entry whose selection flag is kept in a private
 * mutable field and exposed through the Select interface.
 */
package com.belnevan.ihk.common.model.bill

import android.os.Parcelable

import com.belnevan.ihk.common.support.Select

import kotlinx.parcelize.Parcelize

@Parcelize
data class Payment(
        val payWayCode: Int,
        val payWayName: String,
        val sortNo: Int,
        private var selected: Boolean = false
) : Parcelable, Select {

    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
