package com.belroro.compose.player.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.player.ControlShowType
import com.belroro.compose.player.PlayerViewModel
import com.belroro.compose.player.settings.composables.PlayerSettingsScreenContent
import com.belroro.extensions.argument
import com.belroro.mvvm.BaseFragment
import com.belroro.utils.player.FormatArgs
import com.belroro.utils.player.toTrackType
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
@UnstableApi
class PlayerSettingsFragment : BaseFragment<PlayerSettingsViewModel>() {

    @Inject
    lateinit var assistedFactory: PlayerSettingsViewModel.Factory

    private val playerViewModel: PlayerViewModel by activityViewModels<PlayerViewModel>()

    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The same activity-scoped PlayerViewModel fills both factory parameters, so the
            // settings screen acts on the player the host activity already owns.
            return assistedFactory.create(playerViewModel, playerViewModel) as T
        }
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return factory
    }

    private val forceRusSubtitles: Boolean by argument("BUNDLE_FORCE_RUS_SUBTITLES", false)

    private val isFromCache: Boolean by argument("BUNDLE_VIDEO_IS_FROM_CACHE_KEY", false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = content {

        val viewModel = viewModel
        val fromCache = isFromCache
        // Playback from cache marks the screen as unavailable.
        viewModel.mutableState.update {
            it.copy(isAvailable = !fromCache)
        }
        viewModel.isFromCache = fromCache

        val formats = viewModel.formats
        val exoPlayerHelper = viewModel.exoPlayerHelper

        // Video track forced through a selection override, null while the player picks the quality itself
        val selectedVideoArgs = exoPlayerHelper.player?.let { player ->
            val overrides = player.trackSelectionParameters.overrides
            // With no selection override the player picks quality itself, so the track groups are
            // not scanned.
            if (overrides.isEmpty()) return@let null
            val currentTracks = player.currentTracks
            currentTracks.groups
                .filter { it.type == C.TRACK_TYPE_VIDEO }
                .firstNotNullOfOrNull { group ->
                    val trackGroup = group.mediaTrackGroup
                    val trackIndex = overrides[trackGroup]?.trackIndices?.firstOrNull()
                    // Only the first overridden index is used, and it is range-checked before
                    // getFormat so a stale override yields null.
                    if (trackIndex == null || trackIndex < 0 || trackIndex >= trackGroup.length) {
                        null
                    } else {
                        val format = trackGroup.getFormat(trackIndex)
                        FormatArgs(
                            C.TRACK_TYPE_VIDEO.toTrackType(),
                            currentTracks.groups.indexOf(group),
                            trackIndex,
                            format,
                            exoPlayerHelper.trackNameProvider.getTrackName(format),
                        )
                    }
                }
        }

        // Slot 0 means automatic; a chosen format at formats[2] gives 3. A selectedArgs absent
        // from formats gives -1 + 1 = 0, and a null selectedArgs gives C.INDEX_UNSET.
        val quality = if (selectedVideoArgs == null || viewModel.isFromCache) {
            0
        } else {
            exoPlayerHelper.selectedArgs?.let { selectedArgs ->
                formats.indexOf(selectedArgs) + 1
            } ?: C.INDEX_UNSET
        }

        // Names are looked up by format height; a height with no name becomes an empty string and
        // is dropped below.
        val languages = viewModel.formats.map { args -> viewModel.languageNames[args.format.height] ?: "" }

        val voices = languages.toMutableList()
            .apply {
                // The name stored under key 0 goes first, matching the automatic slot 0, except
                // for cached playback.
                if (!viewModel.isFromCache) {
                    add(0, viewModel.languageNames[0] ?: "")
                }
            }
            .filter { it.isNotEmpty() }

        viewModel.mutableState.update {
            it.copy(
                audioIndex = quality,
                voiceNames = voices,
            )
        }

        viewModel.forceRusSubtitles = forceRusSubtitles
        viewModel.initSubtitles(viewModel.forceRusSubtitles)

        Theme(false) {
            val viewModel = viewModel
            val state = viewModel.state.collectAsState().value

            PlayerSettingsScreenContent(screenState = state, onScreenActionTrigger = viewModel::accept)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.playerViewModel.let {
            it.enablePlayerUpdates()
            it.enableGestures()
            it.enableTimer()
            it.enableSubtitles()
        }
    }

    /**
     * Controls go back to delayed hiding while this screen is paused.
     */
    override fun onPause() {
        super.onPause()
        viewModel.playerViewModel.let {
            it.setTopControlsShowType(ControlShowType.DELAYED)
            it.setBottomControlsShowType(ControlShowType.DELAYED)
            it.setCenterControlsShowType(ControlShowType.DELAYED)
        }
    }

    companion object {
        val TAG: String = PlayerSettingsFragment::class.java.simpleName
    }
}
