/*
 * Reads and writes DeviceApi with kotlinx.serialization as a structure of five optional elements.
 * deserialize takes elements in whatever order the decoder reports them, stores each in a local
 * and sets its bit in a mask, then builds DeviceApi with a default for every element whose bit
 * stayed clear. serialize works the other way, writing an element only when it differs from that
 * same default or the encoder asks for defaults. The element order in the descriptor, in
 * childSerializers and in both the when and if chains must stay identical, since they share the
 * indices 0 to 4.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, ExperimentalTime::class)
package valvovia

import java.util.UUID
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.CompositeDecoder

import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object DeviceSerializer : GeneratedSerializer<DeviceApi> {

    /**
     * The serial name and the five element names define the wire keys; the true argument marks
     * each element optional, so input that lacks a key still decodes instead of failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.devices.DeviceApi", this@DeviceSerializer, 5).apply {
        this.addElement("id", true)
        this.addElement("deviceId", true)
        this.addElement("deviceName", true)
        this.addElement("iconUrl", true)
        this.addElement("lastUse", true)
    }

    /**
     * Element serializers listed in descriptor index order: index 0 uses UuidSerializer, index 4
     * uses TimestampSerializer, and the rest are plain strings.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        UuidSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        TimestampSerializer,
    )

    public override fun deserialize(decoder: Decoder): DeviceApi {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var reading = true
        // Bit n is set once element n has been read (bit 0 = id … bit 4 = lastUse). Reading only
        // deviceName and lastUse gives 0x14. Fields whose bit is clear take their defaults.
        var mask = 0
        var id: UUID? = null
        var deviceId: String? = null
        var deviceName: String? = null
        var iconUrl: String? = null
        var lastUse: Instant? = null
        while (reading) {
            // Each pass yields the index of the next element present in the input, or DECODE_DONE
            // to end the loop; an index outside 0..4 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    id = composite.decodeSerializableElement(descriptor, 0, UuidSerializer, id) as UUID
                    mask = mask or 0x00000001
                }

                1 -> {
                    deviceId = composite.decodeStringElement(descriptor, 1)
                    mask = mask or 0x00000002
                }

                2 -> {
                    deviceName = composite.decodeStringElement(descriptor, 2)
                    mask = mask or 0x00000004
                }

                3 -> {
                    iconUrl = composite.decodeStringElement(descriptor, 3)
                    mask = mask or 0x00000008
                }

                4 -> {
                    lastUse = composite.decodeSerializableElement(descriptor, 4, TimestampSerializer, lastUse) as Instant
                    mask = mask or 0x00000010
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // A set bit means its variable was assigned a non-null value, so !! cannot throw there.
        // With mask 0x14, id becomes AppIdentifier.EMPTY, deviceId and iconUrl become empty
        // strings, and deviceName and lastUse keep the decoded values.
        return DeviceApi(
            id = if (mask and 1 == 0) AppIdentifier.EMPTY else id!!,
            deviceId = if (mask and 2 == 0) "" else deviceId!!,
            deviceName = if (mask and 4 == 0) "" else deviceName!!,
            iconUrl = if (mask and 8 == 0) "" else iconUrl!!,
            lastUse = if (mask and 16 == 0) Clock.System.now() else lastUse!!,
        )
    }

    public override fun serialize(encoder: Encoder, value: DeviceApi) {
        val id = value.id
        val deviceId = value.deviceId
        val deviceName = value.deviceName
        val iconUrl = value.iconUrl
        val lastUse = value.lastUse
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // An element equal to its default is left out unless shouldEncodeElementDefault says the
        // format wants defaults written; an empty deviceId, for example, is skipped.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || id != AppIdentifier.EMPTY) {
            composite.encodeSerializableElement(descriptor, 0, UuidSerializer, id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || deviceId != "") {
            composite.encodeStringElement(descriptor, 1, deviceId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || deviceName != "") {
            composite.encodeStringElement(descriptor, 2, deviceName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || iconUrl != "") {
            composite.encodeStringElement(descriptor, 3, iconUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || lastUse != Clock.System.now()) {
            composite.encodeSerializableElement(descriptor, 4, TimestampSerializer, lastUse)
        }
        composite.endStructure(descriptor)
    }
}
