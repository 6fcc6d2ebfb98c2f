/*
 * Declares the store-side operations: reading business details such as ID, names, address, images
 * and audit status, and querying or editing work status, hours, fees and take-out settings, either
 * as suspend calls or as Flows. It extends StoreModelManager, so one implementation also serves
 * the store mode settings. The companion opens one MMKV store under the userBusiness ID and names
 * its entry keys, each prefixed with that same ID.
 */
package com.belnevan.mercer.authenticator.manager

import com.belnevan.ihk.common.model.authenticator.FreightsRecord
import com.belnevan.ihk.common.model.authenticator.PackingFee
import com.belnevan.ihk.common.model.authenticator.ProportionalFee
import com.belnevan.mercer.authenticator.model.TakeOutSettingsRecord
import com.belnevan.ihk.common.model.authenticator.TeaReceivingFee
import com.belnevan.mercer.authenticator.model.WorkStatus
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.Flow

interface StoreManager : StoreModelManager {

    fun businessId(): Long

    fun businessIdAsFlow(): Flow<Long>

    fun businessName(): String

    /**
     * store area code
     *
     * 门店所属区域编码
     */
    fun areaCode(): String

    /**
     * store telephone number
     *
     * 门店联系电话
     */
    fun telPhone(): String

    /**
     * Returns a plain yes or no, while auditStatus below gives the raw integer code.
     */
    fun checkAuditStatus(): Boolean

    fun auditStatus(): Int

    fun address(): String

    fun addressPair(): Pair<String, String>

    fun queryAddress(): Flow<Pair<String, String>>

    fun coordinate(): Flow<Pair<Long, Long>>

    fun workStatus(): Boolean

    /**
     * Two overloads take the status either as an Int code or as a Boolean; both return a Flow of
     * Boolean.
     */
    fun editWorkStatus(status: Int): Flow<Boolean>

    fun editWorkStatus(status: Boolean): Flow<Boolean>

    /**
     * 运营状态和运营时段
     *
     * @param force  force a fresh query
     *
     */
    fun queryStoreStatusAndTimesAsFlow(force: Boolean = false): Flow<WorkStatus>

    /**
     * Suspend form of queryStoreStatusAndTimesAsFlow; force defaults to false here, whereas
     * queryStoreStatus below defaults it to true.
     */
    suspend fun queryStoreStatusAndTimes(force: Boolean = false): WorkStatus

    /**
     * query store work status as a boolean
     *
     * @see queryStoreStatusAndTimes
     */
    fun queryStoreStatus(force: Boolean = true): Flow<Boolean>

    /**
     * query store fees with triple
     * ( all Not Null )
     *
     * @see querySecondFees
     *
     * @param force  force a fresh query
     */
    fun querySecondFeesAsFlow(force: Boolean = true): Flow<Triple<ProportionalFee, TeaReceivingFee, PackingFee>>

    /**
     * query store fees with triple
     * ( all Not Null )
     *
     * @see querySecondFeesAsFlow
     *
     * @param force  force a fresh query
     */
    suspend fun querySecondFees(force: Boolean = true): Triple<ProportionalFee, TeaReceivingFee, PackingFee>

    /**
     * Each fee argument is nullable, yet the returned Triple has the same three types, all
     * non-null, matching what querySecondFees returns.
     */
    fun editSecondFees(
        proportionalFee: ProportionalFee?,
        teaReceivingFee: TeaReceivingFee?,
        packingFee: PackingFee?,
    ): Flow<Triple<ProportionalFee, TeaReceivingFee, PackingFee>>

    /**
     * get store work hour
     *
     * 获取运营时间段
     *
     * @see editWorkTimeInterval
     */
    fun queryWorkStatusAsFlow(force: Boolean = false): Flow<WorkStatus>

    /**
     * get store work hour
     *
     * 获取运营时间段
     *
     * @see editWorkTimeInterval
     */
    suspend fun queryWorkStatus(force: Boolean = false): WorkStatus

    /**
     * edit store open and close time
     *
     * 修改运营时间
     *
     * @param runTime open hour
     * @param stopTime close hour
     */
    fun editWorkTimeInterval(
        runTime: Long,
        stopTime: Long,
    ): Flow<Pair<Long, Long>>

