/*
 * Declares the Retrofit service that HardwareApisImpl creates through Watermelon, with the same
 * paths and query names as HardwareApis. Unlike that interface, its methods are not suspend
 * functions; they return Deferred. Retrofit can therefore build it only from an instance that has
 * a call adapter producing Deferred, and HardwareApisImpl awaits each result. Kotlin parameter
 * names differ in places, but the annotation values decide what is sent.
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
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Internal visibility keeps this interface inside the module, so outside callers use HardwareApis.
 */
internal interface HardwareApisServiceApi {

    /**
     * 硬件管理==>打印管理==>打印区域
     * @param parentId
     */
    @GET("/openapi/area/select/print_area")
    fun queryPrintArea(
        @Query("fatherArea") parentId: Int,
        @Query("isArea") isArea: Int,
    ): Deferred<NetResult<List<PrintHardwareAreaRecord>>>

    /**
     * The children argument goes out as childAreaId and is omitted when null.
     */
    @GET("/openapi/merchants/manage/find/print")
    fun queryPrintDevices(
        @Query("fatherArea") parentId: Int,
        @Query("childAreaId") children: Long?,
    ): Deferred<NetResult<List<PrintDeviceRecord>>>

    //printer host====================================================================================================================

    @POST("/openapi/print/host/save")
    fun savePrinterHost(@Body body: PrinterHost): Deferred<NetResult<String>>

    /**
     * There is no default value here, so the business id must always be supplied, and
     * HardwareApisImpl passes through what it receives.
     */
    @GET("/openapi/print/host/list")
    fun printerHostList(@Query("businessId") businessId: Long): Deferred<NetResult<List<PrinterHostBean>>>

    @POST("/openapi/print/host/edit")
    fun editPrinterHost(@Body printHost: PrinterHost): Deferred<NetResult<String>>

    /**
     * Shares its path and argument with getPrinterHost, so both produce identical requests.
     */
    @GET("/openapi/print/host/detail/{id}")
    fun printerHostDetail(@Path("id") id: Long): Deferred<NetResult<PrinterHostBean>>

    @GET("/openapi/print/host/detail/{id}")
    fun getPrinterHost(@Path("id") id: Long): Deferred<NetResult<PrinterHostBean>>

    /**
     * This remove operation is declared as a POST.
     */
    @POST("/openapi/print/host/delete/{id}")
    fun deletePrinterHost(@Path("id") id: Long): Deferred<NetResult<String>>

    @POST("/openapi/print/host/unBundle/{printId}")
    fun unbindPrinterHost(@Path("printId") printId: Long): Deferred<NetResult<String>>

    //add、edit、delete print device“======================================================================================================================================


    @POST("/openapi/merchants/manage/print/callback/status")
    fun linkTest(@Body printerLinkBean: PrinterLinkBean): Deferred<NetResult<String>>

    @POST("/openapi/printer/testPrint/{id}")
    fun printerTest(@Path("id") id: Long): Deferred<NetResult<String>>


    /**
     * Both values are sent as query parameters on a PUT with no body.
     */
    @PUT("/openapi/merchants/manage/print/statusUpdate")
    fun printerStatusUpdate(@Query("id") id: Long, @Query("enableStatus") enableStatus: Int): Deferred<NetResult<String>>


    @POST("/openapi/merchants/manage/save/print")
    fun addPrintDevice(@Body printDevice: CreatePrinterDevice): Deferred<NetResult<Any>>

    @PUT("/openapi/merchants/manage/update/print")
    fun editPrinterDevice(@Body printDevice: CreatePrinterDevice): Deferred<NetResult<Any>>

    @GET("/openapi/merchants/manage/find/detail/print")
    fun getPrinterDetail(@Query("id") id: Long): Deferred<NetResult<PrinterDeviceBean>>

    /**
     * Both parameters are nullable, and any null one is left out of the URL.
     */
    @DELETE("/openapi/merchants/manage/delete/print")
    fun deletePrintDevice(@Query("id") id: Long?, @Query("printNo") printNo: String?): Deferred<NetResult<Any>>

    /**
     * The dictionary code is part of the fixed URL rather than a parameter.
     */
    @GET("/admin/sys/dict/get/value/by/dict/code?dictCode=print_voice_type")
    fun queryPrintDeviceVoices(): Deferred<NetResult<List<VoiceRecord>>>
}
