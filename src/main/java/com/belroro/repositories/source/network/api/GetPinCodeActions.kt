package com.belroro.repositories.source.network.api

import com.squareup.moshi.Json

/** Why the parental-control state is asked for, sent as the action query parameter. */
enum class GetPinCodeActions {
    @Json(name = "createKidProfile") CREATE_KID_PROFILE,
    @Json(name = "switchToAdult") SWITCH_TO_ADULT,
    UNDEFINED
}
