package com.belnevan.mercer.authenticator.bean

import com.belnevan.ihk.common.model.authenticator.StoreModel

/**
 * @KDesc in package com.belnevan.mercer.authenticator.bean
 */
data class FuturePayModel(
    override var status:Int,
):StoreModel
