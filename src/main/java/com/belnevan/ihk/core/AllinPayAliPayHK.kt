/*
 * Pay singleton for code 17, same text and icon as AliPayHK.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object AllinPayAliPayHK : Pay(17, R.string.zhifubao_hk, R.mipmap.ic_alipay)
