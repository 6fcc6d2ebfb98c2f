/*
 * Defines one shared VerificationCode instance built with the value 1.
 */
package com.belnevan.ihk.common.model.authenticator

import com.belnevan.mercer.authenticator.model.VerificationCode

object LOGIN : VerificationCode(1)
