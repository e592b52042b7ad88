package com.belroro.extensions

import java.util.Locale

/** A rating with one decimal, a dot as separator: 7.456 gives "7.5". */
fun Double.formatRating(): String = String.format(Locale.US, "%.1f", this)
