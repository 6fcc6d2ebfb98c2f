package com.belnevan.mercer.core.throwable.exception

import com.belnevan.ihk.common.model.core.NetResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

inline fun <reified T> Flow<NetResult<T>>.convertPaymentCodeException(): Flow<NetResult<T>> {
    return catch {
        if (it is NetException) {
            // Code 250 becomes a PaymentCodeException. A non-Int result uses 5.
            if (it.code == 250) {
                throw PaymentCodeException(it.code, it.message, (it.result as? Int) ?: 5)
            }
        }
        // Every other error passes through unchanged.
        throw it
    }
}

/**
 * A payment by the customer's code that is still waiting; count is how often to ask for the result.
 */
class PaymentCodeException(code: Int, message: String?, val count: Int) : NetException(code, message)
