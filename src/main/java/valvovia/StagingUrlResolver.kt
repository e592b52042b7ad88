package valvovia

import androidx.datastore.preferences.core.stringPreferencesKey
import com.belroro.repositories.settings.core.DataStoreWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

public class StagingUrlResolver(val preferences: DataStoreWrapper, val urlConfig: UrlConfig) {

    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    public companion object {

        @JvmField
        val STAGE_KEY = stringPreferencesKey("DEBUG_STAGE_SUBDOMAIN")
    }

    init {
        this.resolveUrl("stg1.")
        // Work on the background scope starts as soon as the resolver is built: the stored stage
        // subdomain is read, and the result is discarded.
        scope.launch { preferences.get(STAGE_KEY, "stg1.") }
    }

    /**
     * In the "prod" stage the URL is returned as is. Otherwise every "{STUB}" in it is replaced
     * case-sensitively by the subdomain.
     */
    public fun resolveUrl(subdomain: String): String {
        val isProd = if (urlConfig.stage == "prod") true else false
        return if (isProd) urlConfig.url else urlConfig.url.replace("{STUB}", subdomain, false)
    }

}
