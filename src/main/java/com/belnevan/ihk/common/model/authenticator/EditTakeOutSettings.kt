/*
 * Holds takeout configuration values; every field is nullable and defaults to null, so callers can
 * build an instance from whichever values they have.
 */
package com.belnevan.ihk.common.model.authenticator

data class EditTakeOutSettings(
        var isSelf: Int? = null,
        var businessTakeout: Int? = null,
        var autoOrder: Int? = null,
        var platDelivery: Int? = null,
        var businessDelivery: Int? = null,
        var diningOutTime: Int? = null,
        var freightsVO: List<FreightsRecord>? = null,
        var freightMoney: Int? = null,
        var appointmentReminderTime: Int? = null
)
