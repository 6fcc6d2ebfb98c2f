/*
 * Runs the checkout screen for one order. It loads the order detail and the payment methods
 * through BillVM, shows the fee, discount and member rows, and recomputes the payable total
 * whenever a toggle, discount field, diner count or payment method changes. Every recomputation
 * goes through billTotalAmount, which reads the fee toggles and the shared discountAmount and
 * refreshes wipeZeroAmount; updateTotalAmountText then writes the result into the total and
 * received fields. Codes 19 and 32 pay through a scanner dialog or ScanActivity, while every other
 * code builds a dine-in or take-away bill and submits it. A payment success either schedules an
 * order re-fetch or, on its fifth count, leaves the screen through jump. Pushed events that carry
 * this order's id can close or refresh the screen.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContract
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.belvazo.merchant.machine.R as MerchantR
import com.belnevan.ihk.common.dialog.ScanDialog
import com.belnevan.ihk.common.ext.initPermissionX
import com.belnevan.ihk.common.ext.mantissaTotalAmount
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.ext.observer
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.ext.selectedMode
import com.belnevan.ihk.common.ext.serviceFeeText
import com.belnevan.ihk.common.ext.totalAmount
import com.belnevan.ihk.common.ext.totalTeaFee
import com.belnevan.ihk.common.ext.totalTeaFeeText
import com.belnevan.ihk.common.model.bill.Discount
import com.belnevan.ihk.common.model.bill.MemberPay
import com.belnevan.ihk.common.model.bill.PayKeyEvent
import com.belnevan.ihk.common.model.bill.Payment
import com.belnevan.ihk.common.model.bill.QuickMoneyBean
import com.belnevan.ihk.common.model.bill.notSelected
import com.belnevan.ihk.common.model.order.DineBill
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.model.order.ScanPayBean
import com.belnevan.ihk.common.model.order.ScanPayResult
import com.belnevan.ihk.common.model.order.TakeAwayBill
import com.belnevan.ihk.common.model.print.PrintAreaRecord
import com.belnevan.ihk.common.model.router.OrderResult
import com.belnevan.ihk.common.tool.asJson
import com.belnevan.ihk.common.tool.extra.lightStatusBarTheme
import com.belnevan.ihk.common.tool.extra.resultFinish
import com.belnevan.ihk.common.tool.extra.strExtra
import com.belnevan.ihk.common.tool.hasCamera
import com.belnevan.ihk.common.tool.inputLengthLimit
import com.belnevan.ihk.common.tool.inputNumberLimit
import com.belnevan.ihk.common.tool.rmb
import com.belnevan.ihk.common.tool.rmb2f
import com.belnevan.ihk.common.tool.setTextViewStartDrawable
import com.belnevan.ihk.common.tool.toFormat
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.rmbString
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.common.util.info
import com.belnevan.ihk.core.weidget.view.NextImageTextView
import com.belnevan.ihk.ihkbusiness.machine.adapter.bill.DiscountAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.bill.PaymentAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.bill.QuickMoneyAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityBillBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.LayoutPaymentBinding
import com.belnevan.ihk.ihkbusiness.machine.help.BillHelp
import com.belnevan.ihk.ihkbusiness.machine.help.SystemCache
import com.belnevan.ihk.ihkbusiness.machine.support.BillUISupport
import com.belnevan.ihk.ihkbusiness.machine.support.impl.BillUISupportImpl
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.light.LightPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.createScanPayBean
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.customInputListener
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.dineBill
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.keyEventCommons
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.memberPay
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.printDineBill
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.printTakeAwayBill
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.takeAwayBill
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.totalAmount as billTotalAmountOf
import com.belnevan.ihk.ihkbusiness.machine.vm.BillVM
import com.belnevan.ihk.ihkbusiness.print.printCheckOrder2
import com.belnevan.ihk.ihkbusiness.print.printOrderPaper
import com.belnevan.ihk.ihkbusiness.print.printerStickerOrder
import com.belnevan.ihk.ihkbusiness.print.sunmi.PrinterHelper
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.initGridDecoration
import com.belnevan.mercer.core.extension.isBlank
import com.belnevan.mercer.core.extension.string
import com.belnevan.mercer.core.throwable.exception.LocalException
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity
import com.belnevan.mercer.core.util.StatusBarUtil
import com.tencent.mmkv.MMKV
import java.io.Serializable
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Checkout screen that also implements BillUISupport, handing initBillActivityView to the
 * BillUISupportImpl held in uiSupport.
 */
class BillActivity : CommonActivity<ActivityBillBinding, BillVM>(), BillUISupport {

    /**
     * Scanner dialog opened by showScanDialog; it is kept so the scan-pay callbacks and
     * scanPayResultHandle can dismiss it, and it stays null until the first scan dialog opens.
     */
    private var dialog: Dialog? = null
    /**
     * SOFT_INPUT_STATE_HIDDEN is set before super.onCreate so the window opens without the system
     * keyboard; amounts are typed through the key views bound in customInputClick.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        super.onCreate(savedInstanceState)
    }

    /**
     * NONE to ACTUAL_RECEIPT_EDIT are the values currentEdit can take, and customInputListener
     * uses them to route keypad input; the span counts set the grid columns, and the remaining
     * values are compared against order and store fields or passed as input limits.
     */
    companion object {
        /**
         * 无选中的
         */
        const val NONE = -1
        /**
         * 优惠选中
         */
        const val DISCOUNT_EDIT = 0
        /**
         * 实收金额选中
         */
        const val AMOUNT_EDIT = 1
        /**
         * 就餐人选中
         */
        const val DINERS_EDIT = 2

        /**
         * 现金结账，输入实收金额
         */
        const val ACTUAL_RECEIPT_EDIT = 3
        /**
         * 支付方式行数量
         */
        const val SPAN_COUNT = 6

        /**
         * Column count of the discount tile grid; initRecyclerView also uses it to find the last
         * tile in each row.
         */
        const val DISCOUNT_SPAN_COUNT = 3

        /**
         * Column count of the quick-money grid; initRecyclerView uses it the same way to drop the
         * right gap on the last cell of each row.
         */
        const val QUICK_MONEY_SPAN_COUNT = 4

        /**
         * First limit passed to inputNumberLimit for the take-away tableware field in initView.
         */
        const val MIN_TABLEWARE_COUNT = 0

        /**
         * 0
         */
        const val CLOSE = 0

        /**
         * 1
         */
        const val OPEN = 1

        /**
         * Value of takeOutDiscountRateSwitch() that turns on the take-away discount button and its
         * rate-based discount.
         */
        const val BUSINESS = 1

        const val AMOUNT_DISCOUNT_MAX = 10

        /**
         * AMOUNT_MIN and AMOUNT_MAX are the limits that initView gives the discounted-amount
         * field, together with two decimal places.
         */
        const val AMOUNT_MIN = 0

        const val AMOUNT_MAX = 1E6

        /**
         * First limit passed to inputNumberLimit for the dine-in diner field; the other two values
         * at that call are 1000000 and 0.
         */
        const val AMOUNT_EXACT = 1

        //蓝牙扫码枪开启状态
        const val BLUETOOTH_STATUS = "bluetooth_status"
    }

    /**
     * Receives the initBillActivityView call at the end of this class.
     */
    private val uiSupport = BillUISupportImpl()
    /**
     * Default MMKV instance, created on first use; it stores the scanner-gun toggle under
     * BLUETOOTH_STATUS.
     */
    internal val mmkv by lazy { MMKV.defaultMMKV() }
    /**
     * Read once when the activity is constructed; MMKV returns false for a key that has never been
     * written. The scanner-gun click handler flips it and writes it back. collectMoneyPay reads it
     * to choose between the scan dialog and the camera.
     */
    internal var bluetoothStatus = mmkv.decodeBool(BLUETOOTH_STATUS)

    /**
     * 防止重复支付
     */
    private var atomicBoolean = AtomicBoolean(false)

    /**
     * Order id string from the order_id extra; checkPush and orderInfoChange drop pushed events
     * whose takeOutOrderId does not match it.
     */
    private val orderId by lazy { strExtra("order_id") }

    /**
     * Field that the in-layout keypad currently writes to; it holds one of NONE, DISCOUNT_EDIT,
     * AMOUNT_EDIT, DINERS_EDIT or ACTUAL_RECEIPT_EDIT, and noneFocus and paymentNoneFocus reset it
     * to NONE.
     */
    private var currentEdit = NONE

    /**
     * 优惠金额
     */
    private var discountAmount: BigDecimal = BigDecimal.ZERO

    /**
     * 抹零金额
     */
    private var wipeZeroAmount: BigDecimal = BigDecimal.ZERO

    /**
     * The three adapters are created on first access, which happens in initRecyclerView during
     * initializeView.
     */
    private val paymentAdapter by lazy { BillPaymentAdapterFactory() }
    private val quickMoneyAdapter by lazy { QuickMoneyAdapterFactory() }
    private val discountAdapter by lazy { BillDiscountAdapterFactory() }

