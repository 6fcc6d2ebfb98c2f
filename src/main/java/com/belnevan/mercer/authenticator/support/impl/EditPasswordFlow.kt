/*
 * Checks an old password and a new one entered twice, then sends MD5 digests of both to
 * api.editPassword and emits the result into the given collector. Each failed check throws the
 * value returned by nullConvert, with code -1 and a localized message, before any request is made.
 */
package com.belnevan.mercer.authenticator.support.impl

import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.authenticator.encryptor
import com.belnevan.ihk.common.model.authenticator.LoginResult
import com.belnevan.mercer.authenticator.tool.PWD_REGEX
import kotlinx.coroutines.flow.FlowCollector

suspend fun OnNetInteractionImpl.editPasswordFlow(
    flow: FlowCollector<LoginResult<Any>>,
    pwd: String,
    newPwd: String,
    newPwdAgain: String
) {
    if (pwd.isBlank()) {
        throw nullConvert(-1, StringUtils.getString(R.string.qingshuruyuanmima))
    }
    if (pwd.length<6 ){
        throw nullConvert(-1, StringUtils.getString(R.string.mimachahngduxiaoyu_s_wei,6))
    }

    if (newPwd.isBlank() || newPwdAgain.isBlank()) {
        throw nullConvert(-1, StringUtils.getString(R.string.qingshuruxinmima))
    }
    // Only this comparison trims; the length check, the regex checks and the digest use the
    // strings as typed.
    if (newPwd.trim() != newPwdAgain.trim()) {
        throw nullConvert(-1, StringUtils.getString(R.string.liangcishurumimabuyizhi))
    }
    if (newPwd.length<6 ){
        throw nullConvert(-1, StringUtils.getString(R.string.mimachahngduxiaoyu_s_wei,6))
    }

    if(!PWD_REGEX.matches(pwd)){
        throw nullConvert(-1, StringUtils.getString(R.string.mimageshiyouwu))
    }
    if(!PWD_REGEX.matches(newPwdAgain)){
        throw nullConvert(-1, StringUtils.getString(R.string.mimageshiyouwu))
    }

    val old = encryptor.md5(pwd)
    // The second copy is the one hashed, the same one PWD_REGEX checked.
    val new = encryptor.md5(newPwdAgain)

    val result = api.editPassword(old, new)
    flow.emit(result)
}
