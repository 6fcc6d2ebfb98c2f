package com.belnevan.ihk.ihkbusiness.machine.vm

/**
 * 删除订单时使用的空回调
 */
val PlaceOrderVM.deleteOrder1
    get() = {
    }
