/*
 * Converts AssetsApi to and from kotlinx.serialization formats as a structure of four optional
 * string elements. The descriptor fixes the element order, and both directions rely on it.
 * Decoding pulls element indices until the decoder reports the end, stores each string and builds
 * AssetsApi with "" for any missing element. Encoding reads the four properties and writes them in
 * index order 0 to 3. An empty string is skipped unless the format asks for defaults, and a
 * skipped element decodes back to "".
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemCollectionApi.AssetsApi

/**
 * Serializer for [AssetsApi]; each string property is written only when it differs
 * from the empty default.
 */
object ShowcaseAssetsSerializer
  : GeneratedSerializer<AssetsApi>
{
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lineitems.ShowcaseLineItemCollectionApi.AssetsApi", this,
      4).apply {
    // Serial names differ from the Kotlin property names (for example VcollectionBackground for
    // vCollectionBackground), so encoded keys use these spellings. The true flag marks each
    // element optional, so a missing key is accepted.
    addElement("collectionPoster", true)
    addElement("VcollectionBackground", true)
    addElement("HcollectionBackground", true)
    addElement("collectionPoster3x2", true)
  }

  // All four elements are non-nullable strings, matching the decodeStringElement calls below.
  override fun childSerializers(): Array<KSerializer<*>> {
    val kser0 = StringSerializer
    val kser1 = StringSerializer
    val kser2 = StringSerializer
    val kser3 = StringSerializer
    return arrayOf(kser0, kser1, kser2, kser3)
  }

  override fun deserialize(decoder: Decoder): AssetsApi {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Each decoded element sets its bit: index 0 sets 0x1, index 1 sets 0x2, index 2 sets 0x4,
    // index 3 sets 0x8. For example, only collectionPoster and collectionPoster3x2 give 0x9.
    // Absent elements stay null and take the empty default.
    var bitMask0 = 0
    var arg0: Any? = null
    var arg1: Any? = null
    var arg2: Any? = null
    var arg3: Any? = null
    var loop = true
    while(loop) {
      // Returns -1 when the structure is exhausted, otherwise an index in addElement order.
      val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
      when (elementIndex) {
        -1 -> loop = false
        0 -> {
          arg0 = compositeDecoder.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          arg1 = compositeDecoder.decodeStringElement(descriptor, 1)
          bitMask0 = bitMask0 or 0x2
        }
        2 -> {
          arg2 = compositeDecoder.decodeStringElement(descriptor, 2)
          bitMask0 = bitMask0 or 0x4
        }
        3 -> {
          arg3 = compositeDecoder.decodeStringElement(descriptor, 3)
          bitMask0 = bitMask0 or 0x8
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // For example, input with only collectionPoster set yields that value plus three empty
    // strings.
    return AssetsApi((arg0 as String?) ?: "", (arg1 as String?) ?: "", (arg2 as String?) ?: "", (arg3 as String?) ?: "")
  }

  override fun serialize(encoder: Encoder, `value`: AssetsApi) {
    // Properties are read in reverse, but encoding below still follows index order 0 to 3.
    val d = `value`.collectionPoster3x2
    val c = `value`.hCollectionBackground
    val b = `value`.vCollectionBackground
    val a = `value`.collectionPoster
    val descriptor = descriptor
    val be = encoder.beginStructure(descriptor)
    // An empty collectionPoster is omitted unless the format encodes defaults, and the decoder
    // then restores "" for it.
    if (be.shouldEncodeElementDefault(descriptor, 0) || a != "")
      be.encodeStringElement(descriptor, 0, a)

    if (be.shouldEncodeElementDefault(descriptor, 1) || b != "")
      be.encodeStringElement(descriptor, 1, b)

    if (be.shouldEncodeElementDefault(descriptor, 2) || c != "")
      be.encodeStringElement(descriptor, 2, c)

    if (be.shouldEncodeElementDefault(descriptor, 3) || d != "")
      be.encodeStringElement(descriptor, 3, d)

    // Closes the structure opened above, after all four conditional writes.
    be.endStructure(descriptor)
  }
}
