/*
 * Pay singleton for code 18, which the lookups also return for code 5.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object Other : Pay(18, R.string.qita, R.mipmap.ic_default_placeholder)
