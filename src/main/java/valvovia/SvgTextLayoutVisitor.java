/*
 * The constructor used decides the mode: the four-argument one appends glyph outlines to the
 * caller's Path, and the three-argument one unions bounds into its own RectF. handleError takes a
 * string and processes it at (currentX, offsetY), then advances currentX by its measured width.
 * Successive strings are therefore laid out left to right on one line. isSupported returns false
 * for textPath nodes in both modes, but in bounds mode it first adds the referenced path's bounds.
 */
package valvovia;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Walks SVG text either into a clip path (kind 0) or into accumulated text bounds (kind 1).
 */
public final class SvgTextLayoutVisitor extends ComposeUtils {
    public final int kind;
    /**
     * Advanced after each string even when no text layout is present, because measureText is
     * called unconditionally.
     */
    public float currentX;
    public final float offsetY;
    public final WorkerState textLayout;
    /**
     * A RectF in bounds mode or the caller's Path in clip mode. Each method casts it according to
     * kind.
     */
    public final Object target;

    public SvgTextLayoutVisitor(WorkerState workerState, float f, float f2) {
        super(0);
        this.kind = 1;
        this.textLayout = workerState;
        this.target = new RectF();
        this.currentX = f;
        this.offsetY = f2;
    }

    public SvgTextLayoutVisitor(WorkerState workerState, float f, float f2, Path path) {
        super(0);
        this.kind = 0;
        this.textLayout = workerState;
        this.currentX = f;
        this.offsetY = f2;
        this.target = path;
    }

    @Override
    public final boolean isSupported(SvgNode svgNode) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // In clip mode a textPath is rejected with a logged warning and adds nothing to
                // the path.
                if (svgNode instanceof TextPathNode) {
                    io.sentry.config.a.J("SVGAndroidRenderer", "Using <textPath> elements in a clip path is not supported.");
                    return false;
                }
                return true;
            default:
                if (svgNode instanceof TextPathNode) {
                    TextPathNode textPathNode = (TextPathNode) svgNode;
                    // The href is resolved within the node's own document. A missing element logs
                    // a warning and returns false.
                    SvgLinkedNode findElement = svgNode.document.findElement(textPathNode.href);
                    if (findElement == null) {
                        WorkerState.logWarning("TextPath path reference '%s' not found", textPathNode.href);
                        return false;
                    }
                    // The cast requires the referenced element to be a PathAttribute; any other
                    // element type throws ClassCastException.
                    PathAttribute pathAttribute = (PathAttribute) findElement;
                    PathHolder pathHolder = new PathHolder(pathAttribute.valueHolder);
                    Matrix matrix = pathAttribute.matrix;
                    // The element's matrix, when present, is applied before bounds are taken, so
                    // the bounds are in transformed coordinates.
                    if (matrix != null) {
                        pathHolder.path.transform(matrix);
                    }
                    RectF rectF = new RectF();
                    // Passing true asks Path.computeBounds for exact bounds rather than the
                    // control-point box.
                    pathHolder.path.computeBounds(rectF, true);
                    RectF rectF2 = (RectF) obj;
                    rectF2.union(rectF);
                    // Returns false even on success, after the referenced path's bounds have been
                    // added to target.
                    return false;
                }
                return true;
        }
    }

    @Override
    public final void handleError(String str) {
        int i = this.kind;
        WorkerState workerState = this.textLayout;
        Object obj = this.target;
        switch (i) {
            case 0:
                if (workerState.hasTextLayout()) {
                    Path path = new Path();
                    ((RenderState) workerState.renderState).paint.getTextPath(str, 0, str.length(), this.currentX, this.offsetY, path);
                    ((Path) obj).addPath(path);
                }
                // Example: currentX 10 and a string measuring 42 leave currentX at 52 for the next
                // string.
                this.currentX = ((RenderState) workerState.renderState).paint.measureText(str) + this.currentX;
                return;
            default:
                if (workerState.hasTextLayout()) {
                    Rect rect = new Rect();
                    ((RenderState) workerState.renderState).paint.getTextBounds(str, 0, str.length(), rect);
                    RectF rectF = new RectF(rect);
                    // getTextBounds reports bounds relative to origin (0, 0). The rect is
                    // therefore moved to (currentX, offsetY) before the union.
                    rectF.offset(this.currentX, this.offsetY);
                    ((RectF) obj).union(rectF);
                }
                this.currentX = ((RenderState) workerState.renderState).paint.measureText(str) + this.currentX;
                return;
        }
    }
}
