/*
 * Declares the suspend Retrofit endpoints for print hardware: area lookup, device listing, printer
 * host save, list, edit, delete and unbind, device add, edit, delete, test and enable toggle, and
 * the voice type dictionary. Each call resolves to a NetResult wrapping the typed body.
 * HardwareApisImpl implements this interface by delegating every method to HardwareApisServiceApi,
 * which declares the same paths and query names. The only shared state read here is the business
 * id, taken from UserDataManager as a default argument at each call.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.print.CreatePrinterDevice
import com.belnevan.ihk.common.model.print.PrintDeviceRecord
import com.belnevan.ihk.common.model.print.PrintHardwareAreaRecord
import com.belnevan.ihk.common.model.print.PrinterDeviceBean
import com.belnevan.ihk.common.model.print.PrinterHost
import com.belnevan.ihk.common.model.print.PrinterHostBean
import com.belnevan.ihk.common.model.print.PrinterLinkBean
import com.belnevan.ihk.common.model.print.VoiceRecord
import com.belnevan.ihk.common.user.UserDataManager
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Callers obtain an instance through HardwareApisImpl's companion invoke rather than through
 * Retrofit directly.
 */
interface HardwareApis {

    /**
     * 硬件管理==>打印管理==>打印区域
     * @param fatherArea
     */
    @GET("/openapi/area/select/print_area")
    suspend fun queryPrintArea(
        @Query("fatherArea") fatherArea: Int,
        @Query("isArea") isArea: Int,
    ): NetResult<List<PrintHardwareAreaRecord>>

    /**
     * When childAreaId is null, Retrofit leaves that query parameter out, so the device list is
     * filtered only by fatherArea.
     */
    @GET("/openapi/merchants/manage/find/print")
    suspend fun queryPrintDevices(
        @Query("fatherArea") fatherArea: Int,
        @Query("childAreaId") childAreaId: Long? = null,
    ): NetResult<List<PrintDeviceRecord>>

    //printer host====================================================================================================================

    @POST("/openapi/print/host/save")
    suspend fun savePrinterHost(@Body body: PrinterHost): NetResult<String>

    /**
     * The default is evaluated on every call that omits the argument, and the non-null assertion
     * throws NullPointerException if UserDataManager has no business id yet.
     */
    @GET("/openapi/print/host/list")
    suspend fun printerHostList(@Query("businessId") businessId: Long = UserDataManager.getBusinessId()!!): NetResult<List<PrinterHostBean>>

    @POST("/openapi/print/host/edit")
    suspend fun editPrinterHost(@Body printHost: PrinterHost): NetResult<String>

    /**
     * Sends exactly the same request as getPrinterHost below, since both use the same path and
     * argument.
     */
    @GET("/openapi/print/host/detail/{id}")
    suspend fun printerHostDetail(@Path("id") id: Long): NetResult<PrinterHostBean>

    @GET("/openapi/print/host/detail/{id}")
    suspend fun getPrinterHost(@Path("id") id: Long): NetResult<PrinterHostBean>

    /**
     * Deletion is sent as a POST with the id in the path, not as an HTTP DELETE.
     */
    @POST("/openapi/print/host/delete/{id}")
    suspend fun deletePrinterHost(@Path("id") id: Long): NetResult<String>

    @POST("/openapi/print/host/unBundle/{printId}")
    suspend fun unbindPrinterHost(@Path("printId") printId:Long): NetResult<String>

    //add、edit、delete print device“======================================================================================================================================


    @POST("/openapi/merchants/manage/print/callback/status")
    suspend fun linkTest(@Body printerLinkBean: PrinterLinkBean): NetResult<String>

    @POST("/openapi/printer/testPrint/{id}")
    suspend fun printerTest(@Path("id") id: Long): NetResult<String>


    /**
     * The PUT carries no body; both values travel as query parameters.
     */
    @PUT("/openapi/merchants/manage/print/statusUpdate")
    suspend fun printerStatusUpdate(@Query("id") id: Long, @Query("enableStatus") enableStatus: Int): NetResult<String>


    @POST("/openapi/merchants/manage/save/print")
    suspend fun addPrintDevice(@Body printDevice: CreatePrinterDevice): NetResult<Any>

    @PUT("/openapi/merchants/manage/update/print")
    suspend fun editPrinterDevice(@Body printDevice: CreatePrinterDevice): NetResult<Any>

    @GET("/openapi/merchants/manage/find/detail/print")
    suspend fun getPrinterDetail(@Query("id") id: Long): NetResult<PrinterDeviceBean>

    /**
     * Either argument may be null, and a null one is dropped from the query, so the request can
     * identify the device by id, by printNo, or by both.
     */
    @DELETE("/openapi/merchants/manage/delete/print")
    suspend fun deletePrintDevice(@Query("id") id: Long?, @Query("printNo") printNo: String?): NetResult<Any>

    /**
     * The dictCode filter is fixed in the relative URL, so this call takes no arguments.
     */
    @GET("/admin/sys/dict/get/value/by/dict/code?dictCode=print_voice_type")
    suspend fun queryPrintDeviceVoices(): NetResult<List<VoiceRecord>>
}
