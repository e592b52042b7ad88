package com.belroro.mvvm.settings.help

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belroro.entity.NetErrorEntity
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.SupportContact
import com.belroro.repositories.support.SupportRepository
import com.belroro.router.SettingsRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * ViewModel for the help fragment which can display a dialer to contact the service and an email.
 */
class SettingsHelpViewModel @Inject constructor(
    val router: SettingsRouter,
    private val appLauncher: AppLauncher,
    private val commonRepository: CommonRepository,
    private val supportRepository: SupportRepository
) : BaseViewModel() {
    /**
     * LiveData object containing the support phone number.
     * @see SupportContact
     */
    val phoneContact = MutableSafeLiveData(SupportContact.EMPTY)

    /**
     * LiveData object containing the support email address.
     * @see SupportContact
     */
    val emailContact = MutableSafeLiveData(SupportContact.EMPTY)

    /**
     * Version name of the application.
     */
    val appVersion = "1.13.0"

    /**
     * Remaining wait time reported by the countdown timer.
     */
    val waitSeconds = MutableSafeLiveData(defaultWaitCount)

    /**
     * True while the wait countdown is running.
     */
    val isWaiting = MutableSafeLiveData(false)

    /**
     * Data object displaying current error during work with the model.
     */
    val netError = MutableSafeLiveData(NetErrorEntity.DEFAULT)

    /** True if there is an Internet connection problem. */
    val connectionProblem = MutableSafeLiveData(false)

    /**
     * The running countdown timer, null if none is running.
     *
     * @see isWaiting
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The wait left in milliseconds: the last complaint's time plus [WAIT_TIMEOUT_MILLIS], less now.
     */
    private val complicateWaitTime: LiveData<Long> = supportRepository.getLatestComplaintTime()
        .map { it + WAIT_TIMEOUT_MILLIS - System.currentTimeMillis() }
        .asLiveData()

    /** Implementation of [OnForceRefreshListener] that reloads the contacts. */
    private val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            refresh()
        }
    }

    /** The help binding's pull-to-refresh and retry listener. */
    @JvmField
    val forceRefreshListener: OnForceRefreshListener = onForceRefresh

    /**
     * Observer that starts the wait countdown, kept to remove it in [onCleared].
     */
    private val complicateWaitTimeObserver = Observer<Long> { waitTime ->
        countDownTimer?.cancel()
        // The previous timer is cancelled first so that two timers never report at the same time.
        isWaiting.setValue(waitTime > 0)
        // A zero or negative wait time clears the waiting state and leaves no timer running.
        countDownTimer = if (waitTime > 0) WaitCountDownTimer(waitTime, this).start() else null
    }

    init {
        //Observe the wait time from the support repository
        complicateWaitTime.observeForever(complicateWaitTimeObserver)
        //Reload the contacts when a connection problem is reported
        connectionProblem.observeForever {
            // Only true triggers a reload; false does nothing.
            if (it!!) onForceRefresh.onForceRefresh()
        }
        //Load the contacts initially
        refresh()
    }

    /**
     * Open an email app addressed to the support email.
     */
    fun sendEmail() {
        val emailAddress = emailContact.value.text
        appLauncher.startChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$emailAddress")), emailAddress)
    }

    /**
     * Open the dialer with the support phone number.
     */
    fun dialPhone() {
        val phoneNumber =  phoneContact.value.text
        appLauncher.launch("", Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    /**
     * Force data update.
     */
    fun refresh() {
        // Clears the last error before loading so a stale error is not shown during the new
        // request.
        netError.postValue(NetErrorEntity.DEFAULT)
        viewModelScope.launch(Dispatchers.IO) {
            val result = commonRepository.getSupportContacts()
            result.handleError { netError.postValue(NetErrorEntity.from(it)) }
            // A contact missing from the result falls back to EMPTY, so sendEmail and dialPhone
            // then use EMPTY's text.
            var phone: SupportContact? = result.data.find { it.slug == "phone" }
            if (phone == null) {
                phone = SupportContact.EMPTY
            }
            var email: SupportContact? = result.data.find { it.slug == "email" }
            if (email == null) {
                email = SupportContact.EMPTY
            }
            // Both contacts are set only after both lookups, so phone and email come from the same
            // response.
            phoneContact.postValue(phone)
            emailContact.postValue(email)
        }
    }

    override fun onCleared() {
        // Removes the observer added in init and stops the timer so neither keeps updating this
        // model after it is cleared.
        complicateWaitTime.removeObserver(complicateWaitTimeObserver)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        /**
         * Wait timeout in milliseconds.
         */
        val WAIT_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1)

        /**
         * Initial value of [waitSeconds].
         */
        const val defaultWaitCount = 0

    }
}
