package valvovia;

import android.content.res.Configuration;

import androidx.compose.ui.graphics.vector.VectorPainter;

import com.belroro.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * One object serves several composable bodies. The variant picks which body invoke runs, and the
 * meaning and cast type of first to fourth depend on it. Constructors fix the variants at 1, 2, 4
 * and 7, and variant 7, like any value above 6, runs the default branch.
 */
public final class ComposeContentLambda implements PaymentParams {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Assignment follows the casts in the variant-4 branch: configuration in first, the boolean
     * state in second, the screen state in third, the callback in fourth.
     */
    public ComposeContentLambda(Configuration configuration, DeviceChangeScreenState deviceChangeScreenState, Function1 function1, MutableBooleanState mutableBooleanState) {
        this.variant = 4;
        this.first = configuration;
        this.third = deviceChangeScreenState;
        this.fourth = function1;
        this.second = mutableBooleanState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int variant = this.variant;
        UiModifier baseModifier = ModifierCompanion.INSTANCE;
        SlotValue empty = SlotDefaults.EMPTY;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each variant renders a different composable body from the four captured values.
        switch (variant) {
            case 0:
                InputEmail inputEmail = (InputEmail) first;
                MutableBooleanState focusedState = (MutableBooleanState) second;
                EventSink eventSink = (EventSink) third;
                Function1 onEvent = (Function1) fourth;
                ResultRecord resultRecord = (ResultRecord) scope;
                ComposeComposer composeComposer = (ComposeComposer) composer;
                int flags = ((Integer) changed).intValue();
                // The result of getClass() is unused; the call only throws a NullPointerException
                // when the scope is null.
                resultRecord.getClass();
                // (flags & 17) != 16 is false only when bit 4 is set and bit 0 is clear. For
                // example, flags 16 gives false, while 17 or 0 gives true. When shouldExecute
                // refuses, the group is skipped as a whole.
                if (composeComposer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    float topSpacing = ComposeHelpers.topSpacing(composeComposer);
                    UiModifier modifier = ModifierCompanion.INSTANCE;
                    TextUnitFactory.spacer(composeComposer, androidx.compose.foundation.layout.b.e(modifier, topSpacing));
                    String title = TextUnitFactory.stringResource(R.string.united_auth_title_email, composeComposer);
                    TextStyle2 titleStyle = ComposeHelpers.titleStyle(composeComposer);
                    TextBlock.text(title, null, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, titleStyle, composeComposer, 0, 0, 65022);
                    String emailLabel = TextUnitFactory.stringResource(R.string.email, composeComposer);
                    PhoneNumber emailValue = inputEmail.value;
                    String emailError = inputEmail.error;
                    UiModifier fieldPadding = PaddingModifiers.padding(modifier, 0.0f, ComposeHelpers.fieldTopPadding(composeComposer), 0.0f, 0.0f, 13);
                    boolean focusStateChanged = composeComposer.changed(focusedState);
                    // Remembered-value pattern: the listener is rebuilt only on the first pass
                    // (slot still empty) or when focusedState changed. Otherwise the same instance
                    // is reused across recompositions.
                    Object focusListener = composeComposer.rememberedValue();
                    if (focusStateChanged || focusListener == empty) {
                        focusListener = new StateSetter(focusedState, 2);
                        composeComposer.updateRememberedValue(focusListener);
                    }
                    UiModifier fieldModifier = StateFlowFactory.onStateChanged(fieldPadding, (Function1) focusListener);
                    // Each callback below is keyed only on onEvent, so all of them are replaced
                    // together when onEvent changes.
                    boolean onEventChanged = composeComposer.changed(onEvent);
                    Object valueListener = composeComposer.rememberedValue();
                    if (onEventChanged || valueListener == empty) {
                        valueListener = new LayoutNodeSetter2(onEvent, 0);
                        composeComposer.updateRememberedValue(valueListener);
                    }
                    ListRenderer.inputField(emailValue, emailLabel, emailError, false, eventSink, 0, 0.0f, fieldModifier, null, null, (Function1) valueListener, composeComposer, 0, 872);
                    UiModifier buttonModifier = PaddingModifiers.padding(modifier, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_24dp, composeComposer), 0.0f, 0.0f, 13);
                    String buttonText = TextUnitFactory.stringResource(R.string.watching_download_dialog_btn_positive, composeComposer);
                    boolean onEventChanged2 = composeComposer.changed(onEvent);
                    Object submitCallback = composeComposer.rememberedValue();
                    if (onEventChanged2 || submitCallback == empty) {
                        submitCallback = new ClickCallback(onEvent, 5);
                        composeComposer.updateRememberedValue(submitCallback);
                    }
                    ButtonFactory.primaryButton(buttonText, (Function0) submitCallback, buttonModifier, false, 0.0f, composeComposer, 0, 24);
                    // Both branches open a replace group with their own key, even when the else
                    // branch is empty. The slot layout then stays aligned whichever branch ran on
                    // the previous pass.
                    if (((Boolean) focusedState.getValue()).booleanValue()) {
                        composeComposer.startReplaceGroup(229855363);
                        String decorator = TextUnitFactory.stringResource(R.string.united_auth_decorator, composeComposer);
                        UiModifier decoratorModifier = PaddingModifiers.padding(modifier, 0.0f, ComposeHelpers.decoratorTopPadding(composeComposer), 0.0f, 0.0f, 13);
                        AppTypography typography = AppTypography.INSTANCE;
                        TextStyle2 bodyStyle = TextStyles2.body(typography, composeComposer);
                        long mutedColor = AppColors.muted;
                        TextBlock.text(decorator, decoratorModifier, mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composeComposer, 0, 0, 65528);
                        List options = inputEmail.options;
                        UiModifier chipsModifier = PaddingModifiers.padding(modifier, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_16dp, composeComposer), 0.0f, 0.0f, 13);
                        boolean onEventChanged3 = composeComposer.changed(onEvent);
                        Object optionListener = composeComposer.rememberedValue();
                        if (onEventChanged3 || optionListener == empty) {
                            optionListener = new LayoutNodeSetter2(onEvent, 1);
                            composeComposer.updateRememberedValue(optionListener);
                        }
                        OptionChips.chipRow(0, options, (Function1) optionListener, composeComposer, chipsModifier);
                        UiModifier rowModifier = PaddingModifiers.padding(modifier, 0.0f, GimenResolver.dimension(ComposeHelpers.isExpandedLayout(composeComposer) ? R.dimen.margin_padding_32dp : R.dimen.margin_padding_24dp, composeComposer), 0.0f, 0.0f, 13);
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, Alignments.TOP, composeComposer, 0);
                        int rowKeyHash = Long.hashCode(composeComposer.compoundKeyHash);
                        LocalValueMap rowLocals = composeComposer.currentLocalMap();
                        UiModifier rowMaterialized = ModifierMaterializer.materialize(composeComposer, rowModifier);
                        UiNode.COMPANION.getClass();
                        NodeFactory rowFactory = UiNodeCompanion.CONSTRUCTOR;
                        // Node setup order: start a reusable node, create it only while inserting
                        // or else reuse the existing one, then set measure policy, locals and key
                        // hash, init, and finally the modifier. Children emitted after this belong
                        // to the node until endGroup(true).
                        composeComposer.startReusableNode();
                        if (composeComposer.inserting) {
                            composeComposer.createNode(rowFactory);
                        } else {
                            composeComposer.useNode();
                        }
                        NodeUpdater.set(rowPolicy, UiNodeCompanion.SET_MEASURE_POLICY, composeComposer);
                        NodeUpdater.set(rowLocals, UiNodeCompanion.SET_LOCALS, composeComposer);
                        NodeUpdater.set(Integer.valueOf(rowKeyHash), UiNodeCompanion.SET_KEY_HASH, composeComposer);
                        NodeUpdater.init(UiNodeCompanion.INIT, composeComposer);
                        NodeUpdater.set(rowMaterialized, UiNodeCompanion.SET_MODIFIER, composeComposer);
                        TextBlock.text(TextUnitFactory.stringResource(R.string.united_auth_decorator1, composeComposer), PaddingModifiers.padding(modifier, 0.0f, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_8dp, composeComposer), 0.0f, 11), mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles2.body(typography, composeComposer), composeComposer, 0, 0, 65528);
                        String phoneLogin = TextUnitFactory.stringResource(R.string.united_auth_desc_phone_login, composeComposer);
                        boolean onEventChanged4 = composeComposer.changed(onEvent);
                        Object phoneLoginCallback = composeComposer.rememberedValue();
                        if (onEventChanged4 || phoneLoginCallback == empty) {
                            phoneLoginCallback = new ClickCallback(onEvent, 6);
                            composeComposer.updateRememberedValue(phoneLoginCallback);
                        }
                        TextBlock.text(phoneLogin, androidx.compose.foundation.b.c(modifier, false, null, (Function0) phoneLoginCallback, 15), AppColors.link, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles2.body(typography, composeComposer), composeComposer, 0, 0, 65528);
                        // The first endGroup(true) closes the row node opened by
                        // startReusableNode. The second closes the replace group opened when the
                        // focused branch began. Swapping them would break group nesting.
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
                FocusHandle focusHandle = (FocusHandle) first;
                Function1 onPhoneEvent = (Function1) fourth;
                InputPhone inputPhone = (InputPhone) second;
                EventSink phoneEventSink = (EventSink) third;
                ResultRecord phoneScope = (ResultRecord) scope;
                ComposeComposer phoneComposer = (ComposeComposer) composer;
                int phoneFlags = ((Integer) changed).intValue();
                phoneScope.getClass();
                if (phoneComposer.shouldExecute(phoneFlags & 1, (phoneFlags & 17) != 16)) {
                    float phoneTopSpacing = ComposeHelpers.topSpacing(phoneComposer);
                    UiModifier modifier2 = ModifierCompanion.INSTANCE;
                    TextUnitFactory.spacer(phoneComposer, androidx.compose.foundation.layout.b.e(modifier2, phoneTopSpacing));
                    String phoneTitle = TextUnitFactory.stringResource(R.string.united_auth_title_phone, phoneComposer);
                    AppTypography phoneTypography = AppTypography.INSTANCE;
                    TextStyle2 phoneTitleStyle = TextStyles2.headline(phoneTypography, phoneComposer);
                    TextBlock.text(phoneTitle, null, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, phoneTitleStyle, phoneComposer, 0, 0, 65022);
                    UiModifier descriptionModifier = PaddingModifiers.padding(modifier2, 0.0f, ComposeHelpers.descriptionTopPadding(phoneComposer), 0.0f, 0.0f, 13);
                    String phoneDescription = TextUnitFactory.stringResource(R.string.united_auth_desc_phone, phoneComposer);
                    TextStyle2 phoneDescriptionStyle = TextStyles2.body(phoneTypography, phoneComposer);
                    TextBlock.text(phoneDescription, descriptionModifier, 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, phoneDescriptionStyle, phoneComposer, 0, 0, 65020);
                    UiModifier phoneFieldPadding = FocusModifiers.focusHandle(PaddingModifiers.padding(modifier2, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_24dp, phoneComposer), 0.0f, 0.0f, 13), focusHandle);
                    boolean phoneEventChanged = phoneComposer.changed(onPhoneEvent);
                    Object phoneFocusListener = phoneComposer.rememberedValue();
                    if (phoneEventChanged || phoneFocusListener == empty) {
                        phoneFocusListener = new LayoutNodeSetter2(onPhoneEvent, 2);
                        phoneComposer.updateRememberedValue(phoneFocusListener);
                    }
                    UiModifier phoneFieldModifier = StateFlowFactory.onStateChanged(phoneFieldPadding, (Function1) phoneFocusListener);
                    String phoneLabel = TextUnitFactory.stringResource(R.string.phone_digit, phoneComposer);
                    PhoneNumber phoneValue = inputPhone.value;
                    String phoneError = inputPhone.error;
                    // Keyboard options are built anew on every pass from the fixed arguments 4, 7
                    // and 115.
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
                Function2 labelProvider = (Function2) first;
                ToggleState toggleState = (ToggleState) second;
                PaymentParams trailingContent = (PaymentParams) third;
                Function0 onToggle = (Function0) fourth;
                FieldHolder fieldHolder = (FieldHolder) scope;
                ComposeComposer toggleComposer = (ComposeComposer) composer;
                int toggleFlags = ((Integer) changed).intValue();
                // When bits 1 and 2 (mask 6) are both zero, no stability information came in for
                // fieldHolder, so it is compared here. The result is 4 when it changed and 2 when
                // it is the same, so the mask-19 test below can see it.
                if ((toggleFlags & 6) == 0) {
                    toggleFlags |= toggleComposer.changed(fieldHolder) ? 4 : 2;
                }
                // (toggleFlags & 19) != 18 is false only for bits 1 and 4 set with bit 0 clear.
                // For example, 2 | 16 = 18 allows skipping, but 4 | 16 = 20 forces a run because
                // fieldHolder changed.
                if (toggleComposer.shouldExecute(toggleFlags & 1, (toggleFlags & 19) != 18)) {
                    String label = (String) labelProvider.invoke(toggleComposer, 0);
                    // A blank label is rejected through Checks.fail before anything is rendered.
                    if (StringsKt.isBlank(label)) {
                        Checks.fail("Label must not be blank");
                    }
                    // Only checks toggleState for null. The render call below always passes
                    // Boolean.TRUE instead of reading it.
                    toggleState.getClass();
                    // Bits 1-3 of the flags move to bits 10-12. For example, flags 4 gives 4 << 9
                    // = 2048, and 2048 & 7168 = 2048. Other bits are dropped by the mask.
                    ToggleRenderer.DEFAULT.render(label, Boolean.TRUE, fieldHolder, trailingContent, onToggle, toggleComposer, (toggleFlags << 9) & 7168);
                } else {
                    toggleComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                String chipTitle = (String) first;
                String chipSubtitle = (String) second;
                SelectionOption selectionOption = (SelectionOption) third;
                Function1 onChipSelected = (Function1) fourth;
                ChipScope chipScope = (ChipScope) scope;
                ComposeComposer chipComposer = (ComposeComposer) composer;
                int chipFlags = ((Integer) changed).intValue();
                chipScope.getClass();
                if (chipComposer.shouldExecute(1 & chipFlags, (chipFlags & 17) != 16)) {
                    ChipItems.chip(chipTitle, chipSubtitle, selectionOption, onChipSelected, androidx.compose.foundation.layout.b.c(baseModifier, 1.0f), chipComposer, 24576);
                } else {
                    chipComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Configuration configuration = (Configuration) first;
                DeviceChangeScreenState deviceChangeScreenState = (DeviceChangeScreenState) third;
                Function1 onDeviceEvent = (Function1) fourth;
                MutableBooleanState deviceMenuState = (MutableBooleanState) second;
                ResultRecord deviceScope = (ResultRecord) scope;
                ComposeComposer deviceComposer = (ComposeComposer) composer;
                int deviceFlags = ((Integer) changed).intValue();
                deviceScope.getClass();
                if (deviceComposer.shouldExecute(deviceFlags & 1, (deviceFlags & 17) != 16)) {
                    float imageTop = GimenResolver.dimension(R.dimen.margin_padding_36dp, deviceComposer);
                    float imageStart = GimenResolver.dimension(R.dimen.margin_padding_16dp, deviceComposer);
                    float imageEnd = GimenResolver.dimension(R.dimen.margin_padding_16dp, deviceComposer);
                    UiModifier modifier3 = ModifierCompanion.INSTANCE;
                    // The size input is screenHeightDp * 0.12f; for example, 800 dp gives 96.0. It
                    // is then combined with aspect ratio 1.25. Only start, top and end padding are
                    // set.
                    UiModifier imageModifier = AspectRatioModifiers.aspectRatio(androidx.compose.foundation.layout.b.g(PaddingModifiers.padding(modifier3, imageStart, imageTop, imageEnd, 0.0f, 8), configuration.screenHeightDp * 0.12f), 1.25f, true);
                    String imageUrl = deviceChangeScreenState.imageUrl;
                    ScaleMode scaleMode = ScaleMode.ORIGINAL;
                    TextUnitFactory.remoteImage(imageUrl, imageModifier, null, SlotValue.DEFAULT_SCALE, scaleMode, null, null, deviceComposer, 27648, 100);
                    String caption;
                    // Current and past devices use different replace-group keys, so switching
                    // between the two captions replaces the text group instead of updating it in
                    // place.
                    if (deviceChangeScreenState.isCurrent) {
                        deviceComposer.startReplaceGroup(-1895328389);
                        caption = TextUnitFactory.stringResource(R.string.settings_devices_item_current_device, deviceComposer);
                        deviceComposer.endGroup(false);
                    } else {
                        deviceComposer.startReplaceGroup(-1895325084);
                        // The last-activity value fills the format argument of the string
                        // resource.
                        caption = TextUnitFactory.formattedStringResource(R.string.settings_devices_item_when, new Object[]{deviceChangeScreenState.lastActivity}, deviceComposer);
                        deviceComposer.endGroup(false);
                    }
                    float captionStart = GimenResolver.dimension(R.dimen.margin_padding_16dp, deviceComposer);
                    float captionEnd = GimenResolver.dimension(R.dimen.margin_padding_16dp, deviceComposer);
                    TextBlock.text(caption, androidx.compose.foundation.layout.b.d(PaddingModifiers.padding(modifier3, captionStart, GimenResolver.dimension(R.dimen.margin_padding_16dp, deviceComposer), captionEnd, 0.0f, 8), 1.0f), AppColors.muted, 0L, 0L, new BorderSpec(3), 0L, 2, false, 1, 0, null, null, deviceComposer, 0, 3120, 120312);
                    // The nested body is remembered under its own key and captures the screen
                    // state, callback and menu state. It runs with the provided text local in
                    // scope.
                    LocalProviders.provide(TextLocals.LOCAL.provides(ProvidedValues.DEFAULT), ListRenderer2.rememberLambda(-169879202, new ComposeLambdaWrapper(27, deviceChangeScreenState, onDeviceEvent, deviceMenuState), deviceComposer), deviceComposer, 56);
                } else {
                    deviceComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                String headerTitle = (String) first;
                String headerDescription = (String) second;
                String actionText = (String) third;
                Function0 onAction = (Function0) fourth;
                ResultRecord columnScope = (ResultRecord) scope;
                ComposeComposer composer5 = (ComposeComposer) composer;
                int flags5 = ((Integer) changed).intValue();
                columnScope.getClass();
                // Same stability probe as in variant 2, here applied to columnScope.
                if ((flags5 & 6) == 0) {
                    flags5 |= composer5.changed(columnScope) ? 4 : 2;
                }
                if (composer5.shouldExecute(flags5 & 1, (flags5 & 19) != 18)) {
                    VectorPainter logoPainter = VectorPainters.rememberPainter(VectorResources.vectorResource(R.drawable.ic_obverix_logo, 6, composer5), composer5);
                    float logoTop = GimenResolver.dimension(R.dimen.margin_padding_16dp, composer5);
                    UiModifier modifier4 = ModifierCompanion.INSTANCE;
                    Images.image(logoPainter, null, PaddingModifiers.padding(modifier4, 0.0f, logoTop, 0.0f, 0.0f, 13), null, null, 0.0f, null, composer5, 56, 120);
                    HorizontalAlign centerAlignment = Alignments.CENTER_HORIZONTALLY;
                    VerticalArrange centerArrangement = Arrangements.CENTER;
                    // Weighted 1.0 within columnScope, after full-width and vertical padding, so
                    // the content column shares free space with any other weighted siblings.
                    UiModifier contentModifier = ResultRecord.weight(columnScope, androidx.compose.foundation.layout.b.d(PaddingModifiers.symmetricPadding(modifier4, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_24dp, composer5), 1), 1.0f), 1.0f);
                    ColumnPolicy contentPolicy = ColumnPolicies.columnPolicy(centerArrangement, centerAlignment, composer5, 54);
                    int contentKeyHash = Long.hashCode(composer5.compoundKeyHash);
                    LocalValueMap contentLocals = composer5.currentLocalMap();
                    UiModifier contentMaterialized = ModifierMaterializer.materialize(composer5, contentModifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory nodeFactory = UiNodeCompanion.CONSTRUCTOR;
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(nodeFactory);
                    } else {
                        composer5.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeCompanion.SET_MEASURE_POLICY;
                    NodeUpdater.set(contentPolicy, setMeasurePolicy, composer5);
                    NodeSetter setLocals = UiNodeCompanion.SET_LOCALS;
                    NodeUpdater.set(contentLocals, setLocals, composer5);
                    NodeSetter setKeyHash = UiNodeCompanion.SET_KEY_HASH;
                    NodeUpdater.set(Integer.valueOf(contentKeyHash), setKeyHash, composer5);
                    NodeInitializer initNode = UiNodeCompanion.INIT;
                    NodeUpdater.init(initNode, composer5);
                    NodeSetter setModifier = UiNodeCompanion.SET_MODIFIER;
                    NodeUpdater.set(contentMaterialized, setModifier, composer5);
                    Images.image(PainterResources.painterResource(2131230932, 0, composer5), null, new WeightModifier(1.0f, false), null, null, 0.0f, null, composer5, 56, 120);
                    AppTypography typography5 = AppTypography.INSTANCE;
                    TextStyle2 headerStyle = TextStyles2.headline(typography5, composer5);
                    TextBlock.text(headerTitle, PaddingModifiers.padding(modifier4, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_24dp, composer5), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, headerStyle, composer5, 0, 0, 65020);
                    TextStyle2 descriptionStyle = TextStyles2.body(typography5, composer5);
                    TextBlock.text(headerDescription, PaddingModifiers.padding(modifier4, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_16dp, composer5), 0.0f, 0.0f, 13), 0L, 0L, 0L, new BorderSpec(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer5, 0, 0, 65020);
                    // Closes the content column node so the actions column below becomes its
                    // sibling, not its child.
                    composer5.endGroup(true);
                    UiModifier actionsModifier = ListRenderer2.scrollModifier(composer5, PaddingModifiers.padding(PaddingModifiers.symmetricPadding(modifier4, GimenResolver.dimension(R.dimen.margin_padding_16dp, composer5), 0.0f, 2), 0.0f, 0.0f, 0.0f, GimenResolver.dimension(R.dimen.margin_padding_24dp, composer5), 7));
                    ColumnPolicy actionsPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, centerAlignment, composer5, 48);
                    int actionsKeyHash = Long.hashCode(composer5.compoundKeyHash);
                    LocalValueMap actionsLocals = composer5.currentLocalMap();
                    UiModifier actionsMaterialized = ModifierMaterializer.materialize(composer5, actionsModifier);
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        // Reuses the node factory taken for the content column.
                        composer5.createNode(nodeFactory);
                    } else {
                        composer5.useNode();
                    }
                    NodeUpdater.set(actionsPolicy, setMeasurePolicy, composer5);
                    NodeUpdater.set(actionsLocals, setLocals, composer5);
                    NodeHelpers.setKeyHash(actionsKeyHash, composer5, setKeyHash, composer5, initNode);
                    NodeUpdater.set(actionsMaterialized, setModifier, composer5);
                    // The primary button fills the width of the actions column.
                    ButtonFactory.primaryButton(actionText, onAction, androidx.compose.foundation.layout.b.d(modifier4, 1.0f), false, 0.0f, composer5, 384, 24);
                    composer5.endGroup(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                FontFamilyHolder fontFamilyHolder = (FontFamilyHolder) first;
                SelectionGate selectionGate = (SelectionGate) second;
                PhoneNumber fieldValue = (PhoneNumber) third;
                MenuTarget menuTarget = (MenuTarget) fourth;
                UiModifier receiver = (UiModifier) scope;
                ComposeComposer composer6 = (ComposeComposer) composer;
                ((Integer) changed).getClass();
                // This variant produces a modifier, not Unit. Its outer group is opened
                // unconditionally and closed just before returning, with no skip path.
                composer6.startReplaceGroup(-84507373);
                boolean flag = ((Boolean) composer6.consume(CompositionLocals.LOCAL_FLAG)).booleanValue();
                boolean flagChanged = composer6.changedFlag(flag);
                Object menuStateValue = composer6.rememberedValue();
                // The menu state is rebuilt whenever the local flag changes, so it never outlives
                // a flag value.
                if (flagChanged || menuStateValue == empty) {
                    menuStateValue = new MenuStateHolder(flag);
                    composer6.updateRememberedValue(menuStateValue);
                }
                MenuStateHolder menuState = (MenuStateHolder) menuStateValue;
                // A ColorValue whose value is 16 disables the menu; any other holder type passes
                // this test.
                boolean notExcluded = !(fontFamilyHolder instanceof ColorValue && ((ColorValue) fontFamilyHolder).value == 16L);
                // All four must hold: the settings flag is on, the gate is active, the selection
                // is collapsed and the holder passes the check above. Otherwise only an empty
                // group is emitted.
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
                    // The effect restarts whenever the text or the selection range changes.
                    Effects.launchedEffect(text, selectionRange, (Function2) effect, composer6);
                    // Single | instead of || so every changed call runs and records its input on
                    // each pass. With short-circuiting, later inputs would go unrecorded once an
                    // earlier one changed.
                    boolean menuInputsChanged = composer6.changedInstance(menuState) | composer6.changedInstance(menuTarget) | composer6.changed(fieldValue) | composer6.changedInstance(selectionGate) | composer6.changed(fontFamilyHolder);
                    Object menuAction = composer6.rememberedValue();
                    if (menuInputsChanged || menuAction == empty) {
                        MenuAction action = new MenuAction(menuState, menuTarget, fieldValue, selectionGate, fontFamilyHolder, 4);
                        composer6.updateRememberedValue(action);
                        menuAction = action;
                    }
                    // Only this branch attaches the menu. In every other case the returned value
                    // is the base modifier.
                    baseModifier = MenuModifiers.withMenu(receiver, (Function1) menuAction);
                    composer6.endGroup(false);
                } else {
                    composer6.startReplaceGroup(-705473241);
                    composer6.endGroup(false);
                }
                composer6.endGroup(false);
                return baseModifier;
            default:
                Function2 header = (Function2) first;
                Genre genre = (Genre) second;
                Function1 onGenreEvent = (Function1) fourth;
                LayoutSpec layoutSpec = (LayoutSpec) third;
                ContentScope contentScope = (ContentScope) scope;
                ComposeComposer composer7 = (ComposeComposer) composer;
                int flags7 = ((Integer) changed).intValue();
                contentScope.getClass();
                if (composer7.shouldExecute(flags7 & 1, (flags7 & 17) != 16)) {
                    ColumnPolicy listPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer7, 0);
                    int listKeyHash = Long.hashCode(composer7.compoundKeyHash);
                    LocalValueMap listLocals = composer7.currentLocalMap();
                    UiModifier listMaterialized = ModifierMaterializer.materialize(composer7, baseModifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory listFactory = UiNodeCompanion.CONSTRUCTOR;
                    composer7.startReusableNode();
                    if (composer7.inserting) {
                        composer7.createNode(listFactory);
                    } else {
                        composer7.useNode();
                    }
                    NodeUpdater.set(listPolicy, UiNodeCompanion.SET_MEASURE_POLICY, composer7);
                    NodeUpdater.set(listLocals, UiNodeCompanion.SET_LOCALS, composer7);
                    NodeUpdater.set(Integer.valueOf(listKeyHash), UiNodeCompanion.SET_KEY_HASH, composer7);
                    NodeUpdater.init(UiNodeCompanion.INIT, composer7);
                    NodeUpdater.set(listMaterialized, UiNodeCompanion.SET_MODIFIER, composer7);
                    // A null header still opens a group with its own key. The endGroup after the
                    // branch closes whichever group was opened.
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
                    // Both callbacks are keyed on onGenreEvent alone and are rebuilt together when
                    // it changes.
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
                    // Content padding from layoutSpec is applied to the list, not to the
                    // surrounding column.
                    GenreLists.list(listState, scrollConfig, focusConfig, items, onItem, (Function1) eventMapper, PaddingModifiers.paddingFrom(baseModifier, layoutSpec.contentPadding), composer7, 0);
                    // Closes the column node created for the header and list.
                    composer7.endGroup(true);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The caller must pass values whose types match the casts in the branch for this variant.
     * Otherwise invoke fails with a ClassCastException on its first call.
     */
    public ComposeContentLambda(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Runs in the variant-2 branch, which reads these four values in constructor order.
     */
    public ComposeContentLambda(Function2 labelProvider, ToggleState toggleState, PaymentParams trailingContent, Function0 onToggle) {
        this.variant = 2;
        this.first = labelProvider;
        this.second = toggleState;
        this.third = trailingContent;
        this.fourth = onToggle;
    }

    /**
     * Runs in the default branch. Note that layoutSpec is stored in third and onGenreEvent in
     * fourth.
     */
    public ComposeContentLambda(Function2 header, Genre genre, Function1 onGenreEvent, LayoutSpec layoutSpec) {
        this.variant = 7;
        this.first = header;
        this.second = genre;
        this.fourth = onGenreEvent;
        this.third = layoutSpec;
    }

    /**
     * The phone input goes in second, the sink in third and the callback in fourth, matching the
     * casts in the variant-1 branch.
     */
    public ComposeContentLambda(FocusHandle focusHandle, Function1 onPhoneEvent, InputPhone inputPhone, EventSink eventSink) {
        this.variant = 1;
        this.first = focusHandle;
        this.fourth = onPhoneEvent;
        this.second = inputPhone;
        this.third = eventSink;
    }
}
