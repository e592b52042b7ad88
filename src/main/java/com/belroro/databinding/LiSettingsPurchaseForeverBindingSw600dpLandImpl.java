/*
 * Binds a purchase to the sw600dp-land variant of the permanent purchase row: image, title,
 * description, remaining period, badge and clickable text, plus an included skeleton binding that
 * gets the same purchase. Setters set dirty bits (1 purchase, 2 listener) under the instance lock
 * and request a rebind. invalidateAll sets bit 4 here and also invalidates the skeleton.
 * executeBindings clears the flags, writes the groups selected by masks 5 and 6, and then executes
 * the skeleton's bindings. The image URL is taken from the assets' getHContent value, and the
 * drawable passed to the image loader uses its own resource id.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.entity.PurchaseEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.ContentAssets;
import com.belroro.widget.binding.BindingAdapters;

public class LiSettingsPurchaseForeverBindingSw600dpLandImpl extends LiSettingsPurchaseForeverBinding {

    /**
     * One include under view index 0, with its binding stored in slot 8; the table is filled in
     * the static block at the end of the class.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table that puts two id-only views into slots 9 and 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Reused click wrapper, created lazily on the first bind with a non-null listener.
     */
    public OnClickListenerImpl clickListener;
    // Dirty bits: 1 = purchase, 2 = item click listener, 4 = rebind everything.
    public long mDirtyFlags = -1L;
    /**
     * Child binding of the included skeleton layout. It is linked through setContainedBinding and
     * invalidated and executed together with this binding.
     */
    @Nullable
    public final LiSettingsPurchaseSkeletonBinding skeletonBinding;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView descriptionView;

    @Override
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener) {
        // The field is written before bit 2 is set, so the pass that sees the bit reads the new
        // listener.
        this.itemClickListener = itemClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    public LiSettingsPurchaseForeverBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots, using sIncludes for the child binding and sViewsWithIds for
        // the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LiSettingsPurchaseForeverBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Same slot order as the other variant: 7 clickable, 6 subtitle, 2 badge, 4 price.
        super(bindingComponent, root, (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[4]);
        LinearLayout buttonLayout = (LinearLayout) bindings[9];
        TextView button = (TextView) bindings[10];
        this.clickableView.setTag(null);
        this.subtitleView.setTag(null);
        this.badgeView.setTag(null);
        this.priceView.setTag(null);
        // Slot 8 holds the child binding built from the sIncludes entry.
        this.skeletonBinding = (LiSettingsPurchaseSkeletonBinding) bindings[8];
        if (this.skeletonBinding != null) {
            setContainedBinding(this.skeletonBinding);
        }

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[3];
        this.imageView.setTag(null);
        this.descriptionView = (TextView) bindings[5];
        this.descriptionView.setTag(null);
        // Root tag lets the binding be found again from its view.
        root.setTag(R.id.dataBinding, this);
        // The first pass will then fill this row and the skeleton.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending own flags return right away; otherwise the child's pending state decides.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // A dirty skeleton makes the whole row report pending work.
        if (this.skeletonBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        // The skeleton binding receives invalidateAll() in the same call as this one.
        this.skeletonBinding.invalidateAll();

        // Schedules the pass that will consume bit 4.
        this.requestRebind();
    }

    @Override
    public final void setPurchase(@Nullable PurchaseEntity purchase) {
        // Null is accepted; the next pass then blanks the texts, hides the badge and shows the
        // content layout.
        this.purchase = purchase;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    // Pushes the pending changes to the views and to the included skeleton layout.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and reset under one lock, so bits that setters add during view updates remain
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PurchaseEntity purchase = this.purchase;
        OnItemClickListenerBinding itemClickListener = this.itemClickListener;
        boolean badgeVisible = false;
        boolean contentVisible = false;
        String description = null;
        String imageUrl = null;
        String title = null;
        boolean placeholder = false;
        String subtitle = null;
        boolean imagePlaceholder = false;
        // Mask 5 selects purchase bit 1 or full-rebind bit 4; listener-only changes skip all of
        // this.
        if ((dirtyFlags & 5L) != 0L) {
            ContentAssets assets = null;
            if (purchase != null) {
                assets = purchase.getAssets();
                description = purchase.getDescription();
                title = purchase.getTitle();
                imagePlaceholder = purchase.isSkeleton();
                subtitle = purchase.getPeriodLeft();
                // The same isSkeleton value feeds both the image placeholder flag and, inverted,
                // contentVisible.
                placeholder = purchase.isSkeleton();
                badgeVisible = purchase.isRoot();
            }

            if (assets != null) {
                // getHContent supplies the URL here; with no assets the URL stays null.
                imageUrl = assets.getHContent();
            }

            // For example, isSkeleton() false gives contentVisible true and shows contentLayout
            // with the real data.
            contentVisible = !placeholder;
        }

        long listenerDirty = dirtyFlags & 6L;
        OnClickListenerImpl listenerImpl = null;
        // A null listener leaves listenerImpl null, so the handler is removed below.
        if (listenerDirty != 0L && itemClickListener != null) {
            listenerImpl = this.clickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.clickListener = listenerImpl;
            }

            listenerImpl.value = itemClickListener;
        }

        if (listenerDirty != 0L) {
            // Runs whenever bit 2 or 4 is set, which installs or clears the handler.
            this.clickableView.setOnClickListener(listenerImpl);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            BindingAdapters.setVisible(this.badgeView, badgeVisible);
            // The purchase title is written into priceView.
            TextViewBindingAdapter.setText(this.priceView, title);
            // The child receives the purchase in this same pass, before its own bindings run
            // below.
            this.skeletonBinding.setPurchaseEntity(purchase);
            BindingAdapters.setVisible(this.contentLayout, contentVisible);
            AppCompatImageView view = this.imageView;
            // Same call shape as the other variant. The drawable comes from a different fixed
            // resource id, and the last argument carries the skeleton flag.
            BindingAdapters.loadImage(view, imageUrl, 0.0F, AppCompatResources.getDrawable(view.getContext(), 2131230869), null, imagePlaceholder);
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }

        // Runs the child's pending bindings right after the purchase was handed to it.
        executeBindingsOn(skeletonBinding);

    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;

        public OnClickListenerImpl() {
        }

        @Override
        public final void onClick(View view) {
          // Forwards to the listener set during the latest pass that had bit 2 or 4.
          this.value.onClick(view);
        }
    }

    static {
        // Eleven slots: 0 to 8 for bound views and the include, 9 and 10 for the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"li_settings_purchase_skeleton"}, new int[]{8}, new int[]{R.layout.li_settings_purchase_skeleton});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362735, 9);
        sViewsWithIds.put(2131362736, 10);
    }
}
