/*
 * Parcelable goods category carrying its goods list, a display flag and a private selection flag
 * exposed through Select. writeToParcel and the secondary constructor must keep the same field
 * order, because reading is purely positional. The goods list travels as a count followed by each
 * Goods written in place.
 */
package com.belnevan.ihk.common.model.goods

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.support.Select

data class GoodsType(
    val businessId: Int,
    val delFlag: Int,
    val goodsList: List<Goods>,
    val id: Long,
    val typeName: String,
    val seq: Int,
    val createBy: String,
    val updateBy: String,
    val createTime: Long,
    val updateTime: Long,
    val isShow: Int,
    private var selected: Boolean = false
) : Parcelable, Select {

    /**
     * Backed by the constructor's selected, so selection takes part in equals, hashCode and copy.
     */
    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    /**
     * Only the value 1 counts as shown; any other isShow value hides the category.
     */
    fun show(): Boolean {
        return isShow == 1
    }

    /**
     * readString()!! throws if a null string was written. The goods count decides how many
     * Goods.CREATOR reads take place.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        List(parcel.readInt()) { Goods.CREATOR.createFromParcel(parcel) },
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(businessId)
        parcel.writeInt(delFlag)
        // Size followed by each item, without per-item null markers
        parcel.writeInt(goodsList.size)
        goodsList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeLong(id)
        parcel.writeString(typeName)
        parcel.writeInt(seq)
        parcel.writeString(createBy)
        parcel.writeString(updateBy)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeInt(isShow)
        // The boolean is stored as 1 or 0, and the constructor maps any nonzero value back to
        // true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsType> {
        override fun createFromParcel(parcel: Parcel): GoodsType {
            return GoodsType(parcel)
        }

        override fun newArray(size: Int): Array<GoodsType?> {
            return arrayOfNulls(size)
        }
    }
}
