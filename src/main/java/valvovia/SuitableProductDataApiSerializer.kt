/*
 * Reads and writes SuitableProductDataApi as an optional count and an optional list of ProductApi
 * items. Zero and the empty list are the defaults, used both to start decoding and to decide what
 * serialize may skip.
 */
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
import kotlinx.serialization.builtins.ListSerializer
import ru.obverix.core.network.api.models.billing.SuitableProductDataApi
import ru.obverix.core.network.api.models.common.purchase.ProductApi

@OptIn(InternalSerializationApi::class)
public object SuitableProductDataApiSerializer : GeneratedSerializer<SuitableProductDataApi> {
  /**
   * Both elements are optional, so an empty object decodes to count 0 and no results.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.billing.SuitableProductDataApi", this, 2).apply {
    addElement("count", true)
    addElement("results", true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), ListSerializer(ProductApi.serializer()))

  public override fun deserialize(decoder: Decoder): SuitableProductDataApi {
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    var count: Int = 0
    var results: List<ProductApi> = emptyList()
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
          results = composite.decodeSerializableElement(descriptor, 1, ListSerializer(ProductApi.serializer()), results)
        }
        else-> {
          // Any index other than 0 or 1 stops decoding with UnknownFieldException.
          throw UnknownFieldException(index)
        }
      }

    }

    composite.endStructure(descriptor)
    // count and results are passed through as decoded, with no check that they agree.
    return SuitableProductDataApi(count, results)
  }

  public override fun serialize(encoder: Encoder, `value`: SuitableProductDataApi) {
    val descriptor: SerialDescriptor = this.descriptor
    val composite: CompositeEncoder = encoder.beginStructure(descriptor)
    // count is written on its own and is not checked against results.size. A count of 0 is skipped
    // unless defaults are requested.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.count != 0) {
      composite.encodeIntElement(descriptor, 0, value.count)
    }
    // An empty results list of any list type equals emptyList() and is skipped.
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.results != emptyList<ProductApi>()) {
      composite.encodeSerializableElement(descriptor, 1, ListSerializer(ProductApi.serializer()), value.results)
    }
    composite.endStructure(descriptor)
  }
}
