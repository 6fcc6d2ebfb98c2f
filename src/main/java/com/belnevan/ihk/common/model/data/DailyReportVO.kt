/*
 * Bundles a daily report with a start and end time, a business id and a print number so they can
 * pass through a Parcel together. Fields are written and read in one fixed order, with the nested
 * report first.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcel
import android.os.Parcelable

data class DailyReportVO (
    val foodDailyReportVO: DailyReport,
    val startTime: Long,
    val endTime: Long,
    val businessId: String,
    val printNo: String
):Parcelable{
    override fun describeContents(): Int {
       return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested report writes its own fields inline, so createFromParcel must read it back
        // through DailyReport.CREATOR at the same position.
        foodDailyReportVO.writeToParcel(dest, flags)
        dest.writeLong(startTime)
        dest.writeLong(endTime)
        dest.writeString(businessId)
        dest.writeString(printNo)
    }

    companion object CREATOR : Parcelable.Creator<DailyReportVO> {
        override fun createFromParcel(parcel: Parcel): DailyReportVO {
            return DailyReportVO(
                DailyReport.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DailyReportVO?> {
            return arrayOfNulls(size)
        }
    }
}
