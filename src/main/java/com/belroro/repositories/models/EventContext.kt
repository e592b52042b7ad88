/*
 * Lists event contexts, each written by Moshi as the string in its @Json annotation, some of which
 * contain spaces.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class EventContext{
    @Json(name = "main menu") MAIN_MENU,
    @Json(name = "line element") LINE_ELEMENT,
    @Json(name = "advantages") ADVANTAGES,
    @Json(name = "onboarding") ONBOARDING,
    @Json(name = "try") TRY,
    @Json(name = "buy") BUY,
    @Json(name = "auth") AUTH,
    @Json(name = "paywall") PAYWALL,
    @Json(name = "retention promo banner") RETENTION_BANNER,
    @Json(name = "poll") POLL,
    @Json(name = "advantages2") ADVANTAGES2,
    UNKNOWN;
}
