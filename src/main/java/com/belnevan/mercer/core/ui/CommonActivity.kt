package com.belnevan.mercer.core.ui

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.belnevan.mercer.core.tool.viewModelClass
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.launch

/**
 * An activity with a view binding and a view model: the model's loading and error events drive
 * the loading dialog and the error prompt, and [initializeData] runs [VM.initializeData].
 */
abstract class CommonActivity<VB : ViewBinding, VM : VModel> : ViewBindingActivity<VB>() {
    private val viewModel: VM by lazy { ViewModelProvider(this)[viewModelClass(this, 1)] }

    fun viewModel(): VM = viewModel

    open suspend fun VM.initializeData() {}

    override fun prepare() {
        super.prepare()
        viewModel().initialize()
        viewModel().provideLoadingEvent().observe(this) {
            requireLifecycleScope().launch { if (it) onLoading() else onCancel() }
        }
        viewModel().providerThrowableEvent().observe(this) { handleThrowableEvent(it) }
    }

    override fun initializeData() {
        requireLifecycleScope().launch(coroutineExceptionHandler()) { viewModel().initializeData() }
    }
}
