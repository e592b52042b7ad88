/*
 * Holds playback UI state for a channel screen as two state flows exposed as LiveData, plus a
 * command channel exposed as a flow. Banner entities received on a private event channel are
 * collected for the life of viewModelScope. Each one is turned into a player-controller call
 * chosen by its banner type.
 */
package valvovia

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

internal class ChannelPlaybackViewModel(
    private val analytics: AnalyticsTracker,
    private val playerEvents: h7,
    private val adBreakState: StringMessenger,
    private val clock: TimedRequestHandler,
    private val timer: BillingRepository2,
    private val playerController: TabNavigator,
    private val adController: PlaybackController,
    private val contentRepository: ViewStateHandler,
    private val configProvider: ConfigProvider,
) : BaseViewModel() {

    private val pauseRollFlow = MutableStateFlow<ShowcaseFeatureState>(ShowcaseFeatureState.EMPTY)
    val pauseRollState = pauseRollFlow.asLiveData()

    private val resumeFlow = MutableStateFlow<ResumeStatus>(ResumeStatus.Play)
    val resumeState = resumeFlow.asLiveData()

    private val commandChannel = Channel<ChannelPlaybackCommand>()
    /**
     * receiveAsFlow gives each command to only one collector. Because the channel has default
     * capacity, a send waits until a collector takes the command.
     */
    val commandFlow = commandChannel.receiveAsFlow()

    private val eventChannel = Channel<ShowcaseFeatureBannerEntity>()

    init {
        // This block must stay below eventChannel's declaration, because property initializers and
        // init blocks run top to bottom.
        eventChannel.receiveAsFlow()
            .onEach { bannerEntity -> handlePlayerCommand(bannerEntity) }
            .launchIn(viewModelScope)
    }

    private fun handlePlayerCommand(bannerEntity: ShowcaseFeatureBannerEntity) {
        // EPISODE and PLATEAU share showEpisodeTime, only TVSHOW also passes the link's seasonId,
        // and any other type is ignored.
        when (bannerEntity.type ) {
            ShowcaseFeatureBannerEntity.BannerType.MOVIE -> playerController.showMovieTime(bannerEntity.contentId)
            ShowcaseFeatureBannerEntity.BannerType.TVSHOW -> playerController.showSeasonEpisode(
                bannerEntity.bannerLink.seasonId,
                bannerEntity.contentId
            )

            ShowcaseFeatureBannerEntity.BannerType.TRAILER -> playerController.showTrailerTime(
                bannerEntity.contentId
            )

            ShowcaseFeatureBannerEntity.BannerType.EPISODE,
            ShowcaseFeatureBannerEntity.BannerType.PLATEAU ->
                playerController.showEpisodeTime(bannerEntity.contentId)

            else -> Unit
        }
    }

    /**
     * Each call tags the event with a freshly generated SessionId and runs function inside the
     * tracker's callback.
     */
    private fun sendAnalytics(
        collectionId: EventType4,
        function: () -> Unit
    ) = analytics.trackEventDefaults(
        collectionId,
        sessionId = SessionId.generate(),
    ) { function() }
}
