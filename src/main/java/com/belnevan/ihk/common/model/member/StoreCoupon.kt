/*
 * Holds one store coupon record (amounts, limits, activity and validity dates, and audit fields)
 * and lets it travel between Android components as a Parcelable. writeToParcel writes all 32
 * properties in declaration order, with the two BigDecimal amounts stored as Serializable. The
 * Parcel constructor reads them back in that same order, so the two lists must change together.
 * convertMemberCoupon maps the record to a smaller MemberCoupon and turns the price into a string
 * whose format depends on type.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable
import com.belnevan.ihk.common.ext.halfUp
import java.math.BigDecimal

/**
 * Every property is non-null, so each string written is non-null and the !! reads in the Parcel
 * constructor succeed.
 */
data class StoreCoupon(
    val title:String,
    val type:Int,
    val businessId:Long,
    val couponPrice:BigDecimal,//优惠券金额
    val useminPrice:BigDecimal,//最低消费
    val status:Int,//活动状态
    val limitGet:Int,//领取限制
    val receive:Int,//是否需要领取
    val activityBeginDay:String,//活动开始时间
    val activityEndDay:String,//活动到期时间
    val validBeginDay:String,//使用有效开始时间
    val validEndDay:String,//使用有效结束时间
    val ruleExplain:String,//优惠券说明
    val isLate:String,
    val unused:Int,
    val used:Int,
    val discounts:String,
    val businessName:String,
    val couponStatus:Int,
    val source:Int,
    val isPut:Int,
    val useScope:String,
    val couponesStartUp:Int,
    val absoluteRelative:Int,
    val validity:Int,
    val isPrivate:Int,
    val id:Long,
    val createBy:String,
    val updateBy:String,
    val createTime:String,
    val updateTime:String,
    val delFlag:Int

):Parcelable{
    /**
     * Reads must match writeToParcel one for one: adding, removing or reordering a field on only
     * one side shifts every later read onto the wrong value or type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeLong(businessId)
        // Stored as Serializable, so the reader has to cast readSerializable back to BigDecimal.
        parcel.writeSerializable(couponPrice)
        parcel.writeSerializable(useminPrice)
        parcel.writeInt(status)
        parcel.writeInt(limitGet)
        parcel.writeInt(receive)
        parcel.writeString(activityBeginDay)
        parcel.writeString(activityEndDay)
        parcel.writeString(validBeginDay)
        parcel.writeString(validEndDay)
        parcel.writeString(ruleExplain)
        parcel.writeString(isLate)
        parcel.writeInt(unused)
        parcel.writeInt(used)
        parcel.writeString(discounts)
        parcel.writeString(businessName)
        parcel.writeInt(couponStatus)
        parcel.writeInt(source)
        parcel.writeInt(isPut)
        parcel.writeString(useScope)
        parcel.writeInt(couponesStartUp)
        parcel.writeInt(absoluteRelative)
        parcel.writeInt(validity)
        parcel.writeInt(isPrivate)
        parcel.writeLong(id)
        parcel.writeString(createBy)
        parcel.writeString(updateBy)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeInt(delFlag)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild coupons from a Parcel; newArray returns an array of
     * size nulls.
     */
    companion object CREATOR : Parcelable.Creator<StoreCoupon> {
        override fun createFromParcel(parcel: Parcel): StoreCoupon {
            return StoreCoupon(parcel)
        }

        override fun newArray(size: Int): Array<StoreCoupon?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Copies id, title, useminPrice, validity, limitGet and type unchanged; only price is derived.
     */
    fun convertMemberCoupon():MemberCoupon{
            return MemberCoupon(
                id =this.id,
                title =this.title ,
                price = if (type == 0){
                    // toInt drops any fraction, so 12.50 becomes "12".
                    couponPrice.toInt().toString()
                }else{
                    // Dividing by ten always yields a terminating decimal, so divide without a
                    // rounding mode cannot throw; 85 becomes 8.5 before halfUp(1).
                    couponPrice.divide(BigDecimal.TEN).halfUp(1).toString()
                },
                usePrice =this.useminPrice ,
                validity =this.validity ,
                limitGet =this.limitGet ,
                type =this.type
            )
    }

}
