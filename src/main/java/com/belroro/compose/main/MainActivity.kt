/*
 * Hosts the Compose UI and turns incoming intents into deep links. handleIntent unwraps push
 * intents to their URL and passes it to deepLinkOf, which maps it to a DeepLink. Recognised links
 * are emitted on the view model's deepLinkEvents; this happens for the launch intent on first
 * creation and for every onNewIntent. deepLinkOf separates web links from the app's own scheme,
 * and PathSegment.parse splits web paths into named id/slug parts that a when turns into a
 * destination. onCreate also registers the Yandex sign-in launcher, follows the orientation flow
 * while started, and attaches the view model as a lifecycle observer.
 */
package com.belroro.compose.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belroro.apprestart.ProcessHealth
import com.belroro.dialogs.DialogHost
import com.belroro.managers.auth.YandexAuthLauncher
import com.belroro.navigation.stack.RootNavStack
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.utils.DeepLink
import com.belroro.utils.OrientationController
import com.belroro.widget.compose.theme.AppTheme
import com.belroro.widget.compose.widget.InternetProblem
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

public class MainActivity : Hilt_MainActivity<MainViewModel>() {

    @Inject
    lateinit var rootNavStack: RootNavStack

    @Inject
    public override lateinit var processHealth: ProcessHealth

    val mainViewModel: MainViewModel by viewModels()

