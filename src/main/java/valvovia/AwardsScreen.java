/*
 * Shows a titled list of fight groups, one row per group, with one row marked as selected. It also
 * holds a fixed sample list of three groups, each with two fighter entries. AwardsList drives the
 * composer by hand: it builds an outer column with a title text, then an inner column that renders
 * every FightGroup through ComposeUtils3.renderGroup. A saved TransitionHolder is shared by every
 * row. Its currentState() picks the selected row, and each row gets a remembered click handler
 * tied to its index.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import com.belroro.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

public abstract class AwardsScreen {
    /**
     * Sample data: three FightGroup values, each pairing two FighterInfo entries. Each entry holds
     * a name, a country with a flag image link, a photo link, a list of three ints and a
     * description text.
     */
    public static final List awards = ListUtils.listOf(
            new FightGroup(
                    new FighterInfo("Крис Просекко-Джеромо", new Country4("Бурки на фасо", "https://raw.githubusercontent.com/jdecked/twemoji/refs/heads/main/assets/72x72/1f1e7-1f1e6.png"), "https://img.example/trim/{SIZE}/_stor_/cms/metadata-person/photo-stub-left.png", ListUtils.listOf(1, 2, 999), "Лауреат международной премии «Бронзовый атлет-2005» в городе Ессентуки городе Ессентуки городе Ессентуки городе Ессентуки"),
                    new FighterInfo("Крис Просекко-Джеромо", new Country4("Бурки на фасо", "https://raw.githubusercontent.com/jdecked/twemoji/refs/heads/main/assets/72x72/1f1e7-1f1e6.png"), "https://img.example/trim/{SIZE}/_stor_/cms/metadata-person/photo-stub-left.png", ListUtils.listOf(1, 2, 100), "Сильный, но лёгкий")),
            new FightGroup(
                    new FighterInfo("Крис Просекко-Джеромо", new Country4("Бурки на фасо", "https://raw.githubusercontent.com/jdecked/twemoji/refs/heads/main/assets/72x72/1f1e7-1f1e6.png"), "https://s3-alpha-sig.figma.com/img/f949/9177/b93763ee05d4e35fee18db7352386f97?Expires=1743379200&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER&Signature=SIGNATURE_PLACEHOLDER_1", ListUtils.listOf(1, 2, 100), "Среднего роста, плечистый и крепкий"),
                    new FighterInfo("Крис Просекко-Джеромо Джеромо", new Country4("Бурки на фасо", "https://raw.githubusercontent.com/jdecked/twemoji/refs/heads/main/assets/72x72/1f1e7-1f1e6.png"), "https://s3-alpha-sig.figma.com/img/3406/ee80/21a109c680fdb9c8c861cdbb8835cb0f?Expires=1743379200&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER&Signature=SIGNATURE_PLACEHOLDER_2", ListUtils.listOf(1, 2, 100), "Опасен в уличной драке")),
            new FightGroup(
                    new FighterInfo("Крис Просекко", new Country4("Бурки на фасо", "https://raw.githubusercontent.com/jdecked/twemoji/refs/heads/main/assets/72x72/1f1e7-1f1e6.png"), "https://s3-alpha-sig.figma.com/img/3406/ee80/21a109c680fdb9c8c861cdbb8835cb0f?Expires=1743379200&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER&Signature=SIGNATURE_PLACEHOLDER_2", ListUtils.listOf(1, 2, 100), "Лауреат международной премии «Бронзовый атлет-2005» в городе Ессентуки"),
                    new FighterInfo("Крис Джеромо", new Country4("Бурки на фасо", "https://raw.githubusercontent.com/jdecked/twemoji/refs/heads/main/assets/72x72/1f1e7-1f1e6.png"), "https://s3-alpha-sig.figma.com/img/3406/ee80/21a109c680fdb9c8c861cdbb8835cb0f?Expires=1743379200&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER&Signature=SIGNATURE_PLACEHOLDER_2", ListUtils.listOf(1, 2, 100), "Лауреат международной премии «Бронзовый атлет-2005» в городе Ессентуки")));

    /**
     * The caller passes its change bits in i, and this method ORs its own per-parameter bits into
     * that value before deciding whether to run.
     */
    public static final void AwardsList(final List list, final Modifier combinable, Composer composer, final int i) {
        list.getClass();
        composer.startRestartGroup(899546060);
        // An unchanged list gives 2 and a changed one gives 4. The modifier adds 16 or 32 in the
        // same way on the next line.
        int changed = composer.changed(list) ? 4 : 2;
        int i3 = i | changed | (composer.changed(combinable) ? 32 : 16);
        // Execution can be skipped only when i3 & 19 equals 18. For example, with i = 0, list
        // unchanged (2) and modifier unchanged (16), i3 is 18 and the composer may skip straight
        // to the group end.
        if (composer.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            // The theme's dark flag, stored as 1 or 0, later selects the title style.
            int i4 = ((ThemeSettings) composer.consume(DividerRenderer.LocalThemeSettings)).isDark ? 1 : 0;
            Object rememberedValue = composer.rememberedValue();
            // The factory is created only on the first pass. Later passes read it back from the
            // slot, so the saved holder is never built from a fresh factory.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new IndexedFactory(6);
                composer.updateRememberedValue(rememberedValue);
            }
            // No input keys are given, so the holder is built once and then restored from saved
            // state rather than rebuilt.
            final TransitionHolder transitionHolder = (TransitionHolder) Preconditions.rememberSaved(new Object[0], (Function0) rememberedValue, composer, 48);
            float resolveDimen = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer);
            // Outer column: children spaced by the 16dp dimension and aligned by CENTER_BIAS.
            DataModel2 rememberColumnMeasurePolicy = PanelVerticalMeasurePolicy.rememberColumnMeasurePolicy(new ColumnInsets(resolveDimen, true, new DefaultValue(4)), CenterAlignment.CENTER_BIAS, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap currentLocals = composer.currentLocals();
            Modifier composed = CloseableUtils.composed(composer, combinable);
            ComposeUiNode.Companion.getClass();
            DefaultValueFactory defaultValueFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // On first insertion a new layout node is created from the constructor factory. On
            // later passes the existing node is reused, and only its properties are set again.
            if (composer.inserting) {
                composer.createNode(defaultValueFactory);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, key hash and modifier are each pushed onto the
            // current node in this order, between the node start and its children.
            NodeUpdater.set(rememberColumnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(currentLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            LayoutNodeSetter2 layoutNodeSetter2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Integer valueOf = Integer.valueOf(currentCompositeKeyHash);
            NodeUpdater.set(valueOf, layoutNodeSetter2, composer);
            NodeUpdater.apply(ComposeNodeSetters.NODE_CHECK, composer);
            NodeUpdater.set(composed, ComposeUiNode.Companion.getSetModifier(), composer);
            String stringResource = StringResources.stringResource(R.string.dazn_block_title, composer);
            Modifier modifier22;
            // Dark theme uses the subtitle style and light theme uses the large title style. Each
            // branch opens its own replaceable group key so their slots stay apart, and the single
            // endGroup below closes whichever one was opened.
            if (i4 != 0) {
                composer.startReplaceableGroup(398746718);
                modifier22 = TextStyles2.subtitleStyle(ColorPalette.DEFAULT_PALETTE, composer);
            } else {
                composer.startReplaceableGroup(398747516);
                modifier22 = TextStyles2.titleLargeStyle(ColorPalette.DEFAULT_PALETTE, composer);
            }
            composer.endGroup(false);
            TextBlock.show(stringResource, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, modifier22, composer, 0, 0, 65534);
            float resolveDimen2 = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier withoutFocusRing = ComposeScreens4.withoutFocusRing(modifierCompanion);
            // Inner column: the same layout as the outer one, but with 8dp spacing and the
            // focus-ring-free modifier.
            DataModel2 rememberColumnMeasurePolicy2 = PanelVerticalMeasurePolicy.rememberColumnMeasurePolicy(new ColumnInsets(resolveDimen2, true, new DefaultValue(4)), CenterAlignment.CENTER_BIAS, composer, 0);
            int currentCompositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap currentLocals2 = composer.currentLocals();
            Modifier composed2 = CloseableUtils.composed(composer, withoutFocusRing);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(defaultValueFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(rememberColumnMeasurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(currentLocals2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            // Reuses the key-hash setter taken for the outer node.
            NodeUpdates.setCompositeHash(currentCompositeKeyHash2, composer, layoutNodeSetter2, composer, ComposeNodeSetters.NODE_CHECK);
            NodeUpdater.set(composed2, ComposeUiNode.Companion.getSetModifier(), composer);
            composer.startReplaceableGroup(-656685813);
            Iterator it = list.iterator();
            int i5 = 0;
            while (it.hasNext()) {
                final FightGroup fightGroup = (FightGroup) it.next();
                final int i6 = i5 + 1;
                // The index can only go negative after int overflow. The helper then throws, so
                // the following throw is never reached.
                if (i5 < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                // Both flags are true only for the row whose index equals the holder's current
                // state. For example, state 1 marks the second group. The first flag goes to
                // renderGroup and the second to the row modifier.
                boolean z = i5 == transitionHolder.currentState();
                boolean z2 = i5 == transitionHolder.currentState();
                ModifierSpec modifierSpec = new ModifierSpec(3);
                // The click handler is rebuilt when the holder or this index changes. Otherwise
                // the remembered one is reused.
                boolean changed3 = composer.changed(transitionHolder) | composer.changed(i5);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed3 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new ItemClickHandler(i5, transitionHolder, 0);
                    composer.updateRememberedValue(rememberedValue2);
                }
                ComposeUtils3.renderGroup(fightGroup, z, MiscUtils.buildModifierDefault(z2, null, modifierSpec, (Function0) rememberedValue2), composer, 0);
                int i7 = FightGroup.defaultIndex;
                i5 = i6;
            }
            Helpers.writeBooleans(composer, false, true, true);
        } else {
            // Skipped path: the previous output is kept as it is.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be restarted. The RecomposeBlock captures the same
        // list, modifier and change bits so the function can be re-invoked with them.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeBlock(list, combinable, i, 1));
        }
    }
}
