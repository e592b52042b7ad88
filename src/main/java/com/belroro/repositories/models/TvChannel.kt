/*
 * Holds a TV channel as read from JSON by Moshi, where @Json maps wire names to fields, with
 * nested channel group and broadcast types. Each type has a shared EMPTY instance that is used as
 * a default, and its isEmpty checks identity, so an equal but newly built object is not counted as
 * empty.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.belroro.entity.ItemWithId
import com.squareup.moshi.Json
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.Parcelize

data class TvChannel(
    override val id: Long = 0,
    val type: VideoType = VideoType.TV_CHANNEL,
    val title: String = "",
    val description: String = "",
    @Json(name = "group") val channelGroup: ChannelGroup = ChannelGroup.EMPTY,
    val logo: String = "",
    val smallLogo: String = "",
    val noTrimLogo: String = "",
    @Json(name = "valvoroAndroidUrl") val valvoroUrl: String = "",
    val current: Broadcast = Broadcast.EMPTY,
    val broadcasts: List<Broadcast> = Broadcast.EMPTY_LIST,
    val valvoroVlight: String = "",
    val slug: String = ""
) : ItemWithId {

    fun hasLogo(): Boolean = noTrimLogo.isNotEmpty()

    /**
     * Falls back to the uncropped logo when the current broadcast has no thumbnail, for example
     * when current is Broadcast.EMPTY.
     */
    val thumbnail: String get() = current.thumbnail.ifEmpty { noTrimLogo }

    @Parcelize
    data class ChannelGroup(
        val id: Long = 0,
        val title: String = "",
        @Json(name = "slug") val groupType: GroupType = GroupType.UNKNOWN,
        val order: Long = 0
    ) : Parcelable {

        /**
         * Identity, not equality: ChannelGroup() equals EMPTY, yet its isEmpty() returns false.
         */
        fun isEmpty(): Boolean = this === EMPTY

        companion object {
            val EMPTY = ChannelGroup()
        }
    }

    /**
     * Объект, представляющий собой передачу
     */
    @Parcelize
    data class Broadcast(
        val id: Long = 0,
        val title: String = "",
        val description: String = "",
        val startTime: Date = Date(),
        val endTime: Date = Date(),
        val thumbnail: String = "",
        val seasonNumber: Int = 0,
        val episodeNumber: Int = 0,
    ) : Parcelable {

        fun hasDescription(): Boolean = description.isNotBlank()

        /**
         * Needs both numbers above zero, so season 2 with episode 0 yields false.
         */
        fun hasSeason(): Boolean = seasonNumber > 0 && episodeNumber > 0

        fun isEmpty(): Boolean = this === EMPTY

        /**
         * Uses the device's default time zone, so a start at 9:05 local time reads "09:05".
         */
        val time: String
            get() {
                val calendar = Calendar.getInstance()
                calendar.time = startTime
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                return "${getWithZero(hour)}:${getWithZero(minute)}"
            }

        private fun getWithZero(value: Int): String {
            // Pads only one-digit values: 7 gives "07" and 12 gives "12".
            return (if (value > 9) {
                ""
            } else {
                "0"
            }) + value
        }

        companion object {
            /**
             * startTime and endTime come from Date() when this is built, so EMPTY.time still shows
             * a clock time.
             */
            val EMPTY = Broadcast()
            /**
             * Nine references to the same EMPTY object.
             */
            val EMPTY_LIST = listOf(
                EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY
            )
        }
    }

    fun isEmpty(): Boolean = this === EMPTY

    companion object {
        val EMPTY = TvChannel()
    }
}
