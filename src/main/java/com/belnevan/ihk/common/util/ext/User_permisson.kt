/*
 * Checks whether UserDataManager.machinePermission contains one of these string codes. Each check
 * returns false when machinePermission is null.
 */
package com.belnevan.ihk.common.util.ext

import com.belnevan.ihk.common.user.UserDataManager

const val MESSAGE = "0"
const val BILL    = "1"
const val STORE   = "2"
const val PAY_BILL= "3"
const val REFUND  = "4"
const val CASH_BOX = "5"

fun refund(): Boolean  = UserDataManager.machinePermission?.contains(REFUND)?:false

fun payBill(): Boolean  = UserDataManager.machinePermission?.contains(PAY_BILL)?:false

fun cashBox(): Boolean  = UserDataManager.machinePermission?.contains(CASH_BOX)?:false
