/*
 * Converts SimpleDeviceWithIdApi to and from kotlinx.serialization formats as a structure with one
 * optional string element, deviceName. deserialize yields an empty name when the key is missing,
 * and serialize omits an empty name unless the format asks for defaults, so an empty name works as
 * the default in both directions.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

object SimpleDeviceWithIdApiSerializer : GeneratedSerializer<SimpleDeviceWithIdApi> {
    public override val descriptor: SerialDescriptor

    init {
        // The count 1 must match the single addElement call and the one serializer in
        // childSerializers.
        val schema = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.devices.DeviceApi.SimpleDeviceWithIdApi", this, 1)
        schema.addElement("deviceName", true)
        descriptor = schema
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    public override fun deserialize(decoder: Decoder): SimpleDeviceWithIdApi {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var reading = true
        // Bit mask of the elements read from the input.
        var seen = 0
        var deviceName: String? = null
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = false
            } else if (index != 0) {
                // Any index other than 0 is rejected rather than skipped.
                throw UnknownFieldException(index)
            } else {
                deviceName = input.decodeStringElement(descriptor, 0)
                // With only one element, seen is set to 1 directly instead of being combined with
                // or.
                seen = 1
            }
        }
        input.endStructure(descriptor)
        return SimpleDeviceWithIdApi(deviceName ?: "")
    }

    public override fun serialize(encoder: Encoder, entity: SimpleDeviceWithIdApi) {
        val deviceName = entity.deviceName

        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // For example, an empty deviceName writes no key under a format that skips defaults, and
        // decoding that output gives an empty name again.
        if (output.shouldEncodeElementDefault(descriptor, 0) || deviceName != "") {
            output.encodeStringElement(descriptor, 0, deviceName)
        }
        output.endStructure(descriptor)
    }
}
