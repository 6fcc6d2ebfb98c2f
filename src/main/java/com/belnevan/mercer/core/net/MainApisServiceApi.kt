/*
 * Declares the Retrofit endpoints behind MainApisImpl, using the same paths as MainApis but with
 * every method returning a Deferred instead of suspending. checkVersion here has no default
 * arguments, so MainApisImpl always passes both values explicitly.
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

interface MainApisServiceApi{

    /**
     * 检查所有桌台的数据情况
     */
     @GET("/ms-food-pos/order/getEachOrderCount")
     fun checkTableData(): Deferred<NetResult<DataStatistics>>

     @GET("/food/global/startHdAdQuery")
     fun startAppAdvertiseQuery(): Deferred<NetResult<Advertise>>

     @GET("/food/global/headHdAdQuery")
     fun headAppAdQuery(): Deferred<NetResult<HomeAdvertise>>


      /**
       * Uses the same template as getPrintDailyDataAsync below; the two differ only in the decoded
       * type, PrintData versus DailyReportVO.
       */
      @GET("/openapi/printer/printData/{ticketType}/{id}")
      fun getPrintDataAsync(@Path("ticketType") ticketType:Int,
                            @Path("id") id:String):Deferred<NetResult<PrintData>>

      @GET("/openapi/printer/printData/{ticketType}/{id}")
      fun getPrintDailyDataAsync(@Path("ticketType") ticketType:Int,
                                  @Path("id") id:String):Deferred<NetResult<DailyReportVO>>


    /**
     * Both segments are Int path values; for example, 20 and 0 give
     * /admin/app/android/version/20/0.
     */
    @GET("/admin/app/android/version/{serviceType}/{envIdentification}")
     fun checkVersion(@Path("serviceType") serviceType:Int ,
                              @Path("envIdentification") envIdentification:Int):Deferred<NetResult<CheckVersion>>

}
