/*
 * Declares calculate(), the contract for anything yielding a BigDecimal amount.
 */
package com.belnevan.ihk.common.model.order.calculate

import java.math.BigDecimal

interface OnCalculate {

    abstract fun calculate(): BigDecimal
}
