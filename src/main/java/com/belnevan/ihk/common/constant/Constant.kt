/*
 * Gathers app-wide constants: request-header names with their fixed values, storage keys,
 * file-storage endpoints for live and test use, and nested objects for status flags, intent keys,
 * membership levels, date patterns, advertisement jump codes, device identifiers and printer
 * brands. Members of a nested object are reached through it, as in Constant.Common.STORE_OPEN. The
 * groups reuse small integers such as 0 and 1 for unrelated meanings, so compare a value only with
 * constants from its own group.
 */
package com.belnevan.ihk.common.constant

object Constant {

    //sp存储token名称
    const val TOKEN = "token"

    //请求头:证明合法
    const val MS_APP_ID = "ms-app-id"

    //请求头合法数值
    const val MS_APP_ID_CODE = "1002"

    //请求头:app版本号
    const val MS_APP_VERSION = "ms-app-version"

    //请求头:设备id
    const val MS_DEVICE_ID = "ms-device-id"

    //请求头:设备系统类型
    const val MS_OS_TYPE = "ms-os-type"

    //请求头:系统版本号
    const val MS_OS_VERSION = "ms-os-version"

    /**
     * Fixed value for the MS_OS_TYPE header, paired with it the way MS_APP_ID_CODE pairs with
     * MS_APP_ID.
     */
    const val OS_TYPE = "ANDROID"

    //请求头:多语言标识
    const val LANG = "lang"

    // Uuid
    const val X_REQUEST_ID = "x-requestId"

    // UUID Key
    const val UUID_KEY = "icanyin_uuid"

    // UUID File
    const val UUID_FILE_NAME = "/icanyin/icanyin.txt"

    //oss 推送地址
    const val OSS_PUSH_URL: String = "https://endpoint.file.restaurant.example"

    //测试 oss 推送地址
    const val OSS_PUSH_TEST_URL: String = "https://endpoint.file.test.restaurant.example"

    //oss拉去地址
    const val OSS_PULL_URL: String = "https://file.restaurant.example"

    //测试 oss拉去地址
    const val OSS_PULL_TEST_URL: String = "https://file.test.restaurant.example"

    //企业ID
    const val CORP_ID = "YOUR_CORP_ID"

    //微信AppId
    const val WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID"

    //微信
    const val WE_CHAT = "com.tencent.mm"

    // Channel ID
    const val CHANNEL_ID = "icanyin"


    object Common {
        //点单轻餐饮状态
        const val GENERAL_MERCHANTS = 0
        /**
         * The numbers do not follow declaration order: GENERAL_STORE_CHAIN is 2 while
         * GENERAL_STORE_CHILD is 1.
         */
        const val GENERAL_STORE_CHAIN = 2
        const val GENERAL_STORE_CHILD = 1

        //营业开关 状态
        const val STORE_CLOSE = 0
        const val STORE_OPEN = 1
        const val SWITCH_CLOSE = 0
        const val SWITCH_OPEN = 1
        /**
         * -1 is a third state beside the 0/1 switch values, so a value of -1 matches neither
         * SWITCH_OPEN nor SWITCH_CLOSE.
         */
        const val SWITCH_NONE = -1

        //预约类型
        const val FUTURE_PAY = 1
        const val NOT_FUTURE_PAY = 0

        //拼台类型状态
        const val NOT_GROUP_DESK = 0
        const val GROUP_DESK = 1

        // SEEN状态
        const val SEEN_0 = 0
        const val SEEN_1 = 1

        //套餐列表选取条件
        const val SOURCE_CODE_0 = 0

        //是否打印
        const val IS_NOT_PRINT = 0
        const val IS_PRINT = 1

        //菜品列表是否默认返回
        const val NOT_PRINT = 0
        /**
         * Repeats the 0/1 values of IS_NOT_PRINT and IS_PRINT under other names, so the two pairs
         * compare equal to each other.
         */
        const val PRINT = 1

