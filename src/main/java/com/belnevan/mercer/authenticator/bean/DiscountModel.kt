package com.belnevan.mercer.authenticator.bean

import com.belnevan.ihk.common.model.authenticator.StoreModel
import java.math.BigDecimal

/**
 * @KDesc in package com.belnevan.mercer.authenticator.bean
 */
data class DiscountModel(
    override var status: Int,
    val value: BigDecimal?
):StoreModel
