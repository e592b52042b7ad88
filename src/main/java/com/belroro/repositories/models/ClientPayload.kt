package com.belroro.repositories.models

import android.os.Parcelable
import com.belroro.repositories.source.database.app.UUIDConverter
import com.squareup.moshi.Json
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientPayload(
    @Json(name = "account_id") val accountId: UUID = UUIDConverter.defaultUuid,
    @Json(name = "profile_id") val profileId: UUID = UUIDConverter.defaultUuid,
    @Json(name = "billing_id") val billingId: String = "",
) : Parcelable {
    companion object {
        /**
         * Every field has a default, so EMPTY holds UUIDConverter.defaultUuid ids and an empty
         * billingId.
         */
        val EMPTY = ClientPayload()
    }
}
