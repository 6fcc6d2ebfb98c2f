/*
 * Loads the work status of the current business's store into observable LiveData, and lets the UI
 * change the store's run and stop times or flip its working state. Each request is a one-shot flow
 * launched in viewModelScope. After a successful edit, requestStoreWorkState runs again, so
 * storeWorkStatus is refreshed from the server rather than patched locally. storeTimes and
 * toggleWorkStatus read the last fetched value.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnevan.ihk.common.api.app.StoreApis
import com.belnevan.ihk.common.model.authenticator.StoreWorkStatus
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.throwable.exception.NetException
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StoreWorkStatusVM : VModel() {
    private val api: StoreApis by lazy {
        Peach.get(StoreApis::class.java)
    }

    private val _storeWorkStatus = MutableLiveData<StoreWorkStatus>()
    val storeWorkStatus: LiveData<StoreWorkStatus> = _storeWorkStatus

    fun requestStoreWorkState() {
        // Without a business id no request is made and the LiveData keeps its previous value.
        val businessId = UserDataManager.businessId ?: return

        flow { emit(api.queryStoreWorkStatus(businessId)) }
            .onEach { rst ->
                when (rst.success(true)) {
                    true -> {
                        // postValue delivers on the main thread later, so a storeTimes call made
                        // right after this may still see the old value.
                        _storeWorkStatus.postValue(rst.result!!)
                    }
                    else -> {
                        // On failure only the server message is shown, and the stored status stays
                        // unchanged.
                        rst.message.showToast()
                    }
                }
            }.loadingEvent()
            .handleThrowable()
            .launchIn(viewModelScope)
    }

    fun storeTimes(): Pair<Long, Long> {
        val workStatus = _storeWorkStatus.value
        // If nothing has been fetched or storeInfo is null, this returns -1 to -1, so -1 marks a
        // missing time.
        return (workStatus?.storeInfo?.let { it.runTime to it.stopTime }) ?: (-1L to -1L)
    }

    private var workTimeIntervalJob: Job? = null

    fun workTimeInterval(run: Long, stop: Long) {
        // A call made while an edit is still running is dropped, not queued.
        if (workTimeIntervalJob?.isActive == true) {
            return
        }
        val businessId = UserDataManager.businessId ?: return

        workTimeIntervalJob = flow { emit(api.editWorkTimeInterval(businessId, run, stop)) }
            .onEach { rst ->
                when (rst.success()) {
                    true -> {
                        requestStoreWorkState()
                    }
                    else -> {
                        rst.message.showToast()
                    }
                }
            }.loadingEvent()
            .handleThrowable()
            .launchIn(viewModelScope)
    }


    private var toggleWorkStatusJob: Job? = null

    fun toggleWorkStatus() {
        if (toggleWorkStatusJob?.isActive == true) {
            return
        }

        val businessId = UserDataManager.businessId ?: return
        // If nothing has been loaded yet, storeIsWork counts as not true and 1 is sent.
        val storeWorkStatus = _storeWorkStatus.value

        // Request the opposite of the current state: 0 while working, otherwise 1
        val workStatus = if (storeWorkStatus?.storeIsWork == true) 0 else 1

        toggleWorkStatusJob = flow { emit(api.editStoreWorkStatus(businessId, workStatus)) }
            .onEach { rst ->
                when (rst.success()) {
                    true -> {
                        requestStoreWorkState()
                    }
                    else -> {
                        // Unlike the other two requests, a failure here is thrown as NetException
                        // instead of shown as a toast.
                        throw NetException(rst)
                    }
                }
            }.loadingEvent()
            .handleThrowable()
            .launchIn(viewModelScope)
    }

}
