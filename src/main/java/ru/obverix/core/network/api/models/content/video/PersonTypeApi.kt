/*
 * Enum of person roles in JSON, each matched by its lower-case serial name rather than by its
 * constant name.
 */
package ru.obverix.core.network.api.models.content.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PersonTypeApi {
    @SerialName("actor")
    Actor,

    @SerialName("director")
    Director,

    @SerialName("writers")
    Writers,

    @SerialName("producer")
    Producer,

    @SerialName("composer")
    Composer,

    @SerialName("cut_director")
    CutDirector,

    @SerialName("camera")
    Camera,

    @SerialName("athlete")
    Athlete,

    @SerialName("commentator")
    Commentator,

    /**
     * Unknown has no serial name, so it is written under its own constant name; PersonApi uses it
     * as the default when type is absent.
     */
    Unknown
}
