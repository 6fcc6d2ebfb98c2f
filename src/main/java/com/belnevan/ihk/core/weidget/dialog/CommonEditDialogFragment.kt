/*
 * Asks the user for one line of text in a centred dialog with a title, a hint, a suffix view
 * toggled by showEnd, and an EditText the caller can customise. Title and hint travel in the
 * arguments Bundle and are read in onCreate. Content, showEnd, the listener and the config block
 * are plain fields, so they must be set through newInstance, config or onShow before the view is
 * created, because onViewCreated applies them once. The right button hands the typed text to the
 * listener, and the left button calls dismiss, which hides the soft keyboard before closing.
 */
package com.belnevan.ihk.core.weidget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.KeyboardUtils
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.databinding.CoreDialogFragmentCommonEditBinding

class CommonEditDialogFragment : DialogFragment() {
    private var title = ""
    private var hint = ""
    private var content = ""
    private var showEnd = false
    /**
     * The listener gets the dialog as well as the text, so it decides when to dismiss; the right
     * button never dismisses on its own.
     */
    private var onCompleteListener: ((dialog: DialogFragment, content: String) -> Unit)? = null
    lateinit var binding: CoreDialogFragmentCommonEditBinding
    /**
     * Runs last in onViewCreated, after the title, hint and text are set, so it can override any
     * of them.
     */
    private var config: ((etContent: EditText) -> Unit)? = null

    companion object {
        private const val PARAM_TITLE = "PARAM_TITLE"
        private const val PARAM_HINT = "PARAM_HINT"

        @JvmStatic
        fun newInstance(
            title: String,
            hint: String,
            block: ((dialog: DialogFragment, content: String) -> Unit)? = null
        ): CommonEditDialogFragment {
            return CommonEditDialogFragment().apply {
                // Title and hint go in arguments, so onCreate can still read them after the system
                // recreates the fragment; the listener and the other fields are not kept this way.
                arguments = Bundle().apply {
                    putString(PARAM_TITLE, title)
                    putString(PARAM_HINT, hint)
                }
                this.onCompleteListener = block
            }
        }

        @JvmStatic
        fun newInstance(
            title: String,
            hint: String,
            config: (etContent: EditText) -> Unit,
            block: ((dialog: DialogFragment, content: String) -> Unit)? = null
        ): CommonEditDialogFragment {
            return CommonEditDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_TITLE, title)
                    putString(PARAM_HINT, hint)
                }
                this.onCompleteListener = block
                // Only stores the block; it acts on the EditText once the view exists.
                this.config(config)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key falls back to an empty string.
            title = it.getString(PARAM_TITLE) ?: ""
            hint = it.getString(PARAM_HINT) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so reading it before this line runs throws.
        binding = CoreDialogFragmentCommonEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = title
        binding.etContent.hint = hint
        // Set once per view, so what the user types survives the dialog's next start.
        binding.etContent.setText(content)

        binding.tvLeft.setOnClickListener {
            dismiss()
        }

        binding.tvRight.setOnClickListener {
            onCompleteListener?.invoke(this, binding.etContent.text.toString())
        }

        binding.suffix.showOrHide(showEnd)
        config?.invoke(binding.etContent)
    }

    fun config(block: (etContent: EditText) -> Unit) {
        config = block
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent window background leaves only the layout's own drawing visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                // Width comes from a dimension resource, which getDimension converts to pixels for
                // the current density; the result is truncated.
                width = resources.getDimension(R.dimen.dp_299).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    /// 外部设置内容
    fun showNow(text: CharSequence, supportFragmentManager: FragmentManager, tag: String) {
        // showNow runs the transaction synchronously, so binding exists and content is already
        // applied; this text then replaces it.
        showNow(supportFragmentManager, tag)
        binding.etContent.setText(text)
    }

    override fun dismiss() {
        // Needs the dialog to exist, because the double-bang throws if it is null. The keyboard is
        // hidden before super.dismiss, while the focused view is still attached.
        val currentFocus = dialog!!.currentFocus
        if (currentFocus is TextView) {
            KeyboardUtils.hideSoftInput(currentFocus)
        }
        super.dismiss()
    }

    fun onShow(
        fragmentManager: FragmentManager,
        input: String? = null,
        tag: String? = CommonEditDialogFragment::class.java.canonicalName,
        showEnd: Boolean = false,
        block: ((dialog: DialogFragment, content: String) -> Unit)? = null
    ) {
        // A null input or block keeps whatever was set earlier, so repeated calls can reuse both.
        input?.let { content = it }
        block?.let { onCompleteListener = it }
        this.showEnd = showEnd
        // show commits asynchronously, so the fields above take effect only when onViewCreated
        // runs.
        show(fragmentManager, tag)
    }

}
