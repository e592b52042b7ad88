package valvovia

import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.api.entries.VLightConfig

object LightConfigRepository {

    suspend fun fetch(key: VLightConfig): FetchResult {
        // Fetches only when checkConfig returns false; otherwise succeeds with a null message.
        return if (withContext(DispatcherKey.background) { checkConfig(key) }) {
            FetchResult(success = true, message = null)
        } else {
            withContext(DispatcherKey.background) { fetchConfig(key) }
        }
    }

    class FetchResult(val message: String?, val success: Boolean)
}
