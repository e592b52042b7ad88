// Stand-in for com.redmadrobot:input-mask-android (not served by the registry): the country entry
// of a phone mask — names, ISO codes, dialling code, mask formats and the regex that tells from a
// typed prefix whether the number belongs to the country.
package com.redmadrobot.inputmask.model

data class Country(
    val name: String,
    val nameNative: String,
    val emoji: String,
    val iso3166alpha2: String,
    val iso3166alpha3: String,
    val countryCode: String,
    val primaryFormat: String,
    val affineFormats: List<String>,
    val pattern: String,
) {
    private val regex = Regex(pattern)

    /** True when the digits typed so far fit this country's code. */
    fun matches(digits: String): Boolean = regex.containsMatchIn(digits)
}
