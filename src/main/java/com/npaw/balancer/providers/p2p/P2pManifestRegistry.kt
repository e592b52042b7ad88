package com.npaw.balancer.providers.p2p

import com.npaw.balancer.providers.p2p.P2pSegmentIdResolver.TrackType
import com.npaw.balancer.utils.extensions.balancer
import com.npaw.shared.extensions.Log
import java.io.StringReader
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.xml.XMLConstants
import javax.xml.parsers.DocumentBuilderFactory
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.xml.sax.InputSource

class P2pManifestRegistry(
    private var dashSingleFileIndexLoader: DashSingleFileIndexLoader = defaultDashSingleFileIndexLoader(),
    private val isDev: Boolean = false
) {

    private val exactMatches = ConcurrentHashMap<String, OwnedMatch>()
    private val exactMatchKeysByManifest = ConcurrentHashMap<String, MutableSet<String>>()
    private val dashMatchersByManifest = ConcurrentHashMap<String, List<DashTemplateMatcher>>()
    private val dashSingleFileContextsByManifest = ConcurrentHashMap<String, List<DashSingleFileContext>>()
    private val hlsContextsByPlaylistUrl = ConcurrentHashMap<String, HlsPlaylistContext>()
    private val hlsContextKeysByManifest = ConcurrentHashMap<String, MutableSet<String>>()
    private val hlsDefinesByPlaylistUrl = ConcurrentHashMap<String, Map<String, String>>()
    private val hlsVariableReference = Regex("")

    @Volatile
    private var currentSwarmIdentity: SwarmIdentity? = null

    @Volatile
    private var defaultPresentationId: String? = null

    fun currentSwarmIdentity(): SwarmIdentity? = currentSwarmIdentity

    internal var documentBuilderFactoryProvider: () -> DocumentBuilderFactory = { DocumentBuilderFactory.newInstance() }

    fun setDashSingleFileIndexLoader(loader: DashSingleFileIndexLoader) {
        dashSingleFileIndexLoader = loader
    }

    fun clear() {
        exactMatches.clear()
        exactMatchKeysByManifest.clear()
        dashMatchersByManifest.clear()
        dashSingleFileContextsByManifest.clear()
        hlsContextsByPlaylistUrl.clear()
        hlsContextKeysByManifest.clear()
        defaultPresentationId = null
        currentSwarmIdentity = null
    }

    fun registerManifest(
        manifestUrl: String,
        manifestBody: String,
        manifestRequestHeaders: List<Pair<String, String>> = emptyList()
    ) {
        val normalizedManifestUrl = normalizeUrl(manifestUrl) ?: return
        val trimmedBody = manifestBody.trim()
        if (trimmedBody.isBlank()) return

        when {
            isDashManifest(trimmedBody) -> registerDashManifest(normalizedManifestUrl, trimmedBody, manifestRequestHeaders)
            isHlsManifest(trimmedBody) -> registerHlsManifest(normalizedManifestUrl, trimmedBody)
        }
    }

    fun buildUrlFallbackSwarmIdentity(manifestUrl: String): SwarmIdentity? {
        val normalizedPath = normalizeSemanticPath(manifestUrl)
        if (normalizedPath.isBlank()) return null
        return SwarmIdentity(
            canonicalId = "url-fallback:${sha256(normalizedPath)}",
            source = SwarmIdentity.Source.URL_FALLBACK,
            rawResourceUrl = manifestUrl
        )
    }

    fun resolve(request: Request): ManifestSegmentMatch? {
        val requestUrl = normalizeUrl(request.url.toString()) ?: return null
        val normalizedRange = normalizeHttpRangeHeader(request.header("Range"))
        if (normalizedRange != null) {
            exactMatches[buildLookupKey(requestUrl, normalizedRange)]?.match?.let { return it }
        }
        val exactWithoutRange = exactMatches[buildLookupKey(requestUrl, null)]?.match
        if (exactWithoutRange != null) return exactWithoutRange

        dashMatchersByManifest.values.asSequence()
            .flatMap { it.asSequence() }
            .firstNotNullOfOrNull { matcher -> matcher.resolve(requestUrl) }
            ?.let { return it }

        if (normalizedRange != null) {
            materializeDashSingleFileRanges(request, requestUrl, normalizedRange)
            exactMatches[buildLookupKey(requestUrl, normalizedRange)]?.match?.let { return it }
        }

        return null
    }

    private fun registerHlsMediaPlaylist(manifestUrl: String, manifestBody: String) {
        val hasSkip = manifestBody.lines().any { it.trim().startsWith("", ignoreCase = true) }
        // In skip mode the existing index is kept; the current entries are only added or overwritten.
        if (!hasSkip) clearExactMatchesForManifest(manifestUrl)
        val playlistContext = hlsContextsByPlaylistUrl[manifestUrl]
            ?: inferHlsPlaylistContext(manifestUrl).also { context ->
                hlsContextsByPlaylistUrl[manifestUrl] = context
                hlsContextKeysByManifest
                    .getOrPut(manifestUrl) { linkedSetOf() }
                    .add(manifestUrl)
            }
        val defines = HashMap<String, String>()
        hlsDefinesByPlaylistUrl[manifestUrl]?.let(defines::putAll)
        defines.putAll(collectHlsDefines(manifestBody))
        val addedLookupKeys = linkedSetOf<String>()
        var pendingByteRange: String? = null
        var nextNonPartSequence = 0L
        var currentFullSegmentSequence = 0L
        var discontinuitySequence = 0L
        var pendingProgramDateTime: String? = null
        var extinfDurationMilliseconds: Long? = null
        var previousRangeEnd = -1L
        var partTargetMs: Long? = null
        var partHintCount = 0
        var preloadHintCount = 0

        for (line in manifestBody.lines()) {
            val trimmed = line.trim()
            when {
                // Part target duration, used as the duration of preload part hints.
                trimmed.startsWith("", ignoreCase = true) -> {
                    val target = parseHlsAttributes(trimmed.substringAfter(':'))["PART-TARGET"]
                    partTargetMs = target?.toDoubleOrNull()?.let { (it * 1000.0).toLong() }
                }
                trimmed.startsWith("#EXT-X-MEDIA-SEQUENCE:", ignoreCase = true) -> {
                    nextNonPartSequence = trimmed.substringAfter(':').trim().toLongOrNull() ?: nextNonPartSequence
                }

                trimmed.startsWith("#EXT-X-DISCONTINUITY-SEQUENCE:", ignoreCase = true) -> {
                    discontinuitySequence = trimmed.substringAfter(':').trim().toLongOrNull() ?: discontinuitySequence
                }

                trimmed.startsWith("#EXT-X-DISCONTINUITY", ignoreCase = true) -> {
                    discontinuitySequence += 1L
                }

                trimmed.startsWith("#EXTINF:", ignoreCase = true) -> {
                    val durationText = trimmed.substringAfter(':').substringBefore(',').trim()
                    extinfDurationMilliseconds = durationText.toDoubleOrNull()?.let { (it * 1000.0).toLong() }
                }

                trimmed.startsWith("#EXT-X-PROGRAM-DATE-TIME:", ignoreCase = true) -> {
                    pendingProgramDateTime = trimmed.substringAfter(':').trim()
                }

                trimmed.startsWith("#EXT-X-BYTERANGE:", ignoreCase = true) -> {
                    pendingByteRange = trimmed.substringAfter(':').trim()
                }

                // Initialization segment, optionally with a byte range
                trimmed.startsWith("", ignoreCase = true) -> {
                    val attributes = parseHlsAttributes(trimmed.substringAfter(':'))
                    val uri = attributes["URI"]?.let { substituteHlsVariables(it, defines) } ?: continue
                    val initUrl = resolveUrl(manifestUrl, uri) ?: continue
                    val initRange = parseHlsByteRange(attributes["BYTERANGE"], -1L)
                    if (initRange != null) previousRangeEnd = initRange.endInclusive
                    val initRangeHeader = initRange?.asHttpRangeHeader()
                    addExactMatch(
                        ownerManifestUrl = manifestUrl,
                        lookupUrl = initUrl,
                        range = initRangeHeader,
                        match = ManifestSegmentMatch(
                            canonicalKey = buildHlsInitCanonicalKey(
                                context = playlistContext,
                                initializationUrl = normalizeSemanticPath(initUrl),
                                byteRange = initRange?.asHttpRangeHeader()
                            ),
                            rendition = buildHlsRenditionKey(playlistContext),
                            renditionResourceUrl = playlistContext.resourceUrl,
                            trackType = playlistContext.trackType,
                            isInitialization = true,
                            segmentDurationMilliseconds = null,
                            bandwidthBps = playlistContext.bandwidthBps,
                            segmentKind = SegmentKind.INIT
                        ),
                        addedLookupKeys = addedLookupKeys
                    )
                }

                // Partial segment: keyed by the parent segment's sequence plus its own part index,
                // so the entries of the finished segment do not overwrite it.
                trimmed.startsWith("", ignoreCase = true) -> {
                    val attributes = parseHlsAttributes(trimmed.substringAfter(':'))
                    val uri = attributes["URI"]?.let { substituteHlsVariables(it, defines) } ?: continue
                    val resolvedUrl = resolveUrl(manifestUrl, uri) ?: continue
                    val durationMs = attributes["DURATION"]?.toDoubleOrNull()?.let { (it * 1000.0).toLong() }
                    val partSequence = nextNonPartSequence + currentFullSegmentSequence
                    val partIdentity = "part:$partHintCount"
                    addExactMatch(
                        ownerManifestUrl = manifestUrl,
                        lookupUrl = resolvedUrl,
                        range = null,
                        match = ManifestSegmentMatch(
                            canonicalKey = buildHlsMediaCanonicalKey(
                                context = playlistContext,
                                sequenceNumber = partSequence,
                                discontinuitySequence = discontinuitySequence,
                                programDateTime = pendingProgramDateTime,
                                byteRange = partIdentity
                            ),
                            rendition = buildHlsRenditionKey(playlistContext),
                            renditionResourceUrl = playlistContext.resourceUrl,
                            trackType = playlistContext.trackType,
                            isInitialization = false,
                            segmentDurationMilliseconds = durationMs,
                            bandwidthBps = playlistContext.bandwidthBps,
                            segmentKind = SegmentKind.PART
                        ),
                        addedLookupKeys = addedLookupKeys
                    )
                    partHintCount += 1
                    // Parts do not advance the parent segment sequence counter.
                }

                // #EXT-X-PRELOAD-HINT: hint for the next part or the next initialization segment.
                trimmed.startsWith("#EXT-X-PRELOAD-HINT:", ignoreCase = true) -> {
                    val attributes = parseHlsAttributes(trimmed.substringAfter(':'))
                    val hintType = attributes["TYPE"]?.uppercase(Locale.ROOT) ?: continue
                    val uri = attributes["URI"]?.let { substituteHlsVariables(it, defines) } ?: continue
                    val hintUrl = resolveUrl(manifestUrl, uri) ?: continue
                    when (hintType) {
                        "PART" -> {
                            val hintIdentity = "part:$partHintCount"
                            addExactMatch(
                                ownerManifestUrl = manifestUrl,
                                lookupUrl = hintUrl,
                                range = null,
                                match = ManifestSegmentMatch(
                                    canonicalKey = buildHlsMediaCanonicalKey(
                                        context = playlistContext,
                                        sequenceNumber = nextNonPartSequence + currentFullSegmentSequence,
                                        discontinuitySequence = discontinuitySequence,
                                        programDateTime = pendingProgramDateTime,
                                        byteRange = hintIdentity
                                    ),
                                    rendition = buildHlsRenditionKey(playlistContext),
                                    renditionResourceUrl = playlistContext.resourceUrl,
                                    trackType = playlistContext.trackType,
                                    isInitialization = false,
                                    segmentDurationMilliseconds = partTargetMs,
                                    bandwidthBps = playlistContext.bandwidthBps,
                                    segmentKind = SegmentKind.PRELOAD_PART
                                ),
                                addedLookupKeys = addedLookupKeys
                            )
                            partHintCount += 1
                            preloadHintCount += 1
                            // Preload hints do not advance the parent segment sequence counter.
                        }
                        "MAP" -> {
                            addExactMatch(
                                ownerManifestUrl = manifestUrl,
                                lookupUrl = hintUrl,
                                range = null,
                                match = ManifestSegmentMatch(
                                    canonicalKey = buildHlsInitCanonicalKey(
                                        context = playlistContext,
                                        initializationUrl = normalizeSemanticPath(hintUrl),
                                        byteRange = null
                                    ),
                                    rendition = buildHlsRenditionKey(playlistContext),
                                    renditionResourceUrl = playlistContext.resourceUrl,
                                    trackType = playlistContext.trackType,
                                    isInitialization = true,
                                    segmentDurationMilliseconds = null,
                                    bandwidthBps = playlistContext.bandwidthBps,
                                    segmentKind = SegmentKind.INIT
                                ),
                                addedLookupKeys = addedLookupKeys
                            )
                            preloadHintCount += 1
                        }
                    }
                }

                trimmed.isBlank() || trimmed.startsWith("#") -> Unit

                else -> {
                    val segmentUrl =
                        resolveUrl(manifestUrl, substituteHlsVariables(trimmed, defines)) ?: continue
                    val sequenceNumber = nextNonPartSequence + currentFullSegmentSequence
                    val byteRange = parseHlsByteRange(pendingByteRange, previousRangeEnd)
                    if (byteRange != null) previousRangeEnd = byteRange.endInclusive
                    val segmentRange = byteRange?.asHttpRangeHeader()
                    val byteRangeIdentity = byteRange?.asHttpRangeHeader()
                    addExactMatch(
                        ownerManifestUrl = manifestUrl,
                        lookupUrl = segmentUrl,
                        range = segmentRange,
                        match = ManifestSegmentMatch(
                            canonicalKey = buildHlsMediaCanonicalKey(
                                context = playlistContext,
                                sequenceNumber = sequenceNumber,
                                discontinuitySequence = discontinuitySequence,
                                programDateTime = pendingProgramDateTime,
                                byteRange = byteRangeIdentity
                            ),
                            rendition = buildHlsRenditionKey(playlistContext),
                            renditionResourceUrl = playlistContext.resourceUrl,
                            trackType = playlistContext.trackType,
                            isInitialization = false,
                            segmentDurationMilliseconds = extinfDurationMilliseconds,
                            bandwidthBps = playlistContext.bandwidthBps,
                            segmentKind = SegmentKind.FULL_SEGMENT
                        ),
                        addedLookupKeys = addedLookupKeys
                    )
                    currentFullSegmentSequence += 1L
                    pendingProgramDateTime = null
                    pendingByteRange = null
                    extinfDurationMilliseconds = null
                    partHintCount = 0
                }
            }
        }

        if (addedLookupKeys.isNotEmpty()) {
            exactMatchKeysByManifest[manifestUrl] = addedLookupKeys
        }

        if (isDev) {
            Log.balancer.info("""[REGISTRY_HLS] {"url":"$manifestUrl","skipMode":$hasSkip,"defines":${defines.size},"added":${addedLookupKeys.size},"preloadHints":$preloadHintCount,"partTargetMs":${partTargetMs ?: 0},"totalIndex":${nextNonPartSequence + currentFullSegmentSequence}}""")
        }
    }

    data class DashTemplateMatcher(
        val ownerManifestUrl: String,
        val mediaRegexes: List<Regex>,
        val presentationId: String,
        val periodIdentity: String,
        val trackType: TrackType,
        val adaptationIdentity: String,
        val representationIdentity: String,
        val renditionResourceUrl: String,
        val tokenKind: DashTokenKind,
        val durationsByToken: Map<String, Long>,
        val defaultDurationMilliseconds: Long?,
        val bandwidthBps: Long? = null
    ) {

        fun resolve(url: String): ManifestSegmentMatch? {
            val match = mediaRegexes.firstNotNullOfOrNull { it.find(url) } ?: return null
            val token = when (tokenKind) {
                DashTokenKind.NUMBER, DashTokenKind.TIME -> match.groupValues.getOrNull(1)?.takeIf { it.isNotBlank() }
                DashTokenKind.NONE -> null
            }?.let { tokenValue ->
                tokenValue.toLongOrNull()?.toString() ?: tokenValue
            }
            if (token != null && durationsByToken.isNotEmpty() && !durationsByToken.containsKey(token)) {
                return null
            }

            val durationMilliseconds = when {
                token == null -> defaultDurationMilliseconds
                else -> durationsByToken[token] ?: defaultDurationMilliseconds
            }
            val canonicalKey = "dash:$presentationId:${
                P2pManifestRegistry.Companion.canonicalDashTrackKey(
                    trackType,
                    adaptationIdentity,
                    representationIdentity
                )
            }:$periodIdentity:${
                when (tokenKind) {
                    DashTokenKind.NONE -> "media"
                    DashTokenKind.NUMBER -> "number:${token ?: "unknown"}"
                    DashTokenKind.TIME -> "time:${token ?: "unknown"}"
                }
            }"

            return ManifestSegmentMatch(
                canonicalKey = canonicalKey,
                rendition = P2pManifestRegistry.Companion.buildDashRenditionKey(
                    trackType,
                    adaptationIdentity,
                    representationIdentity
                ),
                renditionResourceUrl = renditionResourceUrl,
                trackType = trackType,
                isInitialization = false,
                segmentDurationMilliseconds = durationMilliseconds,
                bandwidthBps = bandwidthBps
            )
        }
    }

    data class DashSingleFileContext(
        val ownerManifestUrl: String,
        val presentationId: String,
        val periodIdentity: String,
        val trackType: TrackType,
        val adaptationIdentity: String,
        val resourceUrl: String,
        val initializationRange: String?,
        val indexRange: ByteRange?,
        val representationIdentity: String,
        val manifestRequestHeaders: List<Pair<String, String>>,
        val bandwidthBps: Long? = null,
        val materialized: AtomicBoolean = AtomicBoolean(false),
        val materializationAttempted: AtomicBoolean = AtomicBoolean(false)
    )

    data class HlsPlaylistContext(
        val presentationId: String,
        val trackType: TrackType,
        val playlistIdentity: String,
        val groupKey: String?,
        val resourceUrl: String,
        val bandwidthBps: Long? = null
    )

    data class ManifestSegmentMatch(
        val canonicalKey: String,
        val rendition: String,
        val renditionResourceUrl: String,
        val trackType: TrackType,
        val isInitialization: Boolean,
        val segmentDurationMilliseconds: Long?,
        val bandwidthBps: Long? = null,
        val segmentKind: SegmentKind = SegmentKind.FULL_SEGMENT
    )

    companion object {
        const val DASH_CAPTURE_TOKEN = "__NPAW_CAPTURE__"
        const val DASH_ESCAPED_DOLLAR_PLACEHOLDER = "__NPAW_ESCAPED_DOLLAR__"
        const val REPRESENTATION_ID_TOKEN = "\$RepresentationID\$"

        val HLS_RESOLUTION_PATTERN = Regex("")
        val HLS_RENDITION_PATTERN = Regex("(?i)(?:^|[_-])(avc|hevc|uhd|hd|sd|low|mid|high|main|video)")
        val BANDWIDTH_TOKEN_REGEX = Regex("\\\$Bandwidth(?:%0\\d+d)?\\\$")
        val NUMBER_TOKEN_REGEX = Regex("\\\$Number(?:%0\\d+d)?\\\$")
        val TIME_TOKEN_REGEX = Regex("")
        val HLS_ATTRIBUTE_REGEX = Regex("")

        fun defaultDashSingleFileIndexLoader(): DashSingleFileIndexLoader {
            val okHttpClient = OkHttpClient()
            return DashSingleFileIndexLoader { request ->
                runCatching {
                    okHttpClient.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) {
                            return@use null
                        }
                        return@use response.body?.bytes()
                    }
                }.getOrNull()
            }
        }

        fun canonicalDashTrackKey(
            trackType: TrackType,
            adaptationIdentity: String,
            representationIdentity: String
        ): String = when (trackType) {
            TrackType.VIDEO -> "video:${representationIdentity.takeIf { it.isNotBlank() } ?: adaptationIdentity}"
            else -> "${trackType.name.lowercase(Locale.US)}:$adaptationIdentity"
        }

        fun buildDashRenditionKey(
            trackType: TrackType,
            adaptationIdentity: String,
            representationIdentity: String
        ): String = canonicalDashTrackKey(trackType, adaptationIdentity, representationIdentity)
    }

    private fun isDashManifest(body: String): Boolean = body.contains("", ignoreCase = true)

    private fun isHlsManifest(body: String): Boolean = body.contains("", ignoreCase = true)

    private fun isHlsMasterManifest(body: String): Boolean =
        body.contains("", ignoreCase = true) ||
                body.contains("", ignoreCase = true) ||
                body.contains("#EXT-X-I-FRAME-STREAM-INF", ignoreCase = true)

    private fun registerDashManifest(
        manifestUrl: String,
        manifestBody: String,
        manifestRequestHeaders: List<Pair<String, String>>
    ) {
        clearExactMatchesForManifest(manifestUrl)
        dashMatchersByManifest.remove(manifestUrl)
        dashSingleFileContextsByManifest.remove(manifestUrl)

        val document = parseDashDocument(manifestBody) ?: return
        buildDashMpdSwarmIdentity(manifestUrl, document)?.let(::selectSwarmIdentity)
        val root = document.documentElement ?: return
        val presentationId = currentOrCreatePresentationId(manifestUrl)
        val rootBaseUrls = root.childElements("BaseURL")
            .mapNotNull { it.textContent?.trim()?.takeIf { value -> value.isNotBlank() }?.let { value -> resolveUrl(manifestUrl, value) } }
            .ifEmpty { listOf(manifestUrl) }
        val addedExactKeys = linkedSetOf<String>()
        val dashMatchers = mutableListOf<DashTemplateMatcher>()
        val dashSingleFileContexts = mutableListOf<DashSingleFileContext>()

        root.childElements("Period").forEachIndexed { periodIndex, period ->
            val periodIdentity = period.getAttribute("").takeIf { it.isNotBlank() } ?: "period-$periodIndex"
            val periodBaseUrls = combineBaseUrls(manifestUrl, rootBaseUrls, period.childElements("BaseURL").mapNotNull { it.textContent?.trim() })

            period.childElements("AdaptationSet").forEachIndexed { adaptationIndex, adaptation ->
                val trackType = resolveDashTrackType(adaptation)
                val adaptationIdentity = buildDashAdaptationIdentity(adaptation, adaptationIndex, trackType)
                val adaptationBaseUrls = combineBaseUrls(
                    manifestUrl,
                    periodBaseUrls,
                    adaptation.childElements("BaseURL").mapNotNull { it.textContent?.trim() }
                )
                val defaultSegmentTemplate = adaptation.firstChildElement("SegmentTemplate")
                val defaultSegmentList = adaptation.firstChildElement("SegmentList")
                val defaultSegmentBase = adaptation.firstChildElement("SegmentBase")

                adaptation.childElements("Representation").forEachIndexed { representationIndex, representation ->
                    val representationIdentity = representation.getAttribute("").takeIf { it.isNotBlank() } ?: "representation-$representationIndex"
                    val representationBandwidth = representation.getAttribute("bandwidth")
                    val representationBaseUrls = combineBaseUrls(
                        manifestUrl,
                        adaptationBaseUrls,
                        representation.childElements("BaseURL").mapNotNull { it.textContent?.trim() }
                    )
                    val representationSegmentTemplate = representation.firstChildElement("SegmentTemplate")
                    val representationSegmentList = representation.firstChildElement("SegmentList")
                    val representationSegmentBase = representation.firstChildElement("SegmentBase")
                    val mergedSegmentTemplate = mergedSegmentTemplate(representationSegmentTemplate, defaultSegmentTemplate)
                    val segmentBase = representationSegmentBase ?: defaultSegmentBase

                    registerDashInitialization(
                        ownerManifestUrl = manifestUrl,
                        presentationId = presentationId,
                        periodIdentity = periodIdentity,
                        trackType = trackType,
                        adaptationIdentity = adaptationIdentity,
                        representationIdentity = representationIdentity,
                        template = mergedSegmentTemplate,
                        segmentBase = segmentBase,
                        baseUrls = representationBaseUrls,
                        bandwidth = representationBandwidth,
                        addedExactKeys = addedExactKeys
                    )

                    when {
                        mergedSegmentTemplate != null -> {
                            val renditionResourceUrl = representationBaseUrls.firstOrNull() ?: manifestUrl
                            createDashTemplateMatcher(
                                ownerManifestUrl = manifestUrl,
                                presentationId = presentationId,
                                periodIdentity = periodIdentity,
                                trackType = trackType,
                                adaptationIdentity = adaptationIdentity,
                                representationIdentity = representationIdentity,
                                renditionResourceUrl = renditionResourceUrl,
                                representationBandwidth = representationBandwidth,
                                baseUrls = representationBaseUrls,
                                segmentTemplate = mergedSegmentTemplate
                            )?.let(dashMatchers::add)
                        }

                        (representationSegmentList ?: defaultSegmentList) != null -> {
                            registerDashSegmentList(
                                ownerManifestUrl = manifestUrl,
                                presentationId = presentationId,
                                periodIdentity = periodIdentity,
                                trackType = trackType,
                                adaptationIdentity = adaptationIdentity,
                                representationIdentity = representationIdentity,
                                baseUrls = representationBaseUrls,
                                segmentList = representationSegmentList ?: defaultSegmentList!!,
                                addedExactKeys = addedExactKeys,
                                bandwidthBps = representationBandwidth?.toLongOrNull()
                            )
                        }

                        else -> {
                            registerDashSingleFileContext(
                                ownerManifestUrl = manifestUrl,
                                presentationId = presentationId,
                                periodIdentity = periodIdentity,
                                trackType = trackType,
                                adaptationIdentity = adaptationIdentity,
                                representationIdentity = representationIdentity,
                                segmentBase = segmentBase,
                                baseUrls = representationBaseUrls,
                                manifestRequestHeaders = manifestRequestHeaders,
                                sink = dashSingleFileContexts,
                                bandwidthBps = representationBandwidth?.toLongOrNull()
                            )
                        }
                    }
                }
            }
        }

        if (addedExactKeys.isNotEmpty()) {
            exactMatchKeysByManifest[manifestUrl] = addedExactKeys
        }
        if (dashMatchers.isNotEmpty()) {
            dashMatchersByManifest[manifestUrl] = dashMatchers
        }
        if (dashSingleFileContexts.isNotEmpty()) {
            dashSingleFileContextsByManifest[manifestUrl] = dashSingleFileContexts
        }
    }

    private fun buildDashMpdSwarmIdentity(
        manifestUrl: String,
        document: Document
    ): SwarmIdentity? {
        val root = document.documentElement ?: return null
        val entries = mutableListOf<String>()
        root.childElements("Period").forEachIndexed { periodIndex, period ->
            val periodIdentity = period.getAttribute("").takeIf { it.isNotBlank() } ?: "period-$periodIndex"
            entries.add("period|$periodIdentity")
            period.childElements("AdaptationSet").forEachIndexed { adaptationIndex, adaptation ->
                val trackType = resolveDashTrackType(adaptation)
                val adaptationIdentity = buildDashAdaptationIdentity(adaptation, adaptationIndex, trackType)
                val timelineMode = when {
                    adaptation.childElements("SegmentTemplate").isNotEmpty() -> "template"
                    adaptation.childElements("SegmentList").isNotEmpty() -> "list"
                    adaptation.childElements("SegmentBase").isNotEmpty() -> "base"
                    else -> "none"
                }
                entries.add(
                    "adapt|$periodIdentity|${trackType.name.lowercase(Locale.US)}|$adaptationIdentity|$timelineMode|${
                        adaptation.childElements("BaseURL").joinToString(",") { normalizeSwarmReference(it.textContent.orEmpty()) }
                    }"
                )
                adaptation.childElements("Representation").forEachIndexed { representationIndex, representation ->
                    val representationIdentity = representation.getAttribute("").takeIf { it.isNotBlank() } ?: "representation-$representationIndex"
                    val template = representation.childElements("SegmentTemplate").isNotEmpty()
                    val list = representation.childElements("SegmentList").isNotEmpty()
                    val sidx = representation.childElements("SegmentBase").isNotEmpty()
                    val timeline = when {
                        template -> "template"
                        list -> "list"
                        sidx -> "base"
                        else -> timelineMode
                    }
                    entries.add(
                        "" + periodIdentity + "|" + adaptationIdentity + "|" + representationIdentity + "|" + timeline + "|" +
                            representation.childElements("BaseURL").joinToString(",") { normalizeSwarmReference(it.textContent.orEmpty()) }
                    )
                }
            }
        }
        if (entries.isEmpty()) return null
        val seed = entries.sorted().joinToString("\n")
        return SwarmIdentity(
            canonicalId = "" + sha256(seed),
            source = SwarmIdentity.Source.DASH_MPD,
            rawResourceUrl = manifestUrl
        )
    }

    private fun buildHlsMasterSwarmIdentity(manifestUrl: String, manifestBody: String): SwarmIdentity? {
        val entries = mutableListOf<String>()
        var pendingVariant: Map<String, String>? = null

        manifestBody.lines().forEach { rawLine ->
            val line = rawLine.trim()
            when {
                line.startsWith("", ignoreCase = true) -> {
                    pendingVariant = parseHlsAttributes(line.substringAfter(':'))
                }
                line.startsWith("#EXT-X-I-FRAME-STREAM-INF:", ignoreCase = true) -> {
                    val attrs = parseHlsAttributes(line.substringAfter(':'))
                    val uri = attrs["URI"] ?: return@forEach
                    val resolvedUri = resolveUrl(manifestUrl, uri) ?: uri
                    entries.add(
                        "iframe|${normalizeSwarmReference(resolvedUri)}|video=${attrs["VIDEO"].orEmpty().lowercase(Locale.US)}|name=${attrs["NAME"].orEmpty().lowercase(Locale.US)}"
                    )
                }
                line.startsWith("", ignoreCase = true) -> {
                    val attrs = parseHlsAttributes(line.substringAfter(':'))
                    val resolvedUri = attrs["URI"]?.let { resolveUrl(manifestUrl, it) ?: it }.orEmpty()
                    entries.add(
                        "media|type=${attrs["TYPE"].orEmpty().lowercase(Locale.US)}|group=${attrs["GROUP-ID"].orEmpty().lowercase(Locale.US)}|lang=${attrs["LANGUAGE"].orEmpty().lowercase(Locale.US)}|name=${attrs["NAME"].orEmpty().lowercase(Locale.US)}|uri=${normalizeSwarmReference(resolvedUri)}"
                    )
                }
                line.isBlank() || line.startsWith("#") -> Unit
                pendingVariant != null -> {
                    val resolvedUri = resolveUrl(manifestUrl, line) ?: line
                    val attrs = pendingVariant!!
                    entries.add(
                        "variant|${normalizeSwarmReference(resolvedUri)}|video=${attrs["VIDEO"].orEmpty().lowercase(Locale.US)}|audio=${attrs["AUDIO"].orEmpty().lowercase(Locale.US)}|subs=${attrs["SUBTITLES"].orEmpty().lowercase(Locale.US)}|res=${attrs["RESOLUTION"].orEmpty().lowercase(Locale.US)}|codecs=${attrs["CODECS"].orEmpty().lowercase(Locale.US)}"
                    )
                    pendingVariant = null
                }
            }
        }

        if (entries.isEmpty()) return null
        val seed = entries.sorted().joinToString("\n")
        return SwarmIdentity(
            canonicalId = "hls-master:${sha256(seed)}",
            source = SwarmIdentity.Source.HLS_MASTER,
            rawResourceUrl = manifestUrl
        )
    }

    private fun registerHlsManifest(manifestUrl: String, manifestBody: String) {
        runCatching {
            if (isHlsMasterManifest(manifestBody)) {
                registerHlsMasterManifest(manifestUrl, manifestBody)
            } else {
                registerHlsMediaPlaylist(manifestUrl, manifestBody)
            }
        }.onFailure {
            Log.balancer.warn("P2P: Failed to parse HLS manifest $manifestUrl, falling back to default: $it")
        }
    }

    private fun registerHlsMasterManifest(manifestUrl: String, manifestBody: String) {
        clearHlsContextsForManifest(manifestUrl)
        buildHlsMasterSwarmIdentity(manifestUrl, manifestBody)?.let(::selectSwarmIdentity)
        val presentationId = currentOrCreatePresentationId(manifestUrl)
        val contextKeys = linkedSetOf<String>()
        val globalDefines = collectHlsDefines(manifestBody)
        var pendingVariant: Map<String, String>? = null

        manifestBody.lines().forEach { rawLine ->
            val line = rawLine.trim()
            when {
                line.startsWith("", ignoreCase = true) -> {
                    pendingVariant = parseHlsAttributes(line.substringAfter(':'))
                }

                line.startsWith("#EXT-X-I-FRAME-STREAM-INF:", ignoreCase = true) -> {
                    val variant = parseHlsAttributes(line.substringAfter(':'))
                    val uri = variant["URI"] ?: return@forEach
                    val resolvedUrl = resolveUrl(manifestUrl, uri) ?: return@forEach
                    registerHlsPlaylistContext(
                        ownerManifestUrl = manifestUrl,
                        absolutePlaylistUrl = resolvedUrl,
                        context = HlsPlaylistContext(
                            presentationId = presentationId,
                            trackType = TrackType.VIDEO,
                            playlistIdentity = buildPlaylistIdentity(uri.substringBefore('?')),
                            groupKey = variant["VIDEO"] ?: variant["NAME"],
                            resourceUrl = resolvedUrl,
                            bandwidthBps = null
                        ),
                        contextKeys = contextKeys
                    )
                }

                line.startsWith("", ignoreCase = true) -> {
                    val mediaTag = parseHlsAttributes(line.substringAfter(':'))
                    val uri = mediaTag["URI"] ?: return@forEach
                    val mediaType = mediaTag["TYPE"]?.uppercase(Locale.US)
                    val trackType = when (mediaType) {
                        "AUDIO" -> TrackType.AUDIO
                        "SUBTITLES", "CLOSED-CAPTIONS" -> TrackType.SUBTITLES
                        else -> TrackType.UNKNOWN
                    }
                    val resolvedUrl = resolveUrl(manifestUrl, uri) ?: return@forEach
                    registerHlsPlaylistContext(
                        ownerManifestUrl = manifestUrl,
                        absolutePlaylistUrl = resolvedUrl,
                        context = HlsPlaylistContext(
                            presentationId = presentationId,
                            trackType = trackType,
                            playlistIdentity = buildPlaylistIdentity(uri.substringBefore('?')),
                            groupKey = mediaTag["GROUP-ID"] ?: mediaTag["LANGUAGE"] ?: mediaTag["NAME"],
                            resourceUrl = resolvedUrl,
                            bandwidthBps = null
                        ),
                        contextKeys = contextKeys
                    )
                }

                line.isBlank() || line.startsWith("#") -> Unit

                pendingVariant != null -> {
                    val resolvedUrl = resolveUrl(manifestUrl, line) ?: return@forEach
                    val variant = pendingVariant!!
                    registerHlsPlaylistContext(
                        ownerManifestUrl = manifestUrl,
                        absolutePlaylistUrl = resolvedUrl,
                        context = HlsPlaylistContext(
                            presentationId = presentationId,
                            trackType = TrackType.VIDEO,
                            playlistIdentity = buildPlaylistIdentity(line.substringBefore('?')),
                            groupKey = variant["VIDEO"] ?: variant["AUDIO"] ?: variant["NAME"],
                            resourceUrl = resolvedUrl,
                            bandwidthBps = variant["BANDWIDTH"]?.toLongOrNull()
                        ),
                        contextKeys = contextKeys
                    )
                    pendingVariant = null
                }
            }
        }

        if (contextKeys.isNotEmpty()) {
            hlsContextKeysByManifest[manifestUrl] = contextKeys
            if (globalDefines.isNotEmpty()) {
                contextKeys.forEach { hlsDefinesByPlaylistUrl[it] = globalDefines }
            }
        }
    }

    private fun materializeDashSingleFileRanges(
        request: Request,
        normalizedUrl: String,
        normalizedRange: String
    ) {
        val contexts = dashSingleFileContextsByManifest.values.asSequence()
            .flatMap { it.asSequence() }
            .filter { it.resourceUrl == normalizedUrl }
        for (context in contexts) {
            if (context.materialized.get() || context.materializationAttempted.getAndSet(true)) {
                continue
            }
            synchronized(context) {
                if (!context.materialized.get() && materializeDashSingleFileContext(context, request)) {
                    context.materialized.set(true)
                }
            }
        }

        exactMatches[buildLookupKey(normalizedUrl, normalizedRange)]?.match
    }

    private fun materializeDashSingleFileContext(
        context: DashSingleFileContext,
        originalRequest: Request
    ): Boolean {
        val indexRange = context.indexRange ?: return false
        val indexRequestBuilder = Request.Builder()
            .url(context.resourceUrl)
        originalRequest.headers.names().forEach { name ->
            if (!name.equals("Range", ignoreCase = true)) {
                originalRequest.header(name)?.let { value ->
                    indexRequestBuilder.header(name, value)
                }
            }
        }
        context.manifestRequestHeaders.forEach { (name, value) ->
            if (!name.equals("Range", ignoreCase = true) && originalRequest.header(name) == null) {
                indexRequestBuilder.header(name, value)
            }
        }
        val indexRequest = indexRequestBuilder
            .header("Range", indexRange.asHttpRangeHeader())
            .build()

        val bytes = runCatching {
            dashSingleFileIndexLoader.load(indexRequest)
        }.onFailure { error ->
            Log.balancer.warn("P2P: failed to load DASH single-file index: $error")
        }.getOrNull() ?: return false

        val index = DashSidxParser.parse(bytes, indexRange.start) ?: run {
            Log.balancer.warn("P2P: failed to parse DASH single-file sidx for ${context.resourceUrl}")
            return false
        }

        val exactKeys = exactMatchKeysByManifest.getOrPut(context.ownerManifestUrl) { linkedSetOf() }
        index.segments.forEachIndexed { _, segment ->
            val byteRange = ByteRange(segment.start, segment.endInclusive)
            val segmentTimeMs = segment.presentationTimeUnits * 1000L / index.timescale
            val durationMs = segment.durationUnits * 1000L / index.timescale
            addExactMatch(
                ownerManifestUrl = context.ownerManifestUrl,
                lookupUrl = context.resourceUrl,
                range = byteRange.asHttpRangeHeader(),
                match = ManifestSegmentMatch(
                    canonicalKey = "dash:${context.presentationId}:${
                        P2pManifestRegistry.Companion.canonicalDashTrackKey(
                            context.trackType,
                            context.adaptationIdentity,
                            context.representationIdentity
                        )
                    }:${context.periodIdentity}:time:$segmentTimeMs",
                    rendition = P2pManifestRegistry.Companion.buildDashRenditionKey(
                        context.trackType,
                        context.adaptationIdentity,
                        context.representationIdentity
                    ),
                    renditionResourceUrl = context.resourceUrl,
                    trackType = context.trackType,
                    isInitialization = false,
                    segmentDurationMilliseconds = durationMs,
                    bandwidthBps = context.bandwidthBps
                ),
                addedLookupKeys = exactKeys
            )
        }
        return true
    }

    private fun inferHlsPlaylistContext(manifestUrl: String): HlsPlaylistContext {
        val presentationId = currentOrCreatePresentationId(manifestUrl)
        return HlsPlaylistContext(
            presentationId = presentationId,
            trackType = resolveTrackTypeFromUrl(manifestUrl),
            playlistIdentity = buildPlaylistIdentity(manifestUrl),
            groupKey = null,
            resourceUrl = manifestUrl,
            bandwidthBps = null
        )
    }

    private fun currentOrCreatePresentationId(manifestUrl: String): String {
        defaultPresentationId?.let { return it }
        val presentationId = currentSwarmIdentity?.canonicalId
            ?: buildUrlFallbackSwarmIdentity(manifestUrl)?.canonicalId
            ?: manifestUrl.lowercase(Locale.US)
        defaultPresentationId = presentationId
        return presentationId
    }

    private fun expandDashTemplate(
        template: String,
        representationId: String,
        bandwidth: String?,
        number: String?,
        time: String?
    ): String {
        val escaped = template
            .replace("\$\$", "__NPAW_ESCAPED_DOLLAR__")
            .replace("\$RepresentationID\$", representationId)
        var expanded = BANDWIDTH_TOKEN_REGEX.replace(escaped) { bandwidth.orEmpty() }
        if (number != null) {
            expanded = NUMBER_TOKEN_REGEX.replace(expanded) { number }
        }
        val withTime = if (time != null) TIME_TOKEN_REGEX.replace(expanded) { time } else expanded
        return withTime.replace("__NPAW_ESCAPED_DOLLAR__", "\$")
    }

    private fun registerDashSegmentList(
        ownerManifestUrl: String,
        presentationId: String,
        periodIdentity: String,
        trackType: TrackType,
        adaptationIdentity: String,
        representationIdentity: String,
        baseUrls: List<String>,
        segmentList: Element,
        addedExactKeys: MutableSet<String>,
        bandwidthBps: Long? = null
    ) {
        val initialization = segmentList.firstChildElement("Initialization")
        val initializationRange = initialization.attributeOrNull("range")?.let(::normalizeHttpRangeHeader)
        val initializationSourceUrl = initialization.attributeOrNull("sourceURL")
        if (initializationSourceUrl != null) {
            baseUrls.forEach { baseUrl ->
                val initializationUrl = resolveUrl(baseUrl, initializationSourceUrl) ?: return@forEach
                addExactMatch(
                    ownerManifestUrl,
                    initializationUrl,
                    initializationRange,
                    ManifestSegmentMatch(
                        canonicalKey = "dash:$presentationId:${P2pManifestRegistry.Companion.canonicalDashTrackKey(trackType, adaptationIdentity, representationIdentity)}:$periodIdentity:init:list",
                        rendition = P2pManifestRegistry.Companion.buildDashRenditionKey(trackType, adaptationIdentity, representationIdentity),
                        renditionResourceUrl = normalizeUrl(baseUrl) ?: initializationUrl,
                        trackType = trackType,
                        isInitialization = true,
                        segmentDurationMilliseconds = null,
                        bandwidthBps = bandwidthBps
                    ),
                    addedExactKeys
                )
            }
        }

        val timelineDurations = segmentList.firstChildElement("SegmentTimeline")?.let { timeline ->
            buildDashTimelineDurations(
                SegmentTemplateAttributes(
                    media = null,
                    initialization = null,
                    duration = null,
                    timescale = segmentList.getAttribute("timescale").toLongOrNull(),
                    startNumber = segmentList.getAttribute("startNumber").toLongOrNull() ?: 1L,
                    timeline = timeline
                ),
                DashTokenKind.NUMBER
            )
        }.orEmpty()

        val duration = segmentList.getAttribute("duration").toLongOrNull()
        val timescale = segmentList.getAttribute("timescale").toLongOrNull()
        val fallbackDurationMilliseconds = duration?.takeIf { timescale != null && timescale > 0L }?.let {
            it * 1000L / timescale!!
        }

        segmentList.childElements("SegmentURL").forEachIndexed { index, segmentUrl ->
            val rawMedia = segmentUrl.getAttribute("media").takeIf { it.isNotBlank() } ?: return@forEachIndexed
            val mediaRange = segmentUrl.getAttribute("mediaRange").takeIf { it.isNotBlank() }?.let(::normalizeHttpRangeHeader)
            val startNumber = segmentList.getAttribute("startNumber").toLongOrNull() ?: 1L
            val sequenceNumber = startNumber + index
            val durationMilliseconds = timelineDurations[sequenceNumber.toString()] ?: fallbackDurationMilliseconds

            baseUrls.forEach { baseUrl ->
                val resolvedUrl = resolveUrl(baseUrl, rawMedia) ?: return@forEach
                addExactMatch(
                    ownerManifestUrl = ownerManifestUrl,
                    lookupUrl = resolvedUrl,
                    range = mediaRange,
                    match = ManifestSegmentMatch(
                        canonicalKey = "dash:$presentationId:${P2pManifestRegistry.Companion.canonicalDashTrackKey(trackType, adaptationIdentity, representationIdentity)}:$periodIdentity:number:$sequenceNumber",
                        rendition = P2pManifestRegistry.Companion.buildDashRenditionKey(trackType, adaptationIdentity, representationIdentity),
                        renditionResourceUrl = normalizeUrl(baseUrl) ?: resolvedUrl,
                        trackType = trackType,
                        isInitialization = false,
                        segmentDurationMilliseconds = durationMilliseconds,
                        bandwidthBps = bandwidthBps
                    ),
                    addedLookupKeys = addedExactKeys
                )
            }
        }
    }

    private fun registerDashSingleFileContext(
        ownerManifestUrl: String,
        presentationId: String,
        periodIdentity: String,
        trackType: TrackType,
        adaptationIdentity: String,
        representationIdentity: String,
        segmentBase: Element?,
        baseUrls: List<String>,
        manifestRequestHeaders: List<Pair<String, String>>,
        sink: MutableList<DashSingleFileContext>,
        bandwidthBps: Long? = null
    ) {
        if (segmentBase == null) return
        val indexRangeValue = segmentBase.attributeOrNull("indexRange") ?: return
        val indexRange = parseByteRange(indexRangeValue) ?: return
        val initializationRange = segmentBase.firstChildElement("Initialization")
            .attributeOrNull("range")
            ?.let(::normalizeHttpRangeHeader)
        baseUrls.forEach { baseUrl ->
            val normalizedBaseUrl = normalizeUrl(baseUrl) ?: return@forEach
            sink.add(
                DashSingleFileContext(
                    ownerManifestUrl = ownerManifestUrl,
                    presentationId = presentationId,
                    periodIdentity = periodIdentity,
                    trackType = trackType,
                    adaptationIdentity = adaptationIdentity,
                    resourceUrl = normalizedBaseUrl,
                    initializationRange = initializationRange,
                    indexRange = indexRange,
                    representationIdentity = representationIdentity,
                    manifestRequestHeaders = manifestRequestHeaders,
                    bandwidthBps = bandwidthBps
                )
            )
        }
    }

    private fun registerDashInitialization(
        ownerManifestUrl: String,
        presentationId: String,
        periodIdentity: String,
        trackType: TrackType,
        adaptationIdentity: String,
        representationIdentity: String,
        template: SegmentTemplateAttributes?,
        segmentBase: Element?,
        baseUrls: List<String>,
        bandwidth: String?,
        addedExactKeys: MutableSet<String>
    ) {
        val explicitInitialization = template?.initialization
        if (explicitInitialization != null) {
            baseUrls.forEach { baseUrl ->
                val initializationUrl = resolveUrl(baseUrl, expandDashTemplate(explicitInitialization, representationIdentity, bandwidth, null, null)) ?: return@forEach
                addExactMatch(
                    ownerManifestUrl = ownerManifestUrl,
                    lookupUrl = initializationUrl,
                    range = null,
                    match = ManifestSegmentMatch(
                        canonicalKey = "dash:$presentationId:${trackType.name.lowercase(Locale.US)}:$adaptationIdentity:$periodIdentity:init:$representationIdentity",
                        rendition = P2pManifestRegistry.Companion.buildDashRenditionKey(trackType, adaptationIdentity, representationIdentity),
                        renditionResourceUrl = normalizeUrl(baseUrl) ?: initializationUrl,
                        trackType = trackType,
                        isInitialization = true,
                        segmentDurationMilliseconds = null,
                        bandwidthBps = bandwidth?.toLongOrNull()
                    ),
                    addedLookupKeys = addedExactKeys
                )
            }
            return
        }

        val initialization = segmentBase?.firstChildElement("Initialization")
        val initializationRange = initialization.attributeOrNull("range")?.let(::normalizeHttpRangeHeader)
        val initializationSourceUrl = initialization.attributeOrNull("sourceURL")
        if (initializationRange == null && initializationSourceUrl == null) {
            return
        }
        baseUrls.forEach { baseUrl ->
            val initializationUrl = if (initializationSourceUrl != null) resolveUrl(baseUrl, initializationSourceUrl) else normalizeUrl(baseUrl)
            if (initializationUrl == null) return@forEach
            addExactMatch(
                ownerManifestUrl = ownerManifestUrl,
                lookupUrl = initializationUrl,
                range = initializationRange,
                match = ManifestSegmentMatch(
                    canonicalKey = "dash:$presentationId:${trackType.name.lowercase(Locale.US)}:$adaptationIdentity:$periodIdentity:init:$representationIdentity",
                    rendition = P2pManifestRegistry.Companion.buildDashRenditionKey(trackType, adaptationIdentity, representationIdentity),
                    renditionResourceUrl = normalizeUrl(baseUrl) ?: initializationUrl,
                    trackType = trackType,
                    isInitialization = true,
                    segmentDurationMilliseconds = null,
                    bandwidthBps = bandwidth?.toLongOrNull()
                ),
                addedLookupKeys = addedExactKeys
            )
        }
    }

    private fun createDashTemplateMatcher(
        ownerManifestUrl: String,
        presentationId: String,
        periodIdentity: String,
        trackType: TrackType,
        adaptationIdentity: String,
        representationIdentity: String,
        renditionResourceUrl: String,
        representationBandwidth: String?,
        baseUrls: List<String>,
        segmentTemplate: SegmentTemplateAttributes
    ): DashTemplateMatcher? {
        val media = segmentTemplate.media ?: return null
        val tokenKind = when {
            media.contains(NUMBER_TOKEN_REGEX) -> DashTokenKind.NUMBER
            media.contains(TIME_TOKEN_REGEX) -> DashTokenKind.TIME
            else -> DashTokenKind.NONE
        }
        val templateDuration = segmentTemplate.duration
        val templateTimescale = segmentTemplate.timescale
        val defaultDuration = if (templateDuration != null && templateTimescale != null && templateTimescale > 0L) {
            templateDuration * 1000L / templateTimescale
        } else {
            null
        }
        val timelineDurations = buildDashTimelineDurations(segmentTemplate, tokenKind)
        val mediaRegexes = baseUrls.mapNotNull { baseUrl ->
            val resolvedMedia = resolveUrl(baseUrl, expandDashTemplate(media, representationIdentity, representationBandwidth, "__NPAW_CAPTURE__", "__NPAW_CAPTURE__"))
                ?: return@mapNotNull null
            buildDashTemplateRegex(resolvedMedia, tokenKind)
        }
        if (mediaRegexes.isEmpty()) return null
        return DashTemplateMatcher(
            ownerManifestUrl = ownerManifestUrl,
            mediaRegexes = mediaRegexes,
            presentationId = presentationId,
            periodIdentity = periodIdentity,
            trackType = trackType,
            adaptationIdentity = adaptationIdentity,
            representationIdentity = representationIdentity,
            renditionResourceUrl = renditionResourceUrl,
            tokenKind = tokenKind,
            durationsByToken = timelineDurations,
            defaultDurationMilliseconds = defaultDuration,
            bandwidthBps = representationBandwidth?.toLongOrNull()
        )
    }

    private fun buildDashTimelineDurations(
        segmentTemplate: SegmentTemplateAttributes,
        tokenKind: DashTokenKind
    ): Map<String, Long> {
        val timeline = segmentTemplate.timeline ?: return emptyMap()
        val timescale = segmentTemplate.timescale?.takeIf { it > 0L } ?: return emptyMap()
        val durations = linkedMapOf<String, Long>()
        var currentNumber = segmentTemplate.startNumber
        var currentTime = 0L

        timeline.childElements("").forEach { segment ->
            val duration = segment.getAttribute("").toLongOrNull() ?: return@forEach
            val repeatCount = segment.getAttribute("").toIntOrNull() ?: 0
            val startTime = segment.getAttribute("").toLongOrNull()
            if (startTime != null) {
                currentTime = startTime
            }

            repeat(repeatCount + 1) {
                val token = when (tokenKind) {
                    DashTokenKind.NUMBER -> currentNumber.toString()
                    DashTokenKind.TIME -> currentTime.toString()
                    DashTokenKind.NONE -> null
                } ?: return@repeat
                durations[token] = duration * 1000L / timescale
                currentNumber += 1L
                currentTime += duration
            }
        }

        return durations
    }

    private fun buildDashTemplateRegex(
        resolvedTemplate: String,
        tokenKind: DashTokenKind
    ): Regex {
        val pattern = when (tokenKind) {
            DashTokenKind.NUMBER, DashTokenKind.TIME -> resolvedTemplate.split("__NPAW_CAPTURE__")
                .joinToString("([0-9]+)") { Regex.escape(it) }

            DashTokenKind.NONE -> Regex.escape(resolvedTemplate)
        }
        return Regex("^$pattern$")
    }

    private fun collectHlsDefines(manifestBody: String): Map<String, String> {
        val defines = HashMap<String, String>()
        manifestBody.lines().forEach { rawLine ->
            val trimmed = rawLine.trim()
            if (trimmed.startsWith("#EXT-X-DEFINE:", ignoreCase = true)) {
                val attrs = parseHlsAttributes(trimmed.substringAfter(':'))
                val name = attrs["NAME"] ?: return@forEach
                val value = attrs["VALUE"] ?: return@forEach
                defines[name] = value
            }
        }
        return defines
    }

    private fun substituteHlsVariables(value: String, variables: Map<String, String>): String {
        if (variables.isEmpty() || !value.contains("{$")) return value
        return hlsVariableReference.replace(value) { match ->
            variables[match.groupValues[1]] ?: match.value
        }
    }

    private fun registerHlsPlaylistContext(
        ownerManifestUrl: String,
        absolutePlaylistUrl: String,
        context: HlsPlaylistContext,
        contextKeys: MutableSet<String>
    ) {
        hlsContextsByPlaylistUrl[absolutePlaylistUrl] = context
        contextKeys.add(absolutePlaylistUrl)
        hlsContextKeysByManifest[ownerManifestUrl] = contextKeys
    }

    private fun buildHlsInitCanonicalKey(
        context: HlsPlaylistContext,
        initializationUrl: String,
        byteRange: String?
    ): String = buildString {
        append("")
        append(context.presentationId)
        append(':')
        append(context.trackType.name.lowercase(Locale.US))
        append(':')
        append(context.playlistIdentity)
        append(":init:")
        append(initializationUrl)
        if (byteRange != null) {
            append(':')
            append(byteRange)
        }
    }

    private fun buildHlsMediaCanonicalKey(
        context: HlsPlaylistContext,
        sequenceNumber: Long,
        discontinuitySequence: Long,
        programDateTime: String?,
        byteRange: String?
    ): String {
        val identity = when (context.trackType) {
            TrackType.VIDEO -> "video:${context.playlistIdentity}"
            else -> "${context.trackType.name.lowercase(Locale.US)}:${context.groupKey ?: context.playlistIdentity}"
        }
        val timelineIdentity = programDateTime
            ?.takeIf { it.isNotBlank() }
            ?.let { "" + it.lowercase(Locale.US) }
            ?: "disc:$discontinuitySequence:seq:$sequenceNumber"
        return buildString {
            append("")
            append(context.presentationId)
            append(':')
            append(identity)
            append(':')
            append(timelineIdentity)
            if (byteRange != null) {
                append(':')
                append(byteRange)
            }
        }
    }

    private fun buildHlsRenditionKey(context: HlsPlaylistContext): String = when (context.trackType) {
        TrackType.VIDEO -> "video:${context.playlistIdentity}"
        else -> "${context.trackType.name.lowercase(Locale.US)}:${context.groupKey ?: context.playlistIdentity}"
    }

    private fun buildPlaylistIdentity(urlString: String): String =
        normalizeSemanticPath(urlString)
            .split('/')
            .filter { it.isNotBlank() }
            .takeIf { it.isNotEmpty() }
            ?.takeLast(2)
            ?.joinToString("/")
            ?: normalizeSemanticPath(urlString)

    private fun clearExactMatchesForManifest(manifestUrl: String) {
        exactMatchKeysByManifest.remove(manifestUrl)?.forEach { cacheKey ->
            exactMatches[cacheKey]
                ?.takeIf { it.ownerManifestUrl == manifestUrl }
                ?.let { exactMatches.remove(cacheKey) }
        }
    }

    private fun addExactMatch(
        ownerManifestUrl: String,
        lookupUrl: String,
        range: String?,
        match: ManifestSegmentMatch,
        addedLookupKeys: MutableSet<String>
    ) {
        val cacheKey = buildLookupKey(lookupUrl, range)
        val adjustedMatch = exactMatches[cacheKey]?.let { existing ->
            if (existing.match.segmentKind == SegmentKind.PRELOAD_PART && match.segmentKind == SegmentKind.PART) {
                match.copy(segmentKind = SegmentKind.PRELOAD_PART)
            } else match
        } ?: match
        exactMatches[cacheKey] = OwnedMatch(
            ownerManifestUrl = ownerManifestUrl,
            match = adjustedMatch
        )
        addedLookupKeys.add(cacheKey)
    }

    private fun clearHlsContextsForManifest(manifestUrl: String) {
        hlsContextKeysByManifest.remove(manifestUrl)?.forEach { playlistUrl ->
            hlsContextsByPlaylistUrl.remove(playlistUrl)
        }
    }

    private fun resolveDashTrackType(adaptation: Element): TrackType {
        val contentType = adaptation.getAttribute("contentType").lowercase(Locale.US)
        if (contentType.isNotBlank()) return contentType.toTrackType()

        val mimeType = adaptation.getAttribute("mimeType").lowercase(Locale.US)
        if (mimeType.isNotBlank()) return mimeType.toTrackType()

        return adaptation.firstChildElement("Representation")
            ?.getAttribute("mimeType")
            ?.lowercase(Locale.US)
            ?.takeIf { it.isNotBlank() }
            ?.toTrackType()
            ?: TrackType.UNKNOWN
    }

    private fun buildDashAdaptationIdentity(
        adaptation: Element,
        adaptationIndex: Int,
        trackType: TrackType
    ): String {
        val identityAttribute = adaptation.attributeOrNull("")
        val group = adaptation.attributeOrNull("group")
        val language = adaptation.attributeOrNull("lang")
        val label = adaptation.firstChildElement("Label")?.textContent?.trim()?.takeIf { it.isNotBlank() }

        return when (trackType) {
            TrackType.VIDEO -> "video"
            else -> identityAttribute ?: group ?: language ?: label ?: "adaptation-$adaptationIndex"
        }
    }

    private fun resolveTrackTypeFromUrl(urlString: String): TrackType {
        val normalized = urlString.lowercase(Locale.US)
        if (listOf("/audio/", "audio_", "_audio", "audio-", "", "").any { it in normalized }) {
            return TrackType.AUDIO
        }
        if (listOf("/sub", "/text", "subtitle", "captions", "", "").any { it in normalized }) {
            return TrackType.SUBTITLES
        }
        return TrackType.VIDEO
    }

    private fun String.toTrackType(): TrackType = when {
        startsWith("audio") -> TrackType.AUDIO
        startsWith("text") || contains("") || contains("") || contains("subtitle") -> TrackType.SUBTITLES
        else -> TrackType.VIDEO
    }

    private fun parseHlsAttributes(attributesString: String): Map<String, String> {
        val result = linkedMapOf<String, String>()
        HLS_ATTRIBUTE_REGEX.findAll(attributesString).forEach { match ->
            result[match.groupValues[1]] = match.groupValues[2].removeSurrounding("\"")
        }
        return result
    }

    private fun parseHlsByteRange(rawValue: String?, previousRangeEnd: Long): ByteRange? {
        val value = rawValue?.trim()?.takeIf { it.isNotBlank() } ?: return null
        val parts = value.substringBefore('@').toLongOrNull() ?: return null
        val offset = value.substringAfter('@', "").toLongOrNull()
            ?: (previousRangeEnd + 1L).coerceAtLeast(0L)
        return ByteRange(
            start = offset,
            endInclusive = offset + parts - 1L
        )
    }

    private fun buildLookupKey(url: String, range: String?): String =
        normalizeHttpRangeHeader(range)
            ?.takeIf { it.isNotBlank() }
            ?.let { "$url|$it" }
            ?: url

    private fun normalizeHttpRangeHeader(rawValue: String?): String? {
        val value = rawValue?.trim()?.takeIf { it.isNotBlank() } ?: return null
        val bytesPart = value.removePrefix("bytes=").removePrefix("Bytes=").trim()
        val parts = bytesPart.split('-', limit = 2)
        if (parts.size != 2) return null
        val start = parts[0].trim().toLongOrNull() ?: return null
        val end = parts[1].trim().toLongOrNull() ?: return null
        if (end < start) return null
        return "bytes=$start-$end"
    }

    private fun combineBaseUrls(
        rootManifestUrl: String,
        parentBaseUrls: List<String>,
        childBaseUrls: List<String>
    ): List<String> {
        if (childBaseUrls.isEmpty()) return parentBaseUrls
        val resolved = linkedSetOf<String>()
        parentBaseUrls.forEach { parentBaseUrl ->
            childBaseUrls.forEach { childBaseUrl ->
                resolveUrl(parentBaseUrl.ifBlank { rootManifestUrl }, childBaseUrl)?.let(resolved::add)
            }
        }
        return resolved.ifEmpty { parentBaseUrls.ifEmpty { listOf(rootManifestUrl) } }.toList()
    }

    private fun mergedSegmentTemplate(
        representationSegmentTemplate: Element?,
        adaptationSegmentTemplate: Element?
    ): SegmentTemplateAttributes? {
        if (representationSegmentTemplate == null && adaptationSegmentTemplate == null) return null
        val container = representationSegmentTemplate ?: adaptationSegmentTemplate ?: return null
        return SegmentTemplateAttributes(
            media = representationSegmentTemplate.attributeOrNull("media") ?: adaptationSegmentTemplate.attributeOrNull("media"),
            initialization = representationSegmentTemplate.attributeOrNull("initialization")
                ?: adaptationSegmentTemplate.attributeOrNull("initialization"),
            duration = representationSegmentTemplate.attributeOrNull("duration")?.toLongOrNull()
                ?: adaptationSegmentTemplate.attributeOrNull("duration")?.toLongOrNull(),
            timescale = representationSegmentTemplate.attributeOrNull("timescale")?.toLongOrNull()
                ?: adaptationSegmentTemplate.attributeOrNull("timescale")?.toLongOrNull(),
            startNumber = representationSegmentTemplate.attributeOrNull("startNumber")?.toLongOrNull()
                ?: adaptationSegmentTemplate.attributeOrNull("startNumber")?.toLongOrNull()
                ?: 1L,
            timeline = representationSegmentTemplate?.firstChildElement("SegmentTimeline")
                ?: adaptationSegmentTemplate?.firstChildElement("SegmentTimeline")
                ?: container.firstChildElement("SegmentTimeline")
        )
    }

    private fun resolveUrl(baseUrl: String, relativeOrAbsoluteUrl: String): String? {
        val normalizedBase = normalizeUrl(baseUrl) ?: return null
        val rawValue = relativeOrAbsoluteUrl.trim()
        rawValue.toHttpUrlOrNull()?.let { return normalizeUrl(it.toString()) }
        return normalizedBase.toHttpUrlOrNull()?.resolve(rawValue)?.toString()?.let(::normalizeUrl)
    }

    private fun normalizeUrl(urlString: String): String? = urlString.trim().toHttpUrlOrNull()
        ?.newBuilder()
        ?.query(null)
        ?.fragment(null)
        ?.build()
        ?.toString()

    private fun normalizeSwarmReference(urlOrPath: String): String =
        normalizeSemanticPath(urlOrPath).ifBlank { urlOrPath.trim().lowercase(Locale.US) }

    private fun normalizeSemanticPath(urlString: String): String =
        normalizeUrl(urlString)?.toHttpUrlOrNull()
            ?.encodedPath
            ?.split('/')
            ?.filter(String::isNotBlank)
            ?.joinToString("/", transform = String::lowercase)
            ?: urlString.lowercase(Locale.US)

    private fun selectSwarmIdentity(candidate: SwarmIdentity) {
        val current = currentSwarmIdentity
        if (current == null || swarmIdentityPriority(candidate.source) > swarmIdentityPriority(current.source)) {
            currentSwarmIdentity = candidate
        }
    }

    private fun swarmIdentityPriority(source: SwarmIdentity.Source): Int = when (source) {
        SwarmIdentity.Source.VIDEO_ID -> 2
        SwarmIdentity.Source.HLS_MASTER, SwarmIdentity.Source.DASH_MPD -> 1
        SwarmIdentity.Source.URL_FALLBACK -> 0
    }

    private fun sha256(value: String): String = MessageDigest.getInstance("SHA-256")
        .digest(value.toByteArray(Charsets.UTF_8))
        .joinToString("", transform = { "%02x".format(it) })
        .take(32)

    private fun parseDashDocument(manifestBody: String): Document? = runCatching {
        val sanitized = sanitizeDashManifest(manifestBody)
        val factory = documentBuilderFactoryProvider().apply(::configureDashParserFactory)
        factory.newDocumentBuilder().parse(InputSource(StringReader(sanitized)))
    }.onFailure { error ->
        Log.balancer.warn("P2P: Failed to parse DASH MPD for segment identity: $error")
    }.getOrNull()

    private fun sanitizeDashManifest(manifestBody: String): String =
        manifestBody.replace(Regex("<!DOCTYPE[^>]*>", RegexOption.IGNORE_CASE), "")

    private fun configureDashParserFactory(factory: DocumentBuilderFactory) {
        factory.isNamespaceAware = false
        runFactoryConfiguration("FEATURE_SECURE_PROCESSING") { factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true) }
        runFactoryConfiguration("disallow-doctype-decl") { factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
        runFactoryConfiguration("external-general-entities") { factory.setFeature("http://xml.org/sax/features/external-general-entities", false) }
        runFactoryConfiguration("external-parameter-entities") { factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
        runFactoryConfiguration("load-external-dtd") { factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false) }
        runFactoryConfiguration("ACCESS_EXTERNAL_DTD") { factory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "") }
        runFactoryConfiguration("ACCESS_EXTERNAL_SCHEMA") { factory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalSchema", "") }
        runFactoryConfiguration("setXIncludeAware") { factory.isXIncludeAware = false }
        runFactoryConfiguration("setExpandEntityReferences") { factory.isExpandEntityReferences = false }
    }

    private inline fun runFactoryConfiguration(name: String, block: () -> Unit) {
        runCatching(block).onFailure { error ->
            Log.balancer.debug("P2P: DASH parser setting $name unsupported: ${error.message}")
        }
    }

    private fun Element.firstChildElement(name: String): Element? =
        childElements(name).firstOrNull()

    private fun Element.childElements(name: String): List<Element> {
        val result = mutableListOf<Element>()
        val nodes = childNodes
        for (index in 0 until nodes.length) {
            val node = nodes.item(index)
            if (node.nodeType != Node.ELEMENT_NODE) continue
            val localName = node.nodeName.substringAfterLast(':')
            if (localName == name) {
                result.add(node as Element)
            }
        }
        return result
    }

    private fun Element?.attributeOrNull(name: String): String? =
        this?.getAttribute(name)?.trim()?.takeIf { it.isNotBlank() }

    private fun parseByteRange(rawValue: String): ByteRange? {
        val normalized = normalizeHttpRangeHeader(rawValue) ?: return null
        val start = normalized.removePrefix("bytes=").substringBefore('-').toLongOrNull() ?: return null
        val end = normalized.substringAfter('-').toLongOrNull() ?: return null
        return ByteRange(start, end)
    }

    enum class DashTokenKind { NUMBER, TIME, NONE }

    enum class SegmentKind {
        /** Fully published segment (EXTINF + URI, or exact DASH template match) */
        FULL_SEGMENT,
        /** Published partial segment */
        PART,
        /** EXT-X-PRELOAD-HINT with TYPE=PART */
        PRELOAD_PART,
        /** Initialization segment */
        INIT
    }

    data class OwnedMatch(
        val ownerManifestUrl: String,
        val match: ManifestSegmentMatch
    )

    data class SegmentTemplateAttributes(
        val media: String?,
        val initialization: String?,
        val duration: Long?,
        val timescale: Long?,
        val startNumber: Long,
        val timeline: Element?
    )

    data class ByteRange(
        val start: Long,
        val endInclusive: Long
    ) {
        fun asHttpRangeHeader(): String = "bytes=$start-$endInclusive"
    }
}
