package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.model.core.AuditInformation
import com.belnevan.ihk.common.model.main.HomeAdvertise
import com.belnevan.ihk.common.model.order.ServiceExpiration
import com.belnevan.ihk.common.model.storefront.DataStatistics
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.UpdateUtils
import com.belnevan.mercer.core.extension.showLoadingTask
import com.belnevan.mercer.core.extension.tryLaunch
import com.belnevan.mercer.core.vm.VModel

class PlaceOrderVM : VModel() {

    private val _dataStatistics = MutableLiveData<DataStatistics>()
    val dataStatistics: LiveData<DataStatistics> = _dataStatistics

    /**
     * 检查版本更新
     */
    fun checkNewVersion() {
        showLoadingTask {
            val result = apis.checkVersion(appType = 2)
            // A failed request or an empty result ends the check without posting any update flag.
            if (result.failure()) return@showLoadingTask
            val version = result.result ?: return@showLoadingTask
            val shouldUpdateVersion = UpdateUtils.shouldUpdateVersion(version.versionName)
            // The flag is posted on every successful check, true or false, and before the upgrade
            // event, so listeners always see the current state.
            MainViewModel.postShouldUpdateVersion(shouldUpdateVersion)
            if (shouldUpdateVersion) {
                "upgrade_version".postMode(version)
            }
        }
    }

    fun checkTableData() {
        tryLaunch(false) {
            // A null result posts nothing, so observers keep the previous statistics.
            apis.checkTableData().result?.let {
                _dataStatistics.postValue(it)
            }
        }
    }

    /**
     * The callback gets the count that was sent, not a value read back from the response.
     */
    fun editPersonCount(orderId: Long, count: Int, block: (number: Int) -> Unit) {
        noLoadingApiRequest(
            call = { placeOrderApi.editPersonCount(orderId, count) },
            success = { block(count) }
        )
    }

    /**
     * A null tagNumber is passed to the request unchanged.
     */
    fun editTagNumber(orderId: Long, tagNumber: Long?, block: () -> Unit) {
        apiRequest(
            call = { placeOrderApi.editOrderTagNumber(orderId, tagNumber) },
            success = { block() }
        )
    }

    fun queryInformation(block: (AuditInformation) -> Unit) {
        apiRequest(
            call = { storeFrontApi.queryInformation() },
            success = { block(it) }
        )
    }

    fun serviceExpiration(success: (ServiceExpiration) -> Unit) {
        apiRequest(
            call = { storeFrontApi.serviceExpiration() },
            success = { success(it) }
        )
    }

    fun clickServiceExpiration(success: () -> Unit) {
        apiRequest(
            call = { storeFrontApi.clickServiceExpiration() },
            success = { success() }
        )
    }

    /**
     * UserDataManager.businessId must be set before this is called. The store info response is not
     * used; the callback only signals success.
     */
    fun queryStoreStatus(block: () -> Unit) {
        noLoadingApiRequest(
            call = {
                storeFrontApi.queryStoreInfo(UserDataManager.businessId!!)
            },
            success = { block() }
        )
    }


    /**
     * 请求第三方链接
     */
    fun requestThirdPartyDelivery(block: (url: String) -> Unit) {
        apiRequest(
            call = { storeApi.requestAppletUrl(1) },
            success = { block(it) }
        )
    }

    fun homeAdvertise(block: (HomeAdvertise) -> Unit) {
        apiRequest(
            call = { apis.headAppAdQuery() },
            success = { block(it) }
        )
    }
}
