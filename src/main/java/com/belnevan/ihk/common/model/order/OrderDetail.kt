/*
 * Holds a full order as a Parcelable data class and derives the values that screens and printed
 * receipts show from it: names, delivery times, fees, waivers and member discounts. The convert()
 * extension reshapes an OrderDetail into an OrderInfo. It takes per-order text such as the
 * take-meal number and remark from the first detailVOList entry and falls back to defaults when
 * that list is empty. Several helpers likewise read only the first detailVOList entry, while
 * serviceFee() and unConfirmTotalAmount() fold over all entries. writeToParcel and the CREATOR
 * companion serialize every constructor field in one fixed sequence, so the two must change
 * together. The file also provides a DiffUtil callback for seat list items and integer codes for
 * delivery states and roles.
 */
package com.belnevan.ihk.common.model.order

import androidx.recyclerview.widget.DiffUtil
import com.belnevan.ihk.common.ext.convert
import com.belnevan.ihk.common.model.order.calculate.ConsumptionCenter
import com.belnevan.ihk.common.model.order.calculate.ExemptionCenter
import com.belnevan.ihk.common.model.order.calculate.TeaReceivingConsumption
import com.belnevan.ihk.common.tool.amountScaleTwoHalfUp
import java.math.RoundingMode
import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.ext.halfUp
import com.belnevan.ihk.common.ext.totalAmount
import com.belnevan.ihk.common.tool.valueOrZero
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.dateStr
import com.belnevan.ihk.common.util.ext.timeStr
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

/**
 * Builds the OrderInfo for this order. Fields tied to a single sub-order (take-meal number, order
 * time, remark, customer name) come from detailVOList[0]. Each of those reads is wrapped in
 * try/catch, so an empty list yields an empty string or the current clock time instead of an
 * IndexOutOfBoundsException. Exemptions and consumptions are produced inside the ExemptionCenter
 * and ConsumptionCenter scopes while this OrderDetail is in scope as the extension receiver.
 */
