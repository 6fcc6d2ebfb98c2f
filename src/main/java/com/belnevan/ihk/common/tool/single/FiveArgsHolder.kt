/*
 * Creates one T lazily from the first invoke's five arguments under double-checked locking; later
 * calls return it and ignore their arguments.
 */
package com.belnevan.ihk.common.tool.single

open class FiveArgsHolder<out T:Any, in A, in B, in C, in D, in E>(creator: (A, B, C, D, E) -> T) {

    @Volatile
    private var instance: T? = null

    private var creator: ((A, B, C, D, E) -> T)? = creator

    operator fun invoke(a: A, b: B, c: C, d: D, e: E): T{
        return instance ?: synchronized(this){
            instance ?: creator!!(a, b, c, d, e).also {
                instance = it
            }
        }
    }

}
