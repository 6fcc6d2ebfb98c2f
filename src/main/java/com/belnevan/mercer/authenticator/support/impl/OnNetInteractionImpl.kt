/*
 * Backend requests go through the api facade built from url, and the checkCode and
 * conversionResult steps turn failures into the two converters' throwables. Their outcomes are
 * written into the store manager's MMKV and into the in-memory workStatusRecord.
 * queryStoreWorkStatus fills both, editWorkTime and editStoreWorkStatus patch them on success, and
 * editSecondFees and reset drop the cache. url must be set before any request. Methods returning a
 * Flow send nothing until collected, while queryStoreWorkStatus, queryTakeOutSettingsRecord,
 * editTakeOutSettings and editSecondFees send when called.
 */
package com.belnevan.mercer.authenticator.support.impl

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.model.authenticator.AllSecondFee
import com.belnevan.ihk.common.model.authenticator.FreightsRecord
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.ihk.common.model.authenticator.LoginResult
import com.belnevan.ihk.common.model.authenticator.OnSecondFee
import com.belnevan.ihk.common.model.authenticator.PackingFee
import com.belnevan.ihk.common.model.authenticator.ProportionalFee
import com.belnevan.ihk.common.model.authenticator.StoreInfo
import com.belnevan.ihk.common.model.authenticator.StoreWorkStatus
import com.belnevan.ihk.common.model.authenticator.TeaReceivingFee
import com.belnevan.mercer.authenticator.AuthenticatorImpl
import com.belnevan.mercer.authenticator.authenticator
import com.belnevan.mercer.authenticator.encryptor
import com.belnevan.mercer.authenticator.manager.StoreManager
import com.belnevan.mercer.authenticator.model.AccUserBusinessVO
import com.belnevan.mercer.authenticator.model.TakeOutSettingsRecord
import com.belnevan.mercer.authenticator.model.VerificationCode
import com.belnevan.mercer.authenticator.model.WorkStatus
import com.belnevan.mercer.authenticator.net.AuthenticatorApi
import com.belnevan.mercer.authenticator.net.AuthenticatorApiImpl
import com.belnevan.mercer.authenticator.support.OnNetInteraction
import com.belnevan.mercer.authenticator.tool.PWD_REGEX
import com.belnevan.mercer.authenticator.tool.checkCode
import com.belnevan.mercer.authenticator.tool.conversionResult
import com.belnevan.mercer.authenticator.tool.persistence
import com.belnevan.ihk.common.ext.convert
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * The authenticator's requests to its backend. Each one checks its result with [netConvert]
 * (failed code) and [nullConvert] (missing value or failed local check) and keeps what it learns
 * (work status, work hours, store modes) in the store manager's store.
 */
object OnNetInteractionImpl : OnNetInteraction {

    /**
     * Base url of the backend, set through authenticator.url(…).
     */
    var url: String = ""

    /**
     * One facade per url, kept by AuthenticatorApiImpl; a blank url throws.
     */
    val api: AuthenticatorApi get() = AuthenticatorApiImpl(url)

    /**
     * Until replaced through authenticator.netConvert, a failed code 401 with message "expired"
     * becomes an IllegalStateException reading "401:expired".
     */
    override var netConvert: (code: Int, message: String?) -> Throwable =
        { code, message -> IllegalStateException("$code:$message") }

    /**
     * The default has the same form; a null message shows as "null", for example "-1:null" from a
     * local check.
     */
    override var nullConvert: (code: Int, message: String?) -> Throwable =
        { code, message -> IllegalStateException("$code:$message") }

    /**
     * The work status as last sent or read: 1 open, 0 closed.
     */
    var workStatus: Int
        get() = StoreManager.mmkv.decodeInt(StoreManager.STORE_WORK_STATUS, 0)
        set(value) {
            // Kept in the store manager's MMKV, so it outlasts the process and is emptied by the
            // authenticator's clear. When nothing is stored, it reads as 0 (closed).
            StoreManager.mmkv.encode(StoreManager.STORE_WORK_STATUS, value)
        }

