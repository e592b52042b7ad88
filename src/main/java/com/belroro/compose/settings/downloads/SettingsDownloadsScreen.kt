/*
 * Renders the downloads settings screen with a view model obtained from Hilt. On screen launch it
 * sets the analytics screen context, then activates the model with this screen's key. It collects
 * the model's state and hands each value to the content composable, which reports user events back
 * through accept.
 */
package com.belroro.compose.settings.downloads

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.settings.downloads.composables.SettingsDownloadsContent
import com.belroro.compose.settings.menu.SettingsMenuItem
import com.belroro.navigation.BaseScreen
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsDownloadsScreen : BaseScreen(SettingsDownloadsScreen::class), Parcelable {

	@Composable
	override fun ScreenContent(modifier: Modifier) {
		val model = hiltViewModel<SettingsDownloadsViewModel>()

		LaunchedScreenEffect {
			model.updateScreenContext(SimpleScreenContext(SettingsMenuItem.DOWNLOADS.urlPath))
			model.activateScreen(screenKey.value)
		}
		// Reading state.value here makes this composable recompose whenever the model emits a new
		// state.
		val state = model.state.collectAsState()
		SettingsDownloadsContent(modifier, state.value, action = model::accept)
	}
}
