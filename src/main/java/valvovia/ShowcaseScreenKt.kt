/*
 * Builds a title details screen by driving the Compose `Composer` directly. `ContentStateHost`
 * keeps a set of state objects in composition slots and wires them into a host layout and a
 * content panel. `ContentSections` and `ContentSectionsCompact` lay out a title's optional
 * sections in a fixed order, each shown only when its data is present. `ErrorOrProgress` picks an
 * error screen, a loading container or a surface holding the sections, and `EmptyBackground` draws
 * a plain full-size surface. Every function follows the same sequence: open a restart group, merge
 * change bits, run or skip the body, close the group, then register a restart block.
 */
package valvovia

import androidx.compose.runtime.internal.composableLambda
import com.belroro.compose.video.title.TitleScreenState

import androidx.compose.foundation.layout.fillMaxSize
import com.belroro.repositories.models.Genre
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.CompositionLocalsKt
import com.belroro.R
import com.belroro.database.downloads.api.entity.DownloadItem

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * Hosts a title's content panel inside `HostLayout`. It creates the panel's state objects once per
 * call site and keeps them in composition slots, so they survive recomposition. `content`, `id`
 * and `modifier` are watched for changes. `changed` carries the caller's change bits for those
 * arguments.
 */
fun ContentStateHost(
    content: AssetWithVideoEntity,
    id: Long,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    // This must be paired with the `endRestartGroup` at the end. Every exit path reaches it,
    // because the skip branch also falls through to the end.
    composer.startRestartGroup(-735514625)
    // Bits recording which arguments changed since the previous composition.
    val dirty = changed or (if (composer.changed(content)) 4 else 2) or (if (composer.changed(id)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
    // The mask 0x93 keeps bit 0 plus the low bit of each argument's slot (2, 16, 128). The result
    // equals 146 (2+16+128) only when all three arguments read as unchanged and bit 0 is clear. In
    // that case the body may be skipped and `skipToGroupEnd` reuses the previous output.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // The inner replace group opened and closed right away holds no slots, but it keeps the
        // group tree the same shape on every run.
        composer.startReplaceGroup(-1003410150)
        composer.startReplaceGroup(212064437)
        composer.endReplaceGroup()
        val density = composer.consume(CompositionLocalsKt.h) as Density
        // The remembered values below are read back by position. The first composition stores each
        // one, and later compositions return them in the same order. Adding, removing or
        // reordering a `rememberedValue` call would hand objects to the wrong variables and break
        // the casts.
        var rememberedViewState = composer.rememberedValue()
        val empty = Composer.Empty
        if (rememberedViewState === empty) {
            // `ViewState` is built from the density read on the first composition only. A later
            // density change does not rebuild it, because this slot is refilled only while it is
            // empty.
            rememberedViewState = ViewState(density)
            composer.updateRememberedValue(rememberedViewState)
        }
        val viewState = rememberedViewState as ViewState
        var rememberedHolder = composer.rememberedValue()
        if (rememberedHolder === empty) {
            // This single `StateHolder` instance is shared by the bridge below and by
            // `ContentPanel`, so both work on the same object.
            rememberedHolder = StateHolder()
            composer.updateRememberedValue(rememberedHolder)
        }
        val stateHolder = rememberedHolder as StateHolder
        var rememberedFlag = composer.rememberedValue()
        if (rememberedFlag === empty) {
            // The flag starts as false. `HostCallback` and `HostAction` both receive this same
            // state object.
            rememberedFlag = StateFactory.createState(false)
            composer.updateRememberedValue(rememberedFlag)
        }
        val mutableBooleanState = rememberedFlag as MutableBooleanState
        var rememberedBridge = composer.rememberedValue()
        if (rememberedBridge === empty) {
            // The bridge wraps the holder remembered just above. It relies on that slot already
            // being filled, which is why this block must stay after the holder block.
            rememberedBridge = Bridge(stateHolder)
            composer.updateRememberedValue(rememberedBridge)
        }
        val bridge = rememberedBridge as Bridge
        var rememberedTrigger = composer.rememberedValue()
        if (rememberedTrigger === empty) {
            // The state is written into its slot before it is assigned to the local variable.
            // Either order leaves the same object in both places.
            val triggerState = StateFlowBoolean(Unit, StateMarker.POLICY)
            composer.updateRememberedValue(triggerState)
            rememberedTrigger = triggerState
        }
        val mutableBooleanState2 = rememberedTrigger as MutableBooleanState
        // The callback is rebuilt whenever a different `ViewState` instance shows up, or when its
        // slot is still empty. In all other cases the cached instance is reused.
        val policyChanged = composer.changedInstance(viewState) or composer.changed(257)
        var rememberedPolicy = composer.rememberedValue()
        if (policyChanged || rememberedPolicy === empty) {
            rememberedPolicy = HostCallback(mutableBooleanState2, viewState, bridge, mutableBooleanState, 7)
            composer.updateRememberedValue(rememberedPolicy)
        }
        val hostPolicy = rememberedPolicy as HostPolicy
        var rememberedAction = composer.rememberedValue()
        if (rememberedAction === empty) {
            // Created once with no watched inputs, so it keeps the first flag and bridge it was
            // given for as long as the call site lives.
            rememberedAction = HostAction(mutableBooleanState, bridge, 7)
            composer.updateRememberedValue(rememberedAction)
        }
        val function0 = rememberedAction as Function0<*>
        val viewStateChanged = composer.changedInstance(viewState)
        var rememberedModifierAction = composer.rememberedValue()
        if (viewStateChanged || rememberedModifierAction === empty) {
            // Rebuilt together with the `ViewState` instance, so the modifier hook always refers
            // to the current view state.
            rememberedModifierAction = HostModifierAction(viewState, 7)
            composer.updateRememberedValue(rememberedModifierAction)
        }
        val function1 = rememberedModifierAction as Function1<*, *>
        // The caller's modifier is extended with the view-state hook. The content lambda is
        // wrapped with `composableLambda`, which gives it a stable identity across recompositions.
        // The panel receives the trigger state, holder, action, content and id, so the panel and
        // the host policy share the same remembered objects.
        HostLayout.render(ModifierUtils.attach(modifier, false, function1), composableLambda(composer, 1200550679, true, ContentPanel(mutableBooleanState2, stateHolder, function0, content, id)), hostPolicy, composer, 48)
        composer.endReplaceGroup()
    } else {
        composer.skipToGroupEnd()
    }
    // A null scope means nothing in this group needs restarting. Otherwise the block re-invokes
    // this function with the same arguments and the original `changed` bits.
    val restartScope = composer.endRestartGroup()
    if (restartScope == null) {
        return
    }
    restartScope.block = StateHostRestart(content, id, modifier, changed)
}

/**
 * Lays out the full set of title sections, top to bottom: seasons, facts, description, credits,
 * detailed info, characters, persons, collections, items and related titles. `titleScreenState`
 * supplies the data. `function1` receives user events and is passed down to every interactive
 * section.
 */
fun ContentSections(titleScreenState: TitleScreenState, function1: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    composer.startRestartGroup(1624786320)
    // `titleScreenState` takes bits 2 and 4 and `function1` takes bits 16 and 32, merged with the
    // caller's bits.
    val dirty = (if (composer.changedInstance(titleScreenState)) 4 else 2) or changed or (if (composer.changedInstance(function1)) 32 else 16)
    // Mask 0x13 covers bit 0 plus the low bit of both arguments' slots. 18 (2+16) means both are
    // unchanged and no recomposition is forced.
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val titleScreenData = titleScreenState.details
        val text = titleScreenState.text
        val seasonCount = titleScreenData.seasons.size
        val companion = Modifier
        // The season list is shown only for more than one season, so a title with zero or one
        // season gets no season list. The empty replace group in the `else` branch gives each
        // branch its own group key, letting the composer tell the two layouts apart when the count
        // crosses 1.
        if (seasonCount > 1) {
            composer.startReplaceGroup(-272008946)
            // The top gap depends on the theme: 32dp when `denseLayout` is set, 24dp otherwise.
            // The padding carries only a top value; start, end and bottom stay 0.
            val seasonsModifier = PaddingModifiers.padding(companion, 0.0f, DimenResolver.dimension(if ((composer.consume(SettingsLocalKey.LOCAL) as ThemeSettings).denseLayout) R.dimen.margin_padding_32dp else R.dimen.margin_padding_24dp, composer), 0.0f, 0.0f, 13)
            val seasons = titleScreenData.seasons
            val contentId = titleScreenData.id
            // `(dirty shl 12) and 0x70000` moves `function1`'s bits from 0x70 up to 0x70000, the
            // callee's slot for its sixth argument. Example: a changed callback sets bit 32 here,
            // which becomes 0x20000 there.
            EpisodeList.render(seasonsModifier, seasons, true, titleScreenState.selection, contentId, function1, composer, ((dirty shl 12) and 0x70000) or 0x180)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-271697582)
            composer.endReplaceGroup()
        }
        val isSeries = titleScreenData.isSeries()
        val collections = titleScreenData.collections
        val showPersons = titleScreenData.showPersons
        val characters = titleScreenData.characters
        val credits = titleScreenData.credits
        // Facts are shown only for non-series titles that have at least one fact. A series never
        // shows facts, even when its facts list is filled.
        if (!isSeries && !titleScreenData.facts.isEmpty()) {
            composer.startReplaceGroup(-1948424123)
            composer.startReplaceGroup(415744200)
            val local = SettingsLocalKey.LOCAL
            // A three-way spacing rule used by several sections: 40dp for `denseLayout`, else 72dp
            // for `wideLayout`, else 56dp. `denseLayout` wins when both flags are set.
            val factsDimen = if ((composer.consume(local) as ThemeSettings).denseLayout) R.dimen.margin_padding_40dp else if ((composer.consume(local) as ThemeSettings).wideLayout) R.dimen.margin_padding_72dp else R.dimen.margin_padding_56dp
            composer.endReplaceGroup()
            val factsModifier = PaddingModifiers.padding(companion, 0.0f, DimenResolver.dimension(factsDimen, composer), 0.0f, 0.0f, 13)
            val factsTitle = titleScreenData.factsTitle
            // A null facts title is replaced by an empty string before rendering.
            FactsSection.render(factsModifier, factsTitle ?: "", titleScreenData.facts, titleScreenData.factsData, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-271370222)
            composer.endReplaceGroup()
        }
        // An empty description skips the text block entirely, including its padding.
        if (text.length > 0) {
            composer.startReplaceGroup(-271318979)
            // The description is padded by the shared horizontal spacing on both sides and the
            // vertical spacing on top. `dirty and 0x70` passes `function1`'s bits unchanged,
            // because it is also the second argument of the callee.
            DescriptionText.render(text, function1, PaddingModifiers.padding(PaddingModifiers.paddingSymmetric(companion, Spacing.horizontal(composer), 0.0f, 2), 0.0f, Spacing.vertical(composer), 0.0f, 0.0f, 13), composer, dirty and 0x70)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-271052782)
            composer.endReplaceGroup()
        }
        if (!credits.isEmpty()) {
            composer.startReplaceGroup(-1948404405)
            composer.startReplaceGroup(415744200)
            val local = SettingsLocalKey.LOCAL
            val creditsDimen = if ((composer.consume(local) as ThemeSettings).denseLayout) R.dimen.margin_padding_40dp else if ((composer.consume(local) as ThemeSettings).wideLayout) R.dimen.margin_padding_72dp else R.dimen.margin_padding_56dp
            composer.endReplaceGroup()
            // `(dirty shl 3) and 0x380` moves `function1`'s bits from 0x70 to 0x380, the callee's
            // third-argument slot. The character and person lists use the same shift.
            CreditList.render((dirty shl 3) and 0x380, credits, function1, composer, PaddingModifiers.padding(companion, 0.0f, DimenResolver.dimension(creditsDimen, composer), 0.0f, 0.0f, 13))
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-270814702)
            composer.endReplaceGroup()
        }
        val infoModifier = PaddingModifiers.padding(PaddingModifiers.paddingSymmetric(companion, Spacing.horizontal(composer), 0.0f, 2), 0.0f, Spacing.vertical(composer), 0.0f, 0.0f, 13)
        val detailsCompanion: ContentDetailsCompanion = ContentDetails.Companion
        // Detailed info is always rendered, with no condition and no group of its own, so it is
        // present in every layout of this function.
        DetailedInfo.render(infoModifier, titleScreenData, composer, 64)
        if (!characters.isEmpty()) {
            composer.startReplaceGroup(-1948390191)
            CharacterList.render((dirty shl 3) and 0x380, characters, function1, composer, PaddingModifiers.padding(companion, 0.0f, Spacing.vertical(composer), 0.0f, 0.0f, 13))
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-270368302)
            composer.endReplaceGroup()
        }
        // Persons are controlled by a flag rather than by an emptiness check. The list is rendered
        // whenever the flag is true, even if it holds no persons.
        if (showPersons) {
            composer.startReplaceGroup(-1948382650)
            val personsModifier = PaddingModifiers.padding(companion, 0.0f, Spacing.vertical(composer), 0.0f, 0.0f, 13)
            PersonList.render((dirty shl 3) and 0x380, titleScreenData.persons, function1, composer, personsModifier)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-270145102)
            composer.endReplaceGroup()
        }
        if (!collections.isEmpty()) {
            composer.startReplaceGroup(-1948374880)
            val density = composer.consume(CompositionLocalsKt.h) as Density
            composer.startReplaceGroup(-757650311)
            // The caption line height converted through the current density. The collections
            // padding below subtracts it when the person list is showing.
            val lineHeightPx = density.m(TextStyles.captionStyle(ColorPalette.INSTANCE, composer).textStyle.lineHeight)
            composer.endReplaceGroup()
            composer.startReplaceGroup(415744200)
            val local = SettingsLocalKey.LOCAL
            val collectionsDimen = if ((composer.consume(local) as ThemeSettings).denseLayout) R.dimen.margin_padding_40dp else if ((composer.consume(local) as ThemeSettings).wideLayout) R.dimen.margin_padding_72dp else R.dimen.margin_padding_56dp
            composer.endReplaceGroup()
            // For example, with 56dp of top padding and a caption line of 16dp, the collections
            // row starts 40dp below the persons, and 56dp below when persons are hidden.
            val topPadding = DimenResolver.dimension(collectionsDimen, composer)
            // The person list above already leaves one line of space.
            val collectionsModifier = PaddingModifiers.padding(companion, 0.0f, if (showPersons) topPadding - lineHeightPx else topPadding, 0.0f, 0.0f, 13)
            val contentType = titleScreenData.contentType
            // Collection entries whose image equals `ImageRef.EMPTY` are dropped before rendering,
            // so a list made only of such entries produces an empty row, not a skipped one.
            val arrayList = ArrayList<Any?>()
            for (showcaseItem in collections) {
                if ((showcaseItem as ShowcaseItem).image != ImageRef.EMPTY) {
                    arrayList.add(showcaseItem)
                }
            }
            // `(dirty shl 6) and 0x1c00` moves `function1`'s bits from 0x70 to 0x1C00, the
            // callee's fourth-argument slot.
            ProductRow.render(collectionsModifier, contentType, arrayList, function1, composer, (dirty shl 6) and 0x1c00)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-269756238)
            composer.endReplaceGroup()
        }
        if (titleScreenState.showItems) {
            composer.startReplaceGroup(-269703290)
            val itemsModifier = PaddingModifiers.padding(PaddingModifiers.paddingSymmetric(companion, Spacing.horizontal(composer), 0.0f, 2), 0.0f, Spacing.vertical(composer), 0.0f, 0.0f, 13)
            val items = titleScreenState.items
            // True when `function1`'s slot reads "different" (bit 32). The remembered wrapper is
            // then rebuilt, so the items row never calls a stale callback.
            val functionChanged = (dirty and 0x70) == 32
            var rememberedCallback = composer.rememberedValue()
            if (functionChanged || rememberedCallback === Composer.Empty) {
                // The wrapper forwards item events to `function1`. Its second argument differs
                // between call sites (11 here, 12 in the compact layout).
                rememberedCallback = ContentSectionsCallback(function1, 11)
                composer.updateRememberedValue(rememberedCallback)
            }
            ItemsRow.render(0, items, rememberedCallback as Function1<*, *>, composer, itemsModifier)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-269353486)
            composer.endReplaceGroup()
        }
        if (!titleScreenData.relatedItems.isEmpty()) {
            composer.startReplaceGroup(-1948349344)
            composer.startReplaceGroup(415744200)
            val local = SettingsLocalKey.LOCAL
            val relatedDimen = if ((composer.consume(local) as ThemeSettings).denseLayout) R.dimen.margin_padding_40dp else if ((composer.consume(local) as ThemeSettings).wideLayout) R.dimen.margin_padding_72dp else R.dimen.margin_padding_56dp
            composer.endReplaceGroup()
            // The related-titles pager takes the theme-dependent top gap and the value `false` for
            // its boolean argument. `ContentSectionsCompact` passes `true` there.
            PagerComposable.render(PaddingModifiers.padding(companion, 0.0f, DimenResolver.dimension(relatedDimen, composer), 0.0f, 0.0f, 13), titleScreenData.relatedItems, false, function1, composer, (dirty shl 6) and 0x1c00, 4)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-269087630)
            composer.endReplaceGroup()
        }
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope == null) {
        return
    }
    // The restart block keeps the original `changed` bits. Its trailing 0 differs from the compact
    // variant's 1, so each function gets its own restart block.
    restartScope.block = ErrorContent(titleScreenState, function1, changed, 0)
}