    /**
     * The business hours as last sent or read.
     */
    var runTime: Long
        get() = StoreManager.mmkv.decodeLong(STORE_RUN_TIME, 0L)
        set(value) {
            // Reads 0 until a status query or a successful editWorkTime writes it.
            StoreManager.mmkv.encode(STORE_RUN_TIME, value)
        }

    /**
     * The close time, always written together with runTime.
     */
    var stopTime: Long
        get() = StoreManager.mmkv.decodeLong(STORE_STOP_TIME, 0L)
        set(value) {
            StoreManager.mmkv.encode(STORE_STOP_TIME, value)
        }

    /**
     * The last work status read; a query without force answers from it.
     */
    private var workStatusRecord: WorkStatus? = null

    /**
     * Forgets what was read from the backend (used when the login state is cleared).
     */
    internal fun reset() {
        // Only the cached record goes. The MMKV values are emptied by the authenticator's own
        // clear, which calls this afterwards.
        workStatusRecord = null
    }

    /**
     * Saves the store modes: the values the store-mode manager reads.
     */
    fun kepAllStoreModel(
        groupDesk: Int,
        futurePay: Int,
        onlinePay: Int,
        makeUp: Int,
        discount: Int,
        discountRatio: BigDecimal?,
    ) {
        // queryStoreWorkStatus calls this with the backend's values, so every status fetch also
        // refreshes the modes.
        persistence(StoreManager.STORE_GROUP_DESK, groupDesk)
        persistence(StoreManager.STORE_FUTURE_PAY, futurePay)
        persistence(StoreManager.STORE_ON_LINE_PAY, onlinePay)
        persistence(StoreManager.STORE_MAKE_UP, makeUp)
        persistence(STORE_DISCOUNT, discount)
        persistence(STORE_DISCOUNT_RATIO, discountRatio)
    }

    /**
     * Read from the authenticator on each request, so every call uses the login stored at that
     * moment.
     */
    private fun businessId(): Long = authenticator.businessId()

    /**
     * Each collection sends a new request. The checked detail goes to persistStoreDetail before
     * the collector sees it.
     */
    override fun queryStoreDetail(): Flow<AccUserBusinessVO> =
        flow { emit(api.queryStoreDetail(businessId())) }
            .checkCode(netConvert)
            .conversionResult(nullConvert)
            .onEach { persistStoreDetail(it) }

    /**
     * The checked record is handed to authenticator.endurance before it reaches the collector.
     * That replaces every stored field of the previous login.
     */
    override suspend fun login(
        area: Int,
        phone: String,
        password: String,
        verCode: String,
        protocol: Boolean,
        jpushId: String
    ): Flow<LoginRecord> = LoginRecordFlow(
        flow<LoginResult<LoginRecord>> {
            loginFlow(password, verCode, this@OnNetInteractionImpl, protocol, area, phone, jpushId)
        }.checkCode(netConvert).conversionResult(nullConvert)
    ).onEach { authenticator.endurance(it) }

    /**
     * Only the code is checked here, with no conversionResult step. The job is passed on to
     * requestVerificationCode unchanged.
     */
    override fun requestVerificationCode(
        area: Int,
        phone: String,
        value: VerificationCode,
        job: Job?
    ): Flow<Any> = flow<LoginResult<Any>> {
        this.requestVerificationCode(phone, this@OnNetInteractionImpl, job, area, value)
    }.checkCode(netConvert)

