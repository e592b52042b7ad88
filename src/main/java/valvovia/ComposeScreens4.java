/*
 * Gathers three kinds of static helpers behind an abstract class whose two abstract callbacks are
 * left to subclasses. The first kind covers small collection, sizing and formatting utilities. The
 * second covers mappers and SQLite statement readers that turn stored rows into app models. The
 * third is Jetpack Compose functions for restore-password, paywall, tariff, subscription,
 * search-grid and card screens. The class has no fields, so composables keep their state in the
 * Composer's slot table through remembered values and restart scopes. The composables share one
 * shape: fold $changed and composer comparisons into dirty bits, run the body or skip to the group
 * end, then register a restart callback holding the arguments.
 */
package valvovia;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.belroro.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;

public abstract class ComposeScreens4 
{
    public ComposeScreens4() 
    {
    }

    public abstract void onSelectionChanged(int index);

    /**
     * Bridges a future held by FutureHolder into a suspending call. A future that is already done
     * yields its value at once through FutureBase.getDone. Otherwise the continuation is wrapped
     * in a SuspendSlot, which is handed to a completion listener and a cancellation handler, and
     * the caller receives slot.getResult().
     */
    public static final Object awaitFuture(FutureHolder holder, BaseContinuation continuation) 
    {
        try 
        {
            FutureBase future = holder.future;
            try 
            {
                // lets the checked catch below compile
                if (false) 
                {
                    throw (ExecutionException) null;
                }
                // Fast path, with no listener and no slot. The done check and getDone sit inside
                // the inner try, so an ExecutionException raised while reading the finished future
                // is caught there.
                if (future.isDone()) 
                {
                    return FutureBase.getDone(holder);
                }
            } 
            catch (ExecutionException e) 
            {
                // The ExecutionException wrapper is dropped so the caller sees the failure that
                // completed the future. cause.getClass() throws NullPointerException when the
                // wrapper carries no cause.
                Throwable cause = e.getCause();
                cause.getClass();
                throw cause;
            }
            // The slot wraps the continuation returned by ContinuationHelpers.intercepted.
            // initCancellability is called before the slot is shared with the listener and the
            // cancellation handler below.
            SuspendSlot slot = new SuspendSlot(1, ContinuationHelpers.intercepted(continuation));
            slot.initCancellability();
            // The listener is registered with DirectExecutor.INSTANCE and receives both the holder
            // and the slot, which is how completion of the future is tied to this waiting call.
            future.addListener(new FutureCompletion(13, holder, slot), DirectExecutor.INSTANCE);
            // Cancellation of the waiting slot invokes a handler built around the same holder.
            slot.invokeOnCancellation(new io.sentry.android.replay.o(21, holder));
            Object result = slot.getResult();
            SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
            return result;
        } 
        catch (Throwable thrown) 
        {
            // Everything thrown inside passes through sneakyThrow, including the unwrapped cause,
            // so checked exceptions propagate unchanged without this method declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Splits totalSize into ways parts separated by ways - 1 gaps of width gap. The first
     * remainder parts get one extra unit, so for non-negative space the parts add up to what is
     * left after the gaps. Example: totalSize 101, ways 3, gap 5 leaves 91, base 30 and remainder
     * 1, giving [31, 30, 30]. A ways of 0 throws ArithmeticException at the division.
     */
    public static final ArrayList partitionSizes(int totalSize, int ways, int gap) 
    {
        int availableSpace = totalSize - (ways - 1) * gap;
        int baseSize = availableSpace / ways;
        int remainder = availableSpace % ways;
        // The list is presized to ways. A negative ways makes this constructor throw
        // IllegalArgumentException, after the division has already run.
        ArrayList sizes = new ArrayList<>(ways);
        for (int i = 0; i < ways; i++) 
        {
            // i < remainder adds 1 to the first remainder entries only; with remainder 0 every
            // entry equals baseSize.
            sizes.add(Integer.valueOf((i < remainder ? 1 : 0) + baseSize));
        }
        return sizes;
    }

    /**
     * Returns a capacity that lets expectedSize entries fit under HashMap's default 0.75 load
     * factor without a resize. Sizes 0 to 2 map to size + 1. From 3 up to 2^30 - 1 the result is
     * ceil(size / 0.75), so 3 gives 4 and 10 gives 14 (ceil of 13.33). Any size from 2^30 up
     * returns Integer.MAX_VALUE.
     */
    public static int hashMapCapacity(int expectedSize) 
    {
        if (expectedSize < 3) 
        {
            // Only this small-size branch hands the argument to ArgChecks.checkNonnegative. A
            // negative expectedSize always lands here because it is below 3.
            ArgChecks.checkNonnegative(expectedSize, "expectedSize");
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) 
        {
            return (int) Math.ceil(expectedSize / 0.75);
        }
        return Integer.MAX_VALUE;
    }

    public abstract void applyTypeface(Typeface typeface, boolean isBold);

    /**
     * Linear scan of the entry set comparing values, so its cost grows with the map size. A null
     * value matches an entry whose value is null. A non-null value is compared with
     * value.equals(entryValue), so entries holding null count as non-matches rather than raising
     * NullPointerException.
     */
    public static boolean mapContainsValue(SourceMap map, Object value) 
    {
        Iterator it = map.entrySet().iterator();
        // The getClass() call is a null check: it throws NullPointerException if
        // entrySet().iterator() returned null.
        it.getClass();
        if (value == null) 
        {
            // Each do-while consumes entries until one matches, then falls through to return true.
            // Running out of entries returns false, so an empty map gives false for any value.
            do 
            {
                if (!it.hasNext()) 
                {
                    return false;
                }
            } 
            while (((Map.Entry) it.next()).getValue() != null);
        } 
        else 
        {
            do 
            {
                if (!it.hasNext()) 
                {
                    return false;
                }
            } 
            while (!value.equals(((Map.Entry) it.next()).getValue()));
        }
        return true;
    }

    /**
     * Implements Map equality for map. The same reference is equal. Any other Map is equal when
     * its entry set equals this one's, whatever the concrete map class. Null and non-Map objects
     * are unequal.
     */
    public static boolean mapEquals(Object o, Map map) 
    {
        if (map == o) {
            return true;
        }
        if (o instanceof Map) {
            Map otherMap = (Map) o;
            // Entry-set comparison relies on Set.equals and Map.Entry.equals, which compare both
            // keys and values with equals.
            return map.entrySet().equals(otherMap.entrySet());
        }
        return false;
    }

    /**
     * Unions the values of every ValueProvider into one HashSet, so a value that appears under
     * several providers is kept once, and no iteration order is preserved. If any provider returns
     * null from getValues, the whole result is null and values gathered so far are dropped. An
     * empty iterable gives an empty set, and an element that is not a ValueProvider fails with
     * ClassCastException when reached.
     */
    public static final HashSet collectUniqueItems(Iterable iterable) 
    {
        // Null check: a null iterable fails here with NullPointerException before the set is
        // created.
        iterable.getClass();
        HashSet hashSet = new HashSet<>();
        for (ValueProvider valueProvider : (Iterable<ValueProvider>) iterable) 
        {
            Iterable values = (Iterable) valueProvider.getValues();
            if (values == null) 
            {
                return null;
            }
            ListUtils2.addAllTo(values, hashSet);
        }
        return hashSet;
    }

    /**
     * Maps the two SdkVendor constants handled below to the matching AuthType. A null sdkVendor
     * throws NullPointerException at the switch, as Java does for enum switches.
     */
    public static final AuthType toAuthProvider(SdkVendor sdkVendor) 
    {
        switch (sdkVendor) 
        {
            case Yandex:
                return AuthType.Ya;
            case Google:
                return AuthType.Google;
            default:
                // Any other vendor goes to ThrowHelper.throwNoWhenBranch. The return null after it
                // is reached only if that helper returns normally.
                ThrowHelper.throwNoWhenBranch();
                return null;
        }
    }

    /**
     * Every getDuration method in this class returns one KeyMappings constant as is, so the
     * durations themselves are defined in KeyMappings and these accessors only expose them.
     */
    public static long getDurationFast() 
    {
        return KeyMappings.FAST;
    }

    public static long getDurationSlow() 
    {
        return KeyMappings.SLOW;
    }

    public static long getDurationNormal() 
    {
        return KeyMappings.NORMAL;
    }

    public static long getDurationExtra() 
    {
        return KeyMappings.EXTRA;
    }

    public static long getDurationLong() 
    {
        return KeyMappings.LONG;
    }

    public static long getDurationBrief() 
    {
        return KeyMappings.BRIEF;
    }

    public static long getDurationEntry() 
    {
        return KeyMappings.ENTRY;
    }

    public static long getDurationExit() 
    {
        return KeyMappings.EXIT;
    }

    /**
     * Returns the View.LAYOUT_DIRECTION_LTR or View.LAYOUT_DIRECTION_RTL constant that TextUtils
     * derives from the locale.
     */
    public static int layoutDirectionOf(Locale locale) 
    {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }

    public static long getDurationIdle() 
    {
        return KeyMappings.IDLE;
    }

    public static long getDurationDefault() 
    {
        return KeyMappings.DEFAULT_DURATION;
    }

    public static long getDurationPulse() 
    {
        return KeyMappings.PULSE;
    }

    public static long getDurationFade() 
    {
        return KeyMappings.FADE;
    }

    public static long getDurationSlide() 
    {
        return KeyMappings.SLIDE;
    }

    /**
     * Builds a new LocalSettingsStore on each call, each with its own new SettingsStoreHolder, so
     * two calls never share a holder through this method.
     */
    public static LocalSettingsStore createSettingsStore(Context context) 
    {
        Object sharedInstance = LocalSettingsStore.sharedInstance;
        // The context goes through Checks.checkNotNull before any holder or store is constructed.
        Checks.checkNotNull(context);
        SettingsStoreHolder settingsStoreHolder = new SettingsStoreHolder();
        return new LocalSettingsStore(context, settingsStoreHolder);
    }

    public static long getDurationBounce() 
    {
        return KeyMappings.BOUNCE;
    }

    public static long getDurationRepeat() 
    {
        return KeyMappings.REPEAT;
    }

    /**
     * Returns the isPhone flag of the LayoutConfig currently provided through
     * LayoutConfigLocal.LOCAL. consume reads a composition local, so this must run while
     * composing, with the calling composable's Composer.
     */
    public static boolean isExpandedWindow(Composer $composer) 
    {
        return ((LayoutConfig) $composer.consume(LayoutConfigLocal.LOCAL)).isPhone;
    }

    /**
     * Same lookup as isExpandedWindow, but it returns the isMedium flag of the current
     * LayoutConfig.
     */
    public static boolean isMediumWindow(Composer $composer) 
    {
        return ((LayoutConfig) $composer.consume(LayoutConfigLocal.LOCAL)).isMedium;
    }

    /**
     * Emits a column holding the save button and the resend text button of the phone
     * restore-password form. dirty packs each argument into a three-bit group starting at bit 1:
     * for state, 2 means same and 4 means changed; for onSave, 16 and 32. Width depends on the
     * window. A phone fills the width, a tablet is capped at max_btn_width_for_tablet, and with
     * neither flag the padded modifier is used as is.
     */
    public static final void RestorePasswordPhoneButtons(RestorePasswordState state, Function1 onSave, Composer $composer, int $changed) 
    {
        $composer.startRestartGroup(-746831010);
        int dirty = ($composer.changed(state) ? 4 : 2) | $changed | ($composer.changedInstance(onSave) ? 32 : 16);
        // shouldExecute gets true unless dirty & 0x13 equals 18. 0x13 keeps bit 0 (forced
        // recomposition) and the low bit of each argument's group, and 18 is 2 + 16, meaning both
        // arguments are unchanged with no force. Example: with $changed 0 and only onSave changed,
        // dirty is 2 | 32, the masked value is 2, and the body runs.
        if ($composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) 
        {
            float bottomPadding = Helpers.dimen(R.dimen.margin_padding_16dp, $composer);
            // Applies 16dp of bottom padding first, then 16dp on both sides. The result is the
            // base that the phone or tablet branch below extends.
            Modifier modifier = PaddingModifiers.paddingSymmetric(PaddingModifiers.padding(Modifier.Companion, 0.0F, 0.0F, 0.0F, bottomPadding, 7), Helpers.dimen(R.dimen.margin_padding_16dp, $composer), 0.0F, 2);
            CompositionLocalKey layoutConfigKey = LayoutConfigLocal.LOCAL;
            boolean isPhone = ((LayoutConfig) $composer.consume(layoutConfigKey)).isPhone;
            boolean isTablet = ((LayoutConfig) $composer.consume(layoutConfigKey)).isTablet;
            if (isPhone) {
                modifier.getClass();
                modifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            } else if (isTablet) {
                modifier.getClass();
                modifier = SizeModifiers.widthIn(modifier, 0.0F, Helpers.dimen(R.dimen.max_btn_width_for_tablet, $composer), 1);
            }
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.top, centerHorizontally, $composer, 48);
            // The block from here to the modifier update emits one layout node. The node is
            // created on first insertion or reused on recomposition, then given its measure
            // policy, resolved composition locals, composite key hash and materialized modifier.
            // It stays open for the children below until endGroup(true).
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap = $composer.currentLocalMap();
            Modifier materialized = ViewHost.materialize($composer, modifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer);
            NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer);
            NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), $composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), $composer);
            String saveLabel = ResourceHelper.string(R.string.auth_restore_password_phone_btn_save, $composer);
            // Bits 0x70 hold onSave's group. A value of exactly 32 means the composer saw a new
            // onSave, which, besides an empty slot, is the only reason the remembered click
            // callbacks are rebuilt.
            int onSaveBits = dirty & 0x70;
            int onSaveChanged = onSaveBits == 32 ? 1 : 0;
            // The callback is remembered so that recomposing with the same onSave passes the
            // button the same instance. The save and resend wrappers both wrap onSave and differ
            // only in the tag, 14 or 15.
            Object saveClick = $composer.rememberedValue();
            EmptySlot emptySlot = ComposerConstants.EMPTY;
            if (onSaveChanged != 0 || saveClick == emptySlot) {
                saveClick = new ClickCallback(onSave, 14);
                $composer.updateRememberedValue(saveClick);
            }
            AppButtons.primaryButton(saveLabel, (Function0) saveClick, null, state.isSaveEnabled, 0.0F, $composer, 0, 20);
            String resendLabel = state.resendLabel;
            Paddings resendPadding = PaddingModifiers.paddingValues(1, 0.0F, Helpers.dimen(R.dimen.margin_padding_8dp, $composer));
            // The resend button is disabled while state.resendBlocked is true, and it gets its own
            // 8dp padding values.
            boolean resendEnabled = !state.resendBlocked;
            int onSaveChanged2 = onSaveBits == 32 ? 1 : 0;
            Object resendClick = $composer.rememberedValue();
            if (onSaveChanged2 != 0 || resendClick == emptySlot) {
                resendClick = new ClickCallback(onSave, 15);
                $composer.updateRememberedValue(resendClick);
            }
            TextButtons.textButton(0, 36, resendLabel, (Function0) resendClick, $composer, null, resendPadding, null, resendEnabled);
            // Closes the column node opened above. Every startReusableNode in this class is later
            // closed by an endGroup(true).
            $composer.endGroup(true);
        } 
        else 
        {
            // Skip path: the composer keeps whatever the previous run emitted for this group.
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this run can invalidate the group.
        // Otherwise the scope receives a callback holding the same state, onSave and $changed, so
        // this function can be recomposed on its own. RestorePasswordPhoneButtonsCallback also
        // restarts three other functions here, and only its last argument differs: 2 here, 3, 4
        // and 5 there.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestorePasswordPhoneButtonsCallback(state, onSave, $changed, 2));
        }
    }

    /**
     * Logs str at DEBUG level under the VideoPlayer tag, building a new LogTag on each call. When
     * EmptySlot.logger is null, nothing is logged and CoroutineErrors.illegalState is called with
     * "logger must be initialized first", so the logger has to be installed before the first call.
     */
    public static void logDebug(String str) 
    {
        LogTag logTag = new LogTag("VideoPlayer");
        if (EmptySlot.logger != null) {
            LoggerHolder.log(LogLevel.DEBUG, logTag, null, str);
            return;
        }
        CoroutineErrors.illegalState("logger must be initialized first");
    }

    /**
     * Emits the body of the phone restore-password form. It shows a description naming
     * state.phone, a code input, an error line when state.error is not blank, and a new-password
     * field. Each field's onFocusChanged callback is built around the other field's FocusTarget,
     * and the code change handler also receives the password FocusTarget. Both change handlers are
     * built around onSave.
     */
    public static final void RestorePasswordPhoneContent(RestorePasswordState state, Function1 onSave, Composer $composer, int $changed) 
    {
        $composer.startRestartGroup(-738144410);
        int dirty = $changed | ($composer.changed(state) ? 4 : 2) | ($composer.changedInstance(onSave) ? 32 : 16);
        if ($composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) 
        {
            // The focus factory is stored once and never rebuilt; after the first composition the
            // slot holds FocusRequesterFactory.INSTANCE.
            Object focusFactory = $composer.rememberedValue();
            EmptySlot emptySlot = ComposerConstants.EMPTY;
            if (focusFactory == emptySlot) {
                FocusTarget focusCompanion = FocusTarget.COMPANION;
                focusFactory = FocusRequesterFactory.INSTANCE;
                $composer.updateRememberedValue(focusFactory);
            }
            ((FocusRequesterFactory) focusFactory).getClass();
            FocusTarget codeFocus = new FocusTarget();
            FocusTarget passwordFocus = new FocusTarget();
            Object[] descriptionArgs = {state.phone};
            String error = state.error;
            // formattedString inserts state.phone into auth_restore_password_phone_desc as its
            // single format argument.
            String description = ResourceHelper.formattedString(R.string.auth_restore_password_phone_desc, descriptionArgs, $composer);
            TypographyTokens typography = TypographyTokens.INSTANCE;
            TextStyle descriptionStyle = TextStyles2.body(typography, $composer);
            float descriptionPadding = Helpers.dimen(R.dimen.margin_padding_24dp, $composer);
            Modifier.Companion base = Modifier.Companion;
            StyledText.text(SizeKt.fillMaxWidth(PaddingModifiers.padding(base, 0.0F, 0.0F, 0.0F, descriptionPadding, 7), 1.0F), description, null, null, 0L,
                    0L, 0L, new TextAlignment(3), 0L, 0, false, 0, null, null, descriptionStyle, null, $composer, 0, 0, 784380);
            String code = state.code;
            // The code input is flagged as erroneous exactly when the error is non-blank. The same
            // test decides below whether the error line is emitted. Kotlin's isBlank treats empty
            // and whitespace-only strings as blank.
            boolean hasError = !StringsKt.isBlank(error);
            Modifier codeModifier = TextButtons.focusRequester(base, codeFocus);
            boolean passwordFocusChanged = $composer.changed(passwordFocus);
            Object codeFocusCallback = $composer.rememberedValue();
            if (passwordFocusChanged || codeFocusCallback == emptySlot) {
                codeFocusCallback = new FocusChangeCallback(passwordFocus, 0);
                $composer.updateRememberedValue(codeFocusCallback);
            }
            Modifier codeInputModifier = FocusModifiers.onFocusChanged(codeModifier, (Function1) codeFocusCallback);
            int onSaveBits = dirty & 0x70;
            // The code change handler depends on onSave and passwordFocus. It is rebuilt when
            // onSave's group reads 32 or the composer reports a different passwordFocus. The
            // non-short-circuit | makes the changed() call run every time.
            boolean codeChangeInvalid = onSaveBits == 32 | $composer.changed(passwordFocus);
            Object codeChange = $composer.rememberedValue();
            if (codeChangeInvalid || codeChange == emptySlot) {
                codeChange = new EventHandler(24, onSave, passwordFocus);
                $composer.updateRememberedValue(codeChange);
            }
            CodeInputField.codeInput(codeInputModifier, code, 4, hasError, null, 0L, (Function2) codeChange, $composer, 384, 48);
            // Both branches open a replace group with its own key, including the empty branch. The
            // slot table therefore holds distinct groups for the error shown and the error absent.
            if (!StringsKt.isBlank(error)) {
                $composer.startReplaceGroup(173444247);
                // The error style copies the caption style and replaces only its color, with
                // ColorTokens.error.
                TextStyle errorStyle = TextStyle.copy(TextStyles2.caption(typography, $composer), ColorTokens.error, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
                TextBlock.text(error, PaddingModifiers.padding(base, 0.0F, Helpers.dimen(R.dimen.margin_padding_8dp, $composer), 0.0F, 0.0F, 13), 0L, 0L, 0L, null, 0L,
                        2, false, 1, 0, null, errorStyle, $composer, 0, 3120, 55292);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(173731772);
                $composer.endGroup(false);
            }
            String password = state.password;
            String passwordLabel = ResourceHelper.string(R.string.auth_restore_password_phone_new_password, $composer);
            String passwordHelper = ResourceHelper.string(R.string.input_text_helper_six_symbols, $composer);
            String passwordError = state.passwordError;
            // The password field's modifiers, in order: 32dp top padding, 16dp horizontal padding,
            // a width capped at max_btn_width_for_tablet, then the field's FocusTarget.
            Modifier passwordModifier = TextButtons.focusRequester(SizeModifiers.widthIn(PaddingModifiers.paddingSymmetric(PaddingModifiers.padding(base, 0.0F,
                    Helpers.dimen(R.dimen.margin_padding_32dp, $composer), 0.0F, 0.0F, 13), Helpers.dimen(R.dimen.margin_padding_16dp, $composer),
                    0.0F, 2), 0.0F, Helpers.dimen(R.dimen.max_btn_width_for_tablet, $composer), 1), passwordFocus);
            boolean codeFocusChanged = $composer.changed(codeFocus);
            Object passwordFocusCallback = $composer.rememberedValue();
            // The password field's focus callback is keyed on codeFocus. This mirrors the code
            // field's callback, which is keyed on passwordFocus.
            if (codeFocusChanged || passwordFocusCallback == emptySlot) {
                passwordFocusCallback = new FocusChangeCallback(codeFocus, 1);
                $composer.updateRememberedValue(passwordFocusCallback);
            }
            Modifier passwordInputModifier = FocusModifiers.onFocusChanged(passwordModifier, (Function1) passwordFocusCallback);
            int onSaveChanged = onSaveBits == 32 ? 1 : 0;
            Object passwordChange = $composer.rememberedValue();
            if (onSaveChanged != 0 || passwordChange == emptySlot) {
                passwordChange = new TextChangeCallback(onSave, 15);
                $composer.updateRememberedValue(passwordChange);
            }
            FormComponents.passwordInput(passwordInputModifier, passwordLabel, passwordHelper, passwordError, null, password, (Function1) passwordChange, $composer, 0, 16);
        } 
        else 
        {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestorePasswordPhoneButtonsCallback(state, onSave, $changed, 3));
        }
    }

    public static final Download toDownload(DownloadRecord record) 
    {
        Download companion = Download.COMPANION;
        record.getClass();
        long id = record.id;
        long parentId = record.parentId;
        long contentId = record.contentId;
        UuidParts uuidParts = record.uuid;
        long mostSignificantBits = uuidParts.mostSignificantBits;
        long leastSignificantBits = uuidParts.leastSignificantBits;
        UUID uuid = new UUID(mostSignificantBits, leastSignificantBits);
        String hash = record.hash;
        DownloadState downloadState = StyledText.toDownloadState(record.status);
        long ownerId = record.ownerId;
        boolean flagged = record.flagged;
        Date createdAt = DateConverters.toDate(record.createdAt);
        long count = record.count;
        Date updatedAt = DateConverters.toDate(record.updatedAt);
        Date expiresAt = DateConverters.toDate(record.expiresAt);
        return new Download(id, parentId, contentId, uuid, hash, downloadState, ownerId, flagged, createdAt, count, updatedAt, expiresAt);
    }

    /**
     * Emits a start-aligned column with the paywall heading. An item that is neither a
     * RegisteredItem nor a SettingsItem gets an offer title built from item.getTitle(). Registered
     * and settings items get a fixed title chosen by type, followed by the registered description
     * text. The text style grows with screen size: title or headline for the offer, headline or
     * headlineLarge for the fixed title.
     */
    public static final void PaywallTitle(ContentItem item, Modifier modifier, Composer $composer, int $changed) 
    {
        // item is null-checked before the restart group opens, so a null item throws without
        // touching the composer.
        item.getClass();
        $composer.startRestartGroup(-497357471);
        int dirty = $changed | ($composer.changed(item) ? 4 : 2) | ($composer.changed(modifier) ? 32 : 16);
        if ($composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) 
        {
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.top, Alignments.start, $composer, 0);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap = $composer.currentLocalMap();
            Modifier materialized = ViewHost.materialize($composer, modifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer);
            NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer);
            NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), $composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), $composer);
            boolean isRegistered = item instanceof RegisteredItem;
            Modifier.Companion base = Modifier.Companion;
            // The else branch covers both RegisteredItem and SettingsItem. Inside it, isRegistered
            // picks the title resource, and every other item reaching it gets
            // cis_paywall_settings_title.
            if (!isRegistered && !(item instanceof SettingsItem)) {
                $composer.startReplaceGroup(-291944389);
                String title = ResourceHelper.formattedString(R.string.cis_paywall_watch_free_offer_title, new Object[]{item.getTitle()}, $composer);
                TextStyle titleStyle;
                // The phone and non-phone style groups share the single endGroup below, which
                // closes whichever of the two was opened.
                if (((LayoutConfig) $composer.consume(LayoutConfigLocal.LOCAL)).isPhone) {
                    $composer.startReplaceGroup(1919797620);
                    titleStyle = TextStyles2.title(TypographyTokens.INSTANCE, $composer);
                } else {
                    $composer.startReplaceGroup(1919798418);
                    titleStyle = TextStyles2.headline(TypographyTokens.INSTANCE, $composer);
                }
                $composer.endGroup(false);
                TextBlock.text(title, SizeKt.fillMaxWidth(base, 1.0F), 0L, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                        null, titleStyle, $composer, 48, 0, 65020);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(-292733804);
                String title = ResourceHelper.string(isRegistered ? R.string.cis_paywall_registered_title : R.string.cis_paywall_settings_title, $composer);
                TypographyTokens typography;
                TextStyle titleStyle;
                if (ScreenMetrics.isLargeScreen($composer)) {
                    $composer.startReplaceGroup(-298704256);
                    typography = TypographyTokens.INSTANCE;
                    titleStyle = TextStyles2.headlineLarge(typography, $composer);
                } else {
                    $composer.startReplaceGroup(-298703520);
                    typography = TypographyTokens.INSTANCE;
                    titleStyle = TextStyles2.headline(typography, $composer);
                }
                $composer.endGroup(false);
                TextBlock.text(title, PaddingModifiers.padding(SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 0.0F, 0.0F, ScreenMetrics.titleBottomPadding($composer), 7), 0L,
                        0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, $composer, 0, 0, 65020);
                // The description uses cis_paywall_registered_desc for settings items as well as
                // registered ones.
                String description = ResourceHelper.string(R.string.cis_paywall_registered_desc, $composer);
                TextStyle descriptionStyle = TextStyles2.body(typography, $composer);
                TextBlock.text(description, SizeKt.fillMaxWidth(base, 1.0F), 0L, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                        null, descriptionStyle, $composer, 48, 0, 65020);
                $composer.endGroup(false);
            }
            $composer.endGroup(true);
        } 
        else 
        {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EventHandler(item, modifier, $changed, 2));
        }
    }

    /**
     * Maps a CatalogueNode to a CatalogueItem. kind is converted through
     * ComposableLambdas.toItemKind, and each showcase entry through ShowcaseMapper.map in
     * iteration order. The new list is presized with CollectionUtils.sizeOrDefault, with 10 as the
     * fallback argument. An empty items list yields an empty mapped list.
     */
    public static CatalogueItem toUserModel(CatalogueNode catalogueNode) 
    {
        long id = catalogueNode.id;
        long parentId = catalogueNode.parentId;
        ItemKind kind = ComposableLambdas.toItemKind(catalogueNode.kind);
        String title = catalogueNode.title;
        String subtitle = catalogueNode.subtitle;
        String imageUrl = catalogueNode.imageUrl;
        int position = catalogueNode.position;
        String description = catalogueNode.description;
        String link = catalogueNode.link;
        String label = catalogueNode.label;
        Iterable items = (Iterable) catalogueNode.items;
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
        for (ShowcaseItem showcaseItem : (Iterable<ShowcaseItem>) items) 
        {
            arrayList.add(ShowcaseMapper.map(showcaseItem));
        }
        int order = catalogueNode.order;
        return new CatalogueItem(id, parentId, kind, title, subtitle, imageUrl, position, description, link, label, arrayList, order, 4096);
    }

    /**
     * The $default bits are 0x1 modifier, 0x4 toastErrorCode, 0x8 fetchSubs, 0x10 fetchAbmSubs and
     * 0x20 showHintSnackbar. onClick (0x2) has no default. The defaults are
     * Modifier.Companion, ErrorCode.NO_ERROR, true, false and false.
     */
    public static final void SubscriptionBlock(Modifier modifier, Function0 onClick, ErrorCode toastErrorCode, boolean fetchSubs, boolean fetchAbmSubs, boolean showHintSnackbar, Composer $composer, int $changed, int $default) 
    {
        // onClick is null-checked before the restart group opens; it is the only parameter without
        // a default.
        onClick.getClass();
        $composer.startRestartGroup(527294364);
        // Each parameter's dirty group comes from one of three sources. It is taken from $changed
        // when the caller already filled it, and from the composer's comparison otherwise. A
        // defaulted argument gets both bits of its group (6, 0x180, 0xc00, 0x6000 or 0x30000), so
        // it counts as unchanged.
        int modifierDefault = $default & 1;
        Modifier modifier2;
        int dirty;
        if (modifierDefault != 0) {
            dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.changedInstance(onClick) ? 32 : 16;
        }
        int errorDefault = $default & 4;
        if (errorDefault != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            // The error code is compared by ordinal, with -1 standing for null, so a null and each
            // enum constant all give distinct ints.
            dirty |= $composer.changedInt(toastErrorCode == null ? -1 : toastErrorCode.ordinal()) ? 256 : 128;
        }
        int fetchSubsDefault = $default & 8;
        if (fetchSubsDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= $composer.changedBoolean(fetchSubs) ? 2048 : 1024;
        }
        int fetchAbmSubsDefault = $default & 0x10;
        if (fetchAbmSubsDefault != 0) {
            dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirty |= $composer.changedBoolean(fetchAbmSubs) ? 16384 : 8192;
        }
        int hintDefault = $default & 0x20;
        if (hintDefault != 0) {
            dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            dirty |= $composer.changedBoolean(showHintSnackbar) ? 131072 : 65536;
        }
        ErrorCode errorCode;
        // 0x12493 keeps the force bit and the low bit of all six groups. 74898 (0x12492) means
        // every argument is same or defaulted and no recomposition is forced. Example: a changed
        // fetchSubs sets 0x800 instead of 0x400, so the masked value drops by 0x400 and the body
        // runs.
        if ($composer.shouldExecute((dirty & 0x12493) != 74898, dirty & 1)) 
        {
            // Defaults are resolved only on the run path. The skip path keeps the raw arguments,
            // and $default itself is handed to the restart callback.
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (errorDefault != 0) {
                errorCode = ErrorCode.NO_ERROR;
            } else {
                errorCode = toastErrorCode;
            }
            if (fetchSubsDefault != 0) {
                fetchSubs = true;
            }
            if (fetchAbmSubsDefault != 0) {
                fetchAbmSubs = false;
            }
            if (hintDefault != 0) {
                showHintSnackbar = false;
            }
            SnackbarController snackbar = (SnackbarController) $composer.consume(AppLocals.snackbar);
            // The ViewModel comes from the current store owner. Without an owner,
            // CoroutineErrors.illegalState is called with the LocalViewModelStoreOwner message and
            // the function returns.
            StoreOwner storeOwner = LocalStoreOwner.current($composer);
            if (storeOwner == null) {
                CoroutineErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ModelFactory modelFactory = FactoryHelpers.rememberFactory(Checks.defaultFactory(storeOwner), $composer);
            ModelExtras modelExtras = Checks.defaultExtras(storeOwner);
            // The SubscriptionViewModel is obtained for its class from the owner. The lookup uses
            // a factory remembered from the owner's default factory and the owner's default
            // extras.
            SubscriptionViewModel viewModel = (SubscriptionViewModel) androidx.datastore.preferences.protobuf.n.t(Reflection.FACTORY.classOf(SubscriptionViewModel.class), storeOwner, null, modelFactory, modelExtras, $composer);
            // The load effect is rebuilt when the ViewModel or snackbar instance changes. It is
            // also rebuilt when any of the four option groups reads as changed (256, 2048, 16384
            // or 131072). All six tests are joined with |, so both changedInstance calls always
            // run.
            boolean effectInvalid = $composer.changedInstance(viewModel) | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048 | (0xe000 & dirty) == 16384
                    | (0x70000 & dirty) == 131072 | $composer.changedInstance(snackbar);
            Object effect = $composer.rememberedValue();
            EmptySlot emptySlot = ComposerConstants.EMPTY;
            if (effectInvalid || effect == emptySlot) {
                effect = new SubscriptionLoadEffect(viewModel, errorCode, fetchSubs, fetchAbmSubs, showHintSnackbar, snackbar, null);
                $composer.updateRememberedValue(effect);
            }
            // The effect is launched with the ViewModel as key. The remembered lambda carries the
            // resolved error code, both fetch flags, the hint flag and the snackbar.
            EffectHelpers.launchedEffect(viewModel, (Function2) effect, $composer);
            MutableStateHolder uiState = Checks.collectAsState(viewModel.state, $composer, 0);
            Object[] saveKeys = new Object[0];
            Object initializer = $composer.rememberedValue();
            if (initializer == emptySlot) {
                initializer = new StateInitializer(16);
                $composer.updateRememberedValue(initializer);
            }
            // savedState is produced by StateInitializer through rememberSaveable with an empty
            // key array, so it is tied only to this call site.
            MutableStateHolder savedState = (MutableStateHolder) StateHelpers.rememberSaveable(saveKeys, (Function0) initializer, $composer, 48);
            // The refresh handler captures savedState, the ViewModel and uiState, and is rebuilt
            // when any of the three changes.
            boolean refreshInvalid = $composer.changed(savedState) | $composer.changedInstance(viewModel) | $composer.changed(uiState);
            Object refresh = $composer.rememberedValue();
            if (refreshInvalid || refresh == emptySlot) {
                refresh = new RefreshHandler(10, viewModel, savedState, uiState);
                $composer.updateRememberedValue(refresh);
            }
            // The refresh container wraps a content lambda that receives onClick, the ViewModel,
            // the resolved modifier and uiState.
            Helpers.refreshContainer(0.0F, (Function1) refresh, false, ComposableLambdas.composableLambda(-1986701212, new ContentLambda(onClick, viewModel, modifier2, uiState, 7), $composer), $composer, 3072, 5);
        } 
        else 
        {
            $composer.skipToGroupEnd();
            // errorCode keeps the raw argument here, so the restart callback gets exactly what was
            // passed.
            errorCode = toastErrorCode;
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SubscriptionBlockCallback(modifier2, onClick, errorCode, fetchSubs, fetchAbmSubs, showHintSnackbar, $changed, $default));
        }
    }

    /**
     * Performs the same field mapping as toUserModel, plus three converted parts: price through
     * EffectHelpers.toPriceModel, period through PeriodConverters.toPeriodModel and offer through
     * OfferConverters.toOfferModel.
     */
    public static SubscriptionDetails toFullSubscriptionDetails(SubscriptionNode node) 
    {
        long id = node.id;
        long parentId = node.parentId;
        ItemKind kind = ComposableLambdas.toItemKind(node.kind);
        String title = node.title;
        String subtitle = node.subtitle;
        String imageUrl = node.imageUrl;
        int position = node.position;
        String description = node.description;
        String link = node.link;
        String label = node.label;
        Iterable items = (Iterable) node.items;
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
        for (ShowcaseItem showcaseItem : (Iterable<ShowcaseItem>) items) 
        {
            arrayList.add(ShowcaseMapper.map(showcaseItem));
        }
        int order = node.order;
        PriceModel priceCompanion = PriceModel.COMPANION;
        PriceModel price = EffectHelpers.toPriceModel(node.price);
        PeriodModel periodCompanion = PeriodModel.COMPANION;
        PeriodModel period = PeriodConverters.toPeriodModel(node.period);
        OfferModel offerCompanion = OfferModel.COMPANION;
        OfferModel offer = OfferConverters.toOfferModel(node.offer);
        return new SubscriptionDetails(id, parentId, kind, title, subtitle, imageUrl, position, description, link, label, arrayList, order, price, period, offer, 32768);
    }

    /**
     * Emits a banner card on the background color whose content is BannerContent. Skipping
     * requires all four argument groups to read same: 0x493 keeps bit 0 and bits 1, 4, 7 and 10,
     * and 1170 is 2 + 16 + 128 + 1024.
     */
    public static final void MultitariffBanner(Function0 openShowcase, DownloadsUiState downloadsUiState, Function1 onTariffResumeClicked, Modifier modifier, Composer $composer, int $changed) 
    {
        $composer.startRestartGroup(1462749750);
        int dirty = $changed | ($composer.changedInstance(openShowcase) ? 4 : 2) | ($composer.changed(downloadsUiState) ? 32 : 16) | ($composer.changedInstance(onTariffResumeClicked) ? 256 : 128)
                | ($composer.changed(modifier) ? 2048 : 1024);
        if ($composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) 
        {
            ComposableLambda resumeAction;
            // A resume action exists only when the downloads are not already resuming and resuming
            // is allowed; otherwise null goes to BannerContent. Each case has its own replace
            // group, so switching between them replaces that part of the slot table.
            if (!downloadsUiState.isResuming && downloadsUiState.canResume) 
            {
                $composer.startReplaceGroup(39896873);
                resumeAction = ComposableLambdas.composableLambda(418470194, new EventHandler(4, downloadsUiState, onTariffResumeClicked), $composer);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(40889895);
                $composer.endGroup(false);
                resumeAction = null;
            }
            SurfaceComponents.bannerCard(null, null, ColorTokens.background, 0L, null, 0.0F, ComposableLambdas.composableLambda(-817359502, new BannerContent(modifier, downloadsUiState, resumeAction, openShowcase, onTariffResumeClicked), $composer), $composer,
                    1572864, 59);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentLambda(openShowcase, downloadsUiState, onTariffResumeClicked, modifier, $changed, 8));
        }
    }

    /**
     * Wraps CommonComponents.lazyGrid, supplying defaults for modifier, grid state, content
     * padding and vertical arrangement, plus fling behavior, overscroll and scroll enablement. It
     * computes dirty groups for each argument (dirtyAll, plus dirty1 for content) and resolves
     * defaults inside a defaults group. It then remembers a GridSlotsCache derived from columns
     * and horizontalArrangement and calls lazyGrid with the change bits repacked into lazyGrid's
     * parameter order. TabsList calls it.
     */
    public static final void SearchResultsList(GridColumns columns, Modifier modifier, GridState state, PaddingSpec contentPadding, VerticalArrangement verticalArrangement, HorizontalArrangement horizontalArrangement, FlingConfig flingBehavior, boolean userScrollEnabled, OverscrollConfig overscrollEffect, Function1 content, Composer $composer, int $changed, int $changed1, int $default) 
    {
        $composer.startRestartGroup(-2072102870);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ($composer.changed(columns) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // The $default bits used here are 0x2 for modifier, 0x4 for state, 0x8 for contentPadding
        // and 0x20 for verticalArrangement. A defaulted state or vertical arrangement is marked
        // same rather than static, because its value is produced later and its group is cleared at
        // that point.
        int modifierDefault = $default & 2;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier2 = modifier;
        } else if (($changed & 0x30) == 0) {
            modifier2 = modifier;
            dirty |= $composer.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        GridState state2;
        if (($changed & 0x180) == 0) {
            int stateBits;
            if (($default & 4) == 0) {
                state2 = state;
                if ($composer.changed(state)) {
                    stateBits = 256;
                } else {
                    stateBits = 128;
                }
            } else {
                state2 = state;
                stateBits = 128;
            }
            dirty |= stateBits;
        } else {
            state2 = state;
        }
        int paddingDefault = $default & 8;
        PaddingSpec contentPadding2;
        if (paddingDefault != 0) {
            dirty |= 0xc00;
            contentPadding2 = contentPadding;
        } else if (($changed & 0xc00) == 0) {
            contentPadding2 = contentPadding;
            dirty |= $composer.changed(contentPadding) ? 2048 : 1024;
        } else {
            contentPadding2 = contentPadding;
        }
        // The 0x6000, 0x400000 and 0x6000000 or 0x16000000 bits are set without any comparison
        // with the composer.
        int dirtyWithReverse = dirty | 0x6000;
        VerticalArrangement verticalArrangement2;
        if (($changed & 0x30000) == 0) {
            int verticalBits;
            if (($default & 0x20) == 0) {
                verticalArrangement2 = verticalArrangement;
                if ($composer.changed(verticalArrangement)) {
                    verticalBits = 131072;
                } else {
                    verticalBits = 65536;
                }
            } else {
                verticalArrangement2 = verticalArrangement;
                verticalBits = 65536;
            }
            dirtyWithReverse |= verticalBits;
        } else {
            verticalArrangement2 = verticalArrangement;
        }
        if ((0x180000 & $changed) == 0) {
            dirtyWithReverse |= $composer.changed(horizontalArrangement) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            dirtyWithReverse |= 0x400000;
        }
        int dirtyAll = 0x6000000 | dirtyWithReverse;
        if (($changed & 0x30000000) == 0) {
            dirtyAll = 0x16000000 | dirtyWithReverse;
        }
        int dirty1;
        if (($changed1 & 6) == 0) {
            dirty1 = $changed1 | ($composer.changedInstance(content) ? 4 : 2);
        } else {
            dirty1 = $changed1;
        }
        int invalidFlag = 1;
        OverscrollConfig overscrollEffect2;
        FlingConfig flingBehavior2;
        // 0x12492493 keeps the force bit and the low bit of ten groups, and 306783378 (0x12492492)
        // means all of them are same or static. dirty1 & 3 equal to 2 is the same test for
        // content. The body therefore runs when any argument differs or recomposition is forced.
        if ($composer.shouldExecute((dirtyAll & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirtyAll & 1)) 
        {
            $composer.startDefaults();
            EmptySlot emptySlot = ComposerConstants.EMPTY;
            int resolved;
            // Restart path: when bit 0 of $changed is set and the composer reports valid defaults,
            // the defaults group is skipped and the earlier resolved values are reused. Clearing
            // the groups of a defaulted state or vertical arrangement keeps the caller's bits for
            // them from reaching lazyGrid.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) 
            {
                $composer.skipToGroupEnd();
                if (($default & 4) != 0) {
                    dirtyAll &= ~0x380;
                }
                flingBehavior2 = flingBehavior;
                overscrollEffect2 = overscrollEffect;
                resolved = ((($default & 0x20) != 0) ? dirtyAll & ~0x70000 : dirtyAll) & 0x8e3fffff;
            } else {
                // Modifier.Companion, a remembered grid state, zero padding on all sides and
                // Arrangements.top are used only where the matching $default bit is set.
                // flingBehavior, overscrollEffect and userScrollEnabled get a remembered
                // DefaultFling, OverscrollDefaults.remember and true with no $default test, so in
                // this branch the caller's values for those three are not used.
                modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier2;
                if (($default & 4) != 0) {
                    state2 = GridStates.remember($composer);
                    dirtyAll &= ~0x380;
                }
                contentPadding2 = paddingDefault != 0 ? new Paddings(0.0F, 0.0F, 0.0F, 0.0F) : contentPadding2;
                if (($default & 0x20) != 0) {
                    verticalArrangement2 = Arrangements.top;
                    dirtyAll &= ~0x70000;
                }
                DecaySpec decaySpec = DecaySpecs.remember($composer);
                boolean decayChanged = $composer.changed(decaySpec);
                Object fling = $composer.rememberedValue();
                // The fling object is remembered and rebuilt only when the remembered decay spec
                // changes.
                if (decayChanged || fling == emptySlot) {
                    fling = new DefaultFling(decaySpec);
                    $composer.updateRememberedValue(fling);
                }
                flingBehavior2 = (DefaultFling) fling;
                overscrollEffect2 = OverscrollDefaults.remember($composer);
                // 0x8e3fffff clears bits 22–24 and 28–30 of dirtyAll before the bits are
                // forwarded; the restart branch above applies the same mask.
                resolved = 0x8e3fffff & dirtyAll;
                userScrollEnabled = true;
            }
            $composer.endDefaults();
            // slotBits keeps columns' group at bits 1–3 and moves horizontalArrangement's group
            // from bits 19–21 down by 15 to bits 4–6, so one int feeds the cache test.
            int slotBits = resolved & 0xe | resolved >> 15 & 0x70;
            // For each of the two, a group whose low bits read different (4, or 32 after packing)
            // invalidates the cache directly. Otherwise changed() is consulted only when the
            // caller's bits leave the answer open, because && short-circuits.
            int slotsInvalid = ((slotBits & 0xe ^ 6) > 4 && $composer.changed(columns) || (slotBits & 6) == 4 ? 1 : 0)
                    | (((slotBits & 0x70 ^ 0x30) <= 32 || !$composer.changed(horizontalArrangement)) && (slotBits & 0x30) != 32 ? 0 : invalidFlag);
            Object slots = $composer.rememberedValue();
            if (slotsInvalid != 0 || slots == emptySlot) {
                // The cache holds an EventHandler built from columns and horizontalArrangement, so
                // grid slots are recomputed only when one of those two changes.
                slots = new GridSlotsCache(new EventHandler(7, columns, horizontalArrangement));
                $composer.updateRememberedValue(slots);
            }
            GridSlotsCache slotsCache = (GridSlotsCache) slots;
            // shifted moves every group down one position (3 bits), which lines modifier and state
            // up with lazyGrid's first two parameters. Example: a changed modifier (32) becomes 4.
            // Other groups are taken at their own offsets, and content's group from dirty1 moves
            // up to bits 4–6 of the second mask.
            int shifted = resolved >> 3;
            CommonComponents.lazyGrid(modifier2, state2, slotsCache, contentPadding2, flingBehavior2, userScrollEnabled, overscrollEffect2, verticalArrangement2, horizontalArrangement, content, $composer,
                    shifted & 0x1c00000 | (shifted & 0xe | 0x30000 | shifted & 0x70 | resolved & 0x1c00 | 0xe000 & resolved)
                    | resolved << 12 & 0x70000000, dirty1 << 3 & 0x70 | resolved >> 18 & 0xe);
        } 
        else 
        {
            $composer.skipToGroupEnd();
            // The skip path keeps the caller's fling and overscroll objects so the restart
            // callback passes them back unchanged.
            flingBehavior2 = flingBehavior;
            overscrollEffect2 = overscrollEffect;
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SearchResultsListCallback(columns, modifier2, state2, contentPadding2, verticalArrangement2, horizontalArrangement, flingBehavior2, userScrollEnabled, overscrollEffect2, content, $changed, $changed1, $default));
        }
    }

    /**
     * Emits a clickable rounded card in transparent color whose content is ProductContent for the
     * item. The card is at least multitariff_item_compact_min_width wide and as tall as its
     * content, and clicks are disabled once item.isPurchased is true. The modifier is never read
     * in the body: its group is forced to 0x180 and the card starts from Modifier.Companion. The
     * restart callback gets Modifier.Companion after a run and the caller's modifier after a skip.
     */
    public static final void MultitariffItemCard(ProductItem item, Function1 onAddProduct, Modifier modifier, Composer $composer, int $changed) 
    {
        onAddProduct.getClass();
        $composer.startRestartGroup(607873829);
        int dirty;
        if (($changed & 6) == 0) {
            // Bit 8 of $changed selects identity comparison (changedInstance) over changed() for
            // item. The same bit is checked again below when deciding whether to rebuild the click
            // lambda.
            dirty = $changed | ((($changed & 8) == 0 ? $composer.changed(item) : $composer.changedInstance(item)) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        int dirty2 = (($changed & 0x30) == 0 ? dirty | ($composer.changedInstance(onAddProduct) ? 32 : 16) : dirty) | 0x180;
        int notChanged = 0;
        Modifier modifier2;
        if ($composer.shouldExecute((dirty2 & 0x93) != 146, dirty2 & 1)) 
        {
            RoundedShape shape = Shapes.rounded(Helpers.dimen(R.dimen.corners_12dp, $composer));
            long color = ColorTokens.transparent;
            float minWidth = Helpers.dimen(R.dimen.multitariff_item_compact_min_width, $composer);
            Modifier.Companion base = Modifier.Companion;
            Modifier cardModifier = LayoutPrimitives.clip(SizeModifiers.wrapContentHeight(SizeModifiers.widthIn(base, minWidth, 0.0F, 2)), shape);
            boolean enabled = !item.isPurchased;
            // The click lambda is rebuilt when onAddProduct's group reads 32 or item's group reads
            // 4. It is also rebuilt when bit 8 is set and changedInstance reports a new item.
            int clickInvalid = ((dirty2 & 0x70) == 32 ? 1 : 0) | ((dirty2 & 0xe) == 4 || (dirty2 & 8) != 0 && $composer.changedInstance(item) ? 1 : notChanged);
            Object click = $composer.rememberedValue();
            if (clickInvalid != 0 || click == ComposerConstants.EMPTY) 
            {
                click = new ProductClickLambda(onAddProduct, item, 2);
                $composer.updateRememberedValue(click);
            }
            Surfaces.surface(ModifierExtras.clickable(cardModifier, enabled, 0.0F, (Function0) click, $composer, 6), shape, color, null, 0.0F,
                    ComposableLambdas.composableLambda(-45174520, new ProductContent(item, 1), $composer), $composer, 1769472, 24);
            modifier2 = base;
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GroupRestart($changed, 15, item, onAddProduct, modifier2));
        }
    }

    /**
     * Reads every remaining row of a prepared statement into ColumnMapping objects; the id, seq,
     * from and to columns are looked up by name once, before stepping. Integer columns are read as
     * long and narrowed with an int cast, which keeps only the low 32 bits. The statement is
     * neither reset nor closed here, so the caller owns its lifecycle.
     */
    public static final List toBannerList(Statement statement) 
    {
        int idIndex = ListMetadata.columnIndex(statement, "id");
        int seqIndex = ListMetadata.columnIndex(statement, "seq");
        int fromIndex = ListMetadata.columnIndex(statement, "from");
        int toIndex = ListMetadata.columnIndex(statement, "to");
        ListBuilder builder = kotlin.collections.a.b();
        while (statement.step()) 
        {
            builder.add(new ColumnMapping((int) statement.getLong(idIndex), (int) statement.getLong(seqIndex), statement.getText(fromIndex), statement.getText(toIndex)));
        }
        return CollectionsKt.n0(kotlin.collections.a.a(builder));
    }

    /**
     * Emits a centered, full-size column: the product title with 8dp below it, then the
     * description in centered text at 64% white. Below them sits a price box, 48dp tall and full
     * width with 16dp top padding and 8dp rounded corners on the primary color, holding the price
     * in onPrimary body text. The modifier's group is forced static by 0x30, and the column starts
     * from Modifier.Companion.
     */
    public static final void ProductItemContent(ProductItem item, Modifier modifier, Composer $composer, int $changed) 
    {
        $composer.startRestartGroup(1265175377);
        int dirty = $changed | ($composer.changed(item) ? 4 : 2) | 0x30;
        Modifier modifier2;
        if ($composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) 
        {
            Modifier.Companion base = Modifier.Companion;
            Modifier columnModifier = SizeKt.fillMaxSize(base, 1.0F);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.top, centerHorizontally, $composer, 48);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap = $composer.currentLocalMap();
            Modifier materialized = ViewHost.materialize($composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            // The setters and the node factory are fetched once and reused for the inner price
            // box. That box follows the same node protocol, with setKeyHashAndApply covering the
            // key hash and the attach hook.
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnPolicy, setMeasurePolicy, $composer);
            NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(localMap, setLocalMap, $composer);
            Integer boxedHashCode = hashCode;
            NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(boxedHashCode, setCompositeKeyHash, $composer);
            NodeHook onAttach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.apply(onAttach, $composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, $composer);
            String title = item.title;
            TypographyTokens typography = TypographyTokens.INSTANCE;
            TextStyle titleStyle = TextStyles2.title(typography, $composer);
            TextBlock.text(title, PaddingModifiers.padding(base, 0.0F, 0.0F, 0.0F, Helpers.dimen(R.dimen.margin_padding_8dp, $composer), 7), 0L, 0L, 0L, null, 0L, 0,
                    false, 0, 0, null, titleStyle, $composer, 0, 0, 65532);
            String description = item.description;
            TextStyle descriptionStyle = TextStyle.copy(TextStyles2.secondary(typography, $composer), ColorBox.withAlpha(0.64F, ColorTokens.white), 0L, null, null, 0L, 0, 0L, null, null, 16777214);
            TextBlock.text(description, null, 0L, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, descriptionStyle, $composer, 0, 0, 65022);
            BoxAlignment center = Alignments.center;
            Modifier priceModifier = ModifierExtras.background(ComposeUtils.roundedCorners(R.dimen.corners_8dp, $composer,
                    SizeModifiers.height(SizeKt.fillMaxWidth(PaddingModifiers.padding(base, 0.0F,
                    Helpers.dimen(R.dimen.margin_padding_16dp, $composer), 0.0F, 0.0F, 13), 1.0F), Helpers.dimen(R.dimen.margin_padding_48dp, $composer))), ColorTokens.primary, Arrangements.rectangle);
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(center, false);
            int hashCode2 = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap2 = $composer.currentLocalMap();
            Modifier materialized2 = ViewHost.materialize($composer, priceModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(boxPolicy, setMeasurePolicy, $composer);
            NodeUpdater.set(localMap2, setLocalMap, $composer);
            ComposeUtils.setKeyHashAndApply(hashCode2, $composer, setCompositeKeyHash, $composer, onAttach);
            NodeUpdater.set(materialized2, setModifier, $composer);
            TextBlock.text(item.price, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null,
                    TextStyle.copy(TextStyles2.body(typography, $composer), ColorTokens.onPrimary, 0L, null, null, 0L, 0, 0L, null, null, 16777214), $composer, 0, 3120, 55294);
            // Closes the price box node. A keyed empty replace group is then opened and closed,
            // and the final endGroup(true) closes the column.
            $composer.endGroup(true);
            $composer.startReplaceGroup(1243678663);
            $composer.endGroup(false);
            $composer.endGroup(true);
            modifier2 = base;
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProductItemWrapper(item, modifier2, $changed, 3));
        }
    }

    public static final PurchaseInfo queryIndexInfo(DatabaseConnection connection, String name, boolean unique) 
    {
        // The index name is enclosed in backquotes, SQLite's identifier quoting, so names with
        // spaces or reserved words still parse.
        Statement statement = connection.prepare("PRAGMA index_xinfo(`" + name + "`)");
        readIndex: 
        {
            PurchaseInfo purchaseInfo;
            try 
            {
                int seqnoIndex = ListMetadata.columnIndex(statement, "seqno");
                int cidIndex = ListMetadata.columnIndex(statement, "cid");
                int nameIndex = ListMetadata.columnIndex(statement, "name");
                int descIndex = ListMetadata.columnIndex(statement, "desc");
                if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) 
                {
                    // Leaves the labeled block, skipping the success return and reaching the
                    // close-and-return-null path after it.
                    break readIndex;
                }
                LinkedHashMap columns = new LinkedHashMap<>();
                LinkedHashMap orders = new LinkedHashMap<>();
                while (statement.step()) 
                {
                    if ((int) statement.getLong(cidIndex) < 0) 
                    {
                        continue;
                    }
                    // seqno is the position within the index. A later row with the same seqno
                    // overwrites the earlier one in both maps.
                    int orderAt = (int) statement.getLong(seqnoIndex);
                    String colName = statement.getText(nameIndex);
                    // A desc value above zero means descending. Example: rows (seqno 0, name, desc
                    // 0) and (seqno 1, age, desc 1) give columns [name, age] and orders [ASC,
                    // DESC].
                    String order = statement.getLong(descIndex) > 0L ? "DESC" : "ASC";
                    columns.put(orderAt, colName);
                    orders.put(orderAt, order);
                }
                // Each map's entries are sorted through a SortByKey comparator and reduced to
                // their values, giving the column list here and the order list below.
                Iterable entriesSorted = (Iterable) CollectionsKt.sortedWith((Iterable) columns.entrySet(), new SortByKey(11));
                ArrayList values = new ArrayList<>(CollectionUtils.sizeOrDefault(entriesSorted, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) entriesSorted) 
                {
                    values.add((String) entry.getValue());
                }
                List columnsList = CollectionsKt.toList(values);
                Iterable entriesSorted2 = (Iterable) CollectionsKt.sortedWith((Iterable) orders.entrySet(), new SortByKey(12));
                ArrayList values2 = new ArrayList<>(CollectionUtils.sizeOrDefault(entriesSorted2, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) entriesSorted2) 
                {
                    values2.add((String) entry.getValue());
                }
                List ordersList = CollectionsKt.toList(values2);
                purchaseInfo = new PurchaseInfo(name, unique, columnsList, ordersList);
            } 
            catch (Throwable e) 
            {
                // The rethrow runs inside try/finally, so closeFinally receives the failure while
                // the original throwable still propagates.
                try 
                {
                    throw e;
                } 
                finally 
                {
                    PaddingModifiers.closeFinally(statement, e);
                }
            }
            // Success path: the statement is closed with no pending failure before the collected
            // info is returned.
            PaddingModifiers.closeFinally(statement, null);
            return purchaseInfo;
        }
        PaddingModifiers.closeFinally(statement, null);
        return null;
    }

    /**
     * Emits a full-size clickable box that runs onPick and hosts an Android view built by
     * ViewFactoryLambda from the current Context and selectedFile. While showDivider is true, a
     * 32dp circular progress indicator in the primary color is centered over the view.
     */
    public static final void AttachmentPickerRow(Modifier modifier, boolean showDivider, MutableIcon selectedFile, Function0 onPick, Composer $composer, int $changed) 
    {
        onPick.getClass();
        $composer.startRestartGroup(-1995335388);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.changedBoolean(showDivider) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer.changedInstance(selectedFile) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= $composer.changedInstance(onPick) ? 2048 : 1024;
        }
        if ($composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) 
        {
            Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.b);
            Modifier boxModifier = SizeKt.fillMaxSize(Arrangements.clickableArea(modifier, onPick), 1.0F);
            BoxAlignment center = Alignments.center;
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(center, false);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap = $composer.currentLocalMap();
            Modifier materialized = ViewHost.materialize($composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer);
            NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer);
            NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), $composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), $composer);
            // The view sits in a movable group keyed by selectedFile, so a different selectedFile
            // gives the group a different identity.
            $composer.startMovableGroup(743731327, selectedFile);
            // The factory is rebuilt when the Context or the selectedFile instance changes. Both
            // checks run because | does not short-circuit.
            boolean factoryInvalid = $composer.changedInstance(context) | $composer.changedInstance(selectedFile);
            Object viewFactory = $composer.rememberedValue();
            if (factoryInvalid || viewFactory == ComposerConstants.EMPTY) 
            {
                viewFactory = new ViewFactoryLambda(18, context, selectedFile);
                $composer.updateRememberedValue(viewFactory);
            }
            // modifier is applied to the box and again to the Android view. dirty << 3 & 0x70
            // moves modifier's group from bits 1–3 to bits 4–6, the position of androidView's
            // second parameter; a changed modifier (4) becomes 32.
            AndroidViews.androidView((Function1) viewFactory, modifier, null, $composer, dirty << 3 & 0x70, 4);
            $composer.endGroup(false);
            // Both branches open a replace group with its own key, so showing and hiding the
            // indicator replaces only that group.
            if (showDivider) {
                $composer.startReplaceGroup(743751972);
                float size = Helpers.dimen(R.dimen.margin_padding_32dp, $composer);
                Modifier indicatorModifier = SizeModifiers.size(Modifier.Companion, size);
                Progress.circular(BoxScope.INSTANCE.align(indicatorModifier, center), ColorTokens.primary, 0.0F, 0L, 0, $composer, 0, 28);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(1581695684);
                $composer.endGroup(false);
            }
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AttachmentPickerWrapper(modifier, showDivider, selectedFile, onPick, $changed, 2));
        }
    }

    public static final Modifier withoutFocusRing(Modifier modifier) 
    {
        return Semantics.apply(modifier, false, new SemanticsBlock(2));
    }

    /**
     * Emits a full-size box containing a padded column: a header wired to onClickPaySbp, an empty
     * weighted column, and a row of two buttons for onClickPay and onClickSavedCard. Horizontal
     * padding is 16dp on phones and 24dp otherwise. The button row's bottom padding is 16dp on
     * phones and 32dp otherwise. All three callbacks are null-checked before the restart group
     * opens.
     */
    public static final void PaymentOptionsCard(Modifier modifier, Function0 onClickPay, Function0 onClickSavedCard, Function0 onClickPaySbp, Composer $composer, int $changed) 
    {
        onClickPay.getClass();
        onClickSavedCard.getClass();
        onClickPaySbp.getClass();
        $composer.startRestartGroup(-1662165314);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.changedInstance(onClickPay) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer.changedInstance(onClickSavedCard) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= $composer.changedInstance(onClickPaySbp) ? 2048 : 1024;
        }
        if ($composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) 
        {
            Modifier boxModifier = SizeKt.fillMaxSize(modifier, 1.0F);
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap = $composer.currentLocalMap();
            Modifier materialized = ViewHost.materialize($composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(boxPolicy, setMeasurePolicy, $composer);
            NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(localMap, setLocalMap, $composer);
            Integer boxedHashCode = hashCode;
            NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(boxedHashCode, setCompositeKeyHash, $composer);
            NodeHook onAttach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.apply(onAttach, $composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, $composer);
            Modifier.Companion base = Modifier.Companion;
            Modifier columnBase = SizeKt.fillMaxSize(base, 1.0F);
            CompositionLocalKey layoutConfigKey = LayoutConfigLocal.LOCAL;
            boolean isPhone = ((LayoutConfig) $composer.consume(layoutConfigKey)).isPhone;
            int phonePadding = R.dimen.margin_padding_16dp;
            Modifier columnModifier = PaddingModifiers.paddingSymmetric(columnBase, Helpers.dimen(isPhone ? R.dimen.margin_padding_16dp : R.dimen.margin_padding_24dp, $composer), 0.0F, 2);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.top, centerHorizontally, $composer, 48);
            int hashCode2 = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap2 = $composer.currentLocalMap();
            Modifier materialized2 = ViewHost.materialize($composer, columnModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(columnPolicy, setMeasurePolicy, $composer);
            NodeUpdater.set(localMap2, setLocalMap, $composer);
            ComposeUtils.setKeyHashAndApply(hashCode2, $composer, setCompositeKeyHash, $composer, onAttach);
            NodeUpdater.set(materialized2, setModifier, $composer);
            Modifier headerModifier = SizeKt.fillMaxWidth(base, 1.0F);
            // dirty & 0x1c00 keeps onClickPaySbp's group at bits 10–12, which is also the position
            // of header's fourth parameter. 0x30 marks header's modifier group static.
            CommonComponents.header(new HeaderConfig(null, 11, false), headerModifier, null, onClickPaySbp, $composer, dirty & 0x1c00 | 0x30, 4);
            // This column is given LayoutWeight(1.0F, true), Arrangements.spaceBetween and empty
            // content, so it takes column space between the header and the buttons without content
            // of its own.
            ScrollableColumns.column(new LayoutWeight(1.0F, true), Arrangements.spaceBetween, centerHorizontally, false, 0.0F, ComposableSingletons.emptyContent, $composer, 197040, 24);
            boolean buttonsForPhone = ((LayoutConfig) $composer.consume(layoutConfigKey)).isPhone;
            // The phone flag is read twice from the same composition local, once as the row's mode
            // and once to choose the bottom padding.
            ButtonRow.row(PaddingModifiers.padding(base, 0.0F, 0.0F, 0.0F, Helpers.dimen(!((LayoutConfig) $composer.consume(layoutConfigKey)).isPhone ? R.dimen.margin_padding_32dp : phonePadding, $composer), 7), buttonsForPhone,
                    ComposableLambdas.composableLambda(-1567135932, new ButtonLabel(7, onClickPay), $composer), null, ComposableLambdas.composableLambda(-110816698, new ButtonLabel(8, onClickSavedCard), $composer),
                    $composer, 24960, 8);
            $composer.endGroup(true);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableRestarter(modifier, onClickPay, onClickSavedCard, onClickPaySbp, $changed, 10));
        }
    }

    /**
     * Formats the bytes as one uppercase hexadecimal number, zero-padded to two digits per byte.
     * BigInteger(1, hash) reads the array as a positive big-endian magnitude, so a set high bit
     * does not produce a minus sign. The padding keeps leading zero bytes; for a 32-byte hash the
     * width is 32 << 1, which is 64.
     */
    public static String bytesToHex(byte[] hash) 
    {
        Object[] objArr = {new BigInteger(1, hash)};
        return String.format(StringBuilders.appendAndBuild(new StringBuilder("%0"), hash.length << 1, 'X'), Arrays.copyOf(objArr, 1));
    }

    /**
     * Emits the full restore-password screen. A column with insets padding holds a top bar whose
     * back action wraps onSave, followed by a box that layers a gradient behind a scrolling column
     * of RestorePasswordContent. The gradient's tint is remembered per error text: error color at
     * 24% alpha for a non-blank state.error, the border color otherwise.
     */
    public static final void RestorePasswordScreen(RestorePasswordState state, Function1 onSave, Composer $composer, int $changed) 
    {
        $composer.startRestartGroup(-1915674937);
        int dirty = $changed | ($composer.changed(state) ? 4 : 2) | ($composer.changedInstance(onSave) ? 32 : 16);
        if ($composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) 
        {
            // error and errorText read the same field. error is the remember key, and errorText
            // feeds the color test and the gradient.
            String error = state.error;
            String errorText = state.error;
            boolean errorChanged = $composer.changed(error);
            Object tint = $composer.rememberedValue();
            EmptySlot emptySlot = ComposerConstants.EMPTY;
            // The tint state is rebuilt only when the composer reports a different error string,
            // or on the first composition.
            if (errorChanged || tint == emptySlot) 
            {
                long color = !StringsKt.isBlank(errorText) ? ColorBox.withAlpha(0.24F, ColorTokens.error) : ColorTokens.border;
                tint = StateHelpers.mutableStateOf(new ColorBox(color));
                $composer.updateRememberedValue(tint);
            }
            StateHolder tintState = (MutableStateHolder) tint;
            Modifier.Companion base = Modifier.Companion;
            Modifier columnModifier = PaddingModifiers.insetsPadding(SizeKt.fillMaxSize(base, 1.0F));
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.top, Alignments.start, $composer, 0);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap = $composer.currentLocalMap();
            Modifier materialized = ViewHost.materialize($composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnPolicy, setMeasurePolicy, $composer);
            NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(localMap, setLocalMap, $composer);
            Integer boxedHashCode = hashCode;
            NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(boxedHashCode, setCompositeKeyHash, $composer);
            NodeHook onAttach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.apply(onAttach, $composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, $composer);
            String title = ResourceHelper.string(R.string.auth_restore_password_title, $composer);
            int onSaveChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object back = $composer.rememberedValue();
            if (onSaveChanged != 0 || back == emptySlot) 
            {
                back = new ClickCallback(onSave, 16);
                $composer.updateRememberedValue(back);
            }
            TopBars.topBar((Function0) back, title, null, true, false, true, $composer, 224256, 4);
            Modifier boxModifier = SizeKt.fillMaxSize(base, 1.0F);
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.topCenter, false);
            int hashCode2 = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap2 = $composer.currentLocalMap();
            Modifier materialized2 = ViewHost.materialize($composer, boxModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(boxPolicy, setMeasurePolicy, $composer);
            NodeUpdater.set(localMap2, setLocalMap, $composer);
            ComposeUtils.setKeyHashAndApply(hashCode2, $composer, setCompositeKeyHash, $composer, onAttach);
            NodeUpdater.set(materialized2, setModifier, $composer);
            // In a box, later children draw above earlier ones, so this gradient, sized to 70% of
            // the height, lies behind the scrolling column emitted next.
            BoxLayouts.box(0, $composer,
                    Gradients.gradientBackground(ModifierLayers.layer(2,
                    SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(base, 1.0F), 0.7F)), errorText,
                    ((ColorBox) tintState.getValue()).value, ColorTokens.background, $composer, 0));
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            // The scrolling column starts 16dp below the top bar and centers its children
            // horizontally.
            ScrollableColumns.column(SizeKt.fillMaxSize(PaddingModifiers.padding(base, 0.0F, Helpers.dimen(R.dimen.margin_padding_16dp, $composer), 0.0F,
                    0.0F, 13), 1.0F), null, centerHorizontally, false, 0.6F, ComposableLambdas.composableLambda(-1688540291, new RestorePasswordContent(state, onSave), $composer), $composer, 221568,
                    10);
            $composer.endGroup(true);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestorePasswordPhoneButtonsCallback(state, onSave, $changed, 4));
        }
    }

    /**
     * Renders entries as {key=value, key=value} in entry-set iteration order, giving "{}" for an
     * empty map. The builder is presized to eight characters per entry, computed in long and
     * capped at 2^30. For example, 10 entries reserve 80, while 200,000,000 entries would ask for
     * 1.6 billion and get 1,073,741,824.
     */
    public static String mapToString(MapWrapper map) 
    {
        // The size is read through a RawMap cast, so map must be a RawMap at run time. The size is
        // then passed to ArgChecks.checkNonnegative.
        int size = ((RawMap) map).size;
        ArgChecks.checkNonnegative(size, "size");
        StringBuilder stringBuilder = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        stringBuilder.append('{');
        Iterator iterator = map.entrySet().iterator();
        // first suppresses the separator only before the first entry.
        boolean first = true;
        while (iterator.hasNext()) 
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!first) 
            {
                stringBuilder.append(", ");
            }
            stringBuilder.append(entry.getKey());
            stringBuilder.append('=');
            stringBuilder.append(entry.getValue());
            first = false;
        }
        return stringBuilder.append('}').toString();
    }

    /**
     * Emits a card like MultitariffItemCard, but its color depends on purchase state. It is
     * surfaceLight at 24% alpha when purchased and 60% otherwise, remembered and rebuilt only when
     * isPurchased changes. The card is disabled when purchased, and clicks go through
     * ProductClickLambda with tag 4. The modifier's group is forced static by 0x180 and the
     * modifier is not read.
     */
    public static final void SelectableTariffCard(ProductItem item, Function1 onAddProduct, Modifier modifier, Composer $composer, int $changed) 
    {
        onAddProduct.getClass();
        $composer.startRestartGroup(-874664828);
        int dirty = $changed | ($composer.changed(item) ? 4 : 2) | ($composer.changedInstance(onAddProduct) ? 32 : 16) | 0x180;
        Modifier modifier2;
        if ($composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) 
        {
            boolean isPurchased = item.isPurchased;
            boolean purchasedChanged = $composer.changedBoolean(isPurchased);
            Object colorHolder = $composer.rememberedValue();
            EmptySlot emptySlot = ComposerConstants.EMPTY;
            if (purchasedChanged || colorHolder == emptySlot) 
            {
                long baseColor;
                float alpha;
                if (isPurchased) {
                    baseColor = ColorTokens.surfaceLight;
                    alpha = 0.24F;
                } else {
                    baseColor = ColorTokens.surfaceLight;
                    alpha = 0.6F;
                }
                long color = ColorBox.withAlpha(alpha, baseColor);
                colorHolder = StateHelpers.mutableStateOf(new ColorBox(color));
                $composer.updateRememberedValue(colorHolder);
            }
            StateHolder colorState = (MutableStateHolder) colorHolder;
            RoundedShape shape = Shapes.rounded(Helpers.dimen(R.dimen.corners_12dp, $composer));
            long surfaceColor = ((ColorBox) colorState.getValue()).value;
            float minWidth = Helpers.dimen(R.dimen.multitariff_item_compact_min_width, $composer);
            Modifier.Companion base = Modifier.Companion;
            Modifier cardModifier = LayoutPrimitives.clip(SizeModifiers.wrapContentHeight(SizeModifiers.widthIn(base, minWidth, 0.0F, 2)), shape);
            boolean enabled = !isPurchased;
            // The click lambda is rebuilt when onAddProduct reads 32 or item reads 4. Unlike
            // MultitariffItemCard, item here is always compared with changed(), never
            // changedInstance.
            int clickInvalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object click = $composer.rememberedValue();
            if (clickInvalid != 0 || click == emptySlot) 
            {
                click = new ProductClickLambda(onAddProduct, item, 4);
                $composer.updateRememberedValue(click);
            }
            Surfaces.surface(ModifierExtras.clickable(cardModifier, enabled, 0.0F, (Function0) click, $composer, 6), shape, surfaceColor, null, 0.0F,
                    ComposableLambdas.composableLambda(-444169753, new ProductContent(item, 2), $composer), $composer, 1769472, 24);
            modifier2 = base;
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SelectableTariffWrapper(item, onAddProduct, modifier2, $changed, 0));
        }
    }

    /**
     * Emits a full-width column with 8dp padding on all sides. Its first child is a row holding
     * the item title and a 16dp ic_purchased icon, spread apart by spaceBetween and vertically
     * centered; the description follows in gray secondary text. The row gets 8dp and 4dp as its
     * third and fourth padding values. The modifier's group is forced static by 0x30 and the
     * modifier is not read.
     */
    public static final void PurchasedBadge(ProductItem item, Modifier modifier, Composer $composer, int $changed) 
    {
        $composer.startRestartGroup(-873591096);
        int dirty = $changed | ($composer.changed(item) ? 4 : 2) | 0x30;
        Modifier modifier2;
        if ($composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) 
        {
            float padding = Helpers.dimen(R.dimen.margin_padding_8dp, $composer);
            Modifier.Companion base = Modifier.Companion;
            Modifier columnModifier = SizeKt.fillMaxWidth(PaddingModifiers.paddingAll(base, padding), 1.0F);
            HorizontalAlignment start = Alignments.start;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.top, start, $composer, 48);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap = $composer.currentLocalMap();
            Modifier materialized = ViewHost.materialize($composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnPolicy, setMeasurePolicy, $composer);
            NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(localMap, setLocalMap, $composer);
            Integer boxedHashCode = hashCode;
            NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(boxedHashCode, setCompositeKeyHash, $composer);
            NodeHook onAttach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.apply(onAttach, $composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, $composer);
            EmptySlot spaceBetween = Arrangements.spaceBetween;
            VerticalAlignment centerVertically = Alignments.centerVertically;
            Modifier rowBase = SizeKt.fillMaxWidth(base, 1.0F);
            float bottomPadding = Helpers.dimen(R.dimen.margin_padding_4dp, $composer);
            Modifier rowModifier = PaddingModifiers.padding(rowBase, 0.0F, 0.0F, Helpers.dimen(R.dimen.margin_padding_8dp, $composer), bottomPadding, 3);
            RowMeasurePolicy rowPolicy = RowPolicies.create(spaceBetween, centerVertically, $composer, 54);
            int hashCode2 = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap2 = $composer.currentLocalMap();
            Modifier materialized2 = ViewHost.materialize($composer, rowModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(rowPolicy, setMeasurePolicy, $composer);
            NodeUpdater.set(localMap2, setLocalMap, $composer);
            ComposeUtils.setKeyHashAndApply(hashCode2, $composer, setCompositeKeyHash, $composer, onAttach);
            NodeUpdater.set(materialized2, setModifier, $composer);
            String title = item.title;
            TypographyTokens typography = TypographyTokens.INSTANCE;
            TextBlock.text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles2.body(typography, $composer), $composer, 0, 0, 65534);
            AndroidViews.image(SurfaceComponents.painterFor(VectorResources.load(R.drawable.ic_purchased, 6, $composer), $composer), null,
                    SizeModifiers.size(base, Helpers.dimen(R.dimen.icon_size_16dp, $composer)), null, null, 0.0F,
                    null, $composer, 56, 120);
            // Closes the row node before the description, making the description the column's
            // second child rather than part of the row.
            $composer.endGroup(true);
            TextBlock.text(item.description, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copy(TextStyles2.secondary(typography, $composer), ColorTokens.gray, 0L, null, null, 0L, 0, 0L, null, null, 16777214), $composer, 0, 0, 65534);
            $composer.endGroup(true);
            modifier2 = base;
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProductItemWrapper(item, modifier2, $changed, 2));
        }
    }

    /**
     * Emits a full-size clickable card whose content is CardContent. It has 16dp of horizontal
     * padding on phones and 40dp otherwise, is enabled by state.enabled, and its click wraps
     * onClickPromo in a remembered ClickCallback. state is compared by identity with
     * changedInstance, so a new state object with equal contents still counts as changed.
     */
    public static final void SubscriptionPromoCard(PromoState state, Function1 onClickPromo, Composer $composer, int $changed) 
    {
        onClickPromo.getClass();
        $composer.startRestartGroup(1355391697);
        int dirty = ($composer.changedInstance(state) ? 4 : 2) | $changed | ($composer.changedInstance(onClickPromo) ? 32 : 16);
        if ($composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) 
        {
            boolean isPhone = ((LayoutConfig) $composer.consume(LayoutConfigLocal.LOCAL)).isPhone;
            Modifier cardModifier = PaddingModifiers.paddingSymmetric(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                    Helpers.dimen(isPhone ? R.dimen.margin_padding_16dp : R.dimen.margin_padding_40dp, $composer), 0.0F, 2);
            boolean enabled = state.enabled;
            int onClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object click = $composer.rememberedValue();
            if (onClickChanged != 0 || click == ComposerConstants.EMPTY) 
            {
                click = new ClickCallback(onClickPromo, 8);
                $composer.updateRememberedValue(click);
            }
            StateHelpers.clickableCard(3072, 0, (Function0) click, ComposableLambdas.composableLambda(-266388276, new CardContent(state, isPhone, onClickPromo), $composer), $composer, cardModifier, enabled);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EventHandler(state, onClickPromo, $changed, 20));
        }
    }

    /**
     * Emits a full-width lazy row of chips whose content comes from ChipListContent.
     * ChipListContent receives the list, a column-count state, onItemSelected and the phone flag.
     * The column count is created with 2 in landscape and 1 otherwise.
     */
    public static final void ChipFilterList(int $changed, List list, Function1 onItemSelected, Composer $composer, Modifier modifier) 
    {
        $composer.startRestartGroup(-1241113771);
        // list sits in the second group (16/32) and onItemSelected in the third (128/256). The
        // first group is never filled here, so the body is skipped only when the caller's $changed
        // already marks it same or static.
        int dirty = ($composer.changed(list) ? 32 : 16) | $changed | ($composer.changedInstance(onItemSelected) ? 256 : 128);
        if ($composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) 
        {
            CompositionLocalKey layoutConfigKey = LayoutConfigLocal.LOCAL;
            boolean isPhone = ((LayoutConfig) $composer.consume(layoutConfigKey)).isPhone;
            boolean isLandscape = ((LayoutConfig) $composer.consume(layoutConfigKey)).isLandscape;
            Object remembered = $composer.rememberedValue();
            EmptySlot emptySlot = ComposerConstants.EMPTY;
            ColumnCountState columnCount = (ColumnCountState) (remembered == emptySlot ? ColumnCounts.remember(isLandscape ? 2 : 1, $composer) : remembered);
            Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            Paddings spacing = PaddingDefaults.contentPadding(0.0F, $composer, 1);
            // The chip content is rebuilt when the list changes, the phone flag flips, or
            // onItemSelected changes.
            boolean contentInvalid = (dirty & 0x70) == 32 | $composer.changedBoolean(isPhone) | (dirty & 0x380) == 256;
            Object rowContent = $composer.rememberedValue();
            if (contentInvalid || rowContent == emptySlot) {
                ChipListContent chipListContent = new ChipListContent(2, list, columnCount, onItemSelected, isPhone);
                $composer.updateRememberedValue(chipListContent);
                rowContent = chipListContent;
            }
            LayoutPrimitives.lazyRow(rowModifier, null, spacing, null, null, null, false, null, (Function1) rowContent, $composer, 0, 506);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChipFilterListCallback(modifier, list, onItemSelected, $changed));
        }
    }

    /**
     * Emits an enabled clickable surface with 8dp rounded corners in the theme's surface color and
     * its matching content color. The surface runs onClick and shows SectionContent built from the
     * phone flag and item.
     */
    public static final void SectionButton(Modifier modifier, SectionItem item, Function0 onClick, Composer $composer, int $changed) 
    {
        $composer.startRestartGroup(-1119233056);
        int dirty = (($changed & 6) == 0 ? $changed | ($composer.changed(modifier) ? 4 : 2) : $changed) | ($composer.changedInstance(item) ? 32 : 16) | ($composer.changedInstance(onClick) ? 256 : 128);
        if ($composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) 
        {
            boolean isPhone = ((LayoutConfig) $composer.consume(LayoutConfigLocal.LOCAL)).isPhone;
            RoundedShape shape = Shapes.rounded(Helpers.dimen(R.dimen.corners_8dp, $composer));
            ComposableLambda content = ComposableLambdas.composableLambda(345578438, new SectionContent(isPhone, item, 2), $composer);
            long color = ((AppColorScheme) $composer.consume(ColorSchemes.LOCAL)).surface();
            // The change mask reorders groups for clickableSurface, whose first two parameters are
            // onClick and modifier. dirty >> 6 & 0xe moves onClick's group from bits 7–9 to bits
            // 1–3, and dirty << 3 & 0x70 moves modifier's group to bits 4–6. 0x30000000 marks a
            // later group static, and & 0x7ffffffe clears bits 0 and 31. Example: a changed
            // onClick (256) becomes 4.
            SurfaceComponents.clickableSurface(onClick, modifier, true, shape, color, ColorSchemes.contentColorFor(color, $composer), null, 1.0F, null, content, $composer,
                    (dirty << 3 & 0x70 | (dirty >> 6 & 0xe | 0x30000000)) & 0x7ffffffe);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GroupRestart($changed, 26, modifier, item, onClick));
        }
    }

    /**
     * Lays tabs out in a lazy grid through SearchResultsList. The column count is 2 in landscape
     * and 1 otherwise, held in a ColumnCountState, with 8dp spacing in both directions and default
     * content padding. The grid content, TabsContent, is rebuilt only when tabs or selectTab
     * changes.
     */
    public static final void TabsList(Modifier modifier, ArrayList tabs, Function1 selectTab, Composer $composer, int $changed) 
    {
        $composer.startRestartGroup(-257016801);
        boolean modifierChanged = $composer.changed(modifier);
        int landscapeColumns = 2;
        int dirty = $changed | (modifierChanged ? 4 : 2) | ($composer.changed(tabs) ? 32 : 16) | ($composer.changedInstance(selectTab) ? 256 : 128);
        if ($composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) 
        {
            boolean isLandscape = ((LayoutConfig) $composer.consume(LayoutConfigLocal.LOCAL)).isLandscape;
            Object remembered = $composer.rememberedValue();
            EmptySlot emptySlot = ComposerConstants.EMPTY;
            ColumnCountState columnCount = (ColumnCountState) (remembered == emptySlot ? ColumnCounts.remember(!isLandscape ? 1 : landscapeColumns, $composer) : remembered);
            GridState gridState = GridStates.remember($composer);
            FixedColumns columns = new FixedColumns(columnCount.count());
            float horizontalSpacing = Helpers.dimen(R.dimen.margin_padding_8dp, $composer);
            SpacedArrangement horizontalArrangement = new SpacedArrangement(horizontalSpacing, true, new AlignmentResolver(4));
            float verticalSpacing = Helpers.dimen(R.dimen.margin_padding_8dp, $composer);
            SpacedArrangement verticalArrangement = new SpacedArrangement(verticalSpacing, true, new AlignmentResolver(4));
            Paddings contentPadding = PaddingDefaults.contentPadding(0.0F, $composer, 1);
            int contentInvalid = ((dirty & 0x70) != 32 ? 0 : 1) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object gridContent = $composer.rememberedValue();
            if (contentInvalid != 0 || gridContent == emptySlot) 
            {
                gridContent = new TabsContent(1, tabs, selectTab);
                $composer.updateRememberedValue(gridContent);
            }
            // $default 912 (0x390) sets 0x10, 0x80, 0x100 and 0x200 and leaves 0x2, 0x4, 0x8 and
            // 0x20 clear. SearchResultsList therefore keeps the modifier, grid state, padding and
            // vertical arrangement passed here. dirty << 3 & 0x70 moves modifier's group to bits
            // 4–6, SearchResultsList's second parameter.
            SearchResultsList(columns, modifier, gridState, contentPadding, verticalArrangement, horizontalArrangement, null, false, null, (Function1) gridContent, $composer, dirty << 3 & 0x70, 0, 912);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TabsListCallback($changed, 19, modifier, tabs, selectTab));
        }
    }

    /**
     * Emits a screen surface on the background color whose content is CardContent for the phone
     * flag, state and onSave. A background click runs a KeyboardDismissLambda built from IME
     * visibility, the soft keyboard and the focus manager. modifier is forced static by 0x180, and
     * the surface is built on Modifier.Companion.
     */
    public static final void RestorePasswordContainer(RestorePasswordState state, Function1 onSave, Modifier modifier, Composer $composer, int $changed) 
    {
        state.getClass();
        onSave.getClass();
        $composer.startRestartGroup(41745624);
        int dirty = ($composer.changed(state) ? 4 : 2) | $changed | ($composer.changedInstance(onSave) ? 32 : 16) | 0x180;
        Modifier modifier2;
        if ($composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) 
        {
            boolean isPhone = ((LayoutConfig) $composer.consume(LayoutConfigLocal.LOCAL)).isPhone;
            SoftKeyboard keyboard = (SoftKeyboard) $composer.consume(UiLocals.keyboard);
            FocusManagerRef focusManager = (FocusManagerRef) $composer.consume(UiLocals.focusManager);
            WeakHashMap insetsCache = InsetsHolder.cache;
            boolean imeVisible = (Boolean) Insets.current($composer).ime.visibleState.getValue();
            long background = ColorTokens.background;
            // The dismiss lambda is rebuilt when IME visibility flips, or when the keyboard or
            // focus manager differs, so it always holds the current visibility.
            boolean dismissInvalid = $composer.changedBoolean(imeVisible) | $composer.changed(keyboard) | $composer.changedInstance(focusManager);
            Object dismiss = $composer.rememberedValue();
            if (dismissInvalid || dismiss == ComposerConstants.EMPTY) 
            {
                dismiss = new KeyboardDismissLambda(imeVisible, keyboard, focusManager, 1);
                $composer.updateRememberedValue(dismiss);
            }
            Function0 onBackgroundClick = (Function0) dismiss;
            ComposableLambda content = ComposableLambdas.composableLambda(1084021282, new CardContent(isPhone, state, onSave, 10), $composer);
            Modifier.Companion base = Modifier.Companion;
            FormComponents.screenSurface(base, null, background, 0L, onBackgroundClick, content, $composer, 12582918);
            modifier2 = base;
        } 
        else 
        {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestorePasswordContainerWrapper(state, onSave, modifier2, $changed, 1));
        }
    }

    /**
     * Emits a full-size clickable card that runs onClick while enabled. Its content is an
     * EventHandler built from modifier and an image resource. Regardless of parameter order, dirty
     * gives modifier the first group, enabled the second and onClick the third.
     */
    public static final void ToolbarIconButton(int $changed, Function0 onClick, Composer $composer, Modifier modifier, boolean enabled) 
    {
        onClick.getClass();
        $composer.startRestartGroup(-1793265705);
        int dirty = ($composer.changed(modifier) ? 4 : 2) | $changed | ($composer.changedBoolean(enabled) ? 32 : 16) | ($composer.changedInstance(onClick) ? 256 : 128);
        if ($composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) 
        {
            ImageResource imageResource = ListMetadata.imageResource(2131230924, 0, $composer);
            Modifier buttonModifier = SizeKt.fillMaxSize(modifier, 1.0F);
            // Passes the enabled and onClick groups (0x70 and 0x380) through at their own bits and
            // marks the 0xc00 group static.
            StateHelpers.clickableCard(dirty & 0x380 | (dirty & 0x70 | 0xc00), 0, onClick, ComposableLambdas.composableLambda(2018768530, new EventHandler(29, modifier, imageResource), $composer), $composer, buttonModifier,
                    enabled);
        } 
        else 
        {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToolbarIconButtonCallback(modifier, enabled, onClick, $changed, 3));
        }
    }

    /**
     * Emits a column with 16dp top padding, full width and content height. It holds an optional
     * period label in uppercase, then a surface in surfaceLight at 60% alpha with 8dp corners. The
     * surface's aspect ratio comes from a remembered ScaleState and its content is SectionContent.
     */
    public static final void PlanOptionCard(PurchaseEntity item, Modifier modifier, Composer $composer, int $changed) 
    {
        item.getClass();
        $composer.startRestartGroup(-1660777900);
        int dirty = $changed | ($composer.changedInstance(item) ? 4 : 2) | ($composer.changed(modifier) ? 32 : 16);
        if ($composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) 
        {
            float cornerRadius = Helpers.dimen(R.dimen.corners_8dp, $composer);
            // Remembered with no key, so the shape keeps the corner radius of the first
            // composition.
            Object cachedShape = $composer.rememberedValue();
            EmptySlot emptySlot = ComposerConstants.EMPTY;
            if (cachedShape == emptySlot) {
                cachedShape = Shapes.rounded(cornerRadius);
                $composer.updateRememberedValue(cachedShape);
            }
            RoundedShape corner = (RoundedShape) cachedShape;
            CompositionLocalKey layoutConfigKey = LayoutConfigLocal.LOCAL;
            boolean isPhone = ((LayoutConfig) $composer.consume(layoutConfigKey)).isPhone;
            boolean isLandscape = ((LayoutConfig) $composer.consume(layoutConfigKey)).isLandscape;
            // Also keyless: the ratio is chosen once, 2.5 for a non-phone in landscape and 0.95
            // otherwise, and is not recomputed when orientation or window flags change later.
            Object cachedScale = $composer.rememberedValue();
            if (cachedScale == emptySlot) 
            {
                float scale = !isPhone && isLandscape ? 2.5F : 0.95F;
                cachedScale = new ScaleState(scale);
                $composer.updateRememberedValue(cachedScale);
            }
            ScaleState scaleState = (ScaleState) cachedScale;
            Modifier columnModifier = SizeModifiers.wrapContentHeight(SizeKt.fillMaxWidth(PaddingModifiers.padding(modifier, 0.0F, Helpers.dimen(R.dimen.margin_padding_16dp, $composer), 0.0F,
                    0.0F, 13), 1.0F));
            ArrangementTop top = Arrangements.top;
            HorizontalAlignment start = Alignments.start;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(top, start, $composer, 0);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap = $composer.currentLocalMap();
            Modifier materialized = ViewHost.materialize($composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer);
            NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer);
            NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), $composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), $composer);
            boolean showLabel = item.showLabel;
            Modifier.Companion base = Modifier.Companion;
            if (showLabel) {
                $composer.startReplaceGroup(2032716786);
                // The label is uppercased with the primary locale from LocaleHelper's locale list.
                String label = ProductName.label(item.period, $composer).toUpperCase(LocaleHelper.INSTANCE.getLocales().getPrimary().locale);
                label.getClass();
                long color = ColorTokens.accent;
                TextStyle labelStyle = TextStyles2.label(TypographyTokens.INSTANCE, $composer);
                TextBlock.text(label, PaddingModifiers.padding(base, 0.0F, 0.0F, 0.0F, Helpers.dimen(R.dimen.margin_padding_8dp, $composer), 7).then(new AlignModifier(start)), color, 0L,
                        0L, null, 0L, 2, false, 1, 0, null, labelStyle, $composer, 0, 3120, 55288);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(2033132248);
                $composer.endGroup(false);
            }
            long surfaceColor = ColorBox.withAlpha(0.6F, ColorTokens.surfaceLight);
            RoundedShape shape = Shapes.rounded(Helpers.dimen(R.dimen.corners_8dp, $composer));
            Surfaces.surface(AspectRatioModifiers.aspectRatio(SizeKt.fillMaxWidth(base, 1.0F), scaleState.scale(), false), shape, surfaceColor, null, 0.0F,
                    ComposableLambdas.composableLambda(-1414684499, new SectionContent(isPhone, corner, 4), $composer), $composer, 1769472, 24);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlanOptionCardCallback(item, modifier, $changed, 4));
        }
    }

    /**
     * Emits either a placeholder or a collection card. The placeholder test compares by reference
     * with ShowcaseCollectionItem.PLACEHOLDER and draws a box clipped with CornerShape(2), filled
     * black at 80% alpha, in the caller's modifier. Any other item gets a card
     * search_collection_item_default_width wide with aspect ratio 1.5, colored from item.color
     * with ColorTokens.transparent passed alongside. Its content is CollectionItemContent, which
     * receives onNavigate.
     */
    public static final void SearchCollectionItem(ShowcaseCollectionItem item, CollectionItemInfo info, Modifier modifier, Function1 onNavigate, Composer $composer, int $changed) 
    {
        onNavigate.getClass();
        $composer.startRestartGroup(-1190446307);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ((($changed & 8) == 0 ? $composer.changed(item) : $composer.changedInstance(item)) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // info's group (bits 4–6) is never filled from the composer, so skipping requires the
        // caller's $changed to mark it same or static. onNavigate is compared even when the caller
        // has already filled its group.
        int dirty2 = (($changed & 0x180) == 0 ? dirty | ($composer.changed(modifier) ? 256 : 128) : dirty) | ($composer.changedInstance(onNavigate) ? 2048 : 1024);
        if ($composer.shouldExecute((dirty2 & 0x493) != 1170, dirty2 & 1)) 
        {
            // Both branches open their own replace group, so switching between placeholder and
            // card replaces only that group.
            if (item == ShowcaseCollectionItem.PLACEHOLDER) {
                $composer.startReplaceGroup(-1040731613);
                BoxLayouts.box(0, $composer, ModifierExtras.background(LayoutPrimitives.clip(modifier, new CornerShape(2)), ColorBox.withAlpha(0.8F, ColorTokens.black), Arrangements.rectangle));
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(-1040536561);
                Modifier cardModifier = AspectRatioModifiers.aspectRatio(SizeModifiers.width(modifier, Helpers.dimen(R.dimen.search_collection_item_default_width, $composer)), 1.5F, false);
                String color = item.color;
                CollectionCards.card(cardModifier, AndroidViews.parseColor(ColorTokens.transparent, color), ComposableLambdas.composableLambda(-554030033, new CollectionItemContent(onNavigate, item, info, 7), $composer), $composer, 384);
                $composer.endGroup(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableRestarter(item, info, modifier, onNavigate, $changed));
        }
    }

    /**
     * Emits a box space wide and thickness tall, clipped to shape and filled with color; for
     * example, space 24 and thickness 1 give a 24 by 1 bar. shape's group (bits 10–12) is never
     * compared here, so the body is skipped only when the caller's $changed marks it same or
     * static. shape is null-checked before the group opens.
     */
    public static final void SpacedDivider(float space, float thickness, long color, ComposeBlock shape, Modifier modifier, Composer $composer, int $changed, int $default) 
    {
        shape.getClass();
        $composer.startRestartGroup(1446351909);
        int dirty = ($composer.changedFloat(space) ? 4 : 2) | $changed | ($composer.changedFloat(thickness) ? 32 : 16) | ($composer.changedLong(color) ? 256 : 128);
        // Bit 0x10 of $default means modifier takes Modifier.Companion.
        int modifierDefault = $default & 0x10;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            modifier2 = modifier;
        } else if (($changed & 0x6000) == 0) {
            modifier2 = modifier;
            dirty |= $composer.changed(modifier) ? 16384 : 8192;
        } else {
            modifier2 = modifier;
        }
        // 0x2493 keeps the force bit and the low bit of the five groups, and 9362 (0x2492) means
        // all five read same or static.
        if ($composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) 
        {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            BoxLayouts.box(0, $composer,
                    ModifierExtras.background(LayoutPrimitives.clip(SizeModifiers.height(SizeModifiers.width(modifier2, space), thickness), shape), color, Arrangements.rectangle));
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SpacedDividerCallback(space, thickness, color, shape, modifier2, $changed, $default));
        }
    }

    /**
     * Emits a spacer of the given height. With one parameter, the body is skipped only when dirty
     * & 3 is 2, meaning the height is unchanged and no recomposition is forced.
     */
    public static final void WeightSpacerBase(float height, Composer $composer, int $changed) 
    {
        $composer.startRestartGroup(73584266);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ($composer.changedFloat(height) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if ($composer.shouldExecute((dirty & 3) != 2, dirty & 1)) 
        {
            ResourceHelper.spacer($composer, SizeModifiers.height(Modifier.Companion, height));
        } 
        else 
        {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SpacerCallback(height, $changed, 0));
        }
    }

    /**
     * Emits a spacer with weight 0.5 and fill set to true. With no value parameters, skipping
     * depends only on the $changed passed in: the body is skipped when $changed & 0x13 equals 18.
     */
    public static final void WeightSpacer(int $changed, Composer $composer) 
    {
        $composer.startRestartGroup(1710066159);
        if ($composer.shouldExecute(($changed & 0x13) != 18, $changed & 1)) 
        {
            float weight = 0.5F;
            if (!(0.5F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            ResourceHelper.spacer($composer, new LayoutWeight(0.5F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WeightSpacerCallback($changed, 21));
        }
    }

    /**
     * Works like RestorePasswordScreen but shows a header built from the title and the
     * medium-window flag instead of a top bar. Its scrolling column holds PhoneScreenContent,
     * which also receives that flag and the title. The tint rule and layering match: error color
     * at 24% alpha for a non-blank error, border color otherwise, drawn behind the content over
     * 70% of the height.
     */
    public static final void RestorePasswordPhoneScreen(RestorePasswordState state, Function1 onSave, Composer $composer, int $changed) 
    {
        $composer.startRestartGroup(-574385101);
        int dirty = $changed | ($composer.changed(state) ? 4 : 2) | ($composer.changedInstance(onSave) ? 32 : 16);
        if ($composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) 
        {
            boolean isMedium = ((LayoutConfig) $composer.consume(LayoutConfigLocal.LOCAL)).isMedium;
            String title = ResourceHelper.string(R.string.auth_restore_password_title, $composer);
            String error = state.error;
            String errorText = state.error;
            boolean errorChanged = $composer.changed(error);
            Object tint = $composer.rememberedValue();
            EmptySlot emptySlot = ComposerConstants.EMPTY;
            if (errorChanged || tint == emptySlot) 
            {
                long color = !StringsKt.isBlank(errorText) ? ColorBox.withAlpha(0.24F, ColorTokens.error) : ColorTokens.border;
                tint = StateHelpers.mutableStateOf(new ColorBox(color));
                $composer.updateRememberedValue(tint);
            }
            StateHolder tintState = (MutableStateHolder) tint;
            Modifier.Companion base = Modifier.Companion;
            Modifier columnModifier = PaddingModifiers.insetsPadding(SizeKt.fillMaxSize(base, 1.0F));
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.top, Alignments.start, $composer, 0);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap = $composer.currentLocalMap();
            Modifier materialized = ViewHost.materialize($composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnPolicy, setMeasurePolicy, $composer);
            NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(localMap, setLocalMap, $composer);
            Integer boxedHashCode = hashCode;
            NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(boxedHashCode, setCompositeKeyHash, $composer);
            NodeHook onAttach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.apply(onAttach, $composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, $composer);
            HeaderConfig header = new HeaderConfig(title, 4, isMedium);
            int onSaveChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object back = $composer.rememberedValue();
            if (onSaveChanged != 0 || back == emptySlot) 
            {
                back = new ClickCallback(onSave, 17);
                $composer.updateRememberedValue(back);
            }
            // The header's back action wraps onSave in a ClickCallback tagged 17, remembered until
            // onSave's group reads 32.
            CommonComponents.header(header, null, (Function0) back, null, $composer, 0, 10);
            Modifier boxModifier = SizeKt.fillMaxSize(base, 1.0F);
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.topCenter, false);
            int hashCode2 = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap2 = $composer.currentLocalMap();
            Modifier materialized2 = ViewHost.materialize($composer, boxModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(boxPolicy, setMeasurePolicy, $composer);
            NodeUpdater.set(localMap2, setLocalMap, $composer);
            ComposeUtils.setKeyHashAndApply(hashCode2, $composer, setCompositeKeyHash, $composer, onAttach);
            NodeUpdater.set(materialized2, setModifier, $composer);
            BoxLayouts.box(0, $composer,
                    Gradients.gradientBackground(ModifierLayers.layer(2,
                    SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(base, 1.0F), 0.7F)), errorText,
                    ((ColorBox) tintState.getValue()).value, ColorTokens.background, $composer, 0));
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ScrollableColumns.column(SizeKt.fillMaxSize(PaddingModifiers.padding(base, 0.0F, Helpers.dimen(R.dimen.margin_padding_16dp, $composer), 0.0F,
                    0.0F, 13), 1.0F), null, centerHorizontally, false, 0.6F, ComposableLambdas.composableLambda(-2123145667, new PhoneScreenContent(isMedium, title, state, onSave), $composer), $composer,
                    221568, 10);
            $composer.endGroup(true);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestorePasswordPhoneButtonsCallback(state, onSave, $changed, 5));
        }
    }

    /**
     * Returns the shared ConstantSelector.ALWAYS_TRUE instance. getClass() makes a null constant
     * fail here with NullPointerException.
     */
    public static ConstantSelector alwaysTrue() 
    {
        ConstantSelector selector = ConstantSelector.ALWAYS_TRUE;
        selector.getClass();
        return selector;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T 
    {
        // The cast to T is unchecked and erased, so the throwable leaves exactly as passed. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), which the
        // compiler then accepts as a terminating statement.
        throw (T) thrown;
    }
}
