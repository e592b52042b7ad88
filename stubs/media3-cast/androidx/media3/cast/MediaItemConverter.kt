// Stand-in for androidx.media3:media3-cast (not served by the registry): MediaItemConverter.
package androidx.media3.cast

import androidx.media3.common.MediaItem
import com.google.android.gms.cast.MediaQueueItem

interface MediaItemConverter {
    fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem

    fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem
}
