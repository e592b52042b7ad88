package valvovia

import com.belroro.managers.auth.AccountManager as TokenRepository
import com.belroro.managers.auth.CheckReason as BaseAction
import com.belroro.repositories.galvenor.GalveNorRepository as MovieNavigator
import com.belroro.repositories.models.AccountData as AccountInfo
import com.belroro.repositories.models.ParentControlShowStatus as SessionResult
import com.belroro.repositories.models.PinCodeState as AuthStatus
import com.belroro.repositories.source.network.api.GetPinCodeActions as AuthAction
import com.belroro.utils.EventTracker
import com.belroro.utils.events.MutableTriggeredStateFlow as SharedValueHolder
import com.belroro.widget.compose.widget.utils.PlayerPiPController
import com.belroro.widget.compose.widget.utils.PlayerPiPEvent
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import valvovia.Account as PlayerSnapshot
import valvovia.ContentRepository as AccountRepository
import valvovia.DownloadFailure as ApiError
import valvovia.DownloadSuccess as ApiSuccess

/**
 * Coordinates account and profile operations with the remote repositories and publishes their
 * outcomes through flows, so the UI observes state instead of taking return values.
 */
class DefaultAccountManager internal constructor(
    private val api: AuthRepository,
    private val storage: AccountRepository,
    private val authService: ParentControlRepository,
    private val settings: TokenRepository,
    private val analytics: EventTracker,
    private val successTracker: MovieNavigator,
    authenticators: AuthenticatorSet,
    private val router: EventChannel,
) : AuthSessionManager {
    /**
     * Profile data read by logAuthSuccess when it builds analytics users.
     */
    private val accountInfo = SharedValueHolder(AccountInfo.EMPTY)
    /**
     * Current session snapshot; its tokenInfo.profileId marks the active profile that
     * removeAccount compares against.
     */
    private val requestState = MutableStateFlow(PlayerSnapshot.EMPTY)
    /**
     * Profile list edited locally after successful create, remove and update calls, without
     * reloading it from the server.
     */
    private val accountsFlow = SharedValueHolder<List<Profile>>(emptyList())
    private val flowState = MutableStateFlow<List<Profile>>(emptyList())
    private val authStatus = MutableStateFlow(AuthStatus.EMPTY)
    private val isLoading = MutableStateFlow(false)
    private val isResending = MutableStateFlow(false)
    private val isCompleted = MutableStateFlow(false)
    private val isFailed = MutableStateFlow(false)

    // Holds the last request error; reset to null before each request.
    private val selectedUserId = MutableStateFlow<Any?>(null)
    /**
     * Set to true at the start of each mutating call and back to false at its end. Nested calls
     * such as switchAccount → loadAccount → completeAuth clear it early, before the outer call has
     * finished.
     */
    private val isBusy = MutableStateFlow(false)

    /**
     * Authenticators keyed by authType; if two share a type, associateBy keeps the last one.
     */
    private val methodsByType = authenticators.associateBy { it.authType }
    /**
     * Records the type of the last successful getAuthByType lookup.
     */
    private var currentAuthType = AuthType.EmailOtp

    val currentRequest: StateFlow<PlayerSnapshot> = requestState.asStateFlow()
    val profile: SharedValueHolder<AccountInfo> = accountInfo
    val accounts: SharedValueHolder<List<Profile>> = accountsFlow
    val accountListState: StateFlow<List<Profile>> = flowState.asStateFlow()
    val isLoadingState: StateFlow<Boolean> = isLoading.asStateFlow()
    val authStatusState: StateFlow<AuthStatus> = authStatus.asStateFlow()
    val isResendingState: StateFlow<Boolean> = isResending.asStateFlow()
    val isCompletedState: StateFlow<Boolean> = isCompleted.asStateFlow()
    val isFailedState: StateFlow<Boolean> = isFailed.asStateFlow()
    val isBusyState: StateFlow<Boolean> = isBusy.asStateFlow()
    val selectedUserIdState: StateFlow<Any?> = selectedUserId.asStateFlow()
    /**
     * Exposes the token repository's flow directly rather than a copy held in this class.
     */
    val settingsState: StateFlow<Boolean> = settings.tokenStatus

    init {
        // Registers this manager as the listener of every authenticator at construction.
        methodsByType.values.forEach { it.setListener(this) }
    }

    /**
     * Загружает и возвращает сессию; при ошибке возвращает [SessionResult.Failure].
     */
    override suspend fun loadSession(): SessionResult {
        // An ApiError yields SessionResult.EMPTY, so callers cannot tell a failed load from an
        // empty status.
        return when (val response = authService.getSettingsStatus()) {
            is ApiSuccess -> response.data
            is ApiError -> SessionResult.EMPTY
        }
    }

    override suspend fun dispatchAction(action: BaseAction) {
        // The exhaustive when maps each check reason to the matching PIN request action.
        val requestAction = when (action) {
            BaseAction.NotSpecified -> AuthAction.UNDEFINED
            BaseAction.CreateKidProfile -> AuthAction.CREATE_KID_PROFILE
            BaseAction.SwitchToAdultProfile -> AuthAction.SWITCH_TO_ADULT
        }

        val response = authService.getPinState(requestAction)
        if (response is ApiSuccess) {
            // A successful response replaces the stored PIN state and clears isCompleted.
            authStatus.emit(response.data)
            isCompleted.emit(false)
        }
        if (response is ApiError) {
            // Each error kind decides isCompleted. For example, a non-blank message gives true
            // only while no PIN state has been received yet (authStatus still EMPTY), and a blank
            // message gives false.
            when (val err = response.error) {
                is ErrorFailure -> {
                    isCompleted.emit(false)
                    // A general failure clears every authenticator session through tryAllAuths.
                    tryAllAuths()
                }
                is ErrorSilent -> isCompleted.emit(false)
                is ErrorWithMessage -> isCompleted.emit(
                    if (err.message.isBlank()) false else authStatusState.value == AuthStatus.EMPTY
                )
                is ErrorRejected, is ErrorUnavailable -> isCompleted.emit(authStatusState.value == AuthStatus.EMPTY)
                is ErrorConfirmationRequired -> isCompleted.emit(true)
            }
        }
    }

    /**
     * Creates a profile on the server; on success it inserts the profile locally and makes it
     * active.
     */
    override suspend fun switchAccount(profile: Profile): DownloadResult<*> {
        isBusy.emit(true)
        selectedUserId.emit(null)
        val response = api.createProfile(profile).toDownloadResult()
        if (response is ApiError) {
            // Publishes the mapped error before the caller receives the same mapped error in the
            // result.
            selectedUserId.value = response.error.toProfileError()
        }
        val result = when (response) {
            is ApiSuccess -> response
            is ApiError -> ApiError(response.error.toProfileError())
        }
        if (result is ApiSuccess) {
            val snapshot = result.data
            // Built from the server-assigned profileId plus the name and avatar the caller
            // supplied.
            val created = Profile(snapshot.tokenInfo.profileId, profile.name, profile.avatarUrl)
            // The new profile goes to the top of the list.
            val updated = accounts.value.toMutableList()
            updated.add(0, created)
            // The snapshot is emitted before loadAccount runs, so currentRequest already points at
            // the new profile while it loads.
            requestState.emit(snapshot)
            accountsFlow.emit(updated)
            loadAccount(snapshot.tokenInfo.profileId)
        }
        isBusy.emit(false)
        return result
    }

    override suspend fun checkAuthStatus(): DownloadResult<*> {
        // Calls the account-deletion endpoint; on success every local session is cleared.
        val response = api.deleteAccount().toDownloadResult()
        if (response is ApiSuccess) {
            tryAllAuths()
        }
        return response
    }

    override suspend fun removeAccount(id: UUID): DownloadResult<*> {
        isBusy.emit(true)
        selectedUserId.emit(null)
        val response = api.deleteProfile(id).toDownloadResult()
        if (response is ApiError) {
            selectedUserId.value = response.error.toRemovalError()
        }
        val result = when (response) {
            is ApiSuccess -> response
            is ApiError -> ApiError(response.error.toRemovalError())
        }
        if (result is ApiSuccess) {
            // Example: removing B from [A, B, C] leaves [A, C]. If B was active, A is loaded next;
            // if nothing remains, no profile is loaded.
            val remaining = accounts.value.filter { it.id != id }
            // When the current profile was removed, switch to the first remaining one.
            if (currentRequest.value.tokenInfo.profileId == id) {
                val next = remaining.firstOrNull()
                if (next != null) {
                    // loadAccount runs before the trimmed list is emitted, so observers see the
                    // new active profile while the old list is still published.
                    loadAccount(next.id)
                }
            }
            accountsFlow.emit(remaining)
        }
        isBusy.emit(false)
        return result
    }

    override fun getAuthByType(type: AuthType): Authenticator {
        // currentAuthType changes only when the type is registered; an unknown type throws
        // IllegalStateException.
        return methodsByType[type]?.also { currentAuthType = type }
            ?: error("unknown type of Auth: $type")
    }

    override fun getStatus() = authStatus.value.status

    /**
     * Выходит из всех активных способов авторизации и очищает сессию.
     */
    override suspend fun tryAllAuths() {
        isBusy.emit(true)
        selectedUserId.emit(null)
        // Closes any picture-in-picture player before the sessions are torn down.
        PlayerPiPController.event(PlayerPiPEvent.OnPlayerClose)

        methodsByType.values.forEach { authenticator ->
            if (authenticator.isAvailable()) {
                authenticator.clearSession()
            }
        }

        api.initData()
        // The sign-out callback is switched to the main dispatcher, while the rest of the method
        // runs on the caller's context.
        withContext(Dispatchers.Main) {
            router.onSignedOut()
        }
        isBusy.emit(false)
    }

    /**
     * Сохраняет сессию и отправляет события успешной авторизации в аналитику.
     */
    override suspend fun logAuthSuccess(session: PlayerSnapshot, type: SignInMode, authType: AuthType) {
        // The session is stored and completeAuth finishes before any analytics event is sent.
        saveAuthResult(session)
        when (type) {
            SignInMode.SIGN_IN -> analytics.trackLogin(authType.toAnalyticsMethod(), profile.value.toAnalyticsUser())
            SignInMode.SIGN_UP -> analytics.trackRegistration(profile.value.toAnalyticsUser())
            else -> Unit
        }
        successTracker.trackCustomerSuccessAuth(session.tokenInfo.billingId)
    }

    /**
     * Загружает аккаунт по id, сохраняет его и завершает авторизацию.
     */
    override suspend fun loadAccount(id: UUID): DownloadResult<*> {
        isBusy.emit(true)
        selectedUserId.emit(null)
        PlayerPiPController.event(PlayerPiPEvent.OnPlayerClose)
        // Any player is closed before switching, as in tryAllAuths.
        val response = api.switchProfile(id).toDownloadResult()
        if (response is ApiError) {
            selectedUserId.value = response.error.toProfileError()
        }
        val result = when (response) {
            is ApiSuccess -> response
            is ApiError -> ApiError(response.error.toProfileError())
        }
        if (result is ApiSuccess) {
            // Stores the returned session data, then completeAuth refreshes the settings status.
            api.storeUserAccountInfo(result.data)
            completeAuth()
        }
        isBusy.emit(false)
        return result
    }

    override suspend fun completeAuth() {
        isBusy.emit(true)
        // The finally block clears isBusy and sets isFailed even if the status request throws.
        try {
            selectedUserId.emit(null)
            withContext(Dispatchers.IO) {
                // The status response is discarded here.
                authService.getSettingsStatus()
            }
        } finally {
            isBusy.emit(false)
            isFailed.emit(true)
        }
    }

    override suspend fun saveAuthResult(session: PlayerSnapshot) {
        // Same store-then-complete order as a successful loadAccount.
        api.storeUserAccountInfo(session)
        completeAuth()
    }

    override suspend fun updateAccount(profile: Profile): DownloadResult<*> {
        isBusy.emit(true)
        selectedUserId.emit(null)
        val response = api.updateProfile(profile).toDownloadResult()
        if (response is ApiError) {
            selectedUserId.value = response.error.toProfileError()
        }
        val result = when (response) {
            is ApiSuccess -> response
            is ApiError -> ApiError(response.error.toProfileError())
        }
        if (result is ApiSuccess) {
            // Finds the entry by id. When no entry matches, existing is null, indexOf returns -1
            // and the list is left unchanged.
            val existing = accounts.value.firstOrNull { it.id == profile.id }
            val index = accounts.value.indexOf(existing)
            if (index > -1) {
                val updated = accounts.value.toMutableList()
                // The stored entry becomes the server's returned profile, not the profile
                // argument.
                updated[index] = result.data
                accountsFlow.emit(updated)
            }
        }
        isBusy.emit(false)
        return result
    }
}
