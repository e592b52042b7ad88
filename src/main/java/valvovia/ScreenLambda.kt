/*
 * Packs many small Compose callbacks into one two-argument function object: switchId picks a
 * branch, first and second are values captured at construction, and p1 and p2 are the arguments
 * supplied at call time. Most branches treat p1 as the Composer and p2 as the changed-flags Int,
 * then either delegate to a screen composable or emit a layout node by hand. Branches 1, 2, 16 and
 * 25 instead act as plain callbacks that update float holders, a trailer list in a state flow, or
 * a clamped offset. Every branch casts its inputs to fixed types, so each switchId must be paired
 * with matching captured values and call arguments.
 */
package valvovia

import androidx.compose.runtime.internal.composableLambda
import kotlinx.coroutines.flow.update
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxSize
import com.belroro.repositories.models.VideoCollection
import androidx.compose.material3.ShapeDefaults
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * The selector and both captured values are read-only, so an instance always runs the same branch.
 * Casting happens only when invoke runs, so a mismatched pairing compiles and fails later with
 * ClassCastException.
 */
class ScreenLambda(
    val switchId: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the captured values before the selector and forwards them in order; nothing is derived
     * from flags, which the primary constructor has no slot for.
     */
    constructor(first: Any?, second: Any?, flags: Int, switchId: Int) : this(switchId, first, second)

    /**
     * Arguments arrive as (second, first), so the Modifier passed second is stored as first.
     * flags is ignored here too.
     */
    constructor(second: Any?, first: Modifier, flags: Int, switchId: Int) : this(switchId, first, second)

    /**
     * Dispatches on switchId. Values 0 through 28 have dedicated branches, and any other value,
     * including negative ones, falls into the last branch. Every branch returns Unit, except
     * branch 27, which throws when its screen state matches none of its cases.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Shared starting modifier that the padding, fillMaxSize, semantics and alignment calls
        // below extend.
        val base = BaseModifier.instance
        // Sentinel that rememberedValue returns for an empty slot; an identity check (===) against
        // it decides whether a remembered value must be created on first composition.
        val empty = Composer.Empty
        when (switchId) {
            0 -> {
                // region 00
                val arg1 = first as Modifier
                val arg2 = second as CastMember
                val composer = p1 as Composer
                val changed = p2 as Int

                // Delegates with the captured Modifier and CastMember, passing flags computed from
                // the constant 1 rather than from p2.
                CharacterListKt.CharacterList(arg1, arg2, composer, ResultUtils.updateChangedFlags(1))
                return Unit
                // endregion 00
            }

            1 -> {
                // region 01
                val arg1 = first as FlowItem
                val arg2 = second as AnimatedFloatHolder
                val p1f = p1 as Float
                val p2f = p2 as Float

                // Both coordinates go to the FlowItem, while the holder keeps only the first: for
                // invoke(0.5f, 0.2f), update receives (0.5, 0.2) and value becomes 0.5.
                arg1.update(p1f, p2f)
                arg2.value = p1f
                return Unit
                // endregion 01
            }

            2 -> {
                // region 02
                val arg2 = first as HostHolder
                val arg3 = second as AnimatedFloatHolder
                val p1f = p1 as Float
                val p2f = p2 as Float

                // Unlike branch 1, the pair is split across two offset axes: p1 feeds horizontal
                // and p2 vertical. For (12f, 30f), horizontal becomes 12 and vertical 30, and the
                // holder again records only p1.
                val offsets = arg2.offsets
                offsets.horizontal.updateValue(p1f)
                offsets.vertical.updateValue(p2f)

                arg3.value = p1f
                return Unit
                // endregion 02
            }

            3 -> {
                // region 03
                val arg2 = first as OtpSignIn
                val arg8 = second as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int

                // Passes whether the low two bits of changed differ from 2, together with bit 0 of
                // changed. When shouldExecute returns false, the whole group is skipped. For
                // changed = 6, 6 and 3 is 2, so the first argument is false; for changed = 1 it is
                // true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Builds the modifier in two steps: symmetric padding from
                    // ScreenDimens.horizontalPadding with 0 for the other value, then a further
                    // padding whose only nonzero value is margin_padding_8dp. The content is a
                    // composableLambda wrapping BaseHolder(0, arg2, arg8), which carries the
                    // captured OtpSignIn and callback into the inner content.
                    ScreenComponents.primaryButton(
                        PaddingModifiers.padding(
                            PaddingModifiers.paddingSymmetric(
                                base,
                                ScreenDimens.horizontalPadding(composer),
                                0.0f,
                                2
                            ),
                            0.0f,
                            0.0f,
                            0.0f,
                            LayoutConfig.dimension(com.belroro.R.dimen.margin_padding_8dp, composer),
                            7
                        ),
                        null,
                        MultiTypeHelper.defaultButtonStyle,
                        false,
                        ScreenDimens.primaryButtonColors(composer),
                        composableLambda(composer, 1906575139, true, BaseHolder(0, arg2 as Any, arg8 as Any)),
                        composer,
                        196992,
                        10
                    )
                } else {
                    // Skipping leaves the previously emitted button as it was; nothing inside the
                    // if runs, including the dimension lookups.
                    composer.skipToGroupEnd()
                }
                return Unit
                // endregion 03
            }

            4 -> {
                // region 04
                val arg2 = first as String
                val arg3 = second as TextParams
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Renders the captured string through BySlug with the captured TextParams,
                    // using 8 in the last padding slot, the Extended typography variant, and 16 in
                    // the second and fourth paddingValues slots.
                    TextBlocks.styledText(
                        BySlug(arg2), arg3,
                        PaddingModifiers.padding(base, 0.0f, 0.0f, 0.0f, 8.0f, 7),
                        MultiTypeHelper.typography(TypographyVariant.Extended, composer, 2),
                        ComposeSupport.paddingValues(0.0f, 16.0f, 0.0f, 16.0f, composer, 5),
                        null,
                        null, null, null,
                        MiscUtils.overflowMode,
                        null, null, composer, 805306752, 0, 3552
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
                // endregion 04
            }

            // Branches 5 through 15 share one shape: the captured section renders itself from the
            // captured CatalogueTabArgs, p1 supplies the composer, and flags come from the
            // constant 65. p2 is never cast in these branches, so it may be any value.
            5 -> {
                // region 05
                val arg2 = first as CatalogueHeaderSection
                val arg3 = second as CatalogueTabArgs
                val composer = p1 as Composer
                arg2.Content(arg3, composer, ResultUtils.updateChangedFlags(65))
                return Unit
                // endregion 05
            }

            6 -> {
                // region 06
                val arg2 = first as CatalogueFilterSection
                val arg3 = second as CatalogueTabArgs
                val composer = p1 as Composer
                arg2.Content(arg3, composer, ResultUtils.updateChangedFlags(65))
                return Unit
                // endregion 06
            }

            7 -> {
                // region 07
                val arg2 = first as CatalogueBannerSection
                val arg3 = second as CatalogueTabArgs
                val composer = p1 as Composer
                arg2.Content(arg3, composer, ResultUtils.updateChangedFlags(65))
                return Unit
                // endregion 07
            }

            8 -> {
                // region 08
                val arg2 = first as CatalogueCollectionSection
                val arg3 = second as CatalogueTabArgs
                val composer = p1 as Composer
                arg2.Content(arg3, composer, ResultUtils.updateChangedFlags(65))
                return Unit
                // endregion 08
            }

            9 -> {
                // region 09
                val arg2 = first as CatalogueTrailerSection
                val arg3 = second as CatalogueTabArgs
                val composer = p1 as Composer
                arg2.Content(arg3, composer, ResultUtils.updateChangedFlags(65))
                return Unit
                // endregion 09
            }

            10 -> {
                // region 10
                val arg2 = first as CatalogueChannelSection
                val arg3 = second as CatalogueTabArgs
                val composer = p1 as Composer
                arg2.Content(arg3, composer, ResultUtils.updateChangedFlags(65))
                return Unit
                // endregion 10
            }

            11 -> {
                // region 11
                val arg2 = first as CatalogueGenreSection
                val arg3 = second as CatalogueTabArgs
                val composer = p1 as Composer
                arg2.Content(arg3, composer, ResultUtils.updateChangedFlags(65))
                return Unit
                // endregion 11
            }

            12 -> {
                // region 12
                val arg2 = first as CataloguePopularSection
                val arg3 = second as CatalogueTabArgs
                val composer = p1 as Composer
                arg2.Content(arg3, composer, ResultUtils.updateChangedFlags(65))
                return Unit
                // endregion 12
            }

            13 -> {
                // region 13
                val arg2 = first as CatalogueNewSection
                val arg3 = second as CatalogueTabArgs
                val composer = p1 as Composer
                arg2.Content(arg3, composer, ResultUtils.updateChangedFlags(65))
                return Unit
                // endregion 13
            }

            14 -> {
                // region 14
                val arg2 = first as CatalogueRecommendedSection
                val arg3 = second as CatalogueTabArgs
                val composer = p1 as Composer
                arg2.Content(arg3, composer, ResultUtils.updateChangedFlags(65))
                return Unit
                // endregion 14
            }

            // A new section type needs its own case; an id without one lands in the final else
            // branch and fails its ListItemRenderer cast.
            15 -> {
                // region 15
                val arg2 = first as CatalogueFooterSection
                val arg3 = second as CatalogueTabArgs
                val composer = p1 as Composer
                arg2.Content(arg3, composer, ResultUtils.updateChangedFlags(65))
                return Unit
                // endregion 15
            }

            16 -> {
                // region 16
                val arg0 = first as ContentViewModel
                val arg1 = second as ShowcaseTrailerEntity
                // In this branch p1 and p2 are the new enabled and visible values for one trailer,
                // not a composer and flags.
                val enabled = p1 as Boolean
                val visible = p2 as Boolean

                // The scan finds the first trailer whose id matches the captured one; index stays
                // -1 when none does, and the state flow is then left untouched. For ids [3, 7, 9]
                // and arg1.id = 7, index becomes 1.
                var index = -1
                // The current filter value must be a CatalogueTrailersScreenState; any other state
                // type makes this cast throw before anything is written.
                val canBeEnabled = (arg0.filter.value as CatalogueTrailersScreenState).trailers
                for (i in canBeEnabled.indices) {
                    if (arg1.id == (canBeEnabled[i] as ShowcaseTrailerEntity).id) {
                        index = i
                        break
                    }
                }

                // The index found above only gates the update. The loop searches again in each
                // freshly read value, so a list reordered in between still gets the right element
                // changed.
                if (index > -1) {
                    val stateFlow = arg0.filter
                    // Retries until compareAndSet succeeds against the value just read. The
                    // trailer list is rebuilt from that value on every attempt.
                    while (true) {
                        val old = stateFlow.value
                        val fresh = ((old as CatalogueTrailersScreenState).trailers as Collection<*>).toMutableList()
                        val at = fresh.indexOfFirst { (it as ShowcaseTrailerEntity).id == arg1.id }
                        // If another writer removed the trailer after the first scan, the loop
                        // stops without writing.
                        if (at < 0) break
                        // Only the matched element is replaced, with a copy carrying the new
                        // enabled and visible values; all other trailers keep their instances.
                        // With duplicate ids, only the first match is updated.
                        fresh[at] = ShowcaseTrailerEntity.copyWith(fresh[at] as ShowcaseTrailerEntity, enabled, visible, 255)
                        // The new state is built from old via copyWith with the rebuilt list; the
                        // remaining arguments are the same constants on every attempt.
                        val new = CatalogueTrailersScreenState.copyWith(
                            old,
                            fresh,
                            false,
                            false,
                            false,
                            false,
                            false,
                            null,
                            false,
                            254
                        )
                        // A failure means the flow changed after old was read. The newer value
                        // then becomes the base for the next pass, so that change is kept rather
                        // than overwritten.
                        if (stateFlow.compareAndSet(old, new)) {
                            break
                        }
                    }
                }
                return Unit
                // endregion 16
            }

            17 -> {
                // region 17
                val arg2 = first as CatalogueTvEntity
                val arg3 = second as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A channelId of 0 ends the branch before any node is started, so nothing is
                    // emitted for such an entity and no node is left open.
                    if (arg2.channelId == 0L) {
                        return Unit
                    }

                    val alignment = MultiTypeHelper.overlayAlignment
                    // Fills the available size and paints the overlay color at 0.24 alpha in the
                    // default shape; clickable is layered on this modifier below.
                    val bgColor = ModifierExtensions.background(
                        base.fillMaxSize(),
                        ColorConstants.withAlpha(0.24f, ColorTokens.overlayColor),
                        ShapeDefaults.defaultShape
                    )
                    // The click handler is rebuilt only on first composition or when the callback
                    // or the entity instance changes; otherwise the remembered ClickHandler(10,
                    // arg3, arg2) survives recomposition.
                    val changed1 = composer.changed(arg3) or composer.changedInstance(arg2)
                    var onClick = composer.rememberedValue()
                    if (changed1 || onClick === empty) {
                        onClick = ClickHandler(10, arg3, arg2)
                        composer.updateRememberedValue(onClick)
                    }
                    val trigger = ModifierExtensions.clickable(
                        bgColor,
                        false,
                        0.0f,
                        onClick as Function0<*>,
                        composer,
                        7
                    )
                    // Measure policy, key hash, composition locals and the materialized modifier
                    // are computed before the node is opened, because the setters below apply them
                    // to that node.
                    val box = AlignmentBox.measurePolicy(alignment, false)
                    val hash = composer.compoundKeyHash.hashCode()
                    val current = composer.currentCompositionLocalMap
                    val layoutNode = ComposeSupportKt.materialize(composer, trigger)

                    val factory = ComposeUiNode.Constructor

                    // Opens a reusable layout node: when inserting, a new node is created with the
                    // ComposeUiNode factory; otherwise the existing node is reused. The
                    // NodeUpdater calls must come after this and before endNode, since they target
                    // the node just opened.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    // Applies the measure policy, composition locals and key hash, runs the
                    // deactivated-node assertion, then sets the modifier, all on the current node.
                    NodeUpdater.set(box, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.set(current, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.set(hash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.set(layoutNode, ComposeUiNode.SetModifier, composer)

                    // The box's children come from animatedContent over the entity's displayState,
                    // with per-state content supplied by SwitchLambda(7, arg2) wrapped as a
                    // composable lambda.
                    MediaComponents.animatedContent(
                        arg2.displayState,
                        null,
                        null,
                        null,
                        null,
                        composableLambda(composer, -822684816, true, SwitchLambda(7, arg2)),
                        composer,
                        196608,
                        30
                    )
                    // Closes the node opened by startReusableNode; every path past the early
                    // return reaches this, so node start and end stay balanced.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
                // endregion 17
            }

            18 -> {
                // region 18
                val arg2 = first as ChannelTvScreenState
                val arg3 = second as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Remembered slots are read in positional order. This list state, the alpha
                    // and the callbacks below must keep their order across recompositions;
                    // inserting a new remember call ahead of them shifts every later slot.
                    val rememberedTransition = composer.rememberedValue()
                    val transition = (if (rememberedTransition === empty) {
                        ListStates.rememberListState(0, composer).also { composer.updateRememberedValue(it) }
                    } else {
                        rememberedTransition
                    }) as ListState

                    var rememberedAlpha = composer.rememberedValue()
                    if (rememberedAlpha === empty) {
                        // The starting alpha depends on the channel count only at first
                        // composition: 5 channels give 0.98, 4 or fewer give 1.0. Later count
                        // changes do not alter it, because the state is remembered.
                        val initial = if (arg2.channels.size > 4) {
                            0.98f
                        } else {
                            1.0f
                        }
                        val newAlpha = ParcelableFloatState(initial)
                        composer.updateRememberedValue(newAlpha)
                        rememberedAlpha = newAlpha
                    }
                    val alpha = rememberedAlpha as ParcelableFloatState

                    // Dimensions and the theme value are read once here and handed to
                    // ChannelListContent; color holds the theme settings' isDarkTheme boolean, not
                    // a color.
                    val topDividerPadding = LayoutConfig.dimension(com.belroro.R.dimen.margin_padding_4dp, composer)
                    val nameCenterPadding = LayoutConfig.dimension(com.belroro.R.dimen.margin_padding_12dp, composer)
                    val channelNameRatio = ComposeHelpersKt.scaled(1.0f, composer)
                    val color = (composer.consume(ThemeLocals.settings) as ThemeSettings).isDarkTheme

                    // Any error code other than NO_ERROR takes precedence over loading and
                    // refreshing: the error screen is shown and the branch returns after closing
                    // its replace group.
                    if (arg2.errorCode != ErrorType.NO_ERROR) {
                        composer.startReplaceGroup(1422734836)
                        val changed1 = composer.changed(arg3)
                        var onRetry = composer.rememberedValue()
                        if (changed1 || onRetry === empty) {
                            // The retry handler is ActionCallback(arg3, 4), remembered inside the
                            // error group and rebuilt when arg3 changes.
                            onRetry = ActionCallback(arg3, 4)
                            composer.updateRememberedValue(onRetry)
                        }
                        ErrorStateKt.errorScreen(
                            null,
                            onRetry as Function0<*>,
                            arg2.errorCode,
                            false,
                            false,
                            false,
                            composer,
                            3072,
                            49
                        )
                        composer.endReplaceGroup()
                        return Unit
                    }
                    // On the non-error path an empty group is opened and closed, so a group sits
                    // at this position either way; the loading check below does the same.
                    composer.startReplaceGroup(1422973164)
                    composer.endReplaceGroup()

                    // Loading is checked only after errors, so a state that is both loading and in
                    // error shows the error screen.
                    if (arg2.isLoading) {
                        composer.startReplaceGroup(1423013991)
                        MediaUtils.loading(0, composer, null)
                        composer.endReplaceGroup()
                        return Unit
                    }
                    composer.startReplaceGroup(1423080300)
                    composer.endReplaceGroup()

                    // From here the content is always shown. isRefreshing only drives the refresh
                    // indicator, and onRefresh is ActionCallback(arg3, 5), remembered separately
                    // from the retry handler.
                    val showRefresh = arg2.isRefreshing
                    val fillWidth = base.fillMaxSize()
                    val changed2 = composer.changed(arg3)
                    var onRefresh = composer.rememberedValue()
                    if (changed2 || onRefresh === empty) {
                        onRefresh = ActionCallback(arg3, 5)
                        composer.updateRememberedValue(onRefresh)
                    }
                    // ChannelListContent receives everything through its constructor: the screen
                    // state, the callback, the theme flag, both paddings, the scaled ratio, the
                    // remembered alpha and the remembered list state.
                    RefreshContainers.refreshBox(
                        3078,
                        0,
                        onRefresh as Function0<*>,
                        composableLambda(composer, -1879580751, true, ChannelListContent(
                                arg2,
                                arg3,
                                color,
                                topDividerPadding,
                                channelNameRatio,
                                nameCenterPadding,
                                alpha,
                                transition
                            )),
                        composer,
                        fillWidth,
                        showRefresh
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
                // endregion 18
            }

            19 -> {
                // region 19
                val arg2 = first as Modifier
                val arg3 = second as CreditsGroup
                val composer = p1 as Composer
                // Same delegation shape as branch 0, for CreditsGroup, except that p2 is never
                // cast here.
                CreditsListKt.CreditsList(arg2, arg3, composer, ResultUtils.updateChangedFlags(1))
                return Unit
                // endregion 19
            }

            20 -> {
                // region 20
                val model = second as VideoCollection
                val arg = first as Modifier
                val composer = p1 as Composer
                // Here second holds the VideoCollection and first the Modifier, and render takes
                // the model before the modifier.
                ContentRenderer.render(model, arg, composer, ResultUtils.updateChangedFlags(1))
                return Unit
                // endregion 20
            }

            21 -> {
                // region 21
                val merge = first as CollectionContentItem
                val arg3 = second as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val emptyItem = CollectionContentItem.empty
                    // An item equal to CollectionContentItem.empty renders nothing and returns
                    // before a node is started. Equality is ==, so any item whose equals matches
                    // the empty item counts as empty.
                    if (merge == emptyItem) {
                        return Unit
                    }

                    val fillWidth = base.fillMaxSize()
                    // Uses changed for both values, which compares by equality, so a new but equal
                    // item does not rebuild ClickHandler(15, arg3, merge); branch 17 uses
                    // changedInstance for its entity instead.
                    val changed1 = composer.changed(arg3) or composer.changed(merge)
                    var onClick = composer.rememberedValue()
                    if (changed1 || onClick === empty) {
                        onClick = ClickHandler(15, arg3, merge)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickableModifier = ModifierExtensions.clickable(
                        fillWidth,
                        false,
                        0.0f,
                        onClick as Function0<*>,
                        composer,
                        7
                    )
                    // Same node-building sequence as branch 17, with the default alignment and the
                    // clickable full-size modifier.
                    val box = AlignmentBox.measurePolicy(MultiTypeHelper.defaultAlignment, false)
                    val hash = composer.compoundKeyHash.hashCode()
                    val current = composer.currentCompositionLocalMap
                    val layoutNode = ComposeSupportKt.materialize(composer, clickableModifier)

                    val factory = ComposeUiNode.Constructor

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    NodeUpdater.set(box, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.set(current, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.set(hash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.set(layoutNode, ComposeUiNode.SetModifier, composer)

                    // The cover image loads from merge.image.url and fills the box; the other
                    // arguments are constants passed as they stand.
                    MediaComponents.asyncImage(
                        merge.image.url,
                        base.fillMaxSize(),
                        null,
                        SharedConstants.imageScale,
                        null,
                        2131230917,
                        null,
                        composer,
                        3120,
                        84
                    )

                    if (merge != emptyItem) {
                        composer.startReplaceGroup(-948851163)
                        // The label is drawn as a painter remembered from ChipStyles.chip in the
                        // Small size and placed using margin_padding_8dp in the first two padding
                        // slots.
                        val painter = PainterFactory.rememberPainter(
                            ChipStyles.chip(merge.label, ChipSize.Small),
                            0,
                            composer
                        )
                        val topPadding = LayoutConfig.dimension(com.belroro.R.dimen.margin_padding_8dp, composer)
                        ListStateHelper.image(
                            painter,
                            null,
                            PaddingModifiers.padding(
                                base,
                                LayoutConfig.dimension(
                                    com.belroro.R.dimen.margin_padding_8dp,
                                    composer
                                ),
                                topPadding,
                                0.0f,
                                0.0f,
                                12
                            ),
                            null,
                            null,
                            0.0f,
                            null,
                            composer, 56, 120
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-948404298)
                        composer.endReplaceGroup()
                    }

                    // The badge is drawn only when it differs from StatusBadge.none. It is aligned
                    // inside the box to badgeAlignment and padded by margin_padding_6dp in two
                    // slots; otherwise an empty group stands in its place.
                    if (merge.badge != StatusBadge.none) {
                        composer.startReplaceGroup(-948354295)
                        StatusBadgeKt.badge(
                            merge.badge,
                            CornerSize.Normal,
                            false,
                            PaddingModifiers.padding(
                                BoxScopeImpl.instance.align(base, MultiTypeHelper.badgeAlignment),
                                LayoutConfig.dimension(com.belroro.R.dimen.margin_padding_6dp, composer),
                                0.0f,
                                0.0f,
                                LayoutConfig.dimension(com.belroro.R.dimen.margin_padding_6dp, composer),
                                6
                            ), composer, 56, 0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-947849770)
                        composer.endReplaceGroup()
                    }

                    // Closes the box node; the image, chip and badge above are its children,
                    // emitted in that order.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
                // endregion 21
            }

            22 -> {
                // region 22
                val arg0 = first as CardRenderer
                val invoke = second as CardModel
                val composer = p1 as Composer

                // Delegates card rendering to the captured renderer; p2 is not cast in this
                // branch.
                arg0.render(invoke, composer, ResultUtils.updateChangedFlags(1))
                return Unit
                // endregion 22
            }

            23 -> {
                // region 23
                val source = first as ContextMenuSource
                val content = second as ContextMenuHost
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A new derived state is created on first composition or when the source
                    // changes. It wraps a reference to ContextMenuSource.data bound to the
                    // captured source, so reading it yields that source's current menu data.
                    val textContextMenu = composer.changed(source)
                    val rememberedValue = composer.rememberedValue()

                    val value =
                        if (textContextMenu or (empty === rememberedValue)) {
                            val newValue = DerivedStates.derivedOf(
                                ViewModelAction(
                                    0, source, ContextMenuSource::class.java,
                                    "data",
                                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
                                    0,
                                    9
                                )
                            )
                            composer.updateRememberedValue(newValue)
                            newValue
                        } else {
                            rememberedValue
                        }
                    // The derived value is read each time this branch runs and passed, together
                    // with the host, to the shared content composable.
                    TextContextMenus.content(
                        content,
                        (value as ValueSource).getValue() as ContextMenuData,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
                // endregion 23
            }

            24 -> {
                // region 24
                val arg2 = first as ContextMenuHost
                val data = second as ContextMenuData
                val composer = p1 as Composer
                val changed = p2 as Int

                // Same content call as branch 23, but the data is supplied directly instead of
                // derived, and there is no skip check.
                TextContextMenus.content(arg2, data, composer, ResultUtils.updateChangedFlags(1))
                return Unit
                // endregion 24
            }

            25 -> {
                // region 25
                val sizeState: ValueSource = first as MutableValueSource
                val animatedOffset = second as ParcelableFloatState
                val actionSink = p1 as ActionSink
                val eventId = p2 as Float
                // The upper 32 bits of packedPosition hold x as raw float bits, and the upper 32
                // bits of packedSize hold the width as an Int. For x = 150f and width 300 the
                // ratio is 0.5; x = -20f gives a negative ratio clamped to 0, and x = 450f gives
                // 1.5, clamped to 1. A width of 0 makes the quotient infinite, or NaN when x is
                // also 0, before the clamp.
                animatedOffset.setFloat(
                    ClampMath.clamp(
                        // Horizontal position as a fraction of the width, clamped to 0..1
                        Float.fromBits((actionSink.packedPosition shr 32).toInt()) /
                                ((sizeState.getValue() as TransitionOffset).packedSize shr 32)
                                    .toInt(), 0.0f, 1.0f
                    )
                )

                actionSink.consume()
                return Unit
                // endregion 25
            }

            26 -> {
                // region 26
                val dialogShow = second as DialogShow
                val modifier = first as Modifier
                val composer = p1 as Composer

                // dialogContent takes the DialogShow before the modifier, with flags from the
                // constant 1.
                StateSourceKt.dialogContent(dialogShow, modifier, composer, ResultUtils.updateChangedFlags(1))
                return Unit
                // endregion 26
            }

            27 -> {
                // region 27
                val viewModel = first as WatchDownloadViewModel
                val state: ValueSource = second as MutableValueSource
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The whole downloads screen sits in one full-size box node, and the state is
                    // read after the node is opened, so each case below emits into it.
                    val fillWidth = base.fillMaxSize()
                    val box = AlignmentBox.measurePolicy(MultiTypeHelper.defaultAlignment, false)
                    val hash = composer.compoundKeyHash.hashCode()
                    val current = composer.currentCompositionLocalMap
                    val layoutNode = ComposeSupportKt.materialize(composer, fillWidth)

                    val factory = ComposeUiNode.Constructor

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    NodeUpdater.set(box, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.set(current, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.set(hash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.set(layoutNode, ComposeUiNode.SetModifier, composer)

                    // Cases are tested in order: the loading and error singletons by equality,
                    // then the list and season types by is-checks. Each case has its own replace
                    // group key, and its remembered callback lives inside that group.
                    val rememberedValue = state.getValue() as DownloadScreenState

                    if (rememberedValue == DownloadsLoading.instance) {
                        composer.startReplaceGroup(991945605)
                        LoadingViews.progress(0, composer)
                        composer.endReplaceGroup()
                    } else if (rememberedValue == DownloadsError.instance) {
                        composer.startReplaceGroup(991949075)
                        // The retry callback ActionLambda(viewModel, 1) is rebuilt when the view
                        // model instance changes.
                        val changed2 = composer.changedInstance(viewModel)
                        val rememberedValue2 = composer.rememberedValue()

                        val value2 = if (changed2 or (empty === rememberedValue2)) {
                            val newValue = ActionLambda(viewModel, 1)
                            composer.updateRememberedValue(newValue)
                            newValue
                        } else {
                            rememberedValue2
                        }

                        StateSourceKt.retryContent(value2 as Function0<*>, composer, 0)
                        composer.endReplaceGroup()
                    } else if (rememberedValue is DownloadListState) {
                        composer.startReplaceGroup(991956039)
                        val state4 = rememberedValue
                        val changed3 = composer.changedInstance(viewModel)
                        val rememberedValue3 = composer.rememberedValue()
                        val value3 = if (changed3 or (empty === rememberedValue3)) {
                            // Wraps the view model's accept method as a function reference handed
                            // to the list; the season case builds its own reference, remembered in
                            // its own group.
                            val newValue = ActionReference(
                                1, viewModel, WatchDownloadViewModel::class.java,
                                "accept",
                                "accept(Lcom/belroro/compose/watching/downloads/WatchingDownloadScreenActions;)V",
                                0,
                                26
                            )
                            composer.updateRememberedValue(newValue)
                            newValue
                        } else {
                            rememberedValue3
                        }
                        ScreenComponents.downloadList(
                            state4,
                            (value3 as FunctionRef) as Function1<*, *>,
                            composer,
                            8
                        )
                        composer.endReplaceGroup()
                    } else if (rememberedValue is SeasonDownloadsState) {
                        composer.startReplaceGroup(991963686)
                        val state5 = rememberedValue
                        val changed4 = composer.changedInstance(viewModel)
                        val rememberedValue4 = composer.rememberedValue()
                        val value4 = if (changed4 or (empty === rememberedValue4)) {
                            val newValue = ActionReference(
                                1,
                                viewModel,
                                WatchDownloadViewModel::class.java,
                                "accept",
                                "accept(Lcom/belroro/compose/watching/downloads/WatchingDownloadScreenActions;)V",
                                0,
                                27
                            )
                            composer.updateRememberedValue(newValue)
                            newValue
                        } else {
                            rememberedValue4
                        }
                        PreviewContent.seasonDownloads(
                            state5,
                            (value4 as FunctionRef) as Function1<*, *>,
                            composer,
                            8
                        )
                        composer.endReplaceGroup()
                    } else {
                        // Any other DownloadScreenState reaches this throw after the node has been
                        // started, so each new state type needs a case above.
                        throw HashUtils.invalidBranch(composer, 991942899, false)
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
                // endregion 27
            }

            28 -> {
                // region 28
                val seasonDownloadsState = first as SeasonDownloadsState
                val arg3 = second as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int

                // Renders season downloads directly, without the skip check that branch 27 uses,
                // with flags from the constant 9.
                PreviewContent.seasonDownloads(
                    seasonDownloadsState,
                    arg3,
                    composer,
                    ResultUtils.updateChangedFlags(9)
                )
                return Unit
                // endregion 28
            }

            else -> {
                // region 99
                val arg0 = first as ListItemRenderer
                val itemStatus: ValueSource = second as MutableValueSource
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The semantics block IndexedAction(20) is remembered once and never rebuilt,
                    // since no changed check guards it.
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock === empty) {
                        semanticsBlock = IndexedAction(20)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val modifier = SemanticsModifiers.semantics(base, false, semanticsBlock as Function1<*, *>)
                    // The onPlaced callback PositionCallback(arg0, 1) is rebuilt only when the
                    // renderer instance changes.
                    val changed1 = composer.changedInstance(arg0)
                    var rememberedValue = composer.rememberedValue()
                    if (changed1 || rememberedValue === empty) {
                        rememberedValue = PositionCallback(arg0, 1)
                        composer.updateRememberedValue(rememberedValue)
                    }

                    // Visibility is expressed as alpha, not removal: isVisible true gives 1.0 and
                    // false gives 0.0, and the node and its content are still emitted either way.
                    val modifier2 = ListStateHelper.alpha(
                        LayoutModifiers.onPlaced(modifier, rememberedValue as Function1<*, *>),
                        if (arg0.isVisible.getValue() as Boolean) 1.0f else 0.0f
                    )

                    // The content is read from itemStatus on each pass and must be a two-argument
                    // function; it is invoked inside the node with the composer and 0 as flags.
                    @Suppress("UNCHECKED_CAST")
                    val content = itemStatus.getValue() as Function2<Any?, Any?, *>

                    // The measure policy is remembered once from MeasurePolicies.defaultPolicy.
                    var rememberedPolicy = composer.rememberedValue()
                    if (rememberedPolicy === empty) {
                        rememberedPolicy = MeasurePolicies.defaultPolicy
                        composer.updateRememberedValue(rememberedPolicy)
                    }
                    val policy = rememberedPolicy as LayoutPolicy
                    val hash = ModifierExtensions.currentKeyHash(composer)
                    val current = composer.currentCompositionLocalMap
                    val layoutNode = ComposeSupportKt.materialize(composer, modifier2)

                    val factory = ComposeUiNode.Constructor

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.set(current, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // Unlike the other node branches, the key hash is written only when inserting
                    // or when the remembered slot differs from it.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        NodeUpdater.setKeyHash(hash, composer, hash, setKeyHash)
                    }
                    NodeUpdater.set(layoutNode, ComposeUiNode.SetModifier, composer)
                    // Content runs between node setup and endNode, so whatever it emits becomes
                    // children of this node.
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
                // endregion 99
            }
        }
    }

}
