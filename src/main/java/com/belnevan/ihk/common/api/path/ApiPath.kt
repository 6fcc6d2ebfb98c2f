/*
 * Keeps the relative request paths of the backend API as compile-time string constants, grouped by
 * leading segment such as /food, /orders, /account, /admin and /openapi. Segments written in
 * braces, like {orderId}, {memberNo} or {startTime}/{endTime}, are placeholders the caller must
 * fill in before a request is sent, while paths without braces are used as they stand.
 * takeOutRefundPath and takeOutChangeBackPath hold the same string, so both address one endpoint.
 */
package com.belnevan.ihk.common.api.path

/**
 * Being an object with only const val members, it holds no state, and each reference to a member
 * is inlined as a literal at compile time.
 */
object ApiPath {

    /**
     * Has no brace placeholder, so unlike paymentResultPath it needs no substitution before use.
     */
    const val startAdvertiseQuery = "/food/global/startHdAdQuery"

    /**
     * Shares the /food/global prefix with startAdvertiseQuery; only the last segment differs.
     */
    const val headAdvertiseQuery = "/food/global/headHdAdQuery"

    //获取营业基础信息
    const val getInformationPath = "/account/admin/business/get_business_basis_info"

    //编辑点单人数
    const val editPersonCountPath = "/food/dine-in/order/editOrderPersonCount"

    //动态码商家扫用户
    const val dynamicCodePayPath = "/orders/payment/dynamicCodePay"

    //会员商家扫用户
    const val memberPayPath = "/orders/payment/memberCodePay"

    //支付结果查询
    const val paymentResultPath = "/orders/payment/paymentResult/{orderId}"

    //根据分店和用户id查询 会员信息
    const val queryMemberPath = "/account/member/{memberNo}"


    //根据会员id查询专属会员信息
    const val queryExclusiveMemberPath = "/account/member/exclusive/{memberNo}"


    //餐台牌号列表
    const val tagNumberListPath = "/food/tag/number/page"

    //编辑订单牌号
    const val editOrderTagNumberPath = "/orders/dine-in/editOrderTagNumber"

    //打印机品牌
    const val printerBrandPath = "/admin/sys/dict/getDicItemByCode"

    //打印默认详情
    const val printerDeviceDetailPath = "/openapi/merchants/manage/find/detail/print"

    //打印机测试
    const val printerTestPath = "/openapi/printer/testPrint/{id}"

    //营业额
    const val turnoverPath = "/orders/food/operation/data/middle/{dateType}"

    //营业额
    const val businessDataPath = "/orders/food/operation/data/top"

    //销量排行
    const val goodsSaleRanksPath = "/orders/food/operation/data/sales_ranks"

    //销售空间
    const val goodsSpaceRanksPath = "/orders/food/operation/data/specifications_ranks"

    //组合名空间
    const val comboRanksPath = "/orders/food/operation/data/combinationName_ranks"

    //每日报表
    const val dailyReportPath = "/orders/food/operation/data/dailyReport/{startTime}/{endTime}"

    //打印每日报表
    const val dailyReportPrintPath = "/orders/food/operation/data/dailyReport/print/{startTime}/{endTime}"

    //开通服务到期提醒
    const val serviceExpirationPath = "/account/applets/valueAddedService/serviceExpirationReminder"

    //点击到期提醒处理
    const val clickServiceExpirationPath = "/account/applets/valueAddedService/clickServiceExpirationReminder"

    //极简模式
    const val liteModePath = "/food/merchant/seat/machine/seat/lite-mode"

    //轻餐饮订单列表
    const val lightOrderListPath = "/orders/food/operation/order/lightMealCanteenPage"

    //修改就餐方式（堂食与外带转换）
    const val changeDeliveryTypePath =
        "/orders/delivery/change-delivery-to-business/{orderId}/{isPrint}"

    //外卖退款
    const val takeOutRefundPath = "/orders/delivery/order-refund/{orderId}"

    //外卖退款
    const val takeOutChangeBackPath = "/orders/delivery/order-refund/{orderId}"

    //获取单个打印机详情
    const val getPrinterHostDetail = "/openapi/print/host/detail/{id}"

    //解绑打印机
    const val unBoundPrinter = "/openapi/print/host/unBundle/{printId}"

    //通知刷新会员购物车
    const val memberRefreshShoppingPath = "/food/shopping/refresh"
}
