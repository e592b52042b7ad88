/*
 * Shows an in-app rating prompt with three panels (root, like, review) and records the user's
 * choice in settings. The view is its own LifecycleOwner and moves its lifecycle on window attach,
 * detach, save and restore, so the state observer set up in init switches panels only while the
 * view is attached. Dependencies come from a Hilt entry point on the hosting activity rather than
 * from the constructor. The click handlers write the rating time on an IO coroutine scope, and the
 * review path builds a support request, sends it, then returns to Main to hide the loading dialog
 * and either show an error or hide the prompt.
 */
package com.belroro.widget

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.map
import com.belroro.R
import com.belroro.databinding.VGeneralVideoRatingBinding
import com.belroro.dialogs.DialogResolver
import com.belroro.extensions.setVisible
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.models.UsedeskSupportRequest
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.repositories.support.SupportRepository
import com.belroro.utils.AppLauncher
import com.belroro.utils.MutableSafeLiveData
import com.belroro.widget.compose.widget.utils.findActivity
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RatingView(context: Context) : FrameLayout(context, null, 0), LifecycleOwner {
    @Inject
    lateinit var appLauncher: AppLauncher
    @Inject
    lateinit var dialogResolver: DialogResolver
    @Inject
    lateinit var settingsRepository: SettingsRepository
    @Inject
    lateinit var supportRepository: SupportRepository
    @Inject
    lateinit var commonRepository: CommonRepository
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var deviceRepository: DeviceRepository

    /**
     * Driven by hand from the attach, detach and instance-state callbacks below; nothing else
     * advances it.
     */
    val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Starts at ROOT, so the root panel is the first one shown once the lifecycle reaches STARTED.
     */
    private val state = MutableSafeLiveData(RatingViewState.ROOT)
    val message = MutableSafeLiveData("")
    /**
     * Enabled only for non-blank text under 255 characters: 254 characters enables the button,
     * while 255 characters or only spaces disable it.
     */
    val sendMessageBtnEnable =
        message.map { !it.isBlank() && it.length < 255 }
    private val supervisorJob = SupervisorJob()
    /**
     * Work runs on IO under a SupervisorJob, so one failed launch does not cancel the others
     * running in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)
    val coroutineScope: CoroutineScope get() = scope
    private val binding: VGeneralVideoRatingBinding

    init {
        // Inject dependencies through the activity component's entry point
        EntryPointAccessors.fromActivity(requireNotNull(context.findActivity()), Injector::class.java).let {
            appLauncher = it.appLauncher()
            dialogResolver = it.dialogResolver()
            settingsRepository = it.settingsRepository()
            supportRepository = it.supportRepository()
            commonRepository = it.commonRepository()
            accountManager = it.accountManager()
            deviceRepository = it.deviceRepository()
        }
        binding = VGeneralVideoRatingBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).apply {
            // The binding hands this view to its included layouts so they can call its click
            // handlers.
            rating = this@RatingView
        }
        // Uses the view itself as owner, so updates arrive only after onAttachedToWindow has moved
        // the lifecycle to STARTED. Each state shows exactly one of the three panels.
        state.observe(this) {
            val isRoot = it == RatingViewState.ROOT
            val isLike = it == RatingViewState.LIKE
            val isReview = it == RatingViewState.REVIEW
            binding.rootBinding.root.setVisible(isRoot)
            binding.likeBinding.root.setVisible(isLike)
            binding.reviewBinding.root.setVisible(isReview)
        }
    }

    /**
     * Stores the current time in milliseconds as the rating time and hides the whole prompt, not
     * just the current panel.
     */
    fun onCancelRatingClick() {
        scope.launch{
            settingsRepository.setRatingTime(Date().time)
        }

        binding.root.setVisible(false)
    }

    fun showReviewState() {
        state.value = RatingViewState.REVIEW
    }

    fun showLikeState() {
        state.value = RatingViewState.LIKE
    }

    /**
     * Stores -1 instead of a timestamp, which sets this choice apart from cancelling or sending a
     * review.
     */
    fun onOpenGpRatingClick() {
        scope.launch{
            settingsRepository.setRatingTime(-1)
        }

        appLauncher.openUrl(
            R.string.app_google_play,
            "market://details?id=com.belroro"
        )
        binding.root.setVisible(false)
    }

    fun onSendReviewClick() {
        // Called on the caller's thread before any background work, so the loading dialog is up
        // while the coroutine runs.
        dialogResolver.showLoading()

        scope.launch {
            val ipRes = commonRepository.getIP()

            val name = context.getString(R.string.app_name)
            val billingId = accountManager.accountFlow.value.tokenInfo.billingId.orEmpty()
            val email = accountManager.accountDataState.value.email.orEmpty()
            // Falls back to the app's contact address when the account email is blank, while the
            // raw (possibly empty) email is still passed as the next argument.
            val contactEmail = email.ifBlank { context.getString(R.string.app_contact_email) }

            val request = UsedeskSupportRequest.create(
                name,
                message.value,
                billingId,
                "Android",
                deviceRepository.logDeviceModel(),
                deviceRepository.logManufacturer(),
                deviceRepository.logOsVersion(),
                Locale.getDefault().toLanguageTag(),
                deviceRepository.getDeviceUUID().toString(),
                ipRes.data.ip,
                "1.18.0",
                contactEmail,
                email,
                accountManager.accountDataState.value.phone
            )

            val ticketRes = supportRepository.sendMessage(request, Uri.EMPTY)

            // Written after the send whatever its result, so a failed send still updates the
            // rating time.
            settingsRepository.setRatingTime(Date().time)

            // Dialog and view changes must run on Main, since the surrounding coroutine is on IO.
            withContext(Dispatchers.Main) {
                dialogResolver.hideLoading()
                if (ticketRes.hasError()) {
                    dialogResolver.showDialog(
                        message = context.getString(R.string.support_responsibly_error_send),
                        positive = context.getString(R.string.vs_accept),
                        isCancelable = true,
                    )
                } else {
                    binding.root.setVisible(false)
                }
            }
        }
    }

    /**
     * Moves the lifecycle through CREATED to STARTED, which lets the state observer start
     * receiving values.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onDetachedFromWindow() {
        // Cancels any running coroutines, including an unfinished send, before the lifecycle is
        // destroyed and the observer removed.
        scope.cancel()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDetachedFromWindow()
    }

    /**
     * RESUMED is entered only when the framework restores saved state, not on a plain attach.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        super.onRestoreInstanceState(state)
    }

    /**
     * Drops to PAUSE before the superclass builds the saved state it returns.
     */
    override fun onSaveInstanceState(): Parcelable? {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        return super.onSaveInstanceState()
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * The activity component's accessors for the fields above.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface Injector {
        fun appLauncher(): AppLauncher
        fun dialogResolver(): DialogResolver
        fun settingsRepository(): SettingsRepository
        fun supportRepository(): SupportRepository
        fun commonRepository(): CommonRepository
        fun accountManager(): AccountManager
        fun deviceRepository(): DeviceRepository
    }
}
