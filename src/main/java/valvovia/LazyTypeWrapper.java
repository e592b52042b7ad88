/*
 * HttpRequest whose real value is produced on demand. A LazyComputedValue built from the provider
 * and factory yields the delegate, and every override forwards to it, so the first such call runs
 * the factory. transform computes nothing: it returns a new wrapper over the same provider, whose
 * factory is a LazyResolver holding the new attributes and this wrapper.
 */
package valvovia;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LazyTypeWrapper extends HttpRequest {
    public final Function0 factory;
    public final LazyComputedValue lazyResult;

    public final StorageProvider provider;

    public LazyTypeWrapper(StorageProvider provider, Function0 factory) {
        super();
        this.provider = provider;
        this.factory = factory;
        this.lazyResult = new LazyComputedValue(provider, factory);
    }

    @Override // valvovia.HttpRequest
    public final List getArguments() {
        return getDelegate().getArguments();
    }

    @Override // valvovia.HttpRequest
    public final TypeSubstitution getSubstitution() {
        return getDelegate().getSubstitution();
    }

    @Override // valvovia.HttpRequest
    public final TypeConstructorRef getTypeConstructor() {
        return getDelegate().getTypeConstructor();
    }

    @Override // valvovia.HttpRequest
    public final boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    /**
     * Each call goes through lazyResult.invoke; the cast assumes the factory produces an
     * HttpRequest.
     */
    public final HttpRequest getDelegate() {
        return (HttpRequest) this.lazyResult.invoke();
    }

    @Override // valvovia.HttpRequest
    public final MemberScopeRef getScope() {
        return getDelegate().getScope();
    }

    @Override // valvovia.HttpRequest
    public final UnwrappedType getUnderlying() {
        HttpRequest delegate = getDelegate();
        // Unwraps chains of wrappers and forces each one in turn; the final cast fails if the
        // innermost value is not an UnwrappedType.
        while (delegate instanceof LazyTypeWrapper) {
            delegate = ((LazyTypeWrapper) delegate).getDelegate();
        }
        return (UnwrappedType) delegate;
    }

    @Override // valvovia.HttpRequest
    public final HttpRequest transform(TypeAttributes newAttributes) {
        LazyResolver lazyResolver = new LazyResolver(newAttributes, this);
        return new LazyTypeWrapper(this.provider, lazyResolver);
    }

    @Override // java.lang.Object
    public final String toString() {
        LazyComputedValue lazyValue = this.lazyResult;
        // In the NOT_COMPUTED and COMPUTING states it skips getDelegate, so printing neither
        // starts the computation nor re-enters one already in progress.
        return (lazyValue.state == ComputationState.NOT_COMPUTED || lazyValue.state == ComputationState.COMPUTING) ? "<Not computed yet>" : getDelegate().toString();
    }
}
