package valvovia

import com.belroro.core.network.impl.internal.datasource.analytics.AnalyticsDataSource
import com.belroro.database.analytics.api.AnalyticsEntity

class AnalyticsSessionRepository (
    private val networkClient: MutationGuard,
    private val keyValueStore: SettingsStore
) {
    companion object {
        val LONG_TOKEN_KEY = CacheKey<String>("HASH_LONG_TOKEN_KEY")
        val SESSION_TOKEN_KEY = CacheKey<String>("HASH_SESS_TOKEN_KEY")
        val SESSION_TOKEN_LIFETIME_KEY = CacheKey<Long>("HASH_SESS_TOKEN_LIFETIME_KEY")
    }

    private val sessionId = StringBuilderUtils.newToken()

    private var longToken: String? = null
    private var sessionToken: String? = null
    private var tokenExpiry: Long = 0

    suspend fun trackEvent(entity: AnalyticsEntity): ApiResult2 {

        // Tokens are reloaded from the store on each call, so the fields only mirror the last
        // stored values.
        longToken = keyValueStore.get(LONG_TOKEN_KEY, "")
        sessionToken = keyValueStore.get(SESSION_TOKEN_KEY, "")
        tokenExpiry = keyValueStore.get(SESSION_TOKEN_LIFETIME_KEY, 0L)

        // Expiry is kept in epoch seconds. The comparison is strict, so a token expiring exactly
        // now is still sent.
        val currentTime = System.currentTimeMillis() / 1000
        if (tokenExpiry < currentTime) {
            // Clearing both forces the reply's hashSess and a fresh expiry to be stored below.
            tokenExpiry = 0
            sessionToken = null
        }

        // The cast throws if dataSource is not an AnalyticsDataSource.
        val result = (networkClient.dataSource as AnalyticsDataSource).sendEventV2(
            entity.payload,
            longToken,
            sessionToken
        )

        // On any error result the store is left unchanged.
        return when (result) {
            is ApiSuccess -> {
                val hash = result.data as AnalyticsHash

                // A stored token is never replaced; the reply only fills a missing one.
                if (longToken.isNullOrEmpty()) {
                    longToken = hash.hashLong
                    keyValueStore.put(LONG_TOKEN_KEY, hash.hashLong)
                }

                if (sessionToken.isNullOrEmpty()) {
                    sessionToken = hash.hashSess
                    keyValueStore.put(SESSION_TOKEN_KEY, hash.hashSess)
                }

                if (tokenExpiry == 0L) {
                    // For example, now = 1000 s and hashSessMaxAge = 3600 gives an expiry of 4600.
                    tokenExpiry = System.currentTimeMillis() / 1000 + hash.hashSessMaxAge
                    keyValueStore.put(SESSION_TOKEN_LIFETIME_KEY, tokenExpiry)
                }

                ApiSuccess(result.code, entity.entityId)
            }
            is ApiError -> ApiError<Nothing>(result.t)
            is ApiErrorCode -> ApiErrorCode<Nothing>(result.code, result.message)
            is ApiFailure -> ApiFailure<Nothing>(result.t)
        }
    }
}
