/*
 * Carries everything needed to start playback of a video or episode and makes it Parcelable.
 * writeToParcel writes the fields in declaration order: maps as a count followed by key-name and
 * value strings, enums by name, the nullable rootType behind a 0/1 flag, and booleans as 0/1 ints.
 * CREATOR reads them back in that same order. Adding, removing or reordering a field therefore has
 * to change both sides together, or every later read shifts and fails.
 */
package valvovia

import com.belroro.repositories.models.PlayBackDownload
import com.belroro.repositories.models.LiveStatus
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import android.os.Parcel
import android.os.Parcelable

data class PlayBackArg(
    val videoId: Long,
    val episodeId: Long,
    val manifestQuality: Map<VideoQuality, String>,
    val licenseUrl: String,
    val licenseKey: String,
    val title: String,
    val seasonNumber: Int,
    val seasonId: Long,
    val episodeNumber: Int,
    val episodeTitle: String,
    val type: VideoType,
    val rootType: CatalogueType?,
    val position: Long,
    val introStartPosition: Long,
    val introEndPosition: Long,
    val finalTitresStartPosition: Long,
    val duration: Double,
    val freezeFrame: String,
    val downloadLinks: Map<VideoQuality, String>,
    val isFromCache: Boolean,
    val rusSubtitles: Boolean,
    val thumbUrl: String,
    val playBackDownload: PlayBackDownload,
    val ageRestrictions: AgeMarkData,
    val rightsHolder: String,
    val liveStatus: LiveStatus,
    val showSmokingAlert: Boolean,
    val showDrugsAlert: Boolean,
    val trailerId: Long
) : Parcelable {

    /**
     * Zero reports that the contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags in i are passed on only to the nested PlayBackDownload.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(videoId)
        parcel.writeLong(episodeId)
        val map = manifestQuality
        parcel.writeInt(map.size)
        // Example: a map with two qualities writes 2, then name1, url1, name2, url2. This is
        // exactly the layout readQualityMap expects.
        for (entry in map.entries) {
            parcel.writeString(entry.key.name)
            parcel.writeString(entry.value)
        }
        parcel.writeString(licenseUrl)
        parcel.writeString(licenseKey)
        parcel.writeString(title)
        parcel.writeInt(seasonNumber)
        parcel.writeLong(seasonId)
        parcel.writeInt(episodeNumber)
        parcel.writeString(episodeTitle)
        parcel.writeString(type.name)
        val mediaType = rootType
        // The flag tells createFromParcel whether a name string follows, so a null rootType writes
        // only the 0.
        if (mediaType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(mediaType.name)
        }
        parcel.writeLong(position)
        parcel.writeLong(introStartPosition)
        parcel.writeLong(introEndPosition)
        parcel.writeLong(finalTitresStartPosition)
        parcel.writeDouble(duration)
        parcel.writeString(freezeFrame)
        val map2 = downloadLinks
        parcel.writeInt(map2.size)
        for (entry2 in map2.entries) {
            parcel.writeString(entry2.key.name)
            parcel.writeString(entry2.value)
        }
        // Reading uses != 0, so any nonzero int comes back as true.
        parcel.writeInt(if (isFromCache) 1 else 0)
        parcel.writeInt(if (rusSubtitles) 1 else 0)
        parcel.writeString(thumbUrl)
        // This is read back with PlayBackDownload's class loader, and a null result fails the !!
        // check.
        parcel.writeParcelable(playBackDownload, i)
        parcel.writeString(ageRestrictions.name)
        parcel.writeString(rightsHolder)
        parcel.writeString(liveStatus.name)
        parcel.writeInt(if (showSmokingAlert) 1 else 0)
        parcel.writeInt(if (showDrugsAlert) 1 else 0)
        parcel.writeLong(trailerId)
    }

    companion object {
        /**
         * Rebuilds a map written as a size followed by key and value pairs, and LinkedHashMap
         * keeps the written order. A key name that is not a VideoQuality constant makes valueOf
         * throw IllegalArgumentException. A null string fails the !! check with
         * NullPointerException.
         */
        private fun readQualityMap(parcel: Parcel): Map<VideoQuality, String> {
            val size = parcel.readInt()
            val map = LinkedHashMap<VideoQuality, String>(size)
            repeat(size) {
                map[VideoQuality.valueOf(parcel.readString()!!)] = parcel.readString()!!
            }
            return map
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PlayBackArg> = object : Parcelable.Creator<PlayBackArg> {
            // Reads the fields in the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): PlayBackArg = PlayBackArg(
                videoId = parcel.readLong(),
                episodeId = parcel.readLong(),
                manifestQuality = readQualityMap(parcel),
                licenseUrl = parcel.readString()!!,
                licenseKey = parcel.readString()!!,
                title = parcel.readString()!!,
                seasonNumber = parcel.readInt(),
                seasonId = parcel.readLong(),
                episodeNumber = parcel.readInt(),
                episodeTitle = parcel.readString()!!,
                type = VideoType.valueOf(parcel.readString()!!),
                rootType = if (parcel.readInt() == 0) null else CatalogueType.valueOf(parcel.readString()!!),
                position = parcel.readLong(),
                introStartPosition = parcel.readLong(),
                introEndPosition = parcel.readLong(),
                finalTitresStartPosition = parcel.readLong(),
                duration = parcel.readDouble(),
                freezeFrame = parcel.readString()!!,
                downloadLinks = readQualityMap(parcel),
                isFromCache = parcel.readInt() != 0,
                rusSubtitles = parcel.readInt() != 0,
                thumbUrl = parcel.readString()!!,
                playBackDownload = parcel.readParcelable(PlayBackDownload::class.java.classLoader)!!,
                ageRestrictions = AgeMarkData.valueOf(parcel.readString()!!),
                rightsHolder = parcel.readString()!!,
                liveStatus = LiveStatus.valueOf(parcel.readString()!!),
                showSmokingAlert = parcel.readInt() != 0,
                showDrugsAlert = parcel.readInt() != 0,
                trailerId = parcel.readLong(),
            )

            // Returns an array filled with nulls, as Parcelable.Creator requires for typed arrays.
            override fun newArray(size: Int): Array<PlayBackArg?> = arrayOfNulls(size)
        }
    }
}
