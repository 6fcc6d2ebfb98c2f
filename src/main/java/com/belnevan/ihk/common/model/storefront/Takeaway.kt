/*
 * Groups two lists of TakeAwayOrder with their separate counts. addOrderType sets type 1 on
 * takeawayOrderList and type 2 on takeoutOrderList. The selection helpers pick one order to mark
 * selected, and the LiteOrder helpers convert orders, splitting them by whether orderId is blank.
 * The parcel format writes both counts, then each list as a size followed by each order in
 * TakeAwayOrder's own format, then the selected flag.
 */
package com.belnevan.ihk.common.model.storefront

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.model.light.LiteOrder
import com.belnevan.ihk.common.support.setSelected
import com.belnevan.ihk.common.user.UserDataManager

data class Takeaway(
    val takeoutOrderCount: Int,
    val takeawayOrderCount: Int,
    val takeoutOrderList: MutableList<TakeAwayOrder>,
    val takeawayOrderList: MutableList<TakeAwayOrder>,
    var selected: Boolean = false
) : Parcelable {
    /**
     * Returns false for an empty list, otherwise true as soon as one order has flag 1.
     */
    fun takeAwayShowRed(): Boolean {
        return takeawayOrderList.any { it.isShowRed }
    }

    fun takeOutShowRed(): Boolean {
        return takeoutOrderList.any { it.isShowRed }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changes the orders in place and overwrites any orderType they already had, including the
     * default -1.
     */
    fun addOrderType() {
        this.takeawayOrderList.forEach {
            it.orderType = 1
        }
        this.takeoutOrderList.forEach {
            it.orderType = 2
        }
    }

    /**
     * 默认选中堂吃订单
     * @param mealNo 默认选择的订单编号
     * @param orderId    默认选择的订单号
     * @param isSelect 为 true 时直接返回，不做选中
     */
    fun selectedTakeAway(mealNo: String = "", orderId: String? = null, isSelect: Boolean = false) {
        if (isSelect) return

        // In lite mode, orders with a null or blank orderId are left out, so they can never be
        // chosen by default here.
        val newList = if (UserDataManager.isLiteMode()) {
            takeawayOrderList.filter { !it.orderId.isNullOrBlank() }
        } else {
            takeawayOrderList
        }
        // mealNo takes precedence: with mealNo "A12" and any orderId, only takeMealNo is matched.
        // If no order matches, nothing is selected and the first order is not used as a fallback.
        val item = if (mealNo.isNotEmpty()) {
            newList.find {
                it.takeMealNo == mealNo
            }
        } else if (!orderId.isNullOrBlank()) {
            newList.find {
                it.orderId == orderId
            }
        } else {
            newList.firstOrNull()
        }

        // When no match is found or the list is empty, item is null and nothing is changed.
        item?.setSelected(true)
    }

    /**
     * 默认选中第一条外卖
     */
    fun selectedTakeOut(mealNo: String = "", orderId: String? = null) {
        val item = if (mealNo.isNotEmpty()) {
            takeoutOrderList.find {
                it.takeMealNo == mealNo
            }
        } else if (orderId != null) {
            takeoutOrderList.find {
                it.orderId == orderId
            }
        } else {
            takeoutOrderList.firstOrNull()
        }

        item?.setSelected(true)
    }

    fun temporaryLiteOrder(): LiteOrder {
        // first throws NoSuchElementException when every order has a non-blank orderId.
        val order = takeawayOrderList.first { it.orderId.isNullOrBlank() }
        return order.convertLiteOrder()
    }

    fun takeAwayLiteOrder(): MutableList<LiteOrder> {
        // Keeps the complement of temporaryLiteOrder's match, so together they cover every
        // takeaway order.
        return takeawayOrderList.filter { !it.orderId.isNullOrBlank() }.map { it.convertLiteOrder() }.toMutableList()
    }

    fun takeOutLiteOrder(): MutableList<LiteOrder> {
        return takeoutOrderList.filter { !it.orderId.isNullOrBlank() }.map { it.convertLiteOrder() }.toMutableList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.let {
        it.writeInt(this.takeoutOrderCount)
        it.writeInt(this.takeawayOrderCount)

        // Each list is prefixed by its actual size, which can differ from the count fields written
        // above. createFromParcel needs the size to know how many orders to read.
        it.writeInt(this.takeoutOrderList.size)
        this.takeoutOrderList.forEach { order ->
            order.writeToParcel(it, flags)
        }

        it.writeInt(this.takeawayOrderList.size)
        this.takeawayOrderList.forEach { order ->
            order.writeToParcel(it, flags)
        }

        it.writeInt(if (this.selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Takeaway> {
            override fun createFromParcel(parcel: Parcel) = Takeaway(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().let {
                    val list = mutableListOf<TakeAwayOrder>()
                    repeat(it) {
                        list.add(TakeAwayOrder.CREATOR.createFromParcel(parcel))
                    }

                    list
                },
                parcel.readInt().let {
                    val list = mutableListOf<TakeAwayOrder>()
                    repeat(it) {
                        list.add(TakeAwayOrder.CREATOR.createFromParcel(parcel))
                    }

                    list
                },
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Takeaway>(size)
        }
    }
}
