/*
 * Private TypeToken subclass fixing PrinterTestResult as the Gson target type.
 */
package com.belnevan.jpush.support.impl

import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.router.PrinterTestResult

private class PrinterTestResultToken5 : TypeToken<PrinterTestResult>()