/**
 * A shorter variant of `ContentSections` that keeps seasons, detailed info, tags, items and
 * related titles. It drops facts, description, credits, characters, persons and collections.
 */
fun ContentSectionsCompact(titleScreenState: TitleScreenState, function1: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-639183107)
    val dirty = (if (composer.changedInstance(titleScreenState)) 4 else 2) or changed or (if (composer.changedInstance(function1)) 32 else 16)
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val titleScreenData = titleScreenState.details
        val seasonCount = titleScreenData.seasons.size
        val companion = Modifier
        if (seasonCount > 1) {
            composer.startReplaceGroup(1981206503)
            composer.startReplaceGroup(415744200)
            val local = SettingsLocalKey.LOCAL
            // Unlike the full layout, the season gap here uses the three-way dense, wide and
            // default rule (40, 72 or 56dp).
            val seasonsDimen = if ((composer.consume(local) as ThemeSettings).denseLayout) R.dimen.margin_padding_40dp else if ((composer.consume(local) as ThemeSettings).wideLayout) R.dimen.margin_padding_72dp else R.dimen.margin_padding_56dp
            composer.endReplaceGroup()
            val seasonsModifier = PaddingModifiers.padding(companion, 0.0f, DimenResolver.dimension(seasonsDimen, composer), 0.0f, 0.0f, 13)
            val seasons = titleScreenData.seasons
            val contentId = titleScreenData.id
            // The third argument is `false` here and `true` in the full layout. The change-bit
            // shift is the same as in `ContentSections`.
            EpisodeList.render(seasonsModifier, seasons, false, titleScreenState.selection, contentId, function1, composer, ((dirty shl 12) and 0x70000) or 0x180)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1981512101)
            composer.endReplaceGroup()
        }
        // A group that always runs, holding the modifier built for the info block.
        composer.startReplaceGroup(-74623503)
        var infoModifier = PaddingModifiers.paddingSymmetric(companion, Spacing.horizontal(composer), 0.0f, 2)
        val title = titleScreenData.title
        val tags = titleScreenData.tags
        // When the title text is empty, the info block gets an extra top gap of the vertical
        // spacing. With a non-empty title, only horizontal padding applies.
        if (title.length == 0) {
            infoModifier = PaddingModifiers.padding(infoModifier, 0.0f, Spacing.vertical(composer), 0.0f, 0.0f, 13)
        }
        composer.endReplaceGroup()
        val detailsCompanion: ContentDetailsCompanion = ContentDetails.Companion
        DetailedInfo.render(infoModifier, titleScreenData, composer, 64)
        // Tags are shown only when at least one tag exists.
        if (!tags.isEmpty()) {
            composer.startReplaceGroup(1981842499)
            TagsRow.render(tags, PaddingModifiers.padding(PaddingModifiers.paddingSymmetric(companion, Spacing.horizontal(composer), 0.0f, 2), 0.0f, Spacing.vertical(composer), 0.0f, 0.0f, 13), composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1982059685)
            composer.endReplaceGroup()
        }
        if (titleScreenState.showItems) {
            composer.startReplaceGroup(1982112633)
            val itemsModifier = PaddingModifiers.padding(PaddingModifiers.paddingSymmetric(companion, Spacing.horizontal(composer), 0.0f, 2), 0.0f, Spacing.vertical(composer), 0.0f, 0.0f, 13)
            val items = titleScreenState.items
            val functionChanged = (dirty and 0x70) == 32
            var rememberedCallback = composer.rememberedValue()
            if (functionChanged || rememberedCallback === Composer.Empty) {
                // Same wrapper type as in the full layout, created with 12 instead of 11.
                rememberedCallback = ContentSectionsCallback(function1, 12)
                composer.updateRememberedValue(rememberedCallback)
            }
            ItemsRow.render(0, items, rememberedCallback as Function1<*, *>, composer, itemsModifier)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1982462437)
            composer.endReplaceGroup()
        }
        if (!titleScreenData.relatedItems.isEmpty()) {
            composer.startReplaceGroup(-74594768)
            // The related-titles pager sits one vertical spacing below the previous section
            // instead of using a theme-based gap. `or 0x180` adds fixed bits to the callee's
            // third-argument slot, where the literal `true` is passed.
            PagerComposable.render(PaddingModifiers.padding(companion, 0.0f, Spacing.vertical(composer), 0.0f, 0.0f, 13), titleScreenData.relatedItems, true, function1, composer, ((dirty shl 6) and 0x1c00) or 0x180, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1982763013)
            composer.endReplaceGroup()
        }
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope == null) {
        return
    }
    restartScope.block = ErrorContent(titleScreenState, function1, changed, 1)
}

