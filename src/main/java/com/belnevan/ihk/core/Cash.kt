/*
 * Pay singleton for code 3 with R.string.xianjin and placeholder icon.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object Cash : Pay(3, R.string.xianjin, R.mipmap.ic_default_placeholder)
