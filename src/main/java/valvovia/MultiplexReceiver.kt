/*
 * One receiver class serving many broadcasts: kind picks the branch and target is cast to the type
 * that branch needs, so a mismatched pair throws ClassCastException on the first broadcast. Kinds
 * 0 to 10 each have their own branch, and any other kind, including the 11 set by the
 * MeasurementCore constructor, runs the last branch. Branches 3, 5 and 10 dereference the intent
 * with !!, so a null intent throws there, while the last branch logs it instead.
 */
package valvovia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.telephony.TelephonyManager
import com.belroro.compose.player.PlayerViewModel
import com.belroro.workers.DownloadWorker
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.util.Util

internal class MultiplexReceiver(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : BroadcastReceiver() {
    constructor(measurement: MeasurementCore) : this(11, measurement)

    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            0 -> (target as ReceiverBinder).reset()

            // Sticky broadcasts replayed at registration are ignored, so only new changes report
            // capabilities.
            1 -> if (!isInitialStickyBroadcast) {
                (target as AudioCapabilitiesReceiver).onNewAudioCapabilities(
                    AudioCapabilities.getCapabilities(context, intent)
                )
            }

            2 -> {
                val worker = target as DownloadWorker
                CoroutineLauncher2.launch(
                    worker.scope,
                    null,
                    null,
                    CoroutineBlock(worker, intent, null, 11),
                    3,
                )
            }

            // Only the screen-off action dismisses the dialog; other actions are ignored.
            3 -> if ("android.intent.action.SCREEN_OFF".equals(intent!!.action)) {
                (target as DismissableDialog).dismiss()
            }

            4 -> {
                val observer = target as NetworkTypeObserver
                val networkType = NetworkTypeObserver.getNetworkTypeFromConnectivityManager(context)
                // On SDK 31 and above a type of 5 is not reported directly: a telephony callback
                // is registered on the main executor and then unregistered, and only a
                // RuntimeException from that path reports 5 here.
                if (Util.SDK_INT >= 31 && networkType == 5) {
                    try {
                        val telephonyManager = Assertions.checkNotNull(
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                        )
                        val callback = TelephonyCallbackAdapter(0, observer)
                        telephonyManager.registerTelephonyCallback(context.mainExecutor, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        observer.updateNetworkType(5)
                    }
                } else {
                    observer.updateNetworkType(networkType)
                }
            }

            5 -> {
                val controller = (target as PlayerViewModel).playerHolder
                // Either the action or the presence of control_type admits the intent; a missing
                // extra reads as -1, and only 1 and 2 act.
                if (intent!!.action == "broadcast_control" || intent.hasExtra("control_type")) {
                    when (intent.getIntExtra("control_type", -1)) {
                        1 -> controller.play()
                        2 -> controller.pause()
                    }
                }
            }

            6 -> (target as PlaybackHolder).refresh()

            7 -> {
                val binding = target as StateHolderBinding
                val stateFlow = binding.stateFlow
                // Retries until the flow moves from the value just read to a freshly read state
                // without a concurrent change in between; readState() runs again on each attempt.
                do {
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, binding.readState()))
            }

            8 -> {
                val holder = target as HandlerHolder2
                (holder.handler as Handler).post(RunnableTask(20, holder))
            }

            9 -> (target as ReceiverDelegate).onBroadcast()

            10 -> {
                val registry = target as AppUpdateListenerRegistry
                // Broadcasts naming another package are only logged; no listener is told.
                val ourPackage = context.packageName.equals(intent!!.getStringExtra("package.name"))
                if (!ourPackage) {
                    registry.logger.log(
                        "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                        intent.getStringExtra("package.name"),
                    )
                } else {
                    registry.logger.log("List of extras in received intent:")
                    for (key in intent.extras!!.keySet()) {
                        registry.logger.log("Key: %s; value: %s", key, intent.extras!!.get(key))
                    }
                    registry.logger.log("List of extras in received intent needed by fromUpdateIntent:")
                    registry.logger.log(
                        "Key: %s; value: %s",
                        "install.status",
                        intent.getIntExtra("install.status", 0),
                    )
                    registry.logger.log(
                        "Key: %s; value: %s",
                        "error.code",
                        intent.getIntExtra("error.code", 0),
                    )
                    val event = com.google.android.play.core.install.zza(
                        intent.getIntExtra("install.status", 0),
                        intent.getIntExtra("error.code", 0),
                        intent.getLongExtra("bytes.downloaded", 0L),
                        intent.getLongExtra("total.bytes.to.download", 0L),
                        intent.getStringExtra("package.name"),
                    )
                    registry.logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", event)
                    synchronized(registry) {
                        // Iterating over a copy means changes to registry.listeners made during
                        // the loop do not change which registrations are visited.
                        val snapshot = HashSet<AppUpdateListenerRegistration>(registry.listeners)
                        for (registration in snapshot) {
                            val client = registration.client
                            // A value of 11 in the event's a field unregisters and sends
                            // InstallCompletedEvent, and 5 does the same with InstallFailedEvent;
                            // any other value leaves the registration in place.
                            if (event.a == 11) {
                                client.unregister(registration)
                                registration.mapper.invoke(InstallCompletedEvent)
                            }
                            if (event.a == 5) {
                                client.unregister(registration)
                                registration.mapper.invoke(InstallFailedEvent)
                            }
                        }
                    }
                }
            }

            else -> {
                val measurement = target as MeasurementCore
                if (intent == null) {
                    MeasurementCore.ensureInitialized(measurement.logger)
                    measurement.logger.warningLog.log("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        MeasurementCore.ensureInitialized(measurement.logger)
                        measurement.logger.warningLog.log("App receiver called with null action")
                    } else if (action.hashCode() != 1279883384 || !action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                        MeasurementCore.ensureInitialized(measurement.logger)
                        measurement.logger.warningLog.log("App receiver called with unknown action")
                    } else {
                        MeasurementCore.ensureInitialized(measurement.logger)
                        measurement.logger.infoLog.log("[sgtm] App Receiver notified batches are available")
                        val handler = measurement.handler
                        MeasurementCore.ensureInitialized(handler)
                        // The work is posted to the measurement handler instead of running on the
                        // receiver call.
                        handler.post(EventHandler(15, this))
                    }
                }
            }
        }
    }
}
