/*
 * Paths are relative to the base URL of each Retrofit instance. They are constants so they can be
 * used inside annotations, and they are grouped by feature area.
 */
package com.belnevan.mercer.core.net

object ApiPaths {

    /**
     * LOGOUT uses a different path prefix from the other account endpoints.
     */
    object User {

        // 商家登录
        const val LOGIN = "/ms-food-pos/accounts/login"

        // 商家解锁登录
        const val LOCK_SCREEN_LOGIN = "/ms-food-pos/accounts/lockscreen/login"

        // 登录密码修改
        const val MODIFY_PASSWORD = "/ms-food-pos/accounts/password/modify"

        // 退出登录
        const val LOGOUT = "/account/accuser/loginOut"

        // 锁屏密码修改
        const val MODIFY_LOCK_SCREEN_PASSWORD = "/ms-food-pos/accounts/lockscreen/password/modify"
    }

    /**
     * The Main group has a single endpoint that returns order counts for the statistics view.
     */
    object Main {

        // 数据统计
        const val DATA_STATISTICS = "/ms-food-pos/order/getEachOrderCount"

    }

    object Order {

        // 历史订单详情
        const val HISTORY_ORDER_DETAILS = "/orders/v2/orders/orderDetail/{orderId}"

        // 打印结账单
        const val PRINT_CHECKOUT_PAPER = "/orders/food/printer/orders/{orderId}/ticket-print-request"

        // 订单搜索
        const val ORDER_SEARCH = "/orders/orders/orderList/posOrders"

    }

    /**
     * SELL_OUT handles both marking goods as sold out and restoring them.
     */
    object Goods {

        // 售罄列表
        const val GOODS_LIST = "/food/goods/sold-out-goods-list"

        // 商品售罄/恢复
        const val SELL_OUT = "/food/goods/sold-out"

    }

    /**
     * AppointmentApi and AppointmentServiceApi use these paths. The area and seat ids for the list
     * endpoints go in query parameters, not in the path.
     */
    object Appointment {

        // 餐区列表
        const val AREA_LIST = "/ms-food-pos/merchants/areas"

        // 座位列表
        const val TABLE_LIST = "/ms-food-pos/merchants/seats"

        // 新增预约
        const val CREATE_APPOINTMENT = "/ms-food-pos/merchants/seats/subscribe"

        // 预约列表
        const val APPOINTMENT_LIST = "/ms-food-pos/merchants/seats/subscribes"

        // 预约状态变更
        const val APPOINTMENT_STATUS_CHANGE = "/ms-food-pos/merchants/subscribe/change"
    }
}
