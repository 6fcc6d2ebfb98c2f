/*
 * Builds an OperatorGoods order line from a Goods item with a count of 1, copying price and member
 * fields and turning a null combosGoodsType into -1.
 */
package com.belnevan.ihk.common.ext

import com.belnevan.ihk.common.model.goods.Goods
import com.belnevan.ihk.common.model.order.OperatorGoods

// 将商品转换成订单信息
fun Goods.convertOperatorOrderInfo(): OperatorGoods {
    return OperatorGoods(
        goodsId = this.id,
        goodsName = this.goodsName,
        goodsType = this.goodsType,
        price = this.goodsPrice,
        count = 1,
        haveLinke = this.haveLinke,
        combosGoodsType = this.combosGoodsType ?: -1,
        isMemberGoods = this.isMemberGoods,
        memberPrice = this.memberPrice
    )
}
