package com.belnevan.mercer.core.throwable.exception

/**
 * The user or the program cancelled the work; nothing is shown.
 */
class CancelException : Exception()
