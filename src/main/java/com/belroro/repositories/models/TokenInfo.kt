/*
 * Token identity model read by Moshi; the JSON "userId" key fills profileId, and both IDs default
 * to UUIDConverter.defaultUuid.
 */
package com.belroro.repositories.models

import com.belroro.repositories.source.database.app.UUIDConverter
import com.squareup.moshi.Json
import java.util.UUID

data class TokenInfo(
        val accountId: UUID = UUIDConverter.defaultUuid,
        @Json(name = "userId") val profileId: UUID = UUIDConverter.defaultUuid,
        val billingId: String = ""
) {
    companion object {
        val EMPTY = TokenInfo()
    }
}
