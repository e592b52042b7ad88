/*
 * Mutable holder of several sample fields plus one MediaCodec.CryptoInfo created with each
 * instance.
 */
package valvovia;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public int mode;
    public int offset;
    public int size;
    public long timeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
