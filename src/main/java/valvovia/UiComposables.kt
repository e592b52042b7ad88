@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import kotlinx.coroutines.flow.update
import com.belroro.repositories.models.PeriodUnit
import com.belroro.widget.compose.theme.DeviceConfig
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.material3.Shapes
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.layout.b
import com.belroro.R
import com.belroro.core.common.models.auth.Profile
import java.time.DateTimeException
import java.time.Instant
import java.time.LocalDateTime
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import kotlinx.datetime.DateTimeArithmeticException
import kotlin.collections.CollectionsKt
import kotlin.text.StringsKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize

/**
 * Supplies the size, edge and translation animation used to hide a view on scroll.
 * The companion holds shared UI, mapping and scrolling helpers.
 */
abstract class HideOnScrollDelegate {

    abstract fun getSize(view: View, params: ViewGroup.MarginLayoutParams): Int

    abstract fun getViewEdge(): Int

    abstract fun getTranslationAnimator(view: View, distance: Int): ViewPropertyAnimator

    companion object {

        /**
         * Resolves one attribute in two stages. A nonzero resource id is first resolved through
         * ViewKit.colorStateList and returned if that gives a list. A missing attribute, an id of
         * 0 (getResourceId's default when the value is not a resource reference) or a null lookup
         * all fall through to TypedArray.getColorStateList, which parses the value held in the
         * array itself.
         */
        @JvmStatic
        fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = ViewKit.colorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            // Also reached for attributes that are not defined at all; for those the platform call
            // returns null, so callers must handle a null list.
            return array.getColorStateList(index)
        }

        /**
         * Uses the same resolution order as getColorStateList, but the fallback goes through
         * attributes.colorStateList instead of the raw array. The wrapper's typedArray must really
         * be a TypedArray, or the cast throws ClassCastException before any lookup.
         */
        @JvmStatic
        fun getTintedColorStateList(context: Context, attributes: TintedAttributes, index: Int): ColorStateList? {
            val typedArray = attributes.typedArray as TypedArray
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = ViewKit.colorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return attributes.colorStateList(index)
        }

