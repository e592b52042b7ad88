/*
 * Three shared selectors that choose how a Pipeline's resolver computes the target size for a
 * request. Mode 0 forwards, mode 1 throws UnsupportedOperationException, and mode 2 reverses.
 */
package valvovia;

public final class TransformSelector extends WatchingContent {
    public static final TransformSelector FORWARD = new TransformSelector(0);
    public static final TransformSelector UNSUPPORTED = new TransformSelector(1);
    public static final TransformSelector REVERSE = new TransformSelector(2);

    public final int mode;

    public TransformSelector(int i) {
        this.mode = i;
    }

    @Override
    public final ExtensionMarker getTargetSize$coil_base_release(Pipeline pipeline, Request2 request2) {
        switch (this.mode) {
            case 0:
                // A null pipeline or request throws before any resolver call, in every mode.
                pipeline.getClass();
                request2.getClass();
                return pipeline.resolver.forward(request2);
            case 1:
                pipeline.getClass();
                request2.getClass();
                throw new UnsupportedOperationException("Should not be called");
            // Handles mode 2 and any other value passed to the public constructor.
            default:
                pipeline.getClass();
                request2.getClass();
                return pipeline.resolver.reverse(request2);
        }
    }
}
