/*
 * Holds the support-form state for a help screen in a MutableStateFlow exposed read-only, seeds it
 * with four fixed subject buttons, and sends support requests through DialogResolver.
 * isSendEnabled changes only inside updateSendState, so callers must call it after they change the
 * message or subjectIndex.
 */
package valvovia

import com.belroro.compose.settings.help.support.OpenSupportSubject

import com.belroro.managers.auth.AccountManager

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.asStateFlow
import com.npaw.analytics.session.Session
import android.content.ContentResolver
import android.net.Uri
import com.belroro.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import com.belroro.base.BaseViewModel

class PinListViewModel(
    val navigator: TabNavigator,
    val adPlayerRouter: AdPlayerRouter,
    val deviceInfo: DeviceInfo2,
    val contentRepository: ContentRepository,
    val appInfoReporter: AppInfoReporter,
    val accountManager: AccountManager,
    val eventTracker: DialogResolver,
    val stringResolver: StringResolver,
    val contentResolver: ContentResolver,
    val clock: Clock,
    val session: Session?
) : BaseViewModel() {

    var isBusy = false

    val _uiState = MutableStateFlow(
        SupportFormState(emptyList(), false, "", false, "", false, true, -1)
    )
    val uiState = _uiState.asStateFlow()

    init {
        // This runs after the _uiState initializer, because initializers and init blocks run in
        // declaration order; it replaces the empty subject list with SUBJECTS.
        _uiState.update { it.copy(subjects = SUBJECTS) }
    }

    var attachmentUri: Uri = Uri.EMPTY

    var pendingAttachment: ImageUtils = NoAttachment

    fun sendSupportRequest(
        email: String,
        uid: String,
        subject: SupportSubject,
        subjectId: Int,
        isLoggedUser: Boolean
    ): Flow<*> {
        // The argument order here differs from this method's own order (uid, subject, email), and
        // fixed nulls and 625 fill the remaining parameters.
        return DialogResolver.submitSupportRequest(
            eventTracker, uid, subject, email, null, null, subjectId, isLoggedUser, 625
        )
    }

    fun updateSendState() {
        // Despite its name, isLoading is true when the message text is not empty.
        val isLoading = _uiState.value.message.isNotEmpty()
        // A subjectIndex of -1 or below counts as no subject chosen.
        val isSubjectSet = _uiState.value.subjectIndex > -1

        // Example: message "hi" with subjectIndex 0 enables sending, while an empty message or
        // subjectIndex -1 disables it.
        _uiState.update { it.copy(isSendEnabled = isLoading && isSubjectSet) }
    }

    companion object {

        /**
         * Each of the four entries pairs a label string, an icon and an OpenSupportSubject value;
         * the list is shared by all instances.
         */
        val SUBJECTS = listOf(
            SubjectButtonData(R.string.settings_help_support_subject_auth, R.drawable.ic_subject_auth, OpenSupportSubject.AUTH),
            SubjectButtonData(R.string.settings_help_support_subject_subscription, R.drawable.ic_subject_payment, OpenSupportSubject.PAYMENT),
            SubjectButtonData(R.string.settings_help_support_subject_video, R.drawable.ic_subject_video, OpenSupportSubject.VIDEO),
            SubjectButtonData(R.string.settings_help_support_subject_another, R.drawable.ic_subject_another, OpenSupportSubject.OTHER)
        )
    }
}
