/*
 * Shows a bottom dialog with two year, month and day wheel sets, for picking a start date and an
 * end date inside a five-year window that one side of critical bounds. initializeView builds a
 * year, month and day tree whose days carry timestamps with hour, minute and second set to zero.
 * It loads the tree into six adapters and chains each set so that changing a year or month reloads
 * the lower wheels. initializeData and an optional preset range place the wheels. Confirm checks
 * the order and hands both day timestamps to the callback stored by onShow.
 */
package com.belnevan.ihk.core.weidget.dialog.dateSection

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.belnevan.ihk.common.tool.AFTER
import com.belnevan.ihk.common.tool.BEFORE
import com.belnevan.ihk.common.tool.Point
import com.belnevan.ihk.common.tool.at
import com.belnevan.ihk.common.tool.calendar
import com.belnevan.ihk.common.tool.day
import com.belnevan.ihk.common.tool.year
import com.belnevan.ihk.resource.R.string._s_nian
import com.belnevan.ihk.resource.R.string._s_ri
import com.belnevan.ihk.resource.R.string._s_yue
import com.belnevan.ihk.resource.R.string.kaishishijianyingdayukaishishijian
import com.belnevan.mercer.core.databinding.CoreFragmentDateSectionBinding
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment
import java.util.Calendar
import java.util.Date

/**
 * critical bounds the window on one side, chosen by direction. type 1 hides the start wheels, so
 * only the end date is really chosen.
 */
