/*
 * Callbacks a fragment implements for first display, hiding and loading.
 */
package com.belnevan.ihk.ihkbusiness.machine.proxy

/**
 * @className ILazyLoadFragment
 *
 * Description:
 *
 */
interface ILazyLoadFragment {
    fun onFirstShow()

    fun onPageHide()

    fun onLoad()
}