    /**
     * Pair overload of editWorkTimeInterval, carrying both time bounds in one value and returning
     * them as a Pair just like the two-argument form.
     */
    fun editWorkTimeInterval(pair: Pair<Long, Long>): Flow<Pair<Long, Long>>

    fun businessNameZh(): String

    fun businessNameEn(): String

    fun businessNameNegate(): String

    /**
     * Only the avatar may be null; the cover, main picture and license getters return non-null
     * Strings.
     */
    fun storeAvatar(): String?

    fun storeCover(): String

    fun mainPicture(): String

    fun storeLicense(): String

    /**
     * 外卖设置
     */
    suspend fun queryTakeOutSettings(): TakeOutSettingsRecord

    fun queryTakeOutSettingsAsFlow(): Flow<TakeOutSettingsRecord>

    /**
     * All parameters default to null, so a call names only the settings it passes; the result is a
     * whole TakeOutSettingsRecord.
     */
    suspend fun editTakeOutSettings(
        isSelf: Int? = null,
        takeout: Int? = null,
        autoOrder: Int? = null,
        platDelivery: Int? = null,
        businessDelivery: Int? = null,
        diningOutTime: Int? = null,
        freightsVO: List<FreightsRecord>? = null,
        freightMoney: Int? = null,
    ): TakeOutSettingsRecord

    /**
     * Flow counterpart of editTakeOutSettings with the same nullable, null-defaulted parameters.
     */
    fun editTakeOutSettingsAsFlow(
        isSelf: Int? = null,
        takeout: Int? = null,
        autoOrder: Int? = null,
        platDelivery: Int? = null,
        businessDelivery: Int? = null,
        diningOutTime: Int? = null,
        freightsVO: List<FreightsRecord>? = null,
        freightMoney: Int? = null,
    ): Flow<TakeOutSettingsRecord>

    fun isFresh(): Boolean

    companion object {

        const val STORE_FUTURE_PAY = "userBusiness.futurePay"

        const val STORE_ON_LINE_PAY = "userBusiness.onlinePay"

        const val STORE_MAKE_UP = "userBusiness.makeUp"

        const val STORE_GROUP_DESK = "userBusiness.groupDesk"

        const val STORE_LONGITUDE = "userBusiness.shopLongitude"

        const val STORE_LATITUDE = "userBusiness.shopLatitude"

        const val STORE_NAME_EN = "userBusiness.busNameEn"

        const val STORE_WORK_STATUS = "userBusiness.workStatus"

        const val STORE_ID = "userBusiness.id"

        const val STORE_NAME = "userBusiness.busName"

        /**
         * Holds the same string as STORE_AREA_CHILD, so both constants name one stored entry.
         */
        const val AREA_CODE = "userBusiness.busAreaChild"

        const val STORE_AREA_CHILD = "userBusiness.busAreaChild"

        const val STORE_TEL_PHONE = "userBusiness.phone"

        const val AUDIT_STATUS = "userBusiness.auditStatus"

        const val STORE_ADDRESS = "userBusiness.busAddress"

        const val STORE_ADDRESS_EN = "userBusiness.busAddressEn"

        const val STORE_AREA = "userBusiness.busArea"

        const val STORE_AVATAR = "userBusiness.busAvatar"

        const val STORE_COVER = "userBusiness.busBackground"

        const val MAIN_PICTURE = "userBusiness.mainPicture"

        const val MAIN_CONTENT = "userBusiness.busTypeName"

        const val STORE_LICENSE = "userBusiness.busImg"

        const val SEEN = "userBusiness.seen"

        const val REJECT_REASON = "userBusiness.rejectReason"

        /**
         * Unlike the other keys, this one names a nested businessDeliveryVO path under
         * userBusiness.
         */
        const val IS_FRESH = "userBusiness.businessDeliveryVO.isFresh"

        const val KEY = "userBusiness"

        /**
         * Opened on first access; MMKV must already be initialized by then, and every later access
         * reuses this one instance.
         */
        internal val mmkv: MMKV by lazy {
            MMKV.mmkvWithID(KEY)
        }

        /**
         * Makes StoreManager() return this shared MMKV store.
         */
        operator fun invoke() = mmkv
    }
}
