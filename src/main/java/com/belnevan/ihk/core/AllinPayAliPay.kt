/*
 * Pay singleton for code 14, same text and icon as AliPay.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object AllinPayAliPay : Pay(14, R.string.zhifubao, R.mipmap.ic_alipay)
