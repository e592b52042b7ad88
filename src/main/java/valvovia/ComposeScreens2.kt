/*
 * Gathers standalone helpers and Compose screen pieces for paywall, profile, purchases, help and
 * showcase views. The helpers are plain functions that map raw records to PlaybackItem and
 * ContentItem, read one table of a font file into an ae9, convert a BackEvent, measure text across
 * metric-affecting spans and resolve theme colors. The composables follow one protocol: each opens
 * a restart group, folds its arguments' change checks into a dirty mask, then either emits its
 * layout nodes or skips to the group end, and finally gives the returned scope a value built from
 * its original arguments. Layout variants depend on the LayoutConfig read from
 * LayoutConfigLocals.a, mainly its a and d flags. PaywallContent nests RegisteredAccessSection and
 * RegisteredPaywallSection, and ShowcaseScreen obtains a PaymentViewModel and feeds
 * ShowcaseLineList, which falls back to ShowcaseLinePlaceholder.
 */
package valvovia

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.TypedValue
import android.view.ViewGroup
import android.window.BackEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.belroro.R
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import androidx.compose.runtime.Composer

object ComposeScreens2 {
    /**
     * Nullable, mutable slot for a DelayProvider that starts as null; no function in this object
     * reads or assigns it.
     */
    var sharedInstance: DelayProvider? = null

    const val LAYOUT_FLAG_A: Int = 9

    const val LAYOUT_FLAG_B: Int = 10

    const val LAYOUT_FLAG_C: Int = 12

    /**
     * Scans left to right and stops at the first char whose code is 128 or above or that
     * Character.isLetter accepts. An empty string, or one made only of ASCII digits, spaces and
     * punctuation, gives false. For example, "12-3" returns false, "a1" returns true at index 0,
     * and "9é" returns true at index 1 because é has code 233.
     */
    fun containsLetterOrNonAscii(s: String): Boolean {
        for (i in 0..<s.length) {
            val c = s.get(i)
            if (c.code >= 128 || Character.isLetter(c)) {
                return true
            }
        }
        return false
    }

    /**
     * Consumes the LayoutConfig composition local and reports its a flag, so it must run during
     * composition. The cast throws if the provided value is not a LayoutConfig. screenPadding,
     * contentWidthFraction and contentHorizontalPadding branch on this result.
     */
    fun isTabletLayout(composer: Composer): Boolean {
        return (composer.consume(LayoutConfigLocals.a) as LayoutConfig).a
    }

    /**
     * Rescales only the alpha channel of color; z02.i rebuilds the color with that alpha, and
     * z02.g combines it with backgroundColor. For example, alpha 200 with fraction 0.25 gives
     * Math.round(50.0) = 50, and alpha 255 with fraction 0.5 gives round(127.5) = 128.
     */
    fun scaleColorAlpha(fraction: Float, backgroundColor: Int, color: Int): Int {
        val alpha: Int = Math.round(Color.alpha(color) * fraction)
        return z02.g(z02.i(color, alpha), backgroundColor)
    }

    /**
     * Field-by-field mapping. raw.a, raw.c and raw.m pass through unchanged. The type, the case
     * name reached through raw.d.a.a, and the two raw time fields e and f each go through their
     * converter; no other field of RawPlaybackItem is read.
     */
    fun toPlaybackItem(raw: RawPlaybackItem): PlaybackItem {
        val id = raw.a
        val playbackType = ml2.C(PlaybackType.Companion, raw.b)
        val position = raw.c
        val caseSet = raw.d
        val caseName: String = caseSet.a.a
        val playType = yva(xva(caseName))
        val start = i67.Q(raw.e)
        val end = i67.Q(raw.f)
        val extra: String = raw.m
        return PlaybackItem(id, playbackType, position, playType, start, end, extra)
    }

    /**
     * Maps RawContentItem fields a to n into ContentItem, converting c, k, l, m and n through
     * their helpers and copying the rest. The constructor takes expiration (from raw.m) before
     * delayInfo (from raw.n), the reverse of the raw letter order, so reordering these arguments
     * would swap the two values.
     */
    fun toContentItem(raw: RawContentItem): ContentItem {
        val id = raw.a
        val secondaryId = raw.b
        val converted = t8h.x(raw.c)
        val first: String = raw.d
        val second: String = raw.e
        val third: String = raw.f
        val number: Int = raw.g
        val fourth: String = raw.h
        val fifth: String = raw.i
        val sixth: String = raw.j
        val set = gbi.f0(raw.k)
        val list = fq0.G(raw.l)
        val delayInfo = vma.l(raw.n)
        val expiration = tja.s(raw.m)

        // The trailing 0x4000 is a fixed value passed with every ContentItem built here, whatever
        // the raw input holds.
        return ContentItem(
            id,
            secondaryId,
            converted,
            first,
            second,
            third,
            number,
            fourth,
            fifth,
            sixth,
            set,
            list,
            expiration,
            delayInfo,
            0x4000
        )
    }

    /**
     * Walks a font file's table directory in big-endian order to find one table, then looks inside
     * it for an entry whose tag matches either of two constants. It returns an ae9 positioned at
     * that entry's little-endian root. Working on duplicate() leaves the caller's buffer position
     * and byte order untouched, because a duplicate shares the bytes but keeps its own position
     * and order. After calling ryg.m it returns null when the table count exceeds 100, when no
     * directory record matches, or when the table holds no matching entry.
     */
    fun parseMetadataBox(buffer: MappedByteBuffer): ae9? {
        val duplicate: ByteBuffer = buffer.duplicate()
        duplicate.order(ByteOrder.BIG_ENDIAN)
        (duplicate as Buffer).position(duplicate.position() + 4)
        // Skips the leading 4-byte field and reads the table count as an unsigned 16-bit value, so
        // the bytes 0xFF 0xFF yield 65535 rather than -1.
        val tableCount: Int = duplicate.getShort().toInt() and 0xffff
        // Counts above 100 are rejected rather than walked, which bounds the directory scan to at
        // most 100 records of 16 bytes each.
        if (tableCount > 100) {
            ryg.m("Cannot read metadata.")
            return null
        }
        (duplicate as Buffer).position(duplicate.position() + 6)
        // Offset of the 'meta' table, or -1 when the font has none
        var metaOffset: Long = -1L
        var tableIndex = 0
        // Each directory record is 16 bytes: a 4-byte tag, 4 skipped bytes, a 4-byte offset read
        // unsigned, and 4 more skipped bytes. The loop stops at the first matching tag, so any
        // later record with the same tag is ignored.
        while (tableIndex < tableCount) {
            val tag: Int = duplicate.getInt()
            (duplicate as Buffer).position(duplicate.position() + 4)
            // Masking with 0xffffffffL keeps offsets of 2 GiB and above positive instead of
            // sign-extending them to negative longs.
            val offset: Long = duplicate.getInt().toLong() and 0xffffffffL
            (duplicate as Buffer).position(duplicate.position() + 4)
            if (1835365473 == tag) {
                metaOffset = offset
                break
            }
            tableIndex++
        }
        if (metaOffset != -1L) {
            // The skip is measured from the current position, so afterwards the position equals
            // metaOffset. The table's first 12 bytes are then passed over before its unsigned
            // entry count is read.
            val skip: Int = (metaOffset - duplicate.position()).toInt()
            (duplicate as Buffer).position(duplicate.position() + skip)
            (duplicate as Buffer).position(duplicate.position() + 12)
            val entryCount: Long = duplicate.getInt().toLong() and 0xffffffffL
            var entryIndex: Long = 0
            // Each entry is 12 bytes: a tag, a data offset relative to the table start, and a
            // third int that is read only to advance. Entries with other tags are skipped, and the
            // first accepted entry ends the search.
            while (entryIndex < entryCount) {
                val tag: Int = duplicate.getInt()
                val dataOffset: Long = duplicate.getInt().toLong() and 0xffffffffL
                duplicate.getInt()
                if (1164798569 != tag && 1701669481 != tag) {
                    entryIndex++
                    continue
                }
                (duplicate as Buffer).position((dataOffset + metaOffset).toInt())
                val metadata = ae9()
                // From here on, bytes are read little-endian, and the duplicate keeps that order
                // when it is stored in metadata.d. The absolute getInt and getShort calls below
                // leave the position at the entry start.
                duplicate.order(ByteOrder.LITTLE_ENDIAN)
                val rootOffset: Int = duplicate.getInt(duplicate.position())
                // Worked example: with metaOffset 300 and dataOffset 40 the position is 340. If
                // the int there is 12, the root is 352; if the int at 352 is 8, the vtable sits at
                // 344, and the 16-bit value there goes into metadata.c.
                val root: Int = duplicate.position() + rootOffset
                metadata.d = duplicate
                metadata.a = root
                val vtable: Int = root - duplicate.getInt(root)
                metadata.b = vtable
                metadata.c = (metadata.d as ByteBuffer).getShort(vtable)
                return metadata
            }
        }
        // Reached both when no directory record matched and when the table held no entry with
        // either accepted tag.
        ryg.m("Cannot read metadata.")
        return null
    }

