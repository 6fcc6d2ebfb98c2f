/*
 * Declares the store mode settings: group desk, future pay, online pay and make-up each appear as
 * an Int property, a model object and a Boolean, while discount is a model only. Queries return
 * all modes as one AllStoreModel, a list, codes or statuses, and editModes yields an AllStoreModel
 * Flow.
 */
package com.belnevan.mercer.authenticator.manager

import com.belnevan.mercer.authenticator.bean.AllStoreModel
import com.belnevan.mercer.authenticator.bean.DiscountModel
import com.belnevan.mercer.authenticator.bean.FuturePayModel
import com.belnevan.mercer.authenticator.bean.GroupDeskModel
import com.belnevan.mercer.authenticator.bean.MakeUpModel
import com.belnevan.mercer.authenticator.bean.OnlinePayModel
import com.belnevan.ihk.common.model.authenticator.StoreModel
import kotlinx.coroutines.flow.Flow

interface StoreModelManager {

    val groupDesk: Int

    fun groupDeskModel(): GroupDeskModel

    fun groupDesk(): Boolean

    val futurePay: Int

    fun futurePayModel(): FuturePayModel

    fun futurePay(): Boolean

    val onlinePay: Int

    fun onlinePayModel(): OnlinePayModel

    fun onlinePay(): Boolean

    val makeUp: Int

    fun makeUpModel(): MakeUpModel

    fun makeUp(): Boolean

    fun discount(): DiscountModel

    /**
     * @see [queryAllModel]
     */
    fun queryModeCodes(force: Boolean = false): Flow<List<Int>>

    /**
     * @see [queryAllModel]
     *
     */
    fun queryModesStatus(force: Boolean = false): Flow<List<Boolean>>

    /**
     * 企业模式集合
     */
    fun queryAllModelToList(force: Boolean = false): Flow<List<StoreModel>>

    /**
     * Every model argument defaults to null, so a call passes just the modes it names; the Flow
     * yields an AllStoreModel.
     */
    fun editModes(
        groupDesk: GroupDeskModel? = null,
        futurePay: FuturePayModel? = null,
        onlinePay: OnlinePayModel? = null,
        makeUp: MakeUpModel? = null,
        discount: DiscountModel? = null,
    ): Flow<AllStoreModel>

    /**
     * force defaults to false here and in the other mode queries.
     */
    suspend fun queryAllModel(force: Boolean = false): AllStoreModel

    fun queryAllModelAsFlow(force: Boolean = false): Flow<AllStoreModel>
}
