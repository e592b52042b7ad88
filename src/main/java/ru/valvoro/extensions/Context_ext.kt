package ru.valvoro.extensions

import android.content.Context

/** Converts a length in pixels to density-independent pixels for this context's display. */
fun convertPxToDp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density
