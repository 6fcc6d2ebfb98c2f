/*
 * One page of records plus a total; either may be null.
 */
package com.belnevan.ihk.common.model.core

data class PagingWrapper<T : Any?>(
    val records: List<T>?,
    val total: Int?
)
