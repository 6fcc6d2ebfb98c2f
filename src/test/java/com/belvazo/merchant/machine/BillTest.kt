package com.belvazo.merchant.machine

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.BillActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.DinerPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.DineShoppingCartFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFrontFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.BillContract
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.BillOrderResultContract
import com.sunmi.peripheral.printer.InnerPrinterManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Checking out a bill in BillActivity (J37–J42). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class BillTest : AppTest() {
    private lateinit var bill: BillActivity
    private val printer get() = InnerPrinterManager.getInstance().printerService

    /** Logs in and opens the bill of [orderId] as the cart's bill button does (BillContract). */
    private fun openBill(orderId: String, phone: String = "13800000000") {
        val main = logInTo(MainActivity::class.java, phone)
        bill = startScreen(BillActivity::class.java, BillContract().createIntent(main, orderId)).get()
        waitUntil("the bill") { payments().isNotEmpty() && visibleTexts(bill.viewBinding().billDetailLayout.root).any { it.contains("HKD") } }
        printer.clearPrinted()
    }

    /** Logs in, taps table [table] on the map, then the order screen's bill button, as a user reaches the bill. */
    private fun openBillFromTable(table: String) {
        val main = logInTo(MainActivity::class.java)
        waitUntil("the map") { main.supportFragmentManager.fragments.any { it is StoreFrontFragment && it.view != null } }
        val map = main.supportFragmentManager.fragments.filterIsInstance<StoreFrontFragment>().first().viewBinding().tableSeatRv
        waitUntil("the tables") { visibleTexts(map).contains(table) }
        tap((0 until map.childCount).map { map.getChildAt(it) }.first { visibleTexts(it).contains(table) })
        val order = startScreen(DinerPlaceOrderActivity::class.java, nextScreen(main)).get()
        waitUntil("the order") { order.viewModel().obtainOrder() != null }
        tap(order.supportFragmentManager.fragments.filterIsInstance<DineShoppingCartFragment>().first().viewBinding().billTv)
        bill = startScreen(BillActivity::class.java, nextScreen(order)).get()
        waitUntil("the bill") { payments().isNotEmpty() && visibleTexts(bill.viewBinding().billDetailLayout.root).any { it.contains("HKD") } }
        printer.clearPrinted()
    }

    private fun payments() = visibleTexts(bill.viewBinding().paymentLayout.paymentRv)
    private fun order(id: Long) = backend.state().orders().first { it["id"].asLong == id }
    private fun balanceOf(memberPhone: String) = backend.state().data().getAsJsonArray("members")
        .first { it.asJsonObject["phone"].asString == memberPhone }.asJsonObject["balance"].asBigDecimal

    private fun touch(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        idleFor(100)
    }

    @Test
    fun cashCheckoutWithDiscountAndFeesPaysTheOrderAndPrintsTheReceipt() {
        openBillFromTable("A4")
        assertEquals("600001", bill.intent.getStringExtra("order_id"))
        val pay = bill.viewBinding().paymentLayout
        val detail = bill.viewBinding().billDetailLayout
        assertEquals(listOf("现金", "银行卡", "微信", "支付宝", "扫码收款", "会员码", "其他"), payments())
        // 100.00 of goods, 10 % service fee, tea 3.50 for each of 2 diners.
        assertEquals("117.00", pay.actualReceiptEt.text.toString())
        tap(detail.discountRv.getChildAt(0))
        assertEquals("HKD 107.00", pay.totalAmountTv.text.toString())

        // The quick amount 100 does not cover the bill: the code's own message.
        tap(pay.quickMoneyRv.getChildAt(0))
        tap(pay.confirmCheckoutTv)
        assertEquals(bill.getString(com.belnevan.ihk.resource.R.string.shishoujineyingdayudingdanjine), lastToast())

        touch(pay.actualReceiptEt)
        listOf(pay.codeTwoTv, pay.codeZeroTv, pay.codeZeroTv).forEach { tap(it) }
        assertEquals("93.00", pay.getChangeEt.text.toString())
        tap(pay.confirmCheckoutTv)

        waitUntil("the payment") { order(600001)["payStatus"].asInt == 1 }
        val paid = order(600001)
        assertEquals(3, paid["orderStatus"].asInt)
        assertEquals(3, paid["payWay"].asInt)
        assertEquals(0, java.math.BigDecimal("107").compareTo(paid["realAmount"].asBigDecimal))
        assertEquals("93.00", paid["changeAmount"].asString)
        waitUntil("the receipt") { printer.printedText.contains("扬州炒饭") && order(600001)["isPrint"]?.asInt == 1 }
        assertTrue(printer.printedText, printer.printedText.contains("宫保鸡丁") && printer.printedText.contains("107.00"))
    }

    @Test
    fun takeAwayBillPaidByCardLeavesTheQueue() {
        val main = logInTo(MainActivity::class.java)
        bill = startScreen(BillActivity::class.java, BillOrderResultContract().createIntent(main, "90004")).get()
        waitUntil("the bill") { payments().isNotEmpty() && bill.viewBinding().paymentLayout.actualReceiptEt.text.toString() == "38.00" }
        tap(bill.viewBinding().paymentLayout.paymentRv.getChildAt(1))
        tap(bill.viewBinding().paymentLayout.confirmCheckoutTv)
        waitUntil("the payment") { order(90004)["payStatus"].asInt == 1 }
        assertEquals(4, order(90004)["orderStatus"].asInt)
        assertEquals(4, order(90004)["payWay"].asInt)
        // Finished: it leaves the self-pickup queue.
        assertTrue(backend.state().orders().none { it["id"].asLong == 90004L && it["finishTime"].isJsonNull })
    }

    @Test
    fun cashBoxOpensOnTheBuiltInPrinterElseThroughTheBackend() {
        openBill("600001")
        tap(bill.viewBinding().paymentLayout.cashBoxTv)
        waitUntil("the remote drawer") { backend.state().data().getAsJsonArray("cashBoxOpenings").size() == 1 }
        assertEquals(114L, backend.state().data().getAsJsonArray("cashBoxOpenings")[0].asJsonObject["seatId"].asLong)
        org.robolectric.shadows.ShadowBuild.setBrand("SUNMI")
        tap(bill.viewBinding().paymentLayout.cashBoxTv)
        assertEquals(listOf("[CASH DRAWER]"), printer.printedLines)
        assertEquals(1, backend.state().data().getAsJsonArray("cashBoxOpenings").size())
    }

    @Test
    fun cashierWithoutTheCashBoxRightIsRefused() {
        openBill("600001", "13700000000")
        tap(bill.viewBinding().paymentLayout.cashBoxTv)
        assertEquals(bill.getString(com.belvazo.merchant.machine.R.string.no_permission), lastToast())
        assertTrue(printer.printedText.isEmpty() && backend.state().data().getAsJsonArray("cashBoxOpenings").isEmpty)
    }

    @Test
    fun preBillPrintsTheCurrentAmountsWithoutPaying() {
        openBill("600001")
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
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.belnevan.ihk.common.dialog.ScanDialog
        (code.map { android.view.KeyEvent.keyCodeFromString("KEYCODE_$it") } + android.view.KeyEvent.KEYCODE_ENTER)
            .forEach { dialog.onKeyDown(it, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, it)) }
        idleFor(100)
    }

    @Test
    fun scannedAlipayCodeWaitsForTheCustomerThenThePollFindsItPaid() {
        openBill("600002")
        scanWith(4, "281234567890123456")
        waitUntil("the payment") { order(600002)["payStatus"].asInt == 1 }
        assertEquals(1, order(600002)["payWay"].asInt)
        assertTrue(backend.received().any { it.path() == "/orders/payment/paymentResult/600002" })
        waitUntil("the receipt") { printer.printedText.contains("水煮牛肉") }
    }

    @Test
    fun alipayCodeScannedByTheCameraPaysAfterTheResultPoll() {
        openBill("600002")
        // A camera and its permission: the gun is off, so the camera scanner opens.
        val cameras = bill.getSystemService(android.hardware.camera2.CameraManager::class.java)
        org.robolectric.Shadows.shadowOf(cameras).addCamera("0", org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics())
        org.robolectric.Shadows.shadowOf(bill.application).grantPermissions(android.Manifest.permission.CAMERA)
        tap(bill.viewBinding().paymentLayout.paymentRv.getChildAt(4))
        tap(bill.viewBinding().paymentLayout.confirmCheckoutTv)
        val request = nextScreen(bill)
        assertEquals(com.belnevan.ihk.ihkbusiness.machine.ui.activity.ScanActivity::class.java.name, request.component?.className)
        val scan = startScreen(com.belnevan.ihk.ihkbusiness.machine.ui.activity.ScanActivity::class.java, request).get()
        assertTrue(scan.viewBinding().zxingview.deliverScanResult("281234567890123456"))
        val result = org.robolectric.Shadows.shadowOf(scan)
        assertTrue(scan.isFinishing)
        org.robolectric.Shadows.shadowOf(bill).receiveResult(request, result.resultCode, result.resultIntent)
        waitUntil("the payment") { order(600002)["payStatus"].asInt == 1 }
        assertEquals(1, order(600002)["payWay"].asInt)
        assertTrue(backend.received().any { it.path() == "/orders/payment/paymentResult/600002" })
    }

    @Test
    fun memberCodePaysFromTheMembersBalance() {
        openBill("600002")
        scanWith(5, "13600000002")
        waitUntil("the payment") { order(600002)["payStatus"].asInt == 1 }
        assertEquals(32, order(600002)["payWay"].asInt)
        assertEquals(0, java.math.BigDecimal("938").compareTo(balanceOf("13600000002")))
    }

    @Test
    fun anInvalidPaymentCodeIsRefusedAndTheOrderStaysUnpaid() {
        openBill("600002")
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
        waitUntil("the diners") { order(600001)["personCount"].asInt == 40 }
        scanWith(5, "13600000001")
        waitUntil("the refusal") { toastShown("会员余额不足") }
        assertEquals(0, order(600001)["payStatus"].asInt)
        assertEquals(0, java.math.BigDecimal("200").compareTo(balanceOf("13600000001")))
    }

    @Test
    fun aPaymentNumberTypedByHandPaysTheBill() {
        openBill("600002")
        tap(bill.viewBinding().paymentLayout.paymentRv.getChildAt(4))
        tap(bill.viewBinding().paymentLayout.confirmCheckoutTv)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        tap(dialog.findViewById(com.belnevan.ihk.ihkbusiness.machine.R.id.confirm_tv))
        val next = nextScreen(bill)
        val input = startScreen(com.belnevan.ihk.ihkbusiness.machine.ui.activity.PaymentNumberInputActivity::class.java, next).get()
        val form = input.viewBinding()
        form.customerPaymentNumberEdit.setText("1345")
        tap(form.submitTv)
        assertEquals(input.getString(com.belnevan.ihk.resource.R.string.order_please_enter_correct_payment_number), lastToast())
        form.customerPaymentNumberEdit.setText("134567890123456789")
        tap(form.submitTv)
        waitUntil("the payment") { order(600002)["payStatus"].asInt == 1 }
        assertEquals(2, order(600002)["payWay"].asInt)
    }
}
