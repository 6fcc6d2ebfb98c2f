/*
 * Holds the form input for creating an appointment and checks it before submission: isIllegal
 * reports whether a required field is missing and can show one toast about it, and clearData
 * resets the same instance for reuse. The times are Long values compared against
 * System.currentTimeMillis, so they are in epoch milliseconds.
 */
package com.belnevan.ihk.common.model.params

import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.resource.R

/**
 * 创建预约的入参
 */
data class CreateAppointmentParams(
    var subName: String? = null,
    var subPhone: String? = null,
    var subPersons:Int? = null,
    /**
     * 开始时间
     */
    var subStartTime:Long? = null,
    /**
     * 结束时间
     */
    var subEndTime:Long? = null,
    var subSeatId:Long? = null,
    var subSeatName:String? = null,
    /**
     * 预约时间
     */
    var subTime:Long? = null,
) {
    /**
     * 是否缺少创建预约必要的入参
     */
    fun isIllegal(tryShowErrorToast:Boolean = true):Boolean{
        // Blank strings count as missing, just as null does, and subPersons is not required.
        val isIllegal = subName.isNullOrBlank() ||
                subPhone.isNullOrBlank() ||
                subStartTime == null||
                subEndTime == null ||
                subSeatId == null ||
                subSeatName.isNullOrBlank() ||
                subTime == null
        if(isIllegal && tryShowErrorToast){
            tryShowErrorToast()
        }
        return isIllegal
    }
    private fun tryShowErrorToast() {
        // Only the first matching branch shows a toast. The last branch fires when subStartTime is
        // earlier than now plus 1,800,000 ms, which is 30 minutes.
        when{
            subName.isNullOrBlank() -> {
                showToast(R.string.qingshurulianxiren)
            }
            subPhone.isNullOrBlank() -> {
                showToast(R.string.qingshurulianxidianhua)
            }
            subStartTime == null -> {
                showToast(R.string.please_enter_the_booking_date)
            }
            subEndTime == null -> {
                showToast(R.string.please_enter_the_booking_time)
            }
            (subStartTime ?: 0L) < System.currentTimeMillis() + 1000L * 60 * 30 -> {
                showToast(R.string.plz_select_greater_than30_minutes_from_the_current_time)
            }
        }
    }

    /**
     * After this every field is null, so isIllegal returns true until the form is filled in again.
     */
    fun clearData(){
        this.subName = null
        this.subPhone = null
        this.subPersons = null
        this.subStartTime = null
        this.subEndTime = null
        this.subSeatId = null
        this.subSeatName = null
        this.subTime = null
    }
}
