@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object DeviceSerializer : GeneratedSerializer<DeviceApi> {

    /**
     * Five elements, each marked optional, so any of them may be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.devices.DeviceApi", this@DeviceSerializer, 5).apply {
        this.k("id", true)
        this.k("deviceId", true)
        this.k("deviceName", true)
        this.k("iconUrl", true)
        this.k("lastUse", true)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DeviceIdSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        TimestampSerializer,
    )

    public override fun deserialize(decoder: Decoder): DeviceApi {
        val descriptor: SerialDescriptor = this.descriptor
        // Fields arrive in whatever order the decoder yields them. An index of -1 ends the
        // structure.
        val composite: CompositeDecoder = decoder.d(descriptor)
        var reading = true
        // Bit n is set once element n has been read (bit 0 = id … bit 4 = lastUse). Reading only
        // deviceName and lastUse gives 0x14. The mask goes to the constructor with the values.
        var mask = 0
        var id: DeviceId? = null
        var deviceId: String? = null
        var deviceName: String? = null
        var iconUrl: String? = null
        var lastUse: Timestamp? = null
        while (reading) {
            when (val index = composite.n(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // The previous value is passed in, so a repeated key is handed what was read
                    // before.
                    id = composite.F(descriptor, 0, DeviceIdSerializer, id) as DeviceId
                    mask = mask or 0x00000001
                }

                1 -> {
                    deviceId = composite.u(descriptor, 1)
                    mask = mask or 0x00000002
                }

                2 -> {
                    deviceName = composite.u(descriptor, 2)
                    mask = mask or 0x00000004
                }

                3 -> {
                    iconUrl = composite.u(descriptor, 3)
                    mask = mask or 0x00000008
                }

                4 -> {
                    lastUse = composite.F(descriptor, 4, TimestampSerializer, lastUse) as Timestamp
                    mask = mask or 0x00000010
                }

                else -> ThrowHelper.throwUnknownField(index) as Nothing
            }
        }
        // The structure is ended only after the loop, once every field has been read.
        composite.f(descriptor)
        return DeviceApi(mask, id, deviceId, deviceName, iconUrl, lastUse)
    }

    public override fun serialize(encoder: Encoder, value: DeviceApi) {
        val id = value.id
        val deviceId = value.deviceId
        val deviceName = value.deviceName
        val iconUrl = value.iconUrl
        val lastUse = value.lastUse
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeEncoder = encoder.d(descriptor)
        // Each field is written only when it differs from its default, unless the encoder asks for
        // defaults to be encoded.
        if (composite.q(descriptor) || id != DeviceId.DEFAULT) {
            composite.u(descriptor, 0, DeviceIdSerializer, id)
        }
        if (composite.q(descriptor) || deviceId != "") {
            composite.x(descriptor, 1, deviceId)
        }
        if (composite.q(descriptor) || deviceName != "") {
            composite.x(descriptor, 2, deviceName)
        }
        if (composite.q(descriptor) || iconUrl != "") {
            composite.x(descriptor, 3, iconUrl)
        }
        if (composite.q(descriptor) || lastUse != Timestamp.defaultValue()) {
            composite.u(descriptor, 4, TimestampSerializer, lastUse)
        }
        composite.f(descriptor)
    }
}
