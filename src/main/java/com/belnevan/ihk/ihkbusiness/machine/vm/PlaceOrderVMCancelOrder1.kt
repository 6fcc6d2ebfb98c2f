package com.belnevan.ihk.ihkbusiness.machine.vm

/**
 * 取消订单时使用的空回调
 */
val PlaceOrderVM.cancelOrder1
    get() = {
    }
