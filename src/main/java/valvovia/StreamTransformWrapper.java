/*
 * Wraps another FilterStrategy and forwards to it, with kind choosing how the forwarding differs.
 * Kind 0 takes isEnabled from the delegate, always reports paused, and passes a non-null
 * createState result through Delay.capture. Any other kind uses the superclass for isEnabled and
 * isPaused and returns the delegate's createState unchanged. isEmptyState, applyState and
 * wrapInput forward the same way for every kind, after null-checking their arguments through
 * getClass().
 */
package valvovia;

public final class StreamTransformWrapper extends FilterStrategy {
    public final int kind;
    public final FilterStrategy delegate;

    public StreamTransformWrapper(FilterStrategy delegate, int kind) {
        this.kind = kind;
        // Only kind 1 accepts a null delegate; any other kind throws NullPointerException here at
        // construction.
        if (kind != 1) {
            delegate.getClass();
            this.delegate = delegate;
        } else {
            this.delegate = delegate;
        }
    }

    @Override // FilterStrategy
    public boolean isEnabled() {
        switch (this.kind) {
            case 0:
                return this.delegate.isEnabled();
            default:
                return super.isEnabled();
        }
    }

    @Override // FilterStrategy
    public boolean isPaused() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.isPaused();
        }
    }

    @Override // FilterStrategy
    public final boolean isEmptyState() {
        switch (this.kind) {
            case 0:
                return this.delegate.isEmptyState();
            default:
                return this.delegate.isEmptyState();
        }
    }

    @Override // FilterStrategy
    public final HttpRequest applyState(HttpRequest httpRequest, Headers2 headers2) {
        switch (this.kind) {
            case 0:
                httpRequest.getClass();
                headers2.getClass();
                return this.delegate.applyState(httpRequest, headers2);
            default:
                httpRequest.getClass();
                headers2.getClass();
                return this.delegate.applyState(httpRequest, headers2);
        }
    }

    @Override // FilterStrategy
    public final Payload3 wrapInput(Payload3 payload3) {
        switch (this.kind) {
            case 0:
                payload3.getClass();
                return this.delegate.wrapInput(payload3);
            default:
                payload3.getClass();
                return this.delegate.wrapInput(payload3);
        }
    }

    @Override // FilterStrategy
    public final HttpResponse2 createState(HttpRequest httpRequest) {
        switch (this.kind) {
            case 0:
                httpRequest.getClass();
                HttpResponse2 createState = this.delegate.createState(httpRequest);
                if (createState != null) {
                    // The type descriptor is passed to Delay.capture only when it is a
                    // TypeParameter, and null is passed otherwise; a null result from the delegate
                    // is returned as null without capture.
                    Descriptor descriptor = httpRequest.getTypeInfo().getDescriptor();
                    return Delay.capture(createState, descriptor instanceof TypeParameter ? (TypeParameter) descriptor : null);
                }
                return null;
            default:
                httpRequest.getClass();
                return this.delegate.createState(httpRequest);
        }
    }
}
