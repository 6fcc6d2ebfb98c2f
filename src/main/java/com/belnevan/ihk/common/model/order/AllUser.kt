/*
 * Holds one mutable customer string, which defaults to null.
 */
package com.belnevan.ihk.common.model.order

data class AllUser(
    var customer: String? = null
)
