/*
 * Sends settings navigation on a tablet to seven per-tab stacks, choosing the one whose index is
 * the multi-screen model's selected container. A push lands on that stack and then, for the seven
 * known top-level screens, switches the selected tab. goBack returns the current tab to its root
 * and selects tab 0, and close pops one screen.
 */
package com.belroro.router

import com.belroro.compose.settings.account.SettingsAccountScreen
import com.belroro.compose.settings.bindtv.SettingsBindTvScreen
import com.belroro.compose.settings.devices.SettingsDevicesScreen
import com.belroro.compose.settings.downloads.SettingsDownloadsScreen
import com.belroro.compose.settings.help.SettingsHelpScreen
import com.belroro.compose.settings.profile.profiles.SettingsProfilesScreen
import com.belroro.compose.settings.purchases.SettingsPurchasesScreen
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.reducer.BackToRoot
import com.belroro.navigation.reducer.ForwardScreen
import com.belroro.navigation.reducer.SetStackScreens
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.multiscreen.MultiScreenAction
import com.github.terrakok.modo.multiscreen.MultiScreenState
import com.github.terrakok.modo.multiscreen.selectContainer
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.back
import javax.inject.Inject
import javax.inject.Named

class SettingsBaseRouterTablet @Inject constructor(
    @Named(NavigationConst.MULTI_SETTINGS_MODEL) private val multiTabNavModel: NavModel<MultiScreenState, MultiScreenAction>,
    @Named(NavigationConst.SETTINGS_PROFILES_TAB_NAVIGATION_KEY) private val profilesTabNavStack: StackScreen,
    @Named(NavigationConst.SETTINGS_PURCHASES_TAB_NAVIGATION_KEY) private val purchasesTabNavStack: StackScreen,
    @Named(NavigationConst.SETTINGS_DOWNLOADS_TAB_NAVIGATION_KEY) private val downloadsTabNavStack: StackScreen,
    @Named(NavigationConst.SETTINGS_DEVICES_TAB_NAVIGATION_KEY) private val devicesTabNavStack: StackScreen,
    @Named(NavigationConst.SETTINGS_ACCOUNT_TAB_NAVIGATION_KEY) private val accountTabNavStack: StackScreen,
    @Named(NavigationConst.SETTINGS_HELP_TAB_NAVIGATION_KEY) private val helpTabNavStack: StackScreen,
    @Named(NavigationConst.SETTINGS_BIND_TV_TAB_NAVIGATION_KEY) private val bindTvNavStack: StackScreen
) : SettingsBaseRouter {

    override fun pushScreen(screen: BaseScreen, replaceStack: Boolean) {
        // The stack is read before any tab switch, so pushing SettingsHelpScreen while tab 1 is
        // shown dispatches to the purchases stack and only then selects container 6.
        currentStack().dispatch(
            if (replaceStack) SetStackScreens(screen) else ForwardScreen(screen)
        )

        // These indices must match the order in currentStack, not the constructor's order (bind TV
        // is 4, account 5, help 6); any other screen type gives null and leaves the selected tab
        // as it is.
        val index = when (screen) {
            is SettingsProfilesScreen -> 0
            is SettingsPurchasesScreen -> 1
            is SettingsDownloadsScreen -> 2
            is SettingsDevicesScreen -> 3
            is SettingsBindTvScreen -> 4
            is SettingsAccountScreen -> 5
            is SettingsHelpScreen -> 6
            else -> null
        }

        if (index != null) {
            multiTabNavModel.selectContainer(index)
        }
    }

    override fun goBack() {
        // Only the current tab is reset; container 0, the profiles tab, is selected afterward.
        currentStack().dispatch(BackToRoot)
        multiTabNavModel.selectContainer(0)
    }

    override fun close() {
        currentStack().back()
    }

    private fun currentStack(): StackScreen {
        // A selected index outside 0 to 6 throws IllegalStateException from error(), so every
        // push, goBack and close fails.
        return when (multiTabNavModel.navigationState.selected) {
            0 -> profilesTabNavStack
            1 -> purchasesTabNavStack
            2 -> downloadsTabNavStack
            3 -> devicesTabNavStack
            4 -> bindTvNavStack
            5 -> accountTabNavStack
            6 -> helpTabNavStack
            else -> error("Cant resolve tab navigation for selected tab (${multiTabNavModel.navigationState.selected})")
        }
    }
}
