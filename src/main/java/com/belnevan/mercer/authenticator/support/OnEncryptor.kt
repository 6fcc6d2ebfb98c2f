package com.belnevan.mercer.authenticator.support

/**
 * Encryption.
 */
interface OnEncryptor {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of value, the form the backend expects for passwords.
     */
    fun md5(value: String): String
}
