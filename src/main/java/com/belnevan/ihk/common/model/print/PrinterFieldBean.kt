/*
 * Describes one printer setting field for a form UI and passes it between components as a
 * Parcelable. An IP address is gathered in four parts through the setters, checked by isWholeIp()
 * and joined by ipAddress(). The parts are not parcelled, so a copy read through CREATOR starts
 * with all four null.
 */
package com.belnevan.ihk.common.model.print

import android.os.Parcel
import android.os.Parcelable

data class PrinterFieldBean(
    val code: Int,
    val dataType:Int,
    var title: String = "",
    var value: String = "",
    var valueStr:String = "",
    val imageId: Int? = null,
    val hasRedStart: Boolean = false,
    val hasIllustrate: Boolean = false,
    var isShow: Boolean = true,
    val hintText: String = "",
    val radioText:List<String> = ArrayList(),
    var checkedIndex:Int? = null,
    val radioEnable:Boolean = true
):Parcelable{
    /**
     * Being outside the constructor, these parts are ignored by the data class's equals, hashCode,
     * toString and copy().
     */
    private var ipAddressOne:String? = null
    private var ipAddressTwo:String? = null
    private var ipAddressThree:String? = null
    private var ipAddressFour:String? = null

    fun setIpAddressOne(ipAddressOne:String){
        this.ipAddressOne = ipAddressOne
    }

    fun setIpAddressTwo(ipAddressTwo:String){
        this.ipAddressTwo = ipAddressTwo
    }

    fun setIpAddressThree(ipAddressThree:String){
        this.ipAddressThree = ipAddressThree
    }

    fun setIpAddressFour(ipAddressFour:String){
        this.ipAddressFour = ipAddressFour
    }

    /**
     * Null parts print as the text "null": with only the first part set to "192", the result is
     * "192.null.null.null", so check isWholeIp() first.
     */
    fun ipAddress():String{
        return "$ipAddressOne.$ipAddressTwo.$ipAddressThree.$ipAddressFour"
    }

    /**
     * Presence only: "abc" counts as a filled part.
     */
    fun isWholeIp():Boolean{
        return !ipAddressOne.isNullOrEmpty() && !ipAddressTwo.isNullOrEmpty() && !ipAddressThree.isNullOrEmpty() && !ipAddressFour.isNullOrEmpty()
    }

    companion object CREATOR : Parcelable.Creator<PrinterFieldBean> {
        override fun createFromParcel(parcel: Parcel): PrinterFieldBean {
            // Reads in writeToParcel's order: each nullable Int is a 0/1 flag followed by the
            // value only when the flag is 1, and each Boolean is an Int where nonzero means true.
            return PrinterFieldBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<PrinterFieldBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run{
        writeInt(code)
        writeInt(dataType)
        writeString(title)
        writeString(value)
        writeString(valueStr)
        // For example, imageId 5 writes 1 then 5, while null writes only 0.
        if (imageId == null){
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(imageId)
        }
        writeInt(if (hasRedStart) 1 else 0)
        writeInt(if (hasIllustrate) 1 else 0)
        writeInt(if (isShow) 1 else 0)
        writeString(hintText)
        writeStringList(radioText)
        if (checkedIndex == null){
            writeInt(0)
        } else {
            writeInt(1)
            // The !! is needed because checkedIndex is a var, so the compiler cannot smart-cast it
            // after the null check.
            writeInt(checkedIndex!!)
        }
        writeInt(if (radioEnable) 1 else 0)
    }

}
