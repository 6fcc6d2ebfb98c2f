package com.belnevan.ihk.common.model.authenticator

/**
 * 注册SMS
 */
object REGISTER : VerificationCode(7)
