/*
 * Enumerates video reminder options, each paired with a title string resource id.
 */
package com.belroro.repositories.settings.download.entities

import androidx.annotation.StringRes

enum class VideoReminderBehavior(@StringRes val title: Int) {
    DISABLED(2131887108),
    THREE_DAYS(2131887107),
    WEEK(2131887110),
    MONTH(2131887109)
}
