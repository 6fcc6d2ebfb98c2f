/*
 * Checks the login input, builds device and app metadata, and calls the login API with the MD5 of
 * the password. It then emits the returned result once. A failed check throws what nullConvert
 * produces, before any network call.
 */
package com.belnevan.mercer.authenticator.support.impl

import android.os.Build
import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.belnevan.mercer.authenticator.AuthenticatorImpl
import com.belnevan.mercer.authenticator.encryptor
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.ihk.common.model.authenticator.LoginResult
import com.belnevan.mercer.authenticator.tool.PWD_REGEX
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<LoginResult<LoginRecord>>.loginFlow(
    password: String,
    verCode: String,
    owner: OnNetInteractionImpl,
    protocol: Boolean,
    area: Int,
    phone: String,
    jpushId: String,
) {
    // A blank password gives autoLogin 0 and any other password gives 1.
    val autoLogin = if (password.isBlank()) 0 else 1

    // Without a verification code the password has to satisfy the password rule
    if (verCode.isBlank() && !PWD_REGEX.matches(password)) {
        throw owner.nullConvert(-1, StringUtils.getString(com.belnevan.ihk.resource.R.string.mimageshiyouwu))
    }

    // An unaccepted protocol is rejected with code -1 even when the credentials pass.
    if (!protocol) {
        throw owner.nullConvert(
            -1, StringUtils.getString(com.belnevan.ihk.resource.R.string.tongyixieyihoufangkedenglu)
        )
    }

    // deviceVersion is the user source followed directly by the Android release string.
    val userSource = AuthenticatorImpl.USER_SOURCE + Build.VERSION.RELEASE

    // Query-style metadata string in which userNetwork is left empty.
    val instructions =
            "userSource=${AuthenticatorImpl.USER_SOURCE}"
            .plus("&deviceVersion=${userSource}")
            .plus("&appVersion=${AuthenticatorImpl.VERSION_NAME}")
            .plus("&userNetwork=")

    val resultToken = owner.api.login(
        "$area$phone",
        encryptor.md5(password),
        verCode,
        autoLogin,
        userSource,
        AuthenticatorImpl.USER_SOURCE,
        "",
        instructions,
        "",
        jpushId,
    ).apply {
        Log.d("app-login", "token received")
    }
    // Exceptions from the API call skip this emit and reach whoever collects the flow.
    emit(resultToken)
}
