/*
 * Converts BasketOrderApi values to and from any kotlinx.serialization format by hand,
 * implementing GeneratedSerializer over a 21-element descriptor. The descriptor built in init
 * fixes the index of each wire name, and childSerializers, deserialize and serialize all address
 * elements by those same indices, so the four must change together. Every element is optional:
 * deserialize records which indices arrived in a bit mask and fills the rest with defaults.
 * serialize leaves out values equal to those same defaults unless the format asks for them. The
 * file-level suppressions and opt-ins permit use of the internal descriptor and serializer classes
 * and of kotlin.time.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, ExperimentalTime::class)
package valvovia

import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.time.ExperimentalTime

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import ru.obverix.core.network.api.models.basket.BasketOrderStatusApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Singleton whose only state is the descriptor, assigned once in init and read by every method.
 */
object BasketOrderApiSerializer : GeneratedSerializer<BasketOrderApi> {
    override val descriptor: SerialDescriptor
    /**
     * 21 is the element count. It matches the number of addElement calls below and the size of the
     * childSerializers array.
     */
    init {
        descriptor = PluginGeneratedSerialDescriptor(
            "com.belroro.core.network.api.models.basket.BasketOrderApi",
            this,
            21
        ).apply {
            // Call order assigns indices: pk is 0, number is 1, and so on up to voucher_discounts
            // at 20. The second argument marks each element optional, so input may omit any of
            // them.
            addElement("pk",true)
            addElement("number",true)
            // Indices 2 to 5 (basket, url, lines, owner) become basketUrl, orderUrl, linesUrl and
            // ownerUrl in deserialize, and billing_address at 6 becomes billingAddress.
            addElement("basket",true)
            addElement("url",true)
            addElement("lines",true)
            addElement("owner",true)
            addElement("billing_address",true)
            addElement("currency",true)
            addElement("total_incl_tax",true)
            addElement("total_excl_tax",true)
            addElement("shipping_incl_tax",true)
            addElement("shipping_excl_tax",true)
            addElement("shipping_address",true)
            addElement("shipping_method",true)
            addElement("shipping_code",true)
            // Index 15 is decoded through BasketOrderStatusApi's own serializer and falls back to
            // BasketOrderStatusApi.Unknown when absent.
            addElement("status",true)
            addElement("guest_email",true)
            // Index 17 is read and written with InstantSerializer, and replaced by the current
            // time when it is missing from the input.
            addElement("date_placed",true)
            addElement("payment_url",true)
            addElement("offer_discounts",true)
            addElement("voucher_discounts",true)
        }
    }

