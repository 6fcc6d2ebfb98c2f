package com.belnevan.ihk.ihkbusiness.machine.vm

/** Operator shopping cart done */
fun PlaceOrderVM.operatorShoppingCartDone() {}
