/*
 * Pay singleton for code 12, same text and icon as AliPay.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object MoneySideAliPay : Pay(12, R.string.zhifubao, R.mipmap.ic_alipay)
