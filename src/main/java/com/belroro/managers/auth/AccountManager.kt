/*
 * AccountManager is a singleton that holds the signed-in session as state flows: the account,
 * account data, profiles, login IDs, PIN state, network error, and the busy and session flags.
 * Sign-in success, profile create, switch, update and delete, and logout each call a repository,
 * then update the matching flows. Most of them go through syncAccounts, which reloads the saved
 * account and everything derived from it. Each operation first resets netError to DEFAULT and sets
 * isProcessing to true, then sets it back to false when it finishes. On creation the shared
 * AuthStrategy is attached to this manager, so strategies can report back through onAuthSuccess.
 */
package com.belroro.managers.auth

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.belroro.entity.NetErrorEntity
import com.belroro.repositories.Result
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.galvenor.GalveNorRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.AccountData
import ru.obverix.core.token.models.JWTToken
import com.belroro.repositories.models.ParentControlShowStatus
import com.belroro.repositories.models.PinCodeState
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.models.Profile
import com.belroro.repositories.parent.ParentControlRepository
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.source.network.AuthTokenHandler
import com.belroro.repositories.source.network.api.GetPinCodeActions
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.EventTracker
import com.belroro.utils.events.MutableTriggeredStateFlow
import com.belroro.utils.events.SingleFlowEvent
import com.belroro.utils.events.TriggeredStateFlow
import com.belroro.widget.compose.widget.utils.PlayerPiPController
import com.belroro.widget.compose.widget.utils.PlayerPiPEvent
import com.squareup.moshi.Moshi
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Implements FastAuthSuccessListener through onAuthSuccess, which AuthStrategy can reach after
 * init attaches this manager.
 */
