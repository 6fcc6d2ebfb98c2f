/*
 * Holds one tag number row plus a selection flag shown through Select as isSelected, and parcels
 * its five fields in a fixed order.
 */
package com.belnevan.ihk.common.model.light

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.support.Select

data class TagNumberRecords(val id:Long,val tagNum:String,val isUse:Int,val createTime:Long, var select:Boolean = false) : Parcelable,Select{

    /**
     * Reads and writes the same select field, and since select is a constructor property, toggling
     * it also changes equals and hashCode.
     */
    override var isSelected: Boolean
        get() = select
        set(value) {
            select = value
        }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<TagNumberRecords> = Creator()
    }

    class Creator: Parcelable.Creator<TagNumberRecords> {
        override fun createFromParcel(source: Parcel): TagNumberRecords {
            // Reads in the order writeToParcel writes; the last int is 1 or 0, so != 0 restores
            // the flag.
            return TagNumberRecords(source.readLong(),source.readString()!!,source.readInt(),source.readLong(),
                source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TagNumberRecords?> {
            return Array(size){null}
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(tagNum)
        dest.writeInt(isUse)
        dest.writeLong(createTime)
        dest.writeInt(if (select) 1 else 0)
    }

}