    /**
     * Sets up the status bar, hides any keyboard, attaches the three grids, hands the binding to
     * the UI support delegate and then styles the scanner-gun toggle from the persisted
     * bluetoothStatus.
     */
    override suspend fun ActivityBillBinding.initializeView() {
        StatusBarUtil.fullScreen(this@BillActivity)
        lightStatusBarTheme()
        KeyboardUtils.hideSoftInput(this@BillActivity)
        initRecyclerView(this)
        initBillActivityView(this)
        //蓝牙扫码模式
        paymentLayout.bluetoothStatusView()
    }
    //修改蓝牙开关背景
    fun LayoutPaymentBinding.bluetoothStatusView(){
        // On uses the red filled shape, the selected gun icon and white text; off uses the light
        // shape, the plain icon and dark text. The toggle click handler calls this again after
        // every flip.
        if (bluetoothStatus)
        {
            tvBluetoothScanGun.setBackgroundResource(R.drawable.shape_rectangle_ee1c22_c2)
            tvBluetoothScanGun.setTextViewStartDrawable(R.drawable.ic_selected_bluetooth_gun,resources)
            tvBluetoothScanGun.setTextColor(color(com.belnevan.ihk.ihkbusiness.machine.R.color.white))
        }else
        {
            tvBluetoothScanGun.setBackgroundResource(R.drawable.shape_rectangle_fff9f9f9_c2)
            tvBluetoothScanGun.setTextViewStartDrawable(R.drawable.ic_bluetooth_scan_gun,resources)
            tvBluetoothScanGun.setTextColor(color(MerchantR.color.ff333333))
        }
    }
    /**
     * Attaches each adapter to its grid with the matching column count and sets per-cell spacing
     * in the decoration lambda.
     */
    private fun initRecyclerView(binding: ActivityBillBinding) {
        binding.paymentLayout.paymentRv.apply {
            // The payment-method grid puts the same right and bottom gap on every cell, so the
            // sixth column also keeps a right gap.
            initGridDecoration(adapter = paymentAdapter, span = SPAN_COUNT) { outRect, _, _, _ ->
                outRect.right = dimension(com.chad.library.R.dimen.dp_10).toInt()
                outRect.bottom = dimension(MerchantR.dimen.dp_12).toInt()
            }
        }
        binding.billDetailLayout.discountRv.apply {
            // Adapter position plus one is divisible by 3 for the last tile of a row. For example
            // positions 2, 5 and 8 get no right gap and the others get 15dp, so each row lines up
            // with the right edge.
            initGridDecoration(adapter = discountAdapter, span = DISCOUNT_SPAN_COUNT) { outRect, view, parent, _ ->
                if ((parent.getChildAdapterPosition(view) + 1) % DISCOUNT_SPAN_COUNT == 0) {
                    outRect.right = 0
                } else {
                    outRect.right = dimension(R.dimen.dp_15).toInt()
                }
            }
        }

        binding.paymentLayout.quickMoneyRv.apply {
            // Positions 3, 7, 11 and so on are last in their row of four and get no right gap;
            // every cell gets a 6dp bottom gap.
            initGridDecoration(adapter = quickMoneyAdapter, span = QUICK_MONEY_SPAN_COUNT) { outRect, view, parent, _ ->
                if ((parent.getChildAdapterPosition(view) + 1) % QUICK_MONEY_SPAN_COUNT != 0) {
                    outRect.right = dimension(R.dimen.dp_14).toInt()
                }
                outRect.bottom = dimension(R.dimen.dp_6).toInt()
            }
        }
    }

    /**
     * Touch and click listeners are bound first and text watchers second; then the ViewModel and
     * bus observers are added, and they drive the screen once data arrives.
     */
    override suspend fun ActivityBillBinding.initializeEvent() {
        initListener(this)
        initTextWatcher(this)
        observerData()
        pushObserver()
    }


