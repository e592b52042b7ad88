/*
 * Returns (bytes / time) * 8 / 1000, or 0 unless both inputs are positive; for example, 125000
 * bytes over 1000 gives 1.0.
 */
package com.dorsaren.sdk.utils;

public class CalculateUtils {

    public static float calculateBitrate(long bytesTransferred, long transferTime) {
        float bitrate = 0;
        if (bytesTransferred > 0 && transferTime > 0) {
            bitrate = ((float) bytesTransferred / (float) transferTime) * 8 / 1000;
        }

        return bitrate;
    }
}
