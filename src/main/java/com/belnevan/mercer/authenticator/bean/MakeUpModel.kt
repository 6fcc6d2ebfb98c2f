package com.belnevan.mercer.authenticator.bean

/**
 * @KDesc in package com.belnevan.mercer.authenticator.bean
 */
data class MakeUpModel(
    override var status:Int
):StoreModel
