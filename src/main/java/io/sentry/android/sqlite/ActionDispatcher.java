/*
 * Packs one deferred call into a Function0 that can be stored and run later. The kind code chosen
 * at construction picks one branch of invoke. That branch casts target and argument to the types
 * it expects and returns either the call's result or Unit. The branches are independent of each
 * other: database delegation, opening a link, Compose input and accessibility updates, WebView
 * loading, haptics, config TTL checks, JSON serialisation, notification styling and advertising-ID
 * lookup. Instances share no state; each holds only its three final fields, and a target or
 * argument of the wrong type for its kind fails with ClassCastException only when invoke runs.
 */
package io.sentry.android.sqlite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.semantics.SemanticsNode;

import cloud.galvenor.mobile_sdk.inapp.data.managers.InAppSerializationManagerImpl$serializeToInAppShowFailuresString$1$invoke$$inlined$toJsonTyped$1;
import cloud.galvenor.mobile_sdk.inapp.data.managers.InAppSerializationManagerImpl$serializeToShownInAppsString$1$invoke$$inlined$toJsonTyped$1;
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppFailuresWrapper;
import cloud.galvenor.mobile_sdk.managers.GatewayManager$checkProductSegmentation$2$1$onResponse$$inlined$resumeFromJson$1$1;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import valvovia.GalvenorTracker;
import valvovia.NoOpMarker;
import valvovia.LoggerHolder;
import valvovia.LifecycleHost;
import valvovia.EventPattern;
import valvovia.TextStyleSpec;
import valvovia.NoHaptic;
import valvovia.NotificationSpec;
import valvovia.SessionCoordinator;
import valvovia.HashUtils;
import valvovia.Delay;
import valvovia.HapticEffect;
import valvovia.RequestMessage;
import valvovia.Helpers;
import valvovia.RenderNodeCompat;
import valvovia.ActivityStore;
import valvovia.LifecycleWatcher;
import valvovia.ScrollObservation;
import valvovia.ClampMath;
import valvovia.NodeUpdateListener;
import valvovia.FocusRestoreAction;
import valvovia.GalvenorEventSender;
import valvovia.LocalKeys;
import valvovia.HtmlPage;
import valvovia.Rect2;
import valvovia.InAppViewState;
import valvovia.ScopedComponent;
import valvovia.GalvenorSdk;
import valvovia.ConfigStore2;
import valvovia.NamedPushService;
import valvovia.Clock;
import valvovia.EventSource;
import valvovia.WebViewActionFailureHandler;
import valvovia.ConstructorMarkerHolder4;
import valvovia.StringFormatter;
import valvovia.WebViewHolder;
import valvovia.UnsignedLong;
import valvovia.PushService;
import valvovia.FocusAwareComposable;
import valvovia.MotionFeature;
import valvovia.AxisValueSource;
import valvovia.FlowMapper2;
import valvovia.InAppSerializer;
import valvovia.ComposeHelpers;
import valvovia.Node3;
import valvovia.UnsignedStrings;
import valvovia.NodeRegistry;
import valvovia.StringBuilderUtils;
import valvovia.FocusEventNode;
import valvovia.AccessibilityBridge;
import valvovia.DefaultValueFactory2;
import valvovia.NodeWithBounds;
import valvovia.HapticPlayer;
import valvovia.ThrowHelper;
import valvovia.OffsetState2;
import valvovia.LambdaBase;
import valvovia.RequestAction;
import valvovia.AdCallbacks2;
import valvovia.SupportQuery;
import valvovia.HapticStrength;
import valvovia.NodeConsumer;
import valvovia.ContinuationLambda2;
import valvovia.ValueBox;
import valvovia.ComposeSerialUtils;
import valvovia.VibrationStep;
import valvovia.CoroutineLauncher2;
import valvovia.ContentComparator;
import valvovia.AppGlobals;
import valvovia.ErrorSupport;
import valvovia.ImpactHaptic;

