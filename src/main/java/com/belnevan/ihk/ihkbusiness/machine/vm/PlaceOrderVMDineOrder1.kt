/*
 * Forwards the given code and message unchanged to error, calling it exactly once.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

/**
 * 下单-堂食
 * @param error 错误回调
 */
suspend fun PlaceOrderVM.dineOrder1(
    code: Int,
    msg: String,
    error: (code: Int, msg: String) -> Unit
) {
    error.invoke(code, msg)
}
