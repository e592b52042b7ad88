/*
 * Navigation screen that shows one legal document, with its LegalType and refreshing flag kept as
 * parcelable arguments that default to TOS and false. On launch it hands these arguments to the
 * Hilt view model, sets fullScreen in the state from refreshing, and then calls refresh. After
 * that it renders each state the view model emits and sends user actions to viewModel.accept.
 */
package com.belroro.compose.settings.legal.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.settings.legal.LegalType
import com.belroro.compose.settings.legal.content.composables.SettingsLegalContentScreen as SettingsLegalContentScreenContent
import com.belroro.navigation.BaseScreen
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsLegalContentScreen(
    val legalType: LegalType = LegalType.TOS,
    val refreshing: Boolean = false
) : BaseScreen(SettingsLegalContentScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel: SettingsLegalContentViewModel = hiltViewModel()
        // Hands the screen arguments to the view model and loads the content
        LaunchedScreenEffect {
            // This is set before refresh() runs, so anything refresh reads from legalType already
            // sees this screen's value.
            viewModel.legalType = legalType
            // Only fullScreen is changed by the copy, and every other state field keeps its
            // current value.
            viewModel.mutableState.update {
                it.copy(
                    fullScreen = refreshing
                )
            }
            viewModel.refresh()
        }


        val screenState = viewModel.state.collectAsStateWithLifecycle().value
            SettingsLegalContentScreenContent(
                state = screenState,
                action = viewModel::accept,
                modifier = modifier
            )
    }
}
