/*
 * Gives one screen its own lifecycle, view-model store and saved-state registry while it is shown
 * in Compose. Content reads the local context and lifecycle host, then calls ProvideLifecycle.
 * ProvideLifecycle finds the hosting Activity, restores saved state from a rememberSaveable
 * bundle, dispatches ON_CREATE once, and runs the content between two disposable effects. Every
 * lifecycle change passes through dispatchEvent, which drops events that would not move the state
 * in their own direction. The default view-model extras and factory take the Application from the
 * context stored in contextRef.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import androidx.compose.runtime.Composer;

public final class ScreenLifecycleOwner implements LifecycleHost, ViewModelStoreHost, SavedStateHost, DefaultViewModelFactoryHost {

	/**
	 * Events that move the lifecycle up; dispatchEvent drops one unless its target stage is above
	 * the current state.
	 */
	public static final Set<LifecycleEvent> ENTRY_EVENTS = ListUtils3.setOf(
		new LifecycleEvent[]{
			LifecycleEvent.ON_CREATE,
			LifecycleEvent.ON_START,
			LifecycleEvent.ON_RESUME
		}
	);

	/**
	 * Events that move the lifecycle down; dispatchEvent drops one unless its target stage is
	 * below the current state.
	 */
	public static final Set<LifecycleEvent> EXIT_EVENTS = ListUtils3.setOf(
		new LifecycleEvent[]{
			LifecycleEvent.ON_STOP,
			LifecycleEvent.ON_PAUSE,
			LifecycleEvent.ON_DESTROY
		}
	);

	public final Screen screen;
	public final ViewModelStorage viewModelStore;

	public final LifecycleRegistry lifecycleRegistry;
	public final SavedStateBundler savedStateController;
	/**
	 * Compose state flag that stays false until ProvideLifecycle first runs, so the restore and
	 * ON_CREATE happen once per instance.
	 */
	public final MutableState isCreated;
	public final AtomicReference contextRef;
	public final AtomicReference hostRef;
	/**
	 * Starts HIDDEN. dispatchEvent sets SHOWN on ON_RESUME and turns HIDING into HIDDEN on
	 * ON_STOP. The field is volatile so reads on other threads see the latest write.
	 */
	public volatile ScreenVisibility visibility;

	@Override
	public final LifecycleBase getLifecycle() {
		return lifecycleRegistry;
	}

	@Override
	public final StateRegistry getSavedStateRegistry() {
		return savedStateController.registry;
	}

	@Override
	public final ViewModelStorage getViewModelStore() {
		return viewModelStore;
	}

	public ScreenLifecycleOwner(Screen screen) {
		this.screen = screen;
		lifecycleRegistry = new LifecycleRegistry(this, true);
		viewModelStore = new ViewModelStorage();
		SavedStateRestarter savedStateRestarter = new SavedStateRestarter(this, new OwnerCallback(24, this));
		savedStateController = new SavedStateBundler(savedStateRestarter);
		isCreated = CommonOps.mutableStateOf(Boolean.FALSE);
		contextRef = new AtomicReference();
		hostRef = new AtomicReference();
		visibility = ScreenVisibility.HIDDEN;
		savedStateRestarter.attach();
		ErrorSupport.enableSavedState(this);
	}

	/**
	 * Reads a composition local and runs a disposable effect, passing the value both as the key
	 * and to the effect along with the reference. On recomposition it restarts with the same
	 * arguments.
	 */
	public final void bindAttachedState(
		CompositionLocalKey local,
		AtomicReference atomicReference,
		Composer composer,
		int i
	) {
		composer.startRestartGroup(-680633248);
		Object object = composer.consume(local);
		Effects.disposableEffect(object, new ReferenceEffect(4, atomicReference, object), composer);
		ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
		if (scopeUpdateScope != null) {
			scopeUpdateScope.updateScope(new io.sentry.android.replay.ReplayWrapperLambda(i, 2, this, local, atomicReference));
		}
	}

	public final void ProvideLifecycle(
		final Context context,
		final LifecycleHost lifecycleHost,
		final ComposableLambda composableLambda,
		final Composer composer,
		final int i
	) {
		Activity activity;
		Object object;
		composer.startRestartGroup(658399390);
		composer.startReplaceGroup(485885406);
		// The activity lookup is remembered and redone only when context changes.
		boolean stringConcat = composer.changed(context);
		Object object2 = composer.rememberedValue();
		if (stringConcat || object2 == Composer.Companion.getEmpty()) {
			Context context2 = context;
			// Walks the wrapper chain up to the hosting activity, if any.
			while (true) {
				if (context2 instanceof Activity) {
					object = (Activity) context2;
				} else {
					if (context2 instanceof ContextWrapper) {
						context2 = ((ContextWrapper) context2).getBaseContext();
						continue;
					}
					// A context chain with no Activity leaves activity null.
					object = null;
				}
				break;
			}
			composer.updateRememberedValue(object);
			object2 = object;
		}
		activity = (Activity) object2;
		composer.endGroup(false);
		// Saveable bundle with no inputs, so it survives recreation. It is handed both to the
		// restore and to the binding effect.
		Bundle savedBundle = (Bundle) CommonOps.rememberSaveable(
			new Object[0],
			null,
			null,
			DefaultValues.bundle,
			composer,
			3080,
			6
		);
		if (!((Boolean) isCreated.getValue()).booleanValue()) {
			if (((Boolean) isCreated.getValue()).booleanValue()) {
				ErrorReporter2.illegalState("onCreate already called");
				return;
			}
			// The flag is set before restoring and dispatching, so any later recomposition skips
			// this block.
			isCreated.setValue(Boolean.TRUE);
			savedStateController.performRestore(savedBundle);
			dispatchEvent(LifecycleEvent.ON_CREATE);
		}
		// The effects are registered in order: this one before the content, and the lifecycle
		// binding after it. Both use this as the key.
		Effects.disposableEffect(this, new SwitchLambda(17, this), composer);
		// Passes i >> 9 & 14 as the content's change flags; the 35912 from Content gives 70 & 14 =
		// 6.
		composableLambda.invoke(composer, Integer.valueOf(i >> 9 & 14));
		Effects.disposableEffect(this, new LifecycleBindingEffect(this, lifecycleHost, savedBundle, activity), composer);
		ScopeUpdateScope s = composer.endRestartGroup();
		if (s != null) {
			s.updateScope(new ProvideLifecycleRestarter(this, context, lifecycleHost, composableLambda, i));
		}
	}

	public final void Content(
		final ComposableLambda composableLambda,
		Composer composer,
		final int i
	) {
		composer.startRestartGroup(-336515847);
		Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
		LifecycleHost lifecycleHost = (LifecycleHost) composer.consume(LifecycleLocals.OWNER);
		// Wraps the caller's content so it runs inside ProvideLifecycle.
		ComposableLambda composableLambda2 = Markers2.composableLambda(-1074301754, new ContentBody(0, this, composableLambda), composer);
		ProvideLifecycle(
			context,
			lifecycleHost,
			composableLambda2,
			composer,
			35912
		);
		ScopeUpdateScope s = composer.endRestartGroup();
		if (s != null) {
			s.updateScope(new ContentRestarter(this, composableLambda, i, 4));
		}
	}

	/**
	 * An entry event whose target stage does not exceed the current stage is dropped, so repeating
	 * the same entry event has no effect. Events in neither set pass whenever the state is at
	 * least INITIALIZED.
	 */
	public final void dispatchEvent(LifecycleEvent event) {
		LifecycleStage currentState = lifecycleRegistry.state;
		if ((currentState.isAtLeast(
			LifecycleStage.INITIALIZED
		)
		)
			&& (
			!ENTRY_EVENTS.contains(event)
				|| (
				event.targetStage().compareTo(currentState)
					> 0
			)
		)
			&& (
			!EXIT_EVENTS.contains(event)
				|| (
				event.targetStage().compareTo(currentState)
					< 0
			)
		)
		) {
			visibility = event == LifecycleEvent.ON_RESUME ? ScreenVisibility.SHOWN : event == LifecycleEvent.ON_STOP && visibility == ScreenVisibility.HIDING ? ScreenVisibility.HIDDEN : visibility;
			lifecycleRegistry.handleLifecycleEvent(event);
		}
	}

	@Override
	public final ViewModelExtras getDefaultViewModelCreationExtras() {
		Application application;
		ViewModelExtras mapVar = new MutableViewModelExtras(0);
		// contextRef may still be empty, in which case no APPLICATION entry is added.
		Context context = (Context) contextRef.get();
		application = null;
		if (context != null) {
			Context localApplicationContext = context.getApplicationContext();
			if (localApplicationContext != null) {
				// Walks base contexts until an Application is found or the chain ends.
				while (true) {
					if (localApplicationContext instanceof Application) {
						application = (Application) localApplicationContext;
						break;
					}
					if (!(localApplicationContext instanceof ContextWrapper)) {
						break;
					}
					localApplicationContext = ((ContextWrapper) localApplicationContext).getBaseContext();
				}
			}
		}
		Map mutableMap = mapVar.map;
		if (application != null) {
			mutableMap.put(ViewModelKeys.APPLICATION, application);
		}
		// Both owner entries are always this instance.
		mutableMap.put(ErrorSupport.SAVED_STATE_OWNER, this);
		mutableMap.put(ErrorSupport.VIEW_MODEL_STORE_OWNER, this);
		return mapVar;
	}

	@Override
	public final ViewModelFactory getDefaultViewModelProviderFactory() {
		Application application;
		Context context = (Context) contextRef.get();
		application = null;
		if (context != null) {
			Context localApplicationContext = context.getApplicationContext();
			if (localApplicationContext != null) {
				while (true) {
					if (localApplicationContext instanceof Application) {
						application = (Application) localApplicationContext;
						break;
					}
					if (!(localApplicationContext instanceof ContextWrapper)) {
						break;
					}
					localApplicationContext = ((ContextWrapper) localApplicationContext).getBaseContext();
				}
			}
		}
		// The factory gets a null Application when none was found.
		return new SavedStateAwareFactory(application, this, null);
	}

	@Override
	public final String toString() {
		// Prints the simple class name followed by the formatted screen key.
		return new StringBuilder().append(ReflectionSupport.FACTORY.kotlinClass(ScreenLifecycleOwner.class).getSimpleName()).append(", screenKey: ").append(ScreenKey.formatScreenKey(screen.getKey())).toString();
	}
}
