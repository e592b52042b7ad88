/*
 * Same as argument, for the Activity's intent extra; default covers missing extras or a missing
 * entry.
 */
package com.belroro.extensions

import android.app.Activity

inline fun <reified T: Any> extra(
    key: String? = null,
    default: T? = null
) = BundleExtractorDelegate<Activity, T> { thisRef: Activity ->
    thisRef.intent?.extras?.get(key).let { if (it != null) it as T else default as T }
}
