/*
 * Converts ProductPurchaseDataApi to and from any kotlinx.serialization format as a structure of
 * twelve optional elements keyed by snake_case names. The descriptor built once in init fixes each
 * element's index, and childSerializers, deserialize and serialize all rely on that same order.
 * Decoding accepts elements in any order, keeps the last value seen for each and fills missing
 * ones with fallbacks. Encoding leaves out an element equal to its fallback unless the format asks
 * for defaults to be written.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class, kotlin.time.ExperimentalTime::class)

package valvovia

import ru.obverix.core.network.api.models.common.purchase.ProductPurchaseDataApi
import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi
import ru.obverix.core.network.api.models.common.purchase.PaymentMethodApi
import ru.obverix.core.network.api.models.common.purchase.DeferredStatusApi
import ru.obverix.core.network.api.models.common.purchase.PurchaseAccessTypeApi
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.UnknownFieldException

public object ProductPurchaseDataApiSerializer : GeneratedSerializer<ProductPurchaseDataApi> {
    override val descriptor: SerialDescriptor

    init {
        // The count 12 must match the number of addElement calls; passing true to each marks the
        // element optional, so input lacking it is not rejected.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.purchase.ProductPurchaseDataApi", this, 12)
        // Indices follow call order, id 0 through type 11; serialize reads created, modified and
        // renew_availability from the createdAt, updatedAt and isRenewAvailability properties.
        pluginGeneratedSerialDescriptor.addElement("id", true)
        pluginGeneratedSerialDescriptor.addElement("user", true)
        pluginGeneratedSerialDescriptor.addElement("tariff", true)
        pluginGeneratedSerialDescriptor.addElement("payment_method", true)
        pluginGeneratedSerialDescriptor.addElement("granted_till", true)
        pluginGeneratedSerialDescriptor.addElement("is_renew", true)
        pluginGeneratedSerialDescriptor.addElement("created", true)
        pluginGeneratedSerialDescriptor.addElement("modified", true)
        pluginGeneratedSerialDescriptor.addElement("status", true)
        pluginGeneratedSerialDescriptor.addElement("partner", true)
        pluginGeneratedSerialDescriptor.addElement("renew_availability", true)
        pluginGeneratedSerialDescriptor.addElement("type", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Entry i is the serializer for element i, so this array must follow the addElement order; the
     * descriptor, which was given this object, takes its element descriptors from here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val instantSerializer = Instant.serializer()
        val booleanSerializer = BooleanSerializer
        return arrayOf(
            LongSerializer,
            LongSerializer,
            ProductTariffApiSerializer,
            PaymentMethodApi.serializer(),
            instantSerializer,
            booleanSerializer,
            instantSerializer,
            instantSerializer,
            DeferredStatusApi.serializer(),
            StringSerializer,
            booleanSerializer,
            PurchaseAccessTypeApi.serializer(),
        )
    }

    /**
     * Opens the structure, loops over element indices until the decoder reports the end, then
     * closes it and builds the model.
     */
    override fun deserialize(decoder: Decoder): ProductPurchaseDataApi {
        val descriptor2 = descriptor
        val decoding = decoder.beginStructure(descriptor2)
        // Starting values for elements missing from the input: 0 for ids, false for flags, null
        // for objects (which then take the model's defaults).
        var id = 0L
        var user = 0L
        var type: PurchaseAccessTypeApi? = null
        var running = true
        var created: Instant? = null
        var status: DeferredStatusApi? = null
        var modified: Instant? = null
        // Bit mask of the elements that were present in the input.
        var presentMask = 0
        var tariff: ProductTariffApi? = null
        var paymentMethod: PaymentMethodApi? = null
        var grantedTill: Instant? = null
        var isRenew = false
        var partner: String? = null
        var renewAvailability = false
        while (running) {
            // If a key appears twice, the later branch overwrites the variable; object elements
            // also receive the earlier value as their old value.
            when (val elementIndex = decoding.decodeElementIndex(descriptor2)) {
                -1 -> running = false
                0 -> {
                    id = decoding.decodeLongElement(descriptor2, 0)
                    // Example: input holding only id 5 and is_renew true sets bits 1 and 0x20,
                    // giving 0x21, while every other variable keeps its starting value.
                    presentMask = presentMask or 1
                }
                1 -> {
                    user = decoding.decodeLongElement(descriptor2, 1)
                    presentMask = presentMask or 2
                }
                2 -> {
                    // The tariff uses the ProductTariffApiSerializer object directly, as
                    // childSerializers does, while the payment method and the enums use their
                    // companion serializer().
                    tariff = decoding.decodeSerializableElement(descriptor2, 2, ProductTariffApiSerializer, tariff)
                    presentMask = presentMask or 4
                }
                3 -> {
                    paymentMethod = decoding.decodeSerializableElement(descriptor2, 3, PaymentMethodApi.serializer(), paymentMethod)
                    presentMask = presentMask or 8
                }
                4 -> {
                    grantedTill = decoding.decodeSerializableElement(descriptor2, 4, Instant.serializer(), grantedTill)
                    presentMask = presentMask or 0x10
                }
                5 -> {
                    isRenew = decoding.decodeBooleanElement(descriptor2, 5)
                    presentMask = presentMask or 0x20
                }
                6 -> {
                    created = decoding.decodeSerializableElement(descriptor2, 6, Instant.serializer(), created)
                    presentMask = presentMask or 0x40
                }
                7 -> {
                    modified = decoding.decodeSerializableElement(descriptor2, 7, Instant.serializer(), modified)
                    presentMask = presentMask or 0x80
                }
                8 -> {
                    status = decoding.decodeSerializableElement(descriptor2, 8, DeferredStatusApi.serializer(), status)
                    presentMask = presentMask or 0x100
                }
                9 -> {
                    partner = decoding.decodeStringElement(descriptor2, 9)
                    presentMask = presentMask or 0x200
                }
                10 -> {
                    renewAvailability = decoding.decodeBooleanElement(descriptor2, 10)
                    presentMask = presentMask or 0x400
                }
                11 -> {
                    type = decoding.decodeSerializableElement(descriptor2, 11, PurchaseAccessTypeApi.serializer(), type)
                    presentMask = presentMask or 0x800
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // After closing, missing tariff and payment method become EMPTY, status and type Unknown,
        // partner an empty string, and each missing timestamp reads Clock.System.now(), so input
        // without granted_till decodes as granted until the moment of decoding.
        decoding.endStructure(descriptor2)
        // The twelve values in element order; missing objects take the model's defaults.
        return ProductPurchaseDataApi(id, user, tariff ?: ProductTariffApi.EMPTY, paymentMethod ?: PaymentMethodApi.EMPTY, grantedTill ?: Clock.System.now(), isRenew, created ?: Clock.System.now(), modified ?: Clock.System.now(), status ?: DeferredStatusApi.Unknown, partner ?: "", renewAvailability, type ?: PurchaseAccessTypeApi.Unknown)
    }

    /**
     * Elements are written in index order; each is skipped when it equals its decode fallback,
     * unless shouldEncodeElementDefault returns true, which for Json follows its encodeDefaults
     * setting.
     */
    override fun serialize(encoder: Encoder, value: ProductPurchaseDataApi) {
        val descriptor2 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor2)
        // Example: with defaults dropped, id 0 is left out and decodes back to 0, while id 42 is
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 0) || value.id != 0L) {
            compositeEncoder.encodeLongElement(descriptor2, 0, value.id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 1) || value.user != 0L) {
            compositeEncoder.encodeLongElement(descriptor2, 1, value.user)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 2) || value.tariff != ProductTariffApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(descriptor2, 2, ProductTariffApiSerializer, value.tariff)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 3) || value.paymentMethod != PaymentMethodApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(descriptor2, 3, PaymentMethodApi.serializer(), value.paymentMethod)
        }
        // Each timestamp check takes a new Clock.System.now() reading, the same source deserialize
        // uses for missing timestamps.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 4) || value.grantedTill != Clock.System.now()) {
            compositeEncoder.encodeSerializableElement(descriptor2, 4, Instant.serializer(), value.grantedTill)
        }
        // Flags are written only when true or when defaults are encoded, since false is their
        // decode fallback.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 5) || value.isRenew) {
            compositeEncoder.encodeBooleanElement(descriptor2, 5, value.isRenew)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 6) || value.createdAt != Clock.System.now()) {
            compositeEncoder.encodeSerializableElement(descriptor2, 6, Instant.serializer(), value.createdAt)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 7) || value.updatedAt != Clock.System.now()) {
            compositeEncoder.encodeSerializableElement(descriptor2, 7, Instant.serializer(), value.updatedAt)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 8) || value.status != DeferredStatusApi.Unknown) {
            compositeEncoder.encodeSerializableElement(descriptor2, 8, DeferredStatusApi.serializer(), value.status)
        }
        // An empty partner is omitted, matching the empty-string fallback on decode.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 9) || value.partner != "") {
            compositeEncoder.encodeStringElement(descriptor2, 9, value.partner)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 10) || value.isRenewAvailability) {
            compositeEncoder.encodeBooleanElement(descriptor2, 10, value.isRenewAvailability)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 11) || value.type != PurchaseAccessTypeApi.Unknown) {
            compositeEncoder.encodeSerializableElement(descriptor2, 11, PurchaseAccessTypeApi.serializer(), value.type)
        }
        // The structure is closed even when all twelve elements were skipped, so the format still
        // finishes the object.
        compositeEncoder.endStructure(descriptor2)
    }
}
