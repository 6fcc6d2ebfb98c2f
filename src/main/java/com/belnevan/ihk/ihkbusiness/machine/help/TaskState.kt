package com.belnevan.ihk.ihkbusiness.machine.help

/**
 * @className TaskState
 *
 * Description:具体任务完成状态
 *
 */
data class TaskState(@PasswordType val type: Int, val state: Boolean, val message: String?)
