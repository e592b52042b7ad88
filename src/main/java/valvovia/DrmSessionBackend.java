/*
 * Contract for a DRM backend used by the media player. It covers opening and closing sessions,
 * fetching provisioning and key requests and feeding the server's responses back, restoring saved
 * keys, and building crypto configs for decoding. It also reports key status, the crypto type, and
 * whether a mime type needs a secure decoder. Session-scoped methods take the byte-array id
 * produced by openSession.
 */
package valvovia;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import androidx.media3.decoder.CryptoConfig;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.ExoMediaDrm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface DrmSessionBackend {

    void closeSession(final byte[] sessionId);

    CryptoConfig createCryptoConfig(final byte[] sessionId);

    int getCryptoType();

    ExoMediaDrm.KeyRequest getKeyRequest(
        final byte[] scope,
        final List init,
        final int pssh,
        final HashMap keyType
    ) throws NotProvisionedException;

    /**
     * Default does nothing, so implementations may ignore this event.
     */
    default void onEvent(
        final byte[] dataType,
        final PlayerId data
    ) {
    }

    ExoMediaDrm.ProvisionRequest getProvisionRequest();

    void setEventListener(final ExoMediaDrm.OnEventListener eventListener);

    byte[] openSession() throws MediaDrmException;

    byte[] provideKeyResponse(
        final byte[] sessionId,
        final byte[] response
    ) throws DeniedByServerException, NotProvisionedException;

    /**
     * Declared to throw DeniedByServerException when the response is rejected.
     */
    void provideProvisionResponse(final byte[] response) throws DeniedByServerException;

    Map queryKeyStatus(final byte[] sessionId);

    void release();

    boolean requiresSecureDecoder(
        final byte[] sessionId,
        final String mimeType
    );

    void restoreKeys(
        final byte[] sessionId,
        final byte[] keySetId
    );

}
