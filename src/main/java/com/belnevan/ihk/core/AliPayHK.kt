/*
 * Pay singleton for code 8, shown with R.string.zhifubao_hk and ic_alipay.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object AliPayHK : Pay(8, R.string.zhifubao_hk, R.mipmap.ic_alipay)
