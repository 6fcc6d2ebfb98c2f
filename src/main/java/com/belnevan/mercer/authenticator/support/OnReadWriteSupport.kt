/*
 * Typed key-value read and write contract: each reader comes in a key-only form and a form with an
 * explicit default, and each number and boolean writer takes a nullable value.
 */
package com.belnevan.mercer.authenticator.support

interface OnReadWriteSupport {

    fun readInt(key: String): Int

    fun readInt(key: String, defaultValue: Int): Int

    fun readLong(key: String): Long

    fun readLong(key: String, defaultValue: Long): Long

    fun readBoolean(key: String): Boolean

    fun readBoolean(key: String, defaultValue: Boolean): Boolean

    fun readString(key: String): String

    fun readString(key: String, defaultValue: String): String

    fun readFloat(key: String): Float

    fun readFloat(key: String, defaultValue: Float): Float

    fun readDouble(key: String): Double

    fun readDouble(key: String, defaultValue: Double): Double

    //----------------write--------------------
    fun writeInt(key: String, value: Int?)

    fun writeLong(key: String, value: Long?)

    fun writeDouble(key: String, value: Double?)

    fun writeFloat(key: String, value: Float?)

    fun writeBoolean(key: String, value: Boolean?)

    /**
     * Unlike the other writers, the value here is non-null, so a caller holding a possibly null
     * string must resolve it first.
     */
    fun writeString(key: String, value: String)

}
