package valvovia

/**
 * Equality, hash and text cover all twelve fields.
 */
data class VPaidModel(
    val adId: String?,
    val content: String,
    val contentType: String,
    val vastUrl: String,
    val parameters: VPaidParameters,
    val extensions: ArrayList<*>,
    val videoClicks: List<*>,
    val impressions: ArrayList<*>,
    val trackingEvents: ArrayList<*>,
    val errors: ArrayList<*>,
    val isAdPod: Boolean,
    val bannerId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Every field is compared, matching the fields hashed below, so equal models always hash
        // alike. List fields compare through their own equals.
        if (other is VPaidModel) {
            if (adId == other.adId && content == other.content && contentType == other.contentType &&
                vastUrl == other.vastUrl && parameters == other.parameters && extensions == other.extensions &&
                videoClicks == other.videoClicks && impressions == other.impressions &&
                trackingEvents == other.trackingEvents && errors == other.errors && isAdPod == other.isAdPod &&
                bannerId == other.bannerId
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Folds fields in declaration order with multiplier 31, wrapping silently on overflow. A
        // null adId or bannerId adds 0, and isAdPod adds 1 or 0.
        var result = (adId?.hashCode() ?: 0) * 31
        result = (result + content.hashCode()) * 31
        result = (result + contentType.hashCode()) * 31
        result = (result + vastUrl.hashCode()) * 31
        result = (parameters.hashCode() + result) * 31
        result = (extensions.hashCode() + result) * 31
        result = (result + videoClicks.hashCode()) * 31
        result = (impressions.hashCode() + result) * 31
        result = (trackingEvents.hashCode() + result) * 31
        result = (errors.hashCode() + result) * 31
        result = (result + (if (isAdPod) 1 else 0)) * 31
        return result + (bannerId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // All fields are printed in full, including content and every list.
        val builder = StringBuilder("VPaidModel(adId=")
        builder.append(adId)
        builder.append(", content=")
        builder.append(content)
        builder.append(", contentType=")
        builder.append(contentType)
        builder.append(", vastUrl=")
        builder.append(vastUrl)
        builder.append(", parameters=")
        builder.append(parameters)
        builder.append(", extensions=")
        builder.append(extensions)
        builder.append(", videoClicks=")
        builder.append(videoClicks)
        builder.append(", impressions=")
        builder.append(impressions)
        builder.append(", trackingEvents=")
        builder.append(trackingEvents)
        builder.append(", errors=")
        builder.append(errors)
        builder.append(", isAdPod=")
        builder.append(isAdPod)
        builder.append(", bannerId=")
        builder.append(bannerId)
        builder.append(")")
        return builder.toString()
    }
}
