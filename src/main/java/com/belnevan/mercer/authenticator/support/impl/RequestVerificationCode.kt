/*
 * Checks the phone number and the countdown job, then requests a verification code of the given
 * type. It emits the API result once.
 */
package com.belnevan.mercer.authenticator.support.impl

import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.model.authenticator.LoginResult
import com.belnevan.mercer.authenticator.model.VerificationCode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<LoginResult<Any>>.requestVerificationCode(
    phone: String,
    owner: OnNetInteractionImpl,
    captchaJob: Job?,
    area: Int,
    type: VerificationCode
) {

    // A blank phone fails with code -1 before any request is made.
    if (phone.isBlank()) {
        throw owner.nullConvert.invoke(
            -1, StringUtils.getString(com.belnevan.ihk.resource.R.string.qingshurushoujihao)
        )
    }

    // A still running countdown job blocks a new request
    val isJobActive = captchaJob?.isActive
    // A null job counts as inactive. Code -2 with an empty message marks the running countdown
    // case.
    if (isJobActive == true) {
        throw owner.nullConvert.invoke(-2, "")
    }

    // Area and trimmed phone are joined with no separator, so area 86 and " 1380 " become
    // "861380".
    val result = owner.api.requestVerificationCode(
        "$area${phone.trim()}", type.type
    )
    emit(result)
}
