/*
 * A non-cancelable dialog that shows an amount, collects a password of six characters and hands
 * both to a callback. onShow must run first, because it stores the amount and both callbacks in
 * lateinit fields that initializeView and initializeEvent read. The done action dismisses the
 * dialog in every case. It calls block when the trimmed text is six characters long and cancel for
 * any other length.
 */
package com.belnevan.ihk.core.weidget.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentManager
import com.belnevan.ihk.common.tool.format
import com.belnevan.mercer.core.databinding.CoreDialogFragmentPayBinding
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment
import com.belnevan.ihk.resource.R
import java.math.BigDecimal

class BalanceDialogFragment : ViewBindingDialogFragment<CoreDialogFragmentPayBinding>() {
    private lateinit var amount: BigDecimal
    private lateinit var block: (amount: BigDecimal, password: String) -> Unit
    private lateinit var cancel: () -> Unit
    override fun initializeData() {
        Log.i("initializeData", "数据初始化")
    }

    override suspend fun CoreDialogFragmentPayBinding.initializeView() {
        string(R.string.hkd_d, amount.format())

        etPassword.setText("")

    }

    override suspend fun CoreDialogFragmentPayBinding.initializeEvent() {

        //取消
        ivCancel.setOnClickListener {
            dismiss()
            cancel()
            // Cleared after the callback, so the typed text does not stay in the field.
            etPassword.setText("")
        }

        //密码
        etPassword.setOnEditorActionListener { _, actionId, _ ->
            //完成
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                //支付密码
                val password = etPassword.text.toString().trim()

                //账户余额密码
                if (password.length == 6) {

                    dismiss()
                    block(amount, password)
                } else {

                    dismiss()
                    cancel()
                }
                etPassword.setText("")
            }
            true
        }

        //禁用选项
        etPassword.movementMethod = null
        // Submit once six digits have been entered
        etPassword.addTextChangedListener {
            if (it?.length == 6) {
                // Routes through the done listener above, so a sixth character submits without a
                // key press. The length is untrimmed here but trimmed there.
                etPassword.onEditorAction(EditorInfo.IME_ACTION_DONE)
            }
        }
        //金额
        tvPayAmount.text = amount.format()

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Call this instead of show, since it fills the fields the setup methods read. It also tags
     * the fragment with the class's canonical name.
     */
    fun onShow(manager: FragmentManager, value: BigDecimal, block: (amount: BigDecimal, password: String) -> Unit, cancel: () -> Unit) {
        this.block = block
        this.cancel = cancel
        amount = value
        show(manager, BalanceDialogFragment::class.java.canonicalName)
    }
}
