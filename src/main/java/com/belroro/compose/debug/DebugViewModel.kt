/*
 * Holds the state of a debug settings screen and keeps it in step with SettingsDebugRepository. On
 * creation it reads every stored setting on the IO dispatcher and replaces the default state in
 * one update. After that, each action method writes to the repository first and then mirrors the
 * value into the state flow. Toggles get their new value by negating the current state, while list
 * selections store the raw value but keep only its position in the companion lists.
 */
package com.belroro.compose.debug

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogResolver
import com.belroro.repositories.settings.debug.SettingsDebugRepository
import com.belroro.router.MainRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class DebugViewModel @Inject constructor(
    internal val mainRouter: MainRouter,
    private val debugRepository: SettingsDebugRepository,
    internal val dialogResolver: DialogResolver
) : BaseViewModel() {

    companion object {
        /**
         * The state keeps a position in this list rather than the code itself; a code not found
         * makes indexOf return -1, which max clamps to 0, so the first entry is shown.
         */
        internal val COUNTRY_CODES = listOf(
            "",
            "AM",
            "AZ",
            "BY",
            "GE",
            "KZ",
            "KG",
            "TJ",
            "UZ",
            "RU"
        )

        /**
         * An unknown stored subdomain such as "stg9." also resolves to index 0, the same as
         * "stg1.".
         */
        internal val STAGE_PREFIXES = listOf("stg1.", "stg2.", "stg3.")
    }

    private val _state: MutableStateFlow<DebugScreenState> =
        MutableStateFlow(DebugScreenState.DEFAULT)
    internal val state: StateFlow<DebugScreenState> = _state.asStateFlow()

    /**
     * Guards only toggleSubsLoginPass, so two quick calls read and flip in turn instead of both
     * negating the same old value.
     */
    private val subsLoginMutex = Mutex()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val extraCountryIndex =
                max(
                    COUNTRY_CODES.indexOf(debugRepository.getExtraTerritory()),
                    0
                )
            val currentStageIndex =
                max(
                    STAGE_PREFIXES.indexOf(debugRepository.getStageSubdomain()),
                    0
                )
            // The whole state is replaced rather than copied, so a change made by an action before
            // this load finishes is overwritten by the stored values.
            _state.update {
                DebugScreenState(
                    subsLoginAndPassword = debugRepository.getSubsLoginPass(),
                    randomLoginAndPass = debugRepository.getRandomLoginPass(),
                    login = debugRepository.getLoginAndPass().first,
                    password = debugRepository.getLoginAndPass().second,
                    isShowPlayerDebugInfo = debugRepository.getShowPlayerTrackInfo(),
                    currentStgIndex = currentStageIndex,
                    currentExtraIndex = extraCountryIndex,
                    isShowScreenKey = debugRepository.getShowScreen()
                )
            }
        }
    }

    internal suspend fun selectExtraTerritorian(action: DebugScreenStateActions.OnExtraTerritorianSelect) {
        debugRepository.setExtraTerritory(action.extra)
        // For example, "KZ" gives index 5; an unknown code is still saved to the repository while
        // the state shows index 0.
        val newIndex = max(COUNTRY_CODES.indexOf(action.extra), 0)
        _state.update {
            it.copy(currentExtraIndex = newIndex)
        }
    }

    internal suspend fun toggleSubsLoginPass() = subsLoginMutex.withLock {
        val newValue = !_state.value.subsLoginAndPassword
        debugRepository.setSubsLoginPass(newValue)
        _state.update {
            it.copy(subsLoginAndPassword = newValue)
        }
    }

    /**
     * Only persists the pair; the state's login and password keep the values loaded at start.
     */
    internal suspend fun saveLoginAndPass(action: DebugScreenStateActions.OnSaveLoginPass) {
        debugRepository.saveLoginAndPass(action.login, action.password)
    }

    internal suspend fun toggleRandomLoginPass() {
        // Without a lock, overlapping calls can read the same value and both write the same
        // result.
        val newValue = !_state.value.randomLoginAndPass
        debugRepository.setRandomLoginPass(newValue)
        _state.update {
            it.copy(randomLoginAndPass = newValue)
        }
    }

    internal suspend fun togglePlayerDebugInfo() {
        val newValue = !_state.value.isShowPlayerDebugInfo
        debugRepository.setShowPlayerTrackInfo(newValue)
        _state.update {
            it.copy(isShowPlayerDebugInfo = newValue)
        }
    }

    internal suspend fun selectStage(action: DebugScreenStateActions.OnStageSelect) {
        debugRepository.setStageSubdomain(action.stage)
        val newIndex = max(STAGE_PREFIXES.indexOf(action.stage), 0)
        _state.update {
            it.copy(
                currentStgIndex = newIndex
            )
        }
    }

    internal suspend fun toggleShowScreenKey() {
        // The repository is written before the state, so if the setter throws, the state keeps its
        // old value.
        val newValue = !_state.value.isShowScreenKey
        debugRepository.setShowScreen(newValue)
        _state.update { it.copy(isShowScreenKey = newValue) }
    }
}
