/*
 * Hosts the kids home screen as a Compose view. It collects the view model's screen state, sends a
 * refresh action and renders KidsHomeScreenContent in a light AppTheme, and the content's actions
 * go back through viewModel.accept.
 */
package com.belroro.compose.kids.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.compose.content
import com.belroro.compose.kids.home.composable.KidsHomeScreenContent
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.AppTheme
import com.belroro.widget.compose.widget.utils.statusBarPadding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KidsHomeFragment : Hilt_KidsHomeFragment<KidsHomeViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        setAnalyticsContext(SCREEN_CONTEXT)
        // collectAsState turns the view model's state stream into Compose state, so the content
        // redraws whenever a new screen state is emitted.
        val screenState = viewModel.screenState.collectAsState()

        // Sent from the composition body, so this refresh action reaches the view model whenever
        // this block composes, including the first time.
        viewModel.accept(KidsHomeScreenActions.OnRefresh)

        AppTheme(darkMode = false) {
            KidsHomeScreenContent(
                state = screenState.value,
                action = viewModel::accept,
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarPadding(),
            )
        }
    }

    companion object {
        val TAG: String = KidsHomeFragment::class.java.simpleName
        /**
         * Analytics context for this screen, keyed by the root path "/".
         */
        val SCREEN_CONTEXT = SimpleScreenContext("/")
    }
}
