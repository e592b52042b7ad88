/*
 * Collects stand-alone helpers that share no state, grouped by task: Compose composables and theme
 * lookups, PSSH box parsing and building, ad and VAST URL macro substitution, JSON polymorphism
 * checks, scroll animation steps and small string and byte utilities. The composables each open a
 * restart group, build a bit mask of which arguments changed, skip their body when that mask
 * reports nothing new, and register a restarter with the original mask so they can be recomposed
 * alone. The padding and text-style helpers read ThemeSettings from the composer and feed the
 * composables' layout values. parsePsshAtom is the single parser behind getPsshDataForUuid and
 * getPsshUuid, and buildPsshBox writes the layout it accepts. buildAdUrl turns its optional
 * arguments into placeholders and hands them to appendDefaultParams, which performs the
 * substitution.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class, androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import com.belroro.compose.search.ContentState
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.ComposerImpl
import androidx.compose.animation.core.AnimationScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.util.Log
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.belroro.R
import com.google.protobuf.ByteString
import java.io.Closeable
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.EnumMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonElement
import androidx.media3.common.C
import kotlinx.serialization.json.internal.JsonEncodingException
import androidx.compose.ui.node.ComposeUiNode

/**
 * Limits f to the bound f1 on the side where f1 lies: a positive bound caps from above, a negative
 * bound caps from below, and a zero bound forces 0. Examples: clampTo(5, 3) = 3, clampTo(2, 3) =
 * 2, clampTo(-5, -3) = -3, clampTo(-1, -3) = -1. animateWithLimit uses it to keep the final value
 * from passing its starting value.
 */
fun clampTo(f: Float, f1: Float): Float {
    if (f1 == 0.0f) {
        return 0.0f
    } else if (if (f1 > 0.0f) f > f1 else f < f1) {
        return f1
    } else {
        return f
    }
}

// True when s equals s1, or is s1 wrapped in one balanced pair of outer parentheses.
fun matchesParenthesized(s: String, s1: String?): Boolean {
    // An exact match, including two empty strings, returns at once. Otherwise an empty s falls
    // through to false at the end.
    if (s == s1) {
        return true
    } else if (s.length != 0) {
        // i only marks whether the current char is the first one. i1 is the running nesting depth
        // of parentheses.
        var i = 0
        var i1 = 0
        for (i2 in 0 until s.length) {
            val char = s[i2]
            // i3 always equals the loop index, so this rejects any s whose first char is not '(',
            // for example ")(" or "a(b)".
            val i3 = i++
            if (i3 == 0 && char != '(') return false
            if (char == '(') {
                i1++
            } else if (char == ')') {
                i1--
                if (i1 == 0 && i2 != s.length - 1) return false
            }
        }
        // A leftover depth means the string is unbalanced. For example, "((a)" ends at depth 1 and
        // is rejected.
        if (i1 == 0) {
            // Only one outer layer is stripped and trimmed. So "( x )" matches "x", but "((x))"
            // compares "(x)" with "x" and fails.
            return s.substring(1, s.length - 1).trim() == s1
        } else {
            return false
        }
    }
    return false
}

fun toEscapedString(string: ByteString): String {
    // The bytes are first copied into a plain array so escapeBytes can walk them one by one.
    val size = string.size()
    val bArr =
            if (size == 0) {
                // An empty ByteString skips the allocation and uses the shared empty array, which
                // escapes to an empty string.
                ByteArrays.EMPTY
            } else {
                val bArr1 = ByteArray(size)
                string.e(size, bArr1)
                bArr1
            }
    return escapeBytes(bArr)
}

