/*
 * Initializes the NPAW analytics plugin whenever an instance is built and keeps mutable video
 * options, channel and adapter for the player to set later. It also picks the subtitle text shown
 * for a playback entity.
 */
package valvovia


import com.belroro.repositories.settings.player.PlayerSettingsRepository
import com.belroro.managers.auth.AccountManager
import android.app.Application
import com.npaw.NpawPluginProvider
import com.npaw.analytics.video.VideoAdapter
import com.npaw.analytics.video.VideoOptions
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.util.extensions.Log

class PlayerAnalyticsConfig(
    private val application: Application,
    private val accountManager: AccountManager,
    private val settingsRepository: PlayerSettingsRepository,
) {

    var videoOptions: VideoOptions? = null

    var channel: TvChannel? = null
    var videoAdapter: VideoAdapter? = null

    /**
     * Logging is set to silent, so the plugin prints nothing.
     */
    init {
        NpawPluginProvider.initialize(
            "ACCOUNT_CODE",
            application,
            AnalyticsOptions().apply {
                host = "analytics-wrapper.example"
            },
            logLevel = Log.Level.SILENT,
        )
    }

    fun pickSubtitle(entity: PlayBackEntity): String {
        val episodeTitle = entity.episodeTitle.takeIf { it.isNotBlank() }
        val channelTitle = channel?.current?.title?.takeIf { it.isNotBlank() }

        // Blank values are skipped: with an empty episode title and a channel current title of
        // "News", the result is "News"; if both are blank or channel is null, entity.title is used
        // as is.
        val title = episodeTitle ?: channelTitle ?: entity.title

        return title
    }
}
