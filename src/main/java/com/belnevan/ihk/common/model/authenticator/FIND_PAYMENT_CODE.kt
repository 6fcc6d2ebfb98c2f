/*
 * Defines one shared VerificationCode instance, built with the constructor argument 8.
 */
package com.belnevan.ihk.common.model.authenticator

import com.belnevan.mercer.authenticator.model.VerificationCode

object FIND_PAYMENT_CODE :VerificationCode(8)
