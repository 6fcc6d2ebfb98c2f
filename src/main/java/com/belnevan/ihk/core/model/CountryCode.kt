package com.belnevan.ihk.core.model

import androidx.recyclerview.widget.DiffUtil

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

/**
 * Rows are the same country when the dialing code and locale match; contents compare the whole entry.
 */
val COUNTRY_CODE_ITEM_CALLBACK = object : DiffUtil.ItemCallback<CountryCode>() {
    override fun areItemsTheSame(oldItem: CountryCode, newItem: CountryCode): Boolean =
        oldItem.code == newItem.code && oldItem.locale == newItem.locale

    override fun areContentsTheSame(oldItem: CountryCode, newItem: CountryCode): Boolean =
        oldItem == newItem
}
