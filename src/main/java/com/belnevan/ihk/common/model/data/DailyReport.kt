/*
 * Groups six optional sections of a daily order report and carries them through a Parcel. Each
 * section is written as an int flag, 0 for null and 1 for present, and the section's own data
 * follows when it is present. createFromParcel reads the sections in the same order, reading each
 * flag just before the section it guards, which keeps the parcel position aligned.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * description：订单日报
 */

data class DailyReport(
    val dailyReportFinishVO: DailyReportFinishVO? = null,
    val dailyReportOnlinePayVO: DailyReportOnlinePayVO? = null,
    val dailyReportDineTypeVO: DailyReportDineTypeVO? = null,
    val dailyReportTakeoutTypeVO: DailyReportTakeoutTypeVO? = null,
    val dailyReportTakewayTypeVO: DailyReportTakeawayTypeVO? = null,
    val dailyReportOfflinePayVO: DailyReportOfflineVO? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The order of these blocks fixes the layout: a report with only the online pay
            // section writes 0, then 1 and the online pay data, then 0, 0, 0, 0.
            if (dailyReportFinishVO == null) {writeInt(0)} else {
                writeInt(1)
                dailyReportFinishVO.writeToParcel(this, flags)
            }

            if (dailyReportOnlinePayVO == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dailyReportOnlinePayVO.writeToParcel(this, flags)
            }

            if (dailyReportDineTypeVO == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dailyReportDineTypeVO.writeToParcel(this, flags)
            }

            if (dailyReportTakeoutTypeVO == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dailyReportTakeoutTypeVO.writeToParcel(this, flags)
            }

            if (dailyReportTakewayTypeVO == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dailyReportTakewayTypeVO.writeToParcel(this, flags)
            }

            if (dailyReportOfflinePayVO == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dailyReportOfflinePayVO.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DailyReport> {
        override fun createFromParcel(parcel: Parcel): DailyReport {
            // Kotlin evaluates these named arguments in the order written, which matches the write
            // order above, so reordering them would read flags and section data from the wrong
            // positions. The last two sections get their creator through parcelableCreator, which
            // looks up the Parcelable.Creator of the named class and then makes the same
            // createFromParcel call the other sections make directly.
            return DailyReport(
                dailyReportFinishVO = if (parcel.readInt() == 0)null else DailyReportFinishVO.CREATOR.createFromParcel(parcel),
                dailyReportOnlinePayVO = if (parcel.readInt() == 0) null else DailyReportOnlinePayVO.CREATOR.createFromParcel(parcel),
                dailyReportDineTypeVO = if (parcel.readInt() == 0) null else DailyReportDineTypeVO.CREATOR.createFromParcel(parcel),
                dailyReportTakeoutTypeVO = if (parcel.readInt() == 0) null else DailyReportTakeoutTypeVO.CREATOR.createFromParcel(parcel),
                dailyReportTakewayTypeVO = if (parcel.readInt() == 0) null else parcelableCreator<DailyReportTakeawayTypeVO>().createFromParcel(parcel),
                dailyReportOfflinePayVO = if (parcel.readInt() == 0) null else parcelableCreator<DailyReportOfflineVO>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DailyReport?> {
            return arrayOfNulls(size)
        }
    }
}
