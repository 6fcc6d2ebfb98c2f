/*
 * Holds one turnover summary and turns it into display data: a header triple with fallback values
 * and three labelled chart pairs. writeToParcel writes six strings, then each list as a count
 * followed by its items, then the two TypeTabulate objects inline. createFromParcel reads them
 * back in exactly that order, so the two methods must be changed together. Each nested item writes
 * and reads itself, so any mismatch inside an item shifts every field read after it.
 */
package com.belnevan.ihk.common.model.data

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R
import kotlinx.parcelize.parcelableCreator

data class TurnoverTopRecord(
    val businessVolume: String?, // 0.00
    val todayForeIncome: String?, // 0.00
    val todayTotalOrder: String?, // 0
    val todayDineMoney: String?,
    val todayTakeoutMoney: String?,
    val todayTakewayMoney: String?,
    val oneDataList: List<OneDataListItem>,
    val foodOrdRankDataList: List<FoodOrdRankDataListItem>,
    val foodOrderGoodNameVO: TypeTabulate,
    val foodOrderComboMealVO: TypeTabulate,
) : Parcelable {
    /**
     * Always returns three entries, in the order todayDineMoney, todayTakeoutMoney,
     * todayTakewayMoney. Each label embeds the raw string (0.00 when null), while the paired value
     * is the parsed number.
     */
    fun produceChart(): List<Pair<String, Double>> {
        return mutableListOf<Pair<String, Double>>().apply {
            add("${string(R.string.tangshi)} ${string(R.string.hkd_d, todayDineMoney ?: "0.00")}" to parse(todayDineMoney))
            add("${string(R.string.waimaiziqu)} ${string(R.string.hkd_d, todayTakeoutMoney ?: "0.00")}" to parse(todayTakeoutMoney))
            add("${string(R.string.waimaipeisong)} ${string(R.string.hkd_d, todayTakewayMoney ?: "0.00")}" to parse(todayTakewayMoney))
        }
    }

    /**
     * Returns businessVolume, todayForeIncome and todayTotalOrder, putting "0.00", "0.00" and "0"
     * in place of null; nothing is parsed, so a malformed string is passed on unchanged.
     */
    fun produceTurnoverTop(): Triple<String, String, String> {
        return Triple(
            businessVolume ?: "0.00",
            todayForeIncome ?: "0.00",
            todayTotalOrder ?: "0"
        )
    }

    private fun parse(s: String?): Double {
        return try {
            (s ?: "0").toDouble()
        } catch (e: Exception) {
            0.0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessVolume)
        parcel.writeString(todayForeIncome)
        parcel.writeString(todayTotalOrder)
        parcel.writeString(todayDineMoney)
        parcel.writeString(todayTakeoutMoney)
        parcel.writeString(todayTakewayMoney)
        // The size prefix tells createFromParcel how many items to rebuild; an empty list writes
        // only 0.
        parcel.writeInt(oneDataList.size)
        oneDataList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(foodOrdRankDataList.size)
        foodOrdRankDataList.forEach { it.writeToParcel(parcel, flags) }
        // Written inline rather than through writeParcelable, so no class name precedes them and
        // the reader must call TypeTabulate's creator directly.
        foodOrderGoodNameVO.writeToParcel(parcel, flags)
        foodOrderComboMealVO.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TurnoverTopRecord> {
        override fun createFromParcel(parcel: Parcel): TurnoverTopRecord {
            val businessVolume = parcel.readString()
            val todayForeIncome = parcel.readString()
            val todayTotalOrder = parcel.readString()
            val todayDineMoney = parcel.readString()
            val todayTakeoutMoney = parcel.readString()
            val todayTakewayMoney = parcel.readString()
            val oneDataList = mutableListOf<OneDataListItem>().let {
                // size-- > 0 compares before it decrements, so the loop runs exactly size times; a
                // size of 0 or less reads no items.
                var size = parcel.readInt()
                while (size-- > 0) {
                    it.add(OneDataListItem.CREATOR.createFromParcel(parcel))
                }
                return@let it
            }
            val foodOrdRankDataList = mutableListOf<FoodOrdRankDataListItem>().let {
                var size = parcel.readInt()
                while (size-- > 0) {
                    // Uses the parcelize creator, while OneDataListItem uses its own CREATOR;
                    // either way the item must read back exactly the bytes its writeToParcel
                    // produced.
                    it.add(parcelableCreator<FoodOrdRankDataListItem>().createFromParcel(parcel))
                }
                return@let it
            }
            // Read order mirrors the writer: good-name object first, then combo-meal; swapping
            // these lines would silently swap the two fields.
            val foodOrderGoodNameVO = TypeTabulate.createFromParcel(parcel)
            val foodOrderComboMealVO = TypeTabulate.createFromParcel(parcel)

            return TurnoverTopRecord(
                businessVolume,
                todayForeIncome,
                todayTotalOrder,
                todayDineMoney,
                todayTakeoutMoney,
                todayTakewayMoney,
                oneDataList,
                foodOrdRankDataList,
                foodOrderGoodNameVO,
                foodOrderComboMealVO,
            )
        }

        override fun newArray(size: Int): Array<out TurnoverTopRecord?> {
            return arrayOfNulls(size)
        }
    }
}
