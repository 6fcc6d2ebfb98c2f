package com.belnevan.mercer.core.extension

/**
 * The result of [yes] or [no]: the block's value, or [Otherwise] when the block did not run.
 */
sealed class BooleanExt<out T>

class WithData<T>(val data: T) : BooleanExt<T>()

object Otherwise : BooleanExt<Nothing>()
