/*
 * Packs many small composable bodies and a few gesture or animation callbacks into one
 * two-argument function object, and the integer kind picks which branch runs. Each constructor
 * fills kind and the three untyped slots first, second and third, each in its own argument order.
 * invoke later casts those slots to the types its branch expects, so the constructor and kind used
 * must agree with that branch. Composable branches read the Composer from p0 and the changed flags
 * from p1, then either delegate to another composable or remember values and emit layout nodes
 * themselves. Kinds 6, 22 and 23 instead treat p0 and p1 as event values and update mutable
 * holders.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.internal.composableLambda
import com.belroro.R
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/**
 * Объединённые composable-лямбды; выполняемая ветка выбирается по [kind].
 */
class ComposeContentLambda3 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch run by invoke. Values 0 through 28 each have their own branch, and every
     * other value falls into the final else branch, which expects an AdEvent in first.
     */
    @JvmField val kind: Int
    /**
     * Its type depends on kind. It is a Modifier in most delegating branches, but holders, UI
     * states or callbacks in kinds 2 to 7, 10, 20, 22, 23, 25 and 28.
     */
    @JvmField val third: Any?
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(profile: Profile, modifier: Modifier, onClick: Function1<*, *>, unused: Int) {
        kind = 12
        first = profile
        third = modifier
        second = onClick
    }

    /**
     * Every branch returns Unit. Branches that call shouldExecute read p1 as the changed-flags
     * Int. Delegating branches ignore p1 and pass their own value through updateChangedFlags.
     * Because the casts use as, a slot or p0 of the wrong type for the kind throws
     * ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
// Each remember step below treats a slot equal to this value as not yet filled and stores a fresh
// object in it.
val empty = ComposerDefaults.empty
// Modifier companion that starts every modifier chain built in the branches below.
val companion = Modifier
when(this.kind) {
    0 -> {
	val changesFlow = first as ScopedEntity
val onItemClick = second as Function1<Any?, Unit>
val modifier = third as Modifier
val composer = p0 as Composer
// Kind 0 is one of the plain delegating branches, as are 8, 9, 11 to 19, 21, 24, 26, 27 and else.
// They differ only in target composable, slot order and the value given to updateChangedFlags.
ContentRenderer.scopedEntityContent(changesFlow, onItemClick, modifier, composer, ResultUtils.updateChangedFlags(1))
return Unit
    }
1 -> {
	val modifier = third as Modifier
val changesFlow = first as MutableValue
val onItemClick = second as CachedSupplier
val composer = p0 as Composer
val changed = p1 as Int
// Passes false only when the low two bits of changed equal 2. For example, changed = 2 lets the
// composer skip, while changed = 0 or 3 passes true. When skipped, skipToGroupEnd keeps the output
// of the previous composition.
if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
    // Remembered with no keys, so StateUpdateLambda wrapping changesFlow is built on the first
    // composition and not rebuilt later.
    var value = composer.rememberedValue()
    if (value === empty) {
        value = StateUpdateLambda(changesFlow, 0)
        composer.updateRememberedValue(value)
    }
    val modifier2 = SemanticsMapper.withCallback(modifier, value as Function1<Any?, Unit>)
    val columnMeasurePolicy = ComposeSupport.boxMeasurePolicy(ColorMath.boxAlignment, true)
    // The key hash, current locals and materialized modifier are collected before the node is
    // started, then written into it by the Updater calls below.
    val keyHash = composer.compoundKeyHash.hashCode()
    val localMap = composer.currentCompositionLocalMap

    val materialize = composer.materialize(modifier2)
    val factory = ComposeUiNode.Constructor
    composer.startReusableNode()
    // On the first composition at this position the composer is inserting, so a new node is built
    // from the factory. On recomposition, useNode reattaches the existing node and the setters
    // below only update it.
    if (composer.inserting) {
        composer.createNode(factory)
    } else  {
        composer.useNode()
    }
    // Updater.set applies a value when inserting or when it differs from the stored one. The order
    // is measure policy, locals, key hash, the deactivated-node check, then modifier.
    Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)

    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
    NodeUpdater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
    Updater<ComposeUiNode>(composer).set(materialize, ComposeUiNode.SetModifier)
    // Content from onItemClick is composed inside the box node opened above.
    Helpers.boxContent(0, onItemClick, composer, true)
} else {
    composer.skipToGroupEnd()
}
return Unit
    }
2 -> {
	val onDoneAction = first as FocusTarget
val title = third as TitleState
val onButtonClick = second as Function1<Any?, Unit>
val composer = p0 as Composer
val changed = p1 as Int
if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
    // Builds a column from the screen padding plus an extra 8dp padding argument, with horizontal
    // alignment and item spacing taken from MediaUtils2. The content is a DispatchingLambda
    // wrapped by composableLambda under a fixed group key. Kinds 3 and 4 repeat this layout with a
    // different key and captured values.
    LayoutWeight.column(PaddingModifiers.paddingDefault(PaddingModifiers.symmetricPaddingDefault(companion, MediaUtils2.screenPadding(composer), 0.0f, 2), 0.0f, 0.0f, 0.0f,
            DimenResolver.dimension(R.dimen.margin_padding_8dp, composer), 7), null, ColorMath.horizontalAlignment, false, MediaUtils2.itemSpacing(composer),
        composableLambda(composer, -1823234475, true, DispatchingLambda(0, onDoneAction, title, onButtonClick)), composer, 196992, 10)
} else {
    composer.skipToGroupEnd()
}
return Unit
    }
3 -> {
	val subtitle = first as SubtitleState
val onButtonClick = second as Function1<Any?, Unit>
val modifier = third as AdEvent
val composer = p0 as Composer
val changed = p1 as Int
if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
    // Same column as kind 2. Here the DispatchingLambda gets its integer as the last argument, not
    // the first.
    LayoutWeight.column(PaddingModifiers.paddingDefault(PaddingModifiers.symmetricPaddingDefault(companion, MediaUtils2.screenPadding(composer), 0.0f, 2), 0.0f, 0.0f, 0.0f,
            DimenResolver.dimension(R.dimen.margin_padding_8dp, composer), 7), null, ColorMath.horizontalAlignment, false, MediaUtils2.itemSpacing(composer),
        composableLambda(composer, 1898226506, true, DispatchingLambda(subtitle, onButtonClick, modifier, 1)), composer, 196992, 10)
} else {
    composer.skipToGroupEnd()
}
return Unit
    }
4 -> {
	val placeholder = ( first as String)
val initialName = third as AdEvent
val onNameChange = second as Function1<Any?, Unit>
val composer = p0 as Composer
val changed = p1 as Int
if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
    LayoutWeight.column(PaddingModifiers.paddingDefault(PaddingModifiers.symmetricPaddingDefault(companion, MediaUtils2.screenPadding(composer), 0.0f, 2), 0.0f, 0.0f, 0.0f,
            DimenResolver.dimension(R.dimen.margin_padding_8dp, composer), 7), null, ColorMath.horizontalAlignment, false, MediaUtils2.itemSpacing(composer),
        composableLambda(composer, 983109100, true, DispatchingLambda(2, placeholder, initialName, onNameChange)), composer, 196992, 10)
} else {
    composer.skipToGroupEnd()
}
return Unit
    }
5 -> {
	val onRetry = second as Function1<Any?, Unit>
val refreshLauncher = first as ActionState
val launcher = third as MutableValue
val composer = p0 as Composer
val changed = p1 as Int
if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
    // Same column as kinds 2 to 4, but without the extra 8dp padding wrapper, so only the screen
    // padding applies.
    val colorScheme = ColorMath.horizontalAlignment
    val f = MediaUtils2.itemSpacing(composer)
    val modifier2 = PaddingModifiers.symmetricPaddingDefault(companion, MediaUtils2.screenPadding(composer), 0.0f, 2)

    LayoutWeight.column(modifier2, null, colorScheme, false, f,
        composableLambda(composer, 590110155, true, DispatchingLambda(onRetry, refreshLauncher, launcher, 3)), composer, 196992, 10)
} else {
    composer.skipToGroupEnd()
}
return Unit
    }
6 -> {
	val currentValueHolder = first as AnimatedFloatHolder
val rampFunction = second as FloatMapper
val accumulatorHolder = third as AnimatedFloatHolder
val input = p0 as Float
val timeSeconds = p1 as Float
// Maps the gap between input and current value to a step. For example, input 10, current 4 and a
// map that halves its argument give delta 3 and a new current of 7. The time argument is only
// stored and takes no part in the step.
val delta = rampFunction.map(input - currentValueHolder.value)
currentValueHolder.value += delta
accumulatorHolder.value = timeSeconds
return Unit
    }
7 -> {
	val state = first as MutableValue
val contentSize = second as SizeModifier
val placeholder = third as CachedSupplier
val composer = p0 as Composer
val changed = p1 as Int
if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
    // Unboxes state.value as ColorConstants and provides its boxed value as localColor. Content
    // inside the ComposeScreenContent lambda reads this colour through that local.
    val animColor = ColorAlpha.localColor.provides(ColorConstants.box((state.value as ColorConstants).value))
    ViewModelScopeExt.provideLocal(animColor, composableLambda(composer, -869936862, true, ComposeScreenContent(contentSize, placeholder, 1)), composer, 56)
} else {
    composer.skipToGroupEnd()
}
return Unit
    }
8 -> {
	val contentState = first as ListContentType
val primaryHandler = second as Function1<Any?, Unit>
val modifier = third as Modifier
val contentType = p0 as Composer
Helpers2.listContent(contentState, primaryHandler, modifier, contentType, ResultUtils.updateChangedFlags(1))
return Unit
    }
9 -> {
	val catalogueState = first as CatalogueCollectionsScreenState
val primaryHandler = second as Function1<Any?, Unit>
val modifier = third as Modifier
val contentProviders = p0 as Composer
TextUnitFactory.catalogueCollections(catalogueState, primaryHandler, modifier, contentProviders, ResultUtils.updateChangedFlags(9))
return Unit
    }
10 -> {
	val state = first as CatalogueCollectionsScreenState
val primaryHandler = second as Function1<Any?, Unit>
val provider = third as TransitionHolder
val composer = p0 as Composer
val changed = p1 as Int
if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
    val uiProvider = ListMetadata(provider.current())
    // Two equal ColumnInsets built from the 8dp dimension are passed to lazyList as two separate
    // arguments.
    val startPadding = ColumnInsets(DimenResolver.dimension(R.dimen.margin_padding_8dp, composer), true, DefaultValue(4))
    val topPadding = ColumnInsets(DimenResolver.dimension(R.dimen.margin_padding_8dp, composer), true, DefaultValue(4))
    val contentPadding = ListStates.rememberState(composer)
    val modifier = PaddingModifiers.paddingDefault(companion, 0.0f, DimenResolver.dimension(R.dimen.margin_padding_24dp, composer), 0.0f, 0.0f, 13)
    val horizontalSpacing = ScrollBehaviors.rememberBehavior(0.0f, composer, 1)
    // Uses the non-short-circuit or so both changed checks always run. Each one reads a slot in
    // the composition, and skipping one would shift the slots read on the next recomposition.
    val changed2 = composer.changedInstance(state) or composer.changed(primaryHandler)
    var value = composer.rememberedValue()
    // The LazyResolver is rebuilt when the state instance or the handler changes, or when the slot
    // is still empty. Otherwise the stored one is reused.
    if (changed2 || value === empty) {
        value = LazyResolver(9, state, primaryHandler)
        composer.updateRememberedValue(value)
    }
    PromoContent.lazyList(uiProvider, modifier, contentPadding, horizontalSpacing, startPadding, topPadding, null, false, null, value as Function1<Any?, Unit>, composer, 0, 0, 912)
} else {
    composer.skipToGroupEnd()
}
return Unit
    }
11 -> {
	val contentHolder = first as CatalogueTvScreenState
val onDoneAction = second as Function1<Any?, Unit>
val modifier = third as Modifier
val contentType = p0 as Composer
TvScreens.catalogueTv(contentHolder, onDoneAction, modifier, contentType, ResultUtils.updateChangedFlags(9))
return Unit
    }
12 -> {
	val profile = first as Profile
val modifier = third as Modifier
val onClick = second as Function1<Any?, Unit>
val composer = p0 as Composer
ProfileAddButton.profileButton(profile, modifier, onClick, composer, ResultUtils.updateChangedFlags(1))
return Unit
    }
13 -> {
	val channel = first as TvChannel
val onDoneAction = second as Function1<Any?, Unit>
val modifier = third as Modifier
val composer = p0 as Composer
TextUnitFactory.channel(channel, onDoneAction, modifier, composer, ResultUtils.updateChangedFlags(1))
return Unit
    }
14 -> {
	val contentHolder = first as ChannelTvScreenState
val onDoneAction = second as Function1<Any?, Unit>
val modifier = third as Modifier
val contentType = p0 as Composer
ScreenComposables.channelTv(contentHolder, onDoneAction, modifier, contentType, ResultUtils.updateChangedFlags(9))
return Unit
    }
15 -> {
	val modifier = third as Modifier
val item = first as ShowcaseItem
val launcher = second as Function0<Unit>
val composer = p0 as Composer
ShowcaseComposables.showcaseItem(modifier, item, launcher, composer, ResultUtils.updateChangedFlags(1))
return Unit
    }
16 -> {
	val modifier = third as Modifier
val itemId = first as ListItemState
val destinationProvider = second as CachedSupplier
val composer = p0 as Composer
ListRenderer.listItem(modifier, itemId, destinationProvider, composer, ResultUtils.updateChangedFlags(385))
return Unit
    }
17 -> {
	val state = first as SettingsGroup
val onCloneRequest = second as Function1<Any?, Unit>
val onClick = third as Modifier
val composer = p0 as Composer
UiHelpers2.settingsGroup(state, onCloneRequest, onClick, composer, ResultUtils.updateChangedFlags(1))
return Unit
    }
18 -> {
	val onClick = third as Modifier
val onResult = first as DownloadStateAndVideo
val r = second as Function0<Unit>
val composer = p0 as Composer
TvScreens.downloadState( onClick, onResult, r, composer, ResultUtils.updateChangedFlags(1))
return Unit
    }
19 -> {
	val modifier = third as Modifier
val favourites = first as Favourites
val onItemClick = second as Function1<Any?, Unit>
val composer = p0 as Composer
ListRenderer.favourites( modifier, favourites, onItemClick, composer, ResultUtils.updateChangedFlags(65))
return Unit
    }
20 -> {
	val onClick = second as Function1<Any?, Unit>
val profileState = first as ProfileCardState
val onLongClick = third as Function1<Any?, Unit>
val composer = p0 as Composer
val changed = p1 as Int
if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
    // Kind 20 draws a full-size box with two callbacks, then a title, an optional image and an
    // optional badge inside it.
    val modifier = companion.fillMaxSize(1.0f)
    // Each rememberedValue call reads the next slot. The first holds the ListItemPlayButton with
    // index 0 around onClick, the second the one with index 1 around onLongClick. Each is rebuilt
    // when its handler or the profileState instance changes.
    val value1 = composer.changed(onClick) or composer.changedInstance(profileState)
    var value = composer.rememberedValue()
    if (value1 || value === empty) {
        value = ListItemPlayButton(onClick, profileState, 0)
        composer.updateRememberedValue(value)
    }
    val obj = value as Function0<Unit>
    val value4 = composer.changed(onLongClick) or composer.changedInstance(profileState)
    var value2 = composer.rememberedValue()
    if (value4 || value2 === empty) {
        value2 = ListItemPlayButton(onLongClick, profileState, 1)
        composer.updateRememberedValue(value2)
    }
    val modifier2 = androidx.compose.foundation.b.e(modifier, obj, value2 as Function0<Unit>)
    val columnMeasurePolicy = ComposeSupport.boxMeasurePolicy(ColorMath.boxAlignment, false)
    val keyHash = composer.compoundKeyHash.hashCode()
    val localMap = composer.currentCompositionLocalMap
    val materialized = composer.materialize(modifier2)
    val factory = ComposeUiNode.Constructor
    // Opens the outer box node. The endNode after the badge block closes it.
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else  {
        composer.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    NodeUpdater.set(columnMeasurePolicy, setMeasurePolicy, composer)
    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
    NodeUpdater.set(localMap, setLocalMap, composer)

    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    NodeUpdater.set(keyHash, setKeyHash, composer)
    val initNode = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
    NodeUpdater.reconcile(initNode, composer)
    val setModifier = ComposeUiNode.SetModifier
    NodeUpdater.set(materialized, setModifier, composer)
    val title = profileState.title
    val textAppearance = UiDefaults.textAppearance
    // The replace group wraps the optional semantics step, so toggling flagged changes only this
    // group's contents and not the slot layout around it.
    composer.startReplaceGroup(-1547301028)
    var modifier5 = companion.fillMaxSize(1.0f)
    if (profileState.flagged) {
        var semanticsBlock = composer.rememberedValue()
        // Remembered without keys, so the ActionOwner is created the first time flagged is true
        // here and reused afterwards.
        if (semanticsBlock === empty) {
            semanticsBlock = ActionOwner(23)
            composer.updateRememberedValue(semanticsBlock)
        }
        modifier5 = ComposeHelpers.withSemantics(modifier5, semanticsBlock as Function1<Any?, Unit>)
    }
    composer.endReplaceGroup()
    // The title uses modifier5, which carries the extra semantics only for flagged profiles.
    StringFormatter.iconText(title, modifier5, null, textAppearance, null, 2131230917, null, composer, 0x0c00, 0x54)
    // The image is drawn only when profileState is not the shared placeholder. Each branch opens
    // its own replace group with a distinct key, and the else branch's group is empty, so the two
    // cases keep separate slot contents.
    if (ProfileCardState.placeholder != profileState) {
        composer.startReplaceGroup(-721478640)
        val painter = ImageResource.painter(ImageSources.sized(profileState.image, ImageSize.Small), 0, composer)
        val topPadding = DimenResolver.dimension(R.dimen.margin_padding_8dp, composer)
        val modifier4 = PaddingModifiers.paddingDefault(companion, DimenResolver.dimension(R.dimen.margin_padding_8dp, composer), topPadding, 0.0f, 0.0f, 12)

        ImageUtils.image(painter, null, modifier4, null, null, 0.0f, null, composer, 0x38, 0x78)
        composer.endReplaceGroup()
    } else {
        composer.startReplaceGroup(-721032736)
        composer.endReplaceGroup()
    }
    // When a badge is set, a second box node aligned by overlayAlignment is nested in the outer
    // one. The endNode inside this block closes the badge node; the one after the if closes the
    // outer box.
    if (profileState.badge != StatusBadge.none) {
        composer.startReplaceGroup(-1547277416)
        val modifier3 = companion.fillMaxSize(1.0f)
        val badgePolicy = ComposeSupport.boxMeasurePolicy(ColorMath.overlayAlignment, false)
        val badgeKeyHash = composer.compoundKeyHash.hashCode()
        val badgeLocalMap = composer.currentCompositionLocalMap
        val materialize = composer.materialize(modifier3)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else  {
            composer.useNode()
        }
        NodeUpdater.set(badgePolicy, setMeasurePolicy, composer)
        NodeUpdater.set(badgeLocalMap, setLocalMap, composer)

        // Receives the same key-hash setter and deactivation check that the outer box passes to
        // separate set and reconcile calls.
        NodeUpdaters.updateKeyHash(badgeKeyHash, composer, setKeyHash, composer, initNode)
        NodeUpdater.set(materialize, setModifier, composer)
        val str = profileState.badge
        val normal = TextStyleDefaults.Normal
        val modifier6 = PaddingModifiers.allPadding(companion, DimenResolver.dimension(R.dimen.margin_padding_4dp, composer))
        BadgeComposables.badge(str, normal, true, modifier6, composer, 0x01b8, 0x00)
        composer.endNode()
        composer.endReplaceGroup()
    } else {
        composer.startReplaceGroup(-720477216)
        composer.endReplaceGroup()
    }
    composer.endNode()
} else {
    composer.skipToGroupEnd()
}
return Unit


    }
21 -> {
	val content = first as String
val onSourceAction = second as TextStyleSpec
val onDoneAction = third as Modifier
val modifier = p0 as Composer
ScreenComposables.styledText(content, onSourceAction, onDoneAction, modifier, ResultUtils.updateChangedFlags(3457))
return Unit
    }
22 -> {
	val anim = first as AnimatedFloatHolder
val sparsity = third as DigitParser
val processAction = second as Function1<Any?, Unit>
val timedInput = p1 as TimedInput
// previous is read before the holder is overwritten, so the offset accumulates onto the old value.
val previous = anim.value
// Старшие 32 бита упакованного значения — это биты float-смещения.
val packedFloat = Float.fromBits((timedInput.packedValue shr 32).toInt()) + previous
anim.value = packedFloat
// Counts whole blocks of 150 accumulated units and reports only changes. Previous 100 plus offset
// 80 gives 180, so newWholeUnits is 1; with sparsity at 0, deltaUnits is 1, sparsity becomes 1 and
// StepDelta(1) is sent. A next offset of 30 gives 210, still 1, so nothing is sent. toInt
// truncates toward zero, so -149 and 149 both give 0.
val newWholeUnits = (packedFloat / 150f).toInt()
val deltaUnits = newWholeUnits - sparsity.value
if (deltaUnits != 0) {
    sparsity.value = newWholeUnits
    processAction.invoke(StepDelta(deltaUnits))
}
return Unit
    }
23 -> {
	val onProgressChange = second as Function1<Any?, Unit>
val totalDurationHolder = first as MutableValue
val mediaPlayerHolder = third as ParcelableFloatState
val action = p0 as ActionSink
val offsetX = p1 as Float
val intVar = offsetX / ((((totalDurationHolder.value as PackedSize).packedValue and 0xFFFFFFFF.toLong()).toInt() * 0.9f))
// Subtracting the fraction means a positive offset lowers progress. clamp keeps the result between
// 0 and 1, and the clamped value is stored, sent to onProgressChange, and then the action is
// consumed.
val newProgress = ClampMath.clamp(mediaPlayerHolder.floatValue() + -intVar, 0f, 1f)
mediaPlayerHolder.setFloatValue(newProgress)
onProgressChange.invoke(mediaPlayerHolder.floatValue())
action.consume()
return Unit
    }
24 -> {
	val label = first as String
val onClick = second as Function1<Any?, Unit>
val modifier = third as Modifier
val composer = p0 as Composer
SharedHelpers.labelButton(label, onClick, modifier, composer, ResultUtils.updateChangedFlags(1))
return Unit
    }
25 -> {
	val onRetry = first as Function0<Unit>
val handleDeleteAllClick = second as Function1<Any?, Unit>
val onVideoClick = third as DownloadsUiState
val composer = p0 as Composer
val changed = p1 as Int
if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
    val refreshLabel = StringFormatter.stringResource(R.string.api_btn_refresh, composer)
    // Four changed checks are joined with the non-short-circuit or so each one runs. The
    // ArgumentHolder is rebuilt when the retry callback, delete handler, refresh label or uiState
    // changes, or when the slot is empty. Because the label is resolved first, a different string
    // resource also rebuilds it.
    val value = composer.changed(onRetry) or composer.changed(handleDeleteAllClick) or composer.changed(refreshLabel) or composer.changed(onVideoClick)
    var value1 = composer.rememberedValue()
    if (value || value1 === empty) {
        value1 = ArgumentHolder(onRetry, handleDeleteAllClick, refreshLabel, onVideoClick)
        composer.updateRememberedValue(value1)
    }
    val obj = value1 as Function0<Unit>
    Helpers2.refreshButton(refreshLabel, obj, null, false, 0f, composer, 0, 28)
} else {
    composer.skipToGroupEnd()
}
return Unit
    }
26 -> {
	val bannerState = first as KidsBannerLineState
val onDoneAction = second as Function1<Any?, Unit>
val modifier = third as Modifier
val composer = p0 as Composer
ProfileBanner.kidsBanner( bannerState, onDoneAction, modifier, composer, ResultUtils.updateChangedFlags(1))
return Unit
    }
27 -> {
	val profileCreate = first as KidsProfileCreate
val onDoneAction = second as Function1<Any?, Unit>
val modifier = third as Modifier
val composer = p0 as Composer
MotionUtils.kidsProfileCreate( profileCreate, onDoneAction, modifier, composer, ResultUtils.updateChangedFlags(1))
return Unit
    }
28 -> {
	val state = first as ChangeProfileState
val onClick = second as Function1<Any?, Unit>
val onLongClick = third as Function1<Any?, Unit>
val composer = p0 as Composer
val changed = p1 as Int
if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
    // One avatar per entry in state.profiles. Selection is true only where the index equals
    // selectedIndex, so an index outside the list selects none.
    state.profiles.forEachIndexed { j, descriptor ->
        val profile = descriptor as Profile
        val modifier = PaddingModifiers.symmetricPadding(companion, DimenResolver.dimension(R.dimen.margin_padding_12dp, composer),
            DimenResolver.dimension(R.dimen.margin_padding_8dp, composer))
        val value = j == state.selectedIndex
        val width = DimenResolver.dimension(R.dimen.settings_profile_avatar_height_list, composer)
        // rememberedValue runs once per iteration, so each profile position has its own slot. Its
        // CamView wrapper is rebuilt whenever either handler changes.
        val handlersChanged = composer.changed(onClick) or composer.changed(onLongClick)
        var onDoneAction1 = composer.rememberedValue()
        if (handlersChanged || onDoneAction1 === empty) {
            onDoneAction1 = CamView(8, onClick, onLongClick)
            composer.updateRememberedValue(onDoneAction1)
        }
        ProfileAvatars.avatar(profile, modifier, value, width, onDoneAction1 as Function1<Any?, Unit>, composer, 0, 0)
    }
} else {
    composer.skipToGroupEnd()
}
return Unit
    }
else -> {
	// Reached by any kind outside 0 to 28. adContent takes the modifier first and the AdEvent
	// second.
	val contentHolder = first as AdEvent
val onDoneAction = second as Function1<Any?, Unit>
val modifier = third as Modifier
val contentType = p0 as Composer
ProfileBanner.adContent( modifier, contentHolder, onDoneAction, contentType, ResultUtils.updateChangedFlags(1))
return Unit
    }
}
    }

    /**
     * Stores each slot exactly as named; the caller picks the kind and must pass values matching
     * that branch.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same fields, with second limited to a Function1 and the kind given last.
     */
    constructor(first: Any?, third: Any?, second: Function1<*, *>, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * The Int named unused is ignored. third must be a Modifier.
     */
    constructor(first: Any?, second: Any?, third: Modifier, unused: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Callback-first argument order; the values are stored unchanged.
     */
    constructor(second: Function1<*, *>, first: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Always kind 1, the box branch with a remembered callback. modifier goes to third, state to
     * first and the content supplier to second.
     */
    constructor(modifier: Modifier, state: MutableValue, content: CachedSupplier) {
        kind = 1
        third = modifier
        first = state
        second = content
    }

    /**
     * The leading Int is not stored. second must be a ComposableBlock and third a Modifier.
     */
    constructor(unused: Int, kind: Int, first: Any?, second: ComposableBlock, third: Modifier) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }
}
