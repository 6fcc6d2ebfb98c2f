package com.belnevan.ihk.ihkbusiness.machine.vm

/**
 * Order finish block
 *
 * @receiver PlaceOrderVM
 * @param block Function0<Unit>
 */
fun PlaceOrderVM.orderFinishBlock(block: () -> Unit) {
    // Runs the block at once, on the caller's thread.
    block()
}
