/*
 * Carries the fields needed to submit a take-away order, with defaults for most of them, and sends
 * them between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * handle the fields in the same fixed order, so any change to one must be mirrored in the other.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.user.UserDataManager
import java.math.BigDecimal

data class TakeAwaySubmit(
        val orderType: Int = 0,
        val businessId: Long = UserDataManager.businessId ?: 0,
        val pickupNum: String = "",
        val remark: String? = "",
        val serviceAmount: BigDecimal = BigDecimal.ZERO,
        val source: Int = 5,
        val takeFoodTime: Long = 0,
        val customerName: String?
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TakeAwaySubmit> {
            override fun createFromParcel(parcel: Parcel): TakeAwaySubmit {
                val orderType = parcel.readInt()
                val businessId = parcel.readLong()
                // The !! throws if the slot holds null; pickupNum is a non-null String, so
                // writeToParcel never writes null there.
                val pickupNum = parcel.readString()!!
                // remark and customerName are nullable and go through readString/writeString,
                // which preserve null.
                val remark = parcel.readString()
                val serviceAmount = parcel.readSerializable() as BigDecimal
                val source = parcel.readInt()
                val takeFoodTime = parcel.readLong()
                val customerName = parcel.readString()
                return TakeAwaySubmit(orderType, businessId, pickupNum, remark, serviceAmount, source, takeFoodTime, customerName)
            }

            override fun newArray(size: Int) = arrayOfNulls<TakeAwaySubmit?>(size)

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeInt(orderType)
            it.writeLong(businessId)
            it.writeString(pickupNum)
            it.writeString(remark)
            it.writeSerializable(serviceAmount)
            it.writeInt(source)
            it.writeLong(takeFoodTime)
            it.writeString(customerName)
        }
    }
}
