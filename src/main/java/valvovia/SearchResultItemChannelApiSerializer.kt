/*
 * Converts SearchResultItemChannel to and from any kotlinx.serialization format, in the shape the
 * serialization plugin generates. The descriptor lists eight optional elements. Their indices tie
 * together childSerializers, the decode loop and the encode calls, so all three must keep one
 * order. Decoding starts every slot at its default and overwrites only the elements the input
 * supplies. Encoding skips any element still at its default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object SearchResultItemChannelApiSerializer : GeneratedSerializer<SearchResultItemChannel> {

  /**
   * The count passed here must equal the number of addElement calls below, which is eight.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "com.belroro.core.network.api.models.search.lineitems.SearchResultItemChannelApi",
      this,
      8,
    ).apply {
      // The second argument marks each element optional, so input that lacks it decodes without a
      // missing-field error.
      addElement("id", true)
      addElement("title", true)
      addElement("playbackUrl", true)
      addElement("url", true)
      addElement("webUrl", true)
      addElement("noTrimLogo", true)
      addElement("smallLogo", true)
      addElement("slug", true)
    }

  /**
   * Entry i is the serializer for element i: a Long for id, then seven Strings in descriptor
   * order.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf<KSerializer<*>>(
      Long.serializer(),
      String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): SearchResultItemChannel {

    return decoder.decodeStructure(
      descriptor = descriptor,
      block = {
        var slot0: Long = 0
        var slot1: String = ""
        var slot2: String = ""
        var slot3: String = ""
        var slot4: String = ""
        var slot5: String = ""
        var slot6: String = ""
        var slot7: String = ""

        var decodeLoop = true

        while (decodeLoop) {

          // A format may return indices in any order or skip some of them. -1 is the decoder's
          // done marker and ends the loop. For example, input holding only id 7 and slug "news"
          // yields a channel with those two values and the empty default for the other six
          // strings.
          when (val index = decodeElementIndex(descriptor)) {
            -1 -> {
              decodeLoop = false
            }
            0 -> {
              slot0 = decodeLongElement(descriptor, 0)
            }
            1 -> {
              slot1 = decodeStringElement(descriptor, 1)
            }
            2 -> {
              slot2 = decodeStringElement(descriptor, 2)
            }
            3 -> {
              slot3 = decodeStringElement(descriptor, 3)
            }
            4 -> {
              slot4 = decodeStringElement(descriptor, 4)
            }
            5 -> {
              slot5 = decodeStringElement(descriptor, 5)
            }
            6 -> {
              slot6 = decodeStringElement(descriptor, 6)
            }
            7 -> {
              slot7 = decodeStringElement(descriptor, 7)
            }
            else -> throw UnknownFieldException(index)
          }
        }

        SearchResultItemChannel(
          id = slot0,
          title = slot1,
          playbackUrl = slot2,
          url = slot3,
          webUrl = slot4,
          noTrimLogo = slot5,
          smallLogo = slot6,
          slug = slot7,
        )

      },
    )
  }

  override fun serialize(
    encoder: Encoder,
    value: SearchResultItemChannel,
  ) {

    return encoder.encodeStructure(descriptor) {
      // An element equal to its default (0 for id, empty for each string) is left out unless
      // shouldEncodeElementDefault returns true, for example when the format is set to encode
      // defaults. A channel with id 0 therefore writes no id, and decoding it restores 0 through
      // the slot default.
      if (shouldEncodeElementDefault(descriptor, 0) || value.id != 0.toLong()) {
        encodeLongElement(descriptor, 0, value.id)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.title != "") {
        encodeStringElement(descriptor, 1, value.title)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.playbackUrl != "") {
        encodeStringElement(descriptor, 2, value.playbackUrl)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.url != "") {
        encodeStringElement(descriptor, 3, value.url)
      }
      if (shouldEncodeElementDefault(descriptor, 4) || value.webUrl != "") {
        encodeStringElement(descriptor, 4, value.webUrl)
      }
      if (shouldEncodeElementDefault(descriptor, 5) || value.noTrimLogo != "") {
        encodeStringElement(descriptor, 5, value.noTrimLogo)
      }
      if (shouldEncodeElementDefault(descriptor, 6) || value.smallLogo != "") {
        encodeStringElement(descriptor, 6, value.smallLogo)
      }
      if (shouldEncodeElementDefault(descriptor, 7) || value.slug != "") {
        encodeStringElement(descriptor, 7, value.slug)
      }
    }
  }
}
