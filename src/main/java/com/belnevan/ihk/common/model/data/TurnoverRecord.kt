/*
 * Holds one title and content pair, as built by turnoverRecord.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TurnoverRecord(
        val title:String,
        val content:String
):Parcelable