@Singleton
class AccountManager @Inject constructor(
    internal val authRepository: AuthRepository,
    private val commonRepository: CommonRepository,
    internal val tokenHandler: AuthTokenHandler,
    private val parentControlRepository: ParentControlRepository,
    private val moshi: Moshi,
    private val eventTracker: EventTracker,
    settings: DataStoreWrapper,
    private val galveNorRepository: GalveNorRepository
) : FastAuthSuccessListener {

    /**
     * Both events are handed to AuthStrategy below, so the auth flows it runs publish accounts and
     * API errors through this manager's events.
     */
    val accountEvent = SingleFlowEvent<Account>()
    val errorEvent = SingleFlowEvent<ApiException>()

    /**
     * A single AuthStrategy is shared by all callers; selectAuthStrategy changes its authType in
     * place rather than making a new one.
     */
    val authStrategy = AuthStrategy(settings, authRepository, accountEvent, errorEvent)

    /**
     * Starts as AccountData.EMPTY; onAuthSuccess reads its current value to fill the tracking
     * parameters.
     */
    internal val accountData: MutableTriggeredStateFlow<AccountData> =
        MutableTriggeredStateFlow(AccountData.EMPTY)

    internal val accountState = MutableStateFlow(Account.EMPTY)

    /**
     * Kept in display order: createProfile inserts at index 0, updateProfile replaces in place,
     * and deleteProfile drops by id.
     */
    internal val profiles = MutableTriggeredStateFlow(emptyList<Profile>())
    /**
     * syncAccounts supplies this data as a one-element list holding the account ID.
     */
    internal val loginIds = MutableStateFlow(emptyList<String>())

    internal val pinCodeState = MutableStateFlow(PinCodeState.EMPTY)
    internal val isRefreshing = MutableStateFlow(false)
    internal val pendingAction = MutableStateFlow<Boolean?>(null)
    /**
     * Set to true only by syncAccounts, after a saved account with a non-empty token has been
     * restored.
     */
    internal val isSessionValid = MutableStateFlow(false)
    internal val netError = MutableStateFlow(NetErrorEntity.DEFAULT)

    internal val isAuthorizing = MutableStateFlow(false)
    /**
     * Private so that only this manager's operations can toggle it; others observe it through
     * isProcessingFlow.
     */
    private val isProcessing = MutableStateFlow(false)

    /**
     * SupervisorJob keeps a failing child from cancelling the other coroutines in this scope; the
     * scope backs the stateIn of tokenStatus.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val accountDataState: TriggeredStateFlow<AccountData> = accountData
    val profilesState: TriggeredStateFlow<List<Profile>> = profiles
    /** The profiles list as LiveData, for the old screens that observe profile switches. */
    val profilesChangeEvent: LiveData<List<Profile>> get() = profilesState.asLiveData()
    /** The current profiles list, held as the value of a LiveData. */
    val profilesLiveData: LiveData<List<Profile>> get() = MutableLiveData(profilesState.value)
    /** The current profiles that may download videos; kids profiles may not. */
    val downloadProfilesLiveData: LiveData<List<Profile>> get() = MutableLiveData(profilesState.value.filterNot { it.isKid })
    val loginIdsFlow: StateFlow<List<String>> = loginIds.asStateFlow()
    val accountFlow: StateFlow<Account> = accountState.asStateFlow()
    val pinCodeFlow: StateFlow<PinCodeState> = pinCodeState.asStateFlow()
    private val isRefreshingFlow: StateFlow<Boolean> = isRefreshing.asStateFlow()
    val isSessionValidFlow: StateFlow<Boolean> = isSessionValid.asStateFlow()
    val netErrorFlow = netError.asStateFlow()

    val isAuthorizingFlow: StateFlow<Boolean> = isAuthorizing.asStateFlow()
    val isProcessingFlow: StateFlow<Boolean> = isProcessing.asStateFlow()

    /**
     * Set to true at the end of every syncAccounts. StateFlow skips values equal to the current
     * one, so after the first sync, later emits of true do not notify collectors again.
     */
    private val syncTrigger = MutableStateFlow(false)
    val syncTriggerFlow = syncTrigger.asStateFlow()
    /**
     * The kids flag (isKid) of the current token's profile: true in kids mode. Sharing stops 2 s
     * after the last subscriber leaves, so a quick resubscribe reuses the cached value instead of
     * starting from false.
     */
    val tokenStatus: StateFlow<Boolean> = KidStatusFlow(tokenHandler.token, this)
        .stateIn(scope, SharingStarted.WhileSubscribed(2000), false)

    /**
     * Runs after all fields above are initialised, so the strategy receives a fully built manager.
     */
    init {
        authStrategy.attachManager(this)
    }

    /**
     * A failed settings request gives ParentControlShowStatus.EMPTY instead of an error, so
     * callers always get a usable status.
     */
    internal suspend fun checkParentControlServiceEnabled(): ParentControlShowStatus {
        val parentControlStatus = parentControlRepository.getSettingsShowStatus()
        return if (parentControlStatus.hasError()) {
            ParentControlShowStatus.EMPTY
        } else {
            parentControlStatus.data
        }
    }

    // Decodes the header and payload parts of a JWT without verifying its signature.
    internal fun parseJwt(token: String): JWTToken {
        // The signature part is ignored. For "h.p.s", parts[0] is the header and parts[1] the
        // payload. A string with no dot, such as "abc", splits into one part and gives
        // JWTToken.EMPTY.
        val parts = token.split(".")
        if (parts.size < 2) return JWTToken.EMPTY
        // JWT parts are base64url; '-' and '_' map onto '+' and '/', so standard-alphabet parts
        // decode as before.
        val headerDecoded = String(Base64.decode(parts[0].replace('-', '+').replace('_', '/'), Base64.DEFAULT))
        val payloadDecoded = String(Base64.decode(parts[1].replace('-', '+').replace('_', '/'), Base64.DEFAULT))
        // A JSON null payload makes the adapter return null, which falls back to the EMPTY header.
        // The payload below is handled the same way.
        val header =
            moshi.adapter(JWTToken.JWTHeader::class.java).fromJson(headerDecoded) ?: JWTToken.JWTHeader.EMPTY
        val payload = moshi.adapter(JWTToken.JWTPayload::class.java).fromJson(payloadDecoded)
            ?: JWTToken.JWTPayload.EMPTY
        return JWTToken(header, payload)
    }

    /**
     * The same flow as accountFlow, under a second name.
     */
    val account: StateFlow<Account>
        get() = accountFlow

    /**
     * The avatar URLs a profile can pick from, fetched anew for each collector; a failed request
     * shows the net error and gives an empty list.
     */
    val avatars: Flow<List<String>> = flow {
        val result = commonRepository.getAvailableAvatars()
        result.handleError { netError.value = NetErrorEntity.from(it) }
        emit(result.data)
    }

    val pinCodeStatus: PinCodeStatus
        get() = pinCodeFlow.value.status

    /**
     * The reason picks the server action, for example SwitchToAdultProfile maps to
     * SWITCH_TO_ADULT. pinCodeState only changes when the request succeeds, so a failure leaves
     * the previous state in place.
     */
    suspend fun checkPinCodeState(reason: CheckReason) {
        val action: GetPinCodeActions = when (reason) {
            CheckReason.CreateKidProfile -> GetPinCodeActions.CREATE_KID_PROFILE
            CheckReason.SwitchToAdultProfile -> GetPinCodeActions.SWITCH_TO_ADULT
            CheckReason.NotSpecified -> GetPinCodeActions.UNDEFINED
        }
        val result = parentControlRepository.getPinCodeState(action)
        if (!result.hasError()) {
            pinCodeState.emit(result.data)
        }
        // A PinCodeException with a non-zero code, say 3, is kept out of netError. Any other
        // error, or a PinCodeException with code 0, gives errorCode 0 and is shown as a network
        // error.
        val errorCode = (result.error as? PinCodeException)?.code ?: 0
        withContext(Dispatchers.Main) {
            val error = result.error
            if (error != null && errorCode == 0) {
                netError.value = NetErrorEntity.from(error)
            }
        }
    }

    /**
     * The account is saved and synced first, so the tracking parameters below read
     * accountDataState as left by that sync.
     */
    override suspend fun onAuthSuccess(
        account: Account, eventType: AuthEventType, authType: AuthType
    ) {
        updateAccount(account)
        when (eventType) {
            AuthEventType.SIGN_IN -> {
                val data = accountDataState.value
                val params: Map<String, String?> = mapOf(
                    "email" to data.emailMd5,
                    "phone" to data.phoneMd5,
                    "yandexID" to data.yaUrl,
                    "GoogleID" to data.gpUrl,
                    "timestamp" to EventTracker.SDF.format(Date()),
                )
                // EMAIL and PHONE sign-ins are tracked as "af_login"; every other AuthType counts
                // as a social login.
                val actionType = when (authType) {
                    AuthType.EMAIL,
                    AuthType.PHONE -> "af_login"

                    else -> "af_social_login"
                }
                eventTracker.trackEvent(actionType, params)
            }

            AuthEventType.SIGN_UP -> {
                val data = accountDataState.value
                val params: Map<String, String?> = mapOf(
                    "email" to data.emailMd5,
                    "phone" to data.phoneMd5,
                    "yandexID" to data.yaUrl,
                    "GoogleID" to data.gpUrl,
                    "timestamp" to EventTracker.SDF.format(Date()),
                )
                eventTracker.trackEvent("af_complete_registration", params)
            }

            else -> Unit
        }
        // Runs for every event type, including those that skip the tracking branches above.
        galveNorRepository.trackCustomerSuccessAuth(account.tokenInfo.billingId)
    }

    /**
     * Saving comes first because syncAccounts rebuilds state from the local account that
     * getLocalAccount returns.
     */
    suspend fun updateAccount(account: Account) {
        authRepository.saveAccount(account)
        syncAccounts()
    }

    suspend fun updateProfile(profile: Profile): Result<Profile> {
        isProcessing.emit(true)
        netError.emit(NetErrorEntity.DEFAULT)
        val result = authRepository.updateProfile(profile)
        result.handleError() {
            netError.value = NetErrorEntity.from(it)
        }
        // If no profile has this id, find returns null and indexOf gives -1, so the list is left
        // as is even when the update succeeds.
        val oldIndex = profilesState.value.indexOf(profilesState.value.find { it.id == profile.id })
        if (result.error == null && oldIndex > -1) {
            val list = profilesState.value.toMutableList()
            // The server's copy replaces the old entry at the same position. With [A, B, C],
            // updating B writes the result at index 1.
            list[oldIndex] = result.data
            profiles.emit(list)
        }
        isProcessing.emit(false)
        return result
    }

    suspend fun createProfile(profile: Profile): Result<Account> {
        isProcessing.emit(true)
        netError.emit(NetErrorEntity.DEFAULT)
        val result = authRepository.createProfile(profile)
        result.handleError() {
            netError.value = NetErrorEntity.from(it)
        }
        if (result.error == null) {
            result.data.run {
                // The new profile's id comes from the returned token, while its name and avatar
                // come from the request.
                val newProfile = Profile(tokenInfo.profileId, profile.name, profile.avatarUrl)
                val list = profilesState.value.toMutableList().apply { add(0, newProfile) }
                accountState.emit(this)
                profiles.emit(list)
                // Switching saves the returned session and runs syncAccounts, so profiles may be
                // replaced again by the reloaded list.
                switchProfile(tokenInfo.profileId)
            }
        }
        isProcessing.emit(false)
        return result
    }

    suspend fun deleteProfile(id: UUID): Result<*> {
        isProcessing.emit(true)
        netError.emit(NetErrorEntity.DEFAULT)
        val result = authRepository.deleteProfile(id)
        result.handleError() {
            netError.value = NetErrorEntity.from(it)
        }
        // An API error carrying code 200 counts as a successful deletion.
        val resultToEmit =
            if (result.error is ApiException && result.error.code == 200) {
                // The error is dropped so the caller sees a success; the netError set by
                // handleError above stays as it is.
                Result(data = result.data)
            } else {
                result
            }

        if (!resultToEmit.hasError()) {
            val list = mutableListOf<Profile>()
            profilesState.value.forEach {
                if (it.id != id) {
                    list.add(it)
                }
            }
            // When the deleted profile was the current one, the first remaining profile becomes
            // current. With [A, B] and A deleted, the list becomes [B] and B is selected. If no
            // profile remains, no switch is made.
            if (accountFlow.value.tokenInfo.profileId == id) {
                list.firstOrNull()?.run {
                    switchProfile(this.id)
                }
            }
            // Emitted after any profile switch has finished.
            profiles.emit(list)
        }
        isProcessing.emit(false)
        return resultToEmit
    }

    /**
     * The result of the delete request is ignored; the local session is logged out in either case.
     */
    suspend fun deleteAccount() {
        authRepository.deleteAccount()
        logout()
    }

    suspend fun logout() {
        isProcessing.emit(true)
        netError.emit(NetErrorEntity.DEFAULT)
        // The picture-in-picture player is closed before the session changes. event does not
        // suspend and drops the event if the channel cannot take it.
        PlayerPiPController.event(PlayerPiPEvent.OnPlayerClose)
        // Every AuthType's auth is logged out in declaration order, whichever type was used to
        // sign in.
        AuthType.values().forEach {
            authStrategy.getAuth(it).logout()
        }
        authRepository.logout()
        // The saved session, local account and profile state are cleared whatever logout returned.
        authRepository.clearLocalAccount()
        withContext(Dispatchers.Main) {
            // LogoutReset runs on the main thread.
            LogoutReset(this@AccountManager)()
        }
        isProcessing.emit(false)
    }

    /**
     * On success the returned account replaces the saved one and the state is rebuilt by
     * syncAccounts. On failure the saved session is not touched.
     */
    suspend fun switchProfile(profileId: UUID): Result<*> {
        isProcessing.emit(true)
        netError.emit(NetErrorEntity.DEFAULT)
        PlayerPiPController.event(PlayerPiPEvent.OnPlayerClose)
        val result = authRepository.switchProfile(profileId)
        result.handleError() {
            netError.value = NetErrorEntity.from(it)
        }
        if (result.error == null) {
            result.data.run {
                authRepository.saveAccount(this)
                syncAccounts()
            }
        }
        isProcessing.emit(false)
        return result
    }

    suspend fun syncAccounts() {
        isProcessing.emit(true)
        // The finally block clears isProcessing and sets syncTrigger even when a step inside
        // throws.
        try {
            netError.emit(NetErrorEntity.DEFAULT)
            withContext(Dispatchers.IO) {
                // The saved session is restored and its token renewed, then the account data,
                // profiles and parent-control status are loaded and the PIN state checked.
                val account = authRepository.getLocalAccount()
                if (account != null && account.token.isNotEmpty()) {
                    SyncAccountUpdate(this@AccountManager, account)()
                    // The renewed token is only applied when the refresh returns data; a failed
                    // refresh keeps the token restored the line before.
                    authRepository.updateAccountToken().data?.let { SyncTokenUpdate(this@AccountManager, it)() }
                    val status = checkParentControlServiceEnabled()
                    SyncAccountDataUpdate(
                        this@AccountManager, authRepository.getAccountData(), authRepository.getProfiles(),
                        Result(listOf(account.tokenInfo.accountId.toString()), null), status
                    )()
                    isSessionValid.value = true
                    checkPinCodeState(CheckReason.NotSpecified)
                } else {
                    // Without a usable saved session, only the parent-control status is fetched,
                    // and its result is not kept.
                    checkParentControlServiceEnabled()
                }
            }
        } finally {
            isProcessing.emit(false)
            syncTrigger.emit(true)
        }
    }

    /**
     * Returns the same flow object as profilesState, not a snapshot.
     */
    fun getProfiles(): TriggeredStateFlow<List<Profile>> {
        return profilesState
    }

    /**
     * Sets the type on the shared instance, so every holder of authStrategy sees the new type.
     */
    fun selectAuthStrategy(type: AuthType): AuthStrategy {
        authStrategy.authType = type
        return authStrategy
    }
}
