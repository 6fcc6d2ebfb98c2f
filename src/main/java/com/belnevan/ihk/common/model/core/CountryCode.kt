/*
 * Holds an integer code and a locale, plus name fields en, sc, tc and pinyin.
 */
package com.belnevan.ihk.common.model.core

data class CountryCode(
    val code: Int,
    val en: String,
    val locale: String,
    val pinyin: String,
    val sc: String,
    val tc: String
)
