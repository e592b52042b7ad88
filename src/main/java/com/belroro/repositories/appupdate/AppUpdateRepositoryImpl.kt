/*
 * Decides whether to offer an app update from three checks: whether the Unleash update toggle is
 * enabled, a version carried in the toggle's JSON payload (parsed with Moshi), and Play's update
 * availability. Play is queried once, at construction. checkUpdate reads only the stored result,
 * so until that query succeeds it reports false.
 */
package com.belroro.repositories.appupdate

import android.content.Context
import com.belroro.repositories.models.TogglePayload
import com.belroro.repositories.unleash.UnleashRepository
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.squareup.moshi.Moshi
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppUpdateRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val unleashRepository: UnleashRepository,
    private val moshi: Moshi
) : AppUpdateRepository {

    private val appUpdateManager = AppUpdateManagerFactory.create(context)

    private var updateAvailable = false

    init {
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            updateAvailable = it.updateAvailability() == UPDATE_AVAILABLE
        }
    }

    /**
     * "2.0.1" becomes 201.
     */
    private val appVersionCode =
        "2.0.1".replace(".", "").toIntOrNull() ?: 0

    override fun checkUpdate(): Pair<Boolean, String> {
        val toggleData = unleashRepository.getUpdateAppToggle()
        val payload = moshi.adapter(TogglePayload::class.java).fromJson(toggleData.payload.value) ?: TogglePayload.EMPTY
        // With appVersionCode 201, a payload version of 202 passes only if the toggle is enabled
        // and Play has reported an update.
        val checkResult = payload.getVersionAsInt() > appVersionCode && updateAvailable && toggleData.enabled
        return checkResult to payload.message
    }
}
