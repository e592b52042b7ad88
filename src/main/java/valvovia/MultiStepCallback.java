/*
 * A one-argument callback whose caseId selects one of four behaviours over a captured target and
 * flag. Case 0 turns an Integer result code into OkResult or FailedResult. Case 1 builds a
 * ScopedTask from providers in a component's module. Case 2 creates a themed media route button
 * tied to the shared cast context. The default case stores a Boolean into a MutableValue when flag
 * is set.
 */
package valvovia;

import android.content.Context;
import android.view.ContextThemeWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiStepCallback implements Function1 {
    public final int caseId;
    public final boolean flag;
    public final Object target;

    public MultiStepCallback(boolean flag, Object target, int i) {
        this.caseId = i;
        this.flag = flag;
        this.target = target;
    }

    /**
     * This constructor fixes caseId at 1, the branch that casts target to TaskTarget.
     */
    public MultiStepCallback(TaskTarget taskTarget, boolean z) {
        this.caseId = 1;
        this.target = taskTarget;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                boolean z = this.flag;
                DispatchFunction5 dispatchFunction5 = (DispatchFunction5) this.target;
                Integer num = (Integer) obj;
                // Only a code of exactly -1 counts as success. Null or any other value gives
                // FailedResult(flag); for example, -1 gives OkResult.INSTANCE and 0 gives a
                // FailedResult.
                dispatchFunction5.invoke(num == null || num.intValue() != -1 ? new FailedResult(z) : OkResult.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                TaskTarget taskTarget = (TaskTarget) this.target;
                boolean z2 = this.flag;
                ComponentHolder holder = (ComponentHolder) obj;
                // A null holder throws NullPointerException here, before the module is read.
                holder.getClass();
                RepositoryModule repositoryModule = holder.component.module;
                // Each provider's get() is called on every invoke, and a new ScopedTask is built
                // each time.
                return new ScopedTask((AnalyticsTracker) repositoryModule.analyticsTrackerProvider.get(), (AccountManager) repositoryModule.accountManagerProvider.get(), (MovieNavigator) repositoryModule.movieNavigatorProvider.get(), taskTarget, z2);
            case 2:
                boolean z3 = this.flag;
                Function0 function0 = (Function0) this.target;
                Context context = (Context) obj;
                context.getClass();
                // The button is built on a ContextThemeWrapper with the media route button style,
                // not on the raw context.
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, com.belroro.R.style.MediaRouterButtonStyle);
                RouteButton routeButton = new RouteButton(contextThemeWrapper);
                routeButton.setDialogFactory(RouteDialogFactory.INSTANCE);
                ArrayList arrayList = RouteButtonRegistry.buttons;
                Checks.verifyState();
                Checks.verifyState();
                PrefixedLogger prefixedLogger = CastContextHolder.LOGGER;
                Checks.verifyState();
                CastContextHolder castContext;
                // A RuntimeException while getting the shared cast context is logged and
                // swallowed. The button is still returned, just without a route selector.
                try {
                    castContext = CastContextHolder.getSharedInstance(context);
                } catch (RuntimeException e) {
                    Object[] objArr = {e};
                    PrefixedLogger prefixedLogger2 = CastContextHolder.LOGGER;
                    io.sentry.config.a.p(prefixedLogger2.tag, prefixedLogger2.format("Failed to load module from Google Play services. Cast will not work properly. Might due to outdated Google Play services. Ignoring this failure silently.", objArr));
                    castContext = null;
                }
                // The selector is applied only when both the cast context and its merged selector
                // are non-null.
                if (castContext != null) {
                    RouteSelector selector = castContext.getMergedSelector();
                    if (selector != null) {
                        routeButton.setRouteSelector(selector);
                    }
                }
                // Registers the button so it can be updated later.
                synchronized (RouteButtonRegistry.LOCK) {
                    // The registry holds weak references, so registering does not keep the button
                    // alive. The add is done under RouteButtonRegistry.LOCK.
                    RouteButtonRegistry.buttons.add(new WeakReference(routeButton));
                }
                FeatureUsage.record(ApiFeature.CAST_DEFAULT_MEDIA_ROUTER_DIALOG);
                // The click listener gets the same flag and function0 that this callback captured.
                routeButton.setOnClickListener(new RouteButtonClickListener(z3, function0, 0));
                return routeButton;
            default:
                boolean z5 = this.flag;
                MutableValue mutableValue = (MutableValue) this.target;
                Boolean bool = (Boolean) obj;
                // Unboxing throws on a null Boolean even when flag is false; the value is stored
                // only when flag is true.
                bool.booleanValue();
                if (z5) {
                    mutableValue.setValue(bool);
                }
                return Unit.INSTANCE;
        }
    }
}
