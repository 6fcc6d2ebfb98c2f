/*
 * Gson type token that carries the OrderResult type for deserialization.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.router.OrderResult

class OrderResultToken : TypeToken<OrderResult>()
