/*
 * Pay singleton for code 11 with R.string.visa and placeholder icon.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object VISA : Pay(11, R.string.visa, R.mipmap.ic_default_placeholder)