/**
 * Chooses one of three screens for a title: an error screen when `error` is not `NO_ERROR`, a
 * full-size loading container while `isLoading` is true, and otherwise a background surface whose
 * content is built by `ErrorContent` from the state and callback. The error check comes first, so
 * an error hides the loading state.
 */
fun ErrorOrProgress(modifier: Modifier, titleScreenState: TitleScreenState, function1: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-637551483)
    // `modifier` takes bits 2 and 4, `titleScreenState` bits 16 and 32, and `function1` bits 128
    // and 256.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInstance(titleScreenState)) 32 else 16) or (if (composer.changedInstance(function1)) 256 else 128)
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val errorCode = titleScreenState.error
        val errorCode2 = ErrorCode.NO_ERROR
        val empty = Composer.Empty
        if (errorCode != errorCode2) {
            composer.startReplaceGroup(-950644895)
            // `(dirty and 0x380) == 256` detects that `function1` changed, which forces the retry
            // callback to be rebuilt.
            val functionChanged = (dirty and 0x380) == 256
            var rememberedRetry = composer.rememberedValue()
            if (functionChanged || rememberedRetry === empty) {
                rememberedRetry = ActionCallback(function1, 27)
                composer.updateRememberedValue(rememberedRetry)
            }
            // The retry callback wraps `function1`, so pressing retry reports back through the
            // same event channel as the sections.
            ErrorScreen.render(null, rememberedRetry as Function0<*>, titleScreenState.error, true, false, false, composer, 3072, 49)
            composer.endReplaceGroup()
            // This branch returns early, so it must close the restart group itself and register
            // its own restart block. Otherwise the group would stay open and the final
            // `endRestartGroup` would never run.
            val errorScope = composer.endRestartGroup()
            if (errorScope != null) {
                errorScope.block = ErrorOrProgressRestart(modifier, titleScreenState, function1, changed, 1)
            }
            return
        }
        composer.startReplaceGroup(-950433475)
        composer.endReplaceGroup()
        // Loading is checked only after the error check has passed, and it ends with the same
        // early close-and-return pattern as the error branch.
        if (titleScreenState.isLoading) {
            composer.startReplaceGroup(-950403281)
            val fillModifier = Modifier.fillMaxSize()
            val functionChanged = (dirty and 0x380) == 256
            var rememberedAction = composer.rememberedValue()
            if (functionChanged || rememberedAction === empty) {
                rememberedAction = ActionCallback(function1, 28)
                composer.updateRememberedValue(rememberedAction)
            }
            // The loading container fills the screen and receives a remembered action built from
            // `function1` with a different second argument (28) than the retry callback (27).
            UiHelpers.ScreenContainer(48, 12, rememberedAction as Function0<*>, composer, fillModifier, false, false)
            composer.endReplaceGroup()
            val loadingScope = composer.endRestartGroup()
            if (loadingScope != null) {
                loadingScope.block = ErrorOrProgressRestart(modifier, titleScreenState, function1, changed, 2)
            }
            return
        }
        composer.startReplaceGroup(-950236067)
        composer.endReplaceGroup()
        val background = ColorTokens.BACKGROUND
        // Reached only with no error and no loading. The caller's modifier is stretched to full
        // size, and the sections are drawn on the background color.
        ResultUtils.Surface(modifier.fillMaxSize(), null, background, 0L, null, 0.0f, composableLambda(composer, 806364353, true, ErrorContent(2, function1, titleScreenState)), composer, 1572864, 58)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope == null) {
        return
    }
    // Each of the three exits registers a restart block with a different final argument (1, 2 or
    // 3), so a later recomposition restarts from the matching exit.
    restartScope.block = ErrorOrProgressRestart(modifier, titleScreenState, function1, changed, 3)
}

