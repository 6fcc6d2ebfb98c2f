/*
 * Robolectric UI tests that reach the printer-management screen the way a user does, act on it by
 * taps, and then check both the visible rows and the JSON the backend keeps. Every test begins
 * with openPrinterInfo, which walks from the main screen to PrinterInfoActivity and keeps its
 * controller in printerScreen. page then finds the printer list for one printer type, rows reads
 * each visible row's texts, and printer reads a printer's stored record by id. Each tap is
 * followed by waitUntil on a view or backend condition, because screens load asynchronously.
 * Several tests bind host 900001 to this device's Android id so that pushes delivered through
 * deliverPushes make this device connect printers.
 */
package com.belvazo.merchant.machine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.help.StoreFunctionEntry
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.UniteFragmentTwoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.devices.MyHardwareFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.devices.PrinterInfoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFragment
import com.belnevan.ihk.common.tool.getAndroidId
import com.belnevan.ihk.ihkbusiness.machine.databinding.DialogHardwareDetailsBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.CreatePrinterHostActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.NewPrinterActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.devices.PrinterDeviceDetailsDialog
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.PrinterFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.PrinterHostFragment
import com.belnevan.ihk.core.weidget.dialog.bottomChoose.BottomListChooseDialogFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import com.belnevan.ihk.core.weidget.dialog.ConfirmInformationDialogFragment
import com.belnevan.ihk.ihkbusiness.print.ext.btConnect
import com.belnevan.ihk.ihkbusiness.print.ext.netConnect
import net.posprinter.PrinterConnection
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import stubs.backend.PrinterEndpoints
import com.belnevan.ihk.common.api.app.HardwareApis
import com.belnevan.ihk.common.util.ext.createApis
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Printer management from the store section. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class PrinterManageTest : AppTest() {

    /**
     * Set by every openPrinterInfo call, so it must be read only after one;
     * addAHandheldPrinterToACashArea calls recreate on it to rebuild the same screen.
     */
    private lateinit var printerScreen: org.robolectric.android.controller.ActivityController<PrinterInfoActivity>

    /** Main screen → store tab → "print management" tile, as the user goes. */
    private fun openPrinterInfo(): PrinterInfoActivity {
        val main = logInTo(MainActivity::class.java)
        // The tab row fills in asynchronously, so the test waits for all four tabs before it taps
        // index 2; if the tab count or order changes, index 2 no longer reaches the store section.
        val tabs = main.viewBinding().topBar.tabRv
        waitUntil("the tab row") { tabs.childCount == 4 }
        tap(tabs.getChildAt(2))
        // The launch intent that main recorded is taken from nextScreen and started here, so the
        // section screen comes from the app's own navigation.
        val section = startScreen(UniteFragmentTwoActivity::class.java, nextScreen(main)).get()
        // Fragments attach after the activity starts; without this wait, first at the next line
        // could find no StoreFragment and throw NoSuchElementException.
        waitUntil("the store section") { section.supportFragmentManager.fragments.any { it is StoreFragment && it.view != null } }
        val store = section.supportFragmentManager.fragments.first { it is StoreFragment } as StoreFragment
        val tiles = store.viewBinding().rvWorkSetting
        // Gives the tile list time to lay out; getChildAt returns null for a position that has no
        // laid-out child yet.
        idleFor(500)
        // The tile position comes from the order of StoreFunctionEntry.obtainWorkSetting, not from
        // a fixed number; if PRINTER_INFO were missing, indexOfFirst would return -1 and
        // getChildAt(-1) would give null.
        val index = StoreFunctionEntry.obtainWorkSetting().indexOfFirst { it.code == StoreFunctionEntry.Work.PRINTER_INFO }
        tap(tiles.getChildAt(index))
        // The controller is stored before get so later code can recreate the activity.
        printerScreen = startScreen(PrinterInfoActivity::class.java, nextScreen(section))
        return printerScreen.get()
    }

    /**
     * Each page is a MyHardwareFragment told apart by its "key_type" argument (the tests use 1 for
     * kitchen and 0 for cash). Both top-level fragments and their children are searched, because
     * the page can sit nested inside another fragment. The wait also requires a created view, so
     * viewBinding can be used right away.
     */
    private fun page(screen: PrinterInfoActivity, type: Int): MyHardwareFragment {
        waitUntil("the printer page") {
            screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
                .any { it is MyHardwareFragment && it.arguments?.getInt("key_type") == type && it.view != null }
        }
        // The same search without the view check; the wait above guarantees it matches, so first
        // does not throw.
        return screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .first { it is MyHardwareFragment && it.arguments?.getInt("key_type") == type } as MyHardwareFragment
    }

    /**
     * Returns one text list per laid-out child, in child order; rows scrolled out of view are not
     * included. A kitchen row reads, for example, ["XP-001", "在线"].
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { visibleTexts(list.getChildAt(it)) }

    /**
     * Reads the backend's "printers" array at call time. first throws if the id is gone, so after
     * a deletion the tests use none on the array instead.
     */
    private fun printer(id: Long): JsonObject =
        backend.state().data().getAsJsonArray("printers").map { it.asJsonObject }.first { it["id"].asLong == id }

    @Test
    fun printersPerAreaAndSwitchOnOff() {
        val screen = openPrinterInfo()
        val kitchen = page(screen, 1).viewBinding()
        // Both area names must show; the first area's printers are listed without any tap.
        waitUntil("the kitchen areas") { visibleTexts(kitchen.rvArea) == listOf("热菜档口", "饮品档口") }
        waitUntil("the printers of the first area") { rows(kitchen.rvPrinter).map { it.first() } == listOf("XP-001", "XP-002") }
        // An enabled printer's row shows its number followed by a status text.
        assertEquals(listOf("XP-001", "在线"), rows(kitchen.rvPrinter)[0])
        snapshot(kitchen.root, "printers")

        // Tapping the second area replaces the printer list with that area's printers.
        tap(kitchen.rvArea.getChildAt(1))
        waitUntil("the drinks printers") { rows(kitchen.rvPrinter).map { it.first() } == listOf("HD-001", "XP-003") }

        // The handheld printer is on: its switch turns it off, then on again.
        tap(kitchen.rvPrinter.getChildAt(0).findViewById(R.id.iv_switch))
        // The test treats 900003 as the id of HD-001, the first row of the second area; its stored
        // enableStatus must drop to 0.
        waitUntil("the printer off") { printer(900003)["enableStatus"].asInt == 0 }
        // When a printer is off, its row loses the status text and keeps only the number.
        waitUntil("the row off") { rows(kitchen.rvPrinter)[0] == listOf("HD-001") }
        tap(kitchen.rvPrinter.getChildAt(0).findViewById(R.id.iv_switch))
        waitUntil("the printer on") { printer(900003)["enableStatus"].asInt == 1 }
        waitUntil("the row on") { rows(kitchen.rvPrinter)[0] == listOf("HD-001", "在线") }

        // A network printer of this device's host: the host connects it and reports back.
        PrinterEndpoints.setHostDevice(backend.state(), 900001, getAndroidId(RuntimeEnvironment.getApplication())!!)
        tap(kitchen.rvPrinter.getChildAt(1).findViewById(R.id.iv_switch))
        // deliverPushes runs inside the condition, so pushes that arrive after the tap are handed
        // to the screen before each recheck.
        waitUntil("the link report") { deliverPushes(screen); printer(900005)["enableStatus"].asInt == 1 }
        waitUntil("the row on") { deliverPushes(screen); rows(kitchen.rvPrinter)[1] == listOf("XP-003", "在线") }
        // printState is asserted separately from enableStatus because the connection report sets
        // it.
        assertEquals(1, printer(900005)["printState"].asInt)
        snapshot(kitchen.root, "printer_switched_on")
        // Deleting the host disconnects its printers there and leaves them off: switching one on asks for a host.
        kotlinx.coroutines.runBlocking { createApis<HardwareApis>().value.deletePrinterHost(900001) }
        deliverPushes(screen)
        // netConnect was set by the earlier switch-on; after the push it must report no
        // connection. The !! throws if it was never set.
        assertTrue(!netConnect!!.isConnect)
        // Tapping the same area again reloads the list, so the row shows the stored off state.
        tap(kitchen.rvArea.getChildAt(1))
        waitUntil("the row off") { rows(kitchen.rvPrinter)[1] == listOf("XP-003") }
        tap(kitchen.rvPrinter.getChildAt(1).findViewById(R.id.iv_switch))
        // With no host left, switching the printer on shows a dialog with this text instead of
        // connecting.
        waitUntil("the host question") { ShadowDialog.getLatestDialog()?.let { it.isShowing && visibleTexts(it.window!!.decorView).contains("暂无打印主机，请先新建打印主机") } == true }
    }

    /**
     * Shorthand for reading a numeric field; a missing key makes this[key] null, and the call then
     * throws.
     */
    private fun JsonObject.long(key: String) = this[key].asLong

    @Test
    fun addAHandheldPrinterToACashArea() {
        val screen = openPrinterInfo()
        // The cash and handheld buttons live in PrinterFragment's binding, not in the page
        // fragments.
        val tabs = (screen.supportFragmentManager.fragments.first { it is PrinterFragment } as PrinterFragment).viewBinding()
        tap(tabs.tvCashPrinter)
        // Type 0 selects the cash printer page, which is found only after its tab has been tapped.
        val cash = page(screen, 0).viewBinding()
        waitUntil("the cash printers") { rows(cash.rvPrinter).map { it.first() } == listOf("XP-101", "CR-001") }

        tap(tabs.tvAddHandheldPrinter)
        idleFor(500)
        // last picks the most recently added dialog in case an earlier one is still in the
        // fragment list.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<PrinterDeviceDetailsDialog>().last()
        // Binding to the dialog's existing view gives typed access to its fields without inflating
        // a new layout.
        val form = DialogHardwareDetailsBinding.bind(dialog.requireView())
        snapshot(form.root, "printer_device_dialog")
        // Saved without a number: the dialog says so and nothing is sent.
        tap(form.tvSave)
        assertTrue(toastShown("请输入打印机编号"))

        form.dtvPrinterNumber.setValue("HD-101")
        tap(form.dtvCashierArea)
        // The area choice opens as a bottom sheet; the test waits until its view exists before
        // searching it.
        waitUntil("the area sheet") { screen.supportFragmentManager.fragments.any { it is BottomListChooseDialogFragment && it.view != null } }
        val sheet = screen.supportFragmentManager.fragments.first { it is BottomListChooseDialogFragment }
        val choices = ArrayList<View>()
        // Collects views whose text matches the area name; first throws if the sheet shows no such
        // option.
        sheet.requireView().findViewsWithText(choices, "前台收银", View.FIND_VIEWS_WITH_TEXT)
        tap(choices.first())
        // The picked option must be written back into the form field before saving.
        assertEquals("前台收银", form.dtvCashierArea.getValue())
        tap(form.tvSave)

        waitUntil("the new printer") { backend.state().data().getAsJsonArray("printers").any { it.asJsonObject["printNo"].asString == "HD-101" } }
        val added = backend.state().data().getAsJsonArray("printers").map { it.asJsonObject }.first { it["printNo"].asString == "HD-101" }
        // The new record must have type 1, printLocation 0 and areaId 900003, the id the backend
        // gives the picked area.
        assertEquals(listOf(1L, 0L, 900003L), listOf(added.long("type"), added.long("printLocation"), added.long("areaId")))
        // The new printer is appended as the third row of the cash list.
        waitUntil("the new row") { rows(cash.rvPrinter).map { it.first() } == listOf("XP-101", "CR-001", "HD-101") }

        // Saved again without picking its area, the printer keeps the area it has.
        tap(cash.rvPrinter.getChildAt(2))
        // Tapping a row opens the same details dialog in edit mode; the pause lets it attach.
        idleFor(500)
        val edit = DialogHardwareDetailsBinding.bind(screen.supportFragmentManager.fragments.filterIsInstance<PrinterDeviceDetailsDialog>().last().requireView())
        tap(edit.tvSave)
        // The dialog leaving the fragment list is taken as the sign that the save went through.
        waitUntil("the edit saved") { screen.supportFragmentManager.fragments.none { it is PrinterDeviceDetailsDialog } }
        // The record is read again by the id the backend assigned, so the check does not depend on
        // printNo.
        assertEquals(900003L, printer(added.long("id")).long("areaId"))
        // Rebuilt with the dialog open (as on a rotation), the screen closes it and goes on.
        tap(cash.rvPrinter.getChildAt(2))
        waitUntil("the dialog") { screen.supportFragmentManager.fragments.any { it is PrinterDeviceDetailsDialog } }
        // recreate destroys the activity and builds a new instance, as a configuration change
        // would; the old fragment manager is stale, so the new one is queried.
        val again = printerScreen.recreate().get()
        waitUntil("the dialog closed") { again.supportFragmentManager.fragments.none { it is PrinterDeviceDetailsDialog } }
    }

    /**
     * Waits for any showing dialog and taps its confirm_tv; if the latest dialog has no such view,
     * findViewById returns null and the tap gets nothing to act on.
     */
    private fun confirm() {
        waitUntil("the confirm dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv))
    }

    @Test
    fun registerThisDeviceAsHostUnbindAPrinterAndDeleteAHost() {
        val screen = openPrinterInfo()
        // Tab 1 of the screen's tab layout switches to the printer-host page.
        tap((screen.viewBinding().tbLayoutContent.getTabAt(1)!!.view))
        waitUntil("the host page") { screen.supportFragmentManager.fragments.any { it is PrinterHostFragment && it.view != null } }
        val hosts = (screen.supportFragmentManager.fragments.first { it is PrinterHostFragment } as PrinterHostFragment).viewBinding()
        // The flattened texts must be exactly these two, so the list holds a single host row at
        // this point.
        waitUntil("the hosts") { visibleTexts(hosts.rvPrinter) == listOf("前台主机", "4") }

        tap(hosts.btnNewPrinterHost)
        // The create screen is started from the intent the host page recorded.
        val create = startScreen(CreatePrinterHostActivity::class.java, nextScreen(screen)).get()
        val form = create.viewBinding()
        // No name: the screen asks for one.
        tap(form.tvBound)
        assertTrue(toastShown("请输入打印主机名称"))
        form.etPrinterName.setText("收银台主机")
        tap(form.tvBound)
        // The screen finishing is the signal that the host was created.
        waitUntil("the new host") { create.isFinishing }
        // last assumes the backend appends a new host at the end of "printHosts".
        val mine = backend.state().data().getAsJsonArray("printHosts").map { it.asJsonObject }.last()
        // The new host must carry this device's Android id as its deviceId.
        assertEquals(listOf("收银台主机", getAndroidId(RuntimeEnvironment.getApplication())), listOf(mine["hostName"].asString, mine["deviceId"].asString))

        // The store's first host: unbind its first printer, then delete the host.
        tap(hosts.rvPrinter.getChildAt(0))
        // Opening an existing host reuses CreatePrinterHostActivity as its detail screen.
        val detail = startScreen(CreatePrinterHostActivity::class.java, nextScreen(screen)).get().viewBinding()
        // The filter keeps only printer numbers and drops other row texts; the bound printers must
        // appear in this order.
        waitUntil("the bound printers") { visibleTexts(detail.rvPrinterDevice).filter { it.startsWith("XP") } == listOf("XP-001", "XP-002", "XP-101", "XP-003") }
        // The first bound row is XP-001, id 900001, which the next wait checks.
        tap(detail.rvPrinterDevice.getChildAt(0).findViewById(R.id.tv_unbound))
        confirm()
        // A hostId of 0 in the stored record means the printer is no longer bound.
        waitUntil("the printer unbound") { printer(900001).long("hostId") == 0L }
        waitUntil("the list without it") { !visibleTexts(detail.rvPrinterDevice).contains("XP-001") }
        tap(detail.tvDelete)
        // The host counts as deleted once no entry with id 900001 remains.
        waitUntil("the host deleted") { backend.state().data().getAsJsonArray("printHosts").none { it.asJsonObject.long("id") == 900001L } }
        // Deleting a host also clears hostId on a printer that was still bound to it.
        assertEquals(0L, printer(900002).long("hostId"))
    }

    /** The edit texts of the printer form's rows. */
    private fun fields(view: View): List<android.widget.EditText> = when (view) {
        is android.widget.EditText -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun editAndDeleteADesktopPrinter() {
        val screen = openPrinterInfo()
        val kitchen = page(screen, 1).viewBinding()
        waitUntil("the printers") { rows(kitchen.rvPrinter).map { it.first() } == listOf("XP-001", "XP-002") }

        tap(kitchen.rvPrinter.getChildAt(0))
        val edit = startScreen(NewPrinterActivity::class.java, nextScreen(screen)).get()
        val form = edit.viewBinding()
        // The number row is below the connection rows: scroll to it.
        waitUntil("the form") { form.rvPrinterMessage.childCount > 0 }
        // The brand as saved, by its name.
        assertTrue(visibleTexts(form.rvPrinterMessage).toString(), visibleTexts(form.rvPrinterMessage).contains("芯烨"))
        val rowsData = (form.rvPrinterMessage.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
        // Scrolls to the row whose PrinterFieldBean has dataType 4, the number row, so that its
        // EditText is laid out.
        form.rvPrinterMessage.scrollToPosition(rowsData.indexOfFirst { (it as com.belnevan.ihk.common.model.print.PrinterFieldBean).dataType == 4 })
        idleFor(500)
        waitUntil("the form") { fields(form.rvPrinterMessage).any { it.text.toString() == "XP-001" } }
        // The number field is found by its current text and kept for the edits below.
        val number = fields(form.rvPrinterMessage).first { it.text.toString() == "XP-001" }
        // The test print: the printer's host (this device) prints a test page on it.
        PrinterEndpoints.setHostDevice(backend.state(), 900001, getAndroidId(RuntimeEnvironment.getApplication())!!)
        // Clears earlier output, so the wait below sees only this test page.
        net.posprinter.POSPrinter.clearPrinted()
        tap(form.tvTestPrinter)
        // deliverPushes runs on each poll, because the print command reaches the edit screen as a
        // push.
        waitUntil("the test page") { deliverPushes(edit); net.posprinter.POSPrinter.printedText().contains("测试打印测试打印测试打印") }
        // No number: the form names the missing field.
        number.setText("")
        tap(form.tvSave)
        assertTrue(toastShown("请输入打印机编号"))
        number.setText("XP-011")
        tap(form.tvSave)
        waitUntil("the update") { printer(900001)["printNo"].asString == "XP-011" }
        // After saving, the record must hold printWay 2 and keep both hostId and areaId at 900001.
        assertEquals(listOf(2L, 900001L, 900001L), listOf(printer(900001).long("printWay"), printer(900001).long("hostId"), printer(900001).long("areaId")))
        waitUntil("the edit screen closed") { edit.isFinishing }

        // The second kitchen row is XP-002, id 900002, which is deleted below.
        tap(kitchen.rvPrinter.getChildAt(1))
        val delete = startScreen(NewPrinterActivity::class.java, nextScreen(screen)).get()
        val moved = delete.viewBinding().rvPrinterMessage
        waitUntil("the position row") { visibleTexts(moved).contains("收银") }
        // A longer pause lets the form's rows settle before the position option is tapped.
        idleFor(1000)
        // Moved to the cash desk: its kitchen area is cleared and a cash area is asked for.
        tap(find(moved, "收银"))
        // The area row is found as the one whose bean has dataType 10, and the list scrolls to it
        // before its text is checked.
        val areaRow = (moved.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .indexOfFirst { (it as com.belnevan.ihk.common.model.print.PrinterFieldBean).dataType == 10 }
        moved.scrollToPosition(areaRow)
        waitUntil("the cash area row") { visibleTexts(moved).contains("收银区域") }
        // Moving the printer to the cash desk must clear the old kitchen area text from the form.
        assertTrue(!visibleTexts(moved).contains("热菜档口"))
        // The store's only host is gone: the host row offers to create one.
        kotlinx.coroutines.runBlocking { createApis<HardwareApis>().value.deletePrinterHost(900001) }
        // The last adapter position holds the host row, which is only reachable after this scroll.
        moved.scrollToPosition(moved.adapter!!.itemCount - 1)
        idleFor(500)
        tap(find(moved, "前台主机"))
        waitUntil("the no-host dialog") {
            // getShownDialogs is searched instead of the latest dialog, because other dialogs may
            // still be open.
            ShadowDialog.getShownDialogs().any { it.isShowing && visibleTexts(it.window!!.decorView).contains("暂无打印主机，请先新建打印主机") }
        }
        // Picks the newest showing dialog that has a confirm button.
        val noHost = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.confirm_tv) != null }
        tap(noHost.findViewById(R.id.confirm_tv))
        val newHost = nextScreen(delete)
        // Confirming must start CreatePrinterHostActivity; its intent is kept in newHost to create
        // the host later.
        assertEquals(CreatePrinterHostActivity::class.java.name, newHost.component?.className)
        tap(delete.viewBinding().tvDelete)
        confirm()
        // The printer counts as deleted once no entry with id 900002 remains.
        waitUntil("the printer deleted") { backend.state().data().getAsJsonArray("printers").none { it.asJsonObject.long("id") == 900002L } }
        waitUntil("the delete screen closed") { delete.isFinishing }

        // XP-011, saved by the form, has lost its host: once there is a host, its switch (off) offers to bind one and 确定 opens its form.
        startScreen(CreatePrinterHostActivity::class.java, newHost).get().viewBinding().run { etPrinterName.setText("收银台主机"); tap(tvBound) }
        // After the reload only XP-011 remains, since XP-002 was deleted above.
        waitUntil("the list reloaded") { rows(kitchen.rvPrinter).map { it.first() } == listOf("XP-011") }
        tap(kitchen.rvPrinter.getChildAt(0).findViewById(R.id.iv_switch))
        // The first tap switches the enabled printer off; the second then tries to switch it on
        // without a host.
        waitUntil("switched off") { printer(900001)["enableStatus"].asInt == 0 }
        tap(kitchen.rvPrinter.getChildAt(0).findViewById(R.id.iv_switch))
        waitUntil("the hint") { ShadowDialog.getLatestDialog()?.isShowing == true }
        snapshot(ShadowDialog.getLatestDialog().window!!.decorView, "printer_unbound_hint")
        confirm()
        // Confirming the hint must open NewPrinterActivity; the also block checks the intent
        // before the screen is started.
        val bind = startScreen(NewPrinterActivity::class.java, nextScreen(screen).also { assertEquals(NewPrinterActivity::class.java.name, it.component?.className) }).get()
        waitUntil("the form") { visibleTexts(bind.viewBinding().rvPrinterMessage).contains("芯烨") }
        snapshot(bind.window.decorView, "printer_unbound_form")
    }

    /** A Bluetooth printer of this host: the switch finds two printers nearby and connects the one picked. */
    @Test
    fun findAndConnectABluetoothPrinter() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Bluetooth starts disabled, so a later switch-on first asks the system to enable it.
        shadowOf(adapter).setEnabled(false)
        val screen = openPrinterInfo()
        // Without the Bluetooth permissions the screen first tells what they are for; refused, it asks for none.
        fun explanation() = screen.supportFragmentManager.fragments.filterIsInstance<com.belnevan.ihk.common.ui.PermissionInfoDialog>().singleOrNull()
        // The explanation is a PermissionInfoDialog, and singleOrNull returns null if none or
        // several are open.
        waitUntil("the permission explanation") { explanation()?.isShowing() == true }
        snapshot(explanation()!!.requireView(), "bluetooth_permission")
        tap(explanation()!!.requireView().findViewById(com.belnevan.ihk.ihkbusiness.machine.common.R.id.tv_dialog_do_not_agree))
        // After the refusal, no runtime permission request may have been made.
        assertEquals(null, shadowOf(screen).lastRequestedPermission)
        // The permissions are granted directly on the application, so the rest of the test runs
        // with them held.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
            android.Manifest.permission.BLUETOOTH_ADMIN, android.Manifest.permission.BLUETOOTH_ADVERTISE, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val kitchen = page(screen, 1).viewBinding()
        waitUntil("the printers of the first area") { rows(kitchen.rvPrinter).map { it.first() } == listOf("XP-001", "XP-002") }

        // The printer belongs to another host: the app names that host and connects nothing.
        tap(kitchen.rvPrinter.getChildAt(1).findViewById(R.id.iv_switch))
        // XP-002 is bound to a host that is not yet this device, so the app shows a confirm dialog
        // naming that host.
        waitUntil("the other host's hint") {
            screen.supportFragmentManager.fragments.filterIsInstance<ConfirmInformationDialogFragment>().any { it.view?.let(::visibleTexts)?.any { t -> "前台主机" in t } == true }
        }
        PrinterEndpoints.setHostDevice(backend.state(), 900001, getAndroidId(app)!!)
        // Switching to the other area and back reloads the list after the host binding changed.
        tap(kitchen.rvArea.getChildAt(1))
        waitUntil("the drinks printers") { rows(kitchen.rvPrinter).map { it.first() } == listOf("HD-001", "XP-003") }
        tap(kitchen.rvArea.getChildAt(0))
        waitUntil("the hot dish printers again") { rows(kitchen.rvPrinter).map { it.first() } == listOf("XP-001", "XP-002") }

        // Bluetooth off: the app asks the system to switch it on.
        tap(kitchen.rvPrinter.getChildAt(1).findViewById(R.id.iv_switch))
        // The switch-on must start an activity with ACTION_REQUEST_ENABLE while the adapter is
        // off.
        waitUntil("the request to enable Bluetooth") { shadowOf(screen).nextStartedActivity?.action == BluetoothAdapter.ACTION_REQUEST_ENABLE }

        shadowOf(adapter).setEnabled(true)
        tap(kitchen.rvPrinter.getChildAt(1).findViewById(R.id.iv_switch))
        // With Bluetooth on, the same switch starts discovery on the adapter.
        waitUntil("the search") { adapter.isDiscovering }
        // Builds a BluetoothClass from a parcel holding a single int; both fake devices get this
        // same class.
        val printerClass = android.os.Parcel.obtain().run { writeInt(0x0680); setDataPosition(0); BluetoothClass.CREATOR.createFromParcel(this) }
        for ((name, mac) in listOf("XP-58A" to "66:77:88:99:AA:01", "XP-80B" to "66:77:88:99:AA:02")) {
            val device = ShadowBluetoothDevice.newInstance(mac)
            shadowOf(device).setName(name)
            shadowOf(device).setBluetoothClass(printerClass)
            // Each device is announced with an ACTION_FOUND broadcast carrying it as EXTRA_DEVICE,
            // as discovery would.
            app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.bluetooth_recycler_view)
        // The dialog's list is measured and laid out by hand on each poll, so its children exist
        // to be counted.
        waitUntil("both printers listed") { list.measure(0, 0); list.layout(0, 0, 800, 600); list.childCount == 2 }
        // Each row's texts are sorted, so the check does not depend on where the name and address
        // sit within a row.
        assertEquals(listOf(listOf("66:77:88:99:AA:01", "XP-58A"), listOf("66:77:88:99:AA:02", "XP-80B")), rows(list).map { it.sorted() })
        snapshot(list, "bluetooth_list")

        tap(list.getChildAt(1))
        // Tapping the second entry must connect btConnect to that device's address.
        assertEquals("66:77:88:99:AA:02", (btConnect as PrinterConnection).address)
        // The connection is reported to the backend, which stores enableStatus 1 for XP-002.
        waitUntil("the printer reported linked") { printer(900002)["enableStatus"].asInt == 1 }
    }
}

