/*
 * Pay singleton for code 4 with R.string.yinhangka and placeholder icon.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object BankCard : Pay(4, R.string.yinhangka, R.mipmap.ic_default_placeholder)