    override fun resetPwd(
        area: Int,
        phone: String,
        verCode: String,
        pwd: String,
        againPwd: String
    ): Flow<Any> = flow {
        // The checks run in this order inside the flow, and the first one that fails ends the flow
        // with nullConvert(-1, …) before any request is sent.
        if (phone.isBlank()) {
            throw nullConvert(-1, StringUtils.getString(com.belnevan.ihk.resource.R.string.qingshurushoujihao))
        }
        if (pwd.isBlank() || againPwd.isBlank()) {
            throw nullConvert(-1, StringUtils.getString(com.belnevan.ihk.resource.R.string.qingshuruxinmima))
        }
        // Only surrounding spaces are ignored: "abc" and " abc " count as equal. The pattern below
        // is matched against the untrimmed pwd.
        if (pwd.trim() != againPwd.trim()) {
            throw nullConvert(-1, StringUtils.getString(com.belnevan.ihk.resource.R.string.liangcishurumimabuyizhi))
        }
        if (!PWD_REGEX.matches(pwd)) {
            throw nullConvert(-1, StringUtils.getString(com.belnevan.ihk.resource.R.string.mimageshiyouwu))
        }
        // The account is the area code followed by the trimmed phone, so area 86 and phone " 12345
        // " give "8612345". The password is sent as the MD5 of the untrimmed pwd.
        emit(
            api.resetPassword(
                "$area${phone.trim()}",
                verCode,
                encryptor.md5(pwd),
                // Account identity 2: the cashier pad
                2,
                AuthenticatorImpl.USER_SOURCE + Build.VERSION.RELEASE,
                AuthenticatorImpl.USER_SOURCE,
                "",
                "",
                "",
            )
        )
    }.checkCode(netConvert)

    /**
     * Tells the backend the session ends; the local login state is cleared however the request
     * ends.
     */
    override suspend fun loginOut(context: Context): Flow<Any?> =
        flow { emit(api.loginOut()) }
            .checkCode(netConvert)
            .map { it.result }
            .onCompletion { authenticator.clear(context) }

    override fun editPassword(pwd: String, newPwd: String, newPwdAgain: String): Flow<Any> =
        flow<LoginResult<Any>> {
            editPasswordFlow(this, pwd, newPwd, newPwdAgain)
        }.checkCode(netConvert)

    /**
     * The modes can only change while the store is closed, so the current work status is read
     * first (see EditStoreModelCollector).
     */
    override fun editStoreModel(
        groupDesk: Int,
        futurePay: Int,
        onlinePay: Int,
        makeUp: Int,
        discount: Int,
        discountRatio: BigDecimal
    ): Flow<LoginResult<Any>> = EditStoreModelMapFlow(
        flow { emit(queryStoreWorkStatus(true).status) },
        this,
        groupDesk,
        futurePay,
        onlinePay,
        makeUp,
        discount,
        discountRatio
    )

    /**
     * Without force, any cached record is returned with no request. After reset or editSecondFees
     * the cache is empty, so the next call fetches anyway.
     */
    override suspend fun queryStoreWorkStatus(force: Boolean): WorkStatus {
        val cached = workStatusRecord
        if (!force && cached != null) return cached

        // first() suspends until the single checked record arrives. A failed code or missing value
        // is thrown from here to the caller, leaving the stored values and the cache as they were.
        val record: StoreWorkStatus = flow { emit(api.queryStoreWorkStatus(businessId())) }
            .checkCode(netConvert)
            .conversionResult(nullConvert)
            .first()
        val info = record.storeInfo
        // The Boolean is kept in the 1/0 form that the workStatus property uses.
        workStatus = record.storeIsWork.convert()
        runTime = info.runTime
        stopTime = info.stopTime
        kepAllStoreModel(info.groupDesk, info.futurePay, info.onlinePay, info.makeUp, info.discount, info.discountRatio)

        // convert is resolved within StoreInfo's scope and splits the info into the three fees, in
        // the order AllSecondFee takes them.
        val (proportionalFee, teaReceivingFee, packingFee) = with(StoreInfo) { info.convert() }
        // Cached before it is returned, so later calls without force get this same record.
        return WorkStatus(
            record.storeIsWork,
            info.runTime,
            info.stopTime,
            AllSecondFee(proportionalFee, teaReceivingFee, packingFee)
        ).also { workStatusRecord = it }
    }

