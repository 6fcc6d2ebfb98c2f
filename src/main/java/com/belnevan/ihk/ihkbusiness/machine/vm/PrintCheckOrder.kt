package com.belnevan.ihk.ihkbusiness.machine.vm

/** Print check order */
fun PlaceOrderVM.printCheckOrder() {}
