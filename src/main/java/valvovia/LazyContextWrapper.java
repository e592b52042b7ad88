/*
 * Wraps the application context of a given Context and holds the collaborators a session needs:
 * scope, converter, options, interceptors, registry and message router. Building the resolved
 * context is deferred: the constructor only wraps context2 in a LazyValue, and resolve obtains the
 * ResolvedContext from it when asked.
 */
package valvovia;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public final class LazyContextWrapper extends ContextWrapper {
    public final LazyValue lazyResolver;
    public final ActiveAnimatorSet options;
    public final List interceptors;
    public final ServiceRegistry registry;
    public final DefaultMediaItemConverter sessionFactory;
    public final SessionScope scope;
    public final WebViewMessageRouter config;
    public static final ContextFactory DEFAULT_FACTORY = new ContextFactory();
    public TypeStrictKey typeKey;

    public LazyContextWrapper(Context context, SessionScope scope, PlaybackSession context2, DefaultMediaItemConverter factory, DefaultMediaItemConverter defaultFactory, ActiveAnimatorSet options, List interceptors, ServiceRegistry registry, WebViewMessageRouter config) {
        // The wrapper is based on the application-wide context instead of the context that was
        // passed in.
        super(context.getApplicationContext());
        this.scope = scope;
        this.sessionFactory = factory;
        this.interceptors = interceptors;
        this.options = options;
        this.registry = registry;
        this.config = config;
        this.lazyResolver = new LazyValue(context2);
    }

    /**
     * Each call goes through lazyResolver.get() and casts the result, so a value of any other type
     * raises ClassCastException.
     */
    public final ResolvedContext resolve() {
        return (ResolvedContext)this.lazyResolver.get();
    }
}
