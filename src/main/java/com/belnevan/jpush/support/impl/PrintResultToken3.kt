/*
 * Gson type token capturing PrintResult as its reflected generic type.
 */
package com.belnevan.jpush.support.impl

import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.router.PrintResult

private class PrintResultToken3 : TypeToken<PrintResult>()
