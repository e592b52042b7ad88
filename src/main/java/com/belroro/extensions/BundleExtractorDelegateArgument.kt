/*
 * Delegate reading the Fragment argument under key on first access, or default when it is absent
 * or null.
 */
package com.belroro.extensions

import androidx.fragment.app.Fragment

inline fun <reified T> argument(key: String? = null, default: T? = null) =
    BundleExtractorDelegate<Fragment, T> { thisRef ->
        thisRef.arguments?.get(key).let {
            if (it != null) it as T else default as T
        }
    }
