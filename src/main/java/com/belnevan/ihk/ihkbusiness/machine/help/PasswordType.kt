/*
 * A marker annotation that is kept at runtime for reflection.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

@Retention(AnnotationRetention.RUNTIME)
annotation class PasswordType
