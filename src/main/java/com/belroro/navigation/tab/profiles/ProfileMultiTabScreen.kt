/*
 * Multi-screen container for profiles that draws only its currently selected child screen and
 * passes the caller's modifier through; Parcelize lets it be written to a Parcel.
 */
package com.belroro.navigation.tab.profiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.multiscreen.MultiScreen
import com.github.terrakok.modo.multiscreen.MultiScreenAction
import com.github.terrakok.modo.multiscreen.MultiScreenState
import kotlinx.parcelize.Parcelize

@Parcelize
class ProfileMultiTabScreen(
    private val navModel: NavModel<MultiScreenState, MultiScreenAction>
) : MultiScreen(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        SelectedScreen(modifier)
    }
}
