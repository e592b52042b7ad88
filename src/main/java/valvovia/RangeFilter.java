/*
 * A predicate over TrackInfo, checked against a BufferConfig. Variant 0 accepts tracks whose
 * bitrate is at most limits.maxBitrate. Any other variant accepts tracks whose height is at most
 * maxHeight.
 */
package valvovia;

import kotlin.jvm.functions.Function1;

public final class RangeFilter implements Function1 {
    public final int variant;
    public final BufferConfig config;

    public RangeFilter(BufferConfig bufferConfig, int variant) {
        this.variant = variant;
        this.config = bufferConfig;
    }

    @Override
    public final Object invoke(Object value) {
        boolean z = false;
        BufferConfig bufferConfig = this.config;
        TrackInfo trackInfo = (TrackInfo) value;
        switch (this.variant) {
            case 0:
                trackInfo.getClass();
                return Boolean.valueOf(trackInfo.bitrate <= bufferConfig.limits.maxBitrate);
            default:
                trackInfo.getClass();
                Integer maxHeight = bufferConfig.maxHeight;
                // A null maxHeight accepts every track; for example, with maxHeight 720, height
                // 720 is accepted and 1080 rejected.
                if (maxHeight == null || trackInfo.height <= maxHeight.intValue()) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
