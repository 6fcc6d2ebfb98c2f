/*
 * Suspending contract for booking seats: it lists dining areas, the seats in an area and the
 * bookings on a seat, creates a booking and changes a booking's status. Callers reach it through
 * AppointmentApiImpl.invoke, which awaits the Deferred calls underneath and returns the NetResult.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.appointment.AppointmentArea
import com.belnevan.ihk.common.model.appointment.AppointmentTable
import com.belnevan.ihk.common.model.appointment.AppointmentWrapper
import com.belnevan.ihk.common.model.core.NetResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppointmentApi {

    @GET(ApiPaths.Appointment.AREA_LIST)
    suspend fun getAppointmentAreaList(): NetResult<List<AppointmentArea>?>

    /**
     * The area id is appended as the query parameter areaId.
     */
    @GET(ApiPaths.Appointment.TABLE_LIST)
    suspend fun getTableList(@Query("areaId") areaId: Int): NetResult<List<AppointmentTable>?>

    /**
     * The seat id is sent as seatId. The result wraps the bookings for that seat and may be null.
     */
    @GET(ApiPaths.Appointment.APPOINTMENT_LIST)
    suspend fun getAppointmentList(@Query("seatId") seatId: Long): NetResult<AppointmentWrapper?>

    @POST(ApiPaths.Appointment.CREATE_APPOINTMENT)
    suspend fun createAppointment(@Body params: RequestBody): NetResult<Any>

    /**
     * The implementation puts both values into a map under the keys id and changeType and sends
     * the converted string as the body.
     */
    @POST(ApiPaths.Appointment.APPOINTMENT_STATUS_CHANGE)
    suspend fun changeAppointmentStatus(
        appointmentId: Int,
        changeType: Int
    ): NetResult<Any>
}
