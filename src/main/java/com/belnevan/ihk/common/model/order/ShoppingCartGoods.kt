/*
 * Holds one shopping-cart row (seat, order and member data plus its goods list) and derives
 * display values from it: the amount for goods not of status 3, whether member data is missing,
 * and a member label. The class is passed as a Parcelable written by hand. writeToParcel writes
 * the fields in a fixed order and createFromParcel reads them back in that same order, so adding,
 * removing or reordering a field means changing both methods together. Each list is written as its
 * size followed by its items, and each nullable member field as a 0/1 flag followed by the value
 * only when the flag is 1.
 */
package com.belnevan.ihk.common.model.order

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

/**
 * 购物车一行数据
 */
data class ShoppingCartGoods(
    val seatId: Long,
    val seatNo: Int,
    val cacheKey: String,
    val takeMealNo: String,
    val orderType: Int,
    val lastOperationTime: Long,
    val userId: Long,
    val goodsList: MutableList<OperatorGoods>,
    val combosIdList: List<Long>,
    val totalAmount: BigDecimal,
    val memberUserId: Long? = null,
    val memberInfo: MemberInfo? = null,
    val tagNum: String?//工单号
) : Parcelable {
    // true when the cart holds goods of status 3 as well as goods of status 2
    fun showAddGoods(): Boolean {
        return goodsList.any { it.goodsStatus == 3 }
                && goodsList.any { it.goodsStatus == 2 }
    }

    /**
     * Sums price times count over the goods whose status is not 3; for example, goods at 2.50 × 2
     * and 1.00 × 3 give 5.00 + 3.00 = 8.00, and an empty list gives zero.
     */
    fun addGoodsTotalAmount(): BigDecimal {
        return goodsList.filter { it.goodsStatus != 3 }
            .fold(BigDecimal.ZERO) { acc, operatorGoods ->
                acc.add(operatorGoods.price.multiply(BigDecimal.valueOf(operatorGoods.count.toLong())))
            }
    }

    fun memberIsNull(): Boolean {
        return if (memberInfo == null) {
            true
        } else {
            // Member data also counts as missing when the number or the level name is null or
            // blank.
            memberInfo.memberNo.isNullOrBlank() || memberInfo.memberLevelName.isNullOrBlank()
        }
    }

    fun memberNoText(): String {
        val memberNo = "${memberInfo?.memberNo}(${memberInfo?.memberLevelName})"
        // The order_exclusive prefix is added unless exclusiveBusinessId is -1; a null memberInfo
        // also gets the prefix because null is not -1, and its text then reads "null(null)".
        return if (memberInfo?.exclusiveBusinessId == -1) {
            memberNo
        } else {
            "${string(R.string.order_exclusive)}-$memberNo"
        }
    }


  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(seatId)
    parcel.writeInt(seatNo)
    parcel.writeString(cacheKey)
    parcel.writeString(takeMealNo)
    parcel.writeInt(orderType)
    parcel.writeLong(lastOperationTime)
    parcel.writeLong(userId)
    parcel.writeInt(goodsList.size)
    goodsList.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeInt(combosIdList.size)
    combosIdList.forEach { parcel.writeLong(it) }
    // BigDecimal goes through Java serialization, so createFromParcel casts the result of
    // readSerializable back to BigDecimal.
    parcel.writeSerializable(totalAmount)
    if (memberUserId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(memberUserId)
    }
    if (memberInfo == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      memberInfo.writeToParcel(parcel, flags)
    }
    parcel.writeString(tagNum)
  }

  companion object CREATOR : Parcelable.Creator<ShoppingCartGoods> {
    override fun createFromParcel(parcel: Parcel): ShoppingCartGoods {
      val seatId = parcel.readLong()
      val seatNo = parcel.readInt()
      // cacheKey and takeMealNo are non-null properties, so each read is asserted with !!, while
      // the nullable tagNum is read without it.
      val cacheKey = parcel.readString()!!
      val takeMealNo = parcel.readString()!!
      val orderType = parcel.readInt()
      val lastOperationTime = parcel.readLong()
      val userId = parcel.readLong()
      val goodsList = with(parcel.readInt()) {
        MutableList(this) { parcelableCreator<OperatorGoods>().createFromParcel(parcel) }
      }
      val combosIdList = with(parcel.readInt()) { List(this) { parcel.readLong() } }
      val totalAmount = parcel.readSerializable() as BigDecimal
      val memberId = if (parcel.readInt() == 0) null else parcel.readLong()
      val memberInfo = if (parcel.readInt() == 0) {
        null
      } else {
        MemberInfo.CREATOR.createFromParcel(parcel)
      }
      val tagNum = parcel.readString()
      return ShoppingCartGoods(
        seatId, seatNo, cacheKey, takeMealNo, orderType, lastOperationTime,
        userId, goodsList, combosIdList, totalAmount, memberId, memberInfo, tagNum
      )
    }

    override fun newArray(size: Int): Array<ShoppingCartGoods?> {
      return arrayOfNulls(size)
    }
  }
}
