/*
 * Builds the mustache placeholder map for ad requests. Its sources are random values, cached
 * OS-derived strings, the user and MAC identifiers, stored adfox data, the current EPG programme
 * and per-channel socio-demographic segments. resolvedMustaches recomputes everything on each
 * read, so random and programme values are fresh for every request.
 */
package ru.welsavia.channelone.tv1player.ad

import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.tracker.TrackerSettings
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.MacAddressHelper
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import ru.welsavia.channelone.tv1player.util.PreferencesManager
import ru.welsavia.channelone.tv1player.util.StringUtils

class AdMustacheResolver(
    private val epgProvider: EpgProvider?,
    private val currentSessionMustaches: LinkedHashMap<String, String>,
    private val epgId: String,
    private val preferencesHelper: PreferencesHelper,
) {
    /**
     * On duplicate keys the later map wins: caller session mustaches override the computed ones,
     * and socio-demographic segments override both.
     */
    val resolvedMustaches
        get() = HashMap<Mustache, String>().apply {
            this[Mustache.INSTANT_RAND_U32INT] = MustacheUtils.randomU32
            this[Mustache.PR] = MustacheUtils.cachedMinor ?: ""

            val eid3 = "dvtp:3:adid:${TrackerSettings.getUserId()}:mac:${MacAddressHelper.mac}"
            Loggi.d("EID_3", eid3)
            this[Mustache.ADFOX_EID3] = eid3

            // A missing lpdid preference yields an empty value rather than dropping the key.
            this[Mustache.LPD_ID] =
                PreferencesManager.adfoxPreferencesHelper.preferences.getString("lpdid", null).orEmpty()

            // Session data
            this[Mustache.SESSION_ID] = MustacheUtils.cachedMajor ?: ""
            this[Mustache.UID] = TrackerSettings.getUserId()
            this[Mustache.SDK_VERSION] = MustacheUtils.encodedSdkVersion

            // Epg data
            epgProvider?.getCurrentProgram()?.run {
                val contractorProjectId = this.programIdContractor
                val contractorSeasonId = this.seasonIdContractor
                // Ids are joined with colons; for example, categories with ids 5 and 7 give 5:7.
                // An empty list joins to an empty string and is skipped below.
                val contractorCategoryIds = this.categories?.joinToString(":") { it.id }
                val contractorEpisodeIds = this.episodes?.joinToString(":") { it.id }

                contractorProjectId?.let {
                    if (it.isNotEmpty()) {
                        this@apply[Mustache.CONTRACTOR_PROJECT_ID] = it
                    }
                }

                contractorSeasonId?.let {
                    if (it.isNotEmpty()) {
                        this@apply[Mustache.CONTRACTOR_SEASON_ID] = it
                    }
                }

                contractorCategoryIds?.let {
                    if (it.isNotEmpty()) {
                        this@apply[Mustache.CONTRACTOR_CATEGORY_ID] = it
                    }
                }

                contractorEpisodeIds?.let {
                    if (it.isNotEmpty()) {
                        this@apply[Mustache.CONTRACTOR_EPISODE_ID] = it
                    }
                }
            }
        }.mapKeys { it.key.mustacheKey }
            .plus(currentSessionMustaches)
            .plus(getSocioDemographicMustaches(epgId))

    /**
     * Returns an empty map when nothing is stored for this epgId or the stored value parses to no
     * segments.
     */
    private fun getSocioDemographicMustaches(epgId: String): Map<String, String> {
        val sociodem = PreferencesManager.getSocdemValue(epgId)

        if (sociodem == null) {
            return emptyMap()
        }

        val stringList = sociodem.let {
            val sociodemResult = with(StringUtils) { it.parseSocioDemographic() }
            val resultList: List<String>? = sociodemResult.segments

            resultList
        }
        if (stringList.isNullOrEmpty()) {
            return emptyMap()
        }

        return try {
            HashMap<String, String>().apply {
                // Each segment must split into exactly two parts on a semicolon: age;25 maps age
                // to 25, while a;b;c or a segment with no semicolon is ignored. A repeated key
                // keeps its last value.
                stringList.forEach {
                    val splitString = it.split(";")
                    if (splitString.size == 2) {
                        this[splitString[0]] = splitString[1]
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while building the map is logged, and the result is an empty map that
            // discards segments already added.
            Loggi.e("SOCIO_DEMOGRAPHICS", e.message.toString())
            emptyMap()
        }
    }
}
