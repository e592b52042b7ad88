/*
 * Packs a target, a state and an action into one two-argument function whose kind number selects
 * the composable to call when it is invoked with a composer and changed flags. All three
 * constructors fill the same four fields; in the first and third, the Modifier argument becomes
 * target. invoke casts the fields to the types its branch expects, so each kind must be built with
 * matching objects or a ClassCastException is thrown on invocation. Kinds 0 to 3 and 5 to 9
 * forward to one composable each. Kind 4 and the fallback branch build UI directly and honour the
 * composer's skip check.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import com.belroro.compose.settings.SettingsScreenState

import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeState

import androidx.compose.foundation.layout.LayoutSizes
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier

/**
 * Composable content lambda shared by several screens; [kind] selects the content
 * rendered from [target], [state] and [action].
 */
class ComposeLambda : Function2<Any?, Any?, kotlin.Unit> {

    /**
     * Values 0 to 9 pick a branch; any other value, including a negative one, runs the else
     * branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds a Modifier for most kinds, a ConstraintsScope for kind 4, and a FloatStateSource for
     * the else branch.
     */
    @JvmField
    val target: Any?

    @JvmField
    val state: Any?

    @JvmField
    val action: Any?

    constructor(extra: Int, kind: Int, state: Any?, action: LambdaBase, modifier: Modifier) {
        this.kind = kind
        this.target = modifier
        this.state = state
        this.action = action
    }

    constructor(target: Any?, state: Any?, action: LambdaBase, kind: Int) {
        this.kind = kind
        this.target = target
        this.state = state
        this.action = action
    }

    constructor(state: Any?, action: Any?, modifier: Modifier, extra: Int, kind: Int) {
        this.kind = kind
        this.state = state
        this.action = action
        this.target = modifier
    }

