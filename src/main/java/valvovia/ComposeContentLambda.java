/*
 * Packs many unrelated Compose content bodies behind one Function3, so one class serves as scoped
 * content for columns, rows, chips, dialogs and list items, and also as two builders that return
 * Modifier values instead of emitting UI. invoke first checks variant: a value of zero or more
 * hands the call to invokeCaptured, which reads the four-value fields; otherwise the switch on
 * caseId runs with the single captured object. Most composable bodies keep the same order: fold
 * the first argument's change bits into the Int third argument, ask shouldExecute whether to run,
 * then either emit UI or call skipToGroupEnd. Callbacks handed to children are stored in composer
 * slots through rememberedValue and updateRememberedValue and rebuilt only when their inputs
 * change, so children get stable instances across recompositions.
 */
package valvovia;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import android.content.res.Configuration;
import androidx.compose.ui.graphics.vector.VectorPainter;
import com.belroro.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;

/**
 * One class carries several unrelated lambda bodies, and caseId picks which one runs. The meaning
 * of captured and of the three invoke arguments depends on the case, so a value of the wrong type
 * for its case fails with ClassCastException at the cast. Case 3 returns a Boolean, the default
 * case returns a Modifier, and every other case returns Unit. The four-value constructors set
 * variant instead, and their bodies run in invokeCaptured.
 */
public final class ComposeContentLambda implements Function3 {
    // Selects which of the merged lambda bodies runs in invoke.
    public final int caseId;
    /**
     * Value fixed at construction for the caseId switch. Each case casts it to its own type, such
     * as a view model, a UI state, a painter or a callback. Every four-value constructor leaves it
     * null.
     */
    public final Object captured;

