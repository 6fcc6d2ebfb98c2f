package com.belnevan.mercer.authenticator.tool

import com.belnevan.mercer.authenticator.authenticator
import com.belnevan.mercer.authenticator.manager.PermissionManager
import com.belnevan.mercer.authenticator.manager.StoreManager
import com.belnevan.mercer.authenticator.model.AccUserBusinessVO
import com.belnevan.mercer.authenticator.provider.Authenticator
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import kotlin.properties.ReadOnlyProperty

/**
 * Keys are dotted paths; the first segment picks the store: "userBusiness.…" lives in the store
 * manager's, "userPermission.…" in the permission manager's and every other key in the
 * authenticator's own.
 */
internal fun storeOf(key: String): MMKV = when (key.substringBefore('.')) {
    StoreManager.KEY -> StoreManager.mmkv
    PermissionManager.KEY -> PermissionManager.mmkv
    else -> Authenticator.mmkv
}

/**
 * Reads "userBusiness.[key]" on every access, so a property delegated to it always shows the
 * latest stored value, whatever type it was written with; [default] when the key is missing.
 */
fun storeInt(key: String, default: Int): ReadOnlyProperty<Any?, Int> = ReadOnlyProperty { _, _ ->
    val path = "${StoreManager.KEY}.$key"
    if (StoreManager.mmkv.containsKey(path)) authenticator.readInt(path, default) else default
}

/**
 * String form of [storeInt]; [default] when the key is missing.
 */
fun storeStringNullable(key: String, default: String?): ReadOnlyProperty<Any?, String?> =
    ReadOnlyProperty { _, _ ->
        val path = "${StoreManager.KEY}.$key"
        if (StoreManager.mmkv.containsKey(path)) authenticator.readString(path) else default
    }

/**
 * Saves the store detail: every field of the store under "userBusiness.<field>", nested objects one level
 * deeper ("userBusiness.businessDeliveryVO.isFresh").
 */
fun persistenceStore(businessVO: AccUserBusinessVO) {
    persistence(StoreManager.KEY, businessVO)
}

/**
 * Writes [value] under [path]. Values of the directly storable types (Authenticator.PRIMEVAL) are
 * written as they are, other numbers, enums and characters as text, lists, maps and arrays as JSON
 * and any other object field by field under "[path].<field>". A null value removes the key.
 */
internal fun persistence(path: String, value: Any?) {
    val store = storeOf(path)
    when {
        value == null -> {
            store.removeValueForKey(path)
            store.allKeys()?.filter { it.startsWith("$path.") }
                ?.forEach { store.removeValueForKey(it) }
        }
        value.javaClass in Authenticator.PRIMEVAL -> when (value) {
            is String -> store.encode(path, value)
            is Boolean -> store.encode(path, value)
            is Short -> store.encode(path, value.toInt())
            is Int -> store.encode(path, value)
            is Long -> store.encode(path, value)
            is Float -> store.encode(path, value)
            is Double -> store.encode(path, value)
        }

        value is Number || value is CharSequence || value is Char || value is Enum<*> ->
            store.encode(path, value.toString())

        value is Collection<*> || value is Map<*, *> || value.javaClass.isArray ->
            store.encode(path, Gson().toJson(value))

        else -> persistenceFields(path, value)
    }
}

/**
 * Writes each field of [value] under "[prefix].<field>", or under "<field>" for an empty prefix.
 */
internal fun persistenceFields(prefix: String, value: Any) {
    for (field in storableFields(value.javaClass)) {
        val path = if (prefix.isEmpty()) field.name else "$prefix.${field.name}"
        persistence(path, field.get(value))
    }
}

/**
 * Instance fields of the class and its superclasses, made readable; static, transient and
 * compiler-made fields are left out.
 */
private fun storableFields(clazz: Class<*>): List<Field> {
    val fields = ArrayList<Field>()
    var current: Class<*>? = clazz
    while (current != null && current != Any::class.java) {
        current.declaredFields.filterTo(fields) {
            !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic
        }
        current = current.superclass
    }
    fields.forEach { it.isAccessible = true }
    return fields
}
