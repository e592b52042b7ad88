/*
 * Bundles legal info, title, refresh status, network error and layout flags into one immutable
 * value.
 */
package com.belroro.compose.settings.legal

import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.LegalInfo

/**
 * Defaults describe an empty, idle, error-free state.
 */
data class SettingsLegalScreenState(
  val legalInfo: LegalInfo = LegalInfo.EMPTY,
  val title: String = "",
  val isRefreshing: Boolean = false,
  val networkError: NetErrorType = NetErrorType.NO_ERROR,
  val showForceBackButton: Boolean = false,
  val fullScreen: Boolean = false,
)
