/*
 * Runs as a suspend block over a coroutine scope, calling owner.fetchLightConfig after each
 * one-minute wait and passing a changed ad pod id back to the owner. The scope is checked both
 * before and after every delay, so an inactive scope stops the loop without another fetch.
 */
package valvovia

import ru.welsavia.channelone.tv1player.api.entries.VLightConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Re-reads the light config every minute while the scope stays active
class ConfigRefreshJob(
    private val owner: TvPlayerController,
    private val config: VLightConfig
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!CoroutineScopeUtils.isActive(scope)) return
        DelayUtil.delay(60_000L)
        if (!CoroutineScopeUtils.isActive(scope)) return
        var result = owner.fetchLightConfig(config)
        while (true) {
            val newAdPodId = result.message
            // The result's message is used as the ad pod id. For example, with owner.adPodId "a"
            // and message "a" nothing happens. With message "b", the field is set first, and then
            // AdPodIdUpdateBlock runs on the main dispatcher while the loop waits for it.
            if (result.success && newAdPodId != null && owner.adPodId != newAdPodId) {
                owner.adPodId = newAdPodId
                withContext(
                    MainDispatcherHolder.dispatcher,
                    AdPodIdUpdateBlock(owner, newAdPodId, null)
                )
            }
            if (!CoroutineScopeUtils.isActive(scope)) return
            DelayUtil.delay(60_000L)
            if (!CoroutineScopeUtils.isActive(scope)) return
            result = owner.fetchLightConfig(config)
        }
    }
}
