/*
 * Backs the profile create/edit form with LiveData fields that the bound layout reads and writes.
 * submitEnabled recomputes validity whenever the name, avatar or dirty flag changes. Submitting
 * and deleting run account-manager calls on an IO coroutine scope and then close the screen
 * through the router. The scope ends when the view model is cleared.
 */
package com.belroro.mvvm.settings.profile.create

import android.content.DialogInterface
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.TupleDialogResult
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.settings.profile.OnAvatarChangeListener
import com.belroro.repositories.models.Profile
import com.belroro.repositories.source.database.app.UUIDConverter
import com.belroro.router.SettingsRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsProfileDataViewModel @Inject constructor(
    private val accountManager: AccountManager,
    val router: SettingsRouter,
    private val dialogResolver: DialogResolver,
    private val resReader: ResourceReader
) : BaseViewModel(), OnAvatarChangeListener {

    private val job = SupervisorJob()
    /**
     * The SupervisorJob keeps one failed launch from cancelling the other jobs in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    val avatarUrl = MutableSafeLiveData("")
    val name = MutableSafeLiveData("")

    val isEditing = MutableSafeLiveData(false)

    /**
     * This stays at the default id when creating, and createProfile receives that id unchanged.
     */
    var profileId: UUID = UUIDConverter.DEFAULT_UUID
    val isDirty = MutableSafeLiveData(false)

    val isLoading = MutableSafeLiveData(false)

    val primaryButtonText = isEditing.map { isEditing ->
        resReader.getString(
            if (isEditing) {
                R.string.SAVE
            } else {
                R.string.EDIT_PROFILE_CREATE_CTA
            }
        )
    }

    /**
     * This recomputes only when profilesState emits, and it reads isEditing as it is at that
     * moment. For example, two profiles while editing gives true, and one profile gives false.
     */
    val canDelete = accountManager.profilesState.asLiveData().switchMap {
        MutableLiveData(it.size > 1 && isEditing.value)
    }

    /**
     * Recomputed when name, avatar or isDirty changes.
     */
    val submitEnabled = MediatorLiveData<Boolean>().apply {
        // All three sources run the same check, so a change to any one input refreshes the button.
        addSource(name) {
            value = isFormValid(this@SettingsProfileDataViewModel)
        }
        addSource(isDirty) {
            value = isFormValid(this@SettingsProfileDataViewModel)
        }
        addSource(avatarUrl) {
            value = isFormValid(this@SettingsProfileDataViewModel)
        }
    }

    init {
        // This takes only the first avatar list. It switches to Main before writing and fills the
        // avatar only if it is still blank, so an avatar copied from an edited profile is kept.
        scope.launch {
            accountManager.avatars.first().let {
                if (it.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        if (avatarUrl.value.isBlank()) avatarUrl.value = it[0]
                    }
                }
            }
        }
    }


    fun onCreateOrUpdateAccountClick() {
        // This guard, together with disabling right away, stops a double tap from submitting
        // twice.
        if (submitEnabled.value != true) return

        submitEnabled.value = false
        isLoading.value = true

        scope.launch {
            val profile = Profile(
                profileId,
                name.value,
                avatarUrl.value
            )

            if (isEditing.value) accountManager.updateProfile(profile) else accountManager.createProfile(profile)

            // The screen closes only after the create or update call returns, and isLoading is
            // left true.
            router.close()
        }
    }

    fun onDeleteProfileClick() {
        dialogResolver.showDialog(
            resReader.getString(R.string.EDIT_PROFILE_DELETE_DIALOG_TITLE, name.value),
            resReader.getString(R.string.EDIT_PROFILE_DELETE_DIALOG_DESCRIPTION),
            neutral = resReader.getString(R.string.EDIT_PROFILE_DELETE_DIALOG_CTA),
            negative = resReader.getString(R.string.EDIT_PROFILE_DELETE_DIALOG_NEGATIVE_CTA),
            isCancelable = true
        ).collectOnce(scope) { it: TupleDialogResult ->
                if (it.buttonId == DialogInterface.BUTTON_NEUTRAL) {
                    scope.launch {
                        accountManager.deleteProfile(profileId)
                        router.close()
                    }
                }
            }
    }

    companion object {
        fun isFormValid(model: SettingsProfileDataViewModel) = model.run {
            val name = name.value
            val avatarUrl = avatarUrl.value

            // For example, "Anna" with an avatar and isDirty true is valid. A 25-character name, a
            // blank avatar, or isDirty false is not, so an unchanged edit keeps submit disabled.
            name.isNotBlank() && name.length <= 24 && avatarUrl.isNotBlank() && isDirty.value
        }
    }

    override fun onAvatarChanged(url: String) {
        // postValue allows calls from any thread. Changing the avatar does not set isDirty, so it
        // alone cannot enable submit.
        this.avatarUrl.postValue(url)
    }

    override fun onCleared() {
        // This cancels any pending submit, delete or avatar-loading work.
        scope.cancel()
    }
}
