package com.belnevan.mercer.authenticator.tool

import android.app.Application
import com.tencent.mmkv.MMKV

/**
 * Sets MMKV up for the whole app; every store opened before this call has no root directory.
 */
fun initializeMVVK(app: Application) {
    MMKV.initialize(app)
}

/**
 * The MMKV store of this id, opened on first use and shared by every caller with the same id.
 */
fun mmkv(id: String): MMKV = MMKV.mmkvWithID(id)
