/*
 * Converts ProductTariffApi to and from any kotlinx.serialization format by hand, under 23
 * snake_case element names. The descriptor fixes each element's index and name and marks every
 * element optional, and childSerializers lists each element's serializer at the same index.
 * deserialize accepts elements in whatever order the decoder reports them, then builds the model
 * and fills each absent element from a fallback. serialize writes an element only when the format
 * asks for defaults or the value differs from its default, so an omitted value reads back as that
 * default. The file-level opt-ins and suppressions allow the internal serializer classes to be
 * used.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class, kotlin.time.ExperimentalTime::class)

package valvovia

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import ru.obverix.core.network.api.models.common.LicenseTypeApi
import ru.obverix.core.network.api.models.common.purchase.ProductApi
import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi
import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi.AttributeApi
import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi.DeferredAccessDurationApi
import ru.obverix.core.network.api.models.common.purchase.TariffPriceApi
import ru.obverix.core.network.api.models.common.purchase.TrialApi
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

internal object ProductTariffApiSerializer : GeneratedSerializer<ProductTariffApi> {

    /**
     * This is assigned exactly once, in init. Object initialization runs before any member is
     * used, so both directions always see the finished descriptor.
     */
    override val descriptor: SerialDescriptor

    /**
     * The descriptor passes this object as its serializer and declares 23 elements. The order of
     * addElement calls sets each index, and the true flag marks the element optional, so its
     * absence is not an error.
     */
    init {
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.purchase.ProductTariffApi", ProductTariffApiSerializer, 23)
        generatedDescriptor.addElement("id", true)
        generatedDescriptor.addElement("buy_type", true)
        generatedDescriptor.addElement("url", true)
        generatedDescriptor.addElement("date_updated", true)
        generatedDescriptor.addElement("date_created", true)
        generatedDescriptor.addElement("status", true)
        generatedDescriptor.addElement("title", true)
        generatedDescriptor.addElement("partner_sku", true)
        generatedDescriptor.addElement("price", true)
        generatedDescriptor.addElement("attributes", true)
        generatedDescriptor.addElement("product", true)
        generatedDescriptor.addElement("is_deferred", true)
        generatedDescriptor.addElement("deferred_access_duration", true)
        generatedDescriptor.addElement("deferred_access_expired_at", true)
        generatedDescriptor.addElement("inner_sku", true)
        generatedDescriptor.addElement("badge_text", true)
        generatedDescriptor.addElement("trial", true)
        generatedDescriptor.addElement("partner_name", true)
        generatedDescriptor.addElement("partner_code", true)
        generatedDescriptor.addElement("internal_partner", true)
        generatedDescriptor.addElement("order", true)
        generatedDescriptor.addElement("highlighted", true)
        // product_id comes last at index 22, even though productId is declared second among
        // deserialize's locals. Only the index ties the two together.
        generatedDescriptor.addElement("product_id", true)
        descriptor = generatedDescriptor
    }

    /**
     * Array position equals element index. Slots 8 and 9 are the price and attribute lists. The
     * rest are fixed.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each entry must match the type that deserialize and serialize use at that index: Long at
        // 0 and 22, Instant at 3, 4 and 13, Boolean at 11, 19 and 21, Int at 20.
        return arrayOf<KSerializer<*>>(
            LongSerializer,
            LicenseTypeApi.serializer(),
            StringSerializer,
            Instant.serializer(),
            Instant.serializer(),
            StringSerializer,
            StringSerializer,
            StringSerializer,
            ListSerializer(TariffPriceApi.serializer()),
            ListSerializer(AttributeApi.serializer()),
            ProductApi.serializer(),
            BooleanSerializer,
            DeferredAccessDurationApi.serializer(),
            Instant.serializer(),
            StringSerializer,
            StringSerializer,
            TrialApi.serializer(),
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            IntSerializer,
            BooleanSerializer,
            LongSerializer
        )
    }

    /**
     * This follows the beginStructure, element loop, endStructure sequence. An exception thrown
     * inside the loop propagates, and endStructure is then not reached.
     */
    override fun deserialize(decoder: Decoder): ProductTariffApi {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)


        // These starting values are only placeholders; elements whose bit stays clear in seenMask
        // take the model's defaults.
        var id: Long = 0
        var productId: Long = 0
        var licenseType: LicenseTypeApi? = null
        var url: String? = null
        var updatedAt: Instant? = null
        var createdAt: Instant? = null
        var status: String? = null
        var title: String? = null
        var partnerSku: String? = null
        var price: List<TariffPriceApi>? = null
        var attributes: List<AttributeApi>? = null
        var product: ProductApi? = null
        // Booleans and itemOrder have no nullable form, so these starting values are what the
        // model receives when the element is absent: false and 0.
        var isDeferred = false
        var deferredAccessDuration: DeferredAccessDurationApi? = null
        var deferredAccessExpiredAt: Instant? = null
        var innerSku: String? = null
        var badgeText: String? = null
        var trial: TrialApi? = null
        var partnerName: String? = null
        var partnerCode: String? = null
        var isInternalPartner = false
        var itemOrder = 0
        var isSelected = false
        // This flag is cleared only by the end-of-structure index.
        var readNext = true
        // Each decoded element sets its bit so the constructor can apply defaults to the missing ones.
        var seenMask: Int = 0
        while (readNext) {
            // The decoder chooses the order, so elements may arrive in any sequence and some may
            // never arrive.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            // Any index other than -1 and 0..22, including a format's code for an unknown name,
            // ends decoding with UnknownFieldException.
            when (index) {
                -1 -> {
                    // -1 is the decoder's signal that no elements remain.
                    readNext = false
                    continue
                }
                0 -> {
                    id = compositeDecoder.decodeLongElement(descriptor, 0)
                    seenMask = seenMask or 1
                    continue
                }
                1 -> {
                    // The current value is passed as the previous value, so on a repeated key the
                    // element deserializer receives the earlier result. String and primitive
                    // branches simply overwrite on a repeat.
                    licenseType = compositeDecoder.decodeSerializableElement(descriptor, 1, LicenseTypeApi.serializer(), licenseType)
                    seenMask = seenMask or 2
                    continue
                }
                2 -> {
                    url = compositeDecoder.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                    continue
                }
                3 -> {
                    updatedAt = compositeDecoder.decodeSerializableElement(descriptor, 3, Instant.serializer(), updatedAt)
                    seenMask = seenMask or 8
                    continue
                }
                4 -> {
                    createdAt = compositeDecoder.decodeSerializableElement(descriptor, 4, Instant.serializer(), createdAt)
                    seenMask = seenMask or 16
                    continue
                }
                5 -> {
                    status = compositeDecoder.decodeStringElement(descriptor, 5)
                    seenMask = seenMask or 32
                    continue
                }
                6 -> {
                    title = compositeDecoder.decodeStringElement(descriptor, 6)
                    seenMask = seenMask or 64
                    continue
                }
                7 -> {
                    partnerSku = compositeDecoder.decodeStringElement(descriptor, 7)
                    seenMask = seenMask or 128
                    continue
                }
                8 -> {
                    // A new ListSerializer is built for each read, and its element type must match
                    // slot 8 of childSerializers.
                    price = compositeDecoder.decodeSerializableElement(descriptor, 8, ListSerializer(TariffPriceApi.serializer()), price)
                    seenMask = seenMask or 256
                    continue
                }
                9 -> {
                    attributes = compositeDecoder.decodeSerializableElement(descriptor, 9, ListSerializer(AttributeApi.serializer()), attributes)
                    seenMask = seenMask or 512
                    continue
                }
                10 -> {
                    product = compositeDecoder.decodeSerializableElement(descriptor, 10, ProductApi.serializer(), product)
                    seenMask = seenMask or 1024
                    continue
                }
                11 -> {
                    isDeferred = compositeDecoder.decodeBooleanElement(descriptor, 11)
                    seenMask = seenMask or 2048
                    continue
                }
                12 -> {
                    deferredAccessDuration = compositeDecoder.decodeSerializableElement(descriptor, 12, DeferredAccessDurationApi.serializer(), deferredAccessDuration)
                    seenMask = seenMask or 4096
                    continue
                }
                13 -> {
                    deferredAccessExpiredAt = compositeDecoder.decodeSerializableElement(descriptor, 13, Instant.serializer(), deferredAccessExpiredAt)
                    seenMask = seenMask or 8192
                    continue
                }
                14 -> {
                    innerSku = compositeDecoder.decodeStringElement(descriptor, 14)
                    seenMask = seenMask or 16384
                    continue
                }
                15 -> {
                    badgeText = compositeDecoder.decodeStringElement(descriptor, 15)
                    // This branch has no continue, but the when is the last statement of the loop
                    // body, so control returns to the loop test either way; the same holds for
                    // branches 17 to 22.
                    seenMask = seenMask or 32768
                }
                16 -> {
                    trial = compositeDecoder.decodeSerializableElement(descriptor, 16, TrialApi.serializer(), trial)
                    seenMask = seenMask or 65536
                    continue
                }
                17 -> {
                    partnerName = compositeDecoder.decodeStringElement(descriptor, 17)
                    seenMask = seenMask or 131072
                }
                18 -> {
                    partnerCode = compositeDecoder.decodeStringElement(descriptor, 18)
                    seenMask = seenMask or 262144
                }
                19 -> {
                    isInternalPartner = compositeDecoder.decodeBooleanElement(descriptor, 19)
                    seenMask = seenMask or 524288
                }
                20 -> {
                    itemOrder = compositeDecoder.decodeIntElement(descriptor, 20)
                    seenMask = seenMask or 1048576
                }
                21 -> {
                    isSelected = compositeDecoder.decodeBooleanElement(descriptor, 21)
                    seenMask = seenMask or 2097152
                }
                22 -> {
                    productId = compositeDecoder.decodeLongElement(descriptor, 22)
                    seenMask = seenMask or 4194304
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // This runs after the end signal so the decoder can consume the structure's closing.
        compositeDecoder.endStructure(descriptor)

        // Elements whose bit is clear take the model's defaults; skuDetails is not part of this
        // format and keeps its default.
        return ProductTariffApi(
            id = id,
            licenseType = licenseType ?: LicenseTypeApi.Unknown,
            url = url ?: "",
            updatedAt = updatedAt ?: Clock.System.now(),
            createdAt = createdAt ?: Clock.System.now(),
            status = status ?: "",
            title = title ?: "",
            partnerSku = partnerSku ?: "",
            price = price ?: emptyList(),
            attributes = attributes ?: emptyList(),
            product = product ?: ProductApi.EMPTY,
            isDeferred = isDeferred,
            deferredAccessDuration = deferredAccessDuration ?: DeferredAccessDurationApi.EMPTY,
            deferredAccessExpiredAt = deferredAccessExpiredAt ?: Clock.System.now(),
            innerSku = innerSku ?: "",
            badgeText = badgeText ?: "",
            trial = trial ?: TrialApi.EMPTY,
            partnerName = partnerName ?: "",
            partnerCode = partnerCode ?: "",
            isInternalPartner = isInternalPartner,
            itemOrder = itemOrder,
            isSelected = isSelected,
            productId = productId,
        )
    }

    /**
     * Elements are written in index order from 0 to 22. Skipped elements leave gaps, which the
     * reader accepts because every element is optional.
     */
    override fun serialize(encoder: Encoder, value: ProductTariffApi) {
        val compositeEncoder = encoder.beginStructure(descriptor)


        // A field is written when defaults must be encoded or when it differs from its default.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
            // Example: with defaults not encoded, an id of 0 is skipped here, and deserialize then
            // leaves id at its starting 0, so the value survives the round trip.
            compositeEncoder.encodeLongElement(descriptor, 0, value.id)
        }
        // LicenseTypeApi.Unknown is the value treated as the buy_type default.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.licenseType != LicenseTypeApi.Unknown) {
            // A licenseType of Unknown that is omitted here reads back as Unknown through the
            // fallback in deserialize.
            compositeEncoder.encodeSerializableElement(descriptor, 1, LicenseTypeApi.serializer(), value.licenseType)
        }
        // Every string element follows one pattern: empty is its default, it is omitted unless
        // defaults are encoded, and it reads back as empty through the elvis fallback.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.url != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.url)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.updatedAt != Clock.System.now()) {
            compositeEncoder.encodeSerializableElement(descriptor, 3, Instant.serializer(), value.updatedAt)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.createdAt != Clock.System.now()) {
            compositeEncoder.encodeSerializableElement(descriptor, 4, Instant.serializer(), value.createdAt)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.status != "") {
            compositeEncoder.encodeStringElement(descriptor, 5, value.status)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.title != "") {
            compositeEncoder.encodeStringElement(descriptor, 6, value.title)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.partnerSku != "") {
            compositeEncoder.encodeStringElement(descriptor, 7, value.partnerSku)
        }

        // Any empty list equals emptyList(), so an empty price is omitted unless defaults are encoded.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.price != emptyList<TariffPriceApi>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 8, ListSerializer(TariffPriceApi.serializer()), value.price)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.attributes != emptyList<AttributeApi>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                9,
                ListSerializer(AttributeApi.serializer()),
                value.attributes
            )
        }

        // This comparison uses ProductApi's equals, so a separately built value equal to EMPTY is
        // also skipped.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.product != ProductApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(descriptor, 10, ProductApi.serializer(), value.product)
        }

        // Booleans are written only when true or when defaults are encoded. A false value is left
        // out and reads back as the starting false.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.isDeferred) {
            compositeEncoder.encodeBooleanElement(descriptor, 11, value.isDeferred)
        }

        // DeferredAccessDurationApi.EMPTY, like TrialApi.EMPTY at index 16, is the same value
        // deserialize uses as the fallback, so skipping it here loses nothing on read.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.deferredAccessDuration != DeferredAccessDurationApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                12,
                DeferredAccessDurationApi.serializer(),
                value.deferredAccessDuration
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.deferredAccessExpiredAt != Clock.System.now()) {
            compositeEncoder.encodeSerializableElement(descriptor, 13, Instant.serializer(), value.deferredAccessExpiredAt)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.innerSku != "") {
            compositeEncoder.encodeStringElement(descriptor, 14, value.innerSku)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.badgeText != "") {
            compositeEncoder.encodeStringElement(descriptor, 15, value.badgeText)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.trial != TrialApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(descriptor, 16, TrialApi.serializer(), value.trial)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.partnerName != "") {
            compositeEncoder.encodeStringElement(descriptor, 17, value.partnerName)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.partnerCode != "") {
            compositeEncoder.encodeStringElement(descriptor, 18, value.partnerCode)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.isInternalPartner) {
            compositeEncoder.encodeBooleanElement(descriptor, 19, value.isInternalPartner)
        }
        // Only 0 is skipped here; any other order, including a negative one, is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || value.itemOrder != 0) {
            compositeEncoder.encodeIntElement(descriptor, 20, value.itemOrder)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || value.isSelected) {
            compositeEncoder.encodeBooleanElement(descriptor, 21, value.isSelected)
        }

        // productId is written last, matching its index 22 in the descriptor.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || value.productId != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 22, value.productId)
        }
        // This closes the structure opened by beginStructure so the format can finish the object.
        compositeEncoder.endStructure(descriptor)
    }
}
