/*
 * Converts BasketProductApi to and from a five-element structure (url, quantity, paywall, options,
 * options_code) using the kotlinx.serialization encoder and decoder API. The init block builds the
 * descriptor once. Both deserialize and serialize address elements by their index in that
 * descriptor, so the order of the addElement calls, childSerializers and the index branches must
 * agree. Deserialize records which elements arrived in a bit mask and uses empty defaults for the
 * rest. Serialize omits values equal to those defaults unless the encoder asks for them. The wire
 * name url maps to the tariffUrl property, and options_code maps to optionsCode.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.ListSerializer
import ru.obverix.core.network.api.models.basket.BasketOptionApi
import ru.obverix.core.network.api.models.basket.BasketProductApi

public object BasketProductApiSerializer : GeneratedSerializer<BasketProductApi> {
    public override val descriptor: SerialDescriptor

    init {
        // Every element is added with optional set to true, so input that lacks a key still
        // decodes instead of failing on a missing field.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.basket.BasketProductApi", this, 5)
        pluginGeneratedSerialDescriptor.addElement("url", true)
        pluginGeneratedSerialDescriptor.addElement("quantity", true)
        pluginGeneratedSerialDescriptor.addElement("paywall", true)
        pluginGeneratedSerialDescriptor.addElement("options", true)
        pluginGeneratedSerialDescriptor.addElement("options_code", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /** The options list serializer and the options_code list serializer, built once. */
    private val optionsSerializer = ListSerializer(BasketOptionApi.serializer())
    private val optionsCodeSerializer = ListSerializer(StringSerializer)

    /**
     * Returns one serializer per element in index order: strings for url and paywall, a long for
     * quantity, then the two list serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, LongSerializer, StringSerializer, optionsSerializer, optionsCodeSerializer)
    }

    public override fun deserialize(decoder: Decoder): BasketProductApi {
        val descriptor2 = descriptor
        val beginStructure = decoder.beginStructure(descriptor2)
        var decodeStringElement: String? = null
        var decodeStringElement2: String? = null
        var reading = true
        // This is a bit mask in which bit n is set once element n has been read. For example,
        // input holding only url and options gives 1 or 8 = 9, so quantity becomes 0, paywall
        // becomes "" and optionsCode becomes empty.
        var i = 0
        var decodeLongElement: Long = 0
        var decodeSerializableElement: List<BasketOptionApi>? = null
        var decodeSerializableElement2: List<String>? = null
        while (reading) {
            // A return of -1 means the structure has no more elements. An index above 4 falls
            // through to UnknownFieldException.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor2)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    decodeStringElement = beginStructure.decodeStringElement(descriptor2, 0)
                    i = i or 1
                } else if (decodeElementIndex == 1) {
                    decodeLongElement = beginStructure.decodeLongElement(descriptor2, 1)
                    i = i or 2
                } else if (decodeElementIndex == 2) {
                    decodeStringElement2 = beginStructure.decodeStringElement(descriptor2, 2)
                    i = i or 4
                } else if (decodeElementIndex == 3) {
                    // The list read earlier for the same index is passed in as the previous value
                    // when the key appears twice.
                    decodeSerializableElement = beginStructure.decodeSerializableElement(descriptor2, 3, optionsSerializer, decodeSerializableElement)
                    i = i or 8
                } else if (decodeElementIndex != 4) {
                    throw UnknownFieldException(decodeElementIndex)
                } else {
                    decodeSerializableElement2 = beginStructure.decodeSerializableElement(descriptor2, 4, optionsCodeSerializer, decodeSerializableElement2)
                    i = i or 16
                }
            } else {
                reading = false
            }
        }
        // endStructure runs only after the decoder reports that it is done, so the whole structure
        // is consumed before the object is built.
        beginStructure.endStructure(descriptor2)
        // Each bit is set only after its variable has been assigned, so every !! here touches a
        // value that was actually read.
        return BasketProductApi(
            tariffUrl = if (i and 1 == 0) "" else decodeStringElement!!,
            quantity = if (i and 2 == 0) 0 else decodeLongElement,
            paywall = if (i and 4 == 0) "" else decodeStringElement2!!,
            options = if (i and 8 == 0) listOf() else decodeSerializableElement!!,
            optionsCode = if (i and 16 == 0) listOf() else decodeSerializableElement2!!,
        )
    }

    override fun serialize(encoder: Encoder, value: BasketProductApi) {
        val descriptor2 = descriptor
        val beginStructure = encoder.beginStructure(descriptor2)
        // A value equal to its default ("", 0 or emptyList()) is skipped unless the encoder
        // is set to encode defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || value.tariffUrl != "") {
            beginStructure.encodeStringElement(descriptor2, 0, value.tariffUrl)
        }
        // Quantity is compared with 0L, so a basket line with zero quantity is left out unless
        // defaults are encoded.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.quantity != 0L) {
            beginStructure.encodeLongElement(descriptor2, 1, value.quantity)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || value.paywall != "") {
            beginStructure.encodeStringElement(descriptor2, 2, value.paywall)
        }
        // This compares by list equality, so any empty options list counts as the default and is
        // skipped.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || value.options != emptyList<BasketOptionApi>()) {
            beginStructure.encodeSerializableElement(descriptor2, 3, optionsSerializer, value.options)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || value.optionsCode != emptyList<String>()) {
            beginStructure.encodeSerializableElement(descriptor2, 4, optionsCodeSerializer, value.optionsCode)
        }
        beginStructure.endStructure(descriptor2)
    }
}
