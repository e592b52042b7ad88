/*
 * Sends screen-view and in-screen event analytics. startTracking subscribes once to MainActivity's
 * page events, which go to sendView, and to the event consumer's stream, which queues each event
 * under its page tag in viewMap. sendView posts a view with a page-specific query string and the
 * previous view's hash. On success it stores the returned hash for that tag and as the current
 * hashView. The viewMap change observer in init then sends a page's queued events with that page's
 * hash and clears the queue.
 */
package com.belroro.utils

import android.os.Build
import com.belroro.compose.catalogue.CatalogueFragment
import com.belroro.compose.catalogue.tv.channel.ChannelTvFragment
import com.belroro.compose.purchase.PurchaseProductFragment
import com.belroro.compose.video.collection.CollectionFragment
import com.belroro.entity.PlayBackEntity
import com.belroro.mvvm.general.GeneralFragment
import com.belroro.mvvm.main.MainActivity
import com.belroro.mvvm.player.PlayerActivity
import com.belroro.mvvm.video.VideoInfoFragment
import com.belroro.mvvm.video.seasons.VideoSeasonsFragment
import com.belroro.mvvm.watching.WatchingFragment
import com.belroro.repositories.analytics.AnalyticsRepository
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.models.AnalyticsHash
import com.belroro.repositories.models.AnalyticsPayloadEvent
import com.belroro.repositories.models.AnalyticsPayloadView
import com.belroro.repositories.models.ClientPayload
import com.belroro.repositories.models.DevicePayload
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.api.LicenseType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

