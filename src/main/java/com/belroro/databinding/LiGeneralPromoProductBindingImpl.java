/*
 * Binds a GeneralLines.Line onto the promo product views: title into the header, description into
 * the text view, gradient start colour into an oval gradient, and visibility of the header,
 * description and a clipped container. Dirty bits drive each pass: 0x1 marks a new line and 0x4 a
 * full invalidation, and executeBindings reads and clears them under the lock before touching any
 * view. The gradient end colour comes from a fixed colour resource and is applied only on full
 * invalidation, since it does not depend on the line. The item click listener is stored for its
 * getter, and the binding pass never reads it.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.R;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.GeneralLineProps;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.OvalGradientView;
import com.belroro.widget.PromoLineHeader;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;

public class LiGeneralPromoProductBindingImpl extends LiGeneralPromoProductBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static  {
        // Lets mapBindings find the RecyclerView by its id and put it in slot 5; the views whose
        // tags are cleared in the constructor are found by their binding tags instead.
        viewIdMap.put(R.id.recyclerView, 5);
    }
    // variables
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TopClippedConstraintLayout clippedContainer;
    @NonNull
    public final OvalGradientView gradientView;

    public LiGeneralPromoProductBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings walks the inflated tree and returns 6 slots, indexes 0 to 5, which the casts
        // in the next constructor rely on.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, viewIdMap));
    }

    // The bound views have to be looked up before the superclass constructor runs
    private LiGeneralPromoProductBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slot 0 is the container, 3 the header, 4 the description and 5 the RecyclerView; slots 1
        // and 2 are kept only by this subclass.
        super(_bindingComponent, _root, (TextView) bindings[4], (RecyclerView) bindings[5], (ConstraintLayout) bindings[0], (PromoLineHeader) bindings[3]);
        descriptionView.setTag(null);
        container.setTag(null);
        headerView.setTag(null);
        clippedContainer = (TopClippedConstraintLayout) bindings[1];
        clippedContainer.setTag(null);
        gradientView = (OvalGradientView) bindings[2];
        gradientView.setTag(null);
        // Links the root view to this binding so the library can later return this binding for
        // that view.
        setRootTag(_root);
        // Forces the first pass to run both the line branch (mask 0x5) and the end-colour branch
        // (mask 0x4).
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x4 alone is enough for a full pass because both masks tested in executeBindings, 0x5
        // and 0x4, contain it.
        synchronized (this) { mDirtyFlags = 0x4L; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags == 0) return false; }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Keeps the listener only for getItemClickListener, so setting it never triggers a rebind.
     */
    @Override
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }

    @Override
    public final void setLine(@Nullable GeneralLines.Line Line) {
        this.line = Line;
        synchronized (this) {
            // Bit 0x1 falls only in mask 0x5, so a new line refreshes the line views but leaves
            // the end colour alone.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // requestRebind schedules executeBindings instead of running it now, so several setters
        // called in a row share one pass.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setter running during the pass sets fresh
        // bits for a later pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass works from one line even if setLine runs meanwhile.
        GeneralLines.Line line = this.line;

        String lineTitle = null;
        String lineDescription = null;
        boolean lineHasDescription = false;
        boolean lineNotEmpty = false;
        int lineStartColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            GeneralLineProps lineProps = null;
            boolean lineIsEmpty = false;

            // A null line keeps the defaults; for example line == null leaves lineIsEmpty false,
            // so lineNotEmpty becomes true and the header stays visible with null text while the
            // description and clipped container are hidden.
            if (line != null) {
                // read line.title
                lineTitle = line.getTitle();
                // read line.description
                lineDescription = line.getDescription();
                // read line.props
                lineProps = line.getProps();
                // read line.hasDescription()
                lineHasDescription = line.hasDescription();
                // read line.isEmpty
                lineIsEmpty = line.isEmpty();
            }

            // Props can be null even when a line is present; the start colour then stays 0.
            if (lineProps != null) {
                // read line.props.gradientStartColorInt
                lineStartColor = lineProps.getGradientStartColorInt();
            }
            // read !line.isEmpty
            lineNotEmpty = !lineIsEmpty;
        }

        // Same mask as above, so the values just derived are always the ones written; on a pass
        // with only 0x4 set, this block still runs because 0x4 is inside 0x5.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, lineDescription);
            BindingAdapters.setVisible(this.descriptionView, lineHasDescription);
            this.headerView.setHeaderText(lineTitle);
            BindingAdapters.setVisible(this.headerView, lineNotEmpty);
            BindingAdapters.setVisible(this.clippedContainer, lineHasDescription);
            this.gradientView.setStartColor(lineStartColor);
        }
        // Only invalidateAll sets 0x4, so setLine never reapplies the end colour.
        if ((dirtyFlags & 0x4L) != 0) {
            OvalGradientView gradientView = this.gradientView;
            // The colour resource is resolved through the gradient view's own context.
            gradientView.setEndColor(ViewDataBinding.getColorFromResource(gradientView, 2131099752));
        }
    }
}
