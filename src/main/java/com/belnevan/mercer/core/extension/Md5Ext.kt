package com.belnevan.mercer.core.extension

import com.blankj.utilcode.util.EncryptUtils

/**
 * The MD5 of the text, as 32 lower-case hex digits.
 */
val String.md5: String get() = EncryptUtils.encryptMD5ToString(this).lowercase()
