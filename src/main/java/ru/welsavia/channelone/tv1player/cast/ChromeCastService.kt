/*
 * Runs cast-device discovery as a loop on an IO coroutine. Each pass restarts the library's
 * discovery, waits, then reads the devices found, keyed by name. When the set of names differs
 * from the last one, it swaps the map and reports the devices on the main thread. Call
 * startDiscovery to begin and stop to end it; both launch under the one shared job.
 */
package ru.welsavia.channelone.tv1player.cast

import su.litvak.chromecast.api.v2.ChromeCast
import su.litvak.chromecast.api.v2.ChromeCasts
import java.net.InetAddress
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.api.entries.CafSender
import ru.welsavia.channelone.tv1player.util.Loggi

class ChromeCastService(sender: CafSender?) : CoroutineScope {

    companion object {
    }


    private val job = Job()
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    internal var devices = HashMap<String, ChromeCast>()
    /**
     * Receives the devices found, on the main thread, whenever their set of names changes.
     */
    var devicesCallback: ((List<ChromeCast>) -> Unit)? = null
    private var discoveryJob: Job? = null

    fun startDiscovery(deviceIpAddress: InetAddress) {
        discoveryJob = launch(Dispatchers.IO) {
            // A successful pass takes at least 15 s: 5 s after restarting and 10 s after reading.
            // A failed restart waits 10 s and retries.
            while (isActive) {
                try {
                    ChromeCasts.restartDiscovery(deviceIpAddress)
                    delay(5000)
                } catch (e: Exception) {
                    Loggi.e("TV1", "start cast", e)
                    delay(10000)
                    continue
                }

                try {
                    val newDevices = ChromeCasts.get().associateByTo(HashMap()) { it.name }
                    // Only names are compared, so a device that keeps its name but changes in
                    // other ways is not reported.
                    if (newDevices.keys != devices.keys) {
                        devices = newDevices
                        withContext(Dispatchers.Main) {
                            devicesCallback?.invoke(ArrayList(devices.values))
                        }
                    }
                } catch (e: Exception) {
                    Loggi.e("TV1", "get casts", e)
                }
                delay(10000)
            }
        }
    }

    fun stop() {
        discoveryJob?.cancel()
        launch(Dispatchers.IO) {
            ChromeCasts.stopDiscovery()
        }
    }

}
