package com.belnevan.ihk.ihkbusiness.machine.vm

/**
 * Query diner number block, run whatever code and message are given
 *
 * @receiver PlaceOrderVM
 * @param block Function0<Unit>
 * @param code Int
 * @param msg String
 */
fun PlaceOrderVM.queryDinerNumberBlock(
    block: () -> Unit, code: Int, msg: String
) {
    // code and msg are ignored; the block runs whatever they hold.
    block()
}
