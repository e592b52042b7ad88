/*
 * The home tab gets its view model from Hilt, gives it the fixed showcase context "/" of type
 * General, and draws the content root from the view model's collected state. The content sees that
 * same context through LocalShowcaseScreenContext, so the view model and the composables below
 * carry one screen context. User actions go back to the view model through accept.
 */
package com.belroro.compose.general

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.general.composables.GeneralScreen as GeneralScreenContentRoot
import com.belroro.navigation.BaseScreen
import com.belroro.utils.analytics.models.ShowcaseScreenContext
import com.belroro.widget.compose.theme.LocalShowcaseScreenContext
import kotlinx.parcelize.Parcelize

/**
 * The home tab of a regular profile: the showcase lines of the main section. Root of the general
 * tab's navigation stack.
 */
@Parcelize
class GeneralScreen : BaseScreen(GeneralScreen::class) {

    companion object {
        val screenContext = ShowcaseScreenContext("/", ShowcaseScreenContext.ScreenType.General)
    }

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel = hiltViewModel<GeneralViewModel>()
        // Assigned on every recomposition, before the state is collected; it is always the one
        // companion instance.
        viewModel.analyticsContext = screenContext
        val state by viewModel.screenState.collectAsState()
        CompositionLocalProvider(LocalShowcaseScreenContext provides screenContext) {
            GeneralScreenContentRoot(
                state,
                viewModel::accept,
                modifier.fillMaxSize(),
            )
        }
    }
}
