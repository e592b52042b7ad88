/*
 * Builds and caches an Android Path for an animated ellipse. The constructor creates size and
 * position animations from the shape, registers them with the host and listens to both, so any
 * value change marks the cached path invalid and invalidates the drawable. getPath rebuilds the
 * path lazily from four cubic curves centred on the origin, shifts it to the animated position,
 * closes it and then applies the collected trim paths.
 */
package valvovia;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public final class EllipseContent implements PathContent, PathListener, ContentNode {

    public final Invalidatable drawable;
    public final Path path = new Path();
    /**
     * Collects the trim paths that run simultaneously; they are applied to the finished path in
     * getPath.
     */
    public final PathMerger trimPaths = new PathMerger(2, false);
    public final SizeAnimation sizeAnimation;
    public final AnimatableValue positionAnimation;
    public final EllipseShape shape;
    /**
     * True while the cached path matches the current animation values; onValueChanged clears it.
     */
    public boolean isPathValid;

    public EllipseContent(Invalidatable invalidatable, BaseAnimationHost baseAnimationHost, EllipseShape ellipseShape) {
        this.drawable = invalidatable;
        AnimatableValue animation = ellipseShape.size.createAnimation();
        this.sizeAnimation = (SizeAnimation) animation;
        this.positionAnimation = ellipseShape.position.createAnimation();
        this.shape = ellipseShape;
        baseAnimationHost.addAnimation(animation);
        baseAnimationHost.addAnimation(this.positionAnimation);
        animation.addUpdateListener(this);
        this.positionAnimation.addUpdateListener(this);
    }

    @Override
    public final void setContents(List list, List list2) {
        for (int i = 0; i < list.size(); i++) {
            ContentNode contentNode = (ContentNode) list.get(i);
            if (contentNode instanceof TrimPathContent) {
                TrimPathContent trimPathContent = (TrimPathContent) contentNode;
                if (trimPathContent.type == MergeMode.SIMULTANEOUSLY) {
                    this.trimPaths.paths.add(trimPathContent);
                    trimPathContent.addListener(this);
                }
            }
        }
    }

    @Override
    public final void onValueChanged() {
        this.isPathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final Path getPath() {
        // Returns the cached path unless an animation or trim path has changed since the last
        // build.
        if (this.isPathValid) {
            return this.path;
        }
        this.path.reset();
        EllipseShape ellipseShape = this.shape;
        // A hidden shape yields an empty path that is still marked valid, so it is not rebuilt
        // until a value changes.
        if (ellipseShape.isHidden) {
            this.isPathValid = true;
            return this.path;
        }
        PointF size = (PointF) this.sizeAnimation.getValue();
        // For example, a size of 100 by 60 gives radii of 50 and 30 and control offsets of about
        // 27.6 and 16.6.
        float radiusX = size.x / 2.0f;
        float radiusY = size.y / 2.0f;
        // control point offsets approximating a quarter ellipse with a cubic curve
        float controlX = radiusX * 0.55228f;
        float controlY = 0.55228f * radiusY;
        Path path = this.path;
        path.reset();
        // The reversed path runs from the top through left, bottom and right; otherwise it runs
        // from the top through right, bottom and left.
        if (ellipseShape.isReversed) {
            float top = -radiusY;
            path.moveTo(0.0f, top);
            float leftControl = 0.0f - controlX;
            float left = -radiusX;
            float topControl = 0.0f - controlY;
            path.cubicTo(leftControl, top, left, topControl, left, 0.0f);
            float bottomControl = controlY + 0.0f;
            path.cubicTo(left, bottomControl, leftControl, radiusY, 0.0f, radiusY);
            float rightControl = controlX + 0.0f;
            path.cubicTo(rightControl, radiusY, radiusX, bottomControl, radiusX, 0.0f);
            path.cubicTo(radiusX, topControl, rightControl, top, 0.0f, top);
        } else {
            float top = -radiusY;
            path.moveTo(0.0f, top);
            float topControl = 0.0f - controlY;
            float rightControl = controlX + 0.0f;
            path.cubicTo(rightControl, top, radiusX, topControl, radiusX, 0.0f);
            float bottomControl = controlY + 0.0f;
            path.cubicTo(radiusX, bottomControl, rightControl, radiusY, 0.0f, radiusY);
            float left = -radiusX;
            float leftControl = 0.0f - controlX;
            path.cubicTo(leftControl, radiusY, left, bottomControl, left, 0.0f);
            path.cubicTo(left, topControl, leftControl, top, 0.0f, top);
        }
        // The ellipse is built around the origin and then shifted so its centre lands on the
        // animated position.
        PointF position = (PointF) this.positionAnimation.getValue();
        path.offset(position.x, position.y);
        path.close();
        // Trim paths are applied last, after the offset and the close.
        this.trimPaths.apply(path);
        this.isPathValid = true;
        return path;
    }
}
