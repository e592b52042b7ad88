package com.belroro.utils

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Reads string resources for code that holds no Context (ViewModels, helpers). Implemented by
 * [ContextResReader].
 */
interface ResourceReader {

    /** The string [resId], formatted with [values] when any are given. */
    fun getString(@StringRes resId: Int, vararg values: Any): String

    /** The plural form of [resId] for [quantity], formatted with [values]. */
    fun getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg values: Any): String
}
