/*
 * Fee type that passes an optional amount to OnSecondFee, with enabled defaulting to 0.
 */
package com.belnevan.ihk.common.model.authenticator

import java.math.BigDecimal

class TeaReceivingFee(
    input: BigDecimal?,
    override var enabled: Int = 0,
) : OnSecondFee(input)
