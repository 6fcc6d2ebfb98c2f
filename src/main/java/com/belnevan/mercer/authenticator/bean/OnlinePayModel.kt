package com.belnevan.mercer.authenticator.bean

/**
 * @KDesc in package com.belnevan.mercer.authenticator.bean
 */
data class OnlinePayModel(
    override var status:Int,
):StoreModel
