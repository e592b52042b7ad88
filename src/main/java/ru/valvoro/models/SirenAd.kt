/*
 * Gson target with the same six roll keys as Advertisement, except that each slot holds a
 * SirenAdRoll; fields stay null when their keys are absent.
 */
package ru.valvoro.models

import com.google.gson.annotations.SerializedName

class SirenAd {

    @SerializedName("pre_roll")
    var preRoll: SirenAdRoll? = null

    @SerializedName("pause_roll")
    var pauseRoll: SirenAdRoll? = null

    @SerializedName("post_roll")
    var postRoll: SirenAdRoll? = null

    @SerializedName("mid_roll")
    var midRoll: SirenAdRoll? = null

    @SerializedName("pre_pause_roll")
    var prePauseRoll: SirenAdRoll? = null

    @SerializedName("content_roll")
    var contentRoll: SirenAdRoll? = null
}
