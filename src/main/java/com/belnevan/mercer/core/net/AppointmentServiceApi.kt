/*
 * Retrofit definitions that the appointment calls actually go through. Each method returns a
 * Deferred, so the Retrofit instance must have a call adapter that produces Deferred.
 * AppointmentApiImpl awaits those results. Its paths and parameters match AppointmentApi, except
 * the status change, which takes a prepared string body.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.appointment.AppointmentArea
import com.belnevan.ihk.common.model.appointment.AppointmentTable
import com.belnevan.ihk.common.model.appointment.AppointmentWrapper
import com.belnevan.ihk.common.model.core.NetResult
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AppointmentServiceApi {

    @GET(ApiPaths.Appointment.AREA_LIST)
    fun getAppointmentAreaList(): Deferred<NetResult<List<AppointmentArea>?>>

    @GET(ApiPaths.Appointment.TABLE_LIST)
    fun getTableList(@Query("areaId") areaId: Int): Deferred<NetResult<List<AppointmentTable>?>>

    @GET(ApiPaths.Appointment.APPOINTMENT_LIST)
    fun getAppointmentList(@Query("seatId") seatId: Long): Deferred<NetResult<AppointmentWrapper?>>

    @POST(ApiPaths.Appointment.CREATE_APPOINTMENT)
    fun createAppointment(@Body params: RequestBody): Deferred<NetResult<Any>>

    /**
     * The string body produced by the converter is sent with this JSON content type.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST(ApiPaths.Appointment.APPOINTMENT_STATUS_CHANGE)
    fun changeAppointmentStatus(@Body body: String): Deferred<NetResult<Any>>
}
