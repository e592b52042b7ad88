/*
 * Converts SearchResultItemContent to and from kotlinx.serialization formats as a structure of 14
 * optional elements. descriptor, childSerializers, deserialize and serialize all use the same
 * index for each element, so adding, removing or reordering a field means changing all four
 * together. deserialize accepts elements in any order and fills absent ones with defaults.
 * serialize skips elements equal to those same defaults unless the encoder asks for defaults, so
 * the two sides must agree on every default value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.BadgeApi
import ru.obverix.core.network.api.models.common.LiveBroadCastApi

/**
 * A singleton; its descriptor is built once, when the object is first initialized.
 */
internal object SearchLineItemContentSerializer : GeneratedSerializer<SearchResultItemContent> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.search.lineitems.SearchResultItemContentApi", this, 14).apply {
    // The true flag marks each element optional, so an input may omit any of them without a
    // missing-field error.
    addElement("id", true)
    addElement("type", true)
    addElement("title", true)
    addElement("assets", true)
    addElement("url", true)
    addElement("webUrl", true)
    addElement("playbackUrl", true)
    addElement("ageRestrictions", true)
    addElement("duration", true)
    addElement("duration_ms", true)
    addElement("videoPublished", true)
    addElement("layeredAssets", true)
    addElement("liveBroadcast", true)
    addElement("badge", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Entries must follow the descriptor order. Index 1 is the ContentType4 enum serializer that
    // decode and encode use for type.
    return arrayOf(LongSerializer, ContentType4.serializer(), StringSerializer, VideoAssetsApiSerializer, StringSerializer, StringSerializer, StringSerializer, IntSerializer, LongSerializer, LongSerializer, BooleanSerializer, LayeredAssetsApiSerializer, LiveBroadCastApi.serializer(), BadgeApi.serializer())
  }

  /**
   * The result is built only after the whole structure has been read, so input that fails partway
   * never yields an object.
   */
  override fun deserialize(decoder: Decoder): SearchResultItemContent {
    val descriptor = this.descriptor
    val beginStructure = decoder.beginStructure(descriptor)
    var id: Long = 0
    var type: ContentType4? = null
    var title: String? = null
    var assets: VideoAssetsApi? = null
    var url: String? = null
    var webUrl: String? = null
    var playbackUrl: String? = null
    // Start values double as defaults for primitives: an input without ageRestrictions decodes as
    // 18, without duration as 0, and without videoPublished as false.
    var ageRestrictions = 18
    var duration: Long = 0
    var durationMs: Long = 0
    var videoPublished = false
    var layeredAssets: LayeredAssetsApi? = null
    var liveBroadcast: LiveBroadCastApi? = null
    var badge: BadgeApi? = null
    var i = 0
    var done = true
    // bit n is set once element n has been read
    var elementIndex = 0
    // Loops until decodeElementIndex returns -1, the library's end marker; a key seen twice
    // overwrites its local, so the last value wins.
    while (done) {
      val iDecodeElementIndex = beginStructure.decodeElementIndex(descriptor)
      if (iDecodeElementIndex == -1) {
        done = false
      } else if (iDecodeElementIndex == 0) {
        id = beginStructure.decodeLongElement(descriptor, 0)
        // Worked example: reading id and then title leaves the mask at 1 or 4 = 5.
        i = elementIndex or 1
        elementIndex = i
      } else if (iDecodeElementIndex == 1) {
        // Passes the current value as previousValue, which is null unless type already appeared
        // earlier in the input.
        type = beginStructure.decodeSerializableElement(descriptor, 1, ContentType4.serializer(), type)
        i = elementIndex or 2
        elementIndex = i
      } else if (iDecodeElementIndex == 2) {
        title = beginStructure.decodeStringElement(descriptor, 2)
        i = elementIndex or 4
        elementIndex = i
      } else if (iDecodeElementIndex == 3) {
        assets = beginStructure.decodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer, assets)
        i = elementIndex or 8
        elementIndex = i
      } else if (iDecodeElementIndex == 4) {
        url = beginStructure.decodeStringElement(descriptor, 4)
        i = elementIndex or 16
        elementIndex = i
      } else if (iDecodeElementIndex == 5) {
        webUrl = beginStructure.decodeStringElement(descriptor, 5)
        i = elementIndex or 32
        elementIndex = i
      } else if (iDecodeElementIndex == 6) {
        playbackUrl = beginStructure.decodeStringElement(descriptor, 6)
        i = elementIndex or 64
        elementIndex = i
      } else if (iDecodeElementIndex == 7) {
        // An explicit ageRestrictions in the input replaces the 18 default, 0 included.
        ageRestrictions = beginStructure.decodeIntElement(descriptor, 7)
        i = elementIndex or 128
        elementIndex = i
      } else if (iDecodeElementIndex == 8) {
        duration = beginStructure.decodeLongElement(descriptor, 8)
        i = elementIndex or 256
        elementIndex = i
      } else if (iDecodeElementIndex == 9) {
        durationMs = beginStructure.decodeLongElement(descriptor, 9)
        i = elementIndex or 512
        elementIndex = i
      } else if (iDecodeElementIndex == 10) {
        videoPublished = beginStructure.decodeBooleanElement(descriptor, 10)
        i = elementIndex or 1024
        elementIndex = i
      } else if (iDecodeElementIndex == 11) {
        // Nested objects decode with their own serializers and likewise receive any earlier value
        // as previousValue.
        layeredAssets = beginStructure.decodeSerializableElement(descriptor, 11, LayeredAssetsApiSerializer, layeredAssets)
        i = elementIndex or 2048
        elementIndex = i
      } else if (iDecodeElementIndex == 12) {
        liveBroadcast = beginStructure.decodeSerializableElement(descriptor, 12, LiveBroadCastApi.serializer(), liveBroadcast)
        i = elementIndex or 4096
        elementIndex = i
      } else {
        // Indices outside 0 to 13, other than -1, reach here and throw UnknownFieldException
        // carrying that index.
        if (iDecodeElementIndex != 13) {
          throw UnknownFieldException(iDecodeElementIndex)
        }
        badge = beginStructure.decodeSerializableElement(descriptor, 13, BadgeApi.serializer(), badge)
        i = elementIndex or 8192
        elementIndex = i
      }
    }
    // Closes the structure opened above; it runs only when the loop exits without an exception.
    beginStructure.endStructure(descriptor)
    // Unread locals are still null here and take the model's defaults.
    return SearchResultItemContent(id, type ?: ContentType4.Unknown, title ?: "", assets ?: VideoAssetsApi.EMPTY, url ?: "", webUrl ?: "", playbackUrl ?: "", ageRestrictions, duration, durationMs, videoPublished, layeredAssets ?: LayeredAssetsApi.EMPTY, liveBroadcast ?: LiveBroadCastApi.EMPTY, badge ?: BadgeApi.EMPTY)
  }

  /**
   * Reads every property up front, then writes the elements in index order 0 to 13.
   */
  override fun serialize(encoder: Encoder, value: SearchResultItemContent) {
    val badge = value.badge
    val liveBroadcast = value.liveBroadcast
    val layeredAssets = value.layeredAssets
    val videoPublished = value.videoPublished
    val durationMs = value.durationMs
    val duration = value.duration
    val ageRestrictions = value.ageRestrictions
    val playbackUrl = value.playbackUrl
    val webUrl = value.webUrl
    val url = value.url
    val assets = value.assets
    val title = value.title
    val type = value.type
    val id = value.id
    val descriptor = this.descriptor
    // All element writes below go through this composite encoder, which endStructure closes at the
    // end.
    val beginStructure = encoder.beginStructure(descriptor)
    // defaults are skipped unless the encoder asks for them
    if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
      beginStructure.encodeLongElement(descriptor, 0, id)
    }
    // Identity comparison is enough here because enum constants are singletons.
    if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || type !== ContentType4.Unknown) {
      beginStructure.encodeSerializableElement(descriptor, 1, ContentType4.serializer(), type)
    }
    // Example: an empty title is omitted, and decoding restores "" through the null fallback.
    if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || title != "") {
      beginStructure.encodeStringElement(descriptor, 2, title)
    }
    if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || assets != VideoAssetsApi.EMPTY) {
      beginStructure.encodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer, assets)
    }
    if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || url != "") {
      beginStructure.encodeStringElement(descriptor, 4, url)
    }
    if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || webUrl != "") {
      beginStructure.encodeStringElement(descriptor, 5, webUrl)
    }
    if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || playbackUrl != "") {
      beginStructure.encodeStringElement(descriptor, 6, playbackUrl)
    }
    // An age of 18 is omitted and comes back as 18; any other value, 0 included, is written.
    if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || ageRestrictions != 18) {
      beginStructure.encodeIntElement(descriptor, 7, ageRestrictions)
    }
    if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || duration != 0L) {
      beginStructure.encodeLongElement(descriptor, 8, duration)
    }
    if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || durationMs != 0L) {
      beginStructure.encodeLongElement(descriptor, 9, durationMs)
    }
    // Only true is written by default, since false matches the decode default.
    if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || videoPublished) {
      beginStructure.encodeBooleanElement(descriptor, 10, videoPublished)
    }
    // Object elements are compared with equals against their EMPTY instances, so an element equal
    // to EMPTY is left out.
    if (beginStructure.shouldEncodeElementDefault(descriptor, 11) || layeredAssets != LayeredAssetsApi.EMPTY) {
      beginStructure.encodeSerializableElement(descriptor, 11, LayeredAssetsApiSerializer, layeredAssets)
    }
    if (beginStructure.shouldEncodeElementDefault(descriptor, 12) || liveBroadcast != LiveBroadCastApi.EMPTY) {
      beginStructure.encodeSerializableElement(descriptor, 12, LiveBroadCastApi.serializer(), liveBroadcast)
    }
    if (beginStructure.shouldEncodeElementDefault(descriptor, 13) || badge != BadgeApi.EMPTY) {
      beginStructure.encodeSerializableElement(descriptor, 13, BadgeApi.serializer(), badge)
    }
    beginStructure.endStructure(descriptor)
  }
}
