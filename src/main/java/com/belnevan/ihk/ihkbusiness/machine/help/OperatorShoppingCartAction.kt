/*
 * Stateless singleton action that posts the "recommend" unit event through postUnit.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.ext.postUnit

object OperatorShoppingCartAction : () -> Unit {
    override fun invoke() {
        postUnit("recommend")
    }
}
