/*
 * Binds a GeneralLines.Line into a layout holding a RecyclerView, a top-clipped container and an
 * oval gradient view, painting the container background and the gradient's start color from the
 * line. setLine stores the line, sets a dirty bit and asks for a rebind. executeBindings later
 * copies and clears the bits under the lock, then writes only the views whose bits were set. The
 * full-rebind bit also sets the gradient's end color, which does not depend on the line.
 */
package com.belroro.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.episodes.GeneralPromoEpisodesHolder;
import com.belroro.repositories.models.GeneralLineProps;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.OvalGradientView;
import com.belroro.widget.TopClippedConstraintLayout;

public class LiGeneralPromoEpisodesBindingSw600dpLandImpl extends LiGeneralPromoEpisodesBinding {
    /**
     * Maps a view id to its slot in the array that mapBindings fills; here slot 3 becomes the
     * RecyclerView handed to the superclass.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Dirty bits: 1 = line changed, 4 = full rebind requested.
    public long dirtyFlags = -1L;
    @NonNull
    public final OvalGradientView gradientView;

    static {
        viewIds.put(2131362347, 3);
    }

    /**
     * mapBindings walks the inflated view tree into a 4-slot array before the private constructor
     * unpacks it.
     */
    public LiGeneralPromoEpisodesBindingSw600dpLandImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 4, null, viewIds));
    }

    /**
     * Slots: 0 root ConstraintLayout, 1 container, 2 gradientView, 3 RecyclerView. Views the
     * superclass declares but this layout lacks are passed as null, and each located view has its
     * tag cleared.
     */
    private LiGeneralPromoEpisodesBindingSw600dpLandImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, null, null, null, null, null, null, (RecyclerView) bindings[3],
                (TopClippedConstraintLayout) bindings[1]);
        container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        gradientView = (OvalGradientView) bindings[2];
        gradientView.setTag(null);
        // The root is linked to this binding before invalidateAll, so the first full bind is
        // scheduled against a fully built object.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        GeneralLines.Line line = this.mLine;
        // Mask 5 is bits 1 and 4, so a line change or a full rebind both recompute the line
        // values; a null line still gives defaults.
        long lineDirty = dirty & 5L;
        int backgroundColor = 0;
        int startColor = 0;
        if (lineDirty != 0L) {
            GeneralLineProps props;
            boolean empty;
            if (line != null) {
                props = line.getProps();
                empty = line.isEmpty();
            } else {
                props = null;
                empty = false;
            }
            if (lineDirty != 0L) {
                dirty |= empty ? 16L : 8L;
            }
            if (props != null) {
                startColor = props.getGradientStartColorInt();
            }
            TopClippedConstraintLayout layout;
            int colorRes;
            // A null line counts as non-empty, so it gets the same background resource as a line
            // with content.
            if (empty) {
                layout = container;
                colorRes = 2131099682;
            } else {
                layout = container;
                colorRes = 2131100620;
            }
            backgroundColor = getColorFromResource(layout, colorRes);
        }
        // Same mask as above: background and start color are written together, and startColor
        // stays 0 when the line or its props are null.
        if ((dirty & 5L) != 0L) {
            container.setBackground(new ColorDrawable(backgroundColor));
            gradientView.setStartColor(startColor);
        }
        // The end color comes from a fixed resource, so it is written only on a full rebind.
        if ((dirty & 4L) != 0L) {
            gradientView.setEndColor(getColorFromResource(gradientView, 2131099752));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public final void setViewHolder(@Nullable OnItemClickListenerBinding holder) {
        this.mViewHolder = (GeneralPromoEpisodesHolder) holder;
    }

    @Override
    public final void setLine(@Nullable GeneralLines.Line line) {
        this.mLine = line;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
