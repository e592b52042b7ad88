/*
 * Reads and writes AnalyticsHash as a structure of four optional fields: two hash strings and two
 * Long max-ages. The descriptor fixes each JSON key to an element index, and childSerializers
 * lists the element serializers in that same order. deserialize walks the decoder's element
 * indices until DECODE_DONE and fills an absent string with "" and an absent max-age with 0.
 * serialize mirrors this by leaving out any field still at that default, unless the encoder asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import com.belroro.utils.analytics.models.AnalyticsHash

@OptIn(InternalSerializationApi::class)
object AnalyticsHashSerializer: GeneratedSerializer<AnalyticsHash> {
  
  /**
   * The serial name is the API model's name rather than AnalyticsHash. Indices 0 to 3 here are the
   * numbers that deserialize and serialize match on.
   */
  override val descriptor: SerialDescriptor = "com.belroro.core.network.api.models.analytics.AnalyticsHashApi".let { name ->
    buildClassSerialDescriptor(name) {
      element("hash_long", String.serializer().descriptor, isOptional = true)
      element("hash_sess", String.serializer().descriptor, isOptional = true)
      element("hash_long_maxage", Long.serializer().descriptor, isOptional = true)
      element("hash_sess_maxage", Long.serializer().descriptor, isOptional = true)
    }
  }
  
  override fun deserialize(decoder: Decoder): AnalyticsHash {
    val desc = descriptor
    val composite = decoder.beginStructure(desc)
    
    // Records which keys were present: 1 hash_long, 2 hash_sess, 4 hash_long_maxage, 8
    // hash_sess_maxage; an absent key keeps its default. For example, only the two hashes gives 3.
    var bitMask = 0
    var hashLong: String? = null
    var hashSess: String? = null
    var hashLongMaxAge: Long = 0
    var hashSessMaxAge: Long = 0
    var isDecode = true
    
    while (isDecode) {
      // Keys may arrive in any order. Any index other than 0 to 3 throws UnknownFieldException.
      when (val index = composite.decodeElementIndex(desc)) {
        CompositeDecoder.DECODE_DONE -> isDecode = false
        0                                -> {
          hashLong = composite.decodeStringElement(desc, 0)
          bitMask = bitMask or 1
        }
        
        1                                -> {
          hashSess = composite.decodeStringElement(desc, 1)
          bitMask = bitMask or 2
        }
        
        2                                -> {
          hashLongMaxAge = composite.decodeLongElement(desc, 2)
          bitMask = bitMask or 4
        }
        
        3                                -> {
          hashSessMaxAge = composite.decodeLongElement(desc, 3)
          bitMask = bitMask or 8
        }
        
        else                             -> throw UnknownFieldException(index)
      }
    }
    
    composite.endStructure(desc)
    // A bit is set only after its value is decoded, so each !! reads an assigned string. For input
    // holding only hash_long "a", bitMask is 1, hashSess becomes "", and both max-ages stay 0.
    return AnalyticsHash(
      hashLongMaxAge = hashLongMaxAge,
      hashSessMaxAge = hashSessMaxAge,
      hashLong = if (bitMask and 1 == 0) "" else hashLong!!,
      hashSess = if (bitMask and 2 == 0) "" else hashSess!!
    )
  }
  
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      String.serializer(),
      String.serializer(),
      Long.serializer(),
      Long.serializer()
    )
  }
  
  override fun serialize(encoder: Encoder, value: AnalyticsHash) {
    val desc = descriptor
    val composite = encoder.beginStructure(desc)
    // With default encoding off, a field equal to its default ("" or 0L) is skipped, matching the
    // defaults that deserialize restores. For example, hashLongMaxAge 0 writes no hash_long_maxage
    // key.
    if (composite.shouldEncodeElementDefault(
        desc,
        0
      ) || value.hashLong != ""
    ) {
      composite.encodeStringElement(desc, 0, value.hashLong)
    }
    if (composite.shouldEncodeElementDefault(
        desc,
        1
      ) || value.hashSess != ""
    ) {
      composite.encodeStringElement(desc, 1, value.hashSess)
    }
    if (composite.shouldEncodeElementDefault(
        desc,
        2
      ) || value.hashLongMaxAge != 0L
    ) {
      composite.encodeLongElement(desc, 2, value.hashLongMaxAge)
    }
    if (composite.shouldEncodeElementDefault(
        desc,
        3
      ) || value.hashSessMaxAge != 0L
    ) {
      composite.encodeLongElement(desc, 3, value.hashSessMaxAge)
    }
    composite.endStructure(desc)
  }
}
