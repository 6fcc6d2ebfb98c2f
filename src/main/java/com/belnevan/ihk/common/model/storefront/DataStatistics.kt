/*
 * Plain holder of three table counts: empty, dining and bill-paying tables.
 */
package com.belnevan.ihk.common.model.storefront

data class DataStatistics (
   val emptyTableCount: Int,
   val diningTableCount: Int,
   val payTheBillTableCount : Int
)
