/*
 * Parcelable product with an id, an image and a member price, read back in the same order in which
 * it was written.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Product(val id: Long, val goodsImg: String, val memberPrice: BigDecimal) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(goodsImg)
            writeSerializable(memberPrice)
        }
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // The !! on goodsImg and the non-null BigDecimal cast mean that a null in either
            // position of the parcel throws instead of building a Product.
            return Product(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
