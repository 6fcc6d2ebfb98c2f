/*
 * Printing constants: barcode parameters, connection methods, printer kinds, paper widths and
 * storage keys, plus two nested objects. PrintTextConst holds the fixed labels written onto
 * receipts, and TicketType holds the receipt-kind indices. The numbered groups (ERROR_LEVEL_0..3,
 * SYMBOLOGY_0..8, TEXT_POSITION_0..3) hold only their own number, so the value itself is the
 * parameter. CASHIER 0 and KITCHEN_AREA 1 hold the same values as StoreConst.TYPE_CASHIER_AREA and
 * TYPE_KITCHEN_AREA.
 */
package com.belnevan.ihk.common.constant

object PrintConst {

    const val MHT = "mht"

    /**
     * 打印条码参数
     */
    const val MODULE_SIZE = 8
    const val ERROR_LEVEL_0 = 0
    const val ERROR_LEVEL_1 = 1
    const val ERROR_LEVEL_2 = 2
    const val ERROR_LEVEL_3 = 3

    const val SYMBOLOGY_0 = 0
    const val SYMBOLOGY_1 = 1
    const val SYMBOLOGY_2 = 2
    const val SYMBOLOGY_3 = 3
    const val SYMBOLOGY_4 = 4
    const val SYMBOLOGY_5 = 5
    const val SYMBOLOGY_6 = 6
    const val SYMBOLOGY_7 = 7
    const val SYMBOLOGY_8  = 8


    const val BAR_CODE_WIDTH = 2
    const val BAR_CODE_HEIGHT = 125

    const val TEXT_POSITION_0 = 0
    const val TEXT_POSITION_1 = 1
    const val TEXT_POSITION_2 = 2
    const val TEXT_POSITION_3 = 3

    /** 打印方式 */
    const val PRINT_METHOD_CLOUD = 0
    /**
     * Connection methods run 0 to 4, with cloud at 0.
     */
    const val PRINT_METHOD_USB = 1
    const val PRINT_METHOD_WIFI = 2
    const val PRINT_METHOD_BT = 3
    const val PRINT_METHOD_NET = 4


    /**
     * Printer kinds take 0, 1 and 3, and no constant here has 2.
     */
    const val TYPE_PRINTER_DESKTOP = 0
    const val TYPE_PRINTER_POS =  1
    const val TYPE_PRINTER_CASHIER = 3

    const val BLUETOOTH_DEVICE = "BluetoothDevice"

    const val PRINTER_BRAND_KEY = "printer_brand"
    const val PRINTER_DEVICE = "printer_device"
    const val PRINTER_POSITION = "printer_position"
    /**
     * The value equals the width in the name, so 58 and 80 can be used directly as numbers.
     */
    const val PRINTER_SIZE_58 = 58
    const val PRINTER_SIZE_80 = 80

    const val BLUETOOTH_KEY = "bluetooth_printer"
    const val XPRINTER = "xinye"

    /**
     * These match StoreConst.TYPE_CASHIER_AREA 0 and TYPE_KITCHEN_AREA 1, so values from either
     * object compare equal.
     */
    const val CASHIER = 0
    const val KITCHEN_AREA = 1

