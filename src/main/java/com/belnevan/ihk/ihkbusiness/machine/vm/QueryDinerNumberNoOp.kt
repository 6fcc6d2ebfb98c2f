package com.belnevan.ihk.ihkbusiness.machine.vm

/** Query diner number done */
fun PlaceOrderVM.queryDinerNumberDone() {}
