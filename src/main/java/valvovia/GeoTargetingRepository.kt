/*
 * Fetches geo targeting. It waits for the first configuration, builds a "/geo" URL from its domain
 * and suspends until the queued request's callbacks resume the coroutine. The response becomes a
 * GeoTargeting, is turned into JSON and is kept in SdkPreferences, and then the status holder is
 * set to success. Each read goes through runSafelyOrDefault with a fixed default argument.
 */
package valvovia

import android.app.Application

import cloud.galvenor.mobile_sdk.inapp.domain.models.GeoFetchStatus
import cloud.galvenor.mobile_sdk.inapp.domain.models.GeoTargeting
import cloud.galvenor.mobile_sdk.models.Configuration

import kotlin.coroutines.suspendCoroutine

internal class GeoTargetingRepository(
    application: Application,
    private val geoApi: GeoApi,
    private val targetingStore: TargetingStore,
    private val geoStatusHolder: ErrorState,
    private val geoRequestFactory: GalvenorEventSender
) : GeoRepository {

    override suspend fun fetchGeo() {
        val currentConfiguration: Configuration = awaitFirst(GalvenorCore.component.configurationFlow())

        val domain = currentConfiguration.domain.trim()

        // A domain that already has a scheme keeps it; a bare domain gets https prepended. In both
        // cases trailing slashes are dropped first, so "host/" and "host" give the same base.
        val baseUrl = if (domain.startsWith("http://") || domain.startsWith("https://")) {
            domain.trimEnd('/')
        } else {
            "https://${domain.trimEnd('/')}"
        }

        val geoUrl = "$baseUrl/geo"

        // Both listeners receive the same continuation, so the function resumes only once the
        // request reports back through one of them.
        val geoResponse: GeoResponse = suspendCoroutine { continuation ->
            val successListener = MultiRoleHolder(
                index = 18,
                mapping = geoRequestFactory,
                continuation = continuation
            )

            val errorListener = VolleyCallbackAdapter(
                completion = continuation,
                roleIndex = 1
            )

            val request = EventRequest(
                0,
                geoUrl,
                currentConfiguration,
                null,
                successListener,
                errorListener
            )

            geoRequestFactory.requestQueue.add(request)
        }

        // Missing ids become empty strings, so a partial response still gives a complete
        // GeoTargeting.
        val targeting = GeoTargeting(
            geoResponse.cityId ?: "",
            geoResponse.regionId ?: "",
            geoResponse.countryId ?: ""
        )

        // The stored value is the empty-string default if producing the JSON does not succeed.
        val serializedTargeting = AppGlobals.exceptionHandler.runSafelyOrDefault("") {
            targetingStore.toJson(targeting)
        }

        AppGlobals.exceptionHandler.runSafelyOrDefault(Unit) {
            SdkPreferences.geoTargeting = serializedTargeting
        }

        // Reached only after a response has resumed the coroutine and the targeting has been
        // handed to storage.
        geoStatusHolder.geoStatus = GeoFetchStatus.GEO_FETCH_SUCCESS
    }

    override fun getTargeting(): GeoTargeting = AppGlobals.exceptionHandler.runSafelyOrDefault(GeoTargeting("", "", "")) {
        targetingStore.getCurrentTargeting()
    }

    override fun getFetchStatus(): GeoFetchStatus = AppGlobals.exceptionHandler.runSafelyOrDefault(GeoFetchStatus.GEO_FETCH_ERROR) {
        geoStatusHolder.geoStatus
    }
}
