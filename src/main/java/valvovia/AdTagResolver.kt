/*
 * A full-size FrameLayout that relays playback transitions to subscribers and resolves VAST ad
 * tags by following wrapper chains until an inline ad is found. attach should run before loadVast:
 * it stores the session and AdTagContext and sets up the shared VastErrorReporter. The context's
 * options resolve wrapper URLs, and its trackingSpec receives error tracking. Each lifecycle
 * callback dispatches a TransitionEntry with its own code to the Multicast, and onStop and onEnd
 * also launch a ResolverEventTask on the IO dispatcher.
 */
package valvovia

import android.content.Context
import android.widget.FrameLayout
import java.io.StringReader
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.coroutines.CoroutineContext
import org.xml.sax.InputSource
import ru.valvoro.tvis.models.EmptyVastError
import ru.valvoro.tvis.models.RequestErrorOrTimeout
import ru.valvoro.tvis.models.VastValidationError
import ru.valvoro.tvis.models.WrapperNestingLimitError
import ru.valvoro.tvis.models.XmlParsingError

class AdTagResolver(
    context: Context
) : FrameLayout(context, null, 0), Transition, PlaybackEventListener, CoroutineScopeOwner {

    /**
     * Null until attach runs; loadVast then skips error tracking, uses the raw wrapper URL and
     * sends an empty request URL.
     */
    var config: AdTagContext? = null
    var session: AdSession? = null

    override val coroutineContext: CoroutineContext

    init {
        val job = ComposeSerialUtils.createJob()
        // Work launched through this scope defaults to the main dispatcher under a job made here;
        // the IO launches below pass their own dispatcher.
        coroutineContext = MainDispatcherHolder.dispatcher.plus(job)
        StringBuilderUtils.initialize()
    }

    val timestamps = HashMap<Any, Any>()

    override val multicast: Multicast = Multicast()

    init {
        layoutParams = LayoutParams(-1, -1)
    }

    /**
     * Each value is built on first access, not during construction, by a ResolverInitializer given
     * this resolver and a distinct number.
     */
    private val vastAdsLazy = lazy(ResolverInitializer(this, 3))
    private val vastMetasLazy = lazy(ResolverInitializer(this, 4))
    private val metaPromiseLazy = lazy(ResolverInitializer(this, 0))
    private val prepareAdLazy = lazy(ResolverInitializer(this, 2))
    private val playPromiseLazy = lazy(ResolverInitializer(this, 1))

    private val metaPromise: SuspendableSource
        get() = metaPromiseLazy.value as SuspendableSource

    private val playPromise: SuspendableSource
        get() = playPromiseLazy.value as SuspendableSource

    private val prepareAd: SuspendableSource
        get() = prepareAdLazy.value as SuspendableSource

    private val vastAds: AdCollection
        get() = vastAdsLazy.value as AdCollection

    private val vastMetas: AdCollection
        get() = vastMetasLazy.value as AdCollection

    override fun onStart(playback: Transition) {
        // Codes sent are onStart 3, onEnd 1, onPause 2 and onStop 0, while onResume sends nothing.
        multicast.dispatch(TransitionEntry(playback, 3))
    }

    override fun onStop(playback: Transition?) {
        multicast.dispatch(TransitionEntry(playback, 0))
        CoroutineLauncher.launch(this, IoDispatcherHolder.dispatcher, null, ResolverEventTask(this, playback, null, 0), 2)
    }

    override fun attach(frame: Any, newConfig: AdTagContext) {
        // Throws ClassCastException unless frame is an AdSession, and does so before config
        // changes.
        session = frame as AdSession
        config = newConfig
        VastErrorReporter.apply {
            adTagUri = newConfig.url
            isEnabled = false
            parameterContext = newConfig.options
        }
    }

    override fun onPause(playback: Transition?) {
        multicast.dispatch(TransitionEntry(playback, 2))
    }

    override fun onResume(playback: Transition?) {}

    override fun onEnd(playback: Transition) {
        multicast.dispatch(TransitionEntry(playback, 1))
        CoroutineLauncher.launch(this, IoDispatcherHolder.dispatcher, null, ResolverEventTask(this, playback, null, 1), 2)
    }

    suspend fun awaitMetaPromise(): Any? = metaPromise.loadSuspending()

    suspend fun awaitPlayPromise() {
        playPromise.loadSuspending()
    }

    /**
     * Sets each media key from prepareAd to the time elapsed since startedAt: startedAt 1000 with
     * a clock of 4500 gives 3500. The clock is read per entry.
     */
    suspend fun updateTimestamps(startedAt: Long) {
        val promiseResult = prepareAd.loadSuspending() as HashMap<*, *>
        for (entry in promiseResult.entries) {
            val key = entry.key as AdMediaKey
            key.startTimeMillis = System.currentTimeMillis() - startedAt
        }
    }

    /**
     * Recursive: a wrapper is fetched, its first ad gets the wrapper applied, and that ad is
     * resolved at depth + 1. An inline ad is returned at any depth, while a null or other node
     * ends with EmptyVastError. Failures report or track their error and return null.
     */
    suspend fun loadVast(
        parent: VastAdNode?,
        depth: Int
    ): InlineAd? {
        if (parent != null) {
            // A non-null node replaces the reporter's tracker stack with its own error trackers,
            // so later reports use this level's trackers; a null node keeps the previous stack.
            VastErrorReporter.currentStack.clear()
            VastErrorReporter.currentStack.addAll(parent.errorTrackers)
        }

        // Wrapper chains are followed at most five levels deep.
        if (depth >= 5 && parent is WrapperAd) {
            // Starting from depth 0, wrappers at depths 0 to 4 are fetched, and a wrapper reached
            // at depth 5 stops here.
            VastErrorReporter.report(WrapperNestingLimitError())
            val nestedConfig = config
            if (nestedConfig != null) {
                parent as WrapperAd
                nestedConfig.trackingSpec.sendErrorTracking(WrapperNestingLimitError())
            }
            return null
        }

        if (parent is InlineAd) {
            config?.trackingSpec?.onInlineAd?.invoke(parent)
            return parent
        }

        if (parent !is WrapperAd) {
            VastErrorReporter.report(EmptyVastError())
            config?.trackingSpec?.sendErrorTrackingAsync(EmptyVastError())
            return null
        }

        try {
            // Falls back to the raw adTagUri when there is no config or the options yield null.
            val targetUrl = config?.options?.resolve(parent.adTagUri) ?: parent.adTagUri
            val response = try {
                val requestConfig = config
                val requestUrl = if (requestConfig != null) requestConfig.url else ""
                // The fetch runs in a detached scope on the IO dispatcher and is awaited. Any
                // exception, a failed cast included, tracks RequestErrorOrTimeout without a
                // reporter entry and returns from loadVast.
                CoroutineLauncher.async(
                    DetachedScope.instance,
                    IoDispatcherHolder.dispatcher,
                    null,
                    VastFetchTask(targetUrl, false, requestUrl, null),
                    2
                ).await() as FetchResponse
            } catch (e: Exception) {
                config?.trackingSpec?.sendErrorTracking(RequestErrorOrTimeout())
                return null
            }

            // Only status 408 is rejected here; other codes go on to parsing with whatever body
            // came back.
            if (response.statusCode == 408) {
                VastErrorReporter.report(RequestErrorOrTimeout())
                config?.trackingSpec?.sendErrorTracking(RequestErrorOrTimeout())
                return null
            }

            val document = try {
                newVastDocumentBuilder()
                    .parse(InputSource(StringReader(response.body)))
            } catch (e: Exception) {
                VastErrorReporter.report(XmlParsingError())
                config?.trackingSpec?.sendErrorTracking(XmlParsingError())
                return null
            }

            if (XmlNodes.findElement(document, "VAST") == null) {
                VastErrorReporter.report(VastValidationError())
                config?.trackingSpec?.sendErrorTracking(VastValidationError())
                return null
            }

            // The body is parsed again, and the document's first child node goes to parseVastAds;
            // only the first ad found is used.
            val firstChild = newVastDocumentBuilder()
                .parse(InputSource(StringReader(response.body)))
                .firstChild
            val resolvedContent = MediaUtilities.parseVastAds(firstChild).ads.firstOrNull() as VastAdNode?
            resolvedContent?.applyWrapper(parent)
            return loadVast(resolvedContent, depth + 1)
        } catch (e: Exception) {
            VastErrorReporter.report(EmptyVastError())
            config?.trackingSpec?.sendErrorTracking(EmptyVastError())
            return null
        }
    }

    // Fetched VAST documents must not pull in external entities.
    private fun newVastDocumentBuilder(): DocumentBuilder {
        // A new factory is made per call; if the parser rejects a feature, the builder is still
        // created.
        val factory = DocumentBuilderFactory.newInstance()
        try {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        } catch (e: Exception) {
            // Not every platform parser supports these features.
        }
        return factory.newDocumentBuilder()
    }

    /**
     * These accessors let other code reach the private lazy values, and a call builds the value if
     * it doesn't exist yet.
     */
    companion object {
        const val NO_FLAGS = 0

        @JvmStatic
        fun prepareAdOf(resolver: AdTagResolver): SuspendableSource = resolver.prepareAd

        @JvmStatic
        fun vastAdsOf(resolver: AdTagResolver): AdCollection = resolver.vastAds

        @JvmStatic
        fun vastMetasOf(resolver: AdTagResolver): AdCollection = resolver.vastMetas
    }
}
