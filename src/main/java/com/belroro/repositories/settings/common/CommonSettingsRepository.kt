/*
 * Suspend reads and one-way marks for three display flags: onboarding, the internet-connection
 * notice and the kids banner.
 */
package com.belroro.repositories.settings.common

interface CommonSettingsRepository {
    suspend fun markOnboardingShowed()
    suspend fun isOnboardingShowed() : Boolean
    suspend fun markInternetConnectionShown()
    suspend fun isInternetConnectionShowed() : Boolean
    suspend fun isKidsBannerShouldShow(): Boolean
    suspend fun hideKidsBanner()
}
