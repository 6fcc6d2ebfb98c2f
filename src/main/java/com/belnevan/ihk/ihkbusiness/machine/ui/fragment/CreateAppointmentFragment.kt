/*
 * Builds the screen for booking an appointment on one seat. The seat id and name arrive through
 * the argument bundle made by newInstance, and the seat's existing bookings come from
 * AppointmentViewModel and are shown through AppointmentAdapter. Date and time are picked in two
 * popups, and isIllegalTime checks each pick against the other half already chosen, so the stored
 * picks only hold values that passed that check when they were made. The booking button copies the
 * form and the picks into the view model's create parameters and asks it to create. A success
 * event clears the form, and a "refresh_appointment" event reloads the list.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.model.router.OrderResult
import com.belnevan.ihk.common.tool.YYYY_MM_DD_HH_MM
import com.belnevan.ihk.common.tool.inputNumberLimit
import com.belnevan.ihk.common.util.ext.getAppointmentKeepTimeRange
import com.belnevan.ihk.common.util.ext.getAppointmentKeepTimeText
import com.belnevan.ihk.common.util.ext.getFormatHourMinuteText
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.core.weidget.dialog.ConfirmInformationDialogFragment
import com.belnevan.ihk.ihkbusiness.machine.adapter.AppointmentAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentCreateAppointmentBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.CommonListPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.TimePickerPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.vm.AppointmentViewModel
import com.belnevan.mercer.core.extension.empty
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.extension.stringOrNull
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonFragment
import java.util.Calendar

class CreateAppointmentFragment :
    CommonFragment<FragmentCreateAppointmentBinding, AppointmentViewModel>() {

    /**
     * -1 is used when there are no arguments or no id; newInstance always puts both keys.
     */
    private val seatId by lazy { arguments?.getLong(KEY_SEAT_ID, -1L) ?: -1L }
    private val seatName by lazy { arguments?.getString(KEY_SEAT_NAME).orEmpty() }

    /**
     * selectedDate and selectedTime are the text forms joined into the booking timestamp, while
     * selectedHour and selectedMinute hold the same time as numbers for validation and for
     * reopening the picker. All four stay null until picked and are set back to null after a
     * successful creation.
     */
    private var selectedDate: String? = null
    private var selectedTime: String? = null
    private var selectedHour: Int? = null
    private var selectedMinute: Int? = null
    private var isSelectedToDay: Boolean? = null

    private val adapter by lazy {
        AppointmentAdapter()
    }

    // Ignores clicks that arrive within [duration] ms of the previous one on the same view.
    private inline fun View.singleClick(duration: Long = 500L, crossinline block: (View) -> Unit) {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // With the default 500 ms, a tap 300 ms after an accepted one is dropped, and a tap
            // 600 ms after it runs.
            if (currentTimeMillis - lastClickTime > duration) {
                lastClickTime = currentTimeMillis
                block(it)
            }
        }
    }

    override suspend fun FragmentCreateAppointmentBinding.initializeView() {
        rvAppointment.setHasFixedSize(true)
        // Removing the animator turns off item change animations when setList replaces the data.
        rvAppointment.itemAnimator = null
        etPersonNumber.filters = arrayOf(inputNumberLimit(1, 999, 0))
        adapter.run {
            setOnConfirmClick {
                // Confirming passes the booking's id and seat id with two true flags. The revoke
                // path below passes false then true, and only after the dialog's right action.
                viewModel().changeAppointmentStatus(it.id, it.subSeatId, true, true)
            }
            setOnRevokeClick { appointment ->
                ConfirmInformationDialogFragment(
                    content = StringUtils.getString(com.belnevan.ihk.resource.R.string.tips_finish_appointment),
                    rightAction = {
                        it.dismiss()
                        viewModel().changeAppointmentStatus(appointment.id, appointment.subSeatId, false, true)
                    }
                ).onShow(requireSupportFragmentManager())
            }
        }

        rvAppointment.adapter = adapter

        tvTableName.text = seatName

        tvBookingDate.singleClick {
            activity?.currentFocus?.clearFocus()
            // The view model loads the date list and hands it to showSelectDatePopupWindow as a
            // callback, so the popup opens when that callback runs.
            viewModel().getDateList(::showSelectDatePopupWindow)
        }

        tvBookingTime.singleClick {
            activity?.currentFocus?.clearFocus()
            showSelectTimePopupWindow()
        }

        tvBooking.singleClick {
            activity?.currentFocus?.clearFocus()

            // All parameters are set inside the view model's block before createAppointment runs,
            // so the request uses the values at the moment of the tap. stringOrNull turns empty
            // inputs into null, and toIntOrNull does the same for a non-numeric party size.
            viewModel().operationCreateAppointmentParams {
                subSeatName = seatName
                subSeatId = seatId

                subName = etContact.stringOrNull()
                subPhone = etContactPhone.stringOrNull()
                subPersons = etPersonNumber.stringOrNull()?.toIntOrNull()
                // The picked date and time are parsed with the YYYY_MM_DD_HH_MM pattern, and
                // takeIf drops a zero or negative result, which leaves subTime null.
                subTime = TimeUtils.string2Millis(
                    "$selectedDate $selectedTime",
                    YYYY_MM_DD_HH_MM.pattern
                ).takeIf { it > 0 }
                // When subTime is null, let still runs with null and clears both start and end.
                // Otherwise they take the first and last values of the keep-time range.
                subTime?.getAppointmentKeepTimeRange().let {
                    subStartTime = it?.first
                    subEndTime = it?.last
                }
            }

            viewModel().createAppointment()
        }
    }

    /**
     * Returns true when the chosen moment is less than 30 minutes after now, and false while any
     * of date, hour or minute is missing, so the first of the two picks is never rejected. Callers
     * pass the candidate value and let the other half default to the stored fields.
     */
    private fun isIllegalTime(
        preselectedDate: String? = null,
        hour: Int? = selectedHour,
        minute: Int? = selectedMinute,
    ): Boolean {
        val date = preselectedDate ?: selectedDate

        return kotlin.run {
            if (date == null || hour == null || minute == null) {
                return@run false
            }

            // The same Calendar first gives the current time and is then moved to the selected
            // moment, so its seconds and milliseconds stay those of now.
            val calendar = Calendar.getInstance()
            val currentTimeStamp = calendar.timeInMillis

            val selectedTimeStamp = calendar.apply {
                // The date is read as year/month/day split on "/". Without exactly three numeric
                // parts it stays today and only the hour and minute are applied. A month of 3
                // becomes Calendar.MONTH 2 because Calendar months start at zero.
                date
                    .split("/")
                    .takeIf { it.size == 3 }
                    ?.let {
                        it[0].toIntOrNull()?.let { year ->
                            it[1]
                                .toIntOrNull()
                                ?.let { month ->
                                    it[2].toIntOrNull()?.let { day ->
                                        set(Calendar.YEAR, year)
                                        set(Calendar.MONTH, month - 1)
                                        set(Calendar.DAY_OF_MONTH, day)
                                    }
                                }
                        }
                    }

                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }.timeInMillis

            // 30 * 60 * 1000 is 1,800,000 ms. With now at 14:00, a pick of 14:20 the same day
            // gives 1,200,000 ms and is rejected, while 14:45 gives 2,700,000 ms and is accepted.
            // Any past moment gives a negative difference and is rejected too.
            val isIllegalTime = (selectedTimeStamp - currentTimeStamp) < 30 * 60 * 1000

            return@run isIllegalTime
        }
    }

    private fun showSelectDatePopupWindow(dateList: List<String>) {
        CommonListPopupWindow<String>()
            .setTargetView(viewBinding().tvBookingDate)
            .setDataList(dateList)
            .setOnSelectedCallback { idx, item ->
                if (isIllegalTime(preselectedDate = item)) {
                    showToast(com.belvazo.merchant.machine.R.string.plz_select_greater_than30_minutes_from_the_current_time)
                    // A rejected date leaves the previous date and its label unchanged.
                    return@setOnSelectedCallback
                }
                isSelectedToDay = idx == 0
                selectedDate = item
                viewBinding().tvBookingDate.text = selectedDate
            }
            .show()
    }

    private fun showSelectTimePopupWindow() {
        // The picker opens with the last accepted hour and minute, which are null before any pick.
        TimePickerPopupWindow(selectedHour, selectedMinute)
            .show(viewBinding().tvBookingTime) { startHour, startMinute ->
                if (isIllegalTime(hour = startHour, minute = startMinute)) {
                    showToast(com.belvazo.merchant.machine.R.string.plz_select_greater_than30_minutes_from_the_current_time)
                    return@show
                }

                selectedHour = startHour
                selectedMinute = startMinute
                selectedTime = getFormatHourMinuteText(startHour, startMinute)
                viewBinding().tvBookingTime.text = selectedTime

                // The retention label is computed from a Calendar set to today at the picked hour
                // and minute, with the current seconds.
                viewBinding().tvRetentionTime.text = Calendar.getInstance().let {
                    it.set(Calendar.HOUR_OF_DAY, startHour)
                    it.set(Calendar.MINUTE, startMinute)
                    it.timeInMillis.getAppointmentKeepTimeText()
                }
            }
    }

    override suspend fun FragmentCreateAppointmentBinding.initializeEvent() {
        // Any "refresh_appointment" event reloads this seat's list, and the OrderResult payload is
        // not used.
        observeLiveEvent("refresh_appointment") { _: OrderResult ->
            viewModel().getAppointmentList(seatId)
        }

        observeNotNull(viewModel().appointmentList) {
            // The empty-state view shows only for an empty list, and the adapter receives the list
            // as it is.
            tvNoData.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            adapter.setList(it)
        }

        // On each emission the inputs and the picked fields are cleared, so the next booking needs
        // a new date and time.
        observeNullable(viewModel().createAppointmentSuccess) {
            etContact.empty()
            etContactPhone.empty()
            etPersonNumber.empty()
            tvBookingDate.empty()
            tvBookingTime.empty()
            tvRetentionTime.empty()

            selectedDate = null
            selectedTime = null
            selectedHour = null
            selectedMinute = null
        }
    }

    override suspend fun AppointmentViewModel.initializeData() {
        // Loads the list once when data is initialised, and later reloads come from the refresh
        // event.
        viewModel().getAppointmentList(seatId)
    }

    companion object {
        private const val KEY_SEAT_ID = "key_seat_id"
        private const val KEY_SEAT_NAME = "key_seat_name"

        /**
         * Stores the id and name under the keys that seatId and seatName read lazily.
         */
        fun newInstance(
            id: Long,
            seatName: String,
        ): CreateAppointmentFragment = CreateAppointmentFragment().apply {
            arguments = Bundle().also { bundle ->
                bundle.putLong(KEY_SEAT_ID, id)
                bundle.putString(KEY_SEAT_NAME, seatName)
            }
        }
    }
}
