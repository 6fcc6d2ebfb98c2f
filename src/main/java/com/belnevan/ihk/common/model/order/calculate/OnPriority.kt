/*
 * Declares priority(), an integer ranking for the types that implement it.
 */
package com.belnevan.ihk.common.model.order.calculate

interface OnPriority {

    abstract fun priority(): Int
}
