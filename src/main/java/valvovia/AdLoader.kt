/*
 * Loads a video ad inside its own coroutine scope, which runs on CoroutineScopes.dispatcher under
 * a job owned by the instance. Four lazily created values are keyed by index 0 to 3 through
 * LazyInit, and getService reads the one at index 3. Construction stores the settings, fills in a
 * missing callback from the view's context, then starts loadJob, so loading begins as soon as the
 * object exists.
 */
package valvovia

import android.content.Context
import io.sentry.android.replay.o
import kotlin.coroutines.CoroutineContext
import ru.valvoro.tvis.views.TvisContainerView
import kotlinx.coroutines.CoroutineScope

class AdLoader(
    adSettings: VideoAdConfig,
    name: String,
    listener: SwipeListener
) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = CoroutineScopes.dispatcher + job

    val job: ContextElement = ComposeSerialUtils.createJob()

    val lazyTimer =
        LazyFactory2.create(LazyInit(this, 0))

    val lazyAdContext =
        LazyFactory2.create(LazyInit(this, 1))

    val lazyRequestBuilder =
        LazyFactory2.create(LazyInit(this, 2))

    val lazyService =
        LazyFactory2.create(LazyInit(this, 3))

    val listener: PlaybackEventListener
    val adSettings: VideoAdConfig
    val loadJob: LaunchedJob

    init {
        this.listener = listener
        this.adSettings = adSettings

        // adSettings must already be assigned at this point, because getViewContext reads the
        // field and not the constructor parameter.
        if (adSettings.callback == null) {
            val context = getViewContext()
            adSettings.callback = o(5, context)
        }

        loadJob = CoroutineBuilders.startAsync(this, null, null, LoadTaskLambda(name, adSettings, this, null, 1), 3)
    }

    fun getViewContext(): Context {
        return (adSettings.adSpec.get() as TvisContainerView).context
            ?: throw Throwable("You must specify a view to display ads")
    }

    fun getService(): SuspendableSource {
        return lazyService.value as SuspendableSource
    }

    suspend fun loadAd(): Any? {
        val service = getService()
        val resolver = service.loadSuspending() as AdTagResolver
        val dispatcher = DispatcherHolder.dispatcher
        val task = SuspendTask4(resolver, null, 4)
        return CoroutineBuilders.switchContext(dispatcher, task)
    }

    suspend fun notifyAfterDelay(timestamp: Long) {
        val service = getService()
        // A null or non-AdTagResolver result returns quietly here, while the cast in loadAd fails
        // instead.
        val resolver = service.loadSuspending() as? AdTagResolver ?: return
        resolver.updateTimestamps(timestamp)
    }
}
