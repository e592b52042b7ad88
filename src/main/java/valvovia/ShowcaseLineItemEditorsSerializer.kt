/*
 * Converts a showcase line item model to and from a 14-element structure with
 * kotlinx.serialization. deserialize walks element indexes until the decoder signals the end,
 * storing each value in a local and setting its bit. It then passes the locals to the model
 * constructor by position, filling any element never read with its default: 0, 18, false, an empty
 * string, ContentType4.Unknown or a shared EMPTY object. serialize leaves out any value equal to
 * that same default unless the encoder asks for defaults, so the defaults in both methods must
 * stay in step.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemEditorsApi

import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.common.BadgeApi
import ru.obverix.core.network.api.models.common.LiveBroadCastApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("unused")
@OptIn(InternalSerializationApi::class)
public object ShowcaseLineItemEditorsSerializer : GeneratedSerializer<ShowcaseLineItemEditorsApi> {

    @OptIn(InternalSerializationApi::class)
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lineitems.ShowcaseLineItemEditorsApi", this, 14).apply {
            // Every element is flagged optional, so any key may be missing from the input; the
            // position of each addElement call is the index used by the decode and encode
            // branches.
            addElement("id", true)
            addElement("type", true)
            addElement("title", true)
            addElement("assets", true)
            addElement("url", true)
            addElement("webUrl", true)
            addElement("playbackUrl", true)
            addElement("ageRestrictions", true)
            addElement("duration", true)
            // The key is duration_ms while the model property is durationMs, so only this serial
            // name links the two.
            addElement("duration_ms", true)
            addElement("videoPublished", true)
            addElement("layeredAssets", true)
            addElement("liveBroadcast", true)
            addElement("badge", true)
        }

    /**
     * Element serializers in index order; positions 1, 3 and 11 to 13 are nested serializers, and
     * the rest are primitives or strings.
     */
    public override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf(
		Long.serializer(),
		ContentType4.serializer(),
		String.serializer(),
		VideoAssetsApi.serializer(),
		String.serializer(),
		String.serializer(),
		String.serializer(),
		Int.serializer(),
		Long.serializer(),
		Long.serializer(),
		Boolean.serializer(),
		LayeredAssetsApi.serializer(),
		LiveBroadCastApi.serializer(),
		BadgeApi.serializer(),
	)

    public override fun deserialize(decoder: Decoder): ShowcaseLineItemEditorsApi {
        val descriptor = this.descriptor
        val inputcompositeDecoder = decoder.beginStructure(descriptor)
        var bitMask0: Int = 0
		var decoding: Boolean = true
		// Primitive locals start at their defaults instead of null, so an absent key leaves id,
		// lengthSeconds and initialSeek at 0L, ageRestriction at 18 and publishDate false.
		var id: Long = 0L
		var type: ContentType4? = null
		var title: String? = null
		var assets: VideoAssetsApi? = null
		var url: String? = null
		var webUrl: String? = null
		// deeplink, lengthSeconds, initialSeek and publishDate hold the playbackUrl, duration,
		// durationMs and videoPublished elements; the constructor call matches them by position
		// only.
		var deeplink: String? = null
		var ageRestriction: Int = 18
		var lengthSeconds: Long = 0L
		var initialSeek: Long = 0L
		var publishDate: Boolean = false
		var layeredAssets: LayeredAssetsApi? = null
		var ls: LiveBroadCastApi? = null
		var badge: BadgeApi? = null
        while (decoding) {
            // Returns the next element index present, in whatever order the input has, or -1 when
            // finished; an index outside 0..13 throws UnknownFieldException.
            val inputindex = inputcompositeDecoder.decodeElementIndex(descriptor)
            when (inputindex) {
			    0 -> {
			        run {
						id = inputcompositeDecoder.decodeLongElement(descriptor, 0)
						(bitMask0.or(1).also { bitMask0 = it })
			        }
			    }
			    1 -> {
			        run {
						// The earlier value of type is passed as previousValue, so if the key
						// appears twice the serializer receives what was decoded first.
						type = inputcompositeDecoder.decodeSerializableElement(descriptor, 1, ContentType4.serializer(), type)
						(bitMask0.or(2).also { bitMask0 = it })
			        }
			    }
			    2 -> {
			        run {
						title = inputcompositeDecoder.decodeStringElement(descriptor, 2)
						(bitMask0.or(4).also { bitMask0 = it })
			        }
			    }
			    3 -> {
			        run {
						assets = inputcompositeDecoder.decodeSerializableElement(descriptor, 3, VideoAssetsApi.serializer(), assets)
						(bitMask0.or(8).also { bitMask0 = it })
			        }
			    }
			    4 -> {
			        run {
						url = inputcompositeDecoder.decodeStringElement(descriptor, 4)
						(bitMask0.or(16).also { bitMask0 = it })
			        }
			    }
			    5 -> {
			        run {
						webUrl = inputcompositeDecoder.decodeStringElement(descriptor, 5)
						(bitMask0.or(32).also { bitMask0 = it })
			        }
			    }
			    6 -> {
			        run {
						deeplink = inputcompositeDecoder.decodeStringElement(descriptor, 6)
						(bitMask0.or(64).also { bitMask0 = it })
			        }
			    }
			    7 -> {
			        run {
						// Each element sets bit 1 shl index; here 1 shl 7 = 128. Reading id, title
						// and badge gives 1 | 4 | 8192 = 8197.
						ageRestriction = inputcompositeDecoder.decodeIntElement(descriptor, 7)
						(bitMask0.or(128).also { bitMask0 = it })
			        }
			    }
			    8 -> {
			        run {
						lengthSeconds = inputcompositeDecoder.decodeLongElement(descriptor, 8)
						(bitMask0.or(256).also { bitMask0 = it })
			        }
			    }
			    9 -> {
			        run {
						initialSeek = inputcompositeDecoder.decodeLongElement(descriptor, 9)
						(bitMask0.or(512).also { bitMask0 = it })
			        }
			    }
			    10 -> {
			        run {
						publishDate = inputcompositeDecoder.decodeBooleanElement(descriptor, 10)
						(bitMask0.or(1024).also { bitMask0 = it })
			        }
			    }
			    11 -> {
			        run {
						layeredAssets = inputcompositeDecoder.decodeSerializableElement(descriptor, 11, LayeredAssetsApi.serializer(), layeredAssets)
						(bitMask0.or(2048).also { bitMask0 = it })
			        }
			    }
			    12 -> {
			        run {
						ls = inputcompositeDecoder.decodeSerializableElement(descriptor, 12, LiveBroadCastApi.serializer(), ls)
						(bitMask0.or(4096).also { bitMask0 = it })
			        }
			    }
			    13 -> {
			        run {
						badge = inputcompositeDecoder.decodeSerializableElement(descriptor, 13, BadgeApi.serializer(), badge)
						(bitMask0.or(8192).also { bitMask0 = it })
			        }
			    }
			    -1 -> decoding = false
				else -> throw UnknownFieldException(inputindex)
            }
        }
        // Ends the structure after the loop, so the model is built only once decoding is complete
        // and every field comes from a local or a default.
        inputcompositeDecoder.endStructure(descriptor)
        // Every element whose bit is clear takes its default.
        return ShowcaseLineItemEditorsApi(
			id,
			type ?: ContentType4.Unknown,
			title ?: "",
			assets ?: VideoAssetsApi.EMPTY,
			url ?: "",
			webUrl ?: "",
			deeplink ?: "",
			ageRestriction,
			lengthSeconds,
			initialSeek,
			publishDate,
			layeredAssets ?: LayeredAssetsApi.EMPTY,
			ls ?: LiveBroadCastApi.EMPTY,
			badge ?: BadgeApi.EMPTY,
        )
    }

    public override fun serialize(encoder: Encoder, value: ShowcaseLineItemEditorsApi) {
        val serialDescriptor = this.descriptor
        val outputcompositeEncoder = encoder.beginStructure(serialDescriptor)
        // Each primitive or string element is written when the encoder asks for defaults or when
        // it differs from the default used in deserialize; for example, id 0L is skipped but 42L
        // is written.
        if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) ||
			value.id != 0L) {
			outputcompositeEncoder.encodeLongElement(serialDescriptor, 0, value.id)
		}
		// type is compared with ContentType4.Unknown, the same fallback deserialize uses for a
		// missing key.
		if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) ||
			value.type != ContentType4.Unknown) {
			outputcompositeEncoder.encodeSerializableElement(serialDescriptor, 1, ContentType4.serializer(), value.type)
		}
		if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) ||
			value.title != "") {
			outputcompositeEncoder.encodeStringElement(serialDescriptor, 2, value.title)
		}
		// Object elements are compared by equals against a shared default instance, so a value
		// equal to VideoAssetsApi.EMPTY is left out.
		if (!(
			outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3))) {
			if (value.assets != VideoAssetsApi.EMPTY) {
				outputcompositeEncoder.encodeSerializableElement(serialDescriptor, 3, VideoAssetsApi.serializer(), value.assets)
			}
		} else {
			outputcompositeEncoder.encodeSerializableElement(serialDescriptor, 3, VideoAssetsApi.serializer(), value.assets)
		}
		if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) ||
			value.url != "") {
			outputcompositeEncoder.encodeStringElement(serialDescriptor, 4, value.url)
		}
		if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) ||
			value.webUrl != "") {
			outputcompositeEncoder.encodeStringElement(serialDescriptor, 5, value.webUrl)
		}
		if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) ||
			value.playbackUrl != "") {
			outputcompositeEncoder.encodeStringElement(serialDescriptor, 6, value.playbackUrl)
		}
		// This 18 must equal the initial ageRestriction in deserialize, or an omitted value would
		// read back as a different age.
		if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) ||
			value.ageRestrictions != 18) {
			outputcompositeEncoder.encodeIntElement(serialDescriptor, 7, value.ageRestrictions)
		}
		if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) ||
			value.duration != 0L) {
			outputcompositeEncoder.encodeLongElement(serialDescriptor, 8, value.duration)
		}
		if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) ||
			value.durationMs != 0L) {
			outputcompositeEncoder.encodeLongElement(serialDescriptor, 9, value.durationMs)
		}
		// false is the skipped default; a true value is always written.
		if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) ||
			value.videoPublished != false) {
			outputcompositeEncoder.encodeBooleanElement(serialDescriptor, 10, value.videoPublished)
		}
		// Same rule as assets: a layeredAssets equal to LayeredAssetsApi.EMPTY is dropped unless
		// defaults are encoded, and it reads back as EMPTY.
		if (!(
			outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11))) {
			if (value.layeredAssets != LayeredAssetsApi.EMPTY) {
				outputcompositeEncoder.encodeSerializableElement(serialDescriptor, 11, LayeredAssetsApi.serializer(), value.layeredAssets)
			}
		} else {
			outputcompositeEncoder.encodeSerializableElement(serialDescriptor, 11, LayeredAssetsApi.serializer(), value.layeredAssets)
		}
		// liveBroadcast and badge follow the same EMPTY comparison, so their EMPTY constants must
		// match what deserialize substitutes.
		if (!(
			outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12))) {
			if (value.liveBroadcast != LiveBroadCastApi.EMPTY) {
				outputcompositeEncoder.encodeSerializableElement(serialDescriptor, 12, LiveBroadCastApi.serializer(), value.liveBroadcast)
			}
		} else {
			outputcompositeEncoder.encodeSerializableElement(serialDescriptor, 12, LiveBroadCastApi.serializer(), value.liveBroadcast)
		}
		if (!(
			outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13))) {
			if (value.badge != BadgeApi.EMPTY) {
				outputcompositeEncoder.encodeSerializableElement(serialDescriptor, 13, BadgeApi.serializer(), value.badge)
			}
		} else {
			outputcompositeEncoder.encodeSerializableElement(serialDescriptor, 13, BadgeApi.serializer(), value.badge)
		}
        // Closes the structure after all 14 checks, which run in index order.
        outputcompositeEncoder.endStructure(serialDescriptor)
    }
}
