/*
 * Declares one read-only property of type GoodsOrderDesc, which every implementing type must
 * supply.
 */
package com.belnevan.ihk.common.model.order

interface OnAffiliationGoodsOrder {
	val go: GoodsOrderDesc
}
