/*
 * Backs a help screen where the user picks one of four fixed subjects, types a message, optionally
 * attaches an image and sends a support ticket. The screen sends actions into accept, which
 * updates a single MutableStateFlow of screen state and recalculates whether sending is allowed.
 * onSendClick gathers the form, account, device and IP data on the IO dispatcher, sends it with
 * the attachment URI and then shows a success or error dialog. After the success dialog is
 * acknowledged, supportFlow and openedFromMain decide whether the app restarts or which router
 * closes the screen.
 */
package com.belroro.compose.settings.help.support

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.apprestart.ProcessHealthImpl
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.TupleDialogResult
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.models.UsedeskSupportRequest
import com.belroro.repositories.support.SupportRepository
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.ResourceReader
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SettingsHelpSupportViewModel @Inject constructor(
    private val mainRouter: MainRouter,
    private val settingsRouter: SettingsRouter,
    private val deviceRepository: DeviceRepository,
    private val commonRepository: CommonRepository,
    private val supportRepository: SupportRepository,
    private val accountManager: AccountManager,
    private val dialogResolver: DialogResolver,
    private val resourceReader: ResourceReader,
    private val contentResolver: ContentResolver,
    private val currentActivityHelper: CurrentActivityHelper,
    private val processHealth: ProcessHealthImpl,
) : BaseViewModel() {

    companion object {
        /**
         * List order sets the meaning of subjectSelectedIndex, so index 0 is auth and index 2 is
         * video, and onSendClick reads the subject title back from this list by that index.
         */
        internal val subjectButtons = listOf(
            SubjectButtonData(
                R.string.settings_help_subject_buttons_auth, R.drawable.ic_circle_hollow, OpenSupportSubject.AUTH),
            SubjectButtonData(
                R.string.settings_help_subject_buttons_payment, R.drawable.ic_circle_payment, OpenSupportSubject.PAYMENT),
            SubjectButtonData(
                R.string.settings_help_subject_buttons_video, R.drawable.ic_circle_play, OpenSupportSubject.VIDEO),
            SubjectButtonData(
                R.string.settings_help_subject_buttons_other, R.drawable.ic_circle_repeat, OpenSupportSubject.OTHER)
        )

        /**
         * The ViewModel is passed in explicitly because the companion has no instance of its own;
         * swipeable becomes the dialog's isCancelable flag, and the returned flow emits the user's
         * dialog result.
         */
        private fun createDialogFlow(
            viewModel: SettingsHelpSupportViewModel,
            title: String,
            message: String,
            okText: String,
            imageRes: Int,
            swipeable: Boolean
        ): Flow<TupleDialogResult> = viewModel.dialogResolver.showDialogWithIcon(
            title = title,
            message = message,
            positive = okText,
            icon = imageRes,
            isCancelable = swipeable,
        )
    }

    /**
     * Every screen field is changed only through this flow with update/copy, and the UI sees it
     * through the read-only state view below.
     */
    internal val mutableState = MutableStateFlow(SettingsHelpSupportScreenState())
    internal val state = mutableState.asStateFlow()

    /**
     * Read only after a successful send, where WithRestartApp makes the app restart instead of
     * closing the screen.
     */
    internal var supportFlow: SupportFlow = SupportFlow.DefaultFlow

    /**
     * Uri.EMPTY stands for no attachment; the value is passed to sendMessage unchanged, whether or
     * not an image was chosen.
     */
    private var attachmentUri = Uri.EMPTY

    /**
     * Chooses whether back navigation and the post-success exit use mainRouter or settingsRouter.
     */
    internal var openedFromMain = false

    init {
        // Fills the subject buttons once at creation, because the initial state object does not
        // get them from here.
        mutableState.update {
            it.copy(
                subjectButtons = subjectButtons,
            )
        }
    }

    internal fun accept(action: SettingsHelpSupportScreenAction) {
        when (action) {
            SettingsHelpSupportScreenAction.OnSendMessage -> onSendClick()
            SettingsHelpSupportScreenAction.OnBackClick -> onBackClick()
            SettingsHelpSupportScreenAction.OnAttachImageClick -> onAttachFileClick()
            is SettingsHelpSupportScreenAction.OnSubjectTextChanged -> onSubjectTextChanged(action.text)
            is SettingsHelpSupportScreenAction.OnSubjectSelected -> onSubjectClick(action.index)
            is SettingsHelpSupportScreenAction.OnImageSelected -> action.imageUri?.let(::attachmentAdded)
            SettingsHelpSupportScreenAction.OnImageDeleteClick -> onAttachmentDeleteClick()
        }
    }

    fun onBackClick() {
        if (openedFromMain) {
            mainRouter.close()
        } else {
            settingsRouter.close()
        }
    }

    fun onAttachFileClick() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE and an image MIME filter lets the user pick
        // only images that can be opened as a stream.
        val galleryIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        // The result goes to the current activity, not to this ViewModel; if there is no current
        // activity, nothing is launched.
        currentActivityHelper.getCurrentActivity()?.startActivityForResult(galleryIntent, 4115)
    }

    fun infoLoaded() {
    }

    fun attachmentAdded(uri: Uri) {
        // Only the URI's last path segment is shown as the name, or an empty string when the URI
        // has none.
        attachmentUri = uri
        mutableState.update {
            it.copy(imageName = uri.lastPathSegment.orEmpty())
        }
    }

    fun onAttachmentDeleteClick() {
        // Resetting both the URI and the shown name keeps the form and the request that will be
        // sent in agreement.
        attachmentUri = Uri.EMPTY
        mutableState.update {
            it.copy(imageName = "")
        }
    }

    fun onSubjectTextChanged(text: String) {
        mutableState.update {
            it.copy(subjectText = text)
        }
        // Runs after the state update because updateSendEnabled reads the new text from state.
        updateSendEnabled()
    }

    fun onSubjectClick(index: Int) {
        mutableState.update {
            it.copy(
                subjectSelectedIndex = index
            )
        }
        // Same order as for text changes, so the just-selected index is the one checked.
        updateSendEnabled()
    }

    // Builds a support ticket from the form, account and device data and sends it off the main thread
    fun onSendClick() = viewModelScope.launch {
        // viewModelScope starts on the main thread, so this check and the isLoading update run
        // before any IO and stop a second tap from sending twice.
        if (state.value.isLoading) return@launch
        mutableState.update {
            it.copy(isLoading = true)
        }
        withContext(Dispatchers.IO) {
            val res = commonRepository.getIP()
            // Expects subjectSelectedIndex to point into subjectButtons, which updateSendEnabled
            // requires before it allows sending.
            val name = resourceReader.getString(subjectButtons[mutableState.value.subjectSelectedIndex].text)
            val userId = accountManager.accountFlow.value.tokenInfo.billingId
            val phone = accountManager.accountDataState.value.phone
            // The contact is the email if it is not blank, otherwise the phone, otherwise the
            // localized guest label; for example, a blank email with a phone set gives the phone.
            val contact = when {
                accountManager.accountDataState.value.email.isNotBlank() -> accountManager.accountDataState.value.email
                phone.isNotBlank() -> phone
                else -> resourceReader.getString(R.string.guest_user)
            }
            val description = mutableState.value.subjectText
            // Each log call comes just before the matching Build value is read, while the values
            // in the request come straight from Build.
            deviceRepository.logOsVersion()
            val osName = Build.VERSION.RELEASE
            val osType = deviceRepository.getDeviceTypeName()
            deviceRepository.logManufacturer()
            val deviceManufacturerName = Build.MANUFACTURER
            deviceRepository.logDeviceModel()
            val deviceModelName = Build.MODEL
            val deviceId = deviceRepository.getDeviceUUID().toString()
            // Arguments are positional, so their order must match UsedeskSupportRequest.create;
            // email and phone are also passed on their own, apart from the chosen contact.
            val request = UsedeskSupportRequest.create(
                name,
                description,
                userId,
                "Android",
                osName,
                osType,
                deviceManufacturerName,
                deviceModelName,
                deviceId,
                res.data.ip,
                "2.2.4",
                contact,
                accountManager.accountDataState.value.email,
                accountManager.accountDataState.value.phone,
            )
            // A null error in the result means success; any other error selects one of the error
            // dialogs below.
            val result = supportRepository.sendMessage(request, attachmentUri)
            // Loading is cleared before the outcome is checked, so it ends for both success and
            // failure.
            mutableState.update {
                it.copy(isLoading = false)
            }
            if (result.error == null) {
                // Success clears the form and sets canSend to false directly, matching what
                // updateSendEnabled would give for empty text and index -1.
                mutableState.update {
                    it.copy(
                        subjectText = "",
                        subjectSelectedIndex = -1,
                        canSend = false,
                        imageName = "",
                    )
                }
                val ticketId = result.data.ticketId
                // Cleared so that a later ticket does not send the same image again.
                attachmentUri = Uri.EMPTY
                // The ticket id is put into the success text, and the dialog cannot be swiped
                // away, so the exit below happens only after the button is pressed.
                viewModelScope.launch {
                    createDialogFlow(
                        this@SettingsHelpSupportViewModel,
                        resourceReader.getString(R.string.settings_help_success_sent_title),
                        resourceReader.getString(R.string.settings_help_success_sent_text, ticketId.toString()),
                        resourceReader.getString(R.string.settings_help_success_sent_button),
                        R.drawable.ic_circle_check,
                        false,
                    ).collectOnce(viewModelScope) {
                        // After the ticket is created either restart the app or leave the screen
                        if (supportFlow is SupportFlow.WithRestartApp) {
                            // Restarting needs an activity; if none is current, the dialog just
                            // closes and the screen stays open.
                            currentActivityHelper.getCurrentActivity()?.also {
                                processHealth.restartApp(it)
                            }
                        } else {
                            if (openedFromMain) {
                                mainRouter.close()
                            } else {
                                settingsRouter.close()
                            }
                        }
                    }
                }
            } else {
                viewModelScope.launch {
                    // An unresolved host is shown as a no-internet message, and every other error
                    // gets the generic send-failure text; both dialogs can be dismissed and have
                    // no follow-up action.
                    if (result.error is UnknownHostException) {
                        viewModelScope.launch {
                            createDialogFlow(
                                this@SettingsHelpSupportViewModel,
                                resourceReader.getString(R.string.settings_help_error_sent_title),
                                resourceReader.getString(R.string.settings_help_error_internet),
                                resourceReader.getString(R.string.settings_help_error_sent_button),
                                R.drawable.ic_circle_error,
                                true,
                            ).collectOnce(viewModelScope, null)
                        }
                    } else {
                        viewModelScope.launch {
                            createDialogFlow(
                                this@SettingsHelpSupportViewModel,
                                resourceReader.getString(R.string.settings_help_error_sent_title),
                                resourceReader.getString(R.string.settings_help_error_sent_text),
                                resourceReader.getString(R.string.settings_help_error_sent_button),
                                R.drawable.ic_circle_error,
                                true,
                            ).collectOnce(viewModelScope, null)
                        }
                    }
                }
            }
        }
    }


    /**
     * Sending is enabled only when the text is non-empty and a subject is chosen: "Hi" with index
     * 0 gives true, while empty text or index -1 gives false, and text of only spaces still counts
     * as non-empty.
     */
    internal fun updateSendEnabled() {
        val text = state.value.subjectText
        val index = state.value.subjectSelectedIndex
        val isEnable = text.isNotEmpty() && index > -1
        mutableState.update {
            it.copy(
                canSend = isEnable,
            )
        }
    }

    private fun messageBigSize() = viewModelScope.launch {
        createDialogFlow(
            this@SettingsHelpSupportViewModel,
            resourceReader.getString(R.string.settings_help_error_sent_title),
            resourceReader.getString(R.string.settings_help_error_with_file_big),
            resourceReader.getString(R.string.settings_help_error_sent_button),
            R.drawable.ic_circle_error,
            true,
        ).collectOnce(viewModelScope, null)
    }

}
