/*
 * Starts the activity of class T from an Activity or a Fragment, with extras taken from a Bundle
 * or from key-value pairs.
 */
package com.belnevan.mercer.core.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

inline fun <reified T> Activity.startActivity(bundle: Bundle? = null) {
    startActivity(Intent(this, T::class.java).also {
        // A null bundle leaves the intent without extras.
        if (bundle != null) it.putExtras(bundle)
    })
}

inline fun <reified T> Activity.startActivity(vararg pairs: Pair<String, Any>) {
    startActivity(Intent(this, T::class.java).also {
        // The pairs go through a vararg putExtras overload, not through Intent's own putExtras.
        it.putExtras(*pairs)
    })
}

inline fun <reified T> Fragment.startActivity(bundle: Bundle? = null) {
    // requireContext throws IllegalStateException if the fragment is not attached.
    startActivity(Intent(this.requireContext(), T::class.java).also {
        if (bundle != null) it.putExtras(bundle)
    })
}

inline fun <reified T> Fragment.startActivity(vararg pairs: Pair<String, Any>) {
    startActivity(Intent(this.requireContext(), T::class.java).also {
        it.putExtras(*pairs)
    })
}
