/*
 * Turns the callback-based Yandex instream ad load into a suspend call. The listener is set before
 * loading. A loaded ad resumes the coroutine with that ad, and a failure message resumes it with
 * an Exception. Anything thrown during setup is resumed as a new Exception that carries its
 * message, or an empty one.
 */
package ru.valvoro.extensions

import android.content.Context
import com.yandex.mobile.ads.instream.InstreamAd
import com.yandex.mobile.ads.instream.InstreamAdLoadListener
import com.yandex.mobile.ads.instream.InstreamAdLoader
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun InstreamAdLoader.loadInstreamAdSuspend(context: Context, adRequestConfiguration: InstreamAdRequestConfiguration): InstreamAd = suspendCoroutine {
    try {
        this.setInstreamAdLoadListener(object : InstreamAdLoadListener {
            override fun onInstreamAdLoaded(instreamAd: InstreamAd) {
                it.resume(instreamAd)
            }

            override fun onInstreamAdFailedToLoad(message: String) {
                it.resumeWithException(java.lang.Exception(message))
            }

        })
        loadInstreamAd(context, adRequestConfiguration)
    } catch (ex: java.lang.Exception) {
        it.resumeWithException(Exception(ex.message ?: ""))
    }
}
