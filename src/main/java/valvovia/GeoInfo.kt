/*
 * Immutable value pairing a geo string with a country string, plus an empty companion.
 */
package valvovia

internal data class GeoInfo(
    val geo: String,
    val country: String
) {
    companion object
}
