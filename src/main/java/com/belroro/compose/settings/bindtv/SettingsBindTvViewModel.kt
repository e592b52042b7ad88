/*
 * Binds a TV by a code the user types. handleCode sends the code; on success it waits ten seconds,
 * then starts a timer that polls the bind status once a second for up to ten minutes. Each tick
 * launches a check on an IO scope owned here, and a 404 from that check closes the screen and
 * shows the success screen. Errors from the bind request go into the screen state as text.
 * onCleared stops the timer and cancels the scope.
 */
package com.belroro.compose.settings.bindtv

import android.os.CountDownTimer
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogResolver
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.AuthBindTvException
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.ResourceReader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsBindTvViewModel @Inject constructor(
    internal val settingsRouter: SettingsRouter,
    internal val mainRouter: MainRouter,
    internal val dialogResolver: DialogResolver,
    private val authRepository: AuthRepository,
    private val resReader: ResourceReader
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(SettingsBindTvScreenState.EMPTY)
    val state: StateFlow<SettingsBindTvScreenState>
        get() = mutableState

    /**
     * Chooses how the screen closes after a finished check: if true, the main route is closed;
     * otherwise settings is popped to its root.
     */
    internal var openedFromMain = false

    private val job = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Each timer tick reads this, and handleCode does not set it, so it must hold the code before
     * the timer starts.
     */
    internal var code: String = ""

    /**
     * A 10 * 60 * 1000 ms countdown in 1000 ms steps gives about 600 checks before onFinish runs.
     */
    private val checkBindTimer = object: CountDownTimer(10 * 60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val timer = this
            // Drop checks still running from the previous tick
            job.cancelChildren()
            scope.launch {
                val result = authRepository.checkBindTv(code)
                // Only an ApiException with code 404 ends polling. Any other error or a success
                // leaves the timer running for the next tick.
                if (result.hasError() && (result.error as? ApiException)?.code == 404) {
                    timer.cancel()
                    dialogResolver.dismissAll()
                    if (openedFromMain) {
                        mainRouter.close()
                    } else {
                        settingsRouter.popToRoot()
                    }
                    settingsRouter.showBindTvSuccess()
                }
            }
        }

        override fun onFinish() {
            dialogResolver.dismissAll()
        }
    }

    /** Applies the change to the screen state. */
    fun updateState(change: SettingsBindTvScreenState.() -> SettingsBindTvScreenState) {
        mutableState.update { it.change() }
    }

    /**
     * Suspends through the ten-second delay. Because the timer is cancelled before start, a repeat
     * success restarts the countdown from the full ten minutes.
     */
    suspend fun handleCode(code: String) {
        val result = authRepository.bindTv(code)
        if (result.hasError()) {
            val errorText = if (result.error is AuthBindTvException)
                (result.error as AuthBindTvException).message
            else resReader.getString(R.string.bind_tv_error)
            mutableState.update { it.copy(otpErrorText = errorText) }
            dialogResolver.dismissAll()
        } else {
            checkBindTimer.cancel()
            delay(10_000)
            checkBindTimer.start()
        }
    }

    override fun onCleared() {
        checkBindTimer.cancel()
        job.cancel()
        super.onCleared()
    }

    companion object
}