        //默认返回类型
        const val DEFAULT_BACK_TYPE = 0
        const val BACK_HOME = 1

        //是否订阅
        const val NOT_SUBSCRIBE = 0
        const val SUBSCRIBE = 1

        //纸张宽度
        const val PRINT_PAPER_58 = "58mm"
        /**
         * Paper widths are strings with the unit attached, so they compare as text, not as
         * numbers.
         */
        const val PRINT_PAPER_80 = "80mm"

        //加载框标志
        const val WAIT_LOADING = "wait_loading"
        const val DISMISS_LOADING = "dismiss_loading"

        //主页大广告
        const val SHOW_ADVERTISE_DIALOG = "show_advertise_dialog"

        //扫描结果
        const val SCAN_RESULT = "scan_result"

        //参数传递
        const val OBJ = "intent_obj"

        const val PAY_CODE = "pay_code"

        //订单提交和购物车清空
        const val ORDER_INFO = "order_info"

        //启动器 来源 和 类型
        const val LAUNCHER_SOURCE = "launcher_source"
        const val LAUNCHER_TYPE = "launcher_type"

    }

    object Member {

        const val MEMBER_USER_ID = "member_user_id"
        const val MEMBER_USER_INFO = "member_user_info"

        /**
         * Each level's value equals its name suffix, so valid levels run from 0 to 4.
         */
        const val LEVEL_0 = 0

        const val LEVEL_1 = 1

        const val LEVEL_2 = 2

        const val LEVEL_3 = 3

        const val LEVEL_4 = 4

    }

    /**
     * 时间格式
     */
    object DateFormat {
        const val YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"
        const val YYYY_MM_DD = "yyyy-MM-dd"
        const val HH_MM = "HH:mm"
        /**
         * Same fields as YYYY_MM_DD_HH_MM_SS but with slashes in the date; HH is the 24-hour hour
         * and MM the month.
         */
        const val YYYY_MM_DD_HH_MM_SS_ = "yyyy/MM/dd HH:mm:ss"
    }

    object AdvertiseConst {

        //广告版本号
        const val ADVERTISE_VERSION_KEY = "advertise_version"

        //广告展开次数
        const val ADVERTISE_SHOW_COUNT_KEY = "advertise_show_count"

        //广告日期
        const val ADVERTISE_DATE_KEY = "advertise_date"


        /**
         * Jump codes are strings, so "1" matches while the integer 1 would not; the codes skip 6,
         * 10, 14 and 15, and ADVERTISE_JUMP_DINE is "0" though declared last.
         */
        const val ADVERTISE_JUMP_TAKE_AWAY = "1"
        const val ADVERTISE_JUMP_TAKE_OUT = "2"
        const val ADVERTISE_JUMP_ORDER = "3"
        const val ADVERTISE_JUMP_DATA_CENTER = "4"
        const val ADVERTISE_JUMP_STORE = "5"
        const val ADVERTISE_JUMP_PACKAGE_DETAIL = "7"
        const val ADVERTISE_JUMP_INVOICE_SERVICE = "8"
        const val ADVERTISE_JUMP_RECEIPT = "9"
        const val ADVERTISE_JUMP_MINI_PROGRAM = "11"
        const val ADVERTISE_JUMP_MALL = "12"
        const val ADVERTISE_JUMP_PRINT = "13"
        const val ADVERTISE_JUMP_THIRD_PARTY = "16"
        const val ADVERTISE_JUMP_MEMBER = "17"
        const val ADVERTISE_JUMP_DINE = "0"

    }

    object Device {

        const val ROCKCHIP = "rockchip"

        const val SUNMI_BRAND = "SUNMI"

        const val SUNMI_MODE = "T2"

    }

    /**
     * Brand values are Chinese text, so matching must use these exact characters.
     */
    object PrinterBrand {

        //美恒通
        const val BRAND_MHT = "美恒通"

        //芯烨
        const val BRAND_XPRINTER = "芯烨"


    }
}
