package ru.valvoro.ctc_android_adsdk

import android.util.Xml
import java.io.StringReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.SAXParseException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.adcontentproviders.MraidContentProvider
import ru.valvoro.ctc_android_adsdk.adcontentproviders.VASTContentProvider
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.extensions.addDeviceParams
import ru.valvoro.extensions.addQueryParams
import ru.valvoro.extensions.resolveBrackets
import ru.valvoro.extensions.stripPlaceholders
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.models.ErrorTracking
import ru.valvoro.models.VAST
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.listeners.AdsBlockEvent

/**
 * Loads an ad from the given initialization URL.
 *
 * This is the core ad-fetching method. It:
 * 1. Reports an ad request via the event bus.
 * 2. Adds device parameters and the slot duration to the URL and strips placeholders.
 * 3. Fetches the XML response via [NetworkManager].
 * 4. Parses the XML — a `VAST` root is wrapped in [VASTContentProvider],
 *    a `nobanner` root falls back to [MraidContentProvider],
 *    any other root is reported as a parsing error.
 * 5. Handles empty VAST scenarios (sends error tracking requests).
 * 6. Returns `null` on any error.
 *
 * @receiver The [AdViewer] instance providing context and state.
 * @param initUrl The raw ad endpoint URL.
 * @param complexSettings Bundle of SDK, ad-slot, and network settings.
 * @return The loaded [AdContentProvider], or `null` on failure.
 */
internal suspend fun AdViewer.loadAd(
    initUrl: String,
    complexSettings: ComplexSettings,
): AdContentProvider? {
    val adsBlockEventBus = complexSettings.adsBlockEventBus
    var vast: VAST? = null

    return try {
        withContext(Dispatchers.IO) { reportAdRequest(complexSettings) }

        url = initUrl.addDeviceParams(
            complexSettings.slotLength?.getDuration(),
            complexSettings.userAgent
        ).stripPlaceholders()

        val data = NetworkManager
            .getData(url, complexSettings.httpClientSettings, AdViewerUnwrapErrorHandler(this@loadAd))
            .await()

        Xml.newPullParser().also {
            it.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            it.setInput(StringReader(data))
            var eventType = it.eventType

            while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.START_TAG) {
                eventType = it.next()
            }

            when (it.name) {
                "nobanner" -> {
                    complexSettings.processingEventBus?.post(
                        AdProcessingEvent.EndProcessingAd(
                            AdData(isNoBanner = true)
                        )
                    )
                }
                "VAST" -> vast = VAST.parse(it, url)
                else -> {
                    adsBlockEventBus?.post(AdsBlockEvent.AdRequestError(url, ErrorTracking.XmlParsingError()))
                    return null
                }
            }
        }

        if (vast?.ads?.isEmpty() == true) {
            val params: MutableMap<String, String> = mutableMapOf()
            complexSettings.extraParams?.forEach {
                params[it.key] = it.value
            }
            params["[ERRORCODE]"] = ErrorTracking.EmptyVastError().errorCode.toString()
            val errors = vast.errorUrls.map {
                it.resolveBrackets(params).addQueryParams(complexSettings.customParams).stripPlaceholders()
            }.toMutableList()
            NetworkManager.error(ArrayList(errors), complexSettings)
            adsBlockEventBus?.post(AdsBlockEvent.AdRequestError(url, ErrorTracking.EmptyVastError()))
        }

        if (vast != null) {
            VASTContentProvider.create(url, vast, context)
        } else {
            val mraidContext = context
            try {
                MraidContentProvider(mraidContext, data)
            } catch (_: Exception) {
                null
            }
        }
    } catch (e: SAXParseException) {
        adsBlockEventBus?.post(AdsBlockEvent.AdRequestError(url, ErrorTracking.XmlParsingError()))
        null
    } catch (e: XmlPullParserException) {
        adsBlockEventBus?.post(AdsBlockEvent.AdRequestError(url, ErrorTracking.XmlParsingError()))
        null
    } catch (e: Exception) {
        adsBlockEventBus?.post(AdsBlockEvent.AdRequestError(url, e))
        null
    }
}
