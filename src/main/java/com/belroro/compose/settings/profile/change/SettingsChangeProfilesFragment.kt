/*
 * Shows the profile-switching settings screen with Compose inside a Hilt-injected fragment. On
 * composition it sets an analytics screen context built from the profiles menu item's path. It
 * then collects the view model's profiles flow against the view lifecycle and renders
 * changeProfilesScreen. General actions go to accept, while profile taps go to onProfileClick.
 */
package com.belroro.compose.settings.profile.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.MenuItems
import androidx.compose.ui.Modifier
import com.belroro.compose.settings.profile.change.composables.changeProfilesScreen
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsChangeProfilesFragment :
	Hilt_SettingsChangeProfilesFragment<SettingsChangeProfilesViewModel>() {

	companion object {
		val tag: String = SettingsChangeProfilesFragment::class.java.simpleName
		/**
		 * Created once per class, from MENU_PROFILES.urlPath, and shared by every instance of this
		 * fragment.
		 */
		val screenContext = SimpleScreenContext(MenuItems.MENU_PROFILES.urlPath)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = content {
		// Called from the composable content itself, so it runs whenever this content composes,
		// before the themed screen.
		setAnalyticsContext(screenContext)
		Theme(false) {
			//noinspection SuspiciousCallableReferenceInLambda
			val profiles = viewModel
				.profiles
				.collectAsStateWithLifecycle(
					emptyList(),
					lifecycleOwner = viewLifecycleOwner
				)
				.value
			// A bare Modifier adds no layout changes, and profiles start as an empty list until
			// the flow emits.
			changeProfilesScreen(
				modifier = Modifier,
				profiles = profiles,
				action = viewModel::accept,
				onProfileClick = viewModel::onProfileClick,
			)
		}
	}
}
