/*
 * Pay singleton for code 10, shown with R.string.yinlian and ic_union.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object UnionPay : Pay(10, R.string.yinlian, R.mipmap.ic_union)