        @JvmStatic
        fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = ResourceKit.drawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return array.getDrawable(index)
        }

        /** Packs the pressed modifier keys into a bit mask: alt 1, ctrl 2, meta 4, shift 8. */
        @JvmStatic
        fun keyModifierMask(event: KeyEvent): Int =
            (if (event.isAltPressed) 1 else 0) or (if (event.isCtrlPressed) 2 else 0) or
                (if (event.isMetaPressed) 4 else 0) or (if (event.isShiftPressed) 8 else 0)

        /**
         * The threshold is inclusive: a font scale of exactly 1.3 counts as large, while 1.15 does
         * not.
         */
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean =
            context.resources.configuration.fontScale >= 1.3f

        /**
         * An entry counts as missing only when value() returns null; any non-null value counts as
         * present.
         */
        @JvmStatic
        fun isMissing(entry: OptionalEntry): Boolean = entry.value() == null

        /**
         * Builds the wrapper from source.value alone.
         */
        @JvmStatic
        fun wrap(source: SourceModel): WrappedModel = WrappedModel(source.value)

        /**
         * Extension on Profile.Companion whose receiver is never read. It rebuilds the id from its
         * two 64-bit halves, so the result holds an equal but separate UUID object, and it copies
         * name, details and active unchanged.
         */
        @JvmStatic
        fun Profile.Companion.toProfileInfo(dto: ProfileDto): ProfileInfo {
            val id = dto.id
            val mostSignificantBits = id.mostSignificantBits
            val leastSignificantBits = id.leastSignificantBits
            val uuid = UUID(mostSignificantBits, leastSignificantBits)
            return ProfileInfo(uuid, dto.name, dto.details, dto.active)
        }

        @JvmStatic
        fun toFeedItem(record: FeedRecord): FeedItem {
            val kind = UiBridge.toKind(record.kind)
            val parts = record.parts.map { FeedParts.toItem(it) }
            return FeedItem(
                record.id, record.parentId, kind, record.title, record.subtitle, record.description,
                record.count, record.image, record.caption, record.link, parts, record.position,
            )
        }

        @JvmStatic
        fun toContentCard(record: ContentRecord): ContentCard {
            val type = ContentTypes.parse(record.type)
            val status = Statuses.parse(record.status)
            val format = Formats.parse(record.format)
            return ContentCard(
                record.id, type, record.title, status, record.caption, record.image, record.details,
                format, record.link,
            )
        }

        /**
         * Sends the cursor rectangle, moved into root coordinates, to the session's platform side.
         * Without focus nothing is computed. The rect is reported only when this session is still
         * the one the service holds as current, so an older session cannot overwrite the bounds of
         * a newer one.
         */
        @JvmStatic
        fun notifyFocusedRect(
            value: EditorState,
            delegate: TextDelegate,
            layout: LayoutResult,
            coordinates: Coordinates,
            session: InputSession,
            hasFocus: Boolean,
            translator: OffsetTranslator,
        ) {
            if (hasFocus) {
                // The selection end is mapped into transformed-text offsets. The layout was built
                // from the transformed text, and the length check below uses that text's length.
                var offset = translator.toTransformed(SelectionRange.end(value.selection))
                val rect: BoundsRect
                // There are three cases. An offset inside the text uses its own cursor rect. An
                // offset at the end of non-empty text steps back one, so text of length 3 with
                // offset 3 uses cursorRect(2). Offset 0 in empty text builds a synthetic rect.
                if (offset < layout.input.text.raw.length) {
                    rect = layout.cursorRect(offset)
                } else if (offset != 0) {
                    offset--
                    rect = layout.cursorRect(offset)
                } else {
                    val size = TextSizing.defaultSize(delegate.style, delegate.density, delegate.fontResolver)
                    // The synthetic rect starts at the origin and is 1 unit wide. Its bottom is
                    // the low 32 bits of the default size, read as an integer and converted to
                    // float, not as a float bit pattern.
                    rect = BoundsRect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                }
                val top = rect.top
                val left = rect.left
                // Offsets and sizes are packed as two float bit patterns in one long.
                val root = coordinates.localToRoot(
                    (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                )
                // Unpacks the root offset: the high 32 bits hold x and the low 32 bits hold y,
                // each as raw float bits.
                val rootX = Float.fromBits((root shr 32).toInt())
                val rootY = Float.fromBits((root and 0xffffffffL).toInt())
                val packedX = rootX.toRawBits().toLong()
                // Repacks x and y in the same layout. The mask stops y's sign from spreading into
                // x's half: -1.0f has bits 0xBF800000, toLong widens that to 0xFFFFFFFFBF800000,
                // and the mask leaves 0x00000000BF800000.
                val packedOffset = (rootY.toRawBits().toLong() and 0xffffffffL) or (packedX shl 32)
                // Width and height come from the local rect unchanged; only the origin passes
                // through localToRoot.
                val width = rect.right - left
                val height = rect.bottom - top
                val rootRect = RectFactory.fromOffsetAndSize(
                    packedOffset,
                    (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                )
                // Compared with ==, so equals decides whether this is the current session; on a
                // mismatch the update is dropped without notice.
                if (session.service.current.get() as InputSession == session) {
                    session.platform.notifyFocusedRect(rootRect)
                }
            }
        }

        @JvmStatic
        fun statusBarStyle(color: Long, adaptive: Boolean): StatusBarStyle {
            if (adaptive) {
                if (ComposeSupport.luminance(color) > 0.5f) {
                    return StatusBarStyles.darkContent
                }
                return StatusBarStyles.lightContent
            }
            return StatusBarStyles.defaultStyle
        }

        @JvmStatic
        fun contentColor(color: Long, adaptive: Boolean): Long {
            val luminance = ComposeSupport.luminance(color)
            return if (!adaptive && luminance < 0.5f) UiColor.UNSPECIFIED else color
        }

        @JvmStatic
        fun qualifiedName(descriptor: Descriptor, name: String): String {
            val qualified = NameLookup.find(DescriptorUtils.containerOf(descriptor).fqName)
            return TextJoin.join(
                if (qualified != null) NameFormat.render(qualified) else ResourceKit.fallbackName(descriptor, NameStyles.DEFAULT),
                '.',
                name,
            )
        }

        @JvmStatic
        fun toEntity(summary: ProfileSummary): ProfileEntity =
            ProfileEntity(summary.name, summary.details, summary.active)

        @JvmStatic
        fun toExtractedText(value: EditorState): ExtractedText {
            val text = ExtractedText()
            val raw = value.text.raw
            text.text = raw
            text.startOffset = 0
            text.partialEndOffset = raw.length
            text.partialStartOffset = -1
            val selection = value.selection
            text.selectionStart = SelectionRange.start(selection)
            text.selectionEnd = SelectionRange.end(selection)
            // flags becomes 1, the value of ExtractedText.FLAG_SINGLE_LINE, only when the
            // StringsKt.F check of the raw text against the newline character returns false;
            // otherwise no flag is set.
            text.flags = if (!StringsKt.F(value.text.raw, '\n')) 1 else 0
            return text
        }

        @JvmStatic
        fun toLocalDateTime(timestamp: Timestamp, zone: Zone): LocalDateTimeValue {
            try {
                val instant = Instant.ofEpochSecond(timestamp.epochSeconds, timestamp.nanos.toLong())
                val time = LocalDateTime.ofInstant(instant, zone.zoneId)
                return LocalDateTimeValue(time)
            } catch (e: DateTimeException) {
                throw DateTimeArithmeticException(e)
            }
        }

        @JvmStatic
        fun toSummary(info: ProfileInfo): ProfileSummary = ProfileSummary(info.name, info.details, info.active)

        @JvmStatic
        fun toPaywallOffer(product: Product, resources: ResourceProvider): PaywallOffer {
            val tariff = product.tariffs().firstOrNull() ?: Tariff.EMPTY
            val freeTariff = product.allTariffs.firstOrNull { it.price == 0.0 } ?: Tariff.EMPTY
            val trialText: String
            // Trial text is built only when the product reports a trial and a zero-priced tariff
            // exists; otherwise it is empty. The plural quantity and its single format argument
            // are both that tariff's trialDays(), so 7 picks the plural form for 7 and inserts 7.
            if (product.hasTrial() && freeTariff != Tariff.EMPTY) {
                val trialDays = if (freeTariff.price == 0.0) freeTariff.trialDays() else 0
                val args = arrayOf<Any?>(if (freeTariff.price == 0.0) freeTariff.trialDays() else 0)
                trialText = (resources as AndroidResources).quantityString(
                    R.plurals.suitable_product_multi_subs_free_trial, trialDays, args
                )
            } else {
                trialText = ""
            }
            val offerText = product.offerText()
            val id = product.id
            // Works out the divisor that turns the tariff price into a monthly price. DAY sets it
            // to 1, MONTH keeps periodLength, YEAR multiplies periodLength by 12, and other units
            // set 1. For example, a 1-year tariff at 1200 gives divisor 12 and 100 a month, and a
            // 3-month tariff at 300 also gives 100.
            var divisor = tariff.periodLength
            val unit = tariff.periodUnit
            when (unit) {
                PeriodUnit.DAY -> divisor = 1
                PeriodUnit.MONTH -> {}
                PeriodUnit.YEAR -> divisor *= 12
                else -> divisor = 1
            }
            val fixedPrice = tariff.fixedPrice
            // A nonzero fixedPrice is shown as it is and skips the division. Otherwise Math.nextUp
            // raises the quotient by one ulp, so 100.0 becomes the smallest double above 100.0
            // before formatPrice sees it. The result is the formatted amount, a space, then
            // tariff.currency.
            val price = StringJoins.concat(
                Tariff.formatPrice(if (fixedPrice == 0) Math.nextUp(tariff.price / divisor) else fixedPrice.toDouble()),
                " ",
                tariff.currency,
            )
            // Month count for the period plural. DAY gives 1, MONTH keeps periodLength and YEAR
            // multiplies it by 12; other units give 0 here, whereas the divisor above used 1 for
            // them. A 2-year tariff shows 24 months.
            var months = tariff.periodLength
            when (unit) {
                PeriodUnit.DAY -> months = 1
                PeriodUnit.MONTH -> {}
                PeriodUnit.YEAR -> months *= 12
                else -> months = 0
            }
            val monthArgs = arrayOf<Any?>(months)
            val androidResources = resources as AndroidResources
            // As with the trial text, the count serves both as the plural quantity and as the
            // inserted argument, so 24 selects the plural form for 24 and prints 24.
            val period = androidResources.quantityString(R.plurals.plurals_months, months, monthArgs)
            // trialDays and discount here describe the displayed tariff, not the zero-priced one
            // used for the trial text.
            val trialDays = tariff.trialDays()
            val discount = tariff.discount()
            val title = product.title
            val hasTrial = product.hasTrial()
            val promo = product.promo
            val promoVisible = promo.visible
            val promoAmount = promo.amount
            val firstTariff = product.tariffs().firstOrNull()
            // The label comes from the first tariff, or is empty when the product has no tariffs.
            val label = if (firstTariff != null) firstTariff.label() else ""
            val sortOrder = product.sortOrder()
            val hasOffer = product.offerText().length > 0
            // The benefit line wraps the offer text in the purchase_paywall_offer_benefit template
            // and stays empty when there is no offer text; hasOffer applies the same length test.
            val offerBenefit = if (offerText.length > 0) {
                androidResources.string(R.string.purchase_paywall_offer_benefit, offerText)
            } else {
                ""
            }
            // The first ten arguments are passed by position and must keep the PaywallOffer
            // constructor's order; the last four are named.
            return PaywallOffer(
                id, price, period, trialDays, discount, title, hasTrial, promoVisible, promoAmount, trialText,
                label = label, sortOrder = sortOrder, hasOffer = hasOffer, offerBenefit = offerBenefit,
            )
        }

        @JvmStatic
        fun ageBadge(
            type: BadgeType,
            modifier: Modifier,
            shown: Boolean,
            compact: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var isShown = shown
            var isCompact = compact
            composer.startRestartGroup(1720696107)
            // changed is ORed in, so slot bits the caller already set stay set whatever the local
            // comparison finds.
            val dirty = changed or (if (composer.changed(type.ordinal)) 4 else 2) or
                (if (composer.changed(modifier)) 32 else 16)
            val withShown = dirty or 0x180
            val compactDefault = defaults and 8
            val dirtyAll: Int
            if (compactDefault != 0) {
                dirtyAll = dirty or 0xd80
            } else {
                dirtyAll = withShown or (if (composer.changed(isCompact)) 2048 else 1024)
            }
            // Mask 0x493 keeps bit 0 and one bit from each argument slot (0x2, 0x10, 0x80, 0x400).
            // The value equals 1170 (0x492) exactly when those four slot bits are set and bit 0 is
            // clear. An argument reported unchanged sets its slot bit, so with all arguments
            // unchanged and no forced bit 0, the first argument to shouldExecute is false.
            if (composer.shouldExecute((dirtyAll and 0x493) != 1170, dirtyAll and 1)) {
                if (compactDefault != 0) {
                    isCompact = false
                }
                val base = Modifier
                // The caller's modifier is chained after the fixed step on a fresh Modifier, not
                // before it.
                val rowModifier = b.d(base, 1.0f).then(modifier)
                val rowPolicy = RowPolicies.rowPolicy(LayoutKit.spacedArrangement, Alignments.centerVertically, composer, 54)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(rowModifier)
                val factory = ComposeUiNode.Constructor
                // Reusable-node protocol: a layout node is created only while the composer is
                // inserting, and the existing node is reused on recomposition. The setters that
                // follow run in the same order at every node in these composables: measure policy,
                // resolved locals, key hash, the deactivated-node check, then the materialized
                // modifier.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                // The badge size state is created once, from isCompact at the first composition,
                // and kept in the slot table. A later change of isCompact alters the icon
                // dimensions below but leaves this remembered size as it was.
                var remembered = composer.rememberedValue()
                if (remembered === ComposerSentinel.EMPTY) {
                    remembered = StateKit.mutableState(if (isCompact) BadgeSize.Medium else BadgeSize.Large)
                    composer.updateRememberedValue(remembered)
                }
                val badgeSize = remembered as MutableStateValue
                // Compact picks the 16dp and 24dp dimensions; otherwise the 24dp and 36dp
                // dimensions are used.
                val iconModifier = b.n(
                    b.e(base, Dimens.dimen(if (isCompact) R.dimen.icon_size_16dp else R.dimen.icon_size_24dp, composer)),
                    Dimens.dimen(if (!isCompact) R.dimen.icon_size_36dp else R.dimen.icon_size_24dp, composer),
                )
                val scale = UiValue.BADGE_SCALE
                // BadgeIcons picks the icon resource from the type and the remembered badge size,
                // and BADGE_SCALE scales the image.
                ImageKit.image(
                    Painters.painter(BadgeIcons.iconFor(type, badgeSize.getValue() as BadgeSize), 0, composer),
                    null, iconModifier, null, scale, 1.0f, null, composer, 24632, 72,
                )
                composer.endNode()
                isShown = true
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda holds the resolved shown and compact values plus the original
                // changed and defaults, so a restarted call goes down the same branches.
                scope.updateScope(BadgeRestart(type, modifier, isShown, isCompact, changed, defaults, 1))
            }
        }

        @JvmStatic
        fun promoCard(
            item: PromoItem,
            onClick: () -> Unit,
            onFavorite: () -> Unit,
            onWatch: () -> Unit,
            favoriteSelected: Boolean,
            favoriteAvailable: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-653598596)
            val dirty = changed or (if (composer.changedInstance(item)) 4 else 2) or
                (if (composer.changedInstance(onClick)) 32 else 16) or
                (if (composer.changedInstance(onFavorite)) 256 else 128) or
                (if (composer.changedInstance(onWatch)) 2048 else 1024) or
                (if (composer.changed(favoriteSelected)) 16384 else 8192) or
                (if (composer.changed(favoriteAvailable)) 131072 else 65536)
            if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                if ((composer.consume(Locals.DEVICE_CONFIG) as DeviceConfig).isExpanded) {
                    // The two branches have distinct replace-group keys, so switching device class
                    // replaces the old layout's slots instead of reusing them for the other
                    // layout.
                    composer.startReplaceGroup(-1043015909)
                    // Each argument's dirty slot is passed on at the same position; only 8 is
                    // added to the first slot.
                    promoTabletLayout(
                        item, onClick, onFavorite, onWatch, favoriteSelected, favoriteAvailable, composer,
                        (dirty and 0xe) or 8 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                            (0xe000 and dirty) or (dirty and 0x70000),
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1043007174)
                    promoPhoneLayout(
                        item, onClick, onFavorite, onWatch, favoriteSelected, favoriteAvailable, composer,
                        (dirty and 0xe) or 8 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                            (dirty and 0xe000) or (dirty and 0x70000),
                    )
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PromoCardRestart(
                    item, onClick, onFavorite, onWatch, favoriteSelected, favoriteAvailable, changed, 1
                ))
            }
        }

        @JvmStatic
        fun bannerImage(changed: Int, url: String, composer: Composer, modifier: Modifier) {
            composer.startRestartGroup(593570159)
            // changed compares the url by equality, so an equal string in a new object does not
            // count as a change.
            val dirty = (if (composer.changed(url)) 4 else 2) or changed
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val scale = UiValue.BANNER_SCALE
                // The url's dirty bits go to remoteImage's first slot, with 0xc00 added.
                UiResources.remoteImage(
                    url, b.c(modifier, 1.0f), null, scale, null, 2131230910, null, composer,
                    (dirty and 0xe) or 0xc00, 84,
                )
                // The overlay runs between a fully transparent copy of the banner background and
                // the banner background itself.
                val overlay = Palette.bannerBackground
                Scrolling.fadeOverlay(UiColor.withAlpha(0.0f, overlay), overlay, b.c(modifier, 1.0f), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // TextModifierCallback is shared with chip, which passes 2 where this passes 6.
                scope.updateScope(TextModifierCallback(url, modifier, changed, 6))
            }
        }

        @JvmStatic
        fun promoActions(
            item: PromoItem,
            onFavorite: () -> Unit,
            onWatch: () -> Unit,
            favoriteSelected: Boolean,
            favoriteAvailable: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(190343003)
            var dirty = (if (composer.changedInstance(item)) 4 else 2) or changed
            // The tablet and phone layouts pass nonzero bits for every slot after item, so in
            // those calls only item is compared here.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onFavorite)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onWatch)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(favoriteSelected)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(favoriteAvailable)) 16384 else 8192)
            }
            // Five slots: the body is skipped when (dirty and 0x2493) equals 9362 (0x2492).
            if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val compact = (composer.consume(Locals.DEVICE_CONFIG) as DeviceConfig).isCompact
                val type = item.info.type
                // Any other content type leaves an empty replace group where the toggle would be.
                val favoriteVisible = StateKit.updatedState(
                    type == ContentType.SERIES || type == ContentType.MOVIE || type == ContentType.TV_MOVIE,
                    composer,
                )
                val titleStyle = Typography.body(TypographyScope.INSTANCE, composer)
                // Compact devices colour the title with the accent colour; others use the primary
                // colour.
                val titleColor = if (compact) Palette.accentColor else Palette.primaryColor
                val base = Modifier
                val titleModifier = Paddings.symmetricDefault(
                    b.d(base, 1.0f), 0.0f, Dimens.dimen(R.dimen.margin_padding_16dp, composer), 1
                )
                TextKit.text(
                    item.title, titleModifier, titleColor, 0L, 0L, null, 0L, 2, false, 4, 0, null, titleStyle,
                    composer, 0, 3120, 55288,
                )
                TagRow.tags(
                    Paddings.eachDefault(
                        b.d(base, 1.0f), 0.0f, 0.0f, 0.0f, Dimens.dimen(R.dimen.margin_padding_16dp, composer), 7
                    ),
                    item.info.tags(), 2, Alignments.start, composer, 3456,
                )
                val rowModifier = b.d(b.p(3, base), 1.0f)
                val rowPolicy = RowPolicies.rowPolicy(LayoutKit.endArrangement, Alignments.top, composer, 6)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(rowModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                val buttonModifier = Paddings.eachDefault(
                    WeightModifier(1.0f, true), 0.0f, 0.0f, Dimens.dimen(R.dimen.margin_padding_16dp, composer), 0.0f, 11
                )
                // The watch button's flags move onWatch's bits down three places, from 0x380 to
                // 0x70, its slot as the button's second argument; a changed onWatch, 256, becomes
                // 32. 0x180 is added for the third slot.
                Buttons.primary(
                    UiResources.string(R.string.general_video_banner_btn_watch, composer), onWatch, true,
                    buttonModifier, 0.0f, 0, composer, ((dirty shr 3) and 0x70) or 0x180, 48,
                )
                if (favoriteVisible.getValue() as Boolean) {
                    composer.startReplaceGroup(1358756188)
                    // The toggle callback holds favoriteAvailable and onFavorite. It is rebuilt
                    // when onFavorite reads 32 in 0x70 or favoriteAvailable reads 16384 in 0xe000.
                    // favoriteSelected goes to the toggle directly, so it never needs a rebuild.
                    val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0xe000) == 16384) 1 else 0)
                    var toggle = composer.rememberedValue()
                    if (invalid != 0 || toggle === ComposerSentinel.EMPTY) {
                        toggle = ToggleCallback(favoriteAvailable, onFavorite, 1)
                        composer.updateRememberedValue(toggle)
                    }
                    // (dirty shr 9) and 0xe moves favoriteSelected's bits from 0x1c00 to the
                    // lowest slot, so 2048 becomes 4.
                    LayoutKit.toggleButton((dirty shr 9) and 0xe, toggle as () -> Unit, composer, null, favoriteSelected)
                    composer.endReplaceGroup()
                } else {
                    // The empty group has its own key, so the hidden and shown states never share
                    // slots.
                    composer.startReplaceGroup(-828018749)
                    composer.endReplaceGroup()
                }
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PromoButtonsRestart(
                    item, onFavorite, onWatch, favoriteSelected, favoriteAvailable, changed
                ))
            }
        }

        @JvmStatic
        fun promoTabletLayout(
            item: PromoItem,
            onClick: () -> Unit,
            onFavorite: () -> Unit,
            onWatch: () -> Unit,
            favoriteSelected: Boolean,
            favoriteAvailable: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1319517232)
            val dirty = changed or (if (composer.changedInstance(item)) 4 else 2) or
                (if (composer.changedInstance(onClick)) 32 else 16) or
                (if (composer.changedInstance(onFavorite)) 256 else 128) or
                (if (composer.changedInstance(onWatch)) 2048 else 1024) or
                (if (composer.changed(favoriteSelected)) 16384 else 8192) or
                (if (composer.changed(favoriteAvailable)) 131072 else 65536)
            if (composer.shouldExecute((dirty and 0x12493) != 74898, dirty and 1)) {
                val base = Modifier
                val fillModifier = b.c(base, 1.0f)
                val vertical = Dimens.dimen(R.dimen.margin_padding_16dp, composer)
                val rootModifier = Paddings.symmetric(
                    fillModifier, Dimens.dimen(R.dimen.margin_padding_24dp, composer), vertical
                )
                val rowPolicy = RowPolicies.rowPolicy(LayoutKit.startArrangement, Alignments.top, composer, 0)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rootModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(rowLocals, setLocals, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(rowHash, setKeyHash, composer)
                val attachCheck = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.apply(attachCheck, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(rowMaterialized, setModifier, composer)
                val bannerFill = b.c(base, 1.0f)
                val rowScope = RowScopeHolder.INSTANCE
                val bannerModifier = ModifierOps.withMode(2, RowScopeHolder.weight(rowScope, bannerFill, 1.0f))
                val background = Palette.bannerBackground
                val shape = LayoutKit.rectangleShape
                val bannerBackground = ViewKit.background(bannerModifier, background, shape)
                // onClick's bits (0x70) decide whether both click callbacks are rebuilt; 32 means
                // it was reported changed.
                val clickChanged = dirty and 0x70
                val invalidBannerClick = if (clickChanged == 32) 1 else 0
                var bannerClick = composer.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                if (invalidBannerClick != 0 || bannerClick === empty) {
                    // The banner and preview callbacks wrap the same onClick with FunctionCallback
                    // codes 17 and 15; the phone banner uses 16.
                    bannerClick = FunctionCallback(17, onClick)
                    composer.updateRememberedValue(bannerClick)
                }
                val bannerClickable = ViewKit.clickable(bannerBackground, false, 0.0f, bannerClick as () -> Unit, composer, 7)
                val topStart = Alignments.topStart
                val bannerPolicy = BoxKit.policy(topStart, false)
                val bannerHash = composer.compoundKeyHash.hashCode()
                val bannerLocals = composer.currentCompositionLocalMap
                val bannerMaterialized = composer.materialize(bannerClickable)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(bannerPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(bannerLocals, setLocals, composer)
                // setKeyHashAndAttach does in one call the key-hash set and the deactivated-node
                // check that the outer row does separately.
                ComposeShortcuts.setKeyHashAndAttach(bannerHash, composer, setKeyHash, composer, attachCheck)
                NodeUpdater.set(bannerMaterialized, setModifier, composer)
                val images = item.images
                // The cover image gets changed 48, which marks bannerImage's modifier slot; see
                // bannerImage for how that lets the image skip.
                bannerImage(48, images.cover.url(), composer, b.b(b.d(base, 1.0f), 0.75f))
                // The badge is padded with the 16dp dimension, and defaults 12 includes bit 8, so
                // compact is always false here.
                ageBadge(
                    item.info.badge, Paddings.all(base, Dimens.dimen(R.dimen.margin_padding_16dp, composer)),
                    false, false, composer, 0, 12,
                )
                val titleColumnModifier = b.c(Paddings.all(base, Dimens.dimen(R.dimen.margin_padding_24dp, composer)), 1.0f)
                val start = Alignments.start
                val bottom = LayoutKit.bottomArrangement
                val titlePolicy = ColumnPolicies.columnPolicy(bottom, start, composer, 54)
                val titleHash = composer.compoundKeyHash.hashCode()
                val titleLocals = composer.currentCompositionLocalMap
                val titleMaterialized = composer.materialize(titleColumnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(titlePolicy, setMeasurePolicy, composer)
                NodeUpdater.set(titleLocals, setLocals, composer)
                ComposeShortcuts.setKeyHashAndAttach(titleHash, composer, setKeyHash, composer, attachCheck)
                NodeUpdater.set(titleMaterialized, setModifier, composer)
                // itemFlags passes on item's bits (0xe) with 8 added; the same value also starts
                // the flags for promoActions below.
                val itemFlags = 8 or (dirty and 0xe)
                promoTitle(item, composer, itemFlags)
                // These two calls close the title column and then the banner box; the row stays
                // open for the second half.
                composer.endNode()
                composer.endNode()
                UiResources.spacer(
                    composer, b.n(b.b(base, 1.0f), Dimens.dimen(R.dimen.margin_padding_8dp, composer))
                )
                // The preview half is weighted 1 like the banner half, clipped with CornerShape(2)
                // and given the banner background colour.
                val previewModifier = ViewKit.background(
                    Clips.clip(RowScopeHolder.weight(rowScope, b.c(base, 1.0f), 1.0f), CornerShape(2)),
                    background,
                    shape,
                )
                val invalidPreviewClick = if (clickChanged == 32) 1 else 0
                var previewClick = composer.rememberedValue()
                if (invalidPreviewClick != 0 || previewClick === empty) {
                    previewClick = FunctionCallback(15, onClick)
                    composer.updateRememberedValue(previewClick)
                }
                val previewClickable = ViewKit.clickable(previewModifier, false, 0.0f, previewClick as () -> Unit, composer, 7)
                val previewPolicy = BoxKit.policy(topStart, false)
                val previewHash = composer.compoundKeyHash.hashCode()
                val previewLocals = composer.currentCompositionLocalMap
                val previewMaterialized = composer.materialize(previewClickable)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(previewPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(previewLocals, setLocals, composer)
                ComposeShortcuts.setKeyHashAndAttach(previewHash, composer, setKeyHash, composer, attachCheck)
                NodeUpdater.set(previewMaterialized, setModifier, composer)
                // With a non-empty preview URL the preview image is shown. Otherwise a vertical
                // gradient fills the box, running from the item's blended colour to a fully
                // transparent copy of that colour. Each branch has its own replace-group key.
                if (images.preview.url().length > 0) {
                    composer.startReplaceGroup(1790032805)
                    bannerImage(48, images.preview.url(), composer, b.b(b.d(base, 1.0f), 0.75f))
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1790317168)
                    val colors = item.colors
                    // ImageKit.blend combines the background colour with the item's alpha;
                    // updatedState holds the result, which is read three times below.
                    val blended = ImageKit.blend(Palette.backgroundColor, colors.alpha)
                    val blendedState = StateKit.updatedState(UiColor(blended), composer)
                    val gradientFill = b.c(base, 1.0f)
                    val color = blendedState.getValue() as UiColor
                    BoxKit.emptyBox(
                        0, composer,
                        Gradients.verticalGradient(
                            gradientFill, color, (blendedState.getValue() as UiColor).value,
                            UiColor.withAlpha(0.0f, (blendedState.getValue() as UiColor).value), composer, 0,
                        ),
                    )
                    composer.endReplaceGroup()
                }
                val actionsModifier = b.b(
                    b.d(Paddings.all(base, Dimens.dimen(R.dimen.margin_padding_24dp, composer)), 0.8f), 1.0f
                )
                val actionsPolicy = ColumnPolicies.columnPolicy(bottom, start, composer, 6)
                val actionsHash = composer.compoundKeyHash.hashCode()
                val actionsLocals = composer.currentCompositionLocalMap
                val actionsMaterialized = composer.materialize(actionsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(actionsPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(actionsLocals, setLocals, composer)
                ComposeShortcuts.setKeyHashAndAttach(actionsHash, composer, setKeyHash, composer, attachCheck)
                NodeUpdater.set(actionsMaterialized, setModifier, composer)
                // Shifting right by 3 maps the four slots after onClick onto promoActions, which
                // has no onClick: onFavorite goes from 0x380 to 0x70, onWatch from 0x1c00 to
                // 0x380, favoriteSelected from 0xe000 to 0x1c00, and favoriteAvailable from
                // 0x70000 to 0xe000. These are nonzero, so promoActions uses them without
                // comparing again.
                val shifted = dirty shr 3
                promoActions(
                    item, onFavorite, onWatch, favoriteSelected, favoriteAvailable, composer,
                    itemFlags or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000),
                )
                // Runs after promoActions; at this point the actions column, the preview box and
                // the row are still open.
                GroupEnds.endGroups(composer, true, true, true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart uses PromoCardRestart with 0 for the tablet layout; promoCard passes
                // 1 and the phone layout 2.
                scope.updateScope(PromoCardRestart(
                    item, onClick, onFavorite, onWatch, favoriteSelected, favoriteAvailable, changed, 0
                ))
            }
        }

        @JvmStatic
        fun promoTitle(item: PromoItem, composer: Composer, changed: Int) {
            composer.startRestartGroup(-647870718)
            val dirty = (if (composer.changedInstance(item)) 4 else 2) or changed
            // Only item is tracked. With the mask 3 the body is skipped exactly when the result is
            // 2: item unchanged and bit 0 clear.
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val local = Locals.DEVICE_CONFIG
                val compact = (composer.consume(local) as DeviceConfig).isCompact
                val expanded = (composer.consume(local) as DeviceConfig).isExpanded
                val widthFraction = if (compact) 0.65f else if (expanded) 0.5f else 0.6f
                val info = item.info
                val hasRating = info.hasRating()
                val base = Modifier
                // Items without a rating get an empty replace group with its own key, so the
                // rating and logo slots stay apart between the two cases.
                if (hasRating) {
                    composer.startReplaceGroup(166507300)
                    val rating = info.rating
                    val size = RatingSize.Large
                    val ratingModifier = Paddings.eachDefault(
                        base, 0.0f, 0.0f, 0.0f, Dimens.dimen(R.dimen.margin_padding_16dp, composer), 7
                    )
                    RatingViews.rating(rating, size, true, ratingModifier, composer, 440, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(866976192)
                    composer.endReplaceGroup()
                }
                val logoModifier = b.d(b.p(1, base), widthFraction)
                val alignment = Alignments.logoAlignment
                val scale = UiValue.LOGO_SCALE
                val fit = FitMode.WIDTH
                // The logo URL goes to remoteImage with logoAlignment, LOGO_SCALE and
                // FitMode.WIDTH.
                UiResources.remoteImage(
                    info.logo.url, logoModifier, alignment, scale, fit, 2131230910, null, composer, 28032, 64
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PromoItemRestart(item, changed, 1))
            }
        }

        @JvmStatic
        fun pageIndicator(count: Int, selected: Int, changed: Int, composer: Composer, modifier: Modifier) {
            val shape = LayoutKit.rectangleShape
            composer.startRestartGroup(205719879)
            val dirty = changed or (if (composer.changed(count)) 4 else 2) or
                (if (composer.changed(selected)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
            // Three slots: count, selected and modifier. The body is skipped when (dirty and 0x93)
            // equals 146 (0x92).
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val boxModifier = b.e(
                    b.d(modifier, 1.0f), Dimens.dimen(R.dimen.general_banner_indicator_height, composer)
                )
                val boxPolicy = BoxKit.policy(Alignments.topStart, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(boxModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(boxPolicy, setMeasurePolicy, composer)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(boxLocals, setLocals, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(boxHash, setKeyHash, composer)
                val attachCheck = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.apply(attachCheck, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(boxMaterialized, setModifier, composer)
                val spacing = Dimens.dimen(R.dimen.margin_padding_8dp, composer)
                val arrangement = SpacedArrangement(spacing, true, ArrangementAlign(4))
                val base = Modifier
                val rowFill = b.d(base, 1.0f)
                val indicatorAlignment = Alignments.indicatorAlignment
                val rowModifier = BoxScopeHolder.INSTANCE.align(rowFill, indicatorAlignment)
                val rowPolicy = RowPolicies.rowPolicy(arrangement, Alignments.top, composer, 0)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(rowLocals, setLocals, composer)
                ComposeShortcuts.setKeyHashAndAttach(rowHash, composer, setKeyHash, composer, attachCheck)
                NodeUpdater.set(rowMaterialized, setModifier, composer)
                // The whole loop sits inside one replace group. Each segment opens one of two
                // keyed groups depending on whether it is selected.
                composer.startReplaceGroup(-401214816)
                for (index in 0 until count) {
                    val rowScope = RowScopeHolder.INSTANCE
                    if (index == selected) {
                        composer.startReplaceGroup(-739790529)
                        BoxKit.emptyBox(
                            0, composer,
                            ViewKit.background(
                                Clips.clip(RowScopeHolder.weight(rowScope, b.b(base, 1.0f), 2.0f), Shapes.pill()),
                                Palette.primaryColor, shape,
                            ),
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-739476468)
                        BoxKit.emptyBox(
                            0, composer,
                            ViewKit.background(
                                Clips.clip(RowScopeHolder.weight(rowScope, b.b(base, 1.0f), 1.0f), Shapes.pill()),
                                UiColor.withAlpha(0.4f, Palette.secondaryTextColor), shape,
                            ),
                        )
                        composer.endReplaceGroup()
                    }
                }
                // At this point the loop's replace group, the row and the box are still open.
                GroupEnds.endGroups(composer, false, true, true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(IndicatorRestart(count, selected, modifier, changed, 1))
            }
        }

        @JvmStatic
        fun paywallPage(
            state: PaywallState,
            onEvent: (Any?) -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val mode = state.mode
            composer.startRestartGroup(-1843878092)
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or
                (if (composer.changedInstance(onEvent)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // In Undefined mode the restart group is closed here and the method returns before
                // any node is created. The restart lambda is registered with 0 instead of the 1
                // used on the normal path.
                if (mode == PaywallMode.Undefined) {
                    val undefinedScope = composer.endRestartGroup()
                    if (undefinedScope != null) {
                        undefinedScope.updateScope(PaywallRestart(state, onEvent, modifier, changed, 0))
                        return
                    }
                    return
                }
                val centerHorizontally = Alignments.centerHorizontally
                val columnModifier = b.c(modifier, 1.0f)
                val columnPolicy = ColumnPolicies.columnPolicy(LayoutKit.topArrangement, centerHorizontally, composer, 48)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                val arrangement = LayoutKit.endArrangement
                ScrollColumns.column(
                    WeightModifier(1.0f, true), arrangement, centerHorizontally, false, 0.6f,
                    UiBridge.composableLambda(-1772401744, PairContent(7, state, onEvent), composer),
                    composer, 221616, 8,
                )
                if (mode == PaywallMode.UnavailableTrial) {
                    composer.startReplaceGroup(631341292)
                    val compact = (composer.consume(Locals.DEVICE_CONFIG) as DeviceConfig).isCompact
                    val bottomPadding = Dimens.dimen(R.dimen.margin_padding_24dp, composer)
                    // The bar is padded with the 24dp and 16dp dimensions and receives compact
                    // from DeviceConfig.
                    BottomBars.bar(
                        Paddings.symmetricDefault(
                            Paddings.eachDefault(Modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                            Dimens.dimen(R.dimen.margin_padding_16dp, composer), 0.0f, 2,
                        ),
                        compact,
                        UiBridge.composableLambda(-1048169211, TrialContent(state, onEvent, 0), composer),
                        null,
                        UiBridge.composableLambda(-1016532089, TrialContent(state, onEvent, 1), composer),
                        composer, 24960, 8,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(632225412)
                    composer.endReplaceGroup()
                }
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup() ?: return
            scope.updateScope(PaywallRestart(state, onEvent, modifier, changed, 1))
        }

        @JvmStatic
        fun watchProgress(percent: Int, composer: Composer, changed: Int, defaults: Int) {
            var progress = percent
            composer.startRestartGroup(1983010979)
            val percentDefault = defaults and 1
            val dirty: Int
            // A defaulted percent gets its slot set to 6. Otherwise percent is compared only when
            // the caller left its slot (6) at zero, and any caller bits are kept as they are.
            if (percentDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(progress)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // 6 masked with 3 gives 2, so a defaulted percent never forces a run on its own; only
            // a reported change or bit 0 does.
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                if (percentDefault != 0) {
                    progress = 0
                }
                val size = Dimens.dimen(R.dimen.icon_size_48dp, composer)
                val base = Modifier
                val boxModifier = b.k(base, size)
                val boxPolicy = BoxKit.policy(Alignments.center, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(boxModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(boxPolicy, setMeasurePolicy, composer)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(boxLocals, setLocals, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(boxHash, setKeyHash, composer)
                val attachCheck = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.apply(attachCheck, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(boxMaterialized, setModifier, composer)
                if (progress > 98) {
                    composer.startReplaceGroup(-1903123778)
                    val iconModifier = b.k(base, Dimens.dimen(R.dimen.icon_size_36dp, composer))
                    IconViews.icon(
                        Painters.painter(R.drawable.ic_watch_completed, 0, composer), iconModifier,
                        Palette.primaryColor, composer, 56, 0,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1902843011)
                    val innerModifier = b.k(base, Dimens.dimen(R.dimen.icon_size_36dp, composer))
                    val innerPolicy = BoxKit.policy(Alignments.topStart, false)
                    val innerHash = composer.compoundKeyHash.hashCode()
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerMaterialized = composer.materialize(innerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(innerPolicy, setMeasurePolicy, composer)
                    NodeUpdater.set(innerLocals, setLocals, composer)
                    ComposeShortcuts.setKeyHashAndAttach(innerHash, composer, setKeyHash, composer, attachCheck)
                    NodeUpdater.set(innerMaterialized, setModifier, composer)
                    val strokeModifier = b.k(base, Dimens.dimen(R.dimen.icon_size_36dp, composer))
                    // The stroke icon is passed UiColor.TRANSPARENT as its colour and sits under
                    // the progress arc in the same 36dp inner box.
                    IconViews.icon(
                        Painters.painter(R.drawable.ic_stroke, 0, composer), strokeModifier, UiColor.TRANSPARENT,
                        composer, 3128, 0,
                    )
                    val progressModifier = b.k(base, Dimens.dimen(R.dimen.icon_size_36dp, composer))
                    val progressColor = Palette.primaryColor
                    // progress / 100.0f turns the percentage into the arc's fraction, so 50 gives
                    // 0.5; the stroke width comes from line_size_bold.
                    Progress.circular(
                        progress / 100.0f, Dimens.dimen(R.dimen.line_size_bold, composer), 0, progressColor, 0L,
                        composer, progressModifier,
                    )
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart passes the resolved progress together with the original defaults, so
                // a defaulted call restarts as 0 again.
                scope.updateScope(ProgressRestart(progress, changed, defaults))
            }
        }

        @JvmStatic
        fun modalOverlay(
            state: OverlayState,
            onEvent: (Any?) -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1553460799)
            // The modifier slot is forced to 0x180, so only state and onEvent can trigger a run.
            // The body draws with a plain Modifier; the passed modifier only reaches the restart
            // lambda when the body is skipped.
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or
                (if (composer.changedInstance(onEvent)) 32 else 16) or 0x180
            val resolvedModifier: Modifier
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val scrollState = Scrolling.rememberScroll(composer)
                var rememberedSnackbar = composer.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                // The snackbar state and the scope are created on the first composition and kept
                // for as long as this slot exists; nothing here rebuilds them.
                if (rememberedSnackbar === empty) {
                    rememberedSnackbar = SnackbarState()
                    composer.updateRememberedValue(rememberedSnackbar)
                }
                val snackbar = rememberedSnackbar as SnackbarState
                var rememberedScope = composer.rememberedValue()
                if (rememberedScope === empty) {
                    rememberedScope = Scopes.create(kotlin.coroutines.g.b, composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as CoroutineScopeHandle
                val events = state.events
                // changedInstance compares by identity. Since the scope is remembered once above,
                // it reports a change only on the first run, so the collector is normally built
                // just once.
                val scopeChanged = composer.changedInstance(coroutineScope)
                var collector = composer.rememberedValue()
                if (scopeChanged || collector === empty) {
                    collector = PairScopeCallback(21, coroutineScope, snackbar)
                    composer.updateRememberedValue(collector)
                }
                UiBridge.collectEvents(events, snackbar, collector as (Any?) -> Unit, composer, 48, 0)
                val background = UiColor.withAlpha(0.9f, Palette.backgroundColor)
                val content = UiBridge.composableLambda(
                    -1169342597, OverlayContent(snackbar, scrollState, state, onEvent), composer
                )
                resolvedModifier = Modifier
                SurfaceKit.surface(resolvedModifier, null, background, 0L, null, 0.0f, content, composer, 1572870, 58)
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(IndexedCallback(changed, 11, state, onEvent, resolvedModifier))
            }
        }

        @JvmStatic
        fun promoPhoneLayout(
            item: PromoItem,
            onClick: () -> Unit,
            onFavorite: () -> Unit,
            onWatch: () -> Unit,
            favoriteSelected: Boolean,
            favoriteAvailable: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1065719468)
            val dirty = changed or (if (composer.changedInstance(item)) 4 else 2) or
                (if (composer.changedInstance(onClick)) 32 else 16) or
                (if (composer.changedInstance(onFavorite)) 256 else 128) or
                (if (composer.changedInstance(onWatch)) 2048 else 1024) or
                (if (composer.changed(favoriteSelected)) 16384 else 8192) or
                (if (composer.changed(favoriteAvailable)) 131072 else 65536)
            if (composer.shouldExecute((dirty and 0x12493) != 74898, dirty and 1)) {
                val compact = (composer.consume(Locals.DEVICE_CONFIG) as DeviceConfig).isCompact
                // The banner fraction is remembered from the first composition, so a later change
                // of compact does not alter it. The paddings and the column fraction below read
                // compact on every run.
                var rememberedFraction = composer.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                if (rememberedFraction === empty) {
                    rememberedFraction = if (compact) 0.5f else 0.7f
                    composer.updateRememberedValue(rememberedFraction)
                }
                val heightFraction = (rememberedFraction as Number).toFloat()
                val base = Modifier
                val bannerModifier = ViewKit.background(
                    ModifierOps.withMode(2, b.c(base, 1.0f)), Palette.bannerBackground, LayoutKit.rectangleShape
                )
                val invalidClick = if ((dirty and 0x70) == 32) 1 else 0
                var bannerClick = composer.rememberedValue()
                if (invalidClick != 0 || bannerClick === empty) {
                    bannerClick = FunctionCallback(16, onClick)
                    composer.updateRememberedValue(bannerClick)
                }
                val bannerClickable = ViewKit.clickable(bannerModifier, false, 0.0f, bannerClick as () -> Unit, composer, 7)
                val bannerPolicy = BoxKit.policy(Alignments.topStart, false)
                val bannerHash = composer.compoundKeyHash.hashCode()
                val bannerLocals = composer.currentCompositionLocalMap
                val bannerMaterialized = composer.materialize(bannerClickable)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(bannerPolicy, setMeasurePolicy, composer)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(bannerLocals, setLocals, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(bannerHash, setKeyHash, composer)
                val attachCheck = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.apply(attachCheck, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(bannerMaterialized, setModifier, composer)
                bannerImage(48, item.images.cover.url(), composer, b.b(b.d(base, 1.0f), heightFraction))
                val badge = item.info.badge
                val endPadding = Dimens.dimen(
                    if (compact) R.dimen.margin_padding_16dp else R.dimen.margin_padding_24dp, composer
                )
                ageBadge(
                    badge,
                    Paddings.eachDefault(
                        base, 0.0f,
                        Dimens.dimen(if (!compact) R.dimen.margin_padding_18dp else R.dimen.margin_padding_16dp, composer),
                        endPadding, 0.0f, 9,
                    ),
                    false, compact, composer, 0, 4,
                )
                // Closes the banner box; the row that follows is its sibling, not its child.
                composer.endNode()
                val rowModifier = b.c(base, 1.0f)
                val rowAlignment = Alignments.rowAlignment
                val rowPolicy = RowPolicies.rowPolicy(LayoutKit.startArrangement, rowAlignment, composer, 48)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(rowLocals, setLocals, composer)
                ComposeShortcuts.setKeyHashAndAttach(rowHash, composer, setKeyHash, composer, attachCheck)
                NodeUpdater.set(rowMaterialized, setModifier, composer)
                val columnModifier = Paddings.all(
                    b.d(base, if (compact) 1.0f else 0.65f), Dimens.dimen(R.dimen.margin_padding_24dp, composer)
                )
                val columnPolicy = ColumnPolicies.columnPolicy(LayoutKit.topArrangement, Alignments.start, composer, 0)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(columnLocals, setLocals, composer)
                ComposeShortcuts.setKeyHashAndAttach(columnHash, composer, setKeyHash, composer, attachCheck)
                NodeUpdater.set(columnMaterialized, setModifier, composer)
                // Same forwarding as the tablet layout: item's bits plus 8, then the callback and
                // flag slots shifted right by 3 for promoActions.
                val itemFlags = (dirty and 0xe) or 8
                promoTitle(item, composer, itemFlags)
                val shifted = dirty shr 3
                promoActions(
                    item, onFavorite, onWatch, favoriteSelected, favoriteAvailable, composer,
                    itemFlags or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000),
                )
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PromoCardRestart(
                    item, onClick, onFavorite, onWatch, favoriteSelected, favoriteAvailable, changed, 2
                ))
            }
        }

        @JvmStatic
        fun advantageItem(advantage: Advantage, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-223819142)
            val dirty = changed or (if (composer.changed(advantage)) 4 else 2) or 0x30
            val resolvedModifier: Modifier
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val width = Dimens.dimen(R.dimen.purchase_paywall_advantage_width, composer)
                val base = Modifier
                val columnModifier = b.n(base, width)
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicies.columnPolicy(LayoutKit.topArrangement, centerHorizontally, composer, 48)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                val icon = advantage.icon
                val fit = FitMode.HEIGHT
                val scale = UiValue.ICON_SCALE
                UiResources.remoteImage(
                    icon, b.e(base, Dimens.dimen(R.dimen.purchase_paywall_advantage_icon_height, composer)),
                    null, scale, fit, null, null, composer, 27648, 100,
                )
                val text = advantage.text
                val style = Typography.body(TypographyScope.INSTANCE, composer)
                TextKit.text(
                    text,
                    Paddings.eachDefault(base, 0.0f, Dimens.dimen(R.dimen.margin_padding_8dp, composer), 0.0f, 0.0f, 13),
                    0L, 0L, 0L, TextAlignValue(3), 0L, 2, false, 2, 2, null, style, composer, 0, 27696, 38396,
                )
                composer.endNode()
                resolvedModifier = base
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ItemModifierCallback(advantage, resolvedModifier, changed, 19))
            }
        }

        @JvmStatic
        fun helpScreen(
            modifier: Modifier,
            state: HelpState,
            onEvent: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1013842675)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changedInstance(state)) 32 else 16) or (if (composer.changedInstance(onEvent)) 256 else 128)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val compact = (composer.consume(Locals.DEVICE_CONFIG) as DeviceConfig).isCompact
                val textAlign = if (compact) 3 else 5
                val error = state.error
                val loading = state.loading
                val noError = LoadError.NO_ERROR
                val empty = ComposerSentinel.EMPTY
                // Any error other than LoadError.NO_ERROR replaces the whole screen, toolbar
                // included.
                if (error != noError) {
                    composer.startReplaceGroup(-654754263)
                    // The click callbacks each hold onEvent with their own EventCallback code and
                    // are rebuilt when onEvent's bits (0x380) read 256. The retry uses code 26,
                    // back 27, FAQ 28 and legal 29.
                    val invalidRetry = if ((dirty and 0x380) == 256) 1 else 0
                    var retry = composer.rememberedValue()
                    if (invalidRetry != 0 || retry === empty) {
                        retry = EventCallback(onEvent, 26)
                        composer.updateRememberedValue(retry)
                    }
                    ErrorViews.screen(null, retry as () -> Unit, state.error, false, false, false, composer, 3072, 49)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-654741064)
                    val topArrangement = LayoutKit.topArrangement
                    val start = Alignments.start
                    val columnPolicy = ColumnPolicies.columnPolicy(topArrangement, start, composer, 0)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    // The caller's modifier is used on this outer column and in no other branch.
                    val columnMaterialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdater.set(columnLocals, setLocals, composer)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    NodeUpdater.set(columnHash, setKeyHash, composer)
                    val attachCheck = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    NodeUpdater.apply(attachCheck, composer)
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdater.set(columnMaterialized, setModifier, composer)
                    val title = UiResources.string(R.string.settings_help_title_support, composer)
                    val callbackChanged = dirty and 0x380
                    val invalidBack = if (callbackChanged == 256) 1 else 0
                    var back = composer.rememberedValue()
                    if (invalidBack != 0 || back === empty) {
                        back = EventCallback(onEvent, 27)
                        composer.updateRememberedValue(back)
                    }
                    Toolbars.top(back as () -> Unit, title, null, false, false, false, composer, 0, 60)
                    val scrollState = Scrolling.rememberScroll(composer)
                    val base = Modifier
                    val scrollModifier = Scrolling.verticalScroll(base, scrollState, true, true)
                    val columnScope = ColumnScopeHolder.INSTANCE
                    // The scroll area takes weight 2 in the outer column, below the toolbar.
                    val contentModifier = columnScope.weight(scrollModifier, 2.0f, true)
                    val contentPolicy = ColumnPolicies.columnPolicy(topArrangement, start, composer, 0)
                    val contentHash = composer.compoundKeyHash.hashCode()
                    val contentLocals = composer.currentCompositionLocalMap
                    val contentMaterialized = composer.materialize(contentModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(contentPolicy, setMeasurePolicy, composer)
                    NodeUpdater.set(contentLocals, setLocals, composer)
                    ComposeShortcuts.setKeyHashAndAttach(contentHash, composer, setKeyHash, composer, attachCheck)
                    NodeUpdater.set(contentMaterialized, setModifier, composer)
                    // The two dividers around the FAQ and legal links appear only on compact
                    // devices; on other devices each has an empty keyed group.
                    if (compact) {
                        composer.startReplaceGroup(-1693257681)
                        ResourceKit.divider(
                            Paddings.eachDefault(base, 0.0f, Dimens.dimen(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13),
                            UiColor.withAlpha(0.4f, Palette.secondaryTextColor),
                            Dimens.dimen(R.dimen.line_size, composer), composer, 0, 8,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-951123009)
                        composer.endReplaceGroup()
                    }
                    val faqFill = b.d(base, 1.0f)
                    val invalidFaq = if (callbackChanged == 256) 1 else 0
                    var faqClick = composer.rememberedValue()
                    if (invalidFaq != 0 || faqClick === empty) {
                        faqClick = EventCallback(onEvent, 28)
                        composer.updateRememberedValue(faqClick)
                    }
                    val faqModifier = Paddings.symmetric(
                        ViewKit.clickable(faqFill, false, 0.0f, faqClick as () -> Unit, composer, 7),
                        Dimens.dimen(R.dimen.margin_padding_16dp, composer),
                        Dimens.dimen(R.dimen.margin_padding_12dp, composer),
                    )
                    val faqText = UiResources.string(R.string.settings_help_btn_faq, composer)
                    val typography = TypographyScope.INSTANCE
                    TextKit.text(
                        faqText, faqModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        Typography.label(typography, composer), composer, 0, 0, 65532,
                    )
                    val legalText = UiResources.string(R.string.legal_title, composer)
                    val legalStyle = Typography.label(typography, composer)
                    val legalFill = b.d(base, 1.0f)
                    val invalidLegal = if (callbackChanged == 256) 1 else 0
                    var legalClick = composer.rememberedValue()
                    if (invalidLegal != 0 || legalClick === empty) {
                        legalClick = EventCallback(onEvent, 29)
                        composer.updateRememberedValue(legalClick)
                    }
                    TextKit.text(
                        legalText,
                        Paddings.symmetric(
                            ViewKit.clickable(legalFill, false, 0.0f, legalClick as () -> Unit, composer, 7),
                            Dimens.dimen(R.dimen.margin_padding_16dp, composer),
                            Dimens.dimen(R.dimen.margin_padding_12dp, composer),
                        ),
                        0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, legalStyle, composer, 0, 0, 65532,
                    )
                    if (compact) {
                        composer.startReplaceGroup(-1693207921)
                        ResourceKit.divider(
                            Paddings.eachDefault(base, 0.0f, Dimens.dimen(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13),
                            UiColor.withAlpha(0.4f, Palette.secondaryTextColor),
                            Dimens.dimen(R.dimen.line_size, composer), composer, 0, 8,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-949580449)
                        composer.endReplaceGroup()
                    }
                    val supportText = UiResources.string(R.string.settings_help_btn_to_support, composer)
                    val buttonBase: Modifier
                    if (compact) {
                        composer.startReplaceGroup(-1693192149)
                        composer.endReplaceGroup()
                        buttonBase = base
                    } else {
                        composer.startReplaceGroup(-1693190459)
                        // On other devices the button base uses the max_btn_width_for_tablet
                        // dimension; compact devices keep a plain Modifier.
                        buttonBase = b.o(base, 0.0f, Dimens.dimen(R.dimen.max_btn_width_for_tablet, composer), 1)
                        composer.endReplaceGroup()
                    }
                    val buttonTop = Dimens.dimen(R.dimen.margin_padding_16dp, composer)
                    val buttonModifier = Paddings.eachDefault(
                        buttonBase, Dimens.dimen(R.dimen.margin_padding_16dp, composer), buttonTop,
                        Dimens.dimen(R.dimen.margin_padding_16dp, composer), 0.0f, 8,
                    )
                    // The support button is disabled while loading, and the wait message below is
                    // shown only then.
                    val buttonEnabled = !loading
                    val callbackSame = callbackChanged == 256
                    // The support callback also holds the resolved support text, so a changed
                    // string rebuilds it as well as a changed onEvent.
                    val invalidSupport = composer.changed(supportText) or callbackSame
                    var supportClick = composer.rememberedValue()
                    if (invalidSupport || supportClick === empty) {
                        supportClick = StringEventCallback(5, supportText, onEvent)
                        composer.updateRememberedValue(supportClick)
                    }
                    SecondaryButtons.button(
                        supportText, supportClick as () -> Unit, buttonModifier, buttonEnabled, 0.0f, composer, 0, 16
                    )
                    if (loading) {
                        composer.startReplaceGroup(-948552768)
                        val waitTop = Dimens.dimen(R.dimen.margin_padding_8dp, composer)
                        val waitModifier = columnScope.align(
                            Paddings.eachDefault(base, Dimens.dimen(R.dimen.margin_padding_16dp, composer), waitTop, 0.0f, 0.0f, 12),
                            if (compact) Alignments.centerHorizontally else start,
                        )
                        // retryAt is formatted by DateText.format and inserted into the
                        // settings_help_wait_complicate template.
                        val waitText = UiResources.formattedString(
                            R.string.settings_help_wait_complicate, arrayOf<Any?>(DateText.format(state.retryAt)), composer
                        )
                        val waitStyle = Typography.body(typography, composer)
                        TextKit.text(
                            waitText, waitModifier, Palette.secondaryTextColor, 0L, 0L, TextAlignValue(textAlign), 0L,
                            0, false, 0, 0, null, waitStyle, composer, 0, 0, 65016,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-947815681)
                        composer.endReplaceGroup()
                    }
                    // A weighted spacer of 2 separates the support area from the contact block.
                    Spacers.weighted(columnScope, 2.0f, composer, 54)
                    val connectTop = Dimens.dimen(R.dimen.margin_padding_16dp, composer)
                    val connectModifier = b.d(
                        Paddings.each(
                            base, Dimens.dimen(R.dimen.margin_padding_16dp, composer), connectTop,
                            Dimens.dimen(R.dimen.margin_padding_16dp, composer),
                            Dimens.dimen(R.dimen.margin_padding_16dp, composer),
                        ),
                        1.0f,
                    )
                    val connectTitle = UiResources.string(R.string.settings_help_connect_support_title, composer)
                    val connectBase = Typography.body(typography, composer)
                    val secondaryColor = Palette.secondaryTextColor
                    // The connect title uses the body style copied with the secondary text colour.
                    val connectStyle = TextStyleSpec.copy(
                        connectBase, secondaryColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214
                    )
                    TextKit.text(
                        connectTitle, connectModifier, 0L, 0L, 0L, TextAlignValue(textAlign), 0L, 0, false, 0, 0,
                        null, connectStyle, composer, 0, 0, 65020,
                    )
                    val primaryModifier = Paddings.eachDefault(
                        b.d(base, 1.0f), Dimens.dimen(R.dimen.margin_padding_16dp, composer), 0.0f,
                        Dimens.dimen(R.dimen.margin_padding_16dp, composer), Dimens.dimen(R.dimen.margin_padding_8dp, composer), 2,
                    )
                    val stateChanged = dirty and 0x70
                    // The primary contact callback is rebuilt when onEvent changed, when state's
                    // slot reads 32, or, only if that slot does not read 32, when changedInstance
                    // reports a new state object.
                    val invalidPrimary = (if (callbackChanged == 256) 1 else 0) or
                        (if (stateChanged != 32 && !composer.changedInstance(state)) 0 else 1)
                    var primaryClick = composer.rememberedValue()
                    if (invalidPrimary != 0 || primaryClick === empty) {
                        primaryClick = ContactClick(onEvent, state, 0)
                        composer.updateRememberedValue(primaryClick)
                    }
                    val primaryClickable = ViewKit.clickable(primaryModifier, false, 0.0f, primaryClick as () -> Unit, composer, 7)
                    // The primary contact uses the title style and the secondary contact the label
                    // style; both are clickable through ContactClick variants 0 and 1.
                    val primaryContact = state.primaryContact.value
                    val primaryStyle = Typography.title(typography, composer)
                    TextKit.text(
                        primaryContact, primaryClickable, 0L, 0L, 0L, TextAlignValue(textAlign), 0L, 0, false, 0, 0,
                        null, primaryStyle, composer, 0, 0, 65020,
                    )
                    val secondaryModifier = Paddings.eachDefault(
                        b.d(base, 1.0f), Dimens.dimen(R.dimen.margin_padding_16dp, composer), 0.0f,
                        Dimens.dimen(R.dimen.margin_padding_16dp, composer), Dimens.dimen(R.dimen.margin_padding_16dp, composer), 2,
                    )
                    val callbackInvalid = if (callbackChanged == 256) 1 else 0
                    val invalidSecondary = (if (stateChanged != 32 && !composer.changedInstance(state)) 0 else 1) or callbackInvalid
                    var secondaryClick = composer.rememberedValue()
                    if (invalidSecondary != 0 || secondaryClick === empty) {
                        secondaryClick = ContactClick(onEvent, state, 1)
                        composer.updateRememberedValue(secondaryClick)
                    }
                    val secondaryClickable = ViewKit.clickable(
                        secondaryModifier, false, 0.0f, secondaryClick as () -> Unit, composer, 7
                    )
                    val secondaryContact = state.secondaryContact.value
                    val secondaryStyle = Typography.label(typography, composer)
                    TextKit.text(
                        secondaryContact, secondaryClickable, 0L, 0L, 0L, TextAlignValue(textAlign), 0L, 0, false, 0,
                        0, null, secondaryStyle, composer, 0, 0, 65020,
                    )
                    val versionModifier = Paddings.eachDefault(
                        b.d(base, 1.0f), Dimens.dimen(R.dimen.margin_padding_16dp, composer), 0.0f,
                        Dimens.dimen(R.dimen.margin_padding_16dp, composer), Dimens.dimen(R.dimen.margin_padding_16dp, composer), 2,
                    )
                    val versionText = UiResources.formattedString(
                        R.string.settings_help_app_ver, arrayOf<Any?>(state.version), composer
                    )
                    val versionStyle = Typography.body(typography, composer)
                    TextKit.text(
                        versionText, versionModifier, secondaryColor, 0L, 0L, TextAlignValue(textAlign), 0L, 0, false,
                        0, 0, null, versionStyle, composer, 0, 0, 65016,
                    )
                    // At this point the scroll column, the outer column and the non-error replace
                    // group are still open.
                    GroupEnds.endGroups(composer, true, true, false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(HelpRestart(changed, 0, state, onEvent, modifier))
            }
        }

        @JvmStatic
        fun subscriptionScreen(
            modifier: Modifier,
            state: SubscriptionState,
            onEvent: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(535712575)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // When the caller sets bit 0x40, state is checked by identity with
                // changedInstance; otherwise it is checked by equality with changed.
                dirty = dirty or
                    (if (if ((changed and 0x40) == 0) composer.changed(state) else composer.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onEvent)) 256 else 128)
            }
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val local = Locals.DEVICE_CONFIG
                val expanded = (composer.consume(local) as DeviceConfig).isExpanded
                val compact = (composer.consume(local) as DeviceConfig).isCompact
                val groupKey: Int
                val paddingRes: Int
                if (expanded) {
                    groupKey = -576279699
                    paddingRes = R.dimen.margin_padding_24dp
                } else {
                    groupKey = -576278035
                    paddingRes = R.dimen.margin_padding_16dp
                }
                // Each padding branch reads its dimension under its own group key, so switching
                // device class does not reuse the other branch's slot.
                val padding = ComposeShortcuts.dimenInGroup(composer, groupKey, paddingRes, composer, false)
                val fromStore = state.subscription.fromStore
                val descriptionRes = if (fromStore) {
                    R.string.settings_purchases_subscription_desc_gplay
                } else {
                    R.string.settings_purchases_subscription_desc_site
                }
                val buttonRes = if (fromStore) {
                    R.string.settings_purchases_subscription_btn_to_gplay
                } else {
                    R.string.settings_purchases_subscription_btn_to_site
                }
                // Everything chosen above is held by SubscriptionContent; the surface uses the
                // caller's modifier and the surface colour.
                SurfaceKit.surface(
                    b.c(modifier, 1.0f), null, Palette.surfaceColor, 0L, null, 0.0f,
                    UiBridge.composableLambda(
                        263557251,
                        SubscriptionContent(state, onEvent, padding, compact, descriptionRes, buttonRes, expanded),
                        composer,
                    ),
                    composer, 1572864, 58,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ThreeArgCallback(modifier, state, onEvent, changed, 9))
            }
        }

        @JvmStatic
        fun promoPlaybackItem(item: PromoItem, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2110036669)
            val dirty = (if (composer.changed(item)) 4 else 2) or changed
            val base = Modifier
            // The modifier slot compares the plain Modifier object, which is the same on every
            // call, so only item or bit 0 can trigger a run.
            val dirtyAll = dirty or (if (composer.changed(base)) 32 else 16)
            if (composer.shouldExecute((dirtyAll and 0x13) != 18, dirtyAll and 1)) {
                val key = item.id.toString()
                val owner = OwnerLocals.current(composer)
                // When no view-model store owner is found, Errors.fail is called with that message
                // and the method returns.
                if (owner == null) {
                    Errors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val factory = ComposeSupport.viewModelFactory(ViewModelSupport.factoryOf(owner), composer)
                val extras = ViewModelSupport.extrasOf(owner)
                val viewModel = androidx.datastore.preferences.protobuf.n.t(
                    PromoViewModel::class, owner, key, factory, extras, composer
                ) as PromoViewModel
                val uiState = ViewModelSupport.collectAsState(viewModel.state, composer, 0)
                val viewModelChanged = composer.changedInstance(viewModel)
                val itemChanged = dirtyAll and 0xe
                // The visibility callback is rebuilt when the view model instance changes or
                // item's slot reads 4.
                val invalidVisibility = viewModelChanged or (itemChanged == 4)
                var visibility = composer.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                if (invalidVisibility || visibility === empty) {
                    visibility = PairCallback(19, viewModel, item)
                    composer.updateRememberedValue(visibility)
                }
                val onVisible = visibility as (Any?) -> Unit
                // observeItem receives the item and the visibility callback; its flags carry
                // item's slot bits plus 8.
                LayoutKit.observeItem(item, null, onVisible, composer, 8 or itemChanged)
                val value = uiState.getValue() as PromoPlaybackState
                // The accept reference holds only the view model, so only a new view model
                // instance rebuilds it.
                val invalidAction = composer.changedInstance(viewModel)
                var action = composer.rememberedValue()
                if (invalidAction || action === empty) {
                    val reference = AcceptReference(
                        1, viewModel, PromoViewModel::class.java, "accept",
                        "accept(Lcom/belroro/compose/showcases/lines/promo/playback/ShowcaseLinePromoPlaybackActions;)V",
                        0, 17,
                    )
                    composer.updateRememberedValue(reference)
                    action = reference
                }
                promoPlaybackContent(
                    value,
                    (action as KFunctionRef) as (Any?) -> Unit,
                    b.e(
                        b.d(
                            Paddings.eachDefault(base, 0.0f, Dimens.dimen(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13),
                            1.0f,
                        ),
                        Dimens.dimen(R.dimen.general_promo_playback_height, composer),
                    ),
                    composer,
                    PromoPlaybackState.STABILITY,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PromoItemRestart(item, changed, 2))
            }
        }

        @JvmStatic
        fun promoPlaybackContent(
            state: PromoPlaybackState,
            onAction: (Any?) -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(833480512)
            val dirty = changed or
                (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or
                (if (composer.changedInstance(onAction)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val boxPolicy = BoxKit.policy(Alignments.topStart, false)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                val item = state.item
                val actionChanged = dirty and 0x70
                val stateChanged = dirty and 0xe
                // State counts as changed when its slot reads 4, or when bit 8 is set and
                // changedInstance reports a new state object.
                val invalidClick = (if (actionChanged == 32) 1 else 0) or
                    (if (stateChanged != 4 && ((dirty and 8) == 0 || !composer.changedInstance(state))) 0 else 1)
                var click = composer.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                if (invalidClick != 0 || click === empty) {
                    click = PlaybackAction(onAction, state, 0)
                    composer.updateRememberedValue(click)
                }
                val onClick = click as () -> Unit
                val invalidFavorite = (if (actionChanged == 32) 1 else 0) or
                    (if (stateChanged != 4 && ((dirty and 8) == 0 || !composer.changedInstance(state))) 0 else 1)
                var favorite = composer.rememberedValue()
                if (invalidFavorite != 0 || favorite === empty) {
                    favorite = PlaybackAction(onAction, state, 1)
                    composer.updateRememberedValue(favorite)
                }
                val onFavorite = favorite as () -> Unit
                val invalidWatch = (if (actionChanged == 32) 1 else 0) or
                    (if (stateChanged != 4 && ((dirty and 8) == 0 || !composer.changedInstance(state))) 0 else 1)
                var watch = composer.rememberedValue()
                if (invalidWatch != 0 || watch === empty) {
                    watch = PlaybackAction(onAction, state, 2)
                    composer.updateRememberedValue(watch)
                }
                val onWatch = watch as () -> Unit
                val favoriteSelected = state.favoriteSelected
                val favoriteAvailable = state.favoriteAvailable
                // promoCard always compares all six of its arguments itself; the 8 only sets the
                // extra bit in its first slot.
                promoCard(item, onClick, onFavorite, onWatch, favoriteSelected, favoriteAvailable, composer, 8)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // ThreeArgCallback is shared with subscriptionScreen, which passes its arguments
                // in a different order and uses code 9 instead of 22.
                scope.updateScope(ThreeArgCallback(changed, 22, state, modifier, onAction))
            }
        }

        @JvmStatic
        fun chip(changed: Int, text: String, composer: Composer, modifier: Modifier) {
            composer.startRestartGroup(1688194912)
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val center = Alignments.center
                val background = ViewKit.background(
                    ComposeShortcuts.roundedClip(R.dimen.corners_4dp, composer, modifier),
                    Palette.backgroundColor,
                    LayoutKit.rectangleShape,
                )
                val vertical = Dimens.dimen(R.dimen.margin_padding_12dp, composer)
                val padded = Paddings.symmetric(background, Dimens.dimen(R.dimen.margin_padding_28dp, composer), vertical)
                val boxPolicy = BoxKit.policy(center, false)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(padded)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                // The text's slot bits are passed to TextKit.text's first slot.
                TextKit.text(
                    text, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null,
                    Typography.label(TypographyScope.INSTANCE, composer), composer, dirty and 0xe, 3120, 55294,
                )
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TextModifierCallback(text, modifier, changed, 2))
            }
        }

        @JvmStatic
        fun playbackSpeedHint(changed: Int, composer: Composer, modifier: Modifier) {
            composer.startRestartGroup(1315901237)
            val dirty = changed or 6
            val resolvedModifier: Modifier
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val centerHorizontally = Alignments.centerHorizontally
                val spacing = Dimens.dimen(R.dimen.margin_padding_8dp, composer)
                val columnPolicy = ColumnPolicies.columnPolicy(
                    SpacedArrangement(spacing, true, ArrangementAlign(4)), centerHorizontally, composer, 48
                )
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val base = Modifier
                val materialized = composer.materialize(base)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(hashCode, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                val hint = UiResources.string(R.string.player_playback_speed_hint, composer)
                val style = Typography.body(TypographyScope.INSTANCE, composer)
                TextKit.text(
                    hint, null, 0L, 0L, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65022
                )
                ImageKit.image(
                    SurfaceKit.vectorPainter(VectorKit.vector(R.drawable.ic_hint_slide, 6, composer), composer),
                    null, null, null, null, 0.0f, null, composer, 56, 124,
                )
                composer.endNode()
                resolvedModifier = base
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ModifierCallback(resolvedModifier, changed, 28))
            }
        }

        @JvmStatic
        fun toMediaItem(stream: StreamInfo, quality: Quality): MediaItemData {
            val urls = stream.urls
            val licenseUrl = stream.licenseUrl
            val keyData = stream.keyData
            val length = licenseUrl.length
            val noDrm: DrmConfig? = null
            // drm stays null only when both the license URL and the key data are empty; if either
            // has content, a DRM setup is built.
            val drm: DrmConfig?
            if (length == 0 && keyData.length == 0) {
                drm = null
            } else {
                val drmSetup = DrmConfigBuilder(DrmSchemes.SCHEME_ID)
                if (stream.useKeyData) {
                    var bytes: ByteArray
                    try {
                        // Flag 0 is Base64.DEFAULT. A malformed key string throws, which the catch
                        // turns into an empty key set id instead of an exception.
                        bytes = Base64.decode(keyData, 0)
                    } catch (e: Exception) {
                        bytes = ByteArray(0)
                    }
                    // The decoded bytes are copied before they are stored in the builder.
                    drmSetup.keySetId = Arrays.copyOf(bytes, bytes.size)
                } else {
                    drmSetup.licenseUri = Uri.parse(licenseUrl)
                }
                drm = DrmConfig(drmSetup)
            }
            val liveSetup = LiveConfigBuilder()
            liveSetup.offset = stream.offset
            liveSetup.limit = stream.limit
            val live = LiveConfig(liveSetup)
            // Prefer the requested quality, then the unknown-quality entry, then any available URL.
            var url = urls.get(quality) as String?
            if (url == null) {
                url = urls.get(Quality.UNKNOWN) as String?
                if (url == null) {
                    // When that also gives null, the URL becomes an empty string, which is still
                    // parsed into a Uri below.
                    url = CollectionsKt.P(urls.values as Iterable<*>) as String?
                    if (url == null) {
                        url = ""
                    }
                }
            }
            val clipping = ClippingBuilder()
            var drmBuilder = DrmConfigBuilder()
            val keys = Collections.EMPTY_LIST
            val subtitles = SubtitleList.EMPTY
            val metadata = MetadataBuilder()
            val requestInfo = RequestInfo.EMPTY
            val mediaId = stream.id
            val uri = Uri.parse(url)
            // Without stream DRM, the new builder created above is kept; its scheme decides
            // whether any DRM configuration is attached.
            if (drm != null) {
                drmBuilder = drm.buildUpon()
            }
            val scheme = drmBuilder.scheme
            // The condition checked is that a license URI is present only together with a scheme.
            StateKit.checkArgument(drmBuilder.licenseUri == null || scheme != null)
            // The MIME type is always application/dash+xml, and a DRM configuration is attached
            // only when the builder has a scheme.
            val local = LocalConfig(
                uri, "application/dash+xml", if (scheme != null) DrmConfig(drmBuilder) else noDrm, keys, null,
                subtitles, -9223372036854775807L,
            )
            return MediaItemData(mediaId, ClippingConfig(clipping), local, MetadataConfig(metadata), live, requestInfo)
        }

        @JvmStatic
        fun reset(slot: ValueSlot) {
            slot.update(null)
        }

        /**
         * Negates whatever Rounding.round returns, so a value that rounds to 3 gives -3 and one
         * that rounds to 0 stays 0.
         */
        @JvmStatic
        fun negatedRound(value: Float): Int = Rounding.round(value) * -1

        @JvmStatic
        fun scrollExtent(
            state: RecyclerState,
            helper: EdgeHelper,
            startView: View?,
            endView: View?,
            layoutManager: androidx.recyclerview.widget.i,
            smooth: Boolean,
        ): Int {
            if (layoutManager.childCount != 0 && state.itemCount() != 0 && startView != null && endView != null) {
                if (!smooth) {
                    return Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1
                }
                val extent = helper.decoratedEnd(endView) - helper.decoratedStart(startView)
                return Math.min(helper.totalSpace(), extent)
            }
            return 0
        }

        @JvmStatic
        fun scrollOffset(
            state: RecyclerState,
            helper: EdgeHelper,
            startView: View?,
            endView: View?,
            layoutManager: androidx.recyclerview.widget.i,
            smooth: Boolean,
            reverse: Boolean,
        ): Int {
            if (layoutManager.childCount != 0 && state.itemCount() != 0 && startView != null && endView != null) {
                // Both positions are compared each way, so the start and end views may be passed
                // in either order.
                val min = Math.min(layoutManager.getPosition(startView), layoutManager.getPosition(endView))
                val max = Math.max(layoutManager.getPosition(startView), layoutManager.getPosition(endView))
                val itemsBefore: Int
                if (reverse) {
                    itemsBefore = Math.max(0, state.itemCount() - max - 1)
                } else {
                    itemsBefore = Math.max(0, min)
                }
                if (!smooth) {
                    return itemsBefore
                }
                // Smooth mode estimates pixels. The average item size is the visible span divided
                // by the visible count; that is multiplied by itemsBefore, then the distance from
                // the start padding to the start view is added. A 500 px span over 5 items is 100
                // px each; with 3 items before, padding 0 and a start view at −20 px the result is
                // 300 + 20 = 320.
                return Math.round(
                    itemsBefore * (Math.abs(helper.decoratedEnd(endView) - helper.decoratedStart(startView)).toFloat() /
                        (Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1)) +
                        (helper.startAfterPadding() - helper.decoratedStart(startView))
                )
            }
            return 0
        }

        @JvmStatic
        fun scrollRange(
            state: RecyclerState,
            helper: EdgeHelper,
            startView: View?,
            endView: View?,
            layoutManager: androidx.recyclerview.widget.i,
            smooth: Boolean,
        ): Int {
            if (layoutManager.childCount != 0 && state.itemCount() != 0 && startView != null && endView != null) {
                if (!smooth) {
                    return state.itemCount()
                }
                return ((helper.decoratedEnd(endView) - helper.decoratedStart(startView)).toFloat() /
                    (Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1) *
                    state.itemCount()).toInt()
            }
            return 0
        }

        @JvmStatic
        fun containsPoint(rect: BoundsRect, x: Float, y: Float): Boolean {
            val left = rect.left
            if (x <= rect.right && left <= x) {
                val top = rect.top
                if (y <= rect.bottom && top <= y) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun format(value: LocalDateTimeValue, format: DateFormat): String {
            val builder = StringBuilder()
            format.formatter().printer.print(format.toFields(value), builder, false)
            return builder.toString()
        }
    }
}
