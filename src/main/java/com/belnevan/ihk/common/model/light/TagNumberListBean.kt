/*
 * Holds one page of tag number records with its page and total counts, and moves it through an
 * Android Parcel; writeToParcel and Creator.createFromParcel must keep the same field order.
 */
package com.belnevan.ihk.common.model.light

import android.os.Parcel
import android.os.Parcelable

data class TagNumberListBean(val totalPage:Int, val total:Int, val records:List<TagNumberRecords>) : Parcelable{

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<TagNumberListBean> = Creator()
    }

    class Creator: Parcelable.Creator<TagNumberListBean> {
        override fun createFromParcel(source: Parcel): TagNumberListBean {
            return TagNumberListBean(
                source.readInt(),
                source.readInt(),
                mutableListOf<TagNumberRecords>().apply {
                    // The list is prefixed by its size, as writeToParcel writes it, so the loop
                    // knows how many records to read; an empty list writes 0 and reads back empty.
                    val size = source.readInt()
                    repeat(size){
                        add(TagNumberRecords.CREATOR.createFromParcel(source))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<TagNumberListBean?> {
            return Array(size){null}
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalPage)
        dest.writeInt(total)
        dest.writeInt(records.size)
        records.forEach {
            it.writeToParcel(dest,flags)
        }
    }
}
