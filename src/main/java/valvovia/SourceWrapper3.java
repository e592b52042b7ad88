/*
 * Adapts a BoundsSource to ErrorSupport by answering resolveBounds with the source's current
 * getBounds result.
 */
package valvovia;

public final class SourceWrapper3 extends ErrorSupport {

    public final BoundsSource source;

    public SourceWrapper3(BoundsSource source) {
        this.source = source;
    }

    @Override
    public final Rect2 resolveBounds() {
        return this.source.getBounds();
    }
}
