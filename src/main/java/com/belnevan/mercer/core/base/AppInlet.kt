/*
 * Application subclass that sets the refresh layout's default header and footer when it is
 * constructed, then on startup brings up two receipt printer services and forwards push events to
 * the event bus. The defaults are set in the init block because that runs before onCreate and
 * before any activity can inflate a SmartRefreshLayout.
 */
package com.belnevan.mercer.core.base

import android.content.Context
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.ihkbusiness.print.sunmi.SunmiPrintHelper
import com.belnevan.ihk.resource.R
import com.belnevan.jpush.JPush
import com.belnevan.mercer.core.application.BaseApplication
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.posprinter.POSConnect

class AppInlet : BaseApplication(), BaseApplication.OnLanguage {
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, _: RefreshLayout ->
            ClassicsHeader(context).also {
                // The header's time line and title share one size read from the sp_5 dimension,
                // which getDimension returns already scaled to pixels.
                val size = context.resources.getDimension(R.dimen.sp_5)
                it.setTextSizeTime(size)
                it.setTextSizeTitle(size)
            }
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
            ClassicsFooter(context).also {
                it.setTextSizeTitle(
                    context.resources.getDimension(R.dimen.sp_5)
                )
            }
        }
    }

    /**
     * Returns false whatever the build type.
     */
    override fun isDebug(): Boolean {
        return false
    }

    override fun onCreate() {
        // The base class setup finishes before the printer and push setup below.
        super.onCreate()
        initSunMiPrinter()
        initXPrinter()
        initJPushEvent()
    }

    /**
     * The push module's events (JPush.post) reach the app's event bus under their own name.
     */
    private fun initJPushEvent() {
        // Each event becomes a string through toString() before it is posted, so events with equal
        // strings reach the same listeners.
        JPush.event { postUnit(it.toString()) }
    }

    private fun initSunMiPrinter() {
        SunmiPrintHelper.getInstance().initSunmiPrinterService(this)
    }

    private fun initXPrinter() {
        POSConnect.init(this)
    }
}
