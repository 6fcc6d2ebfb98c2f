/*
 * Pay singleton for code 6, shared with UserPayment; lists keep them apart.
 */
package com.belnevan.ihk.core

import com.belnevan.ihk.resource.R

object Balance : Pay(6, R.string.yu_e, R.mipmap.ic_balance)
