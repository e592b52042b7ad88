/*
 * Implements ResourceReader by sending each lookup to the injected application context, so callers
 * can read strings, plurals, colours and dimensions without holding a Context of their own.
 */
package com.belroro.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ContextResReader @Inject constructor(@ApplicationContext private val context: Context) :
    ResourceReader {

    override fun getString(@StringRes resId: Int, vararg values: Any): String =
        context.getString(resId, *values)

    /**
     * Chooses the plural form for quantity, then formats that form with values.
     */
    override fun getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg values: Any): String =
        context.resources.getQuantityString(resId, quantity, *values)

    override fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)

    override fun getDimension(@DimenRes resId: Int): Float = context.resources.getDimension(resId)
}
