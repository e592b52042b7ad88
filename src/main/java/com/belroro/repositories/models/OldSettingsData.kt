/*
 * Reads settings stored as three groups of id-tagged entries (downloads, push notifications and
 * email notifications) and turns them into individual typed values. Each getter scans one group's
 * list for the first entry whose id matches a constant from SettingsSubItem's companion. If ids
 * repeat, the earliest entry wins, and if no entry matches, the getter returns null. On/off
 * settings return the entry's nullable Boolean unchanged, while the three video settings parse
 * selectedOption as an integer and map it to an enum. No state is ever changed, and every call
 * scans the list again.
 */
package com.belroro.repositories.models

import com.belroro.repositories.models.OldSettingsData.SettingsSubItem.Companion.SETTINGS_ITEM_ACTION
import com.belroro.repositories.models.OldSettingsData.SettingsSubItem.Companion.SETTINGS_ITEM_CATALOG
import com.belroro.repositories.models.OldSettingsData.SettingsSubItem.Companion.SETTINGS_ITEM_NEW
import com.belroro.repositories.models.OldSettingsData.SettingsSubItem.Companion.SETTINGS_ITEM_NEWS
import com.belroro.repositories.models.OldSettingsData.SettingsSubItem.Companion.SETTINGS_ITEM_NOTIFY
import com.belroro.repositories.models.OldSettingsData.SettingsSubItem.Companion.SETTINGS_ITEM_PERSONAL
import com.belroro.repositories.models.OldSettingsData.SettingsSubItem.Companion.SETTINGS_ITEM_PROMO
import com.belroro.repositories.models.OldSettingsData.SettingsSubItem.Companion.SETTINGS_ITEM_SLEEP
import com.belroro.repositories.models.OldSettingsData.SettingsSubItem.Companion.SETTINGS_ITEM_SYSTEM
import com.belroro.repositories.models.OldSettingsData.SettingsSubItem.Companion.SETTINGS_ITEM_VIDEO_QUALITY
import com.belroro.repositories.models.OldSettingsData.SettingsSubItem.Companion.SETTINGS_ITEM_WIFI
import com.belroro.repositories.settings.VideoQuality
import com.belroro.repositories.settings.VideoReminderBehavior
import com.belroro.repositories.settings.VideoStorageBehavior

/**
 * Each group defaults to an empty list, so a default instance returns null from every getter.
 */
class OldSettingsData(
    val downloads: SettingsItem = SettingsItem(),
    val pushNotification: SettingsItem = SettingsItem(),
    val emailNotification: SettingsItem = SettingsItem()
) {

    /**
     * Null here means either that downloads has no D_WIFI entry or that the entry's value is null,
     * and callers cannot tell these apart.
     */
    fun downloadThroughWifi() =
        downloads.data.find { it.id == SETTINGS_ITEM_WIFI }?.value

    fun downloadWakeLock() =
        downloads.data.find { it.id == SETTINGS_ITEM_SLEEP }?.value

    /**
     * This reads the push group, whereas notificationServiceNews reads the email group under a
     * different id.
     */
    fun notificationInfo() =
        pushNotification.data.find { it.id == SETTINGS_ITEM_NEW }?.value

    fun notificationNoveltyOfCatalog() =
        emailNotification.data.find { it.id == SETTINGS_ITEM_CATALOG }?.value

    fun notificationPersonal() =
        pushNotification.data.find { it.id == SETTINGS_ITEM_PERSONAL }?.value

    fun notificationPromo() =
        emailNotification.data.find { it.id == SETTINGS_ITEM_PROMO }?.value

    fun notificationServiceNews() =
        emailNotification.data.find { it.id == SETTINGS_ITEM_NEWS }?.value

    fun notificationSystem() =
        pushNotification.data.find { it.id == SETTINGS_ITEM_SYSTEM }?.value

    /**
     * Non-numeric text such as "abc" falls back to -1 and returns null, as does any number outside
     * 1 to 3, while "2" gives HD.
     */
    fun videoQuality(): VideoQuality? {
        val videoQuality = downloads.data.find { it.id == SETTINGS_ITEM_VIDEO_QUALITY }
            ?: return null
        return when (videoQuality.selectedOption.toIntOrNull() ?: -1) {
            1 -> VideoQuality.FULL_HD
            2 -> VideoQuality.HD
            3 -> VideoQuality.SD
            else -> null
        }
    }

    /**
     * Codes 8 to 11 map to reminder choices, so "9" gives DISABLED while "4" gives null.
     */
    fun videoReminderBehavior(): VideoReminderBehavior? {
        val videoReminderBehavior = downloads.data.find { it.id == SETTINGS_ITEM_NOTIFY }
            ?: return null
        return when (videoReminderBehavior.selectedOption.toIntOrNull() ?: -1) {
            8 -> VideoReminderBehavior.THREE_DAYS
            9 -> VideoReminderBehavior.DISABLED
            10 -> VideoReminderBehavior.WEEK
            11 -> VideoReminderBehavior.MONTH
            else -> null
        }
    }

    /**
     * Only codes 5 to 7 are accepted here, so "7" gives AUTO while "3", a video quality code,
     * gives null.
     */
    fun videoStorageBehavior(): VideoStorageBehavior? {
        val videoStorageBehavior = downloads.data.find { it.id == SETTINGS_ITEM_ACTION }
            ?: return null
        return when (videoStorageBehavior.selectedOption.toIntOrNull() ?: -1) {
            5 -> VideoStorageBehavior.DISABLED
            6 -> VideoStorageBehavior.REQUEST
            7 -> VideoStorageBehavior.AUTO
            else -> null
        }
    }

    data class SettingsItem(
        val data: List<SettingsSubItem> = listOf()
    )

    /**
     * id and selectedOption default to empty strings, but value has no default and must always be
     * passed, even when it is null.
     */
    data class SettingsSubItem(
        val id: String = "",
        val selectedOption: String = "",
        val value: Boolean?
    ) {
        /**
         * The getters look up ids prefixed D_ in downloads, and split the N_ ids between push
         * (PERSONAL, SYSTEM, NEW) and email (NEWS, PROMO, CATALOG).
         */
        companion object {
            const val SETTINGS_ITEM_WIFI = "D_WIFI"
            const val SETTINGS_ITEM_SLEEP = "D_SLEEP"
            const val SETTINGS_ITEM_ACTION = "D_ACTION"
            const val SETTINGS_ITEM_NOTIFY = "D_NOTIFY"

            const val SETTINGS_ITEM_PERSONAL = "N_PERSONAL"
            const val SETTINGS_ITEM_SYSTEM = "N_SYSTEM"
            const val SETTINGS_ITEM_NEW = "N_NEW"

            const val SETTINGS_ITEM_NEWS = "N_NEWS"
            const val SETTINGS_ITEM_PROMO = "N_PROMO"
            const val SETTINGS_ITEM_CATALOG = "N_CATALOG"

            const val SETTINGS_ITEM_VIDEO_QUALITY = "D_VIDEO_QA"
        }
    }

}
