/*
 * Loads the current business's store work state, store detail and fees, saves service charges and
 * store switches, and fetches links and counts, publishing each result through a private
 * MutableLiveData exposed read-only. Each request runs as a flow or loading task launched in
 * viewModelScope and reports a failed response with a toast. The switch updaters build their
 * config from the last posted storeDetail, so requestStoreDetail must succeed before any of them
 * sends anything, and a successful save reloads and reposts the detail. The fee triple is shared
 * state: requestStoreWorkState posts it, and toggleSecondFee and editServiceCharge change its
 * objects in place.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ThreadUtils
import com.belnevan.ihk.common.api.app.MealSignsNumberApi
import com.belnevan.ihk.common.api.app.StoreApis
import com.belnevan.ihk.common.model.authenticator.PackingFee
import com.belnevan.ihk.common.model.authenticator.ProportionalFee
import com.belnevan.ihk.common.model.authenticator.StoreInfo
import com.belnevan.ihk.common.model.authenticator.TeaReceivingFee
import com.belnevan.ihk.common.model.store.AppletsCode
import com.belnevan.ihk.common.model.store.EditStoreConfig
import com.belnevan.ihk.common.model.store.StoreDetail
import com.belnevan.ihk.common.model.store.extractEditStoreConfig
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.extension.showLoadingTask
import com.belnevan.mercer.core.vm.SingleLiveEvent
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.math.BigDecimal

class StoreVM : VModel() {

    /**
     * Holds the running settings save; while it is active, updateStoreSetting drops new calls, so
     * at most one save is in flight.
     */
    private var updateSettingJob: Job? = null

    internal val api by lazy {
        Peach.get(StoreApis::class.java)
    }
    /**
     * One-shot signal, posted only after a service charge save succeeds.
     */
    private val _finishRefresh = SingleLiveEvent<Unit>()
    val finishRefresh: LiveData<Unit> = _finishRefresh

    private val _storeDetail = MutableLiveData<StoreDetail>()
    val storeDetail: LiveData<StoreDetail> = _storeDetail

    private val _storeWorkState = MutableLiveData<Boolean>()
    val storeWorkState: LiveData<Boolean> = _storeWorkState

    private val _logout = SingleLiveEvent<Unit>()
    val logout: LiveData<Unit> = _logout

    /**
     * Posted by requestStoreWorkState; toggleSecondFee and editServiceCharge change these same
     * objects in place rather than posting new ones.
     */
    private val _feeInfo = MutableLiveData<Triple<ProportionalFee, TeaReceivingFee, PackingFee>>()
    val feeInfo: LiveData<Triple<ProportionalFee, TeaReceivingFee, PackingFee>> = _feeInfo

    /**
     * Cache of whether the guide reports doServiceCharge == 1; it stays null until a queryGuide
     * response arrives, and a failed query leaves it unset.
     */
    private val servicesFeeIsSetting = MutableLiveData<Boolean>()

    private val _onlineService by lazy { MutableLiveData<String>() }

    private val onlineService: LiveData<String> = _onlineService

    private val _jumpToThirdPartyDelivery = MutableLiveData<String>()

    private val jumpToThirdPartyDelivery: LiveData<String> = _jumpToThirdPartyDelivery

    private val _baiWangCloudInvoiceUrl = MutableLiveData<String>()

    private val baiWangCloudInvoiceUrl: LiveData<String> = _baiWangCloudInvoiceUrl

    private val _baiWangCloudSubscriptCount = MutableLiveData<Int?>()

    private val baiWangCloudSubscriptCount: LiveData<Int?> = _baiWangCloudSubscriptCount

    private val mealSignsNumberApi: MealSignsNumberApi by lazy {
        Peach.get(MealSignsNumberApi::class.java)
    }

    private val _mealSignsNumberCount = MutableLiveData<Int>()

    private val mealSignsNumberCount: LiveData<Int> = _mealSignsNumberCount

    /**
     * Does nothing when there is no business id. Fee info is posted whenever the response carries
     * storeInfo, even if the response is not a success, and the work state falls back to false
     * when the result or storeIsWork is null.
     */
    fun requestStoreWorkState() {
        UserDataManager.businessId?.let {
            flow {
                emit(api.queryStoreWorkStatus(it))
            }.onEach {
                it.result?.storeInfo?.let {
                    _feeInfo.postValue(with(StoreInfo) { it.convert() })
                }
                if (it.success(true)) {
                    _storeWorkState.postValue(it.result?.storeIsWork ?: false)
                } else {
                    showToast(it.message)
                }
            }.loadingEvent()
                .handleThrowable()
                .launchIn(viewModelScope)
        }
    }

    /**
     * Without a business id nothing is requested; on success the non-null result replaces
     * storeDetail, which the update* methods read their config from.
     */
    fun requestStoreDetail() {
        UserDataManager.businessId?.let { businessId ->
            flow {
                emit(api.requestStoreDetail(businessId))
            }.onEach {
                if (it.success(true)) {
                    _storeDetail.postValue(it.result!!)
                } else {
                    showToast(it.message)
                }
            }.loadingEvent()
                .handleThrowable()
                .launchIn(viewModelScope)
        }
    }

    /**
     * Null until a store detail has been posted, which makes every update* method below return
     * without sending a request.
     */
    private fun obtainEditStoreConfig(): EditStoreConfig? =
        storeDetail.value?.extractEditStoreConfig()

    /**
     * Position 0 flips the proportional fee and 1 the tea fee; any other position changes nothing
     * but still re-sets the value. Re-setting the same triple is what notifies observers, since
     * the change is made inside it; setValue needs the main thread.
     */
    fun toggleSecondFee(position: Int) {
        val info = feeInfo.value ?: return
        val proportion = info.first
        val teaFee = info.second
        when (position) {
            0 -> {
                proportion.toggle()
            }
            1 -> {
                teaFee.toggle()
            }
        }
        _feeInfo.value = info
    }

    /**
     * Returns early with no business id or no fee info. The new values are written into the shared
     * fee objects before the request so the request sends them; a failed response or an exception
     * puts the old values back. Packing is sent as it stands, and any null value is sent as zero.
     */
    fun editServiceCharge(proportionalValue: BigDecimal, teaReceivingValue: BigDecimal) {
        UserDataManager.businessId?.let { businessId ->
            val info = feeInfo.value ?: return
            val proportion = info.first
            val tea = info.second
            val packing = info.third
            // Worked out before the new values are assigned, because afterwards both are non-null.
            // For example, proportion 0.1 with tea null gives isAdd true, so addServiceCharge is
            // called instead of editServiceCharge.
            val isAdd = proportion.value == null || tea.value == null
            // Captured so that both the failure branch and the exception handler can roll back.
            val oldProportionValue = proportion.value
            val oldTeaValue = tea.value
            proportion.value = proportionalValue
            tea.value = teaReceivingValue
            flow {
                emit(
                    if (!isAdd) {
                        api.editServiceCharge(
                            businessId,
                            proportion.enabled,
                            proportion.value ?: BigDecimal.ZERO,
                            tea.enabled,
                            tea.value ?: BigDecimal.ZERO,
                            packing.enabled,
                            packing.value ?: BigDecimal.ZERO
                        )
                    } else {
                        api.addServiceCharge(
                            businessId,
                            proportion.enabled,
                            proportion.value ?: BigDecimal.ZERO,
                            tea.enabled,
                            tea.value ?: BigDecimal.ZERO,
                            packing.enabled,
                            packing.value ?: BigDecimal.ZERO
                        )
                    }
                )
            }
                .onEach {
                    if (it.success()) {
                        _finishRefresh.postValue(Unit)
                    } else {
                        proportion.value = oldProportionValue
                        tea.value = oldTeaValue
                        showToast(it.message)
                    }
                }
                .handleThrowable {
                    proportion.value = oldProportionValue
                    tea.value = oldTeaValue
                }
                .loadingEvent()
                .launchIn(viewModelScope)
        }
    }

    /**
     * Each update* method copies the current detail's config, sets one switch to 1 or 0 and saves
     * it. Only updateOnlinePayState keeps onlinePay; the rest send it as null.
     */
    fun updateShareTableState(open: Boolean) {
        val config = obtainEditStoreConfig() ?: return
        config.groupDesk = open.toInt()
        updateStoreSetting(config)
    }

    fun updateDineInPrepaymentState(open: Boolean) {
        val config = obtainEditStoreConfig() ?: return
        config.futurePay = open.toInt()
        updateStoreSetting(config)
    }

    fun updateAutoConfirmOrderState(open: Boolean) {
        val config = obtainEditStoreConfig() ?: return
        config.autoConfirmOrder = open.toInt()
        updateStoreSetting(config)
    }

    /**
     * Passes false so the onlinePay value just set is sent instead of being blanked.
     */
    fun updateOnlinePayState(open: Boolean) {
        val config = obtainEditStoreConfig() ?: return
        config.onlinePay = open.toInt()
        updateStoreSetting(config, false)
    }

    fun updatePrinterReprintState(open: Boolean) {
        val config = obtainEditStoreConfig() ?: return
        config.makeUp = open.toInt()
        updateStoreSetting(config)
    }

    fun updateAutoWipeZeroState(open: Boolean) {
        val config = obtainEditStoreConfig() ?: return
        config.isWipeZero = open.toInt()
        updateStoreSetting(config)
    }

    fun updateAutoPrintInvoiceState(open: Boolean) {
        val config = obtainEditStoreConfig() ?: return
        config.foodBillAutoInvoiceSwitch = open.toInt()
        updateStoreSetting(config)
    }

    /**
     * This sets isLiteMode non-null, so a successful save logs the user out rather than reloading
     * the detail.
     */
    fun updateIsLiteMode(isLiteMode: Boolean) {
        val config = obtainEditStoreConfig() ?: return
        config.isLiteMode = isLiteMode.toInt()
        updateStoreSetting(config)
    }

    fun updateCashierReceiptState(open: Boolean) {
        val config = obtainEditStoreConfig() ?: return
        config.cashierReceipt = open.toInt()
        updateStoreSetting(config)
    }

    /**
     * A call made while a save is running is dropped before the config is touched. With
     * hideOnlinePay true, onlinePay is cleared to null before sending.
     */
    private fun updateStoreSetting(config: EditStoreConfig, hideOnlinePay: Boolean = true) {
        if (updateSettingJob?.isActive == true) {
            return
        }
        config.onlinePay = if (hideOnlinePay) null else config.onlinePay
        updateSettingJob = showLoadingTask {
            val result = api.editStoreSettings(
                config.groupDesk,
                config.futurePay,
                config.onlinePay,
                config.makeUp,
                config.discount,
                config.discountRatio,
                config.autoConfirmOrder,
                config.isWipeZero,
                config.foodBillAutoInvoiceSwitch,
                config.isLiteMode,
                config.cashierReceipt
            )
            // On failure storeDetail is not reposted, so observers keep the switch states from the
            // previous detail.
            if (result.failure()) {
                showToast(result.message)
                return@showLoadingTask
            }
            // Any non-null isLiteMode ends the session here: the user data is logged out, the
            // logout event fires, and no detail reload happens.
            if (config.isLiteMode != null) {
                UserDataManager.logout()
                _logout.postValue(Unit)
                return@showLoadingTask
            }
            // 更新门店设置成功，获取最新门店详情
            val detail = api.requestStoreDetail(config.id)
            if (detail.success(true)) {
                // 有修改才需要更新存储
                if (config.cashierReceipt != null) {
                    UserDataManager.updateCashierReceipt(config.cashierReceipt ?: 0)
                }
                detail.result?.let {
                    UserDataManager.updateUserDataManager(it)
                }
                // Posted after UserDataManager has been updated, so observers of storeDetail see
                // the stored data already refreshed.
                _storeDetail.postValue(detail.result!!)
            } else {
                showToast(detail.message)
            }
        }
    }

    /**
     * With a cached answer, the block runs at once on the caller's thread. Otherwise the guide is
     * queried, the answer cached and the block run on the UI thread. An error calls block(false)
     * without caching, so the next call queries again.
     */
    fun launcherWithServicesFeeState(block: (Boolean) -> Unit) {
        servicesFeeIsSetting.value?.let {
            block(it)
            return
        }
        flow {
            emit(api.queryGuide())
        }.onEach {
            // True only when doServiceCharge is exactly 1; a null result or any other value gives
            // false.
            val isSetting = it.result?.doServiceCharge == 1
            servicesFeeIsSetting.postValue(isSetting)
            ThreadUtils.runOnUiThread {
                block(isSetting)
            }
        }.loadingEvent()
            .handleThrowable {
                ThreadUtils.runOnUiThread {
                    block(false)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Runs the same guide query with no loading event and no callback, only filling the cache that
     * launcherWithServicesFeeState reads.
     */
    fun requestGuild() {
        flow {
            emit(api.queryGuide())
        }.onEach {
            val isSetting = it.result?.doServiceCharge == 1
            servicesFeeIsSetting.postValue(isSetting)
        }
            .handleThrowable()
            .launchIn(viewModelScope)
    }

    fun getOnlineService(): LiveData<String> {
        return onlineService
    }

    /**
     * A cached non-empty link is posted again so observers fire once more. Otherwise the link
     * comes from requestAppletUrl(2), and a null result posts "", which the next call treats as
     * empty and fetches again.
     */
    fun requestOnlineService() {
        val cacheValue = onlineService.value
        if (!cacheValue.isNullOrEmpty()) {
            _onlineService.postValue(cacheValue)
            return
        }
        flow { emit(api.requestAppletUrl(2)) }.onEach {
            if (it.success()) {
                _onlineService.postValue(it.result ?: "")
            } else {
                showToast(it.message)
            }
        }.loadingEvent()
            .handleThrowable()
            .launchIn(viewModelScope)
    }

    fun getJumpToThirdPartyDelivery(): LiveData<String> {
        return jumpToThirdPartyDelivery
    }

    /**
     * Same caching as requestOnlineService, using requestAppletUrl(1); on success the result is
     * posted with !!.
     */
    fun requestThirdPartyDelivery() {
        val cacheValue = jumpToThirdPartyDelivery.value
        if (!cacheValue.isNullOrEmpty()) {
            _jumpToThirdPartyDelivery.postValue(cacheValue)
            return
        }
        flow { emit(api.requestAppletUrl(1)) }.onEach {
            if (it.success(true)) {
                _jumpToThirdPartyDelivery.postValue(it.result!!)
            } else {
                showToast(it.message)
            }
        }.loadingEvent()
            .handleThrowable()
            .launchIn(viewModelScope)
    }

    fun getBaiWangCloudInvoiceUrl(): LiveData<String> = baiWangCloudInvoiceUrl

    /**
     * The response's success flag is not checked; a null or empty url shows the result's message,
     * falling back to the response's own message, and nothing is posted.
     */
    fun requestBaiWangCloudUrl() {
        flow {
            emit(api.requestBaiWangCloudUrl())
        }.onEach {
            val url = it.result?.url
            if (url.isNullOrEmpty()) {
                val message = it.result?.message ?: it.message
                showToast(message)
            } else {
                _baiWangCloudInvoiceUrl.postValue(url)
            }
        }.loadingEvent()
            .handleThrowable()
            .launchIn(viewModelScope)
    }

    fun getBaiWangCloudSubscriptCount(): LiveData<Int?> = baiWangCloudSubscriptCount

    /**
     * The count is posted even when the response fails, so it may be null, and a toast follows; an
     * exception posts null. No loading event is shown for this request.
     */
    fun requestBaiWangCloudSubscriptCount() {
        flow {
            emit(api.requestBaiWangCloudInvoicesCount())
        }.onEach {
            _baiWangCloudSubscriptCount.postValue(it.result)
            if (it.failure()) {
                showToast(it.message)
            }
        }.handleThrowable {
            _baiWangCloudSubscriptCount.postValue(null)
        }.launchIn(viewModelScope)
    }

    fun getMealSignsNumberCount(): LiveData<Int> = mealSignsNumberCount

    /**
     * Posts the result's total, or null when the result is missing, with no loading event and no
     * toast.
     */
    fun requestMealSignsNumber() {
        flow {
            emit(mealSignsNumberApi.requestMealSignsNumber(null, 1))
        }.onEach {
            _mealSignsNumberCount.postValue(it.result?.total)
        }
            .handleThrowable()
            .launchIn(viewModelScope)
    }

    /**
     * The block is called only when apiRequest hands back a non-null code.
     */
    fun appletsCode(block: (AppletsCode) -> Unit) {
        apiRequest(
            block = {
                api.appletsCode()
            }
        ) {
            it?.let {
                block(it)
            }
        }
    }
}

/**
 * Encodes the switches as 1 for true and 0 for false, the form the EditStoreConfig fields take.
 */
private fun Boolean.toInt() = if (this) 1 else 0

// The LiveData getters above read as properties; the fields they return are private.
val StoreVM.onlineService get() = getOnlineService()
/**
 * Inside StoreVM the private members with these names take precedence over the extensions, so the
 * extensions serve only callers outside the class.
 */
val StoreVM.jumpToThirdPartyDelivery get() = getJumpToThirdPartyDelivery()
val StoreVM.baiWangCloudInvoiceUrl get() = getBaiWangCloudInvoiceUrl()
val StoreVM.baiWangCloudSubscriptCount get() = getBaiWangCloudSubscriptCount()
