/*
 * Holds the immutable download settings values that the downloads screen content draws.
 */
package com.belroro.compose.settings.downloads

import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.repositories.settings.download.entities.VideoReminderBehavior
import com.belroro.repositories.settings.download.entities.VideoStorageBehavior

/**
 * Any field not passed keeps its default: quality UNKNOWN, storage AUTO, reminder DISABLED, and
 * useWiFi false.
 */
data class SettingsDownloadsScreenState(
	val videoQuality: VideoQuality = VideoQuality.UNKNOWN,
	val videoStorageBehavior: VideoStorageBehavior = VideoStorageBehavior.AUTO,
	val videoReminderBehavior: VideoReminderBehavior = VideoReminderBehavior.DISABLED,
	val useWiFi: Boolean = false
)
