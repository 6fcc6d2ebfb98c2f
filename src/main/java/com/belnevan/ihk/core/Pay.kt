/*
 * Sealed base for payment kinds: an integer code plus string and drawable resource ids.
 */
package com.belnevan.ihk.core

sealed class Pay(val code: Int, val stringRes: Int, val drawableRes: Int)
