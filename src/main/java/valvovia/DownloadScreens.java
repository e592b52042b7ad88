/*
 * Compose screens for downloads: a toolbar with a back button and title, a grid and a list of
 * download items, and DownloadsContent, which picks an error view, an empty placeholder or the
 * main content from a DownloadUiState. Each function opens a restart group, merges its own
 * per-argument change flags into the caller's flags, and skips its body when every argument
 * reports unchanged. Each then closes the group and registers an updater holding the same
 * arguments, so the composer can rerun that one function. Compact, landscape and tablet switches
 * come from the ThemeSettings composition local, and a static initializer fills sampleDownloads
 * with five fixed episodes.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.b;

import com.belroro.R;
import com.belroro.database.downloads.api.entity.DownloadItem;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

public abstract class DownloadScreens {

    /**
     * Raw list of five Episode2 entries, built once in the static initializer at the end of this
     * class, each carrying a DownloadItem in its own state.
     */
    public static final List sampleDownloads;

    /**
     * Lays out a full-width row holding a back icon button and a title; on compact themes both the
     * start padding (16dp instead of 20dp) and the text style are smaller.
     */
    public static final void Toolbar(Modifier combinable, final String title, final Function0 onBack, Composer composer, final int i) {
        composer.startRestartGroup(-2081640038);
        // Each argument owns a three-bit slot in the flags: 4 marks it changed and 2 unchanged, so
        // combinable uses bits 1-3, title bits 4-6 and onBack bits 7-9; for example, with only
        // title changed and i = 0 this gives 2 | 32 | 128 = 162.
        int i2 = i | (composer.changed(combinable) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changedInstance(onBack) ? 256 : 128);
        // 147 keeps bit 0 and the three unchanged bits, so the second argument is false only when
        // all three arguments are unchanged and bit 0 is clear: 146 & 147 = 146 skips, while 162 &
        // 147 = 130 runs the body.
        if (composer.Q(i2 & 1, (i2 & 147) != 146)) {
            boolean isCompact = ((ThemeSettings) composer.consume(DividerRenderer.settingsLocal)).isCompact;
            Modifier rowModifier = b.p(3, PaddingModifiers.padding(b.d(combinable, 1.0f), DimenResolver.dimensionResource(((ThemeSettings) composer.consume(DividerRenderer.settingsLocal)).isCompact ? R.dimen.margin_padding_16dp : R.dimen.margin_padding_20dp, composer), 0.0f, 0.0f, 0.0f, 14));
            MeasureBehavior measurePolicy = BoxLayouts.boxPolicy(MultiTypeHelper.CENTER_START, false);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHashCode);
            PluginEngine4 localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = CloseableUtils.materialize(composer, rowModifier);
            ComposeAppearance.defaultAppearance.getClass();
            PluginImpl0 nodeFactory = ComposeNodeSetters.setInvalidate;
            // A new node is created while the composer is inserting; on recomposition the existing
            // node is reused, and the setters below update it in place.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Measure policy, locals, key hash and modifier must be set on the node after it is
            // created or reused and before the children below are emitted into it.
            NodeUpdater.set(measurePolicy, ComposeNodeSetters.setFocus, composer);
            NodeUpdater.set(localMap, ComposeNodeSetters.setEditableText, composer);
            NodeUpdater.set(compositeKeyHash, ComposeNodeSetters.setWindowInfo, composer);
            NodeUpdater.reconcile(ComposeNodeSetters.setTextStyle, composer);
            NodeUpdater.set(materializedModifier, ComposeNodeSetters.setCharSequence, composer);
            // Shifting by 18 moves onBack's changed and unchanged bits (128 and 256) into the slot
            // of the button's ninth argument, where onBack is passed; a changed onBack, 256,
            // becomes 256 << 18 = 67108864, and the mask drops everything else.
            MediaRouterViewModelExtensions.iconButton(R.drawable.ic_arrow_back, null, false, 0.0f, null, null, null, 0L, onBack, composer, (i2 << 18) & 234881024, 254);
            Modifier titleModifier = PaddingModifiers.paddingHorizontal(b.d(Modifier.Companion, 1.0f), DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 0.0f, 2);
            TextAppearance textStyle;
            if (isCompact) {
                // Each branch gets its own replace-group key, so switching between compact and
                // regular styles replaces the group's slots rather than reusing the other
                // branch's.
                composer.startReplaceGroup(1606402854);
                textStyle = TextStyles2.compactStyle(ColorPalette.primary, composer);
            } else {
                composer.startReplaceGroup(1606403590);
                textStyle = TextStyles2.regularStyle(ColorPalette.primary, composer);
            }
            // Closes whichever replace group was opened above; the end(true) below closes the node
            // opened by startReusableNode.
            composer.end(false);
            // Shifting by 3 and masking with 14 moves title's flags from bits 4-6 into the first
            // argument's slot, since title is the first argument here.
            TextBlock.render(title, titleModifier, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, textStyle, composer, (i2 >> 3) & 14, 0, 65020);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The original caller flags i are stored, not the merged i2, so a restart recomputes
            // the change flags from scratch.
            restartScope.updateScope(new ComposeLambdaWrapper(i, 24, combinable, title, onBack));
        }
    }

    /**
     * Shows the items in a lazy grid with 24dp and 16dp spacing and a 24dp bottom content padding,
     * using the default content padding on both sides.
     */
    public static final void DownloadsGrid(final List list, final Function1 onItemClick, Composer composer, final int i) {
        composer.startRestartGroup(967284195);
        int i2 = i | (composer.changed(list) ? 4 : 2) | (composer.changedInstance(onItemClick) ? 32 : 16);
        // Two arguments give mask 19 and the all-unchanged value 18, so the body is skipped only
        // when both list and onItemClick report unchanged.
        if (composer.Q(i2 & 1, (i2 & 19) != 18)) {
            Modifier combinablePadding = PaddingModifiers.horizontal(b.d(Modifier.Companion, 1.0f), MetadataConverter.getDefaultContentPadding(composer));
            LazyListConfig lazyListConfig = new LazyListConfig(2);
            ColumnInsets columnInsets = new ColumnInsets(DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), true, new DefaultValue(4));
            ColumnInsets columnInsets2 = new ColumnInsets(DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), true, new DefaultValue(4));
            PaddingValues contentPadding = PaddingFactory.paddings(0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), composer, 7);
            // 14 selects list's slot and 112 selects onItemClick's; the value 4 or 32 means the
            // caller reported that argument as changed.
            boolean listChanged = (i2 & 14) == 4;
            boolean callbackChanged = (i2 & 112) == 32;
            boolean z = listChanged | callbackChanged;
            Object itemContent = composer.rememberedValue();
            // Composer.Companion.getEmpty() means nothing has been remembered yet, as on first composition.
            if (z || itemContent == Composer.Companion.getEmpty()) {
                // The item content callback is rebuilt and remembered only when list or
                // onItemClick changes, so an unchanged grid keeps the same callback instance
                // across recompositions.
                itemContent = new ListCallback(list, onItemClick, 2);
                composer.updateRememberedValue(itemContent);
            }
            ComposeScreens4.lazyGrid(lazyListConfig, combinablePadding, null, contentPadding, columnInsets, columnInsets2, null, false, null, (Function1) itemContent, composer, 0, 0, 916);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new DownloadScreensUpdater(list, onItemClick, i, 0));
        }
    }

    /**
     * Same flow as DownloadsGrid, but with one spacing value, 32dp on compact themes and 40dp
     * otherwise, used both between items and as the bottom padding.
     */
    public static final void DownloadsList(final List list, final Function1 onItemClick, Composer composer, final int i) {
        composer.startRestartGroup(-898535841);
        int i2 = (composer.changed(list) ? 4 : 2) | i | (composer.changedInstance(onItemClick) ? 32 : 16);
        if (composer.Q(i2 & 1, (i2 & 19) != 18)) {
            float spacing = DimenResolver.dimensionResource(((ThemeSettings) composer.consume(DividerRenderer.settingsLocal)).isCompact ? R.dimen.margin_padding_32dp : R.dimen.margin_padding_40dp, composer);
            Modifier combinablePadding = PaddingModifiers.horizontal(b.d(Modifier.Companion, 1.0f), MetadataConverter.getDefaultContentPadding(composer));
            ColumnInsets columnInsets = new ColumnInsets(spacing, true, new DefaultValue(4));
            PaddingValues contentPadding = PaddingFactory.paddings(0.0f, 0.0f, 0.0f, spacing, composer, 7);
            boolean listChanged = (i2 & 14) == 4;
            boolean callbackChanged = (i2 & 112) == 32;
            Object itemContent = composer.rememberedValue();
            // A fresh ListCallback is stored when either argument changed or the slot holds the
            // empty marker; otherwise the remembered one is passed on.
            if ((listChanged | callbackChanged) || itemContent == Composer.Companion.getEmpty()) {
                itemContent = new ListCallback(list, onItemClick, 3);
                composer.updateRememberedValue(itemContent);
            }
            ErrorSupport.showError(combinablePadding, null, contentPadding, columnInsets, null, null, false, null, (Function1) itemContent, composer, 0, 490);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new DownloadScreensUpdater(list, onItemClick, i, 1));
        }
    }

    /**
     * Chooses one of three views: an error view when the state's error is anything but NO_ERROR, a
     * placeholder when isEmpty is set, and otherwise the content body; the error check comes
     * first, so an empty state that also has an error shows the error.
     */
    public static final void DownloadsContent(final Modifier combinable, final DownloadUiState downloadUiState, final Function1 onAction, Composer composer, final int i) {
        // getClass forces a NullPointerException right away if the state or the action callback is
        // null.
        downloadUiState.getClass();
        onAction.getClass();
        composer.startRestartGroup(426213682);
        int i2 = i | (composer.changed(combinable) ? 4 : 2) | (composer.changedInstance(downloadUiState) ? 32 : 16) | (composer.changedInstance(onAction) ? 256 : 128);
        RestartScope restartScope;
        if (composer.Q(i2 & 1, (i2 & 147) != 146)) {
            boolean isLandscape = ((ThemeSettings) composer.consume(DividerRenderer.settingsLocal)).isLandscape;
            boolean isTablet = ((ThemeSettings) composer.consume(DividerRenderer.settingsLocal)).isTablet;
            ConnectionType connectionType = downloadUiState.error;
            ConnectionType connectionType2 = ConnectionType.NO_ERROR;
            Object emptyMarker7 = Composer.Companion.getEmpty();
            // Any error value other than NO_ERROR routes to the error view, with a retry callback
            // remembered against onAction.
            if (connectionType != connectionType2) {
                composer.startReplaceGroup(1408791827);
                boolean callbackChanged = (i2 & 896) == 256;
                Object onRetry = composer.rememberedValue();
                // The retry callback is rebuilt only when onAction's slot (mask 896, changed value
                // 256) reports a change or nothing is remembered yet.
                if (callbackChanged || onRetry == emptyMarker7) {
                    onRetry = new ActionCallback(onAction, 27);
                    composer.updateRememberedValue(onRetry);
                }
                ComposeScreens4.errorState(null, (Function0) onRetry, downloadUiState.error, true, false, false, composer, 3072, 49);
                // The replace group must be closed before the restart group, since the early
                // return below skips the shared group ending at the end of the method.
                composer.end(false);
                // The error screen registers its own restart block and leaves early
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope(new DownloadStateUpdater(combinable, downloadUiState, onAction, i, 1));
                }
                return;
            } else {
                // The non-error path also opens and closes a replace group with its own key,
                // keeping the group structure matched to the error branch.
                composer.startReplaceGroup(1409004208);
                composer.end(false);
                if (downloadUiState.isEmpty) {
                    composer.startReplaceGroup(1409034433);
                    Modifier fillModifier = b.c(Modifier.Companion, 1.0f);
                    boolean callbackChanged2 = (i2 & 896) == 256;
                    Object onClick = composer.rememberedValue();
                    if (callbackChanged2 || onClick == emptyMarker7) {
                        onClick = new ActionCallback(onAction, 28);
                        composer.updateRememberedValue(onClick);
                    }
                    // The placeholder fills the whole size and gets a click callback remembered
                    // against onAction in the same way as the retry callback.
                    PlanOptionCard.placeholder(48, 12, (Function0) onClick, composer, fillModifier, false, false);
                    composer.end(false);
                    restartScope = composer.endRestartGroup();
                    if (restartScope != null) {
                        // Updater variant 2 is used for the empty path, 1 for the error path and 0
                        // for the shared ending below, so each early exit registers its own
                        // restart block.
                        restartScope.updateScope(new DownloadStateUpdater(combinable, downloadUiState, onAction, i, 2));
                    }
                    return;
                } else {
                    composer.startReplaceGroup(1409202608);
                    composer.end(false);
                    // combinable's flags (i2 & 14) go to the first argument; the body lambda,
                    // keyed and remembered by composableLambda, captures onAction, the state and
                    // both layout switches.
                    ResultUtils.showContent(combinable, null, ColorTokens.surface, 0L, null, 0.0f, ComposableLambdaKt.composableLambda(composer, -1537696394, true, new DownloadStateBody(onAction, isLandscape, downloadUiState, isTablet)), composer, (i2 & 14) | 1572864, 58);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Only the content path and the skipped path reach this point, since both other branches
        // return after closing the restart group themselves.
        restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new DownloadStateUpdater(combinable, downloadUiState, onAction, i, 0));
        }
    }

    static {
        // Five Episode2 entries with ids 1 to 5 cover the DownloadStates UNKNOWN (twice),
        // IN_PROGRESS at 55.0, ERROR and QUEUED, with ProgressInfo values 0, 25, 100, 0 and 100.
        VideoAssets3 videoAssets3 = new VideoAssets3(null, null, null, "https://images.example/resize/{SIZE}/_stor_/cms/content-contentasset/c/6e/dd20dc9cc63ed124c6f3421fd9ad8c6e-193554-4a78eb9638054f59b684246c2dca1b1f.jpg", 65503, null);
        Episode2 episode2 = new Episode2(0L, "Контакт", null, videoAssets3, new DownloadItem(null, DownloadState.UNKNOWN, 0.0f, 0L, 0L, 0L, 2043), "Загрузить", 1L, null, "В 2552 году люди на планете Мадригал борются за независимость, но нападение могущественных инопланетян по имени Ковенант осложняет ситуацию. В борьбу вступают суперсолдаты Спартанцы и их лидер Мастер Чиф, Джон-117.", null, false, 3380.0d, false, new ProgressInfo(0, 1), null, false, null, 120453);
        VideoAssets3 videoAssets32 = new VideoAssets3(null, null, null, "https://images.example/resize/{SIZE}/_stor_/cms/content-contentasset/6/59/1ec807990d7ed3182ab2d0774fc98659-193568-bf71f737b8964508b4500569b16b6e7f.jpg", 65503, null);
        Episode2 episode22 = new Episode2(0L, "Без обязательств", null, videoAssets32, new DownloadItem(null, DownloadState.UNKNOWN, 0.0f, 0L, 0L, 0L, 2043), "Загрузить", 2L, null, "", null, false, 3079.0d, false, new ProgressInfo(25, 1), null, false, null, 120453);
        VideoAssets3 videoAssets33 = new VideoAssets3(null, null, null, "https://images.example/resize/{SIZE}/_stor_/cms/content-contentasset/5/05/8f7f904e77c62d821aca85f4a2883505-193578-a4d596be178342ed9139ea70028223aa.jpg", 65503, null);
        Episode2 episode23 = new Episode2(0L, "Появление", null, videoAssets33, new DownloadItem(null, DownloadState.IN_PROGRESS, 55.0f, 0L, 0L, 0L, 2011), "Загружается...", 3L, null, "Джон знакомится со своей новой напарницей и начинает вспоминать прошлое. Кван хочет продолжить борьбу своего народа за независимость. Маки собирается найти артефакт любой ценой.", null, false, 3127.0d, false, new ProgressInfo(100, 1), null, false, null, 120453);
        Episode2 episode24 = new Episode2(0L, "Возвращение домой", null, new VideoAssets3(null, null, null, "https://images.example/resize/{SIZE}/_stor_/cms/content-contentasset/1/ec/87c5a970cb10138111ce11eb8f5771ec-193588-2b9b9ec70c1c4b8f801e135b1071404c.jpg", 65503, null), new DownloadItem(null, DownloadState.ERROR, 0.0f, 0L, 0L, 0L, 2043), "Ошибка", 4L, null, "Руководствуясь видениями, Джон с доктором Халси и Кортаной отправляется туда, где всё началось, в поисках ответов на свои вопросы. Уговорив Сорена сопровождать её, Кван летит на поиски армии.", null, false, 3127.0d, false, new ProgressInfo(0, 1), null, false, null, 120453);
        VideoAssets3 videoAssets34 = new VideoAssets3(null, null, null, "https://images.example/resize/{SIZE}/_stor_/cms/content-contentasset/c/4f/c4e85d5539fcd193c970a49347252c4f-193598-91da6134e62e410499434b7a418bd1d9.jpg", 65503, null);
        sampleDownloads = CollectionsUtils.listOf(new Episode2[]{episode2, episode22, episode23, episode24, new Episode2(0L, "Расплата", null, videoAssets34, new DownloadItem(null, DownloadState.QUEUED, 0.0f, 0L, 0L, 0L, 2043), "В очереди", 5L, null, "Кван и Сорен разделяются, каждый движимый своей целью. Все становятся одержимы идеей найти таинственный Ореол. Ковенант наносит очередной удар.", null, false, 2273.0d, false, new ProgressInfo(100, 1), null, false, null, 120453)});
    }

}
