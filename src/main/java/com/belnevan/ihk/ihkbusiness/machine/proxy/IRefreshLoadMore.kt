package com.belnevan.ihk.ihkbusiness.machine.proxy

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 下拉刷新上拉加载帮助类
 */
interface IRefreshLoadMore {

    /**
     *@param layout SmartRefreshLayout
     *
     */
    fun bindSmartRefreshLayout(layout: SmartRefreshLayout)


    fun addOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener)

    /**
     * The block receives the new page number on refresh and on load more.
     */
    fun setPageNumberChangeListener(block: (currentPageNumber: Int) -> Unit)

    /**
     * Page numbers start at 1.
     */
    fun currentPageNumber(): Int

    /**
     * Sets the page back to 1 without calling the page change block.
     */
    fun resetPageNumber()


    /**
     *
     * @param dataList List<T>? 数据
     * @param firstPage Boolean 是否是第一页
     * @param adapter BaseQuickAdapter<T, BaseViewHolder>
     * @param srlContent SmartRefreshLayout
     * @param tvNoData TextView  用于提示用户没有数据的view
     * @param pageSize Int
     *
     */
    fun <T> handlerListData(
        dataList: List<T>?,
        firstPage: Boolean,
        adapter: BaseQuickAdapter<T, BaseViewHolder>,
        srlContent: SmartRefreshLayout,
        tvNoData: TextView,
        pageSize: Int = 0
    )

}
