package com.belroro.widget.compose.widget.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Unwraps ContextWrapper layers until an Activity is found; a context that is neither gives null.
 */
fun Context.findActivity(): Activity? {
    var current: Context = this
    while (true) {
        when (current) {
            is Activity -> return current
            is ContextWrapper -> current = current.baseContext
            else -> return null
        }
    }
}

@JvmName("findActivityOf")
fun findActivity(context: Context): Activity? = context.findActivity()
