/*
 * Supplies an ExoMediaDrm instance for a given DRM scheme UUID.
 */
package valvovia;

import androidx.media3.exoplayer.drm.ExoMediaDrm;

import java.util.UUID;

public interface MediaDrmProvider {
    ExoMediaDrm acquireExoMediaDrm(UUID uuid);
}
