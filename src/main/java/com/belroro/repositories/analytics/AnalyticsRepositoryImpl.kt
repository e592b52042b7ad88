/*
 * Sends analytics events to the API along with two hash tokens kept in the DataStore: a long-lived
 * token and a session token whose expiry is in epoch seconds. Each sendEvent reloads the tokens,
 * drops the session token once it has expired, sends the event, and after a successful call stores
 * any token that was missing. Building the object also bumps the feedback manager's session count.
 * uniqueId is a random UUID fixed for the life of this object.
 */
package com.belroro.repositories.analytics

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.belroro.extensions.getBodyOrThrow
import com.belroro.managers.feedback.FeedbackConditionType
import com.belroro.managers.feedback.FeedbackManager
import com.belroro.repositories.Result
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.source.network.api.AnalyticsApi
import com.belroro.database.analytics.api.AnalyticsEntity
import com.belroro.utils.analytics.models.AnalyticsHash
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class AnalyticsRepositoryImpl @Inject constructor(
    private val analyticsApi: AnalyticsApi,
    private val dataStoreWrapper: DataStoreWrapper,
    feedbackManager: FeedbackManager
) : AnalyticsRepository {

    companion object {
        private val LONG_TOKEN_KEY = stringPreferencesKey("HASH_LONG_TOKEN_KEY")
        private val SESS_TOKEN_KEY = stringPreferencesKey("HASH_SESS_TOKEN_KEY")
        private val SESS_TOKEN_LIFETIME_KEY = longPreferencesKey("HASH_SESS_TOKEN_LIFETIME_KEY")
    }

    private val uniqueId: String = UUID.randomUUID().toString()

    private var longToken: String? = null
    private var sessToken: String? = null
    /**
     * An expiry of 0 means there is no valid session token, and it tells the success path to
     * compute a new expiry.
     */
    private var sessTokenExpiry: Long = 0

    init {
        FeedbackManager.launchIncrementProgress(feedbackManager, FeedbackConditionType.SESSIONS)
    }

    override fun getUniqueId(): String = uniqueId

    override suspend fun sendEvent(entity: AnalyticsEntity): Result<Long> {

        longToken = dataStoreWrapper.get(LONG_TOKEN_KEY, "")
        sessToken = dataStoreWrapper.get(SESS_TOKEN_KEY, "")
        sessTokenExpiry = dataStoreWrapper.get(SESS_TOKEN_LIFETIME_KEY, 0L)

        // Drop an expired session token so the server issues a new one
        if (sessTokenExpiry < (System.currentTimeMillis() / 1000)) {
            // A fresh install reads expiry 0, so it also lands here. With expiry 1000 and now
            // 1001, the session token is sent as null.
            sessTokenExpiry = 0
            sessToken = null
        }

        val result: Result<AnalyticsHash> = try {

            val response = analyticsApi.sendEventV2(entity.payload, longToken, sessToken)

            Result(response.getBodyOrThrow(), null)

        } catch (e: Throwable) {

            Timber.e(e)

            // The empty hash keeps result.data non-null; the error is kept for the caller.
            Result(AnalyticsHash.EMPTY, e)

        }

        if (!result.hasError()) {

            // A token is only replaced when it is missing, so a token the client already holds is
            // kept even if the reply carries a different one.
            if (longToken.isNullOrEmpty()) {
                longToken = result.data.hashLong
                dataStoreWrapper.set(LONG_TOKEN_KEY, result.data.hashLong)
            }

            if (sessToken.isNullOrEmpty()) {
                sessToken = result.data.hashSess
                dataStoreWrapper.set(SESS_TOKEN_KEY, result.data.hashSess)
            }

            if (sessTokenExpiry == 0L) {
                // With now at 5000 s and hashSessMaxAge 3600, the new expiry is 8600.
                sessTokenExpiry = (System.currentTimeMillis() / 1000) + result.data.hashSessMaxAge
                dataStoreWrapper.set(SESS_TOKEN_LIFETIME_KEY, sessTokenExpiry)
            }

        }

        // Returns the entity id whatever the outcome, with the request error passed through.
        return Result(entity.id, result.error)
    }
}
