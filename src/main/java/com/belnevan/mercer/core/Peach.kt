package com.belnevan.mercer.core

/**
 * Finds the facade of a service interface: `XxxImpl` beside `Xxx`, made by its static `invoke`,
 * with the facade's own base url or the one given.
 */
object Peach {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(clazz: Class<T>): T =
        Class.forName(clazz.name + "Impl").getMethod("invoke").invoke(null) as T

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(clazz: Class<T>, url: String): T =
        Class.forName(clazz.name + "Impl").getMethod("invoke", String::class.java).invoke(null, url) as T
}
