/*
 * Holds only the injected settings router used for legal navigation.
 */
package com.belroro.compose.settings.legal

import com.belroro.base.BaseViewModel
import com.belroro.router.SettingsRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The router is public so that SettingsLegalScreen can call it directly.
 */
@HiltViewModel
class SettingsLegalViewModel @Inject constructor(
    val settingsRouter: SettingsRouter,
) : BaseViewModel() {

}
