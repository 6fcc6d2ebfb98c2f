/*
 * Formats chart values with grouping separators and a fixed number of decimals, and builds its
 * DecimalFormat in init through setup.
 */
package com.belnevan.ihk.ihkbusiness.machine.chart

import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

class CustomValueFormatter(digits: Int) : ValueFormatter() {
    private var mFormat: DecimalFormat? = null
    var decimalDigits = 0
        private set

    /**
     * With digits 2 the pattern is ###,###,###,##0.00; with digits 0 no point is added, so values
     * show as whole numbers.
     */
    fun setup(digits: Int) {
        decimalDigits = digits
        val b = StringBuffer()
        for (i in 0 until digits) {
            if (i == 0) {
                b.append(".")
            }
            b.append("0")
        }
        mFormat = DecimalFormat("###,###,###,##0$b")
    }

    /**
     * Zero always prints as "0", without decimals.
     */
    override fun getFormattedValue(value: Float): String {
        return if (value == 0f) {
            "0"
        } else mFormat!!.format(value)
    }

    init {
        setup(digits)
    }
}
