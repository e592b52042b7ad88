/*
 * Builds the label shown for a media track. It first works out whether the format is video or
 * audio from several hints. Video and audio are named by DefaultTrackNameProvider, and any other
 * kind uses the format's own label. A null or empty result becomes the unknown string resource.
 */
package com.belroro.mvvm.player.settings

import android.content.res.Resources
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.DefaultTrackNameProvider
import androidx.media3.ui.TrackNameProvider
import com.belroro.R

@UnstableApi
class CustomTrackNameProvider(private val resources: Resources) : TrackNameProvider {

    override fun getTrackName(format: Format): String {
        // Infers the primary track type from the MIME type, codecs and dimensions
        val role = when {
            // A known sample MIME type wins and is returned as is, so a text track stays text and
            // takes the label branch below.
            MimeTypes.getTrackType(format.sampleMimeType) != C.TRACK_TYPE_UNKNOWN ->
                MimeTypes.getTrackType(format.sampleMimeType)
            MimeTypes.getVideoMediaMimeType(format.codecs) != null ->
                C.TRACK_TYPE_VIDEO
            MimeTypes.getAudioMediaMimeType(format.codecs) != null ->
                C.TRACK_TYPE_AUDIO
            // Dimensions or audio parameters are the last hints: a format with only a width of
            // 1280 counts as video.
            format.width != Format.NO_VALUE || format.height != Format.NO_VALUE ->
                C.TRACK_TYPE_VIDEO
            format.channelCount != Format.NO_VALUE || format.sampleRate != Format.NO_VALUE ->
                C.TRACK_TYPE_AUDIO
            else -> C.TRACK_TYPE_UNKNOWN
        }

        val trackName = when (role) {
            // A fresh DefaultTrackNameProvider is created on each call for both video and audio.
            C.TRACK_TYPE_VIDEO -> DefaultTrackNameProvider(resources).getTrackName(format)
            C.TRACK_TYPE_AUDIO -> DefaultTrackNameProvider(resources).getTrackName(format)
            else -> format.label
        }

        return if (trackName.isNullOrEmpty()) {
            resources.getString(R.string.unknown)
        } else {
            trackName
        }
    }
}
