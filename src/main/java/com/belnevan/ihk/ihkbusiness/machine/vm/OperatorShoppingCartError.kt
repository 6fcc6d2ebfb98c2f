package com.belnevan.ihk.ihkbusiness.machine.vm

/**
 * Operator shopping cart error
 *
 * @receiver PlaceOrderVM
 * @param onError Function2<Int, String, Unit>
 * @param code Int
 * @param msg String
 */
fun PlaceOrderVM.operatorShoppingCartError(
    onError: (code: Int, msg: String) -> Unit, code: Int, msg: String
) {
    // Passes code and msg on unchanged; no other handling here.
    onError(code, msg)
}
