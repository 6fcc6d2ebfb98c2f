/*
 * Holds the state for booking appointments: it loads appointment areas, marks the first one
 * selected and loads that area's tables, loads the appointments of a seat, creates bookings and
 * changes appointment status. Each network call runs inside showLoadingTask. A failed call shows
 * its message and stops, and a successful one posts its data to the matching LiveData. A booking
 * is built by filling the shared params object through operationCreateAppointmentParams before
 * calling createAppointment. currentAreaId links area loading, table loading and the reload after
 * a status change.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belnevan.ihk.common.ext.postLiveEvent
import com.belnevan.ihk.common.model.appointment.Appointment
import com.belnevan.ihk.common.model.appointment.AppointmentArea
import com.belnevan.ihk.common.model.appointment.AppointmentTable
import com.belnevan.ihk.common.model.core.OptionalItem
import com.belnevan.ihk.common.model.core.toOptionalList
import com.belnevan.ihk.common.model.params.CreateAppointmentParams
import com.belnevan.ihk.common.tool.YYYY_MM_DD_5
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.core.util.toJsonBody
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.extension.runOnUi
import com.belnevan.mercer.core.extension.showLoadingTask
import com.belnevan.mercer.core.extension.tryLaunch
import com.belnevan.mercer.core.net.AppointmentApi
import com.belnevan.mercer.core.vm.SingleLiveEvent
import com.belnevan.mercer.core.vm.VModel

import java.util.Calendar

class AppointmentViewModel : VModel() {
    private val api: AppointmentApi by lazy { Peach.get(AppointmentApi::class.java) }

    /**
     * Set by every getTableList call, null included. reloadData uses it to refresh the tables of
     * the area last shown.
     */
    private var currentAreaId: Int? = null

    /**
     * One params instance is kept for the whole ViewModel. Callers mutate it, and it is cleared
     * only after a successful create.
     */
    private val createAppointmentParams :CreateAppointmentParams by lazy { CreateAppointmentParams()  }

    private val _appointmentAreaList = MutableLiveData<List<OptionalItem<AppointmentArea>>>()
    val appointmentAreaList: LiveData<List<OptionalItem<AppointmentArea>>> get() = _appointmentAreaList

    private val _appointmentTableList = MutableLiveData<List<AppointmentTable>>()
    val appointmentTableList: LiveData<List<AppointmentTable>> get() = _appointmentTableList

    private val _appointmentList = MutableLiveData<List<Appointment>>()
    val appointmentList: LiveData<List<Appointment>> get() = _appointmentList

    /**
     * Success is signalled as a one-shot event, so an observer that attaches later does not see a
     * booking success again.
     */
    private val _createAppointmentSuccess = SingleLiveEvent<Unit>()
    val createAppointmentSuccess: LiveData<Unit> get() = _createAppointmentSuccess

    fun getAppointmentList(seatId:Long?){
        // A null or -1 seat loads nothing and leaves the current appointment list as it is.
        if (seatId==null||seatId == -1L) return
        showLoadingTask {
            with(api.getAppointmentList(seatId)){
                if (failure()){
                    showToast(message)
                    return@showLoadingTask
                }
                // A missing inner result posts an empty list, so appointments from the previous
                // seat are cleared.
                val list = result?.result ?: emptyList()
                _appointmentList.postValue(list)
            }
        }
    }

    fun createAppointment() {
        if (createAppointmentParams.isIllegal(true)) return
        // The seat id is read before the task starts, so the refresh at the end uses the seat that
        // was booked even though clearData runs first.
        val subSeatId = createAppointmentParams.subSeatId ?: return
        showLoadingTask {
            val params = createAppointmentParams.toJsonBody(true)
            with(api.createAppointment(params)) {
                if (failure()) {
                    showToast(message)
                    return@showLoadingTask
                }
                // Other observers of "update_floor" are notified before the local list is
                // refreshed.
                postLiveEvent("update_floor", Unit)
                createAppointmentParams.clearData()
                showToast(com.belnevan.ihk.resource.R.string.booking_successful)
                _createAppointmentSuccess.postValue(Unit)
                // This starts its own loading task to reload the booked seat's appointments.
                getAppointmentList(subSeatId)
            }
        }
    }



    fun getAppointmentAreaList_2() {
        showLoadingTask {
            with(api.getAppointmentAreaList()) {
                if (failure()) {
                    showToast(message)
                    return@showLoadingTask
                }
                // The selected flag is set on the item inside the posted list, so the UI sees the
                // first area already selected.
                val list = result?.toOptionalList() ?: emptyList()
                // The first area is selected by default
                val firstArea: OptionalItem<AppointmentArea>? = list.getOrNull(0)?.run {
                    select = true
                    this
                }
                _appointmentAreaList.postValue(list)
                // With no areas, tables and appointments are emptied so nothing from an earlier
                // area stays visible.
                if (firstArea == null) {
                    _appointmentTableList.postValue(emptyList())
                    _appointmentList.postValue(emptyList())
                } else {
                    currentAreaId = firstArea.data.id
                    getTableList(currentAreaId)
                }
            }
        }
    }

    fun getTableList(areaId: Int?) {
        // currentAreaId is stored before the null check, so a null area also becomes the current
        // one.
        currentAreaId = areaId
        areaId ?: return
        showLoadingTask {
            with(
                api.getTableList(areaId)
            ) {
                if (failure()) {
                    showToast(message)
                    return@showLoadingTask
                }

                val list = result ?: emptyList()

                _appointmentTableList.postValue(list)
            }
        }
    }

    fun changeAppointmentStatus(
        appointmentId: Int,
        seatId: Long,
        isFinish: Boolean,
        fromCreateAppointmentPage: Boolean = false
    ) {
        // The server gets 2 to finish an appointment and 1 to undo.
        val changeType = if (isFinish) 2 else 1
        showLoadingTask {
            with(api.changeAppointmentStatus(appointmentId, changeType)) {
                if (failure()) {
                    // Unlike the other calls, a failure here shows no toast and only ends the
                    // loading state.
                    loadingEvent(false)
                    return@showLoadingTask
                }
                postLiveEvent("update_floor", Unit)
                showToast(if (isFinish) com.belnevan.ihk.resource.R.string.appointment_completed else com.belnevan.ihk.resource.R.string.undo_succeeded)
                reloadData(fromCreateAppointmentPage, seatId)
            }
        }
    }

    /**
     * Chooses how much to reload from the sizes before the reload: areaCode is the table count and
     * tableCode the appointment count. With 1 table and 1 appointment, areas are reloaded. With 4
     * tables and 1 appointment, the current area's tables are reloaded. Any other case reloads the
     * seat's appointments.
     */
    private fun reloadData(fromCreateAppointmentPage: Boolean, seatId: Long) {
        if (fromCreateAppointmentPage) {
            getAppointmentList(seatId)
            return
        }

        // If either list was never set, nothing is reloaded.
        _appointmentTableList.value ?: return
        val areaCode = _appointmentTableList.value!!.size
        _appointmentList.value ?: return
        val tableCode = _appointmentList.value!!.size
        when {
            areaCode == 1 && tableCode == 1 -> {
                //只剩一桌
                getAppointmentAreaList_2()
            }
            tableCode == 1 -> {
                getTableList(currentAreaId)
            }
            else -> {
                getAppointmentList(seatId)
            }
        }
    }


    fun operationCreateAppointmentParams(block: CreateAppointmentParams.() -> Unit) {
        block(createAppointmentParams)
    }

    /**
     * Builds seven date strings, today and the next six days, on a coroutine and hands them to the
     * callback.
     */
    fun getDateList(block: (List<String>) -> Unit) {
        tryLaunch {
            val dateList = mutableListOf<String>().also { list ->
                Calendar.getInstance().also {
                    // The time of day is zeroed so every step lands on midnight of the next day.
                    it.set(Calendar.HOUR_OF_DAY, 0)
                    it.set(Calendar.MINUTE, 0)
                    it.set(Calendar.SECOND, 0)
                    it.set(Calendar.MILLISECOND, 0)
                }.let { calender ->
                    list.add(YYYY_MM_DD_5.format(calender.timeInMillis))
                    for (i in 0 until 6) {
                        calender.add(Calendar.DATE, 1)
                        list.add(YYYY_MM_DD_5.format(calender.timeInMillis))
                    }
                }
            }
            // The callback always runs on the UI thread.
            runOnUi { block(dateList) }
        }
    }
}
