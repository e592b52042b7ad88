/*
 * Persists three boolean display flags through the injected DataStoreWrapper, whose get and set it
 * inherits by delegation. Each query reads its key with a default for a key never written, and
 * each mark writes one fixed value. Through this class the two shown flags can only go from false
 * to true, and the banner flag only from true to false.
 */
package com.belroro.repositories.settings.common

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.belroro.repositories.settings.core.DataStoreWrapper
import javax.inject.Inject

class CommonSettingsRepositoryImpl @Inject constructor(
    private val dataStoreWrapper: DataStoreWrapper
) : CommonSettingsRepository,
    DataStoreWrapper by dataStoreWrapper {

    companion object Keys {
        private val onboardingIsShowedKey = booleanPreferencesKey("ONBOARDING_IS_SHOWED")
        private val internetConnectionIsShowedKey = booleanPreferencesKey("INTERNET_CONNECTION_IS_SHOWED")
        private val kidsBannerShouldShowKey = booleanPreferencesKey("KIDS_BANNER_SHOULD_SHOW")
        private val ratingLatestDateShow = longPreferencesKey("RATING_LATEST_DATE_SHOW")
        private val payOnWebLatestDateShow = longPreferencesKey("PAY_ON_WEB_LATEST_DATE_SHOW")
    }

    override suspend fun isOnboardingShowed(): Boolean {
        return get(onboardingIsShowedKey, false)
    }

    override suspend fun isInternetConnectionShowed(): Boolean {
        return get(internetConnectionIsShowedKey, false)
    }

    override suspend fun isKidsBannerShouldShow(): Boolean {
        // Defaults to true, so the banner shows until hideKidsBanner stores false.
        return get(kidsBannerShouldShowKey, true)
    }

    override suspend fun markInternetConnectionShown() {
        set(internetConnectionIsShowedKey, true)
    }

    override suspend fun markOnboardingShowed() {
        set(onboardingIsShowedKey, true)
    }

    override suspend fun hideKidsBanner() {
        set(kidsBannerShouldShowKey, false)
    }
}
