/*
 * Maps JSON role strings to enum constants when Moshi parses them.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class PersonType {
    @Json(name = "actor")
    ACTOR,

    @Json(name = "director")
    DIRECTOR,

    @Json(name = "writers")
    WRITERS,

    @Json(name = "producer")
    PRODUCER,

    @Json(name = "composer")
    COMPOSER,

    @Json(name = "cut_director")
    CUT_DIRECTOR,

    @Json(name = "camera")
    CAMERA,

    @Json(name = "athlete")
    ATHLETE,

    @Json(name = "commentator")
    COMMENTATOR,

    UNKNOWN
}
