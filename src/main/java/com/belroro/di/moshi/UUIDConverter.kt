/*
 * Reads UUID strings, falling back to the database converter's defaultUuid when the value is null
 * or UUID.fromString throws, as for "abc"; writing emits the canonical string.
 */
package com.belroro.di.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDConverter {

    @FromJson
    fun fromJson(value: String?): UUID {
        return try {
            value?.run { UUID.fromString(value) }
                ?: com.belroro.repositories.source.database.app.UUIDConverter.defaultUuid
        } catch (e: Throwable) {
            com.belroro.repositories.source.database.app.UUIDConverter.defaultUuid
        }
    }

    @ToJson
    fun toJson(uuid: UUID): String = uuid.toString()
}
