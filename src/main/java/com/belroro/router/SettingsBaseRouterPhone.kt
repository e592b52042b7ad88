/*
 * Sends settings navigation on a phone to one of two injected stacks, picked again on every call
 * from the account manager's token status: the kids settings stack when that value is true, the
 * default one otherwise. A push either replaces the chosen stack with a one-screen list or
 * forwards onto it; goBack calls backTo and close calls back.
 */
package com.belroro.router

import com.belroro.managers.auth.AccountManager
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.reducer.ForwardScreen
import com.belroro.navigation.reducer.SetStackScreens
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.back
import com.github.terrakok.modo.stack.backTo
import javax.inject.Inject
import javax.inject.Named

class SettingsBaseRouterPhone @Inject constructor(
    @Named(NavigationConst.SETTINGS_TAB_NAVIGATION_KEY) private val defaultSettingsTabNavStack: StackScreen,
    @Named(NavigationConst.KIDS_SETTINGS_TAB_NAVIGATION_KEY) private val kidsSettingsTabNavStack: StackScreen,
    private val accountManager: AccountManager
) : SettingsBaseRouter {

    override fun pushScreen(screen: BaseScreen, replaceStack: Boolean) {
        currentStack().dispatch(
            if (replaceStack) SetStackScreens(listOf(screen)) else ForwardScreen(screen)
        )
    }

    override fun goBack() {
        currentStack().backTo()
    }

    override fun close() {
        currentStack().back()
    }

    private fun currentStack() = when (accountManager.tokenStatus.value) {
        true -> kidsSettingsTabNavStack
        else -> defaultSettingsTabNavStack
    }
}
