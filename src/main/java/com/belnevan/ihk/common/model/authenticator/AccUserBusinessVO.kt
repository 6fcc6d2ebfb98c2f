/*
 * Carries one business account's settings, such as address, printing, payment, invoice and table
 * options, as an immutable-by-default value that can cross Android component boundaries through a
 * Parcel. writeToParcel emits every field in a fixed sequence, and CREATOR.createFromParcel reads
 * them back in exactly that sequence, so the two methods form one wire format. Nullable numbers
 * and nested objects are preceded by a 0/1 presence int, while nullable strings rely on Parcel's
 * own null marker. Nested delivery data, seat data and order goods are written and read through
 * their own Parcelable code.
 */
package com.belnevan.ihk.common.model.authenticator

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Being a data class, equals, hashCode and copy cover every constructor parameter, including the
 * var ones (futurePay, stopTime, printFooter, isLiteMode, cashierReceipt), so changing one of
 * those after construction changes the object's equality and hash. Non-null String fields must
 * hold a value when written, because the reader asserts non-null on them.
 */
data class AccUserBusinessVO(
    /** id */
    val id: Long,
    /** 审核状态 1审核中 2审核通过 3审核拒绝 */
    val auditStatus: Int,
    /** 余额 */
    val balance: Double,
    /** 详细地址 */
    val busAddress: String,
    /** 详细地址英文 */
    val busAddressEn: String,
    /** 区域id */
    val busArea: String,
    /** 区域子项id */
    val busAreaChild: String,
    /** 商户Logo */
    val busAvatar: String,
    /** 背景颜色 */
    val busBackground: String,
    /** 背景图片 */
    val busImg: String,
    /** 商户名称 */
    val busName: String,
    /** 分店名称 */
    val storeName: String?,
    /** 商户英文名称 */
    val busNameEn: String,
    /** 商户状态 1.正常 2.停用 3.未审核 */
    val busStatus: Int,
    /** 商户类型 */
    val busType: String,
    /** 商户类型名称 */
    val busTypeName: String,
    /** 外卖配置 */
    val businessDeliveryVO: BusinessDeliveryVO?,
    /** 设置提成金额 如10.00*/
    val chargeRatio: Int?,
    /** 是否适用 诚信提成 状态为1才适用*/
    val chargeRatioSwitch: Int?,
    /** 审核状态: -1-待提交，0-待审核，1-审核通过，2-审核拒绝 */
    val checkStatus: Int?,
    /** 店内下单开关，1-手机版支持到店点单，2-手机版不充许到店点单 */
    val contained: Int?,
    /** 优惠券总量 */
    val couponCount: Int?,
    /** 创建人 */
    val createBy: String?,
    /** 创建时间 */
    val createTime: Long?,
    /** 商户折扣 */
    val discount: Int,
    /** 商户折扣比例 */
    val discountRatio: Int,
    /** 距离(km) */
    val distances: String?,
    /** 是否跳转执行权限 */
    var futurePay: Int,
    /** 是否可以预点 */
    val groupDesk: Int,
    val isICharge: Int?,
    /** 当前时间是否在工作时间内 */
    val isWorkTime: Boolean?,
    /** 厨打打印模式，1-商户模式，2-接单模式 */
    val kitchenPrintModel: Int,
    /** 接单模式，1-自动接单，2-手动接单 */
    val makeUp: Int,
    /** 支持在线支付功能，1-支持，2-不支持 */
    val onlinePay: Int,
    /** 是否开启了在线支付的开关，1-开启，2-关闭 */
    val onlinePayment: Int,
    /** 快照商品数据 */
    val ordOrderGoodsVOS: List<OrdOrderGoodsVOS>?,
    /** 折扣下单限制金额 */
    val orderAmount: Int?,
    /** 折扣下单限制笔数 */
    val orderSum: Int?,
    val password: String?,
    /** 安全密码错误次数 */
    val pcode: Int?,
    /** 手机号 */
    val phone: String,
    /** 打印份数 */
    val printCount: Int,
    /** 厨打打印模式，1-份数，2-菜品类型 */
    val prodFlag: Int,
    /** 商户审核拒绝原因 */
    val rejectReason: String?,
    /** 商户运行时间【起】 */
    val runTime: Long,
    /** 桌位信息 */
    val seatInfoVO: SeatInfoVO?,
    /** 1正常 2禁用 */
    val seen: Int?,
    /** 商铺纬度 */
    val shopLatitude: String,
    /** 商铺经度 */
    val shopLongitude: String,
    /** 商户运行时间【末尾】 */
    var stopTime: Long,
    /** 茶位费金额 */
    val teaPositionAmount: BigDecimal?,
    /** 茶位费开关 */
    val teaPositionSwitch: Int?,
    /** 修改人 */
    val updateBy: String,
    /** 修改时间 */
    val updateTime: String?,
    /** 用餐人数 */
    val userCount: Int,
    /** 用户id */
    val userId: String,
    /** 用户昵称 */
    val userName: String,
    /** 是否在营业 */
    val workStatus: Int,
    /** 主图片 */
    val mainPicture: String?,
    /** 省 */
    val provinceName: String?,
    /** 市 */
    val cityName: String?,
    /** 县 */
    val areaName: String?,
    /** 地址 */
    val addressName: String?,
    /** 是否有开启订单开具发票开关 0-关闭，1开启 **/
    val isFoodInvoiceSwitch: Int,
    /** 商户是否有订单开具发票服务权限（0-无，1-有） **/
    val invoiceServiceStatus: Int,
    /** 餐饮账单自动开具发票开关 0-关闭，1开启 **/
    val foodBillAutoInvoiceSwitch: Int,
    /** 打印页脚文本 */
    var printFooter: String?,
    /**当前的餐饮扫码点餐开启模式，1-标准版，2-轻量版 */
    var isLiteMode: Int?,
    /** 收银小票 */
    var cashierReceipt: Int?
) : Parcelable {
    // Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class, which is
    // the field Parcel looks up by reflection when it recreates a Parcelable of this type.
    companion object CREATOR : Parcelable.Creator<AccUserBusinessVO> {
        /**
         * Every read here must match the type and position of the corresponding write in
         * writeToParcel; one missing or extra read shifts all later fields and yields wrong values
         * or an exception.
         */
        override fun createFromParcel(parcel: Parcel): AccUserBusinessVO {
            val id = parcel.readLong()
            val auditStatus = parcel.readInt()
            val balance = parcel.readDouble()
            // readString returns null for a string written as null, so the !! on non-null fields
            // throws NullPointerException if such a parcel ever reaches this point.
            val busAddress = parcel.readString()!!
            val busAddressEn = parcel.readString()!!
            val busArea = parcel.readString()!!
            val busAreaChild = parcel.readString()!!
            val busAvatar = parcel.readString()!!
            val busBackground = parcel.readString()!!
            val busImg = parcel.readString()!!
            val busName = parcel.readString()!!
            val storeName = parcel.readString()
            val busNameEn = parcel.readString()!!
            val busStatus = parcel.readInt()
            val busType = parcel.readString()!!
            val busTypeName = parcel.readString()!!
            // A leading 0 means the delivery config was null and nothing else was written for it;
            // otherwise its fields follow inline without a class-name header, because the writer
            // calls writeToParcel directly, so they are read through its CREATOR rather than
            // readParcelable.
            val businessDeliveryVO =
                if (parcel.readInt() == 0) null else BusinessDeliveryVO.CREATOR.createFromParcel(
                    parcel
                )
            // Nullable ints use a presence flag: a chargeRatio of 10 is stored as 1 then 10, a
            // stored 0 as 1 then 0, and null as a single 0, so a real zero stays distinct from
            // null.
            val chargeRatio = if (parcel.readInt() == 0) null else parcel.readInt()
            val chargeRatioSwitch = if (parcel.readInt() == 0) null else parcel.readInt()
            val checkStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val contained = if (parcel.readInt() == 0) null else parcel.readInt()
            val couponCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val createBy = parcel.readString()
            // Same presence-flag scheme, but the value after the flag is a long, so the read must
            // be readLong to stay aligned.
            val createTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val discount = parcel.readInt()
            val discountRatio = parcel.readInt()
            val distances = parcel.readString()
            val futurePay = parcel.readInt()
            val groupDesk = parcel.readInt()
            val isICharge = if (parcel.readInt() == 0) null else parcel.readInt()
            // The Boolean is stored as flag then 1 or 0; for false the parcel holds 1, 0, so the
            // flag passes and 0 != 0 gives false, while null holds only 0.
            val isWorkTime = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val kitchenPrintModel = parcel.readInt()
            val makeUp = parcel.readInt()
            val onlinePay = parcel.readInt()
            val onlinePayment = parcel.readInt()
            // An empty list is stored as 1 then count 0 and comes back as an empty ArrayList, not
            // null; null is a single 0 with no count.
            val ordOrderGoodsVOS =
                if (parcel.readInt() == 0) null else ArrayList<OrdOrderGoodsVOS>().apply {
                    val count = parcel.readInt()
                    repeat(count) {
                        // readParcelable consumes the class-name header that writeParcelable
                        // stored and resolves it with this class loader; a null element would make
                        // the !! throw.
                        add(parcel.readParcelable<OrdOrderGoodsVOS>(OrdOrderGoodsVOS::class.java.classLoader)!!)
                    }
                }
            val orderAmount = if (parcel.readInt() == 0) null else parcel.readInt()
            val orderSum = if (parcel.readInt() == 0) null else parcel.readInt()
            val password = parcel.readString()
            val pcode = if (parcel.readInt() == 0) null else parcel.readInt()
            val phone = parcel.readString()!!
            val printCount = parcel.readInt()
            val prodFlag = parcel.readInt()
            val rejectReason = parcel.readString()
            val runTime = parcel.readLong()
            // Unlike the delivery config, the seat info is written with writeParcelable, so it
            // carries a class-name header and must be read with readParcelable; mixing the two
            // styles would misalign the stream.
            val seatInfoVO =
                if (parcel.readInt() == 0) null else parcel.readParcelable<SeatInfoVO>(SeatInfoVO::class.java.classLoader)
            val seen = if (parcel.readInt() == 0) null else parcel.readInt()
            val shopLatitude = parcel.readString()!!
            val shopLongitude = parcel.readString()!!
            val stopTime = parcel.readLong()
            // There is no presence flag here: writeSerializable(null) writes a marker that
            // readSerializable turns back into null, which the nullable cast accepts; any
            // non-BigDecimal object would fail the cast.
            val teaPositionAmount = parcel.readSerializable() as BigDecimal?
            val teaPositionSwitch = if (parcel.readInt() == 0) null else parcel.readInt()
            val updateBy = parcel.readString()!!
            val updateTime = parcel.readString()
            val userCount = parcel.readInt()
            val userId = parcel.readString()!!
            val userName = parcel.readString()!!
            val workStatus = parcel.readInt()
            val mainPicture = parcel.readString()
            val provinceName = parcel.readString()
            val cityName = parcel.readString()
            val areaName = parcel.readString()
            val addressName = parcel.readString()
            val isFoodInvoiceSwitch = parcel.readInt()
            val invoiceServiceStatus = parcel.readInt()
            val foodBillAutoInvoiceSwitch = parcel.readInt()
            val printFooter = parcel.readString()
            // The last two fields are nullable ints with presence flags, matching the final two
            // blocks of writeToParcel.
            val isLiteMode = if (parcel.readInt() == 0) null else parcel.readInt()
            val cashierReceipt = if (parcel.readInt() == 0) null else parcel.readInt()
            // Named arguments make the constructor call independent of parameter order; only the
            // read order above has to match the parcel.
            return AccUserBusinessVO(
                id = id,
                auditStatus = auditStatus,
                balance = balance,
                busAddress = busAddress,
                busAddressEn = busAddressEn,
                busArea = busArea,
                busAreaChild = busAreaChild,
                busAvatar = busAvatar,
                busBackground = busBackground,
                busImg = busImg,
                busName = busName,
                storeName = storeName,
                busNameEn = busNameEn,
                busStatus = busStatus,
                busType = busType,
                busTypeName = busTypeName,
                businessDeliveryVO = businessDeliveryVO,
                chargeRatio = chargeRatio,
                chargeRatioSwitch = chargeRatioSwitch,
                checkStatus = checkStatus,
                contained = contained,
                couponCount = couponCount,
                createBy = createBy,
                createTime = createTime,
                discount = discount,
                discountRatio = discountRatio,
                distances = distances,
                futurePay = futurePay,
                groupDesk = groupDesk,
                isICharge = isICharge,
                isWorkTime = isWorkTime,
                kitchenPrintModel = kitchenPrintModel,
                makeUp = makeUp,
                onlinePay = onlinePay,
                onlinePayment = onlinePayment,
                ordOrderGoodsVOS = ordOrderGoodsVOS,
                orderAmount = orderAmount,
                orderSum = orderSum,
                password = password,
                pcode = pcode,
                phone = phone,
                printCount = printCount,
                prodFlag = prodFlag,
                rejectReason = rejectReason,
                runTime = runTime,
                seatInfoVO = seatInfoVO,
                seen = seen,
                shopLatitude = shopLatitude,
                shopLongitude = shopLongitude,
                stopTime = stopTime,
                teaPositionAmount = teaPositionAmount,
                teaPositionSwitch = teaPositionSwitch,
                updateBy = updateBy,
                updateTime = updateTime,
                userCount = userCount,
                userId = userId,
                userName = userName,
                workStatus = workStatus,
                mainPicture = mainPicture,
                provinceName = provinceName,
                cityName = cityName,
                areaName = areaName,
                addressName = addressName,
                isFoodInvoiceSwitch = isFoodInvoiceSwitch,
                invoiceServiceStatus = invoiceServiceStatus,
                foodBillAutoInvoiceSwitch = foodBillAutoInvoiceSwitch,
                printFooter = printFooter,
                isLiteMode = isLiteMode,
                cashierReceipt = cashierReceipt
            )
        }

        /**
         * Used by Parcel to allocate a typed array of the requested size, filled with nulls for
         * the caller to populate.
         */
        override fun newArray(size: Int): Array<AccUserBusinessVO?> {
            return arrayOfNulls(size)
        }
    }

    // Returning 0 reports that the parcel content holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Defines the wire order that createFromParcel mirrors; any new field must be added at the
    // same position in both methods, using the same presence-flag style.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(auditStatus)
        parcel.writeDouble(balance)
        parcel.writeString(busAddress)
        parcel.writeString(busAddressEn)
        parcel.writeString(busArea)
        parcel.writeString(busAreaChild)
        parcel.writeString(busAvatar)
        parcel.writeString(busBackground)
        parcel.writeString(busImg)
        parcel.writeString(busName)
        parcel.writeString(storeName)
        parcel.writeString(busNameEn)
        parcel.writeInt(busStatus)
        parcel.writeString(busType)
        parcel.writeString(busTypeName)
        // The nested object's fields are appended inline with the same flags, with no class name,
        // matching the CREATOR read on the other side.
        if (businessDeliveryVO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            businessDeliveryVO.writeToParcel(parcel, flags)
        }
        // Each nullable int writes 0 alone for null, or 1 followed by the value, so the reader can
        // tell which case it has before reading a value.
        if (chargeRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chargeRatio)
        }
        if (chargeRatioSwitch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chargeRatioSwitch)
        }
        if (checkStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(checkStatus)
        }
        if (contained == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contained)
        }
        if (couponCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponCount)
        }
        parcel.writeString(createBy)
        // createTime follows the same flag scheme but writes its value as a long.
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        }
        parcel.writeInt(discount)
        parcel.writeInt(discountRatio)
        parcel.writeString(distances)
        parcel.writeInt(futurePay)
        parcel.writeInt(groupDesk)
        if (isICharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isICharge)
        }
        // The Boolean becomes flag 1 plus 1 for true or 0 for false, decoded on read by comparing
        // with 0.
        if (isWorkTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isWorkTime) 1 else 0)
        }
        parcel.writeInt(kitchenPrintModel)
        parcel.writeInt(makeUp)
        parcel.writeInt(onlinePay)
        parcel.writeInt(onlinePayment)
        if (ordOrderGoodsVOS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many to read.
            // Element order is kept.
            parcel.writeInt(ordOrderGoodsVOS.size)
            // writeParcelable stores each element's class name before its data, which is what the
            // reader's readParcelable expects per element.
            ordOrderGoodsVOS.forEach { parcel.writeParcelable(it, flags) }
        }
        if (orderAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderAmount)
        }
        if (orderSum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderSum)
        }
        // Nullable strings need no flag because writeString records null itself and readString
        // returns it.
        parcel.writeString(password)
        if (pcode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pcode)
        }
        parcel.writeString(phone)
        parcel.writeInt(printCount)
        parcel.writeInt(prodFlag)
        parcel.writeString(rejectReason)
        parcel.writeLong(runTime)
        if (seatInfoVO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written with writeParcelable, so a class-name header precedes the seat data; the
            // reader pairs this with readParcelable.
            parcel.writeParcelable(seatInfoVO, flags)
        }
        if (seen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seen)
        }
        parcel.writeString(shopLatitude)
        parcel.writeString(shopLongitude)
        parcel.writeLong(stopTime)
        // Null is handled by writeSerializable itself, so this field has no separate presence
        // flag, matching the read side.
        parcel.writeSerializable(teaPositionAmount)
        if (teaPositionSwitch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teaPositionSwitch)
        }
        parcel.writeString(updateBy)
        parcel.writeString(updateTime)
        parcel.writeInt(userCount)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeInt(workStatus)
        parcel.writeString(mainPicture)
        parcel.writeString(provinceName)
        parcel.writeString(cityName)
        parcel.writeString(areaName)
        parcel.writeString(addressName)
        parcel.writeInt(isFoodInvoiceSwitch)
        parcel.writeInt(invoiceServiceStatus)
        parcel.writeInt(foodBillAutoInvoiceSwitch)
        parcel.writeString(printFooter)
        if (isLiteMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because isLiteMode is a var property, which Kotlin does not
            // smart-cast after the null check.
            parcel.writeInt(isLiteMode!!)
        }
        if (cashierReceipt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Same as above: cashierReceipt is a var, so the checked value is asserted non-null
            // before writing.
            parcel.writeInt(cashierReceipt!!)
        }
    }
}
