/*
 * A Compose lambda that runs one of three bodies, chosen by switchId, which the constructor that
 * was used fixes. Body 0 walks the channels of a ChannelTvScreenState and emits one
 * TitledSectionCard per channel, marking the card whose index equals selectedTabIndex. Body 1 lays
 * out one download entry: a poster box with play/progress, age, duration and episode overlays,
 * then a text column with title, series info, a quality badge, the formatted byte size and a
 * download button, and finally an arrow box when the entry has sub-items. Body 2 hands its inputs
 * to SearchFilters. The untyped state, onClick and theme fields are cast back per body.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.belroro.database.downloads.api.entity.DownloadItem;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * The composer and changed flags arrive as the two invoke arguments. Every other input is fixed at
 * construction.
 */
public final class DownloadScreenContent implements Function2 {
    /**
     * 0, 1 or 2 depending on the constructor. The switch sends 0 and 1 to their own bodies and
     * everything else to the default body.
     */
    public final int switchId;
    public final Object state;
    public final Object onClick;
    /**
     * Body 0 uses it as horizontal card padding, body 1 passes it to sizedModifier for the poster
     * box, and body 2 forwards it to SearchFilters.
     */
    public final float padding;
    public final Object theme;

    /**
     * Selects body 0: channel cards driven by the screen state, with onClick receiving the card
     * index and channel.
     */
    public DownloadScreenContent(ChannelTvScreenState state, Function1 onClick, float padding, TransitionHolder theme) {
        switchId = 0;
        this.state = state;
        this.onClick = onClick;
        this.padding = padding;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchId = this.switchId;
        // Sentinel that rememberedValue returns for a slot that has not been written yet, so each
        // "== empty" test below detects a first composition.
        Object empty = Composer.Companion.getEmpty();
        float padding = this.padding;
        Object theme = this.theme;
        Object onClick = this.onClick;
        Object state = this.state;
        switch (switchId) {
            case 0:
                {
                    ChannelTvScreenState screenState = (ChannelTvScreenState) state;
                    Function1 function = (Function1) onClick;
                    TransitionHolder transitionHolder = (TransitionHolder) theme;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    // The body runs only when shouldExecute allows it, based on whether the low
                    // two flag bits differ from 2 and on the lowest bit. Otherwise
                    // skipCurrentGroup keeps the previous output.
                    if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                        int index = 0;
                        for (Object item : screenState.channels) {
                            int nextIndex = index + 1;
                            // The index is incremented before this check, so it only goes negative
                            // after an int overflow, that is, past Integer.MAX_VALUE channels.
                            if (index < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            TvChannel tvChannel = (TvChannel) item;
                            String logo = tvChannel.noTrimLogo;
                            String title = tvChannel.title;
                            boolean selected = screenState.selectedTabIndex == index;
                            // The non-short-circuit | makes all three changed() calls run every
                            // time, so each keeps its own slot in the same order across
                            // recompositions. With || a true first result would skip the later
                            // calls and shift the slots.
                            boolean changed = composer.changedInstance(function) | composer.changed(index)
                                    | composer.changed(tvChannel);
                            Object remembered = composer.rememberedValue();
                            // A new ChannelClickAction is built only when the callback, index or
                            // channel changed, or on the first pass. Otherwise the remembered
                            // instance is passed again, so the card receives the same Function0
                            // object.
                            if (changed || remembered == empty) {
                                remembered = new ChannelClickAction(function, index, tvChannel);
                                composer.updateRememberedValue(remembered);
                            }
                            // Card modifier, from inside out: horizontal padding of `padding` with
                            // zero vertical padding, a width resolved from the current theme, then
                            // full available height.
                            ComposeScreens.TitledSectionCard(0, logo, title, (Function0) remembered, composer,
                                    SizeKt.fillMaxHeight(SizeModifiers.width(PaddingModifiers.paddingWith(Modifier.Companion, padding, 0.0F, 2), ThemeResolver.resolve(transitionHolder.getTheme(), composer)), 1.0F), selected);
                            index = nextIndex;
                        }
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    DownloadEntity downloadEntity = (DownloadEntity) state;
                    SelectionBrush selectionBrush = (SelectionBrush) onClick;
                    Function2 function = (Function2) theme;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    // Reused below for the play overlay box and the arrow box.
                    BoxAlignment center = Alignments.CENTER;
                    if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                        long entityId = downloadEntity.entityId;
                        VideoQuality quality = downloadEntity.getQuality();
                        float progress = downloadEntity.getProgressPercent();
                        // An entity id of 0 is treated as an empty entry. The body returns before
                        // opening any node, so nothing is emitted for it.
                        int isEmpty = entityId == 0L ? 1 : 0;
                        boolean liveBroadcast = downloadEntity.isLiveBroadcast();
                        boolean selected = downloadEntity.getSelected();
                        boolean movie = downloadEntity.isMovie();
                        if (isEmpty != 0) {
                            return Unit.INSTANCE;
                        }
                        // Outer box aligned top-start; it holds the row and the optional arrow box
                        // and is closed by the final endGroup(true).
                        BoxMeasurePolicy outerPolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false);
                        int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValuesMap outerLocals = composer.currentLocalMap();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Modifier outerModifier = CloseableUtils.materializeModifier(composer, modifierCompanion);
                        UiNodeFactory.companion.getClass();
                        NodeCreator nodeCreator = ComposeUiNode.Companion.getConstructor();
                        // Node pattern repeated for every layout below: startReusableNode, then
                        // createNode on the first composition or useNode when reusing, then apply
                        // measure policy, composition locals, key hash and modifier in that order.
                        // Each node opened this way is closed later by an endGroup(true).
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeCreator);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(outerPolicy, setMeasurePolicy, composer);
                        NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(outerLocals, setLocalMap, composer);
                        Integer keyHash = outerKeyHash;
                        NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        NodeUpdater.set(keyHash, setKeyHash, composer);
                        // Applied right after the composite key hash is set. Later nodes do the
                        // same two steps in one call to updateCompositeKeyHash.
                        MappingFunction2 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        NodeUpdater.apply(applyKeyHash, composer);
                        NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(outerModifier, setModifier, composer);
                        ArrangementSpec startArrangement = AlignmentTokens.START;
                        // Horizontal row, start-arranged and top-aligned, containing the poster
                        // box and the text column. It is closed at the endGroup(true) just before
                        // the arrow check.
                        BoxPolicy rowPolicy = BoxPolicyHolder.createBoxPolicy(startArrangement, Alignments.TOP, composer, 0);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValuesMap rowLocals = composer.currentLocalMap();
                        Modifier rowModifier = CloseableUtils.materializeModifier(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeCreator);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(rowPolicy, setMeasurePolicy, composer);
                        NodeUpdater.set(rowLocals, setLocalMap, composer);
                        // Combines the key-hash setter and the apply step used in two calls for
                        // the outer box.
                        StringBuilderUtils.updateCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        NodeUpdater.set(rowModifier, setModifier, composer);
                        // Poster box modifier, built from `padding`, the negated selected flag,
                        // the selection brush and the background color.
                        Modifier posterBoxModifier = ComposeHelpers.dividerUnless(
                                SharedHelpers.sizedModifier(modifierCompanion, padding, false), !selected, selectionBrush,
                                ColorTokens.backgroundColor, composer);
                        // Poster box aligned top-center. Every overlay inside it sets its own
                        // alignment, and the box is closed by the endGroup(true) after the
                        // episode-number branch.
                        BoxMeasurePolicy posterPolicy = BoxLayouts.measurePolicy(Alignments.TOP_CENTER, false);
                        int posterKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValuesMap posterLocals = composer.currentLocalMap();
                        Modifier posterModifier = CloseableUtils.materializeModifier(composer, posterBoxModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeCreator);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(posterPolicy, setMeasurePolicy, composer);
                        NodeUpdater.set(posterLocals, setLocalMap, composer);
                        StringBuilderUtils.updateCompositeKeyHash(posterKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        NodeUpdater.set(posterModifier, setModifier, composer);
                        String poster = downloadEntity.getPoster();
                        ImageScale defaultScale = EmptyMarker.defaultScale;
                        // Replaceable group that holds the optional selected overlay, so the slot
                        // layout stays stable whether or not the entry is selected.
                        composer.startReplaceableGroup(3823918);
                        Modifier imageModifier = ErrorSupport.clip(modifierCompanion,
                                CornerShapes.roundedCorners(DimenResolver.dimensionResource(com.belroro.R.dimen.corners_8dp, composer)));
                        if (selected) {
                            Object remembered = composer.rememberedValue();
                            // Only the empty check is used, with no changed() input, so the
                            // overlay lambda is created once and then reused for every selected
                            // pass.
                            if (remembered == empty) {
                                remembered = new ModifierLambdas(11);
                                composer.updateRememberedValue(remembered);
                            }
                            imageModifier = ComposeHelpers.drawOverlay(imageModifier, (Function1) remembered);
                        }
                        composer.endGroup(false);
                        ImageKt.imageFromUrl(poster, imageModifier, null, defaultScale, null, 2131230917, null, composer, 3072, 84);
                        ChipStyles chipStyles = ChipStyles.instance;
                        // Each optional overlay opens a replaceable group with its own key in both
                        // branches; the hidden branch just opens and closes it. This keeps the
                        // composer's slot matching correct when a branch flips between
                        // recompositions.
                        if (!movie && !downloadEntity.isPlayable()) {
                            composer.startReplaceableGroup(119861998);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(3834183);
                            // Centered overlay with the play or completed icon and a progress
                            // drawing over the poster. It appears for movies and playable entries.
                            Modifier overlayModifier = chipStyles.iconModifier(modifierCompanion);
                            BoxMeasurePolicy overlayPolicy = BoxLayouts.measurePolicy(center, false);
                            int overlayKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValuesMap overlayLocals = composer.currentLocalMap();
                            Modifier materializedOverlay = CloseableUtils.materializeModifier(composer, overlayModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeCreator);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(overlayPolicy, setMeasurePolicy, composer);
                            NodeUpdater.set(overlayLocals, setLocalMap, composer);
                            StringBuilderUtils.updateCompositeKeyHash(overlayKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            NodeUpdater.set(materializedOverlay, setModifier, composer);
                            // Almost fully watched items show the "completed" icon instead of the play icon.
                            int iconRes = progress > 97.0F ? com.belroro.R.drawable.ic_watch_completed
                                    : com.belroro.R.drawable.ic_play_big;
                            Modifier iconSize = SizeModifiers.size(modifierCompanion, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_40dp, composer));
                            Images.image(ComposeSerialUtils.painterResource(iconRes, 0, composer), null, iconSize, null, null,
                                    0.0F, null, composer, 56, 120);
                            Modifier progressSize = SizeModifiers.size(modifierCompanion, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_40dp, composer));
                            // Progress is a percentage scaled to a 0..1 fraction. For example, 45
                            // becomes 0.45.
                            DrawableUtils.draw(progress / 100.0F, 2.0F, 3072, ColorTokens.progressColor, 0L, composer, progressSize);
                            // The first endGroup(true) closes the overlay node, and
                            // endGroup(false) then closes its replaceable group.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }
                        if (downloadEntity.entityId == 0L) {
                            composer.startReplaceableGroup(120411566);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(119921456);
                            // Small age-restriction icon, chosen from the entity's age
                            // restrictions and padded by 8dp on all sides.
                            Images.image(ComposeSerialUtils.painterResource(
                                    IconSizes.sizedIcon(downloadEntity.getAgeRestrictions(), ContentSize.Small), 0, composer), null,
                                    PaddingModifiers.paddingAll(modifierCompanion,
                                            DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer)),
                                    null, null, 0.0F, null, composer, 56, 120);
                            composer.endGroup(false);
                        }
                        // && binds tighter than ||, so the duration label is hidden when the entry
                        // is neither a movie nor playable, or when progress is above 97. For
                        // example, a movie at 98 percent shows the completed icon and no duration.
                        if (!movie && !downloadEntity.isPlayable() || progress > 97.0F) {
                            composer.startReplaceableGroup(121429358);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(120527940);
                            Modifier overlayModifier = chipStyles.iconModifier(modifierCompanion);
                            // Duration label sits bottom-end, with 8dp right padding and 4dp
                            // bottom padding.
                            BoxMeasurePolicy overlayPolicy = BoxLayouts.measurePolicy(Alignments.BOTTOM_END, false);
                            int overlayKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValuesMap overlayLocals = composer.currentLocalMap();
                            Modifier materializedOverlay = CloseableUtils.materializeModifier(composer, overlayModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeCreator);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(overlayPolicy, setMeasurePolicy, composer);
                            NodeUpdater.set(overlayLocals, setLocalMap, composer);
                            StringBuilderUtils.updateCompositeKeyHash(overlayKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            NodeUpdater.set(materializedOverlay, setModifier, composer);
                            Modifier durationPadding = PaddingModifiers.paddingValues(modifierCompanion, 0.0F, 0.0F,
                                    DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer),
                                    DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_4dp, composer), 3);
                            // getDuration is multiplied by 1000 before formatting. For example, 90
                            // becomes 90000.
                            long durationMillis = downloadEntity.getDuration() * 1000L;
                            String durationText;
                            // Any progress above zero shows the remaining time computed from
                            // duration and progress. Zero or less shows the full duration.
                            if (progress > 0.0F) {
                                durationText = RequestUtils.formatRemainingTime(durationMillis, progress);
                            } else {
                                durationText = RequestUtils.formatDuration(durationMillis);
                            }
                            TextComposables.text(durationText, durationPadding, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                                    TextStyles.caption(ColorPalette.instance, composer), composer, 0, 0, 65532);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }
                        // Episode number is drawn top-end, only for playable entries, with 8dp
                        // start padding and 2dp bottom padding.
                        if (downloadEntity.isPlayable()) {
                            composer.startReplaceableGroup(121498674);
                            Modifier overlayModifier = chipStyles.iconModifier(modifierCompanion);
                            BoxMeasurePolicy overlayPolicy = BoxLayouts.measurePolicy(Alignments.TOP_END, false);
                            int overlayKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValuesMap overlayLocals = composer.currentLocalMap();
                            Modifier materializedOverlay = CloseableUtils.materializeModifier(composer, overlayModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeCreator);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(overlayPolicy, setMeasurePolicy, composer);
                            NodeUpdater.set(overlayLocals, setLocalMap, composer);
                            StringBuilderUtils.updateCompositeKeyHash(overlayKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            NodeUpdater.set(materializedOverlay, setModifier, composer);
                            Modifier episodePadding = PaddingModifiers.paddingValues(modifierCompanion,
                                    DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer), 0.0F, 0.0F,
                                    DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_2dp, composer), 6);
                            TextComposables.text(String.valueOf(downloadEntity.getEpisodeNumber()), episodePadding, 0L, 0L, 0L, null,
                                    0L, 0, false, 0, 0, null, TextStyles.body(ColorPalette.instance, composer), composer, 0, 0,
                                    65532);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(122263630);
                            composer.endGroup(false);
                        }
                        composer.endGroup(true);
                        // Text column fills the row height, with 8dp start padding and 4dp bottom
                        // padding. It is closed by the endGroup(true) after the download button.
                        Modifier columnModifier = PaddingModifiers.paddingValues(PaddingModifiers.paddingValues(
                                SizeKt.fillMaxHeight(modifierCompanion, 1.0F),
                                DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer), 0.0F, 0.0F, 0.0F,
                                14), 0.0F, 0.0F, 0.0F,
                                DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_4dp, composer), 7);
                        ColumnPolicy columnPolicy = ColumnPolicyHolder.createColumnPolicy(AlignmentTokens.TOP, Alignments.START,
                                composer, 0);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValuesMap columnLocals = composer.currentLocalMap();
                        Modifier materializedColumn = CloseableUtils.materializeModifier(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeCreator);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(columnPolicy, setMeasurePolicy, composer);
                        NodeUpdater.set(columnLocals, setLocalMap, composer);
                        StringBuilderUtils.updateCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        NodeUpdater.set(materializedColumn, setModifier, composer);
                        String title = downloadEntity.getTitle();
                        ColorPalette palette = ColorPalette.instance;
                        TextComposables.text(title, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null,
                                TextStyles.title(palette, composer), composer, 0, 3120, 55294);
                        boolean playable = downloadEntity.isPlayable();
                        ColumnScopeInstance columnScope = ColumnScopeInstance.instance;
                        // Three-way choice: playable non-live entries show the original title,
                        // other non-movie non-live entries show the sub-item count, and movies or
                        // live broadcasts get a weighted spacer instead.
                        if (playable && !liveBroadcast) {
                            composer.startReplaceableGroup(1574252614);
                            SeriesLabels.seriesHeader(downloadEntity.getOriginalTitle(), composer, 0);
                            composer.endGroup(false);
                        } else if (!movie && !liveBroadcast) {
                            composer.startReplaceableGroup(1574255139);
                            SeriesLabels.seriesCount(downloadEntity.getSubItemCount(), 0, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(1574257167);
                            LayoutSpacers.weightedSpacer(columnScope, 1.0F, composer, 54);
                            composer.endGroup(false);
                        }
                        // Row centered vertically that holds the quality badge and the size label.
                        // It is closed by the endGroup(true) after the size text.
                        BoxPolicy badgeRowPolicy = BoxPolicyHolder.createBoxPolicy(startArrangement,
                                Alignments.CENTER_VERTICALLY, composer, 48);
                        int badgeRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValuesMap badgeRowLocals = composer.currentLocalMap();
                        Modifier badgeRowModifier = CloseableUtils.materializeModifier(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeCreator);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(badgeRowPolicy, setMeasurePolicy, composer);
                        NodeUpdater.set(badgeRowLocals, setLocalMap, composer);
                        StringBuilderUtils.updateCompositeKeyHash(badgeRowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        NodeUpdater.set(badgeRowModifier, setModifier, composer);
                        int[] qualityMapping = QualityWhenMappings.$EnumSwitchMapping$0;
                        // The enum switch mapping turns the quality into 1, 2 or 3 for the three
                        // badged qualities. Any other mapped value takes the default branch and
                        // draws no badge.
                        switch (qualityMapping[quality.ordinal()]) {
                            case 1:
                            case 2:
                            case 3:
                                {
                                    composer.startReplaceableGroup(-2110404067);
                                    int badgeRes;
                                    switch (qualityMapping[quality.ordinal()]) {
                                        case 1:
                                            badgeRes = com.belroro.R.drawable.ic_badge_quality_1080;
                                            break;
                                        case 2:
                                            badgeRes = com.belroro.R.drawable.ic_badge_quality_720;
                                            break;
                                        case 3:
                                            badgeRes = com.belroro.R.drawable.ic_badge_quality_360;
                                            break;
                                        default:
                                            badgeRes = 0;
                                            break;
                                    }
                                    Images.image(ComposeSerialUtils.painterResource(badgeRes, 0, composer), null, null, null,
                                            null, 0.0F, null, composer, 56, 124);
                                    composer.endGroup(false);
                                    break;
                                }
                            default:
                                composer.startReplaceableGroup(-997835006);
                                composer.endGroup(false);
                                break;
                        }
                        Modifier sizePadding = PaddingModifiers.paddingValues(modifierCompanion,
                                DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer), 0.0F, 0.0F, 0.0F,
                                14);
                        long bytes = downloadEntity.getBytesDownloaded();
                        Resources resources = ((Context) composer.consume(AndroidCompositionLocals_androidKt.b)).getResources();
                        // Two formatters are remembered once each: one with no fraction digits for
                        // KB and MB, one with up to two for GB and TB. They occupy consecutive
                        // slots, so the order of these rememberedValue calls must stay fixed.
                        Object rememberedWhole = composer.rememberedValue();
                        if (rememberedWhole == empty) {
                            DecimalFormat created = new DecimalFormat();
                            rememberedWhole = created;
                            created.setMaximumFractionDigits(0);
                            composer.updateRememberedValue(rememberedWhole);
                        }
                        NumberFormat wholeFormat = (DecimalFormat) rememberedWhole;
                        Object rememberedFraction = composer.rememberedValue();
                        if (rememberedFraction == empty) {
                            DecimalFormat created = new DecimalFormat();
                            rememberedFraction = created;
                            created.setMaximumFractionDigits(2);
                            composer.updateRememberedValue(rememberedFraction);
                        }
                        NumberFormat fractionFormat = (DecimalFormat) rememberedFraction;
                        // The size text is recomputed only when the byte count changes or on the
                        // first pass. Otherwise the remembered string is reused.
                        boolean sizeChanged = composer.changed(bytes);
                        Object sizeText = composer.rememberedValue();
                        if (sizeChanged || sizeText == empty) {
                            try {
                                // Units switch at powers of 1024. For example, 1572864 bytes is at
                                // least 1048576 and below 1073741824, so it takes the MB branch:
                                // 1.5 is formatted with no fraction digits and shows as "2" under
                                // DecimalFormat's default half-even rounding. 1610612736 bytes
                                // takes the GB branch and shows as "1.5".
                                if (bytes < 1024L) {
                                    sizeText = resources.getString(com.belroro.R.string.value_with_b, Long.valueOf(bytes));
                                } else if (bytes < 1048576L) {
                                    sizeText = resources.getString(com.belroro.R.string.value_with_kb,
                                            wholeFormat.format(bytes / 1024.0));
                                } else if (bytes < 1073741824L) {
                                    sizeText = resources.getString(com.belroro.R.string.value_with_mb,
                                            wholeFormat.format(bytes / 1.048576E06));
                                } else if (bytes < 1099511627776L) {
                                    sizeText = resources.getString(com.belroro.R.string.value_with_gb,
                                            fractionFormat.format(bytes / 1.073741824E09));
                                } else {
                                    sizeText = resources.getString(com.belroro.R.string.value_with_tb,
                                            fractionFormat.format(bytes / 1.099511627776E12));
                                }
                            } catch (Exception ignored) {
                                sizeText = resources.getString(com.belroro.R.string.size_default);
                            }
                            composer.updateRememberedValue(sizeText);
                        }
                        String sizeLabel = (String) sizeText;
                        // Null check on the remembered text before it is drawn.
                        sizeLabel.getClass();
                        AppTextStyle sizeStyle = TextStyles.body(palette, composer);
                        TextComposables.text(sizeLabel, sizePadding, ColorTokens.secondaryTextColor, 0L, 0L, null, 0L, 0, false,
                                0, 0, null, sizeStyle, composer, 0, 0, 65528);
                        composer.endGroup(true);
                        // Weighted spacer in the column, which pushes the download button toward
                        // the bottom of the column.
                        ImageKt.spacer(composer, columnScope.weight(modifierCompanion, 1.0F, true));
                        DownloadItem downloadItem = downloadEntity.getDownloadItem();
                        String stateText = downloadEntity.getStateText();
                        // The action lambda is rebuilt only when the callback or the entity
                        // changed. The | keeps both changed() slots evaluated every time.
                        boolean actionChanged = composer.changedInstance(function) | composer.changed(downloadEntity);
                        Object action = composer.rememberedValue();
                        if (actionChanged || action == empty) {
                            action = new ItemActionLambda(19, function, downloadEntity);
                            composer.updateRememberedValue(action);
                        }
                        Function1 onAction = (Function1) action;
                        // Reuses the remembered interaction source. On the first pass the slot is
                        // empty, so rememberInteractionSource supplies one.
                        Object interactionSource = composer.rememberedValue();
                        DownloadButtons.downloadButton(null, downloadItem, stateText, false, true, onAction, null, false,
                                (InteractionSourceRef) (interactionSource == empty
                                        ? StringBuilderUtils.rememberInteractionSource(composer) : interactionSource),
                                RippleFactory.create(0.0F, 7, 0L, false), null, composer, 805506048, 2449);
                        composer.endGroup(true);
                        // Weighted spacer in the row after the text column, taking the remaining
                        // width.
                        ImageKt.spacer(composer, new WeightModifier(1.0F, true));
                        composer.endGroup(true);
                        // The arrow box fills the height and centers a right-arrow icon. It is
                        // added only when the entity has sub-items, and it sits in the outer box
                        // because the row has already been closed.
                        if (!((Collection) downloadEntity.getItems()).isEmpty()) {
                            composer.startReplaceableGroup(-1121928861);
                            Modifier arrowBoxModifier = SizeKt.fillMaxHeight(modifierCompanion, 1.0F);
                            BoxMeasurePolicy arrowPolicy = BoxLayouts.measurePolicy(center, false);
                            int arrowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValuesMap arrowLocals = composer.currentLocalMap();
                            Modifier materializedArrowBox = CloseableUtils.materializeModifier(composer, arrowBoxModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeCreator);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(arrowPolicy, setMeasurePolicy, composer);
                            NodeUpdater.set(arrowLocals, setLocalMap, composer);
                            StringBuilderUtils.updateCompositeKeyHash(arrowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            NodeUpdater.set(materializedArrowBox, setModifier, composer);
                            Images.image(ComposeSerialUtils.painterResource(com.belroro.R.drawable.ic_arrow_right, 0, composer),
                                    null, null, null, null, 0.0F, null, composer, 56, 124);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-419713244);
                            composer.endGroup(false);
                        }
                        // Closes the outer box opened at the start of this body.
                        composer.endGroup(true);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ContentRepository2 contentRepository2 = (ContentRepository2) state;
                    Function1 function = (Function1) onClick;
                    Modifier modifier = (Modifier) theme;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The incoming flags are only checked for null. SearchFilters always receives
                    // the fixed value derived from 24961.
                    int updatedFlags = ResultUtils.updateChangedFlags(24961);
                    ComposeHelpers3.SearchFilters(contentRepository2, function, modifier, this.padding, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Selects body 1: one download entry, with `padding` sizing the poster, the brush used for
     * selection and the Function2 passed into the download action.
     */
    public DownloadScreenContent(DownloadEntity state, float padding, SelectionBrush onClick, Function2 theme) {
        switchId = 1;
        this.state = state;
        this.padding = padding;
        this.onClick = onClick;
        this.theme = theme;
    }

    /**
     * Selects body 2, which forwards the repository, callback, modifier and padding to
     * SearchFilters.
     */
    public DownloadScreenContent(ContentRepository2 state, Function1 onClick, Modifier theme, float padding, int changedFlags) {
        switchId = 2;
        this.state = state;
        this.onClick = onClick;
        this.theme = theme;
        this.padding = padding;
    }
}
