package com.belnevan.mercer.authenticator.model

/**
 * The verification code type, sent as the type segment of the verification code request.
 */
open class VerificationCode(val type: Int)