fun escapeBytes(bs: ByteArray): String {
    // The capacity is exact only when every byte is printable. Each escape adds one to three extra
    // chars and the builder grows as needed.
    val builder = StringBuilder(bs.size)
    for (b1 in bs) {
        // toInt() sign-extends, so bytes 0x80..0xFF become negative. They fail every case below
        // and land in the octal branch.
        val v = b1.toInt()
        when (v) {
            // These are ASCII codes: 34 is the double quote, 39 the apostrophe and 92 the
            // backslash. Codes 7 to 13 are control chars that get C-style letter escapes.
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
            else -> {
                // Printable ASCII from space (32) to '~' (126) is copied unchanged. Space is
                // therefore not escaped.
                if (v in 32..126) {
                    builder.append(v.toChar())
                } else {
                    // Octal escape of the byte.
                    builder.append('\\')
                    // The masks keep two, three and three bits of the low byte, giving three
                    // digits 0-7 even for negative v. For example, byte 0xFF (v = -1) gives
                    // "\377", byte 0 gives "\000" and byte 127 gives "\177".
                    builder.append(((v ushr 6 and 3) + 48).toChar())
                    builder.append(((v ushr 3 and 7) + 48).toChar())
                    builder.append(((v and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

fun resolveValue(nzb1: ReflectClassFinder, du: ClassIdentifier, xy: MetadataVersion): ReflectClass? {
    // Delegates the lookup to the finder. A miss gives null.
    val wb = nzb1.findKotlinClass(du, xy)
    // The holder's value is cast straight to ReflectClass, so a value of another type throws
    // ClassCastException rather than returning null.
    return if (wb != null) wb.value as ReflectClass else null
}

fun resolveClassValue(nzb1: ReflectClassFinder, mzb1: JavaClassElement, xy: MetadataVersion): ReflectClass? {
    // Each step below passes null onward: no qualified name, a class that tryLoadClass cannot
    // load, or a factory that yields nothing all end in a null result.
    val rj = mzb1.fqName()
    val a = if (rj != null) rj.name.value else null
    val c3 = if (a != null) RuntimeHelpers.tryLoadClass(nzb1.classLoader, a) else null
    val e0c1 = if (c3 != null) ReflectClassFactory.create(c3) else null
    val wb: ComponentHolder? =
            if (e0c1 != null) {
                // The created class is placed in a ComponentHolder, and the result is read back
                // from its value the same way resolveValue does.
                ComponentHolder(17, e0c1)
            } else {
                null
            }
    return if (wb != null) wb.value as ReflectClass else null
}

fun formatCollectionBlock(collection: Collection<*>): String {
    // A non-empty collection becomes one element per line with a leading and trailing newline,
    // then is indented and closed with "},". For example, [a, b] gives indent("\na,\nb\n") + "},".
    if (!collection.isEmpty()) {
        return TextBlocks.indent(collection.joinToString(",\n", "\n", "\n")) + "},"
    } else {
        // An empty collection gives " }" with no trailing comma, unlike the non-empty form.
        return " }"
    }
}

fun getAdaptivePadding(wo: Composer): Float {
    // The replace group brackets the theme reads. startReplaceGroup and endReplaceGroup must stay
    // paired on every path.
    wo.startReplaceGroup(-1021306386)
    // Compact wins over medium when both flags are set: compact gives 16dp, then medium gives
    // 12dp, and anything else gives 24dp.
    val i: Int =
        if (isCompactLayout(wo)) {
            R.dimen.margin_padding_16dp
        } else if ((wo.consume(ThemeLocals.LocalThemeSettings) as ThemeSettings).isMedium) {
            R.dimen.margin_padding_12dp
        } else {
            R.dimen.margin_padding_24dp
        }
    wo.endReplaceGroup()
    // The resource id is chosen inside the group, but resolving it to a value happens after the
    // group closes.
    return DimenResolver.dimensionResource(i, wo)
}

fun getPadding32Or16(wo: Composer): Float {
    // Compact layouts get 16dp and all others get 32dp. There is no medium case here, unlike
    // getAdaptivePadding.
    return DimenResolver.dimensionResource(
            if (isCompactLayout(wo)) R.dimen.margin_padding_16dp else R.dimen.margin_padding_32dp,
            wo
    )
}

fun getSmallPadding(wo: Composer): Float {
    // This choice depends only on the medium flag: 12dp when it is set, else 8dp. Compact is not
    // consulted.
    return DimenResolver.dimensionResource(
            if ((wo.consume(ThemeLocals.LocalThemeSettings) as ThemeSettings).isMedium) R.dimen.margin_padding_12dp
            else R.dimen.margin_padding_8dp,
            wo
    )
}

fun getRootCoordinator(ts: LookaheadDelegate): LookaheadDelegate {
    // The climb starts from the layout node that owns the given delegate's coordinator.
    var p: LayoutNode = ts.coordinator.layoutNode
    // Climbs while the parent still belongs to a lookahead root.
    while (p.C()?.i != null) {
        // This check repeats the loop test, so the !! on the next line rests on C() yielding the
        // same non-null chain each time it is called.
        checkNotNull(p.C()?.i)
        p = p.C()!!.i!!
    }
    // The loop stops at the first node whose chain yields null. The result is taken from that
    // node's outer coordinator through X0, and !! makes a null there throw NullPointerException.
    return p.`getOuterCoordinator$ui`().X0()!!
}

fun getTextOrEmpty(krb1: TextSource): String? {
    // PlainText yields its own text and EmptyText yields "". Nothing else is converted.
    if (krb1 is PlainText) {
        return krb1.text
    } else if (krb1 is EmptyText) {
        return ""
    } else {
        // Any other subtype goes to noWhenBranchMatched. The null return after it is reached only
        // if that call returns normally.
        Exceptions.noWhenBranchMatched()
        return null
    }
}

fun getPrimaryTextStyle(wo: Composer): TextStyle {
    val nxe1: TextStyle
    // Each branch opens a group with its own key, so the composer tracks the two style lookups as
    // separate groups when the layout flag flips.
    if (isCompactLayout(wo)) {
        wo.startReplaceGroup(-1578530712)
        // Compact layouts use the headline style, and others use title. getSecondaryTextStyle also
        // picks headline when compact.
        nxe1 = AppTypography.headline(TypographyScale.INSTANCE, wo)
    } else {
        wo.startReplaceGroup(-1578529976)
        nxe1 = AppTypography.title(TypographyScale.INSTANCE, wo)
    }
    wo.endReplaceGroup()
    return nxe1
}

fun getSecondaryTextStyle(wo: Composer): TextStyle {
    val nxe1: TextStyle
    // This mirrors getPrimaryTextStyle but falls back to subtitle instead of title when the layout
    // is not compact.
    if (isCompactLayout(wo)) {
        wo.startReplaceGroup(-1352564630)
        nxe1 = AppTypography.headline(TypographyScale.INSTANCE, wo)
    } else {
        wo.startReplaceGroup(-1352563894)
        nxe1 = AppTypography.subtitle(TypographyScale.INSTANCE, wo)
    }
    wo.endReplaceGroup()
    return nxe1
}

fun isCompactLayout(wo: Composer): Boolean {
    // Every compact-based choice in this file goes through this read. The cast fails if
    // LocalThemeSettings provides another type.
    return (wo.consume(ThemeLocals.LocalThemeSettings) as ThemeSettings).isCompact
}

fun joinWithBrace(collection: Collection<*>): String {
    // Items are joined with bare commas and no newlines, and the join and " }" are indented
    // separately. For example, ["a","b"] gives indent("a,b") + indent(" }").
    return TextBlocks.indent(collection.joinToString(",")) + TextBlocks.indent(" }")
}

fun joinWithTrailingBrace(collection: Collection<*>): String {
    // This is the same as joinWithBrace except for the closing text "},". An empty collection
    // still yields the indented closer.
    return TextBlocks.indent(collection.joinToString(",")) + TextBlocks.indent("},")
}

fun toShowcaseCollection(sh: LineItemCollectionUi): ShowcaseLineItemCollection {
    val a = sh.id
    val b1 = sh.category
    val c1 = sh.title
    val d = sh.subtitle
    val e = sh.description
    // Every scalar field is copied as is. Only the header is rebuilt from its four fields into a
    // ShowcaseHeader.
    val f = sh.header
    val spd1 = ShowcaseHeader(f.title, f.subtitle, f.iconUrl, f.link)
    val g1 = sh.imageUrl
    val h = sh.backgroundUrl
    val i = sh.link
    val j = sh.deeplink
    val k = sh.analyticsKey
    // The trailing 2 is passed to the constructor unchanged alongside the copied fields.
    return ShowcaseLineItemCollection(a, b1, c1, d, e, spd1, g1, h, i, j, k, 2)
}

fun parseRepeatMode(s: String?): Int? {
    if (s != null) {
        // Names map to ints with REPEAT_ALL as 1 and REPEAT_SINGLE as 2, which is not the order
        // they are listed in. repeatModeToString is the exact inverse for 0 to 3.
        when (s) {
            "REPEAT_OFF" -> return 0
            "REPEAT_SINGLE" -> return 2
            "REPEAT_ALL" -> return 1
            "REPEAT_ALL_AND_SHUFFLE" -> return 3
        }
    }
    // Null input and any unknown name, including different letter case, give null.
    return null
}

fun parsePsshAtom(bs: ByteArray): AdPolicyState? {
    val rha1 = ByteReader(bs)
    // 32 bytes is the smallest box: size, type, version word, 16-byte system UUID and a data-size
    // field. Anything shorter is rejected without logging.
    if (rha1.limit < 32) {
        return null
    } else {
        // After rewinding, bytesLeft is the whole array. This lets the size field be checked
        // against the full buffer.
        rha1.setPosition(0)
        val a = rha1.bytesLeft()
        val m = rha1.readInt()
        // The advertised size must equal the entire array. Trailing bytes and truncated input are
        // both rejected.
        if (m != a) {
            LogHelper.warn("PsshAtomUtil", "Advertised atom size (" + m + ") does not match buffer size: " + a)
            return null
        } else {
            val m1 = rha1.readInt()
            // 1886614376 is the "pssh" box type.
            if (m1 != 1886614376) {
                Helpers.warnWithValue(m1, "Atom type is not pssh: ", "PsshAtomUtil")
                return null
            } else {
                // The version comes from the full-atom header word. Versions above 1 are refused.
                val d = AtomUtil.parseFullAtomVersion(rha1.readInt())
                if (d > 1) {
                    Helpers.warnWithValue(d, "Unsupported pssh version: ", "PsshAtomUtil")
                    return null
                } else {
                    // The system UUID is read as two big-endian longs, most significant first,
                    // matching how buildPsshBox writes it.
                    val uuid = UUID(rha1.readLong(), rha1.readLong())
                    if (d == 1) {
                        // Version 1 boxes carry a count followed by 16-byte key IDs. They are read
                        // here only to move the reader past them and are not kept in the result.
                        val i = rha1.readUnsignedIntToInt()
                        val uuids = arrayOfNulls<UUID>(i)
                        for (i1 in 0 until i) {
                            uuids[i1] = UUID(rha1.readLong(), rha1.readLong())
                        }
                    }
                    val i = rha1.readUnsignedIntToInt()
                    val a1 = rha1.bytesLeft()
                    // The data-size field must exactly match the remaining bytes. For example, a
                    // version 0 box with 4 data bytes is 36 long, declares 4 and has 4 left.
                    if (i != a1) {
                        LogHelper.warn(
                                "PsshAtomUtil",
                                "Atom data size (" + i + ") does not match the bytes left: " + a1
                        )
                        return null
                    } else {
                        val bs1 = ByteArray(i)
                        rha1.readBytes(bs1, 0, i)
                        // The result carries the system UUID, version and data. Key IDs from
                        // version 1 are not stored.
                        val am = AdPolicyState()
                        am.uuid = uuid
                        am.version = d
                        am.data = bs1
                        return am
                    }
                }
            }
        }
    }
}

fun getPsshDataForUuid(bs: ByteArray, uuid: UUID): ByteArray? {
    val am = parsePsshAtom(bs)
    // A box that fails to parse gives null. The parser has already logged the reason.
    if (am == null) {
        return null
    } else {
        val c1 = am.uuid as UUID
        // The data is returned only for the requested system. A different UUID is logged and gives
        // null.
        if (!uuid.equals(c1)) {
            LogHelper.warn("PsshAtomUtil", "UUID mismatch. Expected: " + uuid + ", got: " + c1 + ".")
            return null
        } else {
            return am.data as ByteArray
        }
    }
}

fun getPsshUuid(bs: ByteArray): UUID? {
    // This returns only the system UUID, or null when parsing fails. It does not compare against
    // any expected value.
    val am = parsePsshAtom(bs)
    if (am == null) {
        return null
    } else {
        return am.uuid as UUID
    }
}

fun buildAdUrl(s: String, s1: String?, s2: String?, l: Long?): String {
    // A LinkedHashMap keeps the substitution order: remaining seconds, then GAID, then RUID, then
    // the SDK version added later.
    val linkedHashMap = LinkedHashMap<String, String>()
    // l is written with toString, so 15 becomes "15". A null argument adds no entry and leaves its
    // placeholder in the URL untouched.
    if (l != null) {
        linkedHashMap.put(AdMacro.AD_SLOT_REMAIN_SEC.placeholder, l.toString())
    }
    if (s1 != null) {
        linkedHashMap.put(AdMacro.GAID.placeholder, s1)
    }
    if (s2 != null) {
        linkedHashMap.put(AdMacro.RUID.placeholder, s2)
    }
    // The SDK version entry and all the replacements happen in appendDefaultParams.
    return appendDefaultParams(s, linkedHashMap)
}

// Fills the VAST macros into the URL, then strips any bracketed macros left unresolved.
fun replaceMacros(s: String, map: Map<*, *>?): String {
    var s: String = s
    val map1: Map<*, *>?
    if (map != null) {
        // These defaults go in an EnumMap keyed by VastMacro, so they are iterated in enum
        // declaration order.
        val enumMap = EnumMap<VastMacro, Any>(VastMacro::class.java)
        enumMap.put(VastMacro.APIFRAMEWORKS, "2")
        enumMap.put(VastMacro.VASTVERSIONS, "2,5")
        val y: VastMacro = VastMacro.TIMESTAMP
        val s1: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                .format(Calendar.getInstance().time)
        // The pattern ends with Z, which gives a +hhmm offset. The regex turns it into +hh:mm, and
        // then every ':' in the string is removed. For example, a time part 10:15:30.000+0530
        // becomes 101530.000+0530.
        enumMap.put(y, Regex("([+-]\\d{2})(\\d{2})$").replace(s1, "$1:$2").replace(":", "", false))
        val s2 = PlayerPosition.currentPositionMs
        // A negative position is written as "-1". Any other value goes through the same date
        // pattern and colon removal as the timestamp.
        if (s2 < 0L) {
            enumMap.put(VastMacro.MEDIAPLAYHEAD, "-1")
        } else {
            val y1: VastMacro = VastMacro.MEDIAPLAYHEAD
            val s3: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                    .format(s2)
            enumMap.put(y1, Regex("([+-]\\d{2})(\\d{2})$").replace(s3, "$1:$2").replace(":", "", false))
        }
        // Enum keys become their placeholder strings, so the defaults can be merged with the
        // caller's string-keyed map.
        val linkedHashMap = LinkedHashMap<String, Any>(MapSizing.capacityFor(enumMap.size))
        for (entry in enumMap.entries) {
            linkedHashMap.put(entry.key.placeholder, entry.value)
        }
        map1 = MapUtils.plus(map, linkedHashMap)
    } else {
        map1 = null
    }
    // Whenever map is non-null, map1 holds at least the defaults, so the emptiness check only
    // matters for the null case.
    if (map1 != null && !map1.isEmpty()) {
        for (entry2 in map1.entries) {
            // Keys and values are cast to String. A non-String entry in the caller's map throws
            // ClassCastException.
            val key: String = entry2.key as String
            val v: String = Uri.encode(entry2.value as String)
            // Values are URL-encoded with Uri.encode, and placeholders are matched ignoring case.
            s = s.replace(key, v, true)
        }
        // The UNKNOWN_BRACKET placeholder is used as a regex. Any macro left after substitution is
        // deleted.
        s = Regex(VastMacro.UNKNOWN_BRACKET.placeholder).replace(s, "")
    }
    return s
}

fun appendDefaultParams(s: String, map: Map<String, String>?): String {
    var str: String = s
    // The caller's map is copied, so adding the version entry never changes it.
    val linkedHashMap = LinkedHashMap<String, String>()
    if (map != null && !map.isEmpty()) {
        linkedHashMap.putAll(map)
    }
    // This put replaces any caller value stored under the same placeholder key. The SDK version
    // always comes from this line.
    linkedHashMap.put(AdMacro.SDK_VERSION.placeholder, "5.9.0")
    for (entry in linkedHashMap.entries) {
        // Each placeholder is replaced case-insensitively with its URL-encoded value. Placeholders
        // with no entry stay in the string.
        str = str.replace(entry.key, Uri.encode(entry.value), true)
    }
    return str
}

fun getItemWidth(i: Int, f: Float, wo: Composer, i1: Int): Float {
    var f: Float = f
    wo.startReplaceGroup(-1789820936)
    // When bit 1 of i1 is set, the passed f is replaced by 0 before use.
    if (((i1 and 2) != 0)) {
        f = 0.0f
    }
    // With fewer than one item there is nothing to divide. The default is returned after closing
    // the group, and both exits must end the group.
    if (i < 1) {
        wo.endReplaceGroup()
        return f
    } else {
        val oh = wo.consume(UiLocals.LocalDensity) as Density
        val dpg1 = wo.consume(UiLocals.LocalScreenInfo) as ScreenInfo
        // The side margin is 16dp on compact layouts and 20dp otherwise. It is applied on both
        // sides below.
        val t =
                DimenResolver.dimensionResource(
                        if ((wo.consume(ThemeLocals.LocalThemeSettings) as ThemeSettings).isCompact) R.dimen.margin_padding_16dp
                        else R.dimen.margin_padding_20dp,
                        wo
                )
        // The container width sits in the upper 32 bits of the packed size.
        val f1 =
                (oh.toDp(((dpg1 as ScreenInfoImpl).containerSize() shr 32).toInt()) -
                        t * 2.0f -
                        (i - 1) * DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, wo)) / i
        wo.endReplaceGroup()
        return f1
    }
}

fun ShowContentState(
    gg: ContentBlock?,
    function: Function1<Any?, Unit>,
    uk: Modifier?,
    wo: Composer,
    i: Int,
) {
    wo.startRestartGroup(-625159511)
    // Each parameter has a 3-bit slot: 4 or 2 for gg, 32 or 16 for function. OR-ing 0x180 fills
    // uk's slot, so uk never decides whether the body runs.
    val i1 = i or (if (wo.changed(gg)) 4 else 2) or (if (wo.changedInstance(function)) 32 else 16) or 0x180
    val i2 = 1
    val uk1: Modifier?
    if (wo.shouldExecute((i1 and 0x93) != 146, i1 and 1)) {
        // The body builds on a fresh Modifier, so the uk passed in is not applied to any child.
        val b1 = Modifier
        if (gg is ShowLoadingAction) {
            wo.startReplaceGroup(517137529)
            // The loading block is offset by the 24dp dimension. The trailing 13 is passed through
            // to LayoutConfig.padding.
            val uk2 =
                    LayoutConfig.padding(
                            b1,
                            0.0f,
                            DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, wo),
                            0.0f,
                            0.0f,
                            13
                    )
            // i1 and 0xe forwards gg's change bits to the child unchanged, with bit 3 added.
            LoadingBlockViews.loadingBlock(gg, uk2, wo, i1 and 0xe or 8)
            wo.endReplaceGroup()
        } else if (gg is ShowLineAction) {
            wo.startReplaceGroup(517143714)
            LineBlockViews.lineBlock(
                gg,
                LayoutConfig.padding(
                    LayoutConfig.paddingSymmetric(b1, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, wo), 0.0f, 2),
                    0.0f,
                    DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, wo),
                    0.0f,
                    0.0f,
                    13
                ),
                wo,
                i1 and 0xe or 8
            )
            wo.endReplaceGroup()
        } else if (gg is TextResult) {
            wo.startReplaceGroup(-1148108264)
            val size = gg.items.size
            val a = Composer.Empty
            // More than one item renders a list with two callbacks. Zero or one item renders a
            // single text block with one callback.
            if (size > 1) {
                wo.startReplaceGroup(-1148079682)
                // A value of 32 means function changed in this pass. The remembered callbacks are
                // then rebuilt; otherwise the stored ones are reused.
                val i3 = i1 and 0x70
                val i4 = if (i3 == 32) 1 else 0
                // Remembered slots are read in call order within the group. Reordering or removing
                // a rememberedValue call would pair callbacks with the wrong slot.
                var o: Any? = wo.rememberedValue()
                if (i4 != 0 || o === a) {
                    o = ValueCallback(function, 20)
                    wo.updateRememberedValue(o)
                }
                val function1 = o as Function1<Any?, Unit>
                val i5 = if (i3 != 32) 0 else i2
                var o1: Any? = wo.rememberedValue()
                if (i5 != 0 || o1 === a) {
                    o1 = ValueCallback(function, 21)
                    wo.updateRememberedValue(o1)
                }
                TextListViews.textList(
                    gg,
                    function1,
                    o1 as Function1<Any?, Unit>,
                    LayoutConfig.padding(b1, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, wo), 0.0f, 0.0f, 13),
                    wo,
                    8 or (i1 and 0xe)
                )
                wo.endReplaceGroup()
            } else {
                wo.startReplaceGroup(-1147700149)
                val i3 = if ((i1 and 0x70) != 32) 0 else i2
                var o: Any? = wo.rememberedValue()
                if (i3 != 0 || o === a) {
                    o = ValueCallback(function, 22)
                    wo.updateRememberedValue(o)
                }
                TextBlockViews.textBlock(
                    gg,
                    o as Function1<Any?, Unit>,
                    LayoutConfig.paddingSymmetric(b1, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, wo), 0.0f, 2),
                    wo,
                    i1 and 0xe or 8
                )
                wo.endReplaceGroup()
            }
            wo.endReplaceGroup()
        } else {
            // ShowErrorAction draws nothing and only opens and closes an empty group. Any other
            // block type ends in the exception from unexpectedBranch.
            if (gg !is ShowErrorAction) {
                throw ErrorHelpers.unexpectedBranch(wo, 517136889, false)
            }
            wo.startReplaceGroup(-1147357289)
            wo.endReplaceGroup()
        }
        // After running, the restarter receives the plain Modifier. When skipped, it receives the
        // original uk.
        uk1 = b1
    } else {
        // When skipped, the composer keeps the previous output of this group.
        wo.skipToGroupEnd()
        uk1 = uk
    }
    val wwb1 = wo.endRestartGroup()
    if (wwb1 != null) {
        // The restarter gets the caller's i rather than i1, so a recomposition recomputes the
        // change bits from scratch.
        wwb1.updateScope(TripleArgRestarter(i, 22, gg, function, uk1))
    }
}

fun sha256(bs: ByteArray): ByteArray {
    // A new digest is created on each call, so concurrent callers share no digest state. reset on
    // a fresh instance changes nothing.
    val messageDigest = MessageDigest.getInstance("SHA-256")
    messageDigest.reset()
    val digest = messageDigest.digest(bs)
    // The result is a 32-byte copy of the digest. Empty input still yields the 32-byte hash of no
    // data.
    return Arrays.copyOf(digest, digest.size)
}

fun EpisodesHeader(
    i: Int,
    function: Function1<Any?, Unit>,
    wo: Composer,
    uk: Modifier?,
) {
    wo.startRestartGroup(424649122)
    // Here uk takes the first slot (4 or 2) and function the second slot (32 or 16).
    val i1 = i or (if (wo.changed(uk)) 4 else 2) or (if (wo.changedInstance(function)) 32 else 16)
    // 0x13 keeps bit 0 and the two low slots. The body is skipped only at 18 (2 + 16), when
    // neither argument changed and bit 0 is clear.
    if (wo.shouldExecute((i1 and 0x13) != 18, i1 and 1)) {
        val a = ThemeLocals.LocalThemeSettings
        // The expanded flag read here decides the sort button below. The text style re-reads the
        // same local at the style choice.
        val b1 = (wo.consume(a) as ThemeSettings).isExpanded
        val uk1 = uk.fillMaxWidth()
        // The row spreads its children to both ends and centers them vertically.
        val udc1 = RowPolicies.rowMeasurePolicy(LayoutDefaults.SpaceBetween, Alignments.CenterVertically, wo, 6)
        val hashCode = wo.compoundKeyHash.hashCode()
        val foa1 = wo.currentCompositionLocalMap()
        val uk2 = ModifierOps.materialize(wo, uk1)
        val b2 = ComposeUiNode.Constructor
        // A node is created on first insertion and reused on recomposition. Its measure policy,
        // locals, key hash and modifier are then set in this order, and end(true) closes it.
        wo.startReusableNode()
        if (wo.inserting) {
            wo.createNode(b2)
        } else {
            wo.useNode()
        }
        NodeUpdater.set(udc1, ComposeUiNode.SetMeasurePolicy, wo)
        NodeUpdater.set(foa1, ComposeUiNode.SetResolvedCompositionLocals, wo)
        NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, wo)
        NodeUpdater.applyInit(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, wo)
        NodeUpdater.set(uk2, ComposeUiNode.SetModifier, wo)
        val s = ResourceHelpers.stringResource(R.string.video_info_episodes, wo)
        val nxe1: TextStyle
        if ((wo.consume(a) as ThemeSettings).isExpanded) {
            wo.startReplaceGroup(-1783007686)
            nxe1 = AppTypography.subtitle(TypographyScale.INSTANCE, wo)
        } else {
            wo.startReplaceGroup(-1783006948)
            nxe1 = AppTypography.body(TypographyScale.INSTANCE, wo)
        }
        wo.endReplaceGroup()
        Texts.text(s, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, nxe1, wo, 0, 0, 65534)
        // Only expanded layouts get the sort button. The callback is rebuilt only when function's
        // slot reports a change (32).
        if (b1) {
            wo.startReplaceGroup(-77372372)
            val i2 = if ((i1 and 0x70) == 32) 1 else 0
            var o: Any? = wo.rememberedValue()
            if (i2 != 0 || o === Composer.Empty) {
                o = ActionCallback(function, 1)
                wo.updateRememberedValue(o)
            }
            SortButtons.sortButton(null, o as Function0<Unit>, wo, 0, 1)
        } else {
            // The collapsed branch opens an empty group with its own key. The endReplaceGroup on
            // the next line closes whichever group was opened.
            wo.startReplaceGroup(1896491036)
        }
        wo.endReplaceGroup()
        // end(true) closes the row node opened by startReusableNode.
        wo.end(true)
    } else {
        wo.skipToGroupEnd()
    }
    val wwb1 = wo.endRestartGroup()
    if (wwb1 != null) {
        // The restarter receives uk, function and the original i.
        wwb1.updateScope(PairArgRestarter(uk, function, i, 1))
    }
}

fun describeObject(o: Any): String {
    // Anonymous classes use their full name because their simple name is empty. All other classes
    // use the simple name.
    return StringBuilder((if (o.javaClass.isAnonymousClass) o.javaClass.name else o.javaClass.simpleName))
            .append('@')
            .append(
                    String.format(
                            "%07x",
                            *Arrays.copyOf(
                                    arrayOf<Any>(System.identityHashCode(o)),
                                    1
                            )
                    )
            )
            .toString()
}

fun ColorGradientBox(l: Long, l1: Long, uk: Modifier?, wo: Composer, i: Int) {
    wo.startRestartGroup(-1138116558)
    // Slots: l is 4 or 2, l1 is 32 or 16 and uk is 256 or 128. Skipping needs all three unchanged,
    // which gives 146 under mask 0x93.
    val i1 = (if (wo.changed(l)) 4 else 2) or
            i or
            (if (wo.changed(l1)) 32 else 16) or
            (if (wo.changed(uk)) 256 else 128)
    if (wo.shouldExecute((i1 and 0x93) != 146, i1 and 1)) {
        // The two colors are wrapped as ColorAlpha in a list, which keys the remembered draw
        // lambda.
        val list = Lists.listOf(*arrayOf(ColorAlpha(l), ColorAlpha(l1)))
        // The draw lambda is rebuilt only when the color list changes or on first composition.
        val g1: Boolean = wo.changed(list)
        var o: Any? = wo.rememberedValue()
        if (g1 || o === Composer.Empty) {
            o = GradientDrawLambda(1, list)
            wo.updateRememberedValue(o)
        }
        // i1 shr 6 and 0xe moves uk's slot to the first slot position. For example, a changed uk
        // (256) becomes 4 and an unchanged one (128) becomes 2.
        ComposeHelpers.canvas(i1 shr 6 and 0xe, o as Function1<Any?, Unit>, wo, uk)
    } else {
        wo.skipToGroupEnd()
    }
    val wwb1 = wo.endRestartGroup()
    if (wwb1 != null) {
        wwb1.updateScope(GradientRestarter(l, l1, uk, i))
    }
}

fun throwPolymorphicError(s: String?, b1: JsonElement) {
    // This always throws. The message names the serial name and the simple class name of the
    // JsonElement it was represented as.
    val builder = Helpers.stringBuilderOf(
        "Class with serial name ",
        s,
        " cannot be serialized polymorphically because it is represented as "
    )
    val c1: Class<*> = b1.javaClass
    val s1: String = builder.append(Reflections.factory.kotlinClass(c1).simpleName())
        .append('.')
        .toString()
    // The second argument is the hint text passed alongside the message to JsonEncodingException.
    throw JsonEncodingException(
        s1,
        "Make sure that its JsonTransformingSerializer returns JsonObject, so class discriminator can be added to it."
    )
}

fun ContentStateSection(
    uk: Modifier?,
    zla1: ContentState,
    function: Function1<Any?, Unit>,
    wo: Composer,
    i: Int,
) {
    wo.startRestartGroup(-488181801)
    // Slots: uk is 4 or 2, zla1 is 32 or 16 and function is 256 or 128.
    val i1 =
        i or
                (if (wo.changed(uk)) 4 else 2) or
                (if (wo.changed(zla1)) 32 else 16) or
                (if (wo.changedInstance(function)) 256 else 128)
    if (wo.shouldExecute((i1 and 0x93) != 146, i1 and 1)) {
        // A column filling the given modifier's space holds whichever state view is chosen below.
        val uk1 = uk.fillMaxSize()
        val n1 = ColumnPolicies.columnMeasurePolicy(LayoutDefaults.Top, Alignments.Start, wo, 0)
        val hashCode = wo.compoundKeyHash.hashCode()
        val foa1 = wo.currentCompositionLocalMap()
        val uk2 = ModifierOps.materialize(wo, uk1)
        val b1 = ComposeUiNode.Constructor
        wo.startReusableNode()
        if (wo.inserting) {
            wo.createNode(b1)
        } else {
            wo.useNode()
        }
        NodeUpdater.set(n1, ComposeUiNode.SetMeasurePolicy, wo)
        NodeUpdater.set(foa1, ComposeUiNode.SetResolvedCompositionLocals, wo)
        NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, wo)
        NodeUpdater.applyInit(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, wo)
        NodeUpdater.set(uk2, ComposeUiNode.SetModifier, wo)
        // Loading shows only a progress indicator, and no callbacks are remembered.
        if (zla1 is ContentStateLoading) {
            wo.startReplaceGroup(-46203043)
            Spinners.progressIndicator(null, 0.0f, wo, 0, 3)
            wo.endReplaceGroup()
        } else if (zla1 is ContentStatePayment) {
            wo.startReplaceGroup(-46200543)
            // Shifting right by 3 moves zla1's slot (32 or 16) to 4 or 2 and function's slot (256
            // or 128) to 32 or 16, which are the child's first two slots.
            val i2 = i1 shr 3
            PaymentViews.paymentContent(zla1, function, wo, i2 and 0x70 or (i2 and 0xe or 8))
            wo.endReplaceGroup()
        } else {
            val z = zla1 is ContentStateDialog
            val a = Composer.Empty
            if (z) {
                wo.startReplaceGroup(-46195387)
                // A value of 256 in 0x380 means function changed. Every callback in this branch is
                // then rebuilt from the new function.
                val i2 = i1 and 0x380
                val i3 = if (i2 == 256) 1 else 0
                var o: Any? = wo.rememberedValue()
                if (i3 != 0 || o === a) {
                    o = ActionCallback(function, 7)
                    wo.updateRememberedValue(o)
                }
                val function1 = o as Function0<Unit>
                val i4 = if (i2 == 256) 1 else 0
                var o1: Any? = wo.rememberedValue()
                if (i4 != 0 || o1 === a) {
                    o1 = ActionCallback(function, 8)
                    wo.updateRememberedValue(o1)
                }
                val function2 = o1 as Function0<Unit>
                val i5 = if (i2 == 256) 1 else 0
                var o2: Any? = wo.rememberedValue()
                if (i5 != 0 || o2 === a) {
                    o2 = ActionCallback(function, 9)
                    wo.updateRememberedValue(o2)
                }
                val function3 = o2 as Function0<Unit>
                // The dialog gets three callbacks and a fresh Modifier, not uk.
                StateViews.dialogContent(Modifier, function1, function2, function3, wo, 6)
                wo.endReplaceGroup()
            } else if (zla1 is ContentStateRetry) {
                wo.startReplaceGroup(-46183410)
                val i2 = i1 and 0x380
                val i3 = if (i2 == 256) 1 else 0
                var o: Any? = wo.rememberedValue()
                if (i3 != 0 || o === a) {
                    o = ActionCallback(function, 10)
                    wo.updateRememberedValue(o)
                }
                val function1 = o as Function0<Unit>
                val i4 = if (i2 == 256) 1 else 0
                var o1: Any? = wo.rememberedValue()
                if (i4 != 0 || o1 === a) {
                    o1 = ActionCallback(function, 11)
                    wo.updateRememberedValue(o1)
                }
                // Retry gets two callbacks built from the same function.
                RetryViews.retryContent(function1, o1 as Function0<Unit>, wo, 6)
                wo.endReplaceGroup()
            } else {
                // Message is the last accepted state. Any other type ends in the exception from
                // unexpectedBranch.
                if (zla1 !is ContentStateMessage) {
                    throw ErrorHelpers.unexpectedBranch(wo, -46203749, false)
                }
                wo.startReplaceGroup(-46174185)
                val a1 = zla1.message
                val i2 = i1 and 0x380
                val i3 = if (i2 == 256) 1 else 0
                var o: Any? = wo.rememberedValue()
                if (i3 != 0 || o === a) {
                    o = ActionCallback(function, 12)
                    wo.updateRememberedValue(o)
                }
                val function1 = o as Function0<Unit>
                val i4 = if (i2 == 256) 1 else 0
                var o1: Any? = wo.rememberedValue()
                if (i4 != 0 || o1 === a) {
                    o1 = ActionCallback(function, 13)
                    wo.updateRememberedValue(o1)
                }
                val function2 = o1 as Function0<Unit>
                val i5 = if (i2 == 256) 1 else 0
                var o2: Any? = wo.rememberedValue()
                if (i5 != 0 || o2 === a) {
                    o2 = ActionCallback(function, 14)
                    wo.updateRememberedValue(o2)
                }
                // The message text comes from the state and is passed with three callbacks.
                MessageViews.messageContent(a1, function1, function2, o2 as Function0<Unit>, null, wo, 0, 16)
                wo.endReplaceGroup()
            }
        }
        // end(true) closes the column node. This is needed on every branch because the node opened
        // before the state switch.
        wo.end(true)
    } else {
        wo.skipToGroupEnd()
    }
    val wwb1 = wo.endRestartGroup()
    if (wwb1 != null) {
        // The restarter keeps uk, zla1 and function with the original i.
        wwb1.updateScope(TripleArgRestarter(i, 6, uk, zla1, function))
    }
}

