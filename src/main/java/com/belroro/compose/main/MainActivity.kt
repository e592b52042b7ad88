package com.belroro.compose.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import valvovia.ActivationDeepLink
import valvovia.ActivityComponentHolder
import valvovia.ActivityContent
import valvovia.ActivityViewModelLambda
import valvovia.AppInitializer
import valvovia.AppLogger
import valvovia.BaseActivity
import valvovia.ComponentManagerOwner
import valvovia.ContentDeepLink
import valvovia.ContentLambdaHolder
import valvovia.ContentType
import valvovia.ContextAvailableListener
import valvovia.CoroutineExtensions
import valvovia.Coroutines
import valvovia.DeepLink
import valvovia.DeepLinkHandlerImpl
import valvovia.EpisodeDeepLink
import valvovia.LazyViewModel
import valvovia.MainActivityContent
import valvovia.MainActivityLaunchCoroutine
import valvovia.MainDeepLink
import valvovia.PathSegmentParser
import valvovia.ProcessHealth
import valvovia.PushLogTag
import valvovia.PushService
import valvovia.SeasonDeepLink
import valvovia.SocketController
import valvovia.TabStack
import valvovia.ViewModelFactories
import valvovia.ViewModelFactory
import valvovia.WindowApi29
import valvovia.WindowSetup

public class MainActivity : BaseActivity(), ComponentManagerOwner {

    @Volatile
    var cachedComponentManager: ActivityComponentHolder? = null

    lateinit var tabStack: TabStack

    lateinit var socketHandler: SocketController

    lateinit var processHealth: ProcessHealth

    lateinit var pushService: PushService

    lateinit var appInitializer: AppInitializer

    val componentManagerLock = Any()

    var injected: Boolean = false

    init {
        addOnContextAvailableListener(ContextAvailableListener(this, 0))
    }

    private val mainViewModel: MainViewModel by LazyViewModel(
        MainViewModel::class,
        ActivityViewModelLambda(this, 1),
        ActivityViewModelLambda(this, 0),
        ActivityViewModelLambda(this, 2),
    )

    override fun component(): Any {
        return componentManager().component()
    }

    override val defaultViewModelProviderFactory: ViewModelFactory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    override fun provideProcessHealth(): ProcessHealth {
        return processHealth
    }

