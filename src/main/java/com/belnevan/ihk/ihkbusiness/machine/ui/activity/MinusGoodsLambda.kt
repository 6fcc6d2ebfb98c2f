/*
 * Declares a private singleton of type (Int, String) -> Unit whose invoke ignores both arguments.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

private object MinusGoodsLambda : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {

    }
}