fun OrderDetail.convert(): OrderInfo {
    val orderInfo: OrderInfo
    // Collects every sub-order id in list order. It is passed by position as the third OrderInfo
    // argument.
    val dList = mutableListOf<Long>()
    detailVOList.forEach {
        dList.add(it.id)
    }

    val detailList = if (orderStatus == 0) {
        arrayListOf<DetailVO>().apply {
            try {
                add(detailVOList[0])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    } else {
        detailVOList
    }
    val id = if (orderType == 0) futurePay.convert() else emptyList<Any>()
    val pay = if (orderType == 0) futurePay else emptyList<Any>()
    // Most arguments are named, but dList and orderType are passed by position and must stay in
    // the matching parameter slots. payWay falls back to 3 when the server sent null. cacheKey
    // drops its leading underscore with substring(1), so businessId 12, seatId 7 and seatNo A3
    // give 12_7_A3; a null seatNo prints as null inside the key. personNum is the sub-order count
    // minus one: 4 sub-orders give 3, and an empty list gives 0.
    orderInfo = OrderInfo(
        id = this.id,
        subId = try {
            // first() throws on an empty list, so subId becomes 0.
            detailVOList.first().id
        } catch (e: Exception) {
            0L
        },
        dList,
        orderType,
        orderStatus = orderStatus,
        serialNo = serialNo,
        seatId = seatId,
        seatNo = seatNo,
        seatName = seatName,
        takeMealNo = try {
            // An empty detailVOList throws here, and the catch turns that into an empty take-meal
            // number.
            detailVOList[0].takeMealNo
        } catch (e: Exception) {
            ""
        },
        orderTime = try {
            detailVOList[0].orderTime
        } catch (e: Exception) {
            // With no sub-order, the order time falls back to System.currentTimeMillis(), so it
            // reflects conversion time rather than when the order was placed.
            System.currentTimeMillis()
        },
        discount = couponAmount.setScale(2, RoundingMode.HALF_UP),
        remark = try {
            // Both a missing sub-order and a null remark give an empty string.
            detailVOList[0].remark ?: ""
        } catch (e: Exception) {
            ""
        },
        balance = if (orderStatus > 1 && orderStatus != 5) {
            // The same status gate applies to balance, finalPrice and currentAmount. Only an
            // orderStatus above 1 and not equal to 5 yields an amount, so statuses 0, 1, -1 and 5
            // give null. currentAmount additionally requires nowAmount to be non-null.
            balance.amountScaleTwoHalfUp()
        } else {
            null
        },
        payWay = payWay ?: 3,
        payType = payType,
        seatIds = seatList,
        goodsList = arrayListOf(),
        finalPrice = if (orderStatus > 1 && orderStatus != 5) totalRealAmount.amountScaleTwoHalfUp() else null,
        cacheKey = "_${businessId}_${seatId}_$seatNo".substring(1),
        primeval = this@convert,
        orderNo = orderNo,
        order = whoOrder ?: "",
        cashier = whoCashier ?: "",
        takeFoodTime = takeFoodTime,
        firstOrder = firstOrder,
        currentAmount = if (orderStatus > 1 && orderStatus != 5 && nowAmount != null) nowAmount!!.amountScaleTwoHalfUp() else null,
        exemptions = ExemptionCenter.run { produceExemptions() },
        consumptions = ConsumptionCenter.run { produceConsumption() },
        platformServiceMoney = platformServiceMoney,
        userServiceMoney = userServiceMoney,
        couponAmount = couponAmount,
        personNum = if (detailVOList.isNotEmpty()) detailVOList.size - 1 else 0,
        customerName = try {
            detailVOList[0].customerName
        } catch (e: Exception) {
            ""
        }
    )

    // Runs after OrderInfo is built because the lambda reads orderInfo.personNum. It finds the
    // first TeaReceivingConsumption among the produced consumptions and hands it that head count.
    // If none exists, the safe cast yields null and update is never called.
    orderInfo.consumptions.values().find {
        it is TeaReceivingConsumption
    }.let {
        (it as? TeaReceivingConsumption)?.update {
            orderInfo.personNum
        }
    }


    return orderInfo
}

/**
 * 小票上打印区域名称 与 座位号
 */
fun OrderDetail.obtainPrintAreaNameAndSeatName(): String {
    // Joins only the non-null parts with a dash: area Hall and seat A3 give Hall-A3, a null area
    // gives A3, and both null give an empty string.
    val nameList = mutableListOf<String>()
    areaName?.let {
        nameList.add(it)
    }
    seatName?.let {
        nameList.add(it)
    }
    return nameList.joinToString("-")
}

/**
 * Same joining rule with the seat number added. Empty strings are not skipped, so area Hall, seat
 * "" and number 3 give Hall--3.
 */
fun OrderDetail.obtainPrintAreaNameAndSeatNameAndSeatNo(): String {
    val nameList = mutableListOf<String>()
    areaName?.let {
        nameList.add(it)
    }
    seatName?.let {
        nameList.add(it)
    }
    seatNo?.let {
        nameList.add(it)
    }
    return nameList.joinToString("-")
}


/**
 * Two items count as the same only when they are equal as whole objects, while their contents are
 * compared by orderId alone. DiffUtil asks areContentsTheSame only for pairs that already passed
 * areItemsTheSame.
 */
val SEAT_LIST_ITEM_CALLBACK = object : DiffUtil.ItemCallback<SeatListItem>() {
    override fun areItemsTheSame(oldItem: SeatListItem, newItem: SeatListItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: SeatListItem, newItem: SeatListItem): Boolean =
        oldItem.orderId == newItem.orderId
}

/**
 * Delivery-state codes: 0 and 1 name the two active delivery kinds, and -1 means delivery has not
 * started.
 */
const val IHK_DELIVERY = 0 // ikd 配送中

const val MERCHANT_DELIVERY = 1 // 外卖配送中

const val NOT_DELIVERY = -1 // 未开始配送

/**
 * Deliverer role codes. They reuse 1 and 0 independently of the delivery-state codes above, so a
 * bare 1 or 0 does not say which set it belongs to.
 */
const val RIDER = 1 // 骑手

const val INFANTRY = 0 // 步兵


/**
 * 订单详情
 */
data class OrderDetail(
    var isNegativeSign: Int?,
    val takeOutType: Int?,
    val takeMealNo:String?,
    val unRealAmount: BigDecimal,  //订单未实付
    val detailVOList: MutableList<DetailVO>,
    val businessId: Long,    //店铺业务ID
    val couponId: Long,      //优惠券ID
    val couponAmount: BigDecimal,//优惠券优惠金额
    val couponPrice: BigDecimal,
    val couponType: Int,    //优惠券类型
    val useminPrice: Int, //限制金额
    val orderTime: Long,
    var balance: BigDecimal = BigDecimal.ZERO,   //抹零金额
    val busNameEn: String,
    val busName: String,
    val busAddress: String?,
    val busPhone: String?,
    val id: Long, //订单业务ID
    val whoOrder: String?,
    val futurePay: Int,  //锁台
    val onlinePay: Int, // 是否在线支付
    val onlinePayment: Int, //0:未支付  1：已支付     //堂食下单自定义字段
    val orderSource: Int,  //订单来源 0: POS端  1:扫码点餐端    //2:外卖那边下单  4.mac app
    val orderNo: String,   //订单编号
    val orderStatus: Int,   //0:待确认 1：已确认 -1：拒绝   //堂食：生成订单默认待确认，确认后确认金额，落状态
    val takeOutStatus: Int?,     //外卖订单状态
    val takeOutShowOptional: Int?,     //订单是否可选择对接配送(外卖订单)
    val overTime: Long,    //下单时间
    val orderType: Int,    //订单类型 0：堂食  1：预约自取  2:桌台外卖(派餐)  3：在线外卖
    val payMoney: BigDecimal, //实付金额
    val payWay: Int?,  //支付方式（0:微信支付 1:支付宝支付 2:现金支付 3:银行卡支付）
    val payStatus: Int, //（0：未支付(待支付) 1:支付成功 2:支付失败 3：现金支付（线下））
    val payNo: String,      //支付流水号
    val paymentAccount: String?,   //小程序onlinePay 是1 ，paymentAccount为判断字段，不为空显示小程序支付
    val userCouponsId: Long?,     //点餐用户的优惠卷ID
    val serialNo: String,     //流水号 营业--》订单列表用
    var personCount: Int = 0,
    val totalAmount: BigDecimal,      //订单总金额
    var totalRealAmount: BigDecimal, //订单预售总金额
    val subtotal: Int,    //餐桌总份数
    val seatName: String?,  //座位名称
    val seatNo: String?, //座位编号
    val areaName: String?,  //区域名称
    val refund: BigDecimal?,     //0:未退款 >0:退款金额
    val refundWay: Int?, //退款方式（0:微信 1:支付宝 2:现金 3:银行卡 4:其它）
    val refundRemark: String,    //退款备注
    val whoCashier: String?,   //收银员
    val seatList: MutableList<SeatListItem>?,
    val delFlag: Int,   //状态0有效 1 无效
    val realAmount: BigDecimal,    //实收金额
    val makeUpAmount: BigDecimal?,    //辅助实收金额 用于特殊支付方式时的计算
    val tempOrderStatus: Int,  //临时单状态(0未取消 1取消)
    val updateBy: String?,   //操作人
    var totalServiceAmount: BigDecimal,    //全部就餐人数的服务费金额总和
    val updateTime: Long?,   //更新时间
    val seatId: Long,       //座位ID
    val realMoney: BigDecimal,   //实际支付到商户的钱，收款小票显示
    var serviceAmount: BigDecimal,  //服务费金额/外卖打包费 单人*就餐人数
    val unMoney: BigDecimal,          //应收金额 订单详情界面应付金额
    val businessName: String?,      //门店名称
    val canteenType: Int?, // 是否开通包间服务，0-否，1-是（堂食下单自定义字段）
    val canteenCharge: Int,    //是否开通包间服务 1.是 0表示否
    val payProof: String, //平板预结易字段
    val payType: Int, //0:全额支付 1:部分支付（服务费未支付完）
    val cashierTime: Long?,    //订单收银时间（反结账后用这个时间）
    val takeFoodTime: Long?,          //订单点餐时间
    var discountAmount: BigDecimal, //折扣优惠总金额
    var addDiscountAmount: BigDecimal?, //逐项折扣金额
    var nowAmount: BigDecimal?, //逐项折扣后的菜品实际付款金额
    var serviceAmountD: BigDecimal?, // 免除包装费

    val chargeRatioSwitch: Int, //是否开启服务费比例:0否  1是
    val chargeRatio: BigDecimal?, // 服务费比例
    val teaPositionSwitch: Int, //是否开启茶位费:0否  1是
    val teaPositionAmount: BigDecimal?, // 单人茶位费标准金额
    var teaTotalAmount: BigDecimal?, // 茶位费总金额,已开启茶位费，显示用
    var teaPositionUndone: BigDecimal?, //免除茶位费

    val orderDynamicList: MutableList<OrderNodeRecord>,
    val userAddressVO: UserAddressVO,
    val zeekOrderCallbackVO: ZeekOrderCallbackVO?,
    val mealDeliveryTime: String?,
    val merchantCreditMoney: BigDecimal?,
    val payRate: BigDecimal, //支付手续费率
    val payRateMoney: BigDecimal,  //支付手续费
    val platformServiceRate: BigDecimal,  //平台服务费率
    val platformServiceMoney: BigDecimal,  //平台服务费
    val platformSubsidyMoney: BigDecimal,  //平台补贴
    val userServiceMoney: BigDecimal?,   //用户服务费
    val deliveryMerchantMoney: BigDecimal,  //配送商户补贴
    val deliveryUserMoney: BigDecimal?,     //配送用户补贴
    val unifiedCharge: Int, //是否统一收取
    val firstOrder: Int = 0,
    val refundTime: Long?,
    val refundPerson: String?,
    val payTime: Long?,
    val finishTime: Long?,
    val goodsList: MutableList<OperatorGoods>,
    val accBusinessDeliveryVO: BusinessDeliveryVO,
    val isPrint: Int?,  //是否打印过
    val deliveryTimeType: Int, //0-实时送达  1-预约配送
    val isWipeZero: Int,  //是否有抹零 //0-关闭  1-开启

    var receivedAmount: String? = null, //平板下单收款金额
    var changeAmount: String? = null, //平板下单找零金额

    val payTradeNo: String?,
    val refundTradeNo: String?,
    val deductDesc:String?,
    val customerServiceUrl: String?,
    val invoiceSwitchShowFlag: Int,
    val changeToMerchantFlag: Int,
    val invoicePrintButtonShowFlag:Int,
    val freightDiscount:BigDecimal?,
    val estimatedDeliveryFee: BigDecimal?,
    val actualFreightMoney: BigDecimal?,
    val platformFreightMoney: BigDecimal?,

    val deliveryInfo: DelivererInfoVo?,
    val refundFreightIdent: Int,
    val refundFreightMoney: BigDecimal?,
    val redressFreightIdent: Int?,
    val redressFreightMoney: BigDecimal?,
    val storeName: String?,

    val invoiceUrl: String?,   //发票url
    val paySn: String?,
    val invoiceFlag: Int,  //是否开具发票标识  0未开具  1已开具
    val refundOrderNo: String,
    val distanceUser: Int,
    val merchantReceiveDeadline: Long,  // 商户接单截止时间
    var timestamp: Long,  // 服务器当前时间戳
    val riderReceiveDeadline: Long, // 骑手接单截止时间
    var isInvoice: Boolean = false,  //是否需要发票
    val sendDeliveryOrderTime: Long,
    val refundFreightStatus: Int?,  // 1.待审核，2.同意，0.拒绝

    val orderMemberBenefits: OrderMemberBenefits? = null,
    val isMemberOrder: Int,  // 会员订单标识 0:否  1:是

    val orderExtensionInfo: OrderExtensionInfo? = null
) : Parcelable{
    /**
     * 是否是堂食且为轻量模式的订单
     */
    fun isDineInAndLiteMode():Boolean{
        // A null orderExtensionInfo makes the comparison null == 1, so the result is false even
        // for a dine-in order.
        return orderType==0&& orderExtensionInfo?.isLiteMode==1
    }
    /**
     * 是否首单
     */
    fun isFirstOrder():Boolean{
        return firstOrder==1
    }
    /**
     * 是否外卖首单，预约自取也要显示首单标识
     */
    fun isTakeAwayFirstOrder():Boolean{
        // Only order types 1 and 3 qualify; dine-in (0) and table delivery (2) return false even
        // when firstOrder is 1.
        return (orderType==1||orderType==3)&& firstOrder==1
    }

    fun allGoodsList(): List<OperatorGoods> {
        // toMutableList copies the list but not its elements, so resetting goodsStatus, selected
        // and operationGoods also changes the items held in this.goodsList.
        val goodsList = goodsList.toMutableList().apply {
            forEach {
                //重置为默认状态
                it.goodsStatus = 3
                it.selected = false
                it.operationGoods = 0
            }
        }
        return goodsList
    }

    /**
     * 是否存在未处理的订单
     */
    fun hasNotConfirmOrder(): Boolean {
        // An empty detailVOList gives false.
        return detailVOList.any {
            it.orderStatus == 0
        }
    }

    /**
     * 获取到折扣率
     */
    fun takeOutDiscountRate(): Int {
        // Falls back to 10 when there is no first sub-order or its rate is null.
        return detailVOList.firstOrNull()?.takeOutDiscountRate ?: 10
    }

    fun takeOutDiscountRateSwitch(): Int {
        // Falls back to 0 when there is no first sub-order or its switch is null.
        return detailVOList.firstOrNull()?.takeOutDiscountRateSwitch ?: 0
    }


    //实际包装费 取订单里面的订单金额（serviceAmount 单人服务费 x 全部就餐人数）
    fun packingFee(): BigDecimal {
        //detailVOList 为空时返回0
        return (detailVOList.firstOrNull()?.run {
            // Only the first sub-order's serviceAmount counts, whereas serviceFee() below sums all
            // sub-orders. Converting through toString keeps the printed decimal digits, so a value
            // shown as 2.5 becomes exactly 2.5.
            BigDecimal(serviceAmount.toString())
        }) ?: BigDecimal.ZERO
    }

    //待打印的服务费，优先取免除包装费字段，否则取固定包装费
    fun pendingPrintServiceAmountOrPackingFee(): BigDecimal {
        // signum ignores scale, so 0.00 counts as zero just like ZERO. With serviceAmountD = 5
        // the result is -5; with null or any zero it is totalServiceAmount.
        val serviceAmount : BigDecimal? = if (serviceAmountD == null || serviceAmountD?.signum() == 0) totalServiceAmount else serviceAmountD!!.negate()
        return serviceAmount.valueOrZero()
    }

    //待打印的茶位费，优先取免除茶位费字段，否则取单人*满位
    fun pendingPrintTeeFee(): BigDecimal {
        // The same scale-insensitive zero check applies here. A nonzero teaPositionUndone of 3
        // prints as -3. Otherwise the fee is the per-person amount times personCount, e.g. 2 × 4 =
        // 8.
        val teePositionFee = if (teaPositionUndone == null || teaPositionUndone?.signum() == 0) null else teaPositionUndone?.negate()
        return if (teePositionFee != null) teePositionFee.valueOrZero()
        else {
            teaPositionAmount?.multiply(BigDecimal.valueOf(personCount.toLong())).valueOrZero()
        }
    }

    /**
     * 商家折扣（订单折扣+抹零+免除包装费+免除茶位费）
     * 已结单取原折扣金额
     * 未结单折扣金额为负时按0计算
     */
    fun pendingPrintMerchantDiscount(isFinished:Boolean = true): BigDecimal {
        // A finished order keeps discountAmount as stored, even if negative. An unfinished order
        // clamps a negative value to zero, so -3 becomes 0 and 4 stays 4.
        val discount = if (isFinished) discountAmount else if (discountAmount >= BigDecimal.ZERO) discountAmount else BigDecimal.ZERO
        // Adds the waivers as positive amounts, unlike the pending-print methods above, which
        // negate them. Example: discount 5 + balance 0.3 + serviceAmountD 2 + teaPositionUndone
        // null (0) = 7.3.
        return discount.add(balance).add(serviceAmountD ?: BigDecimal.ZERO).add(teaPositionUndone ?: BigDecimal.ZERO)
    }

    //免除包装费
    fun exemptPackingFee(): BigDecimal {
        // A null waiver counts as zero.
        return serviceAmountD ?: BigDecimal.ZERO
    }

    //餐具数
    fun tablewareCount(): Int {
        // Zero when there is no first sub-order or its count is null.
        return detailVOList.firstOrNull()?.tablewareCount ?: 0
    }

    //用户名字
    fun customerName(): String {
        // Falls back to the localized default user label when there is no first sub-order or its
        // name is null.
        return detailVOList.firstOrNull()?.customerName ?: string(R.string.yonghu)
    }

    //订单备注
    fun remark(): String {
        // An empty string when there is no first sub-order or its remark is null.
        return detailVOList.firstOrNull()?.remark ?: ""
    }

    //收货人姓名
    fun shippingName(): String {
        // The contact name and the title label are joined with no separator. sex 0 gives the man
        // label; any other value, including null, gives the miss label.
        return userAddressVO.contactUserName + if (userAddressVO.sex == 0) string(R.string.sex_man) else string(R.string.tag_miss)
    }

    //配送地址
    fun shippingAddress(): String {
        // Null parts become empty strings, so a missing locatingAddress leaves just addr.
        return userAddressVO.locatingAddress.orEmpty() + userAddressVO.addr.orEmpty()
    }

    //收货人号码
    fun shippingPhone(): String {
        // Formats the number as globalCode-phoneNum.
        return "${userAddressVO.globalCode}-${userAddressVO.phoneNum}"
    }

    //纬度
    fun latitude(): String {
        // A missing latitude gives an empty string.
        return userAddressVO.latitude ?: ""
    }

    //经度
    fun longitude(): String {
        // A missing longitude gives an empty string.
        return userAddressVO.longitude ?: ""
    }

    /**
     * 配送时间
     */
    fun deliveryTimeText(): String {
        // mealDeliveryTime holds one epoch value or two comma-separated ones, each parsed with
        // toLong, so non-numeric text throws NumberFormatException. One value gives a full
        // yyyy-MM-dd HH:mm date. Two values give the first value's date, a line break, and then
        // the start and end times.
        val timeStr = mealDeliveryTime ?: return ""
        val split = timeStr.split(",")
        if (split.size < 2) return timeStr.toLong().dateStr("yyyy-MM-dd HH:mm")
        return "${split[0].toLong().dateStr()} \n${split[0].toLong().timeStr()}-${split[1].toLong().timeStr()}"
    }

    // Kotlin resolves a call with no argument to the parameterless overload above, so this version
    // runs only when isImmediately is passed explicitly.
    fun deliveryTimeText(isImmediately: Boolean = false): String {
        val timeStr = mealDeliveryTime ?: return ""
        val split = timeStr.split(",")
        // Unlike the overload above, a single value here yields an empty string rather than a
        // formatted date.
        if (split.size < 2) return ""
        val date = split[0].toLong().dateStr("MM-dd")
        val startTime = split[0].toLong().timeStr()
        val endTime = split[1].toLong().timeStr()
        // The MM-dd date prefix and its trailing space appear only when isImmediately is false;
        // otherwise just the start-end range remains.
        return "${if (isImmediately) "" else "$date "}$startTime-$endTime"
    }

    //配送方式
    fun deliveryType(): Int {
        // -1 when there is no first sub-order or its deliveryType is null.
        return detailVOList.firstOrNull()?.deliveryType ?: -1
    }

    //显示外卖按钮
    fun showDelivery(): Boolean {
        // A null takeOutShowOptional fails this check, so the button stays hidden.
        if (takeOutShowOptional != 1&&takeOutShowOptional != 2) return false
        return deliveryType() == 0
    }

    /**
     * 骑手昵称
     */
    fun partnerName(): String {
        return zeekOrderCallbackVO?.partnerName ?: ""
    }

    /**
     * 骑手手机号
     */
    fun partnerPhone(): String {
        return zeekOrderCallbackVO?.partnerPhone ?: ""
    }

    /**
     * 都开通了配送和外卖
     */
    fun isOpenAllDelivery(): Boolean {
        // Both businessDelivery and businessTakeout must be 1.
        return accBusinessDeliveryVO.businessDelivery == 1 && accBusinessDeliveryVO.businessTakeout == 1
    }

    /**
     * 商户开通的配送类型
     */
    fun merchantDeliveryType(): Int {
        // Merchant delivery wins when both flags are 1. The returned 1, 0 and -1 are numerically
        // equal to MERCHANT_DELIVERY, IHK_DELIVERY and NOT_DELIVERY.
        return when {
            accBusinessDeliveryVO.businessDelivery == 1 -> 1//商家配送
            accBusinessDeliveryVO.platDelivery == 1 -> 0//平台配送
            else -> -1
        }
    }


    /**
     * 未确认的订单总金额
     */
    fun unConfirmTotalAmount(): BigDecimal{
        //减去会员优惠金额
        return detailVOList.filter {
            // Sums totalAmount over sub-orders with status 0, then subtracts member discount plus
            // member coupon. Example: 30 + 20 - (5 + 2) = 43. With no unconfirmed sub-order but
            // member benefits present, the result is negative, for instance 0 - 7 = -7.
            it.orderStatus == 0
        }.fold(BigDecimal.ZERO) { result, vo ->
            result + BigDecimal(vo.totalAmount.toString())
        }.subtract(memberAllDiscount())
    }

    //存在未确认的子订单
    fun hasUnConfirmChildOrder(): Boolean {
        // True when at least one goods line still has orderStatus 0.
        return  goodsList.isNotEmpty() && goodsList.any {
            it.orderStatus == 0
        }
    }

    //未确认子订单id，只取第一个
    fun unConfirmChildOrderId(): Long {
        // Takes the first goods line with status 0; returns -1 when there is none or its
        // ordDetailId is null.
        return goodsList.firstOrNull {
            it.orderStatus == 0
        }?.ordDetailId?:-1L
    }

    fun isNegative(): Boolean{
        // Only the value 1 counts, so null and any other number return false.
        return isNegativeSign == 1
    }

    //显示申请开票按钮 堂食订单 非锁台 并且 开票服务开启
    fun showInvoice(): Boolean{
        // Requires a dine-in order, futurePay 0, and the invoice service enabled in
        // UserDataManager.
        return orderType == 0 && futurePay == 0 && UserDataManager.getInvoiceServiceStatus()
    }

    /**
     * 商户接单剩余时间
     */
    fun businessReceiveOrderTime(): Long{
        // Measured against the server timestamp rather than the device clock. A deadline of 1000
        // with timestamp 400 leaves 600, and the result turns negative once the deadline has
        // passed.
        return merchantReceiveDeadline - timestamp
    }

    /**
     * 骑手接单剩余时间
     */
    fun riderReceiveOrderTime(): Long{
        // Same arithmetic as the merchant deadline, using riderReceiveDeadline.
        return riderReceiveDeadline - timestamp
    }

    /**
     * 是否可改为自配送单
     */
    fun isChangeSelfOrder(): Boolean{
        // Reads the flag from deliveryInfo, not this class's own changeToMerchantFlag field; a
        // null deliveryInfo gives false.
        return deliveryInfo?.changeToMerchantFlag == 1
    }

    /**
     * 骑手取消订单
     */
    fun riderCancelOrder(): Boolean{
        return takeOutStatus == -4
    }

    //有配送员姓名时显示配送布局
    fun showDeliveryLayout(): Boolean {
        // False when deliveryInfo, the name, or the name's content is missing.
        return deliveryInfo?.delivererName?.isNotEmpty() == true
    }

    //商户支付配送费
    fun showPaidDeliveryFee(): Boolean {
        // Only delivery type 0 can show the fee, and only while takeOutStatus is 3, 4 or 8.
        return if (deliveryType() == 0) {
            takeOutStatus == 4 || takeOutStatus == 3 || takeOutStatus == 8
        } else {
            false
        }
    }

    /**
     * 总服务费
     */
    fun serviceFee(): BigDecimal{
        // Sums serviceAmount across every sub-order, each converted through its string form; an
        // empty list gives zero.
        return detailVOList.fold(BigDecimal.ZERO){
                result ,item ->
            result.add(BigDecimal(item.serviceAmount.toString()))
        }
    }

    /**
     * 是否会员订单
     */
    fun memberOrder(): Boolean{
        return isMemberOrder == 1
    }

    /**
     * 是否显示距离用户
     */
    fun isDeliveryDistance(): Boolean{
        // Both rider coordinates must be present; a null deliveryInfo gives false.
        return deliveryInfo?.riderLongitude != null && deliveryInfo?.riderLatitude != null
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes every constructor field in declaration order, which is also the positional argument
    // order that createFromParcel reads back. Nullable Int and Long fields get a presence marker:
    // 0 for null, or 1 followed by the value. Nullable String and BigDecimal fields go straight
    // through writeString and writeSerializable, which accept null. Lists write their size and
    // then each element. Adding, removing or reordering a field here without the same change in
    // createFromParcel misaligns every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // Example: isNegativeSign 1 writes the ints 1, 1, while null writes a single 0 and
            // nothing else.
            if (isNegativeSign == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isNegativeSign!!)
            }
            if (takeOutType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(takeOutType)
            }
            writeString(takeMealNo)
            writeSerializable(unRealAmount)
            // The size comes first so the reader knows how many DetailVO entries follow; an empty
            // list writes just 0.
            writeInt(detailVOList.size)
            detailVOList.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeLong(businessId)
            writeLong(couponId)
            writeSerializable(couponAmount)
            writeSerializable(couponPrice)
            writeInt(couponType)
            writeInt(useminPrice)
            writeLong(orderTime)
            writeSerializable(balance)
            writeString(busNameEn)
            writeString(busName)
            writeString(busAddress)
            writeString(busPhone)
            writeLong(id)
            writeString(whoOrder)
            writeInt(futurePay)
            writeInt(onlinePay)
            writeInt(onlinePayment)
            writeInt(orderSource)
            writeString(orderNo)
            writeInt(orderStatus)
            if (takeOutStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(takeOutStatus)
            }
            if (takeOutShowOptional == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(takeOutShowOptional)
            }
            writeLong(overTime)
            writeInt(orderType)
            writeSerializable(payMoney)
            if (payWay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(payWay)
            }
            writeInt(payStatus)
            writeString(payNo)
            writeString(paymentAccount)
            if (userCouponsId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(userCouponsId)
            }
            writeString(serialNo)
            writeInt(personCount)
            writeSerializable(totalAmount)
            writeSerializable(totalRealAmount)
            writeInt(subtotal)
            writeString(seatName)
            writeString(seatNo)
            writeString(areaName)
            writeSerializable(refund)
            if (refundWay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(refundWay)
            }
            writeString(refundRemark)
            writeString(whoCashier)
            if (seatList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The marker and the size are two separate ints: a null list writes 0, and an
                // empty list writes 1, 0.
                writeInt(seatList!!.size)
                seatList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            writeInt(delFlag)
            writeSerializable(realAmount)
            writeSerializable(makeUpAmount)
            writeInt(tempOrderStatus)
            writeString(updateBy)
            writeSerializable(totalServiceAmount)
            if (updateTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(updateTime)
            }
            writeLong(seatId)
            writeSerializable(realMoney)
            writeSerializable(serviceAmount)
            writeSerializable(unMoney)
            writeString(businessName)
            if (canteenType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(canteenType)
            }
            writeInt(canteenCharge)
            writeString(payProof)
            writeInt(payType)
            if (cashierTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(cashierTime)
            }
            if (takeFoodTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(takeFoodTime)
            }
            writeSerializable(discountAmount)
            writeSerializable(addDiscountAmount)
            writeSerializable(nowAmount)
            writeSerializable(serviceAmountD)
            writeInt(chargeRatioSwitch)
            writeSerializable(chargeRatio)
            writeInt(teaPositionSwitch)
            writeSerializable(teaPositionAmount)
            writeSerializable(teaTotalAmount)
            writeSerializable(teaPositionUndone)
            writeInt(orderDynamicList.size)
            orderDynamicList.forEach {
                it.writeToParcel(parcel, flags)
            }
            // Non-null nested objects are written with no marker; the reader calls
            // UserAddressVO.CREATOR directly at the same position.
            userAddressVO.writeToParcel(parcel, flags)
            if (zeekOrderCallbackVO == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Nullable nested objects use the same 0/1 marker, followed by the object's own
                // fields.
                zeekOrderCallbackVO.writeToParcel(parcel, flags)
            }
            writeString(mealDeliveryTime)
            writeSerializable(merchantCreditMoney)
            writeSerializable(payRate)
            writeSerializable(payRateMoney)
            writeSerializable(platformServiceRate)
            writeSerializable(platformServiceMoney)
            writeSerializable(platformSubsidyMoney)
            writeSerializable(userServiceMoney)
            writeSerializable(deliveryMerchantMoney)
            writeSerializable(deliveryUserMoney)
            writeInt(unifiedCharge)
            writeInt(firstOrder)
            if (refundTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(refundTime)
            }
            writeString(refundPerson)
            if (payTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(payTime)
            }
            if (finishTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(finishTime)
            }
            writeInt(goodsList.size)
            goodsList.forEach {
                it.writeToParcel(parcel, flags)
            }
            accBusinessDeliveryVO.writeToParcel(parcel, flags)
            if (isPrint == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isPrint)
            }
            writeInt(deliveryTimeType)
            writeInt(isWipeZero)
            writeString(receivedAmount)
            writeString(changeAmount)
            writeString(payTradeNo)
            writeString(refundTradeNo)
            writeString(deductDesc)
            writeString(customerServiceUrl)
            writeInt(invoiceSwitchShowFlag)
            writeInt(changeToMerchantFlag)
            writeInt(invoicePrintButtonShowFlag)
            writeSerializable(freightDiscount)
            writeSerializable(estimatedDeliveryFee)
            writeSerializable(actualFreightMoney)
            writeSerializable(platformFreightMoney)
            if (deliveryInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                deliveryInfo.writeToParcel(parcel, flags)
            }
            writeInt(refundFreightIdent)
            writeSerializable(refundFreightMoney)
            if (redressFreightIdent == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(redressFreightIdent)
            }
            writeSerializable(redressFreightMoney)
            writeString(storeName)
            writeString(invoiceUrl)
            writeString(paySn)
            writeInt(invoiceFlag)
            writeString(refundOrderNo)
            writeInt(distanceUser)
            writeLong(merchantReceiveDeadline)
            writeLong(timestamp)
            writeLong(riderReceiveDeadline)
            // The Boolean is stored as 1 or 0, and the reader restores it with readInt() != 0.
            writeInt(if (isInvoice) 1 else 0)
            writeLong(sendDeliveryOrderTime)
            if (refundFreightStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(refundFreightStatus)
            }
            if (orderMemberBenefits == null) {
                writeInt(0)
            } else {
                writeInt(1)
                orderMemberBenefits.writeToParcel(parcel, flags)
            }
            writeInt(isMemberOrder)
            if (orderExtensionInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // This is the last field written and matches the final argument in
                // createFromParcel.
                orderExtensionInfo.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * 会员优惠
     */
    fun memberAllDiscount(): BigDecimal{
        // Missing benefits make both parts zero, so the sum is zero.
        return memberDiscountAmount().add(memberCouponAmount())
    }

    /**
     * 会员折扣金额
     */
    fun memberDiscountAmount(): BigDecimal{
        return orderMemberBenefits?.memberDiscountAmount ?: BigDecimal.ZERO
    }

    /**
     * 是否有会员折扣金额
     */
    fun hasMemberDiscountAmount(): Boolean {
        // Tells an absent member discount apart from one that is present but zero, which
        // memberDiscountAmount() cannot do.
        return orderMemberBenefits?.memberDiscountAmount != null
    }

    /**
     * 会员折扣
     */
    fun memberDiscount(): BigDecimal{
        // The stored rate is multiplied by ten, so 0.85 becomes 8.50, and is then passed to
        // halfUp(1); missing benefits give zero.
        return orderMemberBenefits?.memberDiscount?.multiply(BigDecimal.TEN)?.halfUp(1) ?: BigDecimal.ZERO
    }

    /**
     * 会员优惠券金额
     */
    fun memberCouponAmount(): BigDecimal{
        return orderMemberBenefits?.memberCouponAmount ?: BigDecimal.ZERO
    }

    /**
     * 是否有会员优惠券金额
     */
    fun hasMemberCouponAmount(): Boolean {
        return orderMemberBenefits?.memberCouponAmount != null
    }

    /**
     * 是否有会员编号
     */
    fun hasMemberNo(): Boolean {
        return orderMemberBenefits?.memberNo != null
    }

    /**
     * 会员编号文字整合
     */
    fun memberNoText(): String{
        // Non-member orders give an empty string. Otherwise the text is memberNo(levelName),
        // prefixed with the exclusive label and a dash unless exclusiveBusinessId is -1. If
        // benefits are null on a member order, the template prints null(null) and still takes the
        // prefix, because null does not equal -1.
        return if(isMemberOrder == 0){
            ""
        }else {
            "${orderMemberBenefits?.memberNo}(${orderMemberBenefits?.memberLevelName})".run {
                //独立会员到当前租户处理
                if (orderMemberBenefits?.exclusiveBusinessId == -1) {
                    this
                }else{
                    string(R.string.order_exclusive) + "-" + this
                }
            }
        }
    }

    /**
     * 会员编号
     */
    fun memberNo(): String {
        // An empty string when benefits or the member number are missing.
        return orderMemberBenefits?.memberNo ?: ""
    }

    /**
     * 会员名称
     */
    fun memberName(): String {
        // An empty string when benefits or the level name are missing.
        return orderMemberBenefits?.memberLevelName ?: ""
    }

    /**
     * 菜总金额
     */
    fun orderTotalAmount(): BigDecimal{
        // Subtracts both the order discount and the coupon amount from the total computed by
        // this.totalAmount().
        return this.totalAmount().subtract(discountAmount).subtract(couponAmount)
    }

    /**
     * 编号，没有时返回--
     */
    fun tagNumber(): String {
        // Shows -- when the extension info or its tag number is missing.
        return orderExtensionInfo?.tagNum ?: "--"
    }

    /**
     * 编号ID
     */
    fun tagNumberId(): Long? {
        return orderExtensionInfo?.tagNumId
    }

    // Rebuilds an OrderDetail by passing values positionally in writeToParcel's order. Parameters
    // with defaults, such as balance, personCount, firstOrder and isInvoice, are all supplied
    // explicitly, so their defaults never apply here. Non-null String fields are read with !! and
    // non-null BigDecimal fields with a plain cast, so a null in either slot throws at this point.
    companion object CREATOR : Parcelable.Creator<OrderDetail> {
        override fun createFromParcel(parcel: Parcel): OrderDetail {
            // Each if (parcel.readInt() == 0) null else … expression reads the presence marker
            // first and reads the value only when the marker is not 0, mirroring the writer.
            return OrderDetail(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                mutableListOf<DetailVO>().apply {
                    // readInt() supplies the count, and that many DetailVO entries are then read
                    // in sequence.
                    repeat(parcel.readInt()) {
                        add(DetailVO.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readLong(),
                parcel.readLong(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<SeatListItem>().apply {
                    // The size is read only when the marker was 1, so a null list consumes one int
                    // and an empty list consumes two.
                    repeat(parcel.readInt()) {
                        add(SeatListItem.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readLong(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                mutableListOf<OrderNodeRecord>().apply {
                    repeat(parcel.readInt()) {
                        add(OrderNodeRecord.CREATOR.createFromParcel(parcel))
                    }
                },
                UserAddressVO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ZeekOrderCallbackVO.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                mutableListOf<OperatorGoods>().apply {
                    repeat(parcel.readInt()) {
                        // OperatorGoods is rebuilt through kotlinx.parcelize's parcelableCreator,
                        // unlike the other nested types, which use their CREATOR companion.
                        add(parcelableCreator<OperatorGoods>().createFromParcel(parcel))
                    }
                },
                BusinessDeliveryVO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else DelivererInfoVo.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt()!=0,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else OrderMemberBenefits.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else OrderExtensionInfo.CREATOR.createFromParcel(parcel),

                )
        }

        override fun newArray(size: Int): Array<OrderDetail?> {
            return arrayOfNulls(size)
        }
    }

}
