/*
 * Converts DeviceMeta to and from any kotlinx.serialization format as a structure of ten named
 * elements. The descriptor fixes each element's name and index from 0 to 9, and childSerializers
 * lists one serializer per index in the same order. Both deserialize and serialize address
 * elements only by these indices, so the descriptor, childSerializers and both methods must change
 * together. Every element is optional: on read, a missing element takes a default, and on write,
 * an element equal to its default is skipped unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import java.util.UUID
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer

public object DeviceMetaSerializer : GeneratedSerializer<DeviceMeta> {

	/**
	 * Passing this object as the owner lets the descriptor take its element descriptors from
	 * childSerializers, and the count of 10 must equal the number of addElement calls below.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"com.belroro.amedia_analytics.impl.models.DeviceMeta",
		DeviceMetaSerializer,
		10,
	).apply {
		// The second argument marks each element optional, so a decoder accepts input that leaves
		// it out instead of reporting a missing field.
		addElement("appVersion", true)
		addElement("id", true)
		addElement("model", true)
		addElement("os", true)
		addElement("osVersion", true)
		addElement("resolution", true)
		addElement("type", true)
		addElement("vendor", true)
		addElement("browserName", true)
		addElement("browserVersion", true)
	}

	/**
	 * Order follows the descriptor indices: index 1 uses UUIDSerializer, and only indices 8 and 9
	 * accept null.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, UUIDSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer.nullable, StringSerializer.nullable)

	override fun deserialize(decoder: Decoder): DeviceMeta {
		var browserName: String? = null
		var browserVersion: String? = null
		var appVersion: String? = null
		var deviceId: UUID? = null
		var deviceModel: String? = null
		var os: String? = null
		var osVersion: String? = null
		var resolution: String? = null
		var deviceType: String? = null
		var deviceVendor: String? = null
		val composite = decoder.beginStructure(descriptor)
		var readingElements = true
		// Bit n is set once element n has been read
		var seenMask = 0
		while (readingElements) {
			// Elements may arrive in any order, and a repeated string element replaces the earlier
			// value. The result is -1 once the structure is done, and any index outside 0 to 9
			// raises UnknownFieldException.
			val index = composite.decodeElementIndex(descriptor)
			when (index) {
				-1 -> readingElements = false
				0 -> {
					appVersion = composite.decodeStringElement(descriptor, 0)
					seenMask = seenMask or 1
				}
				1 -> {
					deviceId = composite.decodeSerializableElement(descriptor, 1, UUIDSerializer, deviceId)
					seenMask = seenMask or 2
				}
				2 -> {
					deviceModel = composite.decodeStringElement(descriptor, 2)
					seenMask = seenMask or 4
				}
				3 -> {
					os = composite.decodeStringElement(descriptor, 3)
					seenMask = seenMask or 8
				}
				4 -> {
					osVersion = composite.decodeStringElement(descriptor, 4)
					seenMask = seenMask or 16
				}
				5 -> {
					resolution = composite.decodeStringElement(descriptor, 5)
					seenMask = seenMask or 32
				}
				6 -> {
					deviceType = composite.decodeStringElement(descriptor, 6)
					seenMask = seenMask or 64
				}
				7 -> {
					deviceVendor = composite.decodeStringElement(descriptor, 7)
					seenMask = seenMask or 128
				}
				8 -> {
					// Unlike the string elements above, this one can decode an explicit null,
					// which then stays null in the result.
					browserName = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, browserName)
					seenMask = seenMask or 256
				}
				9 -> {
					browserVersion = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, browserVersion)
					seenMask = seenMask or 512
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// Called only after the loop ends, so the decoder can consume the end of the structure
		// before the object is built.
		composite.endStructure(descriptor)
		// Elements absent from input (their bit unset in the mask) take DeviceMeta's defaults.
		return DeviceMeta(
			appVersion = appVersion ?: "",
			deviceId = deviceId ?: AppIdentifier.defaultUuid,
			deviceModel = deviceModel ?: "",
			os = os ?: "android",
			osVersion = osVersion ?: "",
			resolution = resolution ?: "",
			deviceType = deviceType ?: "",
			deviceVendor = deviceVendor ?: "",
			browserName = if (seenMask and 256 == 0) null else browserName,
			browserVersion = if (seenMask and 512 == 0) null else browserVersion,
		)
	}

	/**
	 * Reads every property first, then writes the elements in index order 0 to 9 inside a single
	 * structure, using the same indices that deserialize reads.
	 */
	override fun serialize(encoder: Encoder, value: DeviceMeta) {
		var browserVersion: String? = value.browserVersion
		val browserName: String? = value.browserName
		val deviceVendor: String = value.deviceVendor
		val deviceType: String = value.deviceType
		val resolution: String = value.resolution
		val osVersion: String = value.osVersion
		val os: String = value.os
		val deviceModel: String = value.deviceModel
		val deviceId: UUID = value.deviceId
		val appVersion: String = value.appVersion
		val desc = descriptor
		val composite = encoder.beginStructure(desc)
		// Elements equal to their defaults are written only when the format asks for defaults
		if (composite.shouldEncodeElementDefault(desc, 0) || appVersion != "") {
			composite.encodeStringElement(desc, 0, appVersion)
		}
		if (composite.shouldEncodeElementDefault(desc, 1) || deviceId != AppIdentifier.EMPTY) {
			composite.encodeSerializableElement(desc, 1, UUIDSerializer, deviceId)
		}
		if (composite.shouldEncodeElementDefault(desc, 2) || deviceModel != "") {
			composite.encodeStringElement(desc, 2, deviceModel)
		}
		// The default os is "android", so a value of "android" is left out unless defaults are
		// requested, and deserialize restores "android" when the element is missing.
		if (composite.shouldEncodeElementDefault(desc, 3) || os != "android") {
			composite.encodeStringElement(desc, 3, os)
		}
		if (composite.shouldEncodeElementDefault(desc, 4) || osVersion != "") {
			composite.encodeStringElement(desc, 4, osVersion)
		}
		if (composite.shouldEncodeElementDefault(desc, 5) || resolution != "") {
			composite.encodeStringElement(desc, 5, resolution)
		}
		if (composite.shouldEncodeElementDefault(desc, 6) || deviceType != "") {
			composite.encodeStringElement(desc, 6, deviceType)
		}
		if (composite.shouldEncodeElementDefault(desc, 7) || deviceVendor != "") {
			composite.encodeStringElement(desc, 7, deviceVendor)
		}
		// The default for both browser fields is null. With defaults off, a null name is not
		// written and reads back as null; with defaults on, an explicit null is written.
		if (composite.shouldEncodeElementDefault(desc, 8) || browserName != null) {
			composite.encodeNullableSerializableElement(desc, 8, StringSerializer, browserName)
		}
		if (composite.shouldEncodeElementDefault(desc, 9) || browserVersion != null) {
			composite.encodeNullableSerializableElement(desc, 9, StringSerializer, browserVersion)
		}
		// Closes the structure opened above; every element must be written between beginStructure
		// and this call.
		composite.endStructure(desc)
	}
}
