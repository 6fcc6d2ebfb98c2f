/*
 * Holds the amounts, counts and integer flags of one dine-in bill and makes them Parcelable by
 * hand, so a bill can travel in an Android Intent or Bundle. Android finds CREATOR, whose Creator
 * rebuilds a bill through the private Parcel constructor, while writeToParcel flattens it. The two
 * must walk the fields in exactly the same order and with the same types. Each BigDecimal goes
 * through Java serialization, and receivedAmount is the only amount allowed to be null.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class DineBill(
    val id: Long,
    val payWay: Int,

    val couponAmount: BigDecimal,
    val balance: BigDecimal,
    val realAmount: BigDecimal,
    val totalServiceAmount: BigDecimal,
    val isPrint: Int = 0,
    val nowAmount: BigDecimal,
    val discountAmount: BigDecimal,
    val serviceAmountD: BigDecimal,
    val teaPositionAmount: BigDecimal,
    val teaTotalAmount: BigDecimal,
    val teaPositionUndone: BigDecimal,
    val personCount: Int,
    val isNegativeSign: Int,
    val reliefState: Int,
    val receivedAmount: BigDecimal?,
    val isPrintInvoiceQRCode: Int,
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DineBill> = Creator()
    }

    class Creator : Parcelable.Creator<DineBill> {
        override fun createFromParcel(parcel: Parcel): DineBill {
            return DineBill(parcel)
        }

        override fun newArray(size: Int): Array<DineBill?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads back in writeToParcel's order, so a field added, removed or moved on one side only
     * shifts every later read. The non-null casts throw if a serialized amount comes back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),//id
        parcel.readInt(),//payWay
        parcel.readSerializable() as BigDecimal,//couponAmount
        parcel.readSerializable() as BigDecimal,//balance
        parcel.readSerializable() as BigDecimal,//realAmount
        parcel.readSerializable() as BigDecimal,//totalServiceAmount
        parcel.readInt(),//isPrint
        parcel.readSerializable() as BigDecimal,//nowAmount
        parcel.readSerializable() as BigDecimal,//discountAmount
        parcel.readSerializable() as BigDecimal,//serviceAmountD
        parcel.readSerializable() as BigDecimal,//teaPositionAmount
        parcel.readSerializable() as BigDecimal,//teaTotalAmount
        parcel.readSerializable() as BigDecimal,//teaPositionUndone
        parcel.readInt(),//personCount
        parcel.readInt(),//isNegativeSign
        parcel.readInt(),//reliefState
        parcel.readSerializable() as BigDecimal?,//receivedAmount
        parcel.readInt()//isPrintInvoiceQRCode
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)//id
        out.writeInt(payWay)//payWay
        out.writeSerializable(couponAmount)//couponAmount
        out.writeSerializable(balance)//balance
        out.writeSerializable(realAmount)//realAmount
        out.writeSerializable(totalServiceAmount)//totalServiceAmount
        out.writeInt(isPrint)//isPrint
        out.writeSerializable(nowAmount)//nowAmount
        out.writeSerializable(discountAmount)//discountAmount
        out.writeSerializable(serviceAmountD)//serviceAmountD
        out.writeSerializable(teaPositionAmount)//teaPositionAmount
        out.writeSerializable(teaTotalAmount)//teaTotalAmount
        out.writeSerializable(teaPositionUndone)//teaPositionUndone
        out.writeInt(personCount)//personCount
        out.writeInt(isNegativeSign)//isNegativeSign
        out.writeInt(reliefState)//reliefState
        // May write null, which the constructor's nullable cast accepts.
        out.writeSerializable(receivedAmount)//receivedAmount
        out.writeInt(isPrintInvoiceQRCode)//isPrintInvoiceQRCode
    }

    /**
     * Zero, because the bill holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