    /**
     * A non-zero resourceId means the value refers to a color resource, which Context.getColor
     * resolves. Otherwise the packed ARGB in data is returned unchanged, as with a literal color
     * written directly in a theme.
     */
    fun resolveColor(context: Context, value: TypedValue): Int {
        val resourceId: Int = value.resourceId
        if (resourceId != 0) {
            return context.getColor(resourceId)
        }
        val data: Int = value.data
        return data
    }

    /**
     * Packs flag and block into a u5b and hands it with scope to zb0.t. The two nulls and the
     * trailing 2 and 3 are fixed, so every caller passes the same extra values.
     */
    fun launchInScope(
        scope: vj2,
        block: CoroutineBlock,
        flag: Boolean
    ): nbe {
        return zb0.t(scope, null, null, u5b(flag, block, null, 2), 3)
    }

    fun bindModifier(chain: hl7, key: c0f): ao8 {
        return m17.T(chain, key)
    }

    /**
     * Takes the bounds from dv2.n(coordinates, true), maps two corners through coordinates.j one
     * at a time, and rebuilds a jxb from the mapped results. Each corner travels as a Long holding
     * the x float's raw bits in the upper 32 bits and the y float's in the lower 32. It must
     * therefore be packed and unpacked with toRawBits and fromBits, not with numeric conversion.
     */
    fun transformBoundsToRect(coordinates: s78): jxb {
        val bounds = dv2.n(coordinates, true)

        val topLeft: Long = coordinates.j(bounds.d())
        val right: Float = bounds.c
        val bottom: Float = bounds.d
        // Worked example: right 10f has raw bits 0x41200000 and bottom 2f has 0x40000000, giving
        // 0x4120000040000000. Masking y with 0xffffffffL keeps a negative y's sign extension from
        // overwriting the x half.
        val bottomRight: Long = coordinates.j(
            (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
        )
        // The result is built from the mapped first corner (from bounds.d()) and the mapped
        // right/bottom corner, in left, top, right, bottom order; only these two corners are
        // carried over.
        return jxb(
            Float.fromBits((topLeft shr 32).toInt()),
            Float.fromBits((topLeft and 0xffffffffL).toInt()),
            Float.fromBits((bottomRight shr 32).toInt()),
            Float.fromBits((bottomRight and 0xffffffffL).toInt())
        )
    }

    /**
     * Renders a column holding a button labelled by a plural string for state.a and two disclaimer
     * texts beneath it. Pressing the button runs a remembered v48 built from onRegister and state.
     */
    fun RegisteredPaywallSection(
        changed: Int,
        onRegister: Function1<*, *>,
        composer: Composer,
        modifier: uk9?,
        state: RegisteredPaywallState
    ) {
        composer.b0(2030905403)
        // Each argument owns a three-bit slot in dirty; the if-expressions write 4 for changed and
        // 2 for unchanged. Bit 8 of changed makes state compare by instance instead of equality.
        // The "or 0x30" fills the modifier slot with bits that the skip test below always reads as
        // unchanged.
        var dirty: Int = (if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
        } else {
            changed
        }) or 0x30
        // The onRegister slot is checked only when the caller left bits 0x180 clear; otherwise the
        // caller's bits are used as given.
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onRegister)) 256 else 128)
        }
        // The body is skipped only when dirty masked with 0x93 equals 146, meaning state unchanged
        // (2), modifier slot (16), onRegister unchanged (128) and bit 0 clear. For example,
        // 2+48+128 masks to 146 and allows skipping, while a changed state gives 4+48+128, which
        // masks to 144 and recomposes.
        val resultModifier: uk9?
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // LayoutConfig.b decides whether the column is capped at the max_btn_width_for_tablet
            // dimension; when it is false, the column uses the bare base modifier.
            val limitButtonWidth: Boolean = (composer.consume(LayoutConfigLocals.a) as LayoutConfig).b
            composer.startReplaceGroup(1784947455)
            val base = rk9.b
            val columnModifier: uk9 = if (limitButtonWidth) SizeModifiers.width(base, DimenResolver.dimensionResource(R.dimen.max_btn_width_for_tablet, composer)) else base
            composer.endReplaceGroup()

            // The policy, locals, key hash and materialized modifier are computed before the node
            // starts. The NodeUpdater writes then attach them to the node just opened, so every
            // child emitted afterwards belongs to this column until endNode.
            val policy = m12.a(dcc.c, i07.p, composer, 48)
            val hashCode: Int = java.lang.Long.hashCode(composer.T)
            val localMap = composer.m()
            val materialized = i6h.O(composer, columnModifier)
            val factory = ComposeUiNode.Constructor
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.m0()
            }

            NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
            NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
            NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
            NodeUpdater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)

            val count = state.a
            // state.a serves both as the quantity that selects the plural form and as its format
            // argument.
            val buttonText: String =
                dua.p(R.plurals.cis_paywall_registered_button, count, arrayOf<Any?>(count), composer)

            // The click lambda is rebuilt when onRegister's slot reads 256 (changed) or state
            // changed. When bit 8 is set, state's slot bits cannot settle the question, so
            // composer.changedInstance(state) is asked again. Otherwise the stored lambda is
            // reused and the button keeps the same callback object.
            val invalid: Boolean = ((dirty and 0x380) == 256) or
                    ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.changedInstance(state)))
            var onClick: Any? = composer.rememberedValue()
            if (invalid || onClick === f62.a) {
                onClick = v48(20, onRegister, state)
                composer.j0(onClick)
            }

            // The button gets a 24dp bottom margin through l22.V. In this file, a 7 accompanies
            // l22.V calls where only the fourth padding is non-zero, and a 13 accompanies calls
            // where only the second is.
            seh.d(
                buttonText,
                onClick as Function0<*>,
                l22.V(
                    base,
                    0f,
                    0f,
                    0f,
                    DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer),
                    7
                ),
                false,
                0f,
                composer,
                0,
                24
            )

            // The first disclaimer inserts state.c into its format string, is colored r02.c and
            // has an 8dp bottom gap. The second takes no arguments, is colored r02.d and has no
            // padding.
            val firstDisclaimer: String = dua.w(
                R.string.cis_paywall_registered_disclaimer_1,
                arrayOf<Any?>(state.c),
                composer
            )
            val typography = qif.a

            val firstStyle = nxe.a(
                zgf.l(typography, composer),
                r02.c,
                0L,
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777214
            )
            jwe.b(
                firstDisclaimer,
                l22.V(
                    base.fillMaxWidth(1.0f),
                    0f,
                    0f,
                    0f,
                    DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer),
                    7
                ),
                0L,
                0L,
                0L,
                kse(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                firstStyle,
                composer,
                0,
                0,
                65020
            )
            val secondDisclaimer: String =
                dua.v(R.string.cis_paywall_registered_disclaimer_2, composer)
            val secondStyle = nxe.a(
                zgf.l(typography, composer),
                r02.d,
                0L,
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777214
            )

            jwe.b(
                secondDisclaimer,
                base.fillMaxWidth(1.0f),
                0L,
                0L,
                0L,
                kse(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                secondStyle,
                composer,
                48,
                0,
                65020
            )
            // Closes the column node opened before the NodeUpdater writes; the two disclaimers are
            // its last children.
            composer.endNode()
            resultModifier = base
        } else {
            // On skip, the existing children stay in place and the caller's modifier is kept for
            // the replay value.
            composer.skipToGroupEnd()
            resultModifier = modifier
        }
        val recomposeScope = composer.endRestartGroup()
        // A null scope means nothing will restart this call. Otherwise the scope's d receives a gr
        // built from the original changed value and arguments.
        if (recomposeScope != null) {
            recomposeScope.d = gr(
                changed,
                24,
                state,
                resultModifier,
                onRegister
            )
        }
    }

    /**
     * Draws a full-size box tinted r02.g at resultAlpha, with a remembered click handler and one
     * gib.b child. Bit 2 of defaults marks alpha as omitted, and in that case 0.5 is used.
     */
    fun SpacerLine(modifier: uk9?, alpha: Float, composer: Composer, changed: Int, defaults: Int) {
        composer.b0(-1280642870)
        var dirty: Int = changed or 6
        val alphaDefault: Int = defaults and 2
        if (alphaDefault != 0) {
            // With alpha omitted, both slots are set to 6 and 0x30, so bit 0 of changed is the
            // only flag left that can force execution. Otherwise the alpha slot gets 32 or 16 from
            // composer.d(alpha).
            dirty = changed or 0x36
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(alpha)) 32 else 16)
        }

        var resultModifier: uk9? = modifier
        var resultAlpha: Float = alpha
        // 0x13 selects bit 0 plus one bit from each of the first two slots. 18 is modifier (2)
        // plus alpha unchanged (16), the only combination that allows a skip.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (alphaDefault != 0) {
                // Worked example: defaults 2 gives resultAlpha 0.5, so the background is r02.g at
                // half alpha; defaults 0 uses the passed alpha, e.g. 0.3.
                resultAlpha = 0.5f
            }

            val base = rk9.b
            val background = hwd.h(
                base.fillMaxSize(1.0f),
                k02.b(resultAlpha, r02.g),
                dcc.k
            )
            // ry5(19) is built only when rememberedValue returns f62.a, and no key ever causes it
            // to be rebuilt.
            var onTap: Any? = composer.rememberedValue()
            if (onTap === f62.a) {
                onTap = ry5(19)
                composer.j0(onTap)
            }

            val boxModifier = dcc.t0(background, onTap as Function0<*>)

            val policy = j31.c(i07.g, false)
            val hashCode: Int = java.lang.Long.hashCode(composer.T)
            val localMap = composer.m()
            val materialized = i6h.O(composer, boxModifier)
            val factory = ComposeUiNode.Constructor
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.m0()
            }

            NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
            NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
            NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
            NodeUpdater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)

            // gib.b, drawn with r02.j, is emitted before endNode so it lands inside the box as its
            // only child.
            gib.b(null, r02.j, 0f, 0L, 0, composer, 0, 29)
            composer.endNode()
            resultModifier = base
        } else {
            composer.skipToGroupEnd()
        }

        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope != null) {
            // The replay receives resultAlpha, which is 0.5 after a defaulted run, together with
            // the original changed and defaults bits.
            recomposeScope.d = en8(
                resultModifier,
                resultAlpha,
                changed,
                defaults
            )
        }
    }

    /**
     * Lays out a column: zz6.c given state.d, then a plural access line, then pif.b. The bottom
     * space after zz6.c depends on whether state.d is an ExpiredMarker and on the LayoutConfig
     * flags.
     */
    fun RegisteredAccessSection(
        state: RegisteredPaywallState,
        modifier: uk9,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(1707047130)
        // Bit 8 of changed switches the state comparison to instance identity. The modifier slot
        // is compared only when the caller left bits 0x30 clear.
        var dirty: Int = if ((changed and 6) == 0) {
            changed or (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2)
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }

        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val policy = m12.a(dcc.c, i07.p, composer, 48)
            val hashCode: Int = java.lang.Long.hashCode(composer.T)
            val localMap = composer.m()
            val materialized = i6h.O(composer, modifier)
            val factory = ComposeUiNode.Constructor
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.m0()
            }

            NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
            NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
            NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
            NodeUpdater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)

            val marker = state.d
            val base = rk9.b
            val fullWidth = base.fillMaxWidth(1.0f)
            // Padding table in dp. Expired: a true → 32, a false and d true → 32, otherwise 48.
            // Not expired: a true → 20, d true → 32, otherwise 48. For example, a false, d true
            // and not expired selects margin_padding_32dp.
            val expired: Boolean = state.d is ExpiredMarker
            var paddingRes: Int = R.dimen.margin_padding_48dp
            val bottomPadding: Float
            if (expired) {
                // Each branch opens a replace group with its own key, so the differing local reads
                // inside it do not shift the slots that follow. The a-true branch still opens and
                // closes an empty inner group to keep the same shape.
                composer.startReplaceGroup(-1721598875)
                val local: xh5 = LayoutConfigLocals.a
                val compact: Boolean
                if ((composer.consume(local) as LayoutConfig).a) {
                    composer.startReplaceGroup(-543343084)
                    composer.endReplaceGroup()
                    compact = true
                } else {
                    composer.startReplaceGroup(-1125905537)
                    compact = (composer.consume(local) as LayoutConfig).d
                    composer.endReplaceGroup()
                }
                bottomPadding = DimenResolver.dimensionResource(if (compact) R.dimen.margin_padding_32dp else paddingRes, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1721596191)
                composer.startReplaceGroup(-879453938)
                val local: xh5 = LayoutConfigLocals.a
                if ((composer.consume(local) as LayoutConfig).a) {
                    paddingRes = R.dimen.margin_padding_20dp
                } else if ((composer.consume(local) as LayoutConfig).d) {
                    paddingRes = R.dimen.margin_padding_32dp
                }
                composer.endReplaceGroup()
                bottomPadding = DimenResolver.dimensionResource(paddingRes, composer)
                composer.endReplaceGroup()
            }

            // zz6.c fills the width and uses the chosen padding as its bottom space. Both branch
            // groups are already closed, so this call sits at the same slot position whichever
            // branch ran.
            zz6.c(marker, l22.V(fullWidth, 0f, 0f, 0f, bottomPadding, 7), composer, 0)

            // The same state.a selects the plural form and fills its argument; the text keeps a
            // 24dp bottom gap before pif.b.
            val count = state.a
            val accessText: String = dua.p(
                R.plurals.cis_paywall_registered_access,
                count,
                arrayOf<Any?>(count),
                composer
            )
            val style = zgf.b(qif.a, composer)

            jwe.b(
                accessText,
                l22.V(
                    base.fillMaxWidth(1.0f),
                    0f,
                    0f,
                    0f,
                    DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer),
                    7
                ),
                0L,
                0L,
                0L,
                kse(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                0,
                0,
                65020
            )
            pif.b(0, composer, null)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }

        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope != null) {
            // b51 receives the original state, modifier and changed bits for a later restart.
            recomposeScope.d = b51(
                state,
                modifier,
                changed,
                26
            )
        }
    }

    /**
     * Copies the four fields every BackEvent has and reads frameTimeMillis only on API 36 and
     * above, where that getter exists; older devices get 0. nu9 takes swipe edge, progress, x, y
     * and time in that order, which differs from the order the fields are read.
     */
    fun toBackEventData(event: BackEvent): nu9 {
        val touchX: Float = event.touchX
        val touchY: Float = event.touchY
        val progress: Float = event.progress
        val swipeEdge: Int = event.swipeEdge

        val frameTimeMillis: Long = if (Build.VERSION.SDK_INT >= 36) event.frameTimeMillis else 0L
        return nu9(
            swipeEdge,
            progress,
            touchX,
            touchY,
            frameTimeMillis
        )
    }

    /**
     * Draws a full-width box of fixed height, with the logo at 55% width aligned by i07.g and a
     * close icon aligned by i07.h that runs onClose. Both slot checks always run, and their bits
     * are or-ed with changed rather than gated by it.
     */
    fun FlowHeader(
        changed: Int,
        onClose: () -> Unit,
        composer: Composer,
        modifier: uk9
    ) {
        composer.b0(1065193035)
        val dirty: Int = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changedInstance(onClose)) 32 else 16)
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // The height comes from flow_header_height and the width fills the parent, both
            // layered on top of the caller's modifier.
            val headerModifier = SizeModifiers.height(modifier.fillMaxWidth(1.0f), DimenResolver.dimensionResource(R.dimen.flow_header_height, composer))

            val policy = j31.c(i07.c, false)
            val hashCode: Int = java.lang.Long.hashCode(composer.T)
            val localMap = composer.m()
            val materialized = i6h.O(composer, headerModifier)
            val factory = ComposeUiNode.Constructor
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.m0()
            }

            NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
            NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
            NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
            NodeUpdater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)

            val logo = yfa.x(R.drawable.ic_obverix_logo, 0, composer)
            val logoTint = r02.b
            val base = rk9.b
            val logoModifier = base.fillMaxWidth(0.55f)
            val center = i07.g
            val boxScope = v31.a

            // The logo painter from yfa.x is tinted r02.b and placed through boxScope.a with
            // i07.g.
            i87.a(logo, boxScope.a(logoModifier, center), logoTint, composer, 56, 0)
            // The shift moves onClose's slot from bits 4–6 to bits 25–27, the slot of qga.a's
            // ninth argument, which is onClose. For example, a changed onClose gives 32, and (32
            // shl 21) and 0xe000000 = 0x4000000, which is 4 shl 24, the changed marker of that
            // slot.
            qga.a(
                R.drawable.ic_close_round,
                boxScope.a(base, i07.h),
                false,
                0f,
                null,
                null,
                null,
                0L,
                onClose,
                composer,
                (dirty shl 21) and 0xe000000,
                252
            )

            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }

        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.d = n71(
                modifier,
                onClose,
                changed,
                2
            )
        }
    }

    /**
     * Fills a full-size box with one of two children chosen by state.m. One is o27.h behind a
     * pointer-input modifier keyed on four inset sizes; the other is j67.i filling the box.
     */
    fun ProfileSection(
        state: ScreenState,
        onAction: Function1<*, *>,
        modifier: uk9,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(166999964)
        // All three comparisons always run and are or-ed with changed, placing state in bits 0xe,
        // onAction in 0x70 and modifier in 0x380.
        val dirty: Int = changed or (if (composer.changedInstance(state)) 4 else 2) or
                (if (composer.changedInstance(onAction)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val boxModifier = modifier.fillMaxSize(1.0f)

            val policy = j31.c(i07.c, false)
            val hashCode: Int = java.lang.Long.hashCode(composer.T)
            val localMap = composer.m()
            val materialized = i6h.O(composer, boxModifier)
            val factory = ComposeUiNode.Constructor
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.m0()
            }

            NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
            NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
            NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
            NodeUpdater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)

            val base = rk9.b
            if (state.m) {
                composer.startReplaceGroup(-1225815576)
                val fillModifier = base.fillMaxSize(1.0f)

                composer.startReplaceGroup(80468508)
                val keys: Array<Any?> = arrayOfNulls<Any>(4)
                // The four sizes come from lzh.T over m5b.d(composer).h and pass through
                // density.s0, with the layout direction passed for the two horizontal sides. They
                // are used both as the une keys and as the al9 handler's inputs.
                val insets = lzh.T(m5b.d(composer).h, composer)
                val density = composer.consume(n72.h) as oh3
                val layoutDirection = composer.consume(n72.n) as t78
                val left: Float = density.s0(insets.d(layoutDirection))
                val right: Float = density.s0(insets.b(layoutDirection))
                val top: Float = density.s0(insets.c())
                val bottom: Float = density.s0(insets.a())
                keys[0] = left
                keys[1] = right
                keys[2] = top
                keys[3] = bottom

                // Kotlin's or does not short-circuit, so composer.d runs for all four sizes on
                // every pass. The handler is rebuilt whenever any of these calls reports true.
                val invalid: Boolean = composer.d(left) or composer.d(right) or composer.d(top) or composer.d(bottom)
                var handler: Any? = composer.rememberedValue()
                if (invalid || handler === f62.a) {
                    handler = al9(left, right, top, bottom)
                    composer.j0(handler)
                }
                val inputHandler = handler as PointerInputEventHandler
                val pointerModifier = fillModifier.C(une(null, null, keys, inputHandler, 3))
                composer.endReplaceGroup()

                // 8 is or-ed into the state slot so o27.h compares state by instance, as the bit-8
                // tests in this file do. onAction's slot passes through unchanged.
                o27.h(
                    state,
                    onAction,
                    pointerModifier,
                    composer,
                    (dirty and 0x70) or ((dirty and 0xe) or 8)
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1225585401)

                // 0x188 adds the same bit 8 and fills the third slot with 0x180, which the
                // callee's skip test reads as unchanged.
                j67.i(
                    state,
                    onAction,
                    base.fillMaxSize(1.0f),
                    composer,
                    (dirty and 0x70) or (0x188 or (dirty and 0xe))
                )
                composer.endReplaceGroup()
            }

            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }

        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.d = qh8(
                changed,
                10,
                state,
                onAction,
                modifier
            )
        }
    }

    /**
     * Emits a column with two placeholder boxes. The first is a small avatar block filled with
     * r02.e and shaped by zsg.k with kdc.a. Below it, 8dp lower, is a bar as wide as the avatar
     * and skeleton_width_8dp tall, tinted r02.d at 0.24 alpha with 8dp corners.
     */
    fun SettingsProfileSkeleton(changed: Int, composer: Composer, modifier: uk9?) {
        composer.b0(-162024854)
        // "or 6" marks the single slot as unchanged, so the test below depends only on bit 0 and
        // on whether the composer is skipping.
        val dirty: Int = changed or 6
        var resultModifier: uk9? = modifier
        if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val policy = m12.a(dcc.c, i07.o, composer, 0)
            val hashCode: Int = java.lang.Long.hashCode(composer.T)
            val localMap = composer.m()
            val base = rk9.b
            val materialized = i6h.O(composer, base)
            val factory = ComposeUiNode.Constructor
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.m0()
            }

            NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
            NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
            NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
            NodeUpdater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)

            val avatarModifier = zsg.k(
                SizeModifiers.size(base, DimenResolver.dimensionResource(R.dimen.settings_profile_avatar_width_small, composer)),
                kdc.a
            )
            val placeholderColor = r02.e
            val shape = dcc.k
            j31.a(0, composer, hwd.h(avatarModifier, placeholderColor, shape))
            j31.a(
                0,
                composer,
                hwd.h(
                    uf1.v(
                        R.dimen.corners_8dp,
                        composer,
                        SizeModifiers.height(SizeModifiers.width(l22.V(
                                    base,
                                    0f,
                                    DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer),
                                    0f,
                                    0f,
                                    13
                                ), DimenResolver.dimensionResource(R.dimen.settings_profile_avatar_width_small, composer)), DimenResolver.dimensionResource(R.dimen.skeleton_width_8dp, composer))
                    ),
                    k02.b(0.24f, r02.d),
                    shape
                )
            )
            composer.endNode()

            resultModifier = base
        } else {
            composer.skipToGroupEnd()
        }

        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.d = rh(
                resultModifier,
                changed,
                11
            )
        }
    }

    /**
     * Inside a full-size centered box, stacks an optional dimming layer and a column that holds
     * RegisteredAccessSection and RegisteredPaywallSection between weighted a98 entries.
     */
    fun PaywallContent(
        changed: Int,
        onAction: Function1<*, *>,
        composer: Composer,
        modifier: uk9?,
        state: RegisteredPaywallState
    ) {
        composer.b0(635016705)
        // "or 0x180" fills the modifier slot so it never reads as changed; state and onAction are
        // always compared by instance.
        val dirty: Int =
            changed or (if (composer.changedInstance(state)) 4 else 2) or (if (composer.changedInstance(onAction)) 32 else 16) or 0x180
        val resultModifier: uk9?
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val local: xh5 = LayoutConfigLocals.a
            val tablet: Boolean = (composer.consume(local) as LayoutConfig).a
            val wideScreen: Boolean = (composer.consume(local) as LayoutConfig).d
            val center = i07.g
            val base = rk9.b
            val boxModifier = base.fillMaxSize(1.0f)
            val policy = j31.c(center, false)
            val hashCode: Int = java.lang.Long.hashCode(composer.T)
            val localMap = composer.m()
            val materialized = i6h.O(composer, boxModifier)
            val factory = ComposeUiNode.Constructor
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.m0()
            }

            val setPolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(policy, setPolicy, composer)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(localMap, setLocalMap, composer)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            NodeUpdater.set(hashCode, setHash, composer)
            val reusableUpdate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            NodeUpdater.init(reusableUpdate, composer)
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(materialized, setModifier, composer)

            // The pp7.a layer, r02.f at 0.4 alpha over the whole box, is drawn only when state.d
            // is not an ExpiredMarker. The empty group in the other branch keeps the group
            // structure of both branches alike.
            if (state.d !is ExpiredMarker) {
                composer.startReplaceGroup(109860134)
                pp7.a(
                    k02.b(0.4f, r02.f),
                    base.fillMaxSize(1.0f),
                    composer,
                    48
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(109984103)
                composer.endReplaceGroup()
            }

            val scrollState = zeh.D(composer)
            // The width fraction is built only while the slot holds f62.a: 0.54 if LayoutConfig.d
            // is true at that moment, else 1.0. A later change of d does not replace it.
            var widthHolder: Any? = composer.rememberedValue()
            val empty = f62.a
            if (widthHolder === empty) {
                val created = rga(if (wideScreen) 0.54f else 1.0f)
                composer.j0(created)
                widthHolder = created
            }
            val widthFraction = widthHolder as rga
            val horizontalAlignment = i07.p
            val startPadding: Float = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer)
            val endPadding: Float = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer)
            val bottomPadding: Float = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer)
            // The column takes the remembered fraction of the width and the full height, with the
            // 16dp, 32dp, 16dp and 16dp paddings passed to l22.U. For example, with d true it
            // spans 54% of the width.
            val contentModifier = l22.U(
                        base,
                        startPadding,
                        DimenResolver.dimensionResource(R.dimen.margin_padding_32dp, composer),
                        endPadding,
                        bottomPadding
                    ).fillMaxWidth(widthFraction.i()).fillMaxHeight(1.0f)

            // Scrolling through zeh.E is added only when LayoutConfig a or d is true; otherwise
            // the column does not scroll and must fit the available height.
            val columnModifier = if (tablet || wideScreen) {
                zeh.E(contentModifier, scrollState, true, true)
            } else {
                contentModifier
            }

            val columnPolicy = m12.a(dcc.c, horizontalAlignment, composer, 48)
            val columnHash: Int = java.lang.Long.hashCode(composer.T)
            val columnLocalMap = composer.m()
            val columnMaterialized = i6h.O(composer, columnModifier)
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.m0()
            }

            NodeUpdater.set(columnPolicy, setPolicy, composer)
            NodeUpdater.set(columnLocalMap, setLocalMap, composer)
            // Here the key-hash write and the reusable-node init go through uf1.y, which receives
            // the same setHash and reusableUpdate that the outer box used.
            uf1.y(columnHash, composer, setHash, composer, reusableUpdate)
            NodeUpdater.set(columnMaterialized, setModifier, composer)

            val topWeight = 5.0f
            if (!(5.0f > 0.0)) {
                mj7.a("invalid weight; must be greater than zero")
            }
            // The a98 entries with weights 5 and 1 go in through dua.f on either side of
            // RegisteredAccessSection, so the 5 always comes first.
            dua.f(composer, a98(if (5.0f > Float.MAX_VALUE) Float.MAX_VALUE else topWeight, true))

            val accessModifier = l22.V(
                base,
                0f,
                0f,
                0f,
                DimenResolver.dimensionResource(R.dimen.margin_padding_32dp, composer),
                7
            )
            // Passes state's slot bits and sets bit 8, so both children compare state by instance.
            // Their other slots start at 0, which makes them run their own checks.
            val sectionChanged: Int = (dirty and 0xe) or 8
            RegisteredAccessSection(state, accessModifier, composer, sectionChanged)

            if (!(1.0f > 0.0)) {
                mj7.a("invalid weight; must be greater than zero")
            }
            dua.f(composer, a98(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))

            // onAction's slot reads 32 only when onAction changed; that rebuilds the xra adapter
            // handed to RegisteredPaywallSection.
            val actionChanged: Boolean = (dirty and 0x70) == 32
            var onRegister: Any? = composer.rememberedValue()
            if (actionChanged || onRegister === empty) {
                onRegister = xra(onAction, 7)
                composer.j0(onRegister)
            }

            RegisteredPaywallSection(
                sectionChanged,
                onRegister as Function1<*, *>,
                composer,
                null,
                state
            )
            // The two endNode calls close the column first and then the box, in reverse of the
            // order they were opened.
            composer.endNode()
            composer.endNode()
            resultModifier = base
        } else {
            composer.skipToGroupEnd()
            resultModifier = modifier
        }

        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.d = qh8(
                changed,
                15,
                state,
                onAction,
                resultModifier
            )
        }
    }

    /**
     * Builds a help-screen column with three parts: a top bar with a back action, a weighted list
     * of source's items, and a footer with a divider, a description and a centered button of
     * capped width. Each action reaches onAction through a k3d adapter created with 23, 24 or 25.
     */
    fun ProfileSection2(
        modifier: uk9,
        source: ItemSource2,
        onAction: Function1<*, *>,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(712595231)
        val dirty: Int =
            changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInstance(source)) 32 else 16) or
                    (if (composer.changedInstance(onAction)) 256 else 128)
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val verticalArrangement = dcc.c
            val horizontalAlignment = i07.o
            val policy = m12.a(verticalArrangement, horizontalAlignment, composer, 0)
            val hashCode: Int = java.lang.Long.hashCode(composer.T)
            val localMap = composer.m()
            val materialized = i6h.O(composer, modifier)
            val factory = ComposeUiNode.Constructor
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.m0()
            }

            val setPolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(policy, setPolicy, composer)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(localMap, setLocalMap, composer)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            NodeUpdater.set(hashCode, setHash, composer)
            val reusableUpdate = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            NodeUpdater.init(reusableUpdate, composer)
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(materialized, setModifier, composer)

            val title: String = dua.v(R.string.settings_help_faq_title, composer)
            // actionBits equals 256 only when onAction changed. All three k3d adapters share this
            // test, so they are rebuilt together.
            val actionBits: Int = dirty and 0x380
            var onBack: Any? = composer.rememberedValue()
            val empty = f62.a
            if (actionBits == 256 || onBack === empty) {
                onBack = k3d(onAction, 23)
                composer.j0(onBack)
            }

            t07.x(onBack as Function0<*>, title, null, true, false, false, composer, 3072, 52)

            val topPadding: Float = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer)
            val base = rk9.b
            val paddedModifier = l22.V(base, 0f, topPadding, 0f, 0f, 13)
            val weight = 1.0f
            val fullWidth = paddedModifier.fillMaxWidth(1.0f)
            if (!(1.0f > 0.0)) {
                mj7.a("invalid weight; must be greater than zero")
            }
            // The list fills the width below a 16dp top gap and carries the weight-1 a98 modifier;
            // the footer column follows it.
            val listModifier = fullWidth.C(a98(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
            // source.b is passed to gta.a as its enabled flag.
            val enabled: Boolean = source.b
            var onItemClick: Any? = composer.rememberedValue()
            if (actionBits == 256 || onItemClick === empty) {
                onItemClick = k3d(onAction, 24)
                composer.j0(onItemClick)
            }

            // The list content is a t8h.D block over m5d(1, source), so it reads source when it
            // runs.
            gta.a(
                3072,
                0,
                onItemClick as Function0<*>,
                t8h.D(1412043044, m5d(1, source), composer),
                composer,
                listModifier,
                enabled
            )

            // The footer is a nested column on the bare base modifier. It is closed by the first
            // of the two endNode calls at the end, and the second closes the outer column.
            val footerPolicy = m12.a(verticalArrangement, horizontalAlignment, composer, 0)
            val footerHash: Int = java.lang.Long.hashCode(composer.T)
            val footerLocalMap = composer.m()
            val footerMaterialized = i6h.O(composer, base)
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.m0()
            }

            NodeUpdater.set(footerPolicy, setPolicy, composer)
            NodeUpdater.set(footerLocalMap, setLocalMap, composer)
            uf1.y(footerHash, composer, setHash, composer, reusableUpdate)
            NodeUpdater.set(footerMaterialized, setModifier, composer)

            pt6.d(null, r02.d, DimenResolver.dimensionResource(R.dimen.line_size, composer), composer, 0, 9)

            val verticalPadding: Float = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer)
            h67.c(
                l22.S(base, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), verticalPadding),
                dua.v(R.string.settings_help_faq_site_desc, composer),
                null,
                null,
                0L,
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                zgf.i(qif.a, composer),
                null,
                composer,
                0,
                0,
                786428
            )
            // The button has 16dp margins on three sides and a width range from 0 up to
            // max_btn_width_for_tablet, and c57 with i07.p aligns it horizontally.
            val buttonModifier = SizeModifiers.widthIn(l22.V(
                    base,
                    DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer),
                    0f,
                    DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer),
                    DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer),
                    2
                ), 0.0f, DimenResolver.dimensionResource(R.dimen.max_btn_width_for_tablet, composer), 1)
            val centerHorizontally = i07.p
            val alignedModifier = buttonModifier.C(c57(centerHorizontally))

            val buttonText: String = dua.v(R.string.settings_help_faq_btn_site, composer)
            var onOpenSite: Any? = composer.rememberedValue()
            if (actionBits == 256 || onOpenSite === empty) {
                onOpenSite = k3d(onAction, 25)
                composer.j0(onOpenSite)
            }

            trf.b(0, 8, buttonText, onOpenSite as Function0<*>, composer, alignedModifier, false)

            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }

        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.d = qh8(
                changed,
                29,
                modifier,
                source,
                onAction
            )
        }
    }

    /**
     * Shows either an error view with a retry action or a column with a top bar and the purchases
     * list, depending on state.c. A remembered ms9 is shared by the side effect and the list's ft9
     * callback.
     */
    fun PurchasesSection(
        modifier: uk9,
        state: PurchasesState,
        onAction: Function1<*, *>,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(1502296641)
        // Bit 0x40 of changed, the state slot's counterpart of bit 8, switches state to an
        // instance comparison. Each slot is compared only when the caller left its bits clear.
        var dirty: Int = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(state) else composer.changedInstance(state)) 32 else 16)
        }
        val fullDirty: Int = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onAction)) 256 else 128) else dirty
        if (composer.shouldExecute((fullDirty and 0x93) != 146, fullDirty and 1)) {
            val wideScreen: Boolean = (composer.consume(LayoutConfigLocals.a) as LayoutConfig).d
            var stateHolder: Any? = composer.rememberedValue()
            val empty = f62.a
            if (stateHolder === empty) {
                // l22.i(0, 1, null, 5) is built only while the slot holds f62.a. The same object
                // is then passed to b3c and to ft9.
                stateHolder = l22.i(0, 1, null, 5)
                composer.j0(stateHolder)
            }
            val sharedState = stateHolder as ms9

            val groupKey: Int
            val paddingRes: Int
            if (wideScreen) {
                groupKey = 598072847
                paddingRes = R.dimen.margin_padding_24dp
            } else {
                groupKey = 598074895
                paddingRes = R.dimen.margin_padding_16dp
            }
            // Uses 24dp when LayoutConfig.d is true and 16dp otherwise; each choice passes its own
            // group key to uf1.a.
            val horizontalPadding: Float = uf1.a(composer, groupKey, paddingRes, composer, false)

            val stateChanged: Boolean = composer.changedInstance(sharedState)
            val actionBits: Int = fullDirty and 0x380
            // b3c is rebuilt when the shared state instance or onAction changes; otherwise gbi.u
            // receives the stored effect again.
            val invalid: Boolean = stateChanged or (actionBits == 256)
            var effect: Any? = composer.rememberedValue()
            if (invalid || effect === empty) {
                effect = b3c(sharedState, onAction, null, 14)
                composer.j0(effect)
            }

            gbi.u(Unit, effect as Function2<*, *, *>, composer)

            // Any code other than ErrorCode.NO_ERROR replaces the whole content with zz6.d, which
            // receives state.c and the retry adapter.
            if (state.c != ErrorCode.NO_ERROR) {
                composer.startReplaceGroup(598084060)
                var onRetry: Any? = composer.rememberedValue()
                if (actionBits == 256 || onRetry === empty) {
                    onRetry = m7d(onAction, 29)
                    composer.j0(onRetry)
                }

                zz6.d(null, onRetry as Function0<*>, state.c, false, false, false, composer, 3072, 49)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(598091122)
                val policy = m12.a(dcc.c, i07.o, composer, 0)
                val hashCode: Int = java.lang.Long.hashCode(composer.T)
                val localMap = composer.m()
                val materialized = i6h.O(composer, modifier)
                val factory = ComposeUiNode.Constructor
                composer.d0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.m0()
                }

                NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)

                val title: String = dua.v(R.string.settings_purchases_title, composer)
                var onBack: Any? = composer.rememberedValue()
                if (actionBits == 256 || onBack === empty) {
                    onBack = bcd(onAction, 0)
                    composer.j0(onBack)
                }

                t07.x(onBack as Function0<*>, title, null, false, false, false, composer, 0, 60)

                val listModifier = l22.T(rk9.b, horizontalPadding, 0f, 2)

                var onPurchaseHolder: Any? = composer.rememberedValue()
                if (actionBits == 256 || onPurchaseHolder === empty) {
                    onPurchaseHolder = bcd(onAction, 1)
                    composer.j0(onPurchaseHolder)
                }
                val onPurchase = onPurchaseHolder as Function0<*>

                var onItemHolder: Any? = composer.rememberedValue()
                if (actionBits == 256 || onItemHolder === empty) {
                    onItemHolder = x8d(onAction, 5)
                    composer.j0(onItemHolder)
                }
                val onItemAction = onItemHolder as Function1<*, *>

                // ft9 depends only on sharedState, so unlike the three onAction adapters above it
                // is rebuilt only when that instance changes.
                val sharedStateChanged: Boolean = composer.changedInstance(sharedState)
                var onStateHolder: Any? = composer.rememberedValue()
                if (sharedStateChanged || onStateHolder === empty) {
                    onStateHolder = ft9(21, sharedState)
                    composer.j0(onStateHolder)
                }
                val onStateChange = onStateHolder as Function1<*, *>

                // The shift moves the state slot (bits 4–6) down to slot 0, and "or 8" forces an
                // instance comparison. For example, a changed state gives 32, (32 shr 3) and 0xe =
                // 4, so mbd.a receives 12.
                mbd.a(
                    state,
                    onPurchase,
                    onItemAction,
                    onStateChange,
                    listModifier,
                    composer,
                    8 or ((fullDirty shr 3) and 0xe)
                )

                composer.endNode()
                // endNode closes the column before endReplaceGroup closes the branch group. The
                // error branch opens no node, so it only calls endReplaceGroup.
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }

        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.d = frc(
                modifier,
                state,
                onAction,
                changed,
                8
            )
        }
    }

    /**
     * Obtains a PaymentViewModel from the current ViewModelStoreOwner, keyed by source.a, and runs
     * the nf side effect. It then reads viewModel.g through gra.m as a ShowcaseLineState and
     * renders it with ShowcaseLineList on the base modifier.
     */
    fun ShowcaseScreen(source: ShowcaseSource, composer: Composer, changed: Int) {
        composer.b0(-157987433)
        val dirty: Int = (if (composer.changed(source)) 4 else 2) or changed
        val base = rk9.b
        val fullDirty: Int = dirty or (if (composer.changed(base)) 32 else 16)
        if (composer.shouldExecute((fullDirty and 0x13) != 18, fullDirty and 1)) {
            // With source.a as the key, two sources whose a values print the same share one view
            // model in the owner's store, while different values get separate instances.
            val key: String = source.a.toString()

            val owner = yo8.a(composer)
            // With no owner available, ryg.p is called with the message and the function returns
            // at once, with no view model created.
            if (owner == null) {
                ryg.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }

            val scope = co.K(gra.q(owner), composer)
            val extras = gra.p(owner)

            val viewModel = androidx.datastore.preferences.protobuf.n.t(
                i0c.a.b(PaymentViewModel::class.java),
                owner,
                key,
                scope,
                extras,
                composer
            ) as PaymentViewModel
            val uiEvents = composer.consume(xxe.c) as UiEvent

            // The nf effect is rebuilt when the view model instance, the source (slot 0 reading 4)
            // or the UiEvent object changes.
            val invalid: Boolean = composer.changedInstance(viewModel) or ((fullDirty and 0xe) == 4) or composer.changedInstance(uiEvents)
            var effect: Any? = composer.rememberedValue()
            val empty = f62.a
            if (invalid || effect === empty) {
                effect = nf(viewModel, source, uiEvents, null, 20)
                composer.j0(effect)
            }

            gbi.u(source, effect as Function2<*, *, *>, composer)

            val lineState = gra.m(viewModel.g, composer, 0).value as ShowcaseLineState
            val viewModelChanged: Boolean = composer.changedInstance(viewModel)
            var onAccept: Any? = composer.rememberedValue()
            if (viewModelChanged || onAccept === empty) {
                // bhd wraps a reference to PaymentViewModel.accept, carrying the method name and
                // its JVM signature. It is rebuilt only when the view model instance changes.
                onAccept = bhd(
                    1,
                    viewModel,
                    PaymentViewModel::class.java,
                    "accept",
                    "accept(Lcom/belroro/core/common/showcases/ShowcaseLineActions;)V",
                    0,
                    5
                )
                composer.j0(onAccept)
            }

            // The shift moves the modifier slot (bits 4–6) into slot 2 (bits 7–9), where
            // ShowcaseLineList keeps its modifier; for example, an unchanged 16 becomes 128.
            ShowcaseLineList(lineState, onAccept as Function1<*, *>, base, composer, (fullDirty shl 3) and 0x380)
        } else {
            composer.skipToGroupEnd()
        }

        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.d = wld(
                source,
                changed
            )
        }
    }

    /**
     * Renders a column with the title of the ShowcaseSource in state.a, followed by either a
     * placeholder list or a lazy list of its items. Nothing is emitted while state.d is false.
     */
    fun ShowcaseLineList(
        state: ShowcaseLineState,
        onAction: Function1<*, *>,
        modifier: uk9,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(1885647277)
        var dirty: Int = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val loaded: Boolean = state.d
            val content = state.a
            if (!loaded) {
                // When state.d is false, the restart group is closed here with yld(…, 0) as the
                // replay and the function returns. No node is opened, and the later
                // endRestartGroup is not reached.
                val earlyScope = composer.endRestartGroup()
                if (earlyScope != null) {
                    earlyScope.d = yld(state, onAction, modifier, changed, 0)
                }
                return
            }

            // xd8.a creates the list's scroll state before the column node opens, so it exists
            // even when the placeholder branch runs.
            val listState = xd8.a(0, composer, 0, 3)

            val policy = m12.a(dcc.c, i07.o, composer, 0)
            val hashCode: Int = java.lang.Long.hashCode(composer.T)
            val localMap = composer.m()
            val materialized = i6h.O(composer, modifier)
            val factory = ComposeUiNode.Constructor
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.m0()
            }

            NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
            NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
            NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
            NodeUpdater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)

            composer.startReplaceGroup(-1212740231)
            // state.a must be a ShowcaseSource; any other value makes this cast throw
            // ClassCastException.
            val source = content as ShowcaseSource
            val title: String = source.d
            val titleStyle = zgf.h(qif.a, composer)

            val verticalPadding: Float = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer)
            val horizontalPadding: Float = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer)

            jwe.b(
                title,
                l22.S(rk9.b, horizontalPadding, verticalPadding),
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
                titleStyle,
                composer,
                0,
                0,
                65532
            )

            // An empty k shows ShowcaseLinePlaceholder. This branch closes the outer -1212740231
            // group immediately, whereas the other branch closes it only after the list.
            if (source.k.isEmpty()) {
                composer.startReplaceGroup(-1212438664)
                ShowcaseLinePlaceholder(0, composer, null)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1212358901)
                composer.endReplaceGroup()

                // The 16dp horizontal content padding and 8dp item spacing match
                // ShowcaseLinePlaceholder, so switching between the two keeps items aligned.
                val contentPadding = l22.j(2, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0f)
                val spacing: Float = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer)
                val arrangement = t40(spacing, true, db1(4))

                // zld is rebuilt when state's instance changes or onAction's slot reads 32.
                val invalid: Boolean = composer.changedInstance(state) or ((dirty and 0x70) == 32)
                var itemsContent: Any? = composer.rememberedValue()
                if (invalid || itemsContent === f62.a) {
                    itemsContent = zld(state, onAction, 0)
                    composer.j0(itemsContent)
                }

                zsg.c(
                    null,
                    listState,
                    contentPadding,
                    arrangement,
                    null,
                    null,
                    false,
                    null,
                    itemsContent as Function1<*, *>,
                    composer,
                    0,
                    489
                )
                composer.endReplaceGroup()
            }

            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }

        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope == null) {
            return
        }
        recomposeScope.d = yld(
            state,
            onAction,
            modifier,
            changed,
            1
        )
    }

    /**
     * Draws a lazy list of items from asc(17), using the same 16dp padding and 8dp spacing as
     * ShowcaseLineList. "or 6" marks the modifier slot as unchanged, so only bit 0 and the
     * composer's skipping state decide whether it reruns.
     */
    fun ShowcaseLinePlaceholder(changed: Int, composer: Composer, modifier: uk9?) {
        composer.b0(-42470148)
        val dirty: Int = changed or 6
        val resultModifier: uk9?
        if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val contentPadding = l22.j(2, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0f)
            val spacing: Float = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer)
            val arrangement = t40(spacing, true, db1(4))
            var itemsContent: Any? = composer.rememberedValue()
            // asc(17) is built only while the slot holds f62.a, and no key ever replaces it.
            if (itemsContent === f62.a) {
                itemsContent = asc(17)
                composer.j0(itemsContent)
            }
            val content = itemsContent as Function1<*, *>
            val base = rk9.b
            resultModifier = base

            zsg.c(
                base,
                null,
                contentPadding,
                arrangement,
                null,
                null,
                false,
                null,
                content,
                composer,
                805306374,
                490
            )
        } else {
            composer.skipToGroupEnd()
            resultModifier = modifier
        }

        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.d = rh(
                resultModifier,
                changed,
                18
            )
        }
    }

    /**
     * Draws a clickable surface of video_default_width by video_default_height with 8dp corners,
     * backed by r02.e; its content is a t8h.D block over m5d(5, item).
     */
    fun VideoThumbnail(
        item: VideoThumbnailState,
        onAction: Function1<*, *>,
        modifier: uk9,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(-1119632532)
        // Bit 8 of changed switches item to an instance comparison. onAction is always compared,
        // and modifier only when the caller left bits 0x180 clear.
        var dirty: Int = (if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(item) else composer.changedInstance(item)) 4 else 2) or changed
        } else {
            changed
        }) or (if (composer.changedInstance(onAction)) 32 else 16)
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val clipped = uf1.v(
                R.dimen.corners_8dp,
                composer,
                SizeModifiers.height(SizeModifiers.width(modifier, DimenResolver.dimensionResource(R.dimen.video_default_width, composer)), DimenResolver.dimensionResource(R.dimen.video_default_height, composer))
            )

            // l5d is rebuilt when onAction's slot reads 32 or item changed, using the same bit-8
            // recheck as RegisteredPaywallSection.
            val invalid: Boolean = ((dirty and 0x70) == 32) or
                    ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.changedInstance(item)))
            var onClick: Any? = composer.rememberedValue()
            if (invalid || onClick === f62.a) {
                onClick = l5d(13, onAction, item)
                composer.j0(onClick)
            }

            zb0.c(
                hwd.k(clipped, false, 0.0f, onClick as Function0<*>, composer, 7),
                null,
                r02.e,
                null,
                0.0f,
                t8h.D(-1974894577, m5d(5, item), composer),
                composer,
                1769472,
                26
            )
        } else {
            composer.skipToGroupEnd()
        }

        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.d = frc(
                changed,
                13,
                item,
                modifier,
                onAction
            )
        }
    }

    /**
     * Opens one node with the remembered measure policy wo.f and lets daa.u fill it with content.
     */
    fun ToolbarSection(modifier: uk9, content: ItemProvider2, composer: Composer, changed: Int) {
        composer.b0(-1854833411)
        val dirty: Int = (if (composer.changed(modifier)) 4 else 2) or changed
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            var policyHolder: Any? = composer.rememberedValue()
            if (policyHolder === f62.a) {
                // wo.f is stored only while the slot holds f62.a; later passes reuse the stored
                // object.
                policyHolder = wo.f
                composer.j0(policyHolder)
            }
            val policy = policyHolder as u09

            val hashCode: Int = java.lang.Long.hashCode(composer.T)
            val localMap = composer.m()
            val materialized = i6h.O(composer, modifier)
            val factory = ComposeUiNode.Constructor
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.m0()
            }

            NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
            NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
            NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
            NodeUpdater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)

            daa.u(6, content, composer, true)
        } else {
            composer.skipToGroupEnd()
        }

        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.d = p3d(
                modifier,
                content,
                changed,
                1
            )
        }
    }

    /**
     * Builds one node whose measure policy and content share remembered helpers: a19 built from
     * the density, an ic2 scope, an expanded state starting false, a vc2 over that scope, and a
     * vga trigger.
     */
    fun ExpandableSection(
        index: Int,
        changed: Int,
        text: String,
        onClick: () -> Unit,
        composer: Composer,
        modifier: uk9,
        enabled: Boolean
    ) {
        composer.b0(1363284374)
        // Five slots are always filled: text (0xe), index (0x70), enabled (0x380), onClick
        // (0x1c00) and modifier (0xe000).
        val dirty: Int = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.e(index)) 32 else 16) or
                (if (composer.h(enabled)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024) or
                (if (composer.changed(modifier)) 16384 else 8192)
        // 0x2493 selects bit 0 and one bit from each of the five slots. 9362 is
        // 2+16+128+1024+8192, so the body is skipped only when all five are unchanged and bit 0 is
        // clear.
        if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            val policy = m12.a(dcc.c, i07.o, composer, 0)
            val hashCode: Int = java.lang.Long.hashCode(composer.T)
            val localMap = composer.m()
            val materialized = i6h.O(composer, modifier)
            val factory = ComposeUiNode.Constructor
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.m0()
            }

            NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
            NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
            NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
            NodeUpdater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)

            composer.startReplaceGroup(-1003410150)
            composer.startReplaceGroup(212064437)
            composer.endReplaceGroup()

            val density = composer.consume(n72.h) as oh3
            // a19 is built from the density only while the slot holds f62.a, so a later density
            // value does not produce a new one.
            var measurerHolder: Any? = composer.rememberedValue()
            val empty = f62.a
            if (measurerHolder === empty) {
                measurerHolder = a19(density)
                composer.j0(measurerHolder)
            }
            val measurer = measurerHolder as a19

            var layoutScopeHolder: Any? = composer.rememberedValue()
            if (layoutScopeHolder === empty) {
                layoutScopeHolder = ic2()
                composer.j0(layoutScopeHolder)
            }
            val layoutScope = layoutScopeHolder as ic2

            var expandedHolder: Any? = composer.rememberedValue()
            if (expandedHolder === empty) {
                // gta.E(false) starts the expanded state at false; fn1 and gn1 both receive this
                // same state.
                expandedHolder = gta.E(false)
                composer.j0(expandedHolder)
            }
            val expandedState = expandedHolder as ps9

            var constraintHolder: Any? = composer.rememberedValue()
            if (constraintHolder === empty) {
                constraintHolder = vc2(layoutScope)
                composer.j0(constraintHolder)
            }
            val constraintScope = constraintHolder as vc2

            var triggerHolder: Any? = composer.rememberedValue()
            if (triggerHolder === empty) {
                val created = vga(Unit, uub.t)
                composer.j0(created)
                triggerHolder = created
            }
            val remeasureTrigger = triggerHolder as ps9

            // fn1 is rebuilt when the measurer instance changes or composer.e(257) reports true;
            // otherwise the stored policy is reused.
            val invalid: Boolean = composer.changedInstance(measurer) or composer.e(257)
            var policyHolder: Any? = composer.rememberedValue()
            if (invalid || policyHolder === empty) {
                val created = fn1(remeasureTrigger, measurer, constraintScope, expandedState, 6)
                composer.j0(created)
                policyHolder = created
            }
            val layoutPolicy = policyHolder as u09

            var invalidateHolder: Any? = composer.rememberedValue()
            if (invalidateHolder === empty) {
                // gn1 has no keys, so it holds the same expanded state and constraint scope for as
                // long as this node stays in composition.
                invalidateHolder = gn1(expandedState, constraintScope, 6)
                composer.j0(invalidateHolder)
            }
            val onInvalidate = invalidateHolder as Function0<*>

            val measurerChanged: Boolean = composer.changedInstance(measurer)
            var semanticsHolder: Any? = composer.rememberedValue()
            if (measurerChanged || semanticsHolder === empty) {
                semanticsHolder = hn1(measurer, 6)
                composer.j0(semanticsHolder)
            }
            val semantics = semanticsHolder as Function1<*, *>

            // hn1 attaches to rk9.b through qxc.a. The wje content receives text, index, enabled
            // and onClick along with the shared helpers, so changes to them reach the children.
            e13.f(
                qxc.a(rk9.b, false, semantics),
                t8h.D(
                    1200550679,
                    wje(remeasureTrigger, layoutScope, onInvalidate, onClick, enabled, text, index),
                    composer
                ),
                layoutPolicy,
                composer,
                48
            )
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }

        val recomposeScope = composer.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.d = sr1(
                text,
                index,
                enabled,
                onClick,
                modifier,
                changed
            )
        }
    }

    /**
     * Returns a state that wraps the border's width and color. Color priority is: not enabled →
     * colors.h, error → colors.g, focused → colors.e, otherwise colors.f. When enabled, both
     * values go through ml2.N(150, …) specs; when not, they are wrapped directly.
     */
    fun animateBorderStroke(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: or9,
        colors: bd3,
        focusedWidth: Float,
        unfocusedWidth: Float,
        composer: Composer,
        changed: Int
    ): ps9 {
        // Both c8.x calls receive interactionSource's slot bits 7–9 moved down to bits 1–3.
        // Masking with 0x1ffe first does not touch those bits, so both calls get the same value.
        val focusedState = c8.x(interactionSource, composer, (changed shr 6) and 0xe)

        composer.startReplaceGroup(998675979)
        val colorFocusedState = c8.x(interactionSource, composer, ((changed and 0x1ffe) shr 6) and 0xe)
        val color: Long = if (!enabled) {
            colors.h
        } else if (isError) {
            colors.g
        } else if (colorFocusedState.value as Boolean) {
            colors.e
        } else {
            colors.f
        }

        val colorState: bde
        if (enabled) {
            composer.startReplaceGroup(318120148)
            colorState = z1e.b(color, ml2.N(150, 0, null, 6), composer, 48, 12)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(318223006)
            colorState = gta.I(k02(color), composer)
            composer.endReplaceGroup()
        }

        composer.endReplaceGroup()
        // Focus selects the width here, but a disabled call ignores this width and uses
        // unfocusedWidth.
        val width: Float = if (focusedState.value as Boolean) focusedWidth else unfocusedWidth

        val widthState: bde
        if (enabled) {
            composer.startReplaceGroup(1361082574)
            widthState = ju.a(width, ml2.N(150, 0, null, 6), null, composer, 48, 12)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1361186796)
            // Worked example: with enabled false and unfocusedWidth 1, the returned state holds
            // width 1 and color colors.h, and no animation spec is used.
            widthState = gta.I(cc5(unfocusedWidth), composer)
            composer.endReplaceGroup()
        }

        // Combines the current values of the width and color states into an e11 and wraps it
        // through gta.I.
        return gta.I(
            e11((widthState.value as cc5).b, a7e((colorState.value as k02).a)),
            composer
        )
    }

    // Waits for a main-pass event of a matching type whose changes all pass the check, then returns its first change
    suspend fun awaitMatchingChange(scope: aoe): Any? {
        while (true) {
            // Suspends for the next main-pass event. An event whose type has neither bit of 0x42
            // set is dropped, and the loop waits for another.
            val event = scope.a(t8b.Main) as s8b
            val type: Int = event.d
            val changes = event.a
            if ((type and 0x42) != 0) {
                val size: Int = changes.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        return changes.get(0)
                    }
                    // A single change failing x27.I discards the whole event and the loop
                    // continues.
                    if (!x27.I(changes.get(index) as y8b)) {
                        break
                    }
                    index++
                }
            }
        }
    }

    // 0 below the fling threshold, 1 for positive and 2 for negative velocity
    fun flingDirection(velocity: Float, density: oh3): Int {
        // Worked example: if density.s0(400f) is 1050, velocity -1200 gives 2, 1200 gives 1, and
        // 1000 or -1049 give 0. Exactly 1050 counts as a fling because the comparison is strict.
        if (Math.abs(velocity) < density.s0(400.0f)) {
            return 0
        }

        return if (velocity > 0.0f) 1 else 2
    }

    /**
     * Measures text from start to end. If a MetricAffectingSpan starts or ends inside that range,
     * the text is split into runs there and each run is measured with a paint updated by its
     * spans. Otherwise it is measured in one call with paint.
     */
    fun measureTextBounds(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
        var position: Int = start
        if (text is Spanned) {
            // Starting the search at position - 1 lets a span that begins exactly at start count
            // as a transition. A first transition equal to end means no span changes metrics
            // within the range.
            if (text.nextSpanTransition(
                    position - 1,
                    end,
                    MetricAffectingSpan::class.java
                ) != end
            ) {
                // bounds starts as an empty Rect at 0, so the result's left is always 0 and its
                // top and bottom always include 0.
                val bounds = Rect()
                val runBounds = Rect()
                val runPaint = TextPaint()

                while (position < end) {
                    val next: Int = text.nextSpanTransition(position, end, MetricAffectingSpan::class.java)

                    val spans: Array<MetricAffectingSpan> =
                        text.getSpans(position, next, MetricAffectingSpan::class.java)

                    // runPaint is reset from paint for every run, so one run's span effects never
                    // carry into the next.
                    runPaint.set(paint)
                    for (span in spans) {
                        // Spans whose start equals end are skipped, so an empty span at a run
                        // boundary cannot change that run's paint.
                        if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                            span.updateMeasureState(runPaint)
                        }
                    }

                    // The CharSequence overload of getTextBounds exists from API 29; older
                    // versions measure a String copy of the whole text over the same indices.
                    if (Build.VERSION.SDK_INT >= 29) {
                        runPaint.getTextBounds(text, position, next, runBounds)
                    } else {
                        runPaint.getTextBounds(text.toString(), position, next, runBounds)
                    }

                    val right: Int = bounds.right
                    // Run widths are summed rather than positioned. Runs 30 and 20 pixels wide
                    // give right 50, and each run's left offset is dropped.
                    bounds.right = runBounds.width() + right
                    bounds.top = Math.min(bounds.top, runBounds.top)
                    bounds.bottom = Math.max(bounds.bottom, runBounds.bottom)
                    position = next
                }

                return bounds
            }
        }

        val bounds = Rect()
        if (Build.VERSION.SDK_INT >= 29) {
            paint.getTextBounds(text, position, end, bounds)
            return bounds
        }
        paint.getTextBounds(text.toString(), position, end, bounds)
        return bounds
    }

    /**
     * color is null only when t07.h0 returns null, because resolveColor always yields an Int;
     * fallback is returned only in that case.
     */
    fun resolveThemeColor(context: Context, attr: Int, fallback: Int): Int {
        val value: TypedValue? = t07.h0(attr, context.theme)
        var color: Int? = null

        if (value != null) {
            color = resolveColor(context, value)
        }

        return if (color != null) color else fallback
    }

    /**
     * Keeps one rc3 per ViewGroup in the special_effects_controller_view_tag tag. The first call
     * creates and stores it, and later calls return the same object. A tag holding any other type
     * is overwritten.
     */
    fun getOrCreateEffectsController(group: ViewGroup, factory: il3): rc3 {
        val tag: Any? = group.getTag(R.id.special_effects_controller_view_tag)
        if (tag is rc3) {
            return tag
        }

        val controller = rc3(group)

        group.setTag(R.id.special_effects_controller_view_tag, controller)
        return controller
    }

    /**
     * Returns 20dp when LayoutConfig.a is true and 40dp otherwise.
     */
    fun screenPadding(composer: Composer): Float {
        return DimenResolver.dimensionResource(
            if (isTabletLayout(composer)) R.dimen.margin_padding_20dp else R.dimen.margin_padding_40dp,
            composer
        )
    }

    /**
     * g() packs two 32-bit sizes: Vertical orientation takes the low half, and anything else takes
     * the high half. For example, (1080L shl 32) or 1920 gives 1920 for Vertical and 1080
     * otherwise.
     */
    fun viewportMainAxisSize(layoutInfo: md8): Int {
        if (layoutInfo.o == fca.Vertical) {
            return (layoutInfo.g() and 0xffffffffL).toInt()
        }
        return (layoutInfo.g() shr 32).toInt()
    }

    /**
     * Returns 1.0 when LayoutConfig.a is true; otherwise 0.41 with d true and 0.66 with d false.
     * The replace group wraps the local reads so the caller's slot layout stays the same whichever
     * branch runs.
     */
    fun contentWidthFraction(composer: Composer): Float {
        composer.startReplaceGroup(-2134507725)
        val fraction: Float
        if (isTabletLayout(composer)) {
            fraction = 1.0f
        } else {
            fraction = if ((composer.consume(LayoutConfigLocals.a) as LayoutConfig).d) 0.41f else 0.66f
        }
        composer.endReplaceGroup()
        return fraction
    }

    /**
     * Returns 12dp when LayoutConfig.a is true and 16dp otherwise; each branch passes its own
     * group key to uf1.a.
     */
    fun contentHorizontalPadding(composer: Composer): Float {
        val paddingRes: Int
        val groupKey: Int
        if (isTabletLayout(composer)) {
            paddingRes = R.dimen.margin_padding_12dp
            groupKey = -2075325344
        } else {
            paddingRes = R.dimen.margin_padding_16dp
            groupKey = -2075323680
        }
        return uf1.a(composer, groupKey, paddingRes, composer, false)
    }
}
