// Stand-in for Modo (com.github.terrakok:modo-compose): the Android owners each shown screen gets.
package com.github.terrakok.modo.android

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.compose.LocalSavedStateRegistryOwner
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Lifecycle, view-model store and saved-state registry of one screen instance. Made when the
 * screen is first shown, kept while it stays in the navigation state (also across activity
 * recreation), destroyed when it leaves it.
 */
internal class ScreenOwners(val screenKey: ScreenKey) :
    LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner, HasDefaultViewModelProviderFactory {

    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateController = SavedStateRegistryController.create(this)
    private var restored = false
    private var destroyed = false

    /** Where the screen's effects run; cancelled when the screen is removed. */
    val screenScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Tags of the once-per-screen effects that have already run. */
    val startedEffects = HashSet<String>()

    /** Cleanups of the once-per-screen effects, run when the screen is removed. */
    val disposers = LinkedHashMap<String, () -> Unit>()

    var parentFactory: ViewModelProvider.Factory? = null
    var parentExtras: CreationExtras = CreationExtras.Empty

    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val viewModelStore = ViewModelStore()
    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = parentFactory ?: ViewModelProvider.NewInstanceFactory()

    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras(parentExtras).apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@ScreenOwners)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@ScreenOwners)
        }

    fun restoreOnce(savedState: Bundle?) {
        if (restored) return
        restored = true
        savedStateController.performAttach()
        savedStateController.performRestore(savedState)
        enableSavedStateHandles()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun save(): Bundle = Bundle().also { savedStateController.performSave(it) }

    /** Follows the host's state while shown; an ending host leaves the screen created. */
    fun follow(hostState: Lifecycle.State) {
        if (destroyed || !restored) return
        lifecycleRegistry.currentState =
            if (hostState == Lifecycle.State.DESTROYED) Lifecycle.State.CREATED else hostState
    }

    fun hide() = follow(Lifecycle.State.CREATED)

    fun destroy() {
        if (destroyed) return
        destroyed = true
        disposers.values.toList().asReversed().forEach { it() }
        disposers.clear()
        screenScope.cancel()
        if (restored) lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        viewModelStore.clear()
    }
}

/** All screen owners alive in the process, by screen key. */
internal object ScreenModelStore {
    private val owners = HashMap<ScreenKey, ScreenOwners>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun getOrCreate(key: ScreenKey): ScreenOwners = synchronized(owners) {
        owners.getOrPut(key) { ScreenOwners(key) }
    }

    fun remove(key: ScreenKey) {
        val removed = synchronized(owners) { owners.remove(key) } ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) removed.destroy()
        else mainHandler.post { removed.destroy() }
    }
}

internal val LocalScreenOwners = staticCompositionLocalOf<ScreenOwners?> { null }

private const val SAVED_STATE_KEY = "modo.screen.savedState"

/** Gives [content] the owners of [screen]: lifecycle, view-model store and saved-state registry. */
@Composable
internal fun ProvideScreenOwners(screen: Screen, content: @Composable () -> Unit) {
    val hostLifecycle = LocalLifecycleOwner.current.lifecycle
    val hostViewModelOwner = LocalViewModelStoreOwner.current
    val saveableRegistry = LocalSaveableStateRegistry.current
    val owners = remember(screen.screenKey) {
        ScreenModelStore.getOrCreate(screen.screenKey).also {
            it.restoreOnce(saveableRegistry?.consumeRestored(SAVED_STATE_KEY) as? Bundle)
        }
    }
    (hostViewModelOwner as? HasDefaultViewModelProviderFactory)?.let {
        owners.parentFactory = it.defaultViewModelProviderFactory
        owners.parentExtras = it.defaultViewModelCreationExtras
    }
    DisposableEffect(saveableRegistry, owners) {
        val entry = saveableRegistry?.registerProvider(SAVED_STATE_KEY) { owners.save() }
        onDispose { entry?.unregister() }
    }
    DisposableEffect(hostLifecycle, owners) {
        val observer = LifecycleEventObserver { _, _ -> owners.follow(hostLifecycle.currentState) }
        hostLifecycle.addObserver(observer)
        onDispose {
            hostLifecycle.removeObserver(observer)
            owners.hide()
        }
    }
    CompositionLocalProvider(
        LocalLifecycleOwner provides owners,
        LocalViewModelStoreOwner provides owners,
        LocalSavedStateRegistryOwner provides owners,
        LocalScreenOwners provides owners,
        content = content,
    )
}
