/*
 * Converts PaywallApi to and from kotlinx.serialization formats as a structure of thirteen
 * elements, from id to tariffs. The descriptor built in init fixes each element's index, and
 * childSerializers, deserialize and serialize all rely on that same order. deserialize accepts
 * elements in any order and gives each missing one a default: 0, an empty string,
 * VideoAssetsApi.EMPTY, the time of decoding for ends_at, or an empty list. serialize writes an
 * element only when it differs from that default or when the format requests defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class, kotlin.time.ExperimentalTime::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.billing.PaywallApi
import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeEncoder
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

/**
 * A singleton, so the descriptor is built once and shared by every call.
 */
object PaywallApiSerializer : GeneratedSerializer<PaywallApi> {
    override val descriptor: SerialDescriptor

    init {
        // Passing true marks every element optional, so the input may omit any key.
        val schema = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.billing.PaywallApi", this, 13)
        schema.addElement("id", true)
        schema.addElement("slug", true)
        schema.addElement("title", true)
        schema.addElement("text", true)
        schema.addElement("sub_text", true)
        schema.addElement("context_title", true)
        schema.addElement("context_text", true)
        schema.addElement("context_description", true)
        schema.addElement("style", true)
        schema.addElement("assets", true)
        schema.addElement("seconds_left", true)
        schema.addElement("ends_at", true)
        schema.addElement("tariffs", true)
        descriptor = schema
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The tariffs serializer (a list of tariffs) matches element index 12.
        val tariffsSerializer: KSerializer<*> = ListSerializer(ProductTariffApi.serializer())
        // The order must match the descriptor: Long for id, String for the eight text fields at
        // indices 1 to 8, the assets serializer at 9, Int at 10, Instant at 11 and the list at 12.
        // A mismatch would pair elements with the wrong serializer.
        return arrayOf(LongSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, VideoAssetsApiSerializer, IntSerializer, Instant.serializer(), tariffsSerializer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PaywallApi {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // Primitive fields start at their defaults directly; the others start as null and get
        // their defaults when the result is built.
        var id = 0L
        var reading = true
        var assets: VideoAssetsApi? = null
        var tariffs: List<ProductTariffApi>? = null
        var endsAt: Instant? = null
        // Bit mask of the elements read from the input.
        var seen = 0
        var slug: String? = null
        var title: String? = null
        var text: String? = null
        var subText: String? = null
        var contextTitle: String? = null
        var contextText: String? = null
        var contextDescription: String? = null
        var style: String? = null
        var secondsLeft = 0
        // Runs until the decoder reports the end; each known index sets its variable and its bit
        // in seen.
        while (reading) {
            // Yields element indices in input order, or -1 when the structure is exhausted.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    id = input.decodeLongElement(descriptor, 0)
                    // Element n sets bit 2^n, so reading id, title and tariffs leaves seen at 1 +
                    // 4 + 4096 = 4101.
                    seen = seen or 1
                }
                1 -> {
                    slug = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    title = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    text = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    subText = input.decodeStringElement(descriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    contextTitle = input.decodeStringElement(descriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    contextText = input.decodeStringElement(descriptor, 6)
                    seen = seen or 64
                }
                7 -> {
                    contextDescription = input.decodeStringElement(descriptor, 7)
                    seen = seen or 128
                }
                8 -> {
                    style = input.decodeStringElement(descriptor, 8)
                    seen = seen or 256
                }
                9 -> {
                    // Passes the value decoded so far as the previous value; it is null the first
                    // time this key appears.
                    assets = input.decodeSerializableElement(descriptor, 9, VideoAssetsApiSerializer, assets)
                    seen = seen or 512
                }
                10 -> {
                    secondsLeft = input.decodeIntElement(descriptor, 10)
                    seen = seen or 1024
                }
                11 -> {
                    endsAt = input.decodeSerializableElement(descriptor, 11, Instant.serializer(), endsAt)
                    seen = seen or 2048
                }
                12 -> {
                    // Builds a new list serializer here, equivalent to the one childSerializers
                    // returns for index 12.
                    tariffs = input.decodeSerializableElement(descriptor, 12, ListSerializer(ProductTariffApi.serializer()), tariffs)
                    seen = seen or 4096
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop, so the decoder finishes the structure before the model is built.
        input.endStructure(descriptor)
        // Nulls become defaults here. With no ends_at in the input, endsAt is the instant this
        // line runs, so two decodes of the same input can give different values.
        return PaywallApi(id, slug ?: "", title ?: "", text ?: "", subText ?: "", contextTitle ?: "", contextText ?: "", contextDescription ?: "", style ?: "", assets ?: VideoAssetsApi.EMPTY, secondsLeft, endsAt ?: Clock.System.now(), tariffs ?: emptyList())
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, paywallEntity: PaywallApi) {
        val id: Long = paywallEntity.id
        val slug: String = paywallEntity.slug
        val title: String = paywallEntity.title
        val text: String = paywallEntity.text
        val subText: String = paywallEntity.subText
        val contextTitle: String = paywallEntity.contextTitle
        val contextText: String = paywallEntity.contextText
        val contextDescription: String = paywallEntity.contextDescription
        val style: String = paywallEntity.style
        val assets = paywallEntity.assets
        val secondsLeft: Int = paywallEntity.secondsLeft
        val endsAt = paywallEntity.endsAt
        val tariffs = paywallEntity.tariffs
        val descriptor: SerialDescriptor = this.descriptor
        // Every element write below must sit between beginStructure and endStructure.
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Each element is written only if it differs from its default or the format asks to encode
        // defaults. The defaults are 0, an empty string, VideoAssetsApi.EMPTY,
        // Clock.System.now() (the model's default) and an empty list.
        if (output.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
            output.encodeLongElement(descriptor, 0, id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || slug != "") {
            output.encodeStringElement(descriptor, 1, slug)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || title != "") {
            output.encodeStringElement(descriptor, 2, title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || text != "") {
            output.encodeStringElement(descriptor, 3, text)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || subText != "") {
            output.encodeStringElement(descriptor, 4, subText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || contextTitle != "") {
            output.encodeStringElement(descriptor, 5, contextTitle)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || contextText != "") {
            output.encodeStringElement(descriptor, 6, contextText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || contextDescription != "") {
            output.encodeStringElement(descriptor, 7, contextDescription)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || style != "") {
            output.encodeStringElement(descriptor, 8, style)
        }
        // The test is split into two branches instead of one ||, but the rule is the same: write
        // assets when defaults are requested, otherwise only when it differs from EMPTY by equals.
        if (!output.shouldEncodeElementDefault(descriptor, 9)) {
            if (assets != VideoAssetsApi.EMPTY) {
                output.encodeSerializableElement(descriptor, 9, VideoAssetsApiSerializer, assets)
            }
        } else {
            output.encodeSerializableElement(descriptor, 9, VideoAssetsApiSerializer, assets)
        }
        // For example, secondsLeft = 0 is omitted by a format that skips defaults and reads back
        // as 0.
        if (output.shouldEncodeElementDefault(descriptor, 10) || secondsLeft != 0) {
            output.encodeIntElement(descriptor, 10, secondsLeft)
        }
        if (!output.shouldEncodeElementDefault(descriptor, 11)) {
            if (endsAt != Clock.System.now()) {
                output.encodeSerializableElement(descriptor, 11, Instant.serializer(), endsAt)
            }
        } else {
            output.encodeSerializableElement(descriptor, 11, Instant.serializer(), endsAt)
        }
        // List equality is structural, so any empty tariffs list, whatever its implementation,
        // counts as the default and is omitted.
        if (output.shouldEncodeElementDefault(descriptor, 12) || tariffs != emptyList<ProductTariffApi>()) {
            output.encodeSerializableElement(descriptor, 12, ListSerializer(ProductTariffApi.serializer()), tariffs)
        }
        output.endStructure(descriptor)
    }
}
