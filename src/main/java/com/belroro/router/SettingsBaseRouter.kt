/*
 * Settings navigation contract: push a screen, with addToStack false by default, go back, close.
 */
package com.belroro.router

import com.belroro.navigation.BaseScreen

interface SettingsBaseRouter {
	fun pushScreen(screen: BaseScreen, addToStack: Boolean = false)
	fun goBack()
	fun close()
}
