/*
 * Binds a GeneralLines.Line and its GeneralPromoSubjectHolder to a promo subject block: a poster
 * from the line's promo subject cover, a background colour chosen by emptiness, a fixed bottom-up
 * gradient and a click area. Each setter sets bit 0x1 or 0x2 under the lock and requests a rebind.
 * executeBindings() snapshots and clears the bits, then runs the line block on mask 0x5, the
 * listener block on 0x6 and the gradient on 0x4 alone. The RecyclerView is only located here,
 * through viewIdMap, and this class does not bind it.
 */
package com.belroro.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.R;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.subject.GeneralPromoSubjectHolder;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.repositories.models.LayeredAssets;
import com.belroro.widget.TopClippedConstraintLayout;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingGradient;

public class LiGeneralPromoSubjectBindingImpl extends LiGeneralPromoSubjectBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Starting at -1 runs every block on the first pass. Bit 0x1 is the line, 0x2 the holder and
     * 0x4 is set by invalidateAll().
     */
    public long dirtyFlags = -1L;
    /**
     * A single listener is created on first use and then reused, with only its holder swapped.
     */
    public OnClickListenerImpl clickListener;

    // Constructor
    public LiGeneralPromoSubjectBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Uses five slots, and the RecyclerView is found by its id and placed in slot 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
    }

    private LiGeneralPromoSubjectBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 1, 3 and 4 go to the base class as the image view, click area and RecyclerView,
        // while slots 0 and 2 are kept here.
        super(component, view, (AppCompatImageView) bindings[1], (View) bindings[3], (RecyclerView) bindings[4]);

        // initialize components
        imageView.setTag(null);
        clickArea.setTag(null);
        container = (TopClippedConstraintLayout) bindings[0];
        container.setTag(null);
        gradientView = (View) bindings[2];
        gradientView.setTag(null);

        setRootTag(view);
        // Replaces the -1 initial value with 0x4. That bit alone matches every block mask, so the
        // first pass binds everything, including the gradient.
        invalidateAll();
    }

    // Inner Util Classes

    public static class OnClickListenerImpl implements View.OnClickListener {

        // the actual reference
        public GeneralPromoSubjectHolder value;

        @Override
        public final void onClick(final View view) {
            this.value.onClick(view);
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recyclerView, 4);
    }

    // Fields
    @NonNull
    public final TopClippedConstraintLayout container;
    @NonNull
    public final View gradientView;

    // Methods


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GeneralLines.Line line = this.line;
        GeneralPromoSubjectHolder holder = this.holder;

        int backgroundColorInt = 0;
        boolean isEmpty = false;
        LayeredAssets layeredAssets = null;
        LayeredAssets.LayeredAsset LayeredAssetComponent = null;
        String url = null;
        boolean empty = false;
        OnClickListenerImpl holderClickListener = null;


        if ((dirtyFlags & 0x5L) != 0x0L) {
            // A null line leaves isEmpty false, so it gets the non-empty colour and a null poster
            // URL.
            if (line != null) {

                // getting values
                layeredAssets = line.getLayeredAssets();
                isEmpty = line.isEmpty();
                empty = line.isEmpty();
            }

            if ((dirtyFlags & 0x5L) != 0x0L) {
                if (isEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            if  (layeredAssets != null) {
                // getting values
                LayeredAssetComponent = layeredAssets.getPromoSubjectCover();
            }

            // Empty lines get 2131099682 and all others get 2131099679, the same colour the
            // gradient uses.
            backgroundColorInt = (isEmpty) ? ViewDataBinding.getColorFromResource(container, 2131099682) :
                    ViewDataBinding.getColorFromResource(container, 2131099679);


            if (LayeredAssetComponent != null) {
                // getting values
                url = LayeredAssetComponent.getPoster();
            }
        }

        if ((dirtyFlags & 0x6L) != 0x0L) {
            // A null holder leaves holderClickListener null, which removes the click area's
            // listener further down.
            if (holder != null) {
                clickListener = (clickListener == null) ? new OnClickListenerImpl() : clickListener;
                clickListener.value = holder;
                holderClickListener = clickListener;
            }
        }

        if ((dirtyFlags & 0x5L) != 0x0L) {
            // The poster loads with a placeholder drawable and with the line's empty flag as the
            // last argument.
            BindingAdapters.loadImage(imageView, url, 0.0f, AppCompatResources.getDrawable(imageView.getContext(), 2131230873), null, empty
            );

            container.setBackground(new ColorDrawable(backgroundColorInt));
        }

        if ((dirtyFlags & 0x6L) != 0x0L) {
            clickArea.setOnClickListener(holderClickListener);
        }
        // Only invalidateAll() sets 0x4, so changing the line or holder never reapplies the
        // gradient.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            BindingGradient.setBackgroundGradient(gradientView, 1.0f, GradientDrawable.Orientation.BOTTOM_TOP, ViewDataBinding.getColorFromResource(gradientView, 2131099679));
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment discards bits set by earlier setters, but 0x4 still satisfies every mask,
            // so no block is skipped.
            dirtyFlags = 0x4L;
        }
        requestRebind();

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }


    // Binding Setters
    @Override
    public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
        // Requires a GeneralPromoSubjectHolder or null. Any other listener type throws
        // ClassCastException.
        this.holder = (GeneralPromoSubjectHolder) holder;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setLine(@Nullable GeneralLines.Line line) {
        this.line = line;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

}
