/*
 * Refreshes the retention banner by reporting a new app-open event to the repository.
 */
package com.belroro.mvvm.purchase

import com.belroro.repositories.models.UserOpenApp

internal suspend fun SuitableProductViewModel.refreshRetentionBanner() {
    eventManagerRepository.refreshRetentionBanner(UserOpenApp())
}
