/*
 * Holds one embedded picture as a media3 metadata entry and hands its bytes to the media metadata
 * as artwork. read parses the picture fields in order from a byte buffer. equals and hashCode
 * compare every field, including the image bytes by content, and toString shows only the MIME type
 * and the description.
 */
package valvovia;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableByteArray;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * FLAC picture block (media3's PictureFrame shape) as a media3 metadata entry.
 */
public final class PictureFrame implements Metadata.Entry {
    public final int type;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int colorDepth;
    public final int colorCount;
    public final byte[] data;

    public PictureFrame(int type, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] data) {
        this.type = type;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.data = data;
    }

    /**
     * Reads the fields in a fixed order: type, a length-prefixed ASCII MIME type, a
     * length-prefixed UTF-8 description, width, height, colour depth, colour count, then a
     * length-prefixed byte array. Each int is four big-endian bytes as ParsableByteArray reads
     * them, and the buffer's position ends just after the picture bytes.
     */
    public static PictureFrame read(ParsableByteArray data) {
        int type = data.readInt();
        String mimeType = MimeTypes.normalizeMimeType(data.readString(data.readInt(), StandardCharsets.US_ASCII));
        String description = data.readString(data.readInt(), StandardCharsets.UTF_8);
        int width = data.readInt();
        int height = data.readInt();
        int colorDepth = data.readInt();
        int colorCount = data.readInt();
        int pictureDataLength = data.readInt();
        byte[] pictureData = new byte[pictureDataLength];
        data.readBytes(pictureData, 0, pictureDataLength);
        return new PictureFrame(type, mimeType, description, width, height, colorDepth, colorCount, pictureData);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PictureFrame.class != obj.getClass()) {
            return false;
        }
        PictureFrame other = (PictureFrame) obj;
        return this.type == other.type && this.mimeType.equals(other.mimeType) && this.description.equals(other.description) && this.width == other.width && this.height == other.height && this.colorDepth == other.colorDepth && this.colorCount == other.colorCount && Arrays.equals(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        int result = (527 + this.type) * 31;
        result = (result + this.mimeType.hashCode()) * 31;
        result = (result + this.description.hashCode()) * 31;
        // Arrays.hashCode hashes the picture bytes by content, matching Arrays.equals in equals,
        // so equal frames holding separate arrays get the same hash.
        return Arrays.hashCode(this.data) + ((((((((result + this.width) * 31) + this.height) * 31) + this.colorDepth) * 31) + this.colorCount) * 31);
    }

    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder mediaMetadata) {
        byte[] data = this.data;
        int i = this.type;
        // Passes the picture type along with the bytes, so the builder can weigh this picture
        // against artwork it already holds.
        mediaMetadata.maybeSetArtworkData(data, i);
    }

    @Override
    public final String toString() {
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
