/*
 * Gson type token capturing PrinterTestBean as its reflected generic type.
 */
package com.belnevan.jpush.support.impl

import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.router.PrinterTestBean

private class PrinterTestBeanToken8 : TypeToken<PrinterTestBean>()
