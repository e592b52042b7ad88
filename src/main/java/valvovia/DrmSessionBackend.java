package valvovia;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface DrmSessionBackend {

    void closeSession(final byte[] sessionId);

    tl6 createCryptoConfig(final byte[] sessionId);

    int getCryptoType();

    bv5 getKeyRequest(
        final byte[] scope,
        final List init,
        final int pssh,
        final HashMap keyType
    ) throws NotProvisionedException;

    default void onEvent(
        final byte[] dataType,
        final t2b data
    ) {
    }

    dv5 getProvisionRequest();

    void setEventListener(final SessionManagerRef eventListener);

    byte[] openSession() throws MediaDrmException;

    byte[] provideKeyResponse(
        final byte[] sessionId,
        final byte[] response
    ) throws DeniedByServerException, NotProvisionedException;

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
