/*
 * Seek map whose seek points come from wrappedMap, with each byte position shifted by
 * offsetConfig.bits and times left unchanged. Other SeekMap calls go through ForwardingSeekMap to
 * the map passed as wrapped.
 */
package valvovia;

import androidx.media3.extractor.ForwardingSeekMap;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class TimeOffsetSeekMap extends ForwardingSeekMap {
    public final nsk.ads.sdk.library.adsmanagment.loader.BitmapExtractorInput offsetConfig;
    public final SeekMap wrappedMap;

    public TimeOffsetSeekMap(nsk.ads.sdk.library.adsmanagment.loader.BitmapExtractorInput offsetConfig, SeekMap wrapped, SeekMap wrappedMap) {
        super(wrapped);
        this.offsetConfig = offsetConfig;
        this.wrappedMap = wrappedMap;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        SeekMap.SeekPoints seekPoints = this.wrappedMap.getSeekPoints(timeUs);
        SeekPoint v1 = seekPoints.first;
        // The offset is read on every call, not captured at construction.
        long offset = this.offsetConfig.bits;
        SeekPoint v2 = seekPoints.second;
        // Both points are shifted; position 1000 with offset 44 becomes 1044.
        return new SeekMap.SeekPoints(new SeekPoint(v1.timeUs, v1.position + offset), new SeekPoint(v2.timeUs, v2.position + offset));
    }
}
