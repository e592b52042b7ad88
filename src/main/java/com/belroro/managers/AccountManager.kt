/*
 * Keeps the signed-in account, its profiles, avatar URLs and account data in observable live data,
 * and runs profile create, delete, switch and update plus logout through AuthRepository. Each
 * operation sets loadingLiveData, clears netErrorLiveData, calls the repository, posts any error
 * type and then clears loading. syncAccounts is the central refresh: it initializes every auth
 * type, reads the local account, pushes its token to the token handler and reloads data, profiles
 * and avatars. switchProfile and onAuthSuccess both end in it, and AuthStrategy shares this
 * class's account and error events.
 */
package com.belroro.managers

import android.content.SharedPreferences

import com.belroro.entity.NetErrorEntity
import com.belroro.managers.auth.Auth
import com.belroro.managers.auth.AuthEventType
import com.belroro.managers.auth.AuthStrategy
import com.belroro.managers.auth.AuthType
import com.belroro.managers.auth.FastAuthSuccessListener
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.Result
import com.belroro.repositories.onError
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.AccountData
import com.belroro.repositories.models.Profile
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.repositories.source.network.AuthTokenHandler
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.EventTracker
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.utils.events.SingleFlowEvent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class AccountManager @Inject constructor(
    eventTracker: EventTracker,
    resReader: ResourceReader,
    sharedPreferences: SharedPreferences,
    private val authRepository: AuthRepository,
    private val commonRepository: CommonRepository,
    private val tokenHandler: AuthTokenHandler,
    activityHelper: CurrentActivityHelper,
    dataStoreWrapper: DataStoreWrapper
) : FastAuthSuccessListener {

    val accountEvent = SingleFlowEvent<Account>()
    val errorEvent = SingleFlowEvent<ApiException>()

    /**
     * The strategy gets the same accountEvent and errorEvent instances, so its emissions reach
     * this class's observers; both events are declared above, so they are already initialized when
     * this runs.
     */
    private val authStrategy = AuthStrategy(
        dataStoreWrapper,
        authRepository,
        accountEvent,
        errorEvent
    )

    val accountLiveData = MutableSafeLiveData(Account.EMPTY)
    val profilesLiveData = MutableSafeLiveData<List<Profile>>(listOf())
    val avatarUrlsLiveData = MutableSafeLiveData<List<String>>(emptyList())
    val accountDataLiveData = MutableSafeLiveData(AccountData.EMPTY)

    val netErrorLiveData = MutableSafeLiveData(NetErrorEntity.DEFAULT)
    val loadingLiveData = MutableSafeLiveData(false)

    /**
     * Stays null until the instance id task succeeds; a failed task leaves it unchanged.
     */
    private var pushToken: String? = null

    private val tokenListener: OnCompleteListener<InstanceIdResult> =
        OnCompleteListener { task ->
            if (!task.isSuccessful) return@OnCompleteListener
            pushToken = task.result?.token
        }

    init {
        // Registered once per instance, with the listener run on the main thread.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, tokenListener)
    }

    /**
     * A successful sign-in saves the account and triggers a full resync.
     */
    override suspend fun onAuthSuccess(account: Account, eventType: AuthEventType, authType: AuthType) {
        updateAccount(account)
    }

    /**
     * The new profile takes its id from the returned account's tokenInfo and its name and avatar
     * from the request. It is put at the front of the list, and then the app switches to it.
     */
    suspend fun createProfile(newProfile: Profile): Result<Account> {
        loadingLiveData.setValue(true)
        netErrorLiveData.setValue(NetErrorEntity.DEFAULT)

        val result = this.authRepository.createProfile(newProfile)
        result.onError { type -> netErrorLiveData.showError(visible = true, error = type) }

        if (result.error == null) {
            val newAccount = result.data

            val addedProfile = Profile(
                newAccount.tokenInfo.profileId,
                newProfile.name,
                newProfile.avatarUrl
            )

            val updatedProfiles = profilesLiveData.value.toMutableList()
            updatedProfiles.add(0, addedProfile)

            accountLiveData.setValue(newAccount)
            profilesLiveData.setValue(updatedProfiles)
            // switchProfile clears loading itself and runs syncAccounts, which may replace the
            // list just set with the server's list.
            switchProfile(newAccount.tokenInfo.profileId)
        }

        loadingLiveData.setValue(false)

        return result
    }

    /**
     * Any error except an ApiException whose code is 200 returns early and leaves the list
     * unchanged.
     */
    suspend fun deleteProfile(profileId: UUID): Result<Unit> {
        loadingLiveData.setValue(true)
        netErrorLiveData.setValue(NetErrorEntity.DEFAULT)

        val result = this.authRepository.deleteProfile(profileId)
        result.onError { type -> netErrorLiveData.showError(visible = true, error = type) }

        // An ApiException with code 200 is treated like a successful deletion
        if (result.error != null &&
            (result.error !is ApiException || result.error.code != 200)
        ) {
            loadingLiveData.setValue(false)
            return result
        }

        val updatedProfiles = profilesLiveData.value.filter { it.id != profileId }.toMutableList()

        // If the active profile was deleted, the first remaining profile becomes active. With none
        // left, no switch happens, so the account keeps the deleted profile id.
        if (accountLiveData.value.tokenInfo.profileId == profileId) {
            updatedProfiles.firstOrNull()?.let { switchProfile(it.id) }
        }

        profilesLiveData.setValue(updatedProfiles)

        loadingLiveData.setValue(false)
        return result
    }

    /**
     * Every caller gets the one shared strategy, so a later call changes the auth type seen by
     * earlier holders too.
     */
    fun selectAuth(type: AuthType): Auth {
        authStrategy.authType = type
        return authStrategy
    }

    /**
     * Signs out of every AuthType, then the repository, and then resets every published value. The
     * handler token is cleared to an empty string on the main thread.
     */
    suspend fun logout() {
        loadingLiveData.setValue(true)
        netErrorLiveData.setValue(NetErrorEntity.DEFAULT)

        AuthType.values().forEach { type ->
            val auth = authStrategy.getAuth(type)
            auth.logout()
        }

        authRepository.logout()

        withContext(Dispatchers.Main) {
            accountLiveData.postValue(Account.EMPTY)
            profilesLiveData.postValue(listOf())
            avatarUrlsLiveData.postValue(listOf())
            accountDataLiveData.postValue(AccountData.EMPTY)
            tokenHandler.token.value = ""
        }

        loadingLiveData.setValue(false)
    }

    /**
     * On success the returned account is saved locally before syncAccounts reloads everything from
     * it.
     */
    suspend fun switchProfile(profileId: UUID): Result<Account> {
        loadingLiveData.setValue(true)
        netErrorLiveData.setValue(NetErrorEntity.DEFAULT)

        val result = this.authRepository.switchProfile(profileId)
        result.onError { type -> netErrorLiveData.showError(visible = true, error = type) }

        if (result.error != null) {
            loadingLiveData.setValue(false)
            return result
        }

        authRepository.saveAccount(result.data)
        this.syncAccounts()

        loadingLiveData.setValue(false)
        return result
    }

    /**
     * With no local account only the loading flag changes. Each of the three fetches is published
     * on its own, so a failed one keeps its old value while the others update.
     */
    suspend fun syncAccounts() {
        loadingLiveData.setValue(true)
        netErrorLiveData.setValue(NetErrorEntity.DEFAULT)

        withContext(Dispatchers.IO) {
            AuthType.values().forEach { type ->
                val auth = authStrategy.getAuth(type)
                auth.initialize()
            }

            val newAccount = authRepository.getLocalAccount()

            newAccount?.let { it ->
                withContext(Dispatchers.Main) {
                    // Set on the main thread before the three repository calls below.
                    tokenHandler.token.value = it.token
                }

                val newAccountData = authRepository.getAccountData()
                newAccountData.onError { type -> netErrorLiveData.showError(visible = true, error = type) }

                val newProfiles = authRepository.getProfiles()
                newProfiles.onError { type -> netErrorLiveData.showError(visible = true, error = type) }

                val newAvatarUrls = this@AccountManager.commonRepository.getAvailableAvatars()
                newAvatarUrls.onError { type -> netErrorLiveData.showError(visible = true, error = type) }

                // When the coroutine was cancelled during the network calls, nothing is published.
                if (!isActive) return@withContext

                withContext(Dispatchers.Main) {
                    // The account is posted whenever the coroutine is still active, even if all
                    // three fetches failed.
                    accountLiveData.postValue(it)
                    if (newAccountData.error == null) accountDataLiveData.postValue(newAccountData.data)
                    if (newProfiles.error == null) profilesLiveData.postValue(newProfiles.data)
                    if (newAvatarUrls.error == null) avatarUrlsLiveData.postValue(newAvatarUrls.data)
                }
            }
        }

        loadingLiveData.setValue(false)
    }

    /**
     * Saving must come first, since syncAccounts reads the account back from local storage.
     */
    private suspend fun updateAccount(account: Account) {
        authRepository.saveAccount(account)
        syncAccounts()
    }

    /**
     * The server's returned profile replaces the entry with the same id. If that id is not in the
     * list, the list stays unchanged but the result is still returned.
     */
    suspend fun updateProfile(profile: Profile): Result<Profile> {
        loadingLiveData.setValue(true)
        netErrorLiveData.setValue(NetErrorEntity.DEFAULT)

        val result = this.authRepository.updateProfile(profile)
        result.onError { type -> netErrorLiveData.showError(visible = true, error = type) }

        val updatedProfiles = profilesLiveData.value
        val updatedProfileIndex = updatedProfiles.indexOfFirst { it.id == profile.id }

        if (result.error == null && updatedProfileIndex > -1) {
            // Works on a copy, so the list held by the live data is never changed in place before
            // setValue.
            updatedProfiles.toMutableList().apply {
                this[updatedProfileIndex] = result.data
                profilesLiveData.setValue(this)
            }
        }

        loadingLiveData.setValue(false)
        return result
    }
}

/**
 * Uses postValue, so it can be called from the IO dispatcher inside syncAccounts.
 */
private fun MutableSafeLiveData<NetErrorEntity>.showError(visible: Boolean, error: NetErrorType) =
    postValue(NetErrorEntity(visible, error))
