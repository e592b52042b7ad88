/*
 * Shows the avatar settings screen with Compose inside a Hilt-injected fragment. The view model's
 * avatars flow is collected into state tied to the view lifecycle and passed to
 * SettingsAvatarsScreen. The screen's user actions go back to the view model through accept.
 */
package com.belroro.compose.settings.profile.avatars

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.profile.avatars.composables.SettingsAvatarsScreen
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsAvatarsFragment :
	Hilt_SettingsAvatarsFragment<SettingsAvatarsViewModel>() {

	companion object {
		/**
		 * Built from the simple class name, so each fragment class gets its own value.
		 */
		val tag: String = SettingsAvatarsFragment::class.java.simpleName
	}

	/**
	 * Collection starts with an empty list, so the screen renders empty until the flow first emits
	 * while the view lifecycle is active.
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = content {
		Theme(false) {
			//noinspection SuspiciousCallableReferenceInLambda
			val itemsWithPremium = viewModel.avatars
				.collectAsStateWithLifecycle(
					emptyList(),
					lifecycleOwner = viewLifecycleOwner
				).value
			SettingsAvatarsScreen(
				avatars = itemsWithPremium,
				action = viewModel::accept,
			)
		}
	}

}