fun getNetworkType(qk1: NavigationSource): NetworkType? {
    // A source that is not routed always counts as Unknown, whatever else it holds.
    if (qk1 !is RoutedSource) {
        return NetworkType.Unknown
    } else {
        val c2 = qk1.origin
        // Origins are compared with == against their singleton instances, one NetworkType for
        // each.
        if (c2 == GeneralOrigin.INSTANCE) {
            return NetworkType.General
        } else if (c2 == SearchOrigin.INSTANCE) {
            return NetworkType.Search
        } else if (c2 == BroadcastOrigin.INSTANCE) {
            return NetworkType.Broadcast
        } else if (c2 == UnknownOrigin.INSTANCE) {
            return NetworkType.Unknown
        } else {
            // An origin outside the four known ones goes to noWhenBranchMatched. The null return
            // is reached only if that call returns.
            Exceptions.noWhenBranchMatched()
            return null
        }
    }
}

fun VideoCard(
    fp: VideoItem,
    z: Boolean,
    function: Function1<Any?, Unit>,
    uk: Modifier?,
    wo: Composer,
    i: Int,
) {
    wo.startRestartGroup(597375535)
    val i1 =
            i or
                    (if (wo.changedInstance(fp)) 4 else 2) or
                    (if (wo.changed(z)) 32 else 16) or
                    (if (wo.changedInstance(function)) 256 else 128) or 0xc00
    val i2 = 0
    val uk1: Modifier?
    if (wo.shouldExecute((i1 and 0x493) != 1170, i1 and 1)) {
        val t = DimenResolver.dimensionResource(R.dimen.video_default_width, wo)
        val b1 = Modifier
        // The column has the fixed width from video_default_width, whatever the parent offers.
        val uk2 = b1.width(t.dp)
        val n1 = ColumnPolicies.columnMeasurePolicy(LayoutDefaults.Top, Alignments.Start, wo, 0)
        val hashCode = wo.compoundKeyHash.hashCode()
        val foa1 = wo.currentCompositionLocalMap()
        val uk3 = ModifierOps.materialize(wo, uk2)
        val b2 = ComposeUiNode.Constructor
        wo.startReusableNode()
        if (wo.inserting) {
            wo.createNode(b2)
        } else {
            wo.useNode()
        }
        NodeUpdater.set(n1, ComposeUiNode.SetMeasurePolicy, wo)
        NodeUpdater.set(foa1, ComposeUiNode.SetResolvedCompositionLocals, wo)
        NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, wo)
        NodeUpdater.applyInit(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, wo)
        NodeUpdater.set(uk3, ComposeUiNode.SetModifier, wo)
        val a = AppColors.background
        val jdc1 = Shapes.roundedCorner(DimenResolver.dimensionResource(R.dimen.corners_8dp, wo))
        val e: Border?
        if (z) {
            wo.startReplaceGroup(478260611)
            val t1 = DimenResolver.dimensionResource(R.dimen.line_size_bold, wo)
            val ks = arrayOfNulls<ColorAlpha>(2)
            val b3 = AppColors.accent
            ks[0] = ColorAlpha(b3)
            val b4 = ColorAlpha.withAlpha(0.4f, b3)
            ks[1] = ColorAlpha(b4)
            val ii = Alignments.gradientOf(Lists.listOf(*ks))
            e = Border(t1, ii)
            wo.endReplaceGroup()
        } else {
            wo.startReplaceGroup(1941192740)
            wo.endReplaceGroup()
            e = null
        }
        val uk4 =
                b1.fillMaxWidth().height(DimenResolver.dimensionResource(R.dimen.video_short_height, wo).dp)
        // The click callback is rebuilt when function changed (256 in 0x380), when fp's slot reads
        // 4, or when changedInstance reports a new fp.
        val i3 = (if ((i1 and 0x380) == 256) 1 else 0) or (if ((i1 and 0xe) == 4 || wo.changedInstance(fp)) 1 else i2)
        var o: Any? = wo.rememberedValue()
        if (i3 != 0 || o === Composer.Empty) {
            o = VideoClickCallback(14, function, fp)
            wo.updateRememberedValue(o)
        }
        // The card fills the width at video_short_height and is clickable. The thumbnail content
        // is a remembered lambda over fp.
        Cards.card(
                Interactions.clickable(uk4, false, 0.0f, o as Function0<Unit>, wo, 7),
                jdc1,
                a,
                e,
                0.0f,
                ComposableLambdas.rememberLambda(-1784550474, VideoThumbnailContent(20, fp), wo),
                wo,
                1769472,
                8
        )
        val b3: String = fp.title
        val a1 = TypographyScale.INSTANCE
        // The title uses the caption style and sits below the card, offset by 4dp.
        val nxe1: TextStyle = AppTypography.caption(a1, wo)
        Texts.text(
                b3,
                LayoutConfig.padding(b1, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_4dp, wo), 0.0f, 0.0f, 13),
                0L,
                0L,
                0L,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                nxe1,
                wo,
                0,
                3120,
                55292
        )
        // The subtitle uses the label style, recolored to secondaryText.
        Texts.text(
                fp.subtitle,
                null,
                0L,
                0L,
                0L,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                TextStyle.copy(AppTypography.label(a1, wo), AppColors.secondaryText, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                wo,
                0,
                3120,
                55294
        )
        // end(true) closes the column node.
        wo.end(true)
        uk1 = b1
    } else {
        wo.skipToGroupEnd()
        uk1 = uk
    }
    val wwb1 = wo.endRestartGroup()
    if (wwb1 != null) {
        wwb1.updateScope(VideoCardRestarter(fp, z, function, uk1, i, 6))
    }
}

