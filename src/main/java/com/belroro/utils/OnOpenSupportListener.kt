package com.belroro.utils

/**
 * Called when the user asks to contact support (the support button of the server-error view and
 * of the suitable-product screen).
 */
fun interface OnOpenSupportListener {
    fun onOpenSupport()
}
