/*
 * Parcelable permission entry with labels in three languages and a sort order; its selection flag
 * is kept private and exposed through the Select property.
 */
package com.belnevan.ihk.common.model.authenticator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.belnevan.ihk.common.support.Select

@Parcelize
data class OneMachinePermissions(
    val code: Int,
    val cnValue: String,
    val usValue: String,
    val hkValue: String,
    val sortOrder: Int,
    private var selected: Boolean = false
) : Parcelable, Select {
    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
