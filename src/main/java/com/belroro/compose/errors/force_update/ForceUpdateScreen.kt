/*
 * Shows the force-update screen. When the screen launches, it writes the button text into the view
 * model's state: the passed message, or a string resource if the message is empty. It then renders
 * that state and handles the store action by launching a view intent.
 */
package com.belroro.compose.errors.force_update

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.belroro.R
import com.belroro.compose.errors.force_update.composables.ForceUpdateScreenContent
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

@Parcelize
class ForceUpdateScreen(
    private val message: String,
    override val screenKey: ScreenKey
) : Screen {

  @Composable
  override fun Content(modifier: Modifier) {
    val viewModel = hiltViewModel<ForceUpdateViewModel>()
    // The effect runs when the screen is launched, not on every recomposition. Until it has run,
    // the button shows the empty default text.
    LaunchedScreenEffect {
      // Without a message the default button text is shown
      if (message.isEmpty()) viewModel.mutableState.update {
        it.copy(actionButtonText = viewModel.resReader.getString(R.string.error__force_update__action_button_text))
      } else
        viewModel.mutableState.update {
          it.copy(actionButtonText = message)
        }
    }
    // Collecting the flow recomposes the content when the effect above writes the button text.
    val state by viewModel.state.collectAsState()
    ForceUpdateScreenContent(
      state = state,
      action = { actions ->
        when (actions) {
          ForceUpdateActions.OpenPlayMarket -> {
            // The store page is opened with an ACTION_VIEW intent passed to the view model's
            // launcher, the same steps that accept takes.
            val intent = Intent(Intent.ACTION_VIEW).apply {
              data = Uri.parse("https://play.google.com/store/apps/details?id=com.belroro")
            }
            viewModel.appLauncher.launch("", intent)
          }
        }
      },
      modifier = modifier
    )
  }
}
