/*
 * Exposes one composable check that reads the compact flag from the current device configuration
 * supplied by localDeviceConfig.
 */
package com.belroro.compose.purchase.composables.subscreen.paywall.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import com.belroro.widget.compose.theme.localDeviceConfig

@Immutable
object PaywallStyle {

	@Composable
	fun isCompact(): Boolean = localDeviceConfig().current.isCompact
}
