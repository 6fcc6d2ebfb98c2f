/*
 * Pay singleton for code 16, same text and icon as AliPayHK.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object MoneySideAliPayHK : Pay(16, R.string.zhifubao_hk, R.mipmap.ic_alipay)
