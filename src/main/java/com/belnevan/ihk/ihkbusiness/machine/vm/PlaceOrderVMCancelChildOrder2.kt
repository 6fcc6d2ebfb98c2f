package com.belnevan.ihk.ihkbusiness.machine.vm

/**
 * 取消子单成功
 * @param success 成功后的回调
 */
suspend fun PlaceOrderVM.cancelChildOrder2(
    success: () -> Unit
) {
    // Runs success once, in the caller's coroutine, before this returns.
    success.invoke()
}
