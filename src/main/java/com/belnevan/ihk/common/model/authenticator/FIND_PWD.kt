/*
 * Defines one shared VerificationCode instance, built with the constructor argument 2.
 */
package com.belnevan.ihk.common.model.authenticator

import com.belnevan.mercer.authenticator.model.VerificationCode

object FIND_PWD : VerificationCode(2)
