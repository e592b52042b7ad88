/*
 * Holds Compose image composables plus small static helpers for views, resources, identifiers, SQL
 * statements and bit packing. dynamicImage derives a URL string from assets and two theme flags
 * and hands it to imageFromUrl. imageFromUrl and imageWithContent each remember a URL state that
 * starts empty and is filled by a layout-size callback, then emit a box node whose only child is
 * RemoteImage.render. imageOrPlaceholder draws its placeholder directly or defers to
 * boxWithConstraints. Every composable must bracket its work between startRestartGroup and
 * endRestartGroup and then register a restart block that calls it again with the same arguments.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.SizeKt;


import androidx.compose.runtime.Composer;
import com.belroro.repositories.models.ContentAssets;
import android.content.res.Resources;
import android.database.SQLException;
import android.graphics.LinearGradient;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil.compose.AsyncImagePainter;

import com.belroro.R;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public abstract class ComposeSupportKt {
    public static final int flagA = 0;
    public static final int flagB = 0;
    public static final int flagC = 0;
    public static final int flagD = 0;
    public static final int flagE = 0;
    public static final int flagF = 0;
    public static final int flagG = 0;
    public static final int flagH = 0;

    /**
     * Bit 8 of i marks list2 as defaulted, so it is replaced with null before delegating; with i =
     * 8 any passed list2 is ignored, and with i = 0 it is used as given.
     */
    public static LinearGradient createGradient(long j, long j2, List list, List list2, int i) {
        if ((i & 8) != 0) {
            list2 = null;
        }
        return FeatureTrace.linearGradient(j, j2, list, list2);
    }

    /**
     * Resolves an image URL from assetList3 and the current theme, then draws it through
     * imageFromUrl. The combinable argument is not forwarded: the call always passes
     * Modifier.Companion. In i2, bit 8 defaults transitionHost to CENTER and bit 0x20 defaults
     * scaleMode to BOTH. i carries the caller's per-parameter change flags, and i2 carries the
     * default mask.
     */
    public static final void dynamicImage(ContentAssets assetList3, Modifier combinable, TransitionHost transitionHost, LongCombiner longCombiner, ScaleMode scaleMode, Integer num, SlotComposer composer, int i, int i2) {
        Modifier modifierCompanion;
        TransitionHost transitionHost2;
        ScaleMode scaleMode2;
        composer.startRestartGroup(-1800413051);
        // Each parameter owns a three-bit slot in the change flags. A value of 4 in a slot means
        // the argument changed, and 2 means it is unchanged; assetList3 uses the lowest slot.
        int changed = (composer.changedInstance(assetList3) ? 4 : 2) | i;
        int i3 = changed | 0x180;
        // When transitionHost is defaulted, its slot is forced to a fixed value instead of being
        // compared, because the argument will be replaced anyway.
        int i4 = i2 & 8;
        if (i4 != 0) {
            i3 = changed | 0xd80;
        } else if ((i & 0xc00) == 0) {
            i3 |= composer.changed(transitionHost) ? 2048 : 1024;
        }
        int i5 = i2 & 0x20;
        int i6 = 196608;
        if (i5 == 0) {
            if ((0x30000 & i) == 0) {
                // Enums are compared by ordinal, with -1 standing for null, so a null and a
                // non-null scaleMode never look equal.
                i6 = composer.changedInt(scaleMode == null ? -1 : scaleMode.ordinal()) ? 131072 : 65536;
                i3 |= i6;
            }
        } else {
            i3 |= i6;
        }
        int i7 = i3 | (composer.changed(num) ? 1048576 : 524288) | 0xc00000;
        // The body runs unless every tracked slot reads as unchanged and the low bit is clear;
        // otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((0x492493 & i7) != 4793490, i7 & 1)) {
            if (i4 != 0) {
                transitionHost2 = MultiTypeHelper.CENTER;
            } else {
                transitionHost2 = transitionHost;
            }
            if (i5 != 0) {
                scaleMode2 = ScaleMode.BOTH;
            } else {
                scaleMode2 = scaleMode;
            }
            CompositionLocalKey settingsKey = DividerRenderer.SETTINGS_KEY;
            // Both flags are read from the same theme settings local, so a theme switch changes z
            // or z2 and rebuilds the derived state below.
            boolean z = ((ThemeSettings) composer.consume(settingsKey)).isDarkTheme;
            boolean z2 = ((ThemeSettings) composer.consume(settingsKey)).isHighContrast;
            // The derived state is rebuilt only on first composition or when assetList3 or a theme
            // flag changes. Otherwise the remembered one is reused.
            boolean zChanged2 = composer.changed(assetList3) | composer.changed(z) | composer.changed(z2);
            Object rememberedValue2 = composer.rememberedValue();
            if (zChanged2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = DerivedValue.derivedStateOf(new DerivedSource(z2, z, assetList3));
                composer.updateRememberedValue(rememberedValue2);
            }
            String value = (String) ((FloatStateSource) rememberedValue2).getValue();
            Modifier.Companion companion = Modifier.Companion;
            // The flags are shifted down one slot so that the caller's slots for later arguments
            // line up with imageFromUrl's parameters; the mask clears bits 0 to 3, so imageFromUrl
            // compares the URL string itself.
            imageFromUrl(value, companion, transitionHost2, longCombiner, scaleMode2, num, null, composer, i7 >> 3 & 0x3ffff0, 0);
            modifierCompanion = companion;
        } else {
            // On a skip, the original arguments are kept, so the restart block below re-invokes
            // with exactly what this call received.
            composer.skipToGroupEnd();
            modifierCompanion = combinable;
            transitionHost2 = transitionHost;
            scaleMode2 = scaleMode;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures the raw i and i2, so defaults are applied again on each
            // restart rather than frozen.
            restartScope.updateScope(new ContentLambda(assetList3, modifierCompanion, transitionHost2, longCombiner, scaleMode2, num, i, i2, 2));
        }
    }

    /**
     * Draws a remote image that fills a box, requesting a URL sized to the measured layout. In i2,
     * bits 2, 4, 8, 0x10, 0x20 and 0x40 default the modifier, alignment, LongCombiner, scale mode,
     * placeholder id and text options to Modifier.Companion, CENTER, FIT, BOTH, null and null. The
     * URL is not rendered directly: the remembered callback turns str and the layout size into the
     * URL state, which starts as an empty string.
     */
    public static final void imageFromUrl(String str, Modifier combinable, TransitionHost transitionHost, LongCombiner longCombiner, ScaleMode scaleMode, Integer num, TextOptions textOptions, SlotComposer composer, int i, int i2) {
        // getClass dereferences str, so a null URL fails with NullPointerException before any
        // group is opened.
        str.getClass();
        composer.startRestartGroup(2034469549);
        int i3;
        // A slot bit already set by the caller means that the caller has already decided the
        // change state, so composer.changed is skipped for that argument.
        if ((i & 6) == 0) {
            i3 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        if (i4 != 0) {
            i3 |= 0x30;
        } else if ((i & 0x30) == 0) {
            i3 |= composer.changed(combinable) ? 32 : 16;
        }
        int i5 = i2 & 4;
        TransitionHost transitionHost2;
        if (i5 != 0) {
            i3 |= 0x180;
            transitionHost2 = transitionHost;
        } else if ((i & 0x180) == 0) {
            transitionHost2 = transitionHost;
            i3 |= composer.changed(transitionHost) ? 256 : 128;
        } else {
            transitionHost2 = transitionHost;
        }
        int i6 = i2 & 8;
        LongCombiner longCombiner2;
        if (i6 != 0) {
            i3 |= 0xc00;
            longCombiner2 = longCombiner;
        } else if ((i & 0xc00) == 0) {
            longCombiner2 = longCombiner;
            i3 |= composer.changed(longCombiner) ? 2048 : 1024;
        } else {
            longCombiner2 = longCombiner;
        }
        int i7 = i2 & 0x10;
        if (i7 != 0) {
            i3 |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            i3 |= composer.changedInt(scaleMode == null ? -1 : scaleMode.ordinal()) ? 16384 : 8192;
        }
        int i8 = i2 & 0x20;
        Integer num2;
        if (i8 != 0) {
            i3 |= 0x30000;
            num2 = num;
        } else if ((0x30000 & i) == 0) {
            num2 = num;
            i3 |= composer.changed(num) ? 131072 : 65536;
        } else {
            num2 = num;
        }
        int i9 = i2 & 0x40;
        TextOptions textOptions2;
        if (i9 != 0) {
            i3 |= 0x180000;
            textOptions2 = textOptions;
        } else {
            textOptions2 = textOptions;
            if ((i & 0x180000) == 0) {
                i3 |= composer.changed(textOptions) ? 1048576 : 524288;
            }
        }
        ScaleMode scaleMode2;
        // Runs the body unless every slot reports unchanged; a skip leaves the earlier node and
        // its remembered states untouched.
        if (composer.shouldExecute((i3 & 0x92493) != 599186, i3 & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier;
            // Defaults are substituted only inside the executing branch; the skip branch keeps the
            // raw arguments for the restart block.
            if (i4 != 0) {
                modifier = companion;
            } else {
                modifier = combinable;
            }
            if (i5 != 0) {
                transitionHost2 = MultiTypeHelper.CENTER;
            }
            if (i6 != 0) {
                longCombiner2 = SlotMarker.FIT;
            }
            if (i7 != 0) {
                scaleMode2 = ScaleMode.BOTH;
            } else {
                scaleMode2 = scaleMode;
            }
            if (i8 != 0) {
                num2 = null;
            }
            if (i9 != 0) {
                textOptions2 = null;
            }
            // The URL state is created once per slot position and then kept, so each later
            // recomposition reads whatever the size callback last wrote.
            Object rememberedUrl = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedUrl == empty) {
                rememberedUrl = UiSupport.mutableStateOf("");
                composer.updateRememberedValue(rememberedUrl);
            }
            FloatStateSource urlState = (MutableValue) rememberedUrl;
            // The placeholder state is rebuilt only when num's slot reads changed: for example,
            // slot value 4 at bits 16 to 18 gives i3 & 0x70000 == 131072, so a new state holding
            // num2 replaces the old one.
            int i10 = (0x70000 & i3) == 131072 ? 1 : 0;
            Object rememberedPlaceholder = composer.rememberedValue();
            if (i10 != 0 || rememberedPlaceholder == empty) {
                rememberedPlaceholder = UiSupport.mutableStateOf(num2);
                composer.updateRememberedValue(rememberedPlaceholder);
            }
            FloatStateSource placeholderState = (MutableValue) rememberedPlaceholder;
            // The size callback is rebuilt when either the scale mode slot or the URL slot reports
            // changed, so a new str or scaleMode produces a new URL on the next layout.
            int i11 = ((0xe000 & i3) == 16384 ? 1 : 0) | ((i3 & 0xe) == 4 ? 1 : 0);
            Object rememberedCallback = composer.rememberedValue();
            if (i11 != 0 || rememberedCallback == empty) {
                // Resolves the final URL once the layout size is known
                rememberedCallback = new UrlSizeCallback(11, str, scaleMode2, urlState);
                composer.updateRememberedValue(rememberedCallback);
            }
            // The callback is attached through the modifier, so the URL state is only written
            // after the box has been measured; the first frame renders with the empty string.
            Modifier sizedModifier = FeatureTrace.onLayoutSize(modifier, (Function1) rememberedCallback);
            LayoutPolicy policy = BoxPolicies.boxPolicy(MultiTypeHelper.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composer, sizedModifier);
            UiNode.Companion.getClass();
            NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
            // This opens a node group: a fresh layout node is created while inserting, and the
            // existing one is reused otherwise. The group must be closed by the endGroup(true)
            // further down.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, key hash and modifier are pushed into the node
            // on each pass; NodeUpdater.set is given the new value to write into the node.
            NodeUpdater.set(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            String value = (String) urlState.getValue();
            Modifier fillModifier = SizeKt.fillMaxSize(companion, 1.0F);
            Number placeholderId = (Integer) placeholderState.getValue();
            AsyncImagePainter painter;
            // The two branches use separate replace-group keys, so switching between having and
            // lacking a placeholder replaces that slot content instead of mismatching it.
            if (placeholderId == null) {
                composer.startReplaceGroup(1617115477);
                composer.endGroup(false);
                painter = null;
            } else {
                composer.startReplaceGroup(1617115478);
                painter = PainterResources.painterFor(placeholderId.intValue(), composer);
                composer.endGroup(false);
            }
            combinable = modifier;
            // The last three arguments pack this call's transition host, LongCombiner and text
            // option slots into RemoteImage.render's own flag layout, together with fixed bits for
            // the empty content description and fill modifier.
            RemoteImage.render(value, "", fillModifier, null, painter, null, transitionHost2, longCombiner2, textOptions2, composer, i3 << 21 & 0x70000000 | 0x1b0,
                    i3 >> 9 & 0xe | i3 >> 12 & 0x380, 59880);
            // Closes the node group opened by startReusableNode; the true argument marks it as a
            // node group.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            scaleMode2 = scaleMode;
        }
        Modifier combinable2 = combinable;
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ImageFromUrlRestart(str, combinable2, transitionHost2, longCombiner2, scaleMode2, num2, textOptions2, i, i2));
        }
    }

    /**
     * Like imageFromUrl, but it also shows content on top of the image after a failed load. Only
     * i2 bits 2 and 0x20 act as defaults here, for the modifier and placeholder id. Alignment and
     * scale mode are fixed at CENTER and BOTH, whatever transitionHost and scaleMode hold, and
     * those fixed values are what the restart block receives.
     */
    public static final void imageWithContent(String str, Modifier combinable, TransitionHost transitionHost, LongCombiner longCombiner, ScaleMode scaleMode, Integer num, ComposableContent content, SlotComposer composer, int i, int i2) {
        str.getClass();
        composer.startRestartGroup(-1154955973);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        Modifier modifier;
        if (i4 != 0) {
            i3 |= 0x30;
            modifier = combinable;
        } else if ((i & 0x30) == 0) {
            modifier = combinable;
            i3 |= composer.changed(combinable) ? 32 : 16;
        } else {
            modifier = combinable;
        }
        // The transitionHost slot and, below, the scale mode slot are forced to fixed values
        // rather than compared, because neither argument affects this body.
        int i5 = i3 | 0x180;
        if ((i & 0xc00) == 0) {
            i5 |= composer.changed(longCombiner) ? 2048 : 1024;
        }
        int i6 = i5 | 0x6000;
        int i7 = i2 & 0x20;
        Integer num2;
        if (i7 != 0) {
            i6 = 0x36000 | i5;
            num2 = num;
        } else if ((0x30000 & i) == 0) {
            num2 = num;
            i6 |= composer.changed(num) ? 131072 : 65536;
        } else {
            num2 = num;
        }
        int i8 = i6 | 0x180000;
        // content is compared by instance, so a new lambda object counts as a change even if it
        // behaves the same.
        int i9 = (0xc00000 & i) == 0 ? i8 | (composer.changedInstance(content) ? 8388608 : 4194304) : i8;
        TransitionHost transitionHost2;
        if (composer.shouldExecute((i9 & 0x492493) != 4793490, i9 & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            if (i4 != 0) {
                modifier = companion;
            }
            BiasPosition center = MultiTypeHelper.CENTER;
            ScaleMode both = ScaleMode.BOTH;
            if (i7 != 0) {
                num2 = null;
            }
            Object rememberedUrl = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedUrl == empty) {
                rememberedUrl = UiSupport.mutableStateOf("");
                composer.updateRememberedValue(rememberedUrl);
            }
            FloatStateSource urlState = (MutableValue) rememberedUrl;
            int i10 = (i9 & 0x70000) == 131072 ? 1 : 0;
            Object rememberedPlaceholder = composer.rememberedValue();
            if (i10 != 0 || rememberedPlaceholder == empty) {
                rememberedPlaceholder = UiSupport.mutableStateOf(num2);
                composer.updateRememberedValue(rememberedPlaceholder);
            }
            FloatStateSource placeholderState = (MutableValue) rememberedPlaceholder;
            // The failed flag is remembered once and starts false; only the error callback below
            // writes it.
            Object rememberedFailed = composer.rememberedValue();
            if (rememberedFailed == empty) {
                rememberedFailed = UiSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFailed);
            }
            MutableValue failedState = (MutableValue) rememberedFailed;
            // Because scale mode is fixed to BOTH, only a change in str effectively causes the
            // size callback to be rebuilt.
            int i11 = ((i9 & 0xe000) == 16384 ? 1 : 0) | ((i9 & 0xe) == 4 ? 1 : 0);
            Object rememberedCallback = composer.rememberedValue();
            if (i11 != 0 || rememberedCallback == empty) {
                // Resolves the final URL once the layout size is known
                rememberedCallback = new ContentSizeCallback(25, str, both, urlState);
                composer.updateRememberedValue(rememberedCallback);
            }
            Modifier sizedModifier = FeatureTrace.onLayoutSize(modifier, (Function1) rememberedCallback);
            LayoutPolicy policy = BoxPolicies.boxPolicy(MultiTypeHelper.TOP_START, false);
            scaleMode = both;
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composer, sizedModifier);
            UiNode.Companion.getClass();
            NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            String value = (String) urlState.getValue();
            Modifier fillModifier = SizeKt.fillMaxSize(companion, 1.0F);
            Number placeholderId = (Integer) placeholderState.getValue();
            AsyncImagePainter painter;
            if (placeholderId == null) {
                composer.startReplaceGroup(825541179);
                composer.endGroup(false);
                painter = null;
            } else {
                composer.startReplaceGroup(825541180);
                painter = PainterResources.painterFor(placeholderId.intValue(), composer);
                composer.endGroup(false);
            }
            Object rememberedStateCallback = composer.rememberedValue();
            if (rememberedStateCallback == empty) {
                // Records a failed load so the fallback content is shown
                rememberedStateCallback = new ErrorStateCallback(failedState, 24);
                composer.updateRememberedValue(rememberedStateCallback);
            }
            RemoteImage.render(value, "", fillModifier, null, painter, (Function1) rememberedStateCallback, center, longCombiner, null, composer, i9 << 21 & 0x70000000 | 0xc001b0,
                    i9 >> 9 & 0xe | i9 >> 12 & 0x380, 59752);
            // After a failed load, content is composed inside the same box after the image, with
            // its flags taken from content's slot; otherwise an empty replace group keeps the slot
            // layout stable.
            if ((Boolean) failedState.getValue()) {
                composer.startReplaceGroup(825696800);
                ContentSlots.invokeContent(i9 >> 21 & 0xe, content, composer, false);
            } else {
                composer.startReplaceGroup(825728513);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            transitionHost2 = center;
        } else {
            composer.skipToGroupEnd();
            transitionHost2 = transitionHost;
        }
        ScaleMode scaleMode2 = scaleMode;
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ImageWithContentRestart(str, modifier, transitionHost2, longCombiner, scaleMode2, num2, content, i, i2));
        }
    }

    /**
     * Shows placeholder alone when StringsKt.L(str) holds; otherwise it lays out placeholder-aware
     * content inside boxWithConstraints. In i2, bits 2, 4, 8 and 0x10 default the modifier,
     * alignment, LongCombiner and scale mode to Modifier.Companion, CENTER, FIT and BOTH.
     */
    public static final void imageOrPlaceholder(String str, Modifier combinable, TransitionHost transitionHost, LongCombiner longCombiner, ScaleMode scaleMode, ComposableContent placeholder, SlotComposer composer, int i, int i2) {
        str.getClass();
        composer.startRestartGroup(-918730096);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        if (i4 != 0) {
            i3 |= 0x30;
        } else if ((i & 0x30) == 0) {
            i3 |= composer.changed(combinable) ? 32 : 16;
        }
        int i5 = i2 & 4;
        TransitionHost transitionHost2;
        if (i5 != 0) {
            i3 |= 0x180;
            transitionHost2 = transitionHost;
        } else if ((i & 0x180) == 0) {
            transitionHost2 = transitionHost;
            i3 |= composer.changed(transitionHost) ? 256 : 128;
        } else {
            transitionHost2 = transitionHost;
        }
        int i6 = i2 & 8;
        LongCombiner longCombiner2;
        if (i6 != 0) {
            i3 |= 0xc00;
            longCombiner2 = longCombiner;
        } else if ((i & 0xc00) == 0) {
            longCombiner2 = longCombiner;
            i3 |= composer.changed(longCombiner) ? 2048 : 1024;
        } else {
            longCombiner2 = longCombiner;
        }
        int i7 = i2 & 0x10;
        if (i7 != 0) {
            i3 |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            i3 |= composer.changedInt(scaleMode == null ? -1 : scaleMode.ordinal()) ? 16384 : 8192;
        }
        int i8 = (0x30000 & i) == 0 ? i3 | (composer.changedInstance(placeholder) ? 131072 : 65536) : i3;
        RestartScope restartScope;
        ContentLambda restartBlock;
        Modifier modifier;
        ScaleMode scaleMode2;
        if (composer.shouldExecute((0x12493 & i8) != 74898, i8 & 1)) {
            if (i4 != 0) {
                modifier = Modifier.Companion;
            } else {
                modifier = combinable;
            }
            if (i5 != 0) {
                transitionHost2 = MultiTypeHelper.CENTER;
            }
            if (i6 != 0) {
                longCombiner2 = SlotMarker.FIT;
            }
            if (i7 != 0) {
                scaleMode2 = ScaleMode.BOTH;
            } else {
                scaleMode2 = scaleMode;
            }
            // On this branch the restart group is closed here and the method returns, so
            // endRestartGroup is called exactly once on each path. The restart block's final
            // argument is 0 here versus 1 on the normal path.
            if (StringsKt.L(str)) {
                composer.startReplaceGroup(1938589569);
                placeholder.invoke(composer, Integer.valueOf(i8 >> 15 & 0xe));
                composer.endGroup(false);
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartBlock = new ContentLambda(str, modifier, transitionHost2, longCombiner2, scaleMode2, placeholder, i, i2, 0);
                    restartScope.updateScope(restartBlock);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(1938636658);
            composer.endGroup(false);
            // The content lambda is stored under a fixed key through ComposableLambdas.remember
            // and receives str, scale mode, alignment, LongCombiner and placeholder, so the box's
            // measured constraints can be used by that content.
            FeatureTrace.boxWithConstraints(modifier, null, false, ComposableLambdas.remember(432748134, new PlaceholderContent(str, scaleMode2, transitionHost2, longCombiner2, placeholder), composer), composer, i8 >> 3 & 0xe | 0xc00, 6);
        } else {
            composer.skipToGroupEnd();
            modifier = combinable;
            scaleMode2 = scaleMode;
        }
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restartBlock = new ContentLambda(str, modifier, transitionHost2, longCombiner2, scaleMode2, placeholder, i, i2, 1);
        restartScope.updateScope(restartBlock);
    }

    /**
     * Emits one layout node with EmptyMeasurePolicy and the given modifier and no children. The
     * caller owns no group here: the node group is opened by startReusableNode and closed by the
     * endGroup(true) at the end.
     */
    public static final void boxLayout(SlotComposer composer, Modifier combinable) {
        EmptyMeasurePolicy policy = EmptyMeasurePolicy.INSTANCE;
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        Modifier materialized = ComposedModifierKt.materialize(composer, combinable);
        LocalValueMap localMap = composer.currentLocalMap();
        UiNode.Companion.getClass();
        NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
        NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
        NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
        NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
        NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
        composer.endGroup(true);
    }

    /**
     * Does nothing for a non-null obj; for null it hands str to CoroutineErrors.fail.
     */
    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            CoroutineErrors.fail(str);
        }
    }

    /**
     * Maps each of the three Headers2 constants to the matching VarianceKind; any other value goes
     * to ThrowHelper.throwNoWhenBranch, and null is returned after that call.
     */
    public static final VarianceKind toVariance(Headers2 headers2) {
        headers2.getClass();
        switch (headers2) {
            case INVARIANT:
                return VarianceKind.INV;
            case IN_VARIANCE:
                return VarianceKind.IN;
            case OUT_VARIANCE:
                return VarianceKind.OUT;
            default:
                ThrowHelper.throwNoWhenBranch();
                return null;
        }
    }

    /**
     * Prepares str, steps it once and closes the statement on both paths. The result of step is
     * ignored, so this suits statements whose rows are not read.
     */
    public static final void runStatement(RoomDatabaseConnection roomDatabaseConnection, String str) {
        roomDatabaseConnection.getClass();
        str.getClass();
        RoomStatement roomStatementPrepare = roomDatabaseConnection.prepare(str);
        try {
            roomStatementPrepare.step();
        } catch (Throwable th) {
            try {
                // Rethrowing inside try with a finally makes closeStatement run with the failure
                // attached before the original throwable propagates.
                throw th;
            } finally {
                PaddingModifiers.closeStatement(roomStatementPrepare, th);
            }
        }
        // Reached only after a successful step, so null is passed as the failure.
        PaddingModifiers.closeStatement(roomStatementPrepare, null);
    }

    /**
     * Walks from view up through its View ancestors and returns the first LifecycleHolder stored
     * under the lifecycle-owner tag id written by setLifecycleOwner. It returns null once a parent
     * is not a View. A null view throws at getClass before the walk starts.
     */
    public static final LifecycleHolder findLifecycleOwner(View view) {
        view.getClass();
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            LifecycleHolder lifecycleOwner = tag instanceof LifecycleHolder ? (LifecycleHolder) tag : null;
            if (lifecycleOwner != null) {
                return lifecycleOwner;
            }
            ViewParent viewParentParentOf = UiSupport.parentOf(view);
            // A non-View parent, such as the root of the hierarchy, ends the walk.
            if (viewParentParentOf instanceof View) {
                view = (View) viewParentParentOf;
            } else {
                view = null;
            }
        }
        return null;
    }

    /**
     * Narrows d to float and packs its raw bits with bit 32 set.
     */
    public static final long doubleToColorLong(double d) {
        return packFloatBits((float) d, 4294967296L);
    }

    /**
     * The int is converted to a float value, not reinterpreted: 3 becomes 3.0f, raw bits
     * 0x40400000, giving 0x1_4040_0000.
     */
    public static final long intToColorLong(int i) {
        return packFloatBits(i, 4294967296L);
    }

    /**
     * Maps single-bit flags 1, 2, 4 … 512 to their bit positions 0 to 9; for example, 64 gives 6.
     * Any other value, including 0 or a combination such as 3, goes to throwIllegalArgumentMessage
     * with the value in the message, and 0 is returned after that call.
     */
    public static int flagToIndex(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i != 8) {
                        if (i != 16) {
                            if (i != 32) {
                                if (i != 64) {
                                    if (i != 128) {
                                        if (i != 256) {
                                            if (i == 512) {
                                                return 9;
                                            }
                                            ThrowHelper.throwIllegalArgumentMessage(HashUtils.concatInt(i, "type needs to be >= FIRST and <= LAST, type="));
                                            return 0;
                                        }
                                        return 8;
                                    }
                                    return 7;
                                }
                                return 6;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Cancels the coroutine scope obtained for scopeOwner, which also cancels work launched in it.
     */
    public static final void disposeOf(ScopeOwner scopeOwner) {
        CoroutineBuilders.scopeOf(scopeOwner).cancel();
    }

    // Combines the unit bits with the raw float bits in the low 32 bits
    public static final long packFloatBits(float f, long j) {
        // Masking to the low 32 bits stops sign extension: -1.0f has raw bits 0xBF800000, which as
        // an int is negative and would otherwise fill the high word with ones and wipe out j.
        long jFloatToRawIntBits = j | (Float.floatToRawIntBits(f) & 4294967295L);
        TextUnitKind[] textUnitTypeArr = TextUnitHelper.UNIT_TYPES;
        return jFloatToRawIntBits;
    }

    /**
     * Resources come from the composition local, so this must be called during composition; the
     * format arguments are copied into a new array and passed as varargs.
     */
    public static final String pluralString(int i, int i2, Object[] objArr, SlotComposer composer) {
        return ((Resources) composer.consume(AndroidCompositionLocals_androidKt.c))
                .getQuantityString(i, i2, Arrays.copyOf(objArr, objArr.length));
    }

    /**
     * Returns the text wrapped in backticks when it is in ReservedWords.KEYWORDS, contains any
     * character other than a letter, digit or underscore, is empty, or starts with a character
     * that cannot begin a Java identifier. For example, "my-name" and "1abc" are quoted, while
     * "my_name" is returned as it is.
     */
    public static final String escapeIdentifier(IdentifierPart identifierPart) {
        identifierPart.getClass();
        String strText = identifierPart.text();
        strText.getClass();
        if (ReservedWords.KEYWORDS.contains(strText)) {
            return "`" + identifierPart.text() + "`";
        }
        for (int i = 0; i < strText.length(); i++) {
            char cCharAt = strText.charAt(i);
            if (!Character.isLetterOrDigit(cCharAt) && cCharAt != '_') {
                return "`" + identifierPart.text() + "`";
            }
        }
        // The loop accepts digits, so this separate check catches a leading digit; an empty text
        // skips the loop and is quoted here as a pair of backticks.
        if (strText.length() == 0 || !Character.isJavaIdentifierStart(strText.codePointAt(0))) {
            return "`" + identifierPart.text() + "`";
        }
        String strText2 = identifierPart.text();
        strText2.getClass();
        return strText2;
    }

    /**
     * Escapes each IdentifierPart and joins them with dots. A dot is added only when something has
     * already been written, so an empty list gives an empty string.
     */
    public static final String joinIdentifiers(List list) {
        StringBuilder sb = new StringBuilder();
        for (IdentifierPart identifierPart : (List<IdentifierPart>) list) {
            if (sb.length() > 0) {
                sb.append(".");
            }
            sb.append(escapeIdentifier(identifierPart));
        }
        return sb.toString();
    }

    /**
     * Returns null unless kotlin.text.c.r accepts both (str, str2) and (str3, str4). It then cuts
     * str2's length from str and str4's length from str3. Equal remainders give str5 plus the
     * first remainder. If the remainders differ only in the ways isNullableVariantOf accepts, "!"
     * is appended; otherwise the result is null.
     */
    public static final String matchWithPrefix(String str, String str2, String str3, String str4, String str5) {
        str.getClass();
        str3.getClass();
        if (!kotlin.text.c.r(str, str2, false) || !kotlin.text.c.r(str3, str4, false)) {
            return null;
        }
        String strSubstring = str.substring(str2.length());
        String strSubstring2 = str3.substring(str4.length());
        String strConcat = str5.concat(strSubstring);
        if (strSubstring.equals(strSubstring2)) {
            return strConcat;
        }
        if (!isNullableVariantOf(strSubstring, strSubstring2)) {
            return null;
        }
        // For example, remainders "Int" and "(Int)?" pass the parenthesized check, so the result
        // is str5 + "Int!".
        return strConcat.concat("!");
    }

    /**
     * Builds size text from i and i2 according to scaleMode: WIDTH gives i followed by "x", HEIGHT
     * goes through HashUtils.concatInt with i2, and any other mode gives both numbers, so 300, 200
     * with BOTH gives "300x200". That text replaces "{SIZE}" in str through kotlin.text.c.n.
     */
    public static final String replaceSizePlaceholder(String str, int i, int i2, ScaleMode scaleMode) {
        String strConcat;
        switch (scaleMode) {
            case WIDTH:
                strConcat = i + "x";
                break;
            case HEIGHT:
                strConcat = HashUtils.concatInt(i2, "x");
                break;
            default:
                strConcat = i + "x" + i2;
                break;
        }
        // ORIGINAL returns str unchanged; the size text built above is discarded in that case.
        return scaleMode == ScaleMode.ORIGINAL ? str : kotlin.text.c.n(str, "{SIZE}", strConcat, false);
    }

    /**
     * Writes under the same tag id that findLifecycleOwner reads, so descendants of view can find
     * lifecycleOwner by walking up.
     */
    public static final void setLifecycleOwner(View view, LifecycleHolder lifecycleOwner) {
        view.getClass();
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }

    /**
     * Reads Resources from the composition local, so like the other resource helpers it works only
     * inside composition.
     */
    public static final String stringResource(int i, SlotComposer composer) {
        return ((Resources) composer.consume(AndroidCompositionLocals_androidKt.c)).getString(i);
    }

    public static final String formatStringResource(int i, Object[] objArr, SlotComposer composer) {
        return ((Resources) composer.consume(AndroidCompositionLocals_androidKt.c)).getString(i, Arrays.copyOf(objArr, objArr.length));
    }

    /**
     * Always ends by throwing android.database.SQLException, whose message joins the error code
     * text from HashUtils.concatInt with ", message: " and str.
     */
    public static final void throwSqlError(int i, String str) {
        String string = new StringBuilder(HashUtils.concatInt(i, "Error code: ")).append(", message: ".concat(str)).toString();
        throw new SQLException(string);
    }

    /**
     * True when str equals str2 after kotlin.text.c.n with "?" and "", when kotlin.text.c.j
     * accepts str2 with "?" and str + "?" equals str2, or when str2 is exactly "(" + str + ")?".
     * For example, "Int" against "(Int)?" matches the last case.
     */
    public static final boolean isNullableVariantOf(String str, String str2) {
        str.getClass();
        str2.getClass();
        return str.equals(kotlin.text.c.n(str2, "?", "", false)) || (kotlin.text.c.j(str2, "?", false) && str.concat("?").equals(str2)) || ("(" + str + ")?").equals(str2);
    }

    // Replaces a read-only list field with a mutable copy before it is modified
    public static final HandleBase ensureCapacity(long j, Object obj) {
        // The list lives in a field of obj at offset j, read and written through ObjectFields; the
        // caller must pass an offset that holds a HandleBase.
        HandleBase handleBase = (HandleBase) ObjectFields.get(j, obj);
        if (!((MutableListBase) handleBase).modifiable) {
            int size = handleBase.size();
            // A non-modifiable list is grown to 10 when empty, or to twice its size otherwise (6
            // becomes 12), and the new handle is stored back in the field so later reads see it.
            handleBase = handleBase.grow(size == 0 ? 10 : size + size);
            ObjectFields.set(j, obj, handleBase);
        }
        return handleBase;
    }
}
