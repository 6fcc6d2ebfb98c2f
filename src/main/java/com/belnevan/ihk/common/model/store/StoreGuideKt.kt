/*
 * Returns true for a null guide, and otherwise only when all six flags equal 1; Java code calls it
 * through StoreGuideKt.
 */
@file:JvmName("StoreGuideKt")

package com.belnevan.ihk.common.model.store

fun StoreGuide?.checkAllTask(): Boolean =
    this == null || !(doAreaSeat != 1 || doGoods != 1 || doGoodsRule != 1 || doGoodsType != 1 || doServiceCharge != 1 || doServiceCharge != 1 || doWorkTime != 1)
