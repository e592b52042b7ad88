/*
 * Pairs a MediaCodec.CryptoInfo with a Pattern whose encrypt and skip block counts both start at
 * zero.
 */
package valvovia;

import android.media.MediaCodec;

public final class CryptoInfoHolder2 {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoInfoHolder2(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
