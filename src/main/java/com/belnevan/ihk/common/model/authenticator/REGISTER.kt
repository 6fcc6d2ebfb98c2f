package com.belnevan.ihk.common.model.authenticator

import com.belnevan.mercer.authenticator.model.VerificationCode

/**
 * 注册SMS
 */
object REGISTER : VerificationCode(7)
