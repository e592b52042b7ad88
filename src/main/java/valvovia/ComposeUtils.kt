/*
 * Gathers static helpers on an abstract base: stream decoding with pooled buffers, byte escaping,
 * JVM descriptor matching for reflection, line scanning, polymorphic serializer lookup, DTO-to-UI
 * mapping, bit-stream skipping, billing and Play services result conversion, and a queued socket
 * write loop. Most of the rest is Compose UI written directly against Composer. Each such function
 * opens a restart group and packs its parameters into a dirty value made of three-bit slots. It
 * runs its body only when some slot is not marked unchanged or static, otherwise skips to the
 * group end, and then stores a restart block. Parents forward their slots to children, so the slot
 * order must follow each callee's parameter order.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import com.google.android.gms.common.internal.ApiExceptionUtil
import android.content.Context
import android.view.inputmethod.ExtractedText

import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext

import com.belroro.R
import com.google.android.gms.common.api.Status

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.util.Arrays
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.ui.semantics.Role
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import com.belroro.repositories.models.PinCodeState
import com.belroro.repositories.models.RatingChip
import com.belroro.repositories.models.Chips
import com.belroro.widget.compose.media.ResizeMode
import com.belroro.repositories.models.VideoType

/**
 * Subclasses supply handleError and may narrow isSupported. Every shared helper lives in the
 * companion object, so none of them reads instance state.
 */
abstract class ComposeUtils {

    constructor()

    constructor(@Suppress("UNUSED_PARAMETER") marker: Int)

    /**
     * Reports support for any query unless a subclass overrides it; the query argument is not
     * inspected here.
     */
    open fun isSupported(query: SupportQuery): Boolean {
        return true
    }

    /**
     * Every concrete subclass must implement this; the companion helpers below do not go through
     * it.
     */
    abstract fun handleError(message: String)

