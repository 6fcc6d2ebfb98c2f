/*
 * Captures the full OrderResult type for Gson to use when it deserializes.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.router.OrderResult

class BillCheckPushTypeToken : TypeToken<OrderResult>()
