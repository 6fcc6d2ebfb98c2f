/*
 * Declares a singleton VerificationCode whose type is fixed at 3.
 */
package com.belnevan.ihk.common.model.authenticator

import com.belnevan.mercer.authenticator.model.VerificationCode

object BIND_PHONE : VerificationCode(type = 3)
