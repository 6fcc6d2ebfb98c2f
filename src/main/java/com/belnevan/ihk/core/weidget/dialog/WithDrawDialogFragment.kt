/*
 * Asks the user to confirm a withdrawal. It shows the amount, the fee and the amount that arrives
 * after the fee, and it collects a password that is mirrored by six boxes. onShow must set the
 * lateinit fields before the view initializes; otherwise, reading them throws. Pressing Done with
 * six characters passes the amount and password to block. Any other input, or the close icon,
 * calls cancel instead.
 */
package com.belnevan.ihk.core.weidget.dialog

import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentManager
import com.belnevan.ihk.common.tool.format
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.databinding.CoreFragmentWithDrawDialogBinding
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment
import java.math.BigDecimal

class WithDrawDialogFragment :
    ViewBindingDialogFragment<CoreFragmentWithDrawDialogBinding>() {

    /**
     * These fields are assigned only in onShow.
     */
    private lateinit var block: (amount: BigDecimal, password: String) -> Unit
    private lateinit var cancel: () -> Unit
    private lateinit var amount: BigDecimal
    private lateinit var serviceChargeAmount: BigDecimal

    override suspend fun CoreFragmentWithDrawDialogBinding.initializeView() {
        tvWithdrawAmount.text = amount.format()
        tvHandlingFeeAmount.text =
            string(R.string.hkd_d, serviceChargeAmount.format())
        // The arrived amount is the amount minus the fee; for example, 100 with a fee of 2 shows
        // 98 through format().
        tvArrivedAccountAmount.text =
            string(R.string.hkd_d, amount.subtract(serviceChargeAmount).format())

        etPassword.setText("")
    }

    override suspend fun CoreFragmentWithDrawDialogBinding.initializeEvent() {
        ivCancel.setOnClickListener {
            dismiss()
            cancel.invoke()
            // The password is cleared so the next showing starts empty.
            etPassword.setText("")
        }
        // Only IME_ACTION_DONE is handled, but every action id is consumed because the listener
        // always returns true.
        etPassword.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    val psw = etPassword.text.toString().trim()
                    // A complete password has six digits
                    if (psw.length == 6) {
                        dismiss()
                        block.invoke(amount, psw)
                    } else {
                        // Any other length closes the dialog and cancels rather than letting the
                        // user correct the entry.
                        dismiss()
                        cancel.invoke()
                    }
                    etPassword.setText("")
                }
            }
            return@setOnEditorActionListener true
        }
        etPassword.setMovementMethod(null)
        // Box n lights once the trimmed text is longer than n-1 characters, so three characters
        // light boxes 1 to 3.
        etPassword.addTextChangedListener(onTextChanged = { s, _, _, _ ->
            box1.isActivated = s.toString().trim().length > 0
            box2.isActivated = s.toString().trim().length > 1
            box3.isActivated = s.toString().trim().length > 2
            box4.isActivated = s.toString().trim().length > 3
            box5.isActivated = s.toString().trim().length > 4
            box6.isActivated = s.toString().trim().length > 5
        })
    }

    override fun initializeData() {
        Log.i("initializeData", "")
    }


    fun onShow(
        manager: FragmentManager,
        value: BigDecimal,
        serviceCharge: BigDecimal,
        block: (amount: BigDecimal, password: String) -> Unit,
        cancel: () -> Unit
    ) {
        this.block = block
        this.cancel = cancel
        this.amount = value
        this.serviceChargeAmount = serviceCharge
        // The fragment is tagged with the class's canonical name.
        show(manager, this::class.java.canonicalName)
    }
}
