package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.util.ext.showToast

/**
 * Query member toast
 *
 * @receiver PlaceOrderVM
 * @param msg String
 */
fun PlaceOrderVM.queryMemberToast(msg: String) =
  showToast(msg)
