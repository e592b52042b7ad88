/*
 * Drives a screen that creates or edits a profile and can delete it. The screen observes state,
 * and avatar picks arriving on an injected channel are merged into it. The primary button builds a
 * Profile from that state plus profileId and isKid, then updates or creates it depending on
 * isEditMode. Requests run on a private IO scope. Success closes the screen through the router on
 * the main thread, while failure shows an error dialog and re-enables the button. profileId and
 * isKid should be set before any click, and the private scope is cancelled in onCleared.
 */
package com.belroro.compose.settings.profile.create

import com.belroro.R

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope as androidViewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.TupleDialogResult
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.models.Profile
import com.belroro.repositories.source.database.app.UUIDConverter
import com.belroro.router.SettingsRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class SettingsProfileDataViewModel @Inject constructor(
    internal val accountManager: AccountManager,
    internal val settingsRouter: SettingsRouter,
    internal val dialogResolver: DialogResolver,
    internal val resourceReader: ResourceReader,
    private val analyticsHelper: AnalyticsHelper,
    @Named(Channels.CHANGE_AVATAR_CHANNEL)
    private val changeAvatarChannel: kotlinx.coroutines.channels.Channel<String>,
) : BaseViewModel(), com.belroro.compose.settings.profile.OnAvatarChangeListener {

    companion object {}

    /**
     * A SupervisorJob keeps one failed request from cancelling the scope, so later clicks can
     * still launch.
     */
    private val viewModelJob = SupervisorJob()
    /**
     * Requests run on IO, so anything touching navigation has to switch back to Main, as
     * navigateBack does.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.IO + viewModelJob)
    private var isCancelled: Boolean = false
    /**
     * Holds UUIDConverter.defaultUuid until the screen sets it. It becomes the id of the built
     * Profile and the id passed to deleteProfile.
     */
    internal var profileId: UUID = UUIDConverter.defaultUuid

    /** Whether the profile being created or edited is a kids profile; set by the screen. */
    internal var isKid: Boolean = false

    internal val mutableState = MutableStateFlow(SettingsProfileDataState.empty)
    val state: StateFlow<SettingsProfileDataState> = mutableState.asStateFlow()

    init {
        // Collection runs in the lifecycle-bound scope and stops when the view model is cleared,
        // apart from the private IO scope.
        androidViewModelScope.launch {
            changeAvatarChannel.receiveAsFlow().collect { avatarUri ->
                avatarUri?.let {
                    // Only selectedAvatar is replaced, so if several URIs arrive, the last one
                    // wins.
                    mutableState.update {
                        it.copy(selectedAvatar = avatarUri)
                    }
                }
            }
        }
    }

    /**
     * The click is tracked with the profile name before the request. An error returns early, so
     * the screen stays open for a retry.
     */
    private suspend fun createProfile(profile: Profile) {
        analyticsHelper.trackEvent(
            AnalyticsAction.CLICK,
            screenContext.urlPath
        ) {
            mapOf("name" to profile.name)
        }
        val result = accountManager.createProfile(profile = profile)
        if (result.hasError()) {
            showError(ErrorType.ON_CREATE)
            return
        }
        if (isCancelled) return
        navigateBack()
    }

    /**
     * Unlike creation, no analytics event is sent here. Either outcome ends in a dialog or in
     * closing the screen.
     */
    private suspend fun updateProfile(profile: Profile) {
        val result = accountManager.updateProfile(profile = profile)
        when {
            result.hasError() -> showError(ErrorType.ON_UPDATE)
            else -> navigateBack()
        }
    }

    /**
     * Callers run on the IO scope, so closing the screen is switched to the main dispatcher.
     */
    private suspend fun navigateBack() = withContext(Dispatchers.Main) {
        settingsRouter.close()
    }

    private fun showError(errorType: ErrorType) {
        // The error type only picks the message. The dialog title is always the generic error
        // title.
        val title = when (errorType) {
            ErrorType.ON_CREATE -> resourceReader.getString(R.string.error_cannot_create)
            ErrorType.ON_UPDATE -> resourceReader.getString(R.string.error_cannot_update)
        }
        val okText = resourceReader.getString(R.string.ok_label)

        dialogResolver.showDialog(
            title = resourceReader.getString(R.string.base_dialog_error_title),
            message = title,
            positive = resourceReader.getString(R.string.retry_label),
            negative = okText,
            isCancelable = true
        ).collectOnce(androidViewModelScope, null)

        // Clears loading and enables the primary button again, so the screen stops showing progress
        // once the error is raised and the user can retry.
        mutableState.update { it.copy(isLoading = false, primaryBtnEnabled = true) }
    }

    fun onCreateOrUpdateAccountClick() {
        viewModelScope.launch {
            // State is read once, when the coroutine starts, so edits made after the click do not
            // reach this request.
            val profile = Profile(
                id = profileId,
                name = state.value.profileName,
                avatarUrl = state.value.selectedAvatar,
                isKid = isKid
            )

            when (state.value.isEditMode) {
                true -> updateProfile(profile = profile)
                false -> createProfile(profile = profile)
            }
        }
    }

    fun onDeleteProfileClick(dialogBoxResult: TupleDialogResult) {
        // Only the neutral button deletes; any other button leaves the profile untouched.
        if (dialogBoxResult.buttonId == DialogInterface.BUTTON_NEUTRAL) {
            analyticsHelper.trackEvent(
                AnalyticsAction.CLICK,
                screenContext.urlPath
            ) {
                mapOf("name" to "delete_profile")
            }
            viewModelScope.launch {
                val result = accountManager.deleteProfile(id = profileId)
                if (result.hasError()) {
                    val okText = resourceReader.getString(R.string.ok_label)
                    // A message from the failed result is preferred; when it is null, the generic
                    // delete error text is used.
                    val errorMessage = result.error?.message
                        ?: resourceReader.getString(R.string.error_cannot_delete)
                    dialogResolver.showDialog(
                        title = resourceReader.getString(R.string.base_dialog_error_title),
                        message = errorMessage,
                        positive = resourceReader.getString(R.string.retry_label),
                        negative = okText,
                        isCancelable = true
                    ).collectOnce(androidViewModelScope, null)
                }
                navigateBack()
            }
        }
    }

    override fun onCleared() {
        // Cancelling first stops pending IO requests, so none of them can navigate after the model
        // is cleared.
        viewModelScope.cancel()
        super.onCleared()
    }
}

/** Which profile request failed, for the error dialog's title. */
private enum class ErrorType { ON_CREATE, ON_UPDATE }
