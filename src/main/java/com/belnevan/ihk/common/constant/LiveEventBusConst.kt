/*
 * Defines the string keys that label event messages, mostly for the shopping cart, combo goods,
 * tables, take-out orders, goods lists and screen state. A sender and its receivers meet only when
 * they use the same key. Every value here is distinct, so no two constants share a message.
 */
package com.belnevan.ihk.common.constant

object LiveEventBusConst {

    const val ADD_SHOPPING_CART = "add_shopping_cart"

    const val SELECT_SHOPPING_CART_GOODS_KEY = "select_shopping_cart_goods"

    /**
     * Differs from SELECT_SHOPPING_CART_GOODS_KEY only by the ed in its string, so the two are
     * separate keys.
     */
    const val SELECTED_SHOPPING_CART_GOODS_KEY = "selected_shopping_cart_goods"

    const val DELETE_SHOPPING_CART_GOODS_KEY = "delete_shopping_cart_goods"

    const val ADD_SHOPPING_CART_SPEC_KEY = "add_shopping_cart_spec"

    const val ADD_SHOPPING_CART_COMBO_KEY = "add_shopping_cart_combo"

    const val UPDATE_SELECTED_SHOPPING_CART_GOODS_KEY =
        "update_selected_shopping_cart_goods"

    const val UPDATE_SHOPPING_CART_GOODS_KEY = "update_shopping_cart_goods"

    const val EDIT_SHOPPING_CART_GOODS_KEY = "edit_shopping_cart_goods"

    const val EDIT_SHOPPING_CART_COMBO_GOODS_KEY = "edit_shopping_cart_combo_goods"

    const val UPDATE_COMBO_CHILD_GOODS_KEY = "update_combo_child_goods"

    const val DELETE_COMBO_CHILD_GOODS_KEY = "delete_combo_child_goods"

    const val EDIT_COMBO_CHILD_GOODS_KEY = "edit_combo_child_goods"

    const val EDIT_COMBO_GOODS_KEY = "edit_combo_goods"

    const val COMBO_BACK_KEY = "combo_back"

    const val ADD_COMBO_GOODS_SPEC_KEY = "add_combo_goods_spec"

    const val CLOSE_STORE_KEY = "close_store"

    const val UPDATE_TABLE_DETAIL_KEY = "update_table_detail"

    const val CREATE_NEW_TAKE_AWAY_ORDER_KEY = "create_new_take_away_order"

    const val UPDATE_FLOOR_KEY = "update_floor"

    const val HIDDEN_REFUND_DIALOG_KEY = "hidden_refund_dialog"

    const val ORDER_CLEAR_PICK_UP_NUM_KEY = "order_clear_pick_up_num"

    const val MERCHANT_SEAT_KEY = "merchant_seat"

    const val CLEAR_SELECT_RULE_KEY = "clear_select_rule"

    const val UPDATE_TAKE_OUT_STATUS_KEY = "update_take_out_status"

    const val UPDATE_ORDER_DETAIL_KEY = "update_order_detail"

    const val CHANGE_TABLE_UPDATE_KEY = "change_table_update"

    const val OPEN_NOTIFICATION_KEY = "open_notification"

    /**
     * Its string is upper case and reads SHOPPING where the name says ORDER, so code using the raw
     * text must match it exactly.
     */
    const val TEMPORARY_ORDER_CLEAR_KEY = "TEMPORARY_SHOPPING_CLEAR"

    const val RECOMMEND_KEY = "recommend"

    const val UPDATE_GOODS_LIST = "update_goods_list"

    const val TAKE_OUT_ORDER_DELIVERED_KEY = "take_out_order_delivered"

    /**
     * The string carries or_unconfirmed, yet TAKE_OUT_UNCONFIRMED_ORDER_KEY and
     * TAKE_OUT_ORDER_CANCEL_KEY are separate keys from this one.
     */
    const val TAKE_OUT_CANCEL_ORDER_KEY = "take_out_cancel_or_unconfirmed_order"

    const val TAKE_OUT_ORDER_REFRESH_KEY = "take_out_order_refresh"

    const val TAKE_OUT_UNCONFIRMED_ORDER_KEY = "take_out_unconfirmed_order"

    const val TAKE_OUT_ORDER_CANCEL_KEY = "take_out_order_cancel"

    const val UPDATE_STATUS_BAR_KEY = "update_status_bar"

    const val NOT_ORDER_UPDATE_KEY = "not_order_update"

    const val SHOW_DINER_NUMBER_KEY = "show_diner_number"

    const val PLACE_ORDER_MORE_ORDER_KEY = "place_order_more_order"

    const val UPGRADE_VERSION_KEY = "upgrade_version"

    const val REFRESH_LITE_ORDER_LIST_KEY = "refresh_lite_order_list"

    const val REFRESH_DINER_NUMBER = "refresh_diner_number"

    /**
     * Its string differs from that of UPDATE_GOODS_LIST, so the two constants are not one key.
     */
    const val REFRESH_GOODS_LIST_KEY = "refresh_goods_list"

    const val LOCK_SCREEN = "lock_screen"

    const val SCROLL_TABLE_AREA = "scroll_table_area"

    const val LITE_REFRESH_TABLE_DETAIL_KEY = "lite_refresh_table_detail"

    const val  SELECT_COMBO = "select_combo"

    const val  RELOAD_LANGUAGE = "reload_language"

    /**
     * Differs from LITE_REFRESH_TABLE_DETAIL_KEY and UPDATE_TABLE_DETAIL_KEY, so each of the three
     * table-detail keys is its own message.
     */
    const val  LITE_UPDATE_TABLE_DETAIL_KEY = "lite_update_table_detail"

    const val  SEARCH_TABLE = "search_table"

    const val  SELECT_GOODS = "select_goods"

}