fun repeatModeToString(integer: Int?): String? {
    if (integer != null) {
        val intValue: Int = integer
        // Maps 0 to OFF, 1 to ALL, 2 to SINGLE and 3 to ALL_AND_SHUFFLE, which is the inverse of
        // parseRepeatMode. Null and any other int give null.
        if (intValue == 0) {
            return "REPEAT_OFF"
        } else if (intValue == 1) {
            return "REPEAT_ALL"
        } else if (intValue == 2) {
            return "REPEAT_SINGLE"
        } else if (intValue == 3) {
            return "REPEAT_ALL_AND_SHUFFLE"
        }
    }
    return null
}

fun ListItemContent(
    qsc1: ListScreenState,
    function: Function1<Any?, Unit>,
    uk: Modifier?,
    wo: Composer,
    i: Int,
) {
    // content is read before the restart group opens, so each branch below switches on this single
    // snapshot.
    val c2 = qsc1.content
    wo.startRestartGroup(865600761)
    val i1 = i or (if (wo.changedInstance(qsc1)) 4 else 2) or (if (wo.changedInstance(function)) 32 else 16) or
            (if (wo.changed(uk)) 256 else 128)
    // Slots: qsc1 is 4 or 2, function is 32 or 16 and uk is 256 or 128. The skip test is the same
    // 146-under-0x93 check as the other three-argument composables.
    if (wo.shouldExecute((i1 and 0x93) != 146, i1 and 1)) {
        val z = c2 is ShowOfflineAction
        val b1 = Modifier
        val a = Composer.Empty
        if (z) {
            wo.startReplaceGroup(-1381317438)
            val i2 = if ((i1 and 0x70) == 32) 1 else 0
            var o: Any? = wo.rememberedValue()
            if (i2 != 0 || o === a) {
                o = ScreenCallback(function, 20)
                wo.updateRememberedValue(o)
            }
            // The offline view fills the size and gets a retry callback. It is rebuilt only when
            // function's slot reads 32.
            OfflineViews.offlineContent(
                48,
                12,
                o as Function0<Unit>,
                wo,
                b1.fillMaxSize(),
                false,
                false
            )
            wo.endReplaceGroup()
        } else if (c2 is ShowFailureAction) {
            wo.startReplaceGroup(-1381311661)
            val i2 = if ((i1 and 0x70) == 32) 1 else 0
            var o: Any? = wo.rememberedValue()
            if (i2 != 0 || o === a) {
                o = ScreenCallback(function, 21)
                wo.updateRememberedValue(o)
            }
            // The failure view shows the action's message with a callback from the same function.
            StateViews.errorContent(
                null,
                o as Function0<Unit>,
                c2.message,
                true,
                false,
                false,
                wo,
                3072,
                49
            )
            wo.endReplaceGroup()
        } else {
            // Only ContentBlock reaches the column below. Any other content type ends in the
            // exception from unexpectedBranch.
            if (c2 !is ContentBlock) {
                throw ErrorHelpers.unexpectedBranch(wo, -1381318006, false)
            }
            wo.startReplaceGroup(-1381303194)
            // Unlike the other branches, this one applies uk, with safe padding added, as the
            // column's modifier.
            val uk1 = Insets.safePadding(wo, uk)
            val n1 = ColumnPolicies.columnMeasurePolicy(LayoutDefaults.Top, Alignments.Start, wo, 0)
            val hashCode = wo.compoundKeyHash.hashCode()
            val foa1 = wo.currentCompositionLocalMap()
            val uk2 = ModifierOps.materialize(wo, uk1)
            val b2 = ComposeUiNode.Constructor
            wo.startReusableNode()
            if (wo.inserting) {
                wo.createNode(b2)
            } else {
                wo.useNode()
            }
            NodeUpdater.set(n1, ComposeUiNode.SetMeasurePolicy, wo)
            NodeUpdater.set(foa1, ComposeUiNode.SetResolvedCompositionLocals, wo)
            NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, wo)
            NodeUpdater.applyInit(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, wo)
            NodeUpdater.set(uk2, ComposeUiNode.SetModifier, wo)
            val b3 = qsc1.query
            val i2 = i1 and 0x70
            val i3 = if (i2 == 32) 1 else 0
            // Two remembered callbacks feed the search bar, in a fixed order. Both are rebuilt
            // only when function's slot reads 32.
            var o: Any? = wo.rememberedValue()
            if (i3 != 0 || o === a) {
                o = ValueCallback(function, 19)
                wo.updateRememberedValue(o)
            }
            val function1 = o as Function1<Any?, Unit>
            val i4 = if (i2 == 32) 1 else 0
            var o1: Any? = wo.rememberedValue()
            if (i4 != 0 || o1 === a) {
                o1 = ScreenCallback(function, 22)
                wo.updateRememberedValue(o1)
            }
            SearchBars.searchBar(
                    b3,
                    function1,
                    o1 as Function0<Unit>,
                    LayoutConfig.padding(
                            LayoutConfig.paddingSymmetric(
                                    b1,
                                    DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, wo),
                                    0.0f,
                                    2
                            ),
                            0.0f,
                            DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, wo),
                            0.0f,
                            0.0f,
                            13
                    ),
                    wo,
                    0
            )
            val a1 = qsc1.isRefreshing
            // The refresh box fills the width and carries a weight of 1.0f within the column.
            val uk3 = b1.fillMaxWidth().then(WeightModifier(1.0f, true))
            val i5 = if (i2 == 32) 1 else 0
            var o2: Any? = wo.rememberedValue()
            if (i5 != 0 || o2 === a) {
                o2 = ScreenCallback(function, 23)
                wo.updateRememberedValue(o2)
            }
            // isRefreshing drives the refresh indicator. The list content is a remembered lambda
            // over qsc1 and function.
            StateHelpers.refreshBox(
                    3072,
                    0,
                    o2 as Function0<Unit>,
                    ComposableLambdas.rememberLambda(-501374914, ListContentLambda(27, qsc1, function), wo),
                    wo,
                    uk3,
                    a1
            )
            // end(true) closes the column node before the replace group that contains it.
            wo.end(true)
            wo.endReplaceGroup()
        }
    } else {
        wo.skipToGroupEnd()
    }
    val wwb1 = wo.endRestartGroup()
    if (wwb1 != null) {
        wwb1.updateScope(TripleArgRestarter(i, 23, qsc1, function, uk))
    }
}

