package com.belnevan.mercer.core.tool

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belnevan.mercer.core.vm.VModel
import java.lang.reflect.ParameterizedType

object ReflectTool {
    /**
     * Inflates the binding named by the owner's type argument at [index] (the nearest generic
     * superclass that gives a concrete [ViewBinding] class there), through its generated
     * `inflate(LayoutInflater, ViewGroup, boolean)`.
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> viewBindingInstance(
        owner: Any,
        index: Int,
        inflater: LayoutInflater,
        container: ViewGroup? = null
    ): VB {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val arguments = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments.orEmpty()
            val binding = (listOfNotNull(arguments.getOrNull(index)) + arguments)
                .firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<*>?
            if (binding != null) {
                return binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, container, false) as VB
            }
            type = type.superclass
        }
        throw IllegalStateException("no ViewBinding type argument on ${owner.javaClass}")
    }
}

/**
 * The view model class that [owner] names as its type argument at [index].
 */
@Suppress("UNCHECKED_CAST")
fun <VM : VModel> viewModelClass(owner: Any, index: Int): Class<VM> {
    var type: Class<*>? = owner.javaClass
    while (type != null) {
        val argument = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.getOrNull(index)
        if (argument is Class<*> && VModel::class.java.isAssignableFrom(argument)) return argument as Class<VM>
        type = type.superclass
    }
    throw IllegalStateException("no VModel type argument on ${owner.javaClass}")
}
