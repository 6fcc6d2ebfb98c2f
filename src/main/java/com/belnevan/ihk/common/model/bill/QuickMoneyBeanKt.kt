/*
 * Preset quick-pick amounts of 100, 50, 20 and 10, each tagged with a code constant.
 */
@file:JvmName("QuickMoneyBeanKt")

package com.belnevan.ihk.common.model.bill

import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R

import java.math.BigDecimal

const val ONE_HUNDRED_CODE = 1
const val FIFTY_CODE = 2
const val TWENTY_CODE = 3
const val TEN_CODE = 4
/**
 * The texts are formatted once, when this file's class is initialized; the list is mutable and
 * shared by all users.
 */
val moneyList = mutableListOf(
    QuickMoneyBean(ONE_HUNDRED_CODE, 100.toBigDecimal(), string(R.string.hkd_d, 100)),
    QuickMoneyBean(FIFTY_CODE, 50.toBigDecimal(), string(R.string.hkd_d, 50)),
    QuickMoneyBean(TWENTY_CODE, 20.toBigDecimal(), string(R.string.hkd_d, 20)),
    QuickMoneyBean(TEN_CODE, 10.toBigDecimal(), string(R.string.hkd_d, 10))
)
