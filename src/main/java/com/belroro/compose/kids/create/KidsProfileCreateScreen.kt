package com.belroro.compose.kids.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belroro.compose.settings.profile.create.SettingsProfileDataScreen
import com.belroro.navigation.BaseScreen
import com.belroro.repositories.models.Profile
import kotlinx.parcelize.Parcelize

/**
 * Creating a kid profile from settings: the profile data screen in create mode, for an empty kid
 * profile (the name and avatar form, with the kid flag set).
 */
@Parcelize
class KidsProfileCreateScreen : BaseScreen(KidsProfileCreateScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        // Kept across recompositions, so the inner screen keeps one key.
        val dataScreen = remember { SettingsProfileDataScreen(Profile.EMPTY_KID) }
        dataScreen.ScreenContent(modifier)
    }
}
