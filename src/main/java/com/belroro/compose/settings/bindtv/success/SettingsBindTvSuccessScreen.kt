/*
 * Shows the bind-TV success content as a parcelable navigation screen. Every button tap goes
 * straight into the Hilt-provided view model's accept method.
 */
package com.belroro.compose.settings.bindtv.success

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.settings.bindtv.success.composables.SettingsBindTvSuccessContent
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.bottomspacer.bottomContentPadding
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsBindTvSuccessScreen : BaseScreen(SettingsBindTvSuccessScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        // hiltViewModel ties the instance to the current view model store owner, so recompositions
        // reuse the same model rather than creating a new one.
        val model = hiltViewModel<SettingsBindTvSuccessViewModel>()
        // Bottom content padding is added to the caller's modifier before the modifier is passed
        // down.
        SettingsBindTvSuccessContent(
            action = model::accept,
            modifier = modifier.bottomContentPadding()
        )
    }
}
