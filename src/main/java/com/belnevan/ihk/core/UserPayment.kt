/*
 * Pay singleton for code 6, the same code Balance uses.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object UserPayment : Pay(6, R.string.yonghuzhifu, R.mipmap.ic_default_placeholder)
