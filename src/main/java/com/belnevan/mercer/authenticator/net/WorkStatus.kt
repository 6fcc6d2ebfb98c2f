package com.belnevan.mercer.authenticator.net

/**
 * Marks an Int holding a store work status: 1 open for business, 0 closed. It checks nothing.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkStatus
