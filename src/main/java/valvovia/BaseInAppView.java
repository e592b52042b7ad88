/*
 * Base class for in-app message views. It inflates one FrameLayout container into a host
 * ViewGroup, binds click handling for image layers, loads images through a Glide request chain and
 * tears it all down on dismiss. showInActivity and showInFragment both mark the view attached,
 * then place the container in the host, rebuild the fragment tracker and record focus while hiding
 * the keyboard. dismiss undoes the back handling, the tracker, the container placement and the
 * focus change, in that order. containerLayout, backCallback, fragmentHolder, focusedView and
 * keyboardHidden are shared across these calls. loadImage, dismiss and updateFragmentHolder
 * therefore need an earlier show call to have set containerLayout.
 */
package valvovia;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppTypeWrapper;
import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer;
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppConstraintLayout;

import com.belroro.R;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.DispatchRunnable;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseInAppView implements InAppDisplay {
    /**
     * One-entry array holding the property reference for inAppFailureTracker. getFailureTracker
     * passes entry 0 to failureTrackerDelegate.
     */
    public static final ColumnDef[] propertyDelegates;

    public final InAppTypeWrapper inAppType;

    public final InAppActionListener listener;

    public final DefaultLayerActionHandler viewModel;

    /**
     * Lazy holder for the InAppConstraintLayout returned by getLayout. The layout is built on the
     * first getValue call, not in the constructor.
     */
    public final SynchronizedLazy inAppLayout$delegate;

    public FrameLayout containerLayout;

    /**
     * Handle built by setBackHandler. setBackHandler and dismiss both call b() on it and set it to
     * null before anything new is installed.
     */
    public com.appsflyer.internal.e backCallback;

    /**
     * Focus and keyboard state recorded by clearFocusAndHideKeyboard. dismiss reads it once and
     * resets both fields.
     */
    public View focusedView;
    public boolean keyboardHidden;

    /**
     * Tracker rebuilt by updateFragmentHolder. It is null when fragment support is off or after
     * dismiss.
     */
    public FragmentTracker fragmentHolder;
    public boolean attached;

    public final LinkedHashMap pendingRequests;

    public final AppModuleInvoker failureTrackerDelegate;

    public final BindingHolder callbacks;

    static {
        PropertyRef property = new PropertyRef(
                BaseInAppView.class,
                "inAppFailureTracker",
                "getInAppFailureTracker$sdk_release()Lcloud/galvenor/mobile_sdk/inapp/domain/interfaces/managers/InAppFailureTracker;",
                0
        );
        propertyDelegates = new ColumnDef[]{ReflectionHelper.factory.property(property)};
    }

    public BaseInAppView(InAppTypeWrapper inAppType, InAppActionListener listener, DefaultLayerActionHandler viewModel) {
        // The getClass() calls here and throughout the class act as null checks: a null receiver
        // throws NullPointerException at once.
        inAppType.getClass();
        this.inAppType = inAppType;
        this.listener = listener;
        this.viewModel = viewModel;
        this.inAppLayout$delegate = LazyFactory2.create(new io.sentry.android.replay.y(5, this));
        this.pendingRequests = new LinkedHashMap();
        SemanticsMapper mapper = SemanticsMapper.INSTANCE;
        this.failureTrackerDelegate = new AppModuleInvoker(mapper);
        this.callbacks = new BindingHolder();
    }

    /**
     * Resolves the tracker through the delegate on every call, keyed by this view and the
     * inAppFailureTracker property reference.
     */
    public final FailureTracker getFailureTracker() {
        ColumnDef property = propertyDelegates[0];
        return (FailureTracker) this.failureTrackerDelegate.invoke(this, property);
    }

    /**
     * Builds an image request for url and hands it to a target wrapping view. containerLayout must
     * already be set, because its context supplies both the size cap and the timeout.
     */
    public final void loadImage(String url, UrlImageView view) {
        url.getClass();
        FrameLayout frameLayout1 = this.containerLayout;
        frameLayout1.getClass();

        Context context = frameLayout1.getContext();
        context.getClass();
        Context afterContext = context.getApplicationContext();
        DisplayMetrics metrics = afterContext.getResources().getDisplayMetrics();
        // Caps both dimensions at the larger screen side. On a 1080x2400 display maxSize is 2400,
        // so the request uses override(2400, 2400).
        int maxSize = Math.max(metrics.widthPixels, metrics.heightPixels);

        FrameLayout container = this.containerLayout;
        container.getClass();
        String timeoutString = container.getContext().getString(R.string.galvenor_inapp_fetching_timeout);
        timeoutString.getClass();
        // The timeout comes from a string resource parsed as an int. A value that is not a decimal
        // integer throws NumberFormatException here.
        int timeout = Integer.parseInt(timeoutString);

        FrameLayout container1 = this.containerLayout;
        container1.getClass();

        Context context1 = container1.getContext();
        ImageRequest request = ((ImageRequest) ((ImageRequest) ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.c(context1).l(url)
                .diskCacheStrategy(CacheStrategy.DISK_STRATEGY)).override(maxSize, maxSize)).timeout(timeout))
                .applyOptions()).listener(new ImageLoadListener(this, url, view));

        request.getClass();
        ThreadChecks.assertMainThread();
        // applied starts as the request itself and may be replaced below by a clone carrying a
        // scale-type transformation. request itself is left unchanged, and into is called on it.
        BaseImageOptions applied = request;

        // 2048 marks a request that already carries a transformation
        if (!BaseImageOptions.isSet(request.fields, 2048)) {
            // Only CENTER_INSIDE, CENTER_CROP, the three FIT_ variants and FIT_XY pick a
            // transformation, and FIT_XY reuses center-inside. Any other scale type keeps applied
            // equal to request.
            if (view.getScaleType() != null) {
                switch (view.getScaleType()) {
                    case CENTER_INSIDE:
                        applied = request.clone()
                                .scaleOnlyTransform(Downsampling.CENTER_INSIDE, new CenterInsideTransform(), false);
                        break;
                    case CENTER_CROP:
                        applied = request.clone()
                                .optionalTransform(Downsampling.CENTER_OUTSIDE, new CenterCropTransform());
                        break;
                    case FIT_START:
                    case FIT_CENTER:
                    case FIT_END:
                        applied = request.clone()
                                .scaleOnlyTransform(Downsampling.FIT_CENTER, new FitCenterTransform(), false);
                        break;
                    case FIT_XY:
                        applied = request.clone()
                                .scaleOnlyTransform(Downsampling.CENTER_INSIDE, new CenterInsideTransform(), false);
                        break;
                }
            }
        }
        Class resourceClass = request.transcodeClass;
        LazyContextWrapper fin = request.context;
        qp2 sa = fin.sessionFactory;
        ScaledImageTarget buffer = null;

        // The target follows the transcode class. Any class other than Bitmap or a Drawable
        // throws.
        if (Bitmap.class.equals(resourceClass)) {
            // Kind 0 is used for a Bitmap transcode class and kind 1 for any Drawable subclass.
            buffer = new ScaledImageTarget(view, 0);
        } else if (Drawable.class.isAssignableFrom(resourceClass)) {
            buffer = new ScaledImageTarget(view, 1);
        } else {
            throw new IllegalArgumentException("Unhandled class: " + resourceClass + ", try .as*(Class).transcode(ResourceTranscoder)");
        }

        // Passes the chosen target together with applied, so any transformation added above
        // reaches the load.
        request.into(buffer, applied);
    }

    public final InAppConstraintLayout getLayout() {
        return (InAppConstraintLayout) this.inAppLayout$delegate.getValue();
    }

    public final InAppTypeWrapper getInAppType() {
        return this.inAppType;
    }

    public final boolean isAttached() {
        return this.attached;
    }

    /**
     * Replaces the back handling for the current show. On API 33 and above with a host activity, a
     * BackCallbackAdapter for block is passed to a helper together with the activity's
     * OnBackInvokedDispatcher. Below API 33, or when there is no activity, ObjectDispatcher(3)
     * stands in. The result is wrapped with the layout into backCallback, so the next
     * setBackHandler or dismiss reaches both through one handle.
     */
    public final void setBackHandler(TypedHolder2 binding, Function0 block) {
        binding.getClass();

        com.appsflyer.internal.e handler = this.backCallback;
        if (handler != null) {
            handler.b();
        }
        this.backCallback = null;

        // binding.secondary must be a MemoryCacheHolder, and on API 33 and above its owner must be
        // an InAppHost; otherwise the casts throw ClassCastException.
        MemoryCacheHolder holder = (MemoryCacheHolder) binding.secondary;

        InAppConstraintLayout layout = this.getLayout();

        layout.getClass();
        // The layout gets block as its back listener whichever branch runs below.
        layout.setBackListener(block);

        Object receivedCallback;
        if (Build.VERSION.SDK_INT < 33) {
            receivedCallback = new ObjectDispatcher(3);
        } else {
            Activity host = ((InAppHost) holder.owner).activityHolder.activity;
            if (host == null) {
                receivedCallback = new ObjectDispatcher(3);
            } else {
                BackCallbackAdapter callback = new BackCallbackAdapter(holder, block);
                io.sentry.android.core.internal.util.k.w(host.getOnBackInvokedDispatcher(), callback);

                receivedCallback = new com.appsflyer.internal.e(11, host, callback);
            }
        }
        this.backCallback =
                new com.appsflyer.internal.e(10, layout, receivedCallback);
    }

    /**
     * Records the view that currently has focus under container's root, then hides the soft
     * keyboard only when the IME check below passes. focusedView is saved before the insets
     * lookup, so it is kept even when the insets are null.
     */
    public final void clearFocusAndHideKeyboard(final ViewGroup container) {
        container.getClass();
        this.focusedView = container.getRootView().findFocus();

        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        iqg insets = InsetsHelper.rootInsets(container);
        if (insets == null) {
            return;
        }
        // Type mask 8 selects the IME insets
        if (insets.a.u(8)) {
            // The flag is set before the InputMethodManager lookup, so it stays true even when no
            // manager is returned and nothing is hidden.
            this.keyboardHidden = true;

            InputMethodManager manager = (InputMethodManager) container.getContext().getSystemService("input_method");
            if (manager == null) {
                return;
            }
            manager.hideSoftInputFromWindow((container.getWindowToken()), 0);
        }
    }

    /**
     * Removes any earlier view with id inapp_layout_container, inflates a fresh container, stores
     * it in containerLayout and adds it to container.
     */
    public void inflateLayout(ViewGroup container) {
        View markupToRemove = container.findViewById(R.id.inapp_layout_container);
        container.removeView(markupToRemove);

        Context context0 = container.getContext();
        LayoutInflater applied = LayoutInflater.from(context0);
        // attachToRoot is false, so inflate returns the inflated root itself, which can be cast to
        // FrameLayout. addView below then attaches it.
        View result = applied.inflate(R.layout.galvenor_inapp_layout, container, false);
        result.getClass();

        this.containerLayout = (FrameLayout) result;
        container.addView(this.containerLayout);

        // Passes the wrapped in-app type on to the lazily built layout.
        this.getLayout().k(this.getInAppType().getInAppType());
    }

    public abstract void onRelease();

    /**
     * Tears down in a fixed order: back handle, fragment tracker, container removal, a debug log
     * line, then focus restore. containerLayout must be non-null here, so dismiss belongs after a
     * show call.
     */
    @Override
    public void dismiss() {
        com.appsflyer.internal.e handler = this.backCallback;
        if (handler != null) {
            handler.b();
        }
        this.backCallback = null;

        FragmentTracker selection = this.fragmentHolder;
        if (selection != null) {
            AppGlobals.executor
                    .runSafely(Unit.INSTANCE, new FocusRestoreAction(selection, 1));
        }
        this.fragmentHolder = null;

        ViewParent parent = this.containerLayout.getParent();
        // The container is removed only when its parent is a ViewGroup; a container without such a
        // parent is left as it is.
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(this.containerLayout);
        }

        String msg = "Close " + this.getInAppType().getInAppType().getInAppId() + " on " + this.hashCode();
        LoggerHolder.INSTANCE.debug(this, msg);

        View focused = this.focusedView;
        if (focused == null) {
            return;
        }

        // Both fields are copied and reset before posting, so a repeated dismiss finds focusedView
        // null and returns early.
        boolean keyBoardHiddenTemp = this.keyboardHidden;

        this.focusedView = null;
        this.keyboardHidden = false;

        // View.post defers the restore to the focused view's message queue, so it runs after the
        // container removal above.
        focused.post(new DispatchRunnable(focused, keyBoardHiddenTemp, 1));
    }

    @Override
    public void onDismissRequested() {
        this.dismiss();
    }

    /**
     * Never consumes a URL at this level: a non-null url returns false, and a null url throws.
     */
    @Override
    public boolean handleUrl(String url) {
        url.getClass();
        return false;
    }

    /**
     * binding.primary must be a ViewGroup. attachContainer runs before updateFragmentHolder
     * because the latter reads containerLayout.
     */
    @Override
    public void showInActivity(TypedHolder2 binding) {
        this.attached = true;

        ViewGroup transformed = (ViewGroup) binding.primary;
        this.attachContainer(transformed);
        this.updateFragmentHolder(transformed);
        this.clearFocusAndHideKeyboard(transformed);
        this.callbacks.binding = binding;
    }

    /**
     * Same steps as showInActivity, except that focus and keyboard handling goes through onAttach,
     * which subclasses may override.
     */
    @Override
    public void showInFragment(TypedHolder2 binding) {
        this.attached = true;

        ViewGroup temp = (ViewGroup) binding.primary;

        this.attachContainer(temp);

        this.updateFragmentHolder(temp);

        this.onAttach(binding);

        this.callbacks.binding = binding;
    }

    /**
     * On first use this inflates the container. Later calls reuse containerLayout: they remove any
     * inapp_layout_container view already in the target and detach the layout from its old parent.
     * The detach is needed because addView throws IllegalStateException for a view that still has
     * a parent.
     */
    public final void attachContainer(ViewGroup container)
    {
        if (this.containerLayout == null) {
            this.inflateLayout(container);
        } else {
            View sample = container.findViewById(R.id.inapp_layout_container);
            container.removeView(sample);

            FrameLayout bufferLayout = this.containerLayout;
            ViewParent injectedParent;

            if (bufferLayout != null) {
                injectedParent = bufferLayout.getParent();
            } else {
                injectedParent = null;
            }

            ViewGroup parentGroup = injectedParent instanceof ViewGroup ? (ViewGroup) injectedParent : null;
            if (parentGroup != null) {
                parentGroup.removeView(this.containerLayout);
            }

            FrameLayout temp = this.containerLayout;
            temp.getClass();
            container.addView(temp);
        }
    }

    public void onAttach(TypedHolder2 binding) {
        this.clearFocusAndHideKeyboard((ViewGroup) binding.primary);
    }

    /**
     * Installs a click listener on the whole layout that runs ImageLayerClickHandler for layer.
     * Nothing is installed while InAppRuntime.clicksDisabled is set. data must be a
     * DefaultLayerActionHandler, or the cast throws.
     */
    public void bindImageLayer(Layer.ImageLayer layer, LayerActionHandler data) {
        InAppRuntime.Companion.getClass();
        if (InAppRuntime.clicksDisabled) {
            return;
        }

        // Each bind creates its own AdCallbacks2 and ChangeFlag instances, so listeners from
        // separate binds share none of them.
        AdCallbacks2 inflaterNorm = new AdCallbacks2(0);
        AdCallbacks2 anchor1 = new AdCallbacks2(0);
        ChangeFlag changeFlag = new ChangeFlag(0);

        InAppConstraintLayout view = this.getLayout();

        ImageLayerClickHandler clickHandler =
                new ImageLayerClickHandler(
                        this,
                        layer,
                        (DefaultLayerActionHandler) data,
                        inflaterNorm,
                        anchor1,
                        changeFlag,
                        0
        );
        view.getClass();
        // setOnClickListener replaces any earlier listener on the layout, so only the latest bind
        // takes effect.
        view.setOnClickListener(
                new ClickHandler(1, view, clickHandler)
        );
    }

    /**
     * Releases the previous tracker first. A new one is created only when
     * galvenor_support_inapp_on_fragment is true, otherwise fragmentHolder stays null. Needs
     * containerLayout to be set.
     */
    public final void updateFragmentHolder(ViewGroup container) {
        FragmentTracker selection = this.fragmentHolder;
        if (selection != null) {
            AppGlobals.executor
                    .runSafely(Unit.INSTANCE, new FocusRestoreAction(selection, 1));
        }
        FragmentTracker holder = null;
        this.fragmentHolder = null;

        Resources resources = container.getContext().getResources();
        boolean supportInApp =
                resources.getBoolean(R.bool.galvenor_support_inapp_on_fragment);

        if (supportInApp) {
            holder = new FragmentTracker();

            // A new tracker starts with state -1 and with callbacks bound to itself, before the
            // container is handed to it.
            holder.state = -1;
            holder.callbacks = new FragmentTrackerCallbacks(holder);

            FrameLayout containerLayout = this.containerLayout;
            containerLayout.getClass();

            io.sentry.android.sqlite.d image = new io.sentry.android.sqlite.d(19, containerLayout, holder);

            // Setup runs through AppGlobals.executor.runSafely, the same path used above for the
            // previous tracker.
            AppGlobals.executor.runSafely(Unit.INSTANCE, image);
        }

        this.fragmentHolder = holder;
    }
}
