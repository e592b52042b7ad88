/*
 * Runs first-time onboarding: it loads a movie catalogue ordered by rating for swiping, prefills
 * and checks a profile name, saves that name, then sets the next step in state. Swipes go to
 * OnCardSwiped, which records a like or dislike for currentVideo and drops the first entry of
 * videos. Finishing syncs the account, then shows an activation error dialog, sends the user
 * through the pin-code screen, or publishes state to the shared FtuStateProducer and opens the
 * main screen. onCleared resets that shared state to UNKNOWN.
 */
package com.belroro.mvvm.onboarding.ftu

import android.annotation.SuppressLint
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.DialogsQualifiers
import com.belroro.dialogs.pincode.PinDialogDismiss
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SupportFlow
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.models.CatalogueVideo
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.api.VideoOrdering
import com.belroro.repositories.unleash.UnleashRepository
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.DeviceType
import com.belroro.utils.FtuStateProducer
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.utils.SingleLiveEvent
import com.yuyakaido.android.cardstackview.Direction
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class FtuViewModel @Inject constructor(
        val router: MainRouter,
        val contentRepository: ContentRepository,
        val accountManager: AccountManager,
        val favoritesRepository: FavoritesRepository,
        val dialogResolver: DialogResolver,
        private val ftuStateProducer: FtuStateProducer,
        internal val billingManager: BillingManager,
        val resourceReader: ResourceReader,
        internal val unleashRepository: UnleashRepository,
        private val settingsRouter: SettingsRouter,
        deviceRepository: DeviceRepository,
        @param:Named(DialogsQualifiers.PIN_CODE_DIALOG_KEY) private val pinCodeDialogResultChannel: Channel<PinDialogDismiss>
) : BaseViewModel() {
    var isDismissed = false
    val state: MutableSafeLiveData<FtuState> = MutableSafeLiveData(FtuState.UNKNOWN)
    val placeholderName: MutableSafeLiveData<String> = MutableSafeLiveData("")
    val profileName: MutableSafeLiveData<String> = MutableSafeLiveData("")
    /**
     * True only for a non-blank name of at most 24 characters, so "   " and a 25-character name
     * are both false.
     */
    val validProfileName = profileName.map { it.isNotBlank() && it.length <= 24 }
    val isPhone: Boolean = deviceRepository.getDeviceType() == DeviceType.PHONE
    val isNameFocused = MutableSafeLiveData(false)
    val videos: MutableSafeLiveData<List<CatalogueVideo>> = MutableSafeLiveData(emptyList())
    /**
     * OnCardSwiped reads this to know which video a swipe rates; when it is null a swipe records
     * nothing but still removes the first video.
     */
    var currentVideo: CatalogueVideo? = null
    val swipeEvent = SingleLiveEvent<Direction>()
    val inputText: MutableSafeLiveData<String> = MutableSafeLiveData("")
    /**
     * Publishes the current state before leaving, so the shared producer sees how onboarding
     * ended. It also runs once the pin-code dialog opened by onFinishClick is dismissed.
     */
    val ftuDismissAction: () -> Unit = {
        ftuStateProducer.ftuState.postValue(state.value)
        router.openMainScreen()
    }

    /**
     * Read once at construction from the first profile, and empty when there is none; it both
     * prefills the field and tells whether the user has edited it.
     */
    private val initialProfileName = accountManager.profilesState.value.firstOrNull()?.name.orEmpty()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // On error the list is never posted and stays empty, which later makes onGoToRateClick
            // skip the rate step.
            val result = contentRepository.getVideo(CatalogueType.MOVIES, null, null, null, VideoOrdering.RATING)
            if (!result.hasError()) {
                videos.postValue(result.data.results)
            }
        }
        profileName.value = initialProfileName
        // When the field gains focus while still holding the prefilled name, it is cleared so the
        // user types from scratch; an edited name is kept. observeForever has no lifecycle owner,
        // so this observer is not removed automatically.
        isNameFocused.observeForever {
            if (it && profileName.value == initialProfileName) {
                profileName.value = ""
            }
        }
    }

    fun onGoToRateClick() {
        dialogResolver.showLoading()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    accountManager.profilesState.value.firstOrNull()?.let {
                        // Saves the typed name on a copy of the first profile; a failure is only
                        // logged, and the flow still moves on.
                        accountManager.updateProfile(it.copy(name = profileName.value))
                    }
                    dialogResolver.dismiss()
                } catch (e: Throwable) {
                    dialogResolver.dismiss()
                    Timber.e(e)
                }

            }
            dialogResolver.dismiss()

            // Runs on the main thread after the save finishes or fails. With no loaded videos, for
            // example when the catalogue request failed or has not returned yet, the flow goes
            // straight to FINISH instead of RATE.
            if (videos.value.isEmpty()) {
                state.value = FtuState.FINISH
            } else {
                state.value = FtuState.RATE
            }
        }
    }

    /** Whether the profile step follows the congrats step (the server's profile toggle). */
    fun isProfileEnable(): Boolean = unleashRepository.isProfileEnabled()

    fun onCardSwiped(direction: Direction?) {
        // The handler runs on the IO dispatcher, which is why OnCardSwiped updates videos with
        // postValue.
        viewModelScope.launch(Dispatchers.IO) { OnCardSwiped(this@FtuViewModel, direction).run() }
    }

    override fun onCleared() {
        // Clears the state published by ftuDismissAction, so the shared producer does not keep
        // this session's result once the view model is gone.
        ftuStateProducer.ftuState.postValue(FtuState.UNKNOWN)
    }

    fun onFinishClick() {
        dialogResolver.showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            accountManager.syncAccounts()
            dialogResolver.dismiss()
            // Read after syncAccounts so the status reflects the refreshed account.
            val status = accountManager.pinCodeStatus
            withContext(Dispatchers.Main) {
                // While the account is still authorizing, finishing is blocked by an error dialog
                // offering retry and support, and onboarding is not left.
                if (accountManager.isAuthorizingFlow.value) {
                    val dialogText = resourceReader.getString(R.string.cf_error_activate_text)
                    dialogResolver.showDialog(
                            title = resourceReader.getString(R.string.cf_error_activate_title), positive = resourceReader.getString(R.string.ws_support_try_again),
                            message = dialogText, negative = null,
                            neutral = resourceReader.getString(R.string.ws_support_btn_text), isCancelable = true, icon = R.drawable.account_cf_info_icon
                    ).collectOnce(viewModelScope) { result ->
                        viewModelScope.launch(Dispatchers.Main) {
                            // -1 and -3 are Android's positive and neutral dialog button ids,
                            // matching the try-again and support buttons given above. Try again
                            // reruns the whole finish sequence, including another syncAccounts
                            // call.
                            if (result.buttonId == -1) {
                                // try again
                                onFinishClick()
                            }

                            if (result.buttonId == -3) {
                                // contact support
                                dialogResolver.dismiss()
                                router.openSupport(
                                        OpenSupportSubject.AUTH,
                                        SupportFlow.WithRestartApp,
                                        false
                                )
                            }

                        }
                    }

                } else if (status == PinCodeStatus.UNDEFINED) {
                    // The dismissal handler is attached before the pin-code screen opens, so
                    // closing that screen leads to ftuDismissAction.
                    pinCodeDialogResultChannel.receiveAsFlow().collectOnce(viewModelScope) { ftuDismissAction() }
                    router.openPinCodeStatus(accountManager.pinCodeStatus, false, "/")
                } else {
                    // The pin-code status is already known, so onboarding ends at once.
                    ftuDismissAction.invoke()
                }
            }
        }
    }

    companion object {
        /**
         * The device locale is captured once when the class loads, so later locale changes do not
         * affect this format.
         */
        @SuppressLint("ConstantLocale")
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())!!
    }
}
