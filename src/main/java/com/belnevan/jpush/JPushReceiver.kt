/*
 * Receives push SDK callbacks and turns them into app events and page navigation. Custom messages
 * go to pushMessage from the delegated support object; arriving notifications have their id
 * recorded in JPush and their extras parsed into an OrderResult that is posted as an order event.
 * Opened notifications drop their id and open an order page chosen by order type and lite mode. In
 * both notification paths a parse failure is caught and printed, ending that callback.
 */
package com.belnevan.jpush

import android.content.Context
import android.util.Log

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.router.OrderResult
import com.belnevan.ihk.common.tool.asJson
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.jpush.support.PushMessageSupport
import com.belnevan.jpush.support.impl.PushMessageSupportImpl
import com.belnevan.mercer.authenticator.authenticator

import org.json.JSONObject

class JPushReceiver : JPushMessageReceiver(), PushMessageSupport by PushMessageSupportImpl() {
	companion object {
		const val TAG = "JPushReceiver"
		const val pushNotification = "JPush-notification"

		const val MESSAGE_EXTRA_KEY = "message extras key"
		const val EXTRA = "extras"
		const val ORD_BUS_NEW_ORDER = "ordBusNewOrder"

		//闭店
		const val CLOSE_STORE = "business_over"

		//移除绑定通知
		const val UNBIND_CHAIN_STORE = "unbind_push"

		//切换门店类型通知
		const val STORE_TYPE_CHANGE = "merchant_examine"

		const val ORDER_TAG_NUMBER_CHANGE = "order_tag_number_change"

		const val ORDER_PERSON_COUNT_CHANGE = "order_person_count_change"

		const val ORDER_CLEAR_PICK_UP_NUM = "order_clear_pickupnum"

		const val MERCHANT_PAYMENT = "merchant_payment"

		const val PAY_TYPE = "payType"

		const val ORD_BUS_TAKEOUT_ORDER_STATUS = "ord_bus_takeout_order_status"

		const val ORDER_PAY = "ord_bus_pay_order"

		const val ORD_BUS_APPOINTMENT = "ord_bus_appointment"

		//后台取消订单
		const val ORDER_CANCEL = "ord_bus_cancel"

		//更新订单信息
		const val ORDER_INFO_CHANGE = "order_info_change"

		const val ORDER_OPERATOR = "ord_bus_rent_money"

		//结算通知
		const val ORD_BUS_FINISH_MONEY = "ord_bus_finish_money"

		const val ORD_BUS_ROLLBACK_REFUND = "ord_bus_rollback_refund"

		const val ORD_BUS_STOP_STATUS = "ord_bus_stop_status"

		const val ORD_BUS_CHANGE_PERMISSION = "ord_bus_change_permission"

		/**
		 * Compared with OrderResult.ordBusNewOrder to tell delivery status updates from new
		 * orders.
		 */
		const val TAKE_AWAY_ORDER_STATUS = "/delivery/order/status/"

		const val SN = "sn"

		const val TEMPORARY_ORDER_CLEAR = "business_start"

		val REFRESH_ORDER_LIST_TAGS_ARRAY = arrayOf(
			ORDER_CANCEL,
			ORDER_PAY,
			ORDER_OPERATOR,
			ORD_BUS_FINISH_MONEY,
			ORD_BUS_ROLLBACK_REFUND,
			ORD_BUS_TAKEOUT_ORDER_STATUS,
		)

		val REFRESH_APPOINTMENT_TAGS_ARRAY = arrayOf(
			ORDER_OPERATOR,
			ORD_BUS_APPOINTMENT,
		)

		const val MERCHANT_SEAT = "merchant_seat"

		//本地打印
		const val LOCAL_PRINT = "local_print"

		//打印测试
		const val PRINTER_TEST = "printer_test"

		//打印机断开
		const val PRINTER_DISCONNECT = "printer_disconnect"

		/**
		 * 厂商类型 ME
		 */
		const val PAY_ME = 9

		/**
		 * 厂商类型 银联(UL)
		 */
		const val UNION_PAY = 10 // 银联

		//更新打印机不可用状态
		const val UPDATE_PRINTER_DISABLE_STATUS_KEY = "update_printer_disable_status"
	}

	/**
	 * 自定义消息到达
	 */
	override fun onMessage(ctx: Context?, msg: CustomMessage?) {
		// The SDK's own handling runs first; after logging, a null message stops here and a null
		// context skips dispatch.
		super.onMessage(ctx, msg)
		Log.e(TAG, msg.toString())
		msg ?: return
		if (ctx != null) {
			// Handling of the message lives in pushMessage, supplied by the PushMessageSupportImpl
			// delegate.
			pushMessage(ctx, msg)
		}
	}

