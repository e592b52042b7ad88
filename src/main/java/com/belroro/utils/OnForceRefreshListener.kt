package com.belroro.utils

/**
 * Called when the user asks for the screen's data to be loaded again (the refresh button of the
 * no-internet and geo-error views).
 */
fun interface OnForceRefreshListener {
    fun onForceRefresh()
}
