package valvovia;

public final class ProcessorFactory implements ProcessorProvider {
    public final PlaybackInfo source;

    @Override
    public final Processor createProcessor(ProcessorScope scope, LottieComposition composition, ScreenInfo screen) {
        // A new ScreenProcessor is made on every call, and composition is not used.
        ScreenProcessor processor = new ScreenProcessor(scope, screen, this);
        return processor;
    }

    /**
     * jobName is not stored. Only source is kept.
     */
    public ProcessorFactory(String jobName, PlaybackSource source) {
        this.source = source;
    }
}
