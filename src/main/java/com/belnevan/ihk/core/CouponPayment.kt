/*
 * Pay singleton for code 7 with R.string.youhuiquanzuezhifu and placeholder icon.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object CouponPayment : Pay(7, R.string.youhuiquanzuezhifu, R.mipmap.ic_default_placeholder)
