@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import com.belroro.core.network.api.models.common.purchase.ProductPurchaseDataApi
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.UnknownFieldException

/**
 * Serializer for ProductPurchaseDataApi with 12 elements; every element may be absent from the
 * input and is left out of the output while it holds its default value.
 */
public object ProductPurchaseDataApiSerializer : qq6<ProductPurchaseDataApi> {
    override val descriptor: hzc

    init {
        // The order of the names below sets each element's index (id is 0, type is 11);
        // deserialize, serialize and childSerializers all rely on these same indexes.
        val pluginGeneratedSerialDescriptor = r8b("com.belroro.core.network.api.models.common.purchase.ProductPurchaseDataApi", this, 12)
        pluginGeneratedSerialDescriptor.k("id", true)
        pluginGeneratedSerialDescriptor.k("user", true)
        pluginGeneratedSerialDescriptor.k("tariff", true)
        pluginGeneratedSerialDescriptor.k("payment_method", true)
        pluginGeneratedSerialDescriptor.k("granted_till", true)
        pluginGeneratedSerialDescriptor.k("is_renew", true)
        pluginGeneratedSerialDescriptor.k("created", true)
        pluginGeneratedSerialDescriptor.k("modified", true)
        pluginGeneratedSerialDescriptor.k("status", true)
        pluginGeneratedSerialDescriptor.k("partner", true)
        pluginGeneratedSerialDescriptor.k("renew_availability", true)
        pluginGeneratedSerialDescriptor.k("type", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Entry i must serialize element i. Inserting or moving one entry shifts every later index out
     * of step with the descriptor.
     */
    override fun childSerializers(): Array<a38<*>> {
        val instantSerializer = InstantSerializer
        val booleanSerializer = v01.a
        return arrayOf(
            hs8.a,
            hs8.a,
            ProductTariffApiSerializer,
            PaymentMethodApiSerializer,
            instantSerializer,
            booleanSerializer,
            instantSerializer,
            instantSerializer,
            UnknownValue.UNKNOWN,
            mhe.a,
            booleanSerializer,
            PurchaseTypeSerializer.INSTANCE,
        )
    }

    override fun deserialize(decoder: Decoder): ProductPurchaseDataApi {
        val descriptor2 = descriptor
        val decoding = decoder.beginStructure(descriptor2)
        // Starting values for elements missing from the input: 0 for ids, false for flags, null
        // for objects.
        var id = 0L
        var user = 0L
        var type: PurchaseType? = null
        var running = true
        var created: Instant2? = null
        var status: LoadStatus? = null
        var modified: Instant2? = null
        // Bit mask of the elements that were present in the input.
        var presentMask = 0
        var tariff: ProductTariffApi? = null
        var paymentMethod: PaymentMethod2? = null
        var grantedTill: Instant2? = null
        var isRenew = false
        var partner: String? = null
        var renewAvailability = false
        // Elements may arrive in any order. Only -1 ends the loop.
        while (running) {
            when (val elementIndex = decoding.n(descriptor2)) {
                -1 -> running = false
                0 -> {
                    id = decoding.o(descriptor2, 0)
                    presentMask = presentMask or 1
                }
                1 -> {
                    user = decoding.o(descriptor2, 1)
                    presentMask = presentMask or 2
                }
                2 -> {
                    tariff = decoding.F(descriptor2, 2, ProductTariffApiSerializer, tariff)
                    presentMask = presentMask or 4
                }
                3 -> {
                    paymentMethod = decoding.F(descriptor2, 3, PaymentMethodApiSerializer, paymentMethod)
                    presentMask = presentMask or 8
                }
                4 -> {
                    grantedTill = decoding.F(descriptor2, 4, InstantSerializer, grantedTill)
                    presentMask = presentMask or 0x10
                }
                5 -> {
                    isRenew = decoding.h(descriptor2, 5)
                    presentMask = presentMask or 0x20
                }
                6 -> {
                    created = decoding.F(descriptor2, 6, InstantSerializer, created)
                    presentMask = presentMask or 0x40
                }
                7 -> {
                    modified = decoding.F(descriptor2, 7, InstantSerializer, modified)
                    presentMask = presentMask or 0x80
                }
                8 -> {
                    status = decoding.F(descriptor2, 8, UnknownValue.UNKNOWN, status)
                    presentMask = presentMask or 0x100
                }
                9 -> {
                    partner = decoding.u(descriptor2, 9)
                    presentMask = presentMask or 0x200
                }
                10 -> {
                    renewAvailability = decoding.h(descriptor2, 10)
                    presentMask = presentMask or 0x400
                }
                11 -> {
                    type = decoding.F(descriptor2, 11, PurchaseTypeSerializer.INSTANCE, type)
                    presentMask = presentMask or 0x800
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Runs once, after the loop has seen -1.
        decoding.f(descriptor2)
        // The mask goes first, ahead of the twelve values in element order.
        return ProductPurchaseDataApi(presentMask, id, user, tariff, paymentMethod, grantedTill, isRenew, created, modified, status, partner, renewAvailability, type)
    }

    override fun serialize(encoder: Encoder, value: ProductPurchaseDataApi) {
        val descriptor2 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor2)
        // Each element is written when the encoder check passes or the value differs from its
        // default. A zero id is therefore omitted unless that check passes.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 0) || value.id != 0L) {
            compositeEncoder.encodeLongElement(descriptor2, 0, value.id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 1) || value.user != 0L) {
            compositeEncoder.encodeLongElement(descriptor2, 1, value.user)
        }
        // Tariff, payment method, instants, status and type are compared with their EMPTY, default
        // or Unknown values rather than with null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 2) || value.tariff != ProductTariffApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(descriptor2, 2, ProductTariffApiSerializer, value.tariff)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 3) || value.paymentMethod != PaymentMethod2.EMPTY) {
            compositeEncoder.encodeSerializableElement(descriptor2, 3, PaymentMethodApiSerializer, value.paymentMethod)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 4) || value.grantedTill != Instant2.defaultValue()) {
            compositeEncoder.encodeSerializableElement(descriptor2, 4, InstantSerializer, value.grantedTill)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 5) || value.isRenew) {
            compositeEncoder.encodeBooleanElement(descriptor2, 5, value.isRenew)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 6) || value.created != Instant2.defaultValue()) {
            compositeEncoder.encodeSerializableElement(descriptor2, 6, InstantSerializer, value.created)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 7) || value.modified != Instant2.defaultValue()) {
            compositeEncoder.encodeSerializableElement(descriptor2, 7, InstantSerializer, value.modified)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 8) || value.status != LoadStatus.Unknown) {
            compositeEncoder.encodeSerializableElement(descriptor2, 8, UnknownValue.UNKNOWN, value.status)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 9) || value.partner != "") {
            compositeEncoder.encodeStringElement(descriptor2, 9, value.partner)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 10) || value.renewAvailability) {
            compositeEncoder.encodeBooleanElement(descriptor2, 10, value.renewAvailability)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 11) || value.type != PurchaseType.Unknown) {
            compositeEncoder.encodeSerializableElement(descriptor2, 11, PurchaseTypeSerializer.INSTANCE, value.type)
        }
        compositeEncoder.endStructure(descriptor2)
    }
}
