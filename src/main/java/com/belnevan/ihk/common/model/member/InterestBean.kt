/*
 * Moves an interest entry between Android components by writing its fields to a Parcel in a fixed
 * order and rebuilding it in CREATOR by reading them back in that same order. Each nullable list
 * is written as a presence flag, a count, and then each element's own parcel form, so StoreCoupon,
 * Product and Freight must read exactly what they write. Any change to field order or to a flag
 * has to be made in both writeToParcel and createFromParcel.
 */
package com.belnevan.ihk.common.model.member

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class InterestBean(val id:Long? = null,val type:Int,val content:String,val discount:BigDecimal? = null,
                        val ordStoreCouponsVO:List<StoreCoupon>? = null,
                        val products:List<Product>? = null,
                        val freight:Freight? = null):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a flag: 0 for null, 1 for present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeInt(type)
        dest.writeString(content)
        // discount gets no flag because writeSerializable accepts null, and the reader's cast to
        // BigDecimal? restores it.
        dest.writeSerializable(discount)
        if (ordStoreCouponsVO == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // For two coupons this writes 1, then 2, then two coupon payloads; an empty list
            // writes 1 then 0.
            dest.writeInt(ordStoreCouponsVO.size)
            ordStoreCouponsVO.forEach {
                it.writeToParcel(dest,flags)
            }
        }

        if (products == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(products.size)
            products.forEach {
                it.writeToParcel(dest,flags)
            }
        }
        if (freight == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            freight.writeToParcel(dest,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<InterestBean> {
        override fun createFromParcel(parcel: Parcel): InterestBean {
            // Constructor arguments are evaluated left to right, which keeps the reads in write
            // order; content is always written, so the reader asserts it with !!.
            return InterestBean(
                if (parcel.readInt() == 0) null else  parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<StoreCoupon>().apply {
                        // The range bound is evaluated once, so the count is read before any
                        // coupon is decoded.
                        for (i:Int in 0 until  parcel.readInt()) {
                            this.add(StoreCoupon.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<Product>().apply {
                        for (i:Int in 0 until  parcel.readInt()) {
                            this.add(Product.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else Freight.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<InterestBean?> {
            return arrayOfNulls(size)
        }
    }
}
