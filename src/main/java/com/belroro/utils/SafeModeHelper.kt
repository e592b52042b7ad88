package com.belroro.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Safe mode is the system's battery saver: while it is on, trailers and banners do not autoplay.
 * Reads the state from the current activity's PowerManager and follows its change broadcasts.
 */
class SafeModeHelper(
    private val currentActivityHelper: CurrentActivityHelper,
    private val broadCastReceiverResolver: BroadCastReceiverResolver,
) {

    /** Whether safe mode is on now, then on every change. */
    val safeModeState: Flow<Boolean> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                trySend(isPowerSaveMode(context))
            }
        }
        currentActivityHelper.getCurrentActivity()?.let { trySend(isPowerSaveMode(it)) }
        broadCastReceiverResolver.registerReceiver(
            receiver,
            IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED),
            false,
        )
        awaitClose { broadCastReceiverResolver.unregisterReceiver(receiver) }
    }.distinctUntilChanged()

    private fun isPowerSaveMode(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode == true
}
