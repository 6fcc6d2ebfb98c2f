/*
 * Helpers for validating user input and converting strings. The regex checks compile their pattern
 * on every call and match the whole string. The phone check shows a toast for every failure except
 * an unknown country code, so callers only need to branch on the Boolean.
 */
package com.belnevan.mercer.core.extension

import android.text.TextUtils
import androidx.annotation.StringRes
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.resource.R
import java.util.regex.Pattern

/**
 * An optional minus sign, then digits, then an optional fraction that has at least one digit:
 * "-3.5" matches, while "3." and ".5" do not.
 */
private const val NUMBER = """^-?\d+(\.\d+)?$"""

// int类型（含0）
private const val NUMBER_INT = """\d+"""

/**
 * Returns true for an empty string or for one that is only whitespace, such as "  ".
 */
fun String.isBlank(): Boolean {
    if (TextUtils.isEmpty(this)) return true
    if (TextUtils.isEmpty(this.trim())) return true
    return false
}

// 小数点后最多两位
private const val SECOND_DECIMAL = """^[+]?(([0-9]\d*[.]?))(\d{0,2})?$"""

fun String?.isNumber(): Boolean {
    val pattern = NUMBER.toPattern()
    if (this == null) return false
    return pattern.matcher(this).matches()
}

/**
 * Digits only, with no sign or dot: "0" and "007" pass, but "-1" and "" fail.
 */
fun String?.isNumberInt(): Boolean {
    val pattern = NUMBER_INT.toPattern()
    if (this.isNullOrEmpty()) {
        return false
    }
    return pattern.matcher(this).matches()
}

/**
 * SECOND_DECIMAL allows an optional plus sign, digits, an optional dot, and at most two more
 * digits: "12", "12." and "12.34" pass, but "12.345" fails.
 */
fun String?.isSecondDecimal(): Boolean {
    if (this == null) {
        return false
    }
    val pattern = SECOND_DECIMAL.toPattern()
    return pattern.matcher(this).matches()
}

/**
 * Returns the last len characters, so "138001" with len 4 gives "8001". A len larger than the
 * length gives a negative start index, and substring then throws.
 */
fun String?.subLastLength(len: Int): String {
    if (this.isNullOrEmpty()) return ""
    return substring(length - len, length)
}

fun String.matchers(regexStr: String): Boolean {
    val pattern = Pattern.compile(regexStr)
    return pattern.matcher(this).matches()
}

/**
 * The lowercase hex form of the MD5 digest.
 */
fun String.getMd5(): String {
    return EncryptUtils.encryptMD5ToString(this).lowercase()
}

/**
 * Returns null when the id is null or when the lookup throws.
 */
fun @receiver:StringRes Int?.getString(): String? {
    if (this == null) return null
    return kotlin.runCatching {
        return@runCatching StringUtils.getString(this)
    }.getOrNull()
}

/**
 * The country code sets the required length: 86 needs 11 digits, and 852 or 853 need 8. For
 * example, "852" with 9 digits shows the formatted toast with 8. Any other code returns false with
 * no toast.
 */
fun checkPhoneLength(phoneNumber: String?, code: String): Boolean {
    if (phoneNumber.isNullOrBlank()) {
        showToast(R.string.qingshurushoujihao)
        return false
    }
    val len = when (code) {
        "86" -> 11
        "852" -> 8
        "853" -> 8
        else -> return false
    }
    return internalCheckPhoneLength(phoneNumber, len)
}

private fun internalCheckPhoneLength(phoneNumber: String, len: Int): Boolean {
    if (phoneNumber.length == len) {
        return true
    }
    showToast(StringUtils.getString(R.string.format_plz_enter_phone_number, len))
    return false
}
