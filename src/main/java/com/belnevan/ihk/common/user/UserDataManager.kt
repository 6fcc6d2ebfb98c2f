/*
 * Keeps the signed-in user's login record and a few app flags in MMKV, and answers user, business,
 * permission and settings queries from one in-memory copy of that record. getUserData loads the
 * record from MMKV on its first call and returns the cached copy after that. saveData and logout
 * replace the copy and push it to a LiveData that lifecycle owners observe. Setters such as
 * stopTime, setFooterText and updateCashierReceipt change the cached record in place and then
 * write it back through saveData. Permission flags look for code strings in the permission lists,
 * and the distance helpers format the output of Location.distanceBetween.
 */
package com.belnevan.ihk.common.user

import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.belnevan.ihk.common.ext.postLiveEvent
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.ihk.common.model.authenticator.OneMachinePermissions
import com.belnevan.mercer.authenticator.model.UserRecord
import com.belnevan.ihk.common.model.store.StoreDetail
import com.belnevan.ihk.common.tool.asJson
import com.belnevan.ihk.common.tool.getIntString
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.common.util.ext.currentLanguageTag
import com.belnevan.ihk.resource.R
import com.tencent.mmkv.MMKV
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean

object UserDataManager {

    /**
     * Created on first use, so nothing reads MMKV until a method here needs it.
     */
    private val mmkvInstance by lazy { MMKV.defaultMMKV() }

    private const val KEY_AGREE_PRIVACY_POLICY = "key_agree_privacy_policy"
    private const val KEY_LOGIN_RECORD = "login_record"
    private const val KEY_LOCK_SCREEN = "lock_screen"

    /**
     * Set by the first getUserData call and never reset, so after logout the cache stays null and
     * is not reloaded from storage until saveData fills it again.
     */
    private val isInit = AtomicBoolean(false)

    //用户数据livedata
    private val userDataLiveData = MutableLiveData<LoginRecord?>()

    /**
     * Volatile because saveData and logout write this field without the lock that getUserData
     * holds, and readers on other threads must see those writes.
     */
    @Volatile
    private var cachedUserData: LoginRecord? = null

    fun obtainAgreePrivacyPolicyState(): Boolean {
        return mmkvInstance.decodeBool(KEY_AGREE_PRIVACY_POLICY, false)
    }

    fun updateAgreePrivacyPolicyState(isAgree: Boolean) {
        mmkvInstance.encode(KEY_AGREE_PRIVACY_POLICY, isAgree)
    }

    /**
     * Observation is tied to the owner's lifecycle, so LiveData drops the observer when the owner
     * is destroyed; an observer added after a value was set receives that value.
     */
    fun addObserver(owner: LifecycleOwner, obs: Observer<LoginRecord?>) {
        userDataLiveData.observe(owner, obs)
    }

    fun removeObserver(obs: Observer<LoginRecord?>) {
        if (userDataLiveData.hasObservers()) {
            userDataLiveData.removeObserver(obs)
        }
    }


    //判断用户是否登录
    val isLogin: Boolean
        get() = !token.isNullOrBlank()

    /**
     * The isLogin property compiles to a JVM getter named isLogin(), which would clash with this
     * function, so the function is exposed to Java as isLoginNow.
     */
    @JvmName("isLoginNow")
    fun isLogin() = isLogin

    //获取用户数据
    @Synchronized
    private fun getUserData(): LoginRecord? {
        // Only the first call reads MMKV. Later calls return the cached record, so they see
        // whatever saveData or logout last put there, not what is in storage.
        if (!isInit.getAndSet(true)) {
            // A missing key or malformed JSON gives null here instead of throwing, so a damaged
            // record reads as logged out.
            val userRecord = runCatching {
                Gson().fromJson(
                    mmkvInstance.decodeString(KEY_LOGIN_RECORD),
                    LoginRecord::class.java
                )
            }.getOrNull()
            cachedUserData = userRecord
            // Setting LiveData.value must happen on the main thread, so this hops there; the
            // caller gets the record at once without waiting for the dispatch.
            ThreadUtils.runOnUiThread {
                userDataLiveData.value = userRecord
            }
            return userRecord
        }
        return cachedUserData
    }

    //权限管理

    fun machineFunctionPermission(): List<String> = getUserData()
        ?.userPermission?.machineFunctionPermission() ?: ArrayList()

    /**
     * The menu authority codes that the hasBillPermission family checks; an empty list when no
     * record is loaded.
     */
    private fun machineMenuAuthorityPermission(): List<String> {

        return getUserData()
            ?.userPermission?.machineMenuAuthorityPermission() ?: ArrayList()
    }

