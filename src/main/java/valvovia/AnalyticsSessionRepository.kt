/*
 * Sends analytics events and keeps a long token, a session token and the session's expiry in a
 * key-value store. trackEvent reloads all three on every call, drops the session token once its
 * expiry has passed, and sends the event with the tokens it has. On success it saves each value
 * the server returned that was missing locally. On error the result is passed back and nothing is
 * stored.
 */
package valvovia

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.belroro.core.network.api.exceptions.DefaultApiError
import com.belroro.core.network.impl.internal.datasource.analytics.AnalyticsDataSource
import com.belroro.database.analytics.api.AnalyticsEntity
import com.belroro.repositories.settings.core.DataStoreWrapper
import java.util.UUID

class AnalyticsSessionRepository internal constructor(
    private val dataSource: AnalyticsDataSource,
    private val keyValueStore: DataStoreWrapper
) {
    companion object {
        val LONG_TOKEN_KEY = stringPreferencesKey("HASH_LONG_TOKEN_KEY")
        val SESSION_TOKEN_KEY = stringPreferencesKey("HASH_SESS_TOKEN_KEY")
        val SESSION_TOKEN_LIFETIME_KEY = longPreferencesKey("HASH_SESS_TOKEN_LIFETIME_KEY")
    }

    /** This session's id, sent as the view id of every event. */
    val sessionId = UUID.randomUUID().toString()

    private var longToken: String? = null
    private var sessionToken: String? = null
    /**
     * Holds epoch seconds. All three fields are overwritten from the store at the start of each
     * call.
     */
    private var tokenExpiry: Long = 0

    suspend fun trackEvent(entity: AnalyticsEntity): ApiResult<Long, DefaultApiError> {

        longToken = keyValueStore.get(LONG_TOKEN_KEY, "")
        sessionToken = keyValueStore.get(SESSION_TOKEN_KEY, "")
        tokenExpiry = keyValueStore.get(SESSION_TOKEN_LIFETIME_KEY, 0L)

        val currentTime = System.currentTimeMillis() / 1000
        // A missing expiry reads as 0 and counts as passed, so a session token without an expiry
        // is dropped. With expiry 1000 and a current time of 1001, the token is dropped too.
        if (tokenExpiry < currentTime) {
            tokenExpiry = 0
            sessionToken = null
        }

        val result = dataSource.sendEventV2(
            entity.payload,
            longToken,
            sessionToken
        )

        return when (result) {
            is ApiSuccess -> {
                val hash = result.value

                if (longToken.isNullOrEmpty()) {
                    longToken = hash.hashLong
                    keyValueStore.set(LONG_TOKEN_KEY, hash.hashLong)
                }

                if (sessionToken.isNullOrEmpty()) {
                    sessionToken = hash.hashSess
                    keyValueStore.set(SESSION_TOKEN_KEY, hash.hashSess)
                }

                if (tokenExpiry == 0L) {
                    // For example, a max age of 1800 at second 1,000,000 stores 1,001,800.
                    tokenExpiry = System.currentTimeMillis() / 1000 + hash.hashSessMaxAge
                    keyValueStore.set(SESSION_TOKEN_LIFETIME_KEY, tokenExpiry)
                }

                // The event's id replaces the response body in the success value.
                ApiSuccess(result.code, entity.id)
            }
            is ApiError -> result
        }
    }
}
