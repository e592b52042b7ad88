/*
 * Loads one legal document, chosen by legalType, and exposes it to the screen as a StateFlow. The
 * screen sends actions through accept. refresh first marks the state as refreshing, then fetches
 * on the IO dispatcher inside viewModelScope, and finally stores either the error or the cleaned
 * document. Set legalType before calling refresh, because the fetch reads it when it runs.
 */
package com.belroro.compose.settings.legal.content

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.compose.settings.legal.LegalType
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.LegalInfo
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SettingsLegalContentViewModel @Inject constructor(
    private val settingsRouter: SettingsRouter,
    private val mainRouter: MainRouter,
    private val commonRepository: CommonRepository
) : BaseViewModel() {
    /**
     * This class writes the state only from refresh; the screen observes the read-only view below.
     */
    internal val mutableState = MutableStateFlow(SettingsLegalScreenContentState())
    val state = mutableState.asStateFlow()

    /**
     * Defaults to TOS; its id decides which document getLegal loads.
     */
    var legalType: LegalType = LegalType.TOS

    fun accept(action: SettingsLegalScreenContentAction) {
        when (action) {
            SettingsLegalScreenContentAction.OnRefresh -> refresh()
            SettingsLegalScreenContentAction.OnBackClick -> settingsRouter.close()
        }
    }

    /**
     * The error is cleared and the spinner shown before the launch, so the screen changes at once
     * rather than after the fetch starts.
     */
    fun refresh() {
        mutableState.update { state ->
            state.copy(
                isRefreshing = true,
                networkError = NetErrorType.NO_ERROR
            )
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = commonRepository.getLegal(legalType.id)
                // On failure this lambda ends refreshing and records the error; the hasError check
                // below then keeps the success path from overwriting it.
                result.handleError { error ->
                    mutableState.update { state ->
                        state.copy(
                            isRefreshing = false,
                            networkError = error
                        )
                    }
                }
                // Extra bottom padding when the content is not shown full screen
                if (result.hasError()) return@withContext
                // Removes carriage returns and tabs, and adds four breaks unless fullScreen is
                // set, e.g. "A\r\nB" becomes "A\nB<br><br><br><br>".
                val legal = result.data.let {
                    it.copy(text = (it.text.replace("\r", "").replace("\t", "") + if (!mutableState.value.fullScreen) "<br><br><br><br>" else ""))
                }
                // networkError is left as is here, since refresh already reset it to NO_ERROR.
                mutableState.update { state ->
                    state.copy(
                        legalInfo = legal,
                        isRefreshing = false
                    )
                }
            }
        }
    }
}
