/*
 * Parcelable navigation screen that hosts the search UI. It gets a Hilt view model, passes it the
 * screen context and screen key once the screen launches, collects its state, and renders the
 * content composable with that state and the model's action handler. Back presses go to the model
 * only while the state allows it.
 */
package com.belroro.compose.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.belroro.compose.search.composables.SearchScreen as SearchScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.utils.analytics.models.ShowcaseScreenContext
import com.belroro.widget.compose.theme.LocalScreenAnalytics
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect

import kotlinx.parcelize.Parcelize

@Parcelize
class SearchScreen : BaseScreen(SearchScreen::class) {
    companion object {
        val screenContext = ShowcaseScreenContext(
            "/search",
            ShowcaseScreenContext.ScreenType.Search,
        )
    }

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val model: SearchViewModel = hiltViewModel()
        LaunchedScreenEffect {
            model.updateScreenContext(screenContext)
            model.activateScreen(screenKey.value)
        }
        val state = model.state.collectAsState()

        val enableBack = state.value.backHandlerEnabled
        // The flag is read again on each recomposition, so while backHandlerEnabled is false this
        // handler is off and the back press falls through to other handlers.
        BackHandler(enableBack) { model.onAction(SearchScreenActions.OnNavigateBack) }

        CompositionLocalProvider(
            LocalScreenAnalytics provides screenContext,
        ) {
            SearchScreenContent(state.value, model::onAction, Modifier.imePadding())
        }
    }
}
