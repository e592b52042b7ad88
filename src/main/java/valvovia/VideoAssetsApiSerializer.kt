/*
 * A kotlinx.serialization serializer for VideoAssetsApi that maps sixteen optional string
 * elements, in a fixed index order, onto the model's properties. The descriptor fixes each
 * element's serial name and index, and childSerializers gives one string serializer per index.
 * deserialize reads elements in whatever order the decoder reports them, and serialize writes them
 * back by the same indices, skipping empty strings unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import ru.obverix.core.network.api.models.assets.VideoAssetsApi

object VideoAssetsApiSerializer : GeneratedSerializer<VideoAssetsApi> {
  /**
   * Each element is marked optional by the true flag, so input may omit any of them. The position
   * of each addElement call is the index used in deserialize, serialize and childSerializers, so
   * any reordering or insertion here must be mirrored in all three. Some serial names differ from
   * the property they fill: stopKadr fills freezeFrame, Stub_preview fills stub and v_poster fills
   * verticalPoster.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.assets.VideoAssetsApi", this, 16).apply {
    addElement("productLogo", true)
    addElement("productPoster", true)
    addElement("productBackgroundMobile", true)
    addElement("VproductBackground", true)
    addElement("HproductBackground", true)
    addElement("stopKadr", true)
    addElement("genreCover", true)
    addElement("Stub_preview", true)
    addElement("VideoPromoTitleV", true)
    addElement("VideoPromoTitleH", true)
    addElement("KidsBannerBackground", true)
    addElement("v_poster", true)
    addElement("VideoBannerTitleH", true)
    addElement("VideoBannerTitleV", true)
    addElement("VideoBannerBackgroundH", true)
    addElement("VideoBannerBackgroundV", true)
  }



  /**
   * Returns one StringSerializer per descriptor element, matched by position: entry 0 serves
   * productLogo and entry 15 serves VideoBannerBackgroundV. The array length must stay 16 to match
   * the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer
    )
  }

  /**
   * Reads the structure one element at a time until the decoder signals completion, storing each
   * string in its local slot, then builds the model with empty strings for anything absent. For
   * example, input holding only productLogo and v_poster yields a model with productLogo and
   * verticalPoster set and the other fourteen properties empty.
   */
  override fun deserialize(decoder: Decoder): VideoAssetsApi {
    var bitMask0 = 0
    // Elements never read stay null here.
    var productLogo: String? = null
    var productPoster: String? = null
    var productBackgroundMobile: String? = null
    var vProductBackground: String? = null
    var hProductBackground: String? = null
    var stopKadr: String? = null
    var genreCover: String? = null
    var stubPreview: String? = null
    var videoPromoTitleV: String? = null
    var videoPromoTitleH: String? = null
    var kidsBannerBackground: String? = null
    var vPoster: String? = null
    var videoBannerTitleH: String? = null
    var videoBannerTitleV: String? = null
    var videoBannerBackgroundH: String? = null
    var videoBannerBackgroundV: String? = null
    // beginStructure must be paired with endStructure on the same descriptor after all elements
    // have been read.
    val input = decoder.beginStructure(descriptor)
    var decoding = true
    // The decoder chooses the order, so indices may arrive in any sequence. A repeated index
    // overwrites the earlier value, and an index outside 0..15 throws UnknownFieldException.
    while (decoding) {
      when (val index = input.decodeElementIndex(descriptor)) {
        -1 -> decoding = false
        0 -> {
          productLogo = input.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          productPoster = input.decodeStringElement(descriptor, 1)
          bitMask0 = bitMask0 or 2
        }
        2 -> {
          productBackgroundMobile = input.decodeStringElement(descriptor, 2)
          bitMask0 = bitMask0 or 4
        }
        3 -> {
          vProductBackground = input.decodeStringElement(descriptor, 3)
          bitMask0 = bitMask0 or 8
        }
        4 -> {
          hProductBackground = input.decodeStringElement(descriptor, 4)
          bitMask0 = bitMask0 or 16
        }
        5 -> {
          // Element 5 arrives under the serial name stopKadr and is later passed to the model as
          // freezeFrame.
          stopKadr = input.decodeStringElement(descriptor, 5)
          bitMask0 = bitMask0 or 32
        }
        6 -> {
          genreCover = input.decodeStringElement(descriptor, 6)
          bitMask0 = bitMask0 or 64
        }
        7 -> {
          stubPreview = input.decodeStringElement(descriptor, 7)
          bitMask0 = bitMask0 or 128
        }
        8 -> {
          videoPromoTitleV = input.decodeStringElement(descriptor, 8)
          bitMask0 = bitMask0 or 256
        }
        9 -> {
          videoPromoTitleH = input.decodeStringElement(descriptor, 9)
          bitMask0 = bitMask0 or 512
        }
        10 -> {
          kidsBannerBackground = input.decodeStringElement(descriptor, 10)
          bitMask0 = bitMask0 or 1024
        }
        11 -> {
          vPoster = input.decodeStringElement(descriptor, 11)
          bitMask0 = bitMask0 or 2048
        }
        12 -> {
          videoBannerTitleH = input.decodeStringElement(descriptor, 12)
          bitMask0 = bitMask0 or 4096
        }
        13 -> {
          videoBannerTitleV = input.decodeStringElement(descriptor, 13)
          bitMask0 = bitMask0 or 8192
        }
        14 -> {
          videoBannerBackgroundH = input.decodeStringElement(descriptor, 14)
          bitMask0 = bitMask0 or 16384
        }
        15 -> {
          // Index 15 is the highest; anything larger falls through to the exception branch.
          videoBannerBackgroundV = input.decodeStringElement(descriptor, 15)
          bitMask0 = bitMask0 or 32768
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // This runs only after the loop has finished, so the decoder can close the structure. It is
    // not reached if UnknownFieldException is thrown above.
    input.endStructure(descriptor)
    // Elements never read take the empty default.
    return VideoAssetsApi(
      productLogo = productLogo ?: "",
      productPoster = productPoster ?: "",
      productBackgroundMobile = productBackgroundMobile ?: "",
      vProductBackground = vProductBackground ?: "",
      hProductBackground = hProductBackground ?: "",
      freezeFrame = stopKadr ?: "",
      genreCover = genreCover ?: "",
      stub = stubPreview ?: "",
      videoPromoTitleV = videoPromoTitleV ?: "",
      videoPromoTitleH = videoPromoTitleH ?: "",
      kidsBannerBackground = kidsBannerBackground ?: "",
      verticalPoster = vPoster ?: "",
      videoBannerTitleH = videoBannerTitleH ?: "",
      videoBannerTitleV = videoBannerTitleV ?: "",
      videoBannerBackgroundH = videoBannerBackgroundH ?: "",
      videoBannerBackgroundV = videoBannerBackgroundV ?: "",
    )
  }

  /**
   * Copies each property into a local, opens the structure and writes every element whose value is
   * non-empty. It writes every element when the format's shouldEncodeElementDefault asks for
   * defaults. For example, a model with only genreCover set, under a format that omits defaults,
   * produces a single element at index 6.
   */
  override fun serialize(encoder: Encoder, value: VideoAssetsApi) {
    val productLogo = value.productLogo
    val productPoster = value.productPoster
    val productBackgroundMobile = value.productBackgroundMobile
    val vProductBackground = value.vProductBackground
    val hProductBackground = value.hProductBackground
    val stopKadr = value.freezeFrame
    val genreCover = value.genreCover
    val stubPreview = value.stub
    val videoPromoTitleV = value.videoPromoTitleV
    val videoPromoTitleH = value.videoPromoTitleH
    val kidsBannerBackground = value.kidsBannerBackground
    val vPoster = value.verticalPoster
    val videoBannerTitleH = value.videoBannerTitleH
    val videoBannerTitleV = value.videoBannerTitleV
    val videoBannerBackgroundH = value.videoBannerBackgroundH
    val videoBannerBackgroundV = value.videoBannerBackgroundV
    // Opening with the shared descriptor keeps the writer's element names and indices the same as
    // the reader's.
    val output = encoder.beginStructure(descriptor)
    // The empty string is the same default that deserialize substitutes, so leaving it out loses
    // nothing on a round trip.
    if (output.shouldEncodeElementDefault(descriptor, 0) || productLogo != "") {
      output.encodeStringElement(descriptor, 0, productLogo)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || productPoster != "") {
      output.encodeStringElement(descriptor, 1, productPoster)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || productBackgroundMobile != "") {
      output.encodeStringElement(descriptor, 2, productBackgroundMobile)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || vProductBackground != "") {
      output.encodeStringElement(descriptor, 3, vProductBackground)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || hProductBackground != "") {
      output.encodeStringElement(descriptor, 4, hProductBackground)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || stopKadr != "") {
      output.encodeStringElement(descriptor, 5, stopKadr)
    }
    if (output.shouldEncodeElementDefault(descriptor, 6) || genreCover != "") {
      output.encodeStringElement(descriptor, 6, genreCover)
    }
    if (output.shouldEncodeElementDefault(descriptor, 7) || stubPreview != "") {
      output.encodeStringElement(descriptor, 7, stubPreview)
    }
    if (output.shouldEncodeElementDefault(descriptor, 8) || videoPromoTitleV != "") {
      output.encodeStringElement(descriptor, 8, videoPromoTitleV)
    }
    if (output.shouldEncodeElementDefault(descriptor, 9) || videoPromoTitleH != "") {
      output.encodeStringElement(descriptor, 9, videoPromoTitleH)
    }
    if (output.shouldEncodeElementDefault(descriptor, 10) || kidsBannerBackground != "") {
      output.encodeStringElement(descriptor, 10, kidsBannerBackground)
    }
    if (output.shouldEncodeElementDefault(descriptor, 11) || vPoster != "") {
      output.encodeStringElement(descriptor, 11, vPoster)
    }
    if (output.shouldEncodeElementDefault(descriptor, 12) || videoBannerTitleH != "") {
      output.encodeStringElement(descriptor, 12, videoBannerTitleH)
    }
    if (output.shouldEncodeElementDefault(descriptor, 13) || videoBannerTitleV != "") {
      output.encodeStringElement(descriptor, 13, videoBannerTitleV)
    }
    if (output.shouldEncodeElementDefault(descriptor, 14) || videoBannerBackgroundH != "") {
      output.encodeStringElement(descriptor, 14, videoBannerBackgroundH)
    }
    if (output.shouldEncodeElementDefault(descriptor, 15) || videoBannerBackgroundV != "") {
      output.encodeStringElement(descriptor, 15, videoBannerBackgroundV)
    }
    // Closes the structure opened above, so every element write must happen before this call.
    output.endStructure(descriptor)
  }
}
