/*
 * Builds the ordered list of title and description string resource pairs for the core data
 * metrics. A new list is made on each call, so it follows the lite-mode state of UserDataManager
 * at that moment.
 */
@file:JvmName("DataCoreDescKt")

package com.belnevan.ihk.common.model.data

import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.resource.R

fun getDATA_CORE_DESCS(): List<DataCoreDesc>{
    val DATA_CORE_DESCS = arrayListOf<DataCoreDesc>()
    DATA_CORE_DESCS.add(DataCoreDesc(R.string.yingyee,R.string.yingyee_desc))
    DATA_CORE_DESCS.add(DataCoreDesc(R.string.dingdanshu,R.string.dingdanshu_desc))
    DATA_CORE_DESCS.add(DataCoreDesc(R.string.danjunjia,R.string.danjunjia_desc))
    // The fantailv pair is added only outside lite mode, so the list holds ten entries in lite
    // mode and eleven otherwise.
    if (!UserDataManager.isLiteMode()) {
        DATA_CORE_DESCS.add(DataCoreDesc(R.string.fantailv,R.string.fantailv_desc))
    }
    DATA_CORE_DESCS.add(DataCoreDesc(R.string.moling,R.string.moling_desc))
    DATA_CORE_DESCS.add(DataCoreDesc(R.string.shangjiayouhui,R.string.shangjiayouhui_desc))
    DATA_CORE_DESCS.add(DataCoreDesc(R.string.order_platform_distribution_fee,R.string.order_platform_distribution_desc))
    DATA_CORE_DESCS.add(DataCoreDesc(R.string.tuikuandingdanshu,R.string.tuikuandingdanshu_desc))
    DATA_CORE_DESCS.add(DataCoreDesc(R.string.tuikuanjine,R.string.tuikuanjine_desc))
    DATA_CORE_DESCS.add(DataCoreDesc(R.string.recharge_amount,R.string.recharge_amount_desc))
    DATA_CORE_DESCS.add(DataCoreDesc(R.string.member_balance,R.string.member_balance_desc))
    return DATA_CORE_DESCS
}
