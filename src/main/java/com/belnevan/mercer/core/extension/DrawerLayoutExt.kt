/*
 * Registers a drawer listener built from up to four lambdas, one per DrawerListener callback, each
 * defaulting to a no-op.
 */
package com.belnevan.mercer.core.extension

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

fun DrawerLayout.openListener(
    drawerSlide: (View, Float) -> Unit = { _, _ -> },
    drawerClosed: (View) -> Unit = {},
    drawerStateChanged: (Int) -> Unit = {},
    drawerOpened: (View) -> Unit = {}
) {
    // Each call adds a new listener without removing earlier ones, so repeated calls stack
    // handlers.
    addDrawerListener(object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            drawerSlide.invoke(drawerView, slideOffset)
        }

        override fun onDrawerOpened(drawerView: View) {
            drawerOpened.invoke(drawerView)
        }

        override fun onDrawerClosed(drawerView: View) {
            drawerClosed.invoke(drawerView)
        }

        override fun onDrawerStateChanged(newState: Int) {
            drawerStateChanged.invoke(newState)
        }
    })
}
