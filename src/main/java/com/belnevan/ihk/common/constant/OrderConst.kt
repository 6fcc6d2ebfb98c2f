/*
 * Flat integer codes and string keys for ordering: order kinds, statuses, operators and goods
 * flags as numbers, and text labels for values passed or stored by key. The numbers are not unique
 * across groups. For example, 1 is NOT_ORDER, CHECK_DINER_ORDER, ADD_VEGETABLE_SUBMIT,
 * CHANGE_GOODS, FIRST_ORDER and OPERATOR_ADD, so a value means something only within the group it
 * is compared against. Every member is a const val, so its value is inlined where it is used, and
 * changing one needs its users rebuilt.
 */
package com.belnevan.ihk.common.constant

// 订单相关标识
object OrderConst {

    /**
     * The "is" case takes 0 and the "not" case takes 1, the reverse of reading a flag as true = 1.
     */
    const val IS_ORDER = 0
    const val NOT_ORDER = 1
    /**
     * Shares 0 with IS_ORDER and CREATE_DINER_ORDER.
     */
    const val ORDER_DINE = 0

    /**
     *  断网时粗存key
     */
    const val CACHE_KEY = "cache_key"

    /**
     * 堂食订单
     */
    const val CREATE_DINER_ORDER = 0
    /**
     * Create and check codes pair up across 0 to 3. Create is even and check is create + 1, so
     * CREATE_DINER_ORDER 0 pairs with 1, and CREATE_TAKE_AWAY_ORDER 2 pairs with 3.
     */
    const val CHECK_DINER_ORDER = 1

    /**
     * 外卖（自取）订单
     */
    const val CREATE_TAKE_AWAY_ORDER = 2
    const val CHECK_TAKE_AWAY_ORDER = 3

    /**
     * This is the String "-1", not an Int, so it matches string ids only and never equals
     * DEFAULT_OPERATOR_TYPE below.
     */
    const val NEW_TAKE_AWAY = "-1"

    /**
     * -1 lies outside the OPERATOR_ADD/DELETE/MODIFY range 0 to 2, so it matches none of them.
     */
    const val DEFAULT_OPERATOR_TYPE = -1

    /**
     * 提交菜品详情的做法
     */
    const val SUBMIT_ORDER = 3

    /**
     * 临时菜详情
     */
    const val QUERY_GOODS_DETAIL = 0

    /**
     * 1表示点单模块
     */
    const val QUERY_RULE_DETAIL = 1

    /**
     * 2表示查看订单详情时，点击已提交的菜品
     */
    const val EDIT_GOODS_DETAIL = 2

    /**
     * 加菜详情
     */
    const val ADD_VEGETABLE_SUBMIT = 1
    /**
     * 3 and 4 overlap SUBMIT_ORDER 3 and CHECK_TAKE_AWAY_ORDER 3.
     */
    const val ADD_SPEC_TYPE = 3
    const val ADD_COMBO_TYPE = 4

    /**
     * 1表示菜品置换
     */
    const val CHANGE_GOODS = 1

    /**
     * 0表示退菜
     */
    const val BACK_GOODS = 0

    /**
     * 批量点餐中的 tag
     */
    const val ORDER_STATUS = "order_status"
    const val ORDER_NO = "order_no"
    const val SUM_AMOUNT = "sum_amount"
    const val ORDER_TYPE = "order_type"
    const val MEAL_NO = "meal_no"

    const val ORDER_DETAIL = "order_detail"

    /**
     * 提交结果 id
     */
    const val ORDER_ID = "order_id"
    /**
     * 将订单置为已提交状态
     * */
    const val SUBMITTED = 2
    /**
     * SUBMITTED is 2 while SUBMITTED_DEFAULT is 0. The separate UN_SUBMITTED 1 / ORDER_SUBMIT 0
     * pair below uses 0 for the submitted side.
     */
    const val HAS_NEW_ORDER = 1
    const val NOT_NEW_ORDER = 0
    const val SUBMITTED_DEFAULT = 0

    /**
     * 人数
     */
    const val PERSON_COUNT = "person_count"

    /**
     * 餐台座位号
     */
    const val SEAT_NO = "seat_no"

