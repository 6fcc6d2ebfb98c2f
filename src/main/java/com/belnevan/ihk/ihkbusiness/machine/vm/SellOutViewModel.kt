/*
 * Holds the goods state for the sell-out screen: it loads goods types with their goods, tracks the
 * selected type, and derives the goods shown for that type and the sold-out goods that can be
 * cancelled. Every path, whether initial load, type selection, a single toggle or a batch cancel,
 * ends in update(), which rebuilds the derived lists from the type list and currentGoodsTypeId.
 * Status changes edit Goods objects in place inside the type list, so update() must run afterwards
 * for observers to see them.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belnevan.ihk.common.model.goods.Goods
import com.belnevan.ihk.common.model.goods.GoodsType
import com.belnevan.ihk.common.support.selected
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.extension.showLoadingTask
import com.belnevan.mercer.core.net.SellOutApis
import com.belnevan.mercer.core.vm.VModel

import kotlinx.coroutines.Job

class SellOutViewModel : VModel() {

    private val api by lazy { Peach.get(SellOutApis::class.java) }
    private val _goodsTypeList = MutableLiveData<List<GoodsType>>()
    private val _goodsList = MutableLiveData<List<Goods>>()
    private val _cancellableGoodsList = MutableLiveData<List<Goods>>()
    val goodsTypeList: LiveData<List<GoodsType>> = _goodsTypeList
    val goodsList: LiveData<List<Goods>> = _goodsList
    val cancellableGoodsList: LiveData<List<Goods>> = _cancellableGoodsList
    /**
     * Null means no type is selected, in which case update() posts an empty goods list.
     */
    private var currentGoodsTypeId: Long? = null
    /**
     * Holds the running single-goods toggle; clickGoods ignores taps while it is active, so
     * requests cannot overlap.
     */
    private var changeGoodsStatusJob: Job? = null

    // Separate JVM name so it does not clash with the goodsList getter
    @JvmName("loadGoodsList")
    fun getGoodsList() {
        showLoadingTask {
            val result = api.goodsList()
            if (result.failure()) {
                showToast(result.message)
                return@showLoadingTask
            }
            val goodsTypeList = result.result ?: emptyList()
            if (goodsTypeList.isNotEmpty()) {
                goodsTypeList[0].selected = true
                currentGoodsTypeId = goodsTypeList[0].id
            }
            _goodsTypeList.postValue(goodsTypeList)
            // Passes the list directly because postValue is asynchronous and _goodsTypeList.value
            // may not hold it yet; true also builds the initial cancellable list.
            update(goodsTypeList, true)
        }
    }

    fun selectGoodsType(position: Int) {
        // An out-of-range position yields a null id, which deselects every type and empties the
        // goods list; the cancellable list is left as it was.
        currentGoodsTypeId = _goodsTypeList.value?.getOrNull(position)?.id
        update()
    }

    fun clickGoods(position: Int) {
        if (changeGoodsStatusJob?.isActive == true) return

        // Requests the opposite state: sold-out goods are sent as 0 and the rest as 1.
        _goodsList.value?.getOrNull(position)?.let { goods ->
            changeGoodsStatus(goods, goods.isSellOut.not())
        }
    }

    fun selectCancellableGoods(position: Int, onChanged: (() -> Unit)? = null) {
        val list = _cancellableGoodsList.value ?: return
        list.getOrNull(position)?.let { goods ->
            goods.selected = goods.selected.not()
            onChanged?.invoke()
        }
    }

    fun canBatchCancelSellOut(): Boolean {
        val list = _cancellableGoodsList.value ?: return false
        return list.any { it.selected }
    }

    fun batchCancelSellOut() {
        showLoadingTask {
            val list = _cancellableGoodsList.value ?: return@showLoadingTask
            val selectedList = list.filter { it.selected }
            // 0: 取消沽清 1: 沽清
            val result = api.changeGoodsStatus(0, selectedList.map { it.id })
            if (result.failure()) {
                showToast(result.message)
                return@showLoadingTask
            }
            val goodsTypeList = goodsTypeList.value ?: emptyList()
            // Only type 0 and each selected goods' own type are scanned, so goods listed under
            // both are changed in both places.
            for (goodsType in goodsTypeList) {
                for (selectedGoods in selectedList) {
                    if (goodsType.id == 0L || goodsType.id == selectedGoods.typeId) {
                        for (goods in goodsType.goodsList) {
                            if (selectedGoods.id == goods.id) {
                                goods.updateSellOutStatus(false)
                            }
                        }
                    }
                }
            }
            // Recomputes the cancellable list from the isSellOut flags just changed.
            update(updateCancellableGoodsList =  true)
        }
    }

    private fun changeGoodsStatus(goods: Goods, isSellOut: Boolean) {
        changeGoodsStatusJob = showLoadingTask {
            // 0: 取消沽清 1: 沽清
            val result = api.changeGoodsStatus(if (isSellOut) 1 else 0, listOf(goods.id))
            if (result.failure()) {
                showToast(result.message)
                return@showLoadingTask
            }
            updateGoodsSellOutStatus(goods, isSellOut)
        }
    }

    private fun updateGoodsSellOutStatus(goods: Goods, isSellOut: Boolean) {
        var updateSucceed = false
        val types = goodsTypeList.value ?: return
        for (goodsType in types) {
            // Example: goods id 7 with typeId 3, among types 0, 3 and 5, is looked up in types 0
            // and 3, and every match is updated.
            if (goodsType.id == 0L || goodsType.id == goods.typeId) {
                for (g in goodsType.goodsList) {
                    if (goods.id == g.id) {
                        g.updateSellOutStatus(isSellOut)
                        updateSucceed = true
                    }
                }
            }
        }
        // If no matching goods was found, the derived lists are left untouched.
        if (updateSucceed.not()) return
        update(updateCancellableGoodsList =  true)
    }

    private fun update(goodsTypeList: List<GoodsType>? = null, updateCancellableGoodsList: Boolean = false) {
        val list = goodsTypeList ?: this._goodsTypeList.value
        // A null or empty type list clears both derived lists, even when
        // updateCancellableGoodsList is false.
        if (list.isNullOrEmpty()) {
            _goodsList.postValue(emptyList())
            _cancellableGoodsList.postValue(emptyList())
            return
        }
        val res = mutableListOf<Goods>()
        val cancellableList = mutableListOf<Goods>()
        list.forEach { goodsType ->
            val goodsTypeId = goodsType.id
            // Example: with currentGoodsTypeId 3 and types 0, 3 and 5, only type 3 is selected and
            // its goods shown, while sold-out goods of types 3 and 5 form the cancellable list;
            // type 0 never contributes to it.
            if (currentGoodsTypeId == null || goodsTypeId != currentGoodsTypeId) {
                goodsType.selected = false
            } else {
                goodsType.selected = true
                res.addAll(goodsType.goodsList)
            }
            if (updateCancellableGoodsList && goodsType.id != 0L) {
                cancellableList.addAll(goodsType.goodsList.filter { it.isSellOut })
            }
        }
        _goodsList.postValue(res)
        if (updateCancellableGoodsList) {
            _cancellableGoodsList.postValue(cancellableList)
        }
    }
}
