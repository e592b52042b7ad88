/*
 * Extractor provider whose type code picks which container extractors to create, building new
 * instances on each call. The no-argument constructor fixes the code at 3, so createExtractors as
 * shown returns an empty array every time.
 */
package valvovia;

public final class ExtractorFactory implements ExtractorProvider {
    public final int type;

    public ExtractorFactory() {
        this.type = 3;
    }

    @Override
    public final Extractor[] createExtractors() {
        SampleSpec sampleSpec;
        SampleSpec sampleSpec2;
        StorageKey storageKey;
        // Codes 0 to 9 each map to one extractor, except 3, which yields none; any other code gets
        // a single RawExtractor.
        switch (this.type) {
            case 0:
                return new Extractor[]{new WavExtractor()};
            case 1:
                return new Extractor[]{new Mp3Extractor()};
            case 2:
                return new Extractor[]{new AdtsExtractor(0)};
            case 3:
                return new Extractor[0];
            case 4:
                return new Extractor[]{new Mp4Extractor()};
            case 5:
                return new Extractor[]{new FlacExtractor()};
            case 6:
                sampleSpec = SampleSpecs.DEFAULT;
                return new Extractor[]{new SampleExtractor(sampleSpec, 16)};
            case 7:
                return new Extractor[]{new TsExtractor()};
            case 8:
                return new Extractor[]{new OggExtractor()};
            case 9:
                // The timestamp adjuster starts at an offset of 0.
                TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
                DefaultFlag defaultFlag = FlagFactory.DEFAULT;
                storageKey = StorageKey.DEFAULT;
                io.sentry.q2 q2Var = new io.sentry.q2(0, storageKey);
                sampleSpec2 = SampleSpecs.DEFAULT;
                return new Extractor[]{new MultiStreamExtractor(1, 1, sampleSpec2, timestampAdjuster, q2Var)};
            default:
                return new Extractor[]{new RawExtractor()};
        }
    }
}
