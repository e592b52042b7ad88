package valvovia;

public final class ExtractorFactory implements ExtractorProvider {
    public final int type;

    public ExtractorFactory() {
        this.type = 3;
    }

    @Override
    public final ExtractorInput2[] createExtractors() {
        SampleSpec sampleSpec;
        SampleSpec sampleSpec2;
        StorageKey storageKey;
        switch (this.type) {
            case 0:
                return new ExtractorInput2[]{new WavExtractor()};
            case 1:
                return new ExtractorInput2[]{new Mp3Extractor()};
            case 2:
                return new ExtractorInput2[]{new AdtsExtractor(0)};
            case 3:
                return new ExtractorInput2[0];
            case 4:
                return new ExtractorInput2[]{new Mp4Extractor()};
            case 5:
                return new ExtractorInput2[]{new FlacExtractor()};
            case 6:
                sampleSpec = SampleSpecs.DEFAULT;
                return new ExtractorInput2[]{new SampleExtractor(sampleSpec, 16)};
            case 7:
                return new ExtractorInput2[]{new TsExtractor()};
            case 8:
                return new ExtractorInput2[]{new OggExtractor()};
            case 9:
                TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
                DefaultFlag defaultFlag = FlagFactory.DEFAULT;
                storageKey = StorageKey.DEFAULT;
                io.sentry.q2 q2Var = new io.sentry.q2(0, storageKey);
                sampleSpec2 = SampleSpecs.DEFAULT;
                return new ExtractorInput2[]{new MultiStreamExtractor(1, 1, sampleSpec2, timestampAdjuster, q2Var)};
            default:
                return new ExtractorInput2[]{new RawExtractor()};
        }
    }
}