    /**
     * Double-checked creation: the volatile field is read without the lock, and the lock is taken
     * only while it is null, so racing callers still build a single holder.
     */
    fun componentManager(): ActivityComponentHolder {
        if (cachedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = ActivityComponentHolder(this)
                }
            }
        }
        // Non-null here, because the block above assigns it whenever it was null.
        return cachedComponentManager!!
    }

    fun handleIntent(intent: Intent) {
        var targetIntent = intent
        val service = pushService
        var transition: DeepLink? = null
        // A push intent carries its target as the "push_url" extra. It is rebuilt as a bare Intent
        // holding only that URI, so a push without the extra has no data and returns just below.
        if (PushService.isPushIntent(this, intent)) {
            targetIntent = Intent()
            AppLogger.debug(PushLogTag.instance, "getUrlFromPushIntent. intent: $intent")
            val pushUrl = intent.getStringExtra("push_url")
            val uri: Uri? = if (pushUrl != null) Uri.parse(pushUrl) else null
            targetIntent.data = uri
        }

        val viewerState = mainViewModel
        val data = targetIntent.data ?: return
        val parser = viewerState.deepLinkParser
        val host = data.host
        if (host != null) {
            // The match uses contains, so any host that includes the environment host, subdomains
            // too, takes the web-link path; every other host goes to the custom-scheme path.
            if (host.contains(parser.environment.host)) {
                // "activate" anywhere in the path wins over the content rules; a missing code
                // becomes an empty string.
                if (data.pathSegments.contains("activate")) {
                    transition = ActivationDeepLink(data.getQueryParameter("code") ?: "")
                } else {
                    val query = data.query ?: ""
                    // Path segments keyed by their name, without the "watch" segment
                    val segments = data.pathSegments
                        .map { PathSegmentParser.parse(it) }
                        .filter { !it.key().contains("watch") }
                        .associateBy { it.key() }
                    // An absent or empty episode parameter gives 0, which the rules below read as
                    // "no episode".
                    val episode = data.getQueryParameter("episode")
                    val episodeId = if (!episode.isNullOrEmpty()) {
                        data.getQueryParameter("episode")?.toLong() ?: 0L
                    } else {
                        0L
                    }
                    // Branch order matters. Movies are checked first, and the episode rule must
                    // come before the season-only rule, whose condition it narrows. Example:
                    // series/1/season/2?episode=5 gives EpisodeDeepLink, while series/1/season/2
                    // gives SeasonDeepLink.
                    val link: DeepLink? = when {
                        segments.isEmpty() -> MainDeepLink.instance
                        segments.containsKey("movies") -> {
                            val movieId = segments["movies"]!!.id().toLong()
                            ContentDeepLink(movieId, ContentType.Movie)
                        }
                        segments.containsKey("series") && segments.containsKey("season") && episodeId > 0L -> {
                            val seriesId = segments["series"]!!.id().toLong()
                            val season = segments["season"]!!.id().toInt()
                            EpisodeDeepLink(segments["season"]!!.slug(), seriesId, season, episodeId)
                        }
                        segments.containsKey("series") && segments.containsKey("season") -> {
                            val seriesId = segments["series"]!!.id().toLong()
                            val season = segments["season"]!!.id().toInt()
                            SeasonDeepLink(seriesId, season)
                        }
                        segments.containsKey("series") -> {
                            val seriesId = segments["series"]!!.id().toLong()
                            ContentDeepLink(seriesId, ContentType.Series)
                        }
                        else -> null
                    }
                    if (link != null) {
                        link.setQuery(query)
                        transition = link
                    }
                }
            } else {
                val scheme = data.scheme
                if (scheme != null) {
                    val schemeHost = data.host
                    if (schemeHost != null) {
                        val query = data.toString().split("?").getOrElse(1) { "" }
                        val firstSegment = data.pathSegments.firstOrNull() ?: ""
                        val play = data.pathSegments.contains("play")
                        // Only schemes containing this literal, ignoring case, are parsed. Other
                        // schemes leave transition null and go to the SDK below.
                        if (scheme.contains("obverix", true)) {
                            transition = parser.parseCustomScheme(schemeHost, query, firstSegment, play)
                        }
                    }
                }
            }
        }

        // A recognised link is sent to deepLinkEvents and handling stops. Anything unrecognised,
        // including unknown hosts, is passed to the SDK as the full URI string.
        if (transition != null) {
            viewerState.analytics.deepLinkSource = transition.analyticsName()
            viewerState.deepLinkEvents.sink.send(transition)
            return
        }
        (viewerState.deepLinkHandler as DeepLinkHandlerImpl).sdk.performDeepLinking(data.toString(), true)
    }

    fun onCreateComponent(bundle: Bundle?) {
        // super.onCreate must run before the saved state is prepared, which is why onCreate calls
        // this first.
        super.onCreate(bundle)
        componentManager().prepareSavedState()
    }

    override fun onCreate(bundle: Bundle?) {
        onCreateComponent(bundle)

        // Only on a fresh start. A restored activity already handled its launching intent, so
        // handling it again would replay the deep link.
        if (bundle == null) {
            handleIntent(intent)
        }

        Coroutines.launch(CoroutineExtensions.lifecycleScope(this), null, null, MainActivityLaunchCoroutine(this, null, 1), 3)

        lifecycle.a(mainViewModel)

        Coroutines.launch(CoroutineExtensions.lifecycleScope(this), null, null, MainActivityLaunchCoroutine(this, null, 3), 3)

        val content = MainActivityContent(5, this)
        ActivityContent.setContent(this, ContentLambdaHolder(content, true, 1836563281))

        WindowSetup.setDecorFitsSystemWindows(window, false)
        // With decor fitting turned off, content draws behind the system bars; colour 0 is fully
        // transparent in ARGB.
        window.navigationBarColor = 0

        // Navigation bar contrast enforcement exists only from API 29 (Q).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowApi29.disableNavigationBarContrast(window)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        val savedStateHolder = componentManager().savedStateHolder
        if (savedStateHolder != null) {
            savedStateHolder.c = null
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An already running activity receives later links here instead of through onCreate.
        handleIntent(intent)
    }
}
