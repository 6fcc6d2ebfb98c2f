/*
 * Holds a username and pwd pair; either field may be null.
 */
package com.belnevan.ihk.common.model.core

data class RememberUser(
    val username: String?,
    val pwd: String?,
)
