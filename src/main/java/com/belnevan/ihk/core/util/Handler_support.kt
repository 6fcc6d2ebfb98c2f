/*
 * Toasts the given message, or a fixed string resource when it is null or blank.
 */
package com.belnevan.ihk.core.util

import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.resource.R

fun onHandler(msg: String? = null) {
    showToast(msg.takeIf { it.isNullOrBlank().not() } ?: StringUtils.getString(R.string.wangluoyichang))
}
