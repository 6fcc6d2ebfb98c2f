package com.belnevan.ihk.common.model.authenticator

/**
 *门店相关
 */
interface StoreModel {
    /**
     * 开关转换
     * 0表示false
     * @return Boolean
     */
    fun convert(): Boolean = status != 0

    /**
     * convert() reads this, and any non-zero value, negatives included, gives true.
     */
    var status: Int
}
