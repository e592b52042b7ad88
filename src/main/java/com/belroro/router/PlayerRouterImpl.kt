/*
 * Navigates the player's own screen stack, injected under PLAYER_NAV_STACK_NAME, pushing settings
 * screens with Forward actions. Closing goes back within that stack while it holds more than one
 * screen, and otherwise hands over to activityRouter, which finishes the current activity.
 */
package com.belroro.router

import androidx.media3.common.util.UnstableApi
import com.belroro.compose.player.settings.PlayerSettingsScreen
import com.belroro.compose.player.settings.speed.PlayerSettingsSpeedScreen
import com.belroro.compose.player.settings.subtitles.PlayerSettingsSubtitlesScreen
import com.belroro.navigation.BaseScreen
import com.github.terrakok.modo.stack.Back
import com.github.terrakok.modo.stack.Forward
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.back
import javax.inject.Inject
import javax.inject.Named

/**
 * Media3's UnstableApi opt-in marker; users of this class must opt in as well.
 */
@UnstableApi
class PlayerRouterImpl @Inject constructor(
	private val activityRouter: ActivityRouter,
	@Named(PLAYER_NAV_STACK_NAME) private val playerNavStack: StackScreen
) : PlayerRouter {

	override fun openSettings(isTvPosibili: Boolean, isTv: Boolean) {
		// isTv is passed to the screen as currentIsPlaying.
		pushScreen(
			PlayerSettingsScreen(
				isTvPosibili = isTvPosibili,
				currentIsPlaying = isTv
			)
		)
	}

	override fun openSubtitlesSettings() {
		pushScreen(PlayerSettingsSubtitlesScreen())
	}

	override fun openSpeedSettings(currentSpeed: Float) {
		pushScreen(PlayerSettingsSpeedScreen(currentSpeed))
	}

	override fun back() {
		playerNavStack.run {
			// Back takes the stack size minus one, clamped at zero: a stack of 3 gives Back(2), a
			// stack of 1 or 0 gives Back(0).
			val prev = navigationState.stack.size - 1
			dispatch(Back(if (prev <= 0) 0 else prev))
		}
	}

	private fun pushScreen(screen: BaseScreen) =
		playerNavStack.dispatch(Forward(screen))

	override fun close() {
		playerNavStack.run {
			if (navigationState.stack.size > 1) {
				back()
			} else {
				activityRouter.close()
			}
		}
	}
}
