package valvovia;

/**
 * Passes seek points through from wrappedMap, shifting byte positions by offsetConfig.bits and
 * leaving times unchanged.
 */
public final class TimeOffsetSeekMap extends ForwardingSeekMap {
    public final nsk.ads.sdk.library.adsmanagment.loader.BitmapExtractorInput offsetConfig;
    public final FormatInfo wrappedMap;

    public TimeOffsetSeekMap(nsk.ads.sdk.library.adsmanagment.loader.BitmapExtractorInput offsetConfig, FormatInfo wrapped, FormatInfo wrappedMap) {
        super(wrapped);
        this.offsetConfig = offsetConfig;
        this.wrappedMap = wrappedMap;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        SeekPointPair seekPoints = this.wrappedMap.getSeekPoints(timeUs);
        SeekPosition v1 = seekPoints.first;
        long offset = this.offsetConfig.bits;
        SeekPosition v2 = seekPoints.second;
        // Both points are shifted; bytePosition 1000 with offset 44 becomes 1044.
        return new SeekPointPair(new SeekPosition(v1.timeUs, v1.bytePosition + offset), new SeekPosition(v2.timeUs, v2.bytePosition + offset));
    }
}
