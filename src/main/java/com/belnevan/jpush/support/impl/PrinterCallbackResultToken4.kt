/*
 * Private TypeToken subclass fixing PrinterCallbackResult as the Gson target type.
 */
package com.belnevan.jpush.support.impl

import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.router.PrinterCallbackResult

private class PrinterCallbackResultToken4 : TypeToken<PrinterCallbackResult>()
