/*
 * Navigation inside the player: settings, subtitle and speed screens, and back.
 */
package com.belroro.router

interface PlayerRouter : BaseRouter {
	fun openSettings(isTvPosibili: Boolean, isTv: Boolean)
	fun openSubtitlesSettings()
	fun openSpeedSettings(currentSpeed: Float)
	fun back()
}
