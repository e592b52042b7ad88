package com.belroro.mvvm.video

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class VideoInfoBundleIdArgument(arity: Int) : Lambda<Long>(arity), Function1<Fragment, Long> {
    override fun invoke(fragment: Fragment): Long {
        // Missing arguments, a missing key or a stored null all yield 0L, so an absent id reads as
        // zero.
        val value = fragment.arguments?.get("BUNDLE_ID_KEY") ?: 0L
        // A stored value of another type is an error, not a fallback to the default
        if (value !is Long) {
            throw ClassCastException("Property BUNDLE_ID_KEY has different class type")
        }
        return value
    }
}
