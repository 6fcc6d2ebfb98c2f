/*
 * Contract for handling a JPush custom message delivered along with an Android Context.
 */
package com.belnevan.jpush.support

import android.content.Context

import cn.jpush.android.api.CustomMessage

interface PushMessageSupport {

    /**
     * 处理推送来的自定义消息
     */
    fun pushMessage(context: Context, msg: CustomMessage)

}
