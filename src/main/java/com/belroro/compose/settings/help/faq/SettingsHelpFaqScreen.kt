/*
 * Renders the FAQ screen: it gets the view model through Hilt, collects its state flow so each new
 * state recomposes FaqScreenContent, and turns every user action into a call on the view model's
 * router, launcher or refresh method.
 */
package com.belroro.compose.settings.help.faq

import com.belroro.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.settings.help.faq.composables.FaqScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.bottomspacer.bottomContentPadding
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsHelpFaqScreen: BaseScreen(SettingsHelpFaqScreen::class) {
  @Composable
  override fun ScreenContent(modifier: Modifier) {
    val viewModel = hiltViewModel<SettingsHelpFaqViewModel>()
    val state by viewModel.state.collectAsState()
    FaqScreenContent(
      modifier = modifier.bottomContentPadding(),
      state = state,
      action = {
        when(it){
          // The when covers every subclass of the sealed action class, so adding an action means
          // adding a branch here; the site action passes both a string resource and a literal URL
          // to openUrl.
          SettingsHelpFaqScreenAction.OnBackClick -> viewModel.settingsRouter.close()
          SettingsHelpFaqScreenAction.OnGoToSiteClick -> {
            viewModel.appLauncher.openUrl(R.string.main_url, "https://www.videoservice.example")
          }
          SettingsHelpFaqScreenAction.OnRefresh -> viewModel.refresh()
        }
      }

    )
  }
}
