/*
 * Pay singleton for code 15, same text and icon as Wechat.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object AllinPayWechat : Pay(15, R.string.weixin, R.mipmap.ic_weixin)
