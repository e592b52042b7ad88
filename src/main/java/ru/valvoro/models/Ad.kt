package ru.valvoro.models

/**
 * One Ad element of a VAST response: an InLine ad with its creatives, or a Wrapper whose vastUrl
 * points at the next VAST document. Lists are mutable because unwrapping copies the wrapper's
 * impressions, errors, extensions and creative tracking into the nested ad.
 */
sealed class Ad(
    val adId: String?,
    val impressions: MutableList<String>,
    val errors: MutableList<String>,
    val extensions: MutableList<Extension>,
    val creatives: MutableList<Creative.Linear>,
) {
    /** URLs of the wrappers that led to this ad, outermost first. */
    val wrapperUrls: MutableList<String> = mutableListOf()

    /**
     * @property vastUrl Address of the VAST document this ad came from.
     * @property isAdPod Whether the ad is one of a sequence (it has a sequence attribute).
     */
    class InLine(
        adId: String?,
        val vastUrl: String,
        val isAdPod: Boolean,
        impressions: MutableList<String>,
        errors: MutableList<String>,
        extensions: MutableList<Extension>,
        creatives: MutableList<Creative.Linear>,
    ) : Ad(adId, impressions, errors, extensions, creatives)

    /**
     * @property vastUrl Address of the next VAST document (VASTAdTagURI).
     */
    class Wrapper(
        adId: String?,
        val vastUrl: String,
        impressions: MutableList<String>,
        errors: MutableList<String>,
        extensions: MutableList<Extension>,
        creatives: MutableList<Creative.Linear>,
    ) : Ad(adId, impressions, errors, extensions, creatives)
}