    /**
     * Builds an instance for the caseId switch. Setting variant to -1 keeps invoke out of
     * invokeCaptured, and the four-value fields stay null because no caseId body reads them.
     */
    public ComposeContentLambda(int i, Object obj) {
        this.caseId = i;
        this.captured = obj;
        this.variant = -1;
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Instances from the four-value constructors carry caseId -1, so they must be routed to
        // invokeCaptured here before the caseId switch is reached.
        if (this.variant >= 0) {
            return invokeCaptured(obj, obj2, obj3);
        }
        int iIntValue;
        int iIntValue2;
        // Sentinel that rememberedValue returns for a slot that has never been written. Each
        // remember block below compares against it so its value is built on first composition.
        Object emptyMarker7 = Composer.Companion.getEmpty();
        // Change value for a first argument reported as different. Case 0 lowers it to 2, meaning
        // unchanged, when composer.changed(str) is false.
        int i2 = 4;
        switch (this.caseId) {
            case 0:
                // Title bar whose back action calls onBackClick on the captured view model. obj is
                // the title text, obj2 the composer and obj3 the change flags.
                BackNavigationViewModel backNavigationViewModel = (BackNavigationViewModel) this.captured;
                String str = (String) obj;
                Composer composer = (Composer) obj2;
                Integer num = (Integer) obj3;
                int iIntValue4 = num.intValue();
                str.getClass();
                // Bits under mask 6 are zero when the caller did not know whether str changed, so
                // the composer is asked and the answer is stored: 4 if changed, 2 if not. Example:
                // flags 0 and an unchanged title give 0 | 2 = 2.
                if ((iIntValue4 & 6) == 0) {
                    if (!composer.changed(str)) {
                        i2 = 2;
                    }
                    iIntValue4 |= i2;
                }
                // The body can be skipped only when flags & 19 equals 18, meaning the 16 bit and
                // the 2 bit are set and the 1 bit is clear; the low bit is passed along as the
                // second argument. With flags 2 from the example above and no 16 bit, 2 != 18, so
                // the body runs.
                if (composer.shouldExecute((iIntValue4 & 19) != 18, iIntValue4 & 1)) {
                    // The method reference is kept in the slot and rebuilt only when a different
                    // view model instance arrives. SettingsTitleBar therefore gets the same
                    // callback object on recompositions that change only the title.
                    boolean zChangedInstance = composer.changedInstance(backNavigationViewModel);
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChangedInstance || objRememberedValue == emptyMarker7) {
                        objRememberedValue = new MethodReference(0, backNavigationViewModel, BackNavigationViewModel.class, "onBackClick", "onBackClick()V", 0, 1);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // Shifting the flags left by 3 moves str's change bits from mask 14 into mask
                    // 112, which lines up with str being the second argument here. Example: 2 << 3
                    // = 16, which survives & 112.
                    ComposeScreensKt.SettingsTitleBar((Function0) (ActionLambda) objRememberedValue, str, null, true, false, true, composer, (iIntValue4 << 3) & 112 | 224256, 4);
                } else {
                    // Nothing is emitted; the composer moves past this group and keeps what the
                    // previous composition produced for it.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Column content that renders the collection held by the captured screen state.
                // getClass() on the scope serves only to throw NullPointerException when it is
                // null.
                CollectionScreenState collectionScreenState = (CollectionScreenState) this.captured;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue5 = ((Integer) obj3).intValue();
                columnScope.getClass();
                // No first-argument bits are folded in for this body, so the test reads only the 1
                // and 16 bits: the body is skipped only when flags & 17 equals 16.
                if (composer2.shouldExecute((iIntValue5 & 17) != 16, iIntValue5 & 1)) {
                    VideoCollection collection = collectionScreenState.collection;
                    ListContentTypeBuilder listContentTypeBuilder = VideoCollection.Companion;
                    ContentRenderer.renderCollection(collection, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                // Shows the captured item's name, resolved as a string resource, as plain text in
                // the scope. Case 5 does the same with a TitledEntry's title.
                LabeledItem labeledItem = (LabeledItem) this.captured;
                WeightScope weightScope = (WeightScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue6 = ((Integer) obj3).intValue();
                weightScope.getClass();
                if (composer3.shouldExecute((iIntValue6 & 17) != 16, iIntValue6 & 1)) {
                    TextBlock.text(ComposeSupportKt.stringResource(labeledItem.getName(), composer3), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                // Selection setter rather than UI: obj and obj2 are the requested start and end
                // offsets and obj3 is a flag. It returns TRUE only when it has reported a new
                // value through onChange, and FALSE otherwise.
                TextSelectionController controller = (TextSelectionController) this.captured;
                int iIntValue7 = ((Integer) obj).intValue();
                int iIntValue8 = ((Integer) obj2).intValue();
                boolean zBooleanValue = ((Boolean) obj3).booleanValue();
                // When the flag is false, both offsets are first passed through
                // offsetMapping.mapOffset. When it is true, they are used as given.
                if (!zBooleanValue) {
                    iIntValue7 = controller.offsetMapping.mapOffset(iIntValue7);
                }
                if (!zBooleanValue) {
                    iIntValue8 = controller.offsetMapping.mapOffset(iIntValue8);
                }
                // An unfocused controller rejects every request without touching the selection
                // state.
                if (!controller.focused) {
                    return Boolean.FALSE;
                }
                // The current selection is packed into one long, with the start in the high 32
                // bits and the end in the low 32. For a range from 3 to 7 the long is (3L << 32) |
                // 7, so j >> 32 gives 3 and j & 4294967295L gives 7. A request for 3 and 7 then
                // returns FALSE as a no-op.
                long j = controller.value.selection;
                int i4 = TextRange.ZERO;
                if (iIntValue7 == ((int) (j >> 32)) && iIntValue8 == ((int) (j & 4294967295L))) {
                    return Boolean.FALSE;
                }
                // Either offset below 0 or above the text length clears suppression, sets the
                // handle mode to None and rejects the request; the length itself is allowed.
                // Example: with text of length 5, offsets 2 and 6 fail because 6 > 5.
                if (Math.min(iIntValue7, iIntValue8) < 0 || Math.max(iIntValue7, iIntValue8) > controller.value.text.text.length()) {
                    ListItemState listItemState = controller.selectionState;
                    listItemState.setSuppressed(false);
                    listItemState.setMode(SelectionHandle.None);
                    return Boolean.FALSE;
                }
                // A flagged request or a collapsed range (start == end) also resets the handles to
                // None. Only a real range from unflagged offsets marks the state pending instead.
                if (zBooleanValue || iIntValue7 == iIntValue8) {
                    ListItemState listItemState2 = controller.selectionState;
                    listItemState2.setSuppressed(false);
                    listItemState2.setMode(SelectionHandle.None);
                } else {
                    controller.selectionState.markPending(true);
                }
                // The new value keeps the current text, and its selection is built from the two
                // offsets; the composition argument is null.
                controller.callbacks.onChange.invoke(new TextFieldValue(controller.value.text, androidx.datastore.preferences.protobuf.n.a(iIntValue7, iIntValue8), null));
                return Boolean.TRUE;
            case 4:
                // Dialog card: renders the repository holder's content inside a clipped,
                // backgrounded, height-wrapping, full-width, padded modifier chain. The captured
                // DialogShow is passed into the inner composable lambda.
                DialogShow dialogShow = (DialogShow) this.captured;
                RepositoryHolder repositoryHolder = (RepositoryHolder) obj;
                Composer composer4 = (Composer) obj2;
                int iIntValue9 = ((Integer) obj3).intValue();
                repositoryHolder.getClass();
                // When the caller gave no change bits, bit 8 decides the comparison: clear uses
                // changed, which compares by equality, and set uses changedInstance, which
                // compares by identity. The result is stored as 4 or 2, as in case 0.
                if ((iIntValue9 & 6) == 0) {
                    iIntValue9 |= ((iIntValue9 & 8) == 0 ? composer4.changed(repositoryHolder) : composer4.changedInstance(repositoryHolder)) ? 4 : 2;
                }
                if (composer4.shouldExecute((iIntValue9 & 19) != 18, iIntValue9 & 1)) {
                    // (flags & 14) forwards the holder's change bits as they are, since the holder
                    // is also the first argument of renderContent. The inner lambda comes from
                    // composableLambda under a fixed key, so its instance is kept across
                    // recompositions.
                    RequestUtils.renderContent(repositoryHolder, PaddingModifiers.asPadding(SizeKt.fillMaxWidth(SizeModifiers.wrapContentHeight(StateFlowFactory.withBackground(ErrorSupport.clip(Modifier.Companion, CornerShapes.asymmetricCorners(16.0f, 16.0f)), ColorTokens.cardBackground, AlignmentTokens.RECTANGLE_SHAPE)), 1.0f)), ComposableLambdaKt.composableLambda(composer4, 766766806, true, new DialogContentLambda(dialogShow, 0)), composer4, (iIntValue9 & 14) | 392);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                TitledEntry titledEntry = (TitledEntry) this.captured;
                WeightScope weightScope2 = (WeightScope) obj;
                Composer composer5 = (Composer) obj2;
                int iIntValue10 = ((Integer) obj3).intValue();
                weightScope2.getClass();
                if (composer5.shouldExecute((iIntValue10 & 17) != 16, iIntValue10 & 1)) {
                    TextBlock.text(ComposeSupportKt.stringResource(titledEntry.title, composer5), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                // Empty-downloads layout for a column: an image with its height limited to 200, a
                // title, a description, a box with weight 1, a button that runs the captured
                // Function0, and a bottom spacer.
                Function0 function0 = (Function0) this.captured;
                ColumnContentScope columnContentScope = (ColumnContentScope) obj;
                Composer composer6 = (Composer) obj2;
                int iIntValue11 = ((Integer) obj3).intValue();
                columnContentScope.getClass();
                if ((iIntValue11 & 6) == 0) {
                    iIntValue = iIntValue11 | (composer6.changed(columnContentScope) ? 4 : 2);
                } else {
                    iIntValue = iIntValue11;
                }
                if (composer6.shouldExecute((iIntValue & 19) != 18, iIntValue & 1)) {
                    ImageResource imageResourcePainterResource = ComposablesKt.painterResource(2131230909, 0, composer6);
                    float fResolveDimen = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer6);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    AnimationBuilder.Image(imageResourcePainterResource, null, SizeModifiers.heightIn(PaddingModifiers.padding(modifierCompanion, 0.0f, fResolveDimen, 0.0f, 0.0f, 13), 0.0f, 200.0f, 1), null, null, 0.0f, null, composer6, 56, 120);
                    String strStringResource = ComposeSupportKt.stringResource(R.string.watching_download_skeleton_title, composer6);
                    ColorPalette colorPalette = ColorPalette.INSTANCE;
                    TextStyle2 textStyle2TitleLargeStyle = TextStyles2.titleLargeStyle(colorPalette, composer6);
                    TextBlock.text(strStringResource, PaddingModifiers.padding(modifierCompanion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer6), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, textStyle2TitleLargeStyle, composer6, 0, 0, 65020);
                    String strDescription = ComposeSupportKt.stringResource(R.string.watching_download_skeleton_desc_tablet, composer6);
                    TextStyle2 textStyle2BodyStyle = TextStyles2.bodyStyle(colorPalette, composer6);
                    TextBlock.text(strDescription, PaddingModifiers.padding(modifierCompanion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer6), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, textStyle2BodyStyle, composer6, 0, 0, 65020);
                    // The box gets weight 1.0 from the column scope, so it takes the column's
                    // leftover height and places the button and spacer after that space.
                    ComposeSupportKt.boxLayout(composer6, ColumnContentScope.weightModifier(columnContentScope, modifierCompanion, 1.0f));
                    Modifier buttonModifier = PaddingModifiers.padding(SizeModifiers.width(modifierCompanion, DimenResolver.dimensionResource(R.dimen.max_btn_width_for_tablet, composer6)), 0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer6), 7);
                    // The captured Function0 is the button's click action and is passed through
                    // without being remembered here.
                    EmptyStateView.render(0, 8, ComposeSupportKt.stringResource(R.string.watching_download_skeleton_button, composer6), function0, composer6, buttonModifier, false);
                    BottomInsetSpacer.placeholder(0, composer6, null);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                // Only the second argument is read; the first and third are ignored and no
                // composer is involved. The position goes to the captured function's target
                // together with a fixed center alignment.
                ActionSink actionSink = (ActionSink) obj2;
                ((DispatchFunction) this.captured).target.onSelect(actionSink.position, Tagged3.centerAlignment);
                return Unit.INSTANCE;
            case 8:
                // Header slot for a download: live broadcasts and items without a positive season
                // number get a 16dp spacer, and all others get a season badge. Season 0 or -1
                // takes the spacer path; season 2 shows a badge for 2.
                DownloadEntity downloadEntity = (DownloadEntity) this.captured;
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer7 = (Composer) obj2;
                int iIntValue12 = ((Integer) obj3).intValue();
                columnScope2.getClass();
                if (composer7.shouldExecute((iIntValue12 & 17) != 16, iIntValue12 & 1)) {
                    boolean z = downloadEntity.isLiveBroadcast();
                    int i5 = downloadEntity.getSeasonNumber();
                    if (z || i5 <= 0) {
                        // Each branch opens its own replaceable group with a distinct key, so
                        // switching between spacer and badge replaces the group instead of reusing
                        // slots laid out for the other branch.
                        composer7.startReplaceableGroup(1512626511);
                        ComposeHelpersKt.SpacerOfWidth(DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer7), composer7, 0);
                        composer7.endReplaceableGroup();
                    } else {
                        composer7.startReplaceableGroup(1512617966);
                        PreviewContent.seasonBadge(i5, 6, composer7, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
                        composer7.endReplaceableGroup();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                // Geo error screen: an optional logo, then a weighted, padded column node holding
                // an image, a fixed title and the state's message.
                GeoErrorState geoErrorState = (GeoErrorState) this.captured;
                ColumnContentScope columnContentScope2 = (ColumnContentScope) obj;
                Composer composer8 = (Composer) obj2;
                int iIntValue13 = ((Integer) obj3).intValue();
                columnContentScope2.getClass();
                if ((iIntValue13 & 6) == 0) {
                    iIntValue13 |= composer8.changed(columnContentScope2) ? 4 : 2;
                }
                if (composer8.shouldExecute((iIntValue13 & 19) != 18, iIntValue13 & 1)) {
                    if (geoErrorState.hasLogo) {
                        composer8.startReplaceableGroup(-896370038);
                        AnimationBuilder.Image(ResultUtils.toPainter(ResultKt.drawableResource(R.drawable.ic_obverix_logo, 6, composer8), composer8), null, PaddingModifiers.padding(Modifier.Companion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer8), 0.0f, 0.0f, 13), null, null, 0.0f, null, composer8, 56, 120);
                        composer8.endReplaceableGroup();
                    } else {
                        // The empty group with its own key keeps one group on both paths, so
                        // toggling hasLogo swaps one group for the other.
                        composer8.startReplaceableGroup(-896057713);
                        composer8.endReplaceableGroup();
                    }
                    // The column fills the width with start and end padding of 24dp and takes
                    // weight 1.0 from the enclosing column scope.
                    Modifier columnModifier = ColumnContentScope.weightModifier(columnContentScope2, SizeKt.fillMaxWidth(PaddingModifiers.paddingStartEnd(Modifier.Companion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer8), 1), 1.0f), 1.0f);
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.measurePolicy(AlignmentTokens.CENTER_ARRANGEMENT, MultiTypeHelper.VERTICAL_CENTER, composer8, 54);
                    // The node's inputs are read before startNode: the composite key hash, the
                    // current composition locals and the materialized modifier.
                    int compoundKeyHash = Long.hashCode(composer8.compoundKeyHash);
                    LocalValueMap localValueMap = composer8.currentLocalMap();
                    Modifier materializedModifier = CloseableUtils.materializeModifier(composer8, columnModifier);
                    UiNode.Companion.getClass();
                    NodeFactory nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Opens the column's layout node, creating it on first composition.
                    composer8.startNode();
                    // inserting is true on first composition, when the node must be created. Later
                    // compositions reuse the existing node and only push updated values into it.
                    if (composer8.inserting) {
                        composer8.createNode(nodeFactory);
                    } else {
                        composer8.useNode();
                    }
                    // Measure policy, locals, key hash and modifier are all pushed into the node
                    // before any child is emitted.
                    NodeUpdater.set(columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer8);
                    NodeUpdater.set(localValueMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer8);
                    NodeUpdater.set(compoundKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer8);
                    NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer8);
                    NodeUpdater.set(materializedModifier, ComposeUiNode.Companion.getSetModifier(), composer8);
                    // Everything emitted from here until endReplaceableGroup(true) becomes a child
                    // of this column node.
                    AnimationBuilder.Image(ComposablesKt.painterResource(2131230932, 0, composer8), null, new FloatFlagSpec(1.0f, false), null, null, 0.0f, null, composer8, 56, 120);
                    String strStringResource2 = ComposeSupportKt.stringResource(R.string.geo_error_title, composer8);
                    ColorPalette colorPalette2 = ColorPalette.INSTANCE;
                    TextStyle2 textStyle2HeadlineStyle = TextStyles2.headlineStyle(colorPalette2, composer8);
                    TextBlock.text(strStringResource2, PaddingModifiers.padding(Modifier.Companion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer8), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, textStyle2HeadlineStyle, composer8, 0, 0, 65020);
                    String message = geoErrorState.message;
                    TextStyle2 textStyle2BodyStyle2 = TextStyles2.bodyStyle(colorPalette2, composer8);
                    TextBlock.text(message, PaddingModifiers.padding(Modifier.Companion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer8), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, textStyle2BodyStyle2, composer8, 0, 0, 65020);
                    // Closes the node opened by startNode above; the two calls must stay paired.
                    composer8.endReplaceableGroup(true);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                // Connection error screen laid out like case 9, except that the image and title
                // depend on connectionType and the body text is HTML loaded from getMessageRes.
                DownloadsUiState downloadsUiState = (DownloadsUiState) this.captured;
                ColumnContentScope columnContentScope3 = (ColumnContentScope) obj;
                Composer composer9 = (Composer) obj2;
                int iIntValue14 = ((Integer) obj3).intValue();
                columnContentScope3.getClass();
                if ((iIntValue14 & 6) == 0) {
                    iIntValue2 = iIntValue14 | (composer9.changed(columnContentScope3) ? 4 : 2);
                } else {
                    iIntValue2 = iIntValue14;
                }
                if (composer9.shouldExecute((iIntValue2 & 19) != 18, iIntValue2 & 1)) {
                    if (downloadsUiState.showLogo) {
                        composer9.startReplaceableGroup(780408983);
                        AnimationBuilder.Image(ResultUtils.toPainter(ResultKt.drawableResource(R.drawable.ic_obverix_logo, 6, composer9), composer9), null, PaddingModifiers.padding(Modifier.Companion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer9), 0.0f, 0.0f, 13), null, null, 0.0f, null, composer9, 56, 120);
                        composer9.endReplaceableGroup();
                    } else {
                        composer9.startReplaceableGroup(780744372);
                        composer9.endReplaceableGroup();
                    }
                    Modifier columnModifier2 = ColumnContentScope.weightModifier(columnContentScope3, SizeKt.fillMaxWidth(PaddingModifiers.paddingStartEnd(Modifier.Companion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer9), 1), 1.0f), 1.0f);
                    ColumnMeasurePolicy columnMeasurePolicy2 = ColumnLayout.measurePolicy(AlignmentTokens.CENTER_ARRANGEMENT, MultiTypeHelper.VERTICAL_CENTER, composer9, 54);
                    int compoundKeyHash2 = Long.hashCode(composer9.compoundKeyHash);
                    LocalValueMap localValueMap2 = composer9.currentLocalMap();
                    Modifier materializedModifier2 = CloseableUtils.materializeModifier(composer9, columnModifier2);
                    UiNode.Companion.getClass();
                    NodeFactory nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                    // Opens the column's layout node, creating it on first composition.
                    composer9.startNode();
                    if (composer9.inserting) {
                        composer9.createNode(nodeFactory2);
                    } else {
                        composer9.useNode();
                    }
                    NodeUpdater.set(columnMeasurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy(), composer9);
                    NodeUpdater.set(localValueMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer9);
                    NodeUpdater.set(compoundKeyHash2, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer9);
                    NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer9);
                    NodeUpdater.set(materializedModifier2, ComposeUiNode.Companion.getSetModifier(), composer9);
                    int i6;
                    // SERVER selects one drawable and every other connection type selects the
                    // other. The title below makes the same split between api_error_title and
                    // internet_connection_title.
                    switch (downloadsUiState.connectionType) {
                        case SERVER:
                            i6 = 2131230932;
                            break;
                        default:
                            i6 = 2131230934;
                            break;
                    }
                    AnimationBuilder.Image(ComposablesKt.painterResource(i6, 0, composer9), null, new FloatFlagSpec(1.0f, false), null, EmptyMarker7.ERROR_IMAGE_SCALE, 0.0f, null, composer9, 24632, 104);
                    ConnectionType connectionType = downloadsUiState.connectionType;
                    ConnectionType connectionType2 = ConnectionType.SERVER;
                    String strStringResource3 = ComposeSupportKt.stringResource(connectionType == connectionType2 ? R.string.api_error_title : R.string.internet_connection_title, composer9);
                    ColorPalette colorPalette3 = ColorPalette.INSTANCE;
                    TextStyle2 textStyle2TitleLargeStyle2 = TextStyles2.titleLargeStyle(colorPalette3, composer9);
                    TextBlock.text(strStringResource3, SizeKt.fillMaxWidth(PaddingModifiers.paddingStartEnd(PaddingModifiers.padding(Modifier.Companion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer9), 0.0f, 0.0f, 13), DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer9), 0.0f, 2), 1.0f), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, textStyle2TitleLargeStyle2, composer9, 0, 0, 65020);
                    String strStringResource4 = ComposeSupportKt.stringResource(downloadsUiState.getMessageRes(), composer9);
                    TextStyle2 textStyle2BodyStyle3 = TextStyles2.bodyStyle(colorPalette3, composer9);
                    SettingsLocalKey settingsLocalKey = DividerRenderer.THEME_SETTINGS;
                    // All three device flags come from the same composition local. The chain below
                    // checks phone first, then tablet, then TV, so phone wins when several are
                    // set. Top padding: phone 16dp, tablet 24dp, TV 12dp; when none is set, the
                    // bare Modifier is kept.
                    boolean booleanValue = ((ThemeSettings) composer9.consume(settingsLocalKey)).isPhone;
                    boolean booleanValue2 = ((ThemeSettings) composer9.consume(settingsLocalKey)).isTablet;
                    boolean booleanValue3 = ((ThemeSettings) composer9.consume(settingsLocalKey)).isTv;
                    Object obj4 = Modifier.Companion;
                    if (booleanValue) {
                        obj4 = PaddingModifiers.padding(Modifier.Companion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer9), 0.0f, 0.0f, 13);
                    } else if (booleanValue2) {
                        obj4 = PaddingModifiers.padding(Modifier.Companion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer9), 0.0f, 0.0f, 13);
                    } else if (booleanValue3) {
                        obj4 = PaddingModifiers.padding(Modifier.Companion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_12dp, composer9), 0.0f, 0.0f, 13);
                    }
                    // The chosen top padding is extended with start and end padding of 16dp and
                    // full width before it reaches HtmlText.
                    HtmlTextKt.HtmlText(SizeKt.fillMaxWidth(PaddingModifiers.paddingStartEnd((Modifier) obj4, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer9), 0.0f, 2), 1.0f), strStringResource4, null, null, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, null, null, textStyle2BodyStyle3, null, composer9, 0, 0, 784380);
                    // Closes the column node opened by startNode in this case.
                    composer9.endReplaceableGroup(true);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                // Adapter from a RepositoryItem to the captured composable lambda: the item is
                // wrapped in a RepositoryHolder kept in the slot, and the lambda is called with
                // that holder.
                ComposableLambda composableLambda = (ComposableLambda) this.captured;
                RepositoryItem repositoryItem = (RepositoryItem) obj;
                Composer composer10 = (Composer) obj2;
                int iIntValue15 = ((Integer) obj3).intValue();
                repositoryItem.getClass();
                if ((iIntValue15 & 6) == 0) {
                    iIntValue15 |= ((iIntValue15 & 8) == 0 ? composer10.changed(repositoryItem) : composer10.changedInstance(repositoryItem)) ? 4 : 2;
                }
                if (composer10.shouldExecute((iIntValue15 & 19) != 18, iIntValue15 & 1)) {
                    // The holder is rebuilt when the caller already marked the item as different
                    // ((flags & 14) == 4), or when bit 8 is set and the composer reports a change.
                    // Example: flags 4 gives 4 & 14 = 4 and a new holder; flags 2 reuses the
                    // cached holder unless the slot is empty.
                    boolean zChanged = (iIntValue15 & 14) == 4 || ((iIntValue15 & 8) != 0 && composer10.changed(repositoryItem));
                    Object objRememberedValue5 = composer10.rememberedValue();
                    if (zChanged || objRememberedValue5 == emptyMarker7) {
                        objRememberedValue5 = new RepositoryHolder(repositoryItem);
                        composer10.updateRememberedValue(objRememberedValue5);
                    }
                    composableLambda.invoke((RepositoryHolder) objRememberedValue5, composer10, 0);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                // Empty-devices content for a column: the captured image sized by a column-scope
                // modifier, then a headline and a description, each with 24dp side padding.
                ImageResource imageResource = (ImageResource) this.captured;
                ColumnContentScope columnContentScope4 = (ColumnContentScope) obj;
                Composer composer11 = (Composer) obj2;
                int iIntValue16 = ((Integer) obj3).intValue();
                columnContentScope4.getClass();
                if ((iIntValue16 & 6) == 0) {
                    iIntValue16 |= composer11.changed(columnContentScope4) ? 4 : 2;
                }
                if (composer11.shouldExecute((iIntValue16 & 19) != 18, iIntValue16 & 1)) {
                    Modifier.Companion modifierCompanion2 = Modifier.Companion;
                    AnimationBuilder.Image(imageResource, null, columnContentScope4.asModifier(modifierCompanion2, 1.0f, false), null, null, 0.0f, null, composer11, 56, 120);
                    String strStringResource5 = ComposeSupportKt.stringResource(R.string.settings_empty_devices_title, composer11);
                    ColorPalette colorPalette4 = ColorPalette.INSTANCE;
                    TextStyle2 textStyle2HeadlineStyle2 = TextStyles2.headlineStyle(colorPalette4, composer11);
                    float fResolveDimen2 = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer11);
                    TextBlock.text(strStringResource5, PaddingModifiers.padding(modifierCompanion2, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer11), fResolveDimen2, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer11), 0.0f, 8), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, textStyle2HeadlineStyle2, composer11, 0, 0, 65020);
                    String strStringResource6 = ComposeSupportKt.stringResource(R.string.settings_empty_devices_desc, composer11);
                    TextStyle2 textStyle2BodyStyle4 = TextStyles2.bodyStyle(colorPalette4, composer11);
                    float fResolveDimen3 = DimenResolver.dimensionResource(R.dimen.margin_padding_12dp, composer11);
                    TextBlock.text(strStringResource6, PaddingModifiers.padding(modifierCompanion2, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer11), fResolveDimen3, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer11), 0.0f, 8), 0L, 0L, 0L, new BorderSpec(3), 0L, 3, false, 0, 0, null, textStyle2BodyStyle4, composer11, 0, 48, 62972);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                // Promo card: a poster image that fills the chip, with a fallback drawable and
                // inner content built from the chip scope, followed by a collection badge whose
                // spec holds two #FFFFFF colour strings.
                ShowcaseLinePromoSubject showcaseLinePromoSubject = (ShowcaseLinePromoSubject) this.captured;
                ChipScope chipScope = (ChipScope) obj;
                Composer composer12 = (Composer) obj2;
                int iIntValue17 = ((Integer) obj3).intValue();
                chipScope.getClass();
                if ((iIntValue17 & 6) == 0) {
                    iIntValue17 |= composer12.changed(chipScope) ? 4 : 2;
                }
                if (composer12.shouldExecute((iIntValue17 & 19) != 18, iIntValue17 & 1)) {
                    Modifier.Companion modifierCompanion3 = Modifier.Companion;
                    // The inner lambda comes from composableLambda under a fixed key and captures
                    // the chip scope, so it is kept across recompositions.
                    ComposeSupportKt.imageWithContent(showcaseLinePromoSubject.layeredAssets.name.get(), SizeKt.fillMaxSize(modifierCompanion3, 1.0f), null, EmptyMarker7.POSTER_SCALE, null, 2131230913, ComposableLambdaKt.composableLambda(composer12, 112331659, true, new ComposableContentLambda(10, chipScope)), composer12, 12586032, 84);
                    CornerSize cornerSize = CornerSize.Collection;
                    Badge.render(new BadgeSpec(0, 100, ComposeSupportKt.stringResource(R.string.collection_title, composer12), "#FFFFFF", null, "#FFFFFF"), cornerSize, true, PaddingModifiers.padding(modifierCompanion3, DimenResolver.dimensionResource(R.dimen.margin_padding_28dp, composer12), DimenResolver.dimensionResource(R.dimen.margin_padding_32dp, composer12), 0.0f, 0.0f, 12), composer12, 440, 0);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Modifier builder, not UI: it returns the input modifier extended through
                // composed with two remembered functions. The flags argument is only null-checked,
                // and the whole body runs inside its own replaceable group.
                ListItemState listItemState3 = (ListItemState) this.captured;
                Modifier modifier2 = (Modifier) obj;
                Composer composer13 = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer13.startReplaceableGroup(1980580247);
                Density density = (Density) composer13.consume(LocalDensity.current);
                // A mutable state starting at TransitionOffset(0L) is created once for this slot.
                // It has no key, so it is kept when the captured state or the density changes.
                Object objRememberedValue2 = composer13.rememberedValue();
                if (objRememberedValue2 == emptyMarker7) {
                    objRememberedValue2 = Preconditions.mutableStateOf(new TransitionOffset(0L));
                    composer13.updateRememberedValue(objRememberedValue2);
                }
                MutableValue mutableValue = (MutableValue) objRememberedValue2;
                // The Function0 holds both the captured state and the shared mutable state. It is
                // rebuilt only when a different ListItemState instance arrives.
                boolean zChangedInstance2 = composer13.changedInstance(listItemState3);
                Object objRememberedValue3 = composer13.rememberedValue();
                if (zChangedInstance2 || objRememberedValue3 == emptyMarker7) {
                    objRememberedValue3 = new DispatchingFunction0(26, listItemState3, mutableValue);
                    composer13.updateRememberedValue(objRememberedValue3);
                }
                Function0 function02 = (Function0) objRememberedValue3;
                // The Function1 depends on density, so a density change rebuilds it while the
                // mutable state stays the same object.
                boolean zChanged2 = composer13.changed(density);
                Object objRememberedValue4 = composer13.rememberedValue();
                if (zChanged2 || objRememberedValue4 == emptyMarker7) {
                    objRememberedValue4 = new MeasureLambda(density, mutableValue, 2);
                    composer13.updateRememberedValue(objRememberedValue4);
                }
                Function1 function1 = (Function1) objRememberedValue4;
                InspectorInfoProvider inspectorInfoProvider = InspectableValues.NO_INSPECTOR_INFO;
                // Both remembered functions travel together in ScreenContent to composed, and the
                // modifier it returns is the result of this case.
                Modifier modifier2D = CloseableUtils.composed(modifier2, new ScreenContent(11, (Object) function02, (Object) function1));
                composer13.endReplaceableGroup();
                return modifier2D;
        }
    }

    // Selects the body for the four-value constructors; -1 for the (caseId, captured) one.
    public final int variant;
    /**
     * Four captured values for invokeCaptured. The field each value lands in depends on the
     * constructor, and each variant casts the fields back in that same layout.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Variant 4 device card: the screen state goes into third and the menu state into second,
     * matching the casts in case 4 rather than the parameter order.
     */
    public ComposeContentLambda(Configuration configuration, DeviceChangeScreenState deviceChangeScreenState, Function1 function1, MutableBooleanState mutableBooleanState) {
        this.caseId = -1;
        this.captured = null;
        this.variant = 4;
        this.first = configuration;
        this.third = deviceChangeScreenState;
        this.fourth = function1;
        this.second = mutableBooleanState;
    }

    /**
     * Runs the bodies of the four-value constructors.
     */
    private Object invokeCaptured(Object scope, Object composer, Object changed) {
        int variant = this.variant;
        // Plain modifier used by variants 3, 5 and the default body. Variant 6 returns it
        // unchanged when its menu conditions fail.
        Modifier baseModifier = Modifier.Companion;
        // Sentinel compared with rememberedValue so each remember block builds its value on first
        // composition.
        SlotValue empty = SlotDefaults.EMPTY;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each variant renders a different composable body from the four captured values.
        switch (variant) {
            case 0:
                // Email step of an auth form: a title, the email field, a submit button and, while
                // the field is focused, a hint with option chips and a phone-login link. Every
                // callback wraps the captured onEvent.
                InputEmail inputEmail = (InputEmail) first;
                MutableBooleanState focusedState = (MutableBooleanState) second;
                EventSink eventSink = (EventSink) third;
                Function1 onEvent = (Function1) fourth;
                ResultRecord resultRecord = (ResultRecord) scope;
                Composer composeComposer = (Composer) composer;
                int flags = ((Integer) changed).intValue();
                resultRecord.getClass();
                if (composeComposer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    float topSpacing = ComposeHelpers.topSpacing(composeComposer);
                    Modifier modifier = Modifier.Companion;
                    TextUnitFactory.spacer(composeComposer, SizeModifiers.height(modifier, topSpacing));
                    String title = TextUnitFactory.stringResource(R.string.united_auth_title_email, composeComposer);
                    TextStyle2 titleStyle = ComposeHelpers.titleStyle(composeComposer);
                    TextBlock.text(title, null, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, titleStyle, composeComposer, 0, 0, 65022);
                    String emailLabel = TextUnitFactory.stringResource(R.string.email, composeComposer);
                    PhoneNumber emailValue = inputEmail.value;
                    String emailError = inputEmail.error;
                    Modifier fieldPadding = PaddingModifiers.padding(modifier, 0.0f, ComposeHelpers.fieldTopPadding(composeComposer), 0.0f, 0.0f, 13);
                    // The focus listener writes into focusedState and is rebuilt only when a
                    // different state object is passed. The field's modifier calls it when the
                    // field's state changes.
                    boolean focusStateChanged = composeComposer.changed(focusedState);
                    Object focusListener = composeComposer.rememberedValue();
                    if (focusStateChanged || focusListener == empty) {
                        focusListener = new StateSetter(focusedState, 2);
                        composeComposer.updateRememberedValue(focusListener);
                    }
                    Modifier fieldModifier = StateFlowFactory.onStateChanged(fieldPadding, (Function1) focusListener);
                    // onEvent feeds four remembered callbacks in this variant, each rebuilt when
                    // onEvent changes and each created with its own integer selector: 0, 5, 1 and
                    // 6.
                    boolean onEventChanged = composeComposer.changed(onEvent);
                    Object valueListener = composeComposer.rememberedValue();
                    if (onEventChanged || valueListener == empty) {
                        valueListener = new LayoutNodeSetter2(onEvent, 0);
                        composeComposer.updateRememberedValue(valueListener);
                    }
                    ListRenderer.inputField(emailValue, emailLabel, emailError, false, eventSink, 0, 0.0f, fieldModifier, null, null, (Function1) valueListener, composeComposer, 0, 872);
                    Modifier buttonModifier = PaddingModifiers.padding(modifier, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_24dp, composeComposer), 0.0f, 0.0f, 13);
                    String buttonText = TextUnitFactory.stringResource(R.string.watching_download_dialog_btn_positive, composeComposer);
                    boolean onEventChanged2 = composeComposer.changed(onEvent);
                    Object submitCallback = composeComposer.rememberedValue();
                    if (onEventChanged2 || submitCallback == empty) {
                        submitCallback = new ClickCallback(onEvent, 5);
                        composeComposer.updateRememberedValue(submitCallback);
                    }
                    ButtonFactory.primaryButton(buttonText, (Function0) submitCallback, buttonModifier, false, 0.0f, composeComposer, 0, 24);
                    // The hint block is composed only while focusedState holds true. The else
                    // branch opens an empty group with its own key, so both paths keep one group.
                    if (((Boolean) focusedState.getValue()).booleanValue()) {
                        composeComposer.startReplaceGroup(229855363);
                        String decorator = TextUnitFactory.stringResource(R.string.united_auth_decorator, composeComposer);
                        Modifier decoratorModifier = PaddingModifiers.padding(modifier, 0.0f, ComposeHelpers.decoratorTopPadding(composeComposer), 0.0f, 0.0f, 13);
                        AppTypography typography = AppTypography.INSTANCE;
                        TextStyle2 bodyStyle = TextStyles2.body(typography, composeComposer);
                        long mutedColor = AppColors.muted;
                        TextBlock.text(decorator, decoratorModifier, mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composeComposer, 0, 0, 65528);
                        List options = inputEmail.options;
                        Modifier chipsModifier = PaddingModifiers.padding(modifier, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_16dp, composeComposer), 0.0f, 0.0f, 13);
                        boolean onEventChanged3 = composeComposer.changed(onEvent);
                        Object optionListener = composeComposer.rememberedValue();
                        if (onEventChanged3 || optionListener == empty) {
                            optionListener = new LayoutNodeSetter2(onEvent, 1);
                            composeComposer.updateRememberedValue(optionListener);
                        }
                        OptionChips.chipRow(0, options, (Function1) optionListener, composeComposer, chipsModifier);
                        Modifier rowModifier = PaddingModifiers.padding(modifier, 0.0f, GimenResolver.dimension(ComposeHelpers.isExpandedLayout(composeComposer) ? R.dimen.margin_padding_32dp : R.dimen.margin_padding_24dp, composeComposer), 0.0f, 0.0f, 13);
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, Alignments.TOP, composeComposer, 0);
                        int rowKeyHash = Long.hashCode(composeComposer.compoundKeyHash);
                        LocalValueMap rowLocals = composeComposer.currentLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materialize(composeComposer, rowModifier);
                        UiNode.COMPANION.getClass();
                        NodeFactory rowFactory = ComposeUiNode.Companion.getConstructor();
                        // Row node for the hint line and the phone-login link, opened the same way
                        // as the column nodes: created on first composition, reused afterwards,
                        // then fed policy, locals, key hash and modifier.
                        composeComposer.startReusableNode();
                        if (composeComposer.inserting) {
                            composeComposer.createNode(rowFactory);
                        } else {
                            composeComposer.useNode();
                        }
                        NodeUpdater.set(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composeComposer);
                        NodeUpdater.set(rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composeComposer);
                        NodeUpdater.set(Integer.valueOf(rowKeyHash), ComposeUiNode.Companion.getSetCompositeKeyHash(), composeComposer);
                        NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composeComposer);
                        NodeUpdater.set(rowMaterialized, ComposeUiNode.Companion.getSetModifier(), composeComposer);
                        TextBlock.text(TextUnitFactory.stringResource(R.string.united_auth_decorator1, composeComposer), PaddingModifiers.padding(modifier, 0.0f, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_8dp, composeComposer), 0.0f, 11), mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles2.body(typography, composeComposer), composeComposer, 0, 0, 65528);
                        String phoneLogin = TextUnitFactory.stringResource(R.string.united_auth_desc_phone_login, composeComposer);
                        boolean onEventChanged4 = composeComposer.changed(onEvent);
                        Object phoneLoginCallback = composeComposer.rememberedValue();
                        if (onEventChanged4 || phoneLoginCallback == empty) {
                            phoneLoginCallback = new ClickCallback(onEvent, 6);
                            composeComposer.updateRememberedValue(phoneLoginCallback);
                        }
                        // The phone-login text is made clickable with the remembered callback and
                        // drawn in the link colour.
                        TextBlock.text(phoneLogin, androidx.compose.foundation.b.c(modifier, false, null, (Function0) phoneLoginCallback, 15), AppColors.link, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles2.body(typography, composeComposer), composeComposer, 0, 0, 65528);
                        // endGroup(true) closes the row node, and endGroup(false) then closes the
                        // replace group opened for the focused branch. The two calls must stay in
                        // this order, because groups close innermost first.
                        composeComposer.endGroup(true);
                        composeComposer.endGroup(false);
                    } else {
                        composeComposer.startReplaceGroup(231372782);
                        composeComposer.endGroup(false);
                    }
                } else {
                    composeComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Phone step: a title, a description, and a phone field tied to the captured focus
                // handle, with keyboard options and the input's own transformation. Two remembered
                // listeners forward to onPhoneEvent.
                FocusHandle focusHandle = (FocusHandle) first;
                Function1 onPhoneEvent = (Function1) fourth;
                InputPhone inputPhone = (InputPhone) second;
                EventSink phoneEventSink = (EventSink) third;
                ResultRecord phoneScope = (ResultRecord) scope;
                Composer phoneComposer = (Composer) composer;
                int phoneFlags = ((Integer) changed).intValue();
                phoneScope.getClass();
                if (phoneComposer.shouldExecute((phoneFlags & 17) != 16, phoneFlags & 1)) {
                    float phoneTopSpacing = ComposeHelpers.topSpacing(phoneComposer);
                    Modifier modifier2 = Modifier.Companion;
                    TextUnitFactory.spacer(phoneComposer, SizeModifiers.height(modifier2, phoneTopSpacing));
                    String phoneTitle = TextUnitFactory.stringResource(R.string.united_auth_title_phone, phoneComposer);
                    AppTypography phoneTypography = AppTypography.INSTANCE;
                    TextStyle2 phoneTitleStyle = TextStyles2.headline(phoneTypography, phoneComposer);
                    TextBlock.text(phoneTitle, null, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, phoneTitleStyle, phoneComposer, 0, 0, 65022);
                    Modifier descriptionModifier = PaddingModifiers.padding(modifier2, 0.0f, ComposeHelpers.descriptionTopPadding(phoneComposer), 0.0f, 0.0f, 13);
                    String phoneDescription = TextUnitFactory.stringResource(R.string.united_auth_desc_phone, phoneComposer);
                    TextStyle2 phoneDescriptionStyle = TextStyles2.body(phoneTypography, phoneComposer);
                    TextBlock.text(phoneDescription, descriptionModifier, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, phoneDescriptionStyle, phoneComposer, 0, 0, 65020);
                    Modifier phoneFieldPadding = FocusModifiers.focusHandle(PaddingModifiers.padding(modifier2, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_24dp, phoneComposer), 0.0f, 0.0f, 13), focusHandle);
                    boolean phoneEventChanged = phoneComposer.changed(onPhoneEvent);
                    Object phoneFocusListener = phoneComposer.rememberedValue();
                    if (phoneEventChanged || phoneFocusListener == empty) {
                        phoneFocusListener = new LayoutNodeSetter2(onPhoneEvent, 2);
                        phoneComposer.updateRememberedValue(phoneFocusListener);
                    }
                    Modifier phoneFieldModifier = StateFlowFactory.onStateChanged(phoneFieldPadding, (Function1) phoneFocusListener);
                    String phoneLabel = TextUnitFactory.stringResource(R.string.phone_digit, phoneComposer);
                    PhoneNumber phoneValue = inputPhone.value;
                    String phoneError = inputPhone.error;
                    TextFieldSpec maxKeyboardOptions = new TextFieldSpec(4, 7, 115);
                    PhoneTransformation phoneTransformation = inputPhone.transformation;
                    boolean phoneEventChanged2 = phoneComposer.changed(onPhoneEvent);
                    Object phoneValueListener = phoneComposer.rememberedValue();
                    if (phoneEventChanged2 || phoneValueListener == empty) {
                        phoneValueListener = new LayoutNodeSetter2(onPhoneEvent, 3);
                        phoneComposer.updateRememberedValue(phoneValueListener);
                    }
                    ListRenderer.inputField(phoneValue, phoneLabel, phoneError, false, phoneEventSink, 0, 0.0f, phoneFieldModifier, maxKeyboardOptions, phoneTransformation, (Function1) phoneValueListener, phoneComposer, 0, 104);
                } else {
                    phoneComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                // Toggle row: asks labelProvider for a label during composition and calls
                // Checks.fail when the label is blank. It then renders the label with TRUE, the
                // field holder, the trailing content and onToggle.
                Function2 labelProvider = (Function2) first;
                ToggleState toggleState = (ToggleState) second;
                // third is cast to PaymentParams before use as a Function3, so any value stored
                // there must be of that type.
                Function3 trailingContent = (PaymentParams) third;
                Function0 onToggle = (Function0) fourth;
                FieldHolder fieldHolder = (FieldHolder) scope;
                Composer toggleComposer = (Composer) composer;
                int toggleFlags = ((Integer) changed).intValue();
                if ((toggleFlags & 6) == 0) {
                    toggleFlags |= toggleComposer.changed(fieldHolder) ? 4 : 2;
                }
                if (toggleComposer.shouldExecute((toggleFlags & 19) != 18, toggleFlags & 1)) {
                    String label = (String) labelProvider.invoke(toggleComposer, 0);
                    // StringsKt.isBlank treats an empty string and a whitespace-only string alike,
                    // so both reach Checks.fail.
                    if (StringsKt.isBlank(label)) {
                        Checks.fail("Label must not be blank");
                    }
                    toggleState.getClass();
                    // Shifting left by 9 moves the holder's change bits from mask 14 into mask
                    // 7168. Example: 4 << 9 = 2048, which survives & 7168.
                    ToggleRenderer.DEFAULT.render(label, Boolean.TRUE, fieldHolder, trailingContent, onToggle, toggleComposer, (toggleFlags << 9) & 7168);
                } else {
                    toggleComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                // Chip content: the title, subtitle, option and selection callback go straight to
                // ChipItems.chip, sized to fill the chip scope.
                String chipTitle = (String) first;
                String chipSubtitle = (String) second;
                SelectionOption selectionOption = (SelectionOption) third;
                Function1 onChipSelected = (Function1) fourth;
                ChipScope chipScope = (ChipScope) scope;
                Composer chipComposer = (Composer) composer;
                int chipFlags = ((Integer) changed).intValue();
                chipScope.getClass();
                if (chipComposer.shouldExecute((chipFlags & 17) != 16, chipFlags & 1)) {
                    ChipItems.chip(chipTitle, chipSubtitle, selectionOption, onChipSelected, SizeKt.fillMaxSize(baseModifier, 1.0f), chipComposer, 24576);
                } else {
                    chipComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                // Device card: an image sized from the screen height, a caption naming either the
                // current device or its last activity, then provided content built from the state,
                // the callback and the menu state.
                Configuration configuration = (Configuration) first;
                DeviceChangeScreenState deviceChangeScreenState = (DeviceChangeScreenState) third;
                Function1 onDeviceEvent = (Function1) fourth;
                MutableBooleanState deviceMenuState = (MutableBooleanState) second;
                ResultRecord deviceScope = (ResultRecord) scope;
                Composer deviceComposer = (Composer) composer;
                int deviceFlags = ((Integer) changed).intValue();
                deviceScope.getClass();
                if (deviceComposer.shouldExecute((deviceFlags & 17) != 16, deviceFlags & 1)) {
                    float imageTop = GimenResolver.dimension(R.dimen.margin_padding_36dp, deviceComposer);
                    float imageStart = GimenResolver.dimension(R.dimen.margin_padding_16dp, deviceComposer);
                    float imageEnd = GimenResolver.dimension(R.dimen.margin_padding_16dp, deviceComposer);
                    Modifier modifier3 = Modifier.Companion;
                    // The image's required height is 12% of screenHeightDp, and its width follows
                    // the 1.25 aspect ratio. An 800dp screen gives 96dp high and 120dp wide.
                    Modifier imageModifier = AspectRatioModifiers.aspectRatio(SizeModifiers.requiredHeight(PaddingModifiers.padding(modifier3, imageStart, imageTop, imageEnd, 0.0f, 8), configuration.screenHeightDp * 0.12f), 1.25f, true);
                    String imageUrl = deviceChangeScreenState.imageUrl;
                    ScaleMode scaleMode = ScaleMode.ORIGINAL;
                    TextUnitFactory.remoteImage(imageUrl, imageModifier, null, SlotValue.DEFAULT_SCALE, scaleMode, null, null, deviceComposer, 27648, 100);
                    String caption;
                    // The two captions use replace groups with distinct keys, each closed right
                    // after its text is read, so the choice does not shift later slots.
                    if (deviceChangeScreenState.isCurrent) {
                        deviceComposer.startReplaceGroup(-1895328389);
                        caption = TextUnitFactory.stringResource(R.string.settings_devices_item_current_device, deviceComposer);
                        deviceComposer.endGroup(false);
                    } else {
                        deviceComposer.startReplaceGroup(-1895325084);
                        // lastActivity is the single format argument for
                        // settings_devices_item_when.
                        caption = TextUnitFactory.formattedStringResource(R.string.settings_devices_item_when, new Object[]{deviceChangeScreenState.lastActivity}, deviceComposer);
                        deviceComposer.endGroup(false);
                    }
                    float captionStart = GimenResolver.dimension(R.dimen.margin_padding_16dp, deviceComposer);
                    float captionEnd = GimenResolver.dimension(R.dimen.margin_padding_16dp, deviceComposer);
                    TextBlock.text(caption, SizeKt.fillMaxWidth(PaddingModifiers.padding(modifier3, captionStart, GimenResolver.dimension(R.dimen.margin_padding_16dp, deviceComposer), captionEnd, 0.0f, 8), 1.0f), AppColors.muted, 0L, 0L, new BorderSpec(3), 0L, 2, false, 1, 0, null, null, deviceComposer, 0, 3120, 120312);
                    // The content lambda is remembered under a fixed key and run with
                    // TextLocals.LOCAL provided as ProvidedValues.DEFAULT.
                    LocalProviders.provide(TextLocals.LOCAL.provides(ProvidedValues.DEFAULT), ListRenderer2.rememberLambda(-169879202, new ComposeLambdaWrapper(27, deviceChangeScreenState, onDeviceEvent, deviceMenuState), deviceComposer), deviceComposer, 56);
                } else {
                    deviceComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                // Info page: a logo, a weighted centered column with an image, title and
                // description, then a bottom column with one full-width action button running
                // onAction.
                String headerTitle = (String) first;
                String headerDescription = (String) second;
                String actionText = (String) third;
                Function0 onAction = (Function0) fourth;
                ResultRecord columnScope = (ResultRecord) scope;
                Composer composer5 = (Composer) composer;
                int flags5 = ((Integer) changed).intValue();
                columnScope.getClass();
                // The scope's change bits are folded in as 4 or 2, as in case 0 of invoke, before
                // the skip test.
                if ((flags5 & 6) == 0) {
                    flags5 |= composer5.changed(columnScope) ? 4 : 2;
                }
                if (composer5.shouldExecute((flags5 & 19) != 18, flags5 & 1)) {
                    VectorPainter logoPainter = VectorPainters.rememberPainter(VectorResources.vectorResource(R.drawable.ic_obverix_logo, 6, composer5), composer5);
                    float logoTop = GimenResolver.dimension(R.dimen.margin_padding_16dp, composer5);
                    Modifier modifier4 = Modifier.Companion;
                    Images.image(logoPainter, null, PaddingModifiers.padding(modifier4, 0.0f, logoTop, 0.0f, 0.0f, 13), null, null, 0.0f, null, composer5, 56, 120);
                    HorizontalAlign centerAlignment = Alignments.CENTER_HORIZONTALLY;
                    VerticalArrange centerArrangement = Arrangements.CENTER;
                    Modifier contentModifier = ResultRecord.weight(columnScope, SizeKt.fillMaxWidth(PaddingModifiers.symmetricPadding(modifier4, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_24dp, composer5), 1), 1.0f), 1.0f);
                    ColumnPolicy contentPolicy = ColumnPolicies.columnPolicy(centerArrangement, centerAlignment, composer5, 54);
                    int contentKeyHash = Long.hashCode(composer5.compoundKeyHash);
                    LocalValueMap contentLocals = composer5.currentLocalMap();
                    Modifier contentMaterialized = ComposedModifierKt.materialize(composer5, contentModifier);
                    UiNode.COMPANION.getClass();
                    // The node factory and setters are fetched once and reused for both column
                    // nodes below.
                    NodeFactory nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(nodeFactory);
                    } else {
                        composer5.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(contentPolicy, setMeasurePolicy, composer5);
                    NodeSetter setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(contentLocals, setLocals, composer5);
                    NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.set(Integer.valueOf(contentKeyHash), setKeyHash, composer5);
                    NodeInitializer initNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    NodeUpdater.init(initNode, composer5);
                    NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(contentMaterialized, setModifier, composer5);
                    Images.image(PainterResources.painterResource(2131230932, 0, composer5), null, new WeightModifier(1.0f, false), null, null, 0.0f, null, composer5, 56, 120);
                    AppTypography typography5 = AppTypography.INSTANCE;
                    TextStyle2 headerStyle = TextStyles2.headline(typography5, composer5);
                    TextBlock.text(headerTitle, PaddingModifiers.padding(modifier4, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_24dp, composer5), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, headerStyle, composer5, 0, 0, 65020);
                    TextStyle2 descriptionStyle = TextStyles2.body(typography5, composer5);
                    TextBlock.text(headerDescription, PaddingModifiers.padding(modifier4, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_16dp, composer5), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer5, 0, 0, 65020);
                    // Closes the content column before the actions column opens, so the two
                    // columns are siblings, not nested.
                    composer5.endGroup(true);
                    // The actions column gets 16dp horizontal padding and 24dp bottom padding,
                    // wrapped by scrollModifier.
                    Modifier actionsModifier = ListRenderer2.scrollModifier(composer5, PaddingModifiers.padding(PaddingModifiers.symmetricPadding(modifier4, GimenResolver.dimension(R.dimen.margin_padding_16dp, composer5), 0.0f, 2), 0.0f, 0.0f, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_24dp, composer5), 7));
                    ColumnPolicy actionsPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, centerAlignment, composer5, 48);
                    int actionsKeyHash = Long.hashCode(composer5.compoundKeyHash);
                    LocalValueMap actionsLocals = composer5.currentLocalMap();
                    Modifier actionsMaterialized = ComposedModifierKt.materialize(composer5, actionsModifier);
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(nodeFactory);
                    } else {
                        composer5.useNode();
                    }
                    NodeUpdater.set(actionsPolicy, setMeasurePolicy, composer5);
                    NodeUpdater.set(actionsLocals, setLocals, composer5);
                    NodeHelpers.setKeyHash(actionsKeyHash, composer5, setKeyHash, composer5, initNode);
                    NodeUpdater.set(actionsMaterialized, setModifier, composer5);
                    ButtonFactory.primaryButton(actionText, onAction, SizeKt.fillMaxWidth(modifier4, 1.0f), false, 0.0f, composer5, 384, 24);
                    // Closes the actions column node opened by its startReusableNode.
                    composer5.endGroup(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                // Modifier builder: attaches a menu through withMenu only when the settings flag
                // is on, the selection gate is active, the selection is collapsed and
                // fontFamilyHolder is not a ColorValue whose value is 16. Otherwise
                // Modifier.Companion is returned.
                FontFamilyHolder fontFamilyHolder = (FontFamilyHolder) first;
                SelectionGate selectionGate = (SelectionGate) second;
                PhoneNumber fieldValue = (PhoneNumber) third;
                MenuTarget menuTarget = (MenuTarget) fourth;
                Modifier receiver = (Modifier) scope;
                Composer composer6 = (Composer) composer;
                ((Integer) changed).getClass();
                composer6.startReplaceGroup(-84507373);
                boolean flag = ((Boolean) composer6.consume(CompositionLocals.LOCAL_FLAG)).booleanValue();
                // The menu state is rebuilt whenever the LOCAL_FLAG value changes, so its flag
                // matches the value read in this composition.
                boolean flagChanged = composer6.changedFlag(flag);
                Object menuStateValue = composer6.rememberedValue();
                if (flagChanged || menuStateValue == empty) {
                    menuStateValue = new MenuStateHolder(flag);
                    composer6.updateRememberedValue(menuStateValue);
                }
                MenuStateHolder menuState = (MenuStateHolder) menuStateValue;
                boolean notExcluded = !(fontFamilyHolder instanceof ColorValue && ((ColorValue) fontFamilyHolder).value == 16L);
                // All four conditions are evaluated on each call, and && stops at the first false
                // one.
                if (((Boolean) ((FeatureSettings) (SettingsSource) composer6.consume(CompositionLocals.LOCAL_SETTINGS)).enabled.getValue()).booleanValue() && selectionGate.isActive() && TextRangeValue.isCollapsed(fieldValue.selection) && notExcluded) {
                    composer6.startReplaceGroup(-707487962);
                    AnnotatedText text = fieldValue.text;
                    long selection = fieldValue.selection;
                    TextRangeValue selectionRange = new TextRangeValue(selection);
                    boolean menuStateChanged = composer6.changedInstance(menuState);
                    Object effect = composer6.rememberedValue();
                    if (menuStateChanged || effect == empty) {
                        effect = new SuspendAction(menuState, null, 17);
                        composer6.updateRememberedValue(effect);
                    }
                    // Text and selection are passed as the effect's keys, so the effect is tied to
                    // both values.
                    Effects.launchedEffect(text, selectionRange, (Function2) effect, composer6);
                    // The non-short-circuit | makes every changed and changedInstance call run
                    // each time. Each call reads its own slot, so skipping one after an earlier
                    // true result would misalign the later checks.
                    boolean menuInputsChanged = composer6.changedInstance(menuState) | composer6.changedInstance(menuTarget) | composer6.changed(fieldValue) | composer6.changedInstance(selectionGate) | composer6.changed(fontFamilyHolder);
                    Object menuAction = composer6.rememberedValue();
                    if (menuInputsChanged || menuAction == empty) {
                        MenuAction action = new MenuAction(menuState, menuTarget, fieldValue, selectionGate, fontFamilyHolder, 4);
                        composer6.updateRememberedValue(action);
                        menuAction = action;
                    }
                    baseModifier = MenuModifiers.withMenu(receiver, (Function1) menuAction);
                    composer6.endGroup(false);
                } else {
                    composer6.startReplaceGroup(-705473241);
                    composer6.endGroup(false);
                }
                // Closes the outer group opened at the start; both branches above close their
                // inner group first.
                composer6.endGroup(false);
                return baseModifier;
            default:
                // Genre list: a column node over the plain modifier, an optional header, then the
                // genre's list with its list, scroll and focus state and two callbacks wrapping
                // onGenreEvent.
                Function2 header = (Function2) first;
                Genre genre = (Genre) second;
                Function1 onGenreEvent = (Function1) fourth;
                LayoutSpec layoutSpec = (LayoutSpec) third;
                ContentScope contentScope = (ContentScope) scope;
                Composer composer7 = (Composer) composer;
                int flags7 = ((Integer) changed).intValue();
                contentScope.getClass();
                if (composer7.shouldExecute((flags7 & 17) != 16, flags7 & 1)) {
                    ColumnPolicy listPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer7, 0);
                    int listKeyHash = Long.hashCode(composer7.compoundKeyHash);
                    LocalValueMap listLocals = composer7.currentLocalMap();
                    Modifier listMaterialized = ComposedModifierKt.materialize(composer7, baseModifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory listFactory = ComposeUiNode.Companion.getConstructor();
                    composer7.startReusableNode();
                    if (composer7.inserting) {
                        composer7.createNode(listFactory);
                    } else {
                        composer7.useNode();
                    }
                    NodeUpdater.set(listPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer7);
                    NodeUpdater.set(listLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer7);
                    NodeUpdater.set(Integer.valueOf(listKeyHash), ComposeUiNode.Companion.getSetCompositeKeyHash(), composer7);
                    NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer7);
                    NodeUpdater.set(listMaterialized, ComposeUiNode.Companion.getSetModifier(), composer7);
                    // A null header still opens a group, with a different key, so both paths close
                    // with the same endGroup(false).
                    if (header == null) {
                        composer7.startReplaceGroup(2013339933);
                    } else {
                        composer7.startReplaceGroup(-1459074204);
                        header.invoke(composer7, 0);
                    }
                    composer7.endGroup(false);
                    ListState listState = genre.listState;
                    ScrollConfig scrollConfig = genre.scrollConfig;
                    FocusConfig focusConfig = genre.focusConfig;
                    List items = genre.items;
                    boolean genreEventChanged = composer7.changed(onGenreEvent);
                    Object itemCallback = composer7.rememberedValue();
                    if (genreEventChanged || itemCallback == empty) {
                        itemCallback = new PairCallback(onGenreEvent, 29);
                        composer7.updateRememberedValue(itemCallback);
                    }
                    Function2 onItem = (Function2) itemCallback;
                    boolean genreEventChanged2 = composer7.changed(onGenreEvent);
                    Object eventMapper = composer7.rememberedValue();
                    if (genreEventChanged2 || eventMapper == empty) {
                        eventMapper = new EventMapper(onGenreEvent, 14);
                        composer7.updateRememberedValue(eventMapper);
                    }
                    // layoutSpec.contentPadding is applied as padding on the list's modifier.
                    GenreLists.list(listState, scrollConfig, focusConfig, items, onItem, (Function1) eventMapper, PaddingModifiers.paddingFrom(baseModifier, layoutSpec.contentPadding), composer7, 0);
                    // Closes the column node opened by startReusableNode in this body.
                    composer7.endGroup(true);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the four values in parameter order. Any variant of 0 or more routes invoke to
     * invokeCaptured, where values without a matching case reach the default body.
     */
    public ComposeContentLambda(Object first, Object second, Object third, Object fourth, int variant) {
        this.caseId = -1;
        this.captured = null;
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Variant 2 toggle row; the fields follow the parameter order here.
     */
    public ComposeContentLambda(Function2 labelProvider, ToggleState toggleState, Function3 trailingContent, Function0 onToggle) {
        this.caseId = -1;
        this.captured = null;
        this.variant = 2;
        this.first = labelProvider;
        this.second = toggleState;
        this.third = trailingContent;
        this.fourth = onToggle;
    }

    /**
     * Variant 7, which invokeCaptured handles in its default branch; layoutSpec goes into third
     * and onGenreEvent into fourth.
     */
    public ComposeContentLambda(Function2 header, Genre genre, Function1 onGenreEvent, LayoutSpec layoutSpec) {
        this.caseId = -1;
        this.captured = null;
        this.variant = 7;
        this.first = header;
        this.second = genre;
        this.fourth = onGenreEvent;
        this.third = layoutSpec;
    }

    /**
     * Variant 1 phone step: onPhoneEvent is stored in fourth and eventSink in third, matching the
     * casts in case 1.
     */
    public ComposeContentLambda(FocusHandle focusHandle, Function1 onPhoneEvent, InputPhone inputPhone, EventSink eventSink) {
        this.caseId = -1;
        this.captured = null;
        this.variant = 1;
        this.first = focusHandle;
        this.fourth = onPhoneEvent;
        this.second = inputPhone;
        this.third = eventSink;
    }
}
