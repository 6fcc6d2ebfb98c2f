/*
 * Carries a takeout settings snapshot across Android Parcel boundaries. writeToParcel flattens it
 * into a fixed sequence of ints and nested records, and CREATOR.createFromParcel reads that same
 * sequence back in the same order. Each nullable field is preceded by an int flag: 0 means null
 * and 1 means a value follows. Any change to the field list must be made at the same position in
 * both methods, or every later read shifts and returns wrong values.
 */
package com.belnevan.mercer.authenticator.model

import com.belnevan.ihk.common.model.authenticator.FreightsRecord
import com.belnevan.ihk.common.model.authenticator.IhkUserDeliveryRecord
import android.os.Parcel
import android.os.Parcelable

/**
 * 外卖设置数据模型
 *
 * @property businessTakeout    商家外卖
 * @property autoOrder          自动接单
 * @property platDelivery       平台配送，是否开启
 * @property businessDelivery   商家配送，是否开启
 * @property diningOutTime      操作时间
 * @property isSelf             是否是自配送的接单
 * @property freightsVO         商家配送列表
 * @property freightMoney       统一配送费
 * @property unifiedCharge      是否使用统一配送费
 * @property ihkUserDeliveryVO  商家配送请求
 */
data class TakeOutSettingsRecord(
    val businessTakeout: Int,
    val autoOrder: Int,
    val platDelivery: Int,
    val businessDelivery: Int,
    val diningOutTime: Int,
    val isSelf: Int,
    val freightsVO: List<FreightsRecord>?,
    val freightMoney: Int?,
    val unifiedCharge: Int,
    val ihkUserDeliveryVO: IhkUserDeliveryRecord?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TakeOutSettingsRecord> {
            override fun createFromParcel(parcel: Parcel): TakeOutSettingsRecord {
                return TakeOutSettingsRecord(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) {
                        // element count followed by each element
                        val size = parcel.readInt()
                        val list = ArrayList<FreightsRecord>(size)
                        var i = 0
                        // A size of 0 gives an empty list, which is distinct from null because
                        // null is signalled by the flag read just before; flag 1 then size 2 reads
                        // two FreightsRecord entries in order.
                        while (i != size) {
                            list.add(FreightsRecord.CREATOR.createFromParcel(parcel))
                            i++
                        }
                        list
                    } else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt(),
                    if (parcel.readInt() != 0) IhkUserDeliveryRecord.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<TakeOutSettingsRecord?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returning 0 declares that the flattened content holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(businessTakeout)
        parcel.writeInt(autoOrder)
        parcel.writeInt(platDelivery)
        parcel.writeInt(businessDelivery)
        parcel.writeInt(diningOutTime)
        parcel.writeInt(isSelf)

        // A null freightsVO writes only the flag 0; a list of three writes 1, then 3, then three
        // records, matching the read loop.
        if (freightsVO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freightsVO.size)
            freightsVO.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (freightMoney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The amount is written as its own int after flag 1, so a stored 0 reads back as 0
            // rather than as null.
            parcel.writeInt(freightMoney)
        }

        // unifiedCharge has no flag and sits between freightMoney and ihkUserDeliveryVO in both
        // methods.
        parcel.writeInt(unifiedCharge)

        if (ihkUserDeliveryVO == null) {
            parcel.writeInt(0)
        } else {
            // This is read back through IhkUserDeliveryRecord.CREATOR, which must consume exactly
            // what its writeToParcel writes here.
            parcel.writeInt(1)
            ihkUserDeliveryVO.writeToParcel(parcel, flags)
        }
    }
}
