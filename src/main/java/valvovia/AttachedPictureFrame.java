/*
 * Holds an embedded picture frame under the fixed id "APIC", which is passed to NamedItem, along
 * with its MIME type, description, picture type and raw image bytes. Media metadata receives the
 * bytes and the picture type as artwork. Equality and hashing compare the bytes by content.
 */
package valvovia;

import androidx.media3.common.MediaMetadata;

import java.util.Arrays;
import java.util.Objects;

public final class AttachedPictureFrame extends NamedItem {
    public final String description;
    public final String mimeType;
    public final byte[] pictureData;
    public final int pictureType;

    public AttachedPictureFrame(String str, String str2, int i, byte[] bArr) {
        super("APIC");
        this.mimeType = str;
        this.description = str2;
        this.pictureType = i;
        this.pictureData = bArr;
    }

    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder mediaMetadataBuilder) {
        mediaMetadataBuilder.maybeSetArtworkData(this.pictureData, this.pictureType);
    }

    @Override
    public final String toString() {
        // The text omits the picture type and the bytes; value is inherited from NamedItem.
        return this.value + ": mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && AttachedPictureFrame.class == obj.getClass()) {
                AttachedPictureFrame attachedPictureFrame = (AttachedPictureFrame) obj;
                // mimeType is dereferenced directly, so this object's mimeType must be non-null
                // here, whereas description may be null on either side.
                if (this.pictureType == attachedPictureFrame.pictureType && this.mimeType.equals(attachedPictureFrame.mimeType) && Objects.equals(this.description, attachedPictureFrame.description) && Arrays.equals(this.pictureData, attachedPictureFrame.pictureData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from 17 * 31 = 527 and folds in the fields with multiplier 31, in the same order
        // that equals checks them; a null description contributes 0.
        int hash = ((527 + this.pictureType) * 31 + Objects.hashCode(this.mimeType)) * 31;
        String str = this.description;
        return Arrays.hashCode(this.pictureData) + ((hash + (str != null ? str.hashCode() : 0)) * 31);
    }
}
