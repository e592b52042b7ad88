/*
 * Lists the social sign-in providers, each with a string resource for its display name. Moshi
 * reads and writes each one as the short code in its Json annotation, such as "fb" for FACEBOOK.
 */
package com.belroro.repositories.source.network.api

import androidx.annotation.StringRes
import com.belroro.R.string
import com.squareup.moshi.Json

enum class SignInSocialType(@StringRes val humanName: Int) {
    @Json(name = "fb") FACEBOOK(string.tabletki_auth_signIn_socialFacebook),
    @Json(name = "vk") VKONTAKTE(string.tabletki_auth_signIn_socialVKontakte),
    @Json(name = "ok") ODNOKLASSNIKI(string.tabletki_auth_signIn_socialOdnoklassniki),
    @Json(name = "ya") YANDEX(string.tabletki_auth_signIn_socialYandex),
    @Json(name = "gp") GOOGLE_PLUS(string.tabletki_auth_signIn_socialGooglePlus)
}
