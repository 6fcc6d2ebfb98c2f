/*
 * Pay singleton for code 0, shown with R.string.badatong and ic_badatong.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object Octopus : Pay(0, R.string.badatong, R.mipmap.ic_badatong)
