package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import android.view.View
import androidx.fragment.app.DialogFragment
import com.belnevan.ihk.common.ext.clickSelect
import com.belnevan.ihk.common.model.DictItem

class PrinterBrandSelect(private val activity: NewPrinterActivity,private val dictItemList: List<DictItem>, private val name: String) :
    (DialogFragment, View, Int)->Unit{
    /**
     * Dismisses first, then writes the picked entry into the dataType 1 row. pos must be a valid
     * index into dictItemList.
     */
    override fun invoke(fragment: DialogFragment, view: View, pos: Int) {fragment.dismiss()
        activity.printerMessageAdapter.clickSelect(1) {
            value = dictItemList[pos].itemValue
            valueStr = name
        }
    }

}
