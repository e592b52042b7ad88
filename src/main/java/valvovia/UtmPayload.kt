package valvovia

import kotlinx.serialization.Serializable


@Serializable
data class UtmPayload(
    val utmCampaign: String? = null,
    val utmContent: String? = null,
    val utmMedium: String? = null,
    val utmSource: String? = null,
    val utmTerm: String? = null,
) {
    /**
     * EMPTY equals UtmPayload(), with all five fields null.
     */
    companion object {
        val EMPTY = UtmPayload()
    }
}
