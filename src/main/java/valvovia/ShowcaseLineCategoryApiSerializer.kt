/*
 * Reads and writes ShowcaseLineCategoryApi as a twelve-element kotlinx.serialization structure in
 * which every element is optional. Each field has one default, which starts deserialize and is
 * also the value serialize compares against to decide whether to skip an element, so an omitted
 * element reads back as the same value. Element type uses CategoryTypeSerializer, and items uses a
 * list of ShowcaseLineItemSerializers, in childSerializers, deserialize and serialize alike. Those
 * must match in all three places. Indices 0 to 11 follow the descriptor's addElement order and the
 * constructor's argument order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.showcase.lines.ShowcaseLineCategoryApi

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.obverix.core.network.api.models.common.LineTypeApi
import kotlinx.serialization.builtins.ListSerializer
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemSerializers

@OptIn(InternalSerializationApi::class)
public object ShowcaseLineCategoryApiSerializer : GeneratedSerializer<ShowcaseLineCategoryApi> {
  /**
   * Every element is flagged optional, so a payload missing any key, or an empty object, decodes
   * to the defaults below instead of throwing.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lines.ShowcaseLineCategoryApi", this, 12).apply {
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
   * Slot 2 encodes LineTypeApi through CategoryTypeSerializer. Slot 10 is the list of line items
   * read through ShowcaseLineItemSerializers.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), Long.serializer(), CategoryTypeSerializer, String.serializer(), String.serializer(), String.serializer(), Int.serializer(), String.serializer(), String.serializer(), String.serializer(), ListSerializer(ShowcaseLineItemSerializers), Int.serializer())

  public override fun deserialize(decoder: Decoder): ShowcaseLineCategoryApi {
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    var id: Long = 0
    var collectionId: Long = 0
    var type: LineTypeApi = LineTypeApi.Unknown
    var title: String = ""
    var subtitle: String = ""
    var text: String = ""
    // lineIndex is the only field whose default is -1 rather than zero or empty: a value of 0 is
    // written by serialize, while -1 is omitted and read back as -1.
    var lineIndex: Int = -1
    var contentUrl: String = ""
    var webUrl: String = ""
    var description: String = ""
    var items: List<ShowcaseLineItemApi> = emptyList()
    var countItems: Int = 0
    var isLoop: Boolean = true
    // Fields are filled in the order the format reports them, a later copy of the same index
    // replaces an earlier one, and only DECODE_DONE ends the loop.
    while (isLoop) {
      val index: Int = composite.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE-> {
          isLoop = false
        }
        0-> {
          id = composite.decodeLongElement(descriptor, 0)
        }
        1-> {
          collectionId = composite.decodeLongElement(descriptor, 1)
        }
        2-> {
          // The current type goes in as the previous value, and LineTypeApi.Unknown stays when the
          // element is absent.
          type = composite.decodeSerializableElement(descriptor, 2, CategoryTypeSerializer, type)
        }
        3-> {
          title = composite.decodeStringElement(descriptor, 3)
        }
        4-> {
          subtitle = composite.decodeStringElement(descriptor, 4)
        }
        5-> {
          text = composite.decodeStringElement(descriptor, 5)
        }
        6-> {
          lineIndex = composite.decodeIntElement(descriptor, 6)
        }
        7-> {
          contentUrl = composite.decodeStringElement(descriptor, 7)
        }
        8-> {
          webUrl = composite.decodeStringElement(descriptor, 8)
        }
        9-> {
          description = composite.decodeStringElement(descriptor, 9)
        }
        10-> {
          // A new ListSerializer is built here on each call rather than taken from
          // childSerializers. An absent items element leaves the empty list.
          items = composite.decodeSerializableElement(descriptor, 10, ListSerializer(ShowcaseLineItemSerializers), items)
        }
        11-> {
          // countItems is read as its own element and is not derived from items.size, so the two
          // can differ in a decoded object.
          countItems = composite.decodeIntElement(descriptor, 11)
        }
        else-> {
          // Indices beyond 11 end decoding with UnknownFieldException.
          throw UnknownFieldException(index)
        }
      }

    }

    composite.endStructure(descriptor)
    return ShowcaseLineCategoryApi(id, collectionId, type, title, subtitle, text, lineIndex, contentUrl, webUrl, description, items, countItems)
  }

  public override fun serialize(encoder: Encoder, `value`: ShowcaseLineCategoryApi) {
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeEncoder = encoder.beginStructure(descriptor)
    // Long fields compare against 0L: an id of 0 is skipped unless the format asks for defaults,
    // and an id of 5 is written.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
      composite.encodeLongElement(descriptor, 0, value.id)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.collectionId != 0L) {
      composite.encodeLongElement(descriptor, 1, value.collectionId)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.type != LineTypeApi.Unknown) {
      composite.encodeSerializableElement(descriptor, 2, CategoryTypeSerializer, value.type)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.title != "") {
      composite.encodeStringElement(descriptor, 3, value.title)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.subtitle != "") {
      composite.encodeStringElement(descriptor, 4, value.subtitle)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.text != "") {
      composite.encodeStringElement(descriptor, 5, value.text)
    }
    // With lineIndex 0 this condition is true and 0 is written; only -1 is skipped.
    if (composite.shouldEncodeElementDefault(descriptor, 6) || value.lineIndex != -1) {
      composite.encodeIntElement(descriptor, 6, value.lineIndex)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 7) || value.contentUrl != "") {
      composite.encodeStringElement(descriptor, 7, value.contentUrl)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 8) || value.webUrl != "") {
      composite.encodeStringElement(descriptor, 8, value.webUrl)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 9) || value.description != "") {
      composite.encodeStringElement(descriptor, 9, value.description)
    }
    // Any empty list equals emptyList() structurally, so an empty items list is skipped even if it
    // is a different list instance.
    if (composite.shouldEncodeElementDefault(descriptor, 10) || value.items != emptyList<ShowcaseLineItemApi>()) {
      composite.encodeSerializableElement(descriptor, 10, ListSerializer(ShowcaseLineItemSerializers), value.items)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 11) || value.countItems != 0) {
      composite.encodeIntElement(descriptor, 11, value.countItems)
    }
    // Closes the structure after all twelve checks, including when none of them wrote anything.
    composite.endStructure(descriptor)
  }
}
