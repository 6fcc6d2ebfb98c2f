/*
 * Key-based store of T values; getCache returns a non-null T, so implementations need a fallback
 * for absent keys.
 */
package com.belnevan.ihk.common.cache

interface Cache<T> {

    fun setCache(key: String, t: T)

    fun getCache(key: String): T

    fun clearCache(key: String)

}
