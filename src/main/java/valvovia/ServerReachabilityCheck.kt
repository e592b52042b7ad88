package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.net.InetAddress
import su.litvak.chromecast.api.v2.ChromeCast as ReachabilityEntry
import su.litvak.chromecast.api.v2.ChromeCasts as SomeReachability

/**
 * While the scope is active, it repeats a round: scan the address, wait 5 s, update the client's
 * cache if the set of entry keys changed, then pause 10 s.
 */
class ServerReachabilityCheck(
    val address: InetAddress,
    val playerController: CafSenderClient,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellation is checked only here, once per round. An inactive scope ends the loop.
        while (scope.isActive) {
            try {
                SomeReachability.restartDiscovery(address)
                delay(5000L)
                val list = ArrayList(SomeReachability.get())
                val map = HashMap<Any?, Any?>()
                for (item in list) {
                    // Entries are keyed by their key, so when keys repeat the last entry wins.
                    map[(item as ReachabilityEntry).name] = item
                }
                // Only a change in the key set replaces the cache. Entries whose keys stay the
                // same but whose contents change do not trigger an update.
                if (map.keys != playerController.cache.keys) {
                    playerController.cache = map
                    // The client update runs on the IO dispatcher.
                    withContext(Dispatchers.IO, ClientUpdateLambda(playerController, null))
                }
            } catch (e: Exception) {
                // After a failure the round still ends with the normal pause, so errors never
                // stop the loop.
            }
            // A failure during this pause is not caught, so it ends the loop. Together with the
            // 5 s wait after scanning, consecutive scans start at least 15 s apart.
            delay(10000L)
        }
    }
}
