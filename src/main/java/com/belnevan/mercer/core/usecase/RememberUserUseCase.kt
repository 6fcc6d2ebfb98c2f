/*
 * Stores the remembered login (user name, password and a JSON-encoded country code) in a key-value
 * store created on first use, and reads it back. Setters return the use case so calls chain. check
 * tests for a remembered user, clean blanks the entries, and user publishes one combined snapshot
 * as LiveData.
 */
package com.belnevan.mercer.core.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.core.RememberUser
import com.belnevan.ihk.common.tool.asJson
import com.belnevan.ihk.core.model.CountryCode
import com.belnevan.mercer.core.vm.UseCase
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope

class RememberUserUseCase : UseCase() {
    private val rememberMMKV: MMKV by lazy { createRememberMMKV() }
    override fun initialize(value: CoroutineScope) {
        super.initialize(value)
    }

    fun userName() = rememberMMKV.decodeString("user_name")
    fun userName(value: String) = apply { rememberMMKV.encode("user_name", value) }
    fun password() = rememberMMKV.decodeString("user_password")
    fun password(value: String) = apply { rememberMMKV.encode("user_password", value) }
    fun areaCode(): CountryCode? = rememberMMKV.decodeString("area_code")?.let {
        Gson().fromJson(it, object : TypeToken<CountryCode>() {}.type)
    }

    fun areaCode(value: CountryCode?) = apply {
        val content = value?.asJson() ?: ""
        rememberMMKV.encode("area_code", content)
    }

    /**
     * Returns false when the store holds no keys; otherwise returns true only for a stored
     * non-blank user name.
     */
    fun check(): Boolean {
        val keys = rememberMMKV.allKeys()
        if (keys.isNullOrEmpty()) return false
        return !userName().isNullOrBlank()
    }

    /**
     * Writes blank values instead of removing keys, so check then fails on the blank name.
     */
    fun clean() {
        areaCode(null)
        password("")
        userName("")
    }

    val user: LiveData<Pair<CountryCode?, RememberUser>> by lazy {
        liveData<Pair<CountryCode?, RememberUser>> {
            emit(
                areaCode() to RememberUser(
                    username = userName() ?: "",
                    pwd = password() ?: ""
                )
            )
        }
    }
}
