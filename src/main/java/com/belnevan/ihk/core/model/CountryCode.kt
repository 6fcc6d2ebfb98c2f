package com.belnevan.ihk.core.model

/**
 * Data class, so equality covers the code and all five strings.
 */
data class CountryCode(
  val code: Int,
  val en: String,
  val locale: String,
  val pinyin: String,
  val sc: String,
  val tc: String,
)
