/*
 * Gson type token that captures OrderResult as the target type for deserialization.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.light

import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.router.OrderResult

private class OrderResultToken : TypeToken<OrderResult>()
