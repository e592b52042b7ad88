/*
 * Renders one episode as a Compose card: an outer column holds a row and, below it, an optional
 * description. The row has the poster first, then an inner column with the title, a weighted
 * spacer and, for published videos, the download button. The episode supplies the image, number,
 * progress, duration, publish flag, download item and texts; function0 goes to the poster and
 * function1 to the download button. Remembered slots keep a dispatcher, a coroutine scope and the
 * collapsed flag across recompositions, and the lambda registered at the end re-invokes
 * ContentCard with the same arguments when its scope restarts.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import com.belroro.R;
import com.belroro.database.downloads.api.entity.DownloadItem;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

public abstract class ContentCardKt {

    static {
        new Episode2(
                0L,
                "Контакт",
                null,
                new VideoAssets3(
                        null,
                        null,
                        null,
                        "https://images.stage.example/resize/{SIZE}/_stor_/cms/content-contentasset/c/6e/dd20dc9cc63ed124c6f3421fd9ad8c6e-193554-4a78eb9638054f59b684246c2dca1b1f.jpg",
                        65503,
                        null
                ),
                new DownloadItem(null, DownloadState.UNKNOWN, 0.0f, 0L, 0L, 0L, 2043),
                "Загрузить",
                1L,
                null,
                "В 2552 году люди на планете Мадригал борются за независимость, но нападение могущественных инопланетян по имени Ковенант осложняет ситуацию. В борьбу вступают суперсолдаты Спартанцы и их лидер Мастер Чиф, Джон-117.",
                null, true, 3380.0d, false,
                new ProgressInfo(35, 1),
                null, false, null, 119429
        );
    }

    // Episode card: poster row with title and download button, followed by a description
    // that is collapsed to three lines and toggled by a click.
    public static final void ContentCard(
            Modifier combinable,
            Episode2 episode,
            Function1 function1,
            Function0 function0,
            Composer composer,
            int i
    ) {
        composer.startRestartGroup(-1762640985);
        // Each parameter gets a three-bit slot starting at bit 1: the modifier slot always gets 6,
        // episode gets 32 or 16 (bits 4-6), function1 256 or 128 (bits 7-9) and function0 2048 or
        // 1024 (bits 10-12), depending on whether the composer reports a change.
        int i2 = i | 6 | (composer.changed(episode) ? 32 : 16) | (composer.changed(function1) ? 256 : 128)
                | (composer.changed(function0) ? 2048 : 1024);
        Modifier combinable2;
        // 1171 masks bit 0 plus the low bit of each slot and 1170 is that mask without bit 0, so
        // the body is skipped only when every slot reports unchanged and bit 0 of i is clear; with
        // nothing changed and i = 0, i2 & 1171 is 2 + 16 + 128 + 1024 = 1170.
        if (composer.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            // The three remembered values are read by position in the slot table, so their order
            // must stay fixed; the empty sentinel marks the first composition, when each value is
            // created and stored once.
            Object c = composer.rememberedValue();
            Object emptySlot5 = Composer.Companion.getEmpty();
            if (c == emptySlot5) {
                c = new HandlerDispatcher();
                composer.updateRememberedValue(c);
            }
            HandlerDispatcher handlerDispatcher = (HandlerDispatcher) c;
            Object c2 = composer.rememberedValue();
            if (c2 == emptySlot5) {
                c2 = CompositionScopes.create(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(c2);
            }
            CoroutineScope2 coroutineScope2 = (CoroutineScope2) c2;
            Object c3 = composer.rememberedValue();
            if (c3 == emptySlot5) {
                // Starts as true, so the description first shows in collapsed form.
                c3 = StateFactories.mutableValueOf(Boolean.TRUE);
                composer.updateRememberedValue(c3);
            }
            MutableValue collapsed = (MutableValueImpl) c3;
            // The poster width is t and the row height is t / 1.67, so for t = 167 the row is 100
            // high.
            float t = DimenResolver.dimensionResource(R.dimen.season_asset_width, composer);
            VerticalArrangement top = AlignmentTokens.TOP;
            HorizontalAlignment start = MultiTypeHelper.HORIZONTAL_START;
            ColumnMeasurePolicy columnPolicy = BoxLayoutFactory.columnMeasurePolicy(top, start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap m = composer.currentCompositionLocalMap();
            EmptyCombinable empty = EmptyCombinable.INSTANCE;
            Modifier materialized = CloseableUtils.materializeModifier(composer, empty);
            ComposeNodeSetter.COMPANION.getClass();
            DefaultValueFactory defaultValueFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the outer column node: it is created while inserting and reused otherwise,
            // then receives its measure policy, composition locals, key hash and modifier; its
            // group is closed by the last endGroup(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(defaultValueFactory);
            } else {
                composer.useNode();
            }
            LayoutNodeSetter2 layoutNodeSetter2 = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnPolicy, layoutNodeSetter2, composer);
            LayoutNodeSetter2 layoutNodeSetter22 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(m, layoutNodeSetter22, composer);
            Integer valueOf = Integer.valueOf(hashCode);
            LayoutNodeSetter2 layoutNodeSetter23 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(valueOf, layoutNodeSetter23, composer);
            MappingFunction2 mappingFunction2 = ComposeNodeSetters.APPLY_DEFERRED;
            ComposerOps.update(mappingFunction2, composer);
            LayoutNodeSetter2 layoutNodeSetter24 = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, layoutNodeSetter24, composer);
            Modifier rowModifier = SizeModifiers.height(empty, t / 1.67f);
            RowMeasurePolicy rowPolicy = RowLayoutFactory.rowMeasurePolicy(AlignmentTokens.START, MultiTypeHelper.VERTICAL_TOP, composer, 0);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap m1 = composer.currentCompositionLocalMap();
            Modifier materialized1 = CloseableUtils.materializeModifier(composer, rowModifier);
            // Opens the row node with the same setters; it is closed by the second endGroup(true)
            // after the inner column.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(defaultValueFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(rowPolicy, layoutNodeSetter2, composer);
            NodeUpdater.set(m1, layoutNodeSetter22, composer);
            ComposerHelpers.setKeyHashAndApply(hashCode1, composer, layoutNodeSetter23, composer, mappingFunction2);
            NodeUpdater.set(materialized1, layoutNodeSetter24, composer);
            Modifier posterModifier = SizeModifiers.width(empty, t);
            String imageUrl = episode.getAssets().imageUrl;
            long number = episode.getNumber();
            int progress = episode.progress.value;
            double duration = episode.getDuration();
            boolean videoPublished = episode.getVideoPublished();
            // Shifting by 12 moves function0's slot from bits 10-12 to bits 22-24, which the
            // 0x1c00000 mask keeps for the poster call; function1's slot lands at bits 19-21, kept
            // by 0x380000 for the download button.
            int shifted = i2 << 12;
            EpisodePoster.Poster(posterModifier, imageUrl, number, progress, duration, false, videoPublished, function0, composer, shifted & 0x1c00000, 32);
            Modifier paddedModifier = PaddingHelpers.padding(empty, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 0.0f, 14);
            ColumnMeasurePolicy columnPolicy1 = BoxLayoutFactory.columnMeasurePolicy(top, start, composer, 0);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap m2 = composer.currentCompositionLocalMap();
            Modifier materialized2 = CloseableUtils.materializeModifier(composer, paddedModifier);
            // Opens the inner column, padded at the start by 16dp; the first endGroup(true) closes
            // it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(defaultValueFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(columnPolicy1, layoutNodeSetter2, composer);
            NodeUpdater.set(m2, layoutNodeSetter22, composer);
            ComposerHelpers.setKeyHashAndApply(hashCode2, composer, layoutNodeSetter23, composer, mappingFunction2);
            NodeUpdater.set(materialized2, layoutNodeSetter24, composer);
            String str = episode.getTitle();
            ColorPalette colorPalette = ColorPalette.INSTANCE;
            TextAppearance bodyStyle = TextStyles2.bodyStyle(colorPalette, composer);
            // The title is capped at 3 lines, in the same argument position the description fills
            // with its collapsed or unlimited count.
            TextBlock.Text(str, null, 0L, 0L, 0L, new TextAlignment(5), 0L, 2, false, 3, 0, null, bodyStyle, composer, 0, 3120, 54782);
            // Weight 1 takes the column's remaining height, so whatever follows sits below the
            // free space.
            AppUtils2.weightedSpacer(ScopeInstance.INSTANCE, 1.0f, composer, 54);
            // Each branch opens its own replace group with a distinct key, even the empty one, so
            // switching between published and unpublished replaces the slots instead of reusing
            // the other branch's contents.
            if (episode.getVideoPublished()) {
                composer.startReplaceGroup(1022805727);
                DownloadItem downloadItem = episode.getDownloadItem();
                String downloadStateText = episode.getDownloadStateText();
                // Reuses the remembered FeedSource if present; otherwise
                // ComposerHelpers.createRemembered supplies one.
                Object c4 = composer.rememberedValue();
                SupportedDownloadIds.DownloadButton(
                        null,
                        downloadItem,
                        downloadStateText,
                        false,
                        true,
                        function1,
                        null,
                        false,
                        (FeedSource) (c4 == emptySlot5 ? ComposerHelpers.createRemembered(composer) : c4),
                        RippleFactory.create(0.0f, 7, 0L, false),
                        null,
                        composer,
                        shifted & 0x380000 | 0x30036c00,
                        2433
                );
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1642675435);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            composer.endGroup(true);
            // With an empty description no text, padding or click handler is composed, only an
            // empty replace group.
            if (episode.getDescription().length() > 0) {
                composer.startReplaceGroup(-88182573);
                // Adds 12dp of top padding and attaches the remembered dispatcher to the
                // description's modifier.
                Modifier addModifier = UiHelpers2.addModifier(PaddingHelpers.padding(empty, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_12dp, composer), 0.0f, 0.0f, 13), handlerDispatcher);
                boolean changed = composer.changed(coroutineScope2) | composer.changed(handlerDispatcher);
                Object c5 = composer.rememberedValue();
                // The click action captures the scope, the collapsed state and the dispatcher, so
                // it is rebuilt when the scope or the dispatcher changes, and otherwise the
                // remembered one is reused.
                if (changed || c5 == emptySlot5) {
                    c5 = new ScopedAction(17, coroutineScope2, collapsed, handlerDispatcher);
                    composer.updateRememberedValue(c5);
                }
                Modifier k = ClickModifiers.clickable(addModifier, false, 0.0f, (Function0) c5, composer, 7);
                String str2 = episode.getDescription();
                TextAppearance captionStyle = TextStyles2.captionStyle(colorPalette, composer);
                // The line limit is 3 while collapsed is true and Integer.MAX_VALUE otherwise, so
                // an expanded description has no practical cap.
                TextBlock.Text(
                        str2,
                        k,
                        ColorTokens.SECONDARY,
                        0L,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        ((Boolean) collapsed.getValue()).booleanValue() ? 3 : Integer.MAX_VALUE,
                        0,
                        null,
                        captionStyle,
                        composer,
                        0,
                        48,
                        55288
                );
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-87415695);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // After a full run the restart lambda receives EmptyCombinable, while a skipped run
            // passes on the caller's modifier.
            combinable2 = empty;
        } else {
            composer.skipToGroupEnd();
            combinable2 = combinable;
        }
        // A null result means no restart scope was recorded, so no lambda is registered; otherwise
        // the lambda captures every argument plus the original i, not i2.
        DefaultTransition s = composer.endRestartGroup();
        if (s != null) {
            s.updateScope(new PlayerSettingsLambda(combinable2, episode, function1, function0, i, 16));
        }
    }
}
