/*
 * Defines a parcelable navigation screen whose constructor arguments configure a Hilt support view
 * model when the screen first appears. The subject and top-bar flag go into the model's state,
 * while the flow and back behaviour are set on the model. The content then observes the model's
 * state and forwards user actions to accept.
 */
package com.belroro.compose.settings.help.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.belroro.compose.settings.help.support.composables.SettingsHelpSupportScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.SetSoftInputMode

import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsHelpSupportScreen(
    val showTopBar: Boolean = true,
    val openSupportSubject: OpenSupportSubject = OpenSupportSubject.NONE,
    val supportFlow: SupportFlow = SupportFlow.DefaultFlow,
    val closeOnBack: Boolean = true
) : BaseScreen(SettingsHelpSupportScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val model = hiltViewModel<SettingsHelpSupportViewModel>()
        // Keyed on the model, so this setup runs once for each view model instance rather than on
        // every recomposition.
        LaunchedEffect(model) {
            model.mutableState.update { currentState ->
                val index = SettingsHelpSupportViewModel.subjectButtons.indexOfFirst {
                    it.type == openSupportSubject
                }
                currentState.copy(
                    isForceShowBackButton = showTopBar,
                    subjectSelectedIndex = index
                )
            }
            model.supportFlow = supportFlow
            model.openedFromMain = closeOnBack

            // Called only after the selection, flow and back flag have all been set.
            model.updateSendEnabled()
        }
        SetSoftInputMode()
        val state = model.state.collectAsState()
        SettingsHelpSupportScreenContent(
            modifier = modifier,
            state = state.value,
            action = model::accept,
            forceShowBackButton = closeOnBack
        )
    }
}
