/*
 * Holds up to four optional address levels and makes them Parcelable. writeToParcel and the Parcel
 * constructor must use the same order: province, city, count, street. Each level is written as an
 * int flag, followed by the address only when it is present. Reordering either side would misread
 * every later field.
 */
package com.belvazo.merchant.common.model.user

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.model.core.user.Address

data class SelectAddressBean(
    var province: Address?,
    var city: Address?,
    var count: Address?,
    var street: Address?
) : Parcelable {

    // Each address is preceded by a presence flag: 0 = null, 1 = present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel)
    )

    /**
     * For example, with province and street set and city and count null, the parcel gets 1,
     * province, 0, 0, 1, street.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (province == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            province?.writeToParcel(parcel, flags)
        }
        if (city == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            city?.writeToParcel(parcel, flags)
        }
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            count?.writeToParcel(parcel, flags)
        }
        if (street == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            street?.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 reports that the parceled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it as the static CREATOR field.
     * createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<SelectAddressBean> {
        override fun createFromParcel(parcel: Parcel): SelectAddressBean {
            return SelectAddressBean(parcel)
        }

        override fun newArray(size: Int): Array<SelectAddressBean?> {
            return arrayOfNulls(size)
        }
    }

}
