/*
 * Composable body shared by two detail card layouts, chosen by type. Type 0 draws a wide card with
 * a backdrop image, color gradients, a badge, a logo or title, an info row and a description; any
 * other type draws a poster card with an age icon and a badge. Both build their layout nodes
 * inline: start a reusable node, create or reuse it, set measure policy, locals, key hash and
 * modifier, then close it with end(true) in reverse order of opening. Values that depend on state
 * or callback are remembered and rebuilt only when those inputs change, and an EMPTY state emits
 * nothing.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import com.belroro.repositories.models.VideoType;

/**
 * Invoked with the Composer as p0 and the caller's changed-flag Integer as p1; it always returns
 * Unit.
 */
public final class DetailsContentLambda implements Function2 {
    /**
     * Passed together with state into the DetailsClickAction that each layout installs as its
     * click handler.
     */
    public final Function1 callback;
    public final CatalogueVideo2 state;
    /**
     * 0 selects the wide layout; every other value selects the poster layout.
     */
    public final int type;

    public DetailsContentLambda(int type, Function1 callback, CatalogueVideo2 state) {
        this.type = type;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int type = this.type;
        BoxAligner boxScope = BoxAligner.INSTANCE;
        // The sentinel that rememberedValue returns when nothing has been stored yet; every
        // remember check below compares against it.
        Object empty = Composer.Companion.getEmpty();
        Function1 callback = this.callback;
        CatalogueVideo2 state = this.state;
        Composer composer = (Composer)p0;
        switch(type) {
            case 0: {
                int changedFlags = (Integer)p1;
                HorizontalAlign start = MultiTypeHelper.START;
                // Runs the body unless the low two bits of the flags equal 2 and the composer
                // allows skipping; in the skip case skipToGroupEnd keeps the previously emitted
                // content.
                if(composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    boolean isEmpty = state == CatalogueVideo2.EMPTY;
                    ImageResource images = state.images;
                    // An EMPTY state returns before any node is opened, so nothing is drawn for
                    // it.
                    if(isEmpty) {
                        return Unit.INSTANCE;
                    }
                    boolean colorChanged = composer.changed(state);
                    Object object0 = composer.rememberedValue();
                    // Parsed again whenever state changes, so the accent follows its mainColor.
                    if(colorChanged || object0 == empty) {
                        String colorText = state.mainColor;
                        long parsedColor = TextStreamsKt.parseColor(ColorTokens.DEFAULT_COLOR, colorText);
                        // Wrapping the color in a state holder lets both gradients below read it
                        // through getValue.
                        object0 = Preconditions.stateOf(new ColorAlpha(parsedColor));
                        composer.updateRememberedValue(object0);
                    }
                    ValueHolder accentColor = (MutableValue)object0;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier modifier0 = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
                    // Uses | rather than || so both changed() calls always run and record their
                    // slots, which keeps the composer's slot order stable.
                    boolean wChanged = composer.changed(callback) | composer.changed(state);
                    Object object2 = composer.rememberedValue();
                    if(wChanged || object2 == empty) {
                        // Keyed on both callback and state, so a new click action is created only
                        // when either of them changes; the 0 mirrors this layout's type.
                        object2 = new DetailsClickAction(0, callback, state);
                        composer.updateRememberedValue(object2);
                    }
                    Modifier modifier1 = ModifierExtensions.clickable(modifier0, false, 0.0f, (Function0)object2, composer, 7);
                    BoxAlign topStart = MultiTypeHelper.TOP_START;
                    LayoutPolicy boxPolicy0 = BoxLayouts.boxPolicy(topStart, false);
                    // The compound key hash, current locals and materialized modifier are gathered
                    // before the node starts, then written into it by the setters below.
                    int hashCode0 = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals0 = composer.currentLocals();
                    Modifier modifier2 = ComposedModifierKt.materialize(composer, modifier1);
                    NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // While inserting, a fresh node is built from the constructor; on
                    // recomposition the existing node at this position is reused.
                    if(composer.inserting) {
                        composer.createNode(constructor);
                    }
                    else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // Setter order is measure policy, locals, key hash, the deactivated-node
                    // assertion, then modifier; the column and inner box below repeat this order
                    // with the same setter objects.
                    NodeUpdater.set(boxPolicy0, setMeasurePolicy, composer);
                    NodeSetter setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(locals0, setLocals, composer);
                    Integer keyHash = hashCode0;
                    NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.set(keyHash, setKeyHash, composer);
                    NodeAction attach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    NodeUpdater.apply(attach, composer);
                    NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(modifier2, setModifier, composer);
                    String backdropUrl = images.backdropUrl;
                    ImageScale coverScale = SlotMarker.coverScale;
                    Modifier modifier3 = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
                    Integer placeholder = 2131230910;
                    ColorAlpha[] fadeColors = new ColorAlpha[2];
                    ColorAlpha[] accentColors = new ColorAlpha[2];
                    // The backdrop fills the whole box and is emitted first, so the gradient boxes
                    // after it are drawn on top of it.
                    ComposeSupportKt.imageFromUrl(backdropUrl, modifier3, null, coverScale, null, placeholder, null, composer, 3120, 0x54);
                    Modifier modifier4 = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
                    long baseColor = ColorTokens.DEFAULT_COLOR;
                    // The accent gradient lists DEFAULT_COLOR first and the remembered accent
                    // color second.
                    accentColors[0] = new ColorAlpha(baseColor);
                    ColorAlpha accent = (ColorAlpha)accentColor.getValue();
                    long accentValue = accent.value;
                    accentColors[1] = accent;
                    BoxLayouts.box(0, composer, ModifierExtensions.background(modifier4, MultiTypeHelper.gradientOf(ArrayUtils.listOf(accentColors))));
                    Modifier modifier5 = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
                    fadeColors[0] = new ColorAlpha(baseColor);
                    // The second layer uses the accent at alpha 0.2, so it is a fainter version of
                    // the first gradient.
                    long fadedColor = ColorAlpha.withAlpha(0.2f, ((ColorAlpha)accentColor.getValue()).value);
                    fadeColors[1] = new ColorAlpha(fadedColor);
                    BoxLayouts.box(0, composer, ModifierExtensions.background(modifier5, MultiTypeHelper.gradientOf(ArrayUtils.listOf(fadeColors))));
                    Modifier modifier6 = SizeKt.fillMaxHeight(modifierCompanion, 1.0f);
                    // A top-aligned column with start horizontal alignment stacks the badge, the
                    // logo box, the info row and the description.
                    ColumnMeasurePolicy columnMeasurePolicy0 = BoxLayoutFactory.columnPolicy(AlignmentTokens.TOP, start, composer, 0);
                    int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals1 = composer.currentLocals();
                    Modifier modifier7 = ComposedModifierKt.materialize(composer, modifier6);
                    composer.startReusableNode();
                    if(composer.inserting) {
                        composer.createNode(constructor);
                    }
                    else {
                        composer.useNode();
                    }
                    NodeUpdater.set(columnMeasurePolicy0, setMeasurePolicy, composer);
                    NodeUpdater.set(locals1, setLocals, composer);
                    NodeUpdater.set(hashCode1, setKeyHash, composer);
                    NodeUpdater.apply(attach, composer);
                    NodeUpdater.set(modifier7, setModifier, composer);
                    // Each branch opens a replace group with its own key, so switching between
                    // badge and no badge replaces the content instead of mismatching slots.
                    if(!state.badge.equals(Badge.NONE)) {
                        composer.startReplaceGroup(-1073076105);
                        Badge badge = state.badge;
                        BadgeSize badgeSize = BadgeSize.Small;
                        float top = DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer);
                        // The badge is padded by margin_padding_8dp, the same value being used as
                        // its top padding.
                        BadgeComposables.badge(badge, badgeSize, true, PaddingModifiers.padding(modifierCompanion, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer), top, 0.0f, 0.0f, 12), composer, 440, 0);
                        composer.end(false);
                    }
                    else {
                        composer.startReplaceGroup(-1072603293);
                        composer.end(false);
                    }
                    float top1 = DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer);
                    Modifier modifier8 = PaddingModifiers.padding(modifierCompanion, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_12dp, composer), top1, 0.0f, 0.0f, 12).then(new FloatFlagSpec(1.0f, true));
                    LayoutPolicy boxPolicy1 = BoxLayouts.boxPolicy(topStart, false);
                    int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals2 = composer.currentLocals();
                    Modifier modifier9 = ComposedModifierKt.materialize(composer, modifier8);
                    composer.startReusableNode();
                    if(composer.inserting) {
                        composer.createNode(constructor);
                    }
                    else {
                        composer.useNode();
                    }
                    NodeUpdater.set(boxPolicy1, setMeasurePolicy, composer);
                    NodeUpdater.set(locals2, setLocals, composer);
                    NodeUpdater.set(hashCode2, setKeyHash, composer);
                    NodeUpdater.apply(attach, composer);
                    NodeUpdater.set(modifier9, setModifier, composer);
                    // The logo area is full height and half width, aligned by OVERLAY_ALIGNMENT
                    // inside the inner box.
                    Modifier modifier10 = SizeKt.fillMaxWidth(SizeKt.fillMaxHeight(modifierCompanion, 1.0f), 0.5f);
                    BoxAlign overlayAlignment = MultiTypeHelper.OVERLAY_ALIGNMENT;
                    Modifier modifier11 = boxScope.align(modifier10, overlayAlignment);
                    ImageScale logoScale = SlotMarker.logoScale;
                    ScaleMode scaleMode0 = ScaleMode.WIDTH;
                    // The logo request is made even when logoUrl is empty; the title fallback
                    // below covers that case.
                    ComposeSupportKt.imageFromUrl(images.logoUrl, modifier11, overlayAlignment, logoScale, scaleMode0, null, null, composer, 28032, 0x60);
                    // Any non-empty logoUrl suppresses the title, so the title text appears only
                    // when logoUrl is empty.
                    if(images.logoUrl.length() > 0) {
                        composer.startReplaceGroup(-1640245155);
                        composer.end(false);
                    }
                    else {
                        // No logo: show the title as text instead
                        composer.startReplaceGroup(-1640569694);
                        String title = state.title;
                        TypographyStyle titleStyle = TextStyles.titleStyle(TypographySet.DEFAULT, composer);
                        TextBlock.text(title, boxScope.align(modifierCompanion, overlayAlignment), 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 0xC30, 0xD7FC);
                        composer.end(false);
                    }
                    // Closes the inner logo box; the column and the outer box are closed at the
                    // end of this branch.
                    composer.end(true);
                    // The info row is full width with horizontal padding from the 12dp resource.
                    // Its top padding is the 12dp resource when ThemeSettings.expanded is true and
                    // the 8dp resource otherwise, and its bottom padding is the 8dp resource.
                    Modifier modifier12 = PaddingModifiers.padding(PaddingModifiers.paddingSymmetric(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_12dp, composer), 0.0f, 2), 0.0f,
                            ((ThemeSettings)composer.consume(ThemeLocals.SETTINGS)).expanded
                            ? ComposeHelpers.groupDimension(composer, -1934686125, com.belroro.R.dimen.margin_padding_12dp, composer, false)
                            : ComposeHelpers.groupDimension(composer, -1934684206, com.belroro.R.dimen.margin_padding_8dp, composer, false), 0.0f,
                            DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer), 5);
                    // Group 832022922 wraps all info-row item building and is closed right after
                    // the season count group.
                    composer.startReplaceGroup(832022922);
                    ArrayList arrayList0 = new ArrayList();
                    double rating = state.rating;
                    int seasonCount = state.seasonCount;
                    // The rating appears only when positive, as String.valueOf, so 7.5 gives 7.5
                    // and 0.0 adds nothing.
                    if(rating > 0.0) {
                        String ratingText = String.valueOf(rating);
                        arrayList0.add(new RatingText(ratingText));
                    }
                    // The age is always added with a plus sign, so an age of 16 yields 16+.
                    String ageText = state.ageRating.age + "+";
                    arrayList0.add(new AgeRestriction(ageText));
                    int yearTo = state.yearTo;
                    int yearFrom = state.yearFrom;
                    String yearText;
                    // A yearFrom of 0 gives no year item. Equal years or a MOVIE give yearFrom
                    // alone, and a SEASON also gives yearFrom alone. A yearTo of 0 gives the
                    // video_info_year_from string with yearFrom; otherwise both years are joined
                    // by an em dash, so 1 and 3 give 1—3.
                    if(yearFrom == 0) {
                        composer.startReplaceGroup(1732133056);
                        composer.end(false);
                        yearText = "";
                    }
                    else {
                        VideoType contentType;
                        // The assignment inside the condition reads contentType only when the
                        // years differ; with equal years the MOVIE check is skipped and the else
                        // branch runs.
                        if(yearFrom != yearTo && (contentType = state.contentType) != VideoType.MOVIE) {
                            if(contentType == VideoType.SEASON) {
                                composer.startReplaceGroup(194427400);
                                composer.end(false);
                                yearText = String.valueOf(yearFrom);
                            }
                            else if(yearTo == 0) {
                                composer.startReplaceGroup(194428888);
                                yearText = ComposeSupportKt.stringResource(com.belroro.R.string.video_info_year_from, new Object[]{yearFrom}, composer);
                                composer.end(false);
                            }
                            else {
                                composer.startReplaceGroup(1732407935);
                                composer.end(false);
                                yearText = yearFrom + "\u2014" + yearTo;
                            }
                        }
                        else {
                            composer.startReplaceGroup(194425352);
                            composer.end(false);
                            yearText = String.valueOf(yearFrom);
                        }
                    }
                    // Empty year text, which comes from a yearFrom of 0, is left out of the row.
                    if(yearText.length() > 0) {
                        arrayList0.add(new YearText(yearText));
                    }
                    // Category names come first, then label names, merged into one tag list that
                    // is added even when both are empty.
                    ArrayList arrayList1 = new ArrayList();
                    Iterable categories = (Iterable)state.categories;
                    // Capacity hint only; the loop still adds every name.
                    int categoryCapacity = CollectionUtils.sizeOrDefault(categories, 10);
                    ArrayList categoryNames = new ArrayList(categoryCapacity);
                    for(Category category : (Iterable<Category>)categories) {
                        categoryNames.add(category.name);
                    }
                    arrayList1.addAll(categoryNames);
                    Iterable labels = (Iterable)state.labels;
                    int labelCapacity = CollectionUtils.sizeOrDefault(labels, 10);
                    ArrayList labelNames = new ArrayList(labelCapacity);
                    for(Label label : (Iterable<Label>)labels) {
                        labelNames.add(label.name);
                    }
                    arrayList1.addAll(labelNames);
                    arrayList0.add(new TagList(arrayList1));
                    // The season count uses the video_season_count plural resource, so the wording
                    // follows the count; zero or negative adds no item.
                    if(seasonCount > 0) {
                        composer.startReplaceGroup(1846970717);
                        String s1 = ComposeSupportKt.pluralStringResource(com.belroro.R.plurals.video_season_count, seasonCount, new Object[]{seasonCount}, composer);
                        arrayList0.add(new SeasonCountText(s1));
                    }
                    else {
                        composer.startReplaceGroup(1421570236);
                    }
                    // The first end closes the season-count group opened in either branch above;
                    // the second closes group 832022922.
                    composer.end(false);
                    composer.end(false);
                    // The list passed here is ordered rating, age, year, tags, season count, with
                    // absent items skipped.
                    FlowUtils.infoRow(modifier12, arrayList0, 3, start, composer, 3456);
                    String s2 = state.description;
                    TypographyStyle textStyle1 = TextStyles.bodyStyle(TypographySet.DEFAULT, composer);
                    float bottom = DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer);
                    // The description uses the 12dp resource as its first padding value and the
                    // 8dp resource as its bottom padding.
                    TextBlock.text(s2, PaddingModifiers.padding(modifierCompanion, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_12dp, composer), 0.0f, 0.0f, bottom, 6), 0L, 0L, 0L, null, 0L, 2, false, 3, 0, null, textStyle1, composer, 0, 0xC30, 0xD7FC);
                    // Closes the column, then the outer box, undoing the node starts in reverse
                    // order.
                    composer.end(true);
                    composer.end(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = (Integer)p1;
                // Same skip rule as the wide layout.
                if(composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    CatalogueVideo2 emptyVideo = CatalogueVideo2.EMPTY;
                    // EMPTY returns before any node is opened, as in the wide layout.
                    if(state == emptyVideo) {
                        return Unit.INSTANCE;
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier modifier0 = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
                    boolean wChanged1 = composer.changed(callback) | composer.changed(state);
                    Object object5 = composer.rememberedValue();
                    if(wChanged1 || object5 == empty) {
                        // The click action is tagged 1 here and keyed on callback and state, as in
                        // the wide layout.
                        object5 = new DetailsClickAction(1, callback, state);
                        composer.updateRememberedValue(object5);
                    }
                    Modifier modifier1 = ModifierExtensions.clickable(modifier0, false, 0.0f, (Function0)object5, composer, 7);
                    LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(MultiTypeHelper.TOP_START, false);
                    int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    Modifier modifier10 = ComposedModifierKt.materialize(composer, modifier1);
                    NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if(composer.inserting) {
                        composer.createNode(constructor);
                    }
                    else {
                        composer.useNode();
                    }
                    NodeUpdater.set(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    NodeUpdater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    NodeUpdater.set(hashCode3, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                    NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdater.set(modifier10, ComposeUiNode.Companion.getSetModifier(), composer);
                    String posterUrl = state.images.posterUrl;
                    ImageScale coverScale = SlotMarker.coverScale;
                    // The poster image fills the box and is emitted first, so the age icon and
                    // badge draw over it.
                    ComposeSupportKt.imageFromUrl(posterUrl, SizeKt.fillMaxSize(modifierCompanion, 1.0f), null, coverScale, null, 2131230917, null, composer, 3120, 0x54);
                    if(state == emptyVideo) {
                        composer.startReplaceGroup(-503737529);
                        composer.end(false);
                    }
                    else {
                        composer.startReplaceGroup(-504184394);
                        // The age icon is resolved from state.ageRating at IconSize.Small and
                        // placed at the box's top-start alignment, inset by the 8dp resource.
                        PainterRef agePainter = Painters.painterResource(AgeIcons.iconFor(state.ageRating, IconSize.Small), 0, composer);
                        float top = DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer);
                        TextStreamsKt.drawImage(agePainter, null,
                                PaddingModifiers.padding(modifierCompanion, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer), top, 0.0f, 0.0f, 12),
                                null, null, 0.0f, null, composer, 56, 120);
                        composer.end(false);
                    }
                    // Separate replace-group keys for badge and no badge keep the slot structure
                    // distinct between the two cases.
                    if(!state.badge.equals(Badge.NONE)) {
                        composer.startReplaceGroup(-503686162);
                        // The badge is aligned with OVERLAY_ALIGNMENT and inset by the 6dp
                        // resource on two sides.
                        BadgeComposables.badge(state.badge, BadgeSize.Small, true,
                                boxScope.align(PaddingModifiers.padding(modifierCompanion, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_6dp, composer), 0.0f, 0.0f,
                                DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_6dp, composer), 6), MultiTypeHelper.OVERLAY_ALIGNMENT), composer, 440, 0);
                        composer.end(false);
                    }
                    else {
                        composer.startReplaceGroup(-503200857);
                        composer.end(false);
                    }
                    // Closes the single box opened for this layout.
                    composer.end(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
