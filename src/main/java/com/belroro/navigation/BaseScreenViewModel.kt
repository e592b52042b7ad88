/*
 * Holds the debug flag that BaseScreen reads to decide whether to overlay the screen key.
 */
package com.belroro.navigation

import androidx.lifecycle.ViewModel
import com.belroro.repositories.settings.debug.SettingsDebugRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class BaseScreenViewModel @Inject constructor(
    debugRepository: SettingsDebugRepository,
) : ViewModel() {

    /**
     * Starts false; callers see it only through the read-only debugState.
     */
    private val _debugState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val debugState: StateFlow<Boolean> = _debugState.asStateFlow()
}
