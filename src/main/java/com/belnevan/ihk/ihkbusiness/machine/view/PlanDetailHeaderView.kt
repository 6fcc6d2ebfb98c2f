/*
 * Header for a plan detail page that shows a start date and an end date above a tab layout. The
 * views are looked up once at inflation. A click on the date row is forwarded to a listener that
 * can be replaced.
 */
package com.belnevan.ihk.ihkbusiness.machine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.google.android.material.tabs.TabLayout
import com.belnevan.ihk.common.tool.YYYY_MM_DD_5
import com.belnevan.ihk.ihkbusiness.machine.R

/**
 * 功能描述: 计划详情页面 - 头部view
 */
class PlanDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These fields are nullable rather than lateinit. If the layout lacks one of these ids, the
     * field stays null and the safe calls below skip it.
     */
    private var tvStartTime: TextView? = null
    private var tvEndTime: TextView? = null
    private var tbLayout: TabLayout? = null

    private var onTimeClickListener: OnClickListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.layout_plan_detail_header, this, true)
        tvStartTime = inflate.findViewById(R.id.tv_start_time)
        tvEndTime = inflate.findViewById(R.id.tv_end_time)
        tbLayout = inflate.findViewById(R.id.tb_layout)
        // The whole time row forwards its click. With no listener set, the click does nothing.
        inflate.findViewById<LinearLayoutCompat>(R.id.ll_time)
            ?.setOnClickListener {
                onTimeClickListener?.onClick(it)
            }
    }

    fun updateTime(start: Long, end: Long) {
        tvStartTime?.text = YYYY_MM_DD_5.format(start)
        tvEndTime?.text = YYYY_MM_DD_5.format(end)
    }

    /**
     * Returns the tab layout for the host to configure. It is null if the layout has no tb_layout.
     */
    fun obtainTabLayout() = tbLayout

    fun setOnTimeClickListener(onTimeClickListener: OnClickListener?) {
        this.onTimeClickListener = onTimeClickListener
    }
}
