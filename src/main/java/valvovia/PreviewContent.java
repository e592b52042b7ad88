/*
 * Preview support for a season downloads screen. It holds sample download entities and three
 * composables. Class initialization builds three completed full-HD sample items and an entity that
 * carries them as a list. Each composable follows the same restart-group pattern: it derives dirty
 * change bits from its inputs, skips the body when the bits show nothing changed, and registers a
 * restart lambda so it can be recomposed alone with its original arguments.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.belroro.R;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public abstract class PreviewContent {

    static {
        DownloadEntity testItem1 = PreviewContent.createTestItem(1);
        DownloadEntity testItem2 = PreviewContent.createTestItem(2);
        DownloadEntity testItem3 = PreviewContent.createTestItem(3);

        List<DownloadEntity> itemsList =
                ListUtils.listOf(
                        new DownloadEntity[] {
                            testItem1,
                            testItem2,
                            testItem3,
                        });

        new DownloadEntity(
                10L,
                null,
                null,
                0,
                0L,
                5L,
                null,
                2,
                0,
                null,
                null,
                0.0F,
                0L,
                0L,
                false,
                false,
                0L,
                null,
                itemsList,
                null,
                null,
                false,
                124780254);
    }

    /**
     * The second constructor argument is "Test Serial " + index + " ", including the trailing
     * space, so index 2 gives "Test Serial 2 ". Every item shares the first argument 1L.
     */
    public static final DownloadEntity createTestItem(int index) {
        String envId = "Test Serial " + index + " ";
        DownloadState state = DownloadState.COMPLETED;
        VideoQuality quality = VideoQuality.FULL_HD;

        return new DownloadEntity(
                1L,
                envId,
                null,
                0,
                0L,
                5L,
                null,
                0,
                0,
                state,
                null,
                0.0F,
                0L,
                0L,
                false,
                true,
                0L,
                null,
                null,
                quality,
                null,
                false,
                116324316);
    }

    /**
     * Draws a button for the title only when the title is non-empty. On tablets the button width
     * is capped.
     */
    public static final void ButtonWithText(
            String title, Function0 onClick, Composer $composer, int changed) {
        $composer.startRestartGroup(-1578432402);

        int dirty = changed;
        // Bits 4 and 2 record whether title changed or stayed the same. Bits 32 and 16 do the same
        // for onClick. The caller's own bits are kept by the or.
        if ($composer.changed(title)) dirty |= 4;
        else dirty |= 2;
        if ($composer.changedInstance(onClick)) dirty |= 32;
        else dirty |= 16;
        int $changed = dirty;

        // Under mask 19, the value 18 means title and onClick were both reported unchanged (2 |
        // 16), so the body is skipped.
        if (!$composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            boolean isTablet = ((ThemeSettings) $composer.consume(DividerRenderer.localSettings)).isTablet;

            Modifier buttonModifier = Modifier.Companion;
            // Tablets cap the width at the tablet maximum button width, while phones keep a plain
            // modifier. Both branches open a replace group so the slot structure stays aligned.
            if (!isTablet) {
                $composer.startReplaceGroup(-750078378);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-750077456);
                float maxWidth = DimenResolver.dimensionResource(R.dimen.max_btn_width_for_tablet, $composer);
                buttonModifier = SizeModifiers.widthIn(buttonModifier, 0.0F, maxWidth, 1);
                $composer.end(false);
            }

            // An empty title draws nothing. Only an empty replace group is emitted in its place.
            if (title.length() > 0) {
                $composer.startReplaceGroup(-1777451380);

                // The top padding is 8dp on tablets and 24dp otherwise. The other non-zero padding
                // is always 24dp.
                float paddingTop = isTablet ? DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, $composer) : DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, $composer);
                float paddingEnd = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, $composer);
                Modifier paddingModifier = PaddingModifiers.padding(buttonModifier, 0F, paddingTop, 0F, paddingEnd, 5);

                // $changed is masked with 126 to pass on only the title and onClick change bits.
                EmptyStateView.Render($changed & 126, 8, title, onClick, $composer, paddingModifier, false);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1777043916);
                $composer.end(false);
            }
        }

        // When a restart scope exists, its lambda captures the caller's original changed value,
        // not the dirty bits, so a restart derives the bits again.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TitleClickRestart(title, onClick, changed));
        }
    }

    /**
     * The action area of the selection screen. It remembers a selection count and a padding
     * resource, builds remembered callbacks from onAction, passes the unselect callback to
     * CoroutineLauncher2.register, and renders a SelectionRow whose content lambda receives those
     * values.
     */
    public static final void ActionBlock(
            SeasonDownloadsState state, Function1 onAction, Composer $composer, int changed) {
        $composer.startRestartGroup(-1667498252);

        int dirty = changed;
        // changedInstance compares by reference, so a new state object with equal contents still
        // counts as changed.
        if ($composer.changedInstance(state)) dirty |= 4;
        else dirty |= 2;
        if ($composer.changedInstance(onAction)) dirty |= 32;
        else dirty |= 16;
        int $changed = dirty;

        if (!$composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            SettingsLocalKey key = DividerRenderer.localSettings;
            boolean isTablet = ((ThemeSettings) $composer.consume(key)).isTablet;
            boolean isDense = ((ThemeSettings) $composer.consume(key)).isDense;

            Object it = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Computed only on first composition: 2 for dense layouts, 1 otherwise. The remember
            // has no key, so a later change to the dense flag does not update it.
            if (it == empty) {
                int localMaxSelectionCount = isDense ? 2 : 1;
                it = Integer.valueOf(localMaxSelectionCount);
                $composer.updateRememberedValue(it);
            }
            int localMaxSelectionCount = ((Number) it).intValue();

            Object it2 = $composer.rememberedValue();
            if (it2 == empty) {
                // This is also fixed at first composition. It stores the 8dp resource id on
                // tablets and the 32dp id otherwise, which is a resource id rather than a size.
                int localItemPadding = isTablet ? R.dimen.margin_padding_8dp : R.dimen.margin_padding_32dp;
                it2 = Integer.valueOf(localItemPadding);
                $composer.updateRememberedValue(it2);
            }
            int localItemPadding = ((Number) it2).intValue();

            // True when onAction was reported changed, meaning the value under mask 112 is 32. The
            // callback is then rebuilt around the new onAction instead of keeping the old one.
            boolean invalid = ($changed & 112) == 32;
            Object it3 = $composer.rememberedValue();
            if (invalid || it3 == empty) {
                it3 = new ErrorRetryAction(onAction, 13);
                $composer.updateRememberedValue(it3);
            }

            Function0 onUnselectAll = (Function0) it3;
            CoroutineLauncher2.register(true, onUnselectAll, $composer, 6, 0);

            boolean selectAllEnabled = state.allSelected;
            Modifier actionButtonModifier =
                    SizeKt.fillMaxSize(Modifier.Companion, 1.0F);

            boolean invalid_1 = ($changed & 112) == 32;
            Object it4 = $composer.rememberedValue();
            // Uses the same rule as the unselect callback, so the row's click callback also
            // follows the latest onAction.
            if (invalid_1 || it4 == empty) {
                it4 = new ErrorRetryAction(onAction, 15);
                $composer.updateRememberedValue(it4);
            }

            Function0 onAllClick = (Function0) it4;

            // The row content is created with composableLambda under a fixed key and captures the
            // remembered count and padding along with onAction, state and isTablet.
            SelectionRow.render(
                    3078,
                    0,
                    onAllClick,
                    ComposableLambdaKt.composableLambda($composer, -2134795473, true, new ComposableContentLambda3(
                                    localMaxSelectionCount, localItemPadding, onAction, state, isTablet)),
                    $composer,
                    actionButtonModifier,
                    selectAllEnabled);
        }

        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures state, onAction and the caller's original changed bits.
            endRestartGroup.updateScope(new ScreenLambda(state, onAction, changed, 28));
        }
    }

    /**
     * Renders the season label text, formatted from a string resource with the number and
     * upper-cased, with bottom padding that depends on tablet mode.
     */
    public static final void SeasonLabel(int labelText, int changed, Composer $composer,
                                          Modifier modifier) {
        $composer.startRestartGroup(533452173);

        int dirty = changed;
        // The label occupies the second parameter slot, so its bits are 32 for changed or 16 for
        // unchanged. The modifier is never compared.
        if ($composer.changedInt(labelText)) dirty |= 32;
        else dirty |= 16;
        int $changed = dirty;

        if (!$composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            boolean isTablet = ((ThemeSettings) $composer.consume(DividerRenderer.localSettings)).isTablet;

            float topPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, $composer);
            Modifier seasonLabelModifier = PaddingModifiers.padding(modifier, 0F, topPadding, 0F, isTablet ? DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, $composer) : DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, $composer), 5);
            int localLabelText = labelText;

            Object[] formatArgs = new Object[] {localLabelText};
            String stringResource = ComposeSupportKt.formatStringResource(R.string.video_item_season, formatArgs, $composer);
            String upperCase = stringResource.toUpperCase(Locale.ROOT);

            ColorPalette colorMode = ColorPalette.INSTANCE;
            TextStyleSpec secondaryStyle = TextStyles2.secondaryStyle(colorMode, $composer);

            int borderWidth = isTablet ? 5 : 3;

            TextBlock.render(upperCase, seasonLabelModifier, 0L, 0L, 0L, new BorderSpec(borderWidth), 0L, 0, false, 0, 0, null, secondaryStyle, $composer, 0, 0, 65020);
        }

        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the modifier, the label and the original changed bits for a
            // standalone recomposition.
            endRestartGroup.updateScope(new IntModifierLambda(modifier, labelText, changed, 2));
        }
    }
}
