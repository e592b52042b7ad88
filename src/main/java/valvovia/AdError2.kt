/*
 * Carries an ad event that pairs ad data with its error-tracking value. Equality, hashing and the
 * text form all use just these two fields, so two instances with equal fields compare equal and
 * hash alike.
 */
package valvovia


import tv.valvoro.ads.entries.AdData
import ru.valvoro.models.ErrorTracking

internal class AdError2(
    val adData: AdData,
    val exception: ErrorTracking
) : AdEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdError2) return false

        if (adData != other.adData) return false
        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adData.hashCode()
        result = 31 * result + exception.hashCode()
        return result
    }

    override fun toString(): String = "AdError(adData=$adData, exception=$exception)"
}
