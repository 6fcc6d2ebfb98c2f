/*
 * Sends the packing fee settings through StoreApis and reports the outcome. The response message
 * is shown as a toast, and only a successful response fires finishRefresh, which the dialog
 * observes so it can close and refresh.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.belnevan.ihk.common.api.app.StoreApis
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.vm.SingleLiveEvent
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PackingFeeViewModel: VModel() {
    /**
     * Built on first use, so the API client is only obtained when a request is actually sent.
     */
    private val api: StoreApis by lazy {
        val url: String? = null
        if (url.isNullOrEmpty()) {
            Peach.get(StoreApis::class.java)
        } else {
            Peach.get(StoreApis::class.java, url)
        }
    }
    /**
     * Posted only on success, and exposed as read-only LiveData so only this class can post to it.
     */
    private val _finishRefresh = SingleLiveEvent<Unit>()
    val finishRefresh: LiveData<Unit> = _finishRefresh

    fun submitPackingFee(
        id: String?,
        isWholePackageFee: Int,
        isGoodsPackageFee: Int?,
        goodsTotalPricePercentage: String?,
        amount: String?
    ) {
        // Each call starts a new collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        flow {
            emit(api.submitPackingFee(id, isWholePackageFee, isGoodsPackageFee, goodsTotalPricePercentage, amount))
        }.onEach {
                showToast(it.message)
                if (it.success()) {
                    _finishRefresh.postValue(Unit)
                }
            }.handleThrowable()
            .loadingEvent()
            .launchIn(viewModelScope)
    }
}