fun SectionContainer(
    i: Int,
    function: Function1<Any?, Unit>,
    wo: Composer,
    uk: Modifier?
) {
    wo.startRestartGroup(1331543920)
    // Here function has the first slot (4 or 2) and uk the second slot (32 or 16), the reverse of
    // EpisodesHeader.
    val i1 = (if (wo.changedInstance(function)) 4 else 2) or i or (if (wo.changed(uk)) 32 else 16)
    if (wo.shouldExecute((i1 and 0x13) != 18, i1 and 1)) {
        val a = (wo.consume(ThemeLocals.LocalThemeSettings) as ThemeSettings).isCompact
        // The surface uses the dark surface color. Its content lambda captures the compact flag
        // read just above and the callback.
        RuntimeSupport.surface(
                uk,
                null,
                AppColors.surfaceDark,
                0L,
                null,
                0.0f,
                ComposableLambdas.rememberLambda(1047925940, SectionContentLambda(a, function, 3), wo),
                wo,
                i1 shr 3 and 0xe or 0x180000,
                58
        )
    } else {
        wo.skipToGroupEnd()
    }
    val wwb1 = wo.endRestartGroup()
    if (wwb1 != null) {
        wwb1.updateScope(PairArgRestarter(function, uk, i, 3))
    }
}

