package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * A goods item the member buys at memberPrice.
 */
data class MemberGoods(
    val goodsId: Long,
    val memberPrice: BigDecimal?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(goodsId)
        // A null price goes through Java serialization and reads back as null.
        parcel.writeSerializable(memberPrice)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MemberGoods> {
        override fun createFromParcel(parcel: Parcel): MemberGoods =
            MemberGoods(parcel.readLong(), parcel.readSerializable() as BigDecimal?)

        override fun newArray(size: Int): Array<MemberGoods?> = arrayOfNulls(size)
    }
}
