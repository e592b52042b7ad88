/*
 * Holds an immutable video width, height and pixel aspect ratio, with equality and hashing over
 * all three. UNSET is 0 by 0 with a ratio of 1.0.
 */
package valvovia;

public final class VideoSize3 {
    public static final VideoSize3 UNSET;

    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    static {
        UNSET = new VideoSize3(0, 0);
        androidx.media3.common.util.Util.intToStringMaxRadix(0);
        androidx.media3.common.util.Util.intToStringMaxRadix(1);
        androidx.media3.common.util.Util.intToStringMaxRadix(3);
    }

    /**
     * The two-int form sets the pixel ratio to 1.0.
     */
    public VideoSize3(int i, int i2) {
        this(1.0f, i, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSize3)) {
            return false;
        }
        VideoSize3 videoSize3 = (VideoSize3) obj;
        return this.width == videoSize3.width && this.height == videoSize3.height && this.pixelWidthHeightRatio == videoSize3.pixelWidthHeightRatio;
    }

    @Override
    public final int hashCode() {
        // Example: 1920 by 1080 at ratio 1.0 gives ((1920+217)*31+1080)*31 = 2087137, plus the raw
        // bits of 1.0f (1065353216), for 1067440353.
        return Float.floatToRawIntBits(this.pixelWidthHeightRatio) + ((((this.width + 217) * 31) + this.height) * 31);
    }

    public VideoSize3(float f, int i, int i2) {
        this.width = i;
        this.height = i2;
        this.pixelWidthHeightRatio = f;
    }
}