fun ActionButton(
    s: String,
    s1: String,
    s2: String?,
    uk: Modifier?,
    function: Function0<Unit>,
    wo: Composer,
    i: Int,
) {
    wo.startRestartGroup(-1629135703)
    // Slots: s, s1 and s2 take the first three. 0xc00 fills uk's slot, and function sits in the
    // fifth slot (16384 or 8192).
    val i1 = i or (if (wo.changed(s)) 4 else 2) or (if (wo.changed(s1)) 32 else 16) or
            (if (wo.changed(s2)) 256 else 128) or 0xc00 or
            (if (wo.changedInstance(function)) 16384 else 8192)
    val uk1: Modifier?
    if (wo.shouldExecute((i1 and 0x2493) != 9362, i1 and 1)) {
        val g1 = AppColors.surfaceDark
        // The button content lambda captures the three strings and the callback. The surface wraps
        // it on a fresh Modifier, not uk.
        val s3 = ComposableLambdas.rememberLambda(1606802661, ActionButtonContent(s, s1, s2, function, 17), wo)
        val b1 = Modifier
        RuntimeSupport.surface(b1, null, g1, 0L, null, 0.0f, s3, wo, 1572870, 58)
        uk1 = b1
    } else {
        wo.skipToGroupEnd()
        uk1 = uk
    }
    val wwb1 = wo.endRestartGroup()
    if (wwb1 != null) {
        wwb1.updateScope(ActionButtonRestarter(s, s1, s2, uk1, function, i))
    }
}

fun SeasonItem(
    urd1: Season,
    function: Function1<Any?, Unit>,
    uk: Modifier?,
    wo: Composer,
    i: Int,
) {
    wo.startRestartGroup(-1135498443)
    // When the caller leaves urd1's slot empty (i and 6 == 0), it is filled here. Bit 3 chooses
    // identity comparison (changedInstance) over equality (changed).
    var i1: Int =
            (if ((i and 6) == 0) {
                (if (if ((i and 8) == 0) wo.changed(urd1) else wo.changedInstance(urd1)) 4 else 2) or i
            } else {
                i
            }) or (if (wo.changedInstance(function)) 32 else 16)
    // uk's slot is compared only when the caller has not already supplied it.
    if ((i and 0x180) == 0) {
        i1 = i1 or (if (wo.changed(uk)) 256 else 128)
    }
    if (wo.shouldExecute((i1 and 0x93) != 146, i1 and 1)) {
        // The tile has a fixed item width and height, is clipped and gets a surface-colored
        // rectangle background before the click handler.
        val uk1 =
                Interactions.background(
                        Clips.clip(
                                2,
                                (uk.width(DimenResolver.dimensionResource(R.dimen.general_promo_seasons_item_width, wo).dp)).height(DimenResolver.dimensionResource(R.dimen.general_promo_seasons_item_height, wo).dp)
                        ),
                        AppColors.surface,
                        LayoutDefaults.RectangleShape
                )
        val i2 = if ((i1 and 0x70) == 32) 1 else 0
        // The click callback is rebuilt when urd1's slot reads 4, when bit 3 is set and the
        // instance changed, or when function changed.
        val i3 = (if ((i1 and 0xe) != 4 && ((i1 and 8) == 0 || !wo.changedInstance(urd1))) 0 else 1) or i2
        var o: Any? = wo.rememberedValue()
        val a = Composer.Empty
        if (i3 != 0 || o === a) {
            o = SeasonClickCallback(16, function, urd1)
            wo.updateRememberedValue(o)
        }
        val uk2 = Interactions.clickable(uk1, false, 0.0f, o as Function0<Unit>, wo, 7)
        // A top-start box layers the poster under the optional badge.
        val u = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false)
        val hashCode: Int = wo.compoundKeyHash.hashCode()
        val foa1 = wo.currentCompositionLocalMap()
        val uk3 = ModifierOps.materialize(wo, uk2)
        val b1 = ComposeUiNode.Constructor
        wo.startReusableNode()
        if (wo.inserting) {
            wo.createNode(b1)
        } else {
            wo.useNode()
        }
        NodeUpdater.set(u, ComposeUiNode.SetMeasurePolicy, wo)
        NodeUpdater.set(foa1, ComposeUiNode.SetResolvedCompositionLocals, wo)
        NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, wo)
        NodeUpdater.applyInit(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, wo)
        NodeUpdater.set(uk3, ComposeUiNode.SetModifier, wo)
        val l = urd1.poster.url
        val d = SlotMarker.contentScaleCrop
        val b2 = Modifier
        ResourceHelpers.asyncImage(l, b2.fillMaxSize(), null, d, null, 2131230919, null, wo, 3120, 84)
        // The placeholder season shows only the poster, with no rating badge.
        if (urd1 != Season.PLACEHOLDER) {
            wo.startReplaceGroup(1178278791)
            var o1: Any? = wo.rememberedValue()
            // The badge painter is remembered on the first composition of this slot and then kept.
            // It is built from the rating at that time.
            if (o1 === a) {
                o1 = Painters.rememberBadge(Badges.badgeFor(urd1.rating, BadgeSize.Small), wo)
                wo.updateRememberedValue(o1)
            }
            val xfa = PainterResources.painterResource(
                    (o1 as BadgeResource).iconRes(),
                    0,
                    wo
            )
            val uk4 = LayoutConfig.padding(
                    b2,
                    0.0f,
                    DimenResolver.dimensionResource(R.dimen.margin_padding_10dp, wo),
                    DimenResolver.dimensionResource(R.dimen.margin_padding_10dp, wo),
                    0.0f,
                    9
            )
            val e = Alignments.TopEnd
            // The badge is aligned to the top-end corner of the box with 10dp padding.
            UiHelpers.image(xfa, null, BoxScopeImpl.INSTANCE.align(uk4, e), null, null, 0.0f, null, wo, 56, 120)
            wo.endReplaceGroup()
        } else {
            wo.startReplaceGroup(1178832327)
            wo.endReplaceGroup()
        }
        // end(true) closes the box node.
        wo.end(true)
    } else {
        wo.skipToGroupEnd()
    }
    val wwb1 = wo.endRestartGroup()
    if (wwb1 != null) {
        // The restarter gets the original i, the season, uk and the callback.
        wwb1.updateScope(SeasonItemRestarter(i, 16, urd1, uk, function))
    }
}

fun VideoInfoScreen(jwd1: ShowcaseLineTopTen, wo: Composer, i: Int) {
    wo.startRestartGroup(1672913897)
    // Slots: jwd1 is 4 or 2 and the Modifier companion is 32 or 16. The companion is the same
    // object on every call.
    val i1 = (if (wo.changed(jwd1)) 4 else 2) or i or (if (wo.changed(Modifier)) 32 else 16)
    val z = true
    if (wo.shouldExecute((i1 and 0x13) != 18, i1 and 1)) {
        // The item id, as a string, is the view-model key, so each id gets its own view model
        // within the owner.
        val s: String = jwd1.id.toString()
        val b6g1 = ViewModelOwners.current(wo)
        // Without a ViewModelStoreOwner, the screen goes to Errors.illegalState instead of
        // creating a view model.
        if (b6g1 == null) {
            Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            return
        }
        val t5g = ViewModelFactories.rememberFactory(ViewModelHelpers.defaultFactory(b6g1), wo)
        val xm = ViewModelHelpers.creationExtras(b6g1)
        val nwd1 = androidx.datastore.preferences.protobuf.n.t(
                Reflections.factory.kotlinClass(VideoInfoViewModel::class.java),
                b6g1,
                s,
                t5g,
                xm,
                wo
        ) as VideoInfoViewModel
        val qk1 = wo.consume(NavigationLocals.LocalNavigationSource) as NavigationSource
        val z1: Boolean = wo.changedInstance(nwd1) or wo.changedInstance(qk1)
        var o: Any? = wo.rememberedValue()
        val a = Composer.Empty
        // The effect lambda is rebuilt when the view model or the navigation source changes, and
        // it is launched keyed by the view model.
        if (z1 || o === a) {
            o = ScreenEffect(nwd1, qk1, null, 16)
            wo.updateRememberedValue(o)
        }
        ComposeHelpers.launchedEffect(nwd1, o as Function2<Any?, Any?, Any?>, wo)
        // The view model's state flow is collected as Compose state, and its value is cast to
        // TvSeasonState for EpisodeList.
        val bde1 = ViewModelHelpers.collectAsState(nwd1.state, wo, 0)
        val i2: Boolean = wo.changedInstance(nwd1)
        val i3 = i1 and 0xe
        // The header callback is rebuilt when the view model changes or when jwd1's slot reads 4.
        val z2: Boolean = i2 or (if (i3 != 4) false else z)
        var o1: Any? = wo.rememberedValue()
        if (z2 || o1 === a) {
            o1 = VideoInfoCallback(26, nwd1, jwd1)
            wo.updateRememberedValue(o1)
        }
        val function = o1 as Function1<Any?, Unit>
        LayoutDefaults.videoInfoHeader(jwd1, null, function, wo, i3)
        val value = bde1.value as TvSeasonState
        // i1 and 0x70 forwards the Modifier slot as EpisodeList's second slot.
        EpisodeList(value, wo, i1 and 0x70)
    } else {
        wo.skipToGroupEnd()
    }
    val wwb1 = wo.endRestartGroup()
    if (wwb1 != null) {
        wwb1.updateScope(VideoInfoRestarter(jwd1, i))
    }
}

