/*
 * Holds a player config's tracking URLs as one mutable list per event kind. The constructor takes
 * them by position in a fixed, non-alphabetical order: for example, mediascope2021Heartbeat comes
 * right after heartbeat, and contentStart comes last. Any caller that builds an instance
 * positionally must keep that order. The lists are exposed as ArrayLists, so anyone holding the
 * same instance can add URLs and every other holder sees them.
 */
package valvovia

/**
 * The tracking URLs of a player config, one list per event kind, named after the config's
 * [ru.welsavia.channelone.tv1player.api.entries.Events] fields. EventsMapper fills every list
 * (empty when the config has none), so no list is ever null.
 */
class EventUrls(
    val adBlockEnd: ArrayList<String>,
    val adBlockSkip: ArrayList<String>,
    val adCreativeLoaded: ArrayList<String>,
    val adCreativeVastLoaded: ArrayList<String>,
    val adRequestNoWrapper: ArrayList<String>,
    val adsError: ArrayList<String>,
    val adTrackingFailed: ArrayList<String>,
    val advertClick: ArrayList<String>,
    val apiError: ArrayList<String>,
    val blackoutStart: ArrayList<String>,
    val contentEnd: ArrayList<String>,
    val creativeEnd: ArrayList<String>,
    val error: ArrayList<String>,
    val firstPlayOrAd: ArrayList<String>,
    val heartbeatTns: ArrayList<String>,
    val heartbeat: ArrayList<String>,
    val mediascope2021Heartbeat: ArrayList<String>,
    val initComplete: ArrayList<String>,
    val pauseEnd: ArrayList<String>,
    val pauseStart: ArrayList<String>,
    val creativeStart: ArrayList<String>,
    val streamFail: ArrayList<String>,
    val tvisCreativeEnd: ArrayList<String>,
    val tvisCreativeExpanded: ArrayList<String>,
    val tvisCreativeStart: ArrayList<String>,
    val tvisError: ArrayList<String>,
    val tvisRequest: ArrayList<String>,
    val socdemRequest: ArrayList<String>,
    val socdemLoad: ArrayList<String>,
    val socdemError: ArrayList<String>,
    val firstPlay: ArrayList<String>,
    val feedbackSend: ArrayList<String>,
    val feedbackError: ArrayList<String>,
    val contentStart: ArrayList<String>,
) {
    /**
     * empty() fills the constructor's thirty-four parameters by position with arrayListOf(), so a
     * kind added to the constructor needs one more entry at the matching place. Each call makes
     * new lists, so two empty configs never share a list, and adding a URL to one leaves the other
     * empty.
     */
    companion object {
        /** Fresh empty lists for each kind, for a config without events. */
        @JvmStatic
        fun empty(): EventUrls = EventUrls(
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
        )
    }
}
