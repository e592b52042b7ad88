/*
 * Zero-argument task with two modes, chosen by the constructor used and stored in variant. In mode
 * 0, when flag is set, it removes the state provider registered under a key from a
 * SavedStateRestarter. Mode 1 works out a visit source from an Intent, then either marks the visit
 * as pending or records and dispatches it and writes a debug log.
 */
package valvovia;

import android.content.Intent;
import android.net.Uri;

import cloud.galvenor.mobile_sdk.managers.LifecycleManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackVisitTask extends LambdaBase implements Function0<Object> {
    public final int variant;
    public final boolean flag;
    public final Object target;
    public final Object argument;

    public TrackVisitTask(boolean z, StateRegistry stateRegistry, String str) {
        super(0);
        this.variant = 0;
        this.flag = z;
        this.target = stateRegistry;
        this.argument = str;
    }

    public TrackVisitTask(LifecycleManager lifecycleManager, Intent intent, boolean z) {
        super(0);
        this.variant = 1;
        this.flag = z;
        this.target = lifecycleManager;
        this.argument = intent;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (this.flag) {
                    StateRegistry stateRegistry = (StateRegistry) this.target;
                    String str = (String) this.argument;
                    SavedStateRestarter savedStateRestarter = stateRegistry.restarter;
                    // The removal holds the components monitor while it changes providers.
                    synchronized (savedStateRestarter.components) {
                        StateProvider removed = (StateProvider) savedStateRestarter.providers.remove(str);
                    }
                }
                return Unit.INSTANCE;
            default:
                // The source stays "direct" unless h is set on the manager, in which case
                // a(intent) supplies it.
                String str2 = "direct";
                if (((LifecycleManager) this.target).h) {
                    str2 = LifecycleManager.a((Intent) this.argument);
                }
                // Nothing is tracked for a "direct" source unless flag forces it.
                if (this.flag || (!str2.equals("direct"))) {
                    // While f is still null, e is set and the log calls the visit pending;
                    // otherwise e is cleared and the visit is recorded.
                    if (((LifecycleManager) this.target).f == null) {
                        ((LifecycleManager) this.target).e = true;
                        ExternalLogger.logger.debug((LifecycleManager) this.target, "Track visit pending (no callbacks yet)");
                    } else {
                        ((LifecycleManager) this.target).e = false;
                        String uri = null;
                        // A URI is attached only for a "link" source whose intent carries data; in
                        // every other case LogKey.record receives null.
                        if (str2.equals("link")) {
                            Intent intent = (Intent) this.argument;
                            if (intent != null) {
                                Uri data = intent.getData();
                                if (data != null) {
                                    uri = data.toString();
                                }
                            }
                        }
                        // Recording happens before the callback is dispatched through
                        // AppGlobals.dispatcher and before the debug log.
                        LogKey.record(str2, uri);
                        AppGlobals.dispatcher.dispatch(Unit.INSTANCE, new TrackVisitCallback((LifecycleManager) this.target, 3));
                        ExternalLogger.logger.debug((LifecycleManager) this.target, StringHelpers.concat("Track visit event with source ", str2, " and url ", uri));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
