/*
 * Groups a boolean store status, an integer type and an optional TableSeat.
 */
package com.belnevan.ihk.common.model.storefront

data class StoreStatus (
   val storeStatus: Boolean,
   val type: Int,
    val tableSeat: TableSeat?
)
