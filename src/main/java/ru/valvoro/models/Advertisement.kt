/*
 * Maps the six roll keys of an advertisement JSON object onto nullable Roll fields through Gson's
 * SerializedName names. A key missing from the JSON leaves its field at the null set by the
 * initializer. Each Roll value may be an object of URLs or a bare string, as RollDeserializer
 * handles.
 */
package ru.valvoro.models

import com.google.gson.annotations.SerializedName

class Advertisement {

    /**
     * Предыдущий ролик
     */
    @SerializedName("pre_roll")
    var preRoll: Roll? = null

    /**
     * Ролик для паузы
     */

    @SerializedName("pause_roll")
    var pauseRoll: Roll? = null

    /**
     * Постролл
     */

    @SerializedName("post_roll")
    var postRoll: Roll? = null

    /**
     * Рекламный ролик
     */

    @SerializedName("mid_roll")
    var midRoll: Roll? = null

    /**
     * Предролл паузы
     */

    @SerializedName("pre_pause_roll")
    var prePauseRoll: Roll? = null

    /**
     * Content roll
     */

    @SerializedName("content_roll")
    var contentRoll: Roll? = null
}
