package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.order.OrderDetail

/** Query order detail done */
fun PlaceOrderVM.queryOrderDetailDone(data: OrderDetail) {}
