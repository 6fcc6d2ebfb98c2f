package com.belnevan.ihk.ihkbusiness.machine.vm

/**
 * clearMaleNo 中使用的空回调
 */
val PlaceOrderVM.clearMaleNo1
    get() = {
    }