fun EpisodeList(mwd1: TvSeasonState, wo: Composer, i: Int) {
    wo.startRestartGroup(726112241)
    val i1: Int
    // urd1-style slot filling: only an empty caller slot is compared here, using equality unless
    // bit 3 asks for identity.
    if ((i and 6) == 0) {
        i1 = i or (if (if ((i and 8) == 0) wo.changed(mwd1) else wo.changedInstance(mwd1)) 4 else 2)
    } else {
        i1 = i
    }
    val i2 = i and 0x30
    val b1 = Modifier
    // The Modifier slot is compared only when the caller did not supply bits in 0x30.
    val i3 = if (i2 == 0) i1 or (if (wo.changed(b1)) 32 else 16) else i1
    if (wo.shouldExecute((i3 and 0x13) != 18, i3 and 1)) {
        // The column gets 16dp padding from two nested padding calls. The 13 and 7 masks are
        // passed through to LayoutConfig.padding.
        val uk = LayoutConfig.padding(
                LayoutConfig.padding(b1, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, wo), 0.0f, 0.0f, 13),
                0.0f,
                0.0f,
                0.0f,
                DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, wo),
                7
        )
        val n1 = ColumnPolicies.columnMeasurePolicy(LayoutDefaults.Top, Alignments.Start, wo, 0)
        val hashCode: Int = wo.compoundKeyHash.hashCode()
        val foa1 = wo.currentCompositionLocalMap()
        val uk1 = ModifierOps.materialize(wo, uk)
        val b2 = ComposeUiNode.Constructor
        wo.startReusableNode()
        if (wo.inserting) {
            wo.createNode(b2)
        } else {
            wo.useNode()
        }
        NodeUpdater.set(n1, ComposeUiNode.SetMeasurePolicy, wo)
        NodeUpdater.set(foa1, ComposeUiNode.SetResolvedCompositionLocals, wo)
        NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, wo)
        NodeUpdater.applyInit(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, wo)
        NodeUpdater.set(uk1, ComposeUiNode.SetModifier, wo)
        // This group is opened here and closed on both branches below: twice in a row in the empty
        // branch, and at the end in the grid branch.
        wo.startReplaceGroup(-733886756)
        val d: String = mwd1.content.title
        val nxe1: TextStyle = AppTypography.headline(TypographyScale.INSTANCE, wo)
        Texts.text(
            d,
            LayoutConfig.padding(
                LayoutConfig.paddingSymmetric(b1, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, wo), 0.0f, 2),
                0.0f,
                0.0f,
                0.0f,
                DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, wo),
                7
            ),
            0L,
            0L,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            nxe1,
            wo,
            0,
            0,
            65532
        )
        // A season with no episodes shows the placeholder grid instead of the episode grid.
        if (!mwd1.content.hasEpisodes()) {
            wo.startReplaceGroup(-733591234)
            EmptyPlaceholder(0, wo, null)
            wo.endReplaceGroup()
            wo.endReplaceGroup()
        } else {
            wo.startReplaceGroup(-733532613)
            wo.endReplaceGroup()
            // The grid state is remembered with a start index of 0. Items are spaced 8dp apart
            // with 16dp content padding.
            val ud = GridStates.rememberGridState(0, wo, 0, 3)
            val nea1 = LayoutConfig.paddingValues(2, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, wo), 0.0f)
            val t: Float = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, wo)
            val t1 = SpacedArrangement(t, true, HorizontalAlignLambda(4))
            // The grid content lambda is rebuilt when mwd1's slot reads 4 or, with bit 3 set, when
            // its instance changed.
            val i4 = if ((i3 and 0xe) != 4 && ((i3 and 8) == 0 || !wo.changedInstance(mwd1))) 0 else 1
            var o: Any? = wo.rememberedValue()
            if (i4 != 0 || o === Composer.Empty) {
                o = EpisodeGridContent(4, mwd1)
                wo.updateRememberedValue(o)
            }
            Grids.lazyGrid(null, ud, nea1, t1, null, null, false, null, o as Function1<Any?, Unit>, wo, 0, 489)
            wo.endReplaceGroup()
        }
        // end(true) closes the column node on either branch.
        wo.end(true)
    } else {
        wo.skipToGroupEnd()
    }
    val wwb1 = wo.endRestartGroup()
    if (wwb1 != null) {
        wwb1.updateScope(EpisodeListRestarter(mwd1, i))
    }
}

fun EmptyPlaceholder(i: Int, wo: Composer, uk: Modifier?) {
    wo.startRestartGroup(778492078)
    // OR-ing 6 fills the only slot. The skip test then depends on bit 0 alone: i = 0 gives 6 and 3
    // = 2, so it may skip, while i = 1 gives 3 and it runs.
    val i1 = i or 6
    val b1: Modifier?
    if (wo.shouldExecute((i1 and 3) != 2, i1 and 1)) {
        val nea1 = LayoutConfig.paddingValues(2, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, wo), 0.0f)
        val t: Float = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, wo)
        val t1 = SpacedArrangement(t, true, HorizontalAlignLambda(4))
        var o: Any? = wo.rememberedValue()
        // The placeholder content has no inputs, so it is remembered once and never rebuilt.
        if (o === Composer.Empty) {
            o = PlaceholderGridContent(26)
            wo.updateRememberedValue(o)
        }
        val function = o as Function1<Any?, Unit>
        b1 = Modifier
        // The grid uses a fresh Modifier and the same 16dp padding and 8dp spacing as the episode
        // grid, with no remembered grid state.
        Grids.lazyGrid(b1, null, nea1, t1, null, null, false, null, function, wo, 805306374, 490)
    } else {
        wo.skipToGroupEnd()
        b1 = uk
    }
    val wwb1 = wo.endRestartGroup()
    if (wwb1 != null) {
        wwb1.updateScope(PlaceholderRestarter(b1, i, 23))
    }
}

fun PlayerCard(
    pxd1: ShowcaseTrailerEntity,
    z: Boolean,
    rya1: TrailerPlayer?,
    z1: Boolean,
    function: Function1<Any?, Unit>,
    function1: Function1<Any?, Unit>,
    function2: Function1<Any?, Unit>,
    function3: Function1<Any?, Unit>,
    z2: Boolean,
    z3: Boolean,
    z4: Boolean,
    uk: Modifier?,
    function4: Function0<Unit>?,
    function5: Function1<Any?, Unit>?,
    function6: Function1<Any?, Unit>?,
    z5: Boolean,
    function7: Function0<Unit>,
    function8: Function1<Any?, Unit>,
    function9: Function1<Any?, Unit>?,
    wo: Composer,
    i: Int,
    i1: Int,
    i2: Int,
) {
    wo.startRestartGroup(773212709)
    // Three masks cover the 19 parameters: i holds the first ten slots, i1 the next nine, and i2
    // the default flags.
    val i3 = i or (if (wo.changedInstance(pxd1)) 4 else 2)
    val i4 = (if ((i and 0x30) == 0) i3 or (if (wo.changed(z)) 32 else 16) else i3) or
            (if (wo.changedInstance(rya1)) 256 else 128) or
            (if (wo.changed(z1)) 2048 else 1024) or
            (if (wo.changedInstance(function)) 16384 else 8192)
    val i5 = i4 or (if (wo.changedInstance(function1)) 131072 else 65536)
    val i6 = i5 or (if (wo.changedInstance(function2)) 1048576 else 524288)
    val i7 = wo.changedInstance(function3)
    val i8 = 4194304
    val i9 = i6 or (if (i7) 8388608 else 4194304)
    val h = wo.changed(z2)
    val i10 = 33554432
    val i11 = i9 or (if (h) 67108864 else 33554432)
    // z3's slot is compared only when the caller left bits 0x30000000 empty. z is handled the same
    // way through 0x30.
    val i12 = if ((i and 0x30000000) == 0) i11 or (if (wo.changed(z3)) 536870912 else 268435456) else i11
    var i13 = i1 or (if (wo.changed(z4)) 4 else 2) or (if (wo.changed(uk)) 32 else 16) or
            (if (wo.changedInstance(function4)) 256 else 128) or
            (if (wo.changedInstance(function5)) 2048 else 1024) or
            (if (wo.changedInstance(function6)) 16384 else 8192) or
            (if (wo.changed(z5)) 131072 else 65536) or
            (if (wo.changedInstance(function7)) 1048576 else 524288)
    // function8's slot is compared only when the caller left bits 0xc00000 empty.
    if ((i1 and 0xc00000) == 0) {
        i13 = i13 or (if (wo.changedInstance(function8)) 8388608 else i8)
    }
    // When bit 18 of i2 is set, function9 was not supplied. Its slot is marked with 0x6000000 and
    // a remembered default callback is used.
    val i14 = i2 and 0x40000
    val i15 = if (i14 != 0) i13 or 0x6000000 else i13 or (if (wo.changedInstance(function9)) 67108864 else i10)
    val function10: Function1<Any?, Unit>?
    if (wo.shouldExecute((i12 and 0x12492493) != 306783378 || (i15 and 0x2492493) != 38347922, i12 and 1)) {
        val a = Composer.Empty
        val function11: Function1<Any?, Unit>?
        if (i14 != 0) {
            var o: Any? = wo.rememberedValue()
            if (o === a) {
                o = DefaultTrailerCallback(27)
                wo.updateRememberedValue(o)
            }
            function11 = o as Function1<Any?, Unit>
        } else {
            function11 = function9
        }
        // The tint is the style's accent color parsed against the background, at 24% alpha. It is
        // computed once on first composition and kept afterward.
        var o: Any? = wo.rememberedValue()
        if (o === a) {
            val p = pxd1.style.accentColor
            val b1 = ColorAlpha.withAlpha(0.24f, UiHelpers.parseColor(AppColors.background, p))
            val k = ColorAlpha(b1)
            wo.updateRememberedValue(k)
            o = k
        }
        val k = o as ColorAlpha
        val a1 = k.value
        var o1: Any? = wo.rememberedValue()
        // Three gradients are remembered once each: background to surface, background to the tint,
        // and dark surface at 60% alpha at both ends.
        if (o1 === a) {
            val ks = arrayOfNulls<ColorAlpha>(2)
            val a2 = AppColors.background
            ks[0] = ColorAlpha(a2)
            val e = AppColors.surface
            ks[1] = ColorAlpha(e)
            o1 = Alignments.gradientOf(Lists.listOf(*ks))
            wo.updateRememberedValue(o1)
        }
        val i16 = o1 as GradientBrush
        var o2: Any? = wo.rememberedValue()
        if (o2 === a) {
            val ks = arrayOfNulls<ColorAlpha>(2)
            val a2 = AppColors.background
            ks[0] = ColorAlpha(a2)
            ks[1] = k
            o2 = Alignments.gradientOf(Lists.listOf(*ks))
            wo.updateRememberedValue(o2)
        }
        val i18 = o2 as GradientBrush
        var o3: Any? = wo.rememberedValue()
        if (o3 === a) {
            val ks = arrayOfNulls<ColorAlpha>(2)
            val g1 = AppColors.surfaceDark
            val b1 = ColorAlpha.withAlpha(0.6f, g1)
            ks[0] = ColorAlpha(b1)
            val b2 = ColorAlpha.withAlpha(0.6f, g1)
            ks[1] = ColorAlpha(b2)
            o3 = Alignments.gradientOf(Lists.listOf(*ks))
            wo.updateRememberedValue(o3)
        }
        val i19 = o3 as GradientBrush
        var o4: Any? = wo.rememberedValue()
        // A mutable flag starting at true is created once and passed into the card content.
        if (o4 === a) {
            o4 = StateHelpers.mutableStateOf(true)
            wo.updateRememberedValue(o4)
        }
        val ps = o4 as MutableFlag
        val activity: Activity? = Contexts.findActivity(wo.consume(AndroidCompositionLocals_androidKt.b) as Context)
        val frg1: WidthClass?
        if (activity == null) {
            wo.startReplaceGroup(871772329)
            wo.endReplaceGroup()
            frg1 = null
        } else {
            wo.startReplaceGroup(871772330)
            val a2 = WindowSizes.calculate(activity, wo).widthClass
            wo.endReplaceGroup()
            frg1 = WidthClass(a2)
        }
        // function10 is whichever callback was resolved above: the default or the caller's
        // function9. It is also what the restarter receives.
        function10 = function11
        Cards.card(
                ModifierOps.graphicsLayer(uk.fillMaxWidth(), VisibilityLayer(z, 3)),
                Shapes.roundedCorner(DimenResolver.dimensionResource(R.dimen.corners_16dp, wo)),
                ColorAlpha.withAlpha(0.8f, AppColors.overlay),
                null,
                0.0f,
                ComposableLambdas.rememberLambda(
                        -1958224760,
                        PlayerCardContent(z2, z1, function10, frg1, pxd1, function1, i16, i18, i19, z5, z, z3, function,
                                function3, function2, rya1, z4, function5, function6, function4, function8, ps, function7),
                        wo
                ),
                wo,
                1769472,
                24
        )
    } else {
        wo.skipToGroupEnd()
        // When skipped, the caller's function9 goes to the restarter unchanged.
        function10 = function9
    }
    val wwb1 = wo.endRestartGroup()
    if (wwb1 != null) {
        wwb1.updateScope(PlayerCardRestarter(pxd1, z, rya1, z1, function, function1, function2, function3, z2, z3, z4, uk,
                function4, function5, function6, z5, function7, function8, function10, i, i1, i2))
    }
}

