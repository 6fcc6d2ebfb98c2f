package com.belnevan.mercer.authenticator.model

/**
 * 验证码类型, sent as the type segment of the verification code request.
 */
open class VerificationCode(val type: Int)
