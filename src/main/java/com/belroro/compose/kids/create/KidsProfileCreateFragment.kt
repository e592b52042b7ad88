/*
 * Shows the kids profile creation screen as Compose content inside a Hilt fragment. The view
 * model's screen state is collected as Compose state, so each new value recomposes the screen, and
 * user actions from the screen go back to the view model's accept method.
 */
package com.belroro.compose.kids.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.compose.content
import com.belroro.compose.kids.create.composable.KidsProfileCreateScreenContent
import com.belroro.widget.compose.theme.Theme
import com.belroro.widget.compose.widget.utils.statusBarPadding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class KidsProfileCreateFragment : Hilt_KidsProfileCreateFragment<KidsProfileCreateViewModel>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        // Always uses the light theme, whatever the system setting.
        Theme(darkTheme = false) {
            val screenState by viewModel.screenState.collectAsState()
            // Chains the widget library's status bar padding with Compose's own status bar inset
            // padding.
            val headerModifier = Modifier.statusBarPadding().statusBarsPadding()
            KidsProfileCreateScreenContent(
                screenState = screenState,
                actionsListener = viewModel::accept,
                modifier = headerModifier
            )
        }
    }

    companion object {
        const val TAG = "KidsProfileCreateFragment"
    }
}
