/*
 * Turns tracked actions into queued analytics records and sends that queue in the background.
 * startTracking launches two coroutines on one IO scope. One turns each token status value into a
 * marker on the shared event meta factory. The other runs workerFlow, which sends each entity the
 * queue emits and removes it by the id that comes back. trackEvent builds a payload from meta,
 * URL, referer, account and device data, then encodes it and enqueues it. stopTracking cancels
 * both coroutines, but the list of viewed paths is kept for a later start.
 */
package com.belroro.utils.analytics.helper

import android.os.Build
import android.util.Base64
import com.belroro.di.moshi.AnalyticsPayloadAdapter
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.analytics.AnalyticsRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.database.analytics.api.AnalyticsEntity
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.AnalyticsPayload
import com.belroro.utils.analytics.models.ClientPayload
import com.belroro.utils.analytics.models.DeviceMeta
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.UrlPayload
import com.belroro.utils.analytics.repository.AnalyticsQueue
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class AnalyticsHelperImpl @Inject constructor(
    private val analyticsQueue: AnalyticsQueue,
    private val analyticsRepository: AnalyticsRepository,
    private val deviceRepository: DeviceRepository,
    private val accountManager: AccountManager,
    moshi: Moshi,
) : AnalyticsHelper {

    /**
     * Guards start and stop so repeated calls launch or cancel nothing twice, and decides whether
     * trackEvent enqueues.
     */
    private var isTracking = false
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private val eventMetaFactory = EventMeta.Factory.Base()

    /**
     * Seeded with an empty path, which the referer lookup returns when no other path has been
     * viewed.
     */
    private val viewPaths = arrayListOf<String>("")

    private val payloadAdapter = AnalyticsPayloadAdapter(moshi)

    // Sends each queued entity and removes it from the queue once the send result arrives
    private val workerFlow = analyticsQueue.observeEntities()
        .filterNotNull()
        .filterNotNull()
        .distinctUntilChanged()
        .map { entity ->
            AnalyticsHelper.log("new value from database $entity")
            // The result's data is used as the entity id for removal, so an entity leaves the
            // queue only after sendEvent returns. distinctUntilChanged skips an entity equal to
            // the one just emitted.
            analyticsRepository.sendEvent(entity)
        }
        .onEach { result ->
            analyticsQueue.removeById(result.data)
        }

    override fun stopTracking() {
        if (isTracking) {
            // cancelChildren keeps job and scope active, so a later startTracking can launch on
            // the same scope again.
            job.cancelChildren()
            isTracking = false
        }
    }

    override fun startTracking() {
        if (!isTracking) {
            scope.launch {
                // Each boolean adds or removes the marker, which changes the meta of every event
                // tracked after it.
                accountManager.tokenStatus.collect { isKidsProfile ->
                    if (isKidsProfile) {
                        eventMetaFactory.addModifier(EventMeta.Modifier.KidsProfileMarker)
                    } else {
                        eventMetaFactory.removeModifier(EventMeta.Modifier.KidsProfileMarker)
                    }
                }
            }
            workerFlow.launchIn(scope)
            isTracking = true
        }
    }

    override fun trackEvent(
        action: AnalyticsAction,
        urlPath: String,
        rawMeta: () -> Map<String, Any?>
    ) {
        if (isTracking) {
            // rawMeta is invoked only while tracking, so calls made while stopped never build the
            // map.
            val modifiedEventMeta = eventMetaFactory.modify(rawMeta())

            val url = UrlPayload("com.example.prod", urlPath, "")

            val decodedId = analyticsRepository.getUniqueId()

            // Takes the latest recorded path that differs from the current one. For example,
            // viewPaths ["", "/a", "/b"] gives "/a" for "/b" and "/b" for "/c".
            val previousUrl = viewPaths.lastOrNull { it != urlPath } ?: ""

            val userState = accountManager.accountFlow.value
            val clientPayload = ClientPayload(
                userState.tokenInfo.accountId,
                userState.tokenInfo.profileId,
                userState.tokenInfo.billingId
            )

            val device = DeviceMeta(
                deviceId = deviceRepository.getDeviceUUID(),
                deviceModel = deviceRepository.logDeviceModel(),
                os = "android",
                osVersion = Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT,
                resolution = deviceRepository.getScreenResolution(),
                deviceType = deviceRepository.getDeviceCategory(),
                deviceVendor = deviceRepository.logManufacturer()
            )
            val timestamp = System.currentTimeMillis()
            val payload = AnalyticsPayload(
                referer = previousUrl,
                viewId = decodedId,
                action = action,
                eventMeta = modifiedEventMeta,
                url = url,
                client = clientPayload,
                deviceMeta = device,
                platform = "exampleAndroid",
            )

            val json = payloadAdapter.toJson(payload)
            // NO_WRAP yields a single line with no breaks, stored with the capture timestamp.
            val base64 = Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            val analyticsEntity = AnalyticsEntity(time = timestamp, payload = base64)
            analyticsQueue.enqueue(analyticsEntity)
            AnalyticsHelper.log("enqueue event with payload = $json")
        }
        // Runs even while stopped, so views in that period can still serve as referers after
        // tracking resumes.
        if (action == AnalyticsAction.VIEW) {
            viewPaths.add(urlPath)
        }
    }
}
