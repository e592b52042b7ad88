/*
 * Reads and writes StreamsApi by hand for kotlinx.serialization as a structure of three optional
 * ProtocolApi elements, dash, mss and hls, at indices 0, 1 and 2. deserialize accepts them in any
 * order and fills any that are absent or null with ProtocolApi.EMPTY. serialize writes them in
 * index order and drops those equal to EMPTY unless the format asks for defaults. Both methods
 * share the descriptor, so its element order fixes the index each branch uses.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.common.playback.StreamsApi
import ru.obverix.core.network.api.models.common.playback.StreamsApi.ProtocolApi

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

object StreamsApiSerializer : GeneratedSerializer<StreamsApi> {
    /**
     * The count 3 must match the addElement calls, and their order fixes the indices, so
     * reordering them would swap protocols between keys.
     */
    override val descriptor: SerialDescriptor = run {
        val descriptor = PluginGeneratedSerialDescriptor(
            "com.belroro.core.network.api.models.common.playback.StreamsApi",
            this,
            3
        )
        // All three are marked optional, which matches deserialize, since it never requires any of
        // them.
        descriptor.addElement("dash", isOptional = true)
        descriptor.addElement("mss", isOptional = true)
        descriptor.addElement("hls", isOptional = true)
        descriptor
    }

    /**
     * One serializer per element in index order, all the same ProtocolApi serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ProtocolApi.serializer(),
            ProtocolApi.serializer(),
            ProtocolApi.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): StreamsApi {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Each element found sets a bit: dash 1, mss 2, hls 4. Input with only dash and hls gives
        // 5. Elements not found (or read as null) get ProtocolApi.EMPTY.
        var fieldBitmask = 0
        var dashField: ProtocolApi? = null
        var mssField: ProtocolApi? = null
        var hlsField: ProtocolApi? = null

        // Used only as the loop flag: the loop stops when decodeElementIndex returns -1,
        // CompositeDecoder.DECODE_DONE.
        var nextIndex = 1
        while (nextIndex != 0) {
            // Keys may come in any order; any index other than 0 to 2, such as
            // CompositeDecoder.UNKNOWN_NAME (-3), throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> nextIndex = 0
                0 -> {
                    // The current value is passed as the previous one, so a repeated key is
                    // decoded again with the earlier result available to the decoder.
                    dashField = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ProtocolApi.serializer(),
                        dashField
                    )
                    fieldBitmask = fieldBitmask or 1
                }

                1 -> {
                    mssField = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        ProtocolApi.serializer(),
                        mssField
                    )
                    fieldBitmask = fieldBitmask or 2
                }

                2 -> {
                    hlsField = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        ProtocolApi.serializer(),
                        hlsField
                    )
                    fieldBitmask = fieldBitmask or 4
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // Closes the structure after the loop so the decoder can finish reading the object.
        compositeDecoder.endStructure(descriptor)
        // Absent and null elements both end as EMPTY, so input with only dash set to null decodes
        // the same as empty input.
        return StreamsApi(dashField ?: ProtocolApi.EMPTY, mssField ?: ProtocolApi.EMPTY, hlsField ?: ProtocolApi.EMPTY)
    }

    override fun serialize(encoder: Encoder, value: StreamsApi) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // When shouldEncodeElementDefault is false, an element is written only if it differs from
        // ProtocolApi.EMPTY. When true, it is always written. A null value also differs
        // from defaultInstance, so it is written as null.
        if (!compositeEncoder.shouldEncodeElementDefault(descriptor, 0)) {
            // Compared through ProtocolApi's equals; with dash EMPTY and mss set, only mss is
            // written.
            if (value.dash != ProtocolApi.EMPTY) {
                compositeEncoder.encodeNullableSerializableElement(
                    descriptor,
                    0,
                    ProtocolApi.serializer(),
                    value.dash
                )
            }
        } else {
            // A null written here reads back as EMPTY through deserialize.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                ProtocolApi.serializer(),
                value.dash
            )
        }
        if (!compositeEncoder.shouldEncodeElementDefault(descriptor, 1)) {
            if (value.mss != ProtocolApi.EMPTY) {
                compositeEncoder.encodeNullableSerializableElement(
                    descriptor,
                    1,
                    ProtocolApi.serializer(),
                    value.mss
                )
            }
        } else {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ProtocolApi.serializer(), value.mss)
        }
        if (!compositeEncoder.shouldEncodeElementDefault(descriptor, 2)) {
            if (value.hls != ProtocolApi.EMPTY) {
                compositeEncoder.encodeNullableSerializableElement(
                    descriptor,
                    2,
                    ProtocolApi.serializer(),
                    value.hls
                )
            }
        } else {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                ProtocolApi.serializer(),
                value.hls
            )
        }
        // Closed only after all three elements, matching beginStructure above.
        compositeEncoder.endStructure(descriptor)
    }
}
