/*
 * Encodes and decodes TokenInfo with kotlinx.serialization as a structure of three optional
 * fields: two UUIDs through UUIDSerializer and a billing id string. Decoding takes elements in
 * whatever order the format reports them and fills in defaults for absent ones. Encoding skips a
 * field equal to its default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import java.util.UUID
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object TokenInfoSerializer : GeneratedSerializer<TokenInfo> {
  /**
   * Element order fixes the indexes 0, 1 and 2 that both deserialize and serialize use. Every
   * element is optional, so any of them may be absent.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.belroro.core.common.models.auth.TokenInfo") {
    element("accountId", UUIDSerializer.descriptor, isOptional = true)
    element("profileId", UUIDSerializer.descriptor, isOptional = true)
    element<String>("billingId", isOptional = true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      UUIDSerializer,
      UUIDSerializer,
      String.serializer()
    )
  }

  public override fun deserialize(decoder: Decoder): TokenInfo {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var shouldDecode = true
    // Bits 1, 2 and 4 mark which elements were decoded. For example, decoding only the account and
    // billing ids gives 5.
    var seen1 = 0
    var local0: UUID? = null
    var local1: UUID? = null
    var local2: String? = null
    while (shouldDecode) {
      // The loop ends on DECODE_DONE, and any index outside 0 to 2 throws UnknownFieldException.
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> shouldDecode = false
        0 -> {
          // The current local is passed as the previous value, so a repeated element is decoded
          // with the earlier result available.
          local0 = compositeDecoder.decodeSerializableElement(
            descriptor,
            0,
            UUIDSerializer,
            local0
          )
          seen1 = seen1 or 1
        }
        1 -> {
          local1 = compositeDecoder.decodeSerializableElement(
            descriptor,
            1,
            UUIDSerializer,
            local1
          )
          seen1 = seen1 or 2
        }
        2 -> {
          local2 = compositeDecoder.decodeStringElement(descriptor, 2)
          seen1 = seen1 or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Fields that were never decoded are still null here and take their defaults.
    return TokenInfo(local0 ?: AppIdentifier.EMPTY_UUID, local1 ?: AppIdentifier.EMPTY_UUID, local2 ?: "")
  }

  public override fun serialize(encoder: Encoder, value: TokenInfo): Unit {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    // Example: an accountId equal to AppIdentifier.defaultId is left out unless the encoder is set
    // to encode defaults.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.accountId != AppIdentifier.defaultId) {
      composite.encodeSerializableElement(descriptor, 0, UUIDSerializer, value.accountId)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.profileId != AppIdentifier.defaultId) {
      composite.encodeSerializableElement(descriptor, 1, UUIDSerializer, value.profileId)
    }
    // An empty billingId is omitted by the same rule, and decoding turns the missing field back
    // into an empty string.
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.billingId != "") {
      composite.encodeStringElement(descriptor, 2, value.billingId)
    }
    composite.endStructure(descriptor)
  }
}