    override fun editWorkTime(start: Long, stop: Long): Flow<Pair<Long, Long>> = EditWorkTimeFlow(
        flow {
            val result = api.editWorkTimeInterval(businessId(), start, stop)
            // The local values change only when the backend accepts the change. A failure emits
            // the result unchanged, and checkCode turns it into an error.
            if (result.success()) {
                runTime = start
                stopTime = stop
                // When nothing was cached, copy on null leaves the cache empty, and the next query
                // fetches everything.
                workStatusRecord = workStatusRecord?.copy(runTime = start, stopTime = stop)
            }
            emit(result)
        }.checkCode(netConvert),
        this
    )

    override fun editStoreWorkStatus(status: Int): Flow<Boolean> = EditStoreWorkStatusMapFlow(
        flow {
            val result = api.editStoreWorkStatus(businessId(), status)
            if (result.success()) {
                workStatus = status
                // The Int goes back to the Boolean the record holds; for example, status 1 stores
                // workStatus 1 and marks the cached record open.
                workStatusRecord = workStatusRecord?.copy(status = status.convert())
            }
            emit(result)
        }.checkCode(netConvert),
        this
    )

    /**
     * Fetched on every call; nothing from it is cached here.
     */
    override suspend fun queryTakeOutSettingsRecord(): TakeOutSettingsRecord =
        flow { emit(api.queryTakeOutSettings()) }
            .checkCode(netConvert)
            .conversionResult(nullConvert)
            .first()

    override suspend fun editTakeOutSettings(
        isSelf: Int?,
        businessTakeout: Int?,
        autoOrder: Int?,
        platDelivery: Int?,
        businessDelivery: Int?,
        diningOutTime: Int?,
        freightsVO: List<FreightsRecord>?,
        isEditFreight: Int,
        freightMoney: Int?
    ): Boolean {
        val result = api.editTakeOutSettings(
            isSelf,
            businessTakeout,
            autoOrder,
            platDelivery,
            businessDelivery,
            diningOutTime,
            freightsVO,
            isEditFreight,
            freightMoney
        )
        // Sent at once, not as a flow. A failure throws the converted error, so the method never
        // returns false.
        if (!result.success()) throw netConvert(result.code, result.message)
        return true
    }

    /**
     * A fee still undefined (no service-charge setting on the backend yet) means the setting is
     * added rather than edited; an undefined fee is sent switched off with amount zero.
     */
    override suspend fun editSecondFees(
        proportionalFee: ProportionalFee,
        teaReceivingFee: TeaReceivingFee,
        packingFee: PackingFee
    ): Boolean {
        // The order fixes the indices used below: 0 proportional, 1 tea-position, 2 packing,
        // matching the argument order of both api calls.
        val fees = listOf<OnSecondFee>(proportionalFee, teaReceivingFee, packingFee)
        val switches = fees.map { if (it.checkDefined()) it.enabled else OnSecondFee.CLOSE }
        val values = fees.map { it.value() }
        // One undefined fee sends the whole set to addServiceCharge. For example, defined
        // proportional and tea fees with an undefined packing fee give all() false, so the add
        // request is used.
        val result = if (fees.all { it.checkDefined() }) {
            api.editServiceCharge(businessId(), switches[0], values[0], switches[1], values[1], switches[2], values[2])
        } else {
            api.addServiceCharge(businessId(), switches[0], values[0], switches[1], values[1], switches[2], values[2])
        }
        // A failure throws before the cache is dropped, so the cached fees stay as they were.
        if (!result.success()) throw netConvert(result.code, result.message)
        // The fees are read back with the work status, so the next query goes to the backend.
        workStatusRecord = null
        return true
    }

    /**
     * Keys in the store manager's MMKV. The run and stop times are read and written directly
     * through StoreManager.mmkv.
     */
    private const val STORE_RUN_TIME = "userBusiness.runTime"
    private const val STORE_STOP_TIME = "userBusiness.stopTime"
    private const val STORE_DISCOUNT = "userBusiness.discount"
    private const val STORE_DISCOUNT_RATIO = "userBusiness.discountRatio"
}
