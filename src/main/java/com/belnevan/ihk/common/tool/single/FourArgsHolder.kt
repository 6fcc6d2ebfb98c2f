/*
 * Holds one T built lazily by the first invoke from four arguments under double-checked locking;
 * later arguments are ignored.
 */
package com.belnevan.ihk.common.tool.single

open class FourArgsHolder<out T:Any, in A, in B, in C, in D>(creator: (A, B, C, D) -> T) {

    @Volatile
    private var instance: T? = null

    private var creator: ((A, B, C, D) -> T)? = creator

    operator fun invoke(a: A, b: B, c: C, d: D): T{
        return instance ?: synchronized(this){
            instance ?: creator!!(a, b, c, d).also {
                instance = it
            }
        }
    }

}
