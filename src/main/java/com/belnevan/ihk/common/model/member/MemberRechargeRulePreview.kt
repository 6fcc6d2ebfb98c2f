/*
 * Builds a recharge rule draft whose text fields are optional and whose business id defaults to
 * UserDataManager.getBusinessId() when omitted. Gson uses the listed keys, and the Parcel form
 * stores the nullable Long behind a presence flag.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.belnevan.ihk.common.user.UserDataManager

data class MemberRechargeRulePreview(@SerializedName("ruleName")
                                     var rulesName: String? = null,
                                     @SerializedName("rechargeAmount")
                                     var rechargeAmount: String? = null,
                                     @SerializedName("bonusAmount")
                                     var giftAmount: String? = null,
                                     @SerializedName("businessId")
                                     val businessId: Long? = UserDataManager.getBusinessId()) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MemberRechargeRulePreview> {
        override fun createFromParcel(parcel: Parcel): MemberRechargeRulePreview {
            return MemberRechargeRulePreview(
                    parcel.readString(), parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<MemberRechargeRulePreview?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rulesName)
        parcel.writeString(rechargeAmount)
        parcel.writeString(giftAmount)
        // apply returns the non-null id itself, so the elvis branch runs only when businessId is
        // null: id 42 writes 1 then 42, while null writes just 0.
        businessId?.apply {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
