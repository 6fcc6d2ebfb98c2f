/*
 * Presents the store's five mode settings (group desk, future pay, online pay, make up, discount)
 * as raw Int codes, Booleans and model objects, read from store-delegated properties that this
 * object never writes. Every read passes through providerAllModel, which builds a fresh
 * AllStoreModel from the current property values. The query methods wrap that snapshot in a flow
 * and reshape it into a list of StoreModel, then status codes, then Booleans. editModes sends
 * changes through netInteraction and turns each result into a new snapshot.
 */
package com.belnevan.mercer.authenticator.manager.impl

import com.belnevan.mercer.authenticator.netInteraction
import com.belnevan.mercer.authenticator.bean.AllStoreModel
import com.belnevan.mercer.authenticator.bean.DiscountModel
import com.belnevan.mercer.authenticator.bean.FuturePayModel
import com.belnevan.mercer.authenticator.bean.GroupDeskModel
import com.belnevan.mercer.authenticator.bean.MakeUpModel
import com.belnevan.mercer.authenticator.bean.OnlinePayModel
import com.belnevan.ihk.common.model.authenticator.StoreModel
import com.belnevan.mercer.authenticator.manager.StoreModelManager
import com.belnevan.ihk.common.ext.convert
import com.belnevan.mercer.authenticator.tool.storeInt
import com.belnevan.mercer.authenticator.tool.storeStringNullable
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

object StoreModelManagerImpl : StoreModelManager {


    /**
     * Each code is read through storeInt under its key, and is 0 when the key has no value.
     */
    override val groupDesk: Int by storeInt("groupDesk", 0)
    override val futurePay: Int by storeInt("futurePay", 0)
    override val onlinePay: Int by storeInt("onlinePay", 0)
    override val makeUp: Int by storeInt("makeUp", 0)
    private val discount: Int by storeInt("discount", 0)
    /**
     * Stored as text and parsed only in discount(), so a bad value cannot break the other reads.
     */
    private val discountRatio: String? by storeStringNullable("discountRatio", null)


    override fun groupDesk(): Boolean {
        return groupDesk.convert()
    }

    override fun futurePay(): Boolean {
        return futurePay.convert()
    }

    override fun onlinePay(): Boolean {
        return onlinePay.convert()
    }

    override fun makeUp(): Boolean {
        return makeUp.convert()
    }

    override fun groupDeskModel(): GroupDeskModel {
        return GroupDeskModel(groupDesk)
    }

    override fun futurePayModel(): FuturePayModel {
        return FuturePayModel(futurePay)
    }

    override fun onlinePayModel(): OnlinePayModel {
        return OnlinePayModel(onlinePay)
    }

    override fun makeUpModel(): MakeUpModel {
        return MakeUpModel(makeUp)
    }

    /**
     * For example, a stored "0.85" gives a ratio of BigDecimal 0.85, while "abc" gives a null
     * ratio with the current discount status.
     */
    override fun discount(): DiscountModel {
        // An unparsable stored ratio is treated as missing
        return DiscountModel(discount, try {
            discountRatio?.let { BigDecimal(it) }
        } catch (e: Exception) {
            null
        })
    }

    override fun editModes(
        groupDesk: GroupDeskModel?,
        futurePay: FuturePayModel?,
        onlinePay: OnlinePayModel?,
        makeUp: MakeUpModel?,
        discount: DiscountModel?
    ): Flow<AllStoreModel> {
        // With no argument at all there is nothing to send, so the current snapshot is emitted
        // once and the network is not called.
        if (groupDesk == null && futurePay == null && onlinePay == null && makeUp == null && discount == null) {
            return flowOf(providerAllModel())
        }

        // Any null argument falls back to its current model, so passing only onlinePay sends the
        // other four statuses unchanged. A missing discount ratio is sent as BigDecimal.ZERO.
        return netInteraction.editStoreModel(
            (groupDesk ?: this.groupDeskModel()).status,
            (futurePay ?: this.futurePayModel()).status,
            (onlinePay ?: this.onlinePayModel()).status,
            (makeUp ?: this.makeUpModel()).status,
            (discount ?: this.discount()).status,
            (discount ?: this.discount()).value ?: BigDecimal.ZERO,
        ).map { providerAllModel() }
    }

    /**
     * Builds new model objects on every call, so each caller sees the property values as they are
     * at that moment.
     */
    private fun providerAllModel(): AllStoreModel {
        return AllStoreModel(
            groupDeskModel(),
            futurePayModel(),
            onlinePayModel(),
            makeUpModel(),
            discount()
        )
    }

    /**
     * This is a cold flow, so queryAllModel runs again on each collection.
     */
    override fun queryAllModelAsFlow(force: Boolean): Flow<AllStoreModel> = flow {
        emit(queryAllModel(force))
    }

    /**
     * The list order is fixed as group desk, future pay, online pay, make up, then discount, and
     * the two methods below keep that order.
     */
    override fun queryAllModelToList(force: Boolean): Flow<ArrayList<StoreModel>> {
        return queryAllModelAsFlow().map {
            ArrayList<StoreModel>().apply {
                add(it.groupDesk)
                add(it.futurePay)
                add(it.onlinePay)
                add(it.makeUp)
                add(it.discount)
            }
        }
    }

    override fun queryModeCodes(force: Boolean): Flow<List<Int>> {
        return queryAllModelToList().map { models -> models.map { it.status } }
    }

    override fun queryModesStatus(force: Boolean): Flow<List<Boolean>> {
        return queryModeCodes().map { codes -> codes.map { it.convert() } }
    }

    override suspend fun queryAllModel(force: Boolean): AllStoreModel {
        return providerAllModel()
    }

}
