/*
 * One three-argument composable slot class whose $arity picks among nine bodies. These are a
 * bottom menu, a layout node holding a single icon, volume and subtitle icons, two empty slots,
 * two slots that render a RequestGate, and a logger for failed database migrations. Each
 * composable branch unpacks the content argument, the Composer and an int of change flags, then
 * either emits UI or asks the composer to skip the group. The last branch instead takes two
 * version numbers and a Throwable and writes a debug log line.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import com.belroro.R;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ComposeSlotLambda implements SuspendFunction3 {
    /**
     * Chooses the branch in invoke; values 0 to 7 are composable bodies, and any other value is
     * the migration logger.
     */
    public final int $arity;

    public ComposeSlotLambda(int i) {
        this.$arity = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$arity;
        Modifier.Companion largeItemCons = Modifier.Companion;
        switch (i) {
            case 0:
                RowContentScope nVar = (RowContentScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // getClass is called only so that a null argument throws NullPointerException
                // before any UI is emitted.
                nVar.getClass();
                // When bits 6 are clear, the caller did not report whether nVar changed, so the
                // composer is asked and 4 (changed) or 2 (unchanged) is ORed in; bit 8 switches
                // the check to changedInstance.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(nVar) : composer.changedInstance(nVar)) ? 4 : 2;
                }
                // With flags 18 the first argument becomes false, which lets the composer skip the
                // body; with 20 it is true.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    // Adds R.dimen.bottom_menu_height as the one non-zero padding on top of the
                    // insets padding.
                    Modifier composeUiNode = PaddingModifiers.paddingDefault(PaddingModifiers.insetsPadding(largeItemCons), 0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.bottom_menu_height, composer), 7);
                    // Forwards this scope's change bits for nVar (mask 14) together with fixed
                    // flags.
                    ComposeUtilsKt.bottomMenu(nVar, composeUiNode, null, ColorTokens.containerColor, ColorTokens.contentColor, ColorTokens.indicatorColor, 0.0f, composer, (intValue & 14) | 12582912, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                str.getClass();
                // Here the change bits are not filled in from the composer, so skipping depends
                // only on the flags the caller passed.
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    Modifier fillWidth = SizeKt.fillMaxHeight(largeItemCons, 1.0f);
                    float endPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_5dp, composer2);
                    CompositionLocalKey appearanceLocal = AppearanceLocals.localAppearance;
                    float topPadding;
                    // Compact appearance uses a fixed 0.5 top padding inside an empty group;
                    // otherwise the top padding is the 3dp margin dimension, read in its own
                    // group.
                    if (((AppearanceConfig) composer2.consume(appearanceLocal)).compact) {
                        composer2.startReplaceGroup(597118893);
                        composer2.endGroup(false);
                        topPadding = 0.5f;
                    } else {
                        topPadding = GroupedDimens.dimenInGroup(composer2, 597119192, R.dimen.margin_padding_3dp, composer2, false);
                    }
                    Modifier m = PaddingModifiers.paddingDefault(fillWidth, 0.0f, topPadding, endPadding, 0.0f, 9);
                    LayoutPolicy h = DewrappedSpannableStringBuilder.measurePolicy(MultiTypeHelper.defaultAlignment, false);
                    // Node creation follows a fixed order. The key hash, locals and modifier are
                    // gathered first. The node is then created on first insertion or reused on
                    // recomposition. Its measure policy, locals, key hash and modifier are written
                    // before the child is emitted.
                    int hashCode = Long.hashCode(composer2.compoundKeyHash);
                    ImmutableTagMap m2 = composer2.currentLocalMap();
                    Modifier e = CloseableUtils.materialize(composer2, m);
                    UiNodeSpec.Companion.getClass();
                    Quadruple quadruple = ComposeUiNode.Companion.getConstructor();
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(quadruple);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.update(h, ComposeUiNode.Companion.getSetMeasurePolicy(), composer2);
                    NodeUpdater.update(m2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2);
                    NodeUpdater.update(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2);
                    NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer2);
                    NodeUpdater.update(e, ComposeUiNode.Companion.getSetModifier(), composer2);
                    // The child icon's width and drawable both follow the compact flag: 12dp with
                    // the chips drawable, otherwise 14dp with the metaline drawable.
                    Modifier n2 = SizeModifiers.width(largeItemCons, DimenResolver.dimensionResource(((AppearanceConfig) composer2.consume(appearanceLocal)).compact ? R.dimen.icon_size_12dp : R.dimen.icon_size_14dp, composer2));
                    IconRenderer.icon(ComposeSerialUtils.painter(((AppearanceConfig) composer2.consume(appearanceLocal)).compact ? R.drawable.ic_obverix_rate_chips : R.drawable.ic_obverix_rate_metaline, 0, composer2), n2, ColorAlpha.withAlpha(0.8f, ColorTokens.contentColor), composer2, 56, 0);
                    // Closes the node opened by startReusableNode; every path that opens it must
                    // reach this call.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                String str2 = (String) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                str2.getClass();
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // Only one side gets the 6dp margin padding, and the final argument selects
                    // which side.
                    Modifier m3 = PaddingModifiers.paddingDefault(largeItemCons, 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_6dp, composer3), 0.0f, 11);
                    IconRenderer.icon(ComposeSerialUtils.painter(R.drawable.ic_volume, 0, composer3), m3, ColorAlpha.withAlpha(0.8f, ColorTokens.contentColor), composer3, 56, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                String str3 = (String) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                str3.getClass();
                if (composer4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    // Passes no modifier, unlike the volume icon.
                    IconRenderer.icon(ComposeSerialUtils.painter(R.drawable.ic_subtitles, 0, composer4), null, ColorAlpha.withAlpha(0.8f, ColorTokens.contentColor), composer4, 56, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                String str4 = (String) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                str4.getClass();
                // Emits nothing; the only work is skipping the group when the flags allow it.
                if (!composer5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                RequestGate fragmentContentLoading = (RequestGate) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                if ((intValue6 & 6) == 0) {
                    // Unlike case 0 there is no instance comparison: changed alone decides between
                    // bits 4 and 2.
                    intValue6 |= composer6.changed(fragmentContentLoading) ? 4 : 2;
                }
                if (composer6.shouldExecute((intValue6 & 19) != 18, intValue6 & 1)) {
                    // The rendering call receives only the gate's change bits (mask 14).
                    ComposerOps.render(fragmentContentLoading, null, null, composer6, intValue6 & 14, 6);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                RequestGate pagerLoadingPlaceablePackage = (RequestGate) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                if ((intValue7 & 6) == 0) {
                    intValue7 |= composer7.changed(pagerLoadingPlaceablePackage) ? 4 : 2;
                }
                if (composer7.shouldExecute((intValue7 & 19) != 18, intValue7 & 1)) {
                    // Same body as case 5, reached through a different $arity value.
                    ComposerOps.render(pagerLoadingPlaceablePackage, null, null, composer7, intValue7 & 14, 6);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                ChipScope NavigationBarItem = (ChipScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = (Integer) obj3;
                NavigationBarItem.getClass();
                if (!composer8.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int fromVersion = (Integer) obj;
                int toVersion = (Integer) obj2;
                Throwable exception = (Throwable) obj3;
                // A null exception throws NullPointerException here, before any message is built.
                exception.getClass();
                String exceptionMessage = exception.getLocalizedMessage();
                // Builds the text from the literal pieces and both versions, then appends the
                // exception's localized message, which may be null.
                String message = StringFormatting.join(fromVersion, toVersion, "failed database migration ", " -> ", ". Error: ").append(exceptionMessage).toString();
                LazyValue loggingTag = new LazyValue("DbMigration");
                Logger logger = LoggerHolder.logger;
                // With no logger set, nothing is logged: ErrorReporter2 gets an initialization
                // error and null is returned instead of Unit.
                if (logger != null) {
                    LoggerHolder.log(LogLevel.DEBUG, loggingTag, null, message);
                    return Unit.INSTANCE;
                }
                ErrorReporter2.error("logger must be initialized first");
                return null;
        }
    }
}
