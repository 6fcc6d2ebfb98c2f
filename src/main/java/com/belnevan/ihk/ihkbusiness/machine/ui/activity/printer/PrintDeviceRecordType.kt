/*
 * Gson type token subclass that keeps PrintDeviceRecord available as a runtime type.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.print.PrintDeviceRecord

class PrintDeviceRecordType : TypeToken<PrintDeviceRecord>(){
}
