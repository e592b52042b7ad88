/*
 * Sends retention events to the network API and turns the reply into a banner held in observable
 * data. refreshRetentionBanner calls sendRetentionEvent, then writes the banner on the main
 * dispatcher. A shared flag is set while a refresh runs, and calls made while it is set do
 * nothing. Failures come back inside Result rather than being thrown.
 */
package com.belroro.repositories.events

import com.belroro.extensions.getBodyOrThrow
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.Result
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.RetentionEvent
import com.belroro.repositories.models.RetentionEventRequest
import com.belroro.repositories.models.RetentionEventRequestType
import com.belroro.repositories.models.UserOpenApp
import com.belroro.repositories.source.network.api.EventManagerApi
import com.belroro.utils.MutableSafeLiveData

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class EventManagerRepositoryImpl(
    private val eventManagerApi: EventManagerApi,
    private val accountManager: AccountManager
) : EventManagerRepository {

    /**
     * Holds the EMPTY banner until a refresh writes one built from a reply.
     */
    private val retentionBanner = MutableSafeLiveData(GeneralLines.RetentionUserBanner.EMPTY)
    private val refreshInProgress = AtomicBoolean(false)

    override suspend fun sendRetentionEvent(request: RetentionEventRequest): Result<RetentionEvent> {
        // With an empty token no request is made, and the result carries EMPTY data with no error
        // attached.
        if (accountManager.tokenHandler.token.value.isEmpty())
            return Result(RetentionEvent.EMPTY, null)
        return try {
            Result(eventManagerApi.sendPromoEvent(request).getBodyOrThrow(), null)
        } catch (t: Throwable) {
            // Any failure, including one raised by getBodyOrThrow, is logged and returned as EMPTY
            // data with the throwable as the error.
            Timber.e(t)
            Result<RetentionEvent>(RetentionEvent.EMPTY, t)
        }
    }

    override fun getRetentionBanner(): MutableSafeLiveData<GeneralLines.RetentionUserBanner> = retentionBanner

    override suspend fun refreshRetentionBanner(app: UserOpenApp) {
        // Only one refresh runs at a time
        if (refreshInProgress.get().not())
            // Only login and app-open event types send a request; any other type returns at once.
            when(app.eventType) {
                RetentionEventRequestType.USER_LOGGED_IN,
                RetentionEventRequestType.USER_OPENED_APP -> {
                    refreshInProgress.set(true)
                    val res = sendRetentionEvent(app)
                    if (res.hasError()) {
                        // The flag is cleared on error so a later call can try again.
                        refreshInProgress.set(false)
                        return
                    }

                    withContext(Dispatchers.Main) {
                        // A reply with no events resets the banner to EMPTY instead of building
                        // one from the data.
                        retentionBanner.setValue(if (res.data.events.isEmpty()) GeneralLines.RetentionUserBanner.EMPTY else GeneralLines.RetentionUserBanner.valueOf(res.data))
                        refreshInProgress.set(false)
                    }
                }
                else -> {
                    return
                }
            }
    }
}
