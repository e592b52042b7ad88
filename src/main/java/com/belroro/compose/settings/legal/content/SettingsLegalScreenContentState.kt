/*
 * Immutable screen snapshot; the defaults give an empty document and no error, and fullScreen
 * false adds bottom padding to loaded text.
 */
package com.belroro.compose.settings.legal.content

import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.LegalInfo

data class SettingsLegalScreenContentState(
    val legalInfo: LegalInfo = LegalInfo.EMPTY,
    val isRefreshing: Boolean = false,
    val networkError: NetErrorType = NetErrorType.NO_ERROR,
    val fullScreen: Boolean = false,
)
