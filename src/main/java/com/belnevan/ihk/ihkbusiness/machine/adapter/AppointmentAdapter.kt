/*
 * Binds each appointment to a row that shows the booker, party size, booking date and time and the
 * reserved time span, and gives the row confirm and revoke buttons. convert fills the row and
 * attaches click listeners that read the two callback fields only when a click happens, so
 * callbacks set after a row is bound still fire. Both setters return the adapter, so they can be
 * chained right after construction.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import androidx.core.view.isVisible
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.appointment.Appointment
import com.belnevan.ihk.common.tool.HH_MM_1
import com.belnevan.ihk.common.tool.YYYY_MM_DD_2
import com.belnevan.ihk.common.util.ext.invisible
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.ItemAppointmentBinding
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime

class AppointmentAdapter :
    BaseQuickAdapter<Appointment, BaseViewHolder>(R.layout.item_appointment, null) {

    private var onConfirmClick: ((Appointment) -> Unit)? = null
    private var onRevokeClick: ((Appointment) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: Appointment) {
        ItemAppointmentBinding.bind(holder.itemView).apply {
            tvUserName.text = item.subName
            // The state label shows only when seq equals 1; any other value hides it.
            tvState.isVisible = item.seq == 1
            tvPhone.text = item.subPhone
            tvPersonNumber.text =
                StringUtils.getString(com.belnevan.ihk.resource.R.string.format_number_of_person, item.subPersons)
            tvDate.text = YYYY_MM_DD_2.format(item.subTime)
            tvTime.text = HH_MM_1.format(item.subTime)
            tvKeepTime.text =
                StringBuilder().append(HH_MM_1.format(item.subStartTime)).append("-")
                    .append(HH_MM_1.format(item.subEndTime)).toString()
            tvConfirm.apply {
                // This is checked only when the row is bound. Confirm appears once the current
                // time has reached subStartTime, and a row bound before that stays hidden until it
                // is bound again. invisible keeps the button's space in the layout.
                when (System.currentTimeMillis() >= item.subStartTime) {
                    true -> visible()
                    false -> invisible()
                }
                // ignore repeated clicks within 500 ms
                setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    // A click counts only when more than 500 ms have passed since the stored
                    // last-click time, so a click exactly 500 ms later is still ignored.
                    if (currentTimeMillis - getLastClickTime() > 500L) {
                        setLastClickTime(currentTimeMillis)
                        onConfirmClick?.invoke(item)
                    }
                }
            }
            tvCancel.apply {
                setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - getLastClickTime() > 500L) {
                        setLastClickTime(currentTimeMillis)
                        onRevokeClick?.invoke(item)
                    }
                }
            }
        }
    }

    /**
     * Passing null clears the callback, so later confirm clicks do nothing.
     */
    fun setOnConfirmClick(onConfirmClick: ((Appointment) -> Unit)?) =
        this.also { this.onConfirmClick = onConfirmClick }

    fun setOnRevokeClick(onRevokeClick: ((Appointment) -> Unit)?) =
        this.also { this.onRevokeClick = onRevokeClick }

}
