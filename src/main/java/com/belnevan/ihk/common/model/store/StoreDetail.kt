/*
 * Holds one store's profile, filled from JSON by Gson, and lets Android pass it between components
 * as a Parcelable. writeToParcel emits each property in declaration order, and the secondary
 * constructor reads them back in that same order straight into the primary constructor's
 * arguments, so the two must change together with the property list. Nested objects and the goods
 * list are written inline, and nullable ints carry a presence flag. CREATOR hands the reading
 * constructor to Android's Parcelable machinery, and two small helpers turn decoded flag values
 * into booleans.
 */
package com.belnevan.ihk.common.model.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

/**
 * The position of each property here fixes its slot in the parcel stream. Adding, removing or
 * reordering one means editing the reading constructor and writeToParcel at the same position, or
 * every later value is read into the wrong field.
 */
data class StoreDetail(
    val id: Long,
    val attr: Int,
    val auditStatus: Int,
    val balance: Double,
    val busAddress: String,
    val busAddressEn: String,
    val busArea: String,
    val busAreaChild: String,
    val busAvatar: String,
    val busBackground: String,
    val busImg: String,
    val storeName: String?,
    val printFooter: String?,
    val busName: String,
    val busNameEn: String,
    val busNo: String,
    val busStatus: Int,
    val busType: String,
    val busTypeName: String,
    val businessDelivery: Int,
    val businessDeliveryVO: StoreDetailBusinessDeliveryVO,
    val chargeRatio: Int,
    val chargeRatioSwitch: Int,
    val checkStatus: Int,
    val contained: Int,
    val couponCount: Int,
    val createBy: String,
    val createTime: String,
    val delFlag: Int,
    val discount: Int,
    val discountRatio: BigDecimal?,
    val distances: String,
    val futurePay: Int,
    val groupDesk: Int,
    val isICharge: Int,
    val isWorkTime: Boolean,
    val kitchenPrintModel: Int,
    val makeUp: Int,
    val onlinePay: Int,
    val onlinePayment: Int,
    val ordOrderGoodsVOS: List<StoreDetailOrdOrderGoodsVOS>,
    val orderAmount: Int,
    val orderSum: Int,
    val password: String,
    val pcode: Int,
    val phone: String,
    val landline: String?,
    val printCount: Int,
    val prodFlag: Int,
    val rejectReason: String,
    val runTime: String,
    val seatInfoVO: StoreDetailSeatInfoVO,
    val seen: Int,
    val shopLatitude: String,
    val shopLongitude: String,
    val stopTime: String,
    val teaPositionAmount: Int,
    val teaPositionSwitch: Int,
    val updateBy: String,
    val updateTime: String,
    val userCount: Int,
    val userId: String,
    val userName: String,
    val workStatus: Int,
    val mainPicture: String?,
    val autoConfirmOrder: Int,
    val storeType: Int,
    val branchCount: Int,
    val showStatus: Int,
    val isWipeZero: Int,
    val packingFeeType: Int,
    val provinceName: String?,
    val cityName: String?,
    val areaName: String?,
    val addressName: String?,
    @SerializedName("packingFeeInformation")
    val packingFeeInformation: String?,
    @SerializedName("isFoodInvoiceSwitch")
    val isFoodInvoiceSwitch: Int?,
    @SerializedName("foodBillAutoInvoiceSwitch")
    val foodBillAutoInvoiceSwitch: Int?,
    @SerializedName("packingFee")
    val packingFee: String?,
    @SerializedName("isGoodsPackageFee")
    val isGoodsPackageFee: Int?,
    @SerializedName("packingFeeId")
    val packingFeeId: String?,
    @SerializedName("isLiteMode")
    val isLiteMode: Int?,
    @SerializedName("cashierReceipt")
    val cashierReceipt: Int?
) : Parcelable {
    // Only the exact value 1 counts as enabled. For example, showStatus 1 gives true, while 0 or 2
    // give false.
    fun showMessageNotification(): Boolean = showStatus == 1

    // Both nested flags must be 1. For example, businessDelivery 1 with businessTakeout 0 gives
    // false, and 1 with 1 gives true. The top-level businessDelivery property is not consulted.
    val isOpenAllDelivery: Boolean
        get() = businessDeliveryVO.businessDelivery == 1 && businessDeliveryVO.businessTakeout == 1

    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcelableCreator<StoreDetailBusinessDeliveryVO>().createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<StoreDetailOrdOrderGoodsVOS>().apply {
            // The writer puts the element count first, so this loop reads exactly that many items.
            // A count of 0 leaves the list empty without touching the next slot. For example, a
            // count of 2 reads two items before moving on to orderAmount.
            repeat(parcel.readInt()) {
                // Items are decoded through their CREATOR with no null marker, which matches the
                // inline writeToParcel calls on the write side.
                add(StoreDetailOrdOrderGoodsVOS.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        StoreDetailSeatInfoVO.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    // Every write here must mirror the read at the same position in the reading constructor.
    // String properties declared non-null are read back with !!, so they must hold non-null values
    // when written or reading throws a NullPointerException.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(attr)
        parcel.writeInt(auditStatus)
        parcel.writeDouble(balance)
        parcel.writeString(busAddress)
        parcel.writeString(busAddressEn)
        parcel.writeString(busArea)
        parcel.writeString(busAreaChild)
        parcel.writeString(busAvatar)
        parcel.writeString(busBackground)
        parcel.writeString(busImg)
        parcel.writeString(storeName)
        parcel.writeString(printFooter)
        parcel.writeString(busName)
        parcel.writeString(busNameEn)
        parcel.writeString(busNo)
        parcel.writeInt(busStatus)
        parcel.writeString(busType)
        parcel.writeString(busTypeName)
        parcel.writeInt(businessDelivery)
        // The nested object is written inline rather than with writeParcelable, so no class name
        // or null marker is stored. The reader therefore calls the creator directly, and this
        // property must be non-null.
        businessDeliveryVO.writeToParcel(parcel, flags)
        parcel.writeInt(chargeRatio)
        parcel.writeInt(chargeRatioSwitch)
        parcel.writeInt(checkStatus)
        parcel.writeInt(contained)
        parcel.writeInt(couponCount)
        parcel.writeString(createBy)
        parcel.writeString(createTime)
        parcel.writeInt(delFlag)
        parcel.writeInt(discount)
        // BigDecimal goes through Java serialization. A null discountRatio is written as null, and
        // readSerializable returns null for it on the read side.
        parcel.writeSerializable(discountRatio)
        parcel.writeString(distances)
        parcel.writeInt(futurePay)
        parcel.writeInt(groupDesk)
        parcel.writeInt(isICharge)
        // The boolean is stored as 1 or 0. The reader treats any non-zero int as true.
        parcel.writeInt(if (isWorkTime) 1 else 0)
        parcel.writeInt(kitchenPrintModel)
        parcel.writeInt(makeUp)
        parcel.writeInt(onlinePay)
        parcel.writeInt(onlinePayment)
        // The size must come before the elements so the reader knows how many to decode.
        parcel.writeInt(ordOrderGoodsVOS.size)
        ordOrderGoodsVOS.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(orderAmount)
        parcel.writeInt(orderSum)
        parcel.writeString(password)
        parcel.writeInt(pcode)
        parcel.writeString(phone)
        parcel.writeString(landline)
        parcel.writeInt(printCount)
        parcel.writeInt(prodFlag)
        parcel.writeString(rejectReason)
        parcel.writeString(runTime)
        // Like businessDeliveryVO, this is written inline with no null marker, so seatInfoVO must
        // be non-null and is read back through its CREATOR at this same position.
        seatInfoVO.writeToParcel(parcel, flags)
        parcel.writeInt(seen)
        parcel.writeString(shopLatitude)
        parcel.writeString(shopLongitude)
        parcel.writeString(stopTime)
        parcel.writeInt(teaPositionAmount)
        parcel.writeInt(teaPositionSwitch)
        parcel.writeString(updateBy)
        parcel.writeString(updateTime)
        parcel.writeInt(userCount)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeInt(workStatus)
        parcel.writeString(mainPicture)
        parcel.writeInt(autoConfirmOrder)
        parcel.writeInt(storeType)
        parcel.writeInt(branchCount)
        parcel.writeInt(showStatus)
        parcel.writeInt(isWipeZero)
        parcel.writeInt(packingFeeType)
        parcel.writeString(provinceName)
        parcel.writeString(cityName)
        parcel.writeString(areaName)
        parcel.writeString(addressName)
        parcel.writeString(packingFeeInformation)
        // A null value writes only the flag 0. A value such as 5 writes 1 and then 5. The reader
        // takes the flag first and reads a second int only when the flag is non-zero, so each
        // branch consumes the same number of slots the reader expects.
        if (isFoodInvoiceSwitch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isFoodInvoiceSwitch)
        }
        if (foodBillAutoInvoiceSwitch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(foodBillAutoInvoiceSwitch)
        }
        parcel.writeString(packingFee)
        if (isGoodsPackageFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isGoodsPackageFee)
        }
        parcel.writeString(packingFeeId)
        if (isLiteMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isLiteMode)
        }
        if (cashierReceipt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cashierReceipt)
        }
    }

    // Returning 0 reports that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the creator through a static field called CREATOR. Naming the companion object
    // CREATOR provides that field.
    companion object CREATOR : Parcelable.Creator<StoreDetail> {
        override fun createFromParcel(parcel: Parcel): StoreDetail {
            return StoreDetail(parcel)
        }

        /**
         * The array is created filled with nulls, and Android fills in the elements afterwards.
         */
        override fun newArray(size: Int): Array<StoreDetail?> {
            return arrayOfNulls(size)
        }
    }

}
