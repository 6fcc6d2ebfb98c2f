package com.belnevan.ihk.common.model.authenticator

import java.math.BigDecimal

/**
 * 比例费
 * @property enabled Int 是否启用
 */
class ProportionalFee(
    /**
     * 金额
     */
    input: BigDecimal?,
    /**
         * 是否启用
         */
        override var enabled: Int = 0
) : OnSecondFee(input)