/**
 * Draws a full-size surface in the background color whose content comes from
 * `EmptyBackgroundContent` built from the entity. It skips when both the entity and the modifier
 * are unchanged.
 */
fun EmptyBackground(assetWithVideoEntity: AssetWithVideoEntity, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1223372455)
    // The entity is compared with `changed` (equality) rather than `changedInstance`, so an equal
    // but distinct entity still counts as unchanged.
    val dirty = (if (composer.changed(assetWithVideoEntity)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val background = ColorTokens.BACKGROUND
        // Same surface call as in `ErrorOrProgress`, with a different lambda key and content.
        ResultUtils.Surface(modifier.fillMaxSize(), null, background, 0L, null, 0.0f, composableLambda(composer, -1283583339, true, EmptyBackgroundContent(17, assetWithVideoEntity)), composer, 1572864, 58)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope == null) {
        return
    }
    restartScope.block = EmptyBackgroundRestart(assetWithVideoEntity, modifier, changed, 9)
}

// Sample series data, built once when this file's class is loaded.
private val sampleData: Unit = run {
    // Four facts. The first is flagged true and the other three false, and the first has a
    // different leading number from the rest.
    val facts = CollectionsUtils.asList(*arrayOf(
        FactItem(1, "Это уже не игра, это – жизнь!", "https://media.example/resize/{SIZE}/_stor_/cms/metadata-fact/6/80/e6b62b76fb2eb2a0e0adde0c067da680-76-da8a8121db7545db8326cc318d5eaebb.jpg", true),
        FactItem(3, "Серия игр HALO стартовала в 2001 году, когда компания Microsoft запустила игровую консоль Xbox.", "https://media.example/resize/{SIZE}/_stor_/cms/metadata-fact/0/5b/2b62a30906a2b8bf3b68abd2ef9d105b-77-673068ddda2d4ac784a46762c81eeec8.jpg", false),
        FactItem(3, "Действие сериала развивается в собственной временной шкале – создатели называют ее HALO Silver.", "https://media.example/resize/{SIZE}/_stor_/cms/metadata-fact/5/ce/b79abf5c5f2244956c7246e9112595ce-78-ffe9cedacf4943ee9c0a1b8fbb8ac0b1.jpg", false),
        FactItem(3, "В центре истории — масштабный конфликт между людьми и Ковенантом, союзом инопланетных рас.", "https://media.example/resize/{SIZE}/_stor_/cms/metadata-fact/0/91/55712f2f2f21a8321b9ee45d40b89091-79-035de3b79f3f40a896a163d3c2a94e8a.jpg", false),
    ))
    // Four cast entries. Some have empty descriptions or image links, so the UI meets missing text
    // and missing pictures.
    val characters = CollectionsUtils.asList(*arrayOf(
        CastMember(PersonName("Энтони Хопкинс", 5), "Тит", "Старший сын императора, военачальник. Всю жизнь готовился к тому, чтобы получить власть после отца, но его связь с иудейской царией Береникой ставит всё под угрозу.", "", 9),
        CastMember(PersonName("Том Бёрк", 5), "Веспасиан", "Император, основатель династии Флавиев Первый правитель Рима, который не принадлежал к аристократии. Взошел на трон после гражданской войны.", "https://media.example/resize/{SIZE}/_stor_/cms/metadata-character/f/71/93b885adfe0da089cdf634904fd59f71-1-41ee901f5bfc45f89ac3f72479066624.jpg", 9),
        CastMember(PersonName("Ронан Бурк", 5), "Домициан", "Младший сын императора, политик и интриган. С ранних лет научился действовать хитростью, а не силой. Помогает отвлечь народ Рима от бунта благодаря играм.", "", 9),
        CastMember(PersonName("Роберт де Хог", 5), "Тенакс", "", "", 9),
    ))
    val contentType = ContentType.SERIES
    val dimensionsList = ArrayList<Any?>(16)
    // Sixteen identical `Dimensions` entries fill the list.
    for (i in 0 until 16) {
        dimensionsList.add(Dimensions(0, 0, 4095))
    }
    val imageSet = ImageSet("https://media.example/resize/{SIZE}/_stor_/cms/content-contentasset/e/67/8456380bb9d705f638f8a1bb78a6de67-35905-7407b6609c3a44b8861312c99488d1bd.jpg", "https://media.example/resize/{SIZE}/_stor_/cms/content-contentasset/2/b4/2d3d65beb5e8bf14bb17791fb10252b4-35908-23964fba0a5f4d67afed0ca7a90d9317.jpg", "https://media.example/resize/{SIZE}/_stor_/cms/content-contentasset/1/e2/6d982bf03f8067bfdc232dfe92c6f1e2-35907-4a13062986d44202ae778935bc67c5b4.jpg", null, 65508, null)
    // The first showcase item uses `ImageRef.EMPTY`, so the collections filter in
    // `ContentSections` would drop it, leaving four entries to show.
    val showcaseItems = CollectionsUtils.asList(*arrayOf(
        ShowcaseItem(ImageRef.EMPTY, 447),
        ShowcaseItem(ImageRef("https://media.example/resize/{SIZE}/_stor_/cms/showcases-collectionasset/e/62/f679f386067f41d85d54dd9d53f46e62-713-fc0714ebaa3141e18b367ec29dd68389.jpg", 7), 447),
        ShowcaseItem(ImageRef("https://media.example/resize/{SIZE}/_stor_/cms/showcases-collectionasset/b/77/0aa29904a5fe988a41cc1b680e4d7b77-779-b465354cb22f4e45b785d6e7045cce24.jpg", 7), 447),
        ShowcaseItem(ImageRef("https://media.example/resize/{SIZE}/_stor_/cms/showcases-collectionasset/3/3f/94549eaabb68b67f351e0e911f88333f-529-9216d0d3ba32401f8c04690a9f7d2d4f.jpg", 7), 447),
        ShowcaseItem(ImageRef("https://media.example/resize/{SIZE}/_stor_/cms/showcases-collectionasset/a/65/5fcfa8adf29eda71e622d3242e753a65-518-75e19fe58c2e45b3bdc2198138fb3531.jpg", 7), 191),
    ))
    val age18 = AgeRating.Age18
    // Four age-rating entries, each with an image set whose only non-null field is its last one.
    // Two entries share the 18 rating.
    val ageRatings = CollectionsUtils.asList(*arrayOf(
        AgeRatingEntry(ImageSet(null, null, null, null, 63487, "https://media.example/resize/{SIZE}/_stor_/cms/content-contentasset/c/f6/af71135c6dd2f4fe381b0d0e8ba1bcf6-88696-03a27b023a774883a3207dac5e18482d.jpg"), AgeRating.Age16),
        AgeRatingEntry(ImageSet(null, null, null, null, 63487, "https://media.example/resize/{SIZE}/_stor_/cms/content-contentasset/6/ef/734f18e1cd970185e056dc1813cad6ef-56137-86d9e66bd3a348349de1825134452f4c.jpg"), age18),
        AgeRatingEntry(ImageSet(null, null, null, null, 63487, "https://media.example/resize/{SIZE}/_stor_/cms/content-contentasset/5/98/ea437bde2a8a302f7facda6ba86a8598-53849-ff286acbf7464087a861ade2cc87b98a.jpg"), age18),
        AgeRatingEntry(ImageSet(null, null, null, null, 63487, "https://media.example/resize/{SIZE}/_stor_/cms/content-contentasset/7/7b/5a918d59a0e6b80f3fb65da586a0277b-193100-1b67867c0b824292920bdccd72d6989a.jpg"), AgeRating.Age12),
    ))
    // Sixteen credits across the actor, director and writers types. Only the first four carry an
    // image link; the rest pass null with a different trailing value.
    val credits = CollectionsUtils.asList(*arrayOf(
        Credit(com.belroro.repositories.models.PersonType.ACTOR, "Мэттью МакКонахи", "https://media.example/resize/{SIZE}/_stor_/cms/metadata-person/d/2b/67285007d9bfa8fde4f0d7925a5d5d2b-2332-23fee172d5094cdcbe5c483dcd396f3b.jpg", 9),
        Credit(com.belroro.repositories.models.PersonType.ACTOR, "Колин Фаррелл", "https://media.example/resize/{SIZE}/_stor_/cms/metadata-person/3/b8/e67646bbd294cb341455fd8210b583b8-5490-478fcdd734cd4e06990ab85d6b11deff.jpg", 9),
        Credit(com.belroro.repositories.models.PersonType.ACTOR, "Махершала Али", "https://media.example/resize/{SIZE}/_stor_/cms/metadata-person/d/be/ef8c665deea700decd23576f0af84dbe-9585-755d347d357b459ca6c4b768fd39091f.jpg", 9),
        Credit(com.belroro.repositories.models.PersonType.ACTOR, "Вуди Харрельсон", "https://media.example/resize/{SIZE}/_stor_/cms/metadata-person/5/d2/5bfef20881eaff6fdbd9c2b2cdfa05d2-9584-3458eca2505349f19b973dad61549aa9.jpg", 9),
        Credit(com.belroro.repositories.models.PersonType.ACTOR, "Рэйчел Макадамс", null, 25),
        Credit(com.belroro.repositories.models.PersonType.ACTOR, "Кармен Эджого", null, 25),
        Credit(com.belroro.repositories.models.PersonType.ACTOR, "Мишель Монахэн", null, 25),
        Credit(com.belroro.repositories.models.PersonType.ACTOR, "Тейлор Китч", null, 25),
        Credit(com.belroro.repositories.models.PersonType.ACTOR, "Стивен Дорфф", null, 25),
        Credit(com.belroro.repositories.models.PersonType.ACTOR, "Майкл Поттсенштейнер Младший", null, 25),
        Credit(com.belroro.repositories.models.PersonType.DIRECTOR, "Кэри Дзёдзи Фукунага", null, 25),
        Credit(com.belroro.repositories.models.PersonType.DIRECTOR, "Дэниэл Сакхайм", null, 25),
        Credit(com.belroro.repositories.models.PersonType.DIRECTOR, "Джон Краули", null, 25),
        Credit(com.belroro.repositories.models.PersonType.WRITERS, "Ник Пиццолатто", null, 25),
        Credit(com.belroro.repositories.models.PersonType.WRITERS, "Scott Lasser", null, 25),
        Credit(com.belroro.repositories.models.PersonType.WRITERS, "Грэм Горди", null, 25),
    ))
    val imageSet2 = ImageSet(null, null, null, "https://media.example/resize/{SIZE}/_stor_/cms/content-trailerasset/f/09/d3373d2c6f5343683ed1ff59d709df09-10982-33ec774d1b054b13a57dc8124c7ae865.jpg", 65503, null)
    val secondSeasonTrailer = Trailer("Трейлер – 2 сезон", imageSet2, 138L, 21)
    val imageSet3 = ImageSet(null, null, null, "https://media.example/resize/{SIZE}/_stor_/cms/content-trailerasset/2/67/03f5ea2513074827a38db71f19dea267-10993-98347a2ff63e4a77a18b0393f91ea326.jpg", 65503, null)
    // Two trailers, one per season, each with its own image set and duration-like number.
    val trailers = CollectionsUtils.asList(*arrayOf(secondSeasonTrailer, Trailer("Трейлер – 1 сезон", imageSet3, 130L, 21)))
    val genres = CollectionsUtils.asList(*arrayOf(Genre(0, 5, "Драма", null), Genre(0, 5, "Криминал", null), Genre(0, 5, "Комедия", null), Genre(0, 5, "Триллер", null), Genre(0, 5, "Приключения", null)))
    // A status badge with label text, two color strings in hex form and an empty final string.
    val statusBadge = StatusBadge(100, 64, "Скоро", "#111113", "#FEBA2B", "")
    // The details object is built from all the lists above, but the result is not stored, and the
    // block's value stays `Unit`.
    ContentDetails(contentType, "Trackers", statusBadge, null, age18, null, null, genres, credits, trailers, imageSet, ageRatings, dimensionsList, facts, characters, showcaseItems, -2082341807, 5275483)
    Gap(48)
    // A queued download entry with no entity reference, built the same way and not kept.
    DownloadItem(null, com.belroro.repositories.models.DownloadState.QUEUED, 40.0f, 0L, 0L, 0L, 2011)
}
