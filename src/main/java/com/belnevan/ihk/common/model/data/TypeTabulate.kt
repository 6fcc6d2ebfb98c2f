/*
 * Describes one goods or combo-meal entry and its specification items. Gson fills it from either
 * of two sets of JSON keys, and the class carries itself through a Parcel by hand. writeToParcel
 * and createFromParcel must keep the same order: id, name, a presence flag, then the count and the
 * items.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TypeTabulate(
    @SerializedName(alternate = arrayOf("comboMealNameId"), value = "goodsId")
    val goodsId: String,
    @SerializedName(alternate = arrayOf("comboMealName"), value = "goodsName")
    var goodsName: String?,
    @SerializedName(alternate = arrayOf("foodOrderComboMealVOList"), value = "foodOrderSpecificationsVOList")
    val foodOrderSpecificationsVOList: List<FoodOrderSpecificationsVOListItem>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsId)
        parcel.writeString(goodsName)
        // The 0/1 flag keeps null apart from an empty list after a round trip: null writes only 0,
        // while an empty list writes 1 and then 0.
        if (foodOrderSpecificationsVOList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(foodOrderSpecificationsVOList.size)
            foodOrderSpecificationsVOList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<TypeTabulate> {
        override fun createFromParcel(parcel: Parcel): TypeTabulate {
            val goodsId = parcel.readString()!!
            val goodsName = parcel.readString()
            // Only 0 means null; any other value is taken as present, and a count and the items
            // follow.
            val isOptional = parcel.readInt()
            val foodOrderSpecificationsVOList = if (isOptional == 0) {
                null
            } else {
                mutableListOf<FoodOrderSpecificationsVOListItem>().let {
                    var size = parcel.readInt()
                    while (size-- > 0) {
                        // Each item must read exactly what it wrote, or every field read after it
                        // is misaligned.
                        it.add(parcelableCreator<FoodOrderSpecificationsVOListItem>().createFromParcel(parcel))
                    }
                    return@let it
                }
            }

            return TypeTabulate(
                goodsId,
                goodsName,
                foodOrderSpecificationsVOList,
            )
        }

        override fun newArray(size: Int): Array<out TypeTabulate?> {
            return arrayOfNulls(size)
        }
    }
}
