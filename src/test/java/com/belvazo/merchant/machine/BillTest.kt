/*
 * Checks out bills in BillActivity against the test backend. A bill is reached either straight
 * from BillContract's intent or, as a cashier reaches it, through the bill button of a table's or
 * a pickup order's screen. Each test waits for the bill to load, works the amounts with the
 * discount chips and the on-screen keypad, then picks a pay way and confirms. It then checks the
 * order the backend stored and the receipt the built-in printer received; for table and pickup
 * orders it also checks the opening screen after billReturns has handed it the bill's result.
 * Scanned pay ways go through the gun-input ScanDialog, the camera's ScanActivity or the
 * payment-number screen, and a payment still waiting is settled through a query dialog whose
 * answer is set beforehand with customerAnswers.
 */
package com.belvazo.merchant.machine

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.BillActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.DinerPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.DineShoppingCartFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.BillContract
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.TakeAwayPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.TakeAwayShoppingCartFragment
import com.sunmi.peripheral.printer.InnerPrinterManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Checking out a bill in BillActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class BillTest : AppTest() {
    private lateinit var bill: BillActivity
    /** The screen that opened the bill, and the request it opened it with. */
    private lateinit var opener: android.app.Activity
    /**
     * billRequest is set, like opener, only on the table and pickup paths; billReturns needs both
     * to match the result to the intent that started the bill.
     */
    private lateinit var billRequest: android.content.Intent
    /**
     * The built-in printer's recorded output. Both open paths clear it once the bill has loaded,
     * so each test sees only its own prints.
     */
    private val printer get() = InnerPrinterManager.getInstance().printerService

    /** Logs in and opens the bill of [orderId] as the cart's bill button does (BillContract). */
    private fun openBill(orderId: String, phone: String = "13800000000", payWaysLast: Boolean = false) {
        val main = logInTo(MainActivity::class.java, phone)
        // With 300 ms of latency on every answer, the order's amount shows before the other
        // answers land.
        if (payWaysLast) backend.latency(300)
        bill = startScreen(BillActivity::class.java, BillContract().createIntent(main, orderId)).get()
        if (payWaysLast) {
            // The order answers first, then the pay ways and the store together.
            waitUntil("the order") { bill.viewBinding().paymentLayout.actualReceiptEt.text!!.isNotEmpty() }
            // Sleeping 900 ms with the latency still set spaces the remaining answers well after
            // the order. Dropping the latency afterwards lets the rest of the test run without the
            // delay.
            Thread.sleep(900)
            backend.latency(0)
        }
        // The bill counts as loaded only when the pay-way list and an HKD amount in the detail
        // both show.
        waitUntil("the bill") { payments().isNotEmpty() && visibleTexts(bill.viewBinding().billDetailLayout.root).any { it.contains("HKD") } }
        printer.clearPrinted()
    }

    /**
     * Logs in, opens table A4's order screen as its tile on the map does, picks its party [party]
     * (1: the seed's order 600001, 2: 600002), then taps the order screen's bill button.
     */
    private fun openBillFromTable(party: String = "1") {
        val main = logInTo(MainActivity::class.java)
        // The extras carry seat A4 (id 114) and order_type 0, as the table's tile on the map
        // starts the screen.
        val order = startScreen(DinerPlaceOrderActivity::class.java, android.content.Intent(main, DinerPlaceOrderActivity::class.java)
            .putExtra("key_table_seat_name", "A4").putExtra("key_table_seat_id", 114L).putExtra("order_type", 0)).get()
        val parties = order.viewBinding().seatNoRv
        // Both the order and the party label are waited for, so the tap below finds the party's
        // chip.
        waitUntil("the parties") { order.viewModel().obtainOrder() != null && visibleTexts(parties).contains(party) }
        tap((0 until parties.childCount).map { parties.getChildAt(it) }.first { visibleTexts(it).contains(party) })
        // Party "1" waits for order 600001; any other party waits for 600002.
        waitUntil("the party's order") { order.viewModel().obtainOrder()?.id == if (party == "1") 600001L else 600002L }
        opener = order
        // The bill button's intent is kept as billRequest and then built into the bill screen,
        // since Robolectric only records the start.
        tap(dineCart().billTv)
        billRequest = nextScreen(order)
        bill = startScreen(BillActivity::class.java, billRequest).get()
        waitUntil("the bill") { payments().isNotEmpty() && visibleTexts(bill.viewBinding().billDetailLayout.root).any { it.contains("HKD") } }
        printer.clearPrinted()
    }

    /**
     * Returns the cart of the first DineShoppingCartFragment. The cast fails when opener is not a
     * DinerPlaceOrderActivity, so only the table tests may call it.
     */
    private fun dineCart() = (opener as DinerPlaceOrderActivity).supportFragmentManager.fragments
        .filterIsInstance<DineShoppingCartFragment>().first().viewBinding()

    /** The bill screen closes and hands its result to the screen that opened it. */
    private fun billReturns() {
        waitUntil("the bill screen to close") { bill.isFinishing }
        // Robolectric does not pass results between activities built separately, so the bill's
        // result code and intent are handed to the opener for billRequest by hand.
        shadowOf(opener).receiveResult(billRequest, shadowOf(bill).resultCode, shadowOf(bill).resultIntent)
    }

    /** The bill screen closes; the order screen shows the order paid (its finish button). */
    private fun billReturnsTheOrderPaid() {
        billReturns()
        // A paid order shows its confirm button reading 订单完结, and the bill button is gone.
        waitUntil("the order shown paid") { dineCart().confirmOrderTv.isShown && dineCart().confirmOrderTv.text.toString() == "订单完结" }
        assertFalse(dineCart().billTv.isShown)
    }

    private fun payments() = visibleTexts(bill.viewBinding().paymentLayout.paymentRv)
    private fun order(id: Long) = backend.state().orders().first { it["id"].asLong == id }
    private fun balanceOf(memberPhone: String) = backend.state().data().getAsJsonArray("members")
        .first { it.asJsonObject["phone"].asString == memberPhone }.asJsonObject["balance"].asBigDecimal

    /**
     * Sends only an ACTION_DOWN at (1, 1) straight to the view, without tap's 600 ms wait or its
     * window checks. The tests use it to make a field the keypad's target.
     */
    private fun touch(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        idleFor(100)
    }

    @Test
    fun cashCheckoutWithDiscountAndFeesPaysTheOrderAndPrintsTheReceipt() {
        openBillFromTable()
        // Party 1 of table A4 is the seed order 600001, passed to the bill as order_id.
        assertEquals("600001", bill.intent.getStringExtra("order_id"))
        val pay = bill.viewBinding().paymentLayout
        val detail = bill.viewBinding().billDetailLayout
        assertEquals(listOf("现金", "银行卡", "微信", "支付宝", "扫码收款", "会员码", "其他"), payments())
        snapshot(pay.root, "bill")
        // 100.00 of goods, 10 % service fee, tea 3.50 for each of 2 diners.
        assertEquals("117.00", pay.actualReceiptEt.text.toString())
        tap(detail.discountRv.getChildAt(0))
        // The first chip takes 10.00 off the goods while the service fee stays 10.00: 90.00 +
        // 10.00 + 7.00 = 107.00.
        assertEquals("HKD 107.00", pay.totalAmountTv.text.toString())

        // The quick amount 100 does not cover the bill: the code's own message.
        tap(pay.quickMoneyRv.getChildAt(0))
        tap(pay.confirmCheckoutTv)
        assertEquals(bill.getString(com.belnevan.ihk.resource.R.string.shishoujineyingdayudingdanjine), lastToast())

        touch(pay.actualReceiptEt)
        // With the received amount made the target, 2, 0, 0 type 200, and the change is 200 − 107
        // = 93.00.
        listOf(pay.codeTwoTv, pay.codeZeroTv, pay.codeZeroTv).forEach { tap(it) }
        assertEquals("93.00", pay.getChangeEt.text.toString())
        tap(pay.confirmCheckoutTv)

        waitUntil("the payment") { order(600001)["payStatus"].asInt == 1 }
        val paid = order(600001)
        assertEquals(3, paid["orderStatus"].asInt)
        assertEquals(3, paid["payWay"].asInt)
        // realAmount is compared by value with compareTo, so 107 and 107.00 both pass; payWay 3 is
        // what a cash payment stores.
        assertEquals(0, java.math.BigDecimal("107").compareTo(paid["realAmount"].asBigDecimal))
        assertEquals("93.00", paid["changeAmount"].asString)
        // The wait ends only when the receipt shows 扬州炒饭 and the backend also has the order marked
        // as printed.
        waitUntil("the receipt") { printer.printedText.contains("扬州炒饭") && order(600001)["isPrint"]?.asInt == 1 }
        assertTrue(printer.printedText, printer.printedText.contains("宫保鸡丁") && printer.printedText.contains("107.00"))
        // 宫保鸡丁 has a member price, but the order has no member: no member note.
        assertFalse(printer.printedText, printer.printedText.contains("会员商品"))
        billReturnsTheOrderPaid()
    }

    @Test
    fun theKeypadTypesTheAmountToChargeAndTheDinersUntilAPresetDiscountOrAPayWayIsPicked() {
        openBill("600001")
        val pay = bill.viewBinding().paymentLayout
        val detail = bill.viewBinding().billDetailLayout
        // 55.00 of the 100.00 of goods is charged: with the fees, 72.00.
        touch(detail.discountAmountEt)
        listOf(pay.codeFiveTv, pay.codeFiveTv).forEach { tap(it) }
        assertEquals("55", detail.discountAmountEt.text.toString())
        // 55.00 of goods + 10.00 service + 7.00 tea = 72.00; the service fee does not follow the
        // charged amount.
        assertEquals("HKD 72.00", pay.totalAmountTv.text.toString())
        // A preset discount takes over: the keypad types into no field.
        tap(detail.discountRv.getChildAt(0))
        tap(pay.codeTwoTv)
        // After the chip, the typed 2 reaches no field: the amount stays 55 and the total goes
        // back to 107.00.
        assertEquals("55", detail.discountAmountEt.text.toString())
        assertEquals("HKD 107.00", pay.totalAmountTv.text.toString())
        // 4 diners: tea 14.00, shown as every amount is; waived, 3 diners show 10.50 struck out.
        touch(detail.dinersEt)
        // Delete and then 4 replace the 2 diners with 4: 4 × 3.50 = 14.00.
        listOf(pay.codeDeleteTv, pay.codeFourTv).forEach { tap(it) }
        assertEquals("HKD 14.00", detail.teaFeeTv.illustrateText())
        tap(detail.teaFeeTv.findViewById(com.belnevan.mercer.core.R.id.next_iv))
        listOf(pay.codeDeleteTv, pay.codeThreeTv).forEach { tap(it) }
        // 3 × 3.50 = 10.50.
        assertEquals("HKD 10.50", detail.teaFeeTv.illustrateText())
        // A pay way takes over: the keypad no longer types into the diners.
        tap(pay.paymentRv.getChildAt(0))
        // The diners field now has the same background as the discount field, which is not the
        // target, so it is no longer marked; typing 7 then leaves it at 3.
        assertEquals(detail.discountEt.background.constantState, detail.dinersEt.background.constantState)
        tap(pay.codeSevenTv)
        assertEquals("3", detail.dinersEt.text.toString())
        snapshot(bill.viewBinding().root, "bill_diners_then_cash")
    }

    @Test
    fun takeAwayBillPaidByCardWaitsForPickup() {
        // The self-pickup queue's 001 (order 90004), opened as its row on the map does.
        val main = logInTo(MainActivity::class.java)
        // The extras carry order 90004, meal number 001 and order_type 1, as the queue row starts
        // the screen.
        val screen = startScreen(TakeAwayPlaceOrderActivity::class.java, android.content.Intent(main, TakeAwayPlaceOrderActivity::class.java)
            .putExtra("order_id", "90004").putExtra("meal_no", "001").putExtra("order_type", 1)).get()
        opener = screen
        // Takes the first TakeAwayShoppingCartFragment that has a view, skipping any that lack
        // one.
        fun cart() = screen.supportFragmentManager.fragments.filterIsInstance<TakeAwayShoppingCartFragment>().first { it.view != null }.viewBinding()
        waitUntil("the bill button") { cart().billTv.isShown && cart().billTv.text.contains("结账") }
        // The seed's amount as the button prints it: two decimals.
        assertTrue(cart().billTv.text.toString(), cart().billTv.text.endsWith("(HKD 38.00)"))
        tap(cart().billTv)
        billRequest = nextScreen(screen)
        bill = startScreen(BillActivity::class.java, billRequest).get()
        // This bill counts as loaded when the received amount reads 38.00.
        waitUntil("the bill") { payments().isNotEmpty() && bill.viewBinding().paymentLayout.actualReceiptEt.text.toString() == "38.00" }
        // Child 1 is 银行卡, which the backend stores as payWay 4.
        tap(bill.viewBinding().paymentLayout.paymentRv.getChildAt(1))
        tap(bill.viewBinding().paymentLayout.confirmCheckoutTv)
        waitUntil("the payment") { order(90004)["payStatus"].asInt == 1 }
        // Paid, it waits in the queue for its meal to be taken.
        assertEquals(3, order(90004)["orderStatus"].asInt)
        assertEquals(4, order(90004)["payWay"].asInt)
        // The receipt is marked printed (the seed's 90004 has no goods lines, and a receipt
        // without goods prints nothing).
        billReturns()
        // The receipt is marked printed only after billReturns has handed the result back to the
        // pickup screen.
        waitUntil("the receipt marked printed") { order(90004)["isPrint"]?.asInt == 1 }
        // After that result, the pickup screen's bill button reads 确认取餐.
        waitUntil("the pickup button") { cart().billTv.text.toString() == "确认取餐" }
    }

    @Test
    fun cashBoxOpensOnTheBuiltInPrinterElseThroughTheBackend() {
        openBill("600001")
        tap(bill.viewBinding().paymentLayout.cashBoxTv)
        waitUntil("the remote drawer") { backend.state().data().getAsJsonArray("cashBoxOpenings").size() == 1 }
        // Without the SUNMI brand, the drawer opens through the backend, which records one opening
        // for seat 114.
        assertEquals(114L, backend.state().data().getAsJsonArray("cashBoxOpenings")[0].asJsonObject["seatId"].asLong)
        // With the SUNMI brand, the same tap goes to the built-in printer, which records [CASH
        // DRAWER]; the backend's count stays at 1.
        org.robolectric.shadows.ShadowBuild.setBrand("SUNMI")
        tap(bill.viewBinding().paymentLayout.cashBoxTv)
        assertEquals(listOf("[CASH DRAWER]"), printer.printedLines)
        assertEquals(1, backend.state().data().getAsJsonArray("cashBoxOpenings").size())
    }

    @Test
    fun cashierWithoutTheCashBoxRightIsRefused() {
        // Cashier 13700000000 lacks the cash-box right: the toast says no_permission, nothing is
        // printed and no opening is recorded.
        openBill("600001", "13700000000")
        tap(bill.viewBinding().paymentLayout.cashBoxTv)
        assertEquals(bill.getString(com.belvazo.merchant.machine.R.string.no_permission), lastToast())
        assertTrue(printer.printedText.isEmpty() && backend.state().data().getAsJsonArray("cashBoxOpenings").isEmpty)
    }

    @Test
    fun preBillPrintsTheCurrentAmountsWithoutPaying() {
        // The pay ways are made to arrive last; the first pre-bill is printed right after that
        // late load.
        openBill("600001", payWaysLast = true)
        tap(bill.viewBinding().paymentLayout.printTv)
        waitUntil("the pre-bill with cash") { printer.printedText.contains("预结单") }
        printer.clearPrinted()
        // The second chip takes 20.00 off: 80.00 + 10.00 + 7.00 = 97.00 is printed, and payStatus
        // stays 0.
        tap(bill.viewBinding().billDetailLayout.discountRv.getChildAt(1))
        tap(bill.viewBinding().paymentLayout.printTv)
        waitUntil("the pre-bill") { printer.printedText.contains("预结单") }
        assertTrue(printer.printedText, printer.printedText.contains("可乐") && printer.printedText.contains("97.00"))
        assertEquals(0, order(600001)["payStatus"].asInt)
    }

    /** Picks pay way [index] and confirms; the scanner dialog opens (no camera): the gun types [code]. */
    private fun scanWith(index: Int, code: String) {
        tap(bill.viewBinding().paymentLayout.paymentRv.getChildAt(index))
        tap(bill.viewBinding().paymentLayout.confirmCheckoutTv)
        // With no camera, the confirm opens ScanDialog for scanner-gun input; the cast fails if
        // some other dialog is the latest.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.belnevan.ihk.common.dialog.ScanDialog
        // Each character of code becomes its KEYCODE_ key, for example '2' becomes KEYCODE_2. The
        // keys are sent as key-downs to the dialog, and ENTER ends the code as a gun does.
        snapshot(dialog.window!!.decorView, "bill_scan_$index")
        (code.map { android.view.KeyEvent.keyCodeFromString("KEYCODE_$it") } + android.view.KeyEvent.KEYCODE_ENTER)
            .forEach { dialog.onKeyDown(it, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, it)) }
        idleFor(100)
    }

    /** The dialog that asks the cashier to query a payment still waiting for the customer, once shown. */
    private fun queryDialog(): android.app.Dialog {
        // The wait continues while there is no latest dialog, the latest is hidden, or its texts
        // lack 查询.
        waitUntil("the query dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { visibleTexts(it.window!!.decorView).contains("查询") } == true }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun scannedAlipayCodeWaitsForTheCustomerThenTheQueryFindsItPaid() {
        openBillFromTable("2")
        // Pay way 4 is 扫码收款.
        scanWith(4, "281234567890123456")
        // Three polls find the customer still paying: the cashier is asked to query later.
        val dialog = queryDialog()
        assertEquals(0, order(600002)["payStatus"].asInt)
        // The answer is set before the query tap, so the query finds the payment made; Alipay is
        // stored as payWay 1.
        backend.state().customerAnswers(600002, true)
        tap(find(dialog.window!!.decorView, "查询"))
        waitUntil("the payment") { order(600002)["payStatus"].asInt == 1 }
        assertEquals(1, order(600002)["payWay"].asInt)
        waitUntil("the receipt") { printer.printedText.contains("水煮牛肉") }
        billReturnsTheOrderPaid()
    }

    @Test
    fun aPaymentTheCustomerDeclinedIsReportedFailedOnQuery() {
        openBill("600002")
        scanWith(4, "281234567890123456")
        val dialog = queryDialog()
        backend.state().customerAnswers(600002, false)
        tap(find(dialog.window!!.decorView, "查询"))
        val failed = bill.getString(com.belnevan.ihk.resource.R.string.order_payment_failed_please_try_again)
        waitUntil("the failure") { toastShown(failed) }
        // After a decline the query dialog closes, the order stays unpaid, and the bill stays open
        // for another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(0, order(600002)["payStatus"].asInt)
        assertFalse(bill.isFinishing)
    }

    @Test
    fun alipayCodeScannedByTheCameraPaysAfterTheResultPoll() {
        openBill("600002")
        // A camera and its permission: the gun is off, so the camera scanner opens.
        val cameras = bill.getSystemService(android.hardware.camera2.CameraManager::class.java)
        org.robolectric.Shadows.shadowOf(cameras).addCamera("0", org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics())
        // A camera plus the CAMERA permission make the confirm start ScanActivity instead of
        // showing ScanDialog.
        org.robolectric.Shadows.shadowOf(bill.application).grantPermissions(android.Manifest.permission.CAMERA)
        tap(bill.viewBinding().paymentLayout.paymentRv.getChildAt(4))
        tap(bill.viewBinding().paymentLayout.confirmCheckoutTv)
        val request = nextScreen(bill)
        assertEquals(com.belnevan.ihk.ihkbusiness.machine.ui.activity.ScanActivity::class.java.name, request.component?.className)
        val scan = startScreen(com.belnevan.ihk.ihkbusiness.machine.ui.activity.ScanActivity::class.java, request).get()
        // deliverScanResult returns true once the view takes the code, and the scan screen then
        // finishes with the code as its result.
        assertTrue(scan.viewBinding().zxingview.deliverScanResult("281234567890123456"))
        val result = org.robolectric.Shadows.shadowOf(scan)
        assertTrue(scan.isFinishing)
        // The result is fed back to the bill by hand, as in billReturns; from there, payment waits
        // for the customer as on the gun path.
        org.robolectric.Shadows.shadowOf(bill).receiveResult(request, result.resultCode, result.resultIntent)
        val dialog = queryDialog()
        backend.state().customerAnswers(600002, true)
        tap(find(dialog.window!!.decorView, "查询"))
        waitUntil("the payment") { order(600002)["payStatus"].asInt == 1 }
        assertEquals(1, order(600002)["payWay"].asInt)
    }

    @Test
    fun memberCodePaysFromTheMembersBalance() {
        openBillFromTable("2")
        // Pay way 5 is 会员码; member 13600000002's code pays 600002 from the balance, stored as
        // payWay 32.
        scanWith(5, "13600000002")
        waitUntil("the payment") { order(600002)["payStatus"].asInt == 1 }
        assertEquals(32, order(600002)["payWay"].asInt)
        // compareTo checks the balance left by value, ignoring scale.
        assertEquals(0, java.math.BigDecimal("938").compareTo(balanceOf("13600000002")))
        waitUntil("the receipt") { printer.printedText.contains("水煮牛肉") }
        billReturnsTheOrderPaid()
    }

    @Test
    fun anInvalidPaymentCodeIsRefusedAndTheOrderStaysUnpaid() {
        openBill("600002")
        // "999" is refused as a payment code, and the order stays unpaid.
        scanWith(4, "999")
        val failed = bill.getString(com.belnevan.ihk.resource.R.string.order_payment_failed_please_try_again)
        waitUntil("the refusal") { toastShown(failed) }
        assertEquals(0, order(600002)["payStatus"].asInt)
    }

    @Test
    fun memberCodeIsRefusedWhenTheBalanceDoesNotCoverTheBill() {
        openBill("600001")
        val pay = bill.viewBinding().paymentLayout
        // 40 diners: tea 140.00, the bill 250.00, more than the member's 200.00.
        touch(bill.viewBinding().billDetailLayout.dinersEt)
        listOf(pay.codeDeleteTv, pay.codeFourTv, pay.codeZeroTv).forEach { tap(it) }
        // The count of 40 must reach the backend before the scan, so the member payment is weighed
        // against the 250.00 bill.
        waitUntil("the diners") { order(600001)["personCount"].asInt == 40 }
        scanWith(5, "13600000001")
        waitUntil("the refusal") { toastShown("会员余额不足") }
        assertEquals(0, order(600001)["payStatus"].asInt)
        // The refused payment leaves the member's 200.00 untouched.
        assertEquals(0, java.math.BigDecimal("200").compareTo(balanceOf("13600000001")))
    }

    @Test
    fun aPaymentNumberTypedByHandPaysTheBill() {
        openBill("600002")
        tap(bill.viewBinding().paymentLayout.paymentRv.getChildAt(4))
        tap(bill.viewBinding().paymentLayout.confirmCheckoutTv)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        snapshot(dialog.window!!.decorView, "bill_scan_hint")
        // The hint dialog's confirm_tv starts PaymentNumberInputActivity.
        tap(dialog.findViewById(com.belnevan.ihk.ihkbusiness.machine.R.id.confirm_tv))
        val next = nextScreen(bill)
        val input = startScreen(com.belnevan.ihk.ihkbusiness.machine.ui.activity.PaymentNumberInputActivity::class.java, next).get()
        val form = input.viewBinding()
        snapshot(form.root, "payment_number_input")
        form.customerPaymentNumberEdit.setText("1345")
        tap(form.submitTv)
        // "1345" is rejected as a payment number with a toast, and the form stays open for the
        // next number.
        assertEquals(input.getString(com.belnevan.ihk.resource.R.string.order_please_enter_correct_payment_number), lastToast())
        // An Alipay code waits for the customer: the cashier is asked to query; declined, it failed.
        form.customerPaymentNumberEdit.setText("281234567890123456")
        tap(form.submitTv)
        val query = queryDialog()
        snapshot(query.window!!.decorView, "payment_number_query")
        backend.state().customerAnswers(600002, false)
        tap(find(query.window!!.decorView, "查询"))
        val failed = input.getString(com.belnevan.ihk.resource.R.string.order_payment_failed_please_try_again)
        waitUntil("the failure") { toastShown(failed) }
        // The declined number leaves the order unpaid, and the same form takes the next number.
        assertEquals(0, order(600002)["payStatus"].asInt)
        snapshot(input.window.decorView, "payment_number_input")
        // A WeChat code is paid at once, and its receipt prints.
        form.customerPaymentNumberEdit.setText("134567890123456789")
        // This number is paid without a query and is stored as payWay 2.
        tap(form.submitTv)
        waitUntil("the payment") { order(600002)["payStatus"].asInt == 1 }
        assertEquals(2, order(600002)["payWay"].asInt)
        waitUntil("the receipt") { printer.printedText.contains("水煮牛肉") && order(600002)["isPrint"]?.asInt == 1 }
        // The bill screen closes and the order screen opens again, with the order paid.
        waitUntil("the bill screen to close") { bill.isFinishing }
        // After payment, the bill screen finishes and the input screen starts the order screen
        // again with order_id 600002.
        val again = nextScreen(input)
        assertEquals(DinerPlaceOrderActivity::class.java.name, again.component?.className)
        assertEquals("600002", again.getStringExtra("order_id"))
    }

    @Test
    fun withoutABuiltInPrinterThePreBillGoesToTheChosenAreasPrinterWithTheScreensAmounts() {
        openBill("600001")
        // This device hosts the area's network printer.
        stubs.backend.PrinterEndpoints.setHostDevice(backend.state(), 900001, com.belnevan.ihk.common.tool.getAndroidId(bill)!!)
        org.robolectric.Robolectric.buildService(com.belnevan.ihk.ihkbusiness.machine.service.PrinterService::class.java).create()
        // The network printer's record is cleared, so only this pre-bill is seen.
        net.posprinter.POSPrinter.clearPrinted()
        // With the built-in printer's service marked lost, printTv asks for an area; the finally
        // block restores the service even when an assertion fails.
        InnerPrinterManager.getInstance().setServiceLost(true)
        try {
            tap(bill.viewBinding().billDetailLayout.discountRv.getChildAt(1))
            tap(bill.viewBinding().paymentLayout.printTv)
            waitUntil("the area dialog") { ShadowDialog.getLatestDialog()?.let { it.isShowing && visibleTexts(it.window!!.decorView).contains("前台收银") } == true }
            val areas = ShadowDialog.getLatestDialog().window!!.decorView
            tap(find(areas, "前台收银"))
            snapshot(areas, "print_area_dialog")
            tap(find(areas, "确定"))
            waitUntil("the pre-bill request") { backend.state().data().getAsJsonArray("ticketPrintRequests").size() == 1 }
            val job = backend.state().data().getAsJsonArray("ticketPrintRequests")[0].asJsonObject
            assertEquals(listOf("preview", "600001", "900003"), listOf("ticket", "orderId", "areaId").map { job[it].asString })
            // The job carries the chip's 20.00 off, the tea of 2 × 3.50 = 7.00 and the 10.00
            // service fee.
            assertEquals(listOf(20, 7, 10), listOf("discountAmount", "teaTotalAmount", "totalServiceAmount").map { job[it].asBigDecimal.toInt() })
            assertTrue(printer.printedText.isEmpty())
            // The host prints the screen's total: 100.00 of goods less 20.00, plus the fees.
            waitUntil("the host's pre-bill") { deliverPushes(bill); net.posprinter.POSPrinter.printedText().contains("[CUT HALF]") }
            // Each round of the wait hands the backend's pushes to the push receiver until the
            // host's slip ends with [CUT HALF]. Lines are trimmed and runs of spaces collapsed, so
            // the total line matches whatever its padding.
            val slip = net.posprinter.POSPrinter.printedLines().map { it.trim().replace(Regex(" +"), " ") }
            assertTrue(slip.joinToString("\n"), bill.viewBinding().paymentLayout.actualReceiptEt.text.toString() == "97.00" && slip.contains("总计 HKD 97.00"))
        } finally {
            InnerPrinterManager.getInstance().setServiceLost(false)
        }
    }
}
