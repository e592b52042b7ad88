/*
 * Pairs a downloaded video item with its download state as an immutable value that has field-based
 * equality, hashing and a readable string form.
 */
package valvovia;

import com.belroro.database.downloads.api.entity.DownloadItem;
import com.belroro.database.downloads.api.entity.DownloadVideoItem;

public final class DownloadStateAndVideo {
    public final DownloadVideoItem video;
    public final DownloadItem state;

    public DownloadStateAndVideo(DownloadVideoItem video, DownloadItem state) {
        this.video = video;
        this.state = state;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof DownloadStateAndVideo)) {
            return false;
        } else {
            DownloadStateAndVideo it = (DownloadStateAndVideo) that;
            // Both fields are compared with their own equals, so equality needs both to be
            // non-null; two pairs are equal only when video and state both match.
            return this.video.equals(it.video) && this.state.equals(it.state);
        }
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as video * 31 + state, over the same two fields that equals
        // compares, so equal pairs always hash alike.
        return this.state.hashCode() + (this.video.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DownloadStateAndVideo(video=");
        sb.append(this.video);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(")");
        return sb.toString();
    }
}
