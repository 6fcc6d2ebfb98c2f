/*
 * Handles each upstream value of the store-settings edit flow: a true value rejects the change,
 * and otherwise the requested settings go to api.editStoreSettings. The value is cast to Boolean,
 * so an upstream value of any other type fails the cast. On success, kepAllStoreModel writes the
 * same values to the local store model before the result is emitted downstream. On failure,
 * netConvert's value is thrown and nothing is emitted.
 */
package com.belnevan.mercer.authenticator.support.impl

import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.authenticator.store
import com.belnevan.ihk.common.model.authenticator.LoginResult
import com.belnevan.ihk.common.ext.convert
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

internal class EditStoreModelCollector(
    private val flow: FlowCollector<LoginResult<Any>>,
    private val authenticator: OnNetInteractionImpl,
    private val groupDesk: Int,
    private val futurePay: Int,
    private val onlinePay: Int,
    private val makeUp: Int,
    private val discount: Int,
    private val discountRatio: BigDecimal
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value as Boolean) {
            // Names the first setting that differs from the stored store model
            throw authenticator.nullConvert(
                -1,
                StringUtils.getString(
                    R.string.dangqianyinyezhong_wufaqiehuan_s_moshi,
                    when (groupDesk) {
                        // Settings are compared in the order groupDesk, futurePay, onlinePay,
                        // makeUp. For example, a matching groupDesk with stored futurePay 1 and
                        // requested futurePay 0 picks tangshi. If all four settings match, the
                        // waimaishifoudazhe text is used.
                        store.groupDesk().convert() -> {
                            when (futurePay) {
                                store.futurePay().convert() -> {
                                    when (onlinePay) {
                                        store.onlinePay().convert() -> {
                                            if (makeUp != store.makeUp().convert()) {
                                                StringUtils.getString(R.string.dayinjibuda)
                                            } else {
                                                StringUtils.getString(R.string.waimaishifoudazhe)
                                            }
                                        }
                                        else -> {
                                            StringUtils.getString(R.string.xianshangzhifu)
                                        }
                                    }
                                }
                                else -> {
                                    StringUtils.getString(R.string.tangshi)
                                }
                            }
                        }

                        else -> StringUtils.getString(R.string.datai)
                    }
                )
            )
        }
        // This throws only when the stored futurePay is 1, the requested futurePay is also 1 and
        // groupDesk is 0. Requesting futurePay 0 with groupDesk 0 passes this check.
        if (store.futurePay().convert() == 1 && futurePay == store.futurePay().convert() && groupDesk == 0) {
            throw authenticator.nullConvert(
                -1,
                StringUtils.getString(R.string.yufukuanmoshixiawufaguanbidataimoshi)
            )
        }
        // Prepayment mode always keeps group desk enabled
        val br = if (futurePay == 1) 1 else groupDesk
        // The request sends br rather than groupDesk, so futurePay 1 with groupDesk 0 goes out as
        // groupDesk 1.
        val result =
            authenticator.api.editStoreSettings(
                groupDesk = br,
                futurePay = futurePay,
                onlinePay = onlinePay,
                makeUp = makeUp,
                discount = discount,
                discountRatio = discountRatio
            )


        // The local model changes only after success, and it uses the same br, so it holds the
        // values the server accepted.
        if (result.success()) {
            authenticator.kepAllStoreModel(
                groupDesk = br,
                futurePay = futurePay,
                onlinePay = onlinePay,
                makeUp = makeUp,
                discount = discount,
                discountRatio = discountRatio
            )
            flow.emit(result)
        } else {
            throw authenticator.netConvert(result.code, result.message)
        }
    }
}
