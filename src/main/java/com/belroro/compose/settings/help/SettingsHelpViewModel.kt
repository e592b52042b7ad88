/*
 * Drives the help settings screen: it loads support contacts into a state flow, routes user
 * actions to navigation or to the phone and email apps, and shows a one-minute countdown after the
 * latest complaint. A repository flow of complaint times feeds setupTimer, which replaces the
 * single shared CountDownTimer. That timer writes the remaining time into state and is cancelled
 * when the view model is cleared.
 */
package com.belroro.compose.settings.help

import android.content.Intent
import android.net.Uri
import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.SupportContact
import com.belroro.repositories.support.SupportRepository
import com.belroro.router.SettingsRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsHelpViewModel @Inject constructor(
    private val settingsRouter: SettingsRouter,
    private val appLauncher: AppLauncher,
    private val commonRepository: CommonRepository,
    supportRepository: SupportRepository,
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {

    private val _state = MutableStateFlow(SettingsHelpScreenState())
    val state = _state.asStateFlow()

    private var timer: CountDownTimer? = null

    init {
        // Each emitted complaint time restarts the countdown, and collection lasts as long as
        // viewModelScope.
        supportRepository.getLatestComplaintTime()
            .onEach(::setupTimer)
            .launchIn(viewModelScope)

        // Contacts load once when the view model is created; after that they reload only on the
        // OnRefresh action.
        refresh()
    }

    // Shows the wait countdown until one minute has passed since the given time.
    private fun setupTimer(timeToShow: Long) {
        // Example: a complaint 10 000 ms ago gives 60 000 − 10 000 = 50 000 ms left, so the timer
        // ticks about once per second for fifty seconds before finishing.
        val waitTime =
            (timeToShow + countdownMillis) - Date().time
        // A complaint older than a minute makes waitTime negative; clamping it to zero keeps the
        // timer duration valid and the countdown flag false.
        val waitTimeNormalize = max(0, waitTime)
        _state.update { it.copy(isShowComplicateTime = waitTimeNormalize > 0) }
        // Only one timer should write to state, so the previous countdown is stopped before a
        // newer complaint time starts another.
        timer?.cancel()
        timer = object : CountDownTimer(waitTimeNormalize, 1000) {
            override fun onFinish() {
                _state.update { it.copy(isShowComplicateTime = false) }
            }

            override fun onTick(millisUntilFinished: Long) {
                _state.update { it.copy(complicateWaitTime = millisUntilFinished) }
            }
        }.start()
    }

    override fun onScreenTop() {
        analyticsHelper.trackEventWithDefaultMeta(
            AnalyticsAction.VIEW,
            screenContext.urlPath
        )
    }

    /**
     * Back, legal, FAQ and support go to the router; call and email build dial and sendto intents
     * from the value the action carries.
     */
    fun accept(action: SettingsHelpScreenAction) {
        when (action) {
            SettingsHelpScreenAction.OnBackClick -> settingsRouter.close()
            is SettingsHelpScreenAction.OnCallPhoneClick ->
                appLauncher.launch("", Intent(Intent.ACTION_DIAL, Uri.parse("tel:${action.phone}")))
            is SettingsHelpScreenAction.OnWriteEmailClick ->
                appLauncher.startChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${action.email}")), action.email)
            SettingsHelpScreenAction.OnLegalClick -> settingsRouter.showLegal()
            SettingsHelpScreenAction.OnFaqClick -> settingsRouter.showFaq()
            is SettingsHelpScreenAction.OnGoToSupportClick -> settingsRouter.showSupportWithDefaults()
            SettingsHelpScreenAction.OnRefresh -> refresh()
        }
    }

    fun refresh() {
        // The old error is cleared first so that a retry which succeeds shows no error; a failure
        // sets it again below.
        _state.update { it.copy(networkError = NetErrorType.NO_ERROR) }

        viewModelScope.launch(context = Dispatchers.IO) {
            val result = commonRepository.getSupportContacts()
            result.handleError {
                _state.update { state -> state.copy(networkError = it) }
            }
            val contacts = result.data
            // Contacts are matched by slug; a missing phone or email entry becomes
            // SupportContact.EMPTY and replaces any value from an earlier load.
            val phone = contacts.find { it.slug == "phone" } ?: SupportContact.EMPTY
            val email = contacts.find { it.slug == "email" } ?: SupportContact.EMPTY
            _state.update {
                it.copy(
                    phone = phone,
                    email = email
                )
            }
        }
    }

    override fun onCleared() {
        // Stops the countdown so it no longer updates state once the view model is gone.
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    companion object {
        /**
         * Length of the wait after a complaint: 60 000 ms.
         */
        private val countdownMillis = TimeUnit.MINUTES.toMillis(1)
    }
}
