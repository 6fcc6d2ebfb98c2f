/*
 * Describes one member recharge rule that Gson fills and that passes through an Android Parcel.
 * Several JSON keys differ from the property names, so "bonusAmount" fills giftAmount and
 * "orderCount" fills rechargeSum. Parceling writes the six strings in constructor order and reads
 * them back in that same order.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MemberRechargeRule(@SerializedName("id")
                              val id: String,
                              @SerializedName("ruleName")
                              var rulesName: String,
                              @SerializedName("rechargeAmount")
                              val rechargeAmount: String,
                              @SerializedName("bonusAmount")
                              val giftAmount: String?,
                              @SerializedName("realChargingAmount")
                              val rechargeTotalAmount: String?,
                              @SerializedName("orderCount")
                              val rechargeSum: String?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MemberRechargeRule> {
        override fun createFromParcel(parcel: Parcel): MemberRechargeRule {
            // The first three reads use !!, so a parcel holding null for id, rulesName or
            // rechargeAmount throws here, while the last three accept null.
            return MemberRechargeRule(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<MemberRechargeRule?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(rulesName)
        parcel.writeString(rechargeAmount)
        parcel.writeString(giftAmount)
        parcel.writeString(rechargeTotalAmount)
        parcel.writeString(rechargeSum)
    }

    override fun describeContents(): Int {
        return 0
    }
}
