package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.takeout

import android.app.Activity
import android.os.Parcelable
import com.belnevan.ihk.common.model.authenticator.TakeOutSettingsRecord
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads a [TakeOutSettingsRecord] extra from the activity intent, keyed by [key] or the property name,
 * falling back to [defaultValue] when absent or of another type.
 */
class ParcelableExtraNullableDelegate<T>(private val key: String?, private val defaultValue: T) :
    ReadOnlyProperty<Activity, T> {
    /**
     * Reads the intent on every access, so each read reflects the current intent.
     */
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        // Unchecked; T must be TakeOutSettingsRecord or a supertype.
        @Suppress("UNCHECKED_CAST")
        return (thisRef.intent.getParcelableExtra<Parcelable>(
            key ?: property.name
        ) as? TakeOutSettingsRecord
            ?: defaultValue) as T
    }
}
