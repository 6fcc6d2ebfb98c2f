/*
 * Holds a store's take-out settings as a Parcelable value, with Parcelize generating the parceling
 * code; freight tiers, freight money and user delivery data may be null.
 */
package com.belnevan.ihk.common.model.authenticator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TakeOutSettingsRecord(
    val businessTakeout: Int,
    val autoOrder: Int,
    val platDelivery: Int,
    val businessDelivery: Int,
    val diningOutTime: Int,
    val isSelf: Int,
    val freightsVO: List<FreightsRecord>?,
    val freightMoney: Int?,
    val unifiedCharge: Int,
    val appointmentReminderTime: Int,
    val ihkUserDeliveryVO: IhkUserDeliveryRecord?,
) : Parcelable
