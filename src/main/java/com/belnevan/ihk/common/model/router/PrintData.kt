/*
 * PrintData holds the data for a consumption receipt and can be passed between Android components
 * as a Parcelable. Its formatting helpers each build one labelled Chinese text fragment, and most
 * of them end with a newline. The two money helpers pick whichever of a pair of alternative fee
 * fields is positive. writeToParcel and Creator.createFromParcel move every field in one fixed
 * order, so the two must always change together. Nullable Int, Long, list and Goods fields are
 * written as a 0/1 presence flag followed by the value, and Goods items are written by their own
 * writeToParcel.
 */
package com.belnevan.ihk.common.model.router

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.tool.equalsZero
import com.belnevan.ihk.common.tool.moreThanZero
import com.belnevan.ihk.common.user.UserDataManager
import java.math.BigDecimal

/**
 * 消费打印数据
 */
data class PrintData(
    val businessId: Int,//商家id
    val index: Int?,//第几张打印单
    val businessName: String?,//商家名
    val takeMealNo: String?,//取餐码(点餐王)
    val seatName: String,//台位名称
    val seatNo: String,//座位号
    val whoOrder: String,//下单人
    val personCount: Int,//人数
    val orderTime: String,//下单时间
    val orderNo: String,//订单编号
    val areaName: String,//区域名称
    val areaId: Long,//区域id
    var goodsList: List<Goods>,//商品
    val isLiteMode: Int,//是否是lite模式 1为Lite
    val orderType: Int,//用餐类型 1-自取
    val orderTypeName: String?,//用餐类型名
    val remark: String?,//订单备注
    val serialNo: String,//流水号(桌序号)
    val tagNum: String?,//餐牌号(点餐王)
    val mealTakeOutNo: String?,//取餐号
    val noBackPrinter: Boolean,//是否是现结打印,false:预结打印,true:现结打印
    val accountType: Int,//结账类型(1:整单结算;2:拆台结算)
    val businessAdder: String?,
    val businessIphoe: String?,
    val payWay: Int,//支付方式 1:整单结算  2:按份结算(不同时传)
    val sticker: Int,//是否包含支付小票 1:有
    val couponAmount: BigDecimal?,//优惠券金额
    val balance: BigDecimal?,//余额金额
    val service: String,//服务费
    val serviceMoney: BigDecimal?,//服务费金额
    val serviceAmount: BigDecimal?,//服务费金额 这个是整单结算
    val teaPositionAmount: BigDecimal?,//茶位费 接口返回的是这两个字段中的一个 这个是整单结算
    val teaPositionUndone: BigDecimal?,//茶位费 这个有按份
    val totalRealAmount: BigDecimal?,//订单结算的总金额(商品 + 服务费)
    val nowAmount: BigDecimal?,// 该订单实际需要支付的现金(单位元)(最后的实付)
    val totalAmount: BigDecimal,//商品总金额
    val discountAmount: BigDecimal?,//活动优惠金额
    val merchantDiscountAmount: BigDecimal?,//商家优惠
    val serviceAmountD: BigDecimal?,//服务费金额 接口返回的是这两个字段中的一个 这个有按份
    val chargeRatioSwitch: Int,//服务费开关
    val teaPositionSwitch: Int,// 茶位费开关
    val goodsDiscount: BigDecimal,//商品优惠  该单商品优惠
    val isNegativeSign: Int,//是否显示负号 1为显示
    val tablewareCount: Int?,//餐具数量
    val changeAmount: BigDecimal?,//找零
    val receivedAmount: BigDecimal?,//收款
    val payTradeNo: String?,//流水号
    val invoicePrintFlag: String?,//电子发票 y n
    val orderId: Long,//订单id
    val url: String?,//二维码
    val memberDiscountAmount: BigDecimal?,//会员折扣
    val memberCouponAmount: BigDecimal?,//会员优惠券
    val memberDiscount: BigDecimal?,//会员优惠
    val addDiscountFlag: Int,//10 全部商品都优惠
    val addDiscountAmount: BigDecimal?,//折上优惠金额
    val isEighty: Boolean,//是否是80宽度的
    val totalDiscountAmount: BigDecimal?,//总优惠
    val userAddress: String?,//配送用
    val userPhoneNum: String?,//配送用
    val userName: String?,//配送用
    val mealDeliveryTime: Long?,//预留外卖
    val deliveryTimeType: Int?,//配送用
    var returnGoodList: List<Goods>?,//退菜商品列表
    val changeGoods: Goods?,//换菜的商品
    val deliveryUserMoney: BigDecimal?,//配送费

    val actualFreightMoney: BigDecimal?,//实际配送费
    val freightDiscount: BigDecimal?,//配送费优惠金额
    val makeUpAmount: BigDecimal?,//创收金额
) : Parcelable {

    // Returns an empty string when index is null; an index above 1 adds the "[加单]" prefix, and 1,
    // 0 or negative values do not. In lite mode the seat is serialNo, otherwise area-seat-seatNo;
    // e.g. index 2, not lite, areaName "A", seatName "5", seatNo "1" gives "[加单] 台号:A-5-1\n".
    fun fullSeatText(): String {
        return if (this.index != null) {
            if (this.index > 1) {
                "[加单] 台号:${if (isLite()) serialNo else "${areaName}-${seatName}-${seatNo}"}\n"
            } else {
                "台号:${if (isLite()) serialNo else "${areaName}-${seatName}-${seatNo}"}\n"
            }
        } else {
            ""
        }
    }

    // Same seat label as fullSeatText, but always produced whatever index holds, with no add-order
    // prefix and no trailing newline.
    fun billFullSeatText(): String {
        return "台号:${if (isLite()) serialNo else "${areaName}-${seatName}-${seatNo}"}"
    }

    // Always uses serialNo, whether or not isLiteMode is 1.
    fun fullLiteSeatText(): String {
        return "堂食-${serialNo}\n"
    }

    // tagNum is nullable, and a Kotlin string template renders null as the text null, so this
    // helper prints whatever the field holds.
    fun fullTagNum(): String {
        return "餐牌号：${tagNum}\n"
    }

    fun fullMealNo(): String {
        return "取餐号: $mealTakeOutNo\n"
    }

    // Unlike most helpers here, this one and fullPersonCount end without a newline, so the caller
    // supplies any line break.
    fun fullWhoOrder(): String {
        return "下单人：${whoOrder}"
    }

    fun fullPersonCount(): String {
        return "人数: $personCount"
    }

    fun fullOrderTime(): String {
        return "下单时间：${orderTime}\n"
    }

    fun fullOrderNo(): String {
        return "订单编号：${orderNo}\n"
    }

    // index is inserted as it is, so a null index is rendered as the text null.
    fun printSheet(): String {
        return "#印单：${this.index}\n"
    }

    fun fullSerialNum(): String {
        return "流水号：${serialNo}\n"
    }

    // Only orderType 1 prints 自取; every other code prints 堂食, and orderTypeName is not consulted.
    fun fullOrderType(): String {
        return "用餐类型：${if (orderType == 1) "自取\n" else "堂食\n"}"
    }

    // Falls back to the shared UserDataManager.businessAddress only when businessAdder is null; an
    // empty string is kept as it is.
    fun fullBusinessAddress(): String {
        return "商家地址：${businessAdder ?: UserDataManager.businessAddress}\n"
    }

    // Falls back to UserDataManager.phone only when businessIphoe is null.
    fun fullBusinessPhone(): String {
        return "商家电话：${businessIphoe ?: UserDataManager.phone}\n"
    }

    // Only the value 1 counts as having a payment slip.
    fun isSticker(): Boolean {
        return sticker == 1
    }

    fun isLite(): Boolean {
        return this.isLiteMode == 1
    }

    // The property getter would otherwise compile to the same JVM signature as the isLite()
    // function, so it is renamed to isLiteValue.
    @get:JvmName("isLiteValue")
    val isLite: Boolean get() = isLite()

    // Priority is serviceAmount first, then serviceAmountD, taking the first that moreThanZero
    // accepts; e.g. serviceAmount 0 and serviceAmountD 5 return 5. Every other combination,
    // including nulls and both zero, returns BigDecimal.ZERO.
    fun serviceMoney(): BigDecimal {
        val bothZero = serviceAmount != null && serviceAmount.equalsZero()
                && serviceAmountD != null && serviceAmountD.equalsZero()
        return if ((serviceAmount != null) && serviceAmount.moreThanZero()) {
            serviceAmount
        } else if ((serviceAmountD != null && serviceAmountD.moreThanZero())) {
            serviceAmountD
        } else if (bothZero) {
            BigDecimal.ZERO
        } else {
            BigDecimal.ZERO
        }
    }

    // Same rule as serviceMoney for the tea-seat fee: teaPositionAmount wins if it passes
    // moreThanZero, then teaPositionUndone, and otherwise BigDecimal.ZERO.
    fun teaMoney(): BigDecimal {
        val bothZero = teaPositionAmount != null && teaPositionAmount.equalsZero()
                && teaPositionUndone != null && teaPositionUndone.equalsZero()
        return if (teaPositionAmount != null && teaPositionAmount.moreThanZero()) {
            teaPositionAmount
        } else if (teaPositionUndone != null && teaPositionUndone.moreThanZero()) {
            teaPositionUndone
        } else if (bothZero) {
            BigDecimal.ZERO
        } else {
            BigDecimal.ZERO
        }
    }

    // The write order here is the contract that Creator.createFromParcel reads back field by
    // field; inserting, removing or reordering a write without the matching read shifts every
    // later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(businessId)
            // The flag 1 followed by the value, or a lone 0, lets the reader tell a null index
            // from any real number.
            index?.let {
                writeInt(1)
                writeInt(it)
            } ?: run {
                writeInt(0)
            }
            writeString(businessName)
            writeString(takeMealNo)
            writeString(seatName)
            writeString(seatNo)
            writeString(whoOrder)
            writeInt(personCount)
            writeString(orderTime)
            writeString(orderNo)
            writeString(areaName)
            writeLong(areaId)
            // The size is written first so the reader knows how many Goods records to rebuild with
            // Goods.CREATOR.
            goodsList.run {
                writeInt(this.size)
                this.forEach { it ->
                    it.writeToParcel(parcel, flags)
                }
            }
            writeInt(isLiteMode)
            writeInt(orderType)
            writeString(orderTypeName)
            writeString(remark)
            writeString(serialNo)
            writeString(tagNum)
            writeString(mealTakeOutNo)
            // Booleans travel as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (noBackPrinter) 1 else 0)
            writeInt(accountType)
            writeString(businessAdder)
            writeString(businessIphoe)
            writeInt(payWay)
            writeInt(sticker)
            // BigDecimal amounts go through writeSerializable, which also accepts null; the reader
            // casts each one back in the same order.
            writeSerializable(couponAmount)
            writeSerializable(balance)
            // service is non-null, and the reader asserts this with !!.
            writeString(service)
            writeSerializable(serviceMoney)
            writeSerializable(serviceAmount)
            writeSerializable(teaPositionAmount)
            writeSerializable(teaPositionUndone)
            writeSerializable(totalRealAmount)
            writeSerializable(nowAmount)
            writeSerializable(totalAmount)
            writeSerializable(discountAmount)
            writeSerializable(merchantDiscountAmount)
            writeSerializable(serviceAmountD)
            writeInt(chargeRatioSwitch)
            writeInt(teaPositionSwitch)
            writeSerializable(goodsDiscount)
            writeInt(isNegativeSign)
            // Same presence-flag scheme as index, so a null count survives the round trip.
            tablewareCount?.let {
                writeInt(1)
                writeInt(it)
            } ?: run {
                writeInt(0)
            }

            writeSerializable(changeAmount)
            writeSerializable(receivedAmount)
            writeString(payTradeNo)
            writeString(invoicePrintFlag)

            writeLong(orderId)
            writeString(url)

            writeSerializable(memberDiscountAmount)
            writeSerializable(memberCouponAmount)
            writeSerializable(memberDiscount)
            writeInt(addDiscountFlag)
            writeSerializable(addDiscountAmount)
            writeInt(if (isEighty) 1 else 0)
            writeSerializable(totalDiscountAmount)
            writeString(userAddress)
            writeString(userPhoneNum)
            writeString(userName)
            // mealDeliveryTime is a val, so the null check smart-casts it and writeLong gets a
            // plain Long.
            if (mealDeliveryTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(mealDeliveryTime)
            }
            if (deliveryTimeType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(deliveryTimeType)
            }
            // returnGoodList is a var property, which Kotlin cannot smart-cast, so it is copied to
            // a local before the null check.
            val returnGoods = returnGoodList
            if (returnGoods == null) {
                writeInt(0)
            } else {
                // The flag keeps a null list distinct from an empty one: null writes just 0, and
                // empty writes 1 and then size 0.
                writeInt(1)
                writeInt(returnGoods.size)
                returnGoods.forEach { it ->
                    it.writeToParcel(parcel, flags)
                }
            }
            // Goods is nested inline after its flag rather than written as a separate Parcelable
            // entry.
            if (changeGoods == null) {
                writeInt(0)
            } else {
                writeInt(1)
                changeGoods.writeToParcel(parcel, flags)
            }
            // These four amounts are the last values in the parcel, and the reader takes them last
            // in the same order.
            writeSerializable(deliveryUserMoney);
            writeSerializable(actualFreightMoney);
            writeSerializable(freightDiscount);
            writeSerializable(makeUpAmount);

        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrintData> = Creator()
    }

    class Creator : Parcelable.Creator<PrintData> {
        /**
         * Every read mirrors one write in writeToParcel, in the same sequence.
         */
        override fun createFromParcel(parcel: Parcel): PrintData {
            return with(parcel) {
                val businessId = readInt()
                // The flag is read before the value, so the second readInt runs only when the flag
                // was nonzero.
                val index = if (readInt() == 0) null else readInt()
                val businessName = readString()
                val takeMealNo = readString()
                // These fields are non-null in the constructor, so !! turns a null string in the
                // parcel into a NullPointerException.
                val seatName = readString()!!
                val seatNo = readString()!!
                val whoOrder = readString()!!
                val personCount = readInt()
                val orderTime = readString()!!
                val orderNo = readString()!!
                val areaName = readString()!!
                val areaId = readLong()
                // Reads the count and then that many Goods, matching the size-prefixed write.
                val goodsList = ArrayList<Goods>().apply {
                    val size = readInt()
                    repeat(size) {
                        add(Goods.CREATOR.createFromParcel(parcel))
                    }
                }
                val isLiteMode = readInt()
                val orderType = readInt()
                val orderTypeName = readString()
                val remarks = readString()
                val serialNum = readString()!!
                val tagNum = readString()
                val mealTakeOutNo = readString()
                // Any nonzero value means true.
                val noBackPrinter = readInt() != 0
                val accountType = readInt()
                val businessAddress = readString()
                val businessPhone = readString()
                val payWay = readInt();
                val sticker = readInt();
                val couponAmount = readSerializable() as BigDecimal?;
                val balance = readSerializable() as BigDecimal?;
                val service = readString()!!;
                val serviceMoney = readSerializable() as BigDecimal?;
                val serviceAmount = readSerializable() as BigDecimal?;
                val teaPositionAmount = readSerializable() as BigDecimal?;
                val teaPositionUndone = readSerializable() as BigDecimal?;
                val totalRealAmount = readSerializable() as BigDecimal?;
                val nowAmount = readSerializable() as BigDecimal?;
                // totalAmount and goodsDiscount are cast to non-null BigDecimal, so a null stored
                // in the parcel makes the cast throw.
                val totalAmount = readSerializable() as BigDecimal;
                val discountAmount = readSerializable() as BigDecimal?;
                val merchantDiscountAmount = readSerializable() as BigDecimal?;
                val serviceAmountD = readSerializable() as BigDecimal?;
                val chargeRatioSwitch = readInt();
                val teaPositionSwitch = readInt();
                val goodsDiscount = readSerializable() as BigDecimal;
                val isNegativeSign = readInt();
                // tablewareCount uses the flag-then-value layout written by writeToParcel.
                val tablewareCount = if (readInt() == 0) null else readInt();
                val changeAmount = readSerializable() as BigDecimal?;
                val receivedAmount = readSerializable() as BigDecimal?;
                val payTradeNo = readString();
                val invoicePrintFlag = readString();
                val orderId = readLong();
                val url = readString();

                val memberDiscountAmount = readSerializable() as BigDecimal?;
                val memberCouponAmount = readSerializable() as BigDecimal?;
                val memberDiscount = readSerializable() as BigDecimal?;
                val addDiscountFlag = readInt();
                val addDiscountAmount = readSerializable() as BigDecimal?;
                val isEighty = readInt() != 0;
                val totalDiscountAmount = readSerializable() as BigDecimal?;
                val userAddress = readString();
                val userPhoneNum = readString();
                val userName = readString();
                val mealDeliveryTime = if (readInt() == 0) null else readLong();
                val deliveryTimeType = if (readInt() == 0) null else readInt();
                // Reads flag 0 as a null list; otherwise it reads the size and then that many
                // Goods.
                val returnGoods = if (readInt() == 0) {
                    null
                } else {
                    val goods = ArrayList<Goods>();
                    repeat(parcel.readInt()) {
                        goods.add(Goods.CREATOR.createFromParcel(parcel))
                    }
                    goods
                };
                // A nonzero flag means one Goods record follows inline.
                val changeGoods = if (readInt() == 0) {
                    null
                } else {
                    Goods.CREATOR.createFromParcel(parcel)
                }
                val deliveryUserMoney = readSerializable() as BigDecimal?;

                val actualFreightMoney = readSerializable() as BigDecimal?;
                val freightDiscount = readSerializable() as BigDecimal?;
                val makeUpAmount = readSerializable() as BigDecimal?;

                // Arguments are positional and must follow the constructor's declaration order;
                // the locals remarks, serialNum, businessAddress and businessPhone map to remark,
                // serialNo, businessAdder and businessIphoe.
                PrintData(
                    businessId,
                    index,
                    businessName,
                    takeMealNo,
                    seatName,
                    seatNo,
                    whoOrder,
                    personCount,
                    orderTime,
                    orderNo,
                    areaName,
                    areaId,
                    goodsList,
                    isLiteMode,
                    orderType,
                    orderTypeName,
                    remarks,
                    serialNum,
                    tagNum,
                    mealTakeOutNo,
                    noBackPrinter,
                    accountType,
                    businessAddress,
                    businessPhone,
                    payWay,
                    sticker,
                    couponAmount,
                    balance,
                    service,
                    serviceMoney,
                    serviceAmount,
                    teaPositionAmount,
                    teaPositionUndone,
                    totalRealAmount,
                    nowAmount,
                    totalAmount,
                    discountAmount,
                    merchantDiscountAmount,
                    serviceAmountD,
                    chargeRatioSwitch,
                    teaPositionSwitch,
                    goodsDiscount,
                    isNegativeSign,
                    tablewareCount,
                    changeAmount,
                    receivedAmount,
                    payTradeNo,
                    invoicePrintFlag,
                    orderId,
                    url,
                    memberDiscountAmount,
                    memberCouponAmount,
                    memberDiscount,
                    addDiscountFlag,
                    addDiscountAmount,
                    isEighty,
                    totalDiscountAmount,
                    userAddress,
                    userPhoneNum,
                    userName,
                    mealDeliveryTime,
                    deliveryTimeType,
                    returnGoods,
                    changeGoods,
                    deliveryUserMoney,
                    actualFreightMoney,
                    freightDiscount,
                    makeUpAmount
                )
            }
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * array unparceling.
         */
        override fun newArray(size: Int): Array<PrintData?> {
            return arrayOfNulls(size)
        }
    }
}
