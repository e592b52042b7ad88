/*
 * Drives the settings screen: at construction it mirrors the account manager's network-error flow
 * into LiveData, reacts to forceRefreshRequested and runs refresh. refresh resyncs accounts, opens
 * the profiles menu on tablets and, while the current account is empty, routes to the purchase
 * screen and observes the first-time state until FINISH. getProfiles feeds profile lists through
 * ProfilesTransform, which also updates selectedIndex. Profile clicks either switch the active
 * profile or open the editor for the add slot.
 */
package com.belroro.mvvm.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belroro.entity.NetErrorEntity
import com.belroro.lists.OnItemClickListener
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.onboarding.ftu.FtuState
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.models.Profile
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.DeviceType
import com.belroro.utils.FtuStateConsumer
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    val accountManager: AccountManager,
    val router: SettingsRouter,
    val mainRouter: MainRouter,
    val appLauncher: AppLauncher,
    val deviceRepository: DeviceRepository,
    val ftuStateConsumer: FtuStateConsumer
) : BaseViewModel(), OnItemClickListener<Profile> {

    companion object {
        // Placeholder entries shown while there are no profiles yet
        internal val stubProfiles = arrayOf(
            Profile.IS_STUB,
            Profile.IS_STUB,
            Profile.IS_STUB,
            Profile.IS_STUB,
            Profile.IS_STUB
        ).asList()

        /**
         * Only FINISH acts. It runs on the main dispatcher, repeats the tablet menu step and
         * detaches the observer so the handler fires once per registration.
         */
        fun onFtuFinished(model: SettingsViewModel, state: FtuState) {
            when (state) {
                FtuState.FINISH -> model.viewModelScope.launch(Dispatchers.Main) {
                    model.refreshed.postValue(true)
                    if (model.deviceRepository.getDeviceType() == DeviceType.TABLET) {
                        model.openProfilesMenu()
                    }
                    model.ftuStateConsumer.ftuState.removeObserver(model.ftuStateObserver)
                }
                else -> {}
            }
        }
    }


    /**
     * Rewritten by ProfilesTransform on each profile emission, and -1 if no profile matches the
     * account's profileId.
     */
    val selectedIndex: MutableSafeLiveData<Int> = MutableSafeLiveData(0)
    val selectedMenu: MutableSafeLiveData<String> = MutableSafeLiveData("MENU_PROFILES")
    val refreshed: MutableSafeLiveData<Boolean> = MutableSafeLiveData(false)
    val netError: MutableSafeLiveData<NetErrorEntity> = MutableSafeLiveData(NetErrorEntity.DEFAULT)
    val netErrorVisible: MutableSafeLiveData<Boolean> = MutableSafeLiveData(false)
    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            refresh()
        }
    }
    val forceRefreshRequested: MutableSafeLiveData<Boolean> = MutableSafeLiveData(false)
    val enabled = MutableSafeLiveData(true)

    /**
     * One shared instance lets refresh, onFtuFinished and onCleared remove exactly the observer
     * that refresh registered with observeForever.
     */
    private val ftuStateObserver = Observer<FtuState> { onFtuFinished(this, it) }

    init {
        accountManager.netErrorFlow.onEach {
            netError.value = it
            netErrorVisible.postValue(it.visible)
        }.launchIn(viewModelScope)

        // Only true triggers a refresh; false is ignored.
        forceRefreshRequested.observeForever {
            if (it) {
                onForceRefresh.onForceRefresh()
            }
        }

        refresh()
    }

    fun openProfilesMenu() {
        selectedMenu.postValue("MENU_PROFILES")
        router.showProfiles()
    }

    fun refresh() {
        // Clears any stale error before the new sync.
        netError.postValue(NetErrorEntity.DEFAULT)
        // Removing first keeps repeated refreshes from stacking observers, because observeForever
        // would otherwise add it again.
        ftuStateConsumer.ftuState.removeObserver(ftuStateObserver)
        // Not awaited by the launch below, so the empty-account check may read the value before
        // the sync finishes.
        viewModelScope.launch(Dispatchers.IO) {
            accountManager.syncAccounts()
        }
        viewModelScope.launch {
            if (deviceRepository.getDeviceType() == DeviceType.TABLET) {
                openProfilesMenu()
            }
            // Without an account the first-time flow is forced; wait for it to finish
            if (accountManager.accountFlow.value.isEmpty()) {
                mainRouter.openPurchaseScreen()
                ftuStateConsumer.ftuState.observeForever(ftuStateObserver)
            }
            refreshed.postValue(true)
        }
    }

    override fun onItemLongClick(position: Int, extra: Int, model: Profile) {
    }

    override fun onItemClick(position: Int, extra: Int, model: Profile) {
        // Tapping the already selected position does nothing. Profile.EMPTY_ADULT is the trailing add
        // slot from ProfilesTransform, so it opens the add screen without moving the selection.
        if (selectedIndex.value != position) {
            if (model != Profile.EMPTY_ADULT)  {
                selectedIndex.postValue(position)
                viewModelScope.launch() {
                    accountManager.switchProfile(model.id)
                }
            } else {
                router.editProfile(model)
            }
        }
    }

    /**
     * Each call builds a new LiveData, and every emitted list passes through a fresh
     * ProfilesTransform bound to this model.
     */
    fun getProfiles(): LiveData<List<Profile>> = accountManager.profilesState.asLiveData().map(ProfilesTransform(this))

    /**
     * observeForever has no lifecycle owner, so the observer must be detached here.
     */
    override fun onCleared() {
        ftuStateConsumer.ftuState.removeObserver(ftuStateObserver)
    }
}
