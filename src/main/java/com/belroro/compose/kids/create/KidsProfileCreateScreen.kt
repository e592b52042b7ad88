package com.belroro.compose.kids.create

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.kids.create.composable.KidsProfileCreateScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.widget.compose.theme.Theme
import com.belroro.widget.compose.widget.utils.statusBarPadding
import kotlinx.parcelize.Parcelize

/**
 * The kids profile prompt that Settings (the kids slot of the profile row) and the kids section
 * open above the tabs; as KidsProfileCreateFragment shows it.
 */
@Parcelize
class KidsProfileCreateScreen : BaseScreen(KidsProfileCreateScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel = hiltViewModel<KidsProfileCreateViewModel>()
        // Always light, like the fragment.
        Theme(darkTheme = false) {
            val screenState by viewModel.screenState.collectAsState()
            KidsProfileCreateScreenContent(
                screenState = screenState,
                actionsListener = viewModel::accept,
                modifier = modifier.statusBarPadding().statusBarsPadding(),
            )
        }
    }
}