// Deferred action; kind selects what runs on target and argument.
public final class ActionDispatcher extends LambdaBase implements Function0<Object> {
    /**
     * Selects the branch in invoke. Values 0 to 27 have their own case, and any other value,
     * negative ones included, goes to the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action. Its expected type depends on kind, and for kind 9 it may be null.
     */
    public final Object target;
    /**
     * Second operand, cast per kind. Most branches pass it to target or store something read from
     * it.
     */
    public final Object argument;

    /**
     * No checks run here, so a mismatched target or argument surfaces only when invoke casts it.
     */
    public ActionDispatcher(int kind, Object target, Object argument) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }


    @Override
    public final Object invoke() {
        Object arg;
        // Every case returns, so no branch falls through into the next one.
        switch (this.kind) {
            case 0:
                // Runs the raw SQL on the wrapped database directly, so no span is opened, unlike
                // TracedDatabase.execSQL.
                arg = this.argument;
                ((TracedDatabase)this.target).delegate.execSQL((String)arg);
                return Unit.INSTANCE;
            case 1:
                // Passes the argument array to the delegate's execInsertPreference, also without a
                // span.
                arg = this.argument;
                ((TracedDatabase)this.target).delegate.execInsertPreference((Object[])arg);
                return Unit.INSTANCE;
            case 2: {
                TracedDatabase owner = (TracedDatabase)this.target;
                arg = this.argument;
                // Returns the delegate's cursor as it is, with no span and no TracedCursor
                // wrapper.
                return owner.delegate.query((SupportQuery)arg);
            }
            case 3: {
                GalvenorTracker owner_ = (GalvenorTracker)this.target;
                arg = this.argument;
                // Builds a VIEW intent for the URL string. Uri.parse does not validate, so a
                // malformed string still yields an intent, which may then fail to resolve.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String)arg));
                intent.addFlags(268435456);
                Context context = owner_.appContext;
                // When no activity can handle the link, the branch returns FALSE without starting
                // anything, so callers can tell an unhandled URL from an opened one.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    ActivityInfo activityInfo = intent.resolveActivityInfo(context.getPackageManager(), 131072);
                    // If the resolved activity is not exported, the intent is pinned to this app's
                    // package. A null info leaves the intent unpinned.
                    if (activityInfo != null && !activityInfo.exported) {
                        intent.setPackage(context.getPackageName());
                    }
                    context.startActivity(intent);
                    return Boolean.TRUE;
                } else {
                    return Boolean.FALSE;
                }
            }
            case 4: {
                AndroidComposeView owner__ = (AndroidComposeView)this.target;
                arg = this.argument;
                // Hands the key event to the view's own key processing and returns its result
                // unchanged.
                return AndroidComposeView.processKeyEvent(owner__, (KeyEvent)arg);
            }
            case 5: {
                AndroidComposeView owner____ = (AndroidComposeView)this.target;
                arg = this.argument;
                // The static helper takes the event first and the view second, the reverse of the
                // key-event case above.
                return AndroidComposeView.processMotionEvent((MotionEvent)arg, owner____);
            }
            case 6: {
                AccessibilityBridge modifierNode = (AccessibilityBridge)this.argument;
                ScrollObservation pointerInputNode = (ScrollObservation)this.target;
                AxisValueSource currentXProvider = pointerInputNode.xRange;
                AxisValueSource currentYProvider = pointerInputNode.yRange;
                Float lastX = pointerInputNode.lastX;
                Float lastY = pointerInputNode.lastY;

                // Compares each axis's current value with the last stored one. For example, lastX
                // 10 and a current value of 14 gives deltaX 4. An axis with no provider or no
                // previous value counts as unchanged, and accessibility work runs only if either
                // delta is non-zero.
                float deltaX = 0.0f;
                if (currentXProvider != null && lastX != null) {
                    float currentX = ((Number) currentXProvider.value.invoke()).floatValue();
                    deltaX = currentX - lastX.floatValue();
                }

                float deltaY = 0.0f;
                if (currentYProvider != null && lastY != null) {
                    float currentY = ((Number) currentYProvider.value.invoke()).floatValue();
                    deltaY = currentY - lastY.floatValue();
                }

                if (deltaX != 0.0f || deltaY != 0.0f) {
                    // Maps the observation's node id to the virtual view id, which is used both to
                    // look up the changed node and as the key in the range maps.
                    int virtualViewId = modifierNode.toVirtualViewId(pointerInputNode.nodeId);
                    NodeWithBounds sourceNode = (NodeWithBounds) modifierNode.currentNodes().get(modifierNode.sourceNodeId);
                    if (sourceNode != null) {
                        // An IllegalStateException from the source listener is swallowed, so the
                        // target listener, the invalidation and the range updates still run.
                        try {
                            NodeUpdateListener startAnimator = modifierNode.sourceListener;
                            if (startAnimator != null) {
                                startAnimator.onNodeUpdated(modifierNode.describe(sourceNode));
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    NodeWithBounds targetNode = (NodeWithBounds) modifierNode.currentNodes().get(modifierNode.targetNodeId);
                    if (targetNode != null) {
                        // Same handling for the target listener: its IllegalStateException is
                        // swallowed and the remaining steps still run.
                        try {
                            NodeUpdateListener endAnimator = modifierNode.targetListener;
                            if (endAnimator != null) {
                                endAnimator.onNodeUpdated(modifierNode.describe(targetNode));
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    // Redraws the host view after both listeners have been notified.
                    modifierNode.view.invalidate();
                    NodeWithBounds node = (NodeWithBounds) modifierNode.currentNodes().get(virtualViewId);
                    if (node != null) {
                        SemanticsNode semanticsNode = node.semanticsNode;
                        if (semanticsNode != null) {
                            LayoutNode parentLayoutNode = semanticsNode.layoutNode;
                            // Ranges are stored and the subtree is announced only if the changed
                            // node still has a semantics node and a layout node. Otherwise the
                            // deltas produce only the listener calls and the invalidation.
                            if (parentLayoutNode != null) {
                                if (currentXProvider != null) {
                                    modifierNode.xRangesById.put(virtualViewId, currentXProvider);
                                }
                                if (currentYProvider != null) {
                                    modifierNode.yRangesById.put(virtualViewId, currentYProvider);
                                }
                                modifierNode.notifySubtreeChanged(parentLayoutNode);
                            }
                        }
                    }
                }
                // Current values are stored for the next comparison even when nothing changed, so
                // the first call after a provider appears only primes lastX or lastY.
                if (currentXProvider != null) {
                    pointerInputNode.lastX = (Float) currentXProvider.value.invoke();
                }
                if (currentYProvider != null) {
                    pointerInputNode.lastY = (Float) currentYProvider.value.invoke();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                HtmlPage page = (HtmlPage)this.argument;
                WebView webView = ((WebViewHolder)this.target).webView;
                // Loads the HTML as text/html in UTF-8 with the page's base URL, so relative
                // references resolve against it. No history URL is given.
                webView.loadDataWithBaseURL(page.baseUrl, page.html, "text/html", "UTF-8", null);
                return Unit.INSTANCE;
            }
            case 8: {
                String userAgent = (String)this.argument;
                WebView webView2 = ((WebViewHolder)this.target).webView;
                String currentUA = webView2.getSettings().getUserAgentString();
                // A null user agent is treated as empty so the containment check and the
                // concatenation still work.
                if (currentUA == null) {
                    currentUA = "";
                }
                // The case-sensitive containment check makes repeat calls add the suffix only
                // once. For example, current "A" with suffix "B" gives "A B". With an empty
                // current value the leading space is trimmed, giving just "B".
                if (!StringsKt.contains(currentUA, userAgent, false)) {
                    StringBuilder append = new StringBuilder(currentUA).append(' ').append(userAgent);
                    String x = StringsKt.trim(append.toString()).toString();
                    webView2.getSettings().setUserAgentString(x);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // The target is an optional override supplier. A null target or a null result
                // falls through to the node's own bounds.
                Function0 override = (Function0)this.target;
                if (override != null) {
                    Rect2 override_ = (Rect2)override.invoke();
                    if (override_ != null) {
                        return override_;
                    }
                }
                NodeRegistry node = (NodeRegistry)this.argument;
                // A node that is not attached yields null instead of a rectangle.
                if (!node.getNode().isAttached) {
                    node = null;
                }
                // The rectangle starts at offset zero and takes the node's size.
                return node != null ? FlowMapper2.rectOf(0L, Delay.toSize(node.size)) : null;
            }
            case 10: {
                ValueBox content = (ValueBox)this.argument;
                // Applies the target function to the box's current value and returns whatever it
                // produces.
                return ((Function1) this.target).invoke(content.getValue());
            }
            case 11: {
                AdCallbacks2 animator = (AdCallbacks2)this.target;
                FocusAwareComposable node = (FocusAwareComposable)this.argument;
                // Stores the composition local read from the node into the holder's value field,
                // replacing any earlier value.
                animator.value = ComposeHelpers.readCompositionLocal(node, LocalKeys.key);
                return Unit.INSTANCE;
            }
            case 12: {
                AdCallbacks2 animator_ = (AdCallbacks2)this.target;
                FocusEventNode node_ = (FocusEventNode)this.argument;
                // Same pattern as kind 11, but the value comes from the focus node's currentValue.
                animator_.value = node_.currentValue();
                return Unit.INSTANCE;
            }
            case 13: {
                GalvenorEventSender sender = (GalvenorEventSender)this.target;
                String json = (String)this.argument;
                // Deserialises the JSON with Gson, using the Type returned by the anonymous
                // class's getType, so a generic result type is kept.
                return sender.getGson().fromJson(json, new GatewayManager$checkProductSegmentation$2$1$onResponse$$inlined$resumeFromJson$1$1().getType());
            }
            case 14: {
                HapticEffect haptic = (HapticEffect)this.target;
                HapticPlayer launcher = (HapticPlayer)this.argument;
                // Three haptic shapes are handled. Any other HapticEffect subtype does nothing,
                // and so does a null vibrator; both still return Unit.
                if (haptic instanceof NoHaptic) {
                    Vibrator vibrator = launcher.getVibrator();
                    if (vibrator != null) {
                        // API 29 and above play a predefined click effect. Older devices get a 20
                        // ms one-shot at amplitude 85.
                        if (Build.VERSION.SDK_INT >= 29) {
                            vibrator.vibrate(RenderNodeCompat.createClickVibration());
                        } else {
                            vibrator.vibrate(VibrationEffect.createOneShot(20L, 85));
                        }
                    }
                } else if (haptic instanceof ImpactHaptic) {
                    ImpactHaptic impact = (ImpactHaptic)haptic;
                    HapticStrength strength = impact.strength;
                    Vibrator vibrator = launcher.getVibrator();
                    if (vibrator != null) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            // Light maps to predefined effect 2 and Heavy to 5. Medium keeps the
                            // initial 0.
                            int predefinedEffect = 0;
                            switch (strength) {
                                case Light:
                                    predefinedEffect = 2;
                                    break;
                                case Medium:
                                    break;
                                case Heavy:
                                    predefinedEffect = 5;
                                    break;
                                default:
                                    ThrowHelper.throwNoWhenBranch();
                                    return null;
                            }
                            vibrator.vibrate(VibrationEffect.createPredefined(predefinedEffect));
                        } else {
                            // Before API 29, strength becomes a duration and amplitude pair: Light
                            // is 20 ms at 85, Medium is 40 ms at 180, and Heavy is 60 ms at 255.
                            Pair effectParams;
                            switch (strength) {
                                case Light:
                                    effectParams = new Pair(20L, 85);
                                    break;
                                case Medium:
                                    effectParams = new Pair(40L, 180);
                                    break;
                                case Heavy:
                                    effectParams = new Pair(60L, 255);
                                    break;
                                default:
                                    ThrowHelper.throwNoWhenBranch();
                                    return null;
                            }
                            vibrator.vibrate(VibrationEffect.createOneShot(((Number) effectParams.getFirst()).longValue(), ((Number) effectParams.getSecond()).intValue()));
                        }
                    }
                } else if (haptic instanceof EventPattern) {
                    EventPattern patternHaptic = (EventPattern)haptic;
                    List events = patternHaptic.events;
                    // An empty event list skips both the logging and the vibration.
                    if (!events.isEmpty()) {
                        Vibrator vibrator = launcher.getVibrator();
                        if (vibrator != null) {
                            String amplitude = HashUtils.concat(events.size(), "[Haptic] pattern events=");
                            LoggerHolder.instance.log(launcher, amplitude);
                            // Events are sorted with the comparator first, because the loop below
                            // measures each gap from the end of the previous step.
                            List sortedEvents = CollectionsKt.sortedWith((Iterable) events, new ContentComparator(21));
                            List timings = new ArrayList();
                            List amplitudes = new ArrayList();
                            // End time of the previous step. It starts at 0, so a first step
                            // starting later gets a leading silent segment.
                            long lastEnd = 0L;

                            for (VibrationStep step : (Iterable<VibrationStep>) sortedEvents) {
                                long duration = step.duration;
                                long startTime = step.start;
                                // Non-positive durations become 10 ms. Intensity is scaled from
                                // 0..1 to an amplitude clamped to 0..255.
                                duration = duration > 0 ? duration : 10L;
                                int amp = ClampMath.clamp((int) (step.intensity * 255.0f), 0, 255);
                                // A positive gap becomes a silent segment. Touching or overlapping
                                // steps add no gap, except that a zero-length silent segment is
                                // added while the list is still empty. For example, steps (start
                                // 0, 50 ms, 1.0) and (start 100, 0 ms, 0.5) give timings [0, 50,
                                // 50, 10] and amplitudes [0, 255, 0, 127].
                                long gap = startTime - lastEnd;
                                if (gap > 0) {
                                    timings.add(gap);
                                    amplitudes.add(0);
                                } else if (timings.isEmpty()) {
                                    timings.add(0L);
                                    amplitudes.add(0);
                                }

                                timings.add(duration);
                                amplitudes.add(amp);
                                lastEnd = startTime + duration;
                            }

                            if (!timings.isEmpty()) {
                                long[] waveTimings = CollectionsKt.toLongArray(timings);
                                int[] waveAmplitudes = CollectionsKt.toIntArray(amplitudes);
                                // A repeat index of -1 plays the waveform once, without looping.
                                vibrator.vibrate(VibrationEffect.createWaveform(waveTimings, waveAmplitudes, -1));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                NodeConsumer owner = (NodeConsumer)this.target;
                Node3 node = (Node3)this.argument;
                // Passes the node to the consumer. Any outcome is dropped and the branch returns
                // Unit.
                owner.accept(node);
                return Unit.INSTANCE;
            }
            case 16: {
                NoOpMarker logger = (NoOpMarker)this.target;
                String inAppsTtlSettings = (String)this.argument;
                // Starts as true, so a null TTL setting leaves the cached config active and only
                // logs that the setting is empty.
                boolean isActive = true;
                if (inAppsTtlSettings != null) {
                    ConfigStore2 configStore = ConfigStore2.instance;
                    Object def = Long.valueOf(0L);
                    // The config update time comes through the safe-call wrapper, which falls back
                    // to 0.
                    long configUpdateDate = ((Number) AppGlobals.safeCallWrapper.callOrDefault(def, DefaultValueFactory2.configUpdateDateSupplier)).longValue();
                    ConstructorMarkerHolder4 unsignedCompanion = UnsignedLong.companion;
                    long currentTime = System.currentTimeMillis();
                    // The TTL string is parsed as an unsigned long and added to the update time.
                    // The comparisons below treat the values as unsigned.
                    long inAppsTtlLong = ComposeSerialUtils.parseUnsigned(inAppsTtlSettings);
                    long validUntil = configUpdateDate + inAppsTtlLong;
                    long cappedValidUntil = validUntil;
                    // If the sum reaches Long.MAX_VALUE in unsigned terms, including sums that
                    // wrapped negative as signed values, the date shown in the log is capped at
                    // Long.MAX_VALUE.
                    if (Long.compareUnsigned(Long.MAX_VALUE, validUntil) <= 0) {
                        cappedValidUntil = Long.MAX_VALUE;
                    }

                    String currentTimeString = UnsignedStrings.format(10, currentTime);
                    String configUpdateString = UnsignedStrings.format(10, configUpdateDate);
                    String inAppsTtlString = UnsignedStrings.format(10, inAppsTtlLong);
                    String checkMessage = Helpers.builderOf("Check In-Apps ttl. Current time ", currentTimeString, " , config updated time ", configUpdateString, " , ttl settings ").append(inAppsTtlString).toString();
                    ErrorSupport.log(logger, checkMessage);
                    String logMessage = "Cached config valid to " + new Date(cappedValidUntil);
                    ErrorSupport.log(logger, logMessage);
                    // The config stays active unless the current time is past update time plus
                    // TTL. For example, an update at 1000 with TTL 500 gives 1500, so the config
                    // is still active at 1500 and inactive at 1600.
                    if (Long.compareUnsigned(currentTime, validUntil) > 0) {
                        isActive = false;
                    }
                    String activeMessage = "Cached config is active " + isActive;
                    ErrorSupport.log(logger, activeMessage);
                } else {
                    String emptyMessage = "In-Apps ttl settings is empty";
                    ErrorSupport.log(logger, emptyMessage);
                }
                return isActive;
            }
            case 17: {
                OffsetState2 offsetState = (OffsetState2)this.target;
                SessionCoordinator coordinator = (SessionCoordinator)this.argument;
                // getClass throws on a null connectivity field, so the timestamp is recorded only
                // when it is set.
                coordinator.connectivity.getClass();
                // Records the current clock time as the offset state's last time.
                offsetState.lastTime = Clock.now();
                return Unit.INSTANCE;
            }
            case 18: {
                SessionCoordinator coordinator_ = (SessionCoordinator)this.target;
                ActivityStore store = coordinator_.store;
                Activity activity = (Activity)this.argument;
                // Null-checks the store before the activity is logged and registered.
                store.getClass();
                String activityHash = HashUtils.concat(activity.hashCode(), "registerCurrentActivity: ");
                LoggerHolder.instance.log(store, activityHash);
                // The current activity is set before update is called, so the update sees the new
                // activity.
                store.currentActivity = activity;
                store.update(DefaultValueFactory2.enabledFlagSupplier);
                return Unit.INSTANCE;
            }
            case 19: {
                InAppViewState inAppViewsData = (InAppViewState)this.argument;
                Object viewComponents = this.target;

                // Only a ViewGroup parent is recorded. Any other parent type leaves the parent,
                // container and index fields unchanged.
                View inAppView = (View)viewComponents;
                ViewParent parentView = inAppView.getParent();
                ViewGroup parentContainer = (ViewGroup)(parentView instanceof ViewGroup ? (ViewGroup)parentView : null);
                Object parentActivity = null;

                if (parentContainer != null) {
                    inAppViewsData.parent = parentContainer;
                    inAppViewsData.container = parentContainer.findViewById(com.belroro.R.id.inapp_layout_container);
                    // indexOfChild gives -1 when the container was not found or is not a direct
                    // child of the parent.
                    inAppViewsData.containerIndex = parentContainer.indexOfChild(inAppViewsData.container);
                }

                Context context = inAppView.getContext();
                // Unwraps ContextWrapper layers until an Activity is found. The loop stops at the
                // first context that is not a wrapper, leaving parentActivity null.
                while (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {
                        parentActivity = context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }

                LifecycleHost lifecycleOwner = (LifecycleHost)(parentActivity instanceof LifecycleHost ? (LifecycleHost)parentActivity : null);
                // The state's observer is attached to the lifecycle, and the owner recorded, only
                // when the activity is a LifecycleHost.
                if (lifecycleOwner != null) {
                    inAppViewsData.owner = lifecycleOwner;
                    lifecycleOwner.lifecycle().observe((LifecycleWatcher)inAppViewsData.observer);
                }

                FocusRestoreAction action = new FocusRestoreAction(inAppViewsData, 0);

                Unit result = Unit.INSTANCE;
                // Runs the focus-restore action through the safe-call wrapper, with Unit as the
                // fallback value, and always returns Unit.
                AppGlobals.safeCallWrapper.callOrDefault(result, action);
                return result;
            }
            case 20: {
                InAppSerializer target = (InAppSerializer)this.target;
                List failures = (List)this.argument;
                // The failure list is placed inside InAppFailuresWrapper before serialisation, so
                // the JSON describes the wrapper and not the bare list.
                InAppFailuresWrapper wrapper = new InAppFailuresWrapper(failures);

                String result = target.gson.toJson(wrapper, new InAppSerializationManagerImpl$serializeToInAppShowFailuresString$1$invoke$$inlined$toJsonTyped$1().getType());
                // getClass acts as a non-null check on Gson's output before it is returned.
                result.getClass();
                return result;
            }
            case 21: {
                InAppSerializer target = (InAppSerializer)this.target;
                Map shownInApps = (Map)this.argument;

                // Serialises the map directly with the Type from the token class. The null check
                // below works as in kind 20.
                String result = target.gson.toJson(shownInApps, new InAppSerializationManagerImpl$serializeToShownInAppsString$1$invoke$$inlined$toJsonTyped$1().getType());
                result.getClass();
                return result;
            }
            case 22: {
                String operation = (String)this.argument;
                // Accepts 1 to 249 characters drawn from ASCII letters, digits, '-' and '.'.
                // matches requires the whole string to fit the pattern.
                String regex = "^[A-Za-z0-9-\\.]{1,249}$";
                Regex operationRegEx = new Regex(regex);
                boolean isValid = operationRegEx.matches(operation);
                if (isValid) {
                    return Boolean.TRUE;
                }

                LoggerHolder logger = LoggerHolder.instance;
                GalvenorSdk galvenor = (GalvenorSdk)this.target;
                logger.getClass();
                String operation_ = "Operation name is incorrect. It should contain only latin letters, number, '-' or '.' and length from 1 to 250.";

                // An invalid name is logged as an error against the SDK object and rejected with
                // FALSE.
                LoggerHolder.logError(galvenor, operation_);
                return Boolean.FALSE;
            }
            case 23: {
                Context context_ = (Context)this.target;
                int rawColor = context_.getColor(com.belroro.R.color.galvenor_default_notification_color);
                Integer color = Integer.valueOf(rawColor);
                // A resolved color of 0 counts as no override, and the branch then returns null
                // instead of Unit.
                if (rawColor == 0) {
                    color = null;
                }

                if (color != null) {
                    NotificationSpec provider = (NotificationSpec)this.argument;
                    int colorValue = color.intValue();
                    provider.color = colorValue;
                    // The logged hex form has no prefix and no leading zeros.
                    String hex = Integer.toHexString(colorValue);
                    String message = StringBuilderUtils.concat("Notification color overridden to ", hex);
                    LoggerHolder.instance.log(provider, message);
                    return Unit.INSTANCE;
                } else {
                    return null;
                }
            }
            case 24: {
                NotificationSpec provider_ = (NotificationSpec)this.target;
                String value = (String)this.argument;
                TextStyleSpec settings = new TextStyleSpec(0);
                // The text is length-limited before it goes into the style. The same spec object
                // is returned afterwards.
                settings.text = NotificationSpec.limitLength(value);
                provider_.applyStyle(settings);
                return provider_;
            }
            case 25: {
                PushService holder = (PushService)this.target;
                Context context_ = (Context)this.argument;
                String origin = ((NamedPushService) holder).providerName;
                // Null-checks the context before the advertising-ID lookup.
                context_.getClass();
                AdvertisingIdClient.Info idInfo;
                try {
                    // getAdvertisingIdInfo blocks and declares checked exceptions. Any failure is
                    // rethrown unchanged via sneakyThrow.
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context_);
                } catch (Exception exception) {
                    throw sneakyThrow(exception);
                }

                idInfo.getClass();
                String id = idInfo.getId();
                boolean limitTracking = idInfo.isLimitAdTrackingEnabled();
                boolean hasId = id != null && id.length() != 0;
                // The platform ID is kept only when tracking is not limited, the ID is non-empty
                // and it differs from the fixed string checked here. Otherwise a random UUID
                // replaces it, so the returned id is never null.
                boolean validId = hasId && !id.equals("00000000-0000-0000-0000-000000000000");
                if (!limitTracking && validId) {
                    String received = StringFormatter.join("Received from ", origin, " AdvertisingIdClient: device uuid - ", id);
                    LoggerHolder.instance.log(holder, received);
                } else {
                    String fallback = "Device uuid cannot be received from " + origin + " AdvertisingIdClient. Will be generated from random. isLimitAdTrackingEnabled = " + limitTracking + ", uuid from AdvertisingIdClient = " + id;
                    LoggerHolder.instance.log(holder, fallback);
                    UUID uuid = UUID.randomUUID();
                    id = uuid.toString();
                    id.getClass();
                }

                return id;
            }
            case 26: {
                ScopedComponent animator = (ScopedComponent)this.target;
                EventSource cin = (EventSource)this.argument;
                // Launches a coroutine on the scoped component whose continuation receives both
                // the component and the event source.
                CoroutineLauncher2.launch(animator, null, null, new ContinuationLambda2(animator, cin, null, 19), 3);
                return Unit.INSTANCE;
            }
            case 27: {
                MotionFeature mf = (MotionFeature)this.target;
                WebViewHolder webViewHolder = (WebViewHolder)this.argument;
                RequestAction markInUseRequestAction = RequestAction.BACK;
                markInUseRequestAction.getClass();
                // Builds a BACK request with empty JSON params, a fresh random id and the current
                // time. It is sent to the WebView, and failures go to a handler bound to the same
                // feature.
                String params = "{}";
                String id_ = UUID.randomUUID().toString();
                Objects.requireNonNull(id_);
                long requestTimeout = System.currentTimeMillis();
                RequestMessage message = new RequestMessage(markInUseRequestAction, params, id_, requestTimeout);
                WebViewActionFailureHandler onFailure = new WebViewActionFailureHandler(mf);
                mf.send(webViewHolder, message, onFailure);
                return Unit.INSTANCE;
            }
            // Every kind without its own case lands here and expects a MotionFeature target and a
            // String argument.
            default: {
                MotionFeature mf_ = (MotionFeature)this.target;
                String data = (String)this.argument;
                ErrorSupport.logEvent(mf_, "JS ready check passed for " + data);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Overload for String arguments. It stores the same three fields as the Object constructor, so
     * which one overload resolution picks makes no difference.
     */
    public ActionDispatcher(int kind, Object target, String argument) {
        super(0);
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The declared
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

}
