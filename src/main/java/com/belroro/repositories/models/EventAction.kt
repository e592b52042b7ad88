/*
 * Lists event actions; Moshi writes each by its @Json name, ACTION_UNKNOWN by its own constant
 * name.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class EventAction {
    @Json(name = "click") ACTION_CLICK,
    @Json(name = "ab-visit") ACTION_AB_VISIT,
    ACTION_UNKNOWN;
}
