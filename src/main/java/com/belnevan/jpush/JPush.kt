/*
 * Gathers the push SDK calls into one object. Each notification id recorded by appendId and not
 * yet removed is cleared one by one by clearAllNotifications, then the SDK's clear-all runs and
 * the list is emptied. Both init functions run the same setup order: collection auth on, debug
 * mode on, location off, then init; initJPush also suspends until the registration id is non-blank
 * and returns it. A single handler stored by event() receives everything passed to post().
 */
package com.belnevan.jpush

import android.app.Application
import android.content.Context

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import kotlinx.coroutines.delay

/**
 * JPush的封装
 */
object JPush {
	internal val TAG: String = JPush::class.java.simpleName
	private const val OFFSET = 0

	private val notifactionIds = arrayListOf<Int>()

	fun appendId(value: Int) {
		notifactionIds.add(value)
	}

	fun removeId(value: Int) {
		notifactionIds.remove(value)
	}

	fun clearAllNotifications(ctx: Context) {
		notifactionIds.forEach {
			JPushInterface.clearNotificationById(ctx, it)
		}
		JPushInterface.clearAllNotifications(ctx)
		notifactionIds.clear()
	}

	fun setLbsEnable(ctx: Application, value: Boolean) {
		JPushInterface.setLbsEnable(ctx, value)
	}

	fun setDebugMode(value: Boolean) {
		JPushInterface.setDebugMode(value)
	}

	fun init(ctx: Application) {
		JPushInterface.init(ctx)
	}


	fun getRegistrationID(ctx: Context): String = JPushInterface.getRegistrationID(ctx)

	fun setAuth(ctx: Context, flag: Boolean) {
		JCollectionAuth.setAuth(ctx, flag)
	}

	fun simpleInitJPush(ctx: Application) {
		setAuth(ctx, true)
		setDebugMode(true)
		setLbsEnable(ctx, false)
		init(ctx)

		getRegistrationID(ctx)
	}

	suspend fun initJPush(ctx: Application): String {
		setAuth(ctx, true)
		setDebugMode(true)
		setLbsEnable(ctx, false)
		init(ctx)

		// 等待注册ID可用
		var id = getRegistrationID(ctx)
		// Polls once a second until an id exists; the wait suspends, so a caller's timeout ends it.
		while (id.isBlank()) {
			delay(1000)
			id = getRegistrationID(ctx)
		}
		return id
	}


	private lateinit var event: (Any) -> Unit

	fun event(value: (Any) -> Unit) {
		this.event = value
	}

	/**
	 * event() must be called before post(); since the handler is lateinit, posting earlier throws
	 * UninitializedPropertyAccessException.
	 */
	fun post(value: Any) {
		event.invoke(value)
	}
}
