/*
 * Pay singleton for code 9, shown with R.string.qianfang and ic_payme.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object PayMe : Pay(9, R.string.qianfang, R.mipmap.ic_payme)
