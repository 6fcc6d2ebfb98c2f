/*
 * Keeps the goods-type list in two layers: a ConcurrentHashMap in memory and a dedicated MMKV
 * store that holds the list as JSON. setCache writes both layers, and clearCache removes the key
 * from both. getCache tries memory first, then decodes from MMKV and puts the result back in
 * memory. The three GoodsType helpers all go through one fixed key.
 */
package com.belnevan.ihk.common.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.goods.GoodsType
import com.belnevan.ihk.common.tool.asJson
import com.tencent.mmkv.MMKV
import java.util.concurrent.ConcurrentHashMap

object GoodsCache : Cache<List<GoodsType>> {

    private const val GOODS = "icanyin_goods"

    private const val GOODS_TYPE_LIST_KEY = "goods_type_list"

    private val cacheMap = ConcurrentHashMap<String, List<GoodsType>>()

    private val mmkv = MMKV.mmkvWithID(GOODS)

    fun setGoodsType(goodsTypeList: List<GoodsType>) {
        setCache(GOODS_TYPE_LIST_KEY, goodsTypeList)
    }

    fun getGoodsType(): List<GoodsType> {
        return getCache(GOODS_TYPE_LIST_KEY)
    }


    fun clearGoodsType(){
        clearCache( GOODS_TYPE_LIST_KEY )
    }

    override fun setCache(key: String, t: List<GoodsType>) {
        cacheMap[key] = t
        mmkv.encode(key, t.asJson())
    }

    override fun getCache(key: String): List<GoodsType> {
        var result = cacheMap[key]
        if (result == null) {
            result = decodeListGoodsType(key)
        }
        // Never returns null: a key never stored, a blank stored value or unparseable JSON all end
        // here as a new empty ArrayList, which is not put into the map.
        return result ?: ArrayList()
    }

    override fun clearCache(key: String) {
        cacheMap.remove(key)
        mmkv.remove(key)
    }


    private fun decodeListGoodsType(key: String): List<GoodsType>? {
        return runCatching {
            val result = mmkv.decodeString(key)
            if (result.isNullOrBlank())
                throw Exception("result is null")
            val t: List<GoodsType> =
                Gson().fromJson(result, object : TypeToken<List<GoodsType>>() {}.type)
            cacheMap[key] = t
            t
        }.getOrNull()
    }

}
