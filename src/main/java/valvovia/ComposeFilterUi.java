/*
 * Jetpack Compose UI for a filter screen, plus unrelated static helpers for reflection
 * descriptors, WebView loading, UTF-8 encoding and index checks. Each composable opens a restart
 * group, packs whether each parameter changed into 3-bit slots of a dirty int, skips its body when
 * every slot reads as unchanged, and registers a restart object holding its arguments.
 * filterScreen builds a pager from remembered state and draws caller-provided slots inside a
 * full-size box. filterHeader lays out the selector and both switches as a column in portrait or a
 * single row otherwise, then shows an expandable filter list. The descriptor helpers rebuild
 * parameters, combine member scopes and walk supertypes.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import com.belroro.R;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

public abstract class ComposeFilterUi implements StartStopListener {
    public static final void closeButton(Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-502475539);
        // changedInstance gives 32 when onClick is a different instance from the last composition
        // and 16 when it is the same; the result is merged with the caller's changed bits.
        int dirty = (composer.changedInstance(onClick) ? 32 : 16) | changed;
        // The body runs unless the bits masked by 0x13 equal 18, which needs 16 (unchanged
        // onClick) plus 2 from changed with bit value 1 clear; otherwise skipToGroupEnd keeps the
        // previous output.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            float top = DimenResolver.dimension(R.dimen.margin_padding_16dp, composer);
            float end = DimenResolver.dimension(R.dimen.margin_padding_16dp, composer);
            // Adds 16dp of top and end padding, then sizes the icon from the 24dp dimension.
            Modifier sized = SizeModifiers.size(PaddingModifiers.padding(Modifier.Companion, 0.0F, top, end, 0.0F, 9), DimenResolver.dimension(R.dimen.icon_size_24dp, composer));
            BoxAlignment alignment = Alignments.topEnd;
            // Aligns the sized icon to the top end of its parent and attaches onClick through the
            // clickable modifier.
            Modifier clickable = StateFlowFactory.clickable(ChipStyles.INSTANCE.align(sized, alignment), false,
                    DimenResolver.dimension(R.dimen.margin_padding_24dp, composer), onClick, composer, 1);
            ContentScaleMode scale = ComposeConstants.fitScale;
            // Draws the close drawable with the fit content scale on the clickable modifier.
            AnimationBuilder.image(ComposeSerialUtils.painterResource(R.drawable.ic_player_close, 0, composer), null,
                    clickable, null, scale, 0.0F, null, composer, 24632, 104);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means the runtime may recompose this group later, so a restart object
        // must be registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ViewHost keeps onClick and the original changed bits so the close button can be
            // re-invoked with the same inputs.
            scope.updateScope(new ViewHost(changed, 12, onClick));
        }
    }

    public static final void listSwitch(boolean checked, Modifier modifier, Function1 onCheckedChange,
            Composer composer, int changed) {
        composer.startRestartGroup(2134543171);
        // checked is compared only when the caller left its slot (changed & 6) unset: 4 means
        // changed, 2 means the same; 0x30 fills the modifier slot without any comparison.
        int dirty = ((changed & 6) == 0 ? (composer.changed(checked) ? 4 : 2) | changed : changed) | 0x30;
        // onCheckedChange is compared only when the caller left the 0x180 slot unset: 256 for a
        // new instance, 128 for the same one.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onCheckedChange) ? 256 : 128;
        }
        // 0x93 masks bit value 1 and the low bit of each of the three slots; 146 = 2 + 16 + 128
        // means every slot reads as unchanged, and the forced 0x30 always supplies the 16.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            float width = DimenResolver.dimension(R.dimen.filter_switch_list_width, composer);
            Modifier.Companion companion = Modifier.Companion;
            // The passed modifier is not applied; the switch is always laid out on a fresh modifier.
            TwoOptionSwitch.render(SizeModifiers.height(SizeModifiers.width(companion, width), DimenResolver.dimension(R.dimen.filter_switch_height, composer)), FilterSwitchIcons.listStart,
                    FilterSwitchIcons.listEnd, FilterSwitchIcons.listStartSelected, FilterSwitchIcons.listEndSelected,
                    checked, onCheckedChange, composer,
                    dirty << 15 & 0x70000 | 0x6db0 | dirty << 12 & 0x380000);
            // The restart object below captures Modifier.Companion instead of the caller's
            // modifier.
            modifier = companion;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // SwitchRestart stores the switch state, the modifier, the callback and changed so the
            // list switch can be recomposed alone.
            scope.updateScope(new SwitchRestart(checked, modifier, onCheckedChange, changed));
        }
    }

    public static final void rateSwitch(boolean checked, Modifier modifier, Function1 onCheckedChange,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(282960559);
        // checked is always compared here, whatever the caller reported in changed.
        int dirty = (composer.changed(checked) ? 4 : 2) | changed;
        // Bit value 2 in defaults means the caller omitted the modifier, as filterHeader does when
        // it passes null with defaults 2.
        int modifierDefault = defaults & 2;
        // A defaulted modifier takes the 0x30 marker; a supplied one is compared (32 changed, 16
        // same); onCheckedChange adds 256 or 128.
        int dirtyAll = (modifierDefault != 0 ? dirty | 0x30 : dirty | (composer.changed(modifier) ? 32 : 16))
                | (composer.changedInstance(onCheckedChange) ? 256 : 128);
        Modifier actualModifier;
        if (composer.shouldExecute((dirtyAll & 0x93) != 146, dirtyAll & 1)) {
            if (modifierDefault != 0) {
                // Replaces the omitted modifier with Modifier.Companion, so a null modifier is
                // never sized.
                actualModifier = Modifier.Companion;
            } else {
                actualModifier = modifier;
            }
            // Sizes the switch to the rate width and the shared switch height, then passes the
            // same slot-shifted flags as listSwitch.
            TwoOptionSwitch.render(SizeModifiers.height(SizeModifiers.width(actualModifier, DimenResolver.dimension(R.dimen.filter_switch_rate_width, composer)), DimenResolver.dimension(R.dimen.filter_switch_height, composer)), FilterSwitchIcons.rateStart,
                    FilterSwitchIcons.rateEnd, FilterSwitchIcons.rateStartSelected, FilterSwitchIcons.rateEndSelected,
                    checked, onCheckedChange, composer,
                    dirtyAll << 15 & 0x70000 | 0x6db0 | dirtyAll << 12 & 0x380000);
        } else {
            composer.skipToGroupEnd();
            // On skip the restart keeps the caller's modifier, which may still be null when
            // defaults bit 2 is set.
            actualModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // defaults is passed on so a restart substitutes Modifier.Companion again instead of
            // using a null modifier.
            scope.updateScope(new SwitchRestart(checked, actualModifier, onCheckedChange, changed, defaults));
        }
    }

    public static final void filterScreen(FilterScreenState state, Function2 onFilterAction, Function1 onSortAction,
            ContentSlot headerSlot, ContentSlot contentSlot, ContentSlot footerSlot, Function0 onDismiss,
            Function2 onPageAction, Function0 onClose, Function1 onTargetAction, Modifier modifier,
            Composer composer, int changed, int changed1) {
        // Each getClass() call throws NullPointerException for a null argument before any
        // composition work starts.
        state.getClass();
        // initialPage is read once here and both seeds the pager and keys the launched effect.
        int initialPage = state.initialPage;
        onFilterAction.getClass();
        onSortAction.getClass();
        headerSlot.getClass();
        contentSlot.getClass();
        footerSlot.getClass();
        onDismiss.getClass();
        onPageAction.getClass();
        onClose.getClass();
        onTargetAction.getClass();
        composer.startRestartGroup(-289410252);
        // Nine parameters take 3-bit slots from 0xe up to 0xe000000; onFilterAction is compared
        // with changed, the others with changedInstance.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(onFilterAction) ? 32 : 16)
                | (composer.changedInstance(onSortAction) ? 256 : 128)
                | (composer.changedInstance(headerSlot) ? 2048 : 1024)
                | (composer.changedInstance(contentSlot) ? 16384 : 8192)
                | (composer.changedInstance(footerSlot) ? 131072 : 65536)
                | (composer.changedInstance(onDismiss) ? 1048576 : 524288)
                | (composer.changedInstance(onPageAction) ? 8388608 : 4194304)
                | (composer.changedInstance(onClose) ? 67108864 : 33554432);
        // The modifier's slot lives in a second word, dirty1, compared only when the caller left
        // changed1 & 6 unset.
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (composer.changed(modifier) ? 4 : 2) : changed1;
        boolean always = true;
        // 306783378 is 0x12492492, the mask 0x12492493 without its lowest bit, so the body is
        // skipped only when all nine slots and the modifier slot in dirty1 read as unchanged.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            float start = DimenResolver.dimension(R.dimen.margin_padding_16dp, composer);
            float end = DimenResolver.dimension(R.dimen.margin_padding_16dp, composer);
            // Remembers a LongState starting at -1 that is created only on first composition and
            // handed to the screen content.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = new LongState(-1L);
                composer.updateRememberedValue(remembered);
            }
            LongState storedValue = (LongState) remembered;
            // stateBits holds state's slot; the value 4 means the caller already reported state as
            // changed.
            int stateBits = dirty & 0xe;
            // When the caller did not report a change, state is compared by instance; either
            // result of 1 forces the provider to be rebuilt.
            int stateChanged = stateBits != 4 && !composer.changedInstance(state) ? 0 : 1;
            Object pageCount = composer.rememberedValue();
            if (stateChanged != 0 || pageCount == empty) {
                // The provider closes over state and becomes the Function0 argument of
                // rememberPager.
                pageCount = new IndexedProvider(19, state);
                composer.updateRememberedValue(pageCount);
            }
            // The pager starts on initialPage and reads pages through the remembered provider.
            PagerController pager = PagerStates.rememberPager(initialPage, (Function0) pageCount, composer, 0, 2);
            Integer pageKey = initialPage;
            // The non-short-circuit | makes composer.changed(pager) run on every pass, keeping the
            // composer's slot order fixed.
            boolean effectChanged = composer.changed(pager)
                    | (stateBits != 4 && !composer.changedInstance(state) ? false : always);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                // PageSyncEffect captures the pager and state and is rebuilt only when either of
                // them changes.
                effect = new PageSyncEffect(pager, state, null, 3);
                composer.updateRememberedValue(effect);
            }
            // Keyed by initialPage, so the effect restarts only when the initial page value
            // changes.
            Effects.launchedEffect(pageKey, (Function2) effect, composer);
            // A full-size, centered box hosts a remembered content lambda that receives the
            // paddings, the pager, the LongState, the modifier, the three slots and the callbacks.
            BoxLayout.box(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), Alignments.center, false,
                    ComposableLambdas.remember(1080356254,
                    new FilterScreenContent(state, start, end, pager, onClose, onFilterAction, storedValue, modifier,
                    headerSlot, contentSlot, footerSlot, onPageAction, onSortAction, onDismiss, onTargetAction),
                    composer), composer, 3126, 4);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object carries all arguments and both changed words so the whole screen
            // can be recomposed from this call site.
            scope.updateScope(new FilterScreenRestart(state, onFilterAction, onSortAction, headerSlot, contentSlot,
                    footerSlot, onDismiss, onPageAction, onClose, onTargetAction, modifier, changed, changed1));
        }
    }

    public static final void filterHeader(SortOrder sortOrder, ActionTarget target, ContentFilter filter, List filters,
            Function2 onFilterSelected, Function1 onTargetChange, Modifier modifier, Composer composer,
            int changed) {
        VerticalAlignment verticalAlignment = Alignments.centerVertically;
        HorizontalArrangement horizontalArrangement = Arrangements.start;
        // Null arguments fail here with NullPointerException; modifier is not checked.
        sortOrder.getClass();
        target.getClass();
        filter.getClass();
        filters.getClass();
        onFilterSelected.getClass();
        onTargetChange.getClass();
        composer.startRestartGroup(-1035837056);
        // Enum arguments are compared by ordinal; slots run sortOrder 4/2, target 32/16, filter
        // 256/128, filters 2048/1024, onFilterSelected 16384/8192, onTargetChange 131072/65536,
        // modifier 1048576/524288.
        int dirty = changed | (composer.changed(sortOrder.ordinal()) ? 4 : 2)
                | (composer.changed(target.ordinal()) ? 32 : 16) | (composer.changedInstance(filter) ? 256 : 128)
                | (composer.changed(filters) ? 2048 : 1024)
                | (composer.changedInstance(onFilterSelected) ? 16384 : 8192)
                | (composer.changedInstance(onTargetChange) ? 131072 : 65536)
                | (composer.changed(modifier) ? 1048576 : 524288);
        // 599186 is 0x92492, the mask without its lowest bit, so the body is skipped only when all
        // seven slots read as unchanged.
        if (composer.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
            LocalKey deviceKey = LocalDeviceInfo.KEY;
            // Orientation and width class come from the device info composition local and choose
            // the layout below.
            boolean portrait = ((DeviceInfo) composer.consume(deviceKey)).portrait;
            boolean wide = ((DeviceInfo) composer.consume(deviceKey)).wide;
            Object[] inputs = new Object[0];
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = new StateInitializer(20);
                composer.updateRememberedValue(remembered);
            }
            // The expanded flag is saved with an empty inputs array, so input changes never reset
            // it.
            MutableValue expanded = (MutableValue) SaveableState.rememberSaveable(inputs, (Function0) remembered,
                    composer, 48);
            Object rememberedFraction = composer.rememberedValue();
            if (rememberedFraction == empty) {
                // The selector width fraction is set once, 0.33 on wide devices and 0.37
                // otherwise; because it is remembered, a later change to wide does not update it.
                float fraction = wide ? 0.33F : 0.37F;
                FloatState fractionState = new FloatState(fraction);
                composer.updateRememberedValue(fractionState);
                rememberedFraction = fractionState;
            }
            FloatState widthFraction = (FloatState) rememberedFraction;
            Modifier.Companion companion = Modifier.Companion;
            boolean always;
            if (portrait) {
                // Column: selector above a row with both switches.
                composer.startReplaceGroup(718886192);
                // Inlines a Column: measure policy, composition locals, key hash and the
                // materialized modifier are each set on one layout node.
                ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap = composer.currentLocalMap();
                Modifier columnModifier = ComposedModifierKt.materialize(composer, modifier);
                UiNode.Companion.getClass();
                NodeFactory factory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                // While inserting, a new node is created; otherwise the node from the previous
                // composition is reused.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(columnPolicy, setMeasurePolicy, composer);
                NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(localMap, setLocalMap, composer);
                Integer keyHashValue = keyHash;
                NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                NodeUpdater.set(keyHashValue, setKeyHash, composer);
                NodeCallback onAttach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                NodeUpdater.run(onAttach, composer);
                NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(columnModifier, setModifier, composer);
                // callbackBits is onFilterSelected's slot; 16384 means it was reported as changed.
                int callbackBits = dirty & 0xe000;
                // The sort click is rebuilt when onFilterSelected or sortOrder was reported
                // changed (sortOrder slot equal to 4).
                int sortClickChanged = (callbackBits == 16384 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
                Object sortClick = composer.rememberedValue();
                if (sortClickChanged != 0 || sortClick == empty) {
                    sortClick = new SortClick(onFilterSelected, sortOrder, 0);
                    composer.updateRememberedValue(sortClick);
                }
                Function0 onSortClick = (Function0) sortClick;
                // The toggle captures the saved expanded state and is rebuilt only when that state
                // object changes.
                boolean expandedChanged = composer.changed(expanded);
                Object toggle = composer.rememberedValue();
                if (expandedChanged || toggle == empty) {
                    toggle = new StateToggle(expanded, 20);
                    composer.updateRememberedValue(toggle);
                }
                // dirty >> 6 & 0xe moves filter's slot (256 or 128) into the callee's first slot
                // (4 or 2).
                FilterSelector.render(filter, null, onSortClick, (Function0) toggle, composer, dirty >> 6 & 0xe, 2);
                // The switch row sits 8dp below the selector.
                Modifier rowModifier = PaddingModifiers.padding(companion, 0.0F,
                        DimenResolver.dimension(R.dimen.margin_padding_8dp, composer), 0.0F, 0.0F, 13);
                RowPolicy rowPolicy = Rows.rowPolicy(horizontalArrangement, verticalAlignment, composer, 0);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocalMap = composer.currentLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(rowPolicy, setMeasurePolicy, composer);
                NodeUpdater.set(rowLocalMap, setLocalMap, composer);
                // Applies the row's key hash and the node callback through the shared helper,
                // reusing the setters taken from the column.
                InlineHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, onAttach);
                NodeUpdater.set(rowMaterialized, setModifier, composer);
                // A movable group keyed by filter keeps the rate switch's remembered state
                // attached to the filter instance.
                composer.startMovableGroup(563553231, filter);
                boolean isRating = sortOrder == SortOrder.RATING;
                boolean callbackChanged = callbackBits == 16384;
                // The select callback is rebuilt when filter changes instance or onFilterSelected
                // was reported changed.
                boolean selectChanged = composer.changedInstance(filter) | callbackChanged;
                Object select = composer.rememberedValue();
                if (selectChanged || select == empty) {
                    select = new FilterSelect(onFilterSelected, filter, 0);
                    composer.updateRememberedValue(select);
                }
                // Null modifier with defaults 2 makes rateSwitch fall back to Modifier.Companion;
                // the switch reads as on when sorting by rating.
                rateSwitch(isRating, null, (Function1) select, composer, 0, 2);
                composer.endGroup(false);
                always = true;
                // A weighted spacer fills the remaining width, pushing the list switch to the
                // row's end.
                Spacers.spacer(composer, new LayoutWeight(1.0F, true));
                // dirty >> 9 & 0x380 moves onTargetChange's slot (131072 or 65536) into
                // listSwitch's callback slot (256 or 128); the switch reads as on when the target
                // is BIG.
                listSwitch(target == ActionTarget.BIG, null, onTargetChange, composer, dirty >> 9 & 0x380);
                // Closes the row and the column groups opened above.
                GroupEnds.close(composer, true, true, false);
            } else {
                // Single row: selector, spacer and both switches.
                composer.startReplaceGroup(719831103);
                RowPolicy rowPolicy = Rows.rowPolicy(horizontalArrangement, verticalAlignment, composer, 0);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap = composer.currentLocalMap();
                Modifier rowModifier = ComposedModifierKt.materialize(composer, modifier);
                UiNode.Companion.getClass();
                NodeFactory factory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                NodeUpdater.run(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                NodeUpdater.set(rowModifier, ComposeUiNode.Companion.getSetModifier(), composer);
                // The selector fills the remembered fraction of the row width.
                Modifier selectorModifier = SizeKt.fillMaxWidth(companion, widthFraction.floatValue());
                int callbackBits = dirty & 0xe000;
                int sortClickChanged = ((dirty & 0xe) == 4 ? 1 : 0) | (callbackBits == 16384 ? 1 : 0);
                Object sortClick = composer.rememberedValue();
                if (sortClickChanged != 0 || sortClick == empty) {
                    sortClick = new SortClick(onFilterSelected, sortOrder, 1);
                    composer.updateRememberedValue(sortClick);
                }
                Function0 onSortClick = (Function0) sortClick;
                boolean expandedChanged = composer.changed(expanded);
                Object toggle = composer.rememberedValue();
                if (expandedChanged || toggle == empty) {
                    toggle = new StateToggle(expanded, 21);
                    composer.updateRememberedValue(toggle);
                }
                FilterSelector.render(filter, selectorModifier, onSortClick, (Function0) toggle, composer,
                        dirty >> 6 & 0xe, 0);
                Spacers.spacer(composer, new LayoutWeight(1.0F, true));
                composer.startMovableGroup(-1381546137, filter);
                boolean isRating = sortOrder == SortOrder.RATING;
                // In the row layout the rate switch gets 16dp of end padding and is passed with
                // defaults 0, so this modifier is used as given.
                Modifier switchModifier = PaddingModifiers.padding(companion, 0.0F, 0.0F,
                        DimenResolver.dimension(R.dimen.margin_padding_16dp, composer), 0.0F, 11);
                boolean callbackChanged = callbackBits == 16384;
                boolean selectChanged = composer.changedInstance(filter) | callbackChanged;
                Object select = composer.rememberedValue();
                if (selectChanged || select == empty) {
                    select = new FilterSelect(onFilterSelected, filter, 1);
                    composer.updateRememberedValue(select);
                }
                rateSwitch(isRating, switchModifier, (Function1) select, composer, 0, 0);
                composer.endGroup(false);
                listSwitch(target == ActionTarget.BIG, null, onTargetChange, composer, dirty >> 9 & 0x380);
                always = true;
                // Ends the node group of the row, then the replace group of the landscape branch.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            if ((Boolean) expanded.getValue()) {
                composer.startReplaceGroup(720797187);
                // always is true at this point, so the middle term is true exactly when
                // sortOrder's slot is 4; the selection is rebuilt if onFilterSelected, sortOrder
                // or expanded changed.
                boolean listChanged = (dirty & 0xe000) == 16384 | ((dirty & 0xe) != 4 ? false : always)
                        | composer.changed(expanded);
                Object selection = composer.rememberedValue();
                if (listChanged || selection == empty) {
                    // The selection callback captures onFilterSelected, the current sort order and
                    // the expanded state.
                    selection = new SelectionCallback(26, onFilterSelected, sortOrder, expanded);
                    composer.updateRememberedValue(selection);
                }
                // dirty >> 9 & 0xe moves filters' slot (2048 or 1024) to 4 or 2, and dirty >> 3 &
                // 0x70 moves filter's slot (256 or 128) to 32 or 16.
                FilterList.render(filters, filter, null, (Function1) selection, composer,
                        dirty >> 9 & 0xe | dirty >> 3 & 0x70);
                composer.endGroup(false);
            } else {
                // An empty replace group keeps the group structure in step when the list is
                // collapsed.
                composer.startReplaceGroup(721042242);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores all header arguments and changed so the header can be recomposed alone.
            scope.updateScope(new FilterHeaderRestart(sortOrder, target, filter, filters, onFilterSelected, onTargetChange,
                    modifier, changed));
        }
    }

    // Copies the value parameters onto a new owner, pairing each with its new type.
    public static final ArrayList copyValueParameters(ArrayList newTypes, Collection oldParameters,
            CallableOwner newOwner) {
        oldParameters.getClass();
        newTypes.size();
        oldParameters.size();
        // Pairs each new type with the parameter at the same position; zip stops at the shorter
        // input, so extra entries on either side are dropped.
        ArrayList pairs = (ArrayList) CollectionsKt.zip(newTypes, (Iterable) oldParameters);
        int capacity = CollectionSizes.sizeOrDefault(pairs, 10);
        ArrayList result = new ArrayList<>(capacity);
        for (Pair pair : (ArrayList<Pair>) pairs) {
            ReflectType newType = (ReflectType) pair.b;
            ValueParameter parameter = (ValueParameter) pair.c;
            int index = parameter.index;
            AnnotationSet annotations = parameter.getAnnotations();
            IdentifierName name = parameter.getName();
            name.getClass();
            boolean declaresDefault = parameter.declaresDefaultValue();
            boolean isCrossinline = parameter.isCrossinline;
            boolean isNoinline = parameter.isNoinline;
            ReflectType varargElementType;
            // A vararg parameter gets its element type again from the new type through the new
            // owner's built-ins, so it stays vararg and its element type matches the new type.
            if (parameter.varargElementType != null) {
                int initMarker = DescriptorStatics.initMarker;
                BuiltInsProvider provider = DescriptorLookup.builtInsOf(newOwner);
                provider.getClass();
                varargElementType = provider.builtIns().arrayElementType(newType);
            } else {
                varargElementType = null;
            }
            SourceElementRef source = parameter.source();
            source.getClass();
            // Each copy keeps the old index, annotations, name, default-value and inline flags and
            // source, but takes the new owner and the new type.
            result.add(new ValueParameter(newOwner, null, index, annotations, name, newType, declaresDefault,
                    isCrossinline, isNoinline, varargElementType, source));
        }
        return result;
    }

    // Empty, single or chained scope of the types' member scopes; several are wrapped in an intersection scope.
    public static Scope createIntersectionScope(String debugName, Collection types) {
        types.getClass();
        Iterable iterable = (Iterable) types;
        // Collects one member scope per type, in the order the collection iterates.
        ArrayList scopes = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
        for (ReflectType type : (Iterable<ReflectType>) iterable) {
            scopes.add(type.memberScope());
        }
        ScopeList nonEmpty = ScopeLists.nonEmpty(scopes);
        int count = nonEmpty.count;
        Scope scope;
        // With none left the empty scope is used, one is returned as it is, and two or more are
        // chained under debugName.
        if (count != 0) {
            if (count != 1) {
                scope = new ChainedScope(debugName, (Scope[]) nonEmpty.toArray(new Scope[0]));
            } else {
                scope = (Scope) nonEmpty.get(0);
            }
        } else {
            scope = EmptyScope.INSTANCE;
        }
        // Example: three types where one scope is filtered out leave two, so the chained scope is
        // wrapped in an IntersectionScope; with zero or one the plain scope is returned.
        if (nonEmpty.count <= 1) {
            return scope;
        }
        return new IntersectionScope(scope);
    }

    public static InvocationHandler createWebViewProviderFactory() throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Loads the glue class by name from WebViewLoader's class loader without initializing it,
        // then calls its static no-argument factory method; reflection failures are thrown as the
        // declared checked exceptions.
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
                WebViewLoader.classLoader()).getDeclaredMethod("createWebViewProviderFactory", null).invoke(null, null);
    }

    // Walks up the first class or enum supertype (skipping Any) until one provides a static scope.
    public static final StaticClassScope findParentStaticScope(ClassEntity entity) {
        entity.getClass();
        int initMarker = DescriptorStatics.initMarker;
        // Only the direct supertypes of the entity's default type are scanned; deeper ancestors
        // are reached through recursion.
        Iterator iterator = entity.defaultType().constructor().supertypes().iterator();
        StaticClassScope scope;
        ClassEntity superClass;
        while (true) {
            boolean hasNext = iterator.hasNext();
            scope = null;
            if (!hasNext) {
                superClass = null;
                break;
            }
            ReflectType supertype = (ReflectType) iterator.next();
            // Any is skipped, so an entity whose only supertype is Any yields null.
            if (TypeChecks.isAnyType(supertype)) {
                continue;
            }
            ClassifierEntity classifier = supertype.constructor().declaration();
            int lookupMarker = DescriptorLookup.initMarker;
            // The first supertype whose declaration is a class or an enum class is taken, and
            // later supertypes are never inspected.
            if (DescriptorLookup.isKind(classifier, EntityKind.CLASS)
                    || DescriptorLookup.isKind(classifier, EntityKind.ENUM_CLASS)) {
                classifier.getClass();
                superClass = (ClassEntity) classifier;
                break;
            }
        }
        if (superClass == null) {
            return null;
        }
        Scope staticScope = superClass.staticScope();
        // Any other kind of static scope counts as absent, so the search climbs to the next
        // ancestor.
        if (staticScope instanceof StaticClassScope) {
            scope = (StaticClassScope) staticScope;
        }
        if (scope == null) {
            // Recursion ends at the first ancestor with a StaticClassScope, or with null once no
            // class supertype remains.
            return findParentStaticScope(superClass);
        }
        return scope;
    }

    // Writes the UTF-8 bytes of the string into the output at the offset and returns the position after them.
    public static final int encodeUtf8(String value, byte[] out, int offset, int length) {
        // The whole string is encoded first, so the byte count is known before anything is copied.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int byteCount = bytes.length;
        if (byteCount - offset > length) {
            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
        }
        System.arraycopy(bytes, 0, out, offset, byteCount);
        // The returned position is offset plus the encoded byte count, e.g. offset 4 with "abc"
        // returns 7.
        return offset + byteCount;
    }

    public static ParamHolder createDefaultHolder() {
        ParamSet params = new ParamSet(-1, -1, 0, true);
        ParamHolder holder = new ParamHolder(params, false);
        // The holder is disabled after construction, whatever its constructor set.
        holder.enabled = false;
        return holder;
    }

    public static void checkElementIndex(int index, int size) {
        // Valid indexes are 0 through size − 1; for size 0, every index fails.
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                // 15 is the length of "negative size: ", so size −3 (two characters) gives
                // capacity 17.
                int capacity = String.valueOf(size).length() + 15;
                // A negative size is reported as an illegal argument, not as an index error.
                Failures.illegalArgument(InlineHelpers.concat(size, "negative size: ", new StringBuilder(capacity)));
                return;
            }
            // Example: index 5 with size 3 gives "index (5) must be less than size (3)".
            message = TextFormat.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = TextFormat.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Valid bounds need 0 ≤ start ≤ end ≤ size; equal start and end describe an empty range.
        if (start < 0 || end < start || end > size) {
            // A start outside 0..size is reported first, then an end outside it; if both lie
            // inside, the fault is end < start, e.g. start 2, end 1, size 5.
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? TextFormat.lenientFormat("end index (%s) must not be less than start index (%s)",
                    Integer.valueOf(end), Integer.valueOf(start))
                    : badPositionIndex(end, size, "end index") : badPositionIndex(start, size, "start index"));
        }
    }

    public static String badPositionIndex(int index, int size, String description) {
        if (index < 0) {
            return TextFormat.lenientFormat("%s (%s) must not be negative", description, index);
        }
        // Zero and positive sizes get the too-large message, e.g. "end index (9) must not be
        // greater than size (5)".
        if (size >= 0) {
            return TextFormat.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size);
        }
        int length = String.valueOf(size).length();
        // A negative size goes to Failures.illegalArgument; null comes back only if that call
        // returns.
        Failures.illegalArgument(InlineHelpers.concat(size, "negative size: ", new StringBuilder(length + 15)));
        return null;
    }

    /**
     * StartStopListener start and stop notifications are received and do nothing.
     */
    @Override
    public void onStart() {}

    @Override
    public void onStop() {}
}
