/*
 * Holds, for each tracked player and ad event, the list of tracking URLs to call when that event
 * happens. Each of the thirty fields is a separate mutable ArrayList. empty() builds an instance
 * with no URLs. Equality, hashing and printing are written out by hand over all thirty lists in
 * declaration order, so a new list must be added to the constructor, empty(), equals, hashCode and
 * toString alike, or those methods will ignore it.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

/**
 * The fields are vals, but each list can still be changed in place. Any such change alters the
 * results of equals and hashCode, so an instance kept in a hash set or used as a map key must not
 * have its lists mutated while it is stored there.
 */
class EventsInfo(
    val adBlockEndTrackingUrls: ArrayList<String>,
    val adBlockSkipTrackingUrls: ArrayList<String>,
    val adCreativeLoaded: ArrayList<String>,
    val adCreativeVastLoaded: ArrayList<String>,
    val adRequestNoWrapperTrackingUrls: ArrayList<String>,
    val adsErrorTrackingUrls: ArrayList<String>,
    val adTrackingFailed: ArrayList<String>,
    val advertClickTrackingUrls: ArrayList<String>,
    val apiErrorUrls: ArrayList<String>,
    val blackoutStartTrackingUrls: ArrayList<String>,
    val contentEndTrackingUrls: ArrayList<String>,
    val creativeEndTrackingUrls: ArrayList<String>,
    val errorTrackingUrls: ArrayList<String>,
    val firstPlayOrAdUrls: ArrayList<String>,
    val heartbeatTnsTrackingUrls: ArrayList<String>,
    val heartbeatTrackingUrls: ArrayList<String>,
    val initCompleteTrackingUrls: ArrayList<String>,
    val pauseEndTrackingUrls: ArrayList<String>,
    val pauseStartTrackingUrls: ArrayList<String>,
    val startCreativeTrackingUrls: ArrayList<String>,
    val streamFailUrls: ArrayList<String>,
    val tvisCreativeEndUrls: ArrayList<String>,
    val tvisCreativeExpandedUrls: ArrayList<String>,
    val tvisCreativeStartUrls: ArrayList<String>,
    val tvisErrorUrls: ArrayList<String>,
    val tvisRequestUrls: ArrayList<String>,
    val socdemRequestUrls: ArrayList<String>,
    val socdemLoadUrls: ArrayList<String>,
    val socdemErrorUrls: ArrayList<String>,
    val firstPlay: ArrayList<String>,
) {
    /**
     * This is the only way shown to build an instance without passing all thirty lists by name.
     */
    companion object {
        /**
         * Each call creates thirty new empty lists, so two empty instances share no list and
         * filling one leaves the other empty; the two still compare equal while both stay empty.
         */
        fun empty() = EventsInfo(
            adBlockEndTrackingUrls = arrayListOf(),
            adBlockSkipTrackingUrls = arrayListOf(),
            adCreativeLoaded = arrayListOf(),
            adCreativeVastLoaded = arrayListOf(),
            adRequestNoWrapperTrackingUrls = arrayListOf(),
            adsErrorTrackingUrls = arrayListOf(),
            adTrackingFailed = arrayListOf(),
            advertClickTrackingUrls = arrayListOf(),
            apiErrorUrls = arrayListOf(),
            blackoutStartTrackingUrls = arrayListOf(),
            contentEndTrackingUrls = arrayListOf(),
            creativeEndTrackingUrls = arrayListOf(),
            errorTrackingUrls = arrayListOf(),
            firstPlayOrAdUrls = arrayListOf(),
            heartbeatTnsTrackingUrls = arrayListOf(),
            heartbeatTrackingUrls = arrayListOf(),
            initCompleteTrackingUrls = arrayListOf(),
            pauseEndTrackingUrls = arrayListOf(),
            pauseStartTrackingUrls = arrayListOf(),
            startCreativeTrackingUrls = arrayListOf(),
            streamFailUrls = arrayListOf(),
            tvisCreativeEndUrls = arrayListOf(),
            tvisCreativeExpandedUrls = arrayListOf(),
            tvisCreativeStartUrls = arrayListOf(),
            tvisErrorUrls = arrayListOf(),
            tvisRequestUrls = arrayListOf(),
            socdemRequestUrls = arrayListOf(),
            socdemLoadUrls = arrayListOf(),
            socdemErrorUrls = arrayListOf(),
            firstPlay = arrayListOf(),
        )
    }

    /**
     * The thirty lists are compared pairwise using List equality, so the URLs must match element
     * by element in the same order; the same URLs in a different order make two instances unequal.
     * This agrees with hashCode, so equal instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        // A check for the same reference skips all thirty list comparisons.
        if (this === other) return true
        // This also handles null, which fails the type check and returns false.
        if (other !is EventsInfo) return false

        // The && chain stops at the first pair of lists that differ, so later lists are compared
        // only when every earlier pair matched.
        return adBlockEndTrackingUrls == other.adBlockEndTrackingUrls &&
            adBlockSkipTrackingUrls == other.adBlockSkipTrackingUrls &&
            adCreativeLoaded == other.adCreativeLoaded &&
            adCreativeVastLoaded == other.adCreativeVastLoaded &&
            adRequestNoWrapperTrackingUrls == other.adRequestNoWrapperTrackingUrls &&
            adsErrorTrackingUrls == other.adsErrorTrackingUrls &&
            adTrackingFailed == other.adTrackingFailed &&
            advertClickTrackingUrls == other.advertClickTrackingUrls &&
            apiErrorUrls == other.apiErrorUrls &&
            blackoutStartTrackingUrls == other.blackoutStartTrackingUrls &&
            contentEndTrackingUrls == other.contentEndTrackingUrls &&
            creativeEndTrackingUrls == other.creativeEndTrackingUrls &&
            errorTrackingUrls == other.errorTrackingUrls &&
            firstPlayOrAdUrls == other.firstPlayOrAdUrls &&
            heartbeatTnsTrackingUrls == other.heartbeatTnsTrackingUrls &&
            heartbeatTrackingUrls == other.heartbeatTrackingUrls &&
            initCompleteTrackingUrls == other.initCompleteTrackingUrls &&
            pauseEndTrackingUrls == other.pauseEndTrackingUrls &&
            pauseStartTrackingUrls == other.pauseStartTrackingUrls &&
            startCreativeTrackingUrls == other.startCreativeTrackingUrls &&
            streamFailUrls == other.streamFailUrls &&
            tvisCreativeEndUrls == other.tvisCreativeEndUrls &&
            tvisCreativeExpandedUrls == other.tvisCreativeExpandedUrls &&
            tvisCreativeStartUrls == other.tvisCreativeStartUrls &&
            tvisErrorUrls == other.tvisErrorUrls &&
            tvisRequestUrls == other.tvisRequestUrls &&
            socdemRequestUrls == other.socdemRequestUrls &&
            socdemLoadUrls == other.socdemLoadUrls &&
            socdemErrorUrls == other.socdemErrorUrls &&
            firstPlay == other.firstPlay
    }

    /**
     * The hash of each list is folded into the result in field order using the multiply-by-31
     * scheme. Only list contents feed in, matching what equals compares.
     */
    override fun hashCode(): Int {
        // An empty ArrayList hashes to 1, so for empty() the result starts at 1, becomes 31*1+1=32
        // at the next line and 31*32+1=993 at the one after.
        var result = adBlockEndTrackingUrls.hashCode()
        // Multiplying before each add makes every list's weight depend on its position, so
        // swapping the contents of two lists usually changes the hash.
        result = 31 * result + adBlockSkipTrackingUrls.hashCode()
        result = 31 * result + adCreativeLoaded.hashCode()
        result = 31 * result + adCreativeVastLoaded.hashCode()
        result = 31 * result + adRequestNoWrapperTrackingUrls.hashCode()
        result = 31 * result + adsErrorTrackingUrls.hashCode()
        result = 31 * result + adTrackingFailed.hashCode()
        // For empty() the exact value would pass the Int range at this eighth field, about 28.4
        // billion. Kotlin Int arithmetic wraps silently, and equal inputs still give equal wrapped
        // results.
        result = 31 * result + advertClickTrackingUrls.hashCode()
        result = 31 * result + apiErrorUrls.hashCode()
        result = 31 * result + blackoutStartTrackingUrls.hashCode()
        result = 31 * result + contentEndTrackingUrls.hashCode()
        result = 31 * result + creativeEndTrackingUrls.hashCode()
        result = 31 * result + errorTrackingUrls.hashCode()
        result = 31 * result + firstPlayOrAdUrls.hashCode()
        result = 31 * result + heartbeatTnsTrackingUrls.hashCode()
        result = 31 * result + heartbeatTrackingUrls.hashCode()
        result = 31 * result + initCompleteTrackingUrls.hashCode()
        result = 31 * result + pauseEndTrackingUrls.hashCode()
        result = 31 * result + pauseStartTrackingUrls.hashCode()
        result = 31 * result + startCreativeTrackingUrls.hashCode()
        result = 31 * result + streamFailUrls.hashCode()
        result = 31 * result + tvisCreativeEndUrls.hashCode()
        result = 31 * result + tvisCreativeExpandedUrls.hashCode()
        result = 31 * result + tvisCreativeStartUrls.hashCode()
        result = 31 * result + tvisErrorUrls.hashCode()
        result = 31 * result + tvisRequestUrls.hashCode()
        result = 31 * result + socdemRequestUrls.hashCode()
        result = 31 * result + socdemLoadUrls.hashCode()
        result = 31 * result + socdemErrorUrls.hashCode()
        result = 31 * result + firstPlay.hashCode()
        return result
    }

    /**
     * Each list is printed in ArrayList's own format, such as [a, b] for two URLs or [] when
     * empty, so the text grows with every URL stored.
     */
    override fun toString(): String {
        // Fields are separated by a comma and a space, with no separator after the last one,
        // firstPlay, before the closing parenthesis.
        return "EventsInfo(" +
            "adBlockEndTrackingUrls=$adBlockEndTrackingUrls, " +
            "adBlockSkipTrackingUrls=$adBlockSkipTrackingUrls, " +
            "adCreativeLoaded=$adCreativeLoaded, " +
            "adCreativeVastLoaded=$adCreativeVastLoaded, " +
            "adRequestNoWrapperTrackingUrls=$adRequestNoWrapperTrackingUrls, " +
            "adsErrorTrackingUrls=$adsErrorTrackingUrls, " +
            "adTrackingFailed=$adTrackingFailed, " +
            "advertClickTrackingUrls=$advertClickTrackingUrls, " +
            "apiErrorUrls=$apiErrorUrls, " +
            "blackoutStartTrackingUrls=$blackoutStartTrackingUrls, " +
            "contentEndTrackingUrls=$contentEndTrackingUrls, " +
            "creativeEndTrackingUrls=$creativeEndTrackingUrls, " +
            "errorTrackingUrls=$errorTrackingUrls, " +
            "firstPlayOrAdUrls=$firstPlayOrAdUrls, " +
            "heartbeatTnsTrackingUrls=$heartbeatTnsTrackingUrls, " +
            "heartbeatTrackingUrls=$heartbeatTrackingUrls, " +
            "initCompleteTrackingUrls=$initCompleteTrackingUrls, " +
            "pauseEndTrackingUrls=$pauseEndTrackingUrls, " +
            "pauseStartTrackingUrls=$pauseStartTrackingUrls, " +
            "startCreativeTrackingUrls=$startCreativeTrackingUrls, " +
            "streamFailUrls=$streamFailUrls, " +
            "tvisCreativeEndUrls=$tvisCreativeEndUrls, " +
            "tvisCreativeExpandedUrls=$tvisCreativeExpandedUrls, " +
            "tvisCreativeStartUrls=$tvisCreativeStartUrls, " +
            "tvisErrorUrls=$tvisErrorUrls, " +
            "tvisRequestUrls=$tvisRequestUrls, " +
            "socdemRequestUrls=$socdemRequestUrls, " +
            "socdemLoadUrls=$socdemLoadUrls, " +
            "socdemErrorUrls=$socdemErrorUrls, " +
            "firstPlay=$firstPlay" +
            ")"
    }
}
