/*
 * Request body with one flag, sent as "new_card", false unless set.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class UpgradeTrialRequest(
    @Json(name = "new_card") val newCard: Boolean = false
)
