@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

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

@OptIn(InternalSerializationApi::class)
public object SuitableProductDataApiSerializer : GeneratedSerializer<SuitableProductDataApi> {
  /**
   * Both elements are optional. A missing count reads as 0 and missing results read as an empty
   * list.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.billing.SuitableProductDataApi", this, 2).apply {
    addElement("count", true)
    addElement("results", true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), SuitableProductDataApi.childSerializers[1].value)

  public override fun deserialize(decoder: Decoder): SuitableProductDataApi {
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    val childSerializers: Array<Lazy<KSerializer<*>>> = SuitableProductDataApi.childSerializers
    // count is not derived from results. An input with two results and no count decodes with count
    // 0.
    var count: Int = 0
    var results: List<SuitableProductApi> = emptyList()
    var isLoop: Boolean = true
    while (isLoop) {
      val index: Int = composite.decodeElementIndex(descriptor)
      when (index) {
        -1-> {
          isLoop = false
        }
        0-> {
          count = composite.decodeIntElement(descriptor, 0)
        }
        1-> {
          // Passing results as the old value means the first read receives the empty default list.
          results = composite.decodeSerializableElement(descriptor, 1, childSerializers[1].value as KSerializer<Any?>, results) as List<SuitableProductApi>
        }
        else-> {
          throw UnknownFieldException(index)
        }
      }

    }

    composite.endStructure(descriptor)
    return SuitableProductDataApi(count, results)
  }

  public override fun serialize(encoder: Encoder, `value`: SuitableProductDataApi) {
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeEncoder = encoder.beginStructure(descriptor)
    val childSerializers: Array<Lazy<KSerializer<*>>> = SuitableProductDataApi.childSerializers
    // With defaults not requested, a zero count and empty results are both skipped, so an empty
    // instance encodes with no elements. A zero count is dropped even when results is non-empty.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.count != 0) {
      composite.encodeIntElement(descriptor, 0, value.count)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.results != emptyList<SuitableProductApi>()) {
      composite.encodeSerializableElement(descriptor, 1, childSerializers[1].value as KSerializer<Any?>, value.results)
    }
    composite.endStructure(descriptor)
  }
}
