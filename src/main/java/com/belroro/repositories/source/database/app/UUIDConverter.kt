/*
 * Converts UUIDs to and from their text form, mapping null and unparseable text to one shared
 * default UUID so that reads never return null.
 */
package com.belroro.repositories.source.database.app

import androidx.room.TypeConverter
import java.util.UUID

class UUIDConverter {
    companion object {
        @JvmField
        val defaultUuid: UUID = UUID.fromString("0-0-0-0-0")

        @JvmField
        val DEFAULT_UUID: UUID = defaultUuid
    }

    @TypeConverter
    fun toDbString(uuid: UUID?): String {
        // Writes the same text that defaultUuid was parsed from, so a null UUID round-trips to
        // defaultUuid.
        return uuid?.toString() ?: "0-0-0-0-0"
    }

    @TypeConverter
    fun fromDbString(value: String?): UUID {
        return if (value == null) {
            defaultUuid
        } else {
            runCatching { UUID.fromString(value) }
                .getOrElse { defaultUuid }
        }
    }
}
