package com.belnevan.mercer.authenticator.manager

import com.belnevan.mercer.authenticator.provider.Authenticator

/**
 * The logged-in user and the set-up of the backend the user runs against. The set-up calls return
 * the same authenticator, so they chain.
 */
interface UserManager {

    /**
     * Base url of the authenticator's backend.
     */
    fun url(url: String): Authenticator

    /**
     * @see com.belnevan.mercer.authenticator.support.OnNetInteractionCheck.netConvert
     */
    fun netConvert(convert: (code: Int, message: String?) -> Throwable): Authenticator

    /**
     * @see com.belnevan.mercer.authenticator.support.OnNetInteractionCheck.nullConvert
     */
    fun nullConvert(convert: (code: Int, message: String?) -> Throwable): Authenticator

    /**
     * Id of the logged-in user, -1 when nobody is logged in.
     */
    fun userId(): Long

    companion object {

        const val USER_ID = "user.id"

        const val TOKEN = "token"
    }
}
