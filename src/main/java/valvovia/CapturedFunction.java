/*
 * Implements one Function1 whose behaviour is picked by an integer id fixed at construction, with
 * up to four captured objects kept in first to fourth and cast back to their expected types inside
 * invoke. The caller must pair each id with captured values and an argument of the types that
 * branch casts to, or invoke fails with a ClassCastException. Ids 0 to 8 have their own branches
 * and every other id runs the default branch. The branches cover starting a text input session,
 * forwarding a sign-in result to an activity, summing measured sizes, stepping a fling, choosing
 * onboarding content, setting up a WebView, adding a player fragment, finishing an IME action and
 * registering a player listener.
 */
package valvovia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import com.belroro.compose.main.MainActivity;
import com.belroro.compose.onboarding.online.OnBoardingOnlineViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CapturedFunction implements Function1
{
    /**
     * Selects the switch branch in invoke and is read nowhere else.
     */
    public final int id;
    /**
     * The four captured slots hold different types per id; invoke casts each slot before use, so a
     * wrong type only shows up as a cast failure when the function runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor in which the id comes last, after the four captured values in slot
     * order.
     */
    public CapturedFunction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Constructor for the measuring branch: it pins id to 3 and stores the sizes list, counter,
     * item list and layout params in the slots that case 3 reads.
     */
    public CapturedFunction(ArrayList sizes, DigitParser counter, List items, int i, LayoutParams layoutParams) {
        this.id = 3;
        this.first = sizes;
        this.second = counter;
        this.third = items;
        this.fourth = layoutParams;
    }

    /**
     * Copies the fields into locals and dispatches on id; the argument's type also depends on the
     * branch. Cases 0, 5 and the default return a new object built from captured values, case 6
     * returns the WebView, and the others return Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int i = this.id;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                TextSelectionController textSelectionController = (TextSelectionController) first;
                ActionBinding actionBinding = (ActionBinding) second;
                TextFieldValue textFieldValue = (TextFieldValue) third;
                final ImeOptions imeOptions = (ImeOptions) fourth;
                // An input session starts only while the controller is active; otherwise nothing
                // is stored, but a new PositionedAction is still returned.
                if (textSelectionController.isActive()) {
                    TextInputConnection textInputConnection = textSelectionController.inputConnection;
                    TextInputConnection textInputConnection2 = textSelectionController.imeConnection;
                    // The holder is handed to the MultiLambda while it is still empty, and it
                    // receives the dispatcher only after startInput has returned.
                    final AdCallbacks2 adCallbacks2 = new AdCallbacks2(0);
                    MultiLambda multiLambda = new MultiLambda(21, textSelectionController.inputService, textInputConnection, adCallbacks2);
                    ActionHost actionHost = actionBinding.host;
                    actionHost.startInput(textFieldValue, imeOptions, multiLambda, textInputConnection2);
                    // The same dispatcher is stored in three places: the binding's current
                    // reference, the holder and the controller's session field.
                    GuardedDispatcher guardedDispatcher = new GuardedDispatcher(actionBinding, actionHost);
                    actionBinding.current.set(guardedDispatcher);
                    adCallbacks2.value = guardedDispatcher;
                    textSelectionController.session = guardedDispatcher;
                }
                return new PositionedAction(1);
            case 1:
                ActionRunner actionRunner = (ActionRunner) first;
                MutableValue mutableValue = (MutableValue) second;
                FloatStateSource floatStateSource = (MutableValue) third;
                ParcelableFloatState parcelableFloatState = (ParcelableFloatState) fourth;
                // The offset arrives packed in a long, and its upper 32 bits carry the x
                // coordinate as float bits.
                long j = ((LongOffset) arg).packedValue;
                // The runner is disabled and the flag raised before the fraction is written.
                actionRunner.setEnabled(false);
                mutableValue.setValue(Boolean.TRUE);
                // Divides x by the integer held in the upper 32 bits of the packed size and clamps
                // the result to 0..1; for example, x = 150f over a width of 300 gives 0.5. A width
                // of 0 gives a non-finite quotient before the clamp.
                parcelableFloatState.setFloatValue(ClampMath.clamp(Float.intBitsToFloat((int) (j >> 32)) / ((int) (((TransitionOffset) floatStateSource.getValue()).packedValue >> 32)), 0.0f, 1.0f));
                return Unit.INSTANCE;
            case 2:
                CancellationSignal cancellationSignal = (CancellationSignal) first;
                ContentQueryTask contentQueryTask = (ContentQueryTask) second;
                Context context = contentQueryTask.context;
                Executor executor = (Executor) third;
                LoadCallback loadCallback = (LoadCallback) fourth;
                final CredentialResult credentialResult = (CredentialResult) arg;
                CredentialProviderPlayServicesImpl.Companion companion = CredentialProviderPlayServicesImpl.Companion;
                companion.getClass();
                // If the request was cancelled before the result arrived, no activity is started.
                if (CancellationChecker.isCancelled(cancellationSignal)) {
                    return Unit.INSTANCE;
                }
                // An explicit intent to the hidden activity carries the result's pending intent
                // and is prepared for the begin-sign-in flow.
                final Intent intent = new Intent(context, HiddenActivity.class);
                IntentLogger.prepare(contentQueryTask.receiver, intent, "BEGIN_SIGN_IN");
                intent.putExtra("EXTRA_FLOW_PENDING_INTENT", credentialResult.pendingIntent);
                // If starting the activity throws, a retry task goes to the executor only when the
                // request is still not cancelled, and the exception itself is not passed on.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    companion.getClass();
                    if (!CancellationChecker.isCancelled(cancellationSignal)) {
                        executor.execute(new RetryTask(loadCallback, 7));
                    }
                }
                return Unit.INSTANCE;
            case 3:
                List list = (List) first;
                DigitParser digitParser = (DigitParser) second;
                List list2 = (List) third;
                LayoutParams layoutParams = (LayoutParams) fourth;
                MeasureResult measureResult = (MeasureResult) arg;
                ProgressSource progressSource = measureResult.source;
                // A null source counts as zero entries, so the total stays 0.
                int count = progressSource != null ? progressSource.count() : 0;
                int total = 0;
                for (int index = 0; index < count; index++) {
                    long packedSize = measureResult.sizeAt(index);
                    // Each packed size keeps one dimension in its upper 32 bits and the other in
                    // its lower 32 bits; a vertical orientation adds the lower half and any other
                    // orientation adds the upper half. For example, 0x0000006400000032 adds 50
                    // when vertical and 100 otherwise.
                    total += (int) (layoutParams.orientation == Orientation.Vertical ? 4294967295L & packedSize : packedSize >> 32);
                }
                // The total is appended only when a sizes list was supplied.
                if (list != null) {
                    list.add(Integer.valueOf(total));
                }
                // The counter rises by one on each call until it equals the item list's size and
                // then stays there.
                if (digitParser.value != list2.size()) {
                    digitParser.value++;
                }
                return Unit.INSTANCE;
            case 4:
                AnimatedFloatHolder animatedFloatHolder = (AnimatedFloatHolder) first;
                FlingState flingState = (FlingState) second;
                GestureScope gestureScope = (GestureScope) third;
                PredicateFn predicateFn = (PredicateFn) fourth;
                FlingAnimation animation = (FlingAnimation) arg;
                // The step is the animation's current value minus the amount already consumed,
                // which the float holder keeps.
                float delta = ((Number) animation.state.getValue()).floatValue() - animatedFloatHolder.value;
                // A near-zero step is skipped, but the stop predicate below is still checked.
                if (!ComposeUtilsKt.isNearZero(delta)) {
                    // If the fling state does not consume the whole step, the leftover stops the
                    // animation and the step is not recorded.
                    float remaining = delta - flingState.applyDelta(gestureScope, delta);
                    if (!ComposeUtilsKt.isNearZero(remaining)) {
                        animation.stop();
                        return Unit.INSTANCE;
                    }
                    // Only a fully consumed step is added to the running total.
                    animatedFloatHolder.value += delta;
                }
                // The predicate sees the updated total and stops the animation when it returns
                // true.
                if (((Boolean) predicateFn.invoke(Float.valueOf(animatedFloatHolder.value))).booleanValue()) {
                    animation.stop();
                }
                return Unit.INSTANCE;
            case 5:
                OnBoardingOnlineViewModel onBoardingOnlineViewModel = (OnBoardingOnlineViewModel) first;
                ArrayList items = (ArrayList) second;
                List contentItems = (List) third;
                MainActivity mainActivity = (MainActivity) fourth;
                ((EffectScope) arg).getClass();
                onBoardingOnlineViewModel.getClass();
                TabNavigator tabNavigator = onBoardingOnlineViewModel.loggerHelper;
                contentItems.getClass();
                // Finds the first REGISTRATION item whose info has at least one non-blank text;
                // the local second is reused to hold the match, or null when there is none.
                Iterator it = items.iterator();
                while (true) {
                    if (it.hasNext()) {
                        second = it.next();
                        if (!(StringsKt.isBlank(((OnlineContent) second).info.primaryText) && StringsKt.isBlank(((OnlineContent) second).info.secondaryText)) && ((OnlineContent) second).type == AssetType.REGISTRATION) {
                            break;
                        }
                    } else {
                        second = null;
                        break;
                    }
                }
                OnlineContent onlineContent = (OnlineContent) second;
                // With a match, its info becomes the playback state and the first content item of
                // kind 4 becomes the tracker. A coroutine starts in the view model scope only when
                // that item exists; otherwise the helper is updated with null.
                if (onlineContent != null) {
                    onBoardingOnlineViewModel.playbackState = onlineContent.info;
                    Iterator it2 = ((Iterable) contentItems).iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            third = it2.next();
                            if (((ContentItem2) third).kind == 4L) {
                                break;
                            }
                        } else {
                            third = null;
                            break;
                        }
                    }
                    onBoardingOnlineViewModel.playbackTracker = (ContentItem2) third;
                    if (onBoardingOnlineViewModel.playbackTracker != null) {
                        CoroutineLauncher2.launch(ComposeHelpers5.getViewModelScope(onBoardingOnlineViewModel), null, null, new SuspendActionLambda2(onBoardingOnlineViewModel, null, 25), 3);
                    } else {
                        tabNavigator.update(null);
                    }
                } else {
                    tabNavigator.update(null);
                }
                // The view model is added to the activity lifecycle on every path, and the
                // returned binding is built from the activity and the view model.
                mainActivity.getLifecycle().a(onBoardingOnlineViewModel);
                return new ObserverBinding(3, mainActivity, onBoardingOnlineViewModel);
            case 6:
                WebView webView = (WebView) first;
                final String url = (String) second;
                final MutableValue loadedState = (MutableValue) third;
                final Function1 callback = (Function1) fourth;
                Context viewContext = (Context) arg;
                viewContext.getClass();
                // The loaded flag makes setup run once, so later calls return the view unchanged.
                if (((Boolean) loadedState.getValue()).booleanValue()) {
                    return webView;
                }
                // Setup turns on JavaScript and DOM storage, disables zoom and hides the zoom
                // controls, and uses a wide viewport in overview mode. It also sets cache mode 1
                // (LOAD_CACHE_ELSE_NETWORK), over-scroll mode 2 (OVER_SCROLL_NEVER) and zero-size
                // scroll bars.
                webView.setBackgroundColor(viewContext.getColor(com.belroro.R.color.foregroundGreyWithAlpha88));
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setSupportZoom(false);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setLoadWithOverviewMode(true);
                settings.setUseWideViewPort(true);
                settings.setDomStorageEnabled(true);
                settings.setCacheMode(1);
                webView.setOverScrollMode(2);
                webView.setScrollBarSize(0);
                // The one callback gets messages both from page script, through the JS object
                // named Android, and from the page client.
                webView.addJavascriptInterface(new JsBridge(callback), "Android");
                webView.setWebViewClient(new WebPageClient(callback));
                webView.loadUrl(url);
                // The flag is set only after loadUrl, so a throw during setup leaves it false and
                // setup runs again on the next call.
                loadedState.setValue(Boolean.TRUE);
                return webView;
            case 7:
                FragmentHost fragmentHost = (FragmentHost) first;
                final ValvoroTvPlayerListenerSource valvoroTvPlayerListenerSource = (ValvoroTvPlayerListenerSource) second;
                final String configUrl = (String) third;
                final String accessToken = (String) fourth;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) arg;
                fragmentContainerView.getClass();
                // Once the fragment host is destroyed, nothing happens.
                if (fragmentHost.isDestroyed) {
                    return Unit.INSTANCE;
                }
                // A player fragment already found under the tag is reused with only the listener
                // attached, so a repeat call adds no second fragment.
                Fragment fragment = fragmentHost.findByTag("ValvoroTVPlayerFragment");
                LivePlayerFragment existing = fragment instanceof LivePlayerFragment
                        ? (LivePlayerFragment) fragment : null;
                if (existing != null) {
                    ComposeScreens3.attachListener(existing, valvoroTvPlayerListenerSource);
                    return Unit.INSTANCE;
                }
                final PlayerArgsBuilder playerArgsBuilder = new PlayerArgsBuilder();
                final Bundle bundle = playerArgsBuilder.args;
                // The fragment arguments are the config URL, the access token and the initial
                // fullscreen flag.
                bundle.putString("arg_remote_config_url", configUrl);
                if (bundle != null) {
                    bundle.putString("access_token", accessToken);
                }
                bundle.putBoolean("arg_initial_fullscreen_state", true);
                boolean isTv = bundle.getBoolean("arg_is_tv", false);
                boolean hasLiveControls = bundle.containsKey("arg_res_live_stream_controls");
                if (!isTv && !hasLiveControls && !bundle.containsKey("arg_initial_fullscreen_state")) {
                    ErrorReporter2.fail("Call setInitialFullscreenState() before getResult() when using the default SDK mobile layout.");
                    return null;
                } else {
                    LivePlayerFragment.Companion.getClass();
                    // The new fragment receives the bundle as its arguments and the listener
                    // before it is added.
                    LivePlayerFragment livePlayerFragment = new LivePlayerFragment();
                    livePlayerFragment.j0(bundle);
                    ComposeScreens3.attachListener(livePlayerFragment, valvoroTvPlayerListenerSource);
                    final FragmentTransactionBuilder fragmentTransactionBuilder = new FragmentTransactionBuilder(fragmentHost);
                    // A container view id of 0 is rejected before any transaction, because the
                    // fragment is added into its container by that id.
                    int id = fragmentContainerView.getId();
                    if (id == 0) {
                        ThrowHelper.throwIllegalArgumentMessage("Must use non-zero containerViewId");
                        return null;
                    }
                    // Adds the fragment under the same tag the lookup uses, so later calls find it
                    // and reuse it.
                    fragmentTransactionBuilder.addFragment(id, livePlayerFragment, "ValvoroTVPlayerFragment", 2);
                    fragmentTransactionBuilder.commit(true, true);
                }
                return Unit.INSTANCE;
            case 8:
                Disposable disposable = (Disposable) first;
                TaskHandle taskHandle = (TaskHandle) second;
                Function1 onResult = (Function1) third;
                String value = (String) fourth;
                ((ImeActionHandler) arg).getClass();
                // Order: the previous task is cancelled if there is one, the handle is reset, and
                // then the value goes to the result callback.
                if (disposable != null) {
                    ((Cancelable) disposable).cancel();
                }
                TaskHandle.reset(taskHandle);
                onResult.invoke(value);
                return Unit.INSTANCE;
            default:
                MediaPlayer2 mediaPlayer2 = (MediaPlayer2) first;
                MutableValue firstState = (MutableValue) second;
                Function0 onStateChange = (Function0) third;
                MutableValue secondState = (MutableValue) fourth;
                ((EffectScope) arg).getClass();
                // One listener wraps both states and the change callback; it is registered only
                // when a player exists, but a binding of the player and listener is returned
                // either way.
                final PlayerStateListener2 playerStateListener2 = new PlayerStateListener2(firstState, onStateChange, secondState);
                if (mediaPlayer2 != null) {
                    mediaPlayer2.addListener(playerStateListener2);
                }
                return new ObserverBinding(7, mediaPlayer2, playerStateListener2);
        }
    }
}
