/*
 * Holds the descriptive fields of one ad, from its VAST request URL and session to its creative,
 * banner, tracking and pod counts, as thirteen nullable properties. Each property defaults to
 * null, so a caller can set any subset by name. Equality, hashing and text form are written out by
 * hand over every property, giving the value semantics of a data class without its copy or
 * component functions.
 */
package tv.valvoro.ads.entries

class AdData(
    val id: String? = null,
    val vastUrl: String? = null,
    val vastSessionId: String? = null,
    val contentUrl: String? = null,
    val contentType: String? = null,
    val bannerId: String? = null,
    val adTrackingUrl: String? = null,
    val adTrackingFailedHttpStatus: Int? = null,
    val isNoBanner: Boolean? = null,
    val erid: String? = null,
    val isAdPod: Boolean? = null,
    val requestAdCount: Int? = null,
    val playAdCount: Int? = null
) {
    /**
     * Compares each property with ==, so two nulls match while null against a value does not; an
     * argument of any other type, or null, fails the type check and returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdData) return false

        if (id != other.id) return false
        if (vastUrl != other.vastUrl) return false
        if (vastSessionId != other.vastSessionId) return false
        if (contentUrl != other.contentUrl) return false
        if (contentType != other.contentType) return false
        if (bannerId != other.bannerId) return false
        if (adTrackingUrl != other.adTrackingUrl) return false
        if (adTrackingFailedHttpStatus != other.adTrackingFailedHttpStatus) return false
        if (isNoBanner != other.isNoBanner) return false
        if (erid != other.erid) return false
        if (isAdPod != other.isAdPod) return false
        if (requestAdCount != other.requestAdCount) return false
        if (playAdCount != other.playAdCount) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each property as 31 * result + hash, with null counting as 0; for example an
        // instance whose only set property is playAdCount = 2 hashes to 2, since every earlier
        // step stays 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (vastUrl?.hashCode() ?: 0)
        result = 31 * result + (vastSessionId?.hashCode() ?: 0)
        result = 31 * result + (contentUrl?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (bannerId?.hashCode() ?: 0)
        result = 31 * result + (adTrackingUrl?.hashCode() ?: 0)
        result = 31 * result + (adTrackingFailedHttpStatus?.hashCode() ?: 0)
        result = 31 * result + (isNoBanner?.hashCode() ?: 0)
        result = 31 * result + (erid?.hashCode() ?: 0)
        result = 31 * result + (isAdPod?.hashCode() ?: 0)
        result = 31 * result + (requestAdCount?.hashCode() ?: 0)
        result = 31 * result + (playAdCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdData(id=$id, vastUrl=$vastUrl, vastSessionId=$vastSessionId, contentUrl=$contentUrl, contentType=$contentType, bannerId=$bannerId, adTrackingUrl=$adTrackingUrl, adTrackingFailedHttpStatus=$adTrackingFailedHttpStatus, isNoBanner=$isNoBanner, erid=$erid, isAdPod=$isAdPod, requestAdCount=$requestAdCount, playAdCount=$playAdCount)"
    }
}
