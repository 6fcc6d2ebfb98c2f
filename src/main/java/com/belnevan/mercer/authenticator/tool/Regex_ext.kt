package com.belnevan.mercer.authenticator.tool

/**
 * The login password: 8 to 16 letters and digits, not all digits and not all letters (the rule of the login
 * and reset-password screens).
 */
val PWD_REGEX: Regex = Regex("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")
