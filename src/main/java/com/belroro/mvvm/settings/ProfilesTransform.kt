package com.belroro.mvvm.settings

import com.belroro.repositories.models.Profile

internal class ProfilesTransform(
        private val model: SettingsViewModel)
    : Function1<List<Profile>, List<Profile>> {

    override fun invoke(list: List<Profile>): List<Profile> {
        val viewModel = model
        val am = viewModel.accountManager
        val account = am.accountFlow.value
        val profiles = am.profilesState.value

        // Yields -1 when no profile matches the account's profileId; -1 is stored as-is.
        val selectedI = profiles.indexOfFirst { it.id == account.tokenInfo.profileId }
        viewModel.selectedIndex.postValue(selectedI)

        if (list.isEmpty()) {
            return SettingsViewModel.stubProfiles
        }

        // Fewer than five profiles leave room for an "add profile" slot
        if (list.size < 5) {
            // Copy keeps the input unchanged; three profiles become four items ending in
            // Profile.EMPTY_ADULT.
            return list.toMutableList().apply {
                add(Profile.EMPTY_ADULT)
            }
        }

        return list
    }
}
