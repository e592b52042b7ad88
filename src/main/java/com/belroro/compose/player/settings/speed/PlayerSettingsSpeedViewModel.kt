package com.belroro.compose.player.settings.speed

import androidx.media3.common.util.UnstableApi
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.compose.player.settings.events.OnChangeSpeed
import com.belroro.compose.player.settings.events.PlayerSpeedEventsProducer
import com.belroro.router.PlayerRouter
import com.belroro.utils.ResourceReader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The playback speed choice of the player settings. A chosen speed goes out as OnChangeSpeed, and
 * the screen closes.
 */
@HiltViewModel
@UnstableApi
class PlayerSettingsSpeedViewModel @Inject internal constructor(
    resReader: ResourceReader,
    private val playerRouter: PlayerRouter,
    private val speedEventsProducer: PlayerSpeedEventsProducer,
) : BaseViewModel() {

    // Labels and speeds in the order they are listed.
    private val speeds: List<Pair<String, Float>> = listOf(
        resReader.getString(R.string.player_speed_low) to 0.5f,
        resReader.getString(R.string.player_speed_normal) to 1.0f,
        resReader.getString(R.string.player_speed_high) to 1.5f,
    )

    private val mutableState = MutableStateFlow(ScreenState(playbackSpeedItems = speeds.map { it.first }))
    val state: StateFlow<ScreenState> = mutableState.asStateFlow()

    /**
     * Marks the entry of the player's current speed; a speed that is not listed marks none.
     */
    fun setCurrentSpeed(speed: Float) {
        mutableState.update { it.copy(selectedIndex = speeds.indexOfFirst { item -> item.second == speed }) }
    }

    fun accept(action: ScreenActions) {
        when (action) {
            ScreenActions.OnBackClick -> playerRouter.back()
            is ScreenActions.OnSpeedSelected -> {
                // A position outside the list is ignored.
                val (label, speed) = speeds.getOrNull(action.position) ?: return
                mutableState.update { it.copy(selectedIndex = action.position) }
                speedEventsProducer.emit(OnChangeSpeed(speed, label))
                playerRouter.back()
            }
        }
    }
}
