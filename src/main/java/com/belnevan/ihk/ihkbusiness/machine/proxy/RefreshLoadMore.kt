/*
 * Tracks a page number for a SmartRefreshLayout list and fills the adapter with each page's
 * result. bindSmartRefreshLayout installs a listener that forwards each gesture to the listener
 * from addOnRefreshLoadMoreListener, then updates the page number and calls the page callback.
 * handlerListData shows the returned data and closes the refresh or load-more state.
 */
package com.belnevan.ihk.ihkbusiness.machine.proxy

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * @className RefreshLoadMore
 *
 * Description:
 *
 */
class RefreshLoadMore : IRefreshLoadMore {
    private var pageNumber = 1
    private var listener: OnRefreshLoadMoreListener? = null
    private var block: ((currentPageNumber: Int) -> Unit)? = null
    override fun bindSmartRefreshLayout(layout: SmartRefreshLayout) {
        layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // The added listener runs before the reset, so during a refresh it still sees the
            // previous page number through currentPageNumber.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                listener?.onRefresh(refreshLayout)
                pageNumber = 1
                /*
                    触发更改回调
                 */
                block?.invoke(pageNumber)
                // Finishes on its own after 30000 ms if handlerListData has not ended the refresh
                // earlier.
                refreshLayout.finishRefresh(30000, true, null)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                listener?.onLoadMore(refreshLayout)
                block?.let {
                    // The page advances only when a page callback is set; with one set, page 1
                    // becomes 2 and the callback receives 2.
                    pageNumber++
                    it(pageNumber)
                }
                refreshLayout.finishLoadMore(30000, true, false)
            }
        })
    }

    override fun addOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener) {
        this.listener = listener
    }

    override fun setPageNumberChangeListener(block: (currentPageNumber: Int) -> Unit) {
        this.block = block
    }

    override fun currentPageNumber(): Int {
        return this.pageNumber
    }

    override fun resetPageNumber() {
        pageNumber = 1
    }

    override fun <T> handlerListData(
        dataList: List<T>?,
        firstPage: Boolean,
        adapter: BaseQuickAdapter<T, BaseViewHolder>,
        srlContent: SmartRefreshLayout,
        tvNoData: TextView,
        pageSize: Int,
    ) {
        when {
            // On the first page the list is replaced, and the no-data view shows when the result
            // is null or empty.
            firstPage -> {
                adapter.setList(dataList)
                when {
                    dataList == null -> {
                        tvNoData.visibility = View.VISIBLE
                    }
                    dataList.isEmpty() -> {
                        tvNoData.visibility = View.VISIBLE
                    }
                    else -> {
                        tvNoData.visibility = View.GONE
                    }
                }
            }
            else -> {
                adapter.addData(dataList ?: emptyList())
            }
        }
        // Clearing the no-more-data flag first means each call decides it afresh from this page
        // alone.
        srlContent.resetNoMoreData().finishLoadMore().finishRefresh()
        when {
            dataList.isNullOrEmpty() -> {
                srlContent.finishLoadMoreWithNoMoreData()
            }
            pageSize == 0 -> {
                //不需要检测是否有更多数据
            }
            // With pageSize 20, a page of 13 items marks the end of the list, while a full page of
            // 20 leaves loading more open.
            dataList.size < pageSize -> {
                srlContent.finishLoadMoreWithNoMoreData()
            }
        }
    }

}
