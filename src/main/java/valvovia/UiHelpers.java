package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.SizeKt;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.compose.ui.node.LayoutNode;

import com.belroro.R;
import com.belroro.core.network.api.exceptions.PinCodeApiError;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;

public abstract class UiHelpers {
    /**
     * Attribute sets for reading vector drawable elements: root, group, path and clip-path, plus a
     * plain drawable and an animated-vector target. A TypedArray obtained with one of these arrays
     * returns each value at that attribute's position in the array, so reordering an array changes
     * the index every reader must use.
     */
    public static final int[] VECTOR_DRAWABLE_ROOT = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] VECTOR_DRAWABLE_GROUP = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    public static final int[] VECTOR_DRAWABLE_PATH = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    /**
     * Shares name and pathData with the path array, but at indexes 0 and 1 rather than 0 and 2,
     * and fillType sits at 2 here but at 13 there, so the two arrays cannot be read with the same
     * indexes.
     */
    public static final int[] VECTOR_DRAWABLE_CLIP_PATH = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[] DRAWABLE = {android.R.attr.drawable};
    public static final int[] ANIMATED_VECTOR_DRAWABLE_TARGET = {android.R.attr.name, android.R.attr.animation};
    /**
     * Composable lambda holders built once in the static initializer, each from a body object and
     * a fixed integer key.
     */
    public static final RestartableLambda PRIMARY_BODY;
    public static final RestartableLambda AUX_BODY;
    public static final RestartableLambda SECONDARY_BODY;
    public static final IndexedAction INDEXED_ACTION;
    /**
     * Four easing names in a fixed order; anything that looks them up by position depends on that
     * order.
     */
    public static final String[] EASING_NAMES;
    /**
     * Index 0 is the platform android:theme attribute and index 1 the app's theme attribute;
     * applyThemeOverlay prefers index 0 and uses index 1 only when index 0 is absent.
     */
    public static final int[] THEME_ATTRS;
    /**
     * Single materialThemeOverlay attribute, read at index 0 by applyThemeOverlay to find the
     * overlay style.
     */
    public static final int[] THEME_OVERLAY_ATTRS;
    /**
     * Five state savers, each pairing a save function with a restore function, all built in the
     * static initializer.
     */
    public static final StateSaver FIRST_SAVER;
    public static final StateSaver SECOND_SAVER;
    public static final StateSaver THIRD_SAVER;
    public static final StateSaver FOURTH_SAVER;
    public static final StateSaver FIFTH_SAVER;
    public static final IndexedFactory INDEXED_FACTORY;

    static {
        // Runs once at class load and fills every static holder. In each saver pair the selector
        // given to the save function is 20 less than the one given to the restore function: 4 with
        // 24, 5 with 25, and so on up to 8 with 28.
        ComposableBodies primaryBodies = new ComposableBodies(0);
        PRIMARY_BODY = new RestartableLambda(primaryBodies, false, -1766272888);
        AuxComposableBodies auxBodies = new AuxComposableBodies(11);
        AUX_BODY = new RestartableLambda(auxBodies, false, -195515276);
        ComposableBodies secondaryBodies = new ComposableBodies(11);
        SECONDARY_BODY = new RestartableLambda(secondaryBodies, false, -158501040);
        INDEXED_ACTION = new IndexedAction(25);
        EASING_NAMES = new String[]{"standard", "accelerate", "decelerate", "linear"};
        THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
        THEME_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};
        SaveFunctions firstSave = new SaveFunctions(4);
        RestoreFunctions firstRestore = new RestoreFunctions(24);
        FIRST_SAVER = new StateSaver(firstSave, firstRestore);
        SaveFunctions secondSave = new SaveFunctions(5);
        RestoreFunctions secondRestore = new RestoreFunctions(25);
        SECOND_SAVER = new StateSaver(secondSave, secondRestore);
        SaveFunctions thirdSave = new SaveFunctions(6);
        RestoreFunctions thirdRestore = new RestoreFunctions(26);
        THIRD_SAVER = new StateSaver(thirdSave, thirdRestore);
        SaveFunctions fourthSave = new SaveFunctions(7);
        RestoreFunctions fourthRestore = new RestoreFunctions(27);
        FOURTH_SAVER = new StateSaver(fourthSave, fourthRestore);
        SaveFunctions fifthSave = new SaveFunctions(8);
        RestoreFunctions fifthRestore = new RestoreFunctions(28);
        FIFTH_SAVER = new StateSaver(fifthSave, fifthRestore);
        INDEXED_FACTORY = new IndexedFactory(15);
    }

    /**
     * Empty; the class is abstract and all its other members apart from the int constructor are
     * static.
     */
    public UiHelpers() {}

    // Maps a failed pin-code API call to the matching UI error.
    public static final ActionEvent toErrorState(ApiResult apiResult) {
        // Only ApiErrorCode results carry a status code and a PinCodeApiError body; any other
        // result skips to the end and becomes a TransportFailure.
        boolean isErrorCode = apiResult instanceof ApiErrorCode;
        String endsAt = null;
        if (isErrorCode) {
            ApiErrorCode apiErrorCode = (ApiErrorCode) apiResult;
            // A null body is allowed: the message is then built from null and the reason stays
            // null, so only the status code decides the result.
            PinCodeApiError pinCodeApiError = (PinCodeApiError) apiErrorCode.body;
            String message = androidx.datastore.preferences.protobuf.n.c(pinCodeApiError != null ? pinCodeApiError.getMessage() : null);
            PinCodeApiErrorDetails details;
            ErrorReason reason;
            if (pinCodeApiError != null && (details = pinCodeApiError.getDetails()) != null) {
                reason = details.getReason();
            } else {
                reason = null;
            }
            // The limit check comes before the status code, so a PinCodeLimitExceeded reason wins
            // even on a 401, 403 or 400 response. The event carries the message and the endsAt
            // value from the details, which is null when body or details are missing before it
            // goes through n.c.
            if (reason == ErrorReason.PinCodeLimitExceeded) {
                if (pinCodeApiError != null) {
                    PinCodeApiErrorDetails limitDetails = pinCodeApiError.getDetails();
                    if (limitDetails != null) {
                        endsAt = limitDetails.endsAt;
                    }
                }
                String limitEndsAt = androidx.datastore.preferences.protobuf.n.c(endsAt);
                return new ErrorDetailEvent(message, limitEndsAt);
            }
            // Status order after the limit case: 401 gives Unauthorized, 403 gives Forbidden, 400
            // gives BadRequest with the message; any other code, for example 500, becomes a
            // TransportFailure that keeps both the wrapped cause and the message.
            int code = apiErrorCode.code;
            if (code == 401) {
                return Unauthorized.INSTANCE;
            }
            if (code == 403) {
                return Forbidden.INSTANCE;
            }
            if (code == 400) {
                return new BadRequest(message);
            }
            ErrorCause cause = ErrorSupport.wrapCause(apiResult);
            return new TransportFailure(cause, message);
        }
        // Results that are not ApiErrorCode get a TransportFailure with a null message, so callers
        // cannot expect text for them.
        ErrorCause cause = ErrorSupport.wrapCause(apiResult);
        return new TransportFailure(cause, null);
    }

    /**
     * Returns context unchanged unless the attribute set or default style names a nonzero
     * materialThemeOverlay that is not already the theme of a ThemeOverlayContext. Otherwise it
     * wraps context with that overlay, applies every nonzero style found under the iArr
     * attributes, then the view's theme attribute, each with force=true, so later styles override
     * earlier ones. Example: overlay X and android:theme Y give a wrapper themed with X and then Y
     * on top; a second call on that wrapper with overlay X returns it as is.
     */
    public static Context applyThemeOverlay(int defStyleAttr, int defStyleRes, Context context, AttributeSet attributeSet, int[] iArr) {
        int[] overlayIds = new int[1];
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        overlayIds[0] = obtainStyledAttributes.getResourceId(0, 0);
        // Each TypedArray is recycled right after its values are copied out and before the next
        // one is obtained.
        obtainStyledAttributes.recycle();
        int overlayId = overlayIds[0];
        // Without this check, passing an already wrapped context back in would nest a second
        // wrapper carrying the same overlay.
        boolean alreadyApplied = (context instanceof ThemeOverlayContext) && ((ThemeOverlayContext) context).getThemeResId() == overlayId;
        if (overlayId != 0 && !alreadyApplied) {
            ThemeOverlayContext themeOverlayContext = new ThemeOverlayContext(context, overlayId);
            int length = iArr.length;
            // The iArr styles are read from the unwrapped context; styleIds stays all zero when
            // iArr is empty, so the apply loop below then does nothing.
            int[] styleIds = new int[length];
            if (iArr.length > 0) {
                TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, iArr, defStyleAttr, defStyleRes);
                for (int index = 0; index < iArr.length; index++) {
                    styleIds[index] = obtainStyledAttributes2.getResourceId(index, 0);
                }
                obtainStyledAttributes2.recycle();
            }
            for (int index = 0; index < length; index++) {
                int styleId = styleIds[index];
                if (styleId != 0) {
                    themeOverlayContext.getTheme().applyStyle(styleId, true);
                }
            }
            // This read passes no defStyleAttr or defStyleRes, so only the attribute set itself
            // can supply the theme.
            TypedArray obtainStyledAttributes3 = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
            int resourceId = obtainStyledAttributes3.getResourceId(0, 0);
            int resourceId2 = obtainStyledAttributes3.getResourceId(1, 0);
            obtainStyledAttributes3.recycle();
            // android:theme at index 0 wins; the app theme attribute at index 1 is used only when
            // the platform one is 0.
            if (resourceId == 0) {
                resourceId = resourceId2;
            }
            if (resourceId != 0) {
                themeOverlayContext.getTheme().applyStyle(resourceId, true);
            }
            return themeOverlayContext;
        }
        return context;
    }

    /**
     * Same as applyThemeOverlay with an empty extra attribute list, so only the overlay and the
     * view's theme attribute are applied; note the different argument order between the two
     * methods.
     */
    public static Context applyThemeOverlayDefault(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return applyThemeOverlay(defStyleAttr, defStyleRes, context, attributeSet, new int[0]);
    }

    /**
     * Compose sign-in button for one social provider: picks the title string for social.provider,
     * keeps a saveable state, registers a result launcher whose callback forwards to onSignIn,
     * runs an effect over padding and that state, and lays the parts out through
     * SocialButtonScaffold. When bit 4 of defaults is set the modifier becomes EmptyModifier; when
     * bit 8 is set padding becomes Paddings.defaultValues(0, 0, null, 7).
     */
    public static final void SocialSignInButton(SocialSignInParams social, Function1 onSignIn, Modifier modifier,
            PaddingValues paddingValues, Composer composer, int changed, int defaults) {
        PaddingValues padding = paddingValues;
        // getClass() is only a null check: a null onSignIn throws NullPointerException before any
        // group starts.
        onSignIn.getClass();
        composer.startRestartGroup(1115090249);
        int dirty;
        // Each parameter owns a three-bit slot in changed and dirty: social 0xe, onSignIn 0x70,
        // modifier 0x380, padding 0x1c00, with bit 0 kept apart. When the caller leaves a slot
        // zero the composer compares the value and records the lower bit (2, 16, 128, 1024) for
        // unchanged or the higher one (4, 32, 256, 2048) for changed; the slot's top bit (8 for
        // social, 0x1000 for padding) switches to comparing by instance.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(social) : composer.changedInstance(social)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onSignIn) ? 32 : 16;
        }
        int modifierDefaulted = defaults & 4;
        Modifier actualModifier;
        if (modifierDefaulted != 0) {
            // A defaulted modifier gets both bits 0x180 set and is never compared by the composer.
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0xc00) == 0) {
            // A defaulted padding is not compared: the expression yields 1024, the unchanged
            // value.
            dirty |= (defaults & 8) == 0
                    && ((changed & 0x1000) == 0 ? composer.changed(paddingValues) : composer.changedInstance(paddingValues))
                    ? 2048 : 1024;
        }
        // The body runs unless every slot reports unchanged: 0x493 masks bit 0 plus the low bit of
        // each slot, and 1170 (0x492) is exactly 2 | 16 | 128 | 1024. Bit 0 of dirty is passed on
        // to shouldExecute as well.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            composer.startDefaults();
            // When bit 0 of changed is set and the stored defaults are still valid, default
            // expressions are skipped and the earlier values stay in use; otherwise the defaults
            // are filled in here.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing 0x1c00 empties padding's slot when it came from a default, so the
                // effect check below compares the padding instance again.
                dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
            } else {
                actualModifier = modifierDefaulted != 0 ? EmptyModifier.INSTANCE : actualModifier;
                if ((defaults & 8) != 0) {
                    padding = Paddings.defaultValues(0, 0, null, 7);
                    dirty &= ~0x1c00;
                }
            }
            composer.endDefaults();
            // Each enum case maps to its own string resource; any other provider goes to
            // throwNoWhenBranch, and the return after it is reached only if that call returns.
            SocialProvider provider = social.provider;
            provider.getClass();
            int titleRes;
            switch (provider) {
                case Yandex:
                    titleRes = R.string.social_yandex;
                    break;
                case Google:
                    titleRes = R.string.social_google;
                    break;
                default:
                    Failures.throwNoWhenBranch();
                    return;
            }
            String title = ResourceLookup.stringResource(titleRes, composer);
            Object[] inputs = new Object[0];
            // EMPTY marks a slot with nothing stored yet, so the StateInitializers object is
            // created on first composition and reused on every later pass.
            Object initializer = composer.rememberedValue();
            CommonObject empty = RememberSentinel.EMPTY;
            if (initializer == empty) {
                initializer = new StateInitializers(17);
                composer.updateRememberedValue(initializer);
            }
            // With zero inputs the saveable state is never reset by a key change.
            MutableStateHolder state = (MutableStateHolder) SaveableState.rememberSaveable(inputs, (Function0) initializer, composer, 48);
            // The launcher callback is rebuilt only when onSignIn's slot (0x70) reads 32, meaning
            // changed, or on first composition; otherwise the same callback object is passed on.
            int callbackChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object callback = composer.rememberedValue();
            if (callbackChanged != 0 || callback == empty) {
                callback = new CallbackAdapters(onSignIn, 8);
                composer.updateRememberedValue(callback);
            }
            ResultLauncher launcher = LauncherSupport.rememberLauncher((Function1) callback, composer);
            Unit unit = Unit.INSTANCE;
            // True when padding's slot records a change (2048), or when the slot's bits are
            // unknown and the composer sees a different padding instance. Example: slot bits 0
            // give 0 ^ 0xc00 = 3072, which is above 2048, so the instance check runs.
            boolean paddingChanged = (dirty & 0x1c00 ^ 0xc00) > 2048 && composer.changedInstance(padding) || (dirty & 0xc00) == 2048;
            boolean effectChanged = composer.changed(state) | paddingChanged;
            Object effect = composer.rememberedValue();
            // The effect block captures padding and state and is recreated when either changes;
            // the key handed to launchedEffect is Unit.
            if (effectChanged || effect == empty) {
                effect = new EffectBlocks(padding, state, null, 2);
                composer.updateRememberedValue(effect);
            }
            Effects.launchedEffect(unit, (Function2) effect, composer);
            // The three content lambdas are remembered under fixed keys. The last argument adds
            // fixed flags 0x36d80 to modifier's slot shifted right by 6, which moves 0x380 into
            // the callee's first slot 0xe.
            SocialButtonScaffold.layout(actualModifier, null, ComposableLambdas.remember(-739095044, new ClickContent(onSignIn, 18), composer),
                    LayoutDefaults.DEFAULT_SPEC,
                    ComposableLambdas.remember(-1525092934, new TripleContent(title, launcher, onSignIn, 4), composer),
                    ComposableLambdas.remember(-1918091879, new TripleContent(onSignIn, social, state, 5), composer),
                    composer, 0x36d80 | dirty >> 6 & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope receives a restart object holding the same arguments and flag words, so
        // a later recomposition can call this function again with them.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SocialSignInButtonRestart(social, onSignIn, actualModifier, padding, changed, defaults));
        }
    }

    /**
     * Gets a SpecViewModel for tag from the current ViewModelStoreOwner, with extras that add a
     * parameters callback built from viewModelSpec and enabled, and shows it inside
     * screenContainer. enabled becomes false when bit 4 of defaults is set.
     */
    public static final void ViewModelComposable(String tag, ViewModelSpec viewModelSpec, boolean enabled, Composer composer,
            int changed, int defaults) {
        viewModelSpec.getClass();
        composer.startRestartGroup(1786934951);
        // viewModelSpec's slot (0x70) is always computed by comparing instances, whatever the
        // caller passed in changed.
        int dirty = (composer.changedInstance(viewModelSpec) ? 32 : 16) | changed;
        int enabledDefaulted = defaults & 4;
        if (enabledDefaulted != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 256 : 128;
        }
        boolean enabledChangedFlag = true;
        // 0x93 masks bit 0 and the low bit of the first three slots; 146 (0x92) is 2 | 16 | 128,
        // all three reported unchanged, in which case the body is skipped.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (enabledDefaulted != 0) {
                enabled = false;
            }
            // The parameters callback is rebuilt when the spec instance changes, when enabled's
            // slot (0x380) reads 256, meaning changed, or on first composition.
            boolean factoryChanged = composer.changedInstance(viewModelSpec) | ((dirty & 0x380) != 256 ? false : enabledChangedFlag);
            Object rememberedValue = composer.rememberedValue();
            CommonObject empty = RememberSentinel.EMPTY;
            if (factoryChanged || rememberedValue == empty) {
                rememberedValue = new MultiStepCallback(viewModelSpec, enabled);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 parameters = (Function1) rememberedValue;
            // Without a ViewModelStoreOwner no view model can be looked up, so Errors.illegalState
            // is called with the message and the function returns.
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelOwner.current(composer);
            if (viewModelStoreOwner == null) {
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The store and the base extras both come from the same owner; the extras are extended
            // with the parameters callback before the lookup.
            ViewModelScope scope = SharedFactories.rememberScope(ComposeBridge.storeOf(viewModelStoreOwner), composer);
            ViewModelExtras extras = Paddings.extrasWith(ComposeBridge.extrasOf(viewModelStoreOwner), parameters);
            SpecViewModel viewModel = (SpecViewModel) androidx.datastore.preferences.protobuf.n.t(
                    Reflections.FACTORY.getKotlinClass(SpecViewModel.class), viewModelStoreOwner, tag, scope, extras, composer);
            // The screenContainer callback wraps the view model and is rebuilt only when the
            // lookup returns a different instance.
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (viewModelChanged || rememberedValue2 == empty) {
                rememberedValue2 = new com.appsflyer.internal.c0(9, viewModel);
                composer.updateRememberedValue(rememberedValue2);
            }
            ScreenSupport.screenContainer(0.0F, (Function1) rememberedValue2, false,
                    ComposableLambdas.remember(-516109969, new ScreenLambda(4, tag, viewModelSpec), composer), composer, 3072, 5);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ViewModelComposableRestart(tag, viewModelSpec, enabled, changed, defaults, 0));
        }
    }

    /**
     * Shows item's content on a surface filled with the overlay colour and rounded by the
     * corners_8dp dimension, passing item and function1 to the remembered content lambda.
     */
    public static final void RoundedContainer(CollectionContentItem item, Modifier modifier, Function1 function1, Composer composer,
            int changed) {
        item.getClass();
        composer.startRestartGroup(-1896889291);
        // item is always compared; modifier (0x30) and function1 (0x180) are compared only when
        // the caller left their slots zero.
        int dirty = (composer.changed(item) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(function1) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // dirty >> 3 & 0xe moves modifier's slot (0x70) into the callee's first slot, and
            // 0x180000 is added as a fixed flag.
            NodeSupport.surface(modifier, CornerShapes.rounded(ScreenSupport.dimensionResource(R.dimen.corners_8dp, composer)),
                    Palette.OVERLAY_COLOR, null, 0.0F,
                    ComposableLambdas.remember(-1790455822, new ScreenLambda(21, item, function1), composer), composer,
                    dirty >> 3 & 0xe | 0x180000, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new RoundedContainerRestart(changed, 5, item, modifier, function1));
        }
    }

    /**
     * Draws a full-width horizontal line of the given colour and thickness. Defaults: modifier
     * EmptyModifier (defaults bit 1), colour the scheme's onSurface at 12% alpha (bit 2),
     * thickness 1.0 (bit 4).
     */
    public static final void ThinDivider(Modifier modifier, long color, float thickness, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1249392198);
        int modifierDefaulted = defaults & 1;
        int dirty;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // A defaulted colour is recorded as unchanged (16) without comparing it, since its
            // value is only computed later from the colour scheme.
            dirty |= (defaults & 2) == 0 && composer.changedLong(color) ? 32 : 16;
        }
        int thicknessDefaulted = defaults & 4;
        if (thicknessDefaulted != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedFloat(thickness) ? 256 : 128;
        }
        // OR-ing 0xc00 fills a fourth slot that has no parameter, so the 1170 comparison below
        // depends only on the three real slots and bit 0.
        int flags = dirty | 0xc00;
        if (composer.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            composer.startDefaults();
            Modifier emptyModifier = EmptyModifier.INSTANCE;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                if (modifierDefaulted != 0) {
                    modifier = emptyModifier;
                }
                if ((defaults & 2) != 0) {
                    color = Colors.withAlpha(0.12F, ((AppColorScheme) composer.consume(ColorSchemeLocals.LOCAL_SCHEME)).onSurface());
                }
                if (thicknessDefaulted != 0) {
                    thickness = 1.0F;
                }
            }
            composer.endDefaults();
            float height;
            // A zero thickness means a single physical pixel.
            if (DpMath.equal(thickness, 0.0F)) {
                // Each branch opens its own replace group with a distinct key, so switching
                // thickness between zero and non-zero keeps the slot table aligned.
                composer.startReplaceGroup(-455979798);
                // One divided by density turns one physical pixel into dp; for example a density
                // of 2.75 gives a height of about 0.364.
                height = 1.0F / ((ScreenDensity) composer.consume(CompositionLocals.LOCAL_DENSITY)).getDensity();
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-455913241);
                composer.endGroup(false);
                height = thickness;
            }
            // modifier.then(emptyModifier) leaves the caller's modifier as it is; the chain then
            // spans the full width, sets the line's height, and paints the colour as a rectangle.
            BoxSupport.box(0, composer,
                    Backgrounds.background(SizeModifiers.height(SizeKt.fillMaxWidth(modifier.then(emptyModifier), 1.0F), height), color, SharedUtils.RECTANGLE_SHAPE));
        } else {
            composer.skipToGroupEnd();
        }
        Modifier finalModifier = modifier;
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ThinDividerRestart(finalModifier, color, thickness, changed, defaults));
        }
    }

    /**
     * Covers the modifier's area with the overlay colour, centres a box that fills the width and
     * 62% of the height painted with the same colour at 40% alpha, and draws a circular indicator
     * in that box, filling its width and 71% of its height, aligned bottom centre. Example: a
     * 1000px tall overlay gives a 620px box and an indicator area of about 440px.
     */
    public static final void LoadingOverlay(int changed, Composer composer, Modifier modifier) {
        composer.startRestartGroup(69238350);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        // With one parameter, (dirty & 3) == 2 means modifier is unchanged and bit 0 is clear, so
        // the body is skipped.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            long overlayColor = Palette.OVERLAY_COLOR;
            ShapeSpec rectangleShape = SharedUtils.RECTANGLE_SHAPE;
            Modifier backgroundModifier = Backgrounds.background(modifier, overlayColor, rectangleShape);
            BoxAlignment topStart = Alignments.TOP_START;
            BoxMeasure outerMeasure = BoxSupport.boxMeasurePolicy(topStart, false);
            // The layout node is emitted by hand: when the composer is inserting a new node is
            // created, otherwise the existing one is reused; then the measure policy, composition
            // locals, compound key hash and modifier are written to it through the node setters.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap outerLocals = composer.currentLocalsMap();
            Modifier outerModifier = ComposedModifierKt.materialize(composer, backgroundModifier);
            UiNodeFactory.COMPANION.getClass();
            NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(outerMeasure, setMeasurePolicy, composer);
            NodeSetter setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(outerLocals, setLocals, composer);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(boxedKeyHash, setKeyHash, composer);
            KeySetter initialSetter = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.initialize(initialSetter, composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(outerModifier, setModifier, composer);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier innerBackground = Backgrounds.background(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 0.62F), Colors.withAlpha(0.4F, overlayColor), rectangleShape);
            BoxAlignment center = Alignments.CENTER;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier innerAligned = boxScope.align(innerBackground, center);
            BoxMeasure innerMeasure = BoxSupport.boxMeasurePolicy(topStart, false);
            // Key hash, locals and modifier are read again for the inner node instead of reusing
            // the outer node's values.
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap innerLocals = composer.currentLocalsMap();
            Modifier innerModifier = ComposedModifierKt.materialize(composer, innerAligned);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(innerMeasure, setMeasurePolicy, composer);
            NodeUpdater.set(innerLocals, setLocals, composer);
            // Writes the inner node's key hash through the same setters the outer node used.
            SharedHelpers.setCompositeKey(innerKeyHash, composer, setKeyHash, composer, initialSetter);
            NodeUpdater.set(innerModifier, setModifier, composer);
            Indicators.circular(Palette.INDICATOR_COLOR, overlayColor,
                    boxScope.align(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 0.71F),
                    Alignments.BOTTOM_CENTER), composer, 0);
            // The two endGroup(true) calls close the inner node and then the outer one; each
            // matches a startReusableNode, in reverse order.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new IndexedRestart(modifier, changed, 10));
        }
    }

    /**
     * Screen that looks up FeatureViewModel from the current ViewModelStoreOwner, starts it
     * through a launched effect with enabled and forced, collects its uiState and shows
     * FeatureScreenContent inside screenContainer. enabled defaults to true (defaults bit 4) and
     * forced to false (bit 8).
     */
    public static final void FeatureScreen(int changed, int defaults, Function0 onClose, Composer composer, Modifier modifier,
            boolean enabled, boolean forced) {
        onClose.getClass();
        composer.startRestartGroup(324235769);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClose) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int enabledDefaulted = defaults & 4;
        if (enabledDefaulted != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 256 : 128;
        }
        int forcedDefaulted = defaults & 8;
        if (forcedDefaulted != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(forced) ? 2048 : 1024;
        }
        // All four slots unchanged (1170 = 2 | 16 | 128 | 1024) with bit 0 clear skips the body.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (enabledDefaulted != 0) {
                enabled = true;
            }
            if (forcedDefaulted != 0) {
                forced = false;
            }
            HostContext host = (HostContext) composer.consume(HostLocals.LOCAL_HOST);
            Object[] inputs = new Object[0];
            Object initializer = composer.rememberedValue();
            CommonObject empty = RememberSentinel.EMPTY;
            if (initializer == empty) {
                initializer = new StateFactories(8);
                composer.updateRememberedValue(initializer);
            }
            // Saveable state with zero inputs, created through the cached StateFactories
            // initializer; the host actions below capture it.
            MutableStateHolder state = (MutableStateHolder) SaveableState.rememberSaveable(inputs, (Function0) initializer, composer, 48);
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelOwner.current(composer);
            if (viewModelStoreOwner == null) {
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelScope scope = SharedFactories.rememberScope(ComposeBridge.storeOf(viewModelStoreOwner), composer);
            ExtrasSource extras = ComposeBridge.extrasOf(viewModelStoreOwner);
            FeatureViewModel viewModel = (FeatureViewModel) androidx.datastore.preferences.protobuf.n.t(
                    Reflections.FACTORY.getKotlinClass(FeatureViewModel.class), viewModelStoreOwner, null, scope, extras, composer);
            // The start effect is rebuilt when enabled's slot reads 256, forced's reads 2048, or a
            // new view model instance arrives. The non-short-circuit | means changedInstance runs
            // on every pass, so the composer reads the same slots each time.
            boolean effectChanged = (dirty & 0x380) == 256 | composer.changedInstance(viewModel) | (dirty & 0x1c00) == 2048;
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new FeatureStartEffect(viewModel, enabled, forced, null);
                composer.updateRememberedValue(effect);
            }
            Effects.launchedEffect(viewModel, (Function2) effect, composer);
            MutableStateHolder uiState = ComposeBridge.collectState(viewModel.uiState, composer, 0);
            // Host actions depend on state, view model and host; the | operators make all three
            // comparisons run on every pass.
            boolean actionsChanged = composer.changed(state) | composer.changedInstance(viewModel) | composer.changedInstance(host);
            Object actions = composer.rememberedValue();
            if (actionsChanged || actions == empty) {
                actions = new HostActions(8, viewModel, state, host);
                composer.updateRememberedValue(actions);
            }
            ScreenSupport.screenContainer(0.0F, (Function1) actions, false,
                    ComposableLambdas.remember(-1394422223, new FeatureScreenContent(viewModel, onClose, modifier, uiState, 6), composer),
                    composer, 3072, 5);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new FeatureScreenRestart(onClose, modifier, enabled, forced, changed, defaults));
        }
    }

    /**
     * Lays out a feature screen for one state: a full-size, horizontally centred column holding a
     * weighted content list and a footer that shows a progress indicator while loading or an
     * action row otherwise. When state.visible is false it calls onDismiss and composes nothing.
     */
    public static final void FeatureContent(FeatureState state, Function1 onAction, Function0 onDismiss, Modifier modifier,
            Composer composer, int changed) {
        BoxAlignment bottomCenter = Alignments.BOTTOM_CENTER;
        composer.startRestartGroup(748148535);
        // All four parameters are compared here without checking the caller's slots, and the
        // results are OR-ed into changed, so bits the caller passed can only add to them.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        RestartScope restartScope;
        FeatureContentRestart restart;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The early return still ends the restart group and registers a restart, since every
            // startRestartGroup needs its endRestartGroup. onDismiss runs on each pass that
            // executes the body while visible is false.
            if (!state.visible) {
                onDismiss.invoke();
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restart = new FeatureContentRestart(state, onAction, onDismiss, modifier, changed, 0);
                    restartScope.updateScope(restart);
                    return;
                }
                return;
            }
            WindowInfoLocal windowInfoLocal = WindowInfoLocals.LOCAL_WINDOW_INFO;
            boolean isWide = ((WindowInfo) composer.consume(windowInfoLocal)).isWide;
            RestartableLambda extraSlot;
            // extraSlot is null when hideExtra is set; each branch has its own replace group, so
            // toggling hideExtra keeps the slot table aligned.
            if (!state.hideExtra) {
                composer.startReplaceGroup(1508036835);
                extraSlot = ComposableLambdas.remember(-360750405, new FeatureSlot(state, onAction, 0), composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1508235110);
                composer.endGroup(false);
                extraSlot = null;
            }
            ColumnAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            Modifier columnModifier = SizeKt.fillMaxSize(modifier, 1.0F);
            ColumnMeasure columnMeasure = ColumnSupport.measurePolicy(SharedUtils.TOP_ARRANGEMENT, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocals = composer.currentLocalsMap();
            Modifier materializedColumn = ComposedModifierKt.materialize(composer, columnModifier);
            UiNodeFactory.COMPANION.getClass();
            NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnMeasure, setMeasurePolicy, composer);
            NodeSetter setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(columnLocals, setLocals, composer);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(boxedKeyHash, setKeyHash, composer);
            KeySetter initialSetter = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.initialize(initialSetter, composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materializedColumn, setModifier, composer);
            CommonObject arrangement = SharedUtils.DEFAULT_ARRANGEMENT;
            // The list takes weight 1 of the column, so it fills the height the footer leaves
            // over.
            ContentList.show(new WeightModifier(1.0F, true), arrangement, centerHorizontally, false, 0.6F,
                    ComposableLambdas.remember(771567539, new StateContent(9, state), composer), composer, 221616, 8);
            float horizontalPadding = ScreenSupport.dimensionResource(R.dimen.margin_padding_16dp, composer);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier paddedModifier = Paddings.horizontal(emptyModifier, horizontalPadding, 0.0F, 2);
            // The bottom padding calls are chained: with a bottom inset the 32dp padding is added
            // and then the 16dp one, otherwise only the 16dp one; both come after 16dp horizontal
            // padding.
            Modifier bottomPadded = Paddings.only(((WindowInfo) composer.consume(windowInfoLocal)).hasBottomInset
                    ? Paddings.only(paddedModifier, 0.0F, 0.0F, 0.0F, ScreenSupport.dimensionResource(R.dimen.margin_padding_32dp, composer), 7)
                    : paddedModifier, 0.0F, 0.0F, 0.0F, ScreenSupport.dimensionResource(R.dimen.margin_padding_16dp, composer), 7);
            // The footer's height is a fraction of the available height: 25% on wide windows, 15%
            // otherwise, for example 200dp or 120dp out of 800dp.
            Modifier footerModifier = SizeKt.fillMaxWidth(isWide ? SizeKt.fillMaxHeight(bottomPadded, 0.25F)
                    : SizeKt.fillMaxHeight(bottomPadded, 0.15F), 1.0F);
            BoxMeasure footerMeasure = BoxSupport.boxMeasurePolicy(Alignments.TOP_START, false);
            int footerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap footerLocals = composer.currentLocalsMap();
            Modifier materializedFooter = ComposedModifierKt.materialize(composer, footerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(footerMeasure, setMeasurePolicy, composer);
            NodeUpdater.set(footerLocals, setLocals, composer);
            SharedHelpers.setCompositeKey(footerKeyHash, composer, setKeyHash, composer, initialSetter);
            NodeUpdater.set(materializedFooter, setModifier, composer);
            boolean loading = state.loading;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // While loading, an indicator sized by icon_size_36dp sits at the centre end on wide
            // windows and at the bottom centre otherwise; its track is TRACK_COLOR at 24% alpha.
            if (loading) {
                composer.startReplaceGroup(-1214938990);
                long progressColor = Palette.PROGRESS_COLOR;
                long trackColor = Colors.withAlpha(0.24F, Palette.TRACK_COLOR);
                Modifier indicatorModifier = SizeModifiers.size(emptyModifier, ScreenSupport.dimensionResource(R.dimen.icon_size_36dp, composer));
                ProgressIndicators.circular(isWide ? boxScope.align(indicatorModifier, Alignments.CENTER_END)
                        : boxScope.align(indicatorModifier, bottomCenter), progressColor, 0.0F, trackColor, 0, composer, 0, 20);
                composer.endGroup(false);
            } else {
                // Not loading: the action row fills the width at the bottom centre and gets the
                // primary slot plus extraSlot, which is null when hideExtra is set.
                composer.startReplaceGroup(-1214402597);
                boolean wide = ((WindowInfo) composer.consume(windowInfoLocal)).isWide;
                ActionRow.show(SizeKt.fillMaxWidth(boxScope.align(emptyModifier, bottomCenter), 1.0F), wide,
                        ComposableLambdas.remember(-771595623, new FeatureSlot(state, onAction, 1), composer), null, extraSlot,
                        composer, 384, 8);
                composer.endGroup(false);
            }
            // Closes the footer box node and then the column node.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restart = new FeatureContentRestart(state, onAction, onDismiss, modifier, changed, 1);
        restartScope.updateScope(restart);
    }

    // Focus search: whether candidate is a better match than best for the given direction.
    public static boolean isBetterCandidate(int direction, Rect source, Rect candidate, Rect best) {
        // Directions are the View focus constants: 17 left, 33 up, 66 right, 130 down; any other
        // value goes to throwIllegalArgument.
        boolean candidateOverlaps = isInDirection(direction, source, candidate);
        // A candidate can only win here when it overlaps the source on the cross axis and best
        // does not; every other case returns false.
        if (!isInDirection(direction, source, best) && candidateOverlaps) {
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            Failures.throwIllegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                            return false;
                        }
                        // Each branch asks whether best lies fully beyond the source in the
                        // direction; if not, for example moving down with source.bottom 100 and
                        // best.top 80, the overlapping candidate wins at once.
                        if (source.bottom > best.top) {
                            return true;
                        }
                    } else if (source.right > best.left) {
                        return true;
                    }
                } else if (source.top < best.bottom) {
                    return true;
                }
            } else if (source.left < best.right) {
                return true;
            }
            // For left and right an overlapping candidate wins once best is fully beyond; for up
            // and down it wins only if its gap is smaller than the distance from the source to
            // best's far edge, taken as at least 1.
            if (direction != 17 && direction != 66) {
                int gap = getGapInDirection(direction, source, candidate);
                int farEdge;
                int farEdgeBase;
                if (direction != 17) {
                    if (direction != 33) {
                        if (direction != 66) {
                            if (direction != 130) {
                                Failures.throwIllegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                                return false;
                            }
                            farEdge = best.bottom;
                            farEdgeBase = source.bottom;
                        } else {
                            farEdge = best.right;
                            farEdgeBase = source.right;
                        }
                    } else {
                        farEdge = source.top;
                        farEdgeBase = best.top;
                    }
                } else {
                    farEdge = source.left;
                    farEdgeBase = best.left;
                }
                // Example moving down: source.bottom 100 and candidate.top 150 give a gap of 50;
                // best.bottom 140 gives a distance of 40, so 50 >= 40 and the candidate loses.
                // With best.bottom 200 the distance is 100 and the candidate wins.
                if (gap >= Math.max(1, farEdge - farEdgeBase)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // Whether the two rects overlap on the axis perpendicular to the direction.
    public static boolean isInDirection(int direction, Rect source, Rect candidate) {
        // The labelled block sends left (17) and right (66) to the vertical overlap test and up
        // (33) and down (130) to the horizontal one. Edges that only touch count as overlap, for
        // example candidate.bottom equal to source.top.
        horizontal: {
            if (direction != 17) {
                if (direction != 33) {
                    if (direction == 66) {
                        break horizontal;
                    }
                    if (direction != 130) {
                        Failures.throwIllegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        return false;
                    }
                }
                return candidate.right >= source.left && candidate.left <= source.right;
            }
        }
        return candidate.bottom >= source.top && candidate.top <= source.bottom;
    }

    /**
     * Asks the nearest ViewResponderNode found above this node to bring the bounds from
     * boundsProvider into view. Returns Unit when the node is detached or no such node is found,
     * and passes COROUTINE_SUSPENDED on when bringIntoView suspends, so the caller must return
     * that marker too.
     */
    public static final Object visitAncestors(DelegatableUiNode delegatableNode, Function0 boundsProvider, CoroutineContinuation continuation) {
        // A detached node has no chain to search, so the call ends at once.
        if (!((UiNode) delegatableNode).self.isAttached) {
            return Unit.INSTANCE;
        }
        UiNode uiNode = (UiNode) delegatableNode;
        if (!uiNode.self.isAttached) {
            Assertions.fail("visitAncestors called on an unattached node");
        }
        // The search starts at this node's parent in its own chain, so this node itself is never
        // picked.
        UiNode current = uiNode.self.parent;
        LayoutNode layoutNode = NodeSupport.requireLayoutNode(delegatableNode);
        UiNode found;
        search: while (true) {
            found = null;
            if (layoutNode == null) {
                break;
            }
            // aggregateChildKindSet on the chain head sums up the kinds in the chain; without bit
            // 0x80000 nothing in it can match and the chain is skipped.
            if ((((UiNode) layoutNode.G.head).aggregateChildKindSet & 0x80000) != 0) {
                for (; current != null; current = current.parent) {
                    // Only nodes whose kindSet has bit 0x80000 are looked at; the first
                    // ViewResponderNode among them or their delegates ends the whole search.
                    if ((current.kindSet & 0x80000) != 0) {
                        found = current;
                        NodeVector stack = null;
                        while (found != null) {
                            if (found instanceof ViewResponderNode) {
                                break search;
                            }
                            // A delegating node is opened up: with exactly one matching delegate
                            // that delegate is examined next; with several, all are pushed on a
                            // stack of initial capacity 16 and taken one at a time; with none, the
                            // next stacked node is popped.
                            if ((found.kindSet & 0x80000) != 0 && found instanceof DelegatingUiNode) {
                                UiNode delegate = ((DelegatingUiNode) found).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x80000) != 0) {
                                        if (++count == 1) {
                                            found = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new UiNode[16]);
                                            }
                                            if (found != null) {
                                                stack.add(found);
                                                found = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // When popNode gives null the inner loop ends and the walk moves on to
                            // current.parent.
                            found = NodeSupport.popNode(stack);
                        }
                    }
                }
            }
            // Moves to the layout node returned by C() and continues from the tail of its G chain;
            // when the chain is null, current becomes null and that layout node contributes
            // nothing, and a null layout node ends the search.
            layoutNode = layoutNode.C();
            if (layoutNode != null) {
                NodeChain chain = layoutNode.G;
                if (chain != null) {
                    current = (TailNode) chain.tail;
                    continue;
                }
            }
            current = null;
        }
        ViewResponderNode responder = (ViewResponderNode) found;
        if (responder == null) {
            return Unit.INSTANCE;
        }
        NodeOwner owner = NodeSupport.requireOwner(delegatableNode);
        // The bounds provider and the owner are wrapped together before being passed to
        // bringIntoView.
        Object result = responder.bringIntoView(owner, new io.sentry.android.sqlite.d(9, boundsProvider, owner), continuation);
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Expands a type to what inline classes and type parameters stand for: an inline class becomes
     * its underlying type and a type parameter its upper bound, recursively, with nullability
     * carried over; other types come back unchanged. visited records each constructor met on the
     * way, and meeting one again returns null, which stops cycles.
     */
    public static final TypeRef computeExpandedType(TypeRef type, HashSet visited) {
        ClassicTypeContext context = ClassicTypeContext.INSTANCE;
        TypeConstructorRef constructor = context.typeConstructor(type);
        if (visited.add(constructor)) {
            TypeParameterRef typeParameter = SharedUtils.typeParameterOf(constructor);
            if (typeParameter == null) {
                // For a nullable inline class the expansion is made nullable only when it is
                // neither already nullable nor primitive; otherwise the inline class type itself
                // is returned. Example: a nullable inline class over Int keeps the inline class
                // type, while one over String becomes nullable String.
                if (SharedUtils.isInlineClass(constructor)) {
                    type.getClass();
                    SimpleTypeRef underlying;
                    if (type instanceof KotlinTypeRef) {
                        underlying = TypeUtils.underlyingType((KotlinTypeRef) type);
                    } else {
                        // Only KotlinTypeRef values can be unwrapped; any other TypeRef is
                        // reported through TypeErrors.unsupported with its class in the message,
                        // and the method returns null.
                        StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                .append(type).append(", ");
                        Class typeClass = type.getClass();
                        TypeErrors.unsupported(SharedHelpers.describeClass(Reflections.FACTORY, typeClass, builder));
                        underlying = null;
                    }
                    if (underlying == null) {
                        return null;
                    }
                    TypeRef expanded = computeExpandedType(underlying, visited);
                    if (expanded == null) {
                        return null;
                    }
                    if (!SharedUtils.isNullable(type)) {
                        return expanded;
                    }
                    if (!SharedUtils.isNullable(expanded)
                            && (!(expanded instanceof SimpleTypeMarkerRef) || !SharedUtils.isPrimitiveType((SimpleTypeMarkerRef) expanded))) {
                        type = context.makeNullable(expanded);
                    }
                }
                return type;
            }
            KotlinTypeRef upperBound = TypeBounds.upperBound(typeParameter);
            TypeRef expanded = computeExpandedType(upperBound, visited);
            if (expanded != null) {
                // boundNeedsNullable is 1 when the bound is an inline class or a primitive type;
                // then a nullable type parameter whose expansion is primitive maps to the nullable
                // bound rather than to the primitive.
                int boundNeedsNullable = !SharedUtils.isInlineClass(context.typeConstructor(upperBound))
                        && (!(upperBound instanceof SimpleTypeMarkerRef) || !SharedUtils.isPrimitiveType((SimpleTypeMarkerRef) upperBound)) ? 0 : 1;
                if (expanded instanceof SimpleTypeMarkerRef && SharedUtils.isPrimitiveType((SimpleTypeMarkerRef) expanded)
                        && SharedUtils.isNullable(type) && boundNeedsNullable != 0) {
                    return context.makeNullable(upperBound);
                }
                // Otherwise a parameter marked nullable makes a non-null expansion nullable; for
                // example T? with bound String gives String?.
                if (!SharedUtils.isNullable(expanded) && SharedUtils.isMarkedNullable(type)) {
                    return context.makeNullable(expanded);
                }
                return expanded;
            }
        }
        // Reached when the constructor was already visited or the bound could not be expanded.
        return null;
    }

    /**
     * Builds a class's JVM internal name. A top-level class gets its package name passed through
     * kotlin.text.c.o with '.' and '/', then '/' and the simple name; a nested class gets its
     * outer class's name, '$' and the simple name, recursively. A null or special name becomes
     * SafeNames.ANONYMOUS. Example: Inner inside Outer in the root package gives Outer$Inner. Any
     * other container throws.
     */
    public static final String internalNameOf(ClassDescriptorRef descriptor, JvmTypeFactory factory) {
        descriptor.getClass();
        factory.getClass();
        DeclarationRef container = descriptor.containingDeclaration();
        container.getClass();
        NameRef name = descriptor.getName();
        NameRef noName = SafeNames.NO_NAME;
        String simpleName = (name == null || name.special ? SafeNames.ANONYMOUS : name).asString();
        if (container instanceof PackageFragmentRef) {
            FqNameRef fqName = ((PackageFragmentImpl) (PackageFragmentRef) container).fqName;
            // Classes in the root package get no prefix and no leading '/'.
            if (fqName.unsafe.isRoot()) {
                return simpleName;
            }
            return new StringBuilder(kotlin.text.c.o('.', fqName.unsafe.text, '/')).append('/').append(simpleName).toString();
        }
        ClassDescriptorRef outerClass;
        if (container instanceof ClassDescriptorRef) {
            outerClass = (ClassDescriptorRef) container;
        } else {
            outerClass = null;
        }
        if (outerClass != null) {
            return internalNameOf(outerClass, factory) + "$" + simpleName;
        }
        Failures.throwWithParts("Unexpected container: ", container, " for ", descriptor);
        return null;
    }

    /**
     * Draws a drawable into a bitmap sized by Geometry from targetDensity and targetScale. A null
     * or HARDWARE config is replaced by ARGB_8888, both for the reuse check and for the new
     * bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, ScaleFactor targetDensity, ScaleMode targetScale,
            boolean allowAnySize) {
        // A BitmapDrawable's own bitmap is returned when its config matches and either any size is
        // allowed or the size multiplier is exactly 1.0; the caller then holds the same Bitmap
        // object as the drawable.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap.getConfig()
                    == (config != null && config != Bitmap.Config.HARDWARE ? config : Bitmap.Config.ARGB_8888)) {
                if (allowAnySize) {
                    return bitmap;
                }
                // targetSize packs width into the high 32 bits and height into the low 32; the
                // shift and the mask unpack them.
                long size = Geometry.targetSize(bitmap.getWidth(), bitmap.getHeight(), targetDensity, targetScale, ScaleFactor.ORIGINAL);
                if (Geometry.sizeMultiplier(bitmap.getWidth(), bitmap.getHeight(), (int) (size >> 32), (int) (size & 0xffffffffL), targetScale) == 1.0) {
                    return bitmap;
                }
            }
        }
        Drawable mutate = drawable.mutate();
        int width = DrawableSize.width(mutate);
        // A side whose intrinsic size is 0 or less uses 512.
        int height = 512;
        if (width <= 0) {
            width = 512;
        }
        int intrinsicHeight = DrawableSize.height(mutate);
        if (intrinsicHeight > 0) {
            height = intrinsicHeight;
        }
        long size = Geometry.targetSize(width, height, targetDensity, targetScale, ScaleFactor.ORIGINAL);
        double multiplier = Geometry.sizeMultiplier(width, height, (int) (size >> 32), (int) (0xffffffffL & size), targetScale);
        // Example: a 24 by 24 drawable with multiplier 2.0 gives a 48 by 48 bitmap.
        int bitmapWidth = Rounding.round(width * multiplier);
        int bitmapHeight = Rounding.round(multiplier * height);
        Bitmap createBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                config == null || config == Bitmap.Config.HARDWARE ? Bitmap.Config.ARGB_8888 : config);
        // The bounds are copied out before setBounds, since getBounds may return the drawable's
        // own Rect; restoring them afterwards leaves the drawable laid out as the caller had it.
        Rect bounds = mutate.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        mutate.setBounds(0, 0, bitmapWidth, bitmapHeight);
        mutate.draw(new Canvas(createBitmap));
        mutate.setBounds(left, top, right, bottom);
        return createBitmap;
    }

    /**
     * Paints stacked layers top to bottom inside a save and restore pair, so the per-layer
     * translations do not leak to the caller. One layer or a solid colour brush takes the
     * sequential path; a shader brush gets one shader sized to the whole stack, width and height
     * packed as float bits into the high and low 32 bits of a long; any other brush throws.
     */
    public static final void drawPaintLayers(PaintLayers paintLayers, DrawScope drawScope, PaintBrush paintBrush, float f, Shadow shadow,
            TextDirection direction, TextStyle textStyle) {
        drawScope.save();
        ArrayList layers = paintLayers.layers;
        if (layers.size() <= 1) {
            drawPaintLayersSequential(paintLayers, drawScope, paintBrush, f, shadow, direction, textStyle);
        } else if (paintBrush instanceof ColorValue) {
            drawPaintLayersSequential(paintLayers, drawScope, paintBrush, f, shadow, direction, textStyle);
        } else {
            if (!(paintBrush instanceof ShaderBrush)) {
                Failures.throwNoWhenBranch();
                return;
            }
            int size = layers.size();
            int index = 0;
            float maxWidth = 0.0F;
            float totalHeight = 0.0F;
            // Example: layers of 100 by 20 and 80 by 30 give a shader size of 100 by 50.
            for (int i = 0; i < size; i++) {
                LayerItem layerItem = (LayerItem) layers.get(i);
                totalHeight += layerItem.brush.height();
                maxWidth = Math.max(maxWidth, layerItem.brush.width());
            }
            // One shader spans all layers; each layer shifts it up by the height drawn so far.
            Shader shader = ((ShaderBrush) paintBrush)
                    .createShader((long) Float.floatToRawIntBits(maxWidth) << 32 | Float.floatToRawIntBits(totalHeight) & 0xffffffffL);
            Matrix matrix = new Matrix();
            shader.getLocalMatrix(matrix);
            int size2 = layers.size();
            for (; index < size2; index++) {
                LayerBrush layerBrush = ((LayerItem) layers.get(index)).brush;
                // Each layer gets a new CachedBrushPainter over the same shader, so every layer
                // uses that one shader and its current local matrix.
                layerBrush.paint(drawScope, new CachedBrushPainter(4, shader), f, shadow, direction, textStyle);
                drawScope.translate(0.0F, layerBrush.height());
                matrix.setTranslate(0.0F, -layerBrush.height());
                shader.setLocalMatrix(matrix);
            }
        }
        drawScope.restore();
    }

    /**
     * Paints each layer with the same brush and moves the draw scope down by that layer's height,
     * leaving it translated by the total height; drawPaintLayers wraps this in save and restore.
     * Example: heights 20 and 30 put the second layer at y 20 and leave an offset of 50.
     */
    public static final void drawPaintLayersSequential(PaintLayers paintLayers, DrawScope drawScope, PaintBrush paintBrush, float f,
            Shadow shadow, TextDirection direction, TextStyle textStyle) {
        ArrayList layers = paintLayers.layers;
        int size = layers.size();
        for (int i = 0; i < size; i++) {
            LayerItem layerItem = (LayerItem) layers.get(i);
            layerItem.brush.paint(drawScope, paintBrush, f, shadow, direction, textStyle);
            drawScope.translate(0.0F, layerItem.brush.height());
        }
    }

    /**
     * Builds the message for an activity result that is not RESULT_OK from the code and two fixed
     * phrases through Strings.concatInt.
     */
    public static String activityResultMessage(int resultCode) {
        return Strings.concatInt(resultCode, "activity with result code: ", " indicating not RESULT_OK");
    }

    /**
     * Cuts a timestamp back to midnight in the default time zone: Calendar fields 11, 12, 13 and
     * 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Example: 14:35:10.250 local time becomes
     * 00:00:00.000 on the same day, then goes through Timestamp.constructor_impl.
     */
    public static final long startOfDayMillis(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return Timestamp.constructor_impl(calendar.getTimeInMillis());
    }

    public static Drawable getDrawableCompat(Context context, int resId) {
        return DrawableManager.get().getDrawable(context, resId);
    }

    /**
     * Checks only the toolbar's direct children, not nested views, and collects every TextView
     * whose text equals charSequence by content, using TextUtils.equals where two nulls match; the
     * list is empty when nothing matches.
     */
    public static ArrayList findTextViewsWithText(MaterialToolbar materialToolbar, CharSequence charSequence) {
        ArrayList arrayList = new ArrayList<>();
        for (int i = 0; i < materialToolbar.getChildCount(); i++) {
            View childAt = materialToolbar.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (TextUtils.equals(textView.getText(), charSequence)) {
                    arrayList.add(textView);
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns the holder's description only when it does not support widgetId, and null when it
     * does.
     */
    public static String getDescriptionOrNull(CredentialHolder credentialHolder, WidgetKey widgetId) {
        if (!credentialHolder.supports(widgetId)) {
            return credentialHolder.getDescription();
        }
        return null;
    }

    /**
     * Whether the candidate lies in the given direction from the source; overlapping rects can
     * qualify. Example moving right: source left 0, right 100 and candidate left 50, right 150
     * qualify, since 0 < 50 and 100 < 150; candidate left -10, right 90 does not.
     */
    public static boolean isCandidateBeyond(int direction, Rect sourceRect, Rect candidateRect) {
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        Failures.throwIllegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        return false;
                    }
                    int top = sourceRect.top;
                    int candidateTop = candidateRect.top;
                    if ((top < candidateTop || sourceRect.bottom <= candidateTop) && sourceRect.bottom < candidateRect.bottom) {
                        return true;
                    }
                } else {
                    int left = sourceRect.left;
                    int candidateLeft = candidateRect.left;
                    if ((left < candidateLeft || sourceRect.right <= candidateLeft) && sourceRect.right < candidateRect.right) {
                        return true;
                    }
                }
            } else {
                int bottom = sourceRect.bottom;
                int candidateBottom = candidateRect.bottom;
                if ((bottom > candidateBottom || sourceRect.top >= candidateBottom) && sourceRect.top > candidateRect.top) {
                    return true;
                }
            }
        } else {
            int right = sourceRect.right;
            int candidateRight = candidateRect.right;
            if ((right > candidateRight || sourceRect.left >= candidateRight) && sourceRect.left > candidateRect.left) {
                return true;
            }
        }
        return false;
    }

    /**
     * logger is only null-checked; the entry goes to the static AppLogger.log with the message, 6,
     * null and the throwable.
     */
    public static final void logError(AppLogger logger, String logMessage, Throwable error) {
        logger.getClass();
        AppLogger.log(logMessage, 6, null, error);
    }

    /**
     * Distance from the source's leading edge to the candidate's near edge in the direction,
     * clamped at 0 so overlapping rects give 0. Example moving up: source.top 200 and
     * candidate.bottom 150 give 50; candidate.bottom 250 gives 0.
     */
    public static int getGapInDirection(int direction, Rect sourceRect, Rect candidateRect) {
        int near;
        int far;
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        Failures.throwIllegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        return 0;
                    }
                    near = candidateRect.top;
                    far = sourceRect.bottom;
                } else {
                    near = candidateRect.left;
                    far = sourceRect.right;
                }
            } else {
                near = sourceRect.top;
                far = candidateRect.bottom;
            }
        } else {
            near = sourceRect.left;
            far = candidateRect.right;
        }
        return Math.max(0, near - far);
    }

    /**
     * Maps a Kotlin type to a JVM type object: primitives, primitive arrays and mapped built-ins
     * first, then intersection, error, array, class, type parameter and type alias cases,
     * recursing for nested types. Primitive, built-in and class results are passed to writer
     * before they are returned; error types and array results are not, and type parameter bounds
     * are mapped with NoOpTypeWriter. Shapes it cannot handle throw.
     */
    public static final Object mapTypeToSignature(KotlinTypeRef type, TypeMappingMode mode, TypeWriter writer) {
        TypeMappingMode originalMode = mode;
        JvmTypeFactory factory = JvmTypeFactory.INSTANCE;
        type.getClass();
        writer.getClass();
        // Suspend function types are mapped with an extra continuation parameter.
        if (FunctionTypes.isSuspendFunction(type)) {
            ClassifierRef continuation = ContinuationTypes.CONTINUATION;
            FunctionTypes.isSuspendFunction(type);
            BuiltInsRef builtIns = TypeBounds.builtInsOf(type);
            AnnotationsRef annotations = type.getAnnotations();
            KotlinTypeRef receiverType = FunctionTypes.receiverType(type);
            List contextReceivers = FunctionTypes.contextReceivers(type);
            Iterable parameters = (Iterable) FunctionTypes.parameterProjections(type);
            ArrayList parameterTypes = new ArrayList<>(Iterables.sizeOrDefault(parameters, 10));
            for (ProjectionRef projection : (Iterable<ProjectionRef>) parameters) {
                parameterTypes.add(projection.type());
            }
            TypeAttributesRef.COMPANION.getClass();
            TypeAttributesRef attributes = TypeAttributesRef.EMPTY;
            TypeConstructorRef continuationConstructor = ContinuationTypes.CONTINUATION.typeConstructor();
            KotlinTypeRef returnType = FunctionTypes.returnType(type);
            // The continuation parameter is built over the return type, and the rebuilt function
            // returns nullable Any while keeping the type's own nullability; for example suspend
            // (Int) -> String is mapped as (Int, Continuation<String>) -> Any?.
            ArrayList allParameters = (ArrayList) CollectionsKt.plus((Collection) parameterTypes, (Object) SharedFactories.simpleType(
                    kotlin.collections.a.c(new ProjectionOfType(returnType)), attributes, continuationConstructor, false));
            SimpleTypeRef anyType = TypeBounds.builtInsOf(type).nullableAnyType();
            anyType.getClass();
            return mapTypeToSignature(FunctionTypes.create(builtIns, annotations, receiverType, contextReceivers, allParameters, anyType, false)
                    .withNullability(type.isMarkedNullable()), mode, writer);
        }
        // annotationParameter comes from the mode passed in, so array elements of an annotation
        // parameter keep that mode.
        boolean annotationParameter = mode.forAnnotationParameter;
        SimpleTypeRef simpleType = SharedUtils.asSimpleType(type);
        // A type that is not simple is reduced to the lower bound of its flexible form; when
        // neither form exists, the later getClass() calls throw NullPointerException.
        if (simpleType == null) {
            FlexibleTypeRef flexibleType = SharedUtils.asFlexibleType(type);
            if (flexibleType != null) {
                simpleType = SharedUtils.lowerBound(flexibleType);
                if (simpleType == null) {
                    simpleType = SharedUtils.asSimpleType(type);
                    simpleType.getClass();
                }
            } else {
                simpleType = SharedUtils.asSimpleType(type);
                simpleType.getClass();
            }
        }
        TypeConstructorRef constructor = SharedUtils.typeConstructor(simpleType);
        Object primitiveSignature;
        mapped: {
            if (SharedUtils.isClassConstructor(constructor)) {
                constructor.getClass();
                PrimitiveKind primitiveKind;
                if (constructor instanceof TypeConstructorRef) {
                    ClassifierDescriptorRef classifier = ((TypeConstructorRef) constructor).descriptor();
                    classifier.getClass();
                    primitiveKind = BuiltInsRef.primitiveTypeOf((ClassDescriptorRef) classifier);
                } else {
                    StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(constructor)
                            .append(", ");
                    Class constructorClass = constructor.getClass();
                    TypeErrors.unsupported(SharedHelpers.describeClass(Reflections.FACTORY, constructorClass, builder));
                    primitiveKind = null;
                }
                // A primitive class maps to its JVM primitive, treated as nullable when the type
                // is nullable or carries the enhanced-nullability annotation, and boxIfNeeded gets
                // that flag; for example Int passes false and Int? passes true.
                if (primitiveKind != null) {
                    JvmPrimitive jvmPrimitive;
                    switch (primitiveKind) {
                        case BOOLEAN:
                            jvmPrimitive = JvmType.BOOLEAN;
                            break;
                        case CHAR:
                            jvmPrimitive = JvmType.CHAR;
                            break;
                        case BYTE:
                            jvmPrimitive = JvmType.BYTE;
                            break;
                        case SHORT:
                            jvmPrimitive = JvmType.SHORT;
                            break;
                        case INT:
                            jvmPrimitive = JvmType.INT;
                            break;
                        case FLOAT:
                            jvmPrimitive = JvmType.FLOAT;
                            break;
                        case LONG:
                            jvmPrimitive = JvmType.LONG;
                            break;
                        case DOUBLE:
                            jvmPrimitive = JvmType.DOUBLE;
                            break;
                        default:
                            Failures.throwNoWhenBranch();
                            return null;
                    }
                    boolean nullable;
                    if (!SharedUtils.isNullable(type)) {
                        FqNameRef enhancedNullability = JvmAnnotationNames.ENHANCED_NULLABILITY;
                        enhancedNullability.getClass();
                        if (!SharedUtils.hasAnnotation(type, enhancedNullability)) {
                            nullable = false;
                        } else {
                            nullable = true;
                        }
                    } else {
                        nullable = true;
                    }
                    primitiveSignature = TypeBoxing.boxIfNeeded(jvmPrimitive, nullable);
                } else {
                    constructor.getClass();
                    PrimitiveKind arrayKind;
                    if (constructor instanceof TypeConstructorRef) {
                        ClassifierDescriptorRef classifier = ((TypeConstructorRef) constructor).descriptor();
                        classifier.getClass();
                        arrayKind = BuiltInsRef.primitiveArrayTypeOf((ClassDescriptorRef) classifier);
                    } else {
                        StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                .append(constructor).append(", ");
                        Class constructorClass = constructor.getClass();
                        TypeErrors.unsupported(SharedHelpers.describeClass(Reflections.FACTORY, constructorClass, builder));
                        arrayKind = null;
                    }
                    if (arrayKind != null) {
                        // A primitive array maps to '[' plus the element primitive's descriptor
                        // from BY_KIND; a missing entry is reported and null is thrown.
                        PrimitiveTypeInfo typeInfo = (PrimitiveTypeInfo) PrimitiveTypeInfo.BY_KIND.get(arrayKind);
                        if (typeInfo == null) {
                            PrimitiveTypeInfo.reportNull(6);
                            throw null;
                        }
                        primitiveSignature = JvmTypeFactory.fromDescriptor("[".concat(typeInfo.descriptor));
                    } else {
                        constructor.getClass();
                        int builtInClass;
                        if (constructor instanceof TypeConstructorRef) {
                            ClassifierDescriptorRef classifier = ((TypeConstructorRef) constructor).descriptor();
                            if (classifier != null && BuiltInsRef.isBuiltInClass(classifier)) {
                                builtInClass = 1;
                            } else {
                                builtInClass = 0;
                            }
                        } else {
                            StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                    .append(constructor).append(", ");
                            Class constructorClass = constructor.getClass();
                            TypeErrors.unsupported(SharedHelpers.describeClass(Reflections.FACTORY, constructorClass, builder));
                            builtInClass = 0;
                        }
                        // Other built-in classes map to their Java class id. When mode does not
                        // map collections to Java and that class appears in MUTABLE_MAPPINGS, no
                        // signature is made here and the type falls through to the general class
                        // handling below.
                        if (builtInClass != 0) {
                            constructor.getClass();
                            FqNameUnsafeRef fqName;
                            if (constructor instanceof TypeConstructorRef) {
                                ClassifierDescriptorRef classifier = ((TypeConstructorRef) constructor).descriptor();
                                classifier.getClass();
                                ClassDescriptorRef classDescriptor = (ClassDescriptorRef) classifier;
                                int marker = DescriptorUtilsHolder.MARKER;
                                fqName = DescriptorNames.fqNameOf(classDescriptor);
                                fqName.getClass();
                            } else {
                                StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                        .append(constructor).append(", ");
                                Class constructorClass = constructor.getClass();
                                TypeErrors.unsupported(SharedHelpers.describeClass(Reflections.FACTORY, constructorClass, builder));
                                fqName = null;
                            }
                            String prefix = ClassMapper.PREFIX;
                            ClassIdRef javaClassId = ClassMapper.mapKotlinToJava(fqName);
                            if (javaClassId != null) {
                                mutableCheck: {
                                    if (!mode.mapCollectionsToJava) {
                                        Iterable mappings = (Iterable) ClassMapper.MUTABLE_MAPPINGS;
                                        if (!(mappings instanceof Collection) || !((Collection) mappings).isEmpty()) {
                                            Iterator iterator = mappings.iterator();
                                            do {
                                                if (!iterator.hasNext()) {
                                                    break mutableCheck;
                                                }
                                            } while (!((PlatformMapping) iterator.next()).javaClass.equals(javaClassId));
                                            primitiveSignature = null;
                                            break mapped;
                                        }
                                    }
                                }
                                String internalName = JvmClassNames.internalNameOf(javaClassId);
                                primitiveSignature = new JvmObjectType(internalName);
                            } else {
                                primitiveSignature = null;
                            }
                        } else {
                            primitiveSignature = null;
                        }
                    }
                }
            } else {
                primitiveSignature = null;
            }
        }
        // A signature from the steps above goes through boxIfNeeded again with mode.needBoxing, so
        // a primitive in a position that needs boxing is boxed, and is then reported to writer.
        if (primitiveSignature != null) {
            Object boxed = TypeBoxing.boxIfNeeded(primitiveSignature, mode.needBoxing);
            writer.invoke(type, boxed, mode);
            return boxed;
        }
        TypeConstructorRef typeConstructor = type.constructor();
        // Intersection types map through their normalized alternative; without one, mapping fails
        // with a list of the supertypes.
        if (typeConstructor instanceof IntersectionConstructor) {
            IntersectionConstructor intersection = (IntersectionConstructor) typeConstructor;
            KotlinTypeRef alternative = intersection.alternative;
            if (alternative != null) {
                return mapTypeToSignature(TypeBounds.normalize(alternative), mode, writer);
            }
            Errors.fail("There should be no intersection type in existing descriptors, but found: "
                    .concat(CollectionsKt.joinToString(intersection.supertypes, ", ", "", "", -1, "...", null)));
            return null;
        }
        ClassifierDescriptorRef descriptor = typeConstructor.descriptor();
        if (descriptor != null) {
            // Error classes map to the fixed name error/NonExistentClass and are not reported to
            // writer.
            if (ErrorTypes.isErrorClass(descriptor)) {
                JvmObjectType errorType = new JvmObjectType("error/NonExistentClass");
                ClassDescriptorRef errorClass = (ClassDescriptorRef) descriptor;
                return errorType;
            }
            boolean isClass = descriptor instanceof ClassDescriptorRef;
            // Arrays need exactly one type argument. An in-projected element maps to
            // java/lang/Object; other elements map with the mode chosen by variance, each falling
            // back to the mode passed in, and annotation parameters always keep that mode.
            // Example: Array<out String> maps its element with argumentMode.
            if (isClass && BuiltInsRef.isArray(type)) {
                if (type.arguments().size() == 1) {
                    ProjectionRef projection = (ProjectionRef) type.arguments().get(0);
                    KotlinTypeRef elementType = projection.type();
                    elementType.getClass();
                    Object elementSignature;
                    if (projection.kind() == Variance.IN_VARIANCE) {
                        elementSignature = new JvmObjectType("java/lang/Object");
                    } else {
                        Variance variance = projection.kind();
                        variance.getClass();
                        TypeMappingMode argumentMode;
                        if (!annotationParameter) {
                            switch (variance) {
                                case IN_VARIANCE:
                                    argumentMode = mode.contravariantMode;
                                    if (argumentMode == null) {
                                        argumentMode = originalMode;
                                    }
                                    break;
                                case INVARIANT:
                                    argumentMode = mode.invariantMode;
                                    if (argumentMode == null) {
                                        argumentMode = originalMode;
                                    }
                                    break;
                                default:
                                    argumentMode = mode.argumentMode;
                                    if (argumentMode == null) {
                                        argumentMode = originalMode;
                                    }
                                    break;
                            }
                        } else {
                            argumentMode = originalMode;
                        }
                        elementSignature = mapTypeToSignature(elementType, argumentMode, writer);
                    }
                    return JvmTypeFactory.fromDescriptor("[".concat(JvmTypeFactory.descriptorOf((JvmType) elementSignature)));
                }
                ArgumentErrors.illegal("arrays must have one type argument");
                return null;
            }
            if (isClass) {
                // An inline class not yet expanded is replaced by computeExpandedType's result and
                // mapped again with a new mode copied from this one but with true as its second
                // argument; when expansion gives null it is mapped as an ordinary class.
                if (TypeUtils.isInlineClassDescriptor(descriptor) && !mode.inlineClassExpanded) {
                    KotlinTypeRef expanded = (KotlinTypeRef) computeExpandedType(type, new HashSet<>());
                    if (expanded != null) {
                        return mapTypeToSignature(expanded, new TypeMappingMode(mode.needBoxing, true, mode.forAnnotationParameter,
                                mode.skipWildcards, mode.skipWildcardsIfPossible, mode.argumentMode, mode.mapCollectionsToJava,
                                mode.contravariantMode, mode.invariantMode, 512), writer);
                    }
                }
                JvmObjectType objectType;
                // For annotation parameters a KClass type maps to java/lang/Class.
                if (annotationParameter) {
                    ClassDescriptorRef classDescriptor = (ClassDescriptorRef) descriptor;
                    NameRef defaultName = BuiltInsRef.DEFAULT_NAME;
                    if (BuiltInsRef.isConstructedFrom(classDescriptor, StandardFqNames.KCLASS)) {
                        objectType = new JvmObjectType("java/lang/Class");
                        writer.invoke(type, objectType, mode);
                        return objectType;
                    }
                }
                ClassDescriptorRef classDescriptor = (ClassDescriptorRef) descriptor;
                classDescriptor.original().getClass();
                // An enum entry class is replaced by its containing enum class, so every entry
                // maps to the enum's internal name.
                if (classDescriptor.kind() == DescriptorKind.ENUM_ENTRY) {
                    DeclarationRef container = classDescriptor.containingDeclaration();
                    container.getClass();
                    classDescriptor = (ClassDescriptorRef) container;
                }
                ClassDescriptorRef original = classDescriptor.original();
                original.getClass();
                String internalName = internalNameOf(original, factory);
                objectType = new JvmObjectType(internalName);
                writer.invoke(type, objectType, mode);
                return objectType;
            }
            // A type parameter maps as its upper bound, made nullable when the parameter is marked
            // nullable; NoOpTypeWriter keeps the bound from being reported to writer.
            if (descriptor instanceof TypeParameterRef) {
                KotlinTypeRef upperBound = TypeBounds.upperBound((TypeParameterRef) descriptor);
                return mapTypeToSignature(type.isMarkedNullable() ? TypeNullability.makeNullable(upperBound) : upperBound, mode,
                        NoOpTypeWriter.INSTANCE);
            }
            // Type aliases are expanded only when mode.mapAliases is set; otherwise they reach the
            // Unknown type failure.
            if (descriptor instanceof TypeAliasRef && mode.mapAliases) {
                return mapTypeToSignature(((TypeAliasImpl) (TypeAliasRef) descriptor).expandedType(), mode, writer);
            }
            Failures.throwForValue(type, "Unknown type ");
            return null;
        }
        Failures.throwForValue(type, "no descriptor for type constructor of ");
        return null;
    }

    /**
     * Distance between the centres on the cross axis: horizontal centres for up (33) and down
     * (130), vertical centres for left (17) and right (66); halving a width or height rounds down.
     * Example moving right: source top 0, height 100 and candidate top 30, height 40 give |50 -
     * 50| = 0.
     */
    public static int getCenterDistanceInDirection(int direction, Rect sourceRect, Rect candidateRect) {
        if (direction != 17) {
            int left;
            int center;
            int candidateLeft;
            if (direction == 33) {
                left = sourceRect.left;
                center = sourceRect.width() / 2 + left;
                candidateLeft = candidateRect.left;
                return Math.abs(center - (candidateRect.width() / 2 + candidateLeft));
            }
            if (direction != 66) {
                if (direction != 130) {
                    Failures.throwIllegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    return 0;
                }
                left = sourceRect.left;
                center = sourceRect.width() / 2 + left;
                candidateLeft = candidateRect.left;
                return Math.abs(center - (candidateRect.width() / 2 + candidateLeft));
            }
        }
        int top = sourceRect.top;
        int center = sourceRect.height() / 2 + top;
        int candidateTop = candidateRect.top;
        return Math.abs(center - (candidateRect.height() / 2 + candidateTop));
    }

    /**
     * Lets the window lay out behind the system bars, then hides the bars and enables transient
     * bars through a controller picked by SDK level: one type from API 35, another from API 30,
     * and that API 30 type with a different last argument below it.
     */
    public static final void enableEdgeToEdge(Activity activity) {
        ComposeBridge.setDecorFitsSystemWindows(activity.getWindow(), false);
        // Cutout mode 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, so content may extend into
        // cutouts on the short edges.
        activity.getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
        activity.getWindow().addFlags(640);
        Window window = activity.getWindow();
        View decorView = activity.getWindow().getDecorView();
        InsetsViewRef insetsView = new InsetsViewRef(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsController controller;
        if (sdkInt >= 35) {
            controller = new SystemBarController35(window, insetsView, 1);
        } else if (sdkInt >= 30) {
            controller = new SystemBarController30(window, insetsView, 1);
        } else {
            controller = new SystemBarController30(window, insetsView, 0);
        }
        ComposeBridge.setDecorFitsSystemWindows(activity.getWindow(), false);
        controller.hideSystemBars();
        controller.enableTransientBars();
    }

    /**
     * Ignores its argument and, like the no-argument constructor, has an empty body.
     */
    public UiHelpers(int i) {}
}
