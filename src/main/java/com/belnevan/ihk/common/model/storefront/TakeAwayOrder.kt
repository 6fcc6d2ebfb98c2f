/*
 * Holds one storefront order, whose orderType is 1 for dine-in or 2 for delivery, plus a selection
 * flag exposed through Select. The order is written to and read from a Parcel, and it can be
 * turned into a LiteOrder. writeToParcel and CREATOR must keep the same field order, including the
 * presence int written before the optional member id.
 */
package com.belnevan.ihk.common.model.storefront

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.model.light.LiteOrder
import com.belnevan.ihk.common.support.Select

data class TakeAwayOrder(
    val orderId: String?,
    val cashierTime: Long,
    val updateTime: Long,
    val takeMealNo: String,
    val redDotShowFlag: Int, // 1 显示小红点  0不显示
    private var selected: Boolean = false,
    var orderType: Int = -1, // 1 堂吃 2 外卖
    val memberUserId: Long? = null // 会员userId （可能为null）
) : Parcelable, Select {
    /**
     * Only a flag of exactly 1 shows the red dot, so any other value hides it, not just 0.
     */
    val isShowRed get() = redDotShowFlag == 1

    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.let {
        it.writeString(this.orderId)
        it.writeLong(this.cashierTime)
        it.writeLong(this.updateTime)
        it.writeString(this.takeMealNo)
        it.writeInt(this.redDotShowFlag)

        it.writeInt(if (this.selected) 1 else 0)
        it.writeInt(this.orderType)

        // A nullable Long cannot be written directly, so a 0 or 1 marker comes first and the long
        // follows only after a 1.
        if (this.memberUserId == null) {
            it.writeInt(0)
        } else {
            it.writeInt(1)
            it.writeLong(this.memberUserId)
        }
    }

    fun convertLiteOrder(): LiteOrder {
        // takeMealNo fills seatNo, serialNo and the fifth positional argument, and the fourth
        // argument is passed as null.
        return LiteOrder(
            id = orderId,
            seatNo = takeMealNo,
            serialNo = takeMealNo,
            null,
            takeMealNo,
            memberUserId = memberUserId,
            select = selected,
            shorRedPoint = isShowRed
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TakeAwayOrder> {
            override fun createFromParcel(parcel: Parcel) = TakeAwayOrder(
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt().let {
                    // A marker of 0 means writeToParcel wrote no long, so nothing more is read and
                    // the member id is null.
                    if (it == 0) {
                        return@let null
                    }

                    parcel.readLong()
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<TakeAwayOrder>(size)
        }
    }
}
