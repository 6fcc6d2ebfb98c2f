/*
 * Serves the signed-in store's data. Names, addresses, images, IDs and audit flags are read at
 * call time from keys under "userBusiness." through authenticator. Work status, fees and take-out
 * settings go through netInteraction and are mostly wrapped in cold flows that repeat the request
 * on every collection. Take-out settings are also held in a state flow that editTakeOutSettings
 * refreshes after a successful edit, so open collectors of queryTakeOutSettingsAsFlow receive the
 * new record.
 */
package com.belnevan.mercer.authenticator.manager.impl

import com.belnevan.mercer.authenticator.authenticator
import com.belnevan.mercer.authenticator.manager.StoreManager
import com.belnevan.mercer.authenticator.manager.StoreModelManager
import com.belnevan.ihk.common.model.authenticator.FreightsRecord
import com.belnevan.ihk.common.model.authenticator.PackingFee
import com.belnevan.ihk.common.model.authenticator.ProportionalFee
import com.belnevan.mercer.authenticator.model.TakeOutSettingsRecord
import com.belnevan.ihk.common.model.authenticator.TeaReceivingFee
import com.belnevan.mercer.authenticator.model.WorkStatus
import com.belnevan.mercer.authenticator.netInteraction
import com.belnevan.ihk.common.ext.convert
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * A single shared instance. StoreModelManager calls are delegated to StoreModelManagerImpl, and
 * the StoreManager members are implemented below.
 */
object StoreManagerImpl : StoreManager, StoreModelManager by StoreModelManagerImpl {
    /**
     * The display language picks the key: when it equals Locale.US.toString() ("en_US") the
     * English key is read, and any other language reads the default key. A missing value gives "".
     */
    override fun address(): String = (
            if (authenticator.language() == Locale.US.toString()) authenticator.readString("userBusiness.busAddressEn")
            else authenticator.readString("userBusiness.busAddress")
            ) ?: ""

    override fun businessName(): String = (
            if (authenticator.language() == Locale.US.toString()) authenticator.readString("userBusiness.busNameEn")
            else authenticator.readString("userBusiness.busName")
            ) ?: ""

    /**
     * This is the reverse of businessName. With the language en_US it returns the default name,
     * otherwise the English one.
     */
    override fun businessNameNegate(): String = (
            if (authenticator.language() == Locale.US.toString()) authenticator.readString("userBusiness.busName")
            else authenticator.readString("userBusiness.busNameEn")
            ) ?: ""

    override fun businessNameEn(): String = authenticator.readString("userBusiness.busNameEn") ?: ""


    override fun businessNameZh(): String = authenticator.readString("userBusiness.busName") ?: ""

    /**
     * The pair is (default address, English address) whatever the language, with "" for each
     * missing value.
     */
    override fun addressPair(): Pair<String, String> {
        return (authenticator.readString("userBusiness.busAddress") ?: "") to (authenticator.readString("userBusiness.busAddressEn") ?: "")
    }

    /**
     * addressPair is read when the flow is collected, not when queryAddress is called, so each
     * collection sees the values stored then.
     */
    override fun queryAddress(): Flow<Pair<String, String>> = flow {
        val result = addressPair()
        emit(result)
    }

    /**
     * Unlike queryAddress, latitude and longitude are read once, here, so a later collection still
     * yields these values.
     */
    override fun coordinate(): Flow<Pair<Long, Long>> {
        val lat = authenticator.readLong("userBusiness.shopLatitude")
        val lng = authenticator.readLong("userBusiness.shopLongitude")
        return flowOf(lat to lng)
    }


    override fun storeAvatar(): String {
        return authenticator.readString("userBusiness.busAvatar") ?: ""
    }

    override fun storeCover(): String {
        return authenticator.readString("userBusiness.busBackground") ?: ""
    }

    override fun storeLicense(): String {
        return authenticator.readString("userBusiness.busImg") ?: ""
    }

    /**
     * Returns -1 when no id is stored.
     */
    override fun businessId(): Long = authenticator.readLong("userBusiness.id", -1L)

    override fun businessIdAsFlow(): Flow<Long> = flow { emit(businessId()) }

    override fun workStatus(): Boolean = authenticator.readBoolean("userBusiness.workStatus")

    /**
     * Makes the same network request as queryStoreStatusAndTimesAsFlow and keeps only the status
     * field of the WorkStatus.
     */
    override fun queryStoreStatus(force: Boolean): Flow<Boolean> = queryStoreStatusAndTimesAsFlow(force).map { it.status }

    override fun queryStoreStatusAndTimesAsFlow(force: Boolean): Flow<WorkStatus> = flow {
        val result = queryStoreStatusAndTimes(force)
        emit(result)
    }

    override suspend fun queryStoreStatusAndTimes(force: Boolean): WorkStatus = netInteraction.queryStoreWorkStatus(force)

    override fun queryWorkStatusAsFlow(force: Boolean): Flow<WorkStatus> = flow {
        val result = queryWorkStatus(force)
        emit(result)
    }

    /**
     * Forwards to the same netInteraction call as queryStoreStatusAndTimes, with force passed
     * unchanged.
     */
    override suspend fun queryWorkStatus(force: Boolean): WorkStatus = netInteraction.queryStoreWorkStatus(force)

    /**
     * The Boolean is turned into an Int by convert() and sent through the Int overload.
     */
    override fun editWorkStatus(status: Boolean): Flow<Boolean> = editWorkStatus(status.convert())
    override fun editWorkStatus(status: Int) = netInteraction.editStoreWorkStatus(status)

