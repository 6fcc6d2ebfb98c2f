package com.belnevan.mercer.oss.model

/**
 * How an object key becomes the url the object is read from.
 */
sealed class Ploy {

    /**
     * The url of [path]; a path that already is an http(s) url is kept as it is.
     *
     * @param param what the ploy may need: the current [OssEntity] for [Default], anything for
     * [Dynamic]'s function, nothing for [Splice]
     */
    abstract fun process(param: Any?, path: String): String

    /**
     * The key is read from the credentials' replacement host.
     */
    object Default : Ploy() {
        override fun process(param: Any?, path: String): String {
            val entity = param as? OssEntity ?: return path
            return splice(entity.replacement, path)
        }
    }

    /**
     * The key is appended to a fixed prefix, with one slash between them.
     */
    class Splice(val prefix: String) : Ploy() {
        override fun process(param: Any?, path: String): String = splice(prefix, path)
    }

    /**
     * The url comes from a function of the caller's choice.
     */
    class Dynamic(val remote: (Any?, String) -> String) : Ploy() {
        override fun process(param: Any?, path: String): String = remote(param, path)
    }

    protected fun splice(prefix: String, path: String): String {
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        return prefix.trimEnd('/') + "/" + path.trimStart('/')
    }
}
