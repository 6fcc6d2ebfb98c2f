/*
 * Maps the app language stored by MultiLanguages to short tag strings and lists the selectable
 * locales with their labels. changeLanguage writes a new choice back through the same library.
 */
package com.belnevan.ihk.common.util.ext

import com.blankj.utilcode.util.Utils
import com.hjq.language.MultiLanguages
import java.util.Locale

const val ZH_HK = "zh_HK"

const val TOP_BAR_ZH_HK = "繁體"

const val TOP_BAR_EN_US = "English"

const val ZH_CN = "zh_CN"

const val TOP_BAR_ZH_CN = "简体"

const val EN_US = "en_US"

val languageOptions: List<Pair<Locale, String>> by lazy {
    mutableListOf(
        Locale.CHINA to "简体中文",
        Locale.TAIWAN to "繁體中文",
        Locale.ENGLISH to TOP_BAR_EN_US,
    )
}

/**
 * Only an exact Locale.TAIWAN gives zh_HK and only Locale.ENGLISH gives en_US. Anything else, such
 * as Locale.US or Locale.CHINA, gives zh_CN.
 */
fun getCurrentLanguageTag(): String = takeCurrentLocale().run {
    when {
        this == Locale.TAIWAN -> ZH_HK
        this == Locale.ENGLISH -> EN_US
        else -> ZH_CN
    }
}
@get:JvmName("currentLanguageTagValue") val currentLanguageTag: String get() = getCurrentLanguageTag()

/**
 * With no stored app language, Locale.TAIWAN is used.
 */
fun takeCurrentLocale(): Locale = MultiLanguages.getAppLanguage() ?: Locale.TAIWAN

fun changeLanguage(locale: Locale): Boolean = MultiLanguages.setAppLanguage(Utils.getApp(), locale)
