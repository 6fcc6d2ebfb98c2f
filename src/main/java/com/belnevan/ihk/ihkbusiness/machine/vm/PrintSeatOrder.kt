package com.belnevan.ihk.ihkbusiness.machine.vm

/** Print seat order */
fun PlaceOrderVM.printSeatOrder() {}
