/*
 * Delivers JPush custom messages through the app's receiver and checks how the app responds to
 * each kind, mostly by counting backend requests by path. Each reload test first lets startup
 * loading settle and takes the request count as a baseline. It then waits for a count above that
 * baseline, so requests made before the push never meet the wait.
 */
package com.belvazo.merchant.machine

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.PushDelivery
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.jpush.JPushReceiver
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Server pushes keep the screens in sync. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class PushTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Sends extra unchanged as the custom message's extras text; the other fields are empty.
     */
    private fun push(extra: String) = PushDelivery.deliverMessage(app, JPushReceiver(), CustomMessage("", "", extra))

    /**
     * Builds the extras of an order push: the tag, order type and scope, as a JSON string under
     * the extras key of an outer object.
     */
    private fun push(tag: String, orderType: Int, scope: String) = push(JsonObject().apply {
        addProperty("message extras key", JsonObject().apply {
            addProperty("ordBusNewOrder", tag)
            addProperty("orderType", orderType)
            addProperty("scope", scope)
        }.toString())
    }.toString())

    /**
     * Counts every request the backend has received for path so far.
     */
    private fun requests(path: String) = backend.received().count { it.path() == path }

    private val SELF_PICKUP = "/ms-food-pos/orders/merchants/takeout/selfpickup"

    @Test
    fun aPaidDineInOrderReloadsTheTableMapAndCounters() {
        val main = logInTo(MainActivity::class.java)
        waitUntil("the table map") { requests("/ms-food-pos/area-seat/show") > 0 && requests("/ms-food-pos/order/getEachOrderCount") > 0 }
        // Lets the loading started by login finish before the baseline is taken.
        idleFor(1000)
        val seats = requests("/ms-food-pos/area-seat/show")
        val counts = requests("/ms-food-pos/order/getEachOrderCount")

        push("ord_bus_pay_order", 0, "order_paid")

        waitUntil("the reload") {
            requests("/ms-food-pos/area-seat/show") > seats && requests("/ms-food-pos/order/getEachOrderCount") > counts
        }
        // The screen stays open; a payment push only triggers a reload.
        assertEquals(false, main.isFinishing)
    }

    @Test
    fun aChangedPermissionPushLogsOutToTheLoginScreen() {
        val main = logInTo(MainActivity::class.java)
        idleFor(1000)

        push("ord_bus_change_permission", 0, "")

        // The permission push is handled during delivery, so the login screen, toast and cleared
        // token are checked at once.
        assertEquals(LoginActivity::class.java.name, nextScreen(main).component?.className)
        assertTrue(toastShown("您的使用权限已变更，需要您重新登录"))
        assertTrue(UserDataManager.token.isNullOrBlank())
    }

    @Test
    fun aCancelledDeliveryReloadsTheLiteCountersQueue() {
        // The phone number picks the account to log in with; its main screen is the lite counter.
        val counter = logInTo(com.belnevan.ihk.ihkbusiness.machine.ui.activity.light.LightPlaceOrderActivity::class.java, "13900000000")
        waitUntil("the counter's queue") { visibleTexts(counter.viewBinding().mealTypeRv).contains("外卖自取") && requests(SELF_PICKUP) > 0 }
        idleFor(1000)
        val queries = requests(SELF_PICKUP)

        // A takeout status push with order type 2 and status data as a string; the self-pickup
        // queue must be requested again.
        push(JsonObject().apply {
            addProperty("message extras key", JsonObject().apply {
                addProperty("ordBusNewOrder", "ord_bus_takeout_order_status")
                addProperty("orderType", 2)
                addProperty("takeOutOrderId", 700099)
                addProperty("takeOutOrderStatus", 2)
                addProperty("data", "{\"dynamicStatus\":-3}")
            }.toString())
        }.toString())

        waitUntil("the queue reloaded") { requests(SELF_PICKUP) > queries }
    }

    @Test
    fun aPushTheAppCannotReadReloadsTheTableMap() {
        logInTo(MainActivity::class.java)
        waitUntil("the table map") { requests("/ms-food-pos/area-seat/show") > 0 }
        idleFor(1000)
        val seats = requests("/ms-food-pos/area-seat/show")

        // Text that is not JSON still leads to a table-map reload.
        push("not json")

        waitUntil("the reload") { requests("/ms-food-pos/area-seat/show") > seats }
    }
}
