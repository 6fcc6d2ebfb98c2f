/*
 * Main-screen view model that fetches data through lazily obtained API interfaces and delivers
 * results either to LiveData or to caller callbacks. Statistics land in dataStatistics, while
 * advertisement and delivery lookups hand each result to the supplied lambda. The version check
 * compares the server's version name with UpdateUtils and stores the outcome in companion-level
 * LiveData, so every instance shares one flag.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ThreadUtils
import com.belnevan.ihk.common.api.app.StoreApis
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.model.main.Advertise
import com.belnevan.ihk.common.model.main.AdvertiseBean
import com.belnevan.ihk.common.model.main.HomeAdvertise
import com.belnevan.ihk.common.model.storefront.DataStatistics
import com.belnevan.ihk.common.util.UpdateUtils
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.extension.showLoadingTask
import com.belnevan.mercer.core.extension.tryLaunch
import com.belnevan.mercer.core.net.MainApis
import com.belnevan.mercer.core.vm.VModel
import kotlin.concurrent.thread

class MainViewModel : VModel() {

    fun checkTableData() {
        tryLaunch(false) {
            // Only non-null results are posted, so a null result leaves the previous statistics in
            // place; postValue may be called from any thread.
            apis.checkTableData().result?.let { _dataStatistics.postValue(it) }
        }
    }

    /**
     * Both API interfaces are created on first use, not at construction.
     */
    private val apis by lazy { Peach.get(MainApis::class.java) }
    private val storeApi by lazy { Peach.get(StoreApis::class.java) }

    private val _dataStatistics = MutableLiveData<DataStatistics>()
    val dataStatistics: LiveData<DataStatistics> = _dataStatistics

    fun checkNewVersion() {
        showLoadingTask {
            val result = apis.checkVersion(serviceType = 2)
            // On failure or an empty result nothing is posted, so shouldUpdateVersion keeps its
            // earlier value.
            if (result.failure()) return@showLoadingTask
            val data = result.result ?: return@showLoadingTask
            val result1 = UpdateUtils.shouldUpdateVersion(data.versionName)
            postShouldUpdateVersion(result1)
            // The upgrade event is sent only when an update is needed, after the flag is posted.
            if (result1) postMode("upgrade_version", data)
        }
    }

    fun startAdvertise(error: (() -> Unit), block: (Advertise) -> Unit) {
        apiRequest(error = { _, _ -> error() },
            block = {
                apis.startAppAdvertiseQuery()
            },
            each = {
                block(it)
            })
    }

    fun homeAdvertise(block: (HomeAdvertise) -> Unit) {
        apiRequest(block = {
            apis.headAppAdQuery()
        }, each = { ad ->
            ad?.let { block(it) }
        })
    }

    private fun download(respList: List<AdvertiseBean>, block: () -> Unit) {
        thread {
            respList.forEach {
                runCatching {

                }.onFailure {
                    error(it.message ?: "")
                }
            }

            block()
        }
    }

    /**
     * 获取第三方外卖的小程序地址
     */
    fun requestThirdPartyDelivery(block: (String) -> Unit) {
        apiRequest(block = {
            storeApi.requestAppletUrl(1)
        }, each = {
            it?.let(block = block)
        })
    }

    companion object {
        private val _shouldUpdateVersion = MutableLiveData<Boolean>()
        val shouldUpdateVersion: LiveData<Boolean> = _shouldUpdateVersion
        fun postShouldUpdateVersion(flag: Boolean) {
            // LiveData.setValue must run on the main thread, so the assignment is routed there.
            ThreadUtils.runOnUiThread {
                _shouldUpdateVersion.value = flag
            }
        }

        fun isShouldUpdateVersion(): Boolean {
            // Returns false until a value has been set; a flag posted from a background thread may
            // not be visible yet.
            return _shouldUpdateVersion.value ?: false
        }
    }
}
