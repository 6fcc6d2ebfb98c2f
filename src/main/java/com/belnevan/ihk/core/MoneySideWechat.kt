/*
 * Pay singleton for code 13, same text and icon as Wechat.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object MoneySideWechat : Pay(13, R.string.weixin, R.mipmap.ic_weixin)
