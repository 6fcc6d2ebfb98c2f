/*
 * Gives a fragment a view model found by reflection from its second type argument, owned by the
 * fragment or, with shareViewModel, by its activity. prepare initializes the model and ties its
 * loading and error events to the view's lifecycle; initializeData then runs the model-side hook
 * in the lifecycle scope, where a throw goes to the coroutine exception handler.
 */
package com.belnevan.mercer.core.ui

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.belnevan.mercer.core.tool.viewModelClass
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.launch

/**
 * A fragment with a view binding and a view model, as [CommonActivity]; with [shareViewModel] the
 * model is the activity's, shared with the activity and its other fragments.
 */
abstract class CommonFragment<VB : ViewBinding, VM : VModel>(
    private val shareViewModel: Boolean = false,
    lazyLoad: Boolean = false,
) : ViewBindingFragment<VB>(lazyLoad) {
    private val viewModel: VM by lazy { viewModel(viewModelClass(this, 1)) }

    fun viewModel(): VM = viewModel

    @JvmName("viewModelOf")
    inline fun <reified T : VModel> viewModel(): T = viewModel(T::class.java)

    /**
     * The fragment's own model and any other type come from the same provider choice, so with
     * sharing each type is one instance per activity.
     */
    fun <T : VModel> viewModel(type: Class<T>): T =
        if (shareViewModel) ViewModelProvider(requireActivity())[type] else ViewModelProvider(this)[type]

    open suspend fun VM.initializeData() {}

    override fun prepare() {
        super.prepare()
        viewModel().initialize()
        // Observing with the view's lifecycle drops these observers when the view is destroyed, so
        // a recreated view does not stack a second set.
        viewModel().provideLoadingEvent().observe(viewLifecycleOwner) {
            requireLifecycleScope().launch { if (it) onLoading() else onCancel() }
        }
        viewModel().providerThrowableEvent().observe(viewLifecycleOwner) { handleThrowableEvent(it) }
    }

    override fun initializeData() {
        requireLifecycleScope().launch(coroutineExceptionHandler()) { viewModel().initializeData() }
    }
}
