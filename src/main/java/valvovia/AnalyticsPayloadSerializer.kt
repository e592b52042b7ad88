/*
 * Reads and writes AnalyticsPayload as a ten-element kotlinx.serialization structure in which
 * every element may be absent. serialize skips each element that still holds its default unless
 * the format asks for defaults. deserialize starts each field at that same default and replaces
 * only the elements it meets, so a skipped element reads back unchanged. Element indices 0 to 9
 * link four things: the descriptor's addElement order, the slots of the shared child serializer
 * array, the when branches and the constructor arguments. A new or moved field has to change all
 * four together.
 */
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
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.AnalyticsPayload
import com.belroro.utils.analytics.models.ClientPayload
import com.belroro.utils.analytics.models.DeviceMeta
import com.belroro.utils.analytics.models.EmMeta
import com.belroro.utils.analytics.models.UrlPayload
import com.belroro.utils.analytics.models.UtmPayload

@OptIn(InternalSerializationApi::class)
public object AnalyticsPayloadSerializer : GeneratedSerializer<AnalyticsPayload> {
  /**
   * The true flag marks each element optional, so input that lacks a key decodes to the default
   * instead of failing. The position of each addElement call is the index the methods below use.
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
   * Returns the same lazily built array each time. The model's own serializer is looked up once,
   * on first use, and serialize and deserialize both index into that array by element position.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = children

  /** The element serializers of the model's own plugin serializer, in descriptor order. */
  private val children: Array<KSerializer<*>> by lazy {
    (AnalyticsPayload.serializer() as GeneratedSerializer<*>).childSerializers()
  }

  public override fun deserialize(decoder: Decoder): AnalyticsPayload {
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    val childSerializers: Array<KSerializer<*>> = children
    // Each default must equal the value serialize compares against. If they differ, a field
    // skipped on encode decodes to something else. For example, viewId is omitted when it equals
    // AppIdentifier.DEFAULT.toString() and is read back as that same value.
    var referer: String = ""
    var viewId: String = AppIdentifier.DEFAULT.toString()
    var action: AnalyticsAction = AnalyticsAction.UNKNOWN
    var eventMeta: Map<String, Any?> = emptyMap()
    var url: UrlPayload = UrlPayload.EMPTY
    var utm: UtmPayload = UtmPayload.EMPTY
    var emMeta: EmMeta? = null
    var client: ClientPayload = ClientPayload.EMPTY
    var deviceMeta: DeviceMeta = DeviceMeta.EMPTY
    var platform: String = ""
    var isLoop: Boolean = true
    // Elements are taken in whatever order the format reports them. A repeated index overwrites
    // the earlier value, and the loop ends only when decodeElementIndex returns DECODE_DONE.
    while (isLoop) {
      val index: Int = composite.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE-> {
          isLoop = false
        }
        0-> {
          referer = composite.decodeStringElement(descriptor, 0)
        }
        1-> {
          viewId = composite.decodeStringElement(descriptor, 1)
        }
        2-> {
          // The slot serializer is cast to KSerializer<Any?> and the result is cast back to
          // AnalyticsAction. The current value goes in as the previous value.
          action = composite.decodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<Any?>, action) as AnalyticsAction
        }
        3-> {
          eventMeta = composite.decodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<Any?>, eventMeta) as Map<String, Any?>
        }
        4-> {
          url = composite.decodeSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<UrlPayload>, url)
        }
        5-> {
          utm = composite.decodeSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<UtmPayload>, utm)
        }
        6-> {
          // emMeta is the only element decoded through the nullable path, so an explicit null in
          // the input is accepted and yields null, the same as leaving the element out.
          emMeta = composite.decodeNullableSerializableElement(descriptor, 6, childSerializers[6] as KSerializer<EmMeta?>, emMeta)
        }
        7-> {
          client = composite.decodeSerializableElement(descriptor, 7, childSerializers[7] as KSerializer<ClientPayload>, client)
        }
        8-> {
          deviceMeta = composite.decodeSerializableElement(descriptor, 8, childSerializers[8] as KSerializer<DeviceMeta>, deviceMeta)
        }
        9-> {
          platform = composite.decodeStringElement(descriptor, 9)
        }
        else-> {
          // Any index other than 0 to 9 or DECODE_DONE stops decoding with UnknownFieldException.
          throw UnknownFieldException(index)
        }
      }

    }

    composite.endStructure(descriptor)
    // Arguments follow descriptor order, so referer is first and platform is last.
    return AnalyticsPayload(referer, viewId, action, eventMeta, url, utm, emMeta, client, deviceMeta, platform)
  }

  /**
   * Example: take a payload whose only non-default field is platform, set to a non-empty value,
   * under a format that does not encode defaults. Only element 9 is written.
   */
  public override fun serialize(encoder: Encoder, `value`: AnalyticsPayload) {
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeEncoder = encoder.beginStructure(descriptor)
    val childSerializers: Array<KSerializer<*>> = children
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.referer != "") {
      composite.encodeStringElement(descriptor, 0, value.referer)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.viewId != AppIdentifier.DEFAULT.toString()) {
      composite.encodeStringElement(descriptor, 1, value.viewId)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.action != AnalyticsAction.UNKNOWN) {
      composite.encodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<Any?>, value.action)
    }
    // The comparison is structural, so any empty map counts as the default and is skipped.
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.eventMeta != emptyMap<String, Any?>()) {
      composite.encodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<Any?>, value.eventMeta)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.url != UrlPayload.EMPTY) {
      composite.encodeSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<UrlPayload>, value.url)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.utm != UtmPayload.EMPTY) {
      composite.encodeSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<UtmPayload>, value.utm)
    }
    // When the format asks for defaults, a null emMeta is still written, as an explicit null
    // through the nullable encoder.
    if (composite.shouldEncodeElementDefault(descriptor, 6) || value.emMeta != null) {
      composite.encodeNullableSerializableElement(descriptor, 6, childSerializers[6] as KSerializer<EmMeta?>, value.emMeta)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 7) || value.client != ClientPayload.EMPTY) {
      composite.encodeSerializableElement(descriptor, 7, childSerializers[7] as KSerializer<ClientPayload>, value.client)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 8) || value.deviceMeta != DeviceMeta.EMPTY) {
      composite.encodeSerializableElement(descriptor, 8, childSerializers[8] as KSerializer<DeviceMeta>, value.deviceMeta)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 9) || value.platform != "") {
      composite.encodeStringElement(descriptor, 9, value.platform)
    }
    // endStructure closes the object whether or not any element was written. With every field at
    // its default, the result is an empty structure.
    composite.endStructure(descriptor)
  }
}
