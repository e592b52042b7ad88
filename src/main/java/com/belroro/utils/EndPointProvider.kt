package com.belroro.utils

import androidx.datastore.preferences.core.stringPreferencesKey
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.source.network.HostSetting
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class EndPointProvider @Inject constructor(private val dataStoreWrapper: DataStoreWrapper) {

    /**
     * SupervisorJob keeps one failed read from cancelling the scope's other coroutines.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    init {
        // Reads the stage subdomain in the background at construction; the result is discarded.
        scope.launch {
            dataStoreWrapper.get(stageSubdomainKey, "stg1.")
        }
    }

    /**
     * Suspends until the read on the provider's own scope finishes, then returns the fixed gateway
     * URL (or the server the belroro.host setting names).
     */
    suspend fun getEndpoint():String = scope.async {
        val stageSubdomain = dataStoreWrapper.get(stageSubdomainKey, "stg1.")
        HostSetting.resolve("https://api.videoservice.example/gateway/v1/")
    }.await()

    companion object {

        private val stageSubdomainKey = stringPreferencesKey("DEBUG_STAGE_SUBDOMAIN")
    }
}
