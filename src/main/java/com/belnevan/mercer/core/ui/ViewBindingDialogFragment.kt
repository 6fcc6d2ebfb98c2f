/*
 * Builds a dialog fragment's content from the view binding named by its first type argument and
 * runs the same setup steps as the other screens. onCreateView inflates the binding and wires
 * lifecycle and exception handling; onViewCreated attaches the support helpers, reads the
 * arguments, then sets up views, events and data in one coroutine. onStart, once the dialog's
 * window exists, clears its background and places it through setLocation.
 */
package com.belnevan.mercer.core.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.belnevan.mercer.core.support.OnFragmentLoadingEventSupport
import com.belnevan.mercer.core.support.OnLifecycleSupport
import com.belnevan.mercer.core.support.OnResourceSupport
import com.belnevan.mercer.core.support.impl.OnFragmentLifecycleSupportImpl
import com.belnevan.mercer.core.support.impl.OnFragmentLoadingEventSupportImpl
import com.belnevan.mercer.core.support.impl.OnResourceSupportImpl
import com.belnevan.mercer.core.throwable.handler.FragmentThrowableHandlerImpl
import com.belnevan.mercer.core.throwable.handler.OnThrowableHandler
import com.belnevan.mercer.core.tool.ReflectTool
import com.belnevan.mercer.core.ui.behavior.OnViewBindingBehavior
import kotlinx.coroutines.launch

/**
 * A dialog whose content is a view binding, shown at [gravity] (full width at the bottom).
 */
abstract class ViewBindingDialogFragment<VB : ViewBinding>(private val gravity: Int = Gravity.CENTER) :
    DialogFragment(),
    OnViewBindingBehavior<VB>,
    OnThrowableHandler<Fragment> by FragmentThrowableHandlerImpl(),
    OnLifecycleSupport by OnFragmentLifecycleSupportImpl(),
    OnFragmentLoadingEventSupport by OnFragmentLoadingEventSupportImpl(),
    OnResourceSupport by OnResourceSupportImpl() {

    /**
     * Set in onCreateView; reading it through viewBinding() before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: VB

    fun viewBinding(): VB = viewBinding

    /**
     * Index 0: the binding is the first type argument of the nearest generic superclass that names
     * one.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        ReflectTool.viewBindingInstance(this, 0, inflater, container)

    override fun analyze(bundle: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createViewBinding(inflater, container)
        onAttachLifecycleOwner(this)
        onExceptionHandler { onHandle(it) }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system with its activity, the dialog lacks what its caller handed it, so
        // it closes instead of being set up.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // Helpers are attached first, then the arguments are read, then the views are set up.
        onAttach(target = this)
        onAttachActivity(requireActivity())
        onPrepare(requireContext())
        analyze(arguments)
        // The three steps run in order in one coroutine, so initializeData finds views and
        // listeners already set; a throw in any of them goes to coroutineExceptionHandler and
        // skips the steps after it.
        requireLifecycleScope().launch(coroutineExceptionHandler()) {
            viewBinding.initializeView()
            viewBinding.initializeEvent()
            initializeData()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window is only there once the dialog is shown, hence onStart.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLocation(it)
        }
    }

    /**
     * Places the dialog's window: at [gravity], full width at the bottom.
     */
    open fun setLocation(window: Window) {
        window.setGravity(gravity)
        // Example: Gravity.BOTTOM gives MATCH_PARENT, so the dialog spans the bottom edge; CENTER,
        // or BOTTOM combined with other flags, only wraps its content.
        val width = if (gravity == Gravity.BOTTOM) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
