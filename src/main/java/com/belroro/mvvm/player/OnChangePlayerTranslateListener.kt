/*
 * Single no-argument callback signalling that a translation was requested.
 */
package com.belroro.mvvm.player

interface OnChangePlayerTranslateListener {
    fun onTranslateRequested()
}
