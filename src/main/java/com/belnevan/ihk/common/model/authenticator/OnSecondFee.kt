/*
 * Keeps a fee amount with an OPEN, CLOSE or UNDEFINED state that subclasses declare; open, close
 * and toggle change that state in place.
 */
package com.belnevan.ihk.common.model.authenticator

import java.math.BigDecimal

/**
 *
 * @property enabled Int 1 启动 0 禁用 2 not_defined
 */
sealed class OnSecondFee(BigDecimal: BigDecimal? = null) {
    abstract var enabled: Int
    var value: BigDecimal? = BigDecimal

    /**
     * 切换状态
     */
    fun toggle() {
        // Any state other than OPEN, including UNDEFINED, becomes OPEN.
        enabled = if (enabled == OPEN) CLOSE else OPEN
    }

    fun open() {
        if (enabled != OPEN) toggle()
    }

    fun close() {
        if (enabled != CLOSE) enabled = CLOSE
    }

    fun isEnabled(): Boolean = enabled == OPEN

    /**
     *
     * @return Boolean true 表示已定义好否, false 表示没有定义好
     */
    fun checkDefined(): Boolean = !(this.enabled == UNDEFINED)

    /**
     * A null amount reads as zero.
     */
    fun value(): BigDecimal = value ?: BigDecimal.ZERO

    /**
     * 未定义状态返回 null
     */
    fun revert(): Pair<Int?, BigDecimal?> = when (this.enabled) {
        // UNDEFINED and any unknown state give a null state beside the stored amount.
        UNDEFINED -> null
        OPEN -> OPEN
        CLOSE -> CLOSE
        else -> null
    } to this.value

    companion object {
        const val OPEN = 1
        const val CLOSE = 0
        const val UNDEFINED = 2
    }
}
