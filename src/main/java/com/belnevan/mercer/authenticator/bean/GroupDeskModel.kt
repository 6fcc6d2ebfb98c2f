package com.belnevan.mercer.authenticator.bean

/**
 * @KDesc in package com.belnevan.mercer.authenticator.bean
 */
data class GroupDeskModel(
    override var status:Int
):StoreModel
