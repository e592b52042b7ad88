/*
 * Assembles the query parameters of an ad request from the ad injection, session and device
 * values, player config, a saved segment preference and frequency settings. buildParams fills a
 * map keyed by Mustache, adds optional config and capping entries and the ruid, and converts keys
 * to their param names. It then merges the constructor's parameters and the parsed segments, in
 * that order. Missing injection fields and null session values become empty strings rather than
 * being left out.
 */
package valvovia


import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.api.entries.AdInjection

/**
 * Builds the parameter map sent with each ad request.
 */
internal class AdRequestParams(
    private val config: PlayerConfig?,
    private val parameters: Map<String, String>,
    private val socdemParams: String,
    private val frequency: FrequencyCapSettings?,
    private val ruid: String,
) {
    /**
     * AdFox standard identity params.
     */
    fun buildParams(adInjection: AdInjection?): LinkedHashMap<String, String> {
        // This is a HashMap, so the resulting LinkedHashMap follows its iteration order, not the
        // order written here.
        val identity: MutableMap<Mustache, String> = hashMapOf(
            Mustache.UPID to (adInjection?.upid?.toString() ?: ""),
            Mustache.DURATION to (adInjection?.durationSeconds?.toString() ?: ""),
            Mustache.AVAIL_NUM to (adInjection?.availNum?.toString() ?: ""),
            Mustache.INSTANT_RAND_U32INT to AdSessionInfo.instantRandomU32(),
            Mustache.PR to (AdSessionInfo.pr ?: ""),
            Mustache.ADFOX_EID3 to getEid3WithLogging(),
            Mustache.LPD_ID to (SocdemPreferences.adfoxPreferencesHelper.getString("lpdid") ?: ""),
            Mustache.SESSION_ID to (AdSessionInfo.sessionId ?: ""),
            Mustache.UID to DeviceIdProvider.deviceId(),
            Mustache.SDK_VERSION to AdSessionInfo.sdkVersion(),
        )

        addContractorParams(identity)
        // Parsed here but merged only after the fixed parameters and the constructor's map.
        val adid = parseSegmentsOrEmpty()
        addFrequencyCapping(identity)
        identity[Mustache.RUID] = ruid

        val urlParams = LinkedHashMap<String, String>(CapacityUtils.capacityFor(identity.size))
        for ((key, value) in identity) {
            urlParams[key.paramName] = value
        }

        return urlParams
            .merge(parameters)
            .merge(adid)
    }

    /**
     * Combines fixed labels with the device id and MAC address, and logs the value at debug level
     * before returning it.
     */
    private fun getEid3WithLogging(): String {
        val deviceId = DeviceIdProvider.deviceId()
        val mac = MacAddressHolder.macAddress
        val eid3 = StringFormatter.format(
            "dvtp:3", ":adid:$deviceId", "", ":mac:$mac"
        )
        AdLogger.d { "EID3: $eid3" }
        return eid3
    }

    private fun addContractorParams(identity: MutableMap<Mustache, String>) {
        config?.config?.apply {
            val projectId = programIdContractor
            val seasonId = seasonIdContractor
            val category = categories?.joinToString(":", transform = ContentIdFormatter.Category)
            val episodes = episodes?.joinToString(":", transform = ContentIdFormatter.Episode)
            // Each contractor value is written only when non-empty; categories and episodes are
            // joined with ':' through their formatters.
            if (!this.programId.isNullOrEmpty()) identity[Mustache.PROGRAMME_ID] = this.programId
            if (!projectId.isNullOrEmpty()) identity[Mustache.CONTRACTOR_PROGRAMME_ID] = projectId
            if (!projectId.isNullOrEmpty()) identity[Mustache.CONTRACTOR_PROJECT_ID] = projectId
            if (!seasonId.isNullOrEmpty()) identity[Mustache.CONTRACTOR_SEASON_ID] = seasonId
            if (!category.isNullOrEmpty()) identity[Mustache.CONTRACTOR_CATEGORY_ID] = category
            if (!episodes.isNullOrEmpty()) identity[Mustache.CONTRACTOR_EPISODE_ID] = episodes
        }
    }

    /**
     * Reads the stored string named by socdemParams and maps each 'key;value' segment. For
     * example, 'a;1' gives a=1, 'a' or 'a;1;2' is dropped, and a later duplicate key wins. A
     * missing value, empty segments or a thrown exception gives an empty map.
     */
    private fun parseSegmentsOrEmpty(): Map<String, String> {
        val saved = SocdemPreferences.read(socdemParams)
        if (saved != null) {
            val segments = TextCodec.parseSegments(saved).segments
            if (!segments.isNullOrEmpty()) {
                return try {
                    val map = hashMapOf<String, String>()
                    for (segment in segments) {
                        val kvs = segment.split(";")
                        if (kvs.size == 2) map[kvs[0]] = kvs[1]
                    }
                    map
                } catch (e: Exception) {
                    AdLogger.d { "error while parsing segment id: ${e.message}" }
                    emptyMap()
                }
            }
        }
        return emptyMap()
    }

    private fun addFrequencyCapping(identity: MutableMap<Mustache, String>) {
        // With no frequency settings no capping keys are written; otherwise rate, active day count
        // and watched ad count go in as decimal strings.
        frequency?.let {
            val settings = it as FrequencyCapData
            identity[Mustache.FREQUENCY] = settings.frequencyRate.toString()
            identity[Mustache.FREQUENCY_DAYS] = settings.activeDateCount.toString()
            identity[Mustache.FREQUENCY_ADS] = settings.adsWatchedCount.toString()
        }
    }

}
