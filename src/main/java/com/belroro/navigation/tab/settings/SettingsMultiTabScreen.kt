/*
 * Settings tab laid out as a side menu and a content pane, where the menu reads the selected index
 * from the multi-screen navigation state but sends selection and back events to SettingsViewModel.
 * The view model's UI state flow is collected on each composition, and a network error swaps the
 * whole layout for a retry view whose refresh also goes to the view model.
 */
package com.belroro.navigation.tab.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.settings.SettingsScreenAction
import com.belroro.compose.settings.SettingsViewModel
import com.belroro.compose.settings.composables.SettingsScreenTabletMenu
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.currentDeviceConfig
import com.belroro.widget.compose.widget.InternetProblem
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.multiscreen.MultiScreen
import com.github.terrakok.modo.multiscreen.MultiScreenAction
import com.github.terrakok.modo.multiscreen.MultiScreenState
import kotlinx.parcelize.Parcelize

@Parcelize
class SettingsMultiTabScreen(
    private val navModel: NavModel<MultiScreenState, MultiScreenAction>
) : MultiScreen(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        // True when the device config reports one-third width; it widens the menu column from 33%
        // to 43% of the row.
        val windowSizeClass = currentDeviceConfig().current.isOnOneThirdWidth
        val vm = hiltViewModel<SettingsViewModel>()
        val state by vm.uiState.collectAsState()
        // While the error view is shown, no BackHandler is registered, so back goes to other
        // handlers.
        if (state.netErrorType != NetErrorType.NO_ERROR) {
            InternetProblem(
                onRefresh = {
                    vm.onAction(SettingsScreenAction.OnRefresh)
                },
                type = state.netErrorType,
            )
        } else {
            // Back is intercepted only while the selected tab index is non-zero; at zero, other handlers
            // receive it.
            BackHandler(navModel.navigationState.selected != 0, { vm.onAction(SettingsScreenAction.Back) })
            // Menu column on the left, selected settings tab on the right
            Row(modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(if (windowSizeClass) 0.43f else 0.33f)
                ) {
                    // The highlighted entry comes from navModel, so the menu follows whatever the
                    // navigation state selects.
                    SettingsScreenTabletMenu(
                        state = state,
                        selectedIndex = navModel.navigationState.selected,
                        actionHandler = remember(vm) {
                            vm::onAction
                        },
                        onTabSelect = {
                            vm.onAction(SettingsScreenAction.OnTabSelecting(it))
                        }
                    )
                }
                // weight(1f) gives this pane all the width the menu column leaves, e.g. 67% when
                // the menu takes 33%.
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)) {
                    SelectedScreen()
                }
            }
        }
    }

}
