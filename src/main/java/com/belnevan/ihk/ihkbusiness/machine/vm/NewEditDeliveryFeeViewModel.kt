/*
 * Submits edited delivery-fee tiers for a take-out settings record and reports the outcome.
 * attractTakeOutSettings must be called first: it stores the settings and derives editFlag, and
 * until then editFreights returns without sending anything. editFreights sends the stored
 * settings, the converted tiers and the flag in one request, then fires finishRefresh on success
 * or shows the server message otherwise.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.belnevan.ihk.common.api.app.TakeOutManageApis
import com.belnevan.ihk.common.model.authenticator.FreightsRecord
import com.belnevan.ihk.common.model.authenticator.TakeOutSettingsRecord
import com.belnevan.ihk.common.model.store.EditDeliveryFeeRecord
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.vm.SingleLiveEvent
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NewEditDeliveryFeeViewModel() : VModel() {

    private val api by lazy { Peach.get(TakeOutManageApis::class.java) }

    /**
     * Posted only after a successful save, so observers refresh just then.
     */
    private val _finishRefresh = SingleLiveEvent<Unit>()
    val finishRefresh: LiveData<Unit> get() = _finishRefresh

    private var pendingEditTakeOutSettings: TakeOutSettingsRecord? = null
    private var editFlag = 0

    fun attractTakeOutSettings(pendingEditTakeOutSettings: TakeOutSettingsRecord?) {
        this.pendingEditTakeOutSettings = pendingEditTakeOutSettings
        // 1 when existing freights are being edited, 0 when none exist yet
        editFlag = if (pendingEditTakeOutSettings?.freightsVO?.isNotEmpty() == true) 1 else 0
    }

    fun editFreights(values: List<EditDeliveryFeeRecord>) {
        val takeOutSettings = pendingEditTakeOutSettings ?: return
        // Missing amounts become 0.0 and a missing free-shipping flag becomes 0, so a tier with a
        // null threshold is sent with threshold 0.0; shippingFeeWaiver is passed through
        // unchanged.
        val freights = values.map {
            FreightsRecord(
                it.freight?.toDouble() ?: 0.0,
                it.threshold?.toDouble() ?: 0.0,
                it.riderMoney?.toDouble() ?: 0.0,
                it.shippingFeeWaiver,
                it.isFreeShipping ?: 0
            )
        }
        // The request runs only once launchIn collects this flow in viewModelScope, so it is
        // cancelled along with the view model.
        flow {
            emit(
                api.editTakeOutSettings(
                    takeOutSettings.isSelf,
                    takeOutSettings.businessTakeout,
                    takeOutSettings.autoOrder,
                    takeOutSettings.platDelivery,
                    takeOutSettings.businessDelivery,
                    takeOutSettings.diningOutTime,
                    freights,
                    takeOutSettings.freightMoney,
                    editFlag,
                    takeOutSettings.appointmentReminderTime,
                )
            )
        }.onEach {
            when {
                // postValue lets the event be delivered whatever thread the flow runs on.
                it.success() -> _finishRefresh.postValue(Unit)
                else -> it.message.showToast()
            }
        }.loadingEvent().handleThrowable().launchIn(viewModelScope)
    }
}
