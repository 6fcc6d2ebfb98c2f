/*
 * Pay singleton for code 2, shown with R.string.weixin and ic_weixin.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object Wechat : Pay(2, R.string.weixin, R.mipmap.ic_weixin)
