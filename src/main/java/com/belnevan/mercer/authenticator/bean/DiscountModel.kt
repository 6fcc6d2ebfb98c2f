package com.belnevan.mercer.authenticator.bean

import java.math.BigDecimal

/**
 * @KDesc in package com.belnevan.mercer.authenticator.bean
 */
data class DiscountModel(
    override var status: Int,
    val value: BigDecimal?
):StoreModel
