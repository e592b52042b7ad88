/*
 * Base for coroutine dispatchers, registered in a coroutine context under the
 * continuation-interceptor key. Subclasses supply `dispatch`, and `dispatchYield` sends its work
 * through `DispatchHelpers.safeDispatch`. The `get` and `minusKey` overrides make this element
 * answer both to the plain interceptor key and to any polymorphic key that names it. Lookup and
 * removal therefore agree on which keys match.
 */
package valvovia;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Base class of the coroutine dispatchers.
 */
public abstract class Dispatcher2 extends AbstractCoroutineContextElement implements ContinuationInterceptor {

	/**
	 * Polymorphic key built on the interceptor key. With it, a lookup can use the dispatcher key
	 * and still find this element.
	 */
	public static final DispatcherKey Key = new DispatcherKey(ContinuationInterceptor.Key, new ElementCastFunction(17));

	public Dispatcher2() {
		super(ContinuationInterceptor.Key);
	}

	public void dispatchYield(CoroutineContext context, Runnable runnable) {
		DispatchHelpers.safeDispatch(this, context, runnable);
	}

	public abstract void dispatch(CoroutineContext context, Runnable block);

	/**
	 * Returns {@code false} only for the unconfined dispatcher.
	 */
	public boolean isDispatchNeeded(CoroutineContext context)
	{
		return !(this instanceof UnconfinedDispatcher);
	}

	/**
	 * Returns a view of this dispatcher that runs at most {@code parallelism} tasks at once.
	 */
	public Dispatcher2 limitedParallelism(int parallelism)
	{
		// Rejects a bad parallelism value before any wrapper is created.
		CoreUtils.checkParallelism(parallelism);
		return new ParallelismLimitedDispatcher(this, parallelism);
	}

	@Override
	public final CoroutineContext.Element get(CoroutineContext.Key key) {
		if (key instanceof AbstractCoroutineContextKey) {
			AbstractCoroutineContextKey contextKey = (AbstractCoroutineContextKey) key;
			CoroutineContext.Key ownKey = getKey();
			// A polymorphic key that does not cover this element's own key never matches, so
			// lookup yields null.
			if (!contextKey.isSubKey$kotlin_stdlib(ownKey)) {
				return null;
			}
			// The key's cast can still refuse this element. In that case the method falls through
			// to null.
			CoroutineContext.Element element = (CoroutineContext.Element) contextKey.tryCast$kotlin_stdlib(this);
			if (element != null) {
				return element;
			}
		} else if (ContinuationInterceptor.Key == key) {
			return this;
		}
		return null;
	}

	@Override
	public final CoroutineContext minusKey(CoroutineContext.Key key) {
		CoroutineContext context = this;
		if (key instanceof AbstractCoroutineContextKey) {
			AbstractCoroutineContextKey contextKey = (AbstractCoroutineContextKey) key;
			CoroutineContext.Key ownKey = getKey();
			if (!contextKey.isSubKey$kotlin_stdlib(ownKey)) {
				return this;
			}
			// The match test mirrors `get`, so removing any key that `get` would resolve leaves an
			// empty context. Any other key leaves this element in place.
			if ((CoroutineContext.Element) contextKey.tryCast$kotlin_stdlib(this) != null) {
				return EmptyCoroutineContext.INSTANCE;
			}
		} else if (ContinuationInterceptor.Key == key) {
			context = EmptyCoroutineContext.INSTANCE;
		}
		return context;
	}

	@Override
	public String toString() {
		// Gives the simple class name, an at sign and a hex address, for example
		// "MyDispatcher@1a2b3c".
		return new StringBuilder(getClass().getSimpleName()).append('@').append(DebugStrings.hexAddress(this)).toString();
	}
}
