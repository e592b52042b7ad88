package com.belroro.router

import com.belroro.managers.auth.AccountManager
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.reducer.ForwardScreen
import com.belroro.navigation.reducer.SetStackScreens
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.a
import com.github.terrakok.modo.stack.b
import javax.inject.Inject
import javax.inject.Named

/**
 * Phone settings router. Each call picks one of two stacks again, based on the account's current
 * token status.
 */
class SettingsBaseRouterPhone @Inject constructor(
    @Named private val defaultSettingsTabNavStack: StackScreen,
    @Named private val kidsSettingsTabNavStack: StackScreen,
    private val accountManager: AccountManager
) : SettingsBaseRouter {

    override fun pushScreen(screen: BaseScreen, replaceStack: Boolean) {
        currentStack().a(
            if (replaceStack) SetStackScreens(listOf(screen)) else ForwardScreen(screen)
        )
    }

    override fun goBack() {
        currentStack().b()
    }

    override fun close() {
        currentStack().a()
    }

    /**
     * Only a token status of exactly true selects the kids stack. Every other value falls back to
     * the default stack.
     */
    private fun currentStack() = when (accountManager.tokenStatus.value) {
        true -> kidsSettingsTabNavStack
        else -> defaultSettingsTabNavStack
    }
}