    const val TABLE_SEAT = 1
    const val TABLE_AREA = 0

    const val ORDER_RESULT_BEAN = "order_result_bean"

    const val TAKE_AWAY_DETAIL = "take_away_detail"
    const val FIRST_ORDER = 1
    const val NOT_FIRST_ORDER = 0
    const val UN_SUBMITTED = 1
    const val ORDER_SUBMIT = 0
    /**
     * This numbering differs from CREATE_TAKE_AWAY_ORDER 2 above, so take-away is 1 here and 2
     * there.
     */
    const val ORDER_TAKE_AWAY = 1
    const val ORDER_TAKE_OUT = 2
    const val ORDER_SUBSCRIBE = 3
    const val GOODS_SELL_OUT = 1
    const val GOODS_NORMAL = 0
    const val NOT_OPERATION_GOODS = 0
    const val OPERATION_GOODS = 1
    const val NEGATION = 1
    const val POSITIVE_NUMBER = 0
    /**
     * Delete is 0, add is 1 and modify is 2.
     */
    const val OPERATOR_ADD = 1
    const val OPERATOR_DELETE = 0
    const val OPERATOR_MODIFY = 2
    const val KEY_PREVIEW_CREATE_APPOINTMENT = "key_preview_create_appointment"

    const val CHANGE_TABLE_RESULT = "change_table_result"
    const val SHOW_TYPE_TITLE = 0
    const val SHOW_TYPE_CONTENT = 1

    /***
     *  外卖状态
     */
    const val TAKE_OUT_STATUS_0 = 0
    /**
     * The status names carry only their number: 0 to 5, 8, and -1 to -6. No constant exists for 6
     * or 7.
     */
    const val TAKE_OUT_STATUS_1 = 1
    const val TAKE_OUT_STATUS_2 = 2
    const val TAKE_OUT_STATUS_3 = 3
    const val TAKE_OUT_STATUS_4 = 4
    const val TAKE_OUT_STATUS_5 = 5
    const val TAKE_OUT_STATUS_8 = 8
    const val TAKE_OUT_STATUS_NEGATIVE_1 = -1
    const val TAKE_OUT_STATUS_NEGATIVE_2 = -2
    const val TAKE_OUT_STATUS_NEGATIVE_3 = -3
    const val TAKE_OUT_STATUS_NEGATIVE_4 = -4
    const val TAKE_OUT_STATUS_NEGATIVE_5 = -5
    const val TAKE_OUT_STATUS_NEGATIVE_6 = -6

    const val KEY_TABLE_SEAT_ID = "key_table_seat_id"
    const val KEY_TABLE_SEAT_NAME = "key_table_seat_name"
    const val KEY_TABLE_SEAT_NO = "key_table_seat_no"
    const val TABLE_SEAT_ID = "table_seat_id"

    /**
     * 动态消息中的 key
     */
    const val DYNAMIC_STATUS = "dynamicStatus"

    /**
     * 会员权益更新商品金额
     */
    const val MEMBER_REFRESH_GOODS = "member_refresh_goods"
    const val REMOVE_MEMBER_REFRESH_GOODS = "remove_member_refresh_goods"
    const val TABLE_SEAT_KEY = "table_seat"
    const val ORDER_PROGRESS = "order_progress"

    const val ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION"
    const val FLOOR_OPERATOR_TYPE = "floor_operator_type"

    /**
     * Each pair uses 0 and 1 with the meaning carried only by the name.
     */
    const val SERVICE_EXPIRATION_0 = 0
    const val SERVICE_EXPIRATION_1 = 1
    const val CHANGE_TO_MERCHANT_0 = 0
    const val CHANGE_TO_MERCHANT_1 = 1

    /**
     * VID PID
     */
    const val SUNMI_VENDOR_ID = 12879
    /**
     * Both product ids go with the vendor id above, so two device models share one vendor.
     */
    const val SUNMI_PRODUCT_ID_65 = 65
    const val SUNMI_PRODUCT_ID_49 = 49

    const val RANKS_TYPE = "ranks_type"

    const val CLEAR_PICK_NUM = 1
    const val CLEAR_EMPTY_PICK_NUM = 0

    const val PLACE_ORDER = "place_order"
}
