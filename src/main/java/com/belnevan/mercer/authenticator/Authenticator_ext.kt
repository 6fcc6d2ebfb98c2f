package com.belnevan.mercer.authenticator

import com.alibaba.android.arouter.launcher.ARouter
import com.belnevan.mercer.authenticator.manager.StoreModelManager
import com.belnevan.mercer.authenticator.provider.Authenticator
import com.belnevan.mercer.authenticator.support.OnEncryptor
import com.belnevan.mercer.authenticator.support.OnNetInteraction

/**
 * The app's one authenticator: the provider routed at [Authenticator.AUTHENTICATOR_PATH], fetched
 * on first use (ARouter must be initialized by then).
 */
val authenticator: Authenticator by lazy {
    ARouter.getInstance().build(Authenticator.AUTHENTICATOR_PATH).navigation() as Authenticator
}

/**
 * The authenticator seen as its password encryptor.
 */
val encryptor: OnEncryptor get() = authenticator

/**
 * The authenticator seen as its backend requests.
 */
val netInteraction: OnNetInteraction get() = authenticator

/**
 * The authenticator seen as the store's modes.
 */
val store: StoreModelManager get() = authenticator
