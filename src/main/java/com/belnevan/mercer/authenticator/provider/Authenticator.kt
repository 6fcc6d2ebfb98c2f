/*
 * Declares one provider interface that is an ARouter IProvider and merges the user, store,
 * permission, key-value storage, network and encryption contracts, adding language, login
 * navigation, push alias and token calls. Its companion owns one lazily opened MMKV store with ID
 * KEY, returned by invoke(), and lists the boxed types counted as directly storable.
 */
package com.belnevan.mercer.authenticator.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.belnevan.mercer.authenticator.manager.PermissionManager
import com.belnevan.mercer.authenticator.manager.StoreManager
import com.belnevan.mercer.authenticator.manager.UserManager
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.mercer.authenticator.support.OnEncryptor
import com.belnevan.mercer.authenticator.support.OnNetInteraction
import com.belnevan.mercer.authenticator.support.OnReadWriteSupport
import com.tencent.mmkv.MMKV

interface Authenticator : IProvider, UserManager, StoreManager,
    PermissionManager, OnReadWriteSupport, OnNetInteraction, OnEncryptor {

    //语言设置
    fun language(value: String): Authenticator

    /**
     * Reads the language; the setter above returns this Authenticator, so setting a language can
     * be chained with other calls.
     */
    fun language(): String

    //跳转至登录页面
    fun navigationLogin(context: Context)

    //清理登陆的状态数据
    fun clear(context: Context)

    fun jpushAlias(alias: String)

    fun registrationID(): String

    fun endurance(record: LoginRecord)

    fun token(): String

    companion object {

        const val LANGUAGE_ZH_CN = "zh_CN"
        const val LANGUAGE_ZH_HK = "zh_HK"
        const val LANGUAGE_EN_US = "en_US"

        const val AUTHENTICATOR_PATH = "/authenticator/Authenticator"
        const val KEY = "authenticator"
        /**
         * Opened on first access, so MMKV must already be initialized by then; every user shares
         * this one store.
         */
        internal val mmkv: MMKV by lazy { MMKV.mmkvWithID(KEY) }

        /**
         * Lets callers write Authenticator() to reach the shared store.
         */
        operator fun invoke(): MMKV = mmkv

        // 可直接存取的基本类型
        internal val PRIMEVAL =
            arrayListOf<Class<*>>(
                String::class.java,
                java.lang.Boolean::class.java,
                java.lang.Short::class.java,
                java.lang.Integer::class.java,
                java.lang.Long::class.java,
                java.lang.Float::class.java,
                java.lang.Double::class.java
            )

    }
}
