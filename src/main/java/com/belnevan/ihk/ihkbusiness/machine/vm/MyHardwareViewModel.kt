/*
 * Backs the printer hardware screens: it keeps a hardware type set through setType, loads that
 * type's printer areas into printerAreas, and then loads the first area's devices into
 * printerDevices. setType must run first, because requestAreas and requestPrintDevices silently do
 * nothing without a type and the one-argument queryPrintArea fails on it. The remaining methods
 * each wrap one API call in apiRequest and pass its result to the caller's callback rather than to
 * LiveData.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnevan.ihk.common.api.app.HardwareApis
import com.belnevan.ihk.common.api.app.StoreApis
import com.belnevan.ihk.common.model.DictItem
import com.belnevan.ihk.common.model.core.OptionalItem
import com.belnevan.ihk.common.model.core.toOptionalList
import com.belnevan.ihk.common.model.print.CreatePrinterDevice
import com.belnevan.ihk.common.model.print.PrintDeviceRecord
import com.belnevan.ihk.common.model.print.PrintHardwareAreaRecord
import com.belnevan.ihk.common.model.print.PrinterDeviceBean
import com.belnevan.ihk.common.model.print.PrinterHost
import com.belnevan.ihk.common.model.print.PrinterHostBean
import com.belnevan.ihk.common.model.print.PrinterLinkBean
import com.belnevan.ihk.common.model.print.VoiceRecord
import com.belnevan.ihk.common.util.ext.createApis
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyHardwareViewModel : VModel() {

    private val api by createApis<HardwareApis>()
    private val storeApis by createApis<StoreApis>()
    /**
     * Keeps the last device-list request so a later call can cancel it while it is still active.
     */
    private var requestPrinterDevicesJob: Job? = null

    /**
     * Areas are wrapped in OptionalItem so each can carry a select flag; after loading, only the
     * first one is marked.
     */
    private val _printerAreas = MutableLiveData<List<OptionalItem<PrintHardwareAreaRecord>>>()
    val printerAreas: LiveData<List<OptionalItem<PrintHardwareAreaRecord>>> = _printerAreas

    /**
     * Holds the device list of the most recently requested area; a null server result is posted as
     * an empty list.
     */
    private val _printerDevices = MutableLiveData<List<PrintDeviceRecord>>()
    val printerDevices: LiveData<List<PrintDeviceRecord>> = _printerDevices

    /*** 机械硬件类型 */
    private var type: Int? = null

    /**
     * 设置机械硬件类型
     *
     * @param type 类型
     */
    fun setType(type: Int) {
        this.type = type
    }

    /***
     * 请求获取打印机区域列表
     */
    fun requestAreas() {
        // With no type set, nothing is requested and the area list keeps its old value.
        this.type?.let { type ->
            flow {
                // The second argument here is 0, while the queryPrintArea overload passes 1.
                emit(api.queryPrintArea(type, 0))
            }.onEach { result ->
                if (result.success(true)) {
                    // A null result becomes an empty list; then no item is selected and
                    // requestPrintDevices receives a null id.
                    val data = result.result?.toOptionalList() ?: arrayListOf()
                    //默认选中第一个
                    data.firstOrNull()?.select = true
                    // The first item is flagged before posting, so observers get the list with the
                    // selection already set.
                    _printerAreas.postValue(data)

                    //默认请求当前选中区域的打印机列表
                    requestPrintDevices(data.firstOrNull()?.data?.id)

                } else {
                    showToast(result.message)
                }
            }.loadingEvent().handleThrowable().launchIn(viewModelScope)
        }

    }

    /**
     *查询打印机区域列表
     *@param block 成功的回调
     */
    fun queryPrintArea(block: (List<PrintHardwareAreaRecord>) -> Unit) {
        // Throws NullPointerException if setType was never called, unlike requestAreas, which just
        // skips.
        queryPrintArea(type!!, block)
    }

    /**
     * The position value is sent as the type argument of queryPrintArea; the list that apiRequest
     * passes to each is forwarded unchanged to block.
     */
    fun queryPrintArea(position: Int, block: (List<PrintHardwareAreaRecord>) -> Unit) {
        apiRequest(block = {
            api.queryPrintArea(position, 1)
        }, each = { block(it) })
    }

    /**
     * 请求打印机列表,成功之后更新[_printerDevices]
     *
     * @param id 打印机区域id
     *
     */
    fun requestPrintDevices(id: Long? = null, fromRefresh: Boolean = false) {
        // Like requestAreas, this is a no-op until setType has been called.
        this.type?.let { type ->

            //取消上一次未执行的请求
            requestPrinterDevicesJob?.let {
                // Cancelling the earlier job keeps a slower earlier response from replacing the
                // list of the newly chosen area.
                if (it.isActive) it.cancel()
            }

            // Unlike requestAreas, this flow is launched in requireLifecycleScope, not in
            // viewModelScope.
            requestPrinterDevicesJob = flow {
                emit(api.queryPrintDevices(type, id))
            }.onEach { result ->
                if (result.success(true)) {
                    _printerDevices.postValue(result.result ?: emptyList())
                } else showToast(result.message)
            }.run {
                // A refresh call skips loadingEvent; every other call goes through it.
                return@run if (fromRefresh) this else loadingEvent()
            }.handleThrowable().launchIn(requireLifecycleScope())
        }

    }

    /**
     * Here and in the wrappers below, block runs from apiRequest's each callback; failures get
     * apiRequest's default handling unless an error callback is passed.
     */
    fun savePrinterHost(printHost: PrinterHost, block: () -> Unit) {
        apiRequest(block = { api.savePrinterHost(printHost) }, each = { block() })
    }


    /**
     * The error callback gets no failure details, since both arguments of its error are dropped.
     */
    fun printerHostList(error: () -> Unit, block: (List<PrinterHostBean>) -> Unit) {
        apiRequest(block = {
            api.printerHostList()
        }, error = { _, _ -> error() }, each = { block(it) })

    }

    fun editPrinterHost(printHost: PrinterHost, block: () -> Unit) {
        apiRequest(block = {
            api.editPrinterHost(printHost)
        }, each = { block() })
    }

    fun printerHostDetail(id: Long, block: (PrinterHostBean) -> Unit) {
        apiRequest(block = {
            api.printerHostDetail(id)
        },each = { block(it) })

    }

    fun deletePrinterHost(id: Long, block: () -> Unit) {
        apiRequest(block = {
            api.deletePrinterHost(id)
        }, each = { block() })
    }

    fun printerLinkTest(printerLinkBean: PrinterLinkBean, block: () -> Unit = {}) {
        apiRequest(block = {
            api.linkTest(printerLinkBean)
        }, each = { block() })
    }

    fun printerStatusUpdate(id: Long, updateStatus: Int, block: () -> Unit) {
        apiRequest(block = {
            api.printerStatusUpdate(id, updateStatus)
        },each = { block() })

    }

    fun unbindPrinterHost(id: Long, block: () -> Unit) {
        apiRequest(block = {
            api.unbindPrinterHost(id)
        }, each = { block() })
    }

    fun getPrinterHost(id: Long, block: (PrinterHostBean) -> Unit) {
        apiRequest(block = {
            api.getPrinterHost(id)
        }, each = { block(it) })
    }

    fun editPrintDevice(device: CreatePrinterDevice, block: () -> Unit) {
        apiRequest(block = {
            api.editPrinterDevice(device)
        }, each = { block() })
    }

    /**
     * Only the message reaches the caller's error callback, and by default it is ignored.
     */
    fun createPrinterDevice(device: CreatePrinterDevice, error: (String?) -> Unit = {}, block: () -> Unit) {
        apiRequest(block = {
            api.addPrintDevice(device)
        }, error = { _, message -> error(message) }, each = { block() })
    }

    fun printerTest(id: Long, block: () -> Unit) {
        apiRequest(block = {
            api.printerTest(id)
        },each = { block() })
    }

    fun deletePrinterDevice(id: Long, printNo: String, block: () -> Unit) {
        // Deletion sends both the record id and the printNo.
        apiRequest(block = {
            api.deletePrintDevice(id, printNo)
        }, each = { block() })
    }

    fun getVoice(block: (List<VoiceRecord>) -> Unit) {
        apiRequest(block = {
            api.queryPrintDeviceVoices()
        }, each = { block(it) })
    }

    fun getPrinterDeviceDetail(id: Long, block: (PrinterDeviceBean) -> Unit) {
        apiRequest(block = {
            api.getPrinterDetail(id)
        }, each = { block(it) })
    }

    /**
     * This is the only method that calls StoreApis instead of HardwareApis.
     */
    fun printerBrandList(block: (List<DictItem>) -> Unit) {
        apiRequest(block = {
            storeApis.printerBrandList()
        }, each = { block(it) })
    }
}
