package com.belroro.widget.binding

/**
 * Data binding adapters
 */
object BindingAdapters
