/*
 * Renders a video's information block with Jetpack Compose. VideoInfoBody picks DetailedInfo on
 * large tablets and CompactInfo otherwise, and both draw the title with BodyText and the
 * description with InfoText. Each layout remembers two flags. The title flag drives a remembered
 * transition whose integer value caps the description's lines, and the description flag is wrapped
 * in the callback handed to InfoText. DetailedInfo shows credits as chips through InfoChips, while
 * CompactInfo lists them with LabeledInfoRow and SectionLabel only while the title flag is false.
 * Every composable follows one pattern: compute dirty bits, draw or skip, then register a restart
 * block.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import com.belroro.R;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

/**
 * Abstract and made only of static members: a constant, a static initializer and composable
 * methods. Each method takes the Composer and the $changed bit field that Compose adds to
 * composable functions.
 */
public abstract class VideoInfoScreen {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // Builds a cast list of sixteen entries grouped by role: ten actors, then three directors,
        // then three writers. Each entry passes null and 25 as its last two arguments.
        List castMembers = ListUtils.listOf(new CastMember[]{new CastMember(PersonRole.ACTOR, "Мэттью МакКонахи", null, 25), new CastMember(PersonRole.ACTOR, "Колин Фаррелл", null, 25), new CastMember(PersonRole.ACTOR, "Махершала Али", null, 25), new CastMember(PersonRole.ACTOR, "Вуди Харрельсон", null, 25), new CastMember(PersonRole.ACTOR, "Рэйчел Макадамс", null, 25), new CastMember(PersonRole.ACTOR, "Кармен Эджого", null, 25), new CastMember(PersonRole.ACTOR, "Мишель Монахэн", null, 25), new CastMember(PersonRole.ACTOR, "Тейлор Китч", null, 25), new CastMember(PersonRole.ACTOR, "Стивен Дорфф", null, 25), new CastMember(PersonRole.ACTOR, "Майкл Поттсенштейнер Младший", null, 25), new CastMember(PersonRole.DIRECTOR, "Кэри Дзёдзи Фукунага", null, 25), new CastMember(PersonRole.DIRECTOR, "Дэниэл Сакхайм", null, 25), new CastMember(PersonRole.DIRECTOR, "Джон Краули", null, 25), new CastMember(PersonRole.WRITERS, "Ник Пиццолатто", null, 25), new CastMember(PersonRole.WRITERS, "Scott Lasser", null, 25), new CastMember(PersonRole.WRITERS, "Грэм Горди", null, 25)});
        new ContentDetails(null, "Mocro Maffia", null, null, null, CollectionsKt.listOf(new Country(0, "Нидерланды")), CollectionsKt.listOf(new Studio(0, "HBO", "")), ListUtils.listOf(new ContentFilter[]{new ContentFilter(0, 5, "Драмы", null), new ContentFilter(0, 5, "Криминал", null)}), castMembers, null, null, null, null, null, null, null, -226492685, 8388607);
    }

    /**
     * Draws text in the caption style, limited to maxLines, and passes onVisibleLinesChanged
     * through to TextBlock.Text. Only modifier, text and maxLines are compared here. The
     * callback's change bits come from $changed alone, and both layouts pass 3072 for that slot.
     */
    public static final void InfoText(Modifier modifier, String text, int maxLines, Function1 onVisibleLinesChanged, Composer $composer, int $changed) {
        $composer.startRestartGroup(1481210202);
        // Each parameter owns a three-bit slot starting at bit 1, in which 2 means unchanged and 4
        // means changed. Here modifier uses bits 1 to 3 (4 or 2), text uses bits 4 to 6 (32 or 16)
        // and maxLines uses bits 7 to 9 (256 or 128).
        int $dirty = $changed | ($composer.changed(modifier) ? 4 : 2) | ($composer.changed(text) ? 32 : 16) | ($composer.changedInt(maxLines) ? 256 : 128);
        // The mask picks bit 0 plus the low bit of each of the four slots. With all three compared
        // values unchanged and the callers' 3072 for the callback, $dirty & 0x493 is 2 + 16 + 128
        // + 1024 = 1170, so drawing is skipped. A changed value clears its low bit, and a forced
        // run sets bit 0; either way the sum differs and the text is redrawn.
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            TextStyle style = TextStyles2.captionStyle(ColorPalette.INSTANCE, $composer);
            int $dirtyShifted = $dirty << 3;
            // The shifts re-pack these bits for TextBlock.Text, whose first two arguments are text
            // and modifier. Text's slot moves down from bits 4-6 to bits 1-3, and modifier's slot
            // moves up from bits 1-3 to bits 4-6.
            TextBlock.Text(text, modifier, 0L, 0L, 0L, null, 0L, 2, false, maxLines, 0, onVisibleLinesChanged, style, $composer, $dirty >> 3 & 0xe | $dirtyShifted & 0x70, $dirtyShifted & 0x1c00 | 0x30030, 22524);
        } else {
            // Nothing changed and no run was forced, so the composer keeps this group's previous
            // output.
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // A non-null scope means this group can be recomposed on its own. The block stored
            // here is built from the same arguments and the original $changed, so a later
            // recomposition re-runs InfoText with them.
            endRestartGroup.updateScope(new InfoTextRestart(modifier, text, maxLines, onVisibleLinesChanged, $changed));
        }
    }

    /**
     * Shows the localized full-description label as a clickable line that calls onClick. Only
     * onClick is compared between compositions, and it is compared by instance.
     */
    public static final void FullDescriptionSection(Function0 onClick, Composer $composer, int $changed) {
        $composer.startRestartGroup(956806260);
        int $dirty = $changed | ($composer.changedInstance(onClick) ? 4 : 2);
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // The top gap is 12dp in compact themes and 16dp otherwise.
            float padding$iv = DimenResolver.dimensionResource(((ThemeSettings) $composer.consume(DividerRenderer.LOCAL_THEME)).isCompact ? R.dimen.margin_padding_12dp : R.dimen.margin_padding_16dp, $composer);
            // Default mask 13 (binary 1101) marks the first, third and fourth padding values as
            // defaulted, so padding$iv is applied only as the top gap. The padding is chained
            // before the click handling, and the click modifier gets false as its second argument.
            Modifier modifier$iv = StateFlowFactory.clickableModifier(PaddingModifiers.padding(Modifier.Companion, 0.0F, padding$iv, 0.0F, 0.0F, 13), false, 0.0F, onClick, $composer, 7);
            String label = ComposeSupportKt.stringResource(R.string.video_info_full_desc, $composer);
            TextStyle style = TextStyles2.captionStyle(ColorPalette.INSTANCE, $composer);
            // This label sets its color explicitly to ColorTokens.TEXT_PRIMARY, whereas InfoText
            // passes 0L for the color.
            TextBlock.Text(label, modifier$iv, ColorTokens.TEXT_PRIMARY, 0L, 0L, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0, 65528);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ViewHost($changed, 5, onClick));
        }
    }

    /**
     * Shows a SectionLabel above a value text in a column, or nothing at all when value is empty.
     * Every call in CompactInfo passes $default 9 (bits 0 and 3), so both modifier and maxLines
     * are treated as omitted.
     */
    public static final void LabeledInfoRow(Modifier modifier, String label, String value, int maxLines, Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(1255174959);
        // The value 6 marks the modifier slot as static, so modifier is never compared and can't
        // trigger a redraw. Label uses bits 4-6 and value uses bits 7-9.
        int $dirty = $changed | 6 | ($composer.changed(label) ? 32 : 16) | ($composer.changed(value) ? 256 : 128);
        int maxLinesDefault = $default & 8;
        int $dirty2;
        // Bit 3 of $default (value 8) means maxLines was not supplied. Its slot is then forced to
        // static (0xc00) instead of being compared.
        if (maxLinesDefault != 0) {
            $dirty2 = $dirty | 0xc00;
        } else {
            $dirty2 = $dirty | ($composer.changedInt(maxLines) ? 2048 : 1024);
        }
        Modifier modifier2;
        if ($composer.shouldExecute(($dirty2 & 0x493) != 1170, $dirty2 & 1)) {
            if (maxLinesDefault != 0) {
                // An omitted maxLines becomes Integer.MAX_VALUE, so the value text has no
                // practical line cap. With $default 9 from CompactInfo, the 0 passed as maxLines
                // is replaced this way.
                maxLines = Integer.MAX_VALUE;
            }
            // value must be non-null, because length() is called on it directly.
            int length = value.length();
            Modifier.Companion modifier3 = Modifier.Companion;
            if (length > 0) {
                // Each branch opens a replaceable group with its own key, so the composer can tell
                // the two shapes apart. When value becomes empty, the column's slots are dropped
                // instead of being matched against the empty branch.
                $composer.startReplaceableGroup(-662669165);
                ColumnMeasurePolicy columnMeasurePolicy = BoxLayoutFactory.create(Arrangements.TOP, MultiTypeHelper.VERTICAL_TOP, $composer, 0);
                int compositeKeyHash$iv = Long.hashCode($composer.compositeKeyHash);
                ImmutableTagMap localMap$iv = $composer.currentCompositionLocals();
                // The column is built on Modifier.Companion rather than on the modifier argument.
                // That same value is what the restart block receives after drawing.
                Modifier materialized = CloseableUtils.materialize($composer, modifier3);
                DefaultValueFactory set$iv = ComposeUiNode.Companion.getConstructor();
                $composer.startNode();
                // On first insertion a new layout node is created from the constructor; otherwise
                // the node already recorded in the slot table is reused.
                if ($composer.inserting) {
                    $composer.createNode(set$iv);
                } else {
                    $composer.useNode();
                }
                // Before any child is emitted, the node receives its measure policy, the
                // composition-local map, the composite key hash, the update block and the
                // materialized modifier, in that order.
                NodeUpdater.set(columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer);
                NodeUpdater.set(localMap$iv, ComposeUiNode.Companion.getSetDensity(), $composer);
                NodeUpdater.set(compositeKeyHash$iv, ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer);
                ComposerOps.update(ComposeNodeSetters.SET_UPDATE_BLOCK, $composer);
                NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), $composer);
                // Label's bits 4-6 are shifted down into slot 0, so SectionLabel receives the
                // comparison already made here.
                SectionLabel(label, $composer, $dirty2 >> 3 & 0xe);
                // Value's slot (bits 7-9) moves to slot 0, and maxLines' bits 10-12 are passed on
                // in the second flag word.
                TextBlock.Text(value, null, 0L, 0L, 0L, null, 0L, 2, false, maxLines, 0, null, TextStyles2.captionStyle(ColorPalette.INSTANCE, $composer), $composer, $dirty2 >> 6 & 0xe, $dirty2 & 0x1c00 | 0x30, 55294);
                // true closes the layout node opened above; the following false closes the
                // replaceable group.
                $composer.endGroup(true);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(932342227);
                $composer.endGroup(false);
            }
            modifier2 = modifier3;
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableRestartLambda(modifier2, label, value, maxLines, $changed, $default));
        }
    }

    /**
     * Hands filters, expandedLimit, a remembered coroutine scope and a remembered list state to a
     * ChipsContent lambda that runs through FeatureTrace.layout. DetailedInfo passes a list of
     * label/value Pairs as filters and its transition's current value as expandedLimit.
     */
    public static final void InfoChips(List filters, int expandedLimit, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1791346332);
        // filters is compared with changed() and expandedLimit with changedInt(). The mask 0x13
        // checked against 18 then skips only when both are unchanged and nothing forces a run.
        int $dirty = ($composer.changed(filters) ? 4 : 2) | $changed | ($composer.changedInt(expandedLimit) ? 32 : 16);
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            CoroutineScope scope$iv = AnimationBuilder2.rememberCoroutineScope($composer);
            Object localExpanded$delegate = $composer.rememberedValue();
            // Composer.Companion.getEmpty() marks a slot not yet written. The state is created once, on first
            // composition, and reused afterwards.
            if (localExpanded$delegate == Composer.Companion.getEmpty()) {
                localExpanded$delegate = Preconditions.mutableStateOf(EmptyLists.EMPTY_LIST);
                $composer.updateRememberedValue(localExpanded$delegate);
            }
            MutableValue localExpanded$delegate2 = (MutableValue) localExpanded$delegate;
            // The state object captured by the lambda is the same instance on every recomposition,
            // because it comes from the remembered slot.
            FeatureTrace.layout(null, null, false, ComposableLambdaKt.composableLambda($composer, 2077885902, true, new ChipsContent(filters, expandedLimit, scope$iv, localExpanded$delegate2)), $composer, 3072, 7);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeBlock(expandedLimit, $changed, filters));
        }
    }

    /**
     * Draws a caption-style label whose look depends on the theme. Compact themes add a 4dp bottom
     * gap and use TEXT_PRIMARY; other themes draw it without padding in TEXT_BASE at 40% alpha.
     */
    public static final void SectionLabel(String label, Composer $composer, int $changed) {
        $composer.startRestartGroup(1176391619);
        int $dirty;
        // label is compared only when bits 1-2 of the caller's slot are both clear. LabeledInfoRow
        // always forwards 2 or 4 for label, so in that case the forwarded result is used and no
        // comparison happens here.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changed(label) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            ProvidableLocal themeLocal = DividerRenderer.LOCAL_THEME;
            boolean isCompact = ((ThemeSettings) $composer.consume(themeLocal)).isCompact;
            Modifier empty = Modifier.Companion;
            // Mask 7 (binary 0111) defaults the first three padding values, which leaves the 4dp
            // applied only as the bottom gap.
            Modifier modifier = isCompact ? PaddingModifiers.padding(empty, 0.0F, 0.0F, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_4dp, $composer), 7) : empty;
            TextStyle style = TextStyles2.captionStyle(ColorPalette.INSTANCE, $composer);
            TextBlock.Text(label, modifier, ((ThemeSettings) $composer.consume(themeLocal)).isCompact ? ColorTokens.TEXT_PRIMARY : ColorAlpha.withAlpha(0.4F, ColorTokens.TEXT_BASE), 0L, 0L, null, 0L, 2, false, 0, 0, null, style, $composer, $dirty & 0xe, 48, 63480);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SectionLabelRestart(label, $changed, 1));
        }
    }

    /**
     * Picks the layout by theme: large tablets get DetailedInfo, all others get CompactInfo. The
     * column's modifier is animated with a 300 ms tween.
     */
    public static final void VideoInfoBody(Modifier modifier, ContentDetails video, Composer $composer, int $changed) {
        $composer.startRestartGroup(-2125711474);
        // modifier is compared by equality, but video is compared by instance. A new
        // ContentDetails object with equal fields therefore still counts as changed.
        int $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed | ($composer.changedInstance(video) ? 32 : 16);
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            // The theme is read through consume on each run, so a change to isLargeTablet can
            // switch layouts on recomposition.
            boolean isLargeTablet = ((ThemeSettings) $composer.consume(DividerRenderer.LOCAL_THEME)).isLargeTablet;
            Modifier modifier3 = FocusTree.animate(SizeKt.fillMaxWidth(modifier, 1.0F), AnimationBuilder.tween(300, 0, EasingCurve.DEFAULT, 2), 2);
            ColumnMeasurePolicy columnMeasurePolicy = BoxLayoutFactory.create(Arrangements.TOP, MultiTypeHelper.VERTICAL_TOP, $composer, 0);
            int compositeKeyHash$iv = Long.hashCode($composer.compositeKeyHash);
            ImmutableTagMap localMap$iv = $composer.currentCompositionLocals();
            // Only this column receives the caller's modifier. Both layouts below get null and
            // build their own layout from Modifier.Companion.
            Modifier materialized = CloseableUtils.materialize($composer, modifier3);
            DefaultValueFactory set$iv = ComposeUiNode.Companion.getConstructor();
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(set$iv);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer);
            NodeUpdater.set(localMap$iv, ComposeUiNode.Companion.getSetDensity(), $composer);
            NodeUpdater.set(compositeKeyHash$iv, ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer);
            ComposerOps.update(ComposeNodeSetters.SET_UPDATE_BLOCK, $composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), $composer);
            if (!isLargeTablet) {
                // The two branches use different group keys. Switching between layouts therefore
                // discards the old layout's slots, including its remembered flags.
                $composer.startReplaceableGroup(-913822539);
                ContentDetailsFactory unused = ContentDetails.Companion;
                // $dirty & 0x70 forwards video's slot, and 0x40 also sets that slot's top bit.
                // Because bits 4-5 are already set, the callee skips its own comparison of video,
                // and 0x40 selects changedInstance over changed in the callee's checks.
                CompactInfo(null, video, $composer, $dirty & 0x70 | 0x40);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(-913820778);
                ContentDetailsFactory unused2 = ContentDetails.Companion;
                DetailedInfo(null, video, $composer, $dirty & 0x70 | 0x40);
                $composer.endGroup(false);
            }
            // Closes the column node opened above.
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new VideoInfoBodyRestart(modifier, video, $changed, 1));
        }
    }

    /**
     * Wide layout that splits a row 6 to 4 between the description column and the chips column. On
     * a 1000px row, for example, they get 600px and 400px before padding.
     */
    public static final void DetailedInfo(Modifier modifier, ContentDetails video, Composer $composer, int $changed) {
        $composer.startRestartGroup(-667488299);
        // The modifier slot is forced to static (6). Video's slot is computed here only when the
        // caller left bits 4-5 clear, using changed() or, when 0x40 is set, changedInstance().
        int $dirty = $changed | 6;
        if (($changed & 0x30) == 0) {
            $dirty |= (($changed & 0x40) == 0 ? $composer.changed(video) : $composer.changedInstance(video)) ? 32 : 16;
        }
        Modifier modifier2;
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            // The title flag is re-created as true whenever video.title differs from the last
            // composition, so a different title resets it.
            boolean invalid$iv = $composer.changed(video.title);
            Object it$iv = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid$iv || it$iv == empty) {
                it$iv = Preconditions.mutableStateOf(Boolean.TRUE);
                $composer.updateRememberedValue(it$iv);
            }
            MutableValue isTitleExpanded = (MutableValue) it$iv;
            Object it$iv2 = $composer.rememberedValue();
            // The description flag has no key. It is created once as true and survives title
            // changes.
            if (it$iv2 == empty) {
                it$iv2 = Preconditions.mutableStateOf(Boolean.TRUE);
                $composer.updateRememberedValue(it$iv2);
            }
            MutableValue isDescriptionExpanded = (MutableValue) it$iv2;
            boolean invalid$iv3 = $composer.changedBoolean((Boolean) isTitleExpanded.getValue());
            Object it$iv3 = $composer.rememberedValue();
            // The transition is re-created when the title flag flips: true targets 4 and false
            // targets Integer.MAX_VALUE. Its current integer feeds InfoText's maxLines and
            // InfoChips' expandedLimit.
            TransitionHolder videoTransition = (TransitionHolder) (invalid$iv3 || it$iv3 == empty ? BuilderAppender.rememberTransition(((Boolean) isTitleExpanded.getValue()).booleanValue() ? 4 : Integer.MAX_VALUE, $composer) : it$iv3);
            // All nine labels are read on every run, whichever branch below uses them.
            String labelDirectors = ComposeSupportKt.stringResource(R.string.video_info_desc_directors, $composer);
            String labelActors = ComposeSupportKt.stringResource(R.string.video_info_desc_actors, $composer);
            String labelWriters = ComposeSupportKt.stringResource(R.string.video_info_desc_writers, $composer);
            String labelOrigTitle = ComposeSupportKt.stringResource(R.string.video_info_desc_original_title, $composer);
            String labelAthletes = ComposeSupportKt.stringResource(R.string.video_info_desc_athletes, $composer);
            String labelCommentators = ComposeSupportKt.stringResource(R.string.video_info_desc_commentators, $composer);
            String labelCountries = ComposeSupportKt.stringResource(R.string.video_info_desc_countries, $composer);
            String labelStudios = ComposeSupportKt.stringResource(R.string.video_info_desc_studios, $composer);
            String labelGenres = ComposeSupportKt.stringResource(R.string.video_info_desc_genres, $composer);
            // With VideoInfoBody's flags, this slot is 16 | 0x40 = 80 or 32 | 0x40 = 96, never
            // exactly 32. The first test therefore fails, and the pairs list is rebuilt only when
            // changed(video) reports a new value.
            boolean invalid$iv5 = ($dirty & 0x70) == 32 || (($dirty & 0x40) != 0 && $composer.changed(video));
            Object it$iv4 = $composer.rememberedValue();
            if (invalid$iv5 || it$iv4 == empty) {
                // Sport content gets two pairs: athletes and commentators. All other content gets
                // seven, in this order: directors, actors, writers, original title, countries,
                // studios and genres.
                if (video.isSport()) {
                    Pair[] pairArr = new Pair[2];
                    pairArr[0] = new Pair(labelAthletes, video.getAthletes());
                    pairArr[1] = new Pair(labelCommentators, video.getCommentators());
                    it$iv4 = ListUtils.listOf(pairArr);
                } else {
                    Pair[] pairArr2 = new Pair[7];
                    pairArr2[0] = new Pair(labelDirectors, video.getDirectors());
                    pairArr2[1] = new Pair(labelActors, video.getActors());
                    pairArr2[2] = new Pair(labelWriters, video.getWriters());
                    pairArr2[3] = new Pair(labelOrigTitle, video.getOriginalTitle());
                    // With limit -1, joinToString joins every country, separated by ", " with an
                    // empty prefix and postfix, and maps each one through CreditTransform(12). Two
                    // countries give a string of the form "X, Y".
                    pairArr2[4] = new Pair(labelCountries, CollectionsKt.joinToString((Iterable) video.countries, ", ", "", "", -1, "...", new CreditTransform(12)));
                    pairArr2[5] = new Pair(labelStudios, CollectionsKt.joinToString((Iterable) video.studios, ", ", "", "", -1, "...", new CreditTransform(15)));
                    pairArr2[6] = new Pair(labelGenres, video.getGenres());
                    it$iv4 = ListUtils.listOf(pairArr2);
                }
                $composer.updateRememberedValue(it$iv4);
            }
            List infoPairs = (List) it$iv4;
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlign start = MultiTypeHelper.VERTICAL_TOP;
            ColumnMeasurePolicy columnMeasurePolicy = BoxLayoutFactory.create(top, start, $composer, 0);
            int compositeKeyHash$iv = Long.hashCode($composer.compositeKeyHash);
            ImmutableTagMap localMap$iv = $composer.currentCompositionLocals();
            Modifier.Companion modifier4 = Modifier.Companion;
            Modifier materialized$iv = CloseableUtils.materialize($composer, modifier4);
            DefaultValueFactory set$iv = ComposeUiNode.Companion.getConstructor();
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(set$iv);
            } else {
                $composer.useNode();
            }
            // The node setters are fetched once here and reused for the row and both inner columns
            // below.
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnMeasurePolicy, setMeasurePolicy, $composer);
            NodeSetter setDensity = ComposeUiNode.Companion.getSetDensity();
            NodeUpdater.set(localMap$iv, setDensity, $composer);
            Integer compositeKeyHashBoxed = compositeKeyHash$iv;
            NodeSetter setCompositeHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(compositeKeyHashBoxed, setCompositeHash, $composer);
            NodeUpdater setUpdateBlock = ComposeNodeSetters.SET_UPDATE_BLOCK;
            ComposerOps.update(setUpdateBlock, $composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized$iv, setModifier, $composer);
            // The title gets a 24dp bottom gap; mask 7 leaves only the last padding value set.
            BodyText(PaddingModifiers.padding(modifier4, 0.0F, 0.0F, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, $composer), 7), video.title, $composer, 0, 0);
            // A start-aligned, top-aligned row holding the description column and the chips
            // column.
            RowMeasurePolicy rowMeasurePolicy = RowLayoutFactory.create(Arrangements.START, MultiTypeHelper.ROW_TOP, $composer, 0);
            int compositeKeyHash$iv2 = Long.hashCode($composer.compositeKeyHash);
            ImmutableTagMap localMap$iv2 = $composer.currentCompositionLocals();
            Modifier materialized$iv2 = CloseableUtils.materialize($composer, modifier4);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(set$iv);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(rowMeasurePolicy, setMeasurePolicy, $composer);
            NodeUpdater.set(localMap$iv2, setDensity, $composer);
            // CompositeHashUpdater.update takes the place of the separate key-hash set and
            // update-block call used for the outer column.
            CompositeHashUpdater.update(compositeKeyHash$iv2, $composer, setCompositeHash, $composer, setUpdateBlock);
            NodeUpdater.set(materialized$iv2, setModifier, $composer);
            WeightScope rowScope = WeightScope.INSTANCE;
            // Weight 6 of the row's total of 10. Mask 11 (binary 1011) leaves only the third
            // padding value, a 32dp end gap toward the chips.
            Modifier descModifier = PaddingModifiers.padding(WeightScope.weight(rowScope, modifier4, 6.0F), 0.0F, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_32dp, $composer), 0.0F, 11);
            ColumnMeasurePolicy columnMeasurePolicy2 = BoxLayoutFactory.create(top, start, $composer, 0);
            int compositeKeyHash$iv3 = Long.hashCode($composer.compositeKeyHash);
            ImmutableTagMap localMap$iv3 = $composer.currentCompositionLocals();
            Modifier materialized$iv3 = CloseableUtils.materialize($composer, descModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(set$iv);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(columnMeasurePolicy2, setMeasurePolicy, $composer);
            NodeUpdater.set(localMap$iv3, setDensity, $composer);
            CompositeHashUpdater.update(compositeKeyHash$iv3, $composer, setCompositeHash, $composer, setUpdateBlock);
            NodeUpdater.set(materialized$iv3, setModifier, $composer);
            // The negated title flag becomes the click modifier's second argument, and the click
            // action wraps isTitleExpanded. The action is rebuilt only when the state object
            // itself changes, which happens when video.title does.
            boolean titleCollapsed = !(Boolean) isTitleExpanded.getValue();
            boolean invalid$iv6 = $composer.changed(isTitleExpanded);
            Object it$iv5 = $composer.rememberedValue();
            if (invalid$iv6 || it$iv5 == empty) {
                it$iv5 = new FlagToggler(isTitleExpanded, 11);
                $composer.updateRememberedValue(it$iv5);
            }
            Modifier titleClickModifier = StateFlowFactory.clickableModifier(modifier4, titleCollapsed, 0.0F, (Function0) it$iv5, $composer, 6);
            String description = video.description;
            int i = videoTransition.getIntValue();
            Object it$iv6 = $composer.rememberedValue();
            if (it$iv6 == empty) {
                // The visible-lines callback wraps isDescriptionExpanded. It is created once
                // because that state object is never replaced.
                it$iv6 = new StateSetter(isDescriptionExpanded, 13);
                $composer.updateRememberedValue(it$iv6);
            }
            Function1 function1 = (Function1) it$iv6;
            modifier2 = modifier4;
            // 3072 marks the callback's slot as static, so InfoText never compares it.
            InfoText(titleClickModifier, description, i, function1, $composer, 3072);
            // Closes the description column.
            $composer.endGroup(true);
            Modifier chipsModifier = WeightScope.weight(rowScope, modifier2, 4.0F);
            float padding$iv = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, $composer);
            // The chips column takes weight 4, and its arrangement is built from ColumnInsets with
            // the 16dp value.
            ColumnMeasurePolicy columnMeasurePolicy3 = BoxLayoutFactory.create(new ColumnInsets(padding$iv, true, new DefaultValue(4)), start, $composer, 0);
            int compositeKeyHash$iv4 = Long.hashCode($composer.compositeKeyHash);
            ImmutableTagMap localMap$iv4 = $composer.currentCompositionLocals();
            Modifier materialized$iv4 = CloseableUtils.materialize($composer, chipsModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(set$iv);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(columnMeasurePolicy3, setMeasurePolicy, $composer);
            NodeUpdater.set(localMap$iv4, setDensity, $composer);
            CompositeHashUpdater.update(compositeKeyHash$iv4, $composer, setCompositeHash, $composer, setUpdateBlock);
            NodeUpdater.set(materialized$iv4, setModifier, $composer);
            // The chips receive the transition's current value, the same source as the
            // description's line limit.
            InfoChips(infoPairs, videoTransition.getIntValue(), $composer, 0);
            // These three calls close, in order, the chips column, the row and the outer column.
            // The full-description entry below therefore sits outside all of them.
            $composer.endGroup(true);
            $composer.endGroup(true);
            $composer.endGroup(true);
            // The entry appears only while both flags are true. Otherwise an empty group with its
            // own key keeps the slot layout consistent.
            if ((Boolean) isTitleExpanded.getValue() && (Boolean) isDescriptionExpanded.getValue()) {
                $composer.startReplaceableGroup(-1506034428);
                boolean invalid$iv8 = $composer.changed(isTitleExpanded);
                Object it$iv7 = $composer.rememberedValue();
                if (invalid$iv8 || it$iv7 == empty) {
                    // A separate FlagToggler over the same title state serves as the entry's click
                    // action.
                    it$iv7 = new FlagToggler(isTitleExpanded, 12);
                    $composer.updateRememberedValue(it$iv7);
                }
                FullDescriptionSection((Function0) it$iv7, $composer, 0);
            } else {
                $composer.startReplaceableGroup(557618157);
            }
            $composer.endGroup(false);
        } else {
            $composer.skipToGroupEnd();
            // A skipped run hands the caller's modifier to the restart block; a run that draws
            // hands over Modifier.Companion instead.
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new VideoInfoRestart(modifier2, video, $changed, 1));
        }
    }

    /**
     * Narrow layout: one column, built with the 16dp value, holding the title, the description
     * and, while the title flag is false, one LabeledInfoRow per credit field.
     */
    public static final void CompactInfo(Modifier modifier, ContentDetails video, Composer $composer, int $changed) {
        $composer.startRestartGroup(664767705);
        int $dirty = $changed | 6;
        if (($changed & 0x30) == 0) {
            $dirty |= (($changed & 0x40) == 0 ? $composer.changed(video) : $composer.changedInstance(video)) ? 32 : 16;
        }
        Modifier modifier2;
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            // isTablet adjusts both the line limit and the gaps around the description.
            boolean isTablet = ((ThemeSettings) $composer.consume(DividerRenderer.LOCAL_THEME)).isTablet;
            boolean invalid$iv = $composer.changed(video.title);
            Object it$iv = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid$iv || it$iv == empty) {
                it$iv = Preconditions.mutableStateOf(Boolean.TRUE);
                $composer.updateRememberedValue(it$iv);
            }
            MutableValue isTitleExpanded = (MutableValue) it$iv;
            Object it$iv2 = $composer.rememberedValue();
            if (it$iv2 == empty) {
                it$iv2 = Preconditions.mutableStateOf(Boolean.TRUE);
                $composer.updateRememberedValue(it$iv2);
            }
            MutableValue isDescriptionExpanded = (MutableValue) it$iv2;
            boolean invalid$iv3 = $composer.changedBoolean((Boolean) isTitleExpanded.getValue());
            Object it$iv3 = $composer.rememberedValue();
            // While the title flag is true, the description is limited to 5 lines on tablets and 6
            // elsewhere. While it is false, the limit is Integer.MAX_VALUE.
            TransitionHolder videoTransition = (TransitionHolder) (invalid$iv3 || it$iv3 == empty
                    ? BuilderAppender.rememberTransition(!((Boolean) isTitleExpanded.getValue()).booleanValue() ? Integer.MAX_VALUE : isTablet ? 5 : 6, $composer) : it$iv3);
            float padding$iv = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, $composer);
            ColumnMeasurePolicy columnMeasurePolicy = BoxLayoutFactory.create(new ColumnInsets(padding$iv, true, new DefaultValue(4)), MultiTypeHelper.VERTICAL_TOP, $composer, 0);
            int compositeKeyHash$iv = Long.hashCode($composer.compositeKeyHash);
            ImmutableTagMap localMap$iv = $composer.currentCompositionLocals();
            modifier2 = Modifier.Companion;
            Modifier materialized$iv = CloseableUtils.materialize($composer, modifier2);
            DefaultValueFactory set$iv = ComposeUiNode.Companion.getConstructor();
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(set$iv);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer);
            NodeUpdater.set(localMap$iv, ComposeUiNode.Companion.getSetDensity(), $composer);
            NodeUpdater.set(compositeKeyHash$iv, ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer);
            ComposerOps.update(ComposeNodeSetters.SET_UPDATE_BLOCK, $composer);
            NodeUpdater.set(materialized$iv, ComposeUiNode.Companion.getSetModifier(), $composer);
            // Default mask 1 marks the modifier as omitted, so BodyText falls back to
            // Modifier.Companion.
            BodyText(null, video.title, $composer, 0, 1);
            $composer.startReplaceableGroup(-25808520);
            $composer.startReplaceableGroup(-25812891);
            Modifier titleModifier;
            // Tablets get an 8dp top gap above the description (mask 13).
            if (isTablet) {
                titleModifier = PaddingModifiers.padding(modifier2, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, $composer), 0.0F, 0.0F, 13);
            } else {
                titleModifier = modifier2;
            }
            $composer.endGroup(false);
            // On tablets with the title flag false, an 8dp bottom gap (mask 7) is added as well,
            // giving 8dp above and 8dp below.
            Modifier paddedModifier = !((Boolean) isTitleExpanded.getValue()).booleanValue() && isTablet
                    ? PaddingModifiers.padding(titleModifier, 0.0F, 0.0F, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, $composer), 7) : titleModifier;
            $composer.endGroup(false);
            boolean titleCollapsed = !(Boolean) isTitleExpanded.getValue();
            boolean invalid$iv4 = $composer.changed(isTitleExpanded);
            Object it$iv4 = $composer.rememberedValue();
            if (invalid$iv4 || it$iv4 == empty) {
                // The click action wraps isTitleExpanded and is rebuilt when that state object is
                // replaced after a title change.
                it$iv4 = new FlagToggler(isTitleExpanded, 9);
                $composer.updateRememberedValue(it$iv4);
            }
            Modifier titleClickModifier = StateFlowFactory.clickableModifier(paddedModifier, titleCollapsed, 0.0F, (Function0) it$iv4, $composer, 6);
            int i = videoTransition.getIntValue();
            String description = video.description;
            Object it$iv5 = $composer.rememberedValue();
            if (it$iv5 == empty) {
                it$iv5 = new StateSetter(isDescriptionExpanded, 12);
                $composer.updateRememberedValue(it$iv5);
            }
            InfoText(titleClickModifier, description, i, (Function1) it$iv5, $composer, 3072);
            // Credit rows appear only while the title flag is false. Each row whose value is empty
            // draws nothing.
            if (!(Boolean) isTitleExpanded.getValue()) {
                $composer.startReplaceableGroup(-799480047);
                if (video.isSport()) {
                    $composer.startReplaceableGroup(-799477505);
                    // $default 9 defaults both modifier and maxLines, so each row's value text is
                    // capped at Integer.MAX_VALUE lines.
                    LabeledInfoRow(null, ComposeSupportKt.stringResource(R.string.video_info_desc_athletes, $composer), video.getAthletes(), 0, $composer, 0, 9);
                    LabeledInfoRow(null, ComposeSupportKt.stringResource(R.string.video_info_desc_commentators, $composer), video.getCommentators(), 0, $composer, 0, 9);
                    $composer.endGroup(false);
                } else {
                    $composer.startReplaceableGroup(-799074815);
                    LabeledInfoRow(null, ComposeSupportKt.stringResource(R.string.video_info_desc_directors, $composer), video.getDirectors(), 0, $composer, 0, 9);
                    LabeledInfoRow(null, ComposeSupportKt.stringResource(R.string.video_info_desc_actors, $composer), video.getActors(), 0, $composer, 0, 9);
                    LabeledInfoRow(null, ComposeSupportKt.stringResource(R.string.video_info_desc_writers, $composer), video.getWriters(), 0, $composer, 0, 9);
                    LabeledInfoRow(null, ComposeSupportKt.stringResource(R.string.video_info_desc_original_title, $composer), video.getOriginalTitle(), 0, $composer, 0, 9);
                    // Countries and studios are joined as in DetailedInfo: every element,
                    // separated by ", ".
                    LabeledInfoRow(null, ComposeSupportKt.stringResource(R.string.video_info_desc_countries, $composer), CollectionsKt.joinToString((Iterable) video.countries, ", ", "", "", -1, "...", new CreditTransform(12)), 0, $composer, 0, 9);
                    LabeledInfoRow(null, ComposeSupportKt.stringResource(R.string.video_info_desc_studios, $composer), CollectionsKt.joinToString((Iterable) video.studios, ", ", "", "", -1, "...", new CreditTransform(15)), 0, $composer, 0, 9);
                    LabeledInfoRow(null, ComposeSupportKt.stringResource(R.string.video_info_desc_genres, $composer), video.getGenres(), 0, $composer, 0, 9);
                    $composer.endGroup(false);
                }
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(-797848269);
                $composer.endGroup(false);
            }
            // Closes the column; the full-description entry follows outside it.
            $composer.endGroup(true);
            if ((Boolean) isTitleExpanded.getValue() && (Boolean) isDescriptionExpanded.getValue()) {
                $composer.startReplaceableGroup(-1108259448);
                boolean invalid$iv6 = $composer.changed(isTitleExpanded);
                Object it$iv6 = $composer.rememberedValue();
                if (invalid$iv6 || it$iv6 == empty) {
                    it$iv6 = new FlagToggler(isTitleExpanded, 10);
                    $composer.updateRememberedValue(it$iv6);
                }
                FullDescriptionSection((Function0) it$iv6, $composer, 0);
            } else {
                $composer.startReplaceableGroup(3740649);
            }
            $composer.endGroup(false);
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new VideoInfoRestart(modifier2, video, $changed, 0));
        }
    }

    /**
     * Draws the title text, using the body style in compact themes and the large title style
     * otherwise.
     */
    public static final void BodyText(Modifier modifier, String text, Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(1085558086);
        int modifierDefault = $default & 1;
        int $dirty;
        Modifier modifier2;
        // Bit 0 of $default marks modifier as defaulted. Its field is forced to 6, and the value
        // becomes Modifier.Companion only inside the drawing branch.
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            $dirty = $changed | ($composer.changed(modifier) ? 4 : 2);
        }
        // text's bits occupy slot 1, bits 4-6.
        int $dirty2 = $dirty | ($composer.changed(text) ? 32 : 16);
        if ($composer.shouldExecute(($dirty2 & 0x13) != 18, $dirty2 & 1)) {
            // The omitted modifier is resolved only here. A skipped run therefore hands the
            // restart block the original argument, which is null when called from CompactInfo.
            modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier2;
            TextStyle style$iv$iv;
            if (((ThemeSettings) $composer.consume(DividerRenderer.LOCAL_THEME)).isCompact) {
                $composer.startReplaceableGroup(-1075340610);
                style$iv$iv = TextStyles2.bodyStyle(ColorPalette.INSTANCE, $composer);
            } else {
                $composer.startReplaceableGroup(-1075339812);
                style$iv$iv = TextStyles2.titleLargeStyle(ColorPalette.INSTANCE, $composer);
            }
            $composer.endGroup(false);
            // Text's bits 4-6 move to slot 0 and modifier's bits 1-3 move to slot 1, matching
            // Text's first two arguments.
            TextBlock.Text(text, modifier2, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, style$iv$iv, $composer, $dirty2 >> 3 & 0xe | $dirty2 << 3 & 0x70, 0, 65532);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new InfoRestart(modifier2, text, $changed, $default));
        }
    }
}
