package com.belnevan.ihk.core.weidget.dialog.dateSection

import com.contrarywind.adapter.WheelAdapter

/**
 * Feeds one wheel of the date section picker (years, months or days); the wheel shows each
 * entry's text.
 */
class DateSectionAdapter : WheelAdapter<String> {

    private var items: List<OnDateText> = emptyList()

    /**
     * The start-of-day times of the entries, for a wheel of days.
     */
    val dates: List<Long>
        get() = items.filterIsInstance<DateBean>().map { it.time }

    fun submitList(list: List<OnDateText>) {
        items = list
    }

    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): String = items[index].text

    override fun indexOf(o: String?): Int = items.indexOfFirst { it.text == o }
}
