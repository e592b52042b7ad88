/*
 * Defines what the change-profile screen can report: a tap on a profile at an index, either plain
 * or carrying an error string resource and analytics error type, or a refresh request.
 */
package com.belroro.compose.settings.kids

import androidx.annotation.StringRes

import com.belroro.repositories.models.Profile
import com.belroro.utils.analytics.models.AnalyticsErrorType

internal sealed interface ChangeProfileScreenActions {
    /**
     * Both click variants expose profile, so a handler can read it without first checking which
     * variant arrived.
     */
    sealed interface ProfileClick : ChangeProfileScreenActions {
        val profile: Profile
        data class OnClick(override val profile: Profile, val index: Int) : ProfileClick
        data class WithError(
            override val profile: Profile,
            val index: Int,
            @StringRes val errorResId: Int,
            val type: AnalyticsErrorType
        ): ProfileClick
    }
    data object Refresh : ChangeProfileScreenActions
}