    /**
     * Array positions follow the descriptor. Entry 15 is BasketOrderStatusApi's serializer and
     * entries 19 and 20 are string lists, as deserialize and serialize use them.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 0 and 1 are Long, 8 to 11 are Double and 17 is InstantSerializer. Every other
        // entry not covered above is a plain String.
        return arrayOf(
            Long.serializer(),Long.serializer(),String.serializer(),String.serializer(),String.serializer(),String.serializer(),String.serializer(),String.serializer(),Double.serializer(),
            Double.serializer(),Double.serializer(),Double.serializer(),String.serializer(),String.serializer(),String.serializer(),BasketOrderStatusApi.serializer(),String.serializer(),InstantSerializer,
            String.serializer(),ListSerializer(String.serializer()),ListSerializer(String.serializer())
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BasketOrderApi {
        val desc = descriptor
        // Opens the composite decoder. The loop below pulls element indices from it in whatever
        // order the input supplies them.
        val inputComposite = decoder.beginStructure(desc)
        // There is one local per element, starting at its type's zero or null. Local names do not
        // follow indices: stringVar12 holds currency (index 7), and stringVar13 to stringVar15
        // hold indices 12 to 14.
        var longVar1 = 0L
        // Presence mask where bit n (value 1 shl n) is set once element n has been decoded.
        // Example: input with only pk and status gives 1 or 32768 = 32769, so every other property
        // takes its default.
        var i2 = 0
        var longVar2 = 0L
        var stringVar2: String? = null
        var stringVar3: String? = null
        var stringVar4: String? = null
        var stringVar7: String? = null
        var stringVar8: String? = null
        var doubleVar1 = 0.0
        var doubleVar2 = 0.0
        var doubleVar3 = 0.0
        var doubleVar4 = 0.0
        var stringVar12: String? = null
        var stringVar13: String? = null
        var stringVar14: String? = null
        var stringVar15: String? = null
        // Object-typed holders stay null until decoded, and their current value is passed back to
        // decodeSerializableElement as the previous value.
        var orderStatus: BasketOrderStatusApi? = null
        var stringVar16: String? = null
        var datePlaced: Instant? = null
        var stringVar18: String? = null
        var offerDiscounts: List<String>? = null
        var voucherDiscounts: List<String>? = null
        // Runs until decodeElementIndex reports the end of the structure. A repeated index
        // overwrites a primitive value and sets the same bit again.
        var continueDecoding = true
        while (continueDecoding) {
            val index = inputComposite.decodeElementIndex(desc)
            val out = when (index) {
                -1 -> {
                    // -1 is CompositeDecoder.DECODE_DONE. With the flag cleared, continue skips
                    // the mask update at the bottom and ends the loop.
                    continueDecoding = false
                    continue
                }

                0 -> {
                    longVar1 = inputComposite.decodeLongElement(desc, 0)
                    // Indices 0 to 14 set their bit directly and continue, so the shared mask
                    // update after the when is never reached for them.
                    i2 = i2 or 1
                    continue
                }

                1 -> {
                    longVar2 = inputComposite.decodeLongElement(desc, 1)
                    i2 = i2 or 2
                    continue
                }

                2 -> {
                    stringVar2 = inputComposite.decodeStringElement(desc, 2)
                    i2 = i2 or 4
                    continue
                }

                3 -> {
                    stringVar3 = inputComposite.decodeStringElement(desc, 3)
                    i2 = i2 or 8
                    continue
                }

                4 -> {
                    stringVar4 = inputComposite.decodeStringElement(desc, 4)
                    i2 = i2 or 16
                    continue
                }

                5 -> {
                    stringVar7 = inputComposite.decodeStringElement(desc, 5)
                    i2 = i2 or 32
                    continue
                }

                6 -> {
                    stringVar8 = inputComposite.decodeStringElement(desc, 6)
                    i2 = i2 or 64
                    continue
                }

                7 -> {
                    stringVar12 = inputComposite.decodeStringElement(desc, 7)
                    i2 = i2 or 128
                    continue
                }

                8 -> {
                    doubleVar1 = inputComposite.decodeDoubleElement(desc, 8)
                    i2 = i2 or 256
                    continue
                }

                9 -> {
                    doubleVar2 = inputComposite.decodeDoubleElement(desc, 9)
                    i2 = i2 or 512
                    continue
                }

                10 -> {
                    doubleVar3 = inputComposite.decodeDoubleElement(desc, 10)
                    i2 = i2 or 1024
                    continue
                }

                11 -> {
                    doubleVar4 = inputComposite.decodeDoubleElement(desc, 11)
                    i2 = i2 or 2048
                    continue
                }

                12 -> {
                    stringVar13 = inputComposite.decodeStringElement(desc, 12)
                    i2 = i2 or 4096
                    continue
                }

                13 -> {
                    stringVar14 = inputComposite.decodeStringElement(desc, 13)
                    i2 = i2 or 8192
                    continue
                }

                14 -> {
                    stringVar15 = inputComposite.decodeStringElement(desc, 14)
                    i2 = i2 or 16384
                    continue
                }

                // Indices 15 to 20 instead yield their bit value as the result of the when, and
                // the statement after it ORs that value into the mask.
                15 -> {
                    orderStatus = inputComposite.decodeSerializableElement(
                        desc,
                        15,
                        BasketOrderStatusApi.serializer(),
                        orderStatus
                    )
                    // 1 shl 15, the bit for status.
                    32768
                }

                16 -> {
                    stringVar16 = inputComposite.decodeStringElement(desc, 16)
                    65536
                }

                17 -> {
                    datePlaced =
                        inputComposite.decodeSerializableElement(desc, 17, InstantSerializer, datePlaced)
                    // 1 shl 17, the bit for date_placed.
                    131072
                }

                18 -> {
                    stringVar18 = inputComposite.decodeStringElement(desc, 18)
                    262144
                }

                19 -> {
                    offerDiscounts = inputComposite.decodeSerializableElement(
                        desc,
                        19,
                        ListSerializer(String.serializer()),
                        offerDiscounts
                    )
                    524288
                }

                20 -> {
                    voucherDiscounts = inputComposite.decodeSerializableElement(
                        desc,
                        20,
                        ListSerializer(String.serializer()),
                        voucherDiscounts
                    )
                    1048576
                }

                else -> throw UnknownFieldException(index)
            }
            // Reached only from the branches for indices 15 to 20, where out is that element's
            // bit.
            i2 = i2 or out
        }
        inputComposite.endStructure(desc)
        // Each property takes the decoded value when its bit is set and a fixed default otherwise:
        // 0 or 0.0, an empty string, BasketOrderStatusApi.Unknown, or an empty list. datePlaced
        // instead defaults to Clock.System.now() at decode time, so two decodes of the same input
        // without date_placed yield different instants.
        return BasketOrderApi(
            pk = if (i2 and 1 == 0) 0L else longVar1!!,
            number = if (i2 and 2 == 0) 0L else longVar2!!,
            basketUrl = if (i2 and 4 == 0) "" else stringVar2!!,
            orderUrl = if (i2 and 8 == 0) "" else stringVar3!!,
            linesUrl = if (i2 and 16 == 0) "" else stringVar4!!,
            ownerUrl = if (i2 and 32 == 0) "" else stringVar7!!,
            billingAddress = if (i2 and 64 == 0) "" else stringVar8!!,
            currency = if (i2 and 128 == 0) "" else stringVar12!!,
            totalIncludeTax = if (i2 and 256 == 0) 0.0 else doubleVar1!!,
            totalExcludeTax = if (i2 and 512 == 0) 0.0 else doubleVar2!!,
            shippingIncludeTax = if (i2 and 1024 == 0) 0.0 else doubleVar3!!,
            shippingExcludeTax = if (i2 and 2048 == 0) 0.0 else doubleVar4!!,
            shippingAddress = if (i2 and 4096 == 0) "" else stringVar13!!,
            shippingMethod = if (i2 and 8192 == 0) "" else stringVar14!!,
            shippingCode = if (i2 and 16384 == 0) "" else stringVar15!!,
            orderStatus = if (i2 and 32768 == 0) BasketOrderStatusApi.Unknown else orderStatus!!,
            guestEmail = if (i2 and 65536 == 0) "" else stringVar16!!,
            datePlaced = if (i2 and 131072 == 0) Clock.System.now() else datePlaced!!,
            paymentUrl = if (i2 and 262144 == 0) "" else stringVar18!!,
            offerDiscounts = if (i2 and 524288 == 0) emptyList() else offerDiscounts!!,
            voucherDiscounts = if (i2 and 1048576 == 0) emptyList() else voucherDiscounts!!,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: BasketOrderApi
    ) {
        // All properties are read into locals first. They are then written in index order 0 to 20,
        // matching the descriptor, not in the order read here.
        val obj2 = value.voucherDiscounts
        val obj3 = value.offerDiscounts
        val str2 = value.paymentUrl
        val obj4 = value.datePlaced
        val str3 = value.guestEmail
        val orderApiStatus = value.orderStatus
        val str4 = value.shippingCode
        val str = value.shippingMethod
        val str5 = value.shippingAddress
        val d2 = value.shippingExcludeTax
        val d3 = value.shippingIncludeTax
        val d4 = value.totalExcludeTax
        val d5 = value.totalIncludeTax
        val str6 = value.currency
        val str7 = value.ownerUrl
        val str8 = value.linesUrl
        val url = value.orderUrl
        val str9 = value.basketUrl
        val str10 = value.billingAddress
        val number = value.number
        val longVar1 = value.pk
        val desc = descriptor
        val compositeEncoderBeginStructure = encoder.beginStructure(desc)
        // Each element is written only when the format asks for defaults or the value differs from
        // its default: 0, empty string, Unknown, Clock.System.now() or an empty list.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 0) || longVar1 != 0L) {
            compositeEncoderBeginStructure.encodeLongElement(desc, 0, longVar1)
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 1) || number != 0L) {
            compositeEncoderBeginStructure.encodeLongElement(desc, 1, number)
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 2) || str9 != "") {
            compositeEncoderBeginStructure.encodeStringElement(desc, 2, str9)
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 3) || url != "") {
            compositeEncoderBeginStructure.encodeStringElement(desc, 3, url)
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 4) || str8 != "") {
            compositeEncoderBeginStructure.encodeStringElement(desc, 4, str8)
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 5) || str7 != "") {
            compositeEncoderBeginStructure.encodeStringElement(desc, 5, str7)
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 6) || str10 != "") {
            compositeEncoderBeginStructure.encodeStringElement(desc, 6, str10)
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 7) || str6 != "") {
            compositeEncoderBeginStructure.encodeStringElement(desc, 7, str6)
        }
        // The four amounts are tested with compareTo against 0.0. A total of 12.5 is written,
        // while an exact 0.0 is skipped unless defaults are requested.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 8) || d5.compareTo(
                0.0
            ) != 0
        ) {
            compositeEncoderBeginStructure.encodeDoubleElement(desc, 8, d5)
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 9) || d4.compareTo(
                0.0
            ) != 0
        ) {
            compositeEncoderBeginStructure.encodeDoubleElement(desc, 9, d4)
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 10) || d3.compareTo(
                0.0
            ) != 0
        ) {
            compositeEncoderBeginStructure.encodeDoubleElement(desc, 10, d3)
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 11) || d2.compareTo(
                0.0
            ) != 0
        ) {
            compositeEncoderBeginStructure.encodeDoubleElement(desc, 11, d2)
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 12) || str5 != "") {
            compositeEncoderBeginStructure.encodeStringElement(desc, 12, str5)
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 13) || str != "") {
            compositeEncoderBeginStructure.encodeStringElement(desc, 13, str)
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 14) || str4 != "") {
            compositeEncoderBeginStructure.encodeStringElement(desc, 14, str4)
        }
        // Status goes through its own serializer and is skipped when it is
        // BasketOrderStatusApi.Unknown, the same value deserialize substitutes for a missing
        // status.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 15) || orderApiStatus != BasketOrderStatusApi.Unknown) {
            compositeEncoderBeginStructure.encodeSerializableElement(
                desc,
                15,
                BasketOrderStatusApi.serializer(),
                orderApiStatus
            )
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 16) || str3 != "") {
            compositeEncoderBeginStructure.encodeStringElement(desc, 16, str3)
        }
        // Compared with a fresh Clock.System.now() using != (equals), so this depends on Instant
        // equality, not identity.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 17) || obj4 != Clock.System.now()) {
            compositeEncoderBeginStructure.encodeSerializableElement(
                desc,
                17,
                InstantSerializer,
                obj4
            )
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 18) || str2 != "") {
            compositeEncoderBeginStructure.encodeStringElement(desc, 18, str2)
        }
        // List equality is structural, so any empty list counts as the default and is skipped,
        // while a list such as ["A"] is written.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 19) || obj3 != emptyList<Any?>()) {
            compositeEncoderBeginStructure.encodeSerializableElement(
                desc,
                19,
                ListSerializer(String.serializer()),
                obj3
            )
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(desc, 20) || obj2 != emptyList<Any?>()) {
            compositeEncoderBeginStructure.encodeSerializableElement(
                desc,
                20,
                ListSerializer(String.serializer()),
                obj2
            )
        }
        // Closes the composite encoder opened by beginStructure, after the last element has been
        // written.
        compositeEncoderBeginStructure.endStructure(desc)
    }
}