    companion object {

        /**
         * Decodes a value from the stream; the pooled char and byte buffers are returned afterwards.
         */
        @JvmStatic
        fun decodeFromStream(json: JsonFormat, deserializer: Deserializer, stream: InputStream): Any? {
            // The charset reader's byte buffer is handed to ByteArrays.POOL in the outer finally.
            // This happens whatever decoding does, so the buffer must not be used after this
            // method returns.
            val reader = JavaStreamReader(stream)
            val charsetReader = reader.charsetReader
            val result = try {
                // A 16384-char buffer is taken from the char pool. From here the lexer owns it,
                // and it goes back through lexer.release() in the inner finally rather than
                // directly.
                val buffer = CharArrays.POOL.take(16384)
                val configuration = json.configuration
                val lexer = StreamLexer(reader, buffer, configuration)
                try {
                    // Decoding starts in WriteMode.OBJ with the deserializer's own descriptor, and
                    // the decoded value is produced by decodeSerializableValue on that same
                    // deserializer.
                    val decoded = StreamDecoder(json, WriteMode.OBJ, lexer, deserializer.getDescriptor(), null)
                        .decodeSerializableValue(deserializer)
                    // expectEof runs after the value is decoded and before it is returned. If it
                    // fails on input left after the value, that failure reaches the caller instead
                    // of the result.
                    lexer.expectEof()
                    decoded
                } finally {
                    // Because this sits in a finally block, the char buffer is released even when
                    // decoding or the end check throws, and the exception still propagates
                    // afterwards.
                    lexer.release()
                }
            } finally {
                // This runs after the inner finally, so the char buffer is always released before
                // the byte array. Both releases happen on success and on failure.
                val pool = ByteArrays.POOL
                val bytes = charsetReader.byteBuffer.array()
                pool.release(bytes)
            }
            return result
        }

        @JvmStatic
        fun nullSafeEquals(a: Any?, b: Any?): Boolean {
            // Identity is tested first, so two nulls or the same reference give true without
            // calling equals. A null a with a non-null b fails the a != null test. A non-null a is
            // compared through its own equals, including against a null b.
            return a === b || a != null && a == b
        }

        /**
         * Escapes bytes in the format used in protocol buffer text format, which is the same as the format
         * used for C string literals. All bytes that are not printable 7-bit ASCII characters are escaped,
         * as well as backslash, single-quote, and double-quote characters. Characters for which no defined
         * short-hand escape sequence is defined will be escaped using 3-digit octal sequences.
         */
        @JvmStatic
        fun escapeBytes(bytes: ByteSequence): String {
            // The initial capacity is the byte count, which is the exact length of the result when
            // no byte needs escaping; escapes only grow the builder.
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                // toInt keeps the sign, so bytes 0x80 to 0xFF arrive as -128 to -1. They fail the
                // 32..126 test below and always take the octal path.
                val value = bytes.byteAt(i).toInt()
                when (value) {
                    // 34, 39 and 92 are the double quote, single quote and backslash. The codes 7
                    // to 13 map in order to the C short-hand escapes \a \b \t \n \v \f \r.
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else ->
                        if (value >= 32 && value <= 126) {
                            // Printable ASCII from space (32) to tilde (126) is copied unchanged
                            // as a single character.
                            builder.append(value.toChar())
                        } else {
                            // The octal form writes three digits from the low eight bits: (v ushr
                            // 6) and 3, (v ushr 3) and 7, and v and 7, each plus 48, the code of
                            // '0'. Byte -1 (0xFF) gives \377 and byte 0 gives \000. The 'and 3'
                            // mask drops the sign-extended upper bits.
                            builder.append('\\')
                            builder.append((((value ushr 6) and 3) + 48).toChar())
                            builder.append((((value ushr 3) and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun findMethodBySignature(container: DeclarationHolder, signature: String): Method? {
            // Only JavaClassHolder containers are searched. Any other holder returns null, as does
            // a name for which no declared method's descriptor matches.
            if (container is JavaClassHolder) {
                // The name is everything before '(', so foo(I)V looks for methods named foo. A
                // signature without '(' uses the whole string as the name and never matches,
                // because every rebuilt descriptor contains '('.
                val methodName = signature.substringBefore('(')
                // getDeclaredMethods never lists constructors, so the special name <init> is
                // refused outright, with the holder and signature in the message.
                if (methodName == "<init>") {
                    throw UnsupportedOperationException(
                        "Generic Java constructors are not supported: $container/$signature")
                }
                // getDeclaredMethods covers only methods declared on this class, not inherited
                // ones, and its order is unspecified. Overloads are told apart solely by the full
                // descriptor compared below.
                val declaredMethods = container.getJClass().declaredMethods
                for (method in declaredMethods) {
                    if (method.name == methodName) {
                        // Rebuilds the JVM descriptor of each candidate with the same name. For
                        // int foo(String[] a) this yields foo([Ljava/lang/String;)I, which must
                        // equal the signature character for character, return type included.
                        val builder = StringBuilder()
                        builder.append(method.name)
                        builder.append("(")
                        for (parameterType in method.parameterTypes) {
                            appendTypeDescriptor(builder, parameterType)
                        }
                        builder.append(")")
                        appendTypeDescriptor(builder, method.returnType)
                        if (builder.toString() == signature) {
                            // The first exact match is returned. A class cannot declare two
                            // methods with the same name and descriptor, so the result does not
                            // depend on iteration order.
                            return method
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun indexOfLineEnd(start: Int, text: CharSequence): Int {
            // Scans forward from start, inclusive. For "ab\ncd", start 0 gives 2 (the newline) and
            // start 3 gives 5, the length. A start at or past the end returns the length without
            // reading.
            var index = start
            val length = text.length
            while (index < length) {
                if (text[index] == '\n') {
                    return index
                }
                index++
            }
            return text.length
        }

        @JvmStatic
        fun indexOfLineStart(start: Int, text: CharSequence): Int {
            // Scans backwards and returns the index just after the nearest newline before start,
            // or 0 if there is none. For "ab\ncd", start 4 checks 'c' at 3, then finds the newline
            // at 2 and returns 3. Start 3 returns 3 at once.
            var index = start
            while (index > 0) {
                if (text[index - 1] == '\n') {
                    return index
                }
                index--
            }
            return 0
        }

        @JvmStatic
        fun resolveOrThrow(serializer: PolymorphicSerializerBase, decoder: CompositeReader, className: String): Deserializer {
            // A null strategy means nothing is registered under className for this serializer's
            // base class.
            val strategy = serializer.resolve(decoder, className)
            if (strategy == null) {
                // The NullPointerException after throwPolymorphicError is reached only if that
                // call returns, so a null strategy never leaves this method.
                MiscUtils.throwPolymorphicError(className, serializer.getBaseClass())
                throw NullPointerException()
            }
            return strategy
        }

        @JvmStatic
        fun resolveValueOrThrow(serializer: PolymorphicSerializerBase, encoder: ValueEncoder, value: Any): SerializerStrategy {
            // Resolution here goes by the runtime value rather than by a serial name; null again
            // means no registered serializer fits.
            val strategy = serializer.resolveValue(encoder, value)
            if (strategy == null) {
                val valueClass = value.javaClass
                // The error names the value's Kotlin class by its simple name, falling back to
                // toString for classes without one, such as anonymous classes.
                val kotlinClass = ClassHasher.factory.classFor(valueClass)
                val baseClass = serializer.getBaseClass()
                val simpleName = kotlinClass.getSimpleName()
                MiscUtils.throwPolymorphicError(simpleName ?: kotlinClass.toString(), baseClass)
                throw NullPointerException()
            }
            return strategy
        }

        @JvmStatic
        fun hashAll(vararg values: Any?): Int {
            // Delegates to Arrays.hashCode on the vararg array, so order matters and nulls count
            // as 0. hashAll() is 1, hashAll(null) is 31, and hashAll(1, 2) is 31*(31*1+1)+2 = 994.
            return Arrays.hashCode(values)
        }

        @JvmStatic
        fun toUiModel(dto: SectionDto): Section {
            val id = dto.id
            val parentId = dto.parentId
            // Only kind and items are converted; every other field is copied as is from the DTO.
            val kind = Mappers.mapKind(dto.kind)
            val title = dto.title
            val subtitle = dto.subtitle
            val description = dto.description
            val position = dto.position
            val imageUrl = dto.imageUrl
            val link = dto.link
            val style = dto.style
            // Each item goes through SectionItemMapper in its original order, and an empty list
            // stays empty.
            val items = dto.items.map { SectionItemMapper.map(it) }
            val order = dto.order
            // Arguments are positional, so their order must match the Section constructor exactly;
            // a swap between two fields of the same type would go unnoticed.
            return Section(id, parentId, kind, title, subtitle, description, position, imageUrl, link, style, items, order, 4096)
        }

        @JvmStatic
        fun toUiModel(dto: LineDto): Line {
            val id = dto.id
            val contentType = ContentTypeMapper.map(dto.contentType)
            val title = dto.title
            // Each DTO constant maps to the LineSource of the same name. The when has no else
            // branch, so every new LineSourceDto constant must be given a mapping here.
            val source = when (dto.source) {
                LineSourceDto.Catalogue -> LineSource.Catalogue
                LineSourceDto.Showcase -> LineSource.Showcase
                LineSourceDto.Unknown -> LineSource.Unknown
            }
            val emptyLink = Link.EMPTY
            val linkDto = dto.link
            val linkType = linkDto.type
            val linkValue = linkDto.value
            // The UI link is a new Link holding the DTO link's type and value.
            val link = Link(linkType, linkValue)
            val subtitle = dto.subtitle
            val imageUrl = dto.imageUrl
            val deeplink = dto.deeplink
            return Line(id, contentType, title, source, link, subtitle, imageUrl, deeplink, 4)
        }

        /**
         * Converts a video entity into the model used by the user interface.
         */
        @JvmStatic
        fun toUiModel(dto: VideoDto): VideoItem {
            // Every field is passed positionally in constructor order. Several neighbours probably
            // share a type, so reordering them would not be caught by the types.
            return VideoItem(
                dto.id, dto.legacyId, dto.type, dto.images, dto.title, dto.seasonsCount, dto.episodesCount,
                dto.ageRating, dto.synopsis, dto.releaseYear, dto.direction, dto.cast, dto.announceText,
                dto.playVideoState)
        }

        /**
         * Reads a value stored in up to three bit fields; a field filled with ones means the next field follows.
         */
        @JvmStatic
        fun readVarBits(reader: BitReader, firstBits: Int, secondBits: Int, thirdBits: Int): Int {
            // Widths above 31 are rejected first, because 1 shl 32 wraps to 1 on Int and would
            // produce a wrong field maximum.
            Preconditions.checkArgument(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31)
            // A field read at its maximum (all ones) means the next field follows. With widths 5,
            // 8 and 16, a first read of 31 continues, while a first read of 12 returns 12 at once.
            val firstMax = (1 shl firstBits) - 1
            val secondMax = (1 shl secondBits) - 1
            // The two maxima plus the third field's range pass through SafeMath.checkedAdd before
            // any bit is read. The sum is not kept, so the call only guards the total range.
            SafeMath.checkedAdd(SafeMath.checkedAdd(firstMax, secondMax), 1 shl thirdBits)
            // Every read is preceded by a bitsLeft check. Too few bits at any stage returns -1,
            // and the bits already read stay consumed.
            if (reader.bitsLeft() >= firstBits) {
                var value = reader.readBits(firstBits)
                if (value == firstMax) {
                    if (reader.bitsLeft() < secondBits) {
                        return -1
                    }
                    val second = reader.readBits(secondBits)
                    // With widths 5, 8 and 16, reading 31 then 10 returns 41. Reading 31 then 255
                    // also pulls in the third field, so 31, 255 and 4 return 290.
                    value += second
                    if (second == secondMax) {
                        if (reader.bitsLeft() < thirdBits) {
                            return -1
                        }
                        return reader.readBits(thirdBits) + value
                    }
                }
                return value
            }
            return -1
        }

        @JvmStatic
        fun rememberGradientBackground(
            modifier: Modifier,
            key: Any?,
            startColor: Long,
            endColor: Long,
            composer: Composer,
            defaults: Int
        ): Modifier {
            // When bit 0 of defaults is set, the key is treated as omitted and changed(null) is
            // compared instead. Only the key decides recomputation, so callers must change the key
            // whenever the colors change.
            val changed = composer.changed(if ((defaults and 1) != 0) null else key)
            var cached = composer.rememberedValue()
            // The modifier is rebuilt when the key changed or no value is stored yet. It puts a
            // two-stop gradient from startColor to endColor behind modifier and is saved in the
            // slot for later compositions.
            if (changed || cached === Composer.Empty) {
                cached = ComposeHelpers.brushBackground(
                    modifier, GradientBrush(Lists.of(arrayOf(ColorValue(startColor), ColorValue(endColor)))))
                composer.updateRememberedValue(cached)
            }
            return cached as Modifier
        }

        @JvmStatic
        fun setResultOrException(status: Status, result: Any?, completion: TaskCompletion) {
            // Only status.isSuccess decides the branch. A successful status passes result through
            // even when it is null.
            if (status.isSuccess) {
                completion.setResult(result)
                return
            }
            // Any other status becomes an exception built by ApiExceptionUtil.fromStatus, so the
            // status travels to whoever awaits the task.
            completion.setException(ApiExceptionUtil.fromStatus(status))
        }

        @JvmStatic
        fun skipHeaderFlags(reader: BitReader) {
            // The header is laid out as 3 bits, 8 bits and two presence flags, then an optional
            // 5-bit field for the first flag and an optional 6-bit field for the second. Both
            // flags are read before either field. With both set, 3+8+2+5+6 = 24 bits are consumed.
            reader.skipBits(3)
            reader.skipBits(8)
            val first = reader.readBit()
            val second = reader.readBit()
            if (first) {
                reader.skipBits(5)
            }
            if (second) {
                reader.skipBits(6)
            }
        }

        @JvmStatic
        fun skipBlock(reader: BitReader) {
            // A 2-bit mode picks the layout. Mode 0 skips a fixed 6 bits before any count is read.
            // Modes 1 and 2 read a variable-width count first. Mode 3 reads the count and then
            // nothing more.
            val mode = reader.readBits(2)
            // valueBits and flagBits start at their narrow widths; only mode 2 with the extended
            // bit set widens them.
            var valueBits = 6
            if (mode == 0) {
                reader.skipBits(6)
                return
            }
            var flagBits = 5
            // readVarBits returns -1 when the stream runs short, so count becomes 0 and no entries
            // are skipped. A stored 2 gives a count of 3.
            val count = readVarBits(reader, 5, 8, 16) + 1
            if (mode == 1) {
                // Mode 1 entries are a fixed 7 bits each, so a count of 3 skips 21 bits.
                reader.skipBits(count * 7)
                return
            }
            if (mode == 2) {
                // The extended bit selects widths and a scale. Extended uses flagBits 7, valueBits
                // 8 and multiplier 1. Otherwise the values are 5, 6 and 5, so a 6-bit value of 36
                // becomes 180.
                val extended = reader.readBit()
                val multiplier: Int
                if (extended) {
                    multiplier = 1
                } else {
                    multiplier = 5
                }
                if (extended) {
                    flagBits = 7
                }
                if (extended) {
                    valueBits = 8
                }
                var index = 0
                while (index < count) {
                    val angle: Int
                    // An entry either starts with a set bit, skips 7 bits and counts as angle 0,
                    // or carries a 2-bit tag, an optional flag field, a value field and trailing
                    // bits.
                    if (reader.readBit()) {
                        reader.skipBits(7)
                        angle = 0
                    } else {
                        // The flag field is read only when the 2-bit tag is 3, because &&
                        // short-circuits. One more bit follows only if that field, times
                        // multiplier, is non-zero.
                        if (reader.readBits(2) == 3 && reader.readBits(flagBits) * multiplier != 0) {
                            reader.skipBit()
                        }
                        angle = reader.readBits(valueBits) * multiplier
                        // Values other than 0 and 180 carry one extra bit here, and the loop end
                        // may read one more.
                        if (angle != 0 && angle != 180) {
                            reader.skipBit()
                        }
                        reader.skipBit()
                    }
                    // A set trailing bit on an entry whose angle is neither 0 nor 180 advances
                    // index by two, so that entry also uses up the next count slot. A count of 2
                    // can then end after a single entry.
                    if (angle != 0 && angle != 180 && reader.readBit()) {
                        index++
                    }
                    index++
                }
            }
        }

        @JvmStatic
        fun toExtractedText(value: EditorValue): ExtractedText {
            // Always reports the whole text rather than a partial change: startOffset 0,
            // partialStartOffset -1 and partialEndOffset equal to the length.
            val text = ExtractedText()
            val content = value.annotated.text
            text.text = content
            text.startOffset = 0
            text.partialEndOffset = content.length
            text.partialStartOffset = -1
            val selection = value.selection
            text.selectionStart = TextRanges.start(selection)
            text.selectionEnd = TextRanges.end(selection)
            // FLAG_SINGLE_LINE is set only when the text holds no newline, so an empty text also
            // counts as single line.
            text.flags = if ('\n' !in value.annotated.text) ExtractedText.FLAG_SINGLE_LINE else 0
            return text
        }

        @JvmStatic
        fun buildPurchaseInfo(productDetail: ProductDetail, product: Product, fetchError: Boolean?): PurchaseInfo {
            val name = productDetail.name
            val fullPrice = productDetail.fullPrice
            val market = product.market
            // discountAmount is the first price as formatted by PriceFormatter from the detail,
            // not from the product.
            val discountAmount = PriceFormatter.formatFirstPrice(productDetail)
            // Only the first offer is read. With no offers, offerId is the empty string and the
            // rest of the info is still built.
            val offer = productDetail.offers.firstOrNull() as Offer?
            val offerId = offer?.id ?: ""
            val shortName = productDetail.shortName()
            val productId = productDetail.productId()
            val formattedProps = productDetail.formattedProps
            // fetchError is passed through unchanged, null included, and market comes from product
            // rather than from the detail.
            return PurchaseInfo(name, fullPrice, market, discountAmount, offerId, shortName, productId, formattedProps, fetchError)
        }

        @JvmStatic
        fun toPurchaseResult(result: BillingResult, productId: String): PurchaseResult {
            // Pending is grouped with Fail and Unknown, so a purchase still awaiting confirmation
            // is reported as PurchaseFailed. The PurchaseSuccess flag is true only for
            // SuccessFullPrice.
            return when (result.status) {
                PurchaseStatus.Success -> PurchaseSuccess(productId, false)
                PurchaseStatus.SuccessFullPrice -> PurchaseSuccess(productId, true)
                PurchaseStatus.Cancelled -> PurchaseCancelled(productId)
                PurchaseStatus.Fail,
                PurchaseStatus.Pending,
                PurchaseStatus.Unknown -> PurchaseFailed(productId)
            }
        }

        @JvmStatic
        fun trySetResultOrException(status: Status, result: Any?, completion: TaskCompletion) {
            // Branches exactly like setResultOrException, but goes through
            // completion.task.trySetResult and completion.trySetException rather than the plain
            // setters.
            if (status.isSuccess) {
                completion.task.trySetResult(result)
                return
            }
            completion.trySetException(ApiExceptionUtil.fromStatus(status))
        }

        @JvmStatic
        fun ClickableIcon(
            changed: Int,
            defaults: Int,
            onClick: () -> Unit,
            content: ComposableBlock,
            composer: Composer,
            modifier: Modifier,
            enabled: Boolean
        ) {
            // isEnabled starts as the argument and becomes true when bit 2 of defaults marks it as
            // omitted. The final value is what the restart block replays.
            var isEnabled = enabled
            composer.startRestartGroup(1316660641)
            var dirty: Int
            // Each parameter owns three bits of dirty: onClick bits 1-3, modifier 4-6, enabled
            // 7-9, slot 3 at 10-12 and content 13-15. A slot already known from changed is kept.
            // An undetermined slot (0) gets 4 when the value changed and 2 when it did not,
            // shifted into place.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            // An omitted modifier is marked with the static pattern 0x30, so it never makes the
            // body run.
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(isEnabled)) 256 else 128)
            }
            // Slot 3 is forced to the static 0xc00, and content is then tracked in slot 4 with
            // 16384 or 8192.
            var flags = dirty or 0xc00
            if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.changedInstance(content)) 16384 else 8192)
            }
            val actualModifier: Modifier
            // 0x2493 keeps bit 0 and the unchanged bit of slots 0 to 4, and the body is skipped
            // only when the result is exactly 9362. Example: all four values unchanged gives dirty
            // = 2|16|128|0xc00|8192 = 11410 = 0x2C92, and 0x2C92 and 0x2493 = 0x2492 = 9362, so it
            // skips. A changed onClick puts 4 in slot 0, clears bit 1 and runs the body.
            if (composer.shouldExecute((flags and 0x2493) != 9362, flags and 1)) {
                if (modifierDefault != 0) {
                    actualModifier = Modifier
                } else {
                    actualModifier = modifier
                }
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                val indication = IndicationLocals.LOCAL_INDICATION
                // TouchTargetModifier.MINIMUM comes before the clickable in the chain. The
                // clickable receives isEnabled and onClick, so a disabled icon ignores clicks but
                // keeps its size.
                val clickable = androidx.compose.foundation.b.b(
                    actualModifier.then(TouchTargetModifier.MINIMUM), null, Ripples.create(24.0f, 4, 0L, false),
                    isEnabled, UiRole(0), onClick, 8)
                val boxPolicy = BoxLayout.measurePolicy(Alignment.Center, false)
                val keyHash = ComposeHelpers.currentCompositeKeyHash(composer)
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(clickable)
                val factory = ComposeUiNode.Constructor
                // Every layout node in this file is built in this order. First a reusable node
                // starts and is created on insertion or reused otherwise. Then the measure policy,
                // composition locals, key hash and modifier are set. The children are emitted and
                // endNode closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when the remembered hash differs,
                // so an unchanged node is not updated again.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodes.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                val alpha: Float
                // Enabled content keeps the current ContentAlpha.LOCAL, while disabled content
                // gets 0.38. Each branch has its own replace group, so toggling enabled swaps
                // groups cleanly.
                if (isEnabled) {
                    composer.startReplaceGroup(-1874697310)
                    alpha = (composer.consume(ContentAlpha.LOCAL) as Number).toFloat()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1874696477)
                    val contentColor = (composer.consume(ContentColor.LOCAL) as ColorValue).value
                    if ((composer.consume(ThemeColors.LOCAL) as ColorPalette).isLight()) {
                        ColorUtils.luminance(contentColor)
                    } else {
                        ColorUtils.luminance(contentColor)
                    }
                    composer.endReplaceGroup()
                    alpha = 0.38f
                }
                // The chosen alpha is provided around content. (flags shr 9) and 0x70 moves
                // content's slot 4 (bits 13-15) into slot 1 of provide, where the content lambda
                // sits.
                ComposeRuntime.provide(ContentAlpha.LOCAL.provides(alpha), content, composer, ((flags shr 9) and 0x70) or 8)
                composer.endNode()
            } else {
                // When skipped, the previous output stays, and the passed modifier is what the
                // restart block replays.
                composer.skipToGroupEnd()
                actualModifier = modifier
            }
            // When a restart scope is returned, the stored block reruns this function with the
            // original changed and defaults, so every slot is recomputed on that pass.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ClickableIconRestart(changed, defaults, onClick, content, actualModifier, isEnabled)
            }
        }

        @JvmStatic
        fun PlayerOverlay(
            player: PlayerController,
            meta: PlayerMeta,
            hasEpisodes: Boolean,
            hasNext: Boolean,
            hasSettings: Boolean,
            onSettings: () -> Unit,
            onNext: () -> Unit,
            onEpisodes: () -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-2040000504)
            var dirty: Int
            // There are nine slots: player 0, meta 1, hasEpisodes 2, hasNext 3, hasSettings 4,
            // onSettings 5, onNext 6, onEpisodes 7 and modifier 8. Modifier uses mask 0xe000000
            // with values 67108864 or 33554432.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(player)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(meta)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(hasEpisodes)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(hasNext)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(hasSettings)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSettings)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onNext)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onEpisodes)) 8388608 else 4194304)
            }
            val flags = if ((0x6000000 and changed) == 0) dirty or (if (composer.changed(modifier)) 67108864 else 33554432) else dirty
            // 0x2492493 selects bit 0 plus the unchanged bit of all nine slots, and 38347922 is
            // that mask without bit 0. The body is skipped only when all nine report unchanged or
            // static and no recomposition is forced.
            if (composer.shouldExecute((flags and 0x2492493) != 38347922, flags and 1)) {
                // A bottom-arranged, start-aligned column keeps the title directly above the tools
                // bar at the bottom of the given area.
                val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Bottom, Alignment.Start, composer, 6)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                // The title and tools bar sit in a movable group keyed by player, so a different
                // player instance does not take over the group state of the previous one.
                composer.startMovableGroup(-1629429842, player)
                val title = meta.title
                val bottomPadding = DimenResources.dimension(R.dimen.margin_padding_16dp, composer)
                val titleModifier = Paddings.each(Modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                val leading = PlayerSlots.LEADING
                val trailing = PlayerSlots.TRAILING
                // playerFlags is the player slot (bits 1-3), forwarded unchanged to both children
                // so they can skip on the same player.
                val playerFlags = flags and 0xe
                PlayerTitles.show(player, titleModifier, false, leading, trailing, 0L, title, null, composer, playerFlags or 0x6c00, 164)
                // Shifting right by 3 moves each slot down one place and drops meta. hasEpisodes
                // goes from slot 2 (0x380) to ToolsBar's slot 1 (0x70), and onEpisodes from slot 7
                // to slot 6 (0x380000). No modifier slot is forwarded, because ToolsBar receives
                // null.
                val shifted = flags shr 3
                ToolsBar(
                    player, hasEpisodes, hasNext, hasSettings, onSettings, onNext, onEpisodes, null, composer,
                    playerFlags or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                        (0xe000 and shifted) or (0x70000 and shifted) or (shifted and 0x380000))
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block replays the original changed rather than dirty, so a rerun of
                // this scope compares every parameter afresh.
                scope.updateBlock = PlayerOverlayRestart(
                    player, meta, hasEpisodes, hasNext, hasSettings, onSettings, onNext, onEpisodes, modifier, changed)
            }
        }

        @JvmStatic
        fun VideoPlayerView(
            state: PlayerViewState,
            modifier: Modifier,
            surfaceType: SurfaceType,
            resizeMode: ResizeMode,
            shutterColor: Long,
            showController: Boolean,
            controlsVisibility: ControlsVisibility,
            showArtwork: Boolean,
            showBuffering: Boolean,
            composer: Composer,
            changed: Int
        ) {
            // color, controller, artwork and buffering start as the arguments. The executed branch
            // overwrites them, and whichever values result feed the restart block.
            var color = shutterColor
            var controller = showController
            var artwork = showArtwork
            var buffering = showBuffering
            val aspectRatio = state.aspectRatio
            composer.startRestartGroup(-1230413133)
            // Only state (slot 0) and modifier (slot 1) are compared. 0x36db6d80 marks slots 2 to
            // 9 with the static pattern 3, so the later parameters never make the body run. The
            // skip check 0x12492493 against 306783378 covers bit 0 and slots 0 to 9.
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16) or 0x36db6d80
            val actualVisibility: ControlsVisibility
            val actualSurface: SurfaceType
            val actualResize: ResizeMode
            if (composer.shouldExecute((0x12492493 and dirty) != 306783378, dirty and 1)) {
                // The executed body always uses SurfaceView, Fit, ColorValue.DEFAULT and
                // ControlsVisibility.Never, whatever was passed. The passed values survive only on
                // the skip branch.
                actualSurface = SurfaceType.SurfaceView
                actualResize = ResizeMode.Fit
                color = ColorValue.DEFAULT
                actualVisibility = ControlsVisibility.Never
                val unit = Unit
                val stateFlags = dirty and 0xe
                // stateFlags equal to 4 means the state slot reports a change. Each remembered
                // effect below is rebuilt then, or when its slot still holds Composer.Empty.
                val startChanged = if (stateFlags == 4) 1 else 0
                var startEffect = composer.rememberedValue()
                val empty = Composer.Empty
                if (startChanged != 0 || startEffect === empty) {
                    startEffect = PlayerEffect(state, null, 0)
                    composer.updateRememberedValue(startEffect)
                }
                // The first effect is launched with the constant key Unit, so its key never
                // differs between recompositions of this group.
                Effects.launched(unit, startEffect as Function2<Any?, Any?, Any?>, composer)
                val disposeChanged = if (stateFlags == 4) 1 else 0
                var disposer = composer.rememberedValue()
                if (disposeChanged != 0 || disposer === empty) {
                    disposer = PlayerDisposer(state, 0)
                    composer.updateRememberedValue(disposer)
                }
                // The disposer is handed to Effects.sideEffect and, like the effects, is rebuilt
                // only when state changes.
                Effects.sideEffect(disposer as () -> Unit, composer)
                val topStart = Alignment.TopStart
                val outerPolicy = BoxLayout.measurePolicy(topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(outerPolicy, setPolicy, composer)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(locals, setLocals, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(keyHash, setKeyHash, composer)
                val applyUpdate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.apply(applyUpdate, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(materialized, setModifier, composer)
                val center = Alignment.Center
                val boxScope = BoxScopeImpl.INSTANCE
                val root = Modifier
                // The inner box is centred in the outer one. Its size comes from the aspect ratio
                // and the resize mode.
                val centered = boxScope.align(root, center)
                val sized: Modifier
                // A ratio of 0 or less fills the whole space. Otherwise Fit applies the ratio,
                // FixedWidth fills the width and sizes the height, FixedHeight does the reverse,
                // Fill ignores the ratio, and Zoom measures through ZoomMeasure. With actualResize
                // fixed to Fit in this branch, the Fit case is the one taken.
                if ((aspectRatio.getValue() as Number).toFloat() <= 0.0f) {
                    sized = centered.fillMaxSize(1.0f)
                } else {
                    val ratio = (aspectRatio.getValue() as Number).toFloat()
                    sized = when (actualResize) {
                        ResizeMode.Fit -> UiParts.aspectRatio(centered, ratio, false)
                        ResizeMode.FixedWidth -> UiParts.aspectRatio(
                            SizeModifiers.wrapContentHeight(SurfaceUtils.unbounded(centered).fillMaxWidth(1.0f)), ratio, false)
                        ResizeMode.FixedHeight -> UiParts.aspectRatio(
                            SizeModifiers.wrapContentWidth(SurfaceUtils.unbounded(centered).fillMaxHeight(1.0f)), ratio, false)
                        ResizeMode.Fill -> centered.fillMaxSize(1.0f)
                        ResizeMode.Zoom -> UiParts.aspectRatio(
                            LayoutModifiers.layout(SurfaceUtils.unbounded(centered), ZoomMeasure(ratio)), ratio, false)
                    }
                }
                val innerPolicy = BoxLayout.measurePolicy(topStart, false)
                val innerKeyHash = composer.compoundKeyHash.hashCode()
                val innerLocals = composer.currentCompositionLocalMap
                val innerMaterialized = composer.materialize(sized)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(innerPolicy, setPolicy, composer)
                NodeUpdater.set(innerLocals, setLocals, composer)
                // For the inner node, the key-hash write and the applyUpdate step are done by
                // ComposeSteps.setKeyHash in one call, keeping the same order as the outer node.
                ComposeSteps.setKeyHash(innerKeyHash, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(innerMaterialized, setModifier, composer)
                // The surface is tagged VideoSurface and fills the inner box. stateFlags or 0x1b0
                // forwards the state slot and marks VideoSurface's slots 1 (0x30) and 2 (0x180) as
                // static.
                VideoSurface(
                    state, actualSurface,
                    androidx.compose.ui.platform.a.a(root, "VideoSurface").fillMaxSize(1.0f),
                    composer, stateFlags or 0x1b0)
                // While state.shutterVisible is true, a full-size box in color is drawn over the
                // surface; otherwise an empty group keeps the slot layout aligned.
                if (state.shutterVisible.getValue() as Boolean) {
                    composer.startReplaceGroup(2065504847)
                    CommonUi.box(
                        composer,
                        ComposeHelpers.colorBackground(
                            androidx.compose.ui.platform.a.a(root, "Shutter").fillMaxSize(1.0f),
                            color, RectangleShape))
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2065731643)
                    composer.endReplaceGroup()
                }
                // The second effect is keyed by the constant false and the third by Unit. Both are
                // rebuilt only when the state slot reports a change.
                val key = false
                val secondChanged = if (stateFlags == 4) 1 else 0
                var secondEffect = composer.rememberedValue()
                if (secondChanged != 0 || secondEffect === empty) {
                    secondEffect = PlayerEffect(state, null, 1)
                    composer.updateRememberedValue(secondEffect)
                }
                Effects.launched(key, secondEffect as Function2<Any?, Any?, Any?>, composer)
                val thirdChanged = if (stateFlags == 4) 1 else 0
                var thirdEffect = composer.rememberedValue()
                var painter: BitmapPainter?
                if (thirdChanged == 0 && thirdEffect !== empty) {
                    painter = null
                } else {
                    painter = null
                    thirdEffect = PlayerEffect(state, null, 2)
                    composer.updateRememberedValue(thirdEffect)
                }
                Effects.launched(unit, thirdEffect as Function2<Any?, Any?, Any?>, composer)
                composer.endNode()
                // Artwork is used only when videoVisible is exactly false and the state holds a
                // painter; in every other case painter stays null and no image is drawn.
                if (state.videoVisible.getValue() as Boolean? == false) {
                    val value = state.artwork.getValue() as BitmapPainter?
                    if (value != null) {
                        painter = value
                    }
                }
                if (painter != null) {
                    composer.startReplaceGroup(1029957319)
                    val artworkModifier = androidx.compose.ui.platform.a.a(root, "Artwork").fillMaxSize(1.0f)
                    // The artwork's content scale follows the same resize mode as the surface: Fit
                    // fits, Zoom crops and Fill stretches to the bounds.
                    val contentScale = when (actualResize) {
                        ResizeMode.Fit -> ComposeConstants.CONTENT_FIT
                        ResizeMode.FixedWidth -> ComposeConstants.CONTENT_FILL_WIDTH
                        ResizeMode.FixedHeight -> ComposeConstants.CONTENT_FILL_HEIGHT
                        ResizeMode.Fill -> ComposeConstants.CONTENT_FILL_BOUNDS
                        ResizeMode.Zoom -> ComposeConstants.CONTENT_CROP
                    }
                    Graphics.image(painter, null, artworkModifier, null, contentScale, 0.0f, null, composer, 440, 104)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1030247541)
                    composer.endReplaceGroup()
                }
                // The painter callback is rebuilt when the state changes or a different painter
                // instance is passed, including a switch to or from null.
                val painterChanged = (stateFlags == 4) or composer.changedInstance(painter)
                var painterCallback = composer.rememberedValue()
                if (painterChanged || painterCallback === empty) {
                    painterCallback = PlayerStateCallback(5, state, painter)
                    composer.updateRememberedValue(painterCallback)
                }
                Effects.sideEffect(painterCallback as () -> Unit, composer)
                composer.startReplaceGroup(1030499509)
                composer.endReplaceGroup()
                // controlsShown is remembered without a key. The derived state is built once, with
                // the visibility of the first composition, and is never rebuilt later.
                var controlsShown = composer.rememberedValue()
                if (controlsShown === empty) {
                    controlsShown = DerivedStates.derive(PlayerStateCallback(6, state, actualVisibility))
                    composer.updateRememberedValue(controlsShown)
                }
                if ((controlsShown as ValueState).getValue() as Boolean) {
                    composer.startReplaceGroup(1557277653)
                    composer.startReplaceGroup(1030966988)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1030974677)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1031103637)
                composer.endReplaceGroup()
                composer.startReplaceGroup(1031141580)
                composer.endReplaceGroup()
                composer.startReplaceGroup(1031492501)
                composer.endReplaceGroup()
                composer.endNode()
                // Once the body has run, controller, artwork and buffering are set to true for the
                // restart block.
                controller = true
                artwork = true
                buffering = true
            } else {
                composer.skipToGroupEnd()
                actualSurface = surfaceType
                actualResize = resizeMode
                actualVisibility = controlsVisibility
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VideoPlayerViewRestart(
                    state, modifier, actualSurface, actualResize, color, controller, actualVisibility, artwork, buffering, changed)
            }
        }

        @JvmStatic
        fun VideoBannerContent(
            bannerUiData: VideoBannerUiData,
            onAction: (Any?) -> Unit,
            playing: Boolean,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            val start = Alignment.Start
            composer.startRestartGroup(-913390701)
            var dirty: Int
            if ((changed and 6) == 0) {
                // Slot 0 compares bannerUiData with changed, or with changedInstance when bit 8 of
                // changed marks the value as unstable.
                dirty = (if (if ((changed and 8) == 0) composer.changed(bannerUiData) else composer.changedInstance(bannerUiData)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(playing)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            // 0x493 and 1170 cover bit 0 and slots 0 to 3: data, onAction, playing and modifier.
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val remembered = composer.rememberedValue()
                val empty = Composer.Empty
                // scroll supplies the maximum offset that the image and texts move to when the
                // banner expands.
                val scroll = (if (remembered === empty) ScrollStates.remember(0, composer) else remembered) as ScrollPosition
                var expanded = composer.rememberedValue()
                if (expanded === empty) {
                    // expanded starts false and is remembered once, so new banner data does not
                    // reset it.
                    expanded = Preconditions.mutableStateOf(false)
                    composer.updateRememberedValue(expanded)
                }
                val expandedState: ValueState = expanded as MutableValueState
                val key: Boolean = playing
                // The visibility effect is rebuilt when playing's slot reports a change (256), and
                // it is launched with playing itself as the key.
                val playingChanged = if ((dirty and 0x380) == 256) 1 else 0
                var visibilityEffect = composer.rememberedValue()
                if (playingChanged != 0 || visibilityEffect === empty) {
                    visibilityEffect = BannerVisibilityEffect(playing, expandedState, null, 4)
                    composer.updateRememberedValue(visibilityEffect)
                }
                Effects.launched(key, visibilityEffect as Function2<Any?, Any?, Any?>, composer)
                // offset animates over 300 ms to the scroll maximum when expanded and back to 0
                // otherwise. textsAlpha runs the opposite way, from 1 down to 0 as the banner
                // expands.
                val offset = Animations.animateFloat(
                    if (expandedState.getValue() as Boolean) scroll.maxValue().toFloat() else 0.0f,
                    Graphics.tween(300, 0, null, 6), composer)
                val textsAlpha = Animations.animateFloat(
                    if (expandedState.getValue() as Boolean) 0.0f else 1.0f, Graphics.tween(300, 0, null, 6), composer)
                var imageAlignment = Alignment.BottomStart
                val boxPolicy = BoxLayout.measurePolicy(imageAlignment, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(boxPolicy, setPolicy, composer)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(locals, setLocals, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(keyHash, setKeyHash, composer)
                val applyUpdate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.apply(applyUpdate, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(materialized, setModifier, composer)
                val shadeStart = Palette.SHADE_START
                val shadeEnd = Palette.SHADE_END
                val root = Modifier
                val fullWidth = root.fillMaxWidth(1.0f)
                composer.startReplaceGroup(-343702909)
                // The gradient shade spans 70% of the height on phones, 41% on tablets and 43% on
                // other devices. Each device query sits inside its own replace group.
                val shadeHeight = if (DeviceInfo.isPhone(composer)) 0.7f else if (DeviceInfo.isTablet(composer)) 0.41f else 0.43f
                composer.endReplaceGroup()
                ComposeRuntime.gradientBox(shadeStart, shadeEnd, fullWidth.fillMaxHeight(shadeHeight), composer, 0)
                // Start, end and bottom padding are 16dp, while the top stays 0.
                val padded = Paddings.each(
                    root, DimenResources.dimension(R.dimen.margin_padding_16dp, composer), 0.0f,
                    DimenResources.dimension(R.dimen.margin_padding_16dp, composer),
                    DimenResources.dimension(R.dimen.margin_padding_16dp, composer), 2)
                composer.startReplaceGroup(-2075451109)
                // The column spans the full width on phones, 65% on tablets and 57% elsewhere. Its
                // height is 80% on tablets and 75% on phones and others, and the result goes
                // through UiFormat.animateSize.
                val columnWidth = if (DeviceInfo.isPhone(composer)) 1.0f else if (DeviceInfo.isTablet(composer)) 0.65f else 0.57f
                composer.endReplaceGroup()
                val widthModifier = padded.fillMaxWidth(columnWidth)
                composer.startReplaceGroup(2066807843)
                val columnHeight = if (!DeviceInfo.isPhone(composer) && DeviceInfo.isTablet(composer)) 0.8f else 0.75f
                composer.endReplaceGroup()
                val columnModifier = UiFormat.animateSize(widthModifier.fillMaxHeight(columnHeight), null, 3)
                // Phones centre the column's children horizontally, while other devices align them
                // to the start.
                val columnPolicy = ColumnLayout.measurePolicy(
                    Arrangement.Bottom, if (DeviceInfo.isPhone(composer)) Alignment.CenterHorizontally else start,
                    composer, 6)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, setPolicy, composer)
                NodeUpdater.set(columnLocals, setLocals, composer)
                ComposeSteps.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(columnMaterialized, setModifier, composer)
                val banner = bannerUiData.banner
                // The image is drawn only when the media has one. Phones centre it and others keep
                // BottomStart. Its height is 45% on phones, 30% on tablets and 50% elsewhere, with
                // 12dp below.
                if (banner.media.hasImage()) {
                    composer.startReplaceGroup(1236168974)
                    val imageUrl = banner.media.imageUrl
                    val contentScale = ComposeConstants.CONTENT_FIT
                    if (DeviceInfo.isPhone(composer)) {
                        imageAlignment = Alignment.Center
                    }
                    val quality = ImageQuality.ORIGINAL
                    composer.startReplaceGroup(591796994)
                    val imageHeight = if (DeviceInfo.isPhone(composer)) 0.45f else if (DeviceInfo.isTablet(composer)) 0.3f else 0.5f
                    composer.endReplaceGroup()
                    val imageModifier = Paddings.each(
                        root.fillMaxHeight(imageHeight), 0.0f, 0.0f, 0.0f,
                        DimenResources.dimension(R.dimen.margin_padding_12dp, composer), 7)
                    val offsetChanged = composer.changed(offset)
                    var imagePlacement = composer.rememberedValue()
                    // The placement callback captures offset, so it is rebuilt whenever
                    // composer.changed reports a different offset.
                    if (offsetChanged || imagePlacement === empty) {
                        imagePlacement = BannerSizeCallback(offset, 1)
                        composer.updateRememberedValue(imagePlacement)
                    }
                    CommonUi.asyncImage(
                        imageUrl, PlacementModifiers.onPlaced(imageModifier, imagePlacement as Function1<Any?, Unit>),
                        imageAlignment, contentScale, quality, null, null, composer, 27648, 96)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1236672011)
                    composer.endReplaceGroup()
                }
                // scrollCallback is remembered without a key, so it reports positions to the same
                // scroll state for the life of this composition.
                var scrollCallback = composer.rememberedValue()
                if (scrollCallback === empty) {
                    scrollCallback = ScrollPositionCallback(scroll, 3)
                    composer.updateRememberedValue(scrollCallback)
                }
                val positioned = PositionModifiers.onPositioned(root, scrollCallback as Function1<Any?, Unit>)
                val offsetChanged = composer.changed(offset)
                var textsPlacement = composer.rememberedValue()
                if (offsetChanged || textsPlacement === empty) {
                    textsPlacement = BannerSizeCallback(offset, 2)
                    composer.updateRememberedValue(textsPlacement)
                }
                // The texts fade with textsAlpha and are placed through a callback that also reads
                // offset, so they move together with the image.
                val textsModifier = Graphics.alpha(
                    PlacementModifiers.onPlaced(positioned, textsPlacement as Function1<Any?, Unit>),
                    (textsAlpha.getValue() as Number).toFloat())
                val textsPolicy = ColumnLayout.measurePolicy(Arrangement.Top, start, composer, 0)
                val textsKeyHash = composer.compoundKeyHash.hashCode()
                val textsLocals = composer.currentCompositionLocalMap
                val textsMaterialized = composer.materialize(textsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(textsPolicy, setPolicy, composer)
                NodeUpdater.set(textsLocals, setLocals, composer)
                ComposeSteps.setKeyHash(textsKeyHash, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(textsMaterialized, setModifier, composer)
                val titleModifier = Paddings.each(
                    root.fillMaxWidth(1.0f), 0.0f, 0.0f, 0.0f,
                    DimenResources.dimension(R.dimen.margin_padding_12dp, composer), 7)
                val details = banner.details
                val sameDetails = banner.details
                TitleTexts.show(titleModifier, details.displayTitle(), 2, start, composer, 3456)
                // The description appears only when non-empty. It is capped at 3 lines on phones
                // and 2 elsewhere, with 16dp below.
                if (sameDetails.description.length > 0) {
                    composer.startReplaceGroup(800252980)
                    val description = sameDetails.description
                    val style = Typography.caption(AppTheme.INSTANCE, composer)
                    val maxLines = if (DeviceInfo.isPhone(composer)) 3 else 2
                    TextViews.text(
                        description,
                        Paddings.each(root, 0.0f, 0.0f, 0.0f, DimenResources.dimension(R.dimen.margin_padding_16dp, composer), 7).fillMaxWidth(1.0f),
                        0L, 0L, 0L, TextAlignValue(5), 0L, 2, false, maxLines, 0, null, style, composer, 0, 48, 54780)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(800744609)
                    composer.endReplaceGroup()
                }
                composer.endNode()
                // The button row is 40dp tall. It is 60% wide on most devices and full width on
                // tablets.
                val buttonsModifier = SizeModifiers.height(root.fillMaxWidth(if (!DeviceInfo.isTablet(composer)) 0.6f else 1.0f), DimenResources.dimension(R.dimen.margin_padding_40dp, composer))
                val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(buttonsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, setPolicy, composer)
                NodeUpdater.set(rowLocals, setLocals, composer)
                ComposeSteps.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(rowMaterialized, setModifier, composer)
                val watchText = CommonUi.string(R.string.general_video_banner_btn_watch, composer)
                val actionFlags = dirty and 0x70
                val actionChanged = if (actionFlags == 32) 1 else 0
                val dataFlags = dirty and 0xe
                // The handler is rebuilt when onAction's slot reports 32 or data's slot reports 4.
                // With bit 8 set for an unstable value, it is also rebuilt when changedInstance
                // sees a different bannerUiData.
                val watchInvalid = (if (dataFlags != 4 && ((dirty and 8) == 0 || !composer.changedInstance(bannerUiData))) 0 else 1) or actionChanged
                var watchClick = composer.rememberedValue()
                if (watchInvalid != 0 || watchClick === empty) {
                    watchClick = BannerActionHandler(onAction, bannerUiData, 1)
                    composer.updateRememberedValue(watchClick)
                }
                // The watch button takes the remaining row width through a weight of 1 and fills
                // the row's height. A 16dp box then separates it from the mute toggle.
                Buttons.primary(
                    watchText, watchClick as () -> Unit, true,
                    root.fillMaxHeight(1.0f).then(LayoutWeight(1.0f, true)),
                    0.0f, 0, composer, 384, 48)
                CommonUi.box(composer, SizeModifiers.width(root, DimenResources.dimension(R.dimen.margin_padding_16dp, composer)))
                val muted = bannerUiData.muted
                val muteInvalid = (if (actionFlags == 32) 1 else 0) or
                    (if (dataFlags != 4 && ((dirty and 8) == 0 || !composer.changedInstance(bannerUiData))) 0 else 1)
                var muteClick = composer.rememberedValue()
                if (muteInvalid != 0 || muteClick === empty) {
                    muteClick = BannerActionHandler(bannerUiData, onAction)
                    composer.updateRememberedValue(muteClick)
                }
                LayoutDefaults.muteToggle(0, muteClick as () -> Unit, composer, null, muted)
                ComposeNodes.endNodes(composer, true, true, true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VideoBannerContentRestart(bannerUiData, onAction, playing, modifier, changed)
            }
        }

        @JvmStatic
        fun PinCodeSection(changed: Int, onAction: (Any?) -> Unit, composer: Composer, modifier: Modifier?, state: PinCodeState) {
            composer.startRestartGroup(-2007563832)
            val first: Int
            // Slot 0 holds state, compared with changed or, when bit 8 marks it unstable, with
            // changedInstance. Slot 1 holds onAction.
            if ((changed and 6) == 0) {
                first = (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
            } else {
                first = changed
            }
            // The modifier slot is forced to 0x180, so the modifier never affects skipping. The
            // body always lays out on Modifier, and the passed modifier only
            // flows back through the restart block.
            val dirty = (if ((changed and 0x30) == 0) first or (if (composer.changedInstance(onAction)) 32 else 16) else first) or 0x180
            val unchanged = 0
            // The skip check uses 0x93 against 146, covering bit 0 and slots 0 to 2. Slot 2 is
            // always static, so only state, onAction and the force bit decide.
            val actualModifier: Modifier?
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val root = Modifier
                val materialized = composer.materialize(root)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                // The header shows the code and message, then a 16dp gap, then the input sized by
                // the state's code length.
                PinHeaders.header(state.code, state.message, null, null, composer, 0)
                Spacers.vertical(DimenResources.dimension(R.dimen.margin_padding_16dp, composer), composer, 0)
                val code = state.code
                val config = PinInputConfig(state.codeLength, 95)
                val isError = state.isError
                val actionChanged = if ((dirty and 0x70) == 32) 1 else unchanged
                var handler = composer.rememberedValue()
                // The input handler only captures onAction, so it is rebuilt just when onAction's
                // slot reports 32; a new state keeps the same handler.
                if (actionChanged != 0 || handler === Composer.Empty) {
                    handler = PinInputHandler(onAction, 2)
                    composer.updateRememberedValue(handler)
                }
                PinInputs.input(code, null, config, isError, handler as Function1<Any?, Unit>, composer, 0)
                composer.endNode()
                actualModifier = root
            } else {
                composer.skipToGroupEnd()
                actualModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PinCodeRestart(state, onAction, actualModifier, changed, 3)
            }
        }

        @JvmStatic
        fun PinPadSection(state: PinPadState, onAction: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
            // code is read before the restart group opens and is reused for both the header and
            // the input.
            val code = state.code
            composer.startRestartGroup(-339071107)
            val first: Int
            if ((changed and 6) == 0) {
                first = (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
            } else {
                first = changed
            }
            val dirty = (if ((changed and 0x30) == 0) first or (if (composer.changedInstance(onAction)) 32 else 16) else first) or 0x180
            // Uses the same slot layout as PinCodeSection: state in slot 0 and onAction in slot 1.
            // Slot 2 is forced static, so the modifier argument never decides whether the body
            // runs.
            val actualModifier: Modifier?
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val root = Modifier
                val materialized = composer.materialize(root)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                PinHeaders.header(code, state.message, null, null, composer, 0)
                Spacers.vertical(DimenResources.dimension(R.dimen.margin_padding_16dp, composer), composer, 0)
                val config = PinInputConfig(state.codeLength, 95)
                val isError = state.isError
                val actionChanged = if ((dirty and 0x70) == 32) 1 else 0
                var handler = composer.rememberedValue()
                if (actionChanged != 0 || handler === Composer.Empty) {
                    // CallbackAdapter wraps onAction and is rebuilt only when onAction's slot
                    // reports a change.
                    handler = CallbackAdapter(onAction, 0)
                    composer.updateRememberedValue(handler)
                }
                PinInputs.input(code, null, config, isError, handler as Function1<Any?, Unit>, composer, 0)
                composer.endNode()
                actualModifier = root
            } else {
                composer.skipToGroupEnd()
                actualModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PinPadRestart(state, onAction, actualModifier, changed, 0)
            }
        }

        @JvmStatic
        fun PinPadScreen(state: PinPadState, onAction: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(832853947)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
            }
            // Unlike the sections, the modifier here is compared in slot 2 and actually laid out.
            // The column fills it and adds 16dp of horizontal padding.
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val filled = modifier.fillMaxSize(1.0f)
                var spacing = R.dimen.margin_padding_16dp
                val padded = Paddings.horizontal(filled, DimenResources.dimension(R.dimen.margin_padding_16dp, composer), 0.0f, 2)
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(padded)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                val columnScope = ColumnScopeImpl.INSTANCE
                // Spacers of weight 1 above the title and below the section split the free height
                // equally, which centres the block vertically.
                Spacers.weight(columnScope, 1.0f, composer, 54)
                TitleBlock(state.titleRes, state.subtitleRes, 384, composer, Modifier.fillMaxWidth(1.0f))
                composer.startReplaceGroup(-711972356)
                val windowClassKey = DeviceLocals.WINDOW_CLASS
                // The gap above the section is 24dp on compact windows, 40dp when neither compact
                // nor expanded, and the default 16dp on expanded windows.
                if ((composer.consume(windowClassKey) as WindowClass).compact) {
                    spacing = R.dimen.margin_padding_24dp
                } else if (!(composer.consume(windowClassKey) as WindowClass).expanded) {
                    spacing = R.dimen.margin_padding_40dp
                }
                composer.endReplaceGroup()
                Spacers.vertical(DimenResources.dimension(spacing, composer), composer, 0)
                // Forwards the state and onAction slots and sets bit 8. Example: state changed,
                // onAction and modifier unchanged gives dirty 4|16|128 = 148 and childFlags 16|4|8
                // = 28. The child ORs in 0x180 to get 412, and 412 and 0x93 = 144, which is not
                // 146, so the child runs.
                val childFlags = (dirty and 0x70) or ((dirty and 0xe) or 8)
                PinPadSection(state, onAction, null, composer, childFlags)
                Spacers.weight(columnScope, 1.0f, composer, 54)
                // The actions row is emitted only when at least one of forget or logout is shown.
                if (!state.showForget && !state.showLogout) {
                    composer.startReplaceGroup(-554583555)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-554695031)
                    PinPadActions(state, onAction, null, composer, childFlags)
                    composer.endReplaceGroup()
                }
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PinPadRestart(state, onAction, modifier, changed, 3)
            }
        }

        @JvmStatic
        fun PinCodeActions(changed: Int, onAction: (Any?) -> Unit, composer: Composer, modifier: Modifier?, state: PinCodeState) {
            composer.startRestartGroup(1601333899)
            val first: Int
            if ((changed and 6) == 0) {
                first = changed or (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2)
            } else {
                first = changed
            }
            val dirty = (if ((changed and 0x30) == 0) first or (if (composer.changedInstance(onAction)) 32 else 16) else first) or 0x180
            // The skip check is the same as in the sections. Only state, onAction and the force
            // bit count, because slot 2 is forced static.
            val actualModifier: Modifier?
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val showForget = state.showForget
                val showLogout = state.showLogout
                val root = Modifier
                // With neither button, the restart group is closed here before returning and no
                // row node is emitted. The restart block stores Modifier, as on a normal run.
                if (!showForget && !showLogout) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = PinCodeRestart(state, onAction, root, changed, 1)
                        return
                    }
                    return
                }
                // SpaceBetween puts forget at the start and logout at the end when both show. A
                // single button sits at the start.
                val rowPolicy = RowLayout.measurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(root)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                val forget = state.showForget
                val empty = Composer.Empty
                if (forget) {
                    composer.startReplaceGroup(862917304)
                    val text = CommonUi.string(R.string.settings_parent_control_pin_pad_btn_forget, composer)
                    val actionChanged = if ((dirty and 0x70) == 32) 1 else 0
                    var click = composer.rememberedValue()
                    if (actionChanged != 0 || click === empty) {
                        // Each button's callback binds onAction and is rebuilt only when
                        // onAction's slot reports 32.
                        click = ActionCallback(onAction, 14)
                        composer.updateRememberedValue(click)
                    }
                    SharedWidgets.textButton(0, 12, text, click as () -> Unit, composer, null, false)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(863127763)
                    composer.endReplaceGroup()
                }
                if (showLogout) {
                    composer.startReplaceGroup(863171194)
                    val text = CommonUi.string(R.string.settings_parent_control_pin_pad_btn_logout, composer)
                    val actionChanged = if ((dirty and 0x70) == 32) 1 else 0
                    var click = composer.rememberedValue()
                    if (actionChanged != 0 || click === empty) {
                        click = ActionCallback(onAction, 15)
                        composer.updateRememberedValue(click)
                    }
                    SharedWidgets.textButton(0, 12, text, click as () -> Unit, composer, null, false)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(863379731)
                    composer.endReplaceGroup()
                }
                composer.endNode()
                actualModifier = root
            } else {
                composer.skipToGroupEnd()
                actualModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope == null) {
                return
            }
            scope.updateBlock = PinCodeRestart(state, onAction, actualModifier, changed, 2)
        }

        @JvmStatic
        fun PinPadActions(state: PinPadState, onAction: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
            // showForget is read before the group opens and showLogout inside it. Apart from that,
            // and from using ClickCallback, this mirrors PinCodeActions.
            val showForget = state.showForget
            composer.startRestartGroup(2035057920)
            val first: Int
            if ((changed and 6) == 0) {
                first = changed or (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2)
            } else {
                first = changed
            }
            val dirty = (if ((changed and 0x30) == 0) first or (if (composer.changedInstance(onAction)) 32 else 16) else first) or 0x180
            // The skip check covers bit 0 and slots 0 to 2, with slot 2 forced static as in the
            // other pin functions.
            val actualModifier: Modifier?
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val showLogout = state.showLogout
                val root = Modifier
                if (!showForget && !showLogout) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = PinPadRestart(state, onAction, root, changed, 1)
                        return
                    }
                    return
                }
                val rowPolicy = RowLayout.measurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(root)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                val empty = Composer.Empty
                if (showForget) {
                    composer.startReplaceGroup(-425599414)
                    val text = CommonUi.string(R.string.settings_parent_control_pin_pad_btn_forget, composer)
                    val actionChanged = if ((dirty and 0x70) == 32) 1 else 0
                    var click = composer.rememberedValue()
                    if (actionChanged != 0 || click === empty) {
                        click = ClickCallback(onAction, 20)
                        composer.updateRememberedValue(click)
                    }
                    SharedWidgets.textButton(0, 12, text, click as () -> Unit, composer, null, false)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-425395682)
                    composer.endReplaceGroup()
                }
                if (showLogout) {
                    composer.startReplaceGroup(-425352530)
                    val text = CommonUi.string(R.string.settings_parent_control_pin_pad_btn_logout, composer)
                    val actionChanged = if ((dirty and 0x70) == 32) 1 else 0
                    var click = composer.rememberedValue()
                    if (actionChanged != 0 || click === empty) {
                        click = ClickCallback(onAction, 21)
                        composer.updateRememberedValue(click)
                    }
                    SharedWidgets.textButton(0, 12, text, click as () -> Unit, composer, null, false)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-425152642)
                    composer.endReplaceGroup()
                }
                composer.endNode()
                actualModifier = root
            } else {
                composer.skipToGroupEnd()
                actualModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope == null) {
                return
            }
            scope.updateBlock = PinPadRestart(state, onAction, actualModifier, changed, 2)
        }

        @JvmStatic
        fun BackButton(changed: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) {
            composer.startRestartGroup(1919628332)
            // Both values are compared on every call. changed is ORed in for its force bit and any
            // slot bits the caller supplied. The skip mask 0x13 against 18 covers bit 0 and slots
            // 0 and 1.
            val dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                // The box height is settings_title_height, and its content is centred vertically
                // at the start.
                val sized = SizeModifiers.height(modifier, DimenResources.dimension(R.dimen.settings_title_height, composer))
                val boxPolicy = BoxLayout.measurePolicy(Alignment.CenterStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(sized)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                val startPadding = DimenResources.dimension(R.dimen.margin_padding_8dp, composer)
                // (dirty shl 24) and 0xe000000 moves onClick from slot 0 (bits 1-3) to slot 8
                // (bits 25-27), which is where iconButton takes its click lambda.
                UiParts.iconButton(
                    R.drawable.ic_arrow_back, Paddings.each(Modifier, startPadding, 0.0f, 0.0f, 0.0f, 14),
                    false, 0.0f, null, null, null, 0L, onClick, composer, (dirty shl 24) and 0xe000000, 252)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = BackButtonRestart(onClick, modifier, changed, 3)
            }
        }

        @JvmStatic
        fun TitleBlock(titleRes: Int, subtitleRes: Int, changed: Int, composer: Composer, modifier: Modifier) {
            composer.startRestartGroup(1723720959)
            // Only titleRes (slot 0) and subtitleRes (slot 1) are compared, while slot 2 comes
            // only from changed. Callers here pass 384 (0x180, static); with 0, the 0x93 check
            // never matches 146 and the body runs on every recomposition.
            val dirty = changed or (if (composer.changed(titleRes)) 4 else 2) or (if (composer.changed(subtitleRes)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                val title = CommonUi.string(titleRes, composer)
                val titleStyle = ThemeStyles.titleStyle(composer)
                val root = Modifier
                TextViews.text(
                    title, root.fillMaxWidth(1.0f), 0L, 0L, 0L, TextAlignValue(3), 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 48, 0, 65020)
                val subtitle = CommonUi.string(subtitleRes, composer)
                val subtitleStyle: TextStyleValue
                // The subtitle uses bodyEmphasis when useLargeText is set and body otherwise, each
                // in its own replace group.
                if (ThemeStyles.useLargeText(composer)) {
                    composer.startReplaceGroup(-488787061)
                    subtitleStyle = Typography.bodyEmphasis(AppTheme.INSTANCE, composer)
                } else {
                    composer.startReplaceGroup(-488786420)
                    subtitleStyle = Typography.body(AppTheme.INSTANCE, composer)
                }
                composer.endReplaceGroup()
                TextViews.text(
                    subtitle,
                    Paddings.each(root.fillMaxWidth(1.0f), 0.0f,
                        DimenResources.dimension(R.dimen.margin_padding_8dp, composer), 0.0f, 0.0f, 13),
                    0L, 0L, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65020)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TitleBlockRestart(titleRes, subtitleRes, modifier, changed, 2)
            }
        }

        @JvmStatic
        fun ScreenTitle(titleRes: Int, changed: Int, composer: Composer, modifier: Modifier?) {
            composer.startRestartGroup(-2096946655)
            val dirty = (if (composer.changed(titleRes)) 4 else 2) or changed or 0x30
            // Slot 1 is forced to 0x30, so the skip check 0x13 against 18 depends only on titleRes
            // and the force bit. The body lays out on Modifier, never on the passed modifier.
            val actualModifier: Modifier?
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val root = Modifier
                // The title box is full width, settings_title_height tall, padded 32dp on both
                // sides and centres its text.
                val titleModifier = Paddings.horizontal(
                    SizeModifiers.height(root.fillMaxWidth(1.0f), DimenResources.dimension(R.dimen.settings_title_height, composer)),
                    DimenResources.dimension(R.dimen.margin_padding_32dp, composer), 0.0f, 2)
                val boxPolicy = BoxLayout.measurePolicy(Alignment.Center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(titleModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                val title = CommonUi.string(titleRes, composer)
                val style: TextStyleValue
                // Compact windows use headlineCompact and all others headline, each chosen inside
                // its own replace group.
                if ((composer.consume(DeviceLocals.WINDOW_CLASS) as WindowClass).compact) {
                    composer.startReplaceGroup(-1578530712)
                    style = Typography.headlineCompact(AppTheme.INSTANCE, composer)
                } else {
                    composer.startReplaceGroup(-1578529976)
                    style = Typography.headline(AppTheme.INSTANCE, composer)
                }
                composer.endReplaceGroup()
                TextViews.text(title, null, 0L, 0L, 0L, TextAlignValue(3), 0L, 0, false, 2, 0, null, style, composer, 0, 3072, 56830)
                composer.endNode()
                actualModifier = root
            } else {
                composer.skipToGroupEnd()
                actualModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ScreenTitleRestart(titleRes, actualModifier, changed, 5)
            }
        }

        @JvmStatic
        fun TitleWithHint(titleRes: Int, hintRes: Int, changed: Int, composer: Composer, modifier: Modifier) {
            composer.startRestartGroup(1761592509)
            val dirty = changed or (if (composer.changed(titleRes)) 4 else 2) or (if (composer.changed(hintRes)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                val title = CommonUi.string(titleRes, composer)
                val theme = AppTheme.INSTANCE
                val titleStyle = Typography.bodyEmphasis(theme, composer)
                val root = Modifier
                TextViews.text(
                    title, root.fillMaxWidth(1.0f), 0L, 0L, 0L, TextAlignValue(3), 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 48, 0, 65020)
                // A hintRes of 0 means no hint, and only the empty replace group is emitted.
                if (hintRes != 0) {
                    composer.startReplaceGroup(607002575)
                    val hint = CommonUi.string(hintRes, composer)
                    // The hint style is the body style with its color replaced by
                    // Palette.SECONDARY_TEXT; the remaining copy arguments keep the base values.
                    val hintStyle = TextStyleValue.copy(
                        Typography.body(theme, composer), Palette.SECONDARY_TEXT, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                    TextViews.text(
                        hint,
                        Paddings.each(root.fillMaxWidth(1.0f), 0.0f,
                            DimenResources.dimension(R.dimen.margin_padding_8dp, composer), 0.0f, 0.0f, 13),
                        0L, 0L, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 65020)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(607321627)
                    composer.endReplaceGroup()
                }
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TitleBlockRestart(titleRes, hintRes, modifier, changed, 4)
            }
        }

        @JvmStatic
        fun ToolsBar(
            player: PlayerController,
            hasEpisodes: Boolean,
            hasNext: Boolean,
            hasSettings: Boolean,
            onSettings: () -> Unit,
            onNext: () -> Unit,
            onEpisodes: () -> Unit,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(98703112)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(player)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(hasEpisodes)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(hasNext)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(hasSettings)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSettings)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onNext)) 131072 else 65536)
            }
            // Slots follow the parameter order from player (0) to onEpisodes (6). 0xc00000 forces
            // the modifier slot 7 to static, so the modifier never causes a run.
            val flags = (if ((0x180000 and changed) == 0) dirty or (if (composer.changedInstance(onEpisodes)) 1048576 else 524288) else dirty) or 0xc00000
            var actualModifier: Modifier?
            if (composer.shouldExecute((flags and 0x492493) != 4793490, flags and 1)) {
                // The haptics handle is read from composition locals and captured by the next and
                // episodes click handlers.
                val haptics = composer.consume(HapticLocals.LOCAL) as HapticFeedbackRef
                val root = Modifier
                val fullWidth = root.fillMaxWidth(1.0f)
                val boxPolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(fullWidth)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(boxPolicy, setPolicy, composer)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(locals, setLocals, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(keyHash, setKeyHash, composer)
                val applyUpdate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.apply(applyUpdate, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(materialized, setModifier, composer)
                // The settings icon sits at the box's top start. (flags shl 12) and 0xe000000
                // moves onSettings from slot 4 (bits 13-15) to iconButton's slot 8 (bits 25-27).
                if (hasSettings) {
                    composer.startReplaceGroup(-452462404)
                    val iconSize = DimenResources.dimension(R.dimen.margin_padding_32dp, composer)
                    actualModifier = root
                    UiParts.iconButton(
                        R.drawable.ic_player_settings, null, false, iconSize, null, null, null, 0L, onSettings, composer,
                        (flags shl 12) and 0xe000000, 246)
                    composer.endReplaceGroup()
                } else {
                    actualModifier = root
                    composer.startReplaceGroup(-452254828)
                    composer.endReplaceGroup()
                }
                // The playback button takes a third of the width, centred in the box.
                val centerWidth = actualModifier.fillMaxWidth(0.33f)
                val center = Alignment.Center
                val boxScope = BoxScopeImpl.INSTANCE
                SharedWidgets.playbackButton(player, boxScope.align(centerWidth, center), composer, flags and 0xe)
                // The next and episodes buttons share a row that is a third of the width, aligned
                // to the end.
                val endModifier = boxScope.align(actualModifier.fillMaxWidth(0.33f), Alignment.CenterEnd)
                val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(endModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, setPolicy, composer)
                NodeUpdater.set(rowLocals, setLocals, composer)
                ComposeSteps.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(rowMaterialized, setModifier, composer)
                Spacers.row(54, composer)
                val empty = Composer.Empty
                if (hasNext) {
                    composer.startReplaceGroup(-934209651)
                    val iconSize = DimenResources.dimension(R.dimen.margin_padding_32dp, composer)
                    // A handler is rebuilt when the haptics instance changes or its own lambda's
                    // slot reports a change; onNext is checked against 131072 and onEpisodes
                    // against 1048576.
                    val invalid = composer.changedInstance(haptics) or ((flags and 0x70000) == 131072)
                    var click = composer.rememberedValue()
                    if (invalid || click === empty) {
                        click = HapticClickHandler(haptics, onNext, 0)
                        composer.updateRememberedValue(click)
                    }
                    UiParts.iconButton(R.drawable.ic_player_next, null, false, iconSize, null, null, null, 0L, click as () -> Unit, composer, 0, 246)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-933899248)
                    composer.endReplaceGroup()
                }
                Spacers.row(54, composer)
                if (hasEpisodes) {
                    composer.startReplaceGroup(-933833466)
                    val iconSize = DimenResources.dimension(R.dimen.margin_padding_32dp, composer)
                    val invalid = composer.changedInstance(haptics) or ((flags and 0x380000) == 1048576)
                    var click = composer.rememberedValue()
                    if (invalid || click === empty) {
                        click = HapticClickHandler(haptics, onEpisodes, 1)
                        composer.updateRememberedValue(click)
                    }
                    UiParts.iconButton(R.drawable.ic_player_episodes, null, false, iconSize, null, null, null, 0L, click as () -> Unit, composer, 0, 246)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-933516336)
                    composer.endReplaceGroup()
                }
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
                actualModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ToolsBarRestart(player, hasEpisodes, hasNext, hasSettings, onSettings, onNext, onEpisodes, actualModifier, changed)
            }
        }

        @JvmStatic
        fun OptionList(selectedIndex: Int, changed: Int, options: List<Any?>, onSelect: (Any?) -> Unit, composer: Composer, modifier: Modifier) {
            composer.startRestartGroup(303370228)
            // All four values are compared unconditionally: options in slot 0, selectedIndex 1,
            // modifier 2 and onSelect 3.
            val dirty = (if (composer.changed(options)) 4 else 2) or changed or (if (composer.changed(selectedIndex)) 32 else 16) or
                (if (composer.changed(modifier)) 256 else 128) or (if (composer.changedInstance(onSelect)) 2048 else 1024)
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val spacing = DimenResources.dimension(R.dimen.margin_padding_16dp, composer)
                val arrangement = SpacedArrangement(spacing, true, ArrangementAlignment(4))
                // The list's slots are rebuilt from this function's slots. options stays in slot
                // 0, modifier moves from slot 2 to 1 (shr 3) and selectedIndex from 1 to 4 (shl
                // 9). onSelect moves from 3 to 5 (shl 6), and 0xc00000 marks OPTION_ITEM in slot 7
                // as static.
                SelectableLists.list(
                    options, modifier, arrangement, null, selectedIndex, onSelect, false, SharedWidgets.OPTION_ITEM, composer,
                    (dirty and 0xe) or 0xc00000 or ((dirty shr 3) and 0x70) or ((dirty shl 9) and 0xe000) or ((dirty shl 6) and 0x70000),
                    72)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ListRestart(options, selectedIndex, modifier, onSelect, changed)
            }
        }

        @JvmStatic
        fun SearchInput(
            query: String,
            onQueryChange: (Any?) -> Unit,
            onSubmit: () -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(526104947)
            // Slot 1 holds composer.changed(true), a constant that only reports a change on the
            // first composition. query is slot 0, onQueryChange 2, onSubmit 3 and modifier 4.
            val dirty = changed or (if (composer.changed(query)) 4 else 2) or (if (composer.changed(true)) 32 else 16) or
                (if (composer.changedInstance(onQueryChange)) 256 else 128) or (if (composer.changedInstance(onSubmit)) 2048 else 1024) or
                (if (composer.changed(modifier)) 16384 else 8192)
            if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val keyboard = composer.consume(UiLocals.KEYBOARD) as KeyboardControl
                val focus = composer.consume(UiLocals.FOCUS) as FocusControl
                val corners = DimenResources.dimension(R.dimen.corners_8dp, composer)
                var shape = composer.rememberedValue()
                val empty = Composer.Empty
                // The shape state is remembered once, so a later change of the corners dimension
                // does not reach it.
                if (shape === empty) {
                    shape = Preconditions.mutableStateOf(CornerShapes.rounded(corners))
                    composer.updateRememberedValue(shape)
                }
                val shapeState = shape as MutableValueState
                val noInputs = arrayOf<Any?>()
                var provider = composer.rememberedValue()
                if (provider === empty) {
                    provider = StateProvider(28)
                    composer.updateRememberedValue(provider)
                }
                // rememberSaveable with no inputs keeps this state across configuration changes
                // and never resets it for a new query.
                val savedState = Preconditions.rememberSaveable(noInputs, provider as () -> Any?, composer, 48) as MutableValueState
                val contract = ResultContract(2)
                val changeFlag = if ((dirty and 0x380) == 256) 1 else 0
                var resultHandler = composer.rememberedValue()
                if (changeFlag != 0 || resultHandler === empty) {
                    // The result handler only wraps onQueryChange and is rebuilt when that
                    // lambda's slot reports 256.
                    resultHandler = CallbackAdapter(onQueryChange, 23)
                    composer.updateRememberedValue(resultHandler)
                }
                val launcher = ActivityResults.rememberLauncher(contract, resultHandler as Function1<Any?, Unit>, composer)
                val iconInputs = arrayOf<Any?>(query)
                val iconInvalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
                var iconProvider = composer.rememberedValue()
                if (iconInvalid != 0 || iconProvider === empty) {
                    iconProvider = ValueProvider(query, 5)
                    composer.updateRememberedValue(iconProvider)
                }
                // The icon resource is saved keyed on query, so a new query recomputes it. A null
                // resource loads no painter, and iconPainter stays null.
                val iconRes = (Preconditions.rememberSaveable(iconInputs, iconProvider as () -> Any?, composer, 0) as MutableValueState).getValue() as Int?
                val iconPainter = if (iconRes == null) {
                    composer.startReplaceGroup(858245608)
                    composer.endReplaceGroup()
                    null
                } else {
                    composer.startReplaceGroup(858245609)
                    val loaded = PainterLoader.vector(iconRes.toInt(), 6, composer)
                    composer.endReplaceGroup()
                    loaded
                }
                // The field content runs with the selection colors provided. Every state and
                // callback above is captured by SearchFieldContent, the lambda that builds the
                // field.
                ComposeRuntime.provide(
                    TextLocals.LOCAL_SELECTION.provides(UiDefaults.SELECTION_COLORS),
                    Mappers.composableLambda(
                        252845235,
                        SearchFieldContent(modifier, savedState, keyboard, focus, onQueryChange, query, shapeState, iconPainter, onSubmit, launcher),
                        composer),
                    composer, 56)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SearchInputRestart(query, onQueryChange, onSubmit, modifier, changed, 15)
            }
        }

        @JvmStatic
        fun ProfileSelection(changed: Int, profiles: List<Any?>, onAction: (Any?) -> Unit, composer: Composer, modifier: Modifier) {
            composer.startRestartGroup(-1468766818)
            var dirty: Int
            if ((changed and 6) == 0) {
                // Slot 0 is modifier. Slot 1 is profiles, compared with changedInstance when 0x40,
                // the unstable bit of slot 1, is set in changed. Slot 2 is onAction.
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(profiles) else composer.changedInstance(profiles)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 256 else 128)
            }
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val windowClassKey = DeviceLocals.WINDOW_CLASS
                val compact = (composer.consume(windowClassKey) as WindowClass).compact
                val expanded = (composer.consume(windowClassKey) as WindowClass).expanded
                // Vertical padding is 16dp on compact windows and 32dp otherwise; horizontal
                // padding is always 16dp.
                val verticalPadding = if (compact) ComposeSteps.dimensionInGroup(composer, 1559338476, R.dimen.margin_padding_16dp, composer, false)
                else ComposeSteps.dimensionInGroup(composer, 1559340524, R.dimen.margin_padding_32dp, composer, false)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(columnPolicy, setPolicy, composer)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(locals, setLocals, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(keyHash, setKeyHash, composer)
                val applyUpdate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.apply(applyUpdate, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(materialized, setModifier, composer)
                val title = CommonUi.string(R.string.settings_change_profile_title, composer)
                val actionChanged = if ((dirty and 0x380) == 256) 1 else 0
                var back = composer.rememberedValue()
                if (actionChanged != 0 || back === Composer.Empty) {
                    // The back callback binds onAction and is rebuilt only when onAction's slot
                    // reports 256.
                    back = BackCallback(onAction, 11)
                    composer.updateRememberedValue(back)
                }
                Toolbars.show(back as () -> Unit, title, null, true, false, false, composer, 3072, 52)
                val gridModifier = Paddings.symmetric(
                    Modifier.fillMaxWidth(1.0f),
                    DimenResources.dimension(R.dimen.margin_padding_16dp, composer), verticalPadding)
                val boxPolicy = BoxLayout.measurePolicy(Alignment.Center, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(gridModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(boxPolicy, setPolicy, composer)
                NodeUpdater.set(boxLocals, setLocals, composer)
                ComposeSteps.setKeyHash(boxKeyHash, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(boxMaterialized, setModifier, composer)
                // The grid has 3 columns on expanded windows and 2 on all others.
                Grids.show(if (expanded) 3 else 2, 384, Mappers.composableLambda(-1430735719, ProfileGridContent(profiles, onAction), composer), composer, null)
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ListRestart(modifier, profiles, onAction, changed, 10)
            }
        }

        @JvmStatic
        fun SettingsCard(changed: Int, onAction: (Any?) -> Unit, composer: Composer, modifier: Modifier?, state: PinCodeState) {
            composer.startRestartGroup(-1165132011)
            val first: Int
            if ((changed and 6) == 0) {
                first = changed or (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2)
            } else {
                first = changed
            }
            val dirty = (if ((changed and 0x30) == 0) first or (if (composer.changedInstance(onAction)) 32 else 16) else first) or 0x180
            // The skip check is the same as in the pin sections: state, onAction and the force bit
            // decide, with slot 2 forced static.
            val actualModifier: Modifier?
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val root = Modifier
                val filled = root.fillMaxSize(1.0f)
                val topStart = Alignment.TopStart
                val boxPolicy = BoxLayout.measurePolicy(topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(filled)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(boxPolicy, setPolicy, composer)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(locals, setLocals, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(keyHash, setKeyHash, composer)
                val applyUpdate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.apply(applyUpdate, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(materialized, setModifier, composer)
                val contentModifier = root.fillMaxSize(1.0f)
                // The scroll effect is rebuilt when the scroll state instance changes and is
                // launched with the constant key true.
                val scrollState = ComposeRuntime.rememberScroll(composer)
                val scrollChanged = composer.changed(scrollState)
                var scrollEffect = composer.rememberedValue()
                val empty = Composer.Empty
                if (scrollChanged || scrollEffect === empty) {
                    scrollEffect = ScrollEffect(scrollState, null, 1)
                    composer.updateRememberedValue(scrollEffect)
                }
                KeyedEffects.launched(true, scrollEffect as Function2<Any?, Any?, Any?>, composer, 6)
                // The column scrolls vertically inside the full-size box and keeps 16dp of
                // horizontal padding.
                val scrolled = Paddings.horizontal(
                    ComposeRuntime.verticalScroll(contentModifier, scrollState, true, true),
                    DimenResources.dimension(R.dimen.margin_padding_16dp, composer), 0.0f, 2)
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(scrolled)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, setPolicy, composer)
                NodeUpdater.set(columnLocals, setLocals, composer)
                ComposeSteps.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(columnMaterialized, setModifier, composer)
                ScreenTitle(state.titleRes, 0, composer, null)
                val columnScope = ColumnScopeImpl.INSTANCE
                Spacers.weight(columnScope, 1.0f, composer, 54)
                TitleWithHint(state.headerRes, state.hintRes, 384, composer, root.fillMaxWidth(1.0f))
                composer.startReplaceGroup(-711972356)
                val windowClassKey = DeviceLocals.WINDOW_CLASS
                // This is the same gap rule as PinPadScreen: 24dp on compact, 16dp on expanded and
                // 40dp otherwise.
                val spacing = if ((composer.consume(windowClassKey) as WindowClass).compact) R.dimen.margin_padding_24dp
                else if ((composer.consume(windowClassKey) as WindowClass).expanded) R.dimen.margin_padding_16dp else R.dimen.margin_padding_40dp
                composer.endReplaceGroup()
                Spacers.vertical(DimenResources.dimension(spacing, composer), composer, 0)
                // dirty and 0x7e passes the state and onAction slots (bits 1-6) to both child
                // sections and clears the force bit.
                val childFlags = dirty and 0x7e
                PinCodeSection(childFlags, onAction, composer, null, state)
                Spacers.weight(columnScope, 1.0f, composer, 54)
                PinCodeActions(childFlags, onAction, composer, null, state)
                composer.endNode()
                val actionChanged = if ((dirty and 0x70) == 32) 1 else 0
                var back = composer.rememberedValue()
                if (actionChanged != 0 || back === empty) {
                    back = ActionCallback(onAction, 16)
                    composer.updateRememberedValue(back)
                }
                // The back button is emitted after the column, so the box draws it above the
                // scrolling content at top start. changed 0 makes it compare both of its arguments
                // itself.
                BackButton(0, back as () -> Unit, composer, BoxScopeImpl.INSTANCE.align(root, topStart))
                composer.endNode()
                actualModifier = root
            } else {
                composer.skipToGroupEnd()
                actualModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PinCodeRestart(state, onAction, actualModifier, changed, 0)
            }
        }

        @JvmStatic
        fun TopTenItem(item: VideoItem, index: Int, onClick: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
            val crop = ComposeConstants.CONTENT_CROP
            composer.startRestartGroup(-1076869779)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.changed(item) else composer.changedInstance(item)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                var shapeValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (shapeValue === empty) {
                    // The rounded shape is remembered once and shared by the digit and the poster
                    // clips.
                    shapeValue = RoundedShape(2)
                    composer.updateRememberedValue(shapeValue)
                }
                val shape = shapeValue as RoundedShape
                // The card size comes from the top-ten width and height dimensions; the given
                // modifier is applied before them.
                val sized = SizeModifiers.height(SizeModifiers.width(modifier, DimenResources.dimension(R.dimen.showcase_line_item_top_ten_width, composer)), DimenResources.dimension(R.dimen.showcase_line_item_top_ten_height, composer))
                val clickChanged = if ((dirty and 0x380) == 256) 1 else 0
                // The click callback captures item and onClick and is rebuilt when either slot
                // reports a change, or, with bit 8 set, when changedInstance sees a new item.
                val invalid = (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(item))) 0 else 1) or clickChanged
                var click = composer.rememberedValue()
                if (invalid != 0 || click === empty) {
                    click = ItemClickCallback(onClick, item, 3)
                    composer.updateRememberedValue(click)
                }
                val clickable = ComposeHelpers.clickableModifier(sized, false, 0.0f, click as () -> Unit, composer, 7)
                val topStart = Alignment.TopStart
                val boxPolicy = BoxLayout.measurePolicy(topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(clickable)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(boxPolicy, setPolicy, composer)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(locals, setLocals, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(keyHash, setKeyHash, composer)
                val applyUpdate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.apply(applyUpdate, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(materialized, setModifier, composer)
                // getOrNull means an index outside TopTenDigit.DIGITS draws no digit, only the
                // poster.
                val digit = TopTenDigit.DIGITS.getOrNull(index) as TopTenDigit?
                val root = Modifier
                val boxScope = BoxScopeImpl.INSTANCE
                if (digit == null) {
                    composer.startReplaceGroup(-745323791)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-745323790)
                    // The digit box is 53% wide at bottom start and the poster 62% wide at centre
                    // end, so the two overlap by 0.53 + 0.62 - 1 = 15% of the card width.
                    val digitModifier = boxScope.align(
                        SurfaceUtils.clip(root, shape).fillMaxWidth(0.53f).fillMaxHeight(0.85f),
                        Alignment.BottomStart)
                    val digitPolicy = BoxLayout.measurePolicy(topStart, false)
                    val digitKeyHash = composer.compoundKeyHash.hashCode()
                    val digitLocals = composer.currentCompositionLocalMap
                    val digitMaterialized = composer.materialize(digitModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(digitPolicy, setPolicy, composer)
                    NodeUpdater.set(digitLocals, setLocals, composer)
                    ComposeSteps.setKeyHash(digitKeyHash, composer, setKeyHash, composer, applyUpdate)
                    NodeUpdater.set(digitMaterialized, setModifier, composer)
                    Graphics.image(
                        PainterResources.painter(digit.drawableRes, 0, composer), null,
                        root.fillMaxSize(1.0f), null, crop, 0.0f, null, composer, 25016, 104)
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                val posterModifier = ComposeHelpers.colorBackground(
                    boxScope.align(
                        SurfaceUtils.clip(
                            root.fillMaxWidth(0.62f).fillMaxHeight(1.0f),
                            shape),
                        Alignment.CenterEnd),
                    Palette.POSTER_BACKGROUND, RectangleShape)
                val posterPolicy = BoxLayout.measurePolicy(topStart, false)
                val posterKeyHash = composer.compoundKeyHash.hashCode()
                val posterLocals = composer.currentCompositionLocalMap
                val posterMaterialized = composer.materialize(posterModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(posterPolicy, setPolicy, composer)
                NodeUpdater.set(posterLocals, setLocals, composer)
                ComposeSteps.setKeyHash(posterKeyHash, composer, setKeyHash, composer, applyUpdate)
                NodeUpdater.set(posterMaterialized, setModifier, composer)
                // The poster fills its clipped box with a crop scale on top of
                // Palette.POSTER_BACKGROUND.
                CommonUi.asyncImage(
                    item.images.posterUrl, root.fillMaxSize(1.0f), null, crop, null, 2131230919,
                    null, composer, 3120, 84)
                // The age icon sits at top end, 8dp from the top and end edges.
                Graphics.image(
                    PainterResources.painter(AgeIcons.icon(item.ageRating, IconSize.Small), 0, composer), null,
                    Paddings.each(
                        boxScope.align(root, Alignment.TopEnd), 0.0f,
                        DimenResources.dimension(R.dimen.margin_padding_8dp, composer),
                        DimenResources.dimension(R.dimen.margin_padding_8dp, composer), 0.0f, 9),
                    null, null, 0.0f, null, composer, 56, 120)
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TopTenItemRestart(index, changed, onClick, modifier, item)
            }
        }

        @JvmStatic
        fun VideoBannerHost(banner: BannerItem, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(1857570543)
            // Only banner (slot 0) and modifier (slot 1) are compared, with the skip mask 0x13
            // against 18.
            val dirty = (if (composer.changed(banner)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            val unchanged = false
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                // The view model is keyed by the banner id, so each banner gets its own instance
                // within one store owner.
                val key = banner.id.toString()
                val owner = OwnerLocals.current(composer)
                // Without a ViewModelStoreOwner, an illegal-state error is raised with a message
                // naming the missing local.
                if (owner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val factory = ColorUtils.rememberFactory(ViewModelSupport.factory(owner), composer)
                val extras = ViewModelSupport.extras(owner)
                val viewModel = androidx.datastore.preferences.protobuf.n.t(
                    ClassHasher.factory.classFor(VideoBannerViewModel::class.java), owner, key, factory, extras, composer) as VideoBannerViewModel
                val navigator = composer.consume(UiDefaults.LOCAL_NAVIGATOR) as AppNavigator
                // The events effect captures the view model and navigator and is launched keyed by
                // the view model.
                val effectInvalid = composer.changedInstance(viewModel) or composer.changedInstance(navigator)
                var eventsEffect = composer.rememberedValue()
                val empty = Composer.Empty
                if (effectInvalid || eventsEffect === empty) {
                    eventsEffect = BannerEventsEffect(viewModel, navigator, null, 18)
                    composer.updateRememberedValue(eventsEffect)
                }
                Effects.launched(viewModel, eventsEffect as Function2<Any?, Any?, Any?>, composer)
                val uiState = ViewModelSupport.collectAsState(viewModel.uiState, composer, 0)
                val viewModelChanged = composer.changedInstance(viewModel)
                val bannerFlags = dirty and 0xe
                // The impression callback is rebuilt when the view model instance changes or
                // banner's slot reports 4.
                val impressionInvalid = viewModelChanged or (if (bannerFlags == 4) true else unchanged)
                var impression = composer.rememberedValue()
                if (impressionInvalid || impression === empty) {
                    impression = ViewModelCallback(27, viewModel, banner)
                    composer.updateRememberedValue(impression)
                }
                val onImpression = impression as (Any?) -> Unit
                val defaultBanner = BannerItem.DEFAULT
                LayoutDefaults.bannerImpression(banner, null, onImpression, composer, 8 or bannerFlags)
                val value = uiState.getValue() as VideoBannerUiData
                val acceptChanged = composer.changedInstance(viewModel)
                var accept = composer.rememberedValue()
                // The bound accept reference is remembered and replaced only when the view model
                // instance changes.
                if (acceptChanged || accept === empty) {
                    val reference = viewModel::accept
                    composer.updateRememberedValue(reference)
                    accept = reference
                }
                // The banner gets 16dp of horizontal padding, then 16dp on top and 8dp at the
                // bottom.
                VideoBanner(
                    value, accept as (Any?) -> Unit,
                    Paddings.each(
                        Paddings.horizontal(modifier, DimenResources.dimension(R.dimen.margin_padding_16dp, composer), 0.0f, 2), 0.0f,
                        DimenResources.dimension(R.dimen.margin_padding_16dp, composer), 0.0f,
                        DimenResources.dimension(R.dimen.margin_padding_8dp, composer), 5),
                    composer, VideoBannerUiData.STABLE)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VideoBannerHostRestart(banner, modifier, changed, 4)
            }
        }

        @JvmStatic
        fun VideoBanner(bannerUiData: VideoBannerUiData, onAction: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(756859512)
            // All three values are compared on each call. data uses changedInstance when bit 8 of
            // changed marks it unstable.
            val dirty = changed or (if (if ((changed and 8) == 0) composer.changed(bannerUiData) else composer.changedInstance(bannerUiData)) 4 else 2) or
                (if (composer.changedInstance(onAction)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val padded = ComposeSteps.paddingModifier(R.dimen.margin_padding_16dp, composer, modifier)
                val actionFlags = dirty and 0x70
                val actionChanged = if (actionFlags == 32) 1 else 0
                val dataFlags = dirty and 0xe
                val invalid = (if (dataFlags != 4 && ((dirty and 8) == 0 || !composer.changedInstance(bannerUiData))) 0 else 1) or actionChanged
                var click = composer.rememberedValue()
                val empty = Composer.Empty
                if (invalid != 0 || click === empty) {
                    click = BannerActionHandler(onAction, bannerUiData, 0)
                    composer.updateRememberedValue(click)
                }
                val clickable = LayoutDefaults.clickableArea(padded, click as () -> Unit)
                val banner = bannerUiData.banner
                val media = banner.media
                val noMedia = BannerMedia.NONE
                // With no media, the clickable container gets a Palette.SHADE_END background, and
                // no player or content is drawn inside it.
                val container = if (media === noMedia) ComposeHelpers.colorBackground(clickable, Palette.SHADE_END, RectangleShape) else clickable
                val boxPolicy = BoxLayout.measurePolicy(Alignment.Center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(container)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                // The playing state starts false and is set only through the player's playback
                // callback.
                var playingValue = composer.rememberedValue()
                if (playingValue === empty) {
                    playingValue = Preconditions.mutableStateOf(false)
                    composer.updateRememberedValue(playingValue)
                }
                val playingState = playingValue as MutableValueState
                val currentMedia = banner.media
                if (currentMedia === noMedia) {
                    composer.startReplaceGroup(673624996)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(673225220)
                    val mediaInfo = banner.media
                    val source = VideoSource(mediaInfo.streamUrl, mediaInfo.streamType, mediaInfo.startMs, mediaInfo.endMs)
                    val root = Modifier
                    val filled = root.fillMaxSize(1.0f)
                    var onPlaybackChange = composer.rememberedValue()
                    if (onPlaybackChange === empty) {
                        // The playback callback is remembered once and writes into playingState,
                        // which is passed to the content as playing.
                        onPlaybackChange = FlagSetter(playingState, 21)
                        composer.updateRememberedValue(onPlaybackChange)
                    }
                    ComposeRuntime.videoPlayer(
                        source, filled, null, null, 0, 0L, false, false, null, null, null,
                        onPlaybackChange as Function1<Any?, Unit>, composer, 48, 48, 2044)
                    // The content receives this function's data and onAction slots, the static
                    // 0xc00 for its modifier slot, and VideoBannerUiData.STABLE.
                    VideoBannerContent(
                        bannerUiData, onAction, playingState.getValue() as Boolean,
                        root.fillMaxSize(1.0f), composer,
                        VideoBannerUiData.STABLE or 0xc00 or dataFlags or actionFlags)
                    composer.endReplaceGroup()
                }
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VideoBannerRestart(changed, 24, bannerUiData, modifier, onAction)
            }
        }

        @JvmStatic
        fun MetadataSection(
            page: ContentPage,
            isFocused: Boolean,
            isSelected: Boolean,
            modifier: Modifier?,
            onShowMore: (Any?) -> Unit,
            onShowLess: (Any?) -> Unit,
            onChipClick: (Any?) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-415292232)
            // page is slot 1, isFocused 2, isSelected 3, modifier 4 (forced static 0x6000),
            // onShowMore 5, onShowLess 6 and onChipClick 7. Slot 0 is taken only from changed, and
            // the skip check also requires its unchanged bit.
            val dirty = changed or (if (composer.changedInstance(page)) 32 else 16) or (if (composer.changed(isFocused)) 256 else 128) or
                (if (composer.changed(isSelected)) 2048 else 1024) or 0x6000 or
                (if (composer.changedInstance(onShowMore)) 131072 else 65536) or (if (composer.changedInstance(onShowLess)) 1048576 else 524288) or
                (if (composer.changedInstance(onChipClick)) 8388608 else 4194304)
            // Skipping needs bit 0 clear and the unchanged bit set in all slots 0 to 7. If the
            // caller leaves slot 0 at 0, the body runs on every recomposition.
            val actualModifier: Modifier?
            if (composer.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
                var chips = composer.rememberedValue()
                val empty = Composer.Empty
                // The chips are remembered without a key. They are built from the first page seen,
                // and later pages with other details keep those chips.
                if (chips === empty) {
                    val details = page.details
                    val genreSource = details.genres as Collection<*>
                    // When the genre list is empty, the main genre alone is used.
                    val genres = (if (genreSource.isEmpty()) listOf(details.mainGenre) else genreSource) as List<Genre>
                    val items = ArrayList<Any?>()
                    val rating = details.rating
                    // The rating chip is added only for a rating above 0. The age chip always
                    // follows, written as the limit plus '+'.
                    if (rating > 0.0) {
                        items.add(RatingChip(UiFormat.formatRating(rating)))
                    }
                    val chipStyle = ChipDefaults.STYLE
                    items.add(Chips.text("${details.ageLimit.value}+"))
                    val yearStart = details.yearStart
                    if (yearStart > 0) {
                        val yearEnd = details.yearEnd
                        val years: String
                        // For yearStart 2010: a movie, a season or an equal yearEnd gives "2010".
                        // Other types give "2010—2015" for yearEnd 2015, or the open "2010—" for
                        // yearEnd 0. A yearStart of 0 adds no year chip.
                        if (yearStart != yearEnd) {
                            val type = details.type
                            if (type != VideoType.MOVIE && type != VideoType.SEASON) {
                                if (yearEnd == 0) {
                                    years = "$yearStart\u2014"
                                } else {
                                    years = "$yearStart\u2014$yearEnd"
                                }
                            } else {
                                years = yearStart.toString()
                            }
                        } else {
                            years = yearStart.toString()
                        }
                        if (!years.isBlank()) {
                            items.add(Chips.text(years))
                        }
                    }
                    // Genre chips, then country chips, are appended after rating, age and years,
                    // so the chip order is fixed.
                    val genreChips = genres.map { genre ->
                        val genreStyle = ChipDefaults.STYLE
                        Chips.text(genre.name)
                    }
                    items.addAll(genreChips)
                    val countryChips = details.countries.map { country ->
                        val countryStyle = ChipDefaults.STYLE
                        Chips.text(country.name)
                    }
                    items.addAll(countryChips)
                    chips = Preconditions.mutableStateOf(items)
                    composer.updateRememberedValue(chips)
                }
                val chipsState = chips as MutableValueState
                val startPadding = DimenResources.dimension(R.dimen.margin_padding_16dp, composer)
                val endPadding = DimenResources.dimension(R.dimen.margin_padding_16dp, composer)
                val bottomPadding = DimenResources.dimension(R.dimen.margin_padding_16dp, composer)
                val root = Modifier
                // The 16dp start, end and bottom padding is applied before the focus outline,
                // which draws from isFocused and isSelected.
                val outlined = ModifierMaterializer.withElement(
                    Paddings.each(root, startPadding, 0.0f, endPadding, bottomPadding, 2), FocusOutline(isFocused, isSelected))
                composer.startReplaceGroup(-1003410150)
                composer.startReplaceGroup(212064437)
                composer.endReplaceGroup()
                val density = composer.consume(UiLocals.DENSITY) as DensityRef
                var measurerValue = composer.rememberedValue()
                if (measurerValue === empty) {
                    measurerValue = LayoutMeasurer(density)
                    composer.updateRememberedValue(measurerValue)
                }
                val measurer = measurerValue as LayoutMeasurer
                var constraintsValue = composer.rememberedValue()
                if (constraintsValue === empty) {
                    constraintsValue = LayoutConstraints()
                    composer.updateRememberedValue(constraintsValue)
                }
                val constraints = constraintsValue as LayoutConstraints
                var remeasureValue = composer.rememberedValue()
                if (remeasureValue === empty) {
                    remeasureValue = Preconditions.mutableStateOf(false)
                    composer.updateRememberedValue(remeasureValue)
                }
                val remeasure = remeasureValue as MutableValueState
                var constraintStateValue = composer.rememberedValue()
                if (constraintStateValue === empty) {
                    constraintStateValue = ConstraintState(constraints)
                    composer.updateRememberedValue(constraintStateValue)
                }
                val constraintState = constraintStateValue as ConstraintState
                var invalidationValue = composer.rememberedValue()
                // The invalidation state always holds Unit under ComposeConstants.NEVER_EQUAL and
                // is created once for this composition.
                if (invalidationValue === empty) {
                    val unit = Unit
                    val policy = ComposeConstants.NEVER_EQUAL
                    val snapshot = SnapshotValue(unit, policy)
                    composer.updateRememberedValue(snapshot)
                    invalidationValue = snapshot
                }
                val invalidation = invalidationValue as MutableValueState
                // The measure policy captures the invalidation, measurer, constraint state and
                // remeasure flag. It is rebuilt when the measurer instance changes or changed(257)
                // reports a difference.
                val policyInvalid = composer.changedInstance(measurer) or composer.changed(257)
                var policyValue = composer.rememberedValue()
                if (policyInvalid || policyValue === empty) {
                    policyValue = ConstraintMeasurePolicy(invalidation, measurer, constraintState, remeasure, 8)
                    composer.updateRememberedValue(policyValue)
                }
                val measurePolicy = policyValue as MeasurePolicyRef
                var invalidatorValue = composer.rememberedValue()
                if (invalidatorValue === empty) {
                    invalidatorValue = ConstraintInvalidator(remeasure, constraintState, 8)
                    composer.updateRememberedValue(invalidatorValue)
                }
                val invalidator = invalidatorValue as () -> Unit
                val measurerChanged = composer.changedInstance(measurer)
                var semanticsValue = composer.rememberedValue()
                if (measurerChanged || semanticsValue === empty) {
                    semanticsValue = ConstraintSemanticsHandler(measurer, 8)
                    composer.updateRememberedValue(semanticsValue)
                }
                // The layout receives the outlined modifier with semantics from the measurer, the
                // content lambda capturing chips and all three callbacks, and the remembered
                // policy.
                ConstraintLayouts.layout(
                    Semantics.modifier(outlined, false, semanticsValue as Function1<Any?, Unit>),
                    Mappers.composableLambda(
                        1200550679,
                        MetadataContent(invalidation, constraints, invalidator, onChipClick, page, chipsState, onShowMore, onShowLess),
                        composer),
                    measurePolicy, composer, 48)
                composer.endReplaceGroup()
                actualModifier = root
            } else {
                composer.skipToGroupEnd()
                actualModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MetadataSectionRestart(page, isFocused, isSelected, actualModifier, onShowMore, onShowLess, onChipClick, changed)
            }
        }

        @JvmStatic
        fun VideoSurface(state: PlayerViewState, surfaceType: SurfaceType, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(1310405829)
            var dirty: Int
            // state is slot 0, surfaceType slot 1 (compared by ordinal, not by the enum instance)
            // and modifier slot 2.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(surfaceType.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            val stateMatches = true
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val context = composer.consume(LocalContext) as Context
                val reader = composer.slotReader
                val group = reader.currentGroup
                // Reuses the surface kept in the slot table when there is one.
                val reused = SurfaceUtils.recycledView(
                    if (group < reader.groupEnd) reader.groupAux(group, reader.groups) else null, surfaceType, context)
                // The movable group is keyed by the recycled view when one is found, otherwise by
                // a new SurfaceKey for the type and context.
                composer.startMovableGroup(874590860, reused ?: SurfaceKey(surfaceType, context))
                // SurfaceType.None emits no view at all, only an empty replace group.
                if (surfaceType != SurfaceType.None) {
                    composer.startReplaceGroup(1342582853)
                    // The view factory is rebuilt when the context instance changes or state's
                    // slot reports 4.
                    val invalid = composer.changedInstance(context) or (if ((dirty and 0xe) != 4) false else stateMatches)
                    var viewFactory = composer.rememberedValue()
                    if (invalid || viewFactory === Composer.Empty) {
                        viewFactory = ViewFactory(13, context, state)
                        composer.updateRememberedValue(viewFactory)
                    }
                    // (dirty shr 3) and 0x70 moves the modifier from slot 2 to androidView's slot
                    // 1.
                    Graphics.androidView(viewFactory as Function1<Any?, Any?>, modifier, null, composer, (dirty shr 3) and 0x70, 4)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1344820061)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VideoSurfaceRestart(changed, 12, state, surfaceType, modifier)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendTypeDescriptor(builder: StringBuilder, type: Class<*>) {
            var current = type
            // Each array dimension adds '[' before the element type, so int[][] gives [[I.
            while (current.isArray) {
                builder.append("[")
                current = current.componentType
            }
            // The primitive codes follow the JVM. Long (J) and boolean (Z) are the only two not
            // named by their first letter.
            if (current == java.lang.Void.TYPE) {
                builder.append("V")
                return
            }
            if (current == java.lang.Integer.TYPE) {
                builder.append("I")
                return
            }
            if (current == java.lang.Long.TYPE) {
                builder.append("J")
                return
            }
            if (current == java.lang.Short.TYPE) {
                builder.append("S")
                return
            }
            if (current == java.lang.Byte.TYPE) {
                builder.append("B")
                return
            }
            if (current == java.lang.Boolean.TYPE) {
                builder.append("Z")
                return
            }
            if (current == java.lang.Character.TYPE) {
                builder.append("C")
                return
            }
            if (current == java.lang.Float.TYPE) {
                builder.append("F")
                return
            }
            if (current == java.lang.Double.TYPE) {
                builder.append("D")
                return
            }
            // Any other class, boxed types included, is written as 'L', its binary name with dots
            // turned into slashes, and ';'. For example, java.lang.Integer gives
            // Ljava/lang/Integer; and the nested Map.Entry gives Ljava/util/Map$Entry;.
            builder.append("L")
            val name = current.name.replace('.', '/')
            builder.append(name)
            builder.append(";")
        }

        @JvmStatic
        fun applyTrackOverride(player: PlayerController, choice: TrackChoice) {
            val parameters = player.getTrackSelectionParameters()
            val tracks = player.getCurrentTracks()
            val groups = tracks.groups
            val groupIndex = choice.groupIndex
            val trackIndex = choice.trackIndex
            // A group index outside the current tracks changes nothing. trackIndex is passed on
            // without a range check.
            if (groupIndex >= 0 && groupIndex < groups.size) {
                val group = (groups[groupIndex] as TrackGroupInfo).group
                // The override selects that one track in the group. It is added to parameters
                // built from the current ones, so other selection settings are kept.
                val override = TrackOverride(group, ImmutableSeq.of(trackIndex))
                player.setTrackSelectionParameters(parameters.buildUpon().addOverride(override).build())
            }
        }

        /**
         * Writes the queued buffers to the channel; returns false while data is still pending.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeQueued(connection: SocketConnection, channel: ByteChannel): Boolean {
            val queue = connection.outQueue
            // The head buffer is only peeked, so it stays queued until it has been written
            // completely.
            val buffer = queue.peek() as ByteBuffer?
            val secure: SecureChannel?
            if (buffer == null) {
                // With an empty queue, only a secure channel's own buffered data is flushed, and
                // only when it is not already drained.
                if (channel is SecureChannel) {
                    secure = channel
                    if (secure.writeBuffer.hasRemaining() || !secure.isDrained()) {
                        secure.write(secure.writeBuffer)
                    }
                } else {
                    secure = null
                }
            } else {
                var pending: ByteBuffer = buffer
                // Each head buffer is written once per pass. A partial write returns false with
                // that buffer still at the head. A full write removes it and moves to the next,
                // until the queue is empty.
                while (true) {
                    channel.write(pending)
                    if (pending.remaining() > 0) {
                        return false
                    }
                    queue.poll()
                    pending = (queue.peek() as ByteBuffer?) ?: break
                }
                // secure stays null once queued data was written, so the final drain check applies
                // only when the queue was empty on entry.
                secure = null
            }
            // After the queue empties with a flush-and-close pending, a server-role draft closes
            // the connection here using the stored code, status and message.
            if (queue.isEmpty() && connection.flushAndClosePending) {
                val draft = connection.draft
                if (draft != null) {
                    val role = draft.role
                    if (role != null && role == Role.SERVER) {
                        // A missing close message raises the illegal-state error and makes the
                        // method report data as still pending.
                        if (connection.closeMessage == null) {
                            Errors.illegalState("this method must be used in conjunction with flushAndClose")
                            return false
                        }
                        val closeStatus = connection.closeStatus
                        connection.closeConnection(connection.closeCode, closeStatus, connection.closeMessage)
                    }
                }
            }
            // While a secure channel still holds buffered bytes or is not drained, false is
            // returned so the caller writes again.
            if (secure != null) {
                val secureChannel = channel as SecureChannel
                if (secureChannel.writeBuffer.hasRemaining() || !secureChannel.isDrained()) {
                    return false
                }
            }
            return true
        }
    }
}
