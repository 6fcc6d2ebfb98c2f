/*
 * Builds one T on the first invoke from three arguments, locked and double-checked; later calls
 * reuse it, ignoring their arguments.
 */
package com.belnevan.ihk.common.tool.single

open class ThreeArgsHolder<out T:Any, in A, in B, in C>(creator: (A, B, C) -> T) {

    @Volatile
    private var instance: T? = null

    private var creator: ((A, B, C) -> T)? = creator

    operator fun invoke(a: A, b: B, c: C): T{
        return instance ?: synchronized(this){
            instance ?: creator!!(a, b, c).also {
                instance = it
            }
        }
    }

}
