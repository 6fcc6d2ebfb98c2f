package com.belnevan.ihk.ihkbusiness.machine.vm

/** Print take out sticker */
fun PlaceOrderVM.printTakeOutSticker() {}