    fun handleIntent(intent: Intent) {
        var targetIntent = intent
        // A push intent carries its link in the push_url extra rather than as data, so a fresh
        // intent holds just that URI. A push without push_url ends up with null data and emits
        // nothing.
        if (intent.getBooleanExtra("isOpenedFromPush", false)) {
            targetIntent = Intent()
            Timber.d("getUrlFromPushIntent. intent: $intent")
            val pushUrl = intent.getStringExtra("push_url")
            val uri: Uri? = if (pushUrl != null) Uri.parse(pushUrl) else null
            targetIntent.data = uri
        }

        val viewerState = mainViewModel
        // An intent without a data URI stops here and emits nothing.
        val data = targetIntent.data ?: return
        val transition = deepLinkOf(data)

        // A recognised link is sent to deepLinkEvents; anything unrecognised is only logged.
        if (transition != null) {
            viewerState.deepLinkEvents.emit(transition)
            return
        }
        Timber.d("Unhandled deep link: $data")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered in onCreate because a result launcher must be registered before the activity
        // is started. Each sign-in result is passed on to YandexAuthLauncher.resultCallback.
        YandexAuthLauncher.resultLauncher =
            registerForActivityResult(YandexAuthSdk.create(YandexAuthOptions(this)).contract) { YandexAuthLauncher.resultCallback(it) }

        // When the activity is recreated the saved bundle is non-null, so the launch intent's link
        // is not emitted a second time.
        if (bundle == null) {
            handleIntent(intent)
        }

        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and resumes when it starts
            // again, so orientation requests apply only while it is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                OrientationController.orientationFlow.collect { orientation ->
                    requestedOrientation = orientation
                }
            }
        }

        // Lets the view model receive lifecycle callbacks. Its onStart runs start once, and its
        // onResume begins analytics tracking.
        lifecycle.addObserver(mainViewModel)

        val hostKey = javaClass.simpleName
        setContent {
            AppTheme {
                val state by mainViewModel.uiState.collectAsState()
                Box(modifier = Modifier.fillMaxSize()) {
                    rootNavStack.Content(Modifier.fillMaxSize())
                    // The InternetProblem overlay is drawn above the navigation stack while the
                    // network is down. Its refresh calls start, which resets the state and rereads
                    // the current network type.
                    if (state.isInternetProblem) {
                        InternetProblem(onRefresh = { mainViewModel.start() })
                    }
                    // Placed last in the Box, so dialogs are drawn above both the stack and the
                    // overlay.
                    DialogHost(hostKey = hostKey)
                }
            }
        }

        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = 0

        // isNavigationBarContrastEnforced exists only from API 29, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }

    /**
     * While the activity is already running, later links arrive here instead of through onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    companion object {
        /**
         * The deep link that a link's [data] names (a web link or the app's own scheme), or null when it
         * names none. The old main activity's view model reads links through it too.
         */
        fun deepLinkOf(data: Uri): DeepLink? {
            var transition: DeepLink? = null
            val host = data.host
            if (host != null) {
                // Web links (http/https, any host) take the web-link path; every other scheme goes to
                // the custom-scheme path.
                if (data.scheme == "https" || data.scheme == "http") {
                    // Any path with an activate segment is a TV binding link. A missing code
                    // parameter becomes an empty code.
                    if (data.pathSegments.contains("activate")) {
                        transition = DeepLink.OpenBindTv(data.getQueryParameter("code") ?: "")
                    } else {
                        // Path segments keyed by their name, without the "watch" segment
                        val segments = PathSegment.parse(data.pathSegments)
                            .filter { !it.key.contains("watch") }
                            .associateBy { it.key }
                        val episode = data.getQueryParameter("episode")
                        // A missing, empty or non-numeric episode parameter gives 0, which turns
                        // the episode rule off. For example, episode=abc falls through to the
                        // season link.
                        val episodeId = if (!episode.isNullOrEmpty()) {
                            data.getQueryParameter("episode")?.toLongOrNull() ?: 0L
                        } else {
                            0L
                        }
                        // Branch order matters. Movies are checked first, and the episode rule must
                        // come before the season-only rule, whose condition it narrows. Example:
                        // series/1/season/2?episode=5 gives an episode link, while series/1/season/2
                        // gives a season link.
                        val link: DeepLink? = when {
                            // There are no named segments when the path is empty or holds only
                            // watch or digit-led parts; in that case the general page opens. For
                            // repeated names, associateBy keeps the last segment.
                            segments.isEmpty() -> DeepLink.OpenGeneralPage
                            segments.containsKey("movies") -> {
                                // For example, movies-17-title parses to key movies with id 17, so
                                // the movie with id 17 opens.
                                val movieId = segments["movies"]!!.id.toLong()
                                DeepLink.OpenVideoContent(movieId, CatalogueType.MOVIES)
                            }
                            segments.containsKey("series") && segments.containsKey("season") && episodeId > 0L -> {
                                val seriesId = segments["series"]!!.id.toLong()
                                val season = segments["season"]!!.id.toInt()
                                // Trace for series-1/season-2?episode=5: parse gives series id 1
                                // and season id 2 with slug "2", so the link carries 1, 2, 5 and
                                // slug "2".
                                DeepLink.OpenVideoContentEpisode(seriesId, season, episodeId, segments["season"]!!.slug)
                            }
                            segments.containsKey("series") && segments.containsKey("season") -> {
                                val seriesId = segments["series"]!!.id.toLong()
                                val season = segments["season"]!!.id.toInt()
                                DeepLink.OpenVideoContentSeriesAndSeason(seriesId, season)
                            }
                            segments.containsKey("series") -> {
                                val seriesId = segments["series"]!!.id.toLong()
                                DeepLink.OpenVideoContent(seriesId, CatalogueType.SERIES)
                            }
                            else -> null
                        }
                        if (link != null) {
                            transition = link
                        }
                    }
                } else {
                    val scheme = data.scheme
                    if (scheme != null) {
                        val schemeHost = data.host
                        if (schemeHost != null) {
                            // An empty path gives an empty first segment, and play is true when
                            // any segment equals play.
                            val firstSegment = data.pathSegments.firstOrNull() ?: ""
                            val play = data.pathSegments.contains("play")
                            // Only schemes containing this literal, ignoring case, are parsed. Other
                            // schemes leave transition null.
                            if (scheme.contains("obverix", true)) {
                                // The host, the first path segment and the play flag go to
                                // DeepLink.fromRoute, which picks the destination.
                                transition = DeepLink.fromRoute(schemeHost, firstSegment, play)
                            }
                        }
                    }
                }
            }
            return transition
        }
    }

    /**
     * One named web-link path part: "series-42-title" or "series/42-title" both give key "series",
     * id "42" and slug "42-title" (the text holding the number). A name with no number has id "0".
     */
    private class PathSegment(val key: String, val id: String, val slug: String) {
        companion object {
            private val numberRegex = Regex("\\d+")

            fun parse(pathSegments: List<String>): List<PathSegment> {
                val result = mutableListOf<PathSegment>()
                var i = 0
                while (i < pathSegments.size) {
                    val segment = pathSegments[i]
                    val number = numberRegex.find(segment)
                    // There are three cases: a name with a number inside it, a name with no
                    // digits, or a segment that starts with digits. The last case adds no entry
                    // unless the preceding name already took it.
                    if (number != null && number.range.first > 0) {
                        // The name and the number share one segment.
                        val key = segment.substring(0, number.range.first).trimEnd('-', '_')
                        result += PathSegment(key, number.value, segment.substring(number.range.first))
                    } else if (number == null) {
                        // The number, if any, leads the following segment.
                        val next = pathSegments.getOrNull(i + 1)
                        val nextNumber = next?.let { numberRegex.find(it) }
                        // The next segment counts only when it starts with its number. For
                        // example, season followed by 2 gives key season with id 2, while season
                        // followed by ep2 gives season with id 0, and ep2 is then read on its own
                        // as key ep with id 2.
                        if (next != null && nextNumber != null && nextNumber.range.first == 0) {
                            result += PathSegment(segment, nextNumber.value, next)
                            // Together with the increment below, this skips the number segment
                            // just consumed.
                            i++
                        } else {
                            result += PathSegment(segment, "0", segment)
                        }
                    }
                    i++
                }
                return result
            }
        }
    }
}