	/**
	 * 通知到达 - 新订单等
	 */
	override fun onNotifyMessageArrived(ctx: Context?, msg: NotificationMessage?) {
		super.onNotifyMessageArrived(ctx, msg)
		Log.e(pushNotification, "JPushReceiver---onNotifyMessageArrived---" + msg)
		msg ?: return
		// Recording the id lets JPush.clearAllNotifications clear this notification later;
		// onNotifyMessageOpened removes it again.
		JPush.appendId(msg.notificationId)
		try {
			// Posted before parsing, so a refresh goes out even when the extras are malformed; on
			// success a second one follows at the end.
			postUnit("refresh_order_list")
			// The extras must hold the extras key as a string of order JSON; a missing key throws
			// and is caught below.
			val json = JSONObject(msg.notificationExtras).getString(EXTRA)
			val bean =
				Gson().fromJson<OrderResult>(json, object : TypeToken<OrderResult>() {}.type)
			// Delivery status updates are routed away from the new-order events.
			if (bean.ordBusNewOrder == TAKE_AWAY_ORDER_STATUS) {
				//外卖订单状态更新
				takeOutStatusUpdate(bean)
			} else {
				// Types 0 and 1 have their own events; any other value, such as 2, posts
				// new_take_out_order with the raw JSON.
				when (bean.orderType) {
					0 -> {
						postMode("new_advance_order", json)
					}

					1 -> {
						postMode("new_take_away_order", json)
					}

					else -> {
						postMode("new_take_out_order", json)
					}
				}
			}
			//刷新订单列表
			postUnit("refresh_order_list")
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * 点击某一条通知消息 - 决定跳转到哪个页面
	 */
	override fun onNotifyMessageOpened(ctx: Context?, msg: NotificationMessage?) {
		Log.e(pushNotification, "------------------- onNotifyMessageOpened msg:$msg-------------------")
		msg ?: return
		// Dropping the id keeps opened notifications out of the list that clearAllNotifications
		// walks.
		JPush.removeId(msg.notificationId)
		try {
			val json = JSONObject(msg.notificationExtras).getString(EXTRA)
			val bean =
				Gson().fromJson<OrderResult>(json, object : TypeToken<OrderResult>() {}.type)
			// Lite mode sends every type to the same lite page; otherwise each type opens its own
			// page, with operate -2 for type 0 and -1 for types 1 and 2. Any other type opens
			// nothing.
			when (bean.orderType) {
				//预约
				0 -> {
					if (UserDataManager.isLiteMode()) {
						liteOrderOpen(bean)
					} else {
						launcherActivity(
							bean,
							"/order/DinerPlaceOrderActivity",
							-2
						)
					}
				}

				1 -> {
					//外带
					if (UserDataManager.isLiteMode()) {
						liteOrderOpen(bean)
					} else {
						launcherActivity(
							bean,
							"/order/TakeAwayPlaceOrderActivity",
							-1
						)
					}
				}

				2 -> {
					//外卖
					if (UserDataManager.isLiteMode()) {
						liteOrderOpen(bean)
					} else {
						launcherActivity(
							bean, "/order/TakeOutPlaceOrderActivity", -1
						)
					}
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onAliasOperatorResult(ctx: Context, msg: JPushMessage?) {
		super.onAliasOperatorResult(ctx, msg)
		Log.e(pushNotification, "JPushReceiver---onAliasOperatorResult $msg")
		// Only these two codes resend the alias from the result through authenticator.jpushAlias;
		// other results are only logged.
		if (msg != null && (msg.errorCode == 6002 || msg.errorCode == -994)) {
			//别名设置超时或失败时重新设置
			Log.w(JPush.TAG, "极光别名超时，重新设置")
			val alias = msg.alias
			authenticator.jpushAlias(alias)
		}
	}

	/**
	 * 外卖订单的状态更新
	 * @param bean OrderResult
	 */
	private fun takeOutStatusUpdate(bean: OrderResult) {
		// Failures are caught here and passed to error() when they carry a message.
		runCatching {
			// data is parsed as a JSON object and dynamicStatus read as an int; a missing key
			// leaves it null, so nothing is posted.
			val dynamicStatus = bean.data?.run { Gson().fromJson<JsonObject>(this, object : TypeToken<JsonObject>() {}.type) }?.get("dynamicStatus")?.asInt
			if ((dynamicStatus == -4) || (dynamicStatus == -5)) {
				// -4 posts take_out_cancel_or_unconfirmed_order and -5 posts
				// take_out_unconfirmed_order, each with the whole bean.
				postMode(if (dynamicStatus == -4) "take_out_cancel_or_unconfirmed_order" else "take_out_unconfirmed_order", bean)
			}
		}.onFailure { t -> t.message?.let { error(it) } }
	}

	/**
	 * 启动activity
	 * @param data OrderResult
	 * @param fromPage 页面路由
	 * @param operate 订单操作类型
	 */
	private fun launcherActivity(data: OrderResult, fromPage: String, operate: Int) {
		// Every route gets order type, operate and the order id as a string; the seat id is added
		// only for type 0, on the same postcard inside apply.
		ARouter.getInstance().build(fromPage)
			.withInt("order_type", data.orderType)
			.withInt("key_order_operate", operate)
			.withString("order_id", data.takeOutOrderId.toString()).apply {
				if (data.orderType == 0)
					withLong("key_table_seat_id", data.seatId)
			}.navigation()
	}

	/**
	 * 轻量化操作携带参数
	 * @param data OrderResult
	 */
	private fun liteOrderOpen(data: OrderResult) {
		// The whole OrderResult is serialized to JSON, so the lite page gets every field rather
		// than picked extras.
		ARouter.getInstance()
			.build("/order/LitePlaceOrderActivity")
			.withString("order_result_bean", data.asJson())
			.navigation()
	}
}
