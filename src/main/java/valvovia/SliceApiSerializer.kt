/*
 * Converts paged responses of SliceApi<T> to and from a serial form of eight optional fields. The
 * element type's serializer comes from the constructor and is reused for the results list. The
 * descriptor fixes each field's index, and childSerializers, deserialize and serialize all address
 * fields by those same indices, so the three must change together. Reading walks the keys the
 * decoder reports, filling locals and falling back to defaults for absent ones. Writing skips any
 * field equal to that default unless the format asks for defaults to be encoded.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.MapSerializer
import ru.obverix.core.network.api.models.common.SliceApi

class SliceApiSerializer<T>(@JvmField val typeSerial0: KSerializer<T>) : GeneratedSerializer<SliceApi<T>> {
    /**
     * All eight elements are flagged optional, so input may omit any key. The order of the
     * addElement calls sets indices 0 to 7.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.common.SliceApi", this, 8
    ).apply {
        addElement("count", true)
        addElement("next", true)
        addElement("results", true)
        addElement("page_num", true)
        addElement("page_size", true)
        addElement("requiredParameters", true)
        addElement("hasNext", true)
        addElement("hasPrevious", true)
    }

    /**
     * Array positions match descriptor indices, and the nullable string at position 1 lets next be
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 5 is the string-to-string map of requiredParameters.
        return arrayOf(
            LongSerializer,
            StringSerializer.nullable,
            ListSerializer(typeSerial0),
            IntSerializer,
            IntSerializer,
            MapSerializer(StringSerializer, StringSerializer),
            BooleanSerializer,
            BooleanSerializer,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SliceApi<T> = decoder.decodeStructure(descriptor) {
        // Bit i records that element i was read; for input with only count and hasNext this ends
        // as 1 or 64 = 65.
        var seenMarker = 0
        var pageNum = 0
        var pageSize = 0
        var hasNext = false
        var hasPrevious = false
        var count = 0L
        var requiredParameters: Map<String, String>? = null
        var next: String? = null
        // results and requiredParameters stay null until read and become an empty list and map
        // when absent, while the scalars start at their defaults of 0, 0L and false.
        var results: List<T>? = null
        var proceed = 1
        // Loops until the decoder reports -1, the end of the structure; an index above 7 raises
        // UnknownFieldException.
        while (proceed != 0) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                -1 -> proceed = 0
                0 -> {
                    count = decodeLongElement(descriptor, 0)
                    seenMarker = seenMarker or 1
                }
                1 -> {
                    // The current value is passed back in, so a repeated key is decoded with the
                    // earlier result as its previous value.
                    next = decodeNullableSerializableElement(descriptor, 1, StringSerializer, next)
                    seenMarker = seenMarker or 2
                }
                2 -> {
                    results = decodeSerializableElement(descriptor, 2, ListSerializer(typeSerial0), results)
                    seenMarker = seenMarker or 4
                }
                3 -> {
                    pageNum = decodeIntElement(descriptor, 3)
                    seenMarker = seenMarker or 8
                }
                4 -> {
                    pageSize = decodeIntElement(descriptor, 4)
                    seenMarker = seenMarker or 16
                }
                5 -> {
                    requiredParameters = decodeSerializableElement(
                        descriptor,
                        5,
                        MapSerializer(StringSerializer, StringSerializer),
                        requiredParameters
                    )
                    seenMarker = seenMarker or 32
                }
                6 -> {
                    hasNext = decodeBooleanElement(descriptor, 6)
                    seenMarker = seenMarker or 64
                }
                7 -> {
                    hasPrevious = decodeBooleanElement(descriptor, 7)
                    seenMarker = seenMarker or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Fields not present keep their defaults.
        SliceApi(
            count,
            next,
            results ?: listOf(),
            pageNum,
            pageSize,
            requiredParameters ?: mapOf(),
            hasNext,
            hasPrevious
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SliceApi<T>) = encoder.encodeStructure(descriptor) {
        // SliceApi names these fields page, size and params; they are read into locals named after
        // the serial keys.
        val hasPrevious = value.hasPrevious
        val hasNext = value.hasNext
        val requiredParameters = value.params
        val pageSize = value.size
        val pageNum = value.page
        val results = value.results
        val next = value.next
        val count = value.count
        // Each field is written only when it differs from the default that deserialize would fill
        // in, or when the format asks for defaults. For example, count 0, next null and hasNext
        // true writes just hasNext.
        if (shouldEncodeElementDefault(descriptor, 0) || count != 0L) {
            encodeLongElement(descriptor, 0, count.toLong())
        }
        if (shouldEncodeElementDefault(descriptor, 1) || next != null) {
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, next)
        }
        // The comparison with an empty list is by content, so any empty results list is skipped.
        if (shouldEncodeElementDefault(descriptor, 2) || results != emptyList<T>()) {
            encodeSerializableElement(descriptor, 2, ListSerializer(typeSerial0), results)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || pageNum != 0) {
            encodeIntElement(descriptor, 3, pageNum)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || pageSize != 0) {
            encodeIntElement(descriptor, 4, pageSize)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || requiredParameters != emptyMap<String, String>()) {
            encodeSerializableElement(
                descriptor,
                5,
                MapSerializer(StringSerializer, StringSerializer),
                requiredParameters
            )
        }
        if (shouldEncodeElementDefault(descriptor, 6) || hasNext) {
            encodeBooleanElement(descriptor, 6, hasNext)
        }
        if (shouldEncodeElementDefault(descriptor, 7) || hasPrevious) {
            encodeBooleanElement(descriptor, 7, hasPrevious)
        }
    }

    /**
     * Exposes the element serializer as the serializer for the type argument T.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0)
}
