package com.belnevan.mercer.core.extension

import android.text.Editable
import android.text.TextWatcher

/**
 * A [TextWatcher] that hands the text to [block] after each change.
 */
class SimpleTextWatcher(private val block: (String?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = block(s?.toString())
}
