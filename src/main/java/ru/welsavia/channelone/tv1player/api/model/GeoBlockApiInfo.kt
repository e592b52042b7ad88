/*
 * Holds geo-blocking settings: a mobile server url, plus allowed and forbidden country lists.
 */
package ru.welsavia.channelone.tv1player.api.model

class GeoBlockApiInfo(

    val geoBlockRuMobileServerUrl: String?,
    geoRestrictionsReplacementMimeType: String,
    val allowedCountries: List<String>,
    val forbiddenCountries: List<String>
)
