/*
 * Supplies the string items for a wheel picker, built once in the constructor from the type code.
 * Type 0 gives 24 hour items, 0 to 23, and type 1 gives 60 minute items. Type 2 gives the four
 * quarter-hour minutes, and type 3 gives 25 hour items, 0 to 24. Any other code gives one ":"
 * item. The three overrides only look up the data list.
 */
package com.belnevan.ihk.core.weidget.dialog.hourAndMinute

import com.blankj.utilcode.util.StringUtils
import com.contrarywind.adapter.WheelAdapter
import com.belnevan.ihk.resource.R

/**
 *
 *0 时（0-23）
 *1 分（0-59）
 *2 分（每15分钟）
 *3 时（0-24）
 *其他 冒号
 */
class BottomHourAndMinuteAdapter(type: Int) : WheelAdapter<String> {
    var data: MutableList<String> = mutableListOf()

    init {
        when (type) {
            0 -> {
                for (i in 0 until 24) {
                    // A one-digit value gets a leading "0": for 5 the item is "0" followed by the
                    // formatted _s_shi text for 5.
                    if (i.toString().length == 1) {
                        data.add("0${StringUtils.getString(R.string._s_shi, i)}")
                    } else
                        data.add(StringUtils.getString(R.string._s_shi, i))

                }
            }
            1 -> {
                for (i in 0 until 60) {
                    if (i.toString().length == 1) {
                        data.add("0${StringUtils.getString(R.string._s_fen, i)}")
                    } else
                        data.add(StringUtils.getString(R.string._s_fen, i))

                }
            }
            2 -> {
                for (i in 0 until 60) {
                    // Keeps 0, 15, 30 and 45, so four items; only 0 needs the "0" prefix.
                    if (i % 15 == 0) {
                        if (i.toString().length == 1) {
                            data.add("0${StringUtils.getString(R.string._s_fen, i)}")
                        } else
                            data.add(StringUtils.getString(R.string._s_fen, i))
                    }

                }
            }
            3 -> {
                for (i in 0 until 25) {
                    if (i.toString().length == 1) {
                        data.add("0${StringUtils.getString(R.string._s_shi, i)}")
                    } else
                        data.add(StringUtils.getString(R.string._s_shi, i))

                }
            }
            else -> data.add(":")
        }
    }

    override fun indexOf(o: String?): Int {
        // Returns -1 when no item equals o.
        return data.indexOf(o)
    }

    override fun getItemsCount(): Int {
        return data.size
    }

    override fun getItem(index: Int): String {
        // An index outside 0 until getItemsCount() throws IndexOutOfBoundsException.
        return data[index]
    }
}
