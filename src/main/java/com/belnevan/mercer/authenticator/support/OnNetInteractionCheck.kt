package com.belnevan.mercer.authenticator.support

/**
 * The converters that turn a failed or empty network result into the throwable that is thrown.
 */
interface OnNetInteractionCheck {

    /**
     * For a result whose code is not a success: (code, server message) to throwable.
     */
    val netConvert: (code: Int, message: String?) -> Throwable

    /**
     * For a missing value or a local check that fails: (code, message) to throwable. Code -2 is
     * used for a cancelled request, -1 for a local check.
     */
    val nullConvert: (code: Int, message: String?) -> Throwable
}
