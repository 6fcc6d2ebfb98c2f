/*
 * Pairs a countdown number with text formatted from a string resource.
 */
package com.belnevan.mercer.core.usecase.countdown

import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.resource.R

class CountDownValue(value: Int) : Snippet(value, StringUtils.getString(R.string._s, value))