class AnalyticsHelper(
    val analyticsRepository: AnalyticsRepository,
    val authRepository: AuthRepository,
    val deviceRepository: DeviceRepository,
    val analyticsEventConsumer: AnalyticsEventConsumer,
    val activityHelper: CurrentActivityHelper
) {

    /**
     * Lives as long as the helper; the SupervisorJob means a send that throws does not cancel the
     * other launched sends or the scope itself.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Keyed by page tag; each entry holds the last view hash returned for that page and the events
     * waiting to be sent with it. Entries are created only in sendView after a successful
     * response.
     */
    private val viewMap = ObservableMap<String, AnalyticsViewMap>(hashMapOf())

    @Volatile
    private var hashView: String? = null

    /**
     * Set once startTracking has subscribed, so repeated calls do not register duplicate
     * observers.
     */
    private var tracking = false

    init {
        viewMap.changes.observeForever {
            val tag = it.first
            val item = it.second
            Timber.d("Analytics. viewMap[$tag] was changed. hash_view = ${item.hashView}. Events list size = ${item.events.size}")
            // Events wait until the page has a non-empty hash; an entry with events but no hash
            // keeps them queued.
            if (item.events.isNotEmpty() && item.hashView.orEmpty().isNotEmpty()) {
                // The list is captured before the backing map is cleared below, and that clearing
                // runs right after the launch, so it does not change what the coroutine sends.
                val events = item.events
                synchronized(this) {
                    scope.launch(Dispatchers.IO) {
                        events.forEach { event ->
                            val payload = AnalyticsPayloadEvent.valueOf(
                                clientPayload = clientPayload(),
                                devicePayload = buildDevicePayload(),
                                channel = GA_CHANNEL,
                                eventName = event.event
                            )

                            // Read at send time rather than taken from item, so a newer hash
                            // stored for this tag by a later sendView is the one attached.
                            val hashView = viewMap.map[tag]?.hashView

                            analyticsRepository.sendEvent(
                                payload = payload,
                                hashView = hashView
                            )
                        }
                        Timber.d("Analytics. event successfully handling. Removed event from viewMap[$tag] events list size = ${viewMap.map[tag]?.events?.size}")
                    }
                }

                // Clears the sent events in the backing map without notifying observers.
                viewMap.map[tag]?.copy(
                    events = listOf()
                )?.let { v ->
                    viewMap.map[tag] = v
                }
            }
        }
    }

    /**
     * Blocks the calling thread until the account is read on IO; sendView calls it on its caller's
     * thread and the event coroutine calls it per event. With no account it returns
     * ClientPayload.EMPTY, and a null billingId becomes an empty string.
     */
    private fun clientPayload(): ClientPayload = runBlocking(Dispatchers.IO) {
        val tokenPayload = authRepository.getAccount()
        tokenPayload?.let {
            ClientPayload(
                it.tokenInfo.accountId,
                it.tokenInfo.profileId,
                it.tokenInfo.billingId ?: ""
            )
        } ?: ClientPayload.EMPTY
    }

    /**
     * osVer joins release and API level, e.g. release "13" with SDK_INT 33 gives "13/33".
     */
    private fun buildDevicePayload(): DevicePayload = DevicePayload(
        deviceId = deviceRepository.deviceUUID,
        model = deviceRepository.getModel(),
        internalName = deviceRepository.getInternalName(),
        deviceBrand = deviceRepository.getBrand(),
        os = DEVICE_TYPE_ANDROID,
        osVer = "${Build.VERSION.RELEASE}/${Build.VERSION.SDK_INT}"
    )

    /**
     * Builds the payload synchronously on the caller's thread, then sends it on IO with the
     * previous view's hash; the page tag is also the viewMap key.
     */
    fun sendView(tuple: AnalyticsViewTuple) {
        val clientPayload = clientPayload()
        val devicePayload = buildDevicePayload()
        val tag = tuple.pageTag
        val bundle = tuple.pageBundle
        // Tags not listed here give an empty string. With a null bundle, String.format prints null
        // for %d, e.g. "collectionId=null".
        val customURL = when (tag) {
            PlayerActivity.TAG -> {
                // The bundle must hold a PlayBackEntity under this key; episodeId 42 loaded from
                // cache gives "catalogue=<name>&episodeId=42&fromCache=true".
                val playbackEntity = (bundle?.get("BUNDLE_PLAYBACK_ENTITY_KEY") as PlayBackEntity)
                String.format(
                    "catalogue=%s&episodeId=%d&fromCache=%b",
                    playbackEntity.catalogueType.name,
                    playbackEntity.episodeId,
                    playbackEntity.fromCache
                )
            }

            CollectionFragment.TAG -> {
                String.format("collectionId=%d", bundle?.getLong("BUNDLE_COLLECTION_ID_KEY"))
            }

            VideoInfoFragment.TAG -> {
                // Once this cast succeeds the bundle is known to be non-null, so the next line
                // calls it without a safe call; catalog is written with its toString.
                val catalog = bundle?.get("BUNDLE_TYPE_KEY") as CatalogueType
                val contentId = bundle.getLong("BUNDLE_ID_KEY")
                String.format("catalogue=%s&contentId=%d", catalog, contentId)
            }

            ChannelTvFragment.TAG -> {
                String.format("channelId=%d", bundle?.getLong("BUNDLE_DEEPLINK_CHANNEL_ID_KEY"))
            }

            VideoSeasonsFragment.TAG -> {
                String.format("seasonId=%d", bundle?.getLong("BUNDLE_VIDEO_ID_KEY"))
            }

            WatchingFragment.TAG -> {
                String.format("pageIndex=%d", bundle?.getInt("BUNDLE_KEY_SELECTED_TAB_INDEX"))
            }

            CatalogueFragment.TAG -> {
                String.format("pageIndex=%d", bundle?.getInt("BUNDLE_PAGE_NUM_KEY"))
            }

            PurchaseProductFragment.TAG -> {
                val key = bundle?.getBoolean("BUNDLE_PAYWALL_TYPE_KEY")
                // Only true selects the special-paywall query; false or a missing bundle gives the
                // default paywall.
                if (key == true) "sub_page=special_paywall&user_segment=1&partner=main&paywall_slug=special_paywall"
                else "sub_page=default_paywall"
            }

            GeneralFragment.TAG -> {
                val params =
                    bundle?.getString("BUNDLE_RETENTION_BANNER_PARAMS")
                if (params != null) String.format("show_customer_retention_banner=%s", params)
                else ""
            }

            else -> ""
        }

        val payloadView = AnalyticsPayloadView.valueOf(
            clientPayload,
            devicePayload,
            GA_CHANNEL,
            urlPayload = AnalyticsPayloadView.UrlPayload.valueOf("com.belroro.prod", tag, customURL)
        )

        scope.launch(Dispatchers.IO) {
            val result = analyticsRepository.sendView(
                viewAnalytics = payloadView,
                hashView = hashView
            )
            // On error nothing is stored: hashView keeps its old value and no viewMap entry is
            // made, so events for this tag are not yet queued.
            if (result.isError()) return@launch
            val analyticsHash = result.data as AnalyticsHash
            val hash = analyticsHash.hashView
            // viewMap and hashView are updated on the main thread. Writing through viewMap rather
            // than its backing map lets the init observer send any events already queued for this
            // tag with the new hash.
            withContext(Dispatchers.Main) {
                val currentValue = viewMap.map[tag]
                if (currentValue != null) {
                    viewMap[tag] = currentValue.copy(hashView = hash)
                } else {
                    viewMap[tag] = AnalyticsViewMap(
                        hashView = hash
                    )
                }
                hashView = hash
            }
            Timber.d("Analytics. add view \"$tag\" into viewMap with hashView = $hash")
        }
    }

    /**
     * Does nothing while there is no current activity and leaves tracking false, so a later call
     * can retry. Page views are observed only when that activity is a MainActivity; events are
     * observed with it as lifecycle owner.
     */
    fun startTracking() {
        val activity = activityHelper.currentActivity()
        if (!tracking && activity != null) {
            (activityHelper.currentActivity() as? MainActivity)?.run {
                activityEvent.observe(this) { sendView(it) }
            }
            analyticsEventConsumer.eventSource
                .observe(activity) {
                    // An event is kept only if its page already has an entry, meaning a view for
                    // that tag was sent successfully; otherwise it is dropped.
                    val currentValue = viewMap.map[it.pageTag]
                    if (currentValue != null) {
                        // A new list is stored through a copy written via viewMap, so the change
                        // reaches the init observer, which sends and clears the events once the
                        // page has a hash.
                        val eventsCopy = currentValue.events.toMutableList().apply {
                            add(it)
                        }
                        viewMap[it.pageTag] = currentValue.copy(
                            events = eventsCopy
                        )
                        Timber.d("Analytics. add event (${it.event}) into viewMap[${it.pageTag}]")
                    }
                }
            tracking = true
        }
    }

    companion object {
        /**
         * Channel value sent with both views and events.
         */
        private const val GA_CHANNEL = "amediaAndroid"

        private const val DEVICE_TYPE_ANDROID = "android"

        /**
         * Maps license types to short codes; any other value gives an empty string.
         */
        fun licenseTypeCode(licenseType: LicenseType): String = when (licenseType) {
            LicenseType.SUBSCRIPTION -> "SVOD"
            LicenseType.RENT -> "TVOD"
            LicenseType.FOREVER -> "EST"
            else -> ""
        }

        /**
         * Maps video types to codes the same way; unmatched values give an empty string.
         */
        fun videoTypeCode(videoType: VideoType): String = when (videoType) {
            VideoType.MOVIE -> "movie"
            VideoType.TV_MOVIE -> "tvmovie"
            VideoType.SERIES -> "serial"
            else -> ""
        }
    }

}