    private fun initListener(binding: ActivityBillBinding) {
        // A keyboard height of zero or less means the soft keyboard closed, so focus leaves every
        // amount field; currentEdit is left as it is.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            if (height <= 0) {
                clearAllEditAFocus(binding)
            }
        }
        // Each keyEventCommons entry pairs a key view id with its PayKeyEvent, and
        // customInputClick binds that view's click.
        keyEventCommons.onEach {
            customInputClick(binding, it.key, it.value)
        }
        // The tile and payment-method click listeners are separate classes that get the adapter
        // and this activity; they lead to discountClick and selectedPayment.
        discountAdapter.setOnItemClickListener(BillDiscountItemClickListener(500, discountAdapter, this))
        paymentAdapter.setOnItemClickListener(BillPaymentItemClickListener(500, paymentAdapter, this))
        // Each touch listener below returns true, which consumes the event so the EditText does
        // not place a cursor or open its keyboard; focus and currentEdit are set by hand.
        binding.billDetailLayout.apply {
            //优惠
            discountEt.setOnTouchListener { _, _ ->
                selectDiscount(discountEt, DISCOUNT_EDIT)
            }

            // Touching the discount field or the discounted-amount field makes that field the
            // discount source; selectDiscount runs it through its own text handler again.
            discountAmountEt.setOnTouchListener { _, _ ->
                selectDiscount(discountAmountEt, AMOUNT_EDIT)
            }
            //就餐人
            dinersEt.setOnTouchListener { _, _ ->
                dinersEt.focus()
                // The diner field becomes the keypad target; clearOtherEdit must run before
                // clickBillDetailEdit, or the highlight would be reset straight away.
                currentEdit = DINERS_EDIT
                clearOtherEdit()
                clickBillDetailEdit(dinersEt)
                true
            }
            //茶位费
            teaFeeTv.setClickListener { teaFeeClick() }
            //服务费
            serviceFee.setClickListener { serviceFeeClick() }
            //抹零
            wipeZero.setClickListener { wipeZeroClick() }
            //返回
            backTv.setOnClickListener(object : View.OnClickListener {
                // Each debounced listener keeps its own lastClickTime; a click less than 500 ms
                // after the last accepted one is dropped, which stops a double tap from finishing,
                // printing or paying twice.
                private var lastClickTime = 0L
                override fun onClick(v: View) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime < 500L) return
                    lastClickTime = now
                    finish()
                }
            })
            //外折
            takeAwayDiscountTv.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L
                override fun onClick(v: View) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime < 500L) return
                    lastClickTime = now
                    takeAwayDiscountClick()
                }
            })

            //打包费
            packingFeeTv.setClickListener { packingFeeClick() }
            //开具发票
            invoiceTv.setClickListener {
                invoiceClick()
            }
        }
        binding.paymentLayout.apply {
            cashBoxTv.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L
                override fun onClick(v: View) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime < 500L) return
                    lastClickTime = now
                    openCashBox()
                }
            })
            //打印
            printTv.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L
                override fun onClick(v: View) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime < 500L) return
                    lastClickTime = now
                    print()
                }
            })
            //实收金额
            actualReceiptEt.setOnTouchListener { _, _ ->
                //扫码下禁用键盘输入
                if (paymentAdapter.data.firstOrNull { it.isSelected }?.payWayCode == 19){
                    // Touches on the received field are swallowed while code 19 is selected.
                    return@setOnTouchListener true
                }
                // With cash (code 3) the field is cleared so keypad typing starts fresh; clearing
                // fires editActualReceipt, which sets the change field to 0. Other methods swallow
                // the touch and leave the received value as it is.
                if (paymentAdapter.data.firstOrNull { it.isSelected }?.payWayCode == 3){
                    actualReceiptEt.setText("")
                    actualReceiptEt.hint = actualReceiptEt.string()
                    actualReceiptEt.focus()
                    currentEdit = ACTUAL_RECEIPT_EDIT
                    clearOtherEdit()
                    refreshPaymentEdit(actualReceiptEt)
                    true
                } else
                    true
            }

            //确认结账
            confirmCheckoutTv.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L
                override fun onClick(v: View) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime < 500L) return
                    lastClickTime = now
                    confirmPayClick()
                }
            })
        }

        // Quick-money taps are debounced like the buttons; selectedQuickMoney ignores the tap
        // unless cash is selected.
        quickMoneyAdapter.setOnItemClickListener(object : OnItemClickListener {
            private var lastClickTime = 0L
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500) return
                lastClickTime = now
                selectedQuickMoney(quickMoneyAdapter.data[position])
            }
        })
        //蓝牙状态修改
        binding.paymentLayout.tvBluetoothScanGun.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500L) return
                lastClickTime = now
                bluetoothStatus = !bluetoothStatus
                mmkv.encode(BLUETOOTH_STATUS,bluetoothStatus)
                //修改蓝牙UI
                binding.paymentLayout.bluetoothStatusView()
            }
        })
    }

    /**
     * These watchers also fire on programmatic setText. For example, updateTotalAmountText writing
     * the received field re-runs editActualReceipt, and orderInfoChange writing the diner field
     * re-runs editDiners.
     */
    private fun initTextWatcher(binding: ActivityBillBinding) {
        binding.billDetailLayout.apply {
            // discountEt takes a discount figure; discountAmountEt takes the amount left after
            // discount (see editDiscount and editDiscountAmount).
            discountEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    editDiscount(s)
                }
            })

            discountAmountEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    editDiscountAmount(s)
                }
            })

            dinersEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    editDiners(s)
                }
            })
        }

        binding.paymentLayout.apply {
            actualReceiptEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    editActualReceipt(s)
                }
            })

        }
    }

    /**
     * Connects the BillVM LiveData and the loading bus events to the screen; each observeNotNull
     * block runs only for non-null values.
     */
    private fun observerData() {
        // The first method in each new list is marked selected, so one method is selected after
        // every load. If that first method is 19 or 32, the scanner-gun toggle is shown.
        observeNotNull(viewModel().payment()) { list ->
            list.firstOrNull()
                ?.apply {
                    payWayCode
                        .takeIf { arrayListOf(19, 32).contains(it) }
                        ?.apply {
                            viewBinding().paymentLayout.tvBluetoothScanGun.visible()
                        }
                    isSelected = true
                }
            paymentAdapter.setDiffNewData(list.toMutableList())
            // editActualReceipt is re-run so the change field matches the newly selected method;
            // it does nothing unless that method is cash.
            editActualReceipt(viewBinding().paymentLayout.actualReceiptEt.text)
        }
        // futurePay is stored in SystemCache before initView fills the screen from the detail.
        observeNotNull(viewModel().orderDetail()) { orderDetail ->
            SystemCache.setFuturePay(orderDetail.futurePay)
            initView(viewBinding(), orderDetail)
        }

        // Each result value goes to paymentSuccess, which ignores false.
        observeNotNull(viewModel().paymentResult()) {
            paymentSuccess(it)
        }

        // A list of print areas arrives when the user has to pick where the checkout slip prints;
        // the picked area is sent through printCheckout.
        observeNotNull(viewModel().printArea()) {
            showPrintAreaDialog(it)
        }
        // wait_loading carries the progress text that confirmPay, takeAwayBill and scanPay post
        // before their requests.
        observer("wait_loading") { msg: String ->
            waitDialog(msg)
        }

        observerUnit("dismiss_loading") {
            // A failed request ends here without calling any of the payment callbacks.
            atomicBoolean.set(false)
            // Resetting the flag here lets a new scan payment start after any request that ends in
            // dismiss_loading.
            dismissWaiDialog()
        }
    }

    /**
     * getOrderDetail is given queryStoreDetail as its callback, so store settings are fetched from
     * there; getPayment is requested alongside it.
     */
    override suspend fun BillVM.initializeData() {
        viewModel().getOrderDetail(orderId) { queryStoreDetail() }
        viewModel().getPayment()
    }

    /**
     * Store settings can override the order's wipe-zero state from initView, so the total and
     * received fields are recomputed with the store's value.
     */
    private fun queryStoreDetail() {
        viewModel().queryStoreDetail { business ->
            viewBinding().billDetailLayout.wipeZero.apply {
                // The switch is on only when isWipeZero equals OPEN, and the icon follows it
                // because setting toggle directly does not go through change().
                toggle = business.isWipeZero == OPEN
                setNextPic(if (toggle) MerchantR.mipmap.bg_btn_opend else MerchantR.mipmap.bg_btn_closed)
            }
            viewBinding().paymentLayout.apply {
                actualReceiptEt.setText(billTotalAmount().toFormat())
                totalAmountTv.text = string(MerchantR.string.hkd_d, billTotalAmount().toFormat())
            }
        }
    }

    /**
     * Fills both panels from the order detail: orderType 1 shows the take-away rows (discount
     * button, tableware count, packing fee), and any other type uses the diner count.
     */
    private fun initView(binding: ActivityBillBinding, orderDetail: OrderDetail) {
        binding.billDetailLayout.apply {
            // In the take-away branch the diner field holds the tableware count, and it is read
            // back through tablewareCount when a bill is built.
            if (orderDetail.orderType == 1) {
                //是否有外折
                if (orderDetail.takeOutDiscountRateSwitch() == BUSINESS) {
                    takeAwayDiscountTv.visible()
                    takeAwayDiscount(orderDetail)
                }
                // The tableware field allows at most two characters and whole numbers only.
                dinersEt.filters = arrayOf<InputFilter>(
                    inputLengthLimit(2),
                    inputNumberLimit(MIN_TABLEWARE_COUNT, 10000, 0)
                )
                dinersUnitTv.text = string(R.string.canjushuliang)
                dinersEt.setText(orderDetail.tablewareCount().toString())
                packingFeeTv.visible()
                // A positive exempt packing fee is shown struck through; otherwise the packing fee
                // itself is shown as charged.
                if (orderDetail.exemptPackingFee() > BigDecimal.ZERO) {
                    packingFeeTv.setIllustrateStrikethroughText(orderDetail.exemptPackingFee().rmbString())
                } else {
                    packingFeeTv.setIllustrateText(orderDetail.packingFee().rmbString())
                }
            } else {
                // The dine-in diner field starts at personCount; editDiners writes later edits
                // back to the cached detail and the server.
                dinersEt.filters = arrayOf<InputFilter>(inputNumberLimit(AMOUNT_EXACT, 1000000, 0))
                dinersEt.setText(orderDetail.personCount.toString())
            }
            // The order's own wipe-zero flag is used first; queryStoreDetail may replace it when
            // store settings arrive.
            wipeZero.toggle = orderDetail.isWipeZero == OPEN
            totalAmountTv.setIllustrateText(rmb2f(orderDetail.totalAmount))
            serviceFee.setFieldStr(string(MerchantR.string.fuwufei_percent_2, orderDetail.chargeRatio))
            serviceFee.setIllustrateText(orderDetail.serviceFeeText())
            couponTv.setIllustrateText("-${string(MerchantR.string.hkd_d, orderDetail.couponAmount)}")
            if (orderDetail.teaPositionSwitch == OPEN) {
                teaFeeTv.setFieldStr(BillHelp.teaFeeStr(orderDetail.teaPositionAmount))
                teaFeeTv.setIllustrateText(orderDetail.totalTeaFeeText())
            } else {
                teaFeeTv.gone()
            }

            if (orderDetail.chargeRatioSwitch == OPEN) {
                serviceFee.setIllustrateText(orderDetail.serviceFeeText())
            } else {
                serviceFee.gone()
            }

            // The coupon row is hidden unless userCouponsId is present and positive.
            if (orderDetail.userCouponsId == null || orderDetail.userCouponsId!! <= 0)
                couponTv.gone()
            else
                couponTv.setIllustrateText(rmb2f(orderDetail.couponAmount, true))

            // The wipe-zero row always shows the rounding difference, whether or not the switch is
            // on.
            wipeZero.setIllustrateText(mantissaAmount(orderDetail).rmbString())

            // The discounted-amount field accepts values from 0 to 1E6 with two decimal places.
            discountAmountEt.filters = arrayOf<InputFilter>(inputNumberLimit(AMOUNT_MIN, AMOUNT_MAX, 2))
            invoiceTv.showOrHide(orderDetail.showInvoice())
            invoiceTv.toggle = false

            memberDiscountTv.showOrHide(orderDetail.hasMemberDiscountAmount())
            memberDiscountTv.setFieldStr(string(R.string.member_discount_s, orderDetail.memberDiscount()))
            memberDiscountTv.setIllustrateText(rmb2f(orderDetail.memberDiscountAmount(), true))

            memberCouponTv.showOrHide(orderDetail.hasMemberCouponAmount())
            memberCouponTv.setIllustrateText(rmb2f(orderDetail.memberCouponAmount(), true))

            memberNoTv.showOrHide(orderDetail.hasMemberNo())
            memberNoTv.setIllustrateText(orderDetail.memberNoText())
        }

        // The initial payable is the order total minus the wipe-zero amount when the switch is on.
        // For example, if orderTotalAmount is 128.50 and mantissaTotalAmount returns 128.00,
        // wipeZeroAmount becomes 0.50 and the received field shows 128.00.
        binding.paymentLayout.apply {
            val totalAmount = orderDetail.orderTotalAmount()
            wipeZeroAmount = if (binding.billDetailLayout.wipeZero.toggle) mantissaAmount(orderDetail) else BigDecimal.ZERO
            val discountTotalAmount = totalAmount - wipeZeroAmount
            totalAmountTv.text = discountTotalAmount.rmbString()
            actualReceiptEt.setText((totalAmount - wipeZeroAmount).toFormat("0.00"))
        }
    }

    /**
     * Returns the order total minus what mantissaTotalAmount makes of that same total, which is
     * the amount that wiping zero removes.
     */
    private fun mantissaAmount(orderDetail: OrderDetail): BigDecimal {
        val totalAmount = orderDetail.orderTotalAmount()
        return totalAmount - orderDetail.mantissaTotalAmount(orderDetail.orderTotalAmount())
    }

    /**
     * Clears every tile and the edit highlights, marks the tapped tile, and sets discountAmount
     * from the order's totalAmount and the tile's showDiscount. The result of the first
     * billTotalAmount call is unused but it refreshes wipeZeroAmount, and updateTotalAmountText
     * then rewrites both total fields.
     */
    fun discountClick(discount: Discount, position: Int) {
        clearDiscountGroup()
        discount.selected = true
        discountAdapter.notifyItemChanged(position)
        viewBinding().billDetailLayout.apply {
            // With no cached detail the discount is worked out on zero.
            discountAmount = BillHelp.discountAmount(viewModel().obtain()?.totalAmount ?: BigDecimal.ZERO, discount.showDiscount.toString())
            merchantDiscountTv.setFieldStr(BillHelp.merchantDiscount(discount.showDiscount))
            merchantDiscountTv.setIllustrateText(BillHelp.merchantDiscountAmount(discountAmount))
        }
        billTotalAmount()
        //更新实收金额
        updateTotalAmountText()

    }

    /**
     * Codes 19 and 32 show the scanner-gun toggle and go through collectMoney. Any other method
     * becomes the only selected row, and the received field is enabled only for cash.
     */
    fun selectedPayment(payment: Payment, position: Int) {
        if (payment.payWayCode == 19 || payment.payWayCode == 32) {
            viewBinding().paymentLayout.tvBluetoothScanGun.visible()
            collectMoney(position)
        } else {
            viewBinding().paymentLayout.tvBluetoothScanGun.gone()
            // Every previously selected row is cleared and refreshed before the tapped row is
            // marked, so exactly one row stays selected.
            paymentAdapter.data.getOrNull(position)?.apply {
                paymentAdapter.data.onEachIndexed { position, select ->
                    if (select.isSelected) {
                        select.isSelected = (false)
                        paymentAdapter.notifyItemChanged(position)
                    }
                }
                isSelected = (true)
                paymentAdapter.notifyItemChanged(position)
            }
            viewBinding().paymentLayout.apply {
                // For non-cash methods the received field is fixed to the payable total and the
                // change field to 0.
                actualReceiptEt.isEnabled = payment.payWayCode == 3
                if (payment.payWayCode != 3) {
                    actualReceiptEt.setText(billTotalAmount().toFormat("0.00"))
                    getChangeEt.setText("0")
                }
            }
        }
    }

    /**
     * Selects a scan method row and pre-fills the received field with the payable total.
     */
    private fun collectMoney(position: Int) {
        clearAllEditAFocus(viewBinding())
        // Single-select works as in selectedPayment.
        paymentAdapter.data.getOrNull(position)?.apply {
            paymentAdapter.data.onEachIndexed { position, select ->
                if (select.isSelected) {
                    select.isSelected = (false)
                    paymentAdapter.notifyItemChanged(position)
                }
            }
            isSelected = (true)
            paymentAdapter.notifyItemChanged(position)
        }

        // A total of zero or less shows a hint and stops here, but the scan row stays selected.
        val amount = billTotalAmount()
        if (amount <= BigDecimal.ZERO) {
            R.string.order_amount_zero_hint.showToast()
            return
        }

        viewBinding().paymentLayout.apply {
            // The total is written with toString rather than toFormat, so its scale is whatever
            // billTotalAmount returned.
            actualReceiptEt.setText(amount.toString())
            getChangeEt.setText(BigDecimal.ZERO.toFormat().toString())
        }
    }

    /**
     * Asks for the camera permission through initPermissionX; when it is granted, ScanActivity is
     * launched with the JSON bean that matches the selected method. When it is denied nothing else
     * happens.
     */
    private fun cameraPermission() {
        initPermissionX(
            this,
            mutableListOf(Manifest.permission.CAMERA),
            string(R.string.order_camera_permission_hint)
        ) { allGranted, _, _ ->
            if (allGranted) {
                // The bean is built at grant time from the current toggles and total, with an
                // empty scan code; ScanActivity supplies the code and launcherScan receives it.
                when(paymentAdapter.data.firstOrNull { it.isSelected }?.payWayCode){
                    19 -> {
                        launcherScan.launch(scanPayBean().asJson())
                    }
                    //会员码
                    32 -> {
                        launcherScan.launch(memberPayBean().asJson())
                    }
                }
            }

        }
    }

    /**
     * Flips the tea-fee switch, showing the fee plain when on and struck through when off.
     * updateTotalAmountText then rewrites the total text set in the on branch, using
     * billTotalAmount.
     */
    private fun teaFeeClick() {
        viewBinding().billDetailLayout.teaFeeTv.apply {
            change(this)
            if (toggle) {
                setIllustrateText(illustrateText())
                viewModel().obtain()?.let { detail ->
                    viewBinding().paymentLayout.totalAmountTv.text = string(
                        MerchantR.string.hkd_d,
                        detail.totalAmount().toFormat("0.00")
                    )
                }
            } else {
                setIllustrateStrikethroughText(illustrateText())
            }
        }
        //更新实收金额
        updateTotalAmountText()
    }

    /**
     * Same pattern as teaFeeClick for the service fee; the payable is recomputed through
     * billTotalAmount either way.
     */
    private fun serviceFeeClick() {
        viewBinding().billDetailLayout.serviceFee.apply {
            change(this)
            if (toggle) {
                setIllustrateText(viewModel().obtain()?.serviceFeeText())
                viewBinding().paymentLayout.totalAmountTv.text =
                    string(MerchantR.string.hkd_d, billTotalAmount().toFormat("0.00"))
            } else {
                setIllustrateStrikethroughText(viewModel().obtain()?.serviceFeeText())
            }
        }
        //更新实收金额
        updateTotalAmountText()
    }

    /**
     * Flipping the switch changes the result of the next billTotalAmount, which also stores the
     * new wipeZeroAmount.
     */
    private fun wipeZeroClick() {
        viewBinding().billDetailLayout.wipeZero.apply {
            change(this)
        }
        billTotalAmount()
        //更新实收金额
        updateTotalAmountText()
    }

    /**
     * Only flips the invoice switch; its state is read when a bill is built or a paid order is
     * printed.
     */
    private fun invoiceClick() {
        viewBinding().billDetailLayout.invoiceTv.apply {
            change(this)
        }
    }
    /**
     * The take-away discount replaces any tile or typed discount: clearDiscountGroup resets them,
     * this button is highlighted, and discountAmount is recomputed from the order's rate.
     */
    fun takeAwayDiscountClick(){
        clearDiscountGroup()
        viewBinding().billDetailLayout.apply {
            takeAwayDiscountTv.setBackgroundResource(R.drawable.shape_rectangle_fff1f1_line_ffc9c9_c2)
            takeAwayDiscountTv.setTextColor(color(R.color.ee1c22))
            viewModel().obtain()?.let {
                takeAwayDiscount(it)
            }
            billTotalAmount()
            //更新实收金额
            updateTotalAmountText()
        }
    }

    /**
     * Packing fee on or off changes the take-away payable computed by billTotalAmount.
     */
    private fun packingFeeClick() {
        viewBinding().billDetailLayout.packingFeeTv.apply {
            change(this)
            if (toggle) {
                setIllustrateText(illustrateText())
            } else {
                setIllustrateStrikethroughText(illustrateText())
            }
        }
        billTotalAmount()
        //更新实收金额
        updateTotalAmountText()
    }

    /**
     * Needs the hasCashBox permission. When the local printer reports a cash box, the local open
     * is tried with remoteOpenCashBox as its callback; otherwise the server is asked straight
     * away.
     */
    fun openCashBox() {
        if (!UserDataManager.hasCashBox) {
            MerchantR.string.no_permission.showToast()
            return
        }
        if (PrinterHelper.checkCashBoxStatus()) {
            PrinterHelper.openCashBox {
                remoteOpenCashBox()
            }
        } else {
            remoteOpenCashBox()
        }
    }

    /**
     * Does nothing until the order detail is cached.
     */
    private fun remoteOpenCashBox() {
        viewModel().obtain()?.run {
            // The seat id is sent only for orderType 0.
            viewModel().openCashBox(businessId, if (orderType == 0) seatId else null)
        }
    }

    /**
     * Prints a checkout slip for an unpaid order. It re-fetches the detail without closing the
     * screen, deep-clones it, and writes the screen's current amounts onto the copy. The amounts
     * come from the print bill built on the cached detail, so the fetched order itself is left
     * untouched.
     */
    fun print() {
        viewModel().obtain()?.let { detail ->
            viewModel().getOrderDetail(detail.id.toString(), false) { orderDetail ->
                //金额为负时标记负号
                val negativeBitRef = Ref.IntRef()
                // isNegativeSign becomes 1 only if the block runs with a total below zero. Otherwise
                // it keeps the IntRef default of 0.
                billTotalAmount { total -> negativeBitRef.element = if (total < BigDecimal.ZERO) 1 else 0 }
                // The deep clone keeps the printed values on a separate object from the fetched
                // detail.
                val orderCopy: OrderDetail = CloneUtils.deepClone(orderDetail, OrderDetail::class.java)
                orderCopy.isNegativeSign = negativeBitRef.element
                // A non-blank discounted-amount entry replaces nowAmount on the slip.
                val string = viewBinding().billDetailLayout.discountAmountEt.string()
                orderCopy.nowAmount = if (string.isNullOrBlank()) orderCopy.nowAmount else BigDecimal(string)
                // Dine-in slips also carry tea fee, service amount and person count from
                // printDineSubmit; take-away slips take fewer fields from printTakeAwaySubmit.
                if (orderDetail.orderType == 0) {
                    printDineSubmit(detail).run {
                        orderCopy.totalRealAmount = realAmount
                        orderCopy.teaTotalAmount = teaTotalAmount
                        orderCopy.totalServiceAmount = totalServiceAmount
                        orderCopy.discountAmount = this@BillActivity.discountAmount
                        orderCopy.balance = balance
                        orderCopy.teaPositionUndone = teaPositionUndone
                        orderCopy.serviceAmountD = serviceAmountD
                        orderCopy.personCount = personCount
                    }
                } else {
                    printTakeAwaySubmit(detail).run {
                        orderCopy.totalRealAmount = realAmount
                        orderCopy.teaPositionUndone = teaPositionUndone
                        orderCopy.serviceAmountD = serviceAmountD
                        orderCopy.totalServiceAmount = totalServiceAmount
                        orderCopy.discountAmount = this@BillActivity.discountAmount
                        orderCopy.balance = balance
                    }
                }
                //当前选中支付方式为现金支付时，打印实收现金与找零
                if (payWay() == 3) {
                    orderCopy.receivedAmount = receiptAmount().toFormat()
                    orderCopy.changeAmount = changeAmount().toFormat()
                } else {
                    orderCopy.receivedAmount = null
                    orderCopy.changeAmount = null
                }
                // Print errors go to PrintAreaQueryLambda with this activity.
                printCheckOrder2(
                    orderCopy,
                    isFinishOrder = false,
                    success = { },
                    error = PrintAreaQueryLambda(this))
            }
        }
    }

    /**
     * Turns the typed discount figure into a percentage: blank gives 100 and any other value gives
     * 100 minus ten times the input. For example "1.5" gives 100 - 15.0 = 85.0, and "85.0" goes to
     * BillHelp.discountAmount with the order's totalAmount.
     */
    private fun editDiscount(editable: Editable?) {

        val inputDiscount = editable?.toString() ?: ""

        viewBinding().billDetailLayout.apply {

            // isBlank decides the percentage while isEmpty decides whether the discount is
            // cleared; for any text that is not blank both take the second branch.
            val discount = if (inputDiscount.isBlank()) {
                BigDecimal("100")
            } else {
                BigDecimal("100") - BigDecimal(inputDiscount) * BigDecimal.TEN
            }


            // Empty input clears the discount row text and sets discountAmount to zero.
            discountAmount = if (inputDiscount.isEmpty()) {
                merchantDiscountTv.setIllustrateText("")
                BigDecimal.ZERO
            } else {
                BillHelp.discountAmount(viewModel().obtain()?.totalAmount ?: BigDecimal.ZERO, discount.toString())
            }

            // Typing a discount cancels any preset tile through notSelected, and the whole grid is
            // refreshed.
            discountAdapter.data.notSelected {
                discountAdapter.notifyItemRangeChanged(0, discountAdapter.data.size)
            }
            merchantDiscountTv.setFieldStr(
                if (inputDiscount.isEmpty()) {
                    string(R.string.discount_on_dishes)
                } else {
                    BillHelp.merchantDiscount(discount)
                }
            )
            merchantDiscountTv.setIllustrateText(BillHelp.merchantDiscountAmount(discountAmount))
        }
        billTotalAmount()
        //更新实收金额
        updateTotalAmountText()
    }

    /**
     * The field holds the amount after discount, so discountAmount is the order's totalAmount
     * minus the entry. For example 200 minus 180 gives 20, and an entry above the total gives a
     * negative discount.
     */
    private fun editDiscountAmount(editable: Editable?) {

        val amount = editable?.toString() ?: ""

        viewBinding().billDetailLayout.apply {
            // Empty input sets the discount to zero and blanks the row text.
            discountAmount = if (amount.isEmpty()) {
                merchantDiscountTv.setIllustrateText("")
                BigDecimal.ZERO
            } else {
                val toBigDecimal = viewModel().obtain()?.totalAmount ?: BigDecimal.ZERO
                toBigDecimal - BigDecimal(amount)
            }
            discountAdapter.data.notSelected {
                discountAdapter.notifyItemRangeChanged(0, discountAdapter.data.size)
            }
            merchantDiscountTv.setFieldStr(string(R.string.discount_on_dishes))
            merchantDiscountTv.setIllustrateText(BillHelp.merchantDiscountAmount(discountAmount))
        }
        billTotalAmount()
        //更新实收金额
        updateTotalAmountText()
    }

    /**
     * For dine-in, stores the typed diner count on the cached detail, reprices the tea fee and
     * totals, and sends the new count to the server; an empty field counts as 0.
     */
    private fun editDiners(editable: Editable?) {
        // A null Editable is ignored.
        editable ?: return
        val dinerText = editable.toString()
        viewModel().obtain()?.apply {
            // For take-away nothing is stored here; tableware is read from the field when a bill
            // is built.
            if (orderType == 1) {
                tablewareCount()
            } else {
                // The text is parsed as BigDecimal and then truncated by toInt, so "3" gives 3.
                personCount = (BigDecimal(dinerText.ifEmpty { "0" })).toInt()
                //更新茶位费
                updateTeaFeeText()
                //更新总金额
                billTotalAmount()
                //更新实收金额
                updateTotalAmountText()

                // The server is told each time the count changes, including counts caused by
                // orderInfoChange writing the field.
                viewModel().editPersonCount(id, personCount)
            }
        }
    }

    /**
     * Recomputes change only while cash (code 3) is selected: received minus payable, shown as 0
     * when negative. For example, a payable of 86.50 and received 100 give 13.50.
     */
    private fun editActualReceipt(editable: Editable?) {
        //当前选中支付方式，是否是现金
        val selectPay = paymentAdapter.data.selectedMode()?.payWayCode == 3
        // Non-cash methods leave the change field as selectedPayment or collectMoney set it.
        if (!selectPay) return
        editable ?: return
        val actualReceipt = editable.toString()
        viewBinding().paymentLayout.apply {

            if (actualReceipt.isEmpty()) {
                getChangeEt.setText("0")
            } else {
                val totalAmount = billTotalAmount()
                // billTotalAmount also refreshes wipeZeroAmount as a side effect.
                val subtract = (BigDecimal(actualReceipt) - totalAmount)
                getChangeEt.setText(if (subtract < BigDecimal.ZERO) {
                    BigDecimal.ZERO.toFormat("0")
                } else {
                    subtract.toFormat("0.00")
                })
            }
        }
    }

    /**
     * The click lambda reads currentEdit when it is clicked, not when it is bound, so each key
     * goes to whichever field is active at that moment.
     */
    private fun customInputClick(binding: ActivityBillBinding, id: Int, key: PayKeyEvent) {
        binding.paymentLayout.root.findViewById<View>(id).setOnClickListener {
            binding.customInputListener(key, currentEdit, paymentAdapter)
        }
    }

    /**
     * Resets the edit highlights and the take-away discount button, then clears every selected
     * discount tile, refreshing each cleared position.
     */
    private fun clearDiscountGroup() {
        clearOtherEdit()
        discountAdapter.data.notSelected {
            discountAdapter.notifyItemChanged(it)
        }
    }

    /**
     * Focuses the field and makes it the keypad target. It re-runs that field's text handler so
     * its current value becomes the active discount, then clears tiles and highlights before
     * highlighting the field, because the clear would otherwise undo the highlight.
     */
    private fun selectDiscount(editText: EditText, everyCurrentEdit: Int): Boolean {
        editText.focus()
        currentEdit = everyCurrentEdit
        if (everyCurrentEdit == DISCOUNT_EDIT) {
            editDiscount(editText.text)
        } else {
            editDiscountAmount(editText.text)
        }
        // Order matters: clearDiscountGroup resets backgrounds, so it must run before
        // clickBillDetailEdit.
        clearDiscountGroup()
        clickBillDetailEdit(editText)
        updateTotalAmountText()
        return true
    }

    /**
     * Hides the system keyboard, since input comes from the keypad, and marks the field with the
     * red outline.
     */
    private fun clickBillDetailEdit(editText: EditText) {
        KeyboardUtils.hideSoftInput(this)
        editText.setBackgroundResource(R.drawable.shape_rectangle_line_ee1c22_c2_bg_white)
    }

    private fun refreshPaymentEdit(editText: EditText) {
        KeyboardUtils.hideSoftInput(this)
        editText.setBackgroundResource(R.drawable.shape_rectangle_line_ee1c22_c2_bg_white)
    }

    /**
     * Puts every editable field and the take-away discount button back to its idle style; the
     * caller then re-highlights the active one.
     */
    private fun clearOtherEdit() {
        viewBinding().billDetailLayout.apply {
            dinersEt.setBackgroundResource(R.drawable.shape_rectangle_black_line_26000000_c2)
            discountEt.setBackgroundResource(R.drawable.shape_rectangle_black_line_26000000_c2)
            discountAmountEt.setBackgroundResource(R.drawable.shape_rectangle_black_line_26000000_c2)
            takeAwayDiscountTv.setBackgroundResource(R.drawable.shape_rectangle_ffffffff_c2)
            takeAwayDiscountTv.setTextColor(color(MerchantR.color.ff333333))
        }
        viewBinding().paymentLayout.actualReceiptEt.setBackgroundResource(R.drawable.shape_rectangle_linear_ff999999_bg_white_c2)
    }

    /**
     * Turns focusability back on before requesting focus, so the field can take focus when a touch
     * listener consumes the event.
     */
    private fun EditText.focus() {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        findFocus()
    }

    /**
     * Flips a switch row and swaps its icon to match, so the icon and toggle stay in step for
     * every switch that goes through here.
     */
    private fun change(textView: NextImageTextView) {
        textView.apply {
            toggle()
            if (toggle) {
                setNextPic(MerchantR.mipmap.bg_btn_opend)
            } else {
                setNextPic(MerchantR.mipmap.bg_btn_closed)
            }
        }
    }

    /**
     * Leaves the keypad with no target and clears focus from the three detail fields;
     * showScanDialog calls it before the scanner dialog opens.
     */
    fun noneFocus() {
        currentEdit = NONE
        viewBinding().billDetailLayout.let {
            it.discountEt.clearFocus()
            it.discountAmountEt.clearFocus()
            it.dinersEt.clearFocus()
        }
    }

    /**
     * Same for the payment panel: no keypad target, idle styles, and no focus on the received
     * field.
     */
    fun paymentNoneFocus() {
        currentEdit = NONE
        clearOtherEdit()
        viewBinding().paymentLayout.actualReceiptEt.clearFocus()
    }


    /**
     * Returns the payable total and stores the wipe-zero part in wipeZeroAmount as a side effect,
     * so callers that need a fresh wipeZeroAmount call this first. The block is handed to the
     * binding extension with the order and discountAmount.
     */
    private fun billTotalAmount(block: (total: BigDecimal) -> Unit = {}): BigDecimal {
        // Without a cached order the total is zero, the extension is not called, and block does
        // not run, so callers' sign flags stay 0.
        val orderResultDetail = viewModel().obtain() ?: return BigDecimal.ZERO
        // The extension reads the fee and wipe-zero switches from the binding and returns the
        // total together with the wipe-zero amount.
        val (total, wipeZero) = viewBinding().billTotalAmountOf(orderResultDetail, discountAmount, block)
        wipeZeroAmount = wipeZero
        return total
    }

    /**
     * Writes the payable into the total label and the received field; the received setText then
     * fires editActualReceipt, which refreshes change for cash.
     */
    private fun updateTotalAmountText() {
        billTotalAmount().apply {
            viewBinding().paymentLayout.apply {
                totalAmountTv.text = string(MerchantR.string.hkd_d, toFormat("0.00"))
                actualReceiptEt.setText(toFormat("0.00"))
            }
        }
    }

    /**
     * Tea fee is personCount times teaPositionAmount, shown plain when the switch is on and struck
     * through when it is off. For example 4 × 5.00 gives 20.00, and a null per-seat amount gives
     * 0.
     */
    private fun updateTeaFeeText() {
        viewModel().obtain()?.apply {
            val totalTea = BigDecimal.valueOf(personCount.toLong()) * (teaPositionAmount ?: BigDecimal.ZERO)
            if (teaFeeToggle()) {
                BillHelp.setAmount(viewBinding().billDetailLayout.teaFeeTv,totalTea)
            } else {
                BillHelp.setStrikethroughAmount(viewBinding().billDetailLayout.teaFeeTv,totalTea)
            }
        }
    }

    /**
     * Starts checkout for the selected method; nothing happens before the order detail is cached.
     */
    fun confirmPayClick() {
        val payWayCode = paymentAdapter.data.firstOrNull { it.isSelected }?.payWayCode
        val orderDetail = viewModel().obtain() ?: return
        // Scan codes go to the scanner flow, while all other codes submit by order type; types
        // other than 0 or 1 do nothing.
        when(payWayCode){
            19 -> {
                collectMoneyPay(19)
            }
            //会员码
            32 -> {
                collectMoneyPay(32)
            }
            else -> {
                // Order type 0 submits a dine-in bill, and type 1 a take-away bill.
                if (orderDetail.orderType == 0) {
                    confirmPay(orderDetail)
                } else if (orderDetail.orderType == 1) {
                    takeAwayBill(orderDetail)
                }
            }
        }
    }

    /**
     * Blocks scan payment on a total of zero or less. Devices with a camera use the scanner dialog
     * when scanner-gun mode is on and the camera otherwise; devices without a camera always use
     * the dialog.
     */
    private fun collectMoneyPay(payWayCode: Int) {
        val billTotalAmount = billTotalAmount {}
        if (billTotalAmount <= BigDecimal.ZERO){
            string(R.string.order_amount_zero_hint).showToast()
            return
        }

        // The empty block only fills the lambda parameter; this call behaves like
        // billTotalAmount().
        if (hasCamera(this)) {
            if (bluetoothStatus) {
                showScanDialog(payWayCode)
            } else {
                cameraPermission()
            }
        } else {
            showScanDialog(payWayCode)
        }
    }

    /**
     * Clears the keypad target so key presses do not edit fields while the dialog is open.
     */
    private fun showScanDialog(payWayCode: Int) {
        noneFocus()
        // The second argument is true only for code 19. The first onShow lambda opens manual code
        // entry in PaymentNumberInputActivity with the scan bean as JSON; the second lambda
        // receives scanned codes.
        dialog = ScanDialog(this, payWayCode == 19).onShow({
            Intent(this, PaymentNumberInputActivity::class.java).apply {
                putExtra("order_info", scanPayBean().asJson())
            }.run { startActivity(this) }
        }) {
            info("扫码值: $it")
            collectionMoney(it)
        }
    }

    /**
     * Only cash takes a quick amount; the setText fires editActualReceipt, which works out the
     * change.
     */
    fun selectedQuickMoney(quickMoneyBean: QuickMoneyBean) {
        val selectMode = paymentAdapter.data.firstOrNull { it.isSelected }?.payWayCode == 3
        if (!selectMode) return
        viewBinding().paymentLayout.apply {
            actualReceiptEt.setText(quickMoneyBean.money.toString())
        }
    }

    /**
     * Checks run in order: bill permission, a positive person count, a non-negative payable, and
     * received at least equal to the payable. The first failure shows its hint and stops.
     */
    private fun confirmPay(orderDetail: OrderDetail) {
        // A received field that is blank counts as zero, so a payable above zero fails the
        // received check.
        if (!UserDataManager.hasPayBill) {
            MerchantR.string.no_permission.showToast()
            return
        } else if (orderDetail.personCount <= 0) {
            R.string.please_enter_the_number_of_guests.showToast()
            return
        } else if (billTotalAmount() < BigDecimal.ZERO) {
            R.string.bill_fail_hint.showToast()
            return
        } else {
            val actualReceiptText = viewBinding().paymentLayout.actualReceiptEt.string()
            val actualReceiptAmount = if (actualReceiptText.isEmpty()) BigDecimal.ZERO else BigDecimal(actualReceiptText)
            if (actualReceiptAmount < billTotalAmount()) {
                R.string.shishoujineyingdayudingdanjine.showToast()
                return
            }
        }

        // The bill is built from the screen state before the loading message is posted.
        val dineBill = dineSubmit(orderDetail)
        "wait_loading".postMode(string(R.string.order_transaction_processing_please_donot_perform_other_operations))
        // Only codes 499, 552 and 551 are handled in this callback; any other code leaves the
        // screen open.
        viewModel().confirmPayment(dineBill) { code, _ ->
            when (code) {
                // 499 and 552 return to the home page, which is LightPlaceOrderActivity in lite
                // mode and MainActivity otherwise.
                499, 552 -> {
                    if (UserDataManager.isLiteMode) {
                        startActivity(Intent(this@BillActivity, LightPlaceOrderActivity::class.java))
                        finish()
                    } else {
                        startActivity(Intent(this@BillActivity, MainActivity::class.java))
                        finish()
                    }
                }

                // 551 asks the table detail to refresh and closes this screen.
                551 -> {
                    "update_table_detail".postUnit()
                    finish()
                }
            }
        }
    }

    /**
     * Returns the selected method's code, or 2 when no row is selected.
     */
    private fun payWay(): Int {
        return paymentAdapter.data.firstOrNull { it.isSelected }?.payWayCode ?: 2
    }

    private fun serviceFeeToggle(): Boolean {
        return viewBinding().billDetailLayout.serviceFee.toggle
    }

    private fun packingFeeToggle(): Boolean {
        return viewBinding().billDetailLayout.packingFeeTv.toggle
    }

    private fun teaFeeToggle(): Boolean {
        return viewBinding().billDetailLayout.teaFeeTv.toggle
    }

    /**
     * An empty tableware or diner field counts as 0.
     */
    private fun tablewareCount(): Int {
        val tablewareCount = viewBinding().billDetailLayout.dinersEt.string()
        return if (tablewareCount.isEmpty()) 0 else tablewareCount.toInt()
    }

    /**
     * Counts payment-success signals since the last jump; it is reset to 0 when it reaches 5.
     */
    internal val queryCount = AtomicInteger(0)
    /**
     * 支付成功
     */
    fun paymentSuccess(result: Boolean) {
        // A false result is ignored.
        if (!result) return
        // The fifth signal leaves through jump with the cached order instead of fetching again.
        queryCount.addAndGet(1).apply {
            if (this >= 5) {
                queryCount.set(0)
                viewModel().obtain()?.let { jump(it) }
                return
            }
        }
        // Otherwise, after one second, the order is fetched without closing the screen and
        // BillPaymentSuccessOrderCallback handles it.
        requireLifecycleScope().launch {
            delay(1000)
            viewModel().obtain()?.let {
                viewModel().getOrderDetail(it.id.toString(), false, BillPaymentSuccessOrderCallback(this@BillActivity))
            }
        }
    }

    /**
     * Prints a paid order once: only when isPrint is 0, with the invoice switch copied onto the
     * order first. It then prints the checkout slip, an extra order paper for dine-in when
     * futurePay is 1 and printMoreCount is set, and a sticker for take-away.
     */
    fun paymentSuccessPrint(orderDetail: OrderDetail) {
        // A checkout print that succeeds sets print status 1 on the server; a failed one asks the
        // server to print through printCheckOrder.
        if (orderDetail.isPrint == 0) {
            //是否开具发票
            orderDetail.isInvoice = viewBinding().billDetailLayout.invoiceTv.toggle
            // The extra order paper needs all three: futurePay 1, printMoreCount on, and order
            // type 0.
            val printType = orderDetail.futurePay == 1 && UserDataManager.printMoreCount && orderDetail.orderType == 0
            printCheckOrder2(
                orderDetail,
                success = { viewModel().updatePrintStatus(orderDetail.id, 1) },
                error = { viewModel().printCheckOrder(orderDetail.id) })
            //打印订单
            if (printType) {
                printOrderPaper(orderDetail)
            }

            //打印贴纸
            if (orderDetail.orderType == 1) {
                // The sticker printer's callback result is forwarded to printTakeOutSticker.
                printerStickerOrder(orderDetail) { viewModel().printTakeOutSticker(it) }
            }
        }
    }

    /**
     * 堂食且 futurePay 为 0 时返回首页，其余情况带结果关闭当前页面
     */
    fun jump(orderDetail: OrderDetail) {
        // In lite mode, update_table_detail is posted before LightPlaceOrderActivity opens.
        if (orderDetail.orderType == 0) {
            if (orderDetail.futurePay == 0) {
                if (UserDataManager.isLiteMode) {
                    "update_table_detail".postUnit()
                    startActivity(Intent(this, LightPlaceOrderActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            } else {
                // With a nonzero futurePay the screen closes with BillJumpFirstCallback as its
                // result, and lite mode also gets lite_update_table_detail.
                resultFinish(BillJumpFirstCallback(orderDetail))
                if (UserDataManager.isLiteMode) {
                    "lite_update_table_detail".postUnit()
                }
            }
        } else {
            resultFinish(BillJumpSecondCallback(orderDetail))
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val launcherScan = registerForActivityResult(object : ActivityResultContract<String, String?>() {
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(context, ScanActivity::class.java).apply {
                putExtra("order_info", input)
                putExtra("launcher_source", 1)
                // The method selected when the intent is built goes along as pay_code, or null
                // when none is selected.
                putExtra("pay_code", paymentAdapter.data.firstOrNull { it.isSelected }?.payWayCode as Serializable?)
            }
        }

        // Any result without scan_result, including a cancel, parses to null.
        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            return intent?.getStringExtra("scan_result")
        }
    }) {
        // A null result is dropped; a code goes straight to scanPay without the atomicBoolean
        // check that collectionMoney applies.
        scanPay(it ?: return@registerForActivityResult)
    }

    /**
     * After the user picks an area, the checkout print request is sent with the screen's current
     * adjustments.
     */
    private fun showPrintAreaDialog(printArea: List<PrintAreaRecord>) {
        DialogUtils.selectPrintAreaDialog(this, printArea.toMutableList()) { printAreaRecord: PrintAreaRecord, dialog: MaterialDialog ->
            dialog.dismiss()

            // The fee argument depends on order type: dine-in sends the service fee when its
            // switch is on, take-away sends the packing fee when its switch is on, and zero
            // otherwise.
            viewModel().obtain()?.let { detail ->
                val count = viewBinding().billDetailLayout.discountAmountEt.string()
                // The last argument is the discounted-amount entry when it is filled in, or the
                // order's nowAmount otherwise.
                viewModel().printCheckout(
                    detail.id,
                    printAreaRecord.id,
                    this.discountAmount,
                    if (teaFeeToggle()) detail.totalTeaFee() else BigDecimal.ZERO,
                    if (detail.orderType == 0) (if (serviceFeeToggle()) detail.serviceFee() else BigDecimal.ZERO) else (if (packingFeeToggle()) detail.packingFee() else BigDecimal.ZERO),
                    this.wipeZeroAmount,
                    if (count.isNullOrBlank()) detail.nowAmount else BigDecimal(count)
                )
            }
        }
    }

    /**
     * Shows the take-away discount and sets discountAmount from the order's rate, or hides the
     * button when the switch is off.
     */
    private fun takeAwayDiscount(orderDetail: OrderDetail) {

        viewBinding().billDetailLayout.apply {

            // The discount is totalAmount × (100 − rate) / 100, rounded up to two places. For
            // example rate 85 on 99.99 gives 1499.85 / 100 = 14.9985, which becomes 15.00; the
            // button label shows 85 / 10.0 = 8.5. Dividing by 100 always terminates, so the divide
            // without a scale cannot throw.
            val takeOutDiscountRate = orderDetail.takeOutDiscountRate()
            //是否外折
            if (orderDetail.takeOutDiscountRateSwitch() == BUSINESS) {
                //折扣金额计算
                discountAmount = orderDetail.totalAmount.multiply(BigDecimal.valueOf((100 - takeOutDiscountRate).toLong())).divide(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_UP)
                // The discount row shows the amount, with BillHelp.merchantDiscount given 100 −
                // rate as its label figure.
                merchantDiscountTv.setIllustrateText(BillHelp.merchantDiscountAmount(discountAmount))
                //折扣展示字段
                merchantDiscountTv.setFieldStr(BillHelp.merchantDiscount(100 - takeOutDiscountRate))
                //外折字段
                takeAwayDiscountTv.text = string(R.string.takeaway_discount_off, takeOutDiscountRate / 10.0)
            } else {
                takeAwayDiscountTv.gone()
            }
        }
    }

    /**
     * Same checks as confirmPay except the person count; the bill is built from the screen and
     * submitted, and only code 499 is handled in the callback.
     */
    private fun takeAwayBill(orderDetail: OrderDetail) {
        if (!UserDataManager.hasPayBill) {
            MerchantR.string.no_permission.showToast()
            return
        }
        // Each billTotalAmount call here recomputes the total from the current switches.
        if (billTotalAmount() < BigDecimal.ZERO) {
            R.string.bill_fail_hint.showToast()
            return
        } else {
            val actualReceiptText = viewBinding().paymentLayout.actualReceiptEt.string()
            val actualReceiptAmount = if (actualReceiptText.isEmpty()) {
                BigDecimal.ZERO
            } else {
                BigDecimal(actualReceiptText)
            }

            // Received must be at least the payable; an empty received field counts as zero.
            if (actualReceiptAmount < billTotalAmount()) {
                R.string.shishoujineyingdayudingdanjine.showToast()
                return
            }
        }
        // Built before the loading message, as in confirmPay.
        val takeAwayBill = takeAwaySubmit(orderDetail)
        "wait_loading".postMode(string(R.string.order_transaction_processing_please_donot_perform_other_operations))
        // 499 returns to the home page for the current mode; other codes leave the screen open.
        viewModel().takeAwayBill(takeAwayBill) { code, _ ->
            if (code == 499) {
                if (UserDataManager.isLiteMode) {
                    startActivity(Intent(this, LightPlaceOrderActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        }
    }

    /**
     * The flag is 1 only when the extension reports a negative total. billTotalAmount runs before
     * wipeZeroAmount is read in the argument list, so the bill gets the fresh wipe-zero value.
     */
    private fun takeAwaySubmit(orderDetail: OrderDetail): TakeAwayBill {
        val weightRef = Ref.IntRef()
        // weightRef stays 0 when no order is cached, because block then never runs.
        val amount = billTotalAmount { total -> weightRef.element = if (total < BigDecimal.ZERO) 1 else 0 }
        //是否开具发票
        val invoice = viewBinding().billDetailLayout.invoiceTv.toggle
        return takeAwayBill(
            orderDetail,
            discountAmount,
            wipeZeroAmount,
            packingFeeToggle(),
            payWay(),
            tablewareCount(),
            receiptAmount(),
            weightRef.element,
            amount,
            invoice
        )
    }

    /**
     * Same inputs as takeAwaySubmit, but built with printTakeAwayBill for printing rather than
     * payment.
     */
    private fun printTakeAwaySubmit(orderDetail: OrderDetail): TakeAwayBill {
        val weightRef = Ref.IntRef()
        val amount = billTotalAmount { total -> weightRef.element = if (total < BigDecimal.ZERO) 1 else 0 }
        //是否开具发票
        val invoice = viewBinding().billDetailLayout.invoiceTv.toggle
        return printTakeAwayBill(
            orderDetail,
            discountAmount,
            wipeZeroAmount,
            packingFeeToggle(),
            payWay(),
            tablewareCount(),
            receiptAmount(),
            weightRef.element,
            amount,
            invoice
        )
    }

    /**
     * An empty received field counts as zero.
     */
    private fun receiptAmount(): BigDecimal {
        val receipt = viewBinding().paymentLayout.actualReceiptEt.string()
        return if (receipt.isEmpty()) BigDecimal.ZERO else BigDecimal(receipt)
    }

    /**
     * Parses the change field as it stands; callers read it only while cash is selected.
     */
    private fun changeAmount(): BigDecimal {
        return BigDecimal(viewBinding().paymentLayout.getChangeEt.string())
    }

    /**
     * Dine-in bill for confirmPay, built from the switches, the payment code, the shared discount
     * and wipe-zero amounts, the received amount, the negative-total flag, the total and the
     * invoice switch.
     */
    private fun dineSubmit(orderDetail: OrderDetail): DineBill {
        val weightRef = Ref.IntRef()
        val amount = billTotalAmount { total -> weightRef.element = if (total < BigDecimal.ZERO) 1 else 0 }
        val invoice = viewBinding().billDetailLayout.invoiceTv.toggle
        return dineBill(
            orderDetail,
            serviceFeeToggle(),
            teaFeeToggle(),
            payWay(),
            wipeZeroAmount,
            discountAmount,
            receiptAmount(),
            weightRef.element,
            amount,
            invoice
        )
    }

    /**
     * Same inputs as dineSubmit, built with printDineBill for the print slip.
     */
    private fun printDineSubmit(orderDetail: OrderDetail): DineBill {
        val weightRef = Ref.IntRef()
        val amount = billTotalAmount { total -> weightRef.element = if (total < BigDecimal.ZERO) 1 else 0 }
        val invoice = viewBinding().billDetailLayout.invoiceTv.toggle
        return printDineBill(
            orderDetail,
            serviceFeeToggle(),
            teaFeeToggle(),
            payWay(),
            wipeZeroAmount,
            discountAmount,
            receiptAmount(),
            weightRef.element,
            amount,
            invoice
        )
    }

    /**
     * Every bus event carries order JSON, and checkPush drops those for other orders before any
     * handler runs.
     */
    private fun pushObserver() {
        //接收推送取消订单--外卖 ||  预点餐
        observeLiveEvent<String>(arrayOf("cancel_take_away_order", "cancel_advance_order")) { result ->
            result.checkPush { launcherHome() }
        }

        //接收推送支付订单--外卖
        observeLiveEvent<String>("pay_take_away_order") { result ->
            result.checkPush { paymentSuccess(true) }
        }

        //接收推送支付订单--预点餐
        observeLiveEvent<String>("pay_advance_order") { result ->
            result.checkPush { paymentSuccess(true) }
        }

        // A sync event whose scope is dine-in resubmit or exchange_goods closes the screen so
        // checkout starts over.
        observeLiveEvent<String>("order_synchronous") { result ->
            result.checkPush { checkSubmitOrder(it) }
        }
        //数据更新通知
        observeLiveEvent<String>("order_info_change") {
            // Order info changes go to orderInfoChange, which checks the scope and the id again.
            it.checkPush { orderResult -> orderInfoChange(orderResult) }
        }
    }

    /**
     * Returns to the home page for the current mode; lite mode also asks for a table detail
     * refresh first.
     */
    fun launcherHome(){
        if (UserDataManager.isLiteMode) {
            "update_table_detail".postUnit()
            startActivity(Intent(this, LightPlaceOrderActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Parses the pushed string with Gson into an OrderResult.
     */
    private fun String.checkPush(block: (orderResult: OrderResult) -> Unit) {
        val orderResult = Gson().fromJson(this, OrderResult::class.java)
        // The comparison uses the toString of takeOutOrderId against the order_id extra, so only
        // the open order reaches block.
        if (orderId != orderResult.takeOutOrderId.toString()) return
        block(orderResult)
    }

    /**
     * Shows a hint and closes on the two scopes that change the order's contents; other scopes are
     * ignored.
     */
    fun checkSubmitOrder(orderResult: OrderResult) {
        // dine_in_submit_order and exchange_goods are the two scopes checked.
        if (orderResult.scope == "dine_in_submit_order" || orderResult.scope == "exchange_goods") {
            R.string.order_has_been_updated_please_checkout_again.showToast()
            finish()
        }
    }

    /**
     * Nothing is released here beyond what CommonActivity does.
     */
    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * 扫码枪支付
     */
    private fun collectionMoney(dynamicNumber: String) {
        // An empty code or no selected method is ignored, and so is any method other than 19 or
        // 32.
        if (dynamicNumber.isEmpty()) return
        if (paymentAdapter.data.firstOrNull { it.isSelected } == null) return
        when(paymentAdapter.data.firstOrNull { it.isSelected }?.payWayCode){
            19 -> {}
            //会员码
            32 -> {}
            else -> {return }
        }
        //防止多次支付
        if (atomicBoolean.get()) return
        // The flag is set before the request, and the payment callbacks, a null bean, a thrown
        // exception or dismiss_loading clear it; while it is set, further scanned codes are
        // dropped.
        atomicBoolean.set(true)
        // The lock is created on each call, so it is never shared between calls.
        val reentrantLock = ReentrantLock()
        try {
            reentrantLock.lock()
            scanPay(dynamicNumber)
        } catch (e: Exception) {
            // A synchronous exception clears the flag so another scan can run, and the exception
            // is then rethrown.
            atomicBoolean.set(false)
            throw e
        } finally {
            reentrantLock.unlock()
        }
    }

    /**
     * Posts the processing message and sends the code to the cashier or member payment request by
     * the selected method; other methods post the message only.
     */
    private fun scanPay(dynamicNumber: String) {
        "wait_loading".postMode(string(R.string.order_transaction_processing_please_donot_perform_other_operations))
        // Code 19 uses collectMoneyScanPay and code 32 uses memberScanPay.
        when(paymentAdapter.data.firstOrNull { it.isSelected }?.payWayCode){
            19 -> {collectMoneyScanPay(dynamicNumber)}
            //会员码
            32 -> {memberScanPay(dynamicNumber)}
        }
    }

    /**
     * Sends the scanned code with a snapshot of the bill; every callback clears atomicBoolean, and
     * a null bean clears it too.
     */
    private fun collectMoneyScanPay(dynamicNumber: String){
        // scanPayBean is null when no order detail is cached.
        scanPayBean(dynamicNumber)?.let { bean ->
            viewModel().scanPay(
                scanPayBean = bean,
                error = { code, message ->
                    atomicBoolean.set(false)
                    dialog?.dismiss()
                    when (code) {
                        // Code 554 reloads the payment methods and shows the server message; every
                        // other error code throws LocalException with the failed-payment text.
                        554 -> {
                            viewModel().getPayment()
                            message.showToast()
                        }
                        else -> throw LocalException(string(R.string.order_payment_failed_please_try_again))
                    }
                },
                throwable = {
                    atomicBoolean.set(false)
                    if (it.message == "error:timeout"){
                        // Only a throwable whose message is error:timeout closes the dialog and
                        // starts result polling for the bean's order.
                        dialog?.dismiss()
                        paymentPolling(bean.orderId)
                    } },
                success = {
                    atomicBoolean.set(false)
                    scanPayResultHandle(it)
                })
        } ?: atomicBoolean.set(false)
    }

    /**
     * Sends the member code with a snapshot of the bill. The first callback reselects the first
     * payment row and shows or hides the scanner-gun toggle for it; the second callback reports
     * success.
     */
    private fun memberScanPay(dynamicNumber: String) {
        // memberPayBean is null when no order detail is cached, and then only the flag is cleared.
        memberPayBean(dynamicNumber)?.let { pay ->
            viewModel().memberPay(
                pay,
                {
                    // The first row is selected again here, and the toggle visibility below
                    // follows that row's code.
                    atomicBoolean.set(false)
                    paymentAdapter.data.getOrNull(0)?.apply {
                        paymentAdapter.data.onEachIndexed { position, select ->
                            if (select.isSelected) {
                                select.isSelected = false
                                paymentAdapter.notifyItemChanged(position)
                            }
                        }
                        isSelected = true
                        paymentAdapter.notifyItemChanged(0)
                    }
                    paymentAdapter.data.firstOrNull { it.isSelected }?.apply {
                        if (payWayCode != 19 && payWayCode != 32) {
                            viewBinding().paymentLayout.tvBluetoothScanGun.gone()
                        } else {
                            viewBinding().paymentLayout.tvBluetoothScanGun.visible()
                        }
                    }
                },
                {
                    // The success path clears the flag and goes through paymentSuccess like the
                    // other payment results.
                    atomicBoolean.set(false)
                    paymentSuccess(true)
                }
            )
        } ?: atomicBoolean.set(false)
    }

    /**
     * Collects the current toggles, discount and tableware count into a ScanPayBean;
     * billTotalAmount runs first, so the copied wipeZeroAmount is current.
     */
    private fun scanPayBean(dynamicNumber: String = ""): ScanPayBean? {
        val detail = viewModel().obtain() ?: return null
        // Seat id is passed only for order type 0.
        val amount = billTotalAmount()
        val packing = packingFeeToggle()
        val service = serviceFeeToggle()
        val tea = teaFeeToggle()
        val wipeZeroAmount = wipeZeroAmount
        val discountAmount = discountAmount
        return createScanPayBean(
            detail,
            packing,
            service,
            tea,
            dynamicNumber,
            wipeZeroAmount,
            discountAmount,
            tablewareCount(),
            amount,
            if (detail.orderType == 0) detail.seatId else null
        )
    }
    /**
     * Builds the member payment from the current screen; the total is computed last, so the
     * wipeZeroAmount copied here is the value from the previous computation.
     */
    private fun memberPayBean(memberCode: String = ""): MemberPay? {
        val detail = viewModel().obtain() ?: return null
        val packing = packingFeeToggle()
        val service = serviceFeeToggle()
        val tea = teaFeeToggle()
        val wipeZeroAmount = wipeZeroAmount
        val discountAmount = discountAmount
        // An empty memberCode is the default when the bean is built for launching ScanActivity.
        return detail.memberPay(memberCode, packing, service, tea, wipeZeroAmount, discountAmount, tablewareCount(), billTotalAmount())
    }

    /**
     * 更新支付页面的支付结果
     */
    private fun scanPayResultHandle(scanPayResult: ScanPayResult) {
        // Status 1 is paid, 2 starts polling, 0 or 6 shows the failure hint, and any other status
        // leaves the screen as it is.
        dialog?.dismiss()
        // The dialog is dismissed before any status is handled.
        when (scanPayResult.payStatus) {

            //支付成功
            1 ->{ paymentSuccess(true) }

            //支付中
            2->{ paymentPolling(scanPayResult.orderId) }

            //支付失败
            0, 6 -> { R.string.order_payment_failed_please_try_again.showToast() }

            else -> {

            }
        }
    }

    /**
     * 轮询结果
     */
    private fun paymentPolling(orderId: Long) {
        // Polls through BillVM; its failure callback opens the manual retry dialog and a result
        // reports success.
        viewModel().paymentResult(orderId, { manualFail(orderId) }) { _ ->
            paymentSuccess(true)
        }
    }

    /**
     * Opens the refund error dialog with argument 1; its confirm lambda queries the payment result
     * through BillManualFailResultCallback.
     */
    fun manualFail(orderId: Long) {
        DialogUtils.refundErrorDialog(
            requireContext(),
            1,
            {
                // Each confirm queries the result again: 1 is paid, 0 or 6 failed, and 2 (still
                // paying) opens the same dialog again.
                viewModel().queryPaymentResult(orderId, BillManualFailResultCallback(this, orderId))
            }
        )
    }

    /**
     * onLoading and onCancel are launched in the lifecycle coroutine scope from the bus observers.
     */
    private fun waitDialog(loadingMsg: String) {
        requireLifecycleScope().launch {
            onLoading(loadingMsg)
        }
    }

    private fun dismissWaiDialog() {
        requireLifecycleScope().launch {
            onCancel()
        }
    }

    /**
     * Clears focus from all five amount fields without changing currentEdit or their highlight
     * backgrounds.
     */
    private fun clearAllEditAFocus(binding: ActivityBillBinding) {
        binding.billDetailLayout.discountEt.clearFocus()
        binding.billDetailLayout.discountAmountEt.clearFocus()
        binding.billDetailLayout.dinersEt.clearFocus()
        binding.paymentLayout.getChangeEt.clearFocus()
        binding.paymentLayout.actualReceiptEt.clearFocus()
    }

    /**
     * Only order_person_count_change for this order updates the diner field; the setText runs
     * editDiners, which for dine-in stores the count and sends it back to the server.
     */
    fun orderInfoChange(orderResult: OrderResult){
        //就餐人数改变
        if (orderResult.scope == "order_person_count_change" &&
            orderResult.takeOutOrderId.toString() == orderId){
            // The pushed data string is written into the field as it is.
            viewBinding().billDetailLayout.dinersEt.setText(orderResult.data)
        }
    }

    /**
     * Sets up the rest of the bill view through uiSupport during initializeView.
     */
    override fun initBillActivityView(binding: ActivityBillBinding) {
        uiSupport.initBillActivityView(binding)
    }
}