    /**
     * p1 is always the composer; p2 is read as an Int of changed flags only in kind 4 and the else
     * branch.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Serves as the starting modifier for the chains built in kind 4 and the else branch.
        val baseModifier = EmptyModifier
        when (kind) {
            0 -> {
                val modifier = target as Modifier
                val screenState = state as SettingsHelpScreenState
                val callback = action as Function1<Any?, Unit>
                val composer = p1 as ComposeComposer
                // The flag constants pass through ResultUtils.updateChangedFlags before reaching
                // the callee; each branch keeps its own constant, so it must not be changed to
                // another branch's value.
                UiComposables.SupportSettingsContent(
                    modifier, screenState, callback, composer, ResultUtils.updateChangedFlags(65)
                )
            }
            1 -> {
                val modifier = target as Modifier
                val screenState = state as SettingsPinCodeState
                val callback = action as Function1<Any?, Unit>
                val composer = p1 as ComposeComposer
                pinRecoverContent(ResultUtils.updateChangedFlags(1), callback, composer, modifier, screenState)
            }
            2 -> {
                val modifier = target as Modifier
                val screenState = state as SettingsContentState
                val callback = action as Function1<Any?, Unit>
                val composer = p1 as ComposeComposer
                settings3(modifier, screenState, callback, composer, ResultUtils.updateChangedFlags(65))
            }
            3 -> {
                val modifier = target as Modifier
                val items = state as List<*>
                val content = action as ContentLambda
                val composer = p1 as ComposeComposer
                settings(modifier, items, content, composer, ResultUtils.updateChangedFlags(385))
            }
            4 -> {
                val boxWithConstraints = target as ConstraintsScope
                val vm = state as SettingsScreenState
                val content = action as Function1<Any?, Unit>
                val composer = p1 as ComposeComposer
                val changedFlags = p2 as Int
                // Example: p2 = 3 gives shouldExecute(true, 1), and p2 = 2 gives
                // shouldExecute(false, 0); when the composer returns false, the body is skipped.
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val density = boxWithConstraints.density
                    val constraints = boxWithConstraints.constraints
                    val modifier = LayoutSizes.limitSize(
                        baseModifier,
                        if (ConstraintsUtils.isBounded(constraints)) {
                            density.toDp(ConstraintsUtils.maxSize(constraints))
                        } else {
                            Float.POSITIVE_INFINITY
                        }
                    )
                    val listState = ListStates.rememberListState(0, composer, 0, 3)
                    // The non-short-circuit or makes both checks run on every composition, so the
                    // composer records both values for the next comparison.
                    val changed = composer.changedInstance(vm) or composer.changed(content)
                    var itemsLambda = composer.rememberedValue()
                    // The lambda is rebuilt only when vm or content changed, or when nothing has
                    // been remembered yet; otherwise resultPage receives the same instance as
                    // before.
                    if (changed || itemsLambda === ComposerMarkers.EMPTY) {
                        itemsLambda = SettingsItemsLambda(0, vm, content)
                        composer.updateRememberedValue(itemsLambda)
                    }
                    resultPage(
                        modifier, listState, null, null, null, null, false, null,
                        itemsLambda as Function1<Any?, Unit>, composer, 0, 508
                    )
                } else {
                    // Tells the composer to move past this group without recomposing it when the
                    // skip check says so.
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val screenState = state as ShowcaseLineContinueState
                val callback = action as Function1<Any?, Unit>
                val modifier = target as Modifier
                val composer = p1 as ComposeComposer
                showcaseScopeCloseAction(screenState, callback, modifier, composer, ResultUtils.updateChangedFlags(1))
            }
            6 -> {
                val screenState = state as ChannelGroupState
                val callback = action as Function1<Any?, Unit>
                val modifier = target as Modifier
                val composer = p1 as ComposeComposer
                settingsScopeCloseAction(screenState, callback, modifier, composer, ResultUtils.updateChangedFlags(1))
            }
            7 -> {
                val screenState = state as ActionSheetState
                val callback = action as Function1<Any?, Unit>
                val modifier = target as Modifier
                val composer = p1 as ComposeComposer
                actionSheet(screenState, callback, modifier, composer, ResultUtils.updateChangedFlags(1))
            }
            8 -> {
                val item = state as ItemModel
                val callback = action as Function1<Any?, Unit>
                val modifier = target as Modifier
                val composer = p1 as ComposeComposer
                PaymentResultState(item, callback, modifier, composer, ResultUtils.updateChangedFlags(1))
            }
            9 -> {
                val items = state as List<*>
                val handler = action as ListItemHandler
                val modifier = target as Modifier
                val composer = p1 as ComposeComposer
                settingsList(items, handler, modifier, composer, ResultUtils.updateChangedFlags(1))
            }
            else -> {
                val direction = target as FloatStateSource
                val state = this.state as SizeModifier
                val screen = action as Function2<Any?, Any?, Any?>?
                val composer = p1 as ComposeComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val taggedModifier = ModifierTags.tag(baseModifier, "border")
                    // The value is read during composition and passed into the layer lambda
                    // together with the size state.
                    val degrees = (direction.value as StateSetter).rawValue
                    val graphicsLayerModifier =
                        LayerModifiers.withLayer(taggedModifier, VideoItemQueryLambda(2, degrees, state))
                    val measurePolicy = BoxPolicies.boxPolicy(Alignments.defaultAlignment, true)
                    val keyHash = CompositionKeys.currentKeyHash(composer)
                    val locals = composer.currentLocals()
                    val materializedModifier = composer.materialize(graphicsLayerModifier)
                    val factory = ComposeUiNode.Constructor
                    // The node sequence must stay in this order: start, create or reuse, set the
                    // measure policy, locals, key hash and modifier, emit the content, then
                    // endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.set(locals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs, which avoids redundant node updates.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdater.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(materializedModifier, ComposeUiNode.SetModifier, composer)
                    // Distinct group keys for the null and non-null cases keep the two layouts in
                    // separate groups; when screen is null, the group is left empty.
                    if (screen == null) {
                        composer.startReplaceGroup(-1295979683)
                    } else {
                        composer.startReplaceGroup(235288868)
                        screen.invoke(composer, 0)
                    }
                    // Closes whichever replace group was opened above, before the node is ended.
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
