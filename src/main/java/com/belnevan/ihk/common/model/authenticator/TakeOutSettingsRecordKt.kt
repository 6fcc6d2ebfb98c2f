/*
 * Turns take-out settings records into editable forms: a settings copy that leaves out
 * unifiedCharge and ihkUserDeliveryVO, and a list of delivery-fee edit records built from the
 * freight tiers.
 */
package com.belnevan.ihk.common.model.authenticator

import com.belnevan.ihk.common.model.store.EditDeliveryFeeRecord
import java.math.BigDecimal

fun TakeOutSettingsRecord.extractEditTakeOutSettings(): EditTakeOutSettings {
    // Arguments are positional, so their order must match the EditTakeOutSettings constructor;
    // isSelf comes first here, unlike in the record.
    return EditTakeOutSettings(
        isSelf,
        businessTakeout,
        autoOrder,
        platDelivery,
        businessDelivery,
        diningOutTime,
        freightsVO,
        freightMoney,
        appointmentReminderTime,
    )
}

fun List<FreightsRecord>?.toEditDeliveryFeeRecordList(): List<EditDeliveryFeeRecord> {
    val editDeliveryFeeRecordList = if (this == null || this.isEmpty()) {
        mutableListOf<EditDeliveryFeeRecord>()
    } else {
        // Each tier maps to one edit record in the same order, and its amounts are rebuilt as
        // BigDecimal from their string form.
        this.map { freightsRecord ->
            EditDeliveryFeeRecord(
                BigDecimal(freightsRecord.orderMoney.toString()),
                BigDecimal(freightsRecord.freightMoney.toString()),
                BigDecimal(freightsRecord.riderMoney.toString()),
                freightsRecord.shippingFeeWaiver,
                freightsRecord.isFreeShipping
            )
        }.toMutableList()
    }

    // Always provide at least one (default) entry for editing
    if (editDeliveryFeeRecordList.isEmpty()) {
        editDeliveryFeeRecordList += EditDeliveryFeeRecord()
    }

    return editDeliveryFeeRecordList
}