    /**
     * @desc 保存用户数据
     */
    fun saveData(user: LoginRecord?) {
        runCatching {
            // encode returns true only when the write succeeded. The stored JSON is then parsed
            // back, so the cache holds a new object equal to what storage holds, not the caller's
            // instance.
            if (mmkvInstance.encode(KEY_LOGIN_RECORD, user.asJson(true))) {
                val userRecord = Gson().fromJson(
                    mmkvInstance.decodeString(KEY_LOGIN_RECORD),
                    LoginRecord::class.java
                )
                cachedUserData = userRecord
                userDataLiveData.postValue(userRecord)
            }
        }.onFailure {
            // Any failure in serialising, writing or parsing deletes the stored record, but the
            // cache and LiveData keep their previous value.
            mmkvInstance.removeValueForKey(KEY_LOGIN_RECORD)
        }
    }

    /**
     * 退出登录
     */
    fun logout(notify: Boolean = true) {
        // Failures are swallowed, and a step that throws skips the steps after it.
        kotlin.runCatching {
            updateLockScreenStatus(false)
            mmkvInstance.removeValueForKey(KEY_LOGIN_RECORD)
            // From here on, token is null and isLogin is false; observers see it once delivered.
            cachedUserData = null
            // postValue rather than value, so logout can be called from any thread.
            userDataLiveData.postValue(null)
            if (notify) {
                postLiveEvent("user_logout", Unit)
            }
        }
    }

    //获取角色等级 3-老板
    fun getRoleCode(): Int? {
        return getUserData()?.userPermission?.roleCode
    }

    //是否老板账号
    fun isBoss(): Boolean {
        // A missing record or role code gives null, which never equals 3, so the result is false.
        return getRoleCode() == 3
    }

    /**
     * Renamed for Java because the property getter would otherwise clash with the isBoss()
     * function.
     */
    @get:JvmName("isBossValue")
    val isBoss: Boolean get() = isBoss()

    /**
     * 获取用户token
     */
    val token: String? get() = getUserData()?.token

    /**
     * 获取用户信息
     */
    val userInfo: UserRecord?
        get() = getUserData()?.user

    //用户名
    fun getUsername(): String? {
        return getUserData()?.user?.username
    }

    //真实姓名
    fun getRealName():String?{
        return getUserData()?.user?.realname
    }

    //用户绑定的手机号
    fun getPhone():String?{
        return getUserData()?.user?.phone
    }
    @get:JvmName("phoneValue") val phone: String? get() = getPhone()

    //APP用户头像
    fun getUserAvatar(): String? {
        return getUserData()?.user?.avatar

    }

    //商家头像
    fun getShopAvatar(): String? {
        return getUserData()?.userBusiness?.busAvatar
    }

    //登录用户地址
    fun getAddress(): String? {
        return getUserData()?.user?.address
    }

    //登录商家主键
    fun getBusinessId(): Long? {
        return getUserData()?.userBusiness?.id
    }
    @get:JvmName("businessIdValue") val businessId: Long? get() = getBusinessId()

    //登录商家名称
    fun getBusinessName(): String? {
        return getUserData()?.userBusiness?.busName
    }

    //登录店铺名称
    fun getStoreName(): String? {
        return getUserData()?.userBusiness?.storeName
    }
    @get:JvmName("storeNameValue") val storeName: String? get() = getStoreName()

    //商家地址
    fun getBusinessAddress(): String? {
        return getUserData()?.userBusiness?.busAddress
    }
    @get:JvmName("businessAddressValue") val businessAddress: String? get() = getBusinessAddress()

    //台位费
    fun getTeaFee(): BigDecimal {
        // Falls back to zero so callers can do arithmetic without a null check.
        return getUserData()?.userBusiness?.teaPositionAmount ?: BigDecimal.ZERO
    }

    fun getGroupDesk(): Int? {
        return getUserData()?.userBusiness?.groupDesk
    }

    //操作权限
    fun getPermission(): String? {
        return getUserData()?.userPermission?.permission
    }


    //是否有账单权限
    val hasBillPermission: Boolean
        get() {
            // A plain string match against the menu authority list; with no record the list is
            // empty and every has-permission flag reads false.
            val billPermission = machineMenuAuthorityPermission().contains("301")
            return billPermission
        }


    //是否有数据中心权限
    val hasDataCenterPermission: Boolean
        get() {
            val billPermission = machineMenuAuthorityPermission().contains("302")
            return billPermission

        }

    //是否有门店管理权限
    val hasStorePermission: Boolean
        get() {
            val storePermission = machineMenuAuthorityPermission().contains("303")
            return storePermission
        }

    //是否有预定单权限
    val hasReservePermission: Boolean
        get() {
            val reservePermission = machineMenuAuthorityPermission().contains("304")
            return reservePermission
        }

