/*
 * Jetpack Compose UI for a watching screen, built directly against the Composer API, plus a few
 * unrelated static helpers. ContentByLayout reads ThemeLocals.settings and picks one of
 * HeaderContent, CompactContent or DefaultContent. Each of these lays out a title (through
 * StyledTitle), action buttons, an optional close icon, then either the subtitle or a tab row, and
 * an option menu when state.selectedOption is set. ItemList draws a selectable column of items.
 * Every composable follows the same protocol: open a restart group, fold the incoming changed bits
 * with its own comparisons into a dirty mask, skip the body when nothing changed, then register a
 * restarter that can re-run it with the same arguments. The remaining helpers split names on
 * underscores, sum hash codes, check a byte write's length, and store or read typed Bundle values.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import com.belroro.compose.watching.WatchingScreenState;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.belroro.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import androidx.compose.ui.Modifier;

public abstract class WatchingContent {
    /**
     * The only abstract member. None of the static methods below needs an instance or calls this.
     */
    public abstract ItemResult createItem(Pipeline pipeline, Request2 request);

    /**
     * Renders one line of title text. The text style depends on whether the theme uses the header
     * layout. Bit 0 of defaults means the caller omitted modifier. Each argument owns a 3-bit slot
     * in changed and dirty: modifier uses bits 1–3 and text uses bits 4–6.
     */
    public static final void StyledTitle(Modifier modifier, String text, Composer composer, int changed, int defaults) {
        int dirty;
        Modifier currentModifier;
        composer.startRestartGroup(-841119287);
        // When bit 0 of defaults is set, the body replaces the modifier with Modifier.Companion.
        // The slot is therefore marked 6, both slot bits set, and the passed value is never
        // compared.
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            // The caller left the slot at zero, so the composer compares modifier itself: 4
            // records a change and 2 records the same value.
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        // Text is always compared here and lands in the second slot: 32 if it changed, 16 if not.
        // Any bits the caller put in that slot for text stay in place, because of the OR with
        // dirty.
        int dirtyText = (composer.changed(text) ? 32 : 16) | dirty;
        // Mask 19 reads bit 0 (forced run), bit 1 (modifier unchanged) and bit 16 (text
        // unchanged). The body is skipped only when the result is exactly 18. Example: modifier
        // same (2) and text changed (32) gives 34; 34 & 19 = 2, which is not 18, so the body runs.
        if (!composer.shouldExecute((dirtyText & 19) != 18, dirtyText & 1)) {
            composer.skipToGroupEnd();
        } else {
            // An omitted modifier is replaced by Modifier.Companion, whatever was passed
            // in.
            currentModifier = defaultModifier != 0 ? Modifier.Companion : currentModifier;
            TextStyleSpec style;
            // The two style choices sit in separate replace groups with distinct keys. Switching
            // the theme setting then replaces that group instead of reusing the other branch's
            // slots.
            if (((ThemeSettings) composer.consume(ThemeLocals.settings)).useHeaderLayout) {
                composer.startReplaceGroup(-861776849);
                style = TextStyles2.largeText(ColorPalette.INSTANCE, composer);
            } else {
                composer.startReplaceGroup(-861776113);
                style = TextStyles2.regularText(ColorPalette.INSTANCE, composer);
            }
            // Closes whichever replace group the branch opened. Exactly one is always open at this
            // point.
            composer.end(false);
            // Moves the change bits into the callee's slot order. Text moves from bits 4–6 down to
            // 1–3, and modifier moves from 1–3 up to 4–6. Example: text changed (32) shifted right
            // by 3 gives 4, which stays after & 14.
            TextBlock.text(text, currentModifier, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, style, composer, (dirtyText >> 3) & 14 | (dirtyText << 3) & 112, 0, 65020);
        }
        // A null scope means the runtime will not restart this group. Otherwise the restarter
        // stores the original changed and defaults, not dirty, so a restart re-derives everything.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StyledTitleRestarter(currentModifier, text, changed, defaults));
        }
    }

    /**
     * Emits a column node marked as a selectable group. It makes one itemContent call per element
     * of iterable, passing whether the element's position equals selectedIndex and a click
     * modifier that calls onItemClick with that element. Argument slots run in declaration order:
     * iterable in bits 1–3, modifier 4–6, verticalArrangement 7–9, horizontalAlignment 10–12,
     * selectedIndex 13–15, onItemClick 16–18, clickable 19–21, itemContent 22–24.
     */
    public static final void ItemList(Iterable iterable, Modifier modifier, VerticalSpacing verticalArrangement, HorizontalBias horizontalAlignment, int selectedIndex, Function1 onItemClick, boolean clickable, ComposableLambda itemContent, Composer composer, int changed, int defaults) {
        // These calls throw NullPointerException before any composer group opens when iterable or
        // onItemClick is null.
        iterable.getClass();
        onItemClick.getClass();
        composer.startRestartGroup(-593069277);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 set in changed means the caller asks for an instance comparison of iterable
            // instead of an equality comparison.
            dirty = (((changed & 8) == 0 ? composer.changed(iterable) : composer.changedInstance(iterable)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        Modifier currentModifier;
        if (defaultModifier != 0) {
            // A defaulted modifier is marked static (48) and later replaced with
            // Modifier.Companion, so the passed value is never compared.
            dirty |= 48;
            currentModifier = modifier;
        } else if ((changed & 48) == 0) {
            currentModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int defaultArrangement = defaults & 4;
        VerticalSpacing currentArrangement;
        if (defaultArrangement != 0) {
            dirty |= 384;
            currentArrangement = verticalArrangement;
        } else if ((changed & 384) == 0) {
            currentArrangement = verticalArrangement;
            dirty |= composer.changed(verticalArrangement) ? 256 : 128;
        } else {
            currentArrangement = verticalArrangement;
        }
        // 3072 marks horizontalAlignment as static without comparing it. The body never reads that
        // argument.
        int dirty2 = dirty | 3072;
        if ((changed & 24576) == 0) {
            dirty2 |= composer.changedInt(selectedIndex) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty2 |= composer.changedInstance(onItemClick) ? 131072 : 65536;
        }
        int defaultClickable = defaults & 64;
        if (defaultClickable != 0) {
            dirty2 |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty2 |= composer.changedBoolean(clickable) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty2 |= composer.changedInstance(itemContent) ? 8388608 : 4194304;
        }
        HorizontalBias currentAlignment;
        // Mask 4793491 covers bit 0 and the "unchanged" bit of every slot. The value 4793490 is
        // 2+16+128+1024+8192+65536+524288+4194304, meaning every argument unchanged and no forced
        // run. That is the only case that skips.
        if (composer.shouldExecute((dirty2 & 4793491) != 4793490, dirty2 & 1)) {
            Modifier.Companion companionModifier = Modifier.Companion;
            if (defaultModifier != 0) {
                currentModifier = companionModifier;
            }
            if (defaultArrangement != 0) {
                currentArrangement = AlignmentTokens.top;
            }
            // The column is always aligned to MultiTypeHelper.start. horizontalAlignment reaches
            // the restarter only on the skip path.
            currentAlignment = MultiTypeHelper.start;
            if (defaultClickable != 0) {
                clickable = true;
            }
            // The selectable group modifier wraps the caller's modifier, so the caller's size and
            // padding still apply to the column.
            Modifier groupModifier = ModifierUtils.selectableGroup(currentModifier);
            ColumnPolicy columnPolicy = BoxLayoutFactory.columnMeasurePolicy(currentArrangement, currentAlignment, composer, ((dirty2 >> 3) & 1008) >> 3 & 126);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.getCurrentLocalMap();
            // Materializes the modifier against the composer's current position before the node is
            // started. The node then receives a plain modifier chain.
            Modifier materialized = CloseableUtils.materialize(composer, groupModifier);
            ComposeAppearance.companion.getClass();
            DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
            // The node protocol, repeated for every layout node in this file: start a reusable
            // node, then create it while inserting or reuse the existing one when recomposing.
            // After that, set the measure policy, the resolved locals, the key hash, run the
            // attach hook, and finally set the modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(compoundKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            // The item loop sits in its own replace group, so a change in item count only affects
            // this group.
            composer.startReplaceGroup(794764473);
            int index = 0;
            for (Object item : iterable) {
                int nextIndex = index + 1;
                // Index only goes negative after more than Integer.MAX_VALUE items wrap the
                // counter. The throw after the helper call keeps the loop from continuing with a
                // bad index.
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                // A selectedIndex outside 0..count-1, such as -1, selects no item.
                Boolean selected = index == selectedIndex;
                Boolean clickableValue = clickable;
                boolean isSelected = index == selectedIndex;
                NoOpInteractionSource interactionSource = new NoOpInteractionSource();
                SemanticRole role = new SemanticRole(3);
                // 458752 is onItemClick's 3-bit slot, and 131072 within it means onItemClick was
                // reported changed. The remembered click callback is rebuilt when that happens or
                // when the current item differs by instance. Otherwise the callback from the
                // previous composition is reused.
                boolean invalid = (dirty2 & 458752) == 131072 | composer.changedInstance(item);
                Object onClick = composer.rememberedValue();
                // Composer.Companion.getEmpty() marks the first composition, when nothing has been remembered at
                // this position yet.
                if (invalid || onClick == Composer.Companion.getEmpty()) {
                    onClick = new ValueSupplier(6, onItemClick, item);
                    composer.updateRememberedValue(onClick);
                }
                // Flags for itemContent are derived from dirty2. Clickable's bits 19–21 move down
                // to 7–9, the slot of the third argument. ItemContent's own bits 22–24 move to
                // 13–15.
                itemContent.invoke(selected, item, clickableValue, MiscUtils.buildModifier(companionModifier, isSelected, interactionSource, null, clickable, role, (Function0) onClick), composer, ((dirty2 >> 12) & 896) | ((dirty2 >> 9) & 57344));
                index = nextIndex;
            }
            // The first end closes the item replace group. The second, with true, closes the
            // column node opened by startReusableNode.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            // On the skip path the children are not re-emitted; the composer keeps its existing
            // slots.
            currentAlignment = horizontalAlignment;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemListRestarter(iterable, currentModifier, currentArrangement, currentAlignment, selectedIndex, onItemClick, clickable, itemContent, changed, defaults));
        }
    }

    /**
     * Dispatches to one of three layouts from ThemeSettings. useHeaderLayout wins over
     * useCompactLayout, and DefaultContent is used when neither flag is set. Each branch sits in
     * its own keyed replace group, so flipping a setting replaces the subtree.
     */
    public static final void ContentByLayout(Modifier modifier, int selectedIndex, Function1 onTabSelected, WatchingScreenState state, Function1 onEvent, Composer composer, int changed) {
        // These calls throw NullPointerException early when a required callback or the state is
        // null. modifier is not checked.
        onTabSelected.getClass();
        state.getClass();
        onEvent.getClass();
        composer.startRestartGroup(-2094420106);
        // Every argument is compared on each call, whatever bits the caller supplied; the results
        // are ORed onto changed. Slots: modifier 1–3, selectedIndex 4–6, onTabSelected 7–9, state
        // 10–12, onEvent 13–15.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changedInt(selectedIndex) ? 32 : 16) | (composer.changedInstance(onTabSelected) ? 256 : 128) | (composer.changed(state) ? 2048 : 1024) | (composer.changedInstance(onEvent) ? 16384 : 8192);
        // 9363 reads bit 0 plus the "unchanged" bit of each of the five slots. 9362 =
        // 2+16+128+1024+8192, so only all five unchanged with no forced run skips.
        if (!composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            SettingsLocalKey settingsLocalKey = ThemeLocals.settings;
            boolean compact = ((ThemeSettings) composer.consume(settingsLocalKey)).useCompactLayout;
            if (((ThemeSettings) composer.consume(settingsLocalKey)).useHeaderLayout) {
                composer.startReplaceGroup(1601950593);
                // 65534 clears bit 0 and forwards the five slots, bits 1–15, unchanged. The callee
                // can then trust them instead of comparing again.
                HeaderContent(modifier, selectedIndex, onTabSelected, state, onEvent, composer, dirty & 65534);
                composer.end(false);
            } else if (compact) {
                composer.startReplaceGroup(1601953732);
                CompactContent(modifier, selectedIndex, onTabSelected, state, onEvent, composer, dirty & 65534);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1601956773);
                DefaultContent(modifier, selectedIndex, onTabSelected, state, onEvent, composer, dirty & 65534);
                composer.end(false);
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentByLayoutRestarter(modifier, selectedIndex, onTabSelected, state, onEvent, changed));
        }
    }

    /**
     * Default layout: a full-width column with top padding. When state.subtitle is non-empty, it
     * shows a title box with a close icon and action buttons, followed by the subtitle text.
     * Otherwise it shows a row with the default title, a tab row, action buttons and a divider. In
     * both cases the option menu follows when state.selectedOption is not null.
     */
    public static final void DefaultContent(Modifier modifier, int selectedIndex, Function1 onTabSelected, WatchingScreenState state, Function1 onEvent, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-189176845);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInt(selectedIndex) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onTabSelected) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // Bit 4096 in changed requests an instance comparison of state instead of an equality
            // comparison.
            dirty |= ((changed & 4096) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            // The column fills the width and wraps its height. Only its top receives the 16dp
            // margin.
            Modifier columnModifier = PaddingModifiers.paddingSides(SizeModifiers.wrapContentHeight(SizeKt.fillMaxWidth(modifier, 1.0f)), 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13);
            HorizontalBias contentAlignment = MultiTypeHelper.contentHorizontal;
            CenteredArrangement centered = AlignmentTokens.center;
            ColumnPolicy columnPolicy = BoxLayoutFactory.columnMeasurePolicy(centered, contentAlignment, composer, 54);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.getCurrentLocalMap();
            Modifier materialized = CloseableUtils.materialize(composer, columnModifier);
            ComposeAppearance.companion.getClass();
            DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnPolicy, setMeasurePolicy, composer);
            NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(localMap, setLocalMap, composer);
            Integer keyHashValue = compoundKeyHash;
            NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(keyHashValue, setCompositeKeyHash, composer);
            NodeCallback attachHook = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.apply(attachHook, composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, composer);
            // The subtitle, option and fields read below are taken from state during this
            // composition. A restart only picks up new values when state is reported changed.
            String subtitle = state.subtitle;
            String subtitleText = state.subtitle;
            Integer selectedOption = state.selectedOption;
            int length = subtitle.length();
            Modifier.Companion companionModifier = Modifier.Companion;
            // An empty subtitle selects the tab-row variant, and a non-empty one selects the
            // title-and-subtitle variant. Each variant is a separate replace group.
            if (length > 0) {
                composer.startReplaceGroup(3014467);
                BoxPolicy titlePolicy = ComposeSupport.boxMeasurePolicy(MultiTypeHelper.center, false);
                int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
                ImmutableTagMap titleLocalMap = composer.getCurrentLocalMap();
                Modifier titleBoxModifier = CloseableUtils.materialize(composer, companionModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(titlePolicy, setMeasurePolicy, composer);
                NodeUpdater.set(titleLocalMap, setLocalMap, composer);
                // Combines setting the key hash with running the attach hook, the same two steps
                // done separately for the column above.
                ComposerSetters.setHashAndApply(titleKeyHash, composer, setCompositeKeyHash, composer, attachHook);
                NodeUpdater.set(titleBoxModifier, setModifier, composer);
                // Passing 6 marks the modifier slot as static, so StyledTitle does not compare the
                // fill-width modifier again.
                StyledTitle(SizeKt.fillMaxWidth(companionModifier, 1.0f), state.title, composer, 6, 0);
                if (subtitleText.length() > 0) {
                    composer.startReplaceGroup(1120631031);
                    // 57344 is onEvent's slot, and 16384 within it means onEvent changed. The
                    // close callback is rebuilt only then or on first composition, so its identity
                    // stays stable across recompositions.
                    boolean invalid = (dirty & 57344) == 16384;
                    Object onClose = composer.rememberedValue();
                    if (invalid || onClose == Composer.Companion.getEmpty()) {
                        // The close callback wraps onEvent with an integer argument. The same
                        // shape is used with different integers in HeaderContent and
                        // CompactContent.
                        onClose = new CallbackInvoker(onEvent, 7);
                        composer.updateRememberedValue(onClose);
                    }
                    ComposeUtils.iconButton(24624, 12, (Function0) onClose, EmptyStateView.defaultIcon, composer, companionModifier, false);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1120983718);
                    composer.end(false);
                }
                // The actions box is started inside the title box before the title box is closed,
                // so the buttons are overlaid at the top end of the title area.
                ColorScheme actionsAlignment = MultiTypeHelper.topEnd;
                Modifier actionsModifier = PaddingModifiers.paddingSides(SizeKt.fillMaxWidth(companionModifier, 1.0f), 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 0.0f, 11);
                BoxPolicy actionsPolicy = ComposeSupport.boxMeasurePolicy(actionsAlignment, false);
                int actionsKeyHash = Long.hashCode(composer.compoundKeyHash);
                ImmutableTagMap actionsLocalMap = composer.getCurrentLocalMap();
                Modifier actionsBoxModifier = CloseableUtils.materialize(composer, actionsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(actionsPolicy, setMeasurePolicy, composer);
                NodeUpdater.set(actionsLocalMap, setLocalMap, composer);
                ComposerSetters.setHashAndApply(actionsKeyHash, composer, setCompositeKeyHash, composer, attachHook);
                NodeUpdater.set(actionsBoxModifier, setModifier, composer);
                // Moves onEvent's change bits from 13–15 down to 10–12, which is the slot of the
                // fourth argument, where actionButtons receives onEvent.
                SharedHelpers.actionButtons(null, state.actionsEnabled, state.actions, onEvent, composer, (dirty >> 3) & 7168);
                // Closes the actions box first, then the title box. Reversing the order would
                // unbalance the node tree.
                composer.end(true);
                composer.end(true);
                Modifier subtitleModifier = PaddingModifiers.paddingSides(SizeKt.fillMaxWidth(companionModifier, 1.0f), 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13);
                TextStyleSpec style = TextStyles2.largeText(ColorPalette.INSTANCE, composer);
                // The subtitle sits below the title box with a 16dp top margin and uses the large
                // text style.
                TextBlock.text(subtitleText, subtitleModifier, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65020);
                composer.end(false);
            } else {
                composer.startReplaceGroup(4535947);
                // The row receives the 24dp and 16dp margins and centres its children vertically.
                Modifier rowModifier = PaddingModifiers.paddingSides(SizeKt.fillMaxWidth(companionModifier, 1.0f), DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0f, 10);
                RowPolicy rowPolicy = BoxPolicyHolder.rowMeasurePolicy(centered, MultiTypeHelper.centerVertically, composer, 54);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                ImmutableTagMap rowLocalMap = composer.getCurrentLocalMap();
                Modifier rowMaterialized = CloseableUtils.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(rowPolicy, setMeasurePolicy, composer);
                NodeUpdater.set(rowLocalMap, setLocalMap, composer);
                ComposerSetters.setHashAndApply(rowKeyHash, composer, setCompositeKeyHash, composer, attachHook);
                NodeUpdater.set(rowMaterialized, setModifier, composer);
                // Passes null with defaults 1, so StyledTitle substitutes Modifier.Companion. The
                // title comes from a string resource, not from state.title.
                StyledTitle(null, Helpers.stringResource(R.string.watching_default_title, composer), composer, 0, 1);
                // The weighted fillers on both sides of the tab row split the leftover row width.
                ComposeHelpersKt.FillWidthWeight(54, composer);
                // The tab row takes 80% of the width. Its modifier slot is marked static (6), and
                // the selectedIndex (bits 4–6) and onTabSelected (bits 7–9) slots are forwarded in
                // their original positions.
                ComposeScreens.tabRow(SizeKt.fillMaxWidth(companionModifier, 0.8f), selectedIndex, onTabSelected, state.getTabs(), composer, (dirty & 896) | ((dirty & 112) | 6), 0);
                ComposeHelpersKt.FillWidthWeight(54, composer);
                SharedHelpers.actionButtons(null, state.actionsEnabled, state.actions, onEvent, composer, (dirty >> 3) & 7168);
                composer.end(true);
                // The divider thickness comes from a dimension resource, so it follows the device
                // configuration.
                float lineSize = DimenResolver.dimensionResource(R.dimen.line_size_bold, composer);
                UiHelpers.divider(null, ColorTokens.dividerColor, lineSize, composer, 0, 9);
                composer.end(false);
            }
            // A null selectedOption emits an empty replace group, which keeps group positions
            // stable when the option appears or disappears.
            if (selectedOption != null) {
                composer.startReplaceGroup(-1939476703);
                Modifier optionsModifier = SizeKt.fillMaxWidth(companionModifier, 1.0f);
                BoxPolicy optionsPolicy = ComposeSupport.boxMeasurePolicy(MultiTypeHelper.topStart, false);
                int optionsKeyHash = Long.hashCode(composer.compoundKeyHash);
                ImmutableTagMap optionsLocalMap = composer.getCurrentLocalMap();
                Modifier optionsMaterialized = CloseableUtils.materialize(composer, optionsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(optionsPolicy, setMeasurePolicy, composer);
                NodeUpdater.set(optionsLocalMap, setLocalMap, composer);
                ComposerSetters.setHashAndApply(optionsKeyHash, composer, setCompositeKeyHash, composer, attachHook);
                NodeUpdater.set(optionsMaterialized, setModifier, composer);
                List options = state.options;
                // Receives the same shifted onEvent bits as the action buttons.
                OptionMenus.optionMenu(selectedOption, (dirty >> 3) & 7168, options, onEvent, composer, null);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(6106469);
                composer.end(false);
            }
            // Closes the outer column node that every branch above was placed in.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The trailing 0 here, 2 in HeaderContent and 1 in CompactContent are the only
            // difference between the three restarters.
            scope.updateScope(new WatchingContentRestarter(modifier, selectedIndex, onTabSelected, state, onEvent, changed, 0));
        }
    }

    /**
     * Header layout: a fixed-height column. Its top is a full-width box holding the title with the
     * close icon and actions, plus the option menu when one is selected. Below that comes either
     * the subtitle, when non-empty, or the tab row with a divider.
     */
    public static final void HeaderContent(Modifier modifier, int selectedIndex, Function1 onTabSelected, WatchingScreenState state, Function1 onEvent, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(233731238);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInt(selectedIndex) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onTabSelected) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= ((changed & 4096) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            // Read again here to choose the subtitle padding below: 16dp under the header layout,
            // 24dp otherwise.
            boolean headerLayout = ((ThemeSettings) composer.consume(ThemeLocals.settings)).useHeaderLayout;
            HorizontalBias headerAlignment = MultiTypeHelper.headerHorizontal;
            // The column height comes from a dimension resource, so content taller than that space
            // is not given more room.
            Modifier columnModifier = SizeModifiers.height(SizeKt.fillMaxWidth(modifier, 1.0f), DimenResolver.dimensionResource(R.dimen.watching_header_height, composer));
            ColumnPolicy columnPolicy = BoxLayoutFactory.columnMeasurePolicy(AlignmentTokens.top, headerAlignment, composer, 48);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.getCurrentLocalMap();
            Modifier materialized = CloseableUtils.materialize(composer, columnModifier);
            ComposeAppearance.companion.getClass();
            DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnPolicy, setMeasurePolicy, composer);
            NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(localMap, setLocalMap, composer);
            Integer keyHashValue = compoundKeyHash;
            NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(keyHashValue, setCompositeKeyHash, composer);
            NodeCallback attachHook = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.apply(attachHook, composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, composer);
            // This outer box holds the title box and, after the title box closes, the option menu.
            // The menu therefore overlays the title area from the top start.
            Modifier.Companion companionModifier = Modifier.Companion;
            Modifier outerBoxModifier = SizeKt.fillMaxWidth(companionModifier, 1.0f);
            BoxPolicy outerPolicy = ComposeSupport.boxMeasurePolicy(MultiTypeHelper.topStart, false);
            int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap outerLocalMap = composer.getCurrentLocalMap();
            Modifier outerMaterialized = CloseableUtils.materialize(composer, outerBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(outerPolicy, setMeasurePolicy, composer);
            NodeUpdater.set(outerLocalMap, setLocalMap, composer);
            ComposerSetters.setHashAndApply(outerKeyHash, composer, setCompositeKeyHash, composer, attachHook);
            NodeUpdater.set(outerMaterialized, setModifier, composer);
            BoxPolicy titlePolicy = ComposeSupport.boxMeasurePolicy(MultiTypeHelper.center, false);
            int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap titleLocalMap = composer.getCurrentLocalMap();
            Modifier titleBoxModifier = CloseableUtils.materialize(composer, companionModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(titlePolicy, setMeasurePolicy, composer);
            NodeUpdater.set(titleLocalMap, setLocalMap, composer);
            ComposerSetters.setHashAndApply(titleKeyHash, composer, setCompositeKeyHash, composer, attachHook);
            NodeUpdater.set(titleBoxModifier, setModifier, composer);
            Modifier titleModifier = SizeKt.fillMaxWidth(companionModifier, 1.0f);
            String title = state.title;
            String subtitleText = state.subtitle;
            Integer selectedOption = state.selectedOption;
            // The title is read from state here, unlike DefaultContent's tab-row variant, which
            // uses a string resource.
            StyledTitle(titleModifier, title, composer, 6, 0);
            if (subtitleText.length() > 0) {
                composer.startReplaceGroup(-993911473);
                // The same rule as in DefaultContent: the close callback is rebuilt only when
                // onEvent's slot reports a change.
                boolean invalid = (dirty & 57344) == 16384;
                Object onClose = composer.rememberedValue();
                if (invalid || onClose == Composer.Companion.getEmpty()) {
                    onClose = new CallbackInvoker(onEvent, 9);
                    composer.updateRememberedValue(onClose);
                }
                ComposeUtils.iconButton(24624, 12, (Function0) onClose, EmptyStateView.headerIcon, composer, companionModifier, false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-993558786);
                composer.end(false);
            }
            ColorScheme actionsAlignment = MultiTypeHelper.topEnd;
            Modifier actionsModifier = SizeKt.fillMaxWidth(companionModifier, 1.0f);
            BoxPolicy actionsPolicy = ComposeSupport.boxMeasurePolicy(actionsAlignment, false);
            int actionsKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap actionsLocalMap = composer.getCurrentLocalMap();
            Modifier actionsMaterialized = CloseableUtils.materialize(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(actionsPolicy, setMeasurePolicy, composer);
            NodeUpdater.set(actionsLocalMap, setLocalMap, composer);
            ComposerSetters.setHashAndApply(actionsKeyHash, composer, setCompositeKeyHash, composer, attachHook);
            NodeUpdater.set(actionsMaterialized, setModifier, composer);
            boolean actionsEnabled = state.actionsEnabled;
            List actions = state.actions;
            // These flags are computed once and reused for optionMenu below.
            int actionsFlags = (dirty >> 3) & 7168;
            SharedHelpers.actionButtons(null, actionsEnabled, actions, onEvent, composer, actionsFlags);
            composer.end(true);
            // Closes the actions box and the title box, leaving the outer box open for the option
            // menu.
            composer.end(true);
            if (selectedOption != null) {
                composer.startReplaceGroup(968440253);
                List options = state.options;
                OptionMenus.optionMenu(selectedOption, actionsFlags, options, onEvent, composer, null);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-42951208);
                composer.end(false);
            }
            // Closes the outer box, so the subtitle or tab row below becomes the next child of the
            // column.
            composer.end(true);
            if (subtitleText.length() > 0) {
                composer.startReplaceGroup(-2138355926);
                // Horizontal padding is applied symmetrically, and its size depends on the header
                // flag read at the start.
                TextBlock.text(subtitleText, PaddingModifiers.paddingSymmetric(companionModifier, DimenResolver.dimensionResource(headerLayout ? R.dimen.margin_padding_16dp : R.dimen.margin_padding_24dp, composer), 0.0f, 2), 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, TextStyles2.largeText(ColorPalette.INSTANCE, composer), composer, 0, 3120, 55292);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2137861042);
                // The tab row fills the full width here, unlike the 80% width in DefaultContent.
                ComposeScreens.tabRow(SizeKt.fillMaxWidth(companionModifier, 1.0f), selectedIndex, onTabSelected, state.getTabs(), composer, (dirty & 112) | 6 | (dirty & 896), 0);
                float lineSize = DimenResolver.dimensionResource(R.dimen.line_size_bold, composer);
                UiHelpers.divider(null, ColorTokens.dividerColor, lineSize, composer, 0, 9);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WatchingContentRestarter(modifier, selectedIndex, onTabSelected, state, onEvent, changed, 2));
        }
    }

    /**
     * Compact layout: a column that wraps its height. It starts with a padded box holding the
     * title, close icon and actions. Then comes either the subtitle or the tab row with a divider,
     * and finally the option menu in its own top-start box when selectedOption is set.
     */
    public static final void CompactContent(Modifier modifier, int selectedIndex, Function1 onTabSelected, WatchingScreenState state, Function1 onEvent, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-514557189);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInt(selectedIndex) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onTabSelected) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= ((changed & 4096) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            HorizontalBias headerAlignment = MultiTypeHelper.headerHorizontal;
            // Wrapping the height, rather than fixing it as HeaderContent does, lets the column
            // grow with the subtitle text.
            Modifier columnModifier = SizeModifiers.wrapContentHeight(SizeKt.fillMaxWidth(modifier, 1.0f));
            ColumnPolicy columnPolicy = BoxLayoutFactory.columnMeasurePolicy(AlignmentTokens.top, headerAlignment, composer, 48);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.getCurrentLocalMap();
            Modifier materialized = CloseableUtils.materialize(composer, columnModifier);
            ComposeAppearance.companion.getClass();
            DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnPolicy, setMeasurePolicy, composer);
            NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(localMap, setLocalMap, composer);
            Integer keyHashValue = compoundKeyHash;
            NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(keyHashValue, setCompositeKeyHash, composer);
            NodeCallback attachHook = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.apply(attachHook, composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, composer);
            Modifier.Companion companionModifier = Modifier.Companion;
            // The outer box receives a 16dp top and an 8dp bottom margin, taken from dimension
            // resources.
            Modifier outerBoxModifier = PaddingModifiers.paddingSides(SizeKt.fillMaxWidth(companionModifier, 1.0f), 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 5);
            ColorScheme outerAlignment = MultiTypeHelper.topStart;
            BoxPolicy outerPolicy = ComposeSupport.boxMeasurePolicy(outerAlignment, false);
            int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap outerLocalMap = composer.getCurrentLocalMap();
            Modifier outerMaterialized = CloseableUtils.materialize(composer, outerBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(outerPolicy, setMeasurePolicy, composer);
            NodeUpdater.set(outerLocalMap, setLocalMap, composer);
            ComposerSetters.setHashAndApply(outerKeyHash, composer, setCompositeKeyHash, composer, attachHook);
            NodeUpdater.set(outerMaterialized, setModifier, composer);
            BoxPolicy titlePolicy = ComposeSupport.boxMeasurePolicy(MultiTypeHelper.center, false);
            int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap titleLocalMap = composer.getCurrentLocalMap();
            Modifier titleBoxModifier = CloseableUtils.materialize(composer, companionModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(titlePolicy, setMeasurePolicy, composer);
            NodeUpdater.set(titleLocalMap, setLocalMap, composer);
            ComposerSetters.setHashAndApply(titleKeyHash, composer, setCompositeKeyHash, composer, attachHook);
            NodeUpdater.set(titleBoxModifier, setModifier, composer);
            Modifier titleModifier = SizeKt.fillMaxWidth(companionModifier, 1.0f);
            String title = state.title;
            String subtitleText = state.subtitle;
            Integer selectedOption = state.selectedOption;
            StyledTitle(titleModifier, title, composer, 6, 0);
            if (subtitleText.length() > 0) {
                composer.startReplaceGroup(965291158);
                boolean invalid = (dirty & 57344) == 16384;
                Object onClose = composer.rememberedValue();
                if (invalid || onClose == Composer.Companion.getEmpty()) {
                    onClose = new CallbackInvoker(onEvent, 8);
                    composer.updateRememberedValue(onClose);
                }
                ComposeUtils.iconButton(24624, 12, (Function0) onClose, EmptyStateView.compactIcon, composer, companionModifier, false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(965643845);
                composer.end(false);
            }
            ColorScheme actionsAlignment = MultiTypeHelper.topEnd;
            Modifier actionsModifier = PaddingModifiers.paddingSides(SizeKt.fillMaxWidth(companionModifier, 1.0f), 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 0.0f, 11);
            BoxPolicy actionsPolicy = ComposeSupport.boxMeasurePolicy(actionsAlignment, false);
            int actionsKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap actionsLocalMap = composer.getCurrentLocalMap();
            Modifier actionsMaterialized = CloseableUtils.materialize(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(actionsPolicy, setMeasurePolicy, composer);
            NodeUpdater.set(actionsLocalMap, setLocalMap, composer);
            ComposerSetters.setHashAndApply(actionsKeyHash, composer, setCompositeKeyHash, composer, attachHook);
            NodeUpdater.set(actionsMaterialized, setModifier, composer);
            boolean actionsEnabled = state.actionsEnabled;
            List actions = state.actions;
            int actionsFlags = (dirty >> 3) & 7168;
            SharedHelpers.actionButtons(null, actionsEnabled, actions, onEvent, composer, actionsFlags);
            composer.end(true);
            composer.end(true);
            // Three ends close the actions, title and outer boxes, in that order. The subtitle or
            // tab row then follows directly in the column.
            composer.end(true);
            if (subtitleText.length() > 0) {
                composer.startReplaceGroup(-962579299);
                Modifier subtitleModifier = PaddingModifiers.paddingSides(SizeKt.fillMaxWidth(companionModifier, 1.0f), 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13);
                TextStyleSpec style = TextStyles2.largeText(ColorPalette.INSTANCE, composer);
                TextBlock.text(subtitleText, subtitleModifier, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65020);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-962259658);
                // Passes a null modifier with a default mask of 1, and forwards only the
                // selectedIndex and onTabSelected slots (dirty & 1008, bits 4–9).
                ComposeScreens.tabRow(null, selectedIndex, onTabSelected, state.getTabs(), composer, dirty & 1008, 1);
                float lineSize = DimenResolver.dimensionResource(R.dimen.line_size_bold, composer);
                UiHelpers.divider(null, ColorTokens.dividerColor, lineSize, composer, 0, 9);
                composer.end(false);
            }
            if (selectedOption != null) {
                composer.startReplaceGroup(-1970691402);
                Modifier optionsModifier = SizeKt.fillMaxWidth(companionModifier, 1.0f);
                // Reuses the outer box's top-start alignment for the options box.
                BoxPolicy optionsPolicy = ComposeSupport.boxMeasurePolicy(outerAlignment, false);
                int optionsKeyHash = Long.hashCode(composer.compoundKeyHash);
                ImmutableTagMap optionsLocalMap = composer.getCurrentLocalMap();
                Modifier optionsMaterialized = CloseableUtils.materialize(composer, optionsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(optionsPolicy, setMeasurePolicy, composer);
                NodeUpdater.set(optionsLocalMap, setLocalMap, composer);
                ComposerSetters.setHashAndApply(optionsKeyHash, composer, setCompositeKeyHash, composer, attachHook);
                NodeUpdater.set(optionsMaterialized, setModifier, composer);
                List options = state.options;
                OptionMenus.optionMenu(selectedOption, actionsFlags, options, onEvent, composer, null);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-961548239);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WatchingContentRestarter(modifier, selectedIndex, onTabSelected, state, onEvent, changed, 1));
        }
    }

    /**
     * On API 30 and above, if the view's context is directly an Activity, applies SystemBarsHelper
     * to that Activity's window. A context that only wraps an Activity is skipped. On every API
     * level it then calls collapse and reset on the view's insets controller when one is
     * available.
     */
    public static final void configureSystemBars(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            Context context = view.getContext();
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    SystemBarsHelper.applyToWindow(window);
                }
            }
        }
        // This step runs regardless of the API level check above.
        InsetsControllerHolder holder = ViewInsets.getController(view);
        if (holder != null) {
            FontUtils state = holder.controller;
            state.collapse();
            state.reset();
        }
    }

    // Splits "first_second_third"; missing parts become empty strings.
    public static NameParts parseNameParts(String str) {
        str.getClass();
        // A limit of 0 means no split limit. Example: "a_b_c_d" yields ("a", "b", "c"), and the
        // fourth part is dropped. For "" the split returns one empty element, so the result is
        // ("", "", "").
        List list = StringsKt.split(str, new String[]{"_"}, false, 0);
        String third = "";
        String first = list.size() > 0 ? (String) list.get(0) : "";
        String second = 1 < list.size() ? (String) list.get(1) : "";
        if (2 < list.size()) {
            third = (String) list.get(2);
        }
        return new NameParts(first, second, third);
    }

    /**
     * Adds up element hash codes with int overflow wrapping. The sum does not depend on iteration
     * order, so the same elements in any order give the same result.
     */
    public static int sumHashCodes(ValueCollection values) {
        Iterator iterator = values.iterator();
        int sum = 0;
        while (iterator.hasNext()) {
            Object value = iterator.next();
            // Null elements contribute 0 instead of throwing.
            sum += value != null ? value.hashCode() : 0;
        }
        return sum;
    }

    /**
     * Accepts the write only when output.remaining() is exactly zero, and then wraps the bytes in
     * a ByteValue. A positive remainder means too little was written; a negative one means too
     * much. Either case is reported through CoroutineErrors.fail and returns null.
     */
    public static final ByteValue finishWrite(ByteOutput output, byte[] bytes) {
        if (output.remaining() > 0) {
            CoroutineErrors.fail("Did not write as much data as expected.");
            return null;
        }
        // remaining() is called a second time; both checks read the output's current count.
        if (output.remaining() < 0) {
            CoroutineErrors.fail("Wrote more data than expected.");
            return null;
        }
        return new ByteValue(bytes);
    }

    /**
     * Stores value under the fixed key "value". Double and Long keep their type. Anything else,
     * including Integer or Boolean, is stored as its toString text, for example 5 becomes "5". A
     * null value throws NullPointerException at toString.
     */
    public static void putBundleValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    /**
     * Looks up key and returns defaultValue when the key is absent or mapped to null. It returns
     * the stored value when type is assignable from the value's runtime class, for example Object
     * accepts a stored Long.
     */
    public static Object getTypedBundleValue(Bundle bundle, String key, Class type, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        // A stored Long requested as Long passes here. A stored String requested as Long falls
        // through to the error below.
        if (type.isAssignableFrom(value.getClass())) {
            return value;
        }
        String expectedName = type.getCanonicalName();
        String actualName = value.getClass().getCanonicalName();
        // The message names the key and both canonical class names. In the String-for-Long case it
        // reads: expected [java.lang.Long] but was [java.lang.String].
        CoroutineErrors.fail(StringHelpers.endMessage(StringHelpers.startMessage("Invalid conditional user property field type. '", key, "' expected [", expectedName, "] but was ["), actualName, "]"));
        // Reached only after fail has been called. Callers then get null instead of defaultValue.
        return null;
    }
}
