/*
 * Registers one callback that receives a Boolean load flag.
 */
package com.belnevan.ihk.ihkbusiness.machine.proxy

/**
 * @className ILoad
 *
 * Description:
 *
 */
interface ILoad {

    fun setOnLoadEvent(onLoadEvent: (load: Boolean) -> Unit)
}
