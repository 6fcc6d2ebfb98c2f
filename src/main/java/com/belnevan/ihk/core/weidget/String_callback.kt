package com.belnevan.ihk.core.weidget

import androidx.recyclerview.widget.DiffUtil

/**
 * Plain string rows: a row is the same item, with the same contents, when its text is equal.
 */
val STRING_CALLBACK = object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
