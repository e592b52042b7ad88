package valvovia;

import com.belroro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One class carries several unrelated lambda bodies, and caseId picks which one runs. The meaning
 * of captured and of the three invoke arguments depends on the case, so a value of the wrong type
 * for its case fails with ClassCastException at the cast. Case 3 returns a Boolean, the default
 * case returns a Modifier2, and every other case returns Unit.
 */
public final class ComposeContentLambda implements SuspendFunction3 {
    // Selects which of the merged lambda bodies runs in invoke.
    public final int caseId;
    public final Object captured;

    /**
     * The caseId and captured pair must agree. For example, caseId 6 needs a Function0 and caseId
     * 9 needs a GeoErrorState.
     */
    public ComposeContentLambda(int i, Object obj) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int iIntValue;
        int iIntValue2;
        // rememberedValue returns this sentinel for a slot that has never been written. Comparing
        // against it is how each remembered object is created only once.
        EmptyMarker7 emptyMarker7 = EmptySlot.EMPTY;
        // Flag value 4 marks an argument as changed. Case 0 lowers it to 2 when the composer
        // reports the argument unchanged.
        int i2 = 4;
        switch (this.caseId) {
            case 0:
                BackNavigationViewModel backNavigationViewModel = (BackNavigationViewModel) this.captured;
                String str = (String) obj;
                Composer composer = (Composer) obj2;
                Integer num = (Integer) obj3;
                int iIntValue4 = num.intValue();
                // This forces a NullPointerException on a null title before anything is composed.
                str.getClass();
                // The argument's change bits are worked out only when bits 1 and 2 are both clear.
                // Flags the caller already supplied are kept as given.
                if ((iIntValue4 & 6) == 0) {
                    if (!composer.changed(str)) {
                        i2 = 2;
                    }
                    iIntValue4 |= i2;
                }
                // Under mask 19 the value 18 means every argument reported unchanged, so the body
                // is skipped. Bit 0 is passed on separately.
                if (composer.shouldExecute(iIntValue4 & 1, (iIntValue4 & 19) != 18)) {
                    boolean zChangedInstance = composer.changedInstance(backNavigationViewModel);
                    Object objRememberedValue = composer.rememberedValue();
                    // The method reference is rebuilt only when the view model instance changes.
                    // Otherwise the title bar keeps receiving the same callback object across
                    // recompositions.
                    if (zChangedInstance || objRememberedValue == emptyMarker7) {
                        objRememberedValue = new MethodReference(0, backNavigationViewModel, BackNavigationViewModel.class, "onBackClick", "onBackClick()V", 0, 1);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // The title's flags are shifted three bits into the slot for the second
                    // parameter. For example, 4 << 3 & 112 = 32.
                    ComposeScreensKt.SettingsTitleBar((Function0) (ActionLambda) objRememberedValue, str, null, true, false, true, composer, (iIntValue4 << 3) & 112 | 224256, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                CollectionScreenState collectionScreenState = (CollectionScreenState) this.captured;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue5 = ((Integer) obj3).intValue();
                columnScope.getClass();
                // This case has no per-argument check before the skip test, so the mask is 17 and
                // the unchanged value is 16.
                if (composer2.shouldExecute(iIntValue5 & 1, (iIntValue5 & 17) != 16)) {
                    // The collection is read from state on each run of the body. It is not
                    // remembered.
                    VideoCollection collection = collectionScreenState.collection;
                    ListContentTypeBuilder listContentTypeBuilder = VideoCollection.Companion;
                    ContentRenderer.renderCollection(collection, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                LabeledItem labeledItem = (LabeledItem) this.captured;
                WeightScope weightScope = (WeightScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue6 = ((Integer) obj3).intValue();
                weightScope.getClass();
                if (composer3.shouldExecute(iIntValue6 & 1, (iIntValue6 & 17) != 16)) {
                    TextBlock.text(ComposeSupportKt.stringResource(labeledItem.getName(), composer3), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                // The arguments are a start offset, an end offset and a flag. When the flag is
                // true, the offsets are used exactly as given. When it is false, both offsets go
                // through offsetMapping first.
                TextSelectionController controller = (TextSelectionController) this.captured;
                int iIntValue7 = ((Integer) obj).intValue();
                int iIntValue8 = ((Integer) obj2).intValue();
                boolean zBooleanValue = ((Boolean) obj3).booleanValue();
                if (!zBooleanValue) {
                    iIntValue7 = controller.offsetMapping.mapOffset(iIntValue7);
                }
                if (!zBooleanValue) {
                    iIntValue8 = controller.offsetMapping.mapOffset(iIntValue8);
                }
                // Without focus nothing changes, and the method returns false.
                if (!controller.focused) {
                    return Boolean.FALSE;
                }
                // The selection packs the start offset into the high 32 bits and the end offset
                // into the low 32 bits. For example, start 3 and end 7 is (3L << 32) | 7.
                long j = controller.value.selection;
                int i4 = TextRange.ZERO;
                // If the requested selection equals the current one, no change is sent and the
                // method returns false.
                if (iIntValue7 == ((int) (j >> 32)) && iIntValue8 == ((int) (j & 4294967295L))) {
                    return Boolean.FALSE;
                }
                // Offsets outside 0 to the text length are rejected, and the handle state is
                // reset. For example, text of length 5 with offsets (2, 6) is refused.
                if (Math.min(iIntValue7, iIntValue8) < 0 || Math.max(iIntValue7, iIntValue8) > controller.value.text.text.length()) {
                    ListItemState listItemState = controller.selectionState;
                    listItemState.setSuppressed(false);
                    listItemState.setMode(SelectionHandle.None);
                    return Boolean.FALSE;
                }
                // A collapsed range, or the flag being set, clears the handle mode. A real range
                // instead leaves the handles pending.
                if (zBooleanValue || iIntValue7 == iIntValue8) {
                    ListItemState listItemState2 = controller.selectionState;
                    listItemState2.setSuppressed(false);
                    listItemState2.setMode(SelectionHandle.None);
                } else {
                    controller.selectionState.markPending(true);
                }
                // Only this path sends a new value through onChange, and it is the only path that
                // returns true.
                controller.callbacks.onChange.invoke(new TextFieldValue(controller.value.text, androidx.datastore.preferences.protobuf.n.a(iIntValue7, iIntValue8), null));
                return Boolean.TRUE;
            case 4:
                DialogShow dialogShow = (DialogShow) this.captured;
                RepositoryHolder repositoryHolder = (RepositoryHolder) obj;
                Composer composer4 = (Composer) obj2;
                int iIntValue9 = ((Integer) obj3).intValue();
                repositoryHolder.getClass();
                if ((iIntValue9 & 6) == 0) {
                    // Bit 3 (value 8) selects identity comparison through changedInstance in place
                    // of changed.
                    iIntValue9 |= ((iIntValue9 & 8) == 0 ? composer4.changed(repositoryHolder) : composer4.changedInstance(repositoryHolder)) ? 4 : 2;
                }
                if (composer4.shouldExecute(iIntValue9 & 1, (iIntValue9 & 19) != 18)) {
                    // The flags for repositoryHolder (mask 14) are passed straight through,
                    // because it is the first argument of renderContent.
                    RequestUtils.renderContent(repositoryHolder, PaddingModifiers.asPadding(androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.p(3, StateFlowFactory.withBackground(ErrorSupport.clip(ModifierCompanion.companion, CornerShapes.asymmetricCorners(16.0f, 16.0f)), ColorTokens.cardBackground, AlignmentTokens.RECTANGLE_SHAPE)), 1.0f)), ComposeHelpers.rememberCachedState(766766806, new DialogContentLambda(dialogShow, 0), composer4), composer4, (iIntValue9 & 14) | 392);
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
                if (composer5.shouldExecute(iIntValue10 & 1, (iIntValue10 & 17) != 16)) {
                    TextBlock.text(ComposeSupportKt.stringResource(titledEntry.title, composer5), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                // The captured Function0 is handed unchanged to the button as its click action.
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
                if (composer6.shouldExecute(iIntValue & 1, (iIntValue & 19) != 18)) {
                    ImageResource imageResourcePainterResource = ComposablesKt.painterResource(2131230909, 0, composer6);
                    float fResolveDimen = DimenResolver.resolveDimen(R.dimen.margin_padding_24dp, composer6);
                    ModifierCompanion modifierCompanion = ModifierCompanion.companion;
                    AnimationBuilder.Image(imageResourcePainterResource, null, androidx.compose.foundation.layout.b.f(PaddingModifiers.padding(modifierCompanion, 0.0f, fResolveDimen, 0.0f, 0.0f, 13), 0.0f, 200.0f, 1), null, null, 0.0f, null, composer6, 56, 120);
                    String strStringResource = ComposeSupportKt.stringResource(R.string.watching_download_skeleton_title, composer6);
                    ColorPalette colorPalette = ColorPalette.INSTANCE;
                    TextStyle2 textStyle2TitleLargeStyle = TextStyles2.titleLargeStyle(colorPalette, composer6);
                    TextBlock.text(strStringResource, PaddingModifiers.padding(modifierCompanion, 0.0f, DimenResolver.resolveDimen(R.dimen.margin_padding_24dp, composer6), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, textStyle2TitleLargeStyle, composer6, 0, 0, 65020);
                    String strDescription = ComposeSupportKt.stringResource(R.string.watching_download_skeleton_desc_tablet, composer6);
                    TextStyle2 textStyle2BodyStyle = TextStyles2.bodyStyle(colorPalette, composer6);
                    TextBlock.text(strDescription, PaddingModifiers.padding(modifierCompanion, 0.0f, DimenResolver.resolveDimen(R.dimen.margin_padding_16dp, composer6), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, textStyle2BodyStyle, composer6, 0, 0, 65020);
                    // The weighted box takes the leftover column height and pushes the button and
                    // the bottom spacer down.
                    ComposeSupportKt.boxLayout(composer6, ColumnContentScope.weightModifier(columnContentScope, modifierCompanion, 1.0f));
                    Modifier2 buttonModifier = PaddingModifiers.padding(androidx.compose.foundation.layout.b.n(modifierCompanion, DimenResolver.resolveDimen(R.dimen.max_btn_width_for_tablet, composer6)), 0.0f, 0.0f, 0.0f, DimenResolver.resolveDimen(R.dimen.margin_padding_24dp, composer6), 7);
                    EmptyStateView.render(0, 8, ComposeSupportKt.stringResource(R.string.watching_download_skeleton_button, composer6), function0, composer6, buttonModifier, false);
                    BottomInsetSpacer.placeholder(0, composer6, null);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                // Only the second argument is read; the first and third are ignored.
                ActionSink actionSink = (ActionSink) obj2;
                ((DispatchFunction) this.captured).target.onSelect(actionSink.position, Tagged3.centerAlignment);
                return Unit.INSTANCE;
            case 8:
                DownloadEntity downloadEntity = (DownloadEntity) this.captured;
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer7 = (Composer) obj2;
                int iIntValue12 = ((Integer) obj3).intValue();
                columnScope2.getClass();
                if (composer7.shouldExecute(iIntValue12 & 1, (iIntValue12 & 17) != 16)) {
                    // Live broadcasts and season numbers of 0 or below get a fixed spacer. Only
                    // positive seasons show a badge.
                    boolean z = downloadEntity.isLiveBroadcast;
                    int i5 = downloadEntity.seasonNumber;
                    if (z || i5 <= 0) {
                        // Each branch opens a group with its own key, so switching branches
                        // replaces content instead of reusing the other branch's slots.
                        composer7.startReplaceableGroup(1512626511);
                        ComposeHelpersKt.SpacerOfWidth(DimenResolver.resolveDimen(R.dimen.margin_padding_16dp, composer7), composer7, 0);
                        composer7.endReplaceableGroup(false);
                    } else {
                        composer7.startReplaceableGroup(1512617966);
                        PreviewContent.seasonBadge(i5, 6, composer7, androidx.compose.foundation.layout.b.d(ModifierCompanion.companion, 1.0f));
                        composer7.endReplaceableGroup(false);
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                GeoErrorState geoErrorState = (GeoErrorState) this.captured;
                ColumnContentScope columnContentScope2 = (ColumnContentScope) obj;
                Composer composer8 = (Composer) obj2;
                int iIntValue13 = ((Integer) obj3).intValue();
                columnContentScope2.getClass();
                if ((iIntValue13 & 6) == 0) {
                    iIntValue13 |= composer8.changed(columnContentScope2) ? 4 : 2;
                }
                if (composer8.shouldExecute(iIntValue13 & 1, (iIntValue13 & 19) != 18)) {
                    if (geoErrorState.hasLogo) {
                        composer8.startReplaceableGroup(-896370038);
                        AnimationBuilder.Image(ResultUtils.toPainter(ResultKt.drawableResource(R.drawable.ic_obverix_logo, 6, composer8), composer8), null, PaddingModifiers.padding(ModifierCompanion.companion, 0.0f, DimenResolver.resolveDimen(R.dimen.margin_padding_16dp, composer8), 0.0f, 0.0f, 13), null, null, 0.0f, null, composer8, 56, 120);
                        composer8.endReplaceableGroup(false);
                    } else {
                        // The empty group keeps the group structure the same whether or not the
                        // logo is shown.
                        composer8.startReplaceableGroup(-896057713);
                        composer8.endReplaceableGroup(false);
                    }
                    Modifier2 columnModifier = ColumnContentScope.weightModifier(columnContentScope2, androidx.compose.foundation.layout.b.d(PaddingModifiers.paddingStartEnd(ModifierCompanion.companion, 0.0f, DimenResolver.resolveDimen(R.dimen.margin_padding_24dp, composer8), 1), 1.0f), 1.0f);
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.measurePolicy(AlignmentTokens.CENTER_ARRANGEMENT, MultiTypeHelper.VERTICAL_CENTER, composer8, 54);
                    int compoundKeyHash = Long.hashCode(composer8.compoundKeyHash);
                    LocalValueMap localValueMap = composer8.currentLocalMap();
                    Modifier2 materializedModifier = CloseableUtils.materializeModifier(composer8, columnModifier);
                    UiNode.Companion.getClass();
                    NodeFactory nodeFactory = NodeSetters.factory;
                    // Opens the column's layout node, creating it on first composition.
                    composer8.startNode();
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused, and the setters below update it.
                    if (composer8.inserting) {
                        composer8.createNode(nodeFactory);
                    } else {
                        composer8.useNode();
                    }
                    // Measure policy, local map and key hash are set before the modifier. The
                    // modifier is materialized from the same composer beforehand.
                    NodeUpdater.set(columnMeasurePolicy, NodeSetters.setMeasurePolicy, composer8);
                    NodeUpdater.set(localValueMap, NodeSetters.setLocalMap, composer8);
                    NodeUpdater.set(compoundKeyHash, NodeSetters.setKeyHash, composer8);
                    NodeUpdater.apply(NodeSetters.applyKeyHash, composer8);
                    NodeUpdater.set(materializedModifier, NodeSetters.setModifier, composer8);
                    AnimationBuilder.Image(ComposablesKt.painterResource(2131230932, 0, composer8), null, new FloatFlagSpec(1.0f, false), null, null, 0.0f, null, composer8, 56, 120);
                    String strStringResource2 = ComposeSupportKt.stringResource(R.string.geo_error_title, composer8);
                    ColorPalette colorPalette2 = ColorPalette.INSTANCE;
                    TextStyle2 textStyle2HeadlineStyle = TextStyles2.headlineStyle(colorPalette2, composer8);
                    TextBlock.text(strStringResource2, PaddingModifiers.padding(ModifierCompanion.companion, 0.0f, DimenResolver.resolveDimen(R.dimen.margin_padding_24dp, composer8), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, textStyle2HeadlineStyle, composer8, 0, 0, 65020);
                    String message = geoErrorState.message;
                    TextStyle2 textStyle2BodyStyle2 = TextStyles2.bodyStyle(colorPalette2, composer8);
                    TextBlock.text(message, PaddingModifiers.padding(ModifierCompanion.companion, 0.0f, DimenResolver.resolveDimen(R.dimen.margin_padding_16dp, composer8), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, textStyle2BodyStyle2, composer8, 0, 0, 65020);
                    // This closes with true, matching the startNode above. The plain branch groups
                    // close with false.
                    composer8.endReplaceableGroup(true);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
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
                if (composer9.shouldExecute(iIntValue2 & 1, (iIntValue2 & 19) != 18)) {
                    if (downloadsUiState.showLogo) {
                        composer9.startReplaceableGroup(780408983);
                        AnimationBuilder.Image(ResultUtils.toPainter(ResultKt.drawableResource(R.drawable.ic_obverix_logo, 6, composer9), composer9), null, PaddingModifiers.padding(ModifierCompanion.companion, 0.0f, DimenResolver.resolveDimen(R.dimen.margin_padding_16dp, composer9), 0.0f, 0.0f, 13), null, null, 0.0f, null, composer9, 56, 120);
                        composer9.endReplaceableGroup(false);
                    } else {
                        composer9.startReplaceableGroup(780744372);
                        composer9.endReplaceableGroup(false);
                    }
                    Modifier2 columnModifier2 = ColumnContentScope.weightModifier(columnContentScope3, androidx.compose.foundation.layout.b.d(PaddingModifiers.paddingStartEnd(ModifierCompanion.companion, 0.0f, DimenResolver.resolveDimen(R.dimen.margin_padding_24dp, composer9), 1), 1.0f), 1.0f);
                    ColumnMeasurePolicy columnMeasurePolicy2 = ColumnLayout.measurePolicy(AlignmentTokens.CENTER_ARRANGEMENT, MultiTypeHelper.VERTICAL_CENTER, composer9, 54);
                    int compoundKeyHash2 = Long.hashCode(composer9.compoundKeyHash);
                    LocalValueMap localValueMap2 = composer9.currentLocalMap();
                    Modifier2 materializedModifier2 = CloseableUtils.materializeModifier(composer9, columnModifier2);
                    UiNode.Companion.getClass();
                    NodeFactory nodeFactory2 = NodeSetters.factory;
                    // Opens the column's layout node, creating it on first composition.
                    composer9.startNode();
                    if (composer9.inserting) {
                        composer9.createNode(nodeFactory2);
                    } else {
                        composer9.useNode();
                    }
                    NodeUpdater.set(columnMeasurePolicy2, NodeSetters.setMeasurePolicy, composer9);
                    NodeUpdater.set(localValueMap2, NodeSetters.setLocalMap, composer9);
                    NodeUpdater.set(compoundKeyHash2, NodeSetters.setKeyHash, composer9);
                    NodeUpdater.apply(NodeSetters.applyKeyHash, composer9);
                    NodeUpdater.set(materializedModifier2, NodeSetters.setModifier, composer9);
                    int i6;
                    // Only SERVER selects the first image. Every other connection type, including
                    // new ones, falls to the default.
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
                    // The title follows the same rule as the image: SERVER gets the API error
                    // title, and anything else gets the connection title.
                    String strStringResource3 = ComposeSupportKt.stringResource(connectionType == connectionType2 ? R.string.api_error_title : R.string.internet_connection_title, composer9);
                    ColorPalette colorPalette3 = ColorPalette.INSTANCE;
                    TextStyle2 textStyle2TitleLargeStyle2 = TextStyles2.titleLargeStyle(colorPalette3, composer9);
                    TextBlock.text(strStringResource3, androidx.compose.foundation.layout.b.d(PaddingModifiers.paddingStartEnd(PaddingModifiers.padding(ModifierCompanion.companion, 0.0f, DimenResolver.resolveDimen(R.dimen.margin_padding_24dp, composer9), 0.0f, 0.0f, 13), DimenResolver.resolveDimen(R.dimen.margin_padding_16dp, composer9), 0.0f, 2), 1.0f), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, textStyle2TitleLargeStyle2, composer9, 0, 0, 65020);
                    String strStringResource4 = ComposeSupportKt.stringResource(downloadsUiState.getMessageRes(), composer9);
                    TextStyle2 textStyle2BodyStyle3 = TextStyles2.bodyStyle(colorPalette3, composer9);
                    SettingsLocalKey settingsLocalKey = DividerRenderer.THEME_SETTINGS;
                    // The flags are checked in order phone, tablet, TV, so if more than one is
                    // true the first one decides. If none is set, there is no top padding.
                    boolean booleanValue = ((ThemeSettings) composer9.consume(settingsLocalKey)).isPhone;
                    boolean booleanValue2 = ((ThemeSettings) composer9.consume(settingsLocalKey)).isTablet;
                    boolean booleanValue3 = ((ThemeSettings) composer9.consume(settingsLocalKey)).isTv;
                    Object obj4 = ModifierCompanion.companion;
                    if (booleanValue) {
                        obj4 = PaddingModifiers.padding(ModifierCompanion.companion, 0.0f, DimenResolver.resolveDimen(R.dimen.margin_padding_16dp, composer9), 0.0f, 0.0f, 13);
                    } else if (booleanValue2) {
                        obj4 = PaddingModifiers.padding(ModifierCompanion.companion, 0.0f, DimenResolver.resolveDimen(R.dimen.margin_padding_24dp, composer9), 0.0f, 0.0f, 13);
                    } else if (booleanValue3) {
                        obj4 = PaddingModifiers.padding(ModifierCompanion.companion, 0.0f, DimenResolver.resolveDimen(R.dimen.margin_padding_12dp, composer9), 0.0f, 0.0f, 13);
                    }
                    HtmlTextKt.HtmlText(androidx.compose.foundation.layout.b.d(PaddingModifiers.paddingStartEnd((Modifier2) obj4, DimenResolver.resolveDimen(R.dimen.margin_padding_16dp, composer9), 0.0f, 2), 1.0f), strStringResource4, null, null, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, null, null, textStyle2BodyStyle3, null, composer9, 0, 0, 784380);
                    composer9.endReplaceableGroup(true);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                ComposableLambda composableLambda = (ComposableLambda) this.captured;
                RepositoryItem repositoryItem = (RepositoryItem) obj;
                Composer composer10 = (Composer) obj2;
                int iIntValue15 = ((Integer) obj3).intValue();
                repositoryItem.getClass();
                if ((iIntValue15 & 6) == 0) {
                    iIntValue15 |= ((iIntValue15 & 8) == 0 ? composer10.changed(repositoryItem) : composer10.changedInstance(repositoryItem)) ? 4 : 2;
                }
                if (composer10.shouldExecute(iIntValue15 & 1, (iIntValue15 & 19) != 18)) {
                    // The holder is rebuilt when the caller reports the item as changed (bits 1 to
                    // 3 equal 4). If bit 3 marks the state as uncertain, the composer is asked
                    // again.
                    boolean zChanged = (iIntValue15 & 14) == 4 || ((iIntValue15 & 8) != 0 && composer10.changed(repositoryItem));
                    Object objRememberedValue5 = composer10.rememberedValue();
                    // Keeping the same holder while the item is unchanged gives the content lambda
                    // a stable instance.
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
                ImageResource imageResource = (ImageResource) this.captured;
                ColumnContentScope columnContentScope4 = (ColumnContentScope) obj;
                Composer composer11 = (Composer) obj2;
                int iIntValue16 = ((Integer) obj3).intValue();
                columnContentScope4.getClass();
                if ((iIntValue16 & 6) == 0) {
                    iIntValue16 |= composer11.changed(columnContentScope4) ? 4 : 2;
                }
                if (composer11.shouldExecute(iIntValue16 & 1, (iIntValue16 & 19) != 18)) {
                    ModifierCompanion modifierCompanion2 = ModifierCompanion.companion;
                    AnimationBuilder.Image(imageResource, null, columnContentScope4.asModifier(modifierCompanion2, 1.0f, false), null, null, 0.0f, null, composer11, 56, 120);
                    String strStringResource5 = ComposeSupportKt.stringResource(R.string.settings_empty_devices_title, composer11);
                    ColorPalette colorPalette4 = ColorPalette.INSTANCE;
                    TextStyle2 textStyle2HeadlineStyle2 = TextStyles2.headlineStyle(colorPalette4, composer11);
                    float fResolveDimen2 = DimenResolver.resolveDimen(R.dimen.margin_padding_24dp, composer11);
                    TextBlock.text(strStringResource5, PaddingModifiers.padding(modifierCompanion2, DimenResolver.resolveDimen(R.dimen.margin_padding_24dp, composer11), fResolveDimen2, DimenResolver.resolveDimen(R.dimen.margin_padding_24dp, composer11), 0.0f, 8), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, textStyle2HeadlineStyle2, composer11, 0, 0, 65020);
                    String strStringResource6 = ComposeSupportKt.stringResource(R.string.settings_empty_devices_desc, composer11);
                    TextStyle2 textStyle2BodyStyle4 = TextStyles2.bodyStyle(colorPalette4, composer11);
                    float fResolveDimen3 = DimenResolver.resolveDimen(R.dimen.margin_padding_12dp, composer11);
                    TextBlock.text(strStringResource6, PaddingModifiers.padding(modifierCompanion2, DimenResolver.resolveDimen(R.dimen.margin_padding_24dp, composer11), fResolveDimen3, DimenResolver.resolveDimen(R.dimen.margin_padding_24dp, composer11), 0.0f, 8), 0L, 0L, 0L, new BorderSpec(3), 0L, 3, false, 0, 0, null, textStyle2BodyStyle4, composer11, 0, 48, 62972);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                ShowcaseLinePromoSubject showcaseLinePromoSubject = (ShowcaseLinePromoSubject) this.captured;
                ChipScope chipScope = (ChipScope) obj;
                Composer composer12 = (Composer) obj2;
                int iIntValue17 = ((Integer) obj3).intValue();
                chipScope.getClass();
                if ((iIntValue17 & 6) == 0) {
                    iIntValue17 |= composer12.changed(chipScope) ? 4 : 2;
                }
                if (composer12.shouldExecute(iIntValue17 & 1, (iIntValue17 & 19) != 18)) {
                    ModifierCompanion modifierCompanion3 = ModifierCompanion.companion;
                    // The content lambda is cached under a fixed key, so chipScope is captured in
                    // a stable object.
                    ComposeSupportKt.imageWithContent(showcaseLinePromoSubject.layeredAssets.name.get(), androidx.compose.foundation.layout.b.c(modifierCompanion3, 1.0f), null, EmptyMarker7.POSTER_SCALE, null, 2131230913, ComposeHelpers.rememberCachedState(112331659, new ComposableContentLambda(10, chipScope), composer12), composer12, 12586032, 84);
                    CornerSize cornerSize = CornerSize.Collection;
                    // The badge is placed with start and top padding only. Its remaining arguments
                    // are fixed values.
                    Badge.render(new BadgeSpec(0, 100, ComposeSupportKt.stringResource(R.string.collection_title, composer12), "#FFFFFF", null, "#FFFFFF"), cornerSize, true, PaddingModifiers.padding(modifierCompanion3, DimenResolver.resolveDimen(R.dimen.margin_padding_28dp, composer12), DimenResolver.resolveDimen(R.dimen.margin_padding_32dp, composer12), 0.0f, 0.0f, 12), composer12, 440, 0);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ListItemState listItemState3 = (ListItemState) this.captured;
                Modifier2 modifier2 = (Modifier2) obj;
                Composer composer13 = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer13.startReplaceableGroup(1980580247);
                Density density = (Density) composer13.consume(LocalDensity.current);
                Object objRememberedValue2 = composer13.rememberedValue();
                // This offset state has no key, so it is created once and kept for as long as the
                // group lives.
                if (objRememberedValue2 == emptyMarker7) {
                    objRememberedValue2 = Preconditions.mutableStateOf(new TransitionOffset(0L));
                    composer13.updateRememberedValue(objRememberedValue2);
                }
                MutableValue mutableValue = (MutableValue) objRememberedValue2;
                boolean zChangedInstance2 = composer13.changedInstance(listItemState3);
                Object objRememberedValue3 = composer13.rememberedValue();
                // The callback is rebuilt when the list item state instance changes. It shares the
                // same offset state.
                if (zChangedInstance2 || objRememberedValue3 == emptyMarker7) {
                    objRememberedValue3 = new DispatchingFunction0(26, listItemState3, mutableValue);
                    composer13.updateRememberedValue(objRememberedValue3);
                }
                Function0 function02 = (Function0) objRememberedValue3;
                boolean zChanged2 = composer13.changed(density);
                Object objRememberedValue4 = composer13.rememberedValue();
                // The measure lambda depends on density and is rebuilt only when density changes.
                if (zChanged2 || objRememberedValue4 == emptyMarker7) {
                    objRememberedValue4 = new MeasureLambda(density, mutableValue, 2);
                    composer13.updateRememberedValue(objRememberedValue4);
                }
                Function1 function1 = (Function1) objRememberedValue4;
                InspectorInfoProvider inspectorInfoProvider = InspectableValues.NO_INSPECTOR_INFO;
                // composed defers building the modifier per element. Both lambdas are passed in so
                // they read and write the one offset state.
                Modifier2 modifier2D = CloseableUtils.composed(modifier2, new ScreenContent(11, (Object) function02, (Object) function1));
                // The group opened above must be closed before returning. Otherwise the composer's
                // group structure is left unbalanced.
                composer13.endReplaceableGroup(false);
                return modifier2D;
        }
    }
}
