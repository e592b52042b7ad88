package valvovia

import com.belroro.managers.auth.AuthType
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okhttp3.Authenticator

class PlayerRepository(
    private val api: AuthRepository,
    private val storage: AccountRepository,
    private val authService: ParentControlRepository,
    private val settings: TokenRepository,
    private val analytics: EventTracker,
    private val successTracker: MovieNavigator,
    authenticators: AuthenticatorSet,
    private val router: EventChannel,
) : AuthSessionManager {
    private val accountInfo = SharedValueHolder(AccountInfo.EMPTY)
    private val requestState = MutableStateFlow(PlayerSnapshot.EMPTY)
    private val accountsFlow = SharedValueHolder<List<Profile>>(emptyList())
    private val flowState = MutableStateFlow<List<Profile>>(emptyList())
    private val authStatus = MutableStateFlow(AuthStatus.IDLE)
    private val isLoading = MutableStateFlow(false)
    private val isResending = MutableStateFlow(false)
    private val isCompleted = MutableStateFlow(false)
    private val isFailed = MutableStateFlow(false)

    // Holds the last request error; reset to null before each request.
    private val selectedUserId = MutableStateFlow<Any?>(null)
    private val isBusy = MutableStateFlow(false)

    /**
     * associateBy keeps the last authenticator for each authType, so a duplicate type replaces the
     * earlier one.
     */
    private val methodsByType = authenticators.associateBy { it.authType }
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
    val settingsState: StateFlow<PlayerSettings> = settings.tokenState

    init {
        // Every authenticator is attached to this manager before any method here can hand it out.
        methodsByType.values.forEach { it.attach(this) }
    }

    /**
     * Загружает и возвращает сессию; при ошибке возвращает [SessionResult.Failure].
     */
    override suspend fun loadSession(): SessionResult {
        return when (val response = authService.fetchAccount()) {
            is ApiSuccess -> response.value
            is ApiError -> SessionResult.Failure
        }
    }

    override suspend fun dispatchAction(action: BaseAction) {
        val requestAction = when (action) {
            ActionUndefined -> AuthAction.Undefined
            ActionCreateKid -> AuthAction.CreateKidProfile
            ActionSwitchAdult -> AuthAction.SwitchToAdult
        }

        val response = authService.changePin(requestAction)
        if (response is ApiSuccess) {
            authStatus.emit(response.value)
            isCompleted.emit(false)
        }
        if (response is ApiError) {
            when (val err = response.value) {
                is ErrorFailure -> {
                    isCompleted.emit(false)
                    // This error signs out every authenticator and clears the session; the other
                    // error kinds only set isCompleted.
                    tryAllAuths()
                }
                is ErrorSilent -> isCompleted.emit(false)
                is ErrorWithMessage -> isCompleted.emit(
                    if (err.message.isBlank()) false else authStatusState.value == AuthStatus.IDLE
                )
                is ErrorRejected, is ErrorUnavailable -> isCompleted.emit(authStatusState.value == AuthStatus.IDLE)
                is ErrorConfirmationRequired -> isCompleted.emit(true)
            }
        }
    }

    override suspend fun switchAccount(profile: Profile): ApiResult<*, *> {
        isBusy.emit(true)
        selectedUserId.emit(null)
        val response = api.createProfile(profile)
        // The mapped error is both published in selectedUserId and returned to the caller.
        if (response is ApiError) {
            selectedUserId.value = response.value.toProfileError()
        }
        val result = when (response) {
            is ApiSuccess -> response
            is ApiError -> ApiError(response.value.toProfileError())
        }
        if (result is ApiSuccess) {
            val snapshot = result.value
            val created = Profile(snapshot.profile.id, profile.name, profile.avatar)
            // The new profile goes to the top of the list.
            val updated = accounts.value.toMutableList()
            updated.add(0, created)
            // The snapshot is published before the list and before loadAccount switches to the new
            // profile.
            requestState.emit(snapshot)
            accountsFlow.flow.emit(updated)
            // loadAccount sets and clears isBusy itself, so isBusy turns false here before this
            // method's own reset.
            loadAccount(snapshot.profile.id)
        }
        isBusy.emit(false)
        return result
    }

    override suspend fun checkAuthStatus(): ApiResult<*, *> {
        val response = api.checkAuth()
        if (response is ApiSuccess) {
            // This runs only when the check succeeds; a failed check leaves all sign-ins
            // untouched.
            tryAllAuths()
        }
        return response
    }

    override suspend fun removeAccount(id: UUID): ApiResult<*, *> {
        isBusy.emit(true)
        selectedUserId.emit(null)
        val response = api.removeAccount(id)
        if (response is ApiError) {
            selectedUserId.value = response.value.toRemovalError()
        }
        val result = when (response) {
            is ApiSuccess -> response
            is ApiError -> ApiError(response.value.toRemovalError())
        }
        if (result is ApiSuccess) {
            val remaining = accounts.value.filter { it.id != id }
            // When the current profile was removed, switch to the first remaining one.
            if (currentRequest.value.profile.id == id) {
                val next = remaining.firstOrNull()
                if (next != null) {
                    loadAccount(next.id)
                }
            }
            accountsFlow.flow.emit(remaining)
        }
        isBusy.emit(false)
        return result
    }

    override fun getAuthByType(type: AuthType): Authenticator {
        // currentAuthType changes only for a known type; an unknown type throws
        // IllegalStateException and leaves it as it was.
        return methodsByType[type]?.also { currentAuthType = type }
            ?: error("unknown type of Auth: $type")
    }

    override fun getStatus() = authStatus.value.state

    /**
     * Выходит из всех активных способов авторизации и очищает сессию.
     */
    override suspend fun tryAllAuths() {
        isBusy.emit(true)
        selectedUserId.emit(null)
        SessionHooks.onSessionChanged()

        // Only authenticators that report being signed in are asked to sign out.
        methodsByType.values.forEach { authenticator ->
            if (authenticator.isSignedIn()) {
                authenticator.signOut()
            }
        }

        // The session is cleared before the router is told, and the router callback always runs on
        // the main dispatcher.
        api.clearSession()
        withContext(Dispatchers.Main) {
            router.onSignedOut()
        }
        isBusy.emit(false)
    }

    /**
     * Сохраняет сессию и отправляет события успешной авторизации в аналитику.
     */
    override suspend fun logAuthSuccess(session: PlayerSnapshot, type: SignInMode, authType: AuthType) {
        // Analytics runs only after the session is saved and completeAuth returns; modes other
        // than SignIn and SignUp send no login or registration event.
        saveAuthResult(session)
        when (type) {
            SignInMode.SignIn -> analytics.trackLogin(authType.toAnalyticsMethod(), profile.value.toAnalyticsUser())
            SignInMode.SignUp -> analytics.trackRegistration(profile.value.toAnalyticsUser())
            else -> Unit
        }
        successTracker.trackSuccessAuth(session.profile.customerId)
    }

    /**
     * Загружает аккаунт по id, сохраняет его и завершает авторизацию.
     */
    override suspend fun loadAccount(id: UUID): ApiResult<*, *> {
        isBusy.emit(true)
        selectedUserId.emit(null)
        SessionHooks.onSessionChanged()
        val response = api.fetchAccount(id)
        if (response is ApiError) {
            selectedUserId.value = response.value.toProfileError()
        }
        val result = when (response) {
            is ApiSuccess -> response
            is ApiError -> ApiError(response.value.toProfileError())
        }
        if (result is ApiSuccess) {
            api.saveAccount(result.value)
            completeAuth()
        }
        isBusy.emit(false)
        return result
    }

    override suspend fun completeAuth() {
        isBusy.emit(true)
        // The finally block runs on success, exception or cancellation, so isBusy always ends
        // false and isFailed always ends true.
        try {
            selectedUserId.emit(null)
            withContext(Dispatchers.IO) {
                authService.verifyCode()
            }
        } finally {
            isBusy.emit(false)
            isFailed.emit(true)
        }
    }

    override suspend fun saveAuthResult(session: PlayerSnapshot) {
        api.saveAccount(session)
        completeAuth()
    }

    override suspend fun updateAccount(profile: Profile): ApiResult<*, *> {
        isBusy.emit(true)
        selectedUserId.emit(null)
        val response = api.updateProfile(profile)
        if (response is ApiError) {
            selectedUserId.value = response.value.toProfileError()
        }
        val result = when (response) {
            is ApiSuccess -> response
            is ApiError -> ApiError(response.value.toProfileError())
        }
        if (result is ApiSuccess) {
            val existing = accounts.value.firstOrNull { it.id == profile.id }
            // With no matching id, existing is null and indexOf returns -1, so the list is left
            // unchanged.
            val index = accounts.value.indexOf(existing)
            if (index > -1) {
                val updated = accounts.value.toMutableList()
                // The entry is replaced with the profile the server returned, not with the one
                // that was passed in.
                updated[index] = result.value
                accountsFlow.flow.emit(updated)
            }
        }
        isBusy.emit(false)
        return result
    }
}
