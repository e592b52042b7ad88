/*
 * Loads one VAST ad response for a placement. A preload step runs on the IO dispatcher, then the
 * ad URL is built and stored on the session, the body is downloaded, and the first XML element is
 * inspected. A "nobanner" root reports a cancelled ad, a "VAST" root is parsed, and any other root
 * is a parsing error. Empty VAST responses fire their error tracking URLs, and failures are
 * reported to the error listener and return null.
 */
package valvovia

import android.util.Xml

import java.io.StringReader
import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.xml.sax.SAXParseException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import ru.valvoro.models.ErrorTracking

class VastRequestLoader(
    private val owner: AdSession,
    private val placementId: String,
    private val request: VastAdPlayer,
    private val timeoutMillis: Int,
) {

    suspend fun fetch(): VastLoadResult? {
        val errorListener = request.errorListener
        try {
            // withContext suspends until the preload finishes, so the URL is built only after it
            // completes.
            withContext(Dispatchers.IO, AdPreloadCoroutine(request, owner, timeoutMillis, null))
            val position = request.playbackTracker?.position()
            val url = UrlUtils.normalize(
                UrlUtils.buildAdUrl(placementId, request.urlParams, request.urlExtras, position)
            )
            // Stored on the owner because every later event and error report reads owner.adUrl.
            owner.adUrl = url

            val response = NetworkCalls.execute(
                BodyLoader(
                    request.networkConfig,
                    url,
                    owner.session,
                    null,
                    2
                )
            )
            val vastXml: String = response.readText()
            val thisParser: XmlPullParser = Xml.newPullParser()
            thisParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            thisParser.setInput(StringReader(vastXml))
            var eventType = thisParser.eventType
            // Skips prolog events such as the declaration, comments and whitespace until the root
            // element is reached. An empty document leaves the name null and ends in the else
            // branch.
            while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.START_TAG) {
                eventType = thisParser.next()
            }
            val vastResult = when (thisParser.name) {
                "nobanner" -> {
                    val islistener = request.eventListener
                    if (islistener != null) {
                        val adUrl = owner.adUrl
                        val playerState = owner.player?.queryState()
                        islistener.onEvent(
                            EndProcessingAd(
                                AdData(
                                    adUrl = adUrl,
                                    isCanceled = true,
                                    playerState = playerState
                                )
                            )
                        )
                    }
                    // A nobanner response yields a null result, so the code below tries to build a
                    // result from the raw XML.
                    null
                }

                "VAST" -> VastUtils.parseVast(
                    thisParser,
                    owner.adUrl
                )

                else -> {
                    errorListener?.onError(
                        ErrorEvent(
                            owner.adUrl,
                            ErrorTracking.XmlParsingError()
                        )
                    )
                    // Returns at once, so no empty-ad tracking or result is built for an
                    // unrecognised root.
                    return null
                }
            }

            // A VAST document without ads is reported to its error trackers with code 303
            if (vastResult != null) {
                val ads = vastResult.ads
                // A null ad list does not count as empty. Only a present, empty list triggers the
                // error trackers.
                if (ads != null && ads.isEmpty()) {
                    // Request macros are copied first, so the [ERRORCODE] set below overrides any
                    // value the request supplied. For example, {[ERRORCODE]=0} becomes
                    // {[ERRORCODE]=303}.
                    val macros = LinkedHashMap<String, String>()
                    request.macros?.let { macros.putAll(it) }
                    ErrorTracking.EmptyVastError()
                    macros["[ERRORCODE]"] = 303.toString()
                    val errorUrls = vastResult.errorUrls.map {
                        UrlUtils.normalize(
                            UrlUtils.appendParams(UrlUtils.replaceMacros(it, macros), request.trackingParams)
                        )
                    }
                    TaskDispatcher.sendTrackingRequests(errorUrls, request, timeoutMillis)
                    errorListener?.onError(
                        ErrorEvent(
                            owner.adUrl,
                            ErrorTracking.EmptyVastError()
                        )
                    )
                }
            }

            if (vastResult != null) {
                return VastLoadResult(owner.adUrl, vastResult, owner.context())
            }
            val context = owner.context()
            // Failures while building from the raw XML are swallowed and return null without
            // notifying the error listener.
            return try {
                VastLoadResult(context, vastXml)
            } catch (e: Exception) {
                null
            }
        } catch (e: SAXParseException) {
            // Both parse exception types are reported as XML parsing errors. Any other exception
            // is passed to the error listener unchanged, and every path then returns null.
            errorListener?.onError(
                ErrorEvent(
                    owner.adUrl,
                    ErrorTracking.XmlParsingError()
                )
            )
        } catch (e: XmlPullParserException) {
            errorListener?.onError(
                ErrorEvent(
                    owner.adUrl,
                    ErrorTracking.XmlParsingError()
                )
            )
        } catch (e2: Exception) {
            errorListener?.onError(
                ErrorEvent(
                    owner.adUrl,
                    e2
                )
            )
        }
        return null
    }

}
