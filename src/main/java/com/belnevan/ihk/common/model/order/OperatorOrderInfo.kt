/*
 * Records one operation on an order, with an optional OperatorGoods attached, and is made
 * parcelable by hand. plus and minus change the count stored inside the attached goods, not this
 * object's own count, and do nothing when goods is null.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OperatorOrderInfo(val operationType: Int, val goodsHash: String? = null, val count: Int, val operationTime: Long, val operationKey: String, val goods: OperatorGoods?, val orderType: Int) :
		Parcelable {

	fun plus() {
		goods?.run { this.count++ }
	}

	fun minus() {
		goods?.run { this.count-- }
	}

	/**
	 * Reads the fields in the same order writeToParcel writes them. A 0 flag before the goods
	 * gives null goods, and a null operationKey makes !! throw.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readString(),
			parcel.readInt(),
			parcel.readLong(),
			parcel.readString()!!,
			if (parcel.readInt() == 0) null else parcelableCreator<OperatorGoods>().createFromParcel(parcel),
			parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(operationType)
		parcel.writeString(goodsHash)
		parcel.writeInt(count)
		parcel.writeLong(operationTime)
		parcel.writeString(operationKey)
		parcel.run {
			goods?.let {
				writeInt(1)
				goods.writeToParcel(this, flags)
			} ?: writeInt(0)
		}
		parcel.writeInt(orderType)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OperatorOrderInfo> {
		override fun createFromParcel(parcel: Parcel): OperatorOrderInfo {
			return OperatorOrderInfo(parcel)
		}

		override fun newArray(size: Int): Array<OperatorOrderInfo?> {
			return arrayOfNulls(size)
		}
	}
}
