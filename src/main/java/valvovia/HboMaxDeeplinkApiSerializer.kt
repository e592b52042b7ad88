/*
 * Decodes and encodes HboMaxDeeplinkInfo with kotlinx.serialization as a structure of two optional
 * string elements, "webUrl" and "androidUrl". The init block builds the descriptor first. Both
 * deserialize and serialize address elements by the indices it assigns, 0 and 1, and
 * childSerializers lists its serializers in that same order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.CompositeDecoder

internal object HboMaxDeeplinkApiSerializer : GeneratedSerializer<HboMaxDeeplinkInfo> {
  override val descriptor: SerialDescriptor

  init {
    val serialDesc = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.content.video.HboMaxApi.HboMaxDeeplinkApi",
        this, 2)
    // Passing true marks the element optional in the descriptor. Deserialize matches this by never
    // requiring either key.
    serialDesc.addElement("webUrl", true)
    serialDesc.addElement("androidUrl", true)
    descriptor = serialDesc
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

  override fun deserialize(decoder: Decoder): HboMaxDeeplinkInfo {
    var local_webUrl: String? = null
    var local_androidUrl: String? = null
    // Bit 1 is set once webUrl is read and bit 2 once androidUrl is read. The return uses these
    // bits to choose between the decoded value and "".
    var bitMask0 = 0
    decoder.beginStructure(descriptor).run {
      done@while (true) {
        val index = decodeElementIndex(descriptor)
        // The loop asks the decoder for the next element until it gets DECODE_DONE, so keys may
        // arrive in any order; any index other than 0 or 1 throws UnknownFieldException.
        when (index) {
          CompositeDecoder.DECODE_DONE -> break@done
          0 -> {
            local_webUrl = decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
          }
          1 -> {
            local_androidUrl = decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
      endStructure(descriptor)
    }
    // Absent fields keep their defaults; "androidUrl" fills deepLink.
    return HboMaxDeeplinkInfo(
      webUrl = if (bitMask0 and 1 != 0) local_webUrl.orEmpty() else "",
      deepLink = if (bitMask0 and 2 != 0) local_androidUrl.orEmpty() else "",
    )
  }

  override fun serialize(encoder: Encoder, `value`: HboMaxDeeplinkInfo) {
    val output = encoder.beginStructure(descriptor)
    // Each string is written only when the format asks for defaults or the string differs from "".
    // For example, webUrl "" and deepLink "abc" emit only the androidUrl element.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.webUrl != "") {
      output.encodeStringElement(descriptor, 0, value.webUrl)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.deepLink != "") {
      output.encodeStringElement(descriptor, 1, value.deepLink)
    }
    output.endStructure(descriptor)
  }
}
