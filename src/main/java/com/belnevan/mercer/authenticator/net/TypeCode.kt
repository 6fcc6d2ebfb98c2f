package com.belnevan.mercer.authenticator.net

/**
 * Marks an Int holding a verification code type: 1 login, 2 forgotten password, 3 bind phone,
 * 7 register, 8 forgotten payment code. It checks nothing.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class TypeCode
