/*
 * Builds session-wide Mustache values for tracking URLs once, at construction: platform, OS
 * version, device make and model, time zone, a random id, user and application ids, and fixed
 * default flags. updateEvent then refreshes the per-event timestamps and random number and copies
 * program identifiers into the same map. Readers therefore always see the values of the latest
 * event.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import android.os.Build
import java.util.Calendar
import java.util.EnumMap
import java.util.TimeZone
import java.util.UUID
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.tracker.TrackerSettings
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.util.DeviceUtils

class TrackingMustacheResolver(val timeCountsResolver: TimeCountsResolver) {

    val values: EnumMap<Mustache, String> = EnumMap<Mustache, String>(Mustache::class.java).apply {
        this[Mustache.USER_OS_NAME] = DeviceUtils.detectPlatform(ValvoroSDK.application).osName
        this[Mustache.SDK_VERSION] = MustacheUtils.encodedSdkVersion
        this[Mustache.USER_OS_VER_MAJOR] = MustacheUtils.encodedOsMajor
        this[Mustache.USER_OS_VER_MINOR] = MustacheUtils.encodedOsMinor
        this[Mustache.DEVICE_VENDOR] = Build.MANUFACTURER ?: ""
        this[Mustache.DEVICE_MODEL] = Build.MODEL ?: ""
        // rawOffset is in milliseconds and excludes daylight saving, so UTC+3 gives 10800.
        this[Mustache.CLIENT_TIME_ZONE_OFFSET] = (TimeZone.getDefault().rawOffset / 1000).toString()
        // Drawn once per resolver instance, so it stays the same for every event that instance
        // resolves.
        this[Mustache.SID] = UUID.randomUUID().toString()
        this[Mustache.UID] = TrackerSettings.getUserId()
        this[Mustache.APPLICATION_ID] = MustacheUtils.encodedPackageName
        this[Mustache.TNS_DEVICE_TYPE] = "3"
        this[Mustache.DEVICE_TYPE] = DeviceUtils.detectPlatform(ValvoroSDK.application).deviceType
        this[Mustache.EVENT_TYPE] = "1"
        this[Mustache.WAS_BLACKOUTED] = "0"
        this[Mustache.WAS_GEOBLOCKED] = "0"
        this[Mustache.PIP] = "0"
        this[Mustache.IS_SUBTITLES_ENABLED] = "0"
        // Captured at construction. The seconds and milliseconds values come from two separate
        // clock reads, so across a second boundary they can disagree.
        this[Mustache.STREAM_TS] = (Calendar.getInstance().timeInMillis / 1000).toString()
        this[Mustache.STREAM_TS_MSEC] = Calendar.getInstance().timeInMillis.toString()
        this[Mustache.DRM] = "0"
    }

    fun updateEvent(program: Program) {
        values[Mustache.EVENT_TS] = (Calendar.getInstance().timeInMillis / 1000).toString()
        values[Mustache.EVENT_TS_MSEC] = Calendar.getInstance().timeInMillis.toString()
        values[Mustache.INSTANT_RAND_U32INT] = MustacheUtils.randomU32
        // Program ids are copied only when STREAM_TS parses to a non-zero number. STREAM_TS is set
        // at construction, so this holds unless the key is overwritten or removed.
        var streamTs = 0L
        try {
            streamTs = values[Mustache.STREAM_TS]?.toLong() ?: 0
        } catch (e: NumberFormatException) {
            // an unparsable stream timestamp counts as zero
        }
        if (streamTs != 0L) {
            values[Mustache.PROJECT_ID] = program.projectId
            values[Mustache.SEASON_ID] = program.seasonId
            values[Mustache.PROGRAMME_ID] = program.programId
        }
    }
}