class DateSectionFragment(
 private val critical: Long = at(day(1, AFTER), Point(0, 0, 0)),
 private val type :Int=0,  //0 显示开始和结束日期 1 只显示结束日期
 private var title : String?=null,
 private val direction: Direction = Direction.BackWard,
 private var time: Pair<Long, Long>? = null
)  :  ViewBindingDialogFragment<CoreFragmentDateSectionBinding>(Gravity.BOTTOM) {
 /**
  * Set only through onShow and invoked only from confirm, with the start and end day timestamps.
  */
 private var onSelect: ((start: Long, end: Long) -> Unit)? = null
 private var includeToday: Boolean = false

 fun onShow(manager: FragmentManager, block: (Long, Long) -> Unit) {
  show(manager, "DateSectionFragment")
  onSelect = block
 }

 /**
  * Stores a preset range that initializeView uses to place both wheel sets; a null title keeps the
  * constructor's title.
  */
 fun onShow(manager: FragmentManager, pair: Pair<Long, Long>, title :String?=null,includeToday: Boolean = false, block: (Long, Long) -> Unit) {
  this.time = pair
  this.includeToday = includeToday
  show(manager, "DateSectionFragment")
  onSelect = block
  if(title!=null)
   this.title=title
 }

 /**
  * Hold the lists currently shown, which change as the wheels above them move; they are assigned
  * in initializeView, which must run before initializeData or confirm.
  */
 private lateinit var startYearAdapter: DateSectionAdapter
 private lateinit var startMonthAdapter: DateSectionAdapter
 private lateinit var startDayAdapter: DateSectionAdapter

 private lateinit var endYearAdapter: DateSectionAdapter
 private lateinit var endMonthAdapter: DateSectionAdapter
 private lateinit var endDayAdapter: DateSectionAdapter

 override suspend fun CoreFragmentDateSectionBinding.initializeView() {
  tvTitle.text=title
  tvTitle.visibility=View.VISIBLE
  wvStartYear.isCyclic = false
  wvStartMonth.isCyclic = false
  wvStartDay.isCyclic = false
  wvEndYear.isCyclic = false
  wvEndMonth.isCyclic = false
  wvEndDay.isCyclic = false

  val minTime: Long
  val maxTime: Long
  // BackWard spans from five years back up to critical, and ForWord from critical to five years
  // ahead; maxTime is exclusive, as the day loop below enforces.
  when (direction) {
   is Direction.BackWard -> {
    minTime = year(5, BEFORE)
    maxTime = critical
   }
   is Direction.ForWord -> {
    minTime = critical
    maxTime = year(5, AFTER)
   }
  }

  val calendar = calendar()
  calendar.timeInMillis = minTime
  val minYear = calendar.get(Calendar.YEAR)
  val minMonth = calendar.get(Calendar.MONTH) + 1
  val minDay = calendar.get(Calendar.DAY_OF_MONTH)

  calendar.timeInMillis = maxTime
  val maxYear = calendar.get(Calendar.YEAR)

  val years = mutableListOf<YearBean>()
  // The tree stops at the first day whose timestamp reaches maxTime, and the month or year just
  // added is dropped if it stayed empty. For example, with maxTime at 1 March, March is added, day
  // 1 hits the bound with no days, so March is removed and February ends the tree.
  loop@ for (year in minYear .. maxYear) {
   val months = mutableListOf<MonthBean>()
   years += YearBean(
    getString(_s_nian, year),
    months,
    year
   )

   // Only the first year starts at minMonth, and only its first month starts at minDay; every
   // later level starts at 1.
   val leastMonth = if (year == minYear) minMonth else 1
   for (month in leastMonth .. 12) {
    // 0日即上月最后一天，用于取该月天数
    calendar.set(year, month, 0, 0, 0, 0)
    val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    val days = mutableListOf<DateBean>()
    months += MonthBean(
     getString(_s_yue, month),
     days,
     month
    )
    val leastDay = if (year == minYear && month == minMonth) minDay else 1
    for (day in leastDay .. maxDay) {
     // Calendar months are zero-based, while the beans keep one-based month values.
     calendar.set(year, month - 1, day, 0, 0, 0)
     val time = calendar.timeInMillis
     if (time >= maxTime) {
      if (days.isEmpty()) months.removeAt(months.lastIndex)
      if (months.isEmpty()) years.removeAt(years.lastIndex)
      break@loop
     }
     days += DateBean(
      getString(_s_ri, day),
      time,
      day
     )
    }
   }
  }

  wvStartYear.setTextSize(18f)
  wvStartMonth.setTextSize(18f)
  wvStartDay.setTextSize(18f)
  wvStartYear.itemsVisibleCount = 7
  wvStartMonth.itemsVisibleCount = 7
  wvStartDay.itemsVisibleCount = 7

  startYearAdapter = DateSectionAdapter()
  startMonthAdapter = DateSectionAdapter()
  startDayAdapter = DateSectionAdapter()
  startYearAdapter.submitList(years)
  // Needs at least one date in the tree, since first() on an empty list throws.
  startMonthAdapter.submitList(years.first().months)
  startDayAdapter.submitList(years.first().months.first().dates)
  if(type==1){
   wvStartYear.visibility=View.GONE
   wvStartMonth.visibility=View.GONE
   wvStartDay.visibility=View.GONE
   tv.visibility=View.GONE
  }
  wvStartYear.adapter = startYearAdapter
  wvStartMonth.adapter = startMonthAdapter
  wvStartDay.adapter = startDayAdapter
  // The year adapter holds the whole list, so the wheel position indexes years directly; the lower
  // wheels reset to their first entry.
  wvStartYear.setOnItemSelectedListener {
   startMonthAdapter.submitList(years[it].months)
   startDayAdapter.submitList(years[it].months.first().dates)
   wvStartMonth.currentItem = 0
   wvStartDay.currentItem = 0
  }
  wvStartMonth.setOnItemSelectedListener {
   startDayAdapter.submitList(years[wvStartYear.currentItem].months[it].dates)
   wvStartDay.currentItem = 0
  }

  endYearAdapter = DateSectionAdapter()
  endMonthAdapter = DateSectionAdapter()
  endDayAdapter = DateSectionAdapter()
  endYearAdapter.submitList(years)
  // The end wheels start on the last year and month, so initializeData can put them on the latest
  // date.
  endMonthAdapter.submitList(years.last().months)
  endDayAdapter.submitList(years.last().months.last().dates)
  wvEndYear.setOnItemSelectedListener {
   endMonthAdapter.submitList(years[it].months)
   endDayAdapter.submitList(years[it].months.first().dates)
   wvEndMonth.currentItem = 0
   wvEndDay.currentItem = 0
  }
  wvEndMonth.setOnItemSelectedListener {
   endDayAdapter.submitList(years[wvEndYear.currentItem].months[it].dates)
   wvEndDay.currentItem = 0
  }
  wvEndYear.setTextSize(18f)
  wvEndMonth.setTextSize(18f)
  wvEndDay.setTextSize(18f)
  wvEndYear.itemsVisibleCount = 7
  wvEndMonth.itemsVisibleCount = 7
  wvEndDay.itemsVisibleCount = 7
  wvEndYear.adapter = endYearAdapter
  wvEndMonth.adapter = endMonthAdapter
  wvEndDay.adapter = endDayAdapter

  // With no preset range, the wheels keep the positions set by initializeData.
  val time=time?:return
  // The month and day lists are submitted before the indices are set, so monthIndex and dayIndex
  // refer to the found year and month.
  calculateTimeOffset(time.first, years) { yearIndex, monthIndex, dayIndex ->
   startMonthAdapter.submitList(years[yearIndex].months)
   startDayAdapter.submitList(years[yearIndex].months[monthIndex].dates)
   wvStartYear.currentItem = yearIndex
   wvStartMonth.currentItem = monthIndex
   wvStartDay.currentItem = dayIndex
  }
  calculateTimeOffset(time.second, years) { yearIndex, monthIndex, dayIndex ->
   endMonthAdapter.submitList(years[yearIndex].months)
   endDayAdapter.submitList(years[yearIndex].months[monthIndex].dates)
   wvEndYear.currentItem = yearIndex
   wvEndMonth.currentItem = monthIndex
   wvEndDay.currentItem = dayIndex
  }
 }

 /**
  * Matches year, then month, then day by value, and falls back to index 0 at any level with no
  * match. A date in a listed year but an unlisted month gives (yearIndex, 0, 0). The block is
  * posted to the root view, so it runs after the current setup code.
  */
 private fun calculateTimeOffset(
  time: Long,
  years: List<YearBean>,
  block: (yearIndex: Int, monthIndex: Int, dayIndex: Int) -> Unit,
 ) {
  val calendar = Calendar.getInstance().apply { this.time = Date(time) }
  val year = calendar.get(Calendar.YEAR)
  val month = calendar.get(Calendar.MONTH) + 1
  val day = calendar.get(Calendar.DAY_OF_MONTH)

  val newYear = years.firstOrNull { it.value == year }
  val newMonth = newYear?.months?.firstOrNull { it.value == month }
  val newDay = newMonth?.dates?.firstOrNull { it.value == day }

  val yearIndex = years.indexOf(newYear).coerceAtLeast(0)
  val monthIndex = (newYear?.months?.indexOf(newMonth) ?: -1).coerceAtLeast(0)
  val dayIndex = (newMonth?.dates?.indexOf(newDay) ?: -1).coerceAtLeast(0)

  viewBinding().root.post {
   block(yearIndex, monthIndex, dayIndex)
  }
 }
 override suspend fun CoreFragmentDateSectionBinding.initializeEvent() {
  tvCancel.setOnClickListener {
   dismiss()
  }
  tvConfirm.setOnClickListener {
   // Reads the timestamps at the current day positions of whichever lists the wheels now show.
   val startTime = startDayAdapter.dates[wvStartDay.currentItem]
   val endTime = endDayAdapter.dates[wvEndDay.currentItem]
   // The order check runs only while all three start wheels are visible, so type 1 skips it.
   if(viewBinding().wvStartYear.visibility==View.VISIBLE && viewBinding().wvStartMonth.visibility==View.VISIBLE && viewBinding().wvStartDay.visibility==View.VISIBLE){
    // An equal start and end pass. A reversed range closes the dialog and shows a prompt without
    // calling onSelect.
    if (startTime > endTime){
     dismiss()
     onPrompt(getString(kaishishijianyingdayukaishishijian))
     return@setOnClickListener
    }

   }
   onSelect?.invoke(startTime, endTime)
   dismiss()
  }
 }

 /**
  * Start goes to index 0, the earliest date, and end goes to the last entries of the lists
  * submitted for the last year, the latest date before maxTime.
  */
 override fun initializeData() {
  viewBinding().run {
   wvStartYear.currentItem = 0
   wvStartMonth.currentItem = 0
   wvStartDay.currentItem = 0
   wvEndYear.currentItem = endYearAdapter.itemsCount - 1
   wvEndMonth.currentItem = endMonthAdapter.itemsCount - 1
   wvEndDay.currentItem = endDayAdapter.itemsCount - 1
  }
 }

 /**
  * Chooses whether the window lies before or after critical.
  */
 sealed class Direction {
  object ForWord : Direction()
  object BackWard : Direction()
 }
}
