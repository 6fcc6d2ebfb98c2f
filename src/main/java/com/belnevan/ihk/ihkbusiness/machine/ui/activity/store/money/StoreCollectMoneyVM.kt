/*
 * View model that loads the store's collect info into deviceInfo and activates a device, posting
 * finishRefresh when activation succeeds. Each request is a flow that emits once, wrapped with
 * loadingEvent and handleThrowable, and launched in viewModelScope. When a response reports
 * success() as false, its message is shown as a toast.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.money

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnevan.ihk.common.api.app.StoreCollectApi
import com.belnevan.ihk.common.model.store.StoreCollectInfo
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.vm.SingleLiveEvent
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StoreCollectMoneyVM : VModel() {

    /**
     * The API is resolved through Peach on first use, not when the view model is created.
     */
    private val api: StoreCollectApi by lazy { Peach.get(StoreCollectApi::class.java) }

    private val _deviceInfo = MutableLiveData<StoreCollectInfo>()
    val deviceInfo: LiveData<StoreCollectInfo> = _deviceInfo


    private val _finishRefresh = SingleLiveEvent<Unit>()
    val finishRefresh: LiveData<Unit> = _finishRefresh


    fun requestStoreCollectInfo() {
        flow { emit(api.requestStoreCollectInfo()) }
            .onEach { result ->
                if (result.success()) {
                    // A successful response with a null result leaves deviceInfo unchanged.
                    result.result?.let { _deviceInfo.postValue(it) }
                } else {
                    showToast(result.message)
                }
            }
            .loadingEvent()
            .handleThrowable()
            .launchIn(viewModelScope)

    }


    /**
     * Holds the running activation request so a second call cannot overlap it.
     */
    private var activateDeviceJob: Job? = null
    fun activateDevice(deviceName: String?, activateCode: String?) {
        // Calls made while an activation is still running are ignored. This covers taps the 200 ms
        // debounce in the activity lets through.
        if (activateDeviceJob?.isActive == true) {
            return
        }
        // The parameters are nullable, so the checks run here too; on failure a toast is shown and
        // no request is made.
        if (deviceName.isNullOrBlank()) {
            showToast("请输入设备名")
            return
        }
        if (activateCode.isNullOrBlank()) {
            showToast("请输入激活码")
            return
        }
        activateDeviceJob = flow { emit(api.activateDevices(deviceName, activateCode)) }
            .onEach {
                if (it.success()) {
                    // Uses postValue, so the event can be set from whatever thread the flow
                    // collects on.
                    _finishRefresh.postValue(Unit)
                } else {
                    showToast(it.message)
                }
            }
            .loadingEvent()
            .handleThrowable()
            .launchIn(viewModelScope)

    }


}
