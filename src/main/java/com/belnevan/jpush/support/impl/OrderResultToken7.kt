/*
 * Private TypeToken subclass that fixes OrderResult as the Gson target type.
 */
package com.belnevan.jpush.support.impl

import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.router.OrderResult

private class OrderResultToken7 : TypeToken<OrderResult>()
