package valvovia;

import java.util.UUID;

/**
 * Supplies a DRM backend for the DRM scheme named by the UUID.
 */
public interface MediaDrmProvider {
    DrmSessionBackend acquireExoMediaDrm(UUID uuid);
}
