/*
 * Holds the take-out settings and the store detail of the current business as LiveData, loading
 * each from TakeOutManageApis and writing edits back. Each toggle method sets one field of an edit
 * object and passes it to a private sender, which calls the edit API and, on success, reloads the
 * settings so observers see what the server stored. The discount edit instead builds its config
 * from the last loaded store detail, so requestStoreDetail must have delivered a value first. Each
 * sender keeps its Job and ignores new calls while the previous one is still running, and failed
 * responses show their message as a toast.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnevan.ihk.common.api.app.TakeOutManageApis
import com.belnevan.ihk.common.ext.convert
import com.belnevan.ihk.common.model.authenticator.EditTakeOutSettings
import com.belnevan.ihk.common.model.authenticator.TakeOutSettingsRecord
import com.belnevan.ihk.common.model.store.EditStoreConfig
import com.belnevan.ihk.common.model.store.StoreDetail
import com.belnevan.ihk.common.model.store.extractEditStoreConfig
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.extension.showLoadingTask
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.math.BigDecimal

class TakeOutManageVM : VModel() {

    /**
     * baseUrl is always null here, so the lazy value always comes from Peach[TakeOutManageApis]
     * and the branch taking a base URL is never reached.
     */
    private val api by lazy {
        val baseUrl: String? = null
        if (baseUrl.isNullOrEmpty()) Peach[TakeOutManageApis::class.java]
        else Peach.get(TakeOutManageApis::class.java, baseUrl)
    }

    private val _takeOutSettings = MutableLiveData<TakeOutSettingsRecord>()
    val takeOutSettings: LiveData<TakeOutSettingsRecord> = _takeOutSettings

    fun requestTakeOutSettings() {
        flow {
            val result = api.queryTakeOutSettings()
            emit(result)
        }.onEach {
            // The result is unwrapped with !! only after success(true) holds; any other response
            // just shows its message.
            if (it.success(true)) {
                _takeOutSettings.postValue(it.result!!)
            } else it.message.showToast()
        }.loadingEvent().handleThrowable().launchIn(viewModelScope)
    }

    /**
     * A new EditTakeOutSettings is built on every read, so each toggle below sends its one changed
     * field on a fresh object, not on the values held in takeOutSettings.
     */
    private val pendingEditConfig: EditTakeOutSettings
        get() = EditTakeOutSettings()

    fun updateTakeOutSelfState(open: Boolean) {
        val config = pendingEditConfig
        config.isSelf = open.convert()
        updateTakeOutSettings(config)
    }

    fun updateTakeOutFunctionState(open: Boolean) {
        val config = pendingEditConfig
        config.businessTakeout = open.convert()
        updateTakeOutSettings(config)
    }

    fun updateAutoOrderState(open: Boolean) {
        val config = pendingEditConfig
        config.autoOrder = open.convert()
        updateTakeOutSettings(config)
    }

    fun updateRiderShippingState(open: Boolean) {
        val config = pendingEditConfig
        config.platDelivery = open.convert()
        updateTakeOutSettings(config)
    }

    fun updateMerchantShippingState(open: Boolean) {
        val config = pendingEditConfig
        config.businessDelivery = open.convert()
        updateTakeOutSettings(config)
    }

    private var updateTakeOutSettingsJob: Job? = null

    private fun updateTakeOutSettings(config: EditTakeOutSettings) {
        // A call made while the previous edit is still active is dropped, not queued, so a quick
        // second toggle is lost.
        if (updateTakeOutSettingsJob?.isActive == true) return
        updateTakeOutSettingsJob = flow {
            with(config) {
                val result = api.editTakeOutSettings(
                    isSelf,
                    businessTakeout,
                    autoOrder,
                    platDelivery,
                    businessDelivery,
                    diningOutTime,
                    freightsVO,
                    freightMoney,
                    0,
                    appointmentReminderTime
                )
                emit(result)
            }
        }.onEach {
            if (it.success()) {
                // Reloading after a successful edit makes takeOutSettings reflect the stored state
                // instead of the local edit object.
                requestTakeOutSettings()
            } else it.message.showToast()
        }.loadingEvent().handleThrowable().launchIn(viewModelScope)
    }

    private val _storeDetail = MutableLiveData<StoreDetail>()
    val storeDetail: LiveData<StoreDetail> = _storeDetail

    private var updateSettingJob: Job? = null

    /**
     * Returns null until requestStoreDetail has posted a value, and in that case the discount
     * update returns without sending anything.
     */
    private fun obtainEditStoreConfig(): EditStoreConfig? = storeDetail.value?.extractEditStoreConfig()

    fun requestStoreDetail() {
        // With no businessId the request is skipped and storeDetail keeps its old value.
        val businessId = UserDataManager.businessId ?: return
        flow {
            val result = api.requestStoreDetail(businessId)
            emit(result)
        }.onEach {
            if (it.success(true)) {
                _storeDetail.postValue(it.result!!)
            } else it.message.showToast()
        }.loadingEvent().handleThrowable().launchIn(viewModelScope)
    }


    fun updateTakeOutSelfDiscountState(open: Boolean, discountRatio: String? = null) {
        // Opening the discount requires a ratio, but closing it may pass none, and then
        // discountRatio is sent as null.
        if (open && discountRatio.isNullOrEmpty()) return
        val config = obtainEditStoreConfig() ?: return
        config.discount = open.convert()
        // The ratio is scaled by ten, so "8.5" becomes 85.0. Text that does not parse as a number
        // gives null.
        config.discountRatio = discountRatio?.toBigDecimalOrNull()?.multiply(BigDecimal.TEN)
        updateStoreSetting(config)
    }

    private fun updateStoreSetting(config: EditStoreConfig) {
        // As with the take-out edit, a call made while the previous task is still active is
        // ignored.
        if (updateSettingJob?.isActive == true) return
        updateSettingJob = showLoadingTask {
            with(config) {
                val result = api.editStoreSettings(
                    groupDesk, futurePay, onlinePay, makeUp, discount, discountRatio, autoConfirmOrder, isWipeZero
                    , foodBillAutoInvoiceSwitch
                )
                // A failed edit ends the task here, so the store detail is not fetched again.
                if (result.failure()) {
                    result.message.showToast()
                    return@showLoadingTask
                }
                // The second request runs only after the edit succeeds. It replaces storeDetail
                // with the server's copy, so the next discount change starts from the saved
                // values.
                val finalResult = api.requestStoreDetail(id)
                if (finalResult.success(true)) {
                    _storeDetail.postValue(finalResult.result!!)
                } else finalResult.message.showToast()
            }
        }
    }

}