fun validateDiscriminatorName(
    vu: JsonFormat,
    uzc1: SerializerStrategy<*>,
    uzc2: SerializerStrategy<*>,
    s: String,
) {
    // All of the work is done by checkDiscriminatorConflict with the same arguments.
    checkDiscriminatorConflict(vu, uzc1, uzc2, s)
}

/**
 * Reads sequence[i, i1) as decimal, assuming every char is '0'..'9'. An empty range returns 0, and
 * any value above Int range, such as "2147483648", returns null.
 */
fun parseDigits(sequence: CharSequence, i: Int, i1: Int): Int? {
    var i2 = i
    var i3 = 0
    while (i2 < i1) {
        // Each char becomes its digit via code - 48, with no check. Accumulating in a Long catches
        // overflow before truncation. For example, "123" steps through 1, 12, 123.
        val l = i3 * 10L + (sequence[i2].code - 48)
        // A value above Int range gives null.
        if (l > Int.MAX_VALUE) {
            return null
        }
        i3 = l.toInt()
        i2++
    }
    // If i ≥ i1 the loop never runs and 0 is returned.
    return i3
}

fun findValueWrapper(w: BinaryOperation, o: Any?, integer: Int?): ValueWrapper? {
    // The result is wrapped only when the evaluation is non-null. A null evaluation gives null
    // rather than a wrapper holding null.
    val o1 = w.evaluate(o, integer)
    if (o1 == null) {
        return null
    }
    return ValueWrapper(o1)
}

fun registerNetworkCallback(
    manager: ConnectivityManager,
    request: NetworkRequest,
    g1: com.appsflyer.g,
): UnregisterAction {
    val si = ConstraintNetworkCallback(g1)
    // The flag starts unset and becomes true only after a successful registration. The returned
    // unregister action carries it.
    val syb1 = RegistrationState(0)
    try {
        WorkLogger.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController register callback")
        manager.registerNetworkCallback(request, si)
        syb1.registered = true
    } catch (e: RuntimeException) {
        // Only exceptions whose class name contains "TooManyRequestsException" are absorbed. Any
        // other RuntimeException propagates.
        if (!e.javaClass.name.contains("TooManyRequestsException", false)) {
            throw e
        }
        val rq = WorkLogger.get()
        val a: String = ConstraintTags.TAG
        // The failure is logged only when the logger's minimum level is at most 3, which is
        // Log.DEBUG.
        if (rq.minLevel <= 3) {
            Log.d(a, "NetworkRequestConstraintController couldn't register callback", e)
        }
        // After a refused registration, g1 is told directly with ConstraintsState(7), and the flag
        // stays false.
        g1.invoke(ConstraintsState(7))
    }
    // An UnregisterAction is returned on both paths, so callers always receive one.
    return UnregisterAction(11, syb1, manager, si)
}

suspend fun animateFloatWithResult(
    hpc1: ScrollHandler,
    j: Float,
    k: AnimState,
    o: DecaySpec,
    function: Function1<Float, Unit>,
): AnimationResult {
    val l = FloatHolder()
    // z is true when the state's current value is non-zero, and it is passed to animateDecay.
    val z = !((k.currentValue() as Number).toFloat() == 0.0f)
    val l5e1 = ScrollStepLambda(j, l, hpc1, function, 0)
    AnimationRunner.animateDecay(k, o, z, l5e1)
    // The holder l is handed to the step lambda. After the decay, j minus what l holds is
    // returned, for example j = 100 and l = 60 give 40.
    val f = j - l.value
    return AnimationResult(f, k)
}

fun animateAndReport(xv1: AnimationScope, hpc1: ScrollHandler, function: Function1<Float, Unit>, f: Float) {
    var a: Float
    try {
        // scrollBy returns the amount actually consumed. Cancellation during the scroll stops the
        // animation and counts as 0 consumed.
        a = hpc1.scrollBy(f)
    } catch (e: CancellationException) {
        xv1.cancelAnimation()
        a = 0.0f
    }
    function.invoke(a)
    // If more than half a unit of the requested step was not consumed, the animation is stopped.
    // For example, f = 10 and a = 3 stop it, while a = 9.7 lets it continue.
    if (Math.abs(f - a) > 0.5f) {
        xv1.cancelAnimation()
    }
}

suspend fun animateWithLimit(
    hpc1: ScrollHandler,
    j: Float,
    f: Float,
    l: AnimState,
    yv1: AnimSpec,
    function: Function1<Float, Unit>,
): AnimationResult {
    val m = FloatHolder()
    // k records the starting value before animateTo moves the state, so the final value can be
    // limited to it.
    val k = (l.currentValue() as Number).toFloat()
    val z = !((l.currentValue() as Number).toFloat() == 0.0f)
    val l5e1 = ScrollStepLambda(f, m, hpc1, function, 1)
    AnimationRunner.animateTo(l, j, yv1, z, l5e1)
    val l1 = l
    // The final value is limited to the starting value through clampTo. For example, a start of 5
    // and an end of 7 give 5.
    val f1 = clampTo((l1.currentValue() as Number).toFloat(), k)
    // The returned amount is the target j minus what the step lambda accumulated in m.
    val f2 = j - m.value
    val zv1 = AnimStates.copyState(l1, 0.0f, f1, 29)
    return AnimationResult(f2, zv1)
}

fun buildPsshBox(uuid: UUID, uuids: Array<UUID>?, bs: ByteArray?): ByteArray {
    // The 32-byte base holds size, type, version word, the 16-byte system UUID and the data-size
    // field. Each key ID adds 16, plus 4 for the count.
    var length = 32
    if (bs != null) {
        length += bs.size
    }
    if (uuids != null) {
        length += (uuids.size * 16) + 4
    }
    // ByteBuffer writes big-endian by default, which parsePsshAtom reads back. For example, no key
    // IDs and 10 data bytes give a 42-byte box whose size field is 42.
    val buffer = ByteBuffer.allocate(length)
    buffer.putInt(length)
    buffer.putInt(1886614376)
    // Version 1 (carrying key IDs) when uuids are given, else version 0.
    buffer.putInt(if (uuids != null) 16777216 else 0)
    buffer.putLong(uuid.mostSignificantBits)
    buffer.putLong(uuid.leastSignificantBits)
    if (uuids != null) {
        buffer.putInt(uuids.size)
        for (uuid1 in uuids) {
            buffer.putLong(uuid1.mostSignificantBits)
            buffer.putLong(uuid1.leastSignificantBits)
        }
    }
    // Null and empty data both write a data size of 0 with no payload, so the box stays 32 bytes
    // when no key IDs are given.
    if (bs == null || bs.isEmpty()) {
        buffer.putInt(0)
    } else {
        buffer.putInt(bs.size)
        buffer.put(bs)
    }
    return buffer.array()
}

fun checkDiscriminatorConflict(
        vu: JsonFormat,
        uzc1: SerializerStrategy<*>,
        uzc2: SerializerStrategy<*>,
        s: String
) {
    val descriptor = uzc2.descriptor
    // The subclass descriptor's JSON names are cached first, then its serial names are looked up.
    ComposeHelpers.cacheJsonNames(vu, descriptor)
    // A property serial name equal to the discriminator s is a conflict and always throws
    // JsonEncodingException.
    if (UiHelpers.cachedSerialNames(descriptor).contains(s)) {
        val s1 = uzc1.descriptor.serialName()
        val s2 = uzc2.descriptor.serialName()
        val s3 = Helpers.concatThree(
                Helpers.concatFive(
                        "Class '",
                        s2,
                        "' cannot be serialized ",
                        if (vu.configuration.classDiscriminatorMode == DiscriminatorMode.ALL_JSON_OBJECTS && s1 == s2)
                            "in ALL_JSON_OBJECTS class discriminator mode"
                        else ErrorHelpers.joinWithChar("as base class '", s1, '\''),
                        " because it has property name that conflicts with JSON class discriminator '"
                ),
                s,
                "'."
        )
        throw JsonEncodingException(
                s3,
                "You can either change class discriminator in JsonConfiguration, or rename property with @SerialName annotation."
        )
    }
}

fun rejectPolymorphicSerializer(gga1: DimenResolver) {
    // Enum, primitive and polymorphic kinds each go to illegalState with their own message. Any
    // other kind returns without effect.
    if (gga1 !is EnumSerialKind) {
        if (gga1 !is PrimitiveSerialKind) {
            if (gga1 !is PolymorphicSerialKind) {
                return
            }
            Errors.illegalState("Actual serializer for polymorphic cannot be polymorphic itself")
        } else {
            Errors.illegalState("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
        }
    } else {
        Errors.illegalState("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
    }
}

fun getClassDiscriminator(vu: JsonFormat, hzc1: Descriptor): String {
    // The first ClassDiscriminatorAnnotation on the descriptor wins. Without one, the configured
    // default discriminator is used.
    for (annotation in hzc1.annotations) {
        if (annotation is ClassDiscriminatorAnnotation) {
            return annotation.discriminator
        }
    }
    return vu.configuration.classDiscriminator
}

fun stripTemplateTags(s: String): String {
    // Both patterns are non-greedy and do not cross line breaks. For example, "a{{x}}b[y]c"
    // becomes "abc", while "[[a]]" leaves "]".
    val s1 = Regex("\\{\\{.*?\\}\\}").replace(s, "")
    return Regex("\\[.*?\\]").replace(s1, "")
}

fun closeQuietly(closeable: Closeable?) {
    // A null closeable is ignored. An IOException from close is swallowed, but any other exception
    // still propagates.
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: IOException) {
        }
    }
}
