/*
 * Supplies a view outline from a ShapeAppearanceDrawable built from the ShapeableImageView's field
 * j.
 */
package valvovia;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView imageView;
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView shapeableImageView) {
        this.imageView = shapeableImageView;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        // When field j is null, no outline is set.
        if (this.imageView.j == null) {
            return;
        }
        // The drawable is created once and kept in field i for later calls.
        if (this.imageView.i == null) {
            this.imageView.i = new ShapeAppearanceDrawable(this.imageView.j);
        }
        RectF destination = this.imageView.c;
        // The RectF from field c is rounded into the reused bounds Rect, which avoids an
        // allocation on every outline query.
        destination.round(this.bounds);
        this.imageView.i.setBounds(this.bounds);
        this.imageView.i.getOutline(outline);
    }
}
