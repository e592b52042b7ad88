/*
 * Accumulates text width: each string passed to handleError is measured with the render state's
 * paint and added to the running width.
 */
package valvovia;

public final class TextWidthMeasurer extends ComposeUtils {
    public final WorkerState owner;
    public float width;

    public TextWidthMeasurer(WorkerState owner) {
        super(0);
        this.owner = owner;
        this.width = 0.0f;
    }

    @Override
    public final void handleError(String str) {
        this.width = ((RenderState) owner.renderState).paint.measureText(str) + this.width;
    }
}
