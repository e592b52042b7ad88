package valvovia

import ru.welsavia.channelone.tv1player.api.entries.VLightConfig
import ru.welsavia.channelone.tv1player.util.VLightUtils

object LightConfigRepository {

    suspend fun fetch(key: VLightConfig): FetchResult {
        // Fetches only when the lock check returns false; otherwise succeeds with a null message.
        // Both steps are VLightUtils' (the live copy), which run them on the IO dispatcher.
        val result = VLightUtils.getActualUrl(key)
        return FetchResult(message = result.url, success = result.success)
    }

    class FetchResult(val message: String?, val success: Boolean)
}
