/*
 * Converts ZonedDateTime values to and from JSON strings for Gson. It writes them with an offset,
 * and reads either an offset form or a local date-time, which it takes as UTC.
 */
package cloud.galvenor.mobile_sdk.models.operation.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Gson adapter for the SDK's "...DateTimeUtc" fields: ISO-8601 date-times, a value without an
 * offset read as UTC. JSON null stays null.
 */
class DateTimeAdapter : TypeAdapter<ZonedDateTime>() {
    override fun write(out: JsonWriter, value: ZonedDateTime?) {
        if (value == null) {
            out.nullValue()
        } else {
            // The offset form always carries an offset, so read takes a written value through its
            // first parse.
            out.value(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value))
        }
    }

    override fun read(reader: JsonReader): ZonedDateTime? {
        // A JSON null must be consumed with nextNull before returning, or the reader would still
        // sit on that token.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val text = reader.nextString()
        return try {
            ZonedDateTime.parse(text)
        } catch (e: DateTimeParseException) {
            // Reached for text without an offset. Text that fits neither form throws
            // DateTimeParseException out of read.
            LocalDateTime.parse(text).atZone(ZoneOffset.UTC)
        }
    }
}