    /**
     * The labels are literal receipt text. Their colon form and padding vary and are part of each
     * string. Most end in a full-width "：", while PRINT_TERRACE_TEXT uses an ASCII ":" and
     * PRINT_NUMBER_OF_PEOPLE_TEXT and PRINT_PICK_UP_NUMBER_TEXT end in ": ". PRINT_TAKE_OUT_TEXT
     * and PRINT_SELF_PICK_TEXT are padded with spaces on both sides.
     */
    object PrintTextConst {
        const val PRINT_CANTEEN_TEXT = "堂食"
        const val PRINT_TAKEAWAY_TEXT = "外卖自取"
        const val PRINT_SELF_PICK_UP_TEXT = "自取"
        const val PRINT_SENT_TO_TEXT = "送达"
        const val PRINT_ORDER_TIME_TEXT = "下单时间："
        const val PRINT_CUSTOMER_TEXT = "顾客"
        const val PRINT_TERRACE_TEXT = "台号:"
        const val PRINT_DINING_TABLE_TEXT = "餐桌："
        const val PRINT_CHECK_OUT_TEXT = "结账单"
        const val PRINT_ORDER_TEXT = "#印单："
        const val DAILY_REPORT_TEXT = "统计报表"
        const val PRINT_DISCOUNT_SINGLE_ORIGINAL_PRICE_TEXT = "优惠单品，原价"
        const val PRINT_MEMBER_ORIGINAL_PRICE_TEXT = "***会员商品，原价"
        const val PRINT_MERCHANT_DISCOUNT_TEXT = "商家折扣"
        const val PRINT_CONSUMPTION_DIFFERENCE_TEXT = "补最低消费差价"
        const val PRINT_TEA_FEE_TEXT = "茶位费"
        const val PRINT_TABLE_COUNT_TEXT = "份餐具，"
        const val PRINT_SERVICE_CHARGE_TEXT = "服务费"
        const val PRINT_PACKING_FEE_TEXT = "打包费"
        const val PRINT_ORIGINAL_DELIVERY_FEE_TEXT = "原配送费"
        const val PRINT_SHIPPING_DISCOUNT_TEXT = "配送费商家优惠"
        const val PRINT_PAID_DELIVERY_FEE_TEXT = "实收配送费"
        const val PRINT_TOTAL_TEXT = "总计"
        const val PRINT_RECEIVED_TEXT = "实收"
        const val PRINT_GIVE_CHANGE_TEXT = "找零"
        const val PRINT_ADDRESS_TEXT = "地址："
        const val PRINT_NUMBER_OF_PEOPLE_TEXT = "人数: "
        const val PRINT_REMARK_TEXT = "备注："
        const val PRINT_AMOUNTS_PAYABLE_TEXT = "应付金额"
        const val PRINT_MEAL_TYPE_TEXT = "用餐类型："
        /**
         * A format pattern with one %s. Formatting it with "8.5" gives "会员折扣（8.5折）".
         */
        const val FORMAT_MEMBER_DISCOUNT = "会员折扣（%s折）"
        const val PRINT_SUBTOTAL_TEXT = "小计"
        const val PRINT_PLACE_AN_ORDER_TEXT = "下单人："
        const val PRINT_ORDER_NUMBER_TEXT = "订单编号："
        const val PRINT_ADD_ORDER_TEXT = "[加单]"
        const val PRINT_TAKE_OUT_TEXT = " [外卖] "
        const val PRINT_SELF_PICK_TEXT = " [自取] "
        const val PRINT_SCAN_INVOICE_TEXT = "扫码开票"
        const val PRINT_SERIAL_NUMBER_TEXT = "流水号："
        const val PRINT_PAYMENT_METHOD_TEXT = "支付方式"
        const val PRINT_RESERVE_TEXT = "【预约】 "
        const val PRINT_PRE_STATEMENT_TEXT = "预结单"
        const val PRINT_NEGATIVE_HINT_TEXT = "当前订单合计金额为负数，已为您自动校对为0"
        const val PRINT_UNIT_PRICE_TEXT = "单价"
        const val PRINT_COUNT_TEXT = "数量"
        const val PRINT_DISHES_NAME_TEXT = "菜名"
        const val PRINT_DISHES_QUANTITY_TEXT = "菜品*数量"
        const val PRINT_DISHES_TEXT = "菜品"
        const val PRINT_PICK_UP_NUMBER_TEXT = "取餐号: "
        const val TAG_NUM_TEXT = "餐牌号："
        const val FEE_TYPE_TEXT = "费用类型"
        const val CHARGE_GOODS_TEXT = "已退"
        const val PRICE_TEXT = "价格"
        const val PRINT_BUSINESS_PHONE_TEXT = "商家电话："
        const val PRINT_PHONE_END_NUMBER_TEXT = "手机尾号："
        const val PRINT_TOTAL_DISCOUNT_AMOUNT_TEXT = "总折扣金额"
        const val PRINT_MEMBER_VOUCHERS_TEXT = "会员专享券"
        const val PRINT_COUPON_TEXT = "优惠券"
        const val PRINT_BUSINESS_ADDRESS_TEXT = "商家地址："
        const val PRINT_ORIGINAL_TOTAL_PRICE_TEXT = "商品原总价"
        const val PRINT_ORIGINAL_TOTAL_PRICE_TEXT_NOW = "商品现总价"
    }

    /**
     * PRINT_TYPE_n equals n for n from 0 to 7. The eight values are contiguous from 0, and the
     * names add nothing beyond the index listed in the comment below.
     */
    object TicketType {
        /**索引从0开始:迎宾小票(自动) 1 厨房小票(自动) 2 外卖小条(自动) 3 堂食小条(手动)，4 收银小票(手动)，5 日报小票(手动)，6 预结小票(手动) 7 交班小票(手动)*/
        const val PRINT_TYPE_0 = 0
        const val PRINT_TYPE_1 = 1
        const val PRINT_TYPE_2 = 2
        const val PRINT_TYPE_3 = 3
        const val PRINT_TYPE_4 = 4
        const val PRINT_TYPE_5 = 5
        const val PRINT_TYPE_6 = 6
        const val PRINT_TYPE_7 = 7
    }


}
