package com.belroro.utils

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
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

    /** The colour [resId], resolved against the app theme. */
    @ColorInt
    fun getColor(@ColorRes resId: Int): Int

    /** The dimension [resId] in pixels. */
    fun getDimension(@DimenRes resId: Int): Float
}
