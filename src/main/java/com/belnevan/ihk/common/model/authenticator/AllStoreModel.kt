/*
 * Holds five store setting models together as read-only properties of a single record.
 */
package com.belnevan.ihk.common.model.authenticator

data class AllStoreModel(
	val groupDesk: GroupDeskModel,
	val futurePay: FuturePayModel,
	val onlinePay: OnlinePayModel,
	val makeUp: MakeUpModel,
	val discount: DiscountModel
)
