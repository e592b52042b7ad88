/*
 * Immutable FAQ screen state, empty and not refreshing until first loaded.
 */
package com.belroro.compose.settings.help.faq

import com.belroro.entity.FaqEntity

data class SettingsHelpFaqScreenState(
  val items: List<FaqEntity> = emptyList(),
  val isRefreshing: Boolean = false
)
