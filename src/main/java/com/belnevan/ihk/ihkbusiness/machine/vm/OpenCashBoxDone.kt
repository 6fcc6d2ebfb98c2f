package com.belnevan.ihk.ihkbusiness.machine.vm

/** Open the cash box done */
fun PlaceOrderVM.openCashBoxDone() {}
