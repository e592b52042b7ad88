/*
 * Shows one broadcast category chosen by its slug. On screen creation the slug is copied into the
 * view model, a load starts and the screen context is registered. The collected state is then
 * rendered by BroadcastScreen, with the same context provided to descendants through a composition
 * local.
 */
package com.belroro.compose.video.broadcast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.belroro.navigation.BaseScreen
import com.belroro.utils.analytics.models.ShowcaseScreenContext
import com.belroro.widget.compose.theme.LocalShowcaseScreenContext
import com.belroro.compose.video.broadcast.composables.BroadcastScreen
import com.github.terrakok.modo.lifecycle.OnScreenCreated

import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

@Parcelize
class BroadcastCategoryScreen(
    val slug: String = ""
) : BaseScreen(BroadcastCategoryScreen::class, slug) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val context = ShowcaseScreenContext(
            urlPath = "/dazn/${slug}",
            screenType = ShowcaseScreenContext.ScreenType.Broadcast
        )
        // Keying by screenKey gives each screen instance its own view model within the same owner,
        // so separate category screens do not share state.
        val viewModel: BroadcastCategoryViewModel = hiltViewModel(key = screenKey.toString())

        OnScreenCreated {
            // With an empty slug nothing is loaded and the state keeps its EMPTY defaults; only
            // the screen context is set.
            if (slug.isNotEmpty()) {
                viewModel.slug = slug
                viewModel.mutableState.update {
                    it.copy(
                        slug = viewModel.slug
                    )
                }

                viewModel.refresh()
            }
            viewModel.updateScreenContext(context)
        }

        val state = viewModel.state.collectAsState()
        CompositionLocalProvider(
            LocalShowcaseScreenContext provides context
        ) {
            BroadcastScreen(state.value, viewModel::handleAction)
        }
    }
}
