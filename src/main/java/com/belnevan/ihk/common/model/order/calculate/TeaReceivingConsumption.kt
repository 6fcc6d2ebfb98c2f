/*
 * Prices a tea-receiving charge as either a fixed final amount or a per-person price times a head
 * count, which is read from a supplier each time calculate runs.
 */
package com.belnevan.ihk.common.model.order.calculate

import com.belnevan.ihk.common.tool.format
import java.math.BigDecimal

class TeaReceivingConsumption(
    private val finalValue: BigDecimal? = null,
    private val apiece: BigDecimal,
    private var personNum: () -> Int = { 1 }
) : Consumption() {

    companion object {

        fun fixed(
            input: BigDecimal,
            apiece: BigDecimal
        ): TeaReceivingConsumption {
            return TeaReceivingConsumption(input, apiece)
        }

        fun dynamic(
            input: BigDecimal,
            person: () -> Int
        ): TeaReceivingConsumption {
            return TeaReceivingConsumption(null, input, person)
        }
    }

    override fun calculate(): BigDecimal {

        // With finalValue null, apiece 5 and a supplier returning 3 give 15.
        return finalValue ?: (apiece * BigDecimal.valueOf(personNum().toLong()))
    }

    fun apiece(): String = apiece.format("000")

    fun update(block: () -> Int) {
        // This only changes the result when finalValue is null.
        this.personNum = block
    }
}
