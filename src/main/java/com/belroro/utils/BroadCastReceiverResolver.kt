package com.belroro.utils

import android.content.BroadcastReceiver
import android.content.IntentFilter

/** Registers broadcast receivers against the application context. */
interface BroadCastReceiverResolver {

    /** [exported]: whether other apps may send the broadcasts to [receiver]. */
    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter, exported: Boolean)

    fun unregisterReceiver(receiver: BroadcastReceiver)
}
