/*
 * Decodes and encodes ShowcaseLineYouWatchedApi as a twelve-element structure in which every
 * element is optional. Decoding starts each local at a default or null, loops over element indices
 * until DECODE_DONE, and reads each known index with the matching primitive decoder or child
 * serializer. It sets bit 1 shl index in a bit field and throws UnknownFieldException for an
 * unexpected index. Encoding mirrors the defaults, writing an element only when it differs from
 * its default or the format asks for defaults, so a default value round-trips through absence.
 * Defaults live in three places: starting values, null fallbacks and encoder comparisons, and
 * these must change together.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.showcase.lines.ShowcaseLineYouWatchedApi

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.obverix.core.network.api.models.common.LineTypeApi
import kotlinx.serialization.builtins.ListSerializer
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemSerializers

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object ShowcaseLineYouWatchedApiSerializer : GeneratedSerializer<ShowcaseLineYouWatchedApi> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lines.ShowcaseLineYouWatchedApi", this, 12).apply {
      addElement("id", true)
      addElement("collectionId", true)
      addElement("type", true)
      addElement("title", true)
      addElement("subtitle", true)
      addElement("text", true)
      addElement("lineIndex", true)
      addElement("contentUrl", true)
      addElement("webUrl", true)
      addElement("description", true)
      addElement("items", true)
      addElement("countItems", true)
    }

  /**
   * Entries follow element order: index 2 uses CategoryTypeSerializer for LineTypeApi and index 10
   * a list of showcase line items, while the rest are built-in primitive serializers.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Long.serializer(),
      Long.serializer(),
      CategoryTypeSerializer,
      String.serializer(),
      String.serializer(),
      String.serializer(),
      Int.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      ListSerializer(ShowcaseLineItemSerializers),
      Int.serializer()
  )

  override fun deserialize(decoder: Decoder): ShowcaseLineYouWatchedApi {
    // These starting values are placeholders; fields not decoded take the model's defaults.
    var id: Long = 0
    var collectionId: Long = 0
    var type: LineTypeApi? = null
    var title: String? = null
    var subtitle: String? = null
    var text: String? = null
    // lineIndex starts at -1, not 0, so an absent lineIndex decodes as -1.
    var lineIndex: Int = -1
    var contentUrl: String? = null
    var webUrl: String? = null
    var description: String? = null
    var items: List<ShowcaseLineItemApi>? = null
    var countItems: Int = 0
    var _bitField: Int = 0
    decoder.decodeStructure(descriptor) {
      while (true) {
        val _index = decodeElementIndex(descriptor)
        when (_index)  {
          0 -> {
            id = decodeLongElement(descriptor,_index)
            // Each branch sets bit 1 shl index. For example, index 6 sets 0b1000000 (64) and index
            // 11 sets 0b100000000000 (2048), so with all twelve present the field is 4095.
            _bitField = _bitField or 0b1
          }
          1 -> {
            collectionId = decodeLongElement(descriptor,_index)
            _bitField = _bitField or 0b10
          }
          2 -> {
            // The current type is passed in as the previous value, and a repeated type key assigns
            // the newly decoded result.
            type = decodeSerializableElement(descriptor,_index, CategoryTypeSerializer, type)
            _bitField = _bitField or 0b100
          }
          3 -> {
            title = decodeStringElement(descriptor,_index)
            _bitField = _bitField or 0b1000
          }
          4 -> {
            subtitle = decodeStringElement(descriptor,_index)
            _bitField = _bitField or 0b10000
          }
          5 -> {
            text = decodeStringElement(descriptor,_index)
            _bitField = _bitField or 0b100000
          }
          6 -> {
            lineIndex = decodeIntElement(descriptor,_index)
            _bitField = _bitField or 0b1000000
          }
          7 -> {
            contentUrl = decodeStringElement(descriptor,_index)
            _bitField = _bitField or 0b10000000
          }
          8 -> {
            webUrl = decodeStringElement(descriptor,_index)
            _bitField = _bitField or 0b100000000
          }
          9 -> {
            description = decodeStringElement(descriptor,_index)
            _bitField = _bitField or 0b1000000000
          }
          10 -> {
            // items and countItems are decoded independently, so countItems is never checked
            // against the list's size.
            items = decodeSerializableElement(descriptor,_index, ListSerializer(ShowcaseLineItemSerializers), items)
            _bitField = _bitField or 0b10000000000
          }
          11 -> {
            countItems = decodeIntElement(descriptor,_index)
            _bitField = _bitField or 0b100000000000
          }
          // DECODE_DONE ends the loop, and any index outside 0 to 11 throws UnknownFieldException.
          CompositeDecoder.DECODE_DONE -> break
          else -> throw UnknownFieldException(_index)
        }
      }
    }
    // Fields that were not decoded take the model's defaults.
    return ShowcaseLineYouWatchedApi(
      id,
      collectionId,
      type ?: LineTypeApi.Unknown,
      title ?: "",
      subtitle ?: "",
      text ?: "",
      lineIndex,
      contentUrl ?: "",
      webUrl ?: "",
      description ?: "",
      items ?: emptyList(),
      countItems
    )
  }

  override fun serialize(encoder: Encoder, `value`: ShowcaseLineYouWatchedApi) {
    val _desc = descriptor
    val id_field_: Long = value.id
    val collectionId_field_: Long = value.collectionId
    val type_field_: LineTypeApi = value.type
    val title_field_: String = value.title
    val subtitle_field_: String = value.subtitle
    val text_field_: String = value.text
    val lineIndex_field_: Int = value.lineIndex
    val contentUrl_field_: String = value.contentUrl
    val webUrl_field_: String = value.webUrl
    val description_field_: String = value.description
    val items_field_: List<ShowcaseLineItemApi> = value.items
    val countItems_field_: Int = value.countItems
    encoder.encodeStructure(_desc) {
      // Example: id 0 is skipped unless defaults are encoded, while id 7 is written, and decoding
      // a skipped id gives back 0.
      if (shouldEncodeElementDefault(descriptor, 0) || id_field_ != 0L) {
        encodeLongElement(descriptor, 0, id_field_)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || collectionId_field_ != 0L) {
        encodeLongElement(descriptor, 1, collectionId_field_)
      }
      // type is compared with LineTypeApi.Unknown, the same value the decoder falls back to when
      // type is absent.
      if (shouldEncodeElementDefault(descriptor, 2) || type_field_ != LineTypeApi.Unknown) {
        encodeSerializableElement(descriptor, 2, CategoryTypeSerializer, type_field_)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || title_field_ != "") {
        encodeStringElement(descriptor, 3, title_field_)
      }
      if (shouldEncodeElementDefault(descriptor, 4) || subtitle_field_ != "") {
        encodeStringElement(descriptor, 4, subtitle_field_)
      }
      if (shouldEncodeElementDefault(descriptor, 5) || text_field_ != "") {
        encodeStringElement(descriptor, 5, text_field_)
      }
      // Example: lineIndex 0 is written because it differs from -1, while -1 is omitted and
      // decodes back to -1.
      if (shouldEncodeElementDefault(descriptor, 6) || lineIndex_field_ != -1) {
        encodeIntElement(descriptor, 6, lineIndex_field_)
      }
      if (shouldEncodeElementDefault(descriptor, 7) || contentUrl_field_ != "") {
        encodeStringElement(descriptor, 7, contentUrl_field_)
      }
      if (shouldEncodeElementDefault(descriptor, 8) || webUrl_field_ != "") {
        encodeStringElement(descriptor, 8, webUrl_field_)
      }
      if (shouldEncodeElementDefault(descriptor, 9) || description_field_ != "") {
        encodeStringElement(descriptor, 9, description_field_)
      }
      // The comparison uses list equality, so any empty items list, whatever its implementation,
      // is omitted and decodes as emptyList().
      if (shouldEncodeElementDefault(descriptor, 10) || items_field_ != emptyList<Any?>()) {
        encodeSerializableElement(descriptor, 10, ListSerializer(ShowcaseLineItemSerializers), items_field_)
      }
      // countItems is compared with 0 on its own, so a non-empty list with countItems 0 writes the
      // items but not the count.
      if (shouldEncodeElementDefault(descriptor, 11) || countItems_field_ != 0) {
        encodeIntElement(descriptor, 11, countItems_field_)
      }
    }
  }
}
