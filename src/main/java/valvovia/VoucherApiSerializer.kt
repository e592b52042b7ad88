/*
 * Serializes VoucherApi with kotlinx.serialization, mapping its code property to one optional
 * element named vouchercode. serialize writes that element only when the format asks for defaults
 * or the code is not empty. deserialize reads elements until DECODE_DONE and builds VoucherApi
 * from the code it read, or from an empty string.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.billing.VoucherApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object VoucherApiSerializer : GeneratedSerializer<VoucherApi> {
  /**
   * Element index 0 is vouchercode; marking it optional lets input omit it, and deserialize covers
   * that by falling back to an empty code.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.billing.VoucherApi", this, 1).apply {
    addElement("vouchercode", isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

  override fun serialize(encoder: Encoder, value: VoucherApi) {
    val serialDesc = descriptor
    val bufferedOutput = encoder.beginStructure(serialDesc)
    // With JSON defaults off, a code of "" skips the element and the object encodes as {}, while
    // "A1" encodes as {"vouchercode":"A1"}.
    if (bufferedOutput.shouldEncodeElementDefault(serialDesc, 0) || value.code != "") {
      bufferedOutput.encodeStringElement(serialDesc, 0, value.code)
    }
    bufferedOutput.endStructure(serialDesc)
  }

  override fun deserialize(decoder: Decoder): VoucherApi {
    val serialDesc = descriptor
    var voucherCode: String? = null
    val beginStructure: CompositeDecoder = decoder.beginStructure(serialDesc)
    var z = true
    var i = 0
    while (z) {
      // If index 0 comes more than once, each read overwrites voucherCode, so the last value wins.
      when (val index = beginStructure.decodeElementIndex(serialDesc)) {
        CompositeDecoder.DECODE_DONE -> {
          z = false
        }
        0 -> {
          voucherCode = beginStructure.decodeStringElement(serialDesc, 0)
          // Bit 0 of the mask records that the field was read; a missing field keeps the default "".
          i = i or 1
        }
        else -> {
          throw UnknownFieldException(index)
        }
      }
    }
    beginStructure.endStructure(serialDesc)
    return VoucherApi(voucherCode ?: "")
  }
}
