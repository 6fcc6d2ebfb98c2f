/*
 * Gathers popup time values, the jump type codes 0, 1 and 2 used by AdvertiseBean.jumpType, and a
 * list of target strings.
 */
@file:JvmName("AdvertiseKt")

package com.belnevan.ihk.common.model.main

const val POPUP_TIME_ONE =  0
const val POPUP_TIME_SEVEN =  1
const val POPUP_TIME_THREE =  2
const val POPUP_TIME_TEN =  10
const val POPUP_TIME_MONTH =  30

const val DEFAULT_JUMP_TYPE = 0
const val LINK_JUMP_TYPE = 1
const val FUNCTION_JUMP_TYPE = 2

val targetList = arrayListOf("0","1","2","3","4","5","7","8","9","11","12","13","16","17")
