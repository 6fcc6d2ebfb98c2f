/*
 * Declares the home-screen calls: table order counts, splash and home advertisements, print data
 * by ticket type and id, and the version check. The advertisement queries, the table check and
 * checkVersion suspend and return NetResult directly, while the two print-data methods return a
 * Deferred for the caller to await. MainApisImpl implements this interface by delegating to
 * MainApisServiceApi.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.data.DailyReportVO
import com.belnevan.ihk.common.model.main.Advertise
import com.belnevan.ihk.common.model.main.CheckVersion
import com.belnevan.ihk.common.model.main.HomeAdvertise
import com.belnevan.ihk.common.model.router.PrintData
import com.belnevan.ihk.common.model.storefront.DataStatistics
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path

interface MainApis{

    /**
     * 检查所有桌台的数据情况
     */
     @GET("/ms-food-pos/order/getEachOrderCount")
    suspend fun checkTableData(): NetResult<DataStatistics>

     @GET("/food/global/startHdAdQuery")
     suspend fun startAppAdvertiseQuery(): NetResult<Advertise>

     @GET("/food/global/headHdAdQuery")
     suspend fun headAppAdQuery(): NetResult<HomeAdvertise>


      /**
       * Shares its URL template with getPrintDailyDataAsync; only the type the reply is decoded
       * into differs.
       */
      @GET("/openapi/printer/printData/{ticketType}/{id}")
      fun getPrintDataAsync(@Path("ticketType") ticketType:Int,
                            @Path("id") id:String):Deferred<NetResult<PrintData>>

      @GET("/openapi/printer/printData/{ticketType}/{id}")
      fun getPrintDailyDataAsync(@Path("ticketType") ticketType:Int,
                                  @Path("id") id:String):Deferred<NetResult<DailyReportVO>>


    /**
     * The defaults apply when callers go through this interface, including through MainApisImpl:
     * checkVersion() sends serviceType 20 and envIdentification 0, so the path becomes
     * /admin/app/android/version/20/0.
     */
    @GET("/admin/app/android/version/{serviceType}/{envIdentification}")
    suspend  fun checkVersion(@Path("serviceType") serviceType:Int = 20,
                              @Path("envIdentification") envIdentification:Int = 0):NetResult<CheckVersion>

}
