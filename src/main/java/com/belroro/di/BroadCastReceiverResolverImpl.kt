/*
 * Lets callers register and unregister broadcast receivers through the BroadCastReceiverResolver
 * interface rather than the Context. Every registration goes through ContextCompat with an
 * explicit export flag.
 */
package com.belroro.di

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.belroro.utils.BroadCastReceiverResolver

internal class BroadCastReceiverResolverImpl(
    private val context: Context
) : BroadCastReceiverResolver {
    override fun registerReceiver(
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        exported: Boolean
    ) {
        // A true value lets other apps send to the receiver. False limits it to this app's own
        // broadcasts and the system's.
        val flag = if (exported)
            ContextCompat.RECEIVER_EXPORTED
        else
            ContextCompat.RECEIVER_NOT_EXPORTED

        ContextCompat.registerReceiver(context, receiver, filter, flag)
    }

    override fun unregisterReceiver(receiver: BroadcastReceiver) {
        context.unregisterReceiver(receiver)
    }
}
