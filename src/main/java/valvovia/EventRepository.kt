/*
 * Sends an event request through the event-manager data source and converts between two parallel
 * model families in both directions. The outgoing request is turned into its "2" form before the
 * call, and a successful response is mapped back one event at a time. The data source is reached
 * by casting a property of the injected holder to EventManagerDataSource, so the call throws if
 * that property holds another type. Any result that is not ApiSuccess becomes ApiError2 through
 * toErrorState.
 */
package valvovia

import com.belroro.core.network.impl.internal.datasource.eventmanager.EventManagerDataSource
import com.belroro.repositories.eventmanager.models.EmEventResponse
import androidx.media3.exoplayer.RendererHolder

final class EventRepository(
    private val dataSource: RendererHolder,
) {
    suspend fun sendEvent2(
        data: EventManagerRequest,
    ): ApiResult2<EventManagerResponse> {
        // ApiSuccess is tested first, so only results that fail that test reach the ApiResult
        // branch and become errors.
        return when (val result = (dataSource.eventManagerDataSource as EventManagerDataSource).sendEvent(
            request = data.toEventType2Request(),
        )) {
            is ApiSuccess<EventManagerResponse2> -> {
                ApiSuccess2(
                    data = result.data.toEventManagerDataSet(),
                )
            }

            is ApiResult -> {
                ApiError2(error = result.toErrorState())
            }
        }
    }

    private fun EventManagerData2.toEventManagerData(): EventManagerData {
        return EventManagerData(
            eventType = when (eventType) {
                // The when is an expression with no else, so it must cover every OfferEventType. A
                // new entry therefore needs a matching EmEventResponse branch here.
                OfferEventType.ShowFreeDaysOffer -> EmEventResponse.SHOW_FREE_DAYS_OFFER
                OfferEventType.Unknown -> EmEventResponse.UNKNOWN
            },
            voucherCode = voucherCode,
            trialDays = trialDays,
            trialExpiryDate = trialExpiryDate,
        )
    }

    private fun EventManagerRequest.toEventType2Request(): EventManagerRequest2 {
        return EventManagerRequest2(
            eventType = when (eventType) {
                // Paywall sources map one-to-one onto paywall event types, and productIds pass
                // through unchanged.
                PaywallSource2.UserOpenedPaywall -> {
                    PaywallEventType.UserOpenedPaywall
                }

                PaywallSource2.Unknown -> {
                    PaywallEventType.Unknown
                }
            },
            productIds = productIds,
        )
    }

    private fun EventManagerResponse2.toEventManagerDataSet(): EventManagerResponse {
        return EventManagerResponse(
            events = events.map {
                it.toEventManagerData()
            },
        )
    }
}
