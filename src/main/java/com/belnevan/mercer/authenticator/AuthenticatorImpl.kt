package com.belnevan.mercer.authenticator

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity
import com.belnevan.mercer.authenticator.manager.PermissionManager
import com.belnevan.mercer.authenticator.manager.StoreManager
import com.belnevan.mercer.authenticator.manager.UserManager
import com.belnevan.mercer.authenticator.manager.impl.StoreManagerImpl
import com.belnevan.mercer.authenticator.provider.Authenticator
import com.belnevan.mercer.authenticator.support.OnNetInteraction
import com.belnevan.mercer.authenticator.support.impl.OnNetInteractionImpl
import com.belnevan.mercer.authenticator.tool.persistenceFields
import com.belnevan.mercer.authenticator.tool.storeOf
import com.belnevan.mercer.core.extension.md5
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The authenticator: login state and settings in three MMKV stores (its own, "userBusiness" and
 * "userPermission", picked by the key's first segment), store queries through StoreManagerImpl and
 * backend requests through OnNetInteractionImpl.
 */
class AuthenticatorImpl : Authenticator,
    StoreManager by StoreManagerImpl,
    OnNetInteraction by OnNetInteractionImpl {

    private var context: Context? = null

    override fun init(context: Context?) {
        this.context = context?.applicationContext ?: context
    }

    private fun context(): Context = context ?: Utils.getApp()

    //----------------set-up--------------------
    override fun url(url: String): Authenticator = apply {
        OnNetInteractionImpl.url = url
    }

    override fun netConvert(convert: (code: Int, message: String?) -> Throwable): Authenticator = apply {
        OnNetInteractionImpl.netConvert = convert
    }

    override fun nullConvert(convert: (code: Int, message: String?) -> Throwable): Authenticator = apply {
        OnNetInteractionImpl.nullConvert = convert
    }

    override fun language(value: String): Authenticator = apply {
        writeString(LANGUAGE, value)
    }

    override fun language(): String = readString(LANGUAGE, Authenticator.LANGUAGE_ZH_CN)

    //----------------user--------------------
    override fun userId(): Long = readLong(UserManager.USER_ID, -1L)

    override fun token(): String = readString(UserManager.TOKEN)

    /**
     * Keeps a login: every field of the record under its name ("token", "user.id",
     * "userBusiness.busName", "userPermission.roleCode", …), replacing the previous login.
     */
    override fun endurance(record: LoginRecord) {
        clearStores()
        persistenceFields("", record)
    }

    /**
     * Forgets the login: the three stores are emptied except for the language setting, and what
     * was read from the backend is dropped. The app's login record goes too and its screens return
     * to login, except from the login screen itself, which drops the record without notice as it
     * does on entry.
     */
    override fun clear(context: Context) {
        clearStores()
        OnNetInteractionImpl.reset()
        StoreManagerImpl.takeOutSettingsRecord.value = null
        UserDataManager.logout(context !is LoginActivity)
    }

    private fun clearStores() {
        val language = Authenticator.mmkv.decodeString(LANGUAGE)
        Authenticator.mmkv.clear()
        StoreManager.mmkv.clear()
        PermissionManager.mmkv.clear()
        if (language != null) Authenticator.mmkv.encode(LANGUAGE, language)
    }

    /**
     * Opens the login screen; from a context that is no activity it starts in a new task.
     */
    override fun navigationLogin(context: Context) {
        val intent = Intent(context, LoginActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Remembers the push alias of this device.
     */
    override fun jpushAlias(alias: String) {
        writeString(JPUSH_ALIAS, alias)
    }

    override fun registrationID(): String = JPushInterface.getRegistrationID(context()) ?: ""

    //----------------permission--------------------
    /**
     * The permission codes, kept as a comma separated list; codes that are no number are skipped.
     */
    override fun permissions(): List<Int> = readString(PermissionManager.PERMISSION_PERMISSION)
        .split(",")
        .mapNotNull { it.trim().toIntOrNull() }

    override fun permissionsAsFlow(): Flow<List<Int>> = flow { emit(permissions()) }

    override fun roleCode(): Int = readInt(PermissionManager.PERMISSION_ROLE_CODE, -1)

    override fun roleName(): String = readString(PermissionManager.PERMISSION_ROLE_NAME)

    override fun role(): Flow<Pair<Int, String>> = flow { emit(roleCode() to roleName()) }

    //----------------encryptor--------------------
    override fun md5(value: String): String = value.md5

    //----------------read--------------------
    // The stores are read whatever type a value was written with: a flag kept as 0/1 reads as a
    // Boolean, a number kept as text reads as a number, as MMKV itself does.
    override fun readInt(key: String): Int = readInt(key, 0)

    override fun readInt(key: String, defaultValue: Int): Int = storeOf(key).run {
        present(decodeInt(key, 0), decodeInt(key, 1))
            ?: present(decodeLong(key, 0L), decodeLong(key, 1L))?.toInt()
            ?: present(decodeBool(key, false), decodeBool(key, true))?.let { if (it) 1 else 0 }
            ?: decodeString(key)?.trim()?.toBigDecimalOrNull()?.toInt()
            ?: defaultValue
    }

    override fun readLong(key: String): Long = readLong(key, 0L)

    override fun readLong(key: String, defaultValue: Long): Long = storeOf(key).run {
        present(decodeLong(key, 0L), decodeLong(key, 1L))
            ?: present(decodeInt(key, 0), decodeInt(key, 1))?.toLong()
            ?: decodeString(key)?.trim()?.toBigDecimalOrNull()?.toLong()
            ?: defaultValue
    }

    override fun readBoolean(key: String): Boolean = readBoolean(key, false)

    override fun readBoolean(key: String, defaultValue: Boolean): Boolean = storeOf(key).run {
        present(decodeBool(key, false), decodeBool(key, true))
            ?: present(decodeInt(key, 0), decodeInt(key, 1))?.let { it != 0 }
            ?: decodeString(key)?.trim()?.toBooleanStrictOrNull()
            ?: defaultValue
    }

    override fun readString(key: String): String = readString(key, "")

    override fun readString(key: String, defaultValue: String): String = storeOf(key).run {
        decodeString(key)
            ?: present(decodeInt(key, 0), decodeInt(key, 1))?.toString()
            ?: present(decodeLong(key, 0L), decodeLong(key, 1L))?.toString()
            ?: present(decodeDouble(key, 0.0), decodeDouble(key, 1.0))?.toString()
            ?: present(decodeBool(key, false), decodeBool(key, true))?.toString()
            ?: defaultValue
    }

    override fun readFloat(key: String): Float = readFloat(key, 0f)

    override fun readFloat(key: String, defaultValue: Float): Float = storeOf(key).run {
        present(decodeFloat(key, 0f), decodeFloat(key, 1f))
            ?: present(decodeDouble(key, 0.0), decodeDouble(key, 1.0))?.toFloat()
            ?: present(decodeInt(key, 0), decodeInt(key, 1))?.toFloat()
            ?: decodeString(key)?.trim()?.toFloatOrNull()
            ?: defaultValue
    }

    override fun readDouble(key: String): Double = readDouble(key, 0.0)

    override fun readDouble(key: String, defaultValue: Double): Double = storeOf(key).run {
        present(decodeDouble(key, 0.0), decodeDouble(key, 1.0))
            ?: present(decodeFloat(key, 0f), decodeFloat(key, 1f))?.toDouble()
            ?: present(decodeInt(key, 0), decodeInt(key, 1))?.toDouble()
            ?: present(decodeLong(key, 0L), decodeLong(key, 1L))?.toDouble()
            ?: decodeString(key)?.trim()?.toDoubleOrNull()
            ?: defaultValue
    }

    /**
     * A value read with two different fallbacks is stored when both reads agree.
     */
    private fun <T> present(first: T, second: T): T? = if (first == second) first else null

    //----------------write--------------------
    // A null value removes the key.
    override fun writeInt(key: String, value: Int?) {
        storeOf(key).write(key, value) { encode(key, it) }
    }

    override fun writeLong(key: String, value: Long?) {
        storeOf(key).write(key, value) { encode(key, it) }
    }

    override fun writeDouble(key: String, value: Double?) {
        storeOf(key).write(key, value) { encode(key, it) }
    }

    override fun writeFloat(key: String, value: Float?) {
        storeOf(key).write(key, value) { encode(key, it) }
    }

    override fun writeBoolean(key: String, value: Boolean?) {
        storeOf(key).write(key, value) { encode(key, it) }
    }

    override fun writeString(key: String, value: String) {
        storeOf(key).encode(key, value)
    }

    private inline fun <T : Any> MMKV.write(key: String, value: T?, block: MMKV.(T) -> Unit) {
        if (value == null) removeValueForKey(key) else block(value)
    }

    companion object {

        /**
         * Sent as the login's user source; the device version is this followed by the Android
         * release.
         */
        const val USER_SOURCE = "Android"

        /**
         * Version name of the installed app.
         */
        val VERSION_NAME: String get() = AppUtils.getAppVersionName()

        private const val LANGUAGE = "language"

        private const val JPUSH_ALIAS = "jpush.alias"
    }
}
