/*
 * Helpers that turn any value into display text, using a placeholder for null, and that strip one
 * copy of a key from a string's start or end.
 */
package com.belnevan.ihk.common.tool

import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.resource.R

/**
 * 任意对象转为string，为空时返回占位文本
 */
fun Any?.formatToString(defaultPlaceholder: String = StringUtils.getString(R.string.default_holder_text)): String =
    kotlin.run {
        when {
            // A real null and any value whose text is "null" in any letter case, e.g. "NULL", both
            // give the placeholder.
            this == null -> defaultPlaceholder
            this.toString().equals("null", true) -> defaultPlaceholder
            else -> this.toString()
        }
    }

/**
 * 过滤字符串，主要是过滤首部或尾部特别字符
 * @param input 过滤文本
 * @param key 过滤key
 * @param position 过滤位置(0:前面，1:后面)
 */
fun fixTextInput(input: String, key: String, position: Int = 0): String {
    // Only one copy is removed: fixTextInput("00123", "0") gives "0123". Any position other than 0
    // trims the end.
    var fix = input
    when (position) {
        //过滤首部字符
        0 -> {
            if (fix.startsWith(key)) {
                fix = fix.substring(key.length)
            }
        }
        //过滤尾部字符
        else -> {
            if (fix.endsWith(key)) {
                fix = fix.substring(0, fix.length - key.length)
            }
        }
    }
    return fix
}
