/*
 * Composable UI for a horizontally scrolling strip of character cards, plus a four-entry sample
 * list. CharacterList emits a column that holds a title and a scrolling row. The row has a margin
 * spacer at each end and one fixed-width, clickable CharacterCard per list item. CharacterCard
 * emits its own column with a rounded full-width image and three lines of text. Both functions
 * compare their parameters into a dirty mask, skip when nothing changed, and register a restart
 * lambda that carries the same arguments.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import com.belroro.R;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

public abstract class CharacterListKt {

    /**
     * Three of the four entries have an empty photo string, and the last one also has an empty
     * description.
     */
    public static final List characters = ListUtils.listOf(new CharacterApi[]{new CharacterApi(new CharacterPerson("Энтони Хопкинс", 5), "Тит", "Старший сын императора, военачальник. Всю жизнь готовился к тому, чтобы получить власть после отца, но его связь с иудейской царией Береникой ставит всё под угрозу.", "", 9), new CharacterApi(new CharacterPerson("Том Бёрк", 5), "Веспасиан", "Император, основатель династии Флавиев Первый правитель Рима, который не принадлежал к аристократии. Взошел на трон после гражданской войны. Взошел на трон после гражданской войны. Взошел на трон после гражданской войны.", "https://img.example/resize/{SIZE}/_stor_/cms/metadata-character/f/71/93b885adfe0da089cdf634904fd59f71-1-41ee901f5bfc45f89ac3f72479066624.jpg", 9), new CharacterApi(new CharacterPerson("Ронан Бурк", 5), "Домициан", "Младший сын императора, политик и интриган. С ранних лет научился действовать хитростью, а не силой. Помогает отвлечь народ Рима от бунта благодаря играм.", "", 9), new CharacterApi(new CharacterPerson("Роберт де Хог", 5), "Тенакс", "", "", 9)});

    public static final void CharacterCard(Modifier combinable, CharacterApi characterApi, Composer composer, int changed) {
        composer.startRestartGroup(-1517178452);
        // Each parameter adds its 'changed' value (4 or 32) when the composer sees a difference
        // and its 'same' value (2 or 16) otherwise. The caller's bits are ORed in without being
        // checked.
        int dirty = changed | (composer.changed(combinable) ? 4 : 2) | (composer.changed(characterApi) ? 32 : 16);
        // Mask 0x13 keeps bit 0 and the two 'same' bits. Worked case: if both parameters are
        // unchanged, the result is 2|16 = 18, so the first argument is false and the body runs
        // only if shouldExecute still allows it for bit 0. If combinable changed, bit 1 is clear
        // and the masked value cannot be 18.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ColumnMeasurePolicy measurePolicy = BoxLayoutFactory.measurePolicy(AlignmentTokens.top, MultiTypeHelper.VERTICAL_TOP, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materializedModifier = CloseableUtils.materializeModifier(composer, combinable);
            ComposeAppearance.instance.getClass();
            DefaultValueFactory defaultValue = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // While inserting, a new layout node is created with the UI node constructor.
            // Otherwise the node already at this slot is reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(defaultValue);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.apply(ComposeNodeSetters.nodeCheck, composer);
            NodeUpdater.set(materializedModifier, ComposeUiNode.Companion.getSetModifier(), composer);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier imageModifier = StringBuilderUtils.roundCorners(R.dimen.corners_8dp, composer, SharedHelpers.syncLock(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 1.0f, false));
            ComposeSupportKt.imageFromUrl(characterApi.getPhoto(), imageModifier, null, EmptyMarker7.scale, null, 2131230918, null, composer, 3072, 84);
            Modifier fullWidthModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            SettingsLocalKey settingsLocalKey = DividerRenderer.localSettings;
            // Top gap before the name is 12dp in compact settings and 16dp otherwise; the other
            // sides are passed as 0.
            Modifier nameModifier = PaddingModifiers.padding(fullWidthModifier, 0.0f, DimenResolver.dimensionResource(((ThemeSettings) composer.consume(settingsLocalKey)).isCompact ? R.dimen.margin_padding_12dp : R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13);
            String name = characterApi.getFullName();
            ColorPalette colorPalette = ColorPalette.instance;
            TextStyle nameStyle = TextStyles2.headline(colorPalette, composer);
            // The getFullName value uses the headline style. The person line and the description
            // below use the body style with the content color at 64% alpha.
            TextBlock.text(name, nameModifier, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, nameStyle, composer, 0, 0, 65020);
            Modifier personModifier = PaddingModifiers.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_4dp, composer), 0.0f, 0.0f, 13);
            String personName = characterApi.getPerson().getFullName();
            TextStyle personStyle = TextStyles2.body(colorPalette, composer);
            long textColor = ColorTokens.contentColor;
            TextBlock.text(personName, personModifier, ColorAlpha.withAlpha(0.64f, textColor), 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, personStyle, composer, 0, 0, 65016);
            // In either mode this gap is 4dp smaller than the gap above the name.
            Modifier descriptionModifier = PaddingModifiers.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, DimenResolver.dimensionResource(((ThemeSettings) composer.consume(settingsLocalKey)).isCompact ? R.dimen.margin_padding_8dp : R.dimen.margin_padding_12dp, composer), 0.0f, 0.0f, 13);
            String description = characterApi.getDescription();
            TextStyle descriptionStyle = TextStyles2.body(colorPalette, composer);
            TextBlock.text(description, descriptionModifier, ColorAlpha.withAlpha(0.64f, textColor), 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65016);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope can be null, and then no restart lambda is registered. Otherwise the lambda
        // reruns CharacterCard with the same modifier, character and caller bits.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ScreenLambda(combinable, characterApi, changed, 19));
        }
    }

    /**
     * Slots are combinable at 2/4, characterList at 16/32 and onItemClick at 128/256. A slot the
     * caller already filled in changed is taken as given and not compared again.
     */
    public static final void CharacterList(int changed, List characterList, Function1 onItemClick, Composer composer, Modifier combinable) {
        // getClass on a null list or callback throws NullPointerException before any composition
        // work starts.
        characterList.getClass();
        onItemClick.getClass();
        composer.startRestartGroup(-174080155);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(combinable) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // With bit 0x40 set, the list is compared by instance; otherwise it is compared
            // through composer.changed.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(characterList) : composer.changedInstance(characterList)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onItemClick) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the three 'same' bits, which add up to 2|16|128 = 146 only when no
        // parameter changed; then the whole strip is skipped.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            ColumnMeasurePolicy columnMeasurePolicy = BoxLayoutFactory.measurePolicy(AlignmentTokens.top, MultiTypeHelper.VERTICAL_TOP, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materializedModifier = CloseableUtils.materializeModifier(composer, combinable);
            ComposeAppearance.instance.getClass();
            DefaultValueFactory defaultValue = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(defaultValue);
            } else {
                composer.useNode();
            }
            // The setters are held in locals because the nested row node below is updated with the
            // same setters and node check.
            LayoutNodeSetter2 resetBlock = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnMeasurePolicy, resetBlock, composer);
            LayoutNodeSetter2 state = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(localMap, state, composer);
            Integer setBlock = Integer.valueOf(keyHash);
            LayoutNodeSetter2 semantics = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(setBlock, semantics, composer);
            MappingFunction2 mappingFunction2 = ComposeNodeSetters.nodeCheck;
            NodeUpdater.apply(mappingFunction2, composer);
            LayoutNodeSetter2 modifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materializedModifier, modifier, composer);
            SettingsLocalKey settingsLocalKey = DividerRenderer.localSettings;
            // Title start padding is 16dp in compact mode and 20dp otherwise; the bottom gap comes
            // from a shared helper.
            float startPadding = DimenResolver.dimensionResource(((ThemeSettings) composer.consume(settingsLocalKey)).isCompact ? R.dimen.margin_padding_16dp : R.dimen.margin_padding_20dp, composer);
            float bottomPadding = SharedHelpers.titleBottomPadding(composer);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier titleModifier = PaddingModifiers.padding(modifierCompanion, startPadding, 0.0f, 0.0f, bottomPadding, 6);
            TextBlock.text(ComposeSupportKt.stringResource(R.string.video_info_main_characters_title, composer), titleModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, SharedHelpers.titleStyle(composer), composer, 0, 0, 65532);
            // The row scrolls horizontally with a scroll state obtained through the composer, and
            // its measure policy puts an 8dp gap between children.
            Modifier scrollModifier = ComposeHelpers5.horizontalScroll(modifierCompanion, ComposeHelpers5.rememberScrollState(composer), false, 14);
            float spacing = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer);
            LinearMeasurePolicy rowMeasurePolicy = BoxPolicyHolder.measurePolicy(new ColumnInsets(spacing, true, new DefaultValue(4)), MultiTypeHelper.HORIZONTAL_START, composer, 0);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier rowModifier = CloseableUtils.materializeModifier(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                // Uses the same node constructor as the column; this row node is nested inside it.
                composer.createNode(defaultValue);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(rowMeasurePolicy, resetBlock, composer);
            NodeUpdater.set(rowLocalMap, state, composer);
            StringBuilderUtils.setCompositeKeyHash(rowKeyHash, composer, semantics, composer, mappingFunction2);
            NodeUpdater.set(rowModifier, modifier, composer);
            // Leading spacer of 8dp in compact mode or 12dp otherwise. It sits inside the
            // scrolling row, so it scrolls with the cards.
            ComposeHelpersKt.HorizontalMarginSpacer(DimenResolver.dimensionResource(((ThemeSettings) composer.consume(settingsLocalKey)).isCompact ? R.dimen.margin_padding_8dp : R.dimen.margin_padding_12dp, composer), composer, 0);
            composer.startReplaceGroup(1946679288);
            int index = 0;
            for (Object item : characterList) {
                int nextIndex = index + 1;
                // index goes negative only if the counter wraps past Integer.MAX_VALUE, and that
                // case throws instead of composing with a bad index.
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                CharacterApi character = (CharacterApi) item;
                composer.startReplaceGroup(1181723817);
                SettingsLocalKey itemSettingsKey = DividerRenderer.localSettings;
                // visible card count depends on the screen class
                int columns = ((ThemeSettings) composer.consume(itemSettingsKey)).isCompact ? 2 : ((ThemeSettings) composer.consume(itemSettingsKey)).isMedium ? 3 : 4;
                composer.end(false);
                // Every card in one pass gets the same width, taken from columnWidth for that
                // count.
                Modifier cardModifier = SizeModifiers.width(modifierCompanion, MediaUtilsKt.columnWidth(columns, 0.0f, composer, 2));
                // (dirty & 0x380) == 256 holds only when the callback's slot is exactly 'changed'.
                // Example: with onItemClick, the character and the index all unchanged, this is
                // false, so the remembered lambda is kept and clickable receives the same
                // instance.
                boolean invalid = (dirty & 0x380) == 256 | composer.changedInstance(character) | composer.changed(index);
                Object onClick = composer.rememberedValue();
                // A fresh CallbackWrapper is stored when an input changed or when the slot still
                // holds the empty marker on first composition.
                if (invalid || onClick == Composer.Companion.getEmpty()) {
                    onClick = new CallbackWrapper(onItemClick, character, index, 3);
                    composer.updateRememberedValue(onClick);
                }
                Modifier clickableModifier = AlignmentTokens.clickable(cardModifier, (Function0) onClick);
                int flags = CharacterApi.DEFAULT_FLAGS;
                // Passes 0 as changed, so the card compares both of its parameters itself.
                CharacterCard(clickableModifier, character, composer, 0);
                index = nextIndex;
            }
            composer.end(false);
            ComposeHelpersKt.HorizontalMarginSpacer(DimenResolver.dimensionResource(((ThemeSettings) composer.consume(DividerRenderer.localSettings)).isCompact ? R.dimen.margin_padding_8dp : R.dimen.margin_padding_12dp, composer), composer, 0);
            // The first end closes the row node and the second closes the column node.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The same null rule applies as in CharacterCard; the lambda reruns CharacterList with the
        // same arguments.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new DispatchFunction2(combinable, characterList, onItemClick, changed, 1));
        }
    }
}
