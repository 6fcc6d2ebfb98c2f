/*
 * Gson model holding a nullable list of Hardware under "records".
 */
package com.belnevan.ihk.common.model.store

import com.google.gson.annotations.SerializedName

data class HardwareWrapper(
    //列表
    @field:SerializedName("records")
    val records: List<Hardware>?
)
