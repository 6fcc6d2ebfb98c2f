/*
 * Describes a change to, or return of, goods within an order and writes it to an Android Parcel.
 * Nullable ids carry presence flags. The id list is written as a length followed by its longs. The
 * optional goods list is written as a flag, a length, then each ComboGoods through its own
 * writeToParcel. createFromParcel reads the same sequence and rebuilds the nested items through
 * ComboGoods.CREATOR, so any change to field order or encoding must be made in both methods.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable

data class ChangeOrBackOrder(
    val bussId: Long,
    val orderId: Long,
    val orderDetailId: Long?,
    val orderGoodsId: Long?,
    val goodsId: Long,
    val updateType: Int,
    val goodsType: Int,
    val updateIds: List<Long>,
    val count: Int,
    val goodsList: List<ComboGoods>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bussId)
        parcel.writeLong(orderId)
        // Nullable values are preceded by a 0/1 presence flag
        if (orderDetailId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(orderDetailId)
        }
        if (orderGoodsId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(orderGoodsId)
        }
        parcel.writeLong(goodsId)
        parcel.writeInt(updateType)
        parcel.writeInt(goodsType)
        // updateIds has no null flag, only a count. For example, [7, 9] writes 2, 7, 9, and an
        // empty list writes just 0.
        parcel.writeInt(updateIds.size)
        updateIds.forEach {
            parcel.writeLong(it)
        }
        parcel.writeInt(count)

        // A null goodsList and an empty one produce different output: null writes 0, while empty
        // writes 1 and then 0.
        if (goodsList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(goodsList.size)
            goodsList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeOrBackOrder> {
        override fun createFromParcel(parcel: Parcel): ChangeOrBackOrder {
            return ChangeOrBackOrder(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().let {
                    // Here the int read just before is the element count, so repeat reads that
                    // many longs.
                    val list = mutableListOf<Long>()
                    repeat(it) { list.add(parcel.readLong()) }
                    list
                },
                parcel.readInt(),
                parcel.readInt().let {
                    // Here the first int is only the presence flag; the element count is read
                    // next, inside repeat.
                    if (it == 0) null
                    else {
                        val list = mutableListOf<ComboGoods>()
                        // Each ComboGoods is rebuilt by its CREATOR, which must read exactly what
                        // its writeToParcel wrote, or the items after it are misread.
                        repeat(parcel.readInt()) { list.add(ComboGoods.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ChangeOrBackOrder?> {
            return arrayOfNulls(size)
        }
    }
}