    //是否有结账权限
    val hasPayBill: Boolean
        get() {
            // These flags check the function permission list rather than the menu authority list.
            val payBill = machineFunctionPermission().contains("401")
            return payBill
        }

    //是否有退款权限
    val hasRefund: Boolean
        get() {
            val refund = machineFunctionPermission().contains("402")
            return refund
        }

    //是否有钱箱权限
    val hasCashBox: Boolean
        get() {
            val hasCashBoxPermission = machineFunctionPermission().contains("403")
            return hasCashBoxPermission
        }

    //是否有开发票权限
    val hasInvoice: Boolean
        get() {
            val hasInvoicePermission = machineFunctionPermission().contains("404")
            return hasInvoicePermission
        }


    /*
    * ================自助点餐机的权限================
    * */

    //获取自助点餐机权限
    fun getMachinePermission(): String? {
        return getUserData()?.userPermission?.machinePermission
    }
    @get:JvmName("machinePermissionValue") val machinePermission: String? get() = getMachinePermission()


    //停运时间，设置后保存用户数据
    var stopTime: Long
        get() = getUserData()?.userBusiness?.stopTime ?: 0L
        set(value) {
            // Edits the cached record in place, and saveData then persists it and swaps in a
            // freshly parsed copy.
            getUserData()?.userBusiness?.stopTime = value
            saveData(getUserData())
        }

    //开始运营时间
    val startTime: Long
        get() = getUserData()?.userBusiness?.runTime ?: 0L


    //是否开启了未来点餐（1开启0未开启）
    fun getFuturePay(): Int? {
        return getUserData()?.userBusiness?.futurePay
    }
    @get:JvmName("futurePayValue") val futurePay: Int? get() = getFuturePay()


    //是否开启了未来点餐（1开启0未开启）
    fun isFuturePay(): Boolean {
        return getFuturePay() == 1
    }

    @get:JvmName("isFuturePayValue")
    val isFuturePay: Boolean get() = isFuturePay()

    /**
     * 返回商家是否开启了餐品发票开关
     *
     * @return Boolean[true  :开启 ，false：关闭]
     */
    fun isFoodInvoiceSwitch(): Boolean {
        return getUserData()?.userBusiness?.isFoodInvoiceSwitch == 1
    }

    //获取开发票服务（1是开通0是关闭）
    fun getInvoiceServiceStatus(): Boolean {
        return getUserData()?.userBusiness?.invoiceServiceStatus == 1
    }

    //是否开启了精简模式
    fun isLiteMode(): Boolean {
        return getUserData()?.userBusiness?.isLiteMode == 1
    }

    @get:JvmName("isLiteModeValue")
    val isLiteMode: Boolean get() = isLiteMode()

    //是否开启了打印出单小票(0未开启，1开启)
    fun getCashierReceipt(): Boolean {
        return getUserData()?.userBusiness?.cashierReceipt == 1
    }

    fun updateCashierReceipt(value: Int) {
        getUserData()?.userBusiness?.cashierReceipt = value
        saveData(getUserData())
        userDataLiveData.value?.userBusiness?.cashierReceipt = value
    }

    /**
     * Copies three store settings onto the cached record and saves once; does nothing when no
     * record is loaded.
     */
    fun updateUserDataManager(storeOrder: StoreDetail) {
        getUserData()?.let {
            it.userBusiness?.cashierReceipt = storeOrder.cashierReceipt
            it.userBusiness?.isLiteMode = storeOrder.isLiteMode
            it.userBusiness?.futurePay = storeOrder.futurePay
            saveData(it)
        }
    }

    //提单打印
    fun getPrintMoreCount(): Boolean {
        // True only when lite mode and the cashier receipt are both on (each stored as 1).
        return isLiteMode() && getCashierReceipt()
    }
    @get:JvmName("printMoreCountValue") val printMoreCount: Boolean get() = getPrintMoreCount()

    //获取打印页尾
    fun getFooterText(): String? {
        return getUserData()?.userBusiness?.printFooter
    }
    @get:JvmName("footerTextValue") val footerText: String? get() = getFooterText()

    //保存打印页尾
    fun setFooterText(printFooter: String?) {
        // Changes the loaded record, then persists it through saveData.
        getUserData()?.userBusiness?.printFooter = printFooter
        saveData(getUserData())
    }

