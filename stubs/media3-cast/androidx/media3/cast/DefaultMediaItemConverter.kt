// Stand-in for androidx.media3:media3-cast (not served by the registry): DefaultMediaItemConverter.
// Carries the uri, mime type, title and subtitle; customData is always present so callers can add keys.
package androidx.media3.cast

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import org.json.JSONObject

class DefaultMediaItemConverter : MediaItemConverter {

    override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
        val info = mediaQueueItem.media
        val metadata = info?.metadata
        // Rebuilds only uri, mime type, title and subtitle; media3 restores the whole item from
        // the JSON it keeps in customData.
        return MediaItem.Builder()
            .setUri(info?.contentId?.let(Uri::parse))
            .setMimeType(info?.contentType)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(metadata?.getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE))
                    .setSubtitle(metadata?.getString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE))
                    .build()
            )
            .build()
    }

    override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
        val configuration = requireNotNull(mediaItem.localConfiguration) { "MediaItem has no uri" }
        val metadata = com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MOVIE)
        mediaItem.mediaMetadata.title?.let { metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, it.toString()) }
        mediaItem.mediaMetadata.subtitle?.let { metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE, it.toString()) }
        val info = MediaInfo.Builder(configuration.uri.toString())
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(configuration.mimeType ?: "video/*")
            .setMetadata(metadata)
            .setCustomData(JSONObject())
            .build()
        return MediaQueueItem.Builder(info).build()
    }
}
