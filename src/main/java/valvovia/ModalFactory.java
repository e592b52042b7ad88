/*
 * One Function1 class for three unrelated callbacks, chosen by caseId through the constructor that
 * built it. Case 0 takes a map, finds the sheet detent whose identifier matches the map's "detent"
 * entry and builds a DetentSheetState. Case 1 handles a tap offset: it seeks forward or back
 * depending on which half was tapped, sets two flags and starts a coroutine over them. Case 2
 * builds, configures and shows a modal dialog that hosts composable content, and returns a
 * DisposeAction for it. Each constructor places its arguments in the shared arg fields in its own
 * order.
 */
package valvovia;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModalFactory implements Function1 {
    /**
     * Set by the constructor to 0, 1 or 2; invoke treats any value other than 0 or 1 as case 2.
     */
    public final int caseId;
    /**
     * The eight arg fields hold different types in each case, and invoke casts them back by
     * caseId, so each constructor's field order must match the casts in its case.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;

    /**
     * Case 0 layout: arg1 is the detent list, arg2 the density provider, arg3 the action, arg4 the
     * scope, arg5 the callback, arg6 the density state, arg7 the page window and arg8 the extra
     * callback.
     */
    public ModalFactory(List list, Function0 densityProvider, CoroutineScope2 scope, DensityState densityState, PageWindow pageWindow, Function1 callback, Function0 action, Function1 extraCallback) {
        this.caseId = 0;
        this.arg1 = list;
        this.arg2 = densityProvider;
        this.arg4 = scope;
        this.arg6 = densityState;
        this.arg7 = pageWindow;
        this.arg5 = callback;
        this.arg3 = action;
        this.arg8 = extraCallback;
    }

    /**
     * Case 1 puts the media player in arg2; it may be null, and invoke checks it before each seek.
     */
    public ModalFactory(GesturesControlState gesturesControlState, CoroutineScope2 scope, MediaPlayer2 mediaPlayer, MutableValue jobState, MutableValue sizeState, FeedSource feedSource, MutableValue forwardFlag, MutableValue backFlag) {
        this.caseId = 1;
        this.arg1 = gesturesControlState;
        this.arg4 = scope;
        this.arg2 = mediaPlayer;
        this.arg3 = jobState;
        this.arg6 = sizeState;
        this.arg7 = feedSource;
        this.arg5 = forwardFlag;
        this.arg8 = backFlag;
    }

    /**
     * Case 2 stores its arguments in parameter order, arg1 through arg8.
     */
    public ModalFactory(Context context, View view, UUID uuid, ComposerContextWrapper parentContext, Function1 callback, ModalContentParams params, TextDirection2 textDirection, ComposableLambda content) {
        this.caseId = 2;
        this.arg1 = context;
        this.arg2 = view;
        this.arg3 = uuid;
        this.arg4 = parentContext;
        this.arg5 = callback;
        this.arg6 = params;
        this.arg7 = textDirection;
        this.arg8 = content;
    }

    @Override
    public final Object invoke(Object argument) {
        // Stays null when no Activity is found behind the context; in that case the system bar
        // appearance is not copied.
        Window activityWindow = null;
        int caseId = this.caseId;
        Object arg8 = this.arg8;
        Object arg7 = this.arg7;
        Object arg6 = this.arg6;
        Object arg5 = this.arg5;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (caseId) {
            case 0:
                List list = (List) arg1;
                Function0 densityProvider = (Function0) arg2;
                CoroutineScope2 scope = (CoroutineScope2) arg4;
                DensityState densityState = (DensityState) arg6;
                PageWindow pageWindow = (PageWindow) arg7;
                Function1 callback = (Function1) arg5;
                Function0 action = (Function0) arg3;
                Function1 extraCallback = (Function1) arg8;
                // Case 0 requires a Map argument; its "detent" value is compared with each detent
                // identifier using equals.
                Map map = (Map) argument;
                Object detentKey = map.get("detent");
                // The first match in list order wins, so with duplicate identifiers the earlier
                // detent is used.
                for (SheetDetent sheetDetent : (List<SheetDetent>) list) {
                    if (sheetDetent.identifier.equals(detentKey)) {
                        // Density is read from the provider only when a match is found, at call
                        // time rather than at construction.
                        Density density = (Density) densityProvider.invoke();
                        // The same provider is also wrapped with action in a SwitchAction and with
                        // extraCallback in a DispatchingLambda.
                        return new DetentSheetState(
                                sheetDetent,
                                list,
                                scope,
                                density,
                                densityState,
                                pageWindow,
                                new SwitchAction(6, densityProvider, action),
                                new DispatchingLambda(6, densityProvider, extraCallback),
                                callback
                        );
                    }
                }
                // Reached only when no identifier in the list matches the key, which includes an
                // empty list.
                CollectionErrors.noMatchingElement("Collection contains no element matching the predicate.");
                return null;
            case 1:
                GesturesControlState gesturesControlState = (GesturesControlState) arg1;
                CoroutineScope2 launchScope = (CoroutineScope2) arg4;
                MediaPlayer2 mediaPlayer = (MediaPlayer2) arg2;
                MutableValue jobState = (MutableValue) arg3;
                FloatStateSource sizeState = (MutableValue) arg6;
                FeedSource feedSource = (FeedSource) arg7;
                MutableValue forwardFlag = (MutableValue) arg5;
                MutableValue backFlag = (MutableValue) arg8;
                LongOffset tapOffset = (LongOffset) argument;
                // When gestures are disabled the tap has no effect: no job is cancelled, no seek
                // happens and no flag changes.
                if (!gesturesControlState.enabled) {
                    return Unit.INSTANCE;
                }
                // jobState holds the job from the previous tap, so a new tap cancels it before
                // starting another; null means no job was stored.
                AdListener runningJob = (AdListener) jobState.getValue();
                if (runningJob != null) {
                    runningJob.cancel(null);
                }
                TransitionOffset size = (TransitionOffset) sizeState.getValue();
                // Width is the high 32 bits of the packed size read as an int, halved with integer
                // division, so width 1081 gives 540. The tap's x is the high 32 bits of its offset
                // read as float bits, and a tap exactly on the midpoint, such as x 540.0, counts
                // as the left half and seeks back.
                int halfWidth = ((int) (size.packedValue >> 32)) / 2;
                // Every enabled tap launches a StateEmitterLambda over feedSource before seeking;
                // the job it returns is not kept.
                CoroutineLauncher2.launch(launchScope, null, null, new StateEmitterLambda(feedSource, null), 3);
                // Taps on the right half seek forward, on the left half seek back
                if (Float.intBitsToFloat((int) (tapOffset.packedValue >> 32)) > halfWidth) {
                    if (mediaPlayer != null) {
                        mediaPlayer.seekForward();
                    }
                    // The tapped side's flag becomes true and the other false, so at most one is
                    // set; this happens whether or not a player exists.
                    forwardFlag.setValue(Boolean.TRUE);
                    backFlag.setValue(Boolean.FALSE);
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.seekBack();
                    }
                    backFlag.setValue(Boolean.TRUE);
                    forwardFlag.setValue(Boolean.FALSE);
                }
                // The new job runs a CoroutineBlock over both flags and is stored so that the next
                // tap can cancel it.
                jobState.setValue(CoroutineLauncher2.launch(launchScope, null, null, new CoroutineBlock(forwardFlag, backFlag, null, 21), 3));
                return Unit.INSTANCE;
            default:
                // Mutable holder for the compose view; DisposeAction receives it together with the
                // dialog.
                final AdCallbacks2 viewHolder = new AdCallbacks2(0);
                Context context = (Context) arg1;
                ModalDialog dialog = new ModalDialog(context, com.belroro.R.style.Modal);
                ModalComposeView composeView = new ModalComposeView(context);
                // The tag value "modal_" plus the UUID keys this view under the saveable id tag,
                // so different modals get different keys.
                composeView.setTag(com.belroro.R.id.compose_view_saveable_id_tag, "modal_" + ((UUID) arg3));
                // The parent composition context links the modal's composition to the caller's
                // composition.
                composeView.setParentCompositionContext((ParentComposition) arg4);
                // The content lambda receives the dialog, the callback, params, text direction and
                // the caller's content.
                composeView.setContent(ComposableLambdaKt.composableLambdaInstance(1825439133, true, new ModalContent(dialog, (Function1) arg5, (ModalContentParams) arg6, (TextDirection2) arg7, (ComposableLambda) arg8, 2)));
                viewHolder.value = composeView;
                dialog.setContentView(composeView);
                // The lifecycle owner, view model store owner and saved state registry owner are
                // all copied from the anchor view arg2, because the dialog's view is outside that
                // view's tree.
                ComposeSupportKt.setLifecycleOwner((View) viewHolder.value, ComposeSupportKt.findLifecycleOwner((View) arg2));
                ((View) viewHolder.value).setTag(com.belroro.R.id.view_tree_view_model_store_owner, ComposeSerialUtils.findViewModelStoreOwner((View) arg2));
                ((View) viewHolder.value).setTag(com.belroro.R.id.view_tree_saved_state_registry_owner, AppPreferences.findSavedStateRegistryOwner((View) arg2));
                // Neither back press nor a touch outside the dialog can cancel it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                // A dialog with no window cannot host the modal; the helper gets a message naming
                // this case, and null is returned after it.
                if (window == null) {
                    ThrowHelper.throwIllegalArgumentMessage("Tried to use a Modal without a window. Is your parent composable attached to an Activity?");
                    return null;
                }
                // Clearing WindowManager.LayoutParams.FLAG_DIM_BEHIND (2) and setting the dim
                // amount to zero keeps the screen behind the modal from being darkened.
                window.clearFlags(2);
                window.setDimAmount(0.0f);
                // Content is laid out edge to edge rather than inset by the system bars.
                Checks.setDecorFitsSystemWindows(window, false);
                // API 30 and later use SOFT_INPUT_ADJUST_NOTHING (48); earlier versions use
                // SOFT_INPUT_ADJUST_RESIZE (16).
                if (Build.VERSION.SDK_INT >= 30) {
                    window.setSoftInputMode(48);
                } else {
                    window.setSoftInputMode(16);
                }
                Activity activity;
                // Unwraps ContextWrapper layers until it reaches an Activity; a context that is
                // neither an Activity nor a wrapper ends the search with no activity.
                while (true) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    if (context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                    } else {
                        activity = null;
                        break;
                    }
                }
                if (activity != null) {
                    activityWindow = activity.getWindow();
                }
                if (activityWindow != null) {
                    // Copy the activity's system bar appearance to the modal window
                    View decorView = activityWindow.getDecorView();
                    // The controller class depends on SDK level (35 and up, 30 to 34, below 30),
                    // and the dialog window uses the same choice.
                    DensityAdapter densityAdapter = new DensityAdapter(decorView);
                    FontUtils activityController = Build.VERSION.SDK_INT >= 35
                            ? new WindowController35(activityWindow, densityAdapter, 1)
                            : (Build.VERSION.SDK_INT < 30 ? new WindowControllerCompat(activityWindow, densityAdapter, 0) : new WindowControllerCompat(activityWindow, densityAdapter, 1));
                    View decorView2 = window.getDecorView();
                    DensityAdapter densityAdapter2 = new DensityAdapter(decorView2);
                    FontUtils dialogController = Build.VERSION.SDK_INT >= 35
                            ? new WindowController35(window, densityAdapter2, 1)
                            : (Build.VERSION.SDK_INT < 30 ? new WindowControllerCompat(window, densityAdapter2, 0) : new WindowControllerCompat(window, densityAdapter2, 1));
                    // The dialog's status and navigation bar appearance follows the activity's
                    // light setting for each bar.
                    dialogController.setLightStatusBars(activityController.isLightStatusBars());
                    dialogController.setLightNavigationBars(activityController.isLightNavigationBars());
                }
                // The dialog is shown only after its content, owners and window settings are in
                // place.
                dialog.show();
                // The caller closes the modal through this action, which holds the view holder and
                // the dialog.
                return new DisposeAction(2, viewHolder, dialog);
        }
    }
}
