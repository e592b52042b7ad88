/*
 * Drives a support-request form: the user picks a topic checkbox, types a message and may attach
 * one image, and sending files a ticket with a support service. LiveData fields hold the form
 * state, and a mediator combines message and topic into the send button's enabled state. On send,
 * the optional image is uploaded first and its token goes into the ticket, along with the account
 * email or phone, IP and device details. Errors end in a warning dialog. After a successful ticket
 * the form is reset and a dialog is shown; then the app either restarts or the screen closes,
 * depending on the flow.
 */
package com.belroro.mvvm.settings.help.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.TupleDialogResult
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.models.ZendeskSupportRequest
import com.belroro.repositories.support.ZendeskSupportRepository
import com.belroro.router.SettingsRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.widget.OnGroupCheckedListener
import com.esafirm.imagepicker.model.Image
import com.jakewharton.processphoenix.ProcessPhoenix
import io.sentry.Sentry
import io.sentry.SentryLevel
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements OnGroupCheckedListener so the topic radio group reports its checked id straight into
 * selectedTopic.
 */
class SettingsHelpSupportViewModel @Inject constructor(
    @JvmField internal val router: SettingsRouter,
    private val deviceRepository: DeviceRepository,
    private val commonRepository: CommonRepository,
    private val supportRepository: ZendeskSupportRepository,
    private val accountManager: AccountManager,
    private val dialogResolver: DialogResolver,
    private val resourceReader: ResourceReader,
    private val appLauncher: AppLauncher
) : BaseViewModel(), OnGroupCheckedListener {
    /**
     * EMPTY_IMAGE acts as the "no attachment" value; selectImage replaces it and a successful send
     * puts it back.
     */
    @JvmField val selectedImage: MutableSafeLiveData<Image> = MutableSafeLiveData(EMPTY_IMAGE)
    @JvmField val message: MutableSafeLiveData<String> = MutableSafeLiveData("")
    @JvmField val sendEnabled: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * True only when the image differs from EMPTY_IMAGE and has a non-blank name, so a picked
     * image with a blank name is not uploaded.
     */
    @JvmField val hasImage: LiveData<Boolean> = selectedImage.map { image ->
        image != EMPTY_IMAGE && image.name.isNotBlank()
    }
    /**
     * Set true when sending starts and posted back to false when an upload fails or when
     * createTicket returns.
     */
    @JvmField val sending: MutableSafeLiveData<Boolean> = MutableSafeLiveData(false)
    @JvmField val selectedTopic: MutableSafeLiveData<Int> = MutableSafeLiveData(0) //default 0

    /**
     * Read only after the success dialog: WithRestartApp restarts the process, and any other flow
     * closes the screen through the router.
     */
    var flow: SupportFlowData = SupportFlow.DefaultFlow
    init {
        // Each source recomputes the flag using the other field's current value. With message "Hi"
        // and topic 0 the flag is false; once a checkbox id arrives through selectedTopic it
        // becomes true.
        sendEnabled.addSource(message) { msg: String ->
            sendEnabled.value = !msg.isNullOrEmpty() &&
                selectedTopic.value != 0
        }
        sendEnabled.addSource(selectedTopic) { topic: Int? ->
            sendEnabled.value = !message.value.isNullOrEmpty() &&
                topic != 0
        }
    }

    fun onSendClick() {
        // Set on the caller's thread before the coroutine starts. Later updates use postValue
        // because they run on the IO dispatcher.
        sending.value = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val attachmentTokens = ArrayList<String>()
                val hasAttachment = hasImage.value == true
                // The image is uploaded before the ticket is built, because the ticket only
                // carries upload tokens. If the upload fails, no ticket is created.
                if (hasAttachment) {
                    val imageName = selectedImage.value.name
                    val imageUri = selectedImage.value.uri
                    val uploadResult = supportRepository.uploadAttachment(imageName, imageUri)
                    if (uploadResult.error == null) {
                        attachmentTokens.add(uploadResult.data!!.upload.token)
                    } else {
                        //upload error
                        viewModelScope.launch {
                            // A DNS failure (UnknownHostException) gets the host-specific message;
                            // every other upload error gets the generic one.
                            if (uploadResult.error is UnknownHostException) {
                                    showDialog(
                                        this@SettingsHelpSupportViewModel,
                                        resourceReader.getString(R.string.support_error_title),
                                        resourceReader.getString(R.string.support_upload_unknown_host),
                                        resourceReader.getString(R.string.support_error_button),
                                        R.drawable.ic_dialog_warning
                                    )
                            } else {
                                showDialog(
                                    this@SettingsHelpSupportViewModel,
                                    resourceReader.getString(R.string.support_error_title),
                                    resourceReader.getString(R.string.support_error_something_went_wrong),
                                    resourceReader.getString(R.string.support_error_button),
                                    R.drawable.ic_dialog_warning
                                )
                            }
                        }
                        sending.postValue(false)
                        return@withContext
                    }
                }

                val ip = commonRepository.getIP()
                // Maps the checked checkbox view id to its topic string resource, and that text
                // becomes the ticket subject.
                val zendeskTopicId = topicStrings[selectedTopic.value] ?: 0
                val zendeskTopicName = resourceReader.getString(zendeskTopicId)
                val currentAccountId = accountManager.accountFlow.value.tokenInfo.accountId
                val name = accountManager.accountDataState.value.email
                val phone = accountManager.accountDataState.value.phone
                // Picks the display name: the email if it is not blank, otherwise the phone if
                // that is not blank, otherwise a fixed resource string. For example, email "" and
                // phone "+100" gives "+100".
                val finalName = when {
                    name.isNotBlank() -> name
                    phone.isBlank() -> {
                        resourceReader.getString(R.string.support_settings_phone_name)
                    }
                    else -> phone
                }
                // The ticket sends userEmail as the raw email and phoneNumber as the raw phone,
                // even when userName fell back to one of them.
                val supportRequest = ZendeskSupportRequest.create(
                    subject = zendeskTopicName,
                    message = message.value,
                    accountId = currentAccountId,
                    os = deviceRepository.getDeviceType().toString(),
                    osRelease = deviceRepository.logOsVersion(),
                    deviceType = "Android",
                    deviceVendor = deviceRepository.logManufacturer(),
                    deviceModel = deviceRepository.logDeviceModel(),
                    deviceId = deviceRepository.getDeviceUUID().toString(),
                    ip = ip.data!!.ip,
                    appVersion = "1.13.0",
                    userName = finalName,
                    userEmail = name,
                    phoneNumber = phone,
                    uploadedImageTokens = attachmentTokens
                )
                val result = supportRepository.createTicket(supportRequest)
                sending.postValue(false)
                if (result.error == null) {
                    message.postValue("")
                    selectedImage.postValue(EMPTY_IMAGE)
                    // Resets the topic to the tutorial checkbox id. Together with the cleared
                    // message, the mediator then turns sendEnabled off.
                    selectedTopic.postValue(R.id.tutorial_checkbox)
                    // The ticket id returned by the service is put into the success text so the
                    // user can quote it.
                    val requestNumber = result.data!!.request.id
                    viewModelScope.launch {
                        val description = resourceReader.getString(R.string.support_success_text, requestNumber.toString())
                        // The follow-up action runs only after the success dialog returns its
                        // result, so the user sees the request number first.
                        showDialog(
                                this@SettingsHelpSupportViewModel,
                                resourceReader.getString(R.string.support_success_title),
                                description,
                                resourceReader.getString(R.string.support_success_button),
                                R.drawable.ic_dialog_checked
                        ).collectOnce(viewModelScope) {
                            // the restart flow relaunches the whole app once the ticket is sent
                            if (flow is SupportFlow.WithRestartApp) {
                                // If no activity is currently available, nothing happens: there is
                                // no restart and the router is not closed.
                                appLauncher.currentActivityHelper.getCurrentActivity()?.let { context ->
                                    Sentry.captureMessage("Restarting app was called", SentryLevel.INFO)
                                    // A Sentry info event is recorded before ProcessPhoenix
                                    // restarts the app process from the current activity.
                                    ProcessPhoenix.triggerRebirth(context)
                                }
                            } else {
                                router.close()
                            }
                        }
                    }
                } else {
                    //send ticket error
                    viewModelScope.launch {
                        // Ticket errors use the same two dialogs as upload errors: host-specific
                        // for UnknownHostException, generic for everything else.
                        if (result.error is UnknownHostException) {
                            showDialog(
                                this@SettingsHelpSupportViewModel,
                                resourceReader.getString(R.string.support_error_title),
                                resourceReader.getString(R.string.support_upload_unknown_host),
                                resourceReader.getString(R.string.support_error_button),
                                R.drawable.ic_dialog_warning
                            )
                        } else {
                            showDialog(
                                this@SettingsHelpSupportViewModel,
                                resourceReader.getString(R.string.support_error_title),
                                resourceReader.getString(R.string.support_error_something_went_wrong),
                                resourceReader.getString(R.string.support_error_button),
                                R.drawable.ic_dialog_warning
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Writes only when the checked id changes, so checking the same box again does not make the
     * mediator recompute. The second and fromUser arguments are ignored.
     */
    override fun onGroupChecked(value: Int, second: Int, fromUser: Boolean) {
        if (selectedTopic.value != value) {
            selectedTopic.value = value
        }
    }

    /**
     * The picker hands back the one image chosen; it is sent as the ticket's attachment.
     */
    fun selectImage(image: Image) {
        selectedImage.value = image
    }

    private fun messageBigSize() {
        viewModelScope.launch {
            showDialog(
                this@SettingsHelpSupportViewModel,
                resourceReader.getString(R.string.support_error_title),
                resourceReader.getString(R.string.support_error_upload_text_max_size),
                resourceReader.getString(R.string.support_error_button),
                R.drawable.ic_dialog_warning
            )
        }
    }


    companion object {
        @JvmField
        val EMPTY_IMAGE = Image(0, "", "")
        /**
         * Keys are checkbox view ids, the same values that onGroupChecked stores in selectedTopic.
         */
        private val topicStrings = mapOf(
            R.id.tutorial_checkbox to R.string.support_topic_tutorial,
            R.id.bwb_checkbox to R.string.support_topic_bwb,
            R.id.redeem_checkbox to R.string.support_topic_redeem,
            R.id.technical_checkbox to R.string.support_topic_technical
        )

        /**
         * Null title or message become empty strings, while the button text is passed through as
         * it is. The dialog cannot be cancelled, so it ends only through its button. The returned
         * Flow carries the dialog's result.
         */
        @JvmStatic
        fun showDialog(
            model: SettingsHelpSupportViewModel,
            title: String?,
            message: String?,
            buttonText: String?,
            icon: Int
        ): Flow<TupleDialogResult> {
            return model.dialogResolver.showDialogWithIcon(
                title = title.orEmpty(), message = message.orEmpty(), positive = buttonText, icon = icon,
                isCancelable = false
            )
        }
    }
}
