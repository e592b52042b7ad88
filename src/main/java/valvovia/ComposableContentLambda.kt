/*
 * Implements one Function2 object that holds a case index and a captured value, and on each invoke
 * picks a branch by that index to decide how to read its two arguments. Most branches take a
 * Composer and a changed-flags Int and emit Compose UI: skeleton placeholders, a title, chip
 * labels, image cards with an optional icon and badge, gradient overlays and promo blocks. The
 * branches that build layout nodes by hand all follow the same order: read the measure policy, key
 * hash, locals and materialized modifier, start a node, create or reuse it, push each value
 * through NodeUpdater, emit children, then end the node. A few branches instead return a string,
 * flip toggle states or forward a position event.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import com.belroro.R
import java.util.Locale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import com.belroro.mvvm.player.TitleItem
import com.belroro.widget.compose.widget.badges.BadgeStyle

/**
 * One class serves every case. caseIndex is fixed at construction and decides what type
 * capturedArg must have, so a mismatched pair fails on the first cast inside invoke.
 */
class ComposableContentLambda(
    val caseIndex: Int,
    val capturedArg: Any?,
) : Function2<Any?, Any?, Any?> {

    // The middle argument is not used; only the case index and the captured value are stored.
    constructor(capturedArg: Any?, unusedFlags: Int, caseIndex: Int) : this(caseIndex, capturedArg)

    /**
     * Returns Unit from every branch except 13 and 14, which return the text they read. Callers
     * must pass the p1 and p2 types the chosen branch expects, because each branch casts them
     * without checking.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both values are fetched once per call and shared by all branches. root is the modifier
        // every chain grows from, and alignScope supplies align for branches that are not given a
        // scope of their own.
        val alignScope = AlignScopeInstance.INSTANCE
        val root = EmptyModifier.INSTANCE
        // caseIndex values 0 to 17 each have a branch. Any other value, negative ones included,
        // falls to the else branch and is treated as a position event.
        when (caseIndex) {
            0 -> {
                val shimmer = capturedArg as SkeletonShimmer
                val composer = p1 as Composer
                val changed = p2 as Int
                // The second argument is false only when the low two bits of changed are exactly
                // binary 10: changed 2 gives false, while 0, 1 and 3 give true. The first argument
                // keeps just bit 0. When shouldCompose returns false, skipToGroupEnd skips the
                // group so the content composed earlier stays as it is.
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    val startPadding = DimenResolver.dp(R.dimen.margin_padding_24dp, composer)
                    val topPadding = DimenResolver.dp(R.dimen.margin_padding_20dp, composer)
                    val bottomPadding = DimenResolver.dp(R.dimen.margin_padding_20dp, composer)
                    // Row padding takes start, top and bottom from dimension resources, and the
                    // end edge gets 0.
                    val rowModifier = PaddingModifiers.paddingEdges(root, startPadding, topPadding, 0.0f, bottomPadding, 4)
                    val rowPolicy = RowPolicies.rowPolicy(Arrangement.Start, Alignments.rowAlignment, composer, 0)
                    // The key hash, current locals and materialized modifier are captured before
                    // startNode. They are written into the node right after it is created or
                    // reused.
                    val rowKeyHash = composer.compositeKey.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = composer.materialize(rowModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startNode()
                    // inserting is true while the composer is adding new content, so a fresh node
                    // is built from the ComposeUiNode constructor. Otherwise the node already in
                    // this slot is reused and the updates below refresh its properties.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Each NodeUpdater.update pairs a value with a ComposeUiNode setter. The order
                    // used here (measure policy, locals, key hash, reuse hook, modifier) is
                    // repeated for every node built in this file.
                    NodeUpdater.update(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdater.update(rowLocals, setLocals, composer)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    NodeUpdater.update(rowKeyHash, setKeyHash, composer)
                    val reuseHook = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    NodeUpdater.applyReuse(reuseHook, composer)
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdater.update(rowMaterialized, setModifier, composer)
                    // Square icon placeholder whose width and height both come from the
                    // icon_size_48dp resource. It is clipped to iconShape before the background is
                    // applied, so the skeleton color fills only the clipped shape.
                    val iconModifier = ClipModifiers.clip(
                        SizeModifiers.height(SizeModifiers.width(root, DimenResolver.dp(R.dimen.icon_size_48dp, composer)), DimenResolver.dp(R.dimen.icon_size_48dp, composer)),
                        ClipShapes.iconShape
                    )
                    // Read once and shared: the first bar uses skeletonColor as is, and the second
                    // uses it at 60% alpha.
                    val skeletonColor = Palette.skeletonColor
                    // The box emits a leaf with no children, placed as the first child of the row
                    // node opened above.
                    BoxLayouts.box(0, composer, BackgroundModifiers.background(iconModifier, skeletonColor, LayoutDefaults.defaultShape))
                    // The column is set off from the icon by start padding only; its other three
                    // edges get 0.
                    val columnModifier = PaddingModifiers.paddingEdges(
                        root, DimenResolver.dp(R.dimen.margin_padding_24dp, composer), 0.0f, 0.0f, 0.0f, 14
                    )
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.Top, Alignments.columnAlignment, composer, 0)
                    val columnKeyHash = composer.compositeKey.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnMaterialized = composer.materialize(columnModifier)
                    // Opens a second node nested inside the row, so the two bars below stack in a
                    // column beside the icon.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(columnPolicy, setMeasurePolicy, composer)
                    NodeUpdater.update(columnLocals, setLocals, composer)
                    // Here the key hash and the reuse hook go through one helper, where the row
                    // used two separate calls.
                    NodeUpdateHelpers.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, reuseHook)
                    NodeUpdater.update(columnMaterialized, setModifier, composer)
                    // First skeleton bar: wider and taller than the second, with no extra
                    // modifier.
                    SkeletonViews.bar(
                        DimenResolver.dp(R.dimen.skeleton_width_180dp, composer),
                        DimenResolver.dp(R.dimen.margin_padding_12dp, composer), skeletonColor, shimmer, null, composer, 3072, 16
                    )
                    // Second bar: narrower, faded through withAlpha(0.6f), and pushed down by top
                    // padding so it sits below the first.
                    SkeletonViews.bar(
                        DimenResolver.dp(R.dimen.skeleton_width_80dp, composer),
                        DimenResolver.dp(R.dimen.margin_padding_8dp, composer), ColorValue.withAlpha(0.6f, skeletonColor), shimmer,
                        PaddingModifiers.paddingEdges(root, 0.0f, DimenResolver.dp(R.dimen.margin_padding_18dp, composer), 0.0f, 0.0f, 13),
                        composer, 3072, 0
                    )
                    // The first endNode closes the column and the second closes the row. The count
                    // must match the two startNode calls, or the node tree is left unbalanced.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val item = capturedArg as SectionItem
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // Only the item's content is forwarded; no other part of the SectionItem is
                    // read here.
                    SectionContent.render(item.content, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val item = capturedArg as TitleItem
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    val title = item.info.title
                    // This base style is passed to styledText along with a TextStyleSpec that
                    // carries titleColor and titleWeight.
                    val style = TextStyles.resolve(TextTokens.base, composer)
                    // The title gets horizontal padding, wraps its content, and goes through the
                    // scrollable helper with a scroll state that rememberScroll keeps across
                    // recompositions.
                    StyledTexts.styledText(
                        ComposeHelpers.scrollable(
                            SizeModifiers.wrapContentSize(PaddingModifiers.paddingAxesWithDefaults(
                                    root, DimenResolver.dp(R.dimen.margin_padding_16dp, composer), 0.0f, 2
                                ), null, 3),
                            ComposeHelpers.rememberScroll(composer), true, true
                        ),
                        title,
                        TextStyleSpec(
                            Palette.titleColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            FontWeights.titleWeight, null, 61438
                        ),
                        null, 0L, 0L, 0L, TextAlignValue(5), 0L, 0, false, 0, null, null, style, null, composer, 0, 0,
                        784376
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val chip = capturedArg as LabelChip
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // The box fills all the space it is given, and labelAlignment places the label
                    // inside it.
                    val boxModifier = root.fillMaxSize(1.0f)
                    val measurePolicy = BoxLayouts.boxPolicy(Alignments.labelAlignment, false)
                    val keyHash = composer.compositeKey.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = composer.materialize(boxModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.update(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.update(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.applyReuse(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.update(materialized, ComposeUiNode.SetModifier, composer)
                    // Locale.ROOT keeps case mapping independent of the device language. Under a
                    // Turkish locale, for example, "i" would become a dotted capital İ instead of
                    // "I".
                    val label = chip.label.uppercase(Locale.ROOT)
                    val style = TextStyles.resolve(TextTokens.base, composer)
                    BasicTexts.basicText(
                        label,
                        PaddingModifiers.paddingAxes(
                            root, DimenResolver.dp(R.dimen.margin_padding_8dp, composer),
                            DimenResolver.dp(R.dimen.margin_padding_8dp, composer)
                        ),
                        0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55292
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Same layout and arguments as case 3, but for a TagChip. A change to one chip
                // branch has to be copied to the other by hand.
                val chip = capturedArg as TagChip
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    val boxModifier = root.fillMaxSize(1.0f)
                    val measurePolicy = BoxLayouts.boxPolicy(Alignments.labelAlignment, false)
                    val keyHash = composer.compositeKey.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = composer.materialize(boxModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.update(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.update(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.applyReuse(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.update(materialized, ComposeUiNode.SetModifier, composer)
                    val label = chip.label.uppercase(Locale.ROOT)
                    val style = TextStyles.resolve(TextTokens.base, composer)
                    BasicTexts.basicText(
                        label,
                        PaddingModifiers.paddingAxes(
                            root, DimenResolver.dp(R.dimen.margin_padding_8dp, composer),
                            DimenResolver.dp(R.dimen.margin_padding_8dp, composer)
                        ),
                        0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55292
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val card = capturedArg as ProductCard
                val image = card.image
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // A box placed with overlayBoxAlignment holds the remote image and, after it,
                    // the optional icon and badge.
                    val measurePolicy = BoxLayouts.boxPolicy(Alignments.overlayBoxAlignment, false)
                    val keyHash = composer.compositeKey.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = composer.materialize(root)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.update(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.update(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.applyReuse(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.update(materialized, ComposeUiNode.SetModifier, composer)
                    // The outer group wraps the whole image block. Every branch below opens its
                    // own keyed group, even when that group is empty, so switching between image
                    // and no image, icon and no icon, or badge and no badge replaces that slot
                    // rather than mismatching the stored content.
                    composer.startGroup(-784494320)
                    // A blank URL, meaning empty or whitespace only, skips the image, the icon and
                    // the badge, leaving an empty box.
                    if (!image.url.isBlank()) {
                        composer.startGroup(-784489516)
                        RemoteImages.load(image.url, null, null, null, null, 2131230917, null, composer, 0, 94)
                        composer.endReplaceGroup()
                        // The icon is drawn only when the card is not equal to ProductCard.EMPTY;
                        // the != operator calls equals.
                        if (card != ProductCard.EMPTY) {
                            composer.startGroup(-784209369)
                            // The painter is remembered from the small-size icon resolved for the
                            // card. The image is padded at start and top, then sized to a width
                            // and a height from two separate icon resources.
                            val painter = Painters.rememberPainter(IconResolver.resolve(card.icon, IconSize.Small), 0, composer)
                            val topPadding = DimenResolver.dp(R.dimen.margin_padding_8dp, composer)
                            ImageViews.image(
                                painter, null,
                                SizeModifiers.height(SizeModifiers.width(PaddingModifiers.paddingEdges(
                                            root, DimenResolver.dp(R.dimen.margin_padding_8dp, composer), topPadding, 0.0f, 0.0f, 12
                                        ), DimenResolver.dp(R.dimen.icon_size_16dp, composer)), DimenResolver.dp(R.dimen.icon_size_10dp, composer)),
                                null, null, 0.0f, null, composer, 56, 120
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startGroup(-783619315)
                            composer.endReplaceGroup()
                        }
                        // A badge is added only when the card's badge is not BadgeType.NONE. It is
                        // padded at start and bottom and aligned with badgeAlignment through the
                        // shared alignScope.
                        if (card.badge != BadgeType.NONE) {
                            composer.startGroup(-783567917)
                            val badge = card.badge
                            val badgeStyle = BadgeStyle.Normal
                            val bottomPadding = DimenResolver.dp(R.dimen.margin_padding_4dp, composer)
                            Badges.badge(
                                badge, badgeStyle, true,
                                alignScope.align(
                                    PaddingModifiers.paddingEdges(
                                        root, DimenResolver.dp(R.dimen.margin_padding_4dp, composer), 0.0f, 0.0f, bottomPadding, 6
                                    ),
                                    Alignments.badgeAlignment
                                ),
                                composer, 440, 0
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startGroup(-783081651)
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startGroup(-784304477)
                        composer.endReplaceGroup()
                    }
                    // Closes the outer image group before the box node is ended. Groups opened
                    // inside a node must close before that node does.
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val item = capturedArg as ThemedItem
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    var gradient: AssetSpec? = null
                    // Takes the first asset whose kind is GRADIENT and ignores any later ones.
                    // With no match or an empty list, AssetSpec.DEFAULT is used. Each entry is
                    // cast to AssetSpec, so an entry of another type throws.
                    for (candidate in item.theme.assets.items) {
                        if ((candidate as AssetSpec).kind == AssetKind.GRADIENT) {
                            gradient = candidate
                            break
                        }
                    }
                    val spec = gradient ?: AssetSpec.DEFAULT
                    // The gradient covers the full width and 66% of the height. It is placed by
                    // gradientAlignment through the shared scope, not a captured one.
                    val gradientModifier = alignScope.align(
                        root.fillMaxWidth(1.0f).fillMaxHeight(0.66f),
                        Alignments.gradientAlignment
                    )
                    Gradients.assetGradient(spec, gradientModifier, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // Same structure as case 5, but for a PromoCard with its own group keys; the empty
                // check compares against PromoCard.EMPTY.
                val card = capturedArg as PromoCard
                val image = card.image
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = BoxLayouts.boxPolicy(Alignments.overlayBoxAlignment, false)
                    val keyHash = composer.compositeKey.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = composer.materialize(root)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.update(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.update(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.applyReuse(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.update(materialized, ComposeUiNode.SetModifier, composer)
                    composer.startGroup(-1882748902)
                    if (!image.url.isBlank()) {
                        composer.startGroup(-1882744098)
                        RemoteImages.load(image.url, null, null, null, null, 2131230917, null, composer, 0, 94)
                        composer.endReplaceGroup()
                        if (card != PromoCard.EMPTY) {
                            composer.startGroup(-1882463951)
                            val painter = Painters.rememberPainter(IconResolver.resolve(card.icon, IconSize.Small), 0, composer)
                            val topPadding = DimenResolver.dp(R.dimen.margin_padding_8dp, composer)
                            ImageViews.image(
                                painter, null,
                                SizeModifiers.height(SizeModifiers.width(PaddingModifiers.paddingEdges(
                                            root, DimenResolver.dp(R.dimen.margin_padding_8dp, composer), topPadding, 0.0f, 0.0f, 12
                                        ), DimenResolver.dp(R.dimen.icon_size_16dp, composer)), DimenResolver.dp(R.dimen.icon_size_10dp, composer)),
                                null, null, 0.0f, null, composer, 56, 120
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startGroup(-1881873897)
                            composer.endReplaceGroup()
                        }
                        if (card.badge != BadgeType.NONE) {
                            composer.startGroup(-1881822499)
                            val badge = card.badge
                            val badgeStyle = BadgeStyle.Normal
                            val bottomPadding = DimenResolver.dp(R.dimen.margin_padding_4dp, composer)
                            Badges.badge(
                                badge, badgeStyle, true,
                                alignScope.align(
                                    PaddingModifiers.paddingEdges(
                                        root, DimenResolver.dp(R.dimen.margin_padding_4dp, composer), 0.0f, 0.0f, bottomPadding, 6
                                    ),
                                    Alignments.badgeAlignment
                                ),
                                composer, 440, 0
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startGroup(-1881336233)
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startGroup(-1882559059)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val promo = capturedArg as EpisodesPromo
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // The promo spans the full width at a fixed height taken from the episodes
                    // cover dimension.
                    EpisodesPromoViews.episodesPromo(
                        promo,
                        SizeModifiers.height(root.fillMaxWidth(1.0f), DimenResolver.dp(R.dimen.general_promo_episodes_cover_height, composer)),
                        composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val promo = capturedArg as ExternalPromo
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // Same shape as case 8, with the height taken from the external promo
                    // dimension.
                    ExternalPromoViews.externalPromo(
                        promo,
                        SizeModifiers.height(root.fillMaxWidth(1.0f), DimenResolver.dp(R.dimen.general_promo_external_height, composer)),
                        composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                // Unlike the other branches, this one gets its scope from capturedArg, so align is
                // applied through that scope.
                val scope = capturedArg as AlignScope
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // The gradient strip spans the full width and 16% of the height.
                    val gradientModifier = scope.align(
                        root.fillMaxWidth(1.0f).fillMaxHeight(0.16f),
                        Alignments.gradientAlignment
                    )
                    val shade = Palette.shadeColor
                    val base = Palette.baseColor
                    // Three stops: full shade at 0, shade at 16% alpha at 0.24, and base at 1.
                    // They are later split into colors and positions lists that keep this order.
                    val colorStops = arrayOf(
                        Pair(0.0f, ColorValue(shade)),
                        Pair(0.24f, ColorValue(ColorValue.withAlpha(0.16f, shade))),
                        Pair(1.0f, ColorValue(base)),
                    )
                    val stops = colorStops.copyOf()
                    // Offsets are packed as two float bit patterns: x in the high word, y in the low word.
                    val startOffset = (0.0f.toRawBits().toLong() shl 32) or (100.0f.toRawBits().toLong() and 0xffffffffL)
                    // startOffset packs x 0 and y 100, and endOffset packs x 0 and y 0, so the
                    // gradient runs along the y axis from y 100 back to y 0.
                    val endOffset = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                    // Both lists are presized to stops.size. For these three stops, colors ends up
                    // with the three ColorValues and positions with 0.0, 0.24 and 1.0.
                    val colors = ArrayList<ColorValue>(stops.size)
                    for (i in stops.indices) {
                        val color = stops[i].second
                        colors.add(color)
                    }
                    val positions = ArrayList<Float>(stops.size)
                    for (i in stops.indices) {
                        positions.add(stops[i].first)
                    }
                    BoxLayouts.box(
                        0, composer,
                        BackgroundModifiers.brushBackground(
                            gradientModifier, GradientBrush(colors, positions, startOffset, endOffset)
                        )
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                // Here p1 is a state key and p2 a Boolean, not a Composer. Each listener's entry
                // for that key is set to enabled XOR its current value.
                val registry = capturedArg as ToggleRegistry
                val enabled = p2 as Boolean
                @Suppress("UNCHECKED_CAST")
                for (listener in registry.listeners as Set<ToggleListener>) {
                    // A missing key reads as false. Worked example: enabled true with current
                    // false stores true; enabled true with current true stores false; enabled
                    // false stores the current value unchanged.
                    val current = listener.state.values[p1] == true
                    listener.state.update(p1, enabled != current)
                }
                return Unit
            }
            12 -> {
                val content = capturedArg as TextContent
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // content must be a PlainText; any other TextContent fails the cast with a
                    // ClassCastException.
                    BasicTexts.basicText(
                        (content as PlainText).text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val classification = capturedArg as TextClassification
                val composer = p1 as Composer
                // Nothing is emitted between the group calls, and the label text is returned
                // instead of Unit. If label is null, the template yields the text "null".
                composer.startGroup(950061013)
                val label = "${classification.label}"
                composer.endReplaceGroup()
                return label
            }
            14 -> {
                val action = capturedArg as RemoteAction
                val composer = p1 as Composer
                composer.startGroup(-1376593684)
                // toString flattens the title CharSequence into a plain String, which is returned
                // in place of Unit.
                val title = action.title.toString()
                composer.endReplaceGroup()
                return title
            }
            15 -> {
                val slot = capturedArg as ComposableSlot
                val composer = p1 as Composer
                // p2 is not read; the slot's content is called directly, with flags from
                // updateChangedFlags(1).
                slot.content(ResultUtils.updateChangedFlags(1), composer)
                return Unit
            }
            16 -> {
                val section = capturedArg as ResultSection
                val composer = p1 as Composer
                // p2 is not read; the flags passed on come from updateChangedFlags(9).
                ResultViews.resultSection(section, composer, ResultUtils.updateChangedFlags(9))
                return Unit
            }
            17 -> {
                val source = capturedArg as ImageSource
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // A box holds a full-size image and two overlays emitted after it in the same
                    // node: a gradient over full width and 62.5% height, and a fade over 30% width
                    // and full height placed by fadeAlignment.
                    val measurePolicy = BoxLayouts.boxPolicy(Alignments.overlayBoxAlignment, false)
                    val keyHash = composer.compositeKey.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = composer.materialize(root)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.update(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.update(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.applyReuse(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.update(materialized, ComposeUiNode.SetModifier, composer)
                    val fillModifier = root.fillMaxSize(1.0f)
                    val imageAlignment = Alignments.imageAlignment
                    val scaleMode = ScaleMode.WIDTH
                    ComposeHelpers.image(
                        source, fillModifier, imageAlignment, scaleMode, 2, 0L, false, false, null, null, null, null,
                        composer, 1797552, 0, 3968
                    )
                    val base = Palette.baseColor
                    val shade = Palette.shadeColor
                    ComposeHelpers.gradient(
                        base, shade,
                        alignScope.align(
                            root.fillMaxWidth(1.0f).fillMaxHeight(0.625f),
                            Alignments.gradientAlignment
                        ),
                        composer, 0
                    )
                    // The fade starts from shade at 40% alpha rather than full shade, and ends at
                    // base.
                    Gradients.fade(
                        ColorValue.withAlpha(0.4f, shade), base,
                        alignScope.align(
                            root.fillMaxWidth(0.3f).fillMaxHeight(1.0f),
                            Alignments.fadeAlignment
                        ),
                        composer, 0
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val sink = capturedArg as EventSink
                // Here p1 is a Long position and p2 an Int index. PositionEvent takes the index
                // first and the position second, the reverse of the argument order.
                val position = p1 as Long
                val index = p2 as Int
                sink.send(PositionEvent(index, position))
                return Unit
            }
        }
    }
}
