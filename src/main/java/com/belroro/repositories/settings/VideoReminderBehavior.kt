/*
 * Video reminder options from DISABLED through three days, a week and a month, each carrying only
 * a title string resource for display.
 */
package com.belroro.repositories.settings

import com.belroro.R

import androidx.annotation.StringRes

enum class VideoReminderBehavior(@StringRes val title: Int) {
    DISABLED(title = R.string.notifications_video_reminder_behavior_disabled),
    THREE_DAYS(title = R.string.notifications_video_reminder_behavior_three_days),
    WEEK(title = R.string.notifications_video_reminder_behavior_week),
    MONTH(title = R.string.notifications_video_reminder_behavior_month);
}
