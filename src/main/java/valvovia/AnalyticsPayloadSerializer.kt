@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import com.belroro.utils.analytics.models.EventMeta

@OptIn(InternalSerializationApi::class)
public object AnalyticsPayloadSerializer : GeneratedSerializer<AnalyticsPayload> {
  /**
   * Element order fixes the indexes used by deserialize, serialize and childSerializers, so
   * reordering these calls shifts every index below. Each element is optional (true), so a missing
   * key keeps the default set in deserialize.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.amedia_analytics.impl.models.AnalyticsPayload", this, 10).apply {
    addElement("referer", true)
    addElement("viewId", true)
    addElement("action", true)
    addElement("eventMeta", true)
    addElement("url", true)
    addElement("utm", true)
    addElement("emMeta", true)
    addElement("client", true)
    addElement("deviceMeta", true)
    addElement("platform", true)
  }

  /**
   * Entries must follow descriptor order. Entries 2 and 3 come from the lazy array on
   * AnalyticsPayload, the same instances used in the decode and encode branches. Only emMeta
   * accepts null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), AnalyticsPayload.childSerializers[2].value, AnalyticsPayload.childSerializers[3].value, UrlPayloadSerializer, UtmSerializer, EmMetaSerializer.nullable, ClientPayloadSerializer, DeviceMetaSerializer, String.serializer())

  public override fun deserialize(decoder: Decoder): AnalyticsPayload {
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    val childSerializers: Array<Lazy<KSerializer<*>>> = AnalyticsPayload.childSerializers
    // Each default must equal the value serialize compares against. If they differ, a field
    // skipped on encode decodes to something else. For example, viewId is omitted when it equals
    // AppIdentifier.toString() and is read back as that same value.
    var referer: String = ""
    var viewId: String = AppIdentifier.toString()
    var action: EventType = EventType.UNKNOWN
    var eventMeta: Map<String, String> = emptyMap()
    var url: EventMeta = EventMeta.EMPTY
    var utm: UtmPayload = UtmPayload.EMPTY
    var emMeta: EmMeta? = null
    var client: ClientPayload = ClientPayload.EMPTY
    var deviceMeta: DeviceMeta = DeviceMeta.EMPTY
    var platform: String = ""
    // Keys are handled in whatever order the input gives them, until decodeElementIndex returns
    // -1. A key that appears twice overwrites the earlier value.
    var isLoop: Boolean = true
    while (isLoop) {
      val index: Int = composite.decodeElementIndex(descriptor)
      when (index) {
        -1-> {
          isLoop = false
        }
        0-> {
          referer = composite.decodeStringElement(descriptor, 0)
        }
        1-> {
          viewId = composite.decodeStringElement(descriptor, 1)
        }
        2-> {
          // The current value is passed as the old value, so the first read receives the default.
          action = composite.decodeSerializableElement(descriptor, 2, childSerializers[2].value as KSerializer<Any?>, action) as EventType
        }
        3-> {
          eventMeta = composite.decodeSerializableElement(descriptor, 3, childSerializers[3].value as KSerializer<Any?>, eventMeta) as Map<String, String>
        }
        4-> {
          url = composite.decodeSerializableElement(descriptor, 4, UrlPayloadSerializer, url)
        }
        5-> {
          utm = composite.decodeSerializableElement(descriptor, 5, UtmSerializer, utm)
        }
        6-> {
          emMeta = composite.decodeNullableSerializableElement(descriptor, 6, EmMetaSerializer, emMeta)
        }
        7-> {
          client = composite.decodeSerializableElement(descriptor, 7, ClientPayloadSerializer, client)
        }
        8-> {
          deviceMeta = composite.decodeSerializableElement(descriptor, 8, DeviceMetaSerializer, deviceMeta)
        }
        9-> {
          platform = composite.decodeStringElement(descriptor, 9)
        }
        else-> {
          // Any index outside -1..9 throws instead of being skipped.
          throw UnknownFieldException(index)
        }
      }

    }

    // Reached only after the loop ends, so endStructure is skipped when any element fails to
    // decode.
    composite.endStructure(descriptor)
    return AnalyticsPayload(referer, viewId, action, eventMeta, url, utm, emMeta, client, deviceMeta, platform)
  }

  public override fun serialize(encoder: Encoder, `value`: AnalyticsPayload) {
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeEncoder = encoder.beginStructure(descriptor)
    val childSerializers: Array<Lazy<KSerializer<*>>> = AnalyticsPayload.childSerializers
    // Each field is written only when it differs from its default, or when the format asks for
    // defaults. With no defaults requested, an empty referer leaves no key at all.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.referer != "") {
      composite.encodeStringElement(descriptor, 0, value.referer)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.viewId != AppIdentifier.toString()) {
      composite.encodeStringElement(descriptor, 1, value.viewId)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.action != EventType.UNKNOWN) {
      composite.encodeSerializableElement(descriptor, 2, childSerializers[2].value as KSerializer<Any?>, value.action)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.eventMeta != emptyMap<String, String>()) {
      composite.encodeSerializableElement(descriptor, 3, childSerializers[3].value as KSerializer<Any?>, value.eventMeta)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.url != EventMeta.EMPTY) {
      composite.encodeSerializableElement(descriptor, 4, UrlPayloadSerializer, value.url)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.utm != UtmPayload.EMPTY) {
      composite.encodeSerializableElement(descriptor, 5, UtmSerializer, value.utm)
    }
    // Null is the default here, so emMeta is written as an explicit null only when defaults are
    // requested.
    if (composite.shouldEncodeElementDefault(descriptor, 6) || value.emMeta != null) {
      composite.encodeNullableSerializableElement(descriptor, 6, EmMetaSerializer, value.emMeta)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 7) || value.client != ClientPayload.EMPTY) {
      composite.encodeSerializableElement(descriptor, 7, ClientPayloadSerializer, value.client)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 8) || value.deviceMeta != DeviceMeta.EMPTY) {
      composite.encodeSerializableElement(descriptor, 8, DeviceMetaSerializer, value.deviceMeta)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 9) || value.platform != "") {
      composite.encodeStringElement(descriptor, 9, value.platform)
    }
    composite.endStructure(descriptor)
  }
}
