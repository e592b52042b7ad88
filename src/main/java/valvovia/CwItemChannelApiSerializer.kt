/*
 * Converts ChannelApi to and from any kotlinx.serialization format by hand, using element indices
 * 0, 1 and 2 for id, title and slug. The descriptor fixes those indices, and childSerializers
 * lists the matching serializers in the same order. Both deserialize and serialize dispatch on the
 * indices. Any field may be missing on input, and a field equal to its default is left out on
 * output unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object CwItemChannelApiSerializer : GeneratedSerializer<ChannelApi> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lineitems.cw.CwItemApi.ChannelApi", this, 3)
  .apply {
    // The true flag marks each element optional, so input lacking a key still decodes.
    addElement("id", true)
    addElement("title", true)
    addElement("slug", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
                                                                 arrayOf(Long.serializer(), String.serializer(), String.serializer())

  override fun deserialize(decoder: Decoder): ChannelApi {
    val descriptor = this.descriptor
    var reading = true
    // Bitmask of decoded fields: 1 for id, 2 for title, 4 for slug. A field that was not read
    // keeps its default.
    var seen = 0
    var id = 0L
    var title: String? = null
    var slug: String? = null
    val composite = decoder.beginStructure(descriptor)
    while (reading) {
      // Returns -1 once the structure has no more elements, which ends the loop.
      val index = composite.decodeElementIndex(descriptor)
      if  (index == -1) {
        reading = false
      } else {
        if  (index != 0) {
          if  (index != 1) {
            if  (index != 2) {
              // Any index other than 0, 1 or 2 is rejected rather than skipped.
              throw UnknownFieldException(index)
            } else {
              slug = composite.decodeStringElement(descriptor, 2)
              seen = seen or 4
            }
          } else {
            title = composite.decodeStringElement(descriptor, 1)
            seen = seen or 2
          }
        } else {
          id = composite.decodeLongElement(descriptor, 0)
          seen = seen or 1
        }
      }
    }

    composite.endStructure(descriptor)
    // Fields never read fall back to 0 and empty strings, the same values serialize treats as
    // defaults.
    return ChannelApi(id, title ?: "", slug ?: "")
  }

  override fun serialize(encoder: Encoder, value: ChannelApi) {
    val slug = value.slug
    val title = value.title
    val id = value.id
    val descriptor = this.descriptor
    val composite = encoder.beginStructure(descriptor)
    // For example, with id 0 and defaults not requested, nothing is written for this element.
    if  (composite.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
      composite.encodeLongElement(descriptor, 0, id)
    }

    if  (composite.shouldEncodeElementDefault(descriptor, 1) || title != "") {
      composite.encodeStringElement(descriptor, 1, title)
    }

    if  (composite.shouldEncodeElementDefault(descriptor, 2) || slug != "") {
      composite.encodeStringElement(descriptor, 2, slug)
    }

    composite.endStructure(descriptor)
  }
}
