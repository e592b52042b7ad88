/*
 * Drives authentication navigation on the root stack injected under NAV_STACK_NAME, pushing
 * screens with the ForwardScreen action and closing with a plain back.
 */
package com.belroro.router

import com.belroro.compose.auth.restore.RestorePasswordScreen
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.compose.auth.united.CurrentAuthType
import com.belroro.compose.auth.united.UnitedAuthScreen
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.reducer.ForwardScreen
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.back
import com.github.terrakok.modo.stack.backTo
import javax.inject.Inject
import javax.inject.Named

class AuthRouterImpl @Inject constructor(@Named(NAV_STACK_NAME) private val rootNavStack: StackScreen) :
	AuthRouter {

	private fun pushScreen(screen: BaseScreen) =
		rootNavStack.dispatch(ForwardScreen(screen))

	override fun openUnitedAuth(started: AuthStartedFrom, clearStack: Boolean) {
		val screen = UnitedAuthScreen(started = started)

		// shouldn't open auth screen second time
		if (rootNavStack.navigationState.stack.any { it is UnitedAuthScreen }) return
		// The duplicate check comes before clearStack, so a repeated request leaves the stack
		// entirely unchanged, even when clearStack is true.
		if (clearStack) {
			rootNavStack.backTo()
		}
		pushScreen(screen = screen)
	}

	override fun close() {
		rootNavStack.back()
	}

	/**
	 * Passes the current auth type and login on so the restore screen can start from them.
	 */
	override fun openRestorePassword(currentAuthType: CurrentAuthType, currentLogin: String) {
		pushScreen(RestorePasswordScreen(currentAuthType, currentLogin))
	}
}
