/*
 * Plain data class pairing a goods id and name with integer status and way codes. wayType defaults
 * to 2.
 */
package com.belnevan.ihk.common.model.order

data class ExpiredGoods(
        val goodId: Long,
        val goodName: String,
        val goodStatus: Int,
        val wayType: Int = 2
) {
    companion object {
        const val NONE: Int = 0
        const val REMOVE: Int = 1
        const val SOLD_OUT: Int = 2
        const val DISCONTINUED: Int = 3
    }
}