    /**
     * component1 is used as runTime and component2 as stopTime.
     */
    override fun editWorkTimeInterval(pair: Pair<Long, Long>) = editWorkTimeInterval(pair.component1(), pair.component2())
    override fun editWorkTimeInterval(runTime: Long, stopTime: Long) = netInteraction.editWorkTime(runTime, stopTime)
    override fun areaCode(): String = authenticator.readString("userBusiness.busAreaChild") ?: ""

    override fun telPhone(): String = authenticator.readString("userBusiness.phone") ?: ""

    override fun auditStatus(): Int = authenticator.readInt("userBusiness.auditStatus")

    /**
     * Returns true when auditStatus is 2 or seen is 1. The branches are checked in order, so seen
     * is read only when auditStatus is not 2.
     */
    override fun checkAuditStatus(): Boolean {
        return when {
            authenticator.readInt("userBusiness.auditStatus") == 2 -> true
            authenticator.readInt("userBusiness.seen") == 1 -> true
            else -> false
        }
    }


    /**
     * 是否是生鲜商家
     */
    override fun isFresh(): Boolean = authenticator.readInt("userBusiness.businessDeliveryVO.isFresh") == 1

    /**
     * Reuses the work-status request. The first three components of allSecondFee become the triple
     * in the order proportional, tea-receiving, packing.
     */
    override suspend fun querySecondFees(force: Boolean): Triple<ProportionalFee, TeaReceivingFee, PackingFee> = netInteraction.queryStoreWorkStatus(force)
        .allSecondFee.run {
            Triple(component1(), component2(), component3())
        }

    override fun querySecondFeesAsFlow(force: Boolean) = flow { emit(querySecondFees(force)) }

    override fun editSecondFees(proportionalFee: ProportionalFee?, teaReceivingFee: TeaReceivingFee?, packingFee: PackingFee?): Flow<Triple<ProportionalFee, TeaReceivingFee, PackingFee>> = flow {
        // A fee passed as null keeps its current setting.
        val current = querySecondFees(false)
        // For example, passing only packingFee keeps the proportional and tea-receiving fees
        // returned by querySecondFees(false) and sends all three.
        val fees = Triple(proportionalFee ?: current.first, teaReceivingFee ?: current.second, packingFee ?: current.third)
        netInteraction.editSecondFees(fees.first, fees.second, fees.third)
        // The emitted triple is the merged set that was sent, not a fresh query.
        emit(fees)
    }


    /**
     * Starts as null and holds nothing until a query or an edit writes it. filterNotNull in
     * queryTakeOutSettingsAsFlow hides that initial null.
     */
    internal val takeOutSettingsRecord: MutableStateFlow<TakeOutSettingsRecord?> = MutableStateFlow(null)

    override fun queryTakeOutSettingsAsFlow(): Flow<TakeOutSettingsRecord> {
        // Each collector first triggers a fresh query, stored in the state flow, so it gets that
        // record and then later edits.
        return takeOutSettingsRecord.onStart { takeOutSettingsRecord.value = queryTakeOutSettings() }.filterNotNull()
    }

    /**
     * Does not touch the state flow. Only queryTakeOutSettingsAsFlow and editTakeOutSettings write
     * it.
     */
    override suspend fun queryTakeOutSettings(): TakeOutSettingsRecord = netInteraction.queryTakeOutSettingsRecord()

    override fun editTakeOutSettingsAsFlow(
        isSelf: Int?,
        takeout: Int?,
        autoOrder: Int?,
        platDelivery: Int?,
        businessDelivery: Int?,
        diningOutTime: Int?,
        freightsVO: List<FreightsRecord>?,
        freightMoney: Int?
    ): Flow<TakeOutSettingsRecord> = flow {
        // The edit runs each time the flow is collected, so collecting twice sends the edit twice.
        emit(editTakeOutSettings(isSelf, takeout, autoOrder, platDelivery, businessDelivery, diningOutTime, freightsVO, freightMoney))
    }

    override suspend fun editTakeOutSettings(
        isSelf: Int?,
        takeout: Int?,
        autoOrder: Int?,
        platDelivery: Int?,
        businessDelivery: Int?,
        diningOutTime: Int?,
        freightsVO: List<FreightsRecord>?,
        freightMoney: Int?
    ): TakeOutSettingsRecord {
        // When every argument is null there is nothing to send, so it throws
        // CancellationException, which coroutine machinery treats as cancellation rather than as a
        // failure.
        if (
            isSelf == null &&
            takeout == null &&
            autoOrder == null &&
            platDelivery == null &&
            businessDelivery == null &&
            diningOutTime == null &&
            freightsVO == null &&
            freightMoney == null
        ) {
            throw CancellationException()
        }

        // Tells the request whether freightsVO was given: 0 for null and 1 for any list, including
        // an empty one.
        val freightsFlag = if (freightsVO == null) 0 else 1

        val result = netInteraction.editTakeOutSettings(
            isSelf, takeout, autoOrder, platDelivery, businessDelivery, diningOutTime, freightsVO, freightsFlag, freightMoney
        )

        // A false result throws before the re-query, so the state flow keeps its previous record.
        if (!result) {
            throw NullPointerException()
        }

        // Re-queries the saved settings and pushes them into the state flow. On a
        // MutableStateFlow, emit sets the value without suspending.
        val record = queryTakeOutSettings()
        takeOutSettingsRecord.emit(record)

        return record

    }

    override fun mainPicture(): String = authenticator.readString("userBusiness.mainPicture") ?: ""
}
