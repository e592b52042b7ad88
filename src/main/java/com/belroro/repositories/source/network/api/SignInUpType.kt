package com.belroro.repositories.source.network.api

import com.squareup.moshi.Json

/** The identifier an account signs in or up with, the {type} of auth/{type}/... */
enum class SignInUpType {
    @Json(name = "email") EMAIL,
    @Json(name = "phone") PHONE
}
