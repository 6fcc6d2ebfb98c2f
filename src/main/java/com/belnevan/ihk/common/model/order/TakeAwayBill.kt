/*
 * Holds the amounts, flags and counts of one take-away bill and passes them between Android
 * components as a Parcelable. writeToParcel writes each field in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order to rebuild the object. Money values
 * are BigDecimal sent through Java serialization, while counts and flags are sent as plain ints.
 * The two methods share no state, but their field order must stay identical: adding, removing or
 * reordering a field in one requires the same change in the other.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Only teaPositionAmount, teaTotalAmount, teaPositionUndone and receivedAmount may be null; every
 * other BigDecimal is non-null, so the parcel can hold null only in those four slots.
 */
data class TakeAwayBill(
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
        val tablewareCount: Int,
        val teaPositionAmount: BigDecimal? = null,
        val teaTotalAmount: BigDecimal? = null,
        val teaPositionUndone: BigDecimal? = null,
        val isNegativeSign: Int,
        val reliefState: Int,
        val receivedAmount: BigDecimal?,
        val isPrintInvoiceQRCode: Int
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TakeAwayBill> {
            override fun createFromParcel(parcel: Parcel): TakeAwayBill {
                // Reads must follow the exact sequence of writeToParcel; reading an int where a
                // long was written would shift every later read and corrupt or crash the rest.
                val id = parcel.readLong()
                val payWay = parcel.readInt()
                // A non-null cast here throws if the slot holds null; writeToParcel never writes
                // null for these fields, so a well-formed parcel passes.
                val couponAmount = parcel.readSerializable() as BigDecimal
                val balance = parcel.readSerializable() as BigDecimal
                val realAmount = parcel.readSerializable() as BigDecimal
                val totalServiceAmount = parcel.readSerializable() as BigDecimal
                val isPrint = parcel.readInt()
                val nowAmount = parcel.readSerializable() as BigDecimal
                val discountAmount = parcel.readSerializable() as BigDecimal
                val serviceAmountD = parcel.readSerializable() as BigDecimal
                val tablewareCount = parcel.readInt()
                // A nullable cast lets a written null come back as null.
                val teaPositionAmount = parcel.readSerializable() as BigDecimal?
                val teaTotalAmount = parcel.readSerializable() as BigDecimal?
                val teaPositionUndone = parcel.readSerializable() as BigDecimal?
                val isNegativeSign = parcel.readInt()
                val reliefState = parcel.readInt()
                val receivedAmount = parcel.readSerializable() as BigDecimal?
                val isPrintInvoiceQRCode = parcel.readInt()
                return TakeAwayBill(
                        id,
                        payWay,
                        couponAmount,
                        balance,
                        realAmount,
                        totalServiceAmount,
                        isPrint,
                        nowAmount,
                        discountAmount,
                        serviceAmountD,
                        tablewareCount,
                        teaPositionAmount,
                        teaTotalAmount,
                        teaPositionUndone,
                        isNegativeSign,
                        reliefState,
                        receivedAmount,
                        isPrintInvoiceQRCode
                )
            }

            // The framework calls this to allocate a typed array of the given size, filled with
            // nulls.
            override fun newArray(size: Int) = arrayOfNulls<TakeAwayBill?>(size)

        }
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeLong(id)
            it.writeInt(payWay)
            it.writeSerializable(couponAmount)
            it.writeSerializable(balance)
            it.writeSerializable(realAmount)
            it.writeSerializable(totalServiceAmount)
            // isPrint is always written, so its default of 0 applies only when a TakeAwayBill is
            // constructed directly in Kotlin.
            it.writeInt(isPrint)
            it.writeSerializable(nowAmount)
            it.writeSerializable(discountAmount)
            it.writeSerializable(serviceAmountD)
            it.writeInt(tablewareCount)
            // writeSerializable accepts null, so these three nullable amounts round-trip as null.
            it.writeSerializable(teaPositionAmount)
            it.writeSerializable(teaTotalAmount)
            it.writeSerializable(teaPositionUndone)
            it.writeInt(isNegativeSign)
            it.writeInt(reliefState)
            it.writeSerializable(receivedAmount)
            it.writeInt(isPrintInvoiceQRCode)
        }
    }

}