    fun getMenus(): List<Pair<Int, String>> {
        // Entries are sorted by sortOrder and turned into code and label pairs. zh_CN picks
        // cnValue, en_US picks usValue, and any other tag falls back to hkValue. No record or no
        // menu gives an empty list.
        return getUserData()?.oneMachinePermissions?.menu?.sortedBy { it.sortOrder }?.map {
            val value = when (currentLanguageTag) {
                "zh_CN" -> it.cnValue
                "en_US" -> it.usValue
                else -> it.hkValue
            }
            it.code to value
        } ?: emptyList()
    }
    @get:JvmName("menusValue") val menus: List<Pair<Int, String>> get() = getMenus()

    fun getActionMenus(): List<OneMachinePermissions> {
        return getUserData()?.oneMachinePermissions?.menu?.sortedBy { it.sortOrder }
            ?: emptyList()
    }

    fun getActionButtons(): List<OneMachinePermissions> {
        return getUserData()?.oneMachinePermissions?.button?.sortedBy { it.sortOrder }
            ?: emptyList()
    }

    //按钮列表，每次读取时计算
    val buttons: List<Pair<Int, String>> get() = getActionButtons().map {
        val value = when (currentLanguageTag) {
            "zh_CN" -> it.cnValue
            "en_US" -> it.usValue
            else -> it.hkValue

        }
        it.code to value
    }

    //获取商店经纬度
    fun getShopLatitude() = getUserData()?.userBusiness?.shopLatitude

    fun getShopLongitude() = getUserData()?.userBusiness?.shopLongitude

    //计算与商家的距离
    fun calculationToShopDistance(latitude: String?, longitude: String?): String {
        // A non-numeric string throws NumberFormatException, which this method does not catch;
        // only null leads to the zero-distance text.
        val latitude = latitude?.toDouble()
        val longitude = longitude?.toDouble()
        if (latitude == null || longitude == null) return StringUtils.getString(R.string.distance_0_km)

        // The shop's stored coordinates go through the same conversion, so a missing shop position
        // also returns the zero-distance text.
        val shopLatitude = getShopLatitude()?.toDouble()
        val shopLongitude = getShopLongitude()?.toDouble()
        if (shopLatitude == null || shopLongitude == null) return StringUtils.getString(R.string.distance_0_km)

        // distanceBetween writes the distance in metres into the first slot of this array.
        val distance = FloatArray(1)
        Location.distanceBetween(
            latitude,
            longitude,
            shopLatitude,
            shopLongitude,
            distance
        )
        var showKm = false
        // Values under 1000 stay in metres with an m suffix, and larger ones are divided by 1000
        // with a km suffix. For example, 2340 m becomes 2.34, "%.1f" gives 2.3, and that is passed
        // through getIntString before km is appended.
        val meters = if (distance[0] < 1000) {
            distance[0]
        } else {
            showKm = true
            distance[0] / 1000
        }
        return "${"%.1f".format(meters).getIntString()}${if (showKm) "km" else "m"}"
    }

    //计算配送点与用户的距离
    fun calculationDistance(
        deliveryLatitude: String,
        deliveryLongitude: String,
        userLatitude: String,
        userLongitude: String
    ): String {
        // The return inside this inline lambda returns straight from calculationDistance on
        // success. The getOrNull fallback is reached only when parsing or the distance call
        // throws, and then yields the zero-distance text.
        return kotlin.runCatching {
            val distance = FloatArray(1)
            Location.distanceBetween(
                deliveryLatitude.toDouble(),
                deliveryLongitude.toDouble(),
                userLatitude.toDouble(),
                userLongitude.toDouble(),
                distance
            )
            var showKm = false
            val meters = if (distance[0] < 1000) {
                distance[0]
            } else {
                showKm = true
                distance[0] / 1000
            }
            return "${"%.1f".format(meters).getIntString()}${if (showKm) "km" else "m"}"
        }.getOrNull() ?: string(R.string.distance_0_km)

    }

    //获取商家完整地址
    fun obtainFullLocation(): String? {
        // Reads the same busAddress field as getBusinessAddress.
        return getUserData()?.userBusiness?.busAddress
    }

    /**
     * 设置APP锁屏的状态
     */
    fun updateLockScreenStatus(isLock: Boolean) {
        // Unlocking removes the key instead of storing false, and isLockScreen defaults to false,
        // so both read the same.
        if (!isLock) return mmkvInstance.removeValueForKey(KEY_LOCK_SCREEN)
        mmkvInstance.putBoolean(KEY_LOCK_SCREEN, isLock)
    }

    fun isLockScreen(): Boolean {
        return mmkvInstance.decodeBool(KEY_LOCK_SCREEN, false)
    }

    //检查审核状态
    fun checkAuditStatus(): Boolean {
        // True when auditStatus is 2 or seen is 1; with no record both comparisons fail and the
        // result is false.
        val audit = getUserData()?.userBusiness?.auditStatus
        return audit == 2 || getUserData()?.userBusiness?.seen == 1
    }
}
