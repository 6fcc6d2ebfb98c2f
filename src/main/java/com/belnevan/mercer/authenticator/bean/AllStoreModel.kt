package com.belnevan.mercer.authenticator.bean

/**
 * @KDesc in package com.belnevan.mercer.authenticator.bean
 */
data class AllStoreModel(
    val groupDesk: GroupDeskModel,//团购
    val futurePay: FuturePayModel,//预支付
    val onlinePay: OnlinePayModel,//在线点餐
    val makeUp: MakeUpModel,//补单
    val discount: DiscountModel//，折扣
)
