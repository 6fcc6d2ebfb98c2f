package com.belnevan.ihk.ihkbusiness.machine.vm

/** Print take away sticker */
fun PlaceOrderVM.printTakeAwaySticker() {}
