/*
 * Holds a set of event lists parsed from JSON by Gson, where each property is bound through its
 * @SerializedName to one JSON key and receives the array of strings stored under that key. Every
 * property is nullable, so an absent key or an explicit null leaves that list null instead of
 * failing the parse, and callers must null-check before iterating. Several Kotlin names differ
 * from their keys (init_end maps to initComplete, tvis_request_no_wrapper to tvisRequest, adserror
 * to adsError), so only the annotation strings decide which key is read, and renaming a property
 * does not change parsing.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * Only the last parameter has a default, so Kotlin code building this directly must pass every
 * other list but may omit mediascope2021Heartbeat; when Gson builds the object, any key missing
 * from the JSON is left null, which matches that default.
 */
data class Events(
    @SerializedName("adserror")
    val adsError: List<String>?,
    @SerializedName("advert_click")
    val advertClick: List<String>?,
    @SerializedName("client_ad_block_end")
    val adBlockEnd: List<String>?,
    @SerializedName("client_ad_block_skip")
    val adBlockSkip: List<String>?,
    @SerializedName("client_creative_end")
    val creativeEnd: List<String>?,
    @SerializedName("ad_request_no_wrapper")
    val adRequestNoWrapper: List<String>?,
    @SerializedName("content_end")
    val contentEnd: List<String>?,
    @SerializedName("error")
    val error: List<String>?,
    @SerializedName("heartbeat")
    val heartbeat: List<String>?,
    @SerializedName("heartbeat_tns")
    val heartbeatTns: List<String>?,
    @SerializedName("init_end")
    val initComplete: List<String>?,
    @SerializedName("pause_start")
    val pauseStart: List<String>?,
    @SerializedName("pause_end")
    val pauseEnd: List<String>?,
    @SerializedName("client_creative_start")
    val creativeStart: List<String>?,
    @SerializedName("tvis_request_no_wrapper")
    val tvisRequest: List<String>?,
    @SerializedName("tvis_creative_start")
    val tvisCreativeStart: List<String>?,
    @SerializedName("tvis_creative_end")
    val tvisCreativeEnd: List<String>?,
    @SerializedName("tvis_error")
    val tvisError: List<String>?,
    @SerializedName("tvis_creative_expanded")
    val tvisCreativeExpanded: List<String>?,
    @SerializedName("client_blackout_start")
    val blackoutStart: List<String>?,
    @SerializedName("first_play_or_ad")
    val firstPlayOrAd: List<String>?,
    @SerializedName("stream_fail")
    val streamFail: List<String>?,
    @SerializedName("apierror")
    val apiError: List<String>?,
    @SerializedName("ad_creative_vast_loaded")
    val adCreativeVastLoaded: List<String>?,
    @SerializedName("ad_creative_loaded")
    val adCreativeLoaded: List<String>?,
    @SerializedName("ad_tracking_failed")
    val adTrackingFailed: List<String>?,
    @SerializedName("socdem_request")
    val socdemRequest: List<String>?,
    @SerializedName("socdem_load")
    val socdemLoad: List<String>?,
    @SerializedName("socdem_error")
    val socdemError: List<String>?,
    @SerializedName("first_play")
    val firstPlay: List<String>?,
    @SerializedName("feedback_send")
    val feedbackSend: List<String>?,
    @SerializedName("feedback_error")
    val feedbackError: List<String>?,
    @SerializedName("content_start")
    val contentStart: List<String>?,
    @SerializedName("mediascope2021_heartbeat")
    val mediascope2021Heartbeat: List<String>? = null,
)
