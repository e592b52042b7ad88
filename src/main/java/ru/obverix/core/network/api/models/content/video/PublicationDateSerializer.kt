@file:OptIn(ExperimentalTime::class)

package ru.obverix.core.network.api.models.content.video

import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The publication date as an ISO-8601 text, either a moment with its offset or a bare date (read as
 * the start of that day in UTC).
 */
object PublicationDateSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "ru.obverix.core.network.api.models.content.video.PublicationDate",
        PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder): Instant {
        val text = decoder.decodeString()
        if ('T' in text) return Instant.parse(text)
        val millis = LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        return Instant.fromEpochMilliseconds(millis)
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.toString())
    }
}
