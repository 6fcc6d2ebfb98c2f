/*
 * Describes one row of a storefront table list, either a title row (type 0) or an info row (type
 * 1) carrying a TableSeat, and lets it pass through a Parcel. Selection lives in the private
 * selected field, is read and written through isSelected from Select, and is parceled too.
 */
package com.belnevan.ihk.common.model.storefront

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.support.Select

data class TableInfo(
    val areaName: String,
    val id: Long,
    val freshOrder: Int,
    val info: TableSeat?,
    /** 0 title 1 info*/
    val type:Int,
    private var selected: Boolean = false
) :Parcelable,Select{

    override var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    /**
     * 显示红色提示圈红色
     */
    fun showRed() = freshOrder==1

    override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(areaName)
            parcel.writeLong(id)
            parcel.writeInt(freshOrder)
            parcel.writeSerializable(info)
            parcel.writeInt(type)
            // Selection is written as 1 or 0, and Creator turns it back into a Boolean with != 0.
            parcel.writeInt(if (selected)1 else 0)

        }

    class Creator : Parcelable.Creator<TableInfo> {
        override fun createFromParcel(parcel: Parcel): TableInfo {
            // Reads fields in exactly the order writeToParcel wrote them, so changing one side
            // alone misaligns every later field; a null areaName throws here because of !!.
            return TableInfo(
                parcel.readString()!!,parcel.readLong(),parcel.readInt(),parcel.readSerializable() as TableSeat?,
                parcel.readInt(),parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<TableInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TableInfo> = Creator()
    }
}
