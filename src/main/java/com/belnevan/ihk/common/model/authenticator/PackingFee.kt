package com.belnevan.ihk.common.model.authenticator

import java.math.BigDecimal

/**
 * 打包费
 * @property BigDecimal 打包金额
 */
class PackingFee(BigDecimal: BigDecimal?, override var enabled: Int = OnSecondFee.CLOSE) :
    OnSecondFee(
        BigDecimal
    )
