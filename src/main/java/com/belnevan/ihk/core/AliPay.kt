/*
 * Pay singleton for code 1, shown with R.string.zhifubao and ic_alipay.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object AliPay : Pay(1, R.string.zhifubao, R.mipmap.ic_alipay)
