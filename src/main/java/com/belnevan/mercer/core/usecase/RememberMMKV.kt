package com.belnevan.mercer.core.usecase

import com.tencent.mmkv.MMKV

/**
 * The store of the remembered login.
 */
fun createRememberMMKV(): MMKV = MMKV.mmkvWithID("remember_user")
