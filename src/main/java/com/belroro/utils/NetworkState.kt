/*
 * Exposes the device's current connection kind as a StateFlow by wrapping ConnectivityManager
 * network callbacks in a callbackFlow. Each callback re-reads the type from the active network,
 * and stateIn shares one registration among all collectors. The StateFlow members delegate to that
 * shared flow.
 */
package com.belroro.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

@Singleton
class NetworkState @Inject constructor(
    @ApplicationContext context: Context
) : StateFlow<NetworkType> {

    private val connectivityManager = context.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    /**
     * The callback is registered only while something collects (WhileSubscribed), and the initial
     * value is read once, when this singleton is built.
     */
    private val stateFlow = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            // The given network is ignored and the active one is re-read, so a change on a
            // non-default network still emits the default network's type.
            override fun onAvailable(network: Network) {
                trySend(currentNetworkType(connectivityManager))
            }

            override fun onLost(network: Network) {
                trySend(currentNetworkType(connectivityManager))
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                trySend(currentNetworkType(connectivityManager))
            }
        }

        // A network with any one of these three transports matches the request.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()

        connectivityManager.registerNetworkCallback(networkRequest, callback)

        // The producer stays suspended here until collection stops, then unregisters the callback.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }.stateIn(
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        started = SharingStarted.WhileSubscribed(),
        initialValue = currentNetworkType(connectivityManager)
    )

    override val value: NetworkType
        get() = stateFlow.value

    override val replayCache: List<NetworkType>
        get() = stateFlow.replayCache

    /**
     * Collecting a StateFlow never completes, so this only returns by cancellation.
     */
    override suspend fun collect(collector: FlowCollector<NetworkType>): Nothing {
        stateFlow.collect(collector)
    }

    companion object {

        fun currentNetworkType(connectivityManager: ConnectivityManager): NetworkType {
            // No default network yields NO_NETWORK, and capabilities are not queried.
            val activeNetwork = connectivityManager.activeNetwork ?: return NetworkType.NO_NETWORK
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            return networkType(networkCapabilities)
        }

        fun networkType(capabilities: NetworkCapabilities?): NetworkType {
            if (capabilities == null) return NetworkType.NO_NETWORK
            // The check order sets priority, so capabilities with both Wi-Fi and cellular give
            // WIFI, while null or any other transport gives NO_NETWORK.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                else -> NetworkType.NO_NETWORK
            }
        }
    }
}
