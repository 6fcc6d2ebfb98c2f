/*
 * Holds one version record (file name, path, size, version name and number, change text, and a
 * mustUpdate flag) and carries it between Android components as a Parcelable. writeToParcel writes
 * the eleven fields in declaration order, and Creator.createFromParcel reads them back in exactly
 * that order, so any field change must be made in both places at the same position.
 */
package com.belnevan.ihk.common.model.main

import android.os.Parcel
import android.os.Parcelable

data class CheckVersion(
        val downloads: Int,
        val fileName: String,
        val info: String,
        val introduce: String, // 最新版本介绍
        var mustUpdate: Boolean,
        val name: String,
        val newChange: String, // 更新内容
        val path: String,
        val size: Int,
        val versionName: String, // 版本名称
        val versionNumber: Int // 版本号
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(downloads)
        parcel.writeString(fileName)
        parcel.writeString(info)
        parcel.writeString(introduce)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0, and the reader treats
        // any nonzero int as true.
        parcel.writeInt(if (mustUpdate) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(newChange)
        parcel.writeString(path)
        parcel.writeInt(size)
        parcel.writeString(versionName)
        parcel.writeInt(versionNumber)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CheckVersion> {
        override fun createFromParcel(parcel: Parcel): CheckVersion {
            // Each readString is asserted non-null. This holds for parcels made by writeToParcel,
            // because every String field is non-nullable.
            return CheckVersion(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<CheckVersion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckVersion> = Creator()
    }
}
